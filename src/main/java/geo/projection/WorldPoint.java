/*
 * Deprecated point type that adds nothing to Point beyond passing x and y to its constructor.
 */
package geo.projection;

import com.google.maps.android.geometry.Point;

@Deprecated
public class WorldPoint extends Point {

    public WorldPoint(double x, double y) {
        super(x, y);
    }

}
