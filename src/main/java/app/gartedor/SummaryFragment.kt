package app.gartedor

import adapters.MachineItemAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.common.ResponseObserver
import app.map.DateUtils
import app.ui.BaseFragment
import app.ui.binding.ActivityMachineReportBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.MachineItems
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * One period's page of the machine summary: working, idle, inactive and machine hours per machine for the
 * range the hosting screen sets with [setDateRange].
 */
class SummaryFragment : BaseFragment<ActivityMachineReportBinding>(ActivityMachineReportBinding::inflate) {

    private var adapter: MachineItemAdapter? = null
    private var fromDate: Calendar? = null
    private var toDate: Calendar? = null
    private var checked: String = "Open"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MachineItemAdapter(requireContext())
        binding.machineList.layoutManager = LinearLayoutManager(requireContext())
        binding.machineList.adapter = adapter
        loadSummary()
    }

    /** Shows the range [start]..[end]; [checked] is "Open" for the first load, else "Filter". */
    fun setDateRange(start: Calendar, end: Calendar, checked: String) {
        fromDate = start.clone() as Calendar
        toDate = end.clone() as Calendar
        this.checked = checked
        if (adapter != null) {
            loadSummary()
        }
    }

    private fun loadSummary() {
        val from = fromDate ?: return
        val to = toDate ?: return
        if (!isConnected()) {
            hideKeyboard()
            return
        }
        showProgress()
        adapter?.clear()
        vtsService.getMachineSummary(
            "getMachineSummary",
            helper.getUserId(),
            DateUtils.formatCalendar(from),
            DateUtils.formatCalendar(to),
            checked,
            "9999",
            "Overview",
            0,
            helper.getToken()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ApiResponse<ArrayList<MachineItems>>>(this) {
                override fun handleResponse(response: ApiResponse<ArrayList<MachineItems>>) {
                    val items = response.data
                    if (items != null && items.size > 0) {
                        binding.noDataText.visibility = View.GONE
                        adapter?.setItems(items)
                    } else {
                        binding.noDataText.text = getString(R.string.no_data)
                        binding.noDataText.visibility = View.VISIBLE
                    }
                }
            })
    }

    companion object factory {
        @JvmStatic
        fun create(): SummaryFragment = SummaryFragment()
    }
}
