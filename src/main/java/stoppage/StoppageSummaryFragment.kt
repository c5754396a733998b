package stoppage

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.common.ResponseObserver
import app.map.DateUtils
import app.map.ReportConfig
import app.ui.BaseFragment
import app.ui.binding.StopReportFragmentBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.StoppageSummaryItem
import com.taltator.flitrack.vts.reports.stoppage.StopDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The stoppage summary: per vehicle the number of stoppages and the running, stop and idle times over the
 * chosen range; a row opens the vehicle's stop detail. An argument "vehicleId" limits it to one vehicle.
 */
class StoppageSummaryFragment : BaseFragment<StopReportFragmentBinding>(StopReportFragmentBinding::inflate) {

    private lateinit var adapter: StoppageSummaryAdapter
    private var vehicleId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSubtitle(getString(R.string.STOPPAGE_SUMMARY))
        setHasOptionsMenu(true)
        vehicleId = arguments?.getString("vehicleId")
        adapter = StoppageSummaryAdapter()
        binding.stopReportList.layoutManager = LinearLayoutManager(requireContext())
        binding.stopReportList.adapter = adapter
        adapter.setItemClickListener { _, item -> openStopDetail(item) }
        binding.dateRangeView.setOnDateRangeSelect { _, _ ->
            loadSummary("Filter")
        }
        loadSummary("Open")
    }

    private fun loadSummary(mode: String) {
        if (!isConnected()) {
            hideKeyboard()
            return
        }
        showProgress()
        adapter.clear()
        vtsService.getStopPageSummary(
            "getStopPageSummary",
            helper.getUserId(),
            DateUtils.formatCalendar(binding.dateRangeView.getFromDateTime()),
            DateUtils.formatCalendar(binding.dateRangeView.getToDateTime()),
            vehicleId,
            mode,
            "1217",
            "Overview",
            0,
            helper.getToken()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ApiResponse<ArrayList<StoppageSummaryItem>>>(this) {
                override fun handleResponse(response: ApiResponse<ArrayList<StoppageSummaryItem>>) {
                    val items = response.data
                    if (items != null && items.size > 0) {
                        binding.txtNoDataAvailable.visibility = View.GONE
                        adapter.setItems(items)
                    } else {
                        binding.txtNoDataAvailable.text = getString(R.string.no_data)
                        binding.txtNoDataAvailable.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun openStopDetail(item: StoppageSummaryItem) {
        if (!isConnected()) {
            hideKeyboard()
            return
        }
        startActivity(
            Intent(requireActivity(), StopDetail::class.java)
                .putExtra("vehicleId", item.vehicleId?.toIntOrNull() ?: 0)
                .putExtra("vehicleNumber", item.vehicleNumber)
                .putExtra(ReportConfig.fromDateTimeMillis, binding.dateRangeView.getFromDateTime().timeInMillis)
                .putExtra(ReportConfig.toDateTimeMillis, binding.dateRangeView.getToDateTime().timeInMillis)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView.queryHint = getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter.filter(query) { found ->
                    binding.txtNoDataAvailable.visibility = if (found == 0) View.VISIBLE else View.GONE
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = true
        })
    }
}
