package app.map2

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.taltator.avtrackpro.vts.R

/**
 * The map operations a map screen offers (a fragment through [BaseMapFragment]), with the defaults
 * its callers leave out; [FragmentUiOptions] holds the default-argument forms the Java screens call
 * and the window helpers of the map screens.
 */
interface FragmentUiUtils {
    fun setupMapFragment(canAddFragment: Boolean = false, isRecentScreen: Boolean = false)

    fun moveCameraWithZoom(latLng: LatLng, zoomLevel: Double = 16.0)

    fun addMarker(latLng: LatLng, iconResId: Int, anchorX: Float, anchorY: Float, rotation: Float = 0f): Any

    fun addPolylineOverlay(color: Int, width: Int, points: ArrayList<LatLng>): Any

    fun getRouteSegment(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, width: Int): Any

    /** The default-argument forms (bit i of mask set = argument i+1 left out). */
    object FragmentUiOptions {
        @JvmStatic
        fun apply(host: FragmentUiUtils, canAddFragment: Boolean, isRecentScreen: Boolean, mask: Int, marker: Any?) {
            host.setupMapFragment(
                if (mask and 1 != 0) false else canAddFragment,
                if (mask and 2 != 0) false else isRecentScreen
            )
        }

        @JvmStatic
        fun zoomCameraTo(host: Any, latLng: LatLng, zoomLevel: Double, mask: Int, marker: Any?) {
            val zoom = if (mask and 2 != 0) 16.0 else zoomLevel
            when (host) {
                is FragmentUiUtils -> host.moveCameraWithZoom(latLng, zoom)
                is MapActions -> host.moveCameraWithZoom(latLng, zoom)
            }
        }

        @JvmStatic
        fun addMarkerWithIcon(
            host: Any, latLng: LatLng, iconResId: Int, anchorX: Float, anchorY: Float, rotation: Float,
            mask: Int, marker: Any?
        ): Any {
            val angle = if (mask and 16 != 0) 0f else rotation
            return when (host) {
                is FragmentUiUtils -> host.addMarker(latLng, iconResId, anchorX, anchorY, angle)
                is MapActions -> host.addMarker(latLng, iconResId, anchorX, anchorY, angle)
                else -> Any()
            }
        }

        /**
         * MapActions.initMap with its defaults: puts the map of a map activity in its container
         * ([preview] false) or in the preview container of the map type sheet ([preview] true).
         */
        @JvmStatic
        fun toggleSheet(host: Any, clusterEnable: Boolean, preview: Boolean, mask: Int, marker: Any?) {
            (host as MapActions).initMap(
                if (mask and 1 != 0) true else clusterEnable,
                if (mask and 2 != 0) false else preview
            )
        }

        /** The map screens keep the keyboard hidden and, with [fullScreenMap], colour the status bar. */
        @JvmStatic
        fun applyWindowStyle(activity: Activity, fullScreenMap: Boolean) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            if (fullScreenMap) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.ActionBar)
            }
        }
    }

    companion object {
        /** Draws the route line the vehicle covered between [from] and [to] on the activity's map. */
        @JvmStatic
        fun createRouteLine(activity: Activity, from: LatLng, to: LatLng): Any =
            (activity as MapActions).addLineSegment(from, to, ContextCompat.getColor(activity, R.color.ActionBar), 8)
    }
}
