/*
 * Turns osmdroid marker clusters into map markers whose icon shows the cluster's item count. For
 * each cluster, buildClusterMarker places a marker at the cluster position and gets its icon from
 * createClusterIcon. That method stacks a count-coloured oval over a translucent white disc and
 * lets IconGenerator draw the count on it through the view from createLabelView. Taps on a cluster
 * go to whatever listener is set at tap time.
 */
package app.map4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.ViewGroup;

import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;
import com.taltator.avtrackpro.vts.R;

import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class ClusterRenderer extends RadiusMarkerClusterer {

    private final Context context;

    private ClusterClickListener clusterClickListener;

    /**
     * Screen density scale, read once at construction, used to turn the dp sizes below into
     * pixels.
     */
    private final float density;

    public ClusterRenderer(Context context) {
        super(context);
        this.context = context;
        density = this.context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Marker buildClusterMarker(final StaticCluster cluster, MapView mapView) {
        final Marker marker = new Marker(mapView);
        marker.setTitle("Cluster");
        marker.setPosition(cluster.getPosition());
        // No info window, so a tap only reaches the click handler below.
        marker.setInfoWindow(null);

        // The anchor values are the inherited clusterer fields, so icon placement follows the base
        // class settings.
        marker.setAnchor(mAnchorU, mAnchorV);
        // A new bitmap is rendered every time a cluster marker is built.
        marker.setIcon(new BitmapDrawable(this.context.getResources(), this.createClusterIcon(cluster.getSize())));
        // The listener field is read on each tap, so a listener set after markers exist still
        // applies. Returning true marks the tap as handled whether or not a listener is set.
        marker.setOnMarkerClickListener((cmarker,mapView1)-> {
            Log.e("SIZE",""+ cluster.getSize());
            if (clusterClickListener != null) clusterClickListener.onClusterClick(cmarker,mapView1,cluster);
            return true;
        });
        return marker;
    }

    public final void setClusterClickListener(ClusterClickListener clusterClick) {
        this.clusterClickListener = clusterClick;
    }

    private final SquareTextView createLabelView(Context ctx) {
        SquareTextView contentView = new SquareTextView(ctx);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // IconGenerator looks up the amu_text id inside its content view to find where makeIcon
        // writes the text.
        contentView.setId(R.id.amu_text);
        // 12 dp padding on each side, e.g. 24 px at density 2.0.
        int paddingSizePx = (int) (12 * density);
        contentView.setPadding(paddingSizePx, paddingSizePx, paddingSizePx, paddingSizePx);
        return contentView;
    }

    private final Bitmap createClusterIcon(int size) {
        final IconGenerator iconGenerator = new IconGenerator(context);
        ShapeDrawable ovalShapeDrawable = new ShapeDrawable(new OvalShape());
        Paint paint = ovalShapeDrawable.getPaint();
        int color = colorForCount(size);
        paint.setColor(color);
        ShapeDrawable backgroundDrawable = new ShapeDrawable(new OvalShape());
        paint = backgroundDrawable.getPaint();
        color = Color.argb(128, 255, 255, 255); // white, translucent
        paint.setColor(color);
        // Layer 0, the white disc, is drawn first, and layer 1, the coloured oval, is drawn on
        // top.
        LayerDrawable layer = new LayerDrawable(new Drawable[]{backgroundDrawable, ovalShapeDrawable});
        int strokeWidth = (int) (3 * density);
        // Insetting the coloured oval by 3 dp leaves a translucent white ring around it, e.g. 6 px
        // wide at density 2.0.
        layer.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        iconGenerator.setContentView(this.createLabelView(this.context));
        iconGenerator.setTextAppearance(R.style.amu_ClusterIcon_TextAppearance);
        iconGenerator.setBackground(layer);
        Bitmap icon = iconGenerator.makeIcon(size + "");
        return icon;
    }

    /**
     * Hue falls from 220 at a count of 0 to 0 at 300 or more, dropping fastest at small counts
     * because of the squaring. Example: count 150 gives normalized 0.5, inverted 0.5, squared 0.25
     * and hue 55.
     */
    private final int colorForCount(int count) {
        // Map count → 0..300, anything bigger will be clamped
        float normalized = Math.min(count, 300f) / 300f;
        float invertedNormalized = 1f - normalized; // 0 (max) → 1 (min)

        // Quadratic curve
        float colorValue = invertedNormalized * invertedNormalized;

        // Map 0..1 → hue 0..220
        float hue = 220f * colorValue;

        // Saturation + brightness fixed
        float saturation = 1.0f;
        float value = 0.6f;

        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    public interface ClusterClickListener {
        /**
         * Receives the tapped marker, its map view and the cluster behind it.
         */
        void onClusterClick(Marker clickedMarker, MapView mapView, StaticCluster cluster);
    }
}
