/*
 * Draws clustered map items. Groups of more than three become cluster bubbles while labels are
 * enabled, and each single item gets an icon chosen from its type, status and heading. Cluster
 * counts appear exact and without a plus sign, because each cluster's bucket is its true size. The
 * marker-label preference from AppPreferences decides between a labelled bitmap and a rotated
 * resource icon.
 */
package app.map3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.map.AppPreferences;
import app.map.MapScreenHelper;
import app.map.MarkerIconFactory;
import app.map.ReportConfig;
import app.map2.MapItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class VehicleClusterRenderer  extends DefaultClusterRenderer<MapItem> {
    private final MarkerIconFactory vehicleIconFactory;
    private final AppPreferences settings;
    private boolean clusterLabelsEnabled = true;

    public VehicleClusterRenderer(@NotNull Context context, @NotNull GoogleMap map, @NotNull ClusterManager<MapItem> clusterManager) {
        super(context, map, clusterManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(clusterManager, "clusterManager");
        vehicleIconFactory = new MarkerIconFactory(context);
        AppPreferences.Factory factory = AppPreferences.factory;
        settings = factory.obtain(context);
    }

    @Override
    protected int getBucket(@NotNull Cluster<MapItem> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // The item count itself is the bucket, so counts are not rounded down to the default
        // buckets; a cluster of 13 has bucket 13 rather than 10.
        return cluster.getItems().size();
    }

    @Override
    protected String getClusterText(int bucket) {
        String originalCount = super.getClusterText(bucket);
        Intrinsics.checkNotNullExpressionValue(originalCount, "super.getClusterText(bucket)");
        // The superclass still appends a plus once the bucket reaches its first threshold, turning
        // 13 into "13+", so the plus is stripped here to leave "13".
        return StringsKt.replace(originalCount, "+", "", false);
    }

    @Override
    protected boolean shouldRenderAsCluster(@NotNull Cluster<MapItem> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // Turning labels off through setLabelsEnabled draws every cluster as separate markers; a
        // group of exactly 3 is also drawn as separate markers.
        return cluster.getSize() > 3 && clusterLabelsEnabled;
    }

    @Override
    protected void onClusterItemRendered(@NonNull MapItem item, @NonNull Marker marker) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(marker, "marker");
        super.onClusterItemRendered(item, marker);
        String vehicleType = item.getVehicleType();
        String vehicleStatus = item.getVehicleStatus();
        float angle = item.getAngle();
        // Flat markers lie on the map surface, so their rotation turns with the map when the map
        // is rotated.
        marker.setFlat(true);
        BitmapDescriptor mapIcon;
        // Only items whose type equals ReportConfig's current index get a vehicle icon; the rest
        // get a POI icon looked up by the vehicle id as a string.
        if (item.getType() == ReportConfig.INSTANCE.getCurrentIndex()) {
            // Weapon types are never turned: angle is forced to 0 for both the labelled bitmap and
            // the marker rotation.
            if (MapScreenHelper.Companion.isWeaponType(vehicleType))
                angle = 0;
            // Rotation is reset first. The unlabelled branch overrides it with the heading, while
            // the labelled branch passes the angle into the bitmap instead.
            marker.setRotation(0f);

            if (settings.isShowMarkerLabel()) {
                Intrinsics.checkNotNullExpressionValue(vehicleType, "vehicleType");
                Intrinsics.checkNotNullExpressionValue(vehicleStatus, "vehicleStatus");
                mapIcon = BitmapDescriptorFactory.fromBitmap(vehicleIconFactory.makeVehicleMarker(vehicleType, vehicleStatus, item.getVehicleNumber(), angle));
            } else {
                marker.setRotation(angle);
                mapIcon = BitmapDescriptorFactory.fromResource(vehicleIconFactory.getMapIconRes(vehicleType, vehicleStatus));
            }
        } else {
            mapIcon = BitmapDescriptorFactory.fromResource(vehicleIconFactory.getPoiIconRes(String.valueOf(item.getVehicleId())));
        }
        marker.setIcon(mapIcon);

    }

    public final void setLabelsEnabled(boolean enabled) {
        this.clusterLabelsEnabled = enabled;
    }

}
