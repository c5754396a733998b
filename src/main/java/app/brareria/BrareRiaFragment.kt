/*
 * Loads summary items from a remote service for the range in the date picker and shows them in a
 * RecyclerView, or a no-data message instead. loadSummary runs once when the view is created and
 * again on every range selection. Its RxJava subscription runs the request on the IO scheduler and
 * delivers results on the main thread, and it stores the Disposable so onDestroyView can cancel
 * it. A toolbar search view filters the adapter's items on submit, and tapping an item starts a
 * detail activity carrying the item and the current range.
 */
package app.brareria

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.BrareRiaAdapter
import api.ApiResponse
import app.map.DateUtils
import app.map.ReportConfig
import app.ui.BaseFragment
import app.ui.binding.BrareRiaBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.masterreport.temprature.MasterTemperatureDetailActivity
import com.taltator.flitrack.vts.models.BrareRiaItem
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows the temperature summary list for the selected date range and opens
 * the temperature detail screen for a tapped item.
 */
class BrareRiaFragment : BaseFragment<BrareRiaBinding>(
    BrareRiaBinding::inflate
) {

    /**
     * Assigned in onViewCreated only after the first loadSummary call, but results are posted to
     * the main thread after that method returns, so it is set by the time onNext runs.
     */
    private var adapter: BrareRiaAdapter? = null
    /**
     * Holds the subscription from the latest loadSummary call; each call overwrites it.
     */
    private var disposable: Disposable? = null

    /**
     * The callback's two dates are ignored; loadSummary reads both ends of the range from the view
     * again.
     */
    private fun setupDateRangeListener() {
        binding.dateRangeView.setOnDateRangeSelect { _, _ ->
            loadSummary("Filter")
        }
    }

    /**
     * The filter argument is sent as one of the request parameters ("Open" on first load, "Filter"
     * after a range change). Progress stays visible until onNext or onError hides it.
     */
    private fun loadSummary(filter: String) {
        setProgressVisible(true)
        val fromDate = DateUtils.formatCalendar(binding.dateRangeView.getFromDateTime())
        val toDate = DateUtils.formatCalendar(binding.dateRangeView.getToDateTime())
        // Positional request parameters: action name, session token, the formatted range, fixed
        // literals, the filter and the company id.
        vtsService.fetchBrareRia(
            "getMobileBrareRia",
            helper.sessionToken,
            fromDate,
            toDate, "16",
            "",
            filter,
            "1611",
            "Overview",
            0,
            helper.companyId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResponse<ArrayList<BrareRiaItem>>> {

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(response: ApiResponse<ArrayList<BrareRiaItem>>) {
                    setProgressVisible(false)
                    // Only status "SUCCESS" can fill the list. The elvis branch runs when data is
                    // null or empty, and also when adapter is null, because the let then yields
                    // null.
                    if (response.status == "SUCCESS") {
                        response.data?.takeIf { it.isNotEmpty() }?.let {
                            binding.tvNoData.visibility = View.GONE
                            binding.rvBrareRia.visibility = View.VISIBLE
                            adapter?.setItems(it)
                        } ?: run {
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.rvBrareRia.visibility = View.GONE
                        }
                    } else {
                        // On a non-success status the list's visibility is left as it was; only
                        // the no-data text and the server error are shown.
                        binding.tvNoData.visibility = View.VISIBLE
                        showServerError()
                    }
                }

                override fun onError(e: Throwable) {
                    setProgressVisible(false)
                    // The message is logged only when non-null; the error is shown either way.
                    e.message?.let { Log.e("error", it) }
                    showServerError()
                }

                override fun onComplete() {
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView.maxWidth = Int.MAX_VALUE

        // listening to search query text events
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {

                try {
                    // The filter runs asynchronously and its callback receives the result count,
                    // so a count of 0 swaps the list for the no-data text.
                    adapter?.filter?.filter(query) {
                        if (it == 0) {
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.rvBrareRia.visibility = View.GONE
                        } else {
                            binding.tvNoData.visibility = View.GONE
                            binding.rvBrareRia.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // filter recycler view when query submitted
                return true
            }

            // Typing does not filter; only a submitted query does.
            override fun onQueryTextChange(query: String?): Boolean {
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending request so its callbacks no longer touch the binding after the view is
        // gone.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarSubtitle(getString(R.string.temperature_summary))
        setHasOptionsMenu(true)
        setupDateRangeListener()

        loadSummary("Open")

        adapter = BrareRiaAdapter(requireContext())
        binding.rvBrareRia.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBrareRia.adapter = adapter
        adapter?.setItemClickListener { _, brareRiaItem ->
            helper.searchText = ""
            startActivity(
                Intent(
                    requireContext(),
                    MasterTemperatureDetailActivity::class.java
                ).putExtra(
                    ReportConfig.tempratureSummaryData,
                    brareRiaItem
                )
                    .putExtra(
                        ReportConfig.fromDate,
                        binding.dateRangeView.getFromDateTime()
                    )
                    .putExtra(
                        ReportConfig.toDate,
                        binding.dateRangeView.getToDateTime()
                    )
            )

        }
    }
}
