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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
import testing.Reports;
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

        // a parked vehicle, and a radius that some of its neighbours and POIs are within and others not, a neighbour
        // within it having the id of a POI within it (the map knows a POI by its address book id)
        String parked = "GJ05WX6666";
        Map<String, double[]> at = Fleet.positions("demo");
        double[] center = at.remove(parked);
        int km = radius(center, at, Fleet.pois("demo", center, 1000));
        Set<String> near = new TreeSet<>();
        for (Map.Entry<String, double[]> v : at.entrySet())
            if (Fleet.km(center, v.getValue()) <= km) near.add(String.valueOf(Fleet.id(v.getKey())));
        int twin = twin(center, at, Fleet.pois("demo", center, km), km);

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

        // that neighbour's marker: the route to it from the vehicle
        Marker neighbour = Maps.markers(map).stream().filter(m -> String.valueOf(twin).equals(m.getTitle())).findFirst().get();
        GeoPoint there = neighbour.getPosition();
        Maps.tap(map, neighbour);
        StandIn.await(() -> !Maps.lines(map).isEmpty());
        List<GeoPoint> route = Maps.lines(map).get(0).getActualPoints();
        assertTrue(Maps.at(route.get(0), center));
        assertTrue(route.get(route.size() - 1).distanceToAsDouble(there) < 1);
        Marker label = Maps.markers(map).stream().filter(m -> m.getInfoWindow() != null && m.getInfoWindow().isOpen()).findFirst().get();
        String number = at.keySet().stream().filter(n -> String.valueOf(Fleet.id(n)).equals(neighbour.getTitle())).findFirst().get();
        assertEquals(number, ((TextView) label.getInfoWindow().getView().findViewById(R.id.tv_alerttype)).getText().toString());

        // POIs: those within the radius of the vehicle (the one with the routed neighbour's id too), and the vehicle
        main.findViewById(R.id.rb_poi).performClick();
        List<double[]> places = Fleet.pois("demo", center, km);
        places.add(center);
        StandIn.await(() -> Maps.markers(map).size() == places.size());
        for (double[] p : places) assertTrue(Maps.markers(map).stream().anyMatch(m -> Maps.at(m.getPosition(), p)));

        // that POI's marker: the route to it from the vehicle, labelled with its name
        JsonObject poi = null;
        for (JsonElement p : Reports.data().getAsJsonArray("pois")) if (p.getAsJsonObject().get("id").getAsInt() == twin) poi = p.getAsJsonObject();
        double[] place = {poi.get("lat").getAsDouble(), poi.get("lon").getAsDouble()};
        Maps.tap(map, Maps.markers(map).stream().filter(m -> Maps.at(m.getPosition(), place)).findFirst().get());
        StandIn.await(() -> !Maps.lines(map).isEmpty());
        List<GeoPoint> way = Maps.lines(map).get(0).getActualPoints();
        assertTrue(Maps.at(way.get(0), center));
        assertTrue(Maps.at(way.get(way.size() - 1), place));
        Marker poiLabel = Maps.markers(map).stream().filter(m -> m.getInfoWindow() != null && m.getInfoWindow().isOpen()).findFirst().get();
        assertEquals(poi.get("name").getAsString(), ((TextView) poiLabel.getInfoWindow().getView().findViewById(R.id.tv_alerttype)).getText().toString());
    }

    /**
     * A whole number of kilometres some but not all of the places are within, none of them near its edge, a vehicle
     * within it having the id of a POI within it.
     */
    private static int radius(double[] center, Map<String, double[]> vehicles, List<double[]> pois) {
        for (int km = 1; km < 100; km++) {
            int[] vIn = count(center, vehicles.values(), km), pIn = count(center, pois, km);
            if (vIn[0] > 0 && vIn[1] > 0 && pIn[0] > 0 && pIn[1] > 0 && vIn[2] == 0 && pIn[2] == 0 && twin(center, vehicles, pois, km) > 0) return km;
        }
        throw new AssertionError("no radius parts the places");
    }

    /** The id of the farthest vehicle within km having the id of a POI within km (0: none). */
    private static int twin(double[] center, Map<String, double[]> vehicles, List<double[]> pois, int km) {
        int id = 0;
        double farthest = -1;
        for (Map.Entry<String, double[]> v : vehicles.entrySet()) {
            double d = Fleet.km(center, v.getValue());
            for (double[] p : pois)
                if (d <= km && d > farthest && p[2] == Fleet.id(v.getKey()) && Fleet.km(center, p) <= km) {
                    id = Fleet.id(v.getKey());
                    farthest = d;
                }
        }
        return id;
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
