package adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.ui.BaseRecyclerAdapter
import app.ui.binding.StatusFilterItemBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.LiveTrackingObjectStatusFilterItem
import java.util.Locale

/** The vehicle statuses the live-tracking map can be filtered by, each with its colour and vehicle count. */
class StatusFilterAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<String, StatusFilterItemBinding>(StatusFilterItemBinding::inflate) {

    private var filterItem = LiveTrackingObjectStatusFilterItem()

    fun setFilterItem(item: LiveTrackingObjectStatusFilterItem) {
        filterItem = item
        notifyDataSetChanged()
    }

    /** The colour resource of a status ("All" and unknown statuses get the app's blue). */
    fun getStatusColor(status: String): Int =
        when (status.lowercase(Locale.ROOT)) {
            "running" -> R.color.running
            "idle" -> R.color.idle
            "stop" -> R.color.stop
            "inactive" -> R.color.inactive
            "nodata" -> R.color.nodata
            else -> R.color.blue
        }

    /** The name of a status shown to the user. */
    fun getStatusLabel(status: String): String =
        mContext.getString(
            when (status.lowercase(Locale.ROOT)) {
                "running" -> R.string.running
                "idle" -> R.string.idle
                "stop" -> R.string.stop
                "inactive" -> R.string.inactive
                "nodata" -> R.string.no_data
                else -> R.string.all
            }
        )

    override fun bindItem(binding: StatusFilterItemBinding, item: String, position: Int) {
        val icon = ContextCompat.getDrawable(mContext, R.drawable.ic_object_status_circle)?.mutate()
        icon?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(mContext, getStatusColor(item)),
            PorterDuff.Mode.MULTIPLY
        )
        binding.statusIcon.setImageDrawable(icon)
        binding.nameText.text = getStatusLabel(item)
        binding.countText.text = filterItem.getVehicleCountByStatus(item)
    }
}
