package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.BuildConfig;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;

import server.Fleet;
import testing.Maps;
import testing.Session;
import testing.StandIn;

/** Near-by vehicles, placed as the drawer's near-by entry places it. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aVehiclesNeighboursAndPoisWithinTheRadiusAndARouteToOne() throws Exception {
        MainActivity main = Session.signIn("demo", "demo123").get();
        BuildConfig.DIRECTIONS_URL = server.baseUrl() + "maps/api/directions/";
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new NearbyMapFragment()).commit();
        StandIn.await(() -> true);

        // a parked vehicle, and a radius that some of its neighbours and POIs are within and others not
        String parked = "MH43EF9012";
        Map<String, double[]> at = Fleet.positions("demo");
        double[] center = at.remove(parked);
        int km = radius(center, at.values(), Fleet.pois("demo", center, 1000));
        Set<String> near = new TreeSet<>();
        for (Map.Entry<String, double[]> v : at.entrySet())
            if (Fleet.km(center, v.getValue()) <= km) near.add(String.valueOf(Fleet.id(v.getKey())));

        // the vehicle picked in the search, the radius set on the bar: its neighbours within it
        SearchView search = main.findViewById(R.id.searchView);
        search.findViewById(R.id.search_button).performClick();
        SearchView.SearchAutoComplete field = search.findViewById(R.id.search_src_text);
        field.setText(parked);
        field.showDropDown(); // as the filter's result does in a window with focus
        ListView choices = dropDown(field);
        StandIn.await(() -> choices.getChildCount() == 1);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        drag(main.findViewById(R.id.sbRadius), km);
        assertEquals(km * 1000 + " m", ((TextView) main.findViewById(R.id.tvRadius)).getText().toString());
        MapView map = Maps.map(main);
        StandIn.await(() -> !Maps.markers(map).isEmpty());
        Set<String> shown = new TreeSet<>();
        for (Marker m : Maps.markers(map)) shown.add(m.getTitle());
        assertEquals(near, shown);

        // a neighbour's marker: the route to it from the vehicle
        Marker neighbour = Maps.markers(map).get(0);
        GeoPoint there = neighbour.getPosition();
        Maps.tap(map, neighbour);
        StandIn.await(() -> !Maps.lines(map).isEmpty());
        List<GeoPoint> route = Maps.lines(map).get(0).getActualPoints();
        assertTrue(Maps.at(route.get(0), center));
        assertTrue(route.get(route.size() - 1).distanceToAsDouble(there) < 1);
        Marker label = Maps.markers(map).stream().filter(m -> m.getInfoWindow() != null && m.getInfoWindow().isOpen()).findFirst().get();
        String number = at.keySet().stream().filter(n -> String.valueOf(Fleet.id(n)).equals(neighbour.getTitle())).findFirst().get();
        assertEquals(number, ((TextView) label.getInfoWindow().getView().findViewById(R.id.tv_alerttype)).getText().toString());

        // POIs: those within the radius of the vehicle, and the vehicle
        main.findViewById(R.id.rb_poi).performClick();
        List<double[]> places = Fleet.pois("demo", center, km);
        places.add(center);
        StandIn.await(() -> Maps.markers(map).size() == places.size());
        for (double[] p : places) assertTrue(Maps.markers(map).stream().anyMatch(m -> Maps.at(m.getPosition(), p)));
    }

    /** A whole number of kilometres some but not all of the places are within, none of them near its edge. */
    private static int radius(double[] center, Iterable<double[]> vehicles, List<double[]> pois) {
        for (int km = 1; km < 100; km++) {
            int[] vIn = count(center, vehicles, km), pIn = count(center, pois, km);
            if (vIn[0] > 0 && vIn[1] > 0 && pIn[0] > 0 && pIn[1] > 0 && vIn[2] == 0 && pIn[2] == 0) return km;
        }
        throw new AssertionError("no radius parts the places");
    }

    /** How many places are within km, beyond it, and within half a kilometre of its edge. */
    private static int[] count(double[] center, Iterable<double[]> places, int km) {
        int[] n = new int[3];
        for (double[] p : places) {
            double d = Fleet.km(center, p);
            n[d <= km ? 0 : 1]++;
            if (Math.abs(d - km) < 0.5) n[2]++;
        }
        return n;
    }

    /** The list the search field drops down. */
    private static ListView dropDown(AutoCompleteTextView field) throws ReflectiveOperationException {
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        return ((ListPopupWindow) popup.get(field)).getListView();
    }

    /** A finger put on the bar's thumb, moved to where the bar means the value and lifted. */
    private static void drag(SeekBar bar, int value) {
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float from = bar.getPaddingLeft() + width * bar.getProgress() / (float) bar.getMax();
        float to = bar.getPaddingLeft() + width * value / (float) bar.getMax(), y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        StandIn.await(() -> true);
    }
}
