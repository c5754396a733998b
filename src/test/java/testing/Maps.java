package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

/** What a map screen shows (the osmdroid map the login's map data selects) and a tap on it. */
public final class Maps {

    private Maps() {
    }

    /** The map of the screen. */
    public static MapView map(Activity screen) {
        MapView map = find(screen.getWindow().getDecorView());
        if (map == null) throw new AssertionError("no map on " + screen);
        return map;
    }

    private static MapView find(View v) {
        if (v instanceof MapView) return (MapView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MapView m = find(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        return null;
    }

    /** The markers on the map, those its clusterer holds included. */
    public static List<Marker> markers(MapView map) {
        List<Marker> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) out.add((Marker) o);
            if (o instanceof RadiusMarkerClusterer) out.addAll(((RadiusMarkerClusterer) o).getItems());
        }
        return out;
    }

    /** The lines drawn on the map. */
    public static List<Polyline> lines(MapView map) {
        List<Polyline> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) if (o instanceof Polyline) out.add((Polyline) o);
        return out;
    }

    /** Whether the point is within a metre of the place. */
    public static boolean at(GeoPoint point, double[] place) {
        return point.distanceToAsDouble(new GeoPoint(place[0], place[1])) < 1;
    }

    /** A finger's tap on the marker's icon, where no marker drawn over it covers it. */
    public static void tap(MapView map, Marker marker) {
        // a frame of the map, which places the markers' icons
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        Point p = map.getProjection().toPixels(marker.getPosition(), null);
        long t = SystemClock.uptimeMillis();
        List<Marker> all = markers(map);
        List<Marker> over = all.subList(all.indexOf(marker) + 1, all.size());
        // the icon hangs above or lies around its point, as its anchor says: a part of it that no other covers
        int w = marker.getIcon().getIntrinsicWidth(), h = marker.getIcon().getIntrinsicHeight(), step = Math.max(1, Math.min(w, h) / 8);
        for (int dy = -h; dy <= h; dy += step) for (int dx = -w; dx <= w; dx += step) {
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x + dx, p.y + dy, 0);
            if (!marker.hitTest(down, map) || over.stream().anyMatch(m -> m.hitTest(down, map))) continue;
            map.dispatchTouchEvent(down);
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x + dx, p.y + dy, 0));
            // a single tap is known once the time for a second one has passed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
            StandIn.await(() -> true);
            return;
        }
        throw new AssertionError("the marker's icon is not on the map, or lies under another marker");
    }
}
