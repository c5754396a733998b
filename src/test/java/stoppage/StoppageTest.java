package stoppage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.StoppageMap;
import com.taltator.flitrack.vts.reports.stoppage.StopDetail;

import server.Logs;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The stoppage summary from the drawer: a vehicle's stops counted, the same stops in its detail, a stop on the map. */
@RunWith(RobolectricTestRunner.class)
public class StoppageTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void summaryCountsTheStopsItsDetailListsAndAStopOpensItsMap() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.STOPPAGE_SUMMARY);
        RecyclerView rows = main.findViewById(R.id.rvStopReportList);
        int vehicles = Logs.vehicles("demo", null).size();
        StandIn.await(() -> rows.getAdapter().getItemCount() == vehicles);

        // two past days: the truck stood overnight before them, a stop that is not one of theirs
        LocalDate last = LocalDate.now().minusDays(1), first = last.minusDays(1);
        main.findViewById(R.id.dateRangeView).performClick();
        Screens.pickDay(first);
        Screens.pickDay(last);
        StandIn.await(() -> rows.getAdapter().getItemCount() == vehicles);
        List<Object[]> stops = new Logs("MH43EF9012", first, last).stops();
        View truck = Screens.row(rows, R.id.tv_vehicle, "MH43EF9012");
        assertEquals(String.valueOf(stops.size()), Screens.text(truck, R.id.tv_total_stop));
        Screens.beside(truck.findViewById(R.id.tvTotalStopLabel), truck.findViewById(R.id.tv_total_stop));

        truck.performClick();
        StopDetail detail = Session.next(StopDetail.class).get();
        assertEquals("MH43EF9012", detail.getSupportActionBar().getSubtitle().toString());
        RecyclerView list = detail.findViewById(R.id.rvStopDetailList);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(stops.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < stops.size(); i++) {
            View stop = Screens.row(list, i);
            assertEquals(stops.get(i)[0] + " " + stops.get(i)[1], Screens.text(stop, R.id.tv_ArrDate) + " " + Screens.text(stop, R.id.tv_ArrTime));
            assertEquals(stops.get(i)[2], Screens.text(stop, R.id.tv_LocationValue));
            Screens.beside(stop.findViewById(R.id.tvArrivalLabel), stop.findViewById(R.id.tv_ArrDate));
        }

        Screens.row(list, 1).performClick();
        StoppageMap map = Session.next(StoppageMap.class).get();
        Screens.settle();
        assertEquals("MH43EF9012", map.getSupportActionBar().getSubtitle().toString());
        assertEquals(stops.get(1)[2], ((TextView) map.findViewById(R.id.tvAlertLocation)).getText().toString());
        Marker marker = null;
        for (Object o : map.getMapView().getOverlays()) if (o instanceof Marker) marker = (Marker) o;
        assertEquals((double) stops.get(1)[3], marker.getPosition().getLatitude(), 1e-9);
        assertEquals((double) stops.get(1)[4], marker.getPosition().getLongitude(), 1e-9);
    }
}
