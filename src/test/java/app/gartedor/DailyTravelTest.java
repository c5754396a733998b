package app.gartedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.StoppageMap;
import com.taltator.flitrack.vts.models.GarteDorItem;

import adapters.GarteDorAdapter;
import server.Logs;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Daily travel detail from the drawer: a vehicle and a range give the vehicle's points; a point opens its map. */
@RunWith(RobolectricTestRunner.class)
public class DailyTravelTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aVehicleAndRangeGiveItsPointsAndAPointOpensItsMap() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Dialog vehicles = Screens.vehiclePicker(main, R.string.DAILY_TRAVEL_DETAIL);
        RecyclerView list = vehicles.findViewById(R.id.rvObject);

        // the picker's search keeps the vehicles whose number holds the text; cleared, all are back
        int all = list.getAdapter().getItemCount();
        EditText search = vehicles.findViewById(R.id.edVehicle);
        search.setText("ab12");
        StandIn.await(() -> list.getAdapter().getItemCount() < all);
        assertEquals(List.of("MH01AB1234"), Screens.rows(list, R.id.tvValue));
        search.setText("");
        StandIn.await(() -> list.getAdapter().getItemCount() == all);

        // no vehicle picked: the calendar asks for one first
        vehicles.cancel();
        Screens.menu(main, R.id.menu_calendar);
        assertEquals(main.getString(R.string.please_select_vehicle_first), ShadowToast.getTextOfLatestToast());

        Screens.menu(main, R.id.menu_vehicle_selection);
        Screens.tap(Screens.row(list, R.id.tvValue, "MH43EF9012").findViewById(R.id.btnDialogListItem));
        assertEquals("MH43EF9012", main.getSupportActionBar().getSubtitle().toString());
        StandIn.await(() -> main.findViewById(R.id.pb_report_detail).getVisibility() != View.VISIBLE); // today's points

        LocalDate day = LocalDate.now().minusDays(1);
        Screens.menu(main, R.id.menu_calendar);
        Screens.pickRange(day, day);
        RecyclerView points = main.findViewById(R.id.rvGarteDor);
        GarteDorAdapter adapter = (GarteDorAdapter) points.getAdapter();
        Logs log = new Logs("MH43EF9012", day, day);
        Object[] first = log.firstPosition();
        StandIn.await(() -> adapter.getItemCount() > 0 && first[0].equals(adapter.getItem(0).getDateTime()));
        assertEquals(first[1], Screens.text(Screens.row(points, 0), R.id.txtLocation));
        Screens.beside(Screens.row(points, 0).findViewById(R.id.tvDistanceLabel), Screens.row(points, 0).findViewById(R.id.tvDistanceValue));
        double driven = 0;
        for (GarteDorItem point : adapter.getItems()) driven += Double.parseDouble(point.getDistance());
        assertEquals(log.odometer(), driven, 0.005 * adapter.getItemCount());

        // a point opens its place on the map
        Screens.row(points, 0).performClick();
        StoppageMap map = Session.next(StoppageMap.class).get();
        Screens.settle();
        assertEquals("MH43EF9012", map.getSupportActionBar().getSubtitle().toString());
        assertEquals(first[1], ((TextView) map.findViewById(R.id.tvAlertLocation)).getText().toString());
        Marker marker = null;
        for (Object o : map.getMapView().getOverlays()) if (o instanceof Marker) marker = (Marker) o;
        assertEquals((double) first[2], marker.getPosition().getLatitude(), 1e-9);
        assertEquals((double) first[3], marker.getPosition().getLongitude(), 1e-9);
    }

    /** The range picker of daily travel and the fuel graph: the start after the end, or more than 31 days, is refused. */
    @Test
    public void theRangePickerRefusesAStartAfterTheEndAndMoreThan31Days() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Dialog vehicles = Screens.vehiclePicker(main, R.string.DAILY_TRAVEL_DETAIL);
        RecyclerView list = vehicles.findViewById(R.id.rvObject);
        Screens.tap(Screens.row(list, R.id.tvValue, "MH43EF9012").findViewById(R.id.btnDialogListItem));
        CharSequence range = main.getSupportActionBar().getTitle();
        LocalDate today = LocalDate.now();

        Screens.menu(main, R.id.menu_calendar);
        Screens.pickRange(today, today.minusDays(1));
        assertEquals(main.getString(R.string.from_date_after_to_date), ShadowToast.getTextOfLatestToast());

        Screens.pickRange(today.minusDays(40), today);
        assertEquals(main.getString(R.string.date_range_max_days, 31), ShadowToast.getTextOfLatestToast());
        assertEquals(range, main.getSupportActionBar().getTitle());

        Screens.pickRange(today.minusDays(30), today);
        assertNotEquals(range, main.getSupportActionBar().getTitle());
    }
}
