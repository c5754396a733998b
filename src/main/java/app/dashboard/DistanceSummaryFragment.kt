/*
 * Shows each vehicle's running distance for a date range in a list, with a search box in the
 * options menu to filter it. loadDistanceSummary calls vtsService.getPrireNor on an IO thread and,
 * on the main thread, turns each PrireNorItem into a DistanceSummaryItem. It collects them in
 * distanceItems and hands the whole list to the adapter through setSortedItems. The search
 * listener runs the adapter's filter; when a non-empty query matches nothing, applyHighlight shows
 * a message with the query in bold red. onViewCreated must run first because it creates the
 * adapter and listener, and the last request's Disposable is kept so onStop and onDestroy can
 * dispose it.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.DistanceSummaryAdapter
import api.ApiResponse
import app.ui.BaseFragment
import app.ui.binding.DistanceSummaryBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.DistanceSummaryItem
import com.taltator.flitrack.vts.models.PrireNorItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Fragment for viewing vehicle distance summary data for a date range.
 * Shows running distance for each vehicle and supports filtering/search.
 */
class DistanceSummaryFragment : BaseFragment<DistanceSummaryBinding>(DistanceSummaryBinding::inflate) {
    
    // Adapter for distance items
    private lateinit var adapter: DistanceSummaryAdapter
    
    // Search UI elements
    private var searchView: SearchView? = null
    /**
     * Created in onViewCreated and attached to the search view in onCreateOptionsMenu.
     */
    private var searchListener: SearchQueryListener? = null
    /**
     * Only the latest request's subscription is kept, since onSubscribe overwrites it; onStop and
     * onDestroy dispose this one.
     */
    private var disposable: Disposable? = null
    
    // Current search filter text
    private var searchText = ""
    
    // List of all distance items
    private var distanceItems: ArrayList<DistanceSummaryItem> = arrayListOf()

    /**
     * Sets up the adapter and search listener that loadDistanceSummary and onCreateOptionsMenu
     * use, and turns on the options menu so the search item is inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        
        adapter = DistanceSummaryAdapter(requireActivity())
        searchListener = SearchQueryListener()
        
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Load distance summary data for date range and vehicle selection
     */
    fun loadDistanceSummary(fromDate: String, toDate: String, vehicles: String) {
        // When offline no request is made: the keyboard is hidden and the current rows stay on
        // screen.
        if (isConnected()) {
            // Old rows are cleared from both the backing list and the adapter, so a new range
            // replaces the previous results instead of adding to them.
            if (distanceItems.size > 0) {
                distanceItems.clear()
                adapter.clear()
            }
            binding.progressBar.visibility = View.VISIBLE

            try {
                // The arguments are positional: user id, the two dates, several nulls and fixed
                // values, the vehicle selection string, "Overview", 0 and the project id. The work
                // runs on the IO scheduler and the callbacks on the main thread, so they can touch
                // the binding.
                vtsService.getPrireNor("getPrireNor", helper.getUserId(), fromDate, toDate, null, null, null, "0", vehicles, "0", "Overview", 0, helper.getProjectId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ApiResponse<ArrayList<PrireNorItem>>> {
                        override fun onSubscribe(d: Disposable) {
                            // Kept so the request can be disposed when the fragment stops or is
                            // destroyed.
                            disposable = d
                        }

                        override fun onNext(response: ApiResponse<ArrayList<PrireNorItem>>) {
                            try {
                                // Clears any stored error message before this result is handled.
                                helper.setErrorMessage("")
                                binding.progressBar.visibility = View.INVISIBLE
                                if (!response.isSuccess()) {
                                    showToast(requireContext().getString(R.string.oops_something_wrong_server))
                                } else {
                                    // A null payload shows no rows and no message; the progress
                                    // bar is already hidden.
                                    response.getData()?.let { travelItems ->
                                        for(item in travelItems) {
                                            val vehicleId = item.vehicleId
                                            val vehicleNumber = item.vehicleNumber
                                            val deviceTemplateName = item.vehicleType
                                            val runningDist = item.runningDistance
                                            // Keeps only the text before the first slash. For
                                            // example "km/h" gives "km", and a unit with no slash,
                                            // or an empty one, is kept whole as element 0.
                                            val speedUnit = item.speedUnit.split("/".toRegex()).toTypedArray()
                                            distanceItems.add(
                                                DistanceSummaryItem(
                                                    vehicleId, vehicleNumber, deviceTemplateName, runningDist, speedUnit[0])
                                            )
                                        }
                                        // The adapter gets the list once, after every row has been
                                        // converted.
                                        adapter.setSortedItems(distanceItems)
                                    }
                                }
                            } catch (e: Exception) {
                                // If converting any row fails, a generic toast is shown; rows
                                // added before the failure stay in distanceItems but are not
                                // passed to the adapter.
                                showToast("error")
                                e.printStackTrace()
                                Log.e("ERROR", "exception", e)
                            }
                        }

                        // A network or server error hides the progress bar and shows the same
                        // server message used for an unsuccessful response.
                        override fun onError(e: Throwable) {
                            binding.progressBar.visibility = View.INVISIBLE
                            showToast(requireContext().getString(R.string.oops_something_wrong_server))
                            Log.e("ERROR", "exception", e)
                        }

                        override fun onComplete() {}
                    })
            } catch (e: Exception) {
                // Errors thrown while building the request are only printed.
                e.printStackTrace()
            }
        } else {
            hideKeyboard()
        }
    }
    
    /**
     * Prepare search view when menu is created
     */
    @SuppressLint("RtlHardcoded")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_search, menu)
        // The cast requires menu_search to declare a SearchView action view; the listener attached
        // is the one built in onViewCreated.
        searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView!!.queryHint = requireContext().getString(R.string.enter_vehicle_number)
        searchView?.setOnQueryTextListener(searchListener)
    }

    /**
     * Disposing stops the callbacks from touching a destroyed view; a second dispose after onStop
     * has no further effect in RxJava.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Disposes the pending request when the fragment stops, so the callbacks no longer run after
     * that.
     */
    override fun onStop() {
        super.onStop()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Search query listener for filtering distance list
     */
    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        
        /**
         * Uses the same filtering as onQueryTextChange, then drops focus from the search view.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            searchText = query
            adapter.filter.filter(query) {
                // The callback gets the number of matching rows. The message shows only for 0
                // matches with a non-empty query, so an empty box always hides it.
                if (it == 0 && query != "") {

                    // Highlight search text in message
                    val prefix = requireContext().getString(R.string.no_match_found_for) + " "
                    // The span runs from the end of the prefix to the end of the text. For
                    // example, with a 19-character prefix and the query "AB12", it covers 19 to
                    // 23, which is just the query.
                    applyHighlight(prefix + searchText, prefix.length, searchText.length + prefix.length)
                    
                    binding.noDataText.visibility = View.VISIBLE
                } else {
                    binding.noDataText.visibility = View.GONE
                }
            }

            // Assumes onCreateOptionsMenu has already set searchView; the !! throws otherwise.
            searchView!!.clearFocus()
            return true
        }

        /**
         * Runs on every keystroke. searchText is stored first because the filter callback builds
         * its message from the field, not from newText.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            try {
                searchText = newText
                adapter.filter.filter(newText) {
                    if (it == 0 && newText != "") {
                        // Highlight search text in message
                        val prefix = requireContext().getString(R.string.no_match_found_for) + " "
                        applyHighlight(prefix + searchText, prefix.length, searchText.length + prefix.length)

                        binding.noDataText.visibility = View.VISIBLE
                    } else {
                        binding.noDataText.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returning true tells SearchView the change was handled here.
            return true
        }
    }

    /**
     * Apply color and bold styling to a range of the text in TextView
     */
    private fun applyHighlight(msg: String, startIndex: Int, endIndex: Int) {
        // startIndex and endIndex must lie within msg, or setSpan throws.
        val spanString = Spannable.Factory.getInstance().newSpannable(msg)
        val boldSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(Color.RED)
        spanString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The color span excludes both edges and the bold span includes them; this only matters if
        // text were inserted at those edges, which nothing here does.
        spanString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // SPANNABLE keeps the spans attached when the text is set on the TextView.
        binding.noDataText.setText(spanString, TextView.BufferType.SPANNABLE)
    }

    /**
     * create returns a fresh instance with no arguments; data comes in later through
     * loadDistanceSummary.
     */
    companion object {
        /**
         * Factory method to create fragment instance
         */
        fun create(): DistanceSummaryFragment {
            return DistanceSummaryFragment()
        }
    }
}
