package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.SingleVehicleActivity;

import app.dashboard.LiveTrackingFragment;

/**
 * Live tracking as a user reaches it: the drawer's item, the map's markers and taps on them; and the
 * stand-in's own answers to hold the screens against.
 */
public final class LiveMap {

    private LiveMap() {
    }

    /** Opens "Live Tracking" from the drawer and returns the screen once its markers are on the map. */
    public static LiveTrackingFragment open(MainActivity main) {
        Screens.drawer(main, R.string.LIVE_TRACKING);
        StandIn.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof LiveTrackingFragment
                && !markers((LiveTrackingFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the camera's move to the markers
        return (LiveTrackingFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The vehicle ids of the markers on the map. */
    public static Set<String> markers(LiveTrackingFragment live) {
        Set<String> ids = new TreeSet<>();
        if (live.getOsmClusterer() != null) {
            for (Marker m : live.getOsmClusterer().getItems()) ids.add(m.getTitle());
        }
        return ids;
    }

    /** The marker as drawn for the vehicle: its own, or its cluster's. */
    public static StaticCluster drawnWith(LiveTrackingFragment live, String vehicleId) {
        for (StaticCluster c : live.getOsmClusterer().clusterer(live.getOsmMapView())) {
            for (int i = 0; i < c.getSize(); i++) if (c.getItem(i).getTitle().equals(vehicleId)) return c;
        }
        throw new AssertionError("no marker of vehicle " + vehicleId);
    }

    /**
     * Draws the screen, as the phone does, then taps the drawn marker where it is seen: at its place, or, where
     * a marker drawn after it covers that (a vehicle's icon over a cluster's), at the nearest part still seen.
     */
    public static void tap(LiveTrackingFragment live, StaticCluster drawn) {
        MapView map = live.getOsmMapView();
        List<StaticCluster> clusters = live.getOsmClusterer().clusterer(map);
        View root = live.requireActivity().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        int target = 0;
        while (!clusters.get(target).getItem(0).equals(drawn.getItem(0))) target++;
        Point p = map.getProjection().toPixels(drawn.getPosition(), null);
        long t = SystemClock.uptimeMillis();
        int step = Math.round(2 * map.getResources().getDisplayMetrics().density);
        for (int d = 0; d <= 24 * step; d += step)
            for (int[] at : new int[][]{{p.x, p.y - 1 - d}, {p.x - d, p.y - 1}, {p.x + d, p.y - 1}, {p.x, p.y - 1 + d}}) {
                if (topmost(map, clusters, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0)) != target) continue;
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
                map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        throw new AssertionError("the marker of vehicle " + drawn.getItem(0).getTitle() + " is covered by others");
    }

    /** The index of the cluster whose drawn marker takes the touch: the last drawn of those under it. */
    private static int topmost(MapView map, List<StaticCluster> clusters, MotionEvent touch) {
        try {
            Field marker = StaticCluster.class.getDeclaredField("marker");
            marker.setAccessible(true);
            for (int i = clusters.size() - 1; i >= 0; i--) if (((Marker) marker.get(clusters.get(i))).hitTest(touch, map)) return i;
            return -1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the vehicle's marker, or its cluster and then its row in the list that opens; returns the vehicle's screen. */
    public static ActivityController<SingleVehicleActivity> openVehicle(LiveTrackingFragment live, String vehicleId, String number) {
        StaticCluster drawn = drawnWith(live, vehicleId);
        tap(live, drawn);
        if (drawn.getSize() > 1) {
            Screens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_vehicle_list), R.id.tv_vehicle_number, number).performClick();
        }
        return Session.next(SingleVehicleActivity.class);
    }

    /** The stand-in's answer to an action of the app's protocol (field, value, ...), asked as the app asks it. */
    public static JsonObject ask(StandIn server, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(reply.toString(), "SUCCESS".equals(reply.get("status").getAsString()));
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
