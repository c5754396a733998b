package app.map

import android.content.Context
import android.location.Geocoder
import java.util.Locale

/** Street addresses of positions. */
object GeocodeUtils {
    /** The address the system geocoder finds at ([lat], [lon]); [fallback] when it finds none. */
    @JvmStatic
    fun resolveAddress(context: Context, lat: Double, lon: Double, fallback: String?): String {
        try {
            @Suppress("DEPRECATION")
            val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)
            val address = addresses?.firstOrNull()
            if (address != null) {
                val line = address.getAddressLine(0)
                if (!line.isNullOrBlank()) return line
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fallback ?: ""
    }
}
