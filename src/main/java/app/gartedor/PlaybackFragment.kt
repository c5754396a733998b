/*
 * Shows a searchable list of vehicles from a dashboard request and opens a playback screen for the
 * one the user taps. onViewCreated wires the search box, pull-to-refresh and adapter, then starts
 * loadDashboardData, which keeps at most one request in flight through dashboardCall. The
 * request's success path fills items and hands them to the adapter. Typed text filters the
 * adapter, and showNoMatchMessage reuses txtNoDataAvalable to report an empty result. items must
 * be set in onViewCreated before the search filter or a load touches it.
 */
package app.gartedor

import adapters.DashboardAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.DashboardResponse
import app.map.MapScreenHelper
import app.map.ReportConfig
import app.ui.BaseFragment
import com.taltator.avtrackpro.vts.R
import app.ui.binding.DashboardDetailBinding
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.DashboardDetailItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlaybackFragment : BaseFragment<DashboardDetailBinding>(DashboardDetailBinding::inflate), TextWatcher,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onViewCreated; emptyFilter, loadDashboardData and the response callback dereference
     * it with !!, so it must be non-null before any text input or load.
     */
    private var items: ArrayList<DashboardDetailItem>? = null
    private var adapter: DashboardAdapter? = null
    private var title: String? = null
    /**
     * Holds the in-flight request so a new load or onDestroyView can cancel it; onFailure then
     * sees isCanceled and returns early.
     */
    private var dashboardCall: Call<DashboardResponse>? = null

    override fun onDestroyView() {
        // Cancelling before the binding goes away keeps a late response from running against a
        // destroyed view.
        dashboardCall?.cancel()
        dashboardCall = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        items = ArrayList()
        binding.laySearch.searchEdit.addTextChangedListener(this)
        // The filter rejects typing until the list has at least one item.
        binding.laySearch.searchEdit.filters = arrayOf(emptyFilter)

        binding.txtNoDataAvalable.visibility = View.GONE
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.mapBlue, null),
            ResourcesCompat.getColor(resources, R.color.mapGreen, null),
            ResourcesCompat.getColor(resources, R.color.mapYellow, null))
        binding.swipeRefresh.setOnRefreshListener(this)
        try {
            // The chosen string is sent as a request parameter, so whether arguments exist decides
            // which dashboard set is loaded.
            title = if (arguments != null) getString(R.string.status) else getString(R.string.total)
            Log.d("Status", title + "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = DashboardAdapter(requireContext())
        binding.rvDashboardDetail.adapter = adapter
        setToolbarSubtitle(getString(R.string.playback))

        // When offline, nothing is requested and the list stays empty until a refresh succeeds.
        if (isConnected()) {
            loadDashboardData()
        } else {
            hideKeyboard()
        }
        // Item clicks open playback only when one of these entries is present
        if (ReportConfig.stringList.contains("1475")
                || ReportConfig.stringList.contains("2032")) {
            // Without one of those entries no click listener is set, so tapping a row does
            // nothing.
            adapter!!.setItemClickListener { _, model ->
                if (isConnected()) {
                    // Rows whose status contains "NODATA" get a toast instead of opening playback.
                    if (!model.vehicleStatus.contains("NODATA")) {
                        dismissKeyboard()
                        val intent = Intent(requireActivity(), PlaybackActivity::class.java)
                        intent.putExtra("vehicletype", model.vehicleType)
                        // The speed unit is always sent as "km/h" here.
                        intent.putExtra(ReportConfig.speedUnitKey, "km/h")
                        intent.putExtra("vehicleId", model.vehicleId)
                        startActivity(intent)
                    } else {
                        showToast(getString(R.string.no_data))
                    }
                }
            }
        }
    }

    // Rejects typed input while there are no items to search
    private val emptyFilter = InputFilter { chars, _, _, _, _, _ ->
        if (items!!.size == 0) "" else null
    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering reports its match count through the callback; that count, not the text alone,
        // decides whether the no-match message shows.
        adapter!!.getFilter().filter(s.toString()) { count ->
            showNoMatchMessage(s, count)
        }
    }

    /**
     * Hides the message for an empty query even when the count is 0, so clearing the search box
     * never shows "no match".
     */
    private fun showNoMatchMessage(s: CharSequence, count: Int) {
        if (count == 0 && s.toString() != "")
        {
            val msgFirst = getString(R.string.no_match_found_for) + " "
            val msgFirstAndCharSequence = msgFirst + s
            // The plain prefix is overwritten by highlightMatch right after; only the spanned text
            // is visible.
            binding.txtNoDataAvalable.text = msgFirst
            // The span covers just the typed query. For example, a 10-character prefix and the
            // query "ab" give start 10 and end 12.
            highlightMatch(msgFirstAndCharSequence, msgFirst.length, msgFirst.length + s.length)
            binding.txtNoDataAvalable.visibility = View.VISIBLE
        }
        else
            binding.txtNoDataAvalable.visibility = View.GONE
    }

    /**
     * Colours red and bolds text[start, end) and shows it in the same TextView used for the
     * no-data message.
     */
    private fun highlightMatch(text: String, start: Int, end: Int) {
        val s = Spannable.Factory.getInstance().newSpannable(text)

        val style1 = StyleSpan(Typeface.BOLD)
        s.setSpan(ForegroundColorSpan(Color.RED), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(style1, start, end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.txtNoDataAvalable.setText(s, TextView.BufferType.SPANNABLE)
    }

    override fun onRefresh() {
        MapScreenHelper.hideKeyboard(activity, binding.laySearch.searchEdit)
        if (isConnected()) {
            loadDashboardData()
        } else {
            hideKeyboard()
        }
        // The swipe spinner is stopped at once; load progress is shown by pbDD instead.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun dismissKeyboard() {
        try {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.laySearch.searchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun loadDashboardData() {
        // A reload clears items, adapter rows and the query so old rows and an old filter don't
        // mix with new data.
        if (items!!.size > 0) {
            items!!.clear()
            adapter!!.clear()
            // items is already empty here, so emptyFilter lets this empty replacement through, and
            // onTextChanged then filters with "".
            binding.laySearch.searchEdit.setText("")
        }
        binding.pbDD.visibility = View.VISIBLE
        try {
            // Cancelling the previous call means only the newest response can fill items.
            dashboardCall?.cancel()
            val call = vtsService.getDashboardData("getDashboardData", helper.requestParams, title, false)
            dashboardCall = call
            call.enqueue(object : Callback<DashboardResponse> {

                        override fun onResponse(call: Call<DashboardResponse>, r: Response<DashboardResponse>) {

                            try {
                                binding.pbDD.visibility = View.INVISIBLE
                                val response = r.body()
                                if (response != null) {
                                    if (response.status == "SUCCESS") {
                                        binding.txtNoDataAvalable.visibility = View.GONE
                                        // A null data list returns early: the spinner is already
                                        // hidden but no no-data message is shown.
                                        val data = response.data ?:return
                                        if (data.size > 0) {
                                            for (item in data) {
                                                // Any exception while reading a row's fields is
                                                // caught below. Rows added before it stay in items,
                                                // but setItems is not reached, so the adapter shows
                                                // none of them.
                                                val vehicleId: Int = item.get("VEHICLE_ID").asInt
                                                val vehicleNumber: String = item.get("VEHICLE_NUMBER").asString
                                                val vehicleStatus: String = item.get("VEHICLESTATUS").asString
                                                val location: String = item.get("LOCATION").asString
                                                val vehicleType: String = item.get("VEHICLETYPE").asString
                                                val dashboardItem = DashboardDetailItem(vehicleId,
                                                                                        vehicleNumber,
                                                                                        vehicleStatus,
                                                                                        location,
                                                                                        vehicleType)
                                                items!!.add(dashboardItem)
                                            }

                                            // The adapter receives the same list object that items
                                            // refers to.
                                            adapter!!.setItems(items!!)
                                        }
                                        else
                                        {
                                            binding.txtNoDataAvalable.text = getString(R.string.no_data)
                                            binding.txtNoDataAvalable.visibility = View.VISIBLE
                                        }
                                    } else {
                                        // A body whose status is anything other than "SUCCESS"
                                        // only shows a toast; the list stays empty.
                                        showToast(getString(R.string.oops_something_wrong_server))
                                    }
                                } else
                                    showToast(getString(R.string.oops_something_wrong_server))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showToast("error")
                            }
                        }

                        override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                            // Cancelled calls, such as from onDestroyView or a newer load, and a
                            // fragment without a view return before touching binding.
                            if (call.isCanceled || view == null) return
                            Log.e("ERROR", "Error in dd", t)
                            binding.pbDD.visibility = View.INVISIBLE
                            showToast(getString(R.string.oops_something_wrong_server))
                        }
                    })

        } catch (e: Exception) {
            // Errors thrown while building or enqueuing the request are only printed, and pbDD
            // stays visible in that case.
            e.printStackTrace()
        }
    }
}
