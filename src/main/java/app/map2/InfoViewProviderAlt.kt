/*
 * Supplies a Google Maps info window whose contents are the root view of one shared binding,
 * whichever marker is tapped.
 */
package app.map2

import android.view.View
import app.ui.binding.LayInfoWindowBinding
import com.google.android.gms.maps.GoogleMap as MapHandle
import com.google.android.gms.maps.model.Marker as MapMarker

class InfoViewProviderAlt(
    private val infoviewBinding: LayInfoWindowBinding
) :
    MapHandle.InfoWindowAdapter {

    override fun getInfoContents(marker: MapMarker): View {
        return infoviewBinding.root
    }

    /**
     * Returning null lets Google Maps draw its default window frame around the view from
     * getInfoContents.
     */
    override fun getInfoWindow(marker: MapMarker): View? {
        return null
    }

}
