package fuelestimate;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.fuel.EstimateFuelDetail;

import server.Logs;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The estimated fuel report from the drawer: a vehicle's distance and working time over the range, then trip by trip. */
@RunWith(RobolectricTestRunner.class)
public class EstimatedFuelTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void summaryGivesEachVehiclesDistanceAndARowItsTrips() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.ESTIMATE_FUEL);
        RecyclerView rows = main.findViewById(R.id.rvFuelSummary);
        StandIn.await(() -> rows.getAdapter().getItemCount() > 0);

        LocalDate last = LocalDate.now().minusDays(1), first = last.minusDays(1);
        main.findViewById(R.id.dateRangeView).performClick();
        Screens.pickDay(first);
        Screens.pickDay(last);
        Logs log = new Logs("MH43EF9012", first, last);
        String[] expected = log.kmAndWorking();
        StandIn.await(() -> rows.getAdapter().getItemCount() > 0);
        View truck = Screens.row(rows, R.id.tvVehicleNumber, "MH43EF9012");
        assertEquals(expected[0], Screens.text(truck, R.id.tvDistance));
        Screens.beside(truck.findViewById(R.id.tvDistanceLabel), truck.findViewById(R.id.tvDistance));
        assertEquals(expected[1], Screens.text(truck, R.id.tvWorkingDuration));

        truck.performClick();
        EstimateFuelDetail detail = Session.next(EstimateFuelDetail.class).get();
        assertEquals("MH43EF9012", detail.getSupportActionBar().getSubtitle().toString());
        RecyclerView list = detail.findViewById(R.id.rvEstimateFuelDetail);
        List<String[]> trips = log.trips();
        StandIn.await(() -> list.getAdapter().getItemCount() == trips.size());
        for (int i = 0; i < trips.size(); i++) {
            View trip = Screens.row(list, i);
            assertEquals(trips.get(i)[0], Screens.text(trip, R.id.tvDate));
            assertEquals(trips.get(i)[1], Screens.text(trip, R.id.tvStartTime));
            assertEquals(trips.get(i)[2], Screens.text(trip, R.id.tvDistance));
            Screens.beside(trip.findViewById(R.id.tvFuelConsumedLabel), trip.findViewById(R.id.tvFuelConsumption));
        }
    }
}
