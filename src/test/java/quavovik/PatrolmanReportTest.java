package quavovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.playback.PlaybackActivity;

import app.map.MapScreenHelper;
import app.map.ReportConfig;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The patrolman report from the drawer: a day's rows per employee, and a row's playback. */
@RunWith(RobolectricTestRunner.class)
public class PatrolmanReportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aDaysRowPerEmployeeOpensItsPlayback() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.PATROL_MAN_REPORT);
        Screens.loaded(); // today's rows first, under the loading dialog
        // yesterday, then the filter panel (a tap beside it closes it): branches need a company first; the first company's, then Done
        Calendar day = MapScreenHelper.getUserCalendar(main);
        day.add(Calendar.DATE, -1);
        Screens.tap(main.findViewById(R.id.btnDate));
        Screens.settle();
        Screens.pickDay(LocalDate.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the picked day's rows come in by themselves, each employee's patrol of that day
        SimpleDateFormat form = MapScreenHelper.getDateFormat(main, "dd-MM-yyyy");
        JsonArray all = Reports.ask("getQuavoVikSummary", "user_id", "101", "from_date", form.format(day.getTime()) + " 00:00:00",
                "to_date", form.format(day.getTime()) + " 23:59:59", "status", "Filter");
        View table = main.findViewById(R.id.fixTableLayout);
        StandIn.await(() -> Reports.rowCount(table) == all.size()
                && Reports.cells(table, 0).get(4).equals(all.get(0).getAsJsonObject().get("actual_start_time").getAsString()));
        Screens.menu(main, R.id.menu_filter);
        ListView companies = main.findViewById(R.id.lvCompany), branches = main.findViewById(R.id.lvBranch);
        StandIn.await(() -> companies.getAdapter() != null && companies.getAdapter().getCount() > 0);
        // a tap beside the panel closes it
        Screens.tap(main.findViewById(R.id.iv_overlay));
        assertFalse(main.findViewById(R.id.panelFilter).isShown());
        Screens.menu(main, R.id.menu_filter);
        assertFalse(branches.isShown());
        Screens.tap(main.findViewById(R.id.btnBranch));
        assertEquals(main.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        companies.performItemClick(companies.getChildAt(0), 0, 0);
        Screens.tap(main.findViewById(R.id.btnBranch));
        StandIn.await(branches::isShown);
        assertEquals(Reports.ask("getBranch", "user_id", "101", "company_ids", "1").size(), branches.getCount());
        Screens.tap(main.findViewById(R.id.btnCompany));
        assertTrue(companies.isShown() && !branches.isShown());
        Screens.tap(main.findViewById(R.id.btnDone));

        JsonArray rows = Reports.ask("getQuavoVikSummary", "user_id", "101", "from_date", form.format(day.getTime()) + " 00:00:00",
                "to_date", form.format(day.getTime()) + " 23:59:59", "company", "1", "status", "Filter");
        StandIn.await(() -> Reports.rowCount(table) == rows.size());
        JsonObject row = rows.get(0).getAsJsonObject();
        String unit = " " + row.get("speed_unit").getAsString();
        assertEquals(Arrays.asList(row.get("employee_name").getAsString(), row.get("device_name").getAsString(), row.get("route_name").getAsString(),
                row.get("allocated_start_time").getAsString(), row.get("actual_start_time").getAsString(),
                row.get("allocated_end_time").getAsString(), row.get("actual_end_time").getAsString(),
                row.get("start_point").getAsString(), row.get("end_point").getAsString(),
                String.valueOf(row.get("allocated_km").getAsDouble()), String.valueOf(row.get("actual_total_km").getAsDouble()),
                row.get("allocated_trip").getAsString(), row.get("actual_trip").getAsString(),
                row.get("max_speed").getAsDouble() + unit, row.get("avg_speed").getAsDouble() + unit,
                row.get("stoppage_greater_then").getAsString(), row.get("last_location").getAsString(),
                row.get("actual_start_time").getAsString() + " " + row.get("actual_end_time").getAsString()), Reports.cells(table, 0));

        // the row plays back the employee's patrol of that day
        Reports.tapRow(table, 0);
        PlaybackActivity player = Session.next(PlaybackActivity.class).get();
        Intent playback = player.getIntent();
        assertEquals(row.get("vehicle_id").getAsInt(), playback.getIntExtra("vehicleId", 0));
        assertEquals(row.get("actual_start_millis").getAsLong(), playback.getLongExtra(ReportConfig.INSTANCE.getFromDate(), 0));
        assertEquals(row.get("actual_end_millis").getAsLong(), playback.getLongExtra(ReportConfig.INSTANCE.getToDate(), 0));
        StandIn.await(() -> true);
        assertEquals(form.format(day.getTime()), Screens.text(player.findViewById(R.id.playBackStartDateSelection), R.id.tvDate));
    }
}
