package app.map2

import android.view.View
import app.ui.binding.LayInfoWindowBinding
import maps.MapHandle
import mapmodel.MapMarker

class InfoViewProviderAlt(
    private val infoviewBinding: LayInfoWindowBinding
) :
    MapHandle.InfoContentAdapter {

    override fun contentsView(marker: MapMarker): View {
        return infoviewBinding.root
    }

    override fun windowView(marker: MapMarker): View? {
        return null
    }

}
