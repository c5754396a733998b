/* Stand-in for osmbonuspack's StaticCluster (org.osmdroid.bonuspack.clustering, com.github.MKergall:osmbonuspack), which
 * the registry here does not serve: a group of markers shown as one, placed at the position of its first marker. */
package org.osmdroid.bonuspack.clustering;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;
import java.util.List;

public class StaticCluster {
    private final List<Marker> items = new ArrayList<>();
    private final GeoPoint center;
    /** What the clusterer draws for this cluster: the single item, or the cluster marker. */
    Marker marker;

    public StaticCluster(GeoPoint center) {
        this.center = center;
    }

    public boolean add(Marker item) {
        return items.add(item);
    }

    public int getSize() {
        return items.size();
    }

    public Marker getItem(int index) {
        return items.get(index);
    }

    public GeoPoint getPosition() {
        return center;
    }
}
