package com.taltator.flitrack.vts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.AlertMap;
import com.taltator.flitrack.vts.main.MainActivity;

import server.Fleet;
import testing.Maps;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The alert report from the drawer: a day's alerts, and an alert on its map. */
@RunWith(RobolectricTestRunner.class)
public class AlertReportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aDaysAlertsNewestFirstAndAnAlertOnItsMap() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.ALERT);
        AlertReport report = Session.next(AlertReport.class).get();
        // its first load (today) under the loading dialog, which holds the screen until it lands
        Screens.loaded();

        // yesterday, from its first minute to its last
        LocalDate day = LocalDate.now().minusDays(1);
        Screens.tap(report.findViewById(R.id.btnFromDate));
        pick(day, 0, 0);
        Screens.tap(report.findViewById(R.id.btnToDate));
        pick(day, 23, 59);
        Screens.tap(report.findViewById(R.id.btnApply));
        Screens.loaded();
        List<Object[]> alerts = Fleet.alerts("demo", day.atStartOfDay(), LocalDateTime.of(day.getYear(), day.getMonth(), day.getDayOfMonth(), 23, 59));
        assertFalse(alerts.isEmpty());
        RecyclerView rows = report.findViewById(R.id.rvAlert);
        StandIn.await(() -> rows.getAdapter().getItemCount() == alerts.size());
        for (int i : new int[]{0, alerts.size() - 1}) {
            View row = Screens.row(rows, i);
            Object[] alert = alerts.get(i);
            assertEquals(alert[0], Screens.text(row, R.id.tvVehicleNo));
            assertEquals(alert[1], Screens.text(row, R.id.tvAlertDateTime));
            assertEquals(alert[2], Screens.text(row, R.id.tvAlertTypeAndLocation));
            assertEquals(alert[3], Screens.text(row, R.id.tvLocation));
            // the vehicle number heads its alert, not under it
            int[] vehicle = new int[2], type = new int[2];
            row.findViewById(R.id.tvVehicleNo).getLocationInWindow(vehicle);
            row.findViewById(R.id.tvAlertTypeAndLocation).getLocationInWindow(type);
            assertTrue(vehicle[1] < type[1]);
        }

        // the newest on its map
        Screens.row(rows, 0).performClick();
        AlertMap map = Session.next(AlertMap.class).get();
        StandIn.await(() -> !Maps.markers(Maps.map(map)).isEmpty());
        Object[] newest = alerts.get(0);
        assertEquals(newest[0], map.getSupportActionBar().getSubtitle().toString());
        assertEquals(newest[1], Screens.text(map.getWindow().getDecorView(), R.id.tvAlertDateTime));
        assertEquals(newest[2], Screens.text(map.getWindow().getDecorView(), R.id.tvAlertTypeAndLocation));
        assertEquals(newest[3], Screens.text(map.getWindow().getDecorView(), R.id.tvAlertLocation));
        assertTrue(Maps.at(Maps.markers(Maps.map(map)).get(0).getPosition(), new double[]{(double) newest[4], (double) newest[5]}));
    }

    /** Picks the day, then the time, in the pickers a date button opens. */
    private static void pick(LocalDate day, int hour, int minute) {
        Screens.pickDay(day);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }
}
