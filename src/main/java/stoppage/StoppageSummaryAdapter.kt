package stoppage

import android.widget.TextView
import app.ui.BaseRecyclerAdapter
import app.ui.binding.StopReportBinding
import com.taltator.flitrack.vts.models.StoppageSummaryItem

/** Rows of the stoppage summary: per vehicle its distance, running/stop/idle times, speeds and stoppage count. */
class StoppageSummaryAdapter : BaseRecyclerAdapter<StoppageSummaryItem, StopReportBinding>(StopReportBinding::inflate) {

    init {
        addFilters(object : TextExtractor<StoppageSummaryItem> {
            override fun extract(item: StoppageSummaryItem): String = item.vehicleNumber ?: ""
        })
    }

    override fun getTextViews(itemView: StopReportBinding): ArrayList<TextView> = arrayListOf(itemView.vehicle)

    override fun bindItem(binding: StopReportBinding, item: StoppageSummaryItem, position: Int) {
        binding.vehicle.text = item.vehicleNumber
        binding.company.text = item.company
        binding.distanceValue.text = item.runningDistance
        binding.runningValue.text = item.runningTime
        binding.stopValue.text = item.stopTime
        binding.idleValue.text = item.idleTime
        binding.avgValue.text = "${item.avgSpeed} ${item.speedUnit ?: ""}"
        binding.maxValue.text = "${item.maxSpeed} ${item.speedUnit ?: ""}"
        binding.totalStop.text = item.totalStop
    }
}
