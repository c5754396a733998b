package pelrevik

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.PelreVikItemBinding
import com.taltator.flitrack.vts.models.PelreVikItem

/** One port of a vehicle in the digital-port summary: its name and how often and how long it was open and closed. */
class PelreVikView(context: Context) : LinearLayout(context) {

    private val binding = PelreVikItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTripData(port: PelreVikItem.Ports) {
        binding.tvPortName.text = port.port
        binding.tvOpenCount.text = port.noOfOpen
        binding.tvOpenDuration.text = port.openDuration
        binding.tvCloseCount.text = port.noOfClose
        binding.tvCloseDuration.text = port.closeDuration
    }
}
