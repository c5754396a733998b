package app.gartedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.models.FuelGraphData;
import com.taltator.flitrack.vts.widgets.FuelTooltipContainer;

import server.Logs;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The fuel graph from the drawer: a vehicle with a fuel sensor and a range give its fuel chart; a new range reloads it. */
@RunWith(RobolectricTestRunner.class)
public class FuelGraphTest {

    @Rule
    public final StandIn server = new StandIn();

    /** Waits for the chart to start at the range's first position and holds only the given day's positions. */
    private static void assertChart(LineChart chart, Logs log, LocalDate day) {
        Object[] first = log.firstPosition();
        StandIn.await(() -> chart.getData() != null && first[0].equals(((FuelGraphData) chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getData()).getTime()));
        ILineDataSet points = chart.getData().getDataSetByIndex(0);
        assertEquals(first[4], ((FuelGraphData) points.getEntryForIndex(0).getData()).getFuel());
        for (int i = 0; i < points.getEntryCount(); i++)
            assertTrue(((FuelGraphData) points.getEntryForIndex(i).getData()).getTime().startsWith(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
    }

    @Test
    public void aVehicleAndRangeGiveItsChartAndANewRangeReloadsIt() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Dialog vehicles = Screens.vehiclePicker(main, R.string.FUEL_GRAPH);
        RecyclerView list = vehicles.findViewById(R.id.rvObject);
        List<String> fuelled = Logs.vehicles("demo", "fuel");
        assertEquals(fuelled.size(), list.getAdapter().getItemCount());

        // no vehicle picked: the calendar asks for one first
        vehicles.cancel();
        Screens.menu(main, R.id.menu_calendar);
        assertEquals(main.getString(R.string.please_select_vehicle_first), ShadowToast.getTextOfLatestToast());

        Screens.menu(main, R.id.menu_vehicle_selection);
        Screens.tap(Screens.row(list, R.id.tvValue, "MH43EF9012").findViewById(R.id.btnDialogListItem));
        assertEquals("MH43EF9012", main.getSupportActionBar().getSubtitle().toString());
        LineChart chart = main.findViewById(R.id.chart);
        FuelTooltipContainer distance = main.findViewById(R.id.panelDistance);
        Screens.beside(distance.getTvFuelTooltipLabel(), distance.getTvFuelTooltipValue());
        StandIn.await(() -> chart.getData() != null || chart.getVisibility() == View.GONE); // today's chart, empty just after midnight

        LocalDate day = LocalDate.now().minusDays(1);
        Screens.menu(main, R.id.menu_calendar);
        Screens.pickRange(day, day);
        assertTrue(main.getSupportActionBar().getTitle().toString().startsWith(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        assertChart(chart, new Logs("MH43EF9012", day, day), day);

        Screens.menu(main, R.id.menu_calendar);
        Screens.pickRange(day.minusDays(1), day.minusDays(1));
        assertChart(chart, new Logs("MH43EF9012", day.minusDays(1), day.minusDays(1)), day.minusDays(1));
    }
}
