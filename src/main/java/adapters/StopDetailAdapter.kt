package adapters

import android.content.Context
import app.ui.BaseRecyclerAdapter
import app.ui.binding.LayStopdetailBinding
import com.taltator.flitrack.vts.models.StopReportDetailItem

/** The stops of one vehicle: arrival and departure, duration, distance, parking, alerts and place. */
class StopDetailAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<StopReportDetailItem, LayStopdetailBinding>(LayStopdetailBinding::inflate) {

    override fun bindItem(binding: LayStopdetailBinding, item: StopReportDetailItem, position: Int) {
        binding.arrivalDateText.text = item.arrivaldate
        binding.arrivalTimeText.text = item.arrivaltime
        binding.departureDateText.text = item.departuredate
        binding.departureTimeText.text = item.departuretime
        binding.durationValueText.text = item.duration
        val distanceUnit = item.speedunit?.split("/")?.get(0) ?: ""
        binding.distanceValueText.text = "${item.distance} $distanceUnit".trim()
        binding.parkingValueText.text = item.parking
        binding.alertValueText.text = item.noofalert
        binding.locationValueText.text = item.location
    }
}
