package app.map2

import android.view.View
import android.widget.TextView
import com.taltator.avtrackpro.vts.R
import infowindow.MapInfoWindow
import org.osmdroid.views.MapView

class AlertInfoWindow(
    private val location: String,
    private val alertType: String,
    private val alertDateTime: String,
    view: MapView,
) : MapInfoWindow(
    R.layout.lay_info_window_osm,
    view
) {

    override fun onClose() {

    }

    override fun bindAlert(obj: Any) {
        val tvLocation = infoView.findViewById<View>(R.id.tv_location) as TextView
        val tvAlertType = infoView.findViewById<View>(R.id.tv_alerttype) as TextView
        val tvAlertDateTime = infoView.findViewById<View>(R.id.tv_alertdatetime) as TextView

        if (location.isNotEmpty()) {
            tvLocation.visibility = View.VISIBLE
        } else tvLocation.visibility = View.GONE

        tvLocation.text = location
        tvAlertType.text = alertType
        tvAlertDateTime.text = alertDateTime
    }
}
