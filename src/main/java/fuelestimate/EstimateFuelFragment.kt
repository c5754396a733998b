package fuelestimate

import adapters.FuelEstimatedSummaryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.Result
import app.map.ReportConfig
import app.ui.BaseFragment
import app.ui.binding.EstimateFuelSummaryBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.EstimatedFuelSummaryModel
import com.taltator.flitrack.vts.reports.fuel.EstimateFuelDetail
import reports.fuel.EstimateFuelViewModel

/**
 * The estimated fuel consumption: per vehicle the distance, working time, fuel used and average over the
 * chosen range; a row opens the vehicle's trip by trip detail.
 */
class EstimateFuelFragment : BaseFragment<EstimateFuelSummaryBinding>(EstimateFuelSummaryBinding::inflate) {

    private lateinit var viewModel: EstimateFuelViewModel
    private lateinit var adapter: FuelEstimatedSummaryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSubtitle(getString(R.string.ESTIMATE_FUEL))
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this)[EstimateFuelViewModel::class.java]
        adapter = FuelEstimatedSummaryAdapter()
        binding.fuelSummaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.fuelSummaryList.adapter = adapter
        adapter.setItemClickListener { _, item -> openDetail(item) }
        binding.dateRangeView.setOnDateRangeSelect { _, _ -> loadSummary() }
        viewModel.summaryLiveData.observe(viewLifecycleOwner) { result -> showSummary(result) }
        loadSummary()
    }

    private fun loadSummary() {
        if (!isConnected()) {
            hideKeyboard()
            return
        }
        showProgress()
        adapter.clear()
        viewModel.startDate = binding.dateRangeView.getFromDateTime()
        viewModel.endDate = binding.dateRangeView.getToDateTime()
        viewModel.loadFuelSummary()
    }

    private fun showSummary(result: Result<ArrayList<EstimatedFuelSummaryModel>>?) {
        when (result) {
            is Result.Success -> {
                hideLoading()
                if (result.data.size > 0) {
                    binding.noDataText.visibility = View.GONE
                    adapter.setItems(result.data)
                } else {
                    binding.noDataText.text = getString(R.string.no_data)
                    binding.noDataText.visibility = View.VISIBLE
                }
            }

            is Result.Error -> showError(result.message)
            else -> {}
        }
    }

    private fun openDetail(item: EstimatedFuelSummaryModel) {
        if (!isConnected()) {
            hideKeyboard()
            return
        }
        startActivity(
            Intent(requireActivity(), EstimateFuelDetail::class.java)
                .putExtra("vehicleId", item.objectId)
                .putExtra("vehicleNumber", item.objectNumber)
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
                    binding.noDataText.visibility = if (found == 0) View.VISIBLE else View.GONE
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = true
        })
    }
}
