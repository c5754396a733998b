/*
 * Loads a per-vehicle travel summary for a chosen date range and shows it in a list, with filters
 * from a dialog and text search. onViewCreated creates the loading dialog and adapter, wires the
 * listeners, then runs the first fetch. Changing the date range or applying the dialog's filters
 * stores the filter fields and fetches again. Each fetch clears the list, calls the service on the
 * IO thread and fills the adapter or the no-data text on the main thread. The Disposable of the
 * most recent subscription is kept and disposed in onDestroyView.
 */
package prirenor

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import io.reactivex.Observer
import api.ApiResponse
import app.map.DateUtils
import app.map.MapScreenHelper
import app.map.ReportConfig
import app.ui.BaseFragment
import app.ui.FilterDialog
import app.ui.LoadingDialog
import app.ui.binding.PrireNorBinding
import adapters.PrireNorAdapter
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.PrireNorItem
import com.taltator.flitrack.vts.reports.travel.TravelDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PrireNorFragment : BaseFragment<PrireNorBinding>(PrireNorBinding::inflate) {

    private lateinit var adapter: PrireNorAdapter
    private var progressDialog4: LoadingDialog? = null
    private var vehicleFilter: String? = null
    private var stateFilter: String? = null
    private var groupFilter: String? = null
    /**
     * Sent as minKm on every fetch; a null duration from the dialog falls back to "0".
     */
    private var durationFilter: String = "0"
    /**
     * Holds only the latest subscription, because each fetch overwrites it in onSubscribe.
     */
    private var disposable: Disposable? = null
    private lateinit var filterDialog: FilterDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.TRAVEL_SUMMARY))
        // This must run before fetchPrireNor, otherwise progressDialog4 is still null and the
        // fetch's show call is skipped.
        showProgressDialog()

        // The adapter is lateinit, so it has to be assigned before setupAdapter and fetchPrireNor
        // touch it.
        adapter = PrireNorAdapter(requireContext())
        binding.prireNorList.adapter = adapter

        setupDateRangeListener()
        setupFilterDialog()
        setupAdapter()
        fetchPrireNor()
    }


    private fun setupDateRangeListener() {
        // Any new date range re-fetches with "Filter" as the status, keeping the current filter
        // fields.
        binding.dateRangeView.setOnDateRangeSelect { _, _ ->
            fetchPrireNor("Filter")
        }
    }

    private fun setupFilterDialog() {
        filterDialog = FilterDialog(requireContext(), this).apply {

            setApplyCallback { vehicles, group, state, duration, maxDays ->
                vehicleFilter = vehicles
                groupFilter = group
                stateFilter = state
                durationFilter = duration ?: "0"

                // A maxDays of 1 keeps the current range and allows 31 days. Any other value
                // resets the range and caps it at 7 days, so a value of 2 resets the range and
                // calls setMaxDays(7).
                if (maxDays != 1) binding.dateRangeView.reset()

                binding.dateRangeView.apply {
                    setMaxDays(if (maxDays == 1) 31 else 7)
                    // Refreshes the shown text after a possible reset or a change to the range
                    // limit.
                    dateRangeText = dateRangeTextFromCalender
                }

                fetchPrireNor("Filter")
                dismiss()
            }
        }
    }

    private fun setupAdapter() {
        adapter.apply {
            setItemClickListener{ _, item ->
                if (isConnected){
                    item?.let {
                        helper.loadingMessage = ""
                        // A speed unit such as "km/h" splits into ["km", "h"], giving "km" as the
                        // distance unit.
                        val speedUnit = it.speedUnit.split("/")
                        val distanceUnit = if (speedUnit.isNotEmpty()) speedUnit[0] else ""

                        startActivity(Intent(requireContext(), TravelDetail::class.java).apply {
                            // The detail screen receives the same date range as epoch millis, so
                            // it reports the period the list shows.
                            putExtra(ReportConfig.fromDateTimeMillis, binding.dateRangeView.fromDateTime.timeInMillis)
                            putExtra(ReportConfig.toDateTimeMillis, binding.dateRangeView.toDateTime.timeInMillis)
                            putExtra("vehicleId", it.vehicleId)
                            putExtra("vehicleNumber", it.vehicleNumber)
                            putExtra(ReportConfig.distanceUnit, distanceUnit)
                        })
                    }
                }else
                    hideKeyboard()
            }
        }
    }
    private fun fetchPrireNor(status: String = "") {
        val fromDateTime = DateUtils.formatCalendar(binding.dateRangeView.fromDateTime)
        val toDateTime = DateUtils.formatCalendar(binding.dateRangeView.toDateTime)

        // Old rows are cleared before the request so they aren't shown while loading.
        progressDialog4?.show()
        adapter.clear()

        // The status becomes userType: it is empty on the first load and "Filter" after date or
        // filter changes.
        vtsService.requestPrireNor(
            actionName = "getPrireNor",
            username = helper.userId,
            fromDate = fromDateTime,
            toDate = toDateTime,
            vehicleNumberStr = vehicleFilter,
            groupStr = groupFilter,
            stateStr = stateFilter,
            minKm = durationFilter,
            userType = status,
            lang = "1228",
            mode = "Overview",
            timeZone = 0,
            token = helper.accessToken
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<ArrayList<PrireNorItem>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // The response is delivered on the main thread because of observeOn, which lets
                // this code change views and the adapter directly.
                override fun onNext(response: ApiResponse<ArrayList<PrireNorItem>>) {
                    helper.loadingMessage = ""
                    progressDialog4?.dismiss()
                    adapter.clear()

                    if (response.isSuccess) {
                        // If data is null, the list stays empty and the no-data text keeps its
                        // previous state.
                        response.data?.apply {
                            if (size > 0) {
                                binding.noDataText.visibility = View.GONE
                                adapter.setItems(this)
                            } else {
                                binding.noDataText.text = getString(R.string.no_data)
                                binding.noDataText.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // On a failed response the list stays empty and the no-data text is
                        // hidden, so only the toast signals the problem.
                        showToast(getString(R.string.oops_something_wrong_server))
                        binding.noDataText.visibility = View.GONE
                    }
                }

                // Dismisses the dialog and shows a toast; the list remains cleared.
                override fun onError(e: Throwable) {
                    progressDialog4?.dismiss()
                    showToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {}
            })
    }

    private fun showProgressDialog() {
        progressDialog4 = LoadingDialog(requireContext(), R.style.CustomDialogTheme)
        progressDialog4?.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView

        searchView.apply {
            // Lets the expanded search field take the full toolbar width.
            maxWidth = Integer.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    try {
                        // Filtering runs only on submit. The callback gets the matching count, and
                        // a count of 0 shows the no-data text.
                        adapter.filter.filter(query) { filterCount ->
                            binding.noDataText.visibility = if (filterCount == 0) View.VISIBLE else View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }

                // Typing alone doesn't filter the list.
                override fun onQueryTextChange(newText: String?): Boolean = true
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the pending request from reaching binding after the view is gone.
        disposable?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // Hides the keyboard before the filter dialog opens; the superclass result is returned
            // either way.
            MapScreenHelper.hideKeyboard(requireContext(), binding.prireNorList)
            filterDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

}
