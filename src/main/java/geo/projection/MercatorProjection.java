package geo.projection;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

/**
 * A Mercator world map projection.
 */
public class MercatorProjection {

    final double worldSize;

    /**
     * Create map projection.
     *
     * @param worldSize The world size.
     */
    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    /**
     * Projects an (x,y) world location to {@code LatLng}.
     *
     * @param point The point in world coordinates.
     * @return The corresponding {@code LatLng} object.
     */
    public LatLng toLatLng(Point point) {
        double x = point.x;
        double y = point.y;
        x = (x / worldSize) - 0.5;
        y = 0.5 - (y / worldSize);
        return new LatLng(90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2), x * 360);
    }

    /**
     * Projects {@code LatLng} to an (x,y) world location.
     *
     * @param latLng The {@code LatLng} object.
     * @return The corresponding {@link WorldPoint} object.
     */
    public WorldPoint fromLatLng(LatLng latLng) {
        double x = latLng.longitude;
        double y = latLng.latitude;
        x = x / 360 + 0.5;
        double siny = Math.sin(Math.toRadians(y));
        y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + 0.5;
        return new WorldPoint(x * worldSize, y * worldSize);
    }

}
