package utils

import android.content.Context
import android.view.View
import app.map.MapScreenHelper
import com.google.android.gms.maps.model.LatLng
import java.util.TimeZone

/** The single-vehicle screen's helpers. */
object AppUtils {
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) = MapScreenHelper.hideKeyboard(context, view)

    /** The app's time zone id (the login's, once logged in). */
    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id

    @JvmStatic
    fun getIntermediatePoints(from: LatLng, to: LatLng): ArrayList<LatLng> = MapScreenHelper.interpolatePoints(from, to)

    /** Icons that keep upright whatever the heading. */
    @JvmStatic
    fun isFixedIcon(vehicleType: String?): Boolean = MapScreenHelper.isNonRotatingVehicle(vehicleType)
}
