/*
 * Zooms the map to fit the positions of every item in a tapped marker cluster.
 */
package app.map2

import app.map4.ClusterRenderer
import org.osmdroid.bonuspack.clustering.StaticCluster as MarkerCluster
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as PositionMarker

class ClusterZoomListenerAlt : ClusterRenderer.ClusterClickListener {
    override fun onClusterClick(marker: PositionMarker, mapView: MapView, cluster: MarkerCluster) {
        val geoPoints = buildList {
            for (i in 0 until cluster.size) {
                add(cluster.getItem(i).position)
            }
        }
        // The bounding box is built from all collected positions, and the animated zoom keeps a
        // 100-pixel border so markers at the edges stay visible.
        mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(geoPoints), true, 100)
    }
}
