/* Stand-in for osmbonuspack's RadiusMarkerClusterer (org.osmdroid.bonuspack.clustering, com.github.MKergall:osmbonuspack),
 * which the registry here does not serve: an osmdroid Overlay holding markers; whenever the zoom level or the markers
 * change it groups them, greedily, into clusters of markers lying within a radius in screen pixels of the cluster's first
 * marker, then draws each lone marker as it is and each bigger group as the marker made by buildClusterMarker() (a round
 * icon with the count by default). Taps are passed on to the drawn markers. */
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

public class RadiusMarkerClusterer extends Overlay {
    private final Context context;
    private final ArrayList<Marker> items = new ArrayList<>();
    private ArrayList<StaticCluster> clusters = new ArrayList<>();
    private int radiusInPixels = 100;
    private MapView mapView;
    private boolean dirty = true;
    private double clusteredZoom = Double.NaN;
    /** Anchor of the cluster markers (as in osmbonuspack). */
    protected float mAnchorU = Marker.ANCHOR_CENTER, mAnchorV = Marker.ANCHOR_CENTER;
    private int clusteredCount = -1;

    public RadiusMarkerClusterer(Context context) {
        super();
        this.context = context;
    }

    /** Adds a marker to be clustered. */
    public void add(Marker marker) {
        items.add(marker);
        dirty = true;
    }

    /** The markers added (the list itself: changing it changes the clusterer). */
    public ArrayList<Marker> getItems() {
        return items;
    }

    /** Markers closer than this many screen pixels are grouped; 0 turns grouping off. */
    public void setRadius(int radius) {
        radiusInPixels = radius;
        dirty = true;
    }

    /** Groups the markers for the map view's current zoom and returns the clusters (which are then drawn). */
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        this.mapView = mapView;
        Projection projection = mapView.getProjection();
        int count = items.size();
        Point[] points = new Point[count];
        for (int i = 0; i < count; i++) {
            points[i] = projection.toPixels(items.get(i).getPosition(), null);
        }
        boolean[] grouped = new boolean[count];
        ArrayList<StaticCluster> result = new ArrayList<>();
        long radiusSquared = (long) radiusInPixels * radiusInPixels;
        for (int i = 0; i < count; i++) {
            if (grouped[i]) {
                continue;
            }
            grouped[i] = true;
            StaticCluster cluster = new StaticCluster(items.get(i).getPosition());
            cluster.add(items.get(i));
            for (int j = i + 1; j < count && radiusInPixels > 0; j++) {
                long dx = points[j].x - points[i].x;
                long dy = points[j].y - points[i].y;
                if (!grouped[j] && dx * dx + dy * dy <= radiusSquared) {
                    grouped[j] = true;
                    cluster.add(items.get(j));
                }
            }
            cluster.marker = cluster.getSize() == 1 ? cluster.getItem(0) : buildClusterMarker(cluster, mapView);
            result.add(cluster);
        }
        clusters = result;
        clusteredZoom = projection.getZoomLevel();
        clusteredCount = count;
        dirty = false;
        return result;
    }

    /** The marker drawn for a cluster of two or more markers. */
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPosition());
        marker.setInfoWindow(null);
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        marker.setIcon(new BitmapDrawable(context.getResources(), countIcon(cluster.getSize())));
        return marker;
    }

    private Bitmap countIcon(int count) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        this.mapView = mapView;
        draw(canvas, mapView.getProjection());
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        if (mapView == null) {
            return;
        }
        if (dirty || items.size() != clusteredCount || projection.getZoomLevel() != clusteredZoom) {
            clusterer(mapView);
        }
        for (StaticCluster cluster : clusters) {
            cluster.marker.draw(canvas, projection);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = clusters.size() - 1; i >= 0; i--) {
            if (clusters.get(i).marker.onSingleTapConfirmed(event, mapView)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent event, MapView mapView) {
        for (int i = clusters.size() - 1; i >= 0; i--) {
            if (clusters.get(i).marker.onLongPress(event, mapView)) {
                return true;
            }
        }
        return false;
    }
}
