package app.map2

import app.map4.ClusterRenderer
import clustering.MarkerCluster
import geo.GeoBounds
import org.osmdroid.views.MapView
import overlay.PositionMarker

/** Zooms the map so that all items of the clicked cluster are visible. */
class ClusterZoomListener : ClusterRenderer.ClusterClickListener {
    override fun onClusterClick(marker: PositionMarker, mapView: MapView, cluster: MarkerCluster) {
        val geoPoints = buildList {
            for (i in 0 until cluster.itemCount()) {
                add(cluster.getItem(i).position)
            }
        }
        mapView.zoomToBoundingBox(GeoBounds.fromPoints(geoPoints), true, 100)
    }
}
