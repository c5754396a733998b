package app.brareria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.masterreport.temprature.MasterTemperatureDetailActivity;

import adapters.BrareRiaAdapter;
import server.Logs;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The temperature report from the drawer: each sensor's temperatures over the range, then day by day. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {

    @Rule
    public final StandIn server = new StandIn();

    private static void assertTemperatures(double[] expected, View row) {
        assertEquals(expected[0] + "C", Screens.text(row, R.id.tvAvgTempValue));
        assertEquals(expected[1] + "C", Screens.text(row, R.id.tvMinTempValue));
        assertEquals(expected[2] + "C", Screens.text(row, R.id.tvMaxTempValue));
    }

    @Test
    public void summaryGivesEachSensorsTemperaturesAndARowItsDays() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.TEMPERATURE_REPORT);
        RecyclerView rows = main.findViewById(R.id.rvBrareRia);
        List<String> sensors = Logs.vehicles("demo", "temperature");
        StandIn.await(() -> rows.getAdapter().getItemCount() == sensors.size());
        for (int i = 0; i < sensors.size(); i++) assertEquals(sensors.get(i), Screens.text(Screens.row(rows, i), R.id.tvVehicleNo));

        // two days before the log begins: "no data", and no rows left from before
        View noData = ((View) rows.getParent()).findViewById(R.id.tvNoData);
        main.findViewById(R.id.dateRangeView).performClick();
        Screens.pickDay(LocalDate.now().minusDays(30));
        Screens.pickDay(LocalDate.now().minusDays(29));
        StandIn.await(noData::isShown);
        assertFalse(rows.isShown());

        // two past days; the list keeps today's rows until theirs arrive
        LocalDate last = LocalDate.now().minusDays(1), first = last.minusDays(1);
        List<?> today = ((BrareRiaAdapter) rows.getAdapter()).getItems();
        main.findViewById(R.id.dateRangeView).performClick();
        Screens.pickDay(first);
        Screens.pickDay(last);
        StandIn.await(() -> ((BrareRiaAdapter) rows.getAdapter()).getItems() != today);
        assertEquals(sensors.size(), rows.getAdapter().getItemCount());
        assertTrue(rows.isShown());
        View truck = Screens.row(rows, R.id.tvVehicleNo, "MH43EF9012");
        assertTemperatures(new Logs("MH43EF9012", first, last).temperature(), truck);

        truck.performClick();
        MasterTemperatureDetailActivity detail = Session.next(MasterTemperatureDetailActivity.class).get();
        assertEquals("MH43EF9012", detail.getSupportActionBar().getSubtitle().toString());
        RecyclerView days = detail.findViewById(R.id.rvTemperatureDetail);
        StandIn.await(() -> days.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            LocalDate day = first.plusDays(i);
            View row = Screens.row(days, i);
            assertEquals(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), Screens.text(row, R.id.tvVehicleNo));
            assertTemperatures(new Logs("MH43EF9012", day, day).temperature(), row);
        }
    }
}
