package geo.projection;

import geometry.b_2;

@Deprecated
public class WorldPoint extends b_2 {

    public WorldPoint(double x, double y) {
        super(x, y);
    }

}
