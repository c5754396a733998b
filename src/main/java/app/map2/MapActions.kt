package app.map2

import com.google.android.gms.maps.model.LatLng

/** The map operations of an activity that shows a Google or an OSM map ([BaseMapFragment2]). */
interface MapActions {
    fun initMap(clusterEnable: Boolean, preview: Boolean = false)

    fun addMarker(latLng: LatLng, iconId: Int, anchorX: Float, anchorY: Float, rotation: Float): Any

    fun addLineSegment(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, width: Int): Any

    fun addPolyline(color: Int, width: Int, data: ArrayList<LatLng>): Any

    fun moveCameraWithZoom(latLng: LatLng, animZoom: Double)
}
