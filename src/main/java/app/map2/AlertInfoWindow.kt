/*
 * Shows an osmdroid info window for a map alert by filling three text views in the inflated layout
 * with the location, alert type and date-time given to the constructor.
 */
package app.map2

import android.view.View
import android.widget.TextView
import com.taltator.avtrackpro.vts.R
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.MapView

class AlertInfoWindow(
    private val location: String,
    private val alertType: String,
    private val alertDateTime: String,
    view: MapView,
) : InfoWindow(
    R.layout.lay_info_window_osm,
    view
) {

    override fun onClose() {

    }

    override fun onOpen(obj: Any?) {
        val tvLocation = mView.findViewById<View>(R.id.tv_location) as TextView
        val tvAlertType = mView.findViewById<View>(R.id.tv_alerttype) as TextView
        val tvAlertDateTime = mView.findViewById<View>(R.id.tv_alertdatetime) as TextView

        // An empty location hides its row with GONE so the layout collapses around it; the text is
        // still set afterwards.
        if (location.isNotEmpty()) {
            tvLocation.visibility = View.VISIBLE
        } else tvLocation.visibility = View.GONE

        tvLocation.text = location
        tvAlertType.text = alertType
        tvAlertDateTime.text = alertDateTime
    }
}
