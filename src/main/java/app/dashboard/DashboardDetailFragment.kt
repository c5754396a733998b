/*
 * Shows a searchable list of vehicles with their latest reported state, fetched from the dashboard
 * API and filtered for either a vehicle-status or a temperature report. onViewCreated reads the
 * arguments, builds the adapter and picks the report id. onResume and onRefresh then call
 * loadDashboard, whose callback turns each JSON row into a DashboardDetailItem and hands the list
 * to the adapter. Typing in the search box filters the adapter by vehicle number or location and
 * shows a highlighted no-match message when nothing fits. Tapping a row opens
 * SingleVehicleActivity, but only when ReportConfig grants the needed codes.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.DashboardListAdapter
import api.DashboardResponse
import app.map.MapScreenHelper
import app.map.NetworkDialogHelper
import app.map.ReportConfig
import app.ui.BaseFragment
import app.ui.BaseRecyclerAdapter
import com.taltator.avtrackpro.vts.R
import app.ui.binding.DashboardDetailBinding
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.DashboardDetailItem
import com.taltator.flitrack.vts.models.LiveTrackingItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class DashboardDetailFragment : BaseFragment<DashboardDetailBinding>(
    DashboardDetailBinding::inflate
), TextWatcher, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Row status filter sent to the API; it falls back to "TOTAL" when the fragment has no
     * arguments.
     */
    private var status: String? = null
    /**
     * Parsed rows for the current load. It is cleared at the start of every loadDashboard, and the
     * search InputFilter checks it to decide whether typing is allowed.
     */
    private var items: ArrayList<DashboardDetailItem> = ArrayList()
    private var adapter: DashboardListAdapter? = null
    /**
     * Stays true until the first response arrives, so every onResume before then reloads with the
     * "Open" action instead of the null-argument reload.
     */
    private var initialLoad = true
    /**
     * Chooses the temperature variant: it changes the adapter layout, the subtitle and reportId,
     * and it makes row taps do nothing.
     */
    private var tempReport = false
    /**
     * Set from arguments; when true the activity's back icon is shown on creation and turned off
     * again in onDestroyView.
     */
    private var hideActivityToolbar = false
    // Rejects typed input while there are no items to search
    private val emptyGuardFilter = InputFilter { source, start, end, target, dstart, dend ->
        source.takeIf { items.isEmpty() }?.let { "" }
    }
    /**
     * API report id for this screen, assigned in onViewCreated from tempReport and passed by
     * onResume and onRefresh.
     */
    private var reportId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the list so a recreated view does not keep rows from an earlier view.
        items = ArrayList()
        binding.laySearch.searchEdit.addTextChangedListener(this)
        // Replaces any existing filters, so the empty-list guard is the only InputFilter on the
        // search box.
        binding.laySearch.searchEdit.filters = arrayOf(emptyGuardFilter)
        val argument =
            arguments != null && requireArguments().getBoolean(ReportConfig.getDashboardAction(), false)
        hideActivityToolbar = argument
        hideActivityToolbar.takeIf { it }?.let {
            (activity as MainActivity).setBackNavigationIcon(true)
        }
        binding.txtNoDataAvalable.visibility = View.GONE
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.mapBlue, null),
            ResourcesCompat.getColor(resources, R.color.mapGreen, null),
            ResourcesCompat.getColor(resources, R.color.mapYellow, null)
        )
        binding.swipeRefresh.setOnRefreshListener(this)
        try {
            // If arguments are null, the next line's requireArguments throws, the catch swallows
            // it, and tempReport stays false while status keeps "TOTAL".
            status = if (arguments != null) requireArguments().getString("status") else "TOTAL"
            val isTempReport = requireArguments().getBoolean("isTempReport", false)
            tempReport = isTempReport
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Created after the try block so the adapter receives the final tempReport value.
        adapter = DashboardListAdapter(
           requireContext(),
            tempReport
        )
        binding.rvDashboardDetail.adapter = adapter
        binding.rvDashboardDetail.layoutManager = LinearLayoutManager(requireContext())
        // Search text is matched against each item's vehicle number and location through these two
        // extractors.
        adapter?.addFilters(VehicleNumberLabelProvider(), LocationLabelProvider())

        if (tempReport) {
            setToolbarSubtitle(getString(R.string.TEMPERATURE_REPORT))
            reportId = "1611"
        } else {
            setToolbarSubtitle(getString(R.string.VEHICLE_STATUS))
            reportId = "1243"
        }
        setupItemClick()
    }

    /**
     * Attaches a row click handler only if ReportConfig.stringList holds either of the two codes;
     * otherwise rows are not clickable.
     */
    fun setupItemClick() {
        if (ReportConfig.stringList.contains("1475") || ReportConfig.stringList
                .contains("2032")
        ) {
            adapter!!.setItemClickListener { _, item ->
                if (tempReport) return@setItemClickListener
                if (!NetworkDialogHelper.isNetworkAvailable(requireContext())) return@setItemClickListener
                // A row whose status contains "NODATA" only shows a toast, because there is no
                // position to open.
                if (item.vehicleStatus.contains("NODATA")) {
                    showToast(getString(R.string.no_data))
                } else {
                    hideSearchKeyboard()
                    // Keyboard and selection are cleared before leaving, so the list is in a
                    // neutral state when the user comes back.
                    helper.clearSelection()
                    val liveTrackingItem = LiveTrackingItem()
                    liveTrackingItem.setVehicleNumber(item.vehicleNumber)
                    liveTrackingItem.setVehicleId(item.vehicleId)
                    // The parser defaults lat and lon to "0.0", so rows without coordinates still
                    // convert here.
                    liveTrackingItem.lat = item.lat.toDouble()
                    liveTrackingItem.lon = item.lon.toDouble()
                    liveTrackingItem.setInsertedTime(item.dataReceiveTime)
                    liveTrackingItem.setVehicletype(item.vehicleType)
                    liveTrackingItem.setVehiclestatus(item.vehicleStatus)
                    startActivity(
                        Intent(
                            requireContext(),
                            SingleVehicleActivity::class.java
                        ).putExtra("openTooltipModel", liveTrackingItem)
                    )
                    helper.setLoadingText("")
                }
            }
        }
    }

    /**
     * Most recent dashboard request. Each new load cancels the earlier one so a slow older
     * response cannot overwrite newer data.
     */
    private var dashboardCall: Call<DashboardResponse?>? = null

    /**
     * Clears the current rows and search text, shows the progress bar, then sends getDashboardData
     * with the user token, status, report flag and the given action, report id, source, page and
     * query. All result handling happens asynchronously in the callback.
     */
    private fun loadDashboard(action: String?, reportId: String?,source:String?,pageNumber: Int,query: String?) {
        if(items.size>0){
            items.clear()
            adapter!!.clear()
            // Runs after items.clear(), so the empty-list InputFilter is already active when the
            // search text is reset.
            binding.laySearch.searchEdit.setText("")
        }
        binding.pbDD.visibility = View.VISIBLE
        try {
            // Sent as null unless the INACTIVE branch below assigns "mapgen".
            var mapType: String? = null
            if (status.equals("INACTIVE", ignoreCase = true)) {
                if ("com.example.fleetapp".contains(
                        "samplefleetclient",
                        ignoreCase = false
                    )
                ) mapType = "mapgen"
            }
            vtsService.callApi(
                "getDashboardData",
                helper.getUserToken(),
                status,
                tempReport,
                mapType,action, reportId,source,pageNumber,query
            )
                .also { dashboardCall?.cancel(); dashboardCall = it }
                .enqueue(object : Callback<DashboardResponse?> {

                    override fun onResponse(
                        call: Call<DashboardResponse?>,
                        response: Response<DashboardResponse?>
                    ) {
                        try {
                            // Cleared on any response, successful or not, so later resumes use the
                            // null-argument reload.
                            initialLoad = false
                            helper.setLoadingText("")
                            binding.pbDD.visibility = View.INVISIBLE
                            val dashboardResponse = response.body()
                            // A null body or a status other than "SUCCESS" skips this block and
                            // falls through to the server-error toast below.
                            if (dashboardResponse != null) {
                                if (dashboardResponse.status == "SUCCESS") {
                                    binding.txtNoDataAvalable.visibility = View.GONE
                                    // SUCCESS with a null data array returns quietly: the progress
                                    // bar is already hidden and no message is shown.
                                    val list = dashboardResponse.data
                                        ?: return
                                    if (list.size > 0) {
                                        var doorSensor: String
                                        var vehicleTemp: String
                                        var tempUnit: String
                                        var acSensor: String
                                        var fuelVal: String
                                        var gpsSensor: String
                                        var driverMobileNo: String
                                        var latitude: String
                                        var longitude: String
                                        var emTemp: String
                                        var tankSensor: String
                                        var inBattery_res: String
                                        var duration: String
                                        var powerVal: String
                                        var imeiNumber: String
                                        var deviceInputs = ""
                                        // Each row is parsed into local values and then added as
                                        // one DashboardDetailItem, so the adapter gets the whole
                                        // list only after every row has parsed.
                                        for (index in 0 until list.size) {
                                            val obj = list[index]
                                            // Optional fields are reset on every row so a value
                                            // from the previous row never carries into one that
                                            // lacks that key.
                                            deviceInputs = ""
                                            acSensor = ""
                                            powerVal = ""
                                            fuelVal = ""
                                            gpsSensor = ""
                                            tankSensor = ""
                                            doorSensor = ""
                                            vehicleTemp = ""
                                            emTemp = ""
                                            imeiNumber = ""
                                            driverMobileNo = ""
                                            inBattery_res = ""
                                            duration = ""
                                            latitude = "0.0"
                                            longitude = "0.0"
                                            tempUnit = "C"
                                            // These six keys are read without a has() check. If a
                                            // row lacks one, Gson returns null, the call throws,
                                            // and the outer catch shows the "error" toast; the
                                            // adapter is then never given the rows parsed so far.
                                            val id = obj["VEHICLE_ID"].asInt
                                            val number = obj["VEHICLE_NUMBER"].asString
                                            val vtype = obj["VEHICLETYPE"].asString
                                            // This local status is the row's vehicle status and
                                            // shadows the fragment's status field inside the loop.
                                            val status = obj["VEHICLESTATUS"].asString
                                            val location = obj["LOCATION"].asString
                                            val etoEnd = obj["DATA_RECEIVED_TIME"].asString
                                            if (obj.has("DRIVER_NO")) {
                                                driverMobileNo = obj["DRIVER_NO"].asString
                                            }
                                            if (obj.has("LAT")) latitude = obj["LAT"].asString
                                            if (obj.has("LON")) longitude = obj["LON"].asString

                                            if (obj.has("IMEINO")) {
                                                imeiNumber = obj["IMEINO"].asString

                                            }
                                            if (obj.has("IGNITION")) {
                                                deviceInputs = obj["IGNITION"].asString

                                            }
                                            if (obj.has("AC")) {
                                                // Sensor values are lower-cased with the device
                                                // locale, so the adapter receives for example "on"
                                                // whether the server sent "ON" or "On".
                                                acSensor = obj["AC"].asString.lowercase(Locale.getDefault())

                                            }
                                            if (obj.has("POWER")) {
                                                powerVal = obj["POWER"].asString.lowercase(Locale.getDefault())

                                            }
                                            if (obj.has("GPS")) {
                                                gpsSensor = obj["GPS"].asString.lowercase(Locale.getDefault())

                                            }
                                            if (obj.has("FUEL")) {
                                                fuelVal = obj["FUEL"].asString.lowercase(Locale.getDefault())
                                            }
                                            if (obj.has("TANK")) {
                                                tankSensor=obj["TANK"].asString.lowercase(Locale.getDefault())

                                            }
                                            if (obj.has("DOOR")) {
                                                doorSensor=obj["DOOR"].asString.lowercase(Locale.getDefault())

                                            }
                                            // "TEMPRATURE" and "TEMPERATURE" are separate keys:
                                            // the first fills vehicleTemp in lower case, the
                                            // second fills emTemp unchanged.
                                            if (obj.has("TEMPRATURE")) {
                                                vehicleTemp=obj["TEMPRATURE"].asString.lowercase(Locale.getDefault())

                                            }
                                            // Speed, immobilize and security get readable defaults
                                            // rather than empty strings when the key is missing.
                                            var speed = "0 km/h"
                                            if (obj.has("SPEED")){
                                                speed=obj["SPEED"].asString
                                            }
                                            var immobilize = "Off"
                                            if (obj.has("IMMOBILIZE")){
                                                immobilize=obj["IMMOBILIZE"].asString
                                            }
                                            var security = "Off"
                                            if (obj.has("SECURITY")){
                                                security=obj["SECURITY"].asString
                                            }
                                            // A missing battery status shows the localized no-data
                                            // text instead of a blank.
                                            val battery = if (obj.has("BATTERYSTATUS"))
                                                obj["BATTERYSTATUS"].asString
                                            else getString(R.string.no_data)
                                            if (obj.has("TEMPERATURE")) {
                                                emTemp = obj["TEMPERATURE"].asString

                                            }
                                            if (obj.has("UNIT")) tempUnit = obj["UNIT"].asString
                                            if (obj.has("DURATION")) duration =
                                                obj["DURATION"].asString

                                            if (obj.has("INTERNALBATTERYPERCENTAGE")) inBattery_res =
                                                obj["INTERNALBATTERYPERCENTAGE"].asString

                                            items.add(
                                                DashboardDetailItem(
                                                    id,
                                                    number,
                                                    status,
                                                    location,
                                                    vtype,
                                                    driverMobileNo,
                                                    latitude,
                                                    longitude,
                                                    imeiNumber,
                                                    deviceInputs,
                                                    acSensor,
                                                    fuelVal,
                                                    powerVal,
                                                    tankSensor,
                                                    doorSensor,
                                                    vehicleTemp,
                                                    gpsSensor,
                                                    immobilize,
                                                    security,
                                                    etoEnd,
                                                    battery,
                                                    speed,
                                                    emTemp,
                                                    tempUnit,
                                                    duration,
                                                    inBattery_res
                                                )
                                            )
                                        }
                                        // The reported total is the number of rows in this
                                        // response, counted before any search filter is applied.
                                        helper.setTotalCount(list.size)
                                        adapter!!.setItems(items)
                                    } else {
                                        // A successful but empty list shows the no-data message in
                                        // place of the list.
                                        binding.txtNoDataAvalable.text =
                                            getString(R.string.no_data)
                                        binding.txtNoDataAvalable.visibility = View.VISIBLE
                                    }
                                    // Returning here keeps a successful response from reaching the
                                    // server-error toast below.
                                    return
                                }
                            }
                            showToast(requireContext().getString(R.string.oops_something_wrong_server))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Parsing or view errors in the callback end up here, with a generic
                            // toast.
                            showToast("error")
                        }
                    }

                    override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                        Log.e("ERROR", "Error in dd", t)
                        // Logged first in every case. UI updates are skipped when the call was
                        // superseded by a newer load or the fragment no longer has a view.
                        if (call.isCanceled || !isAdded || view == null) return
                        binding.pbDD.visibility = View.INVISIBLE
                        showToast(requireContext().getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideSearchKeyboard() {
        try {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The value 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened
            // explicitly is not forced closed.
            imm.hideSoftInputFromWindow(binding.laySearch.searchEdit.windowToken, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Filtering is asynchronous; the callback receives the number of matching rows, which decides
     * whether the no-match message is shown.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        adapter!!.filter.filter(s.toString()) { resultCount ->
            updateNoMatchMessage(s, resultCount)
        }
    }


    /**
     * The message appears only when the query is non-empty and matches nothing. An empty query
     * hides the text view, which also hides a no-data message set earlier. For example, if the
     * prefix plus its space is 19 characters and the query is "KA01", the highlight covers offsets
     * 19 to 23.
     */
    private fun updateNoMatchMessage(query: CharSequence, resultsCount: Int) {
        if (resultsCount == 0 && query.toString() != "") {
            val noMatchMsg = getString(R.string.no_match_found_for) + " "
            // Plain prefix text is set first; highlightMatch then replaces it with the full,
            // styled message.
            binding.txtNoDataAvalable.text = noMatchMsg
            val combinedText = noMatchMsg + query
            highlightMatch(combinedText, noMatchMsg.length, noMatchMsg.length + query.length)
            binding.txtNoDataAvalable.visibility = View.VISIBLE
        } else {
            binding.txtNoDataAvalable.visibility = View.GONE
        }
    }

    /**
     * Colours the query part of the message red and makes it bold. Start and end are offsets into
     * combinedText, so they must lie within its length or setSpan throws.
     */
    private fun highlightMatch(combinedText: String, start: Int, end: Int) {
        val spannable = Spannable.Factory.getInstance().newSpannable(combinedText)
        val redColor = Color.RED
        val boldStyle = StyleSpan(Typeface.BOLD)
        spannable.setSpan(
            ForegroundColorSpan(redColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(boldStyle, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.txtNoDataAvalable.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * Reloads on every resume while online. Before the first response it uses the "Open" action
     * with the saved search query; after that it calls with null action, report id, source and
     * query. Offline, the keyboard is only hidden.
     */
    override fun onResume() {
        super.onResume()
        isConnected().takeIf {
            it
        }?.let {
            if (initialLoad) loadDashboard("Open", reportId,"Overview",0,helper.getSearchQuery())
            else loadDashboard(null,null ,null,0,null)
        } ?: hideKeyboard()
    }

    /**
     * Undoes the back icon set in onViewCreated before the view is released, but only when the
     * arguments asked for it.
     */
    override fun onDestroyView() {
        hideActivityToolbar.takeIf {
            it
        }?.let {
            (activity as MainActivity).setBackNavigationIcon(false)
        }
        super.onDestroyView()
    }

    /**
     * Pull-to-refresh reloads with the "Reset" action and the saved search query. The swipe
     * spinner is stopped right away because pbDD shows progress instead; offline, nothing is
     * loaded.
     */
    override fun onRefresh() {
        MapScreenHelper.hideKeyboard(activity, binding.laySearch.searchEdit)

        isConnected().takeIf {
            it
        }?.let {
            loadDashboard("Reset", reportId,"Overview",0,helper.getSearchQuery())
        } ?: hideKeyboard()
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Supplies the vehicle number as one of the two texts the adapter's search compares with the
     * query.
     */
    class VehicleNumberLabelProvider : BaseRecyclerAdapter.TextExtractor<DashboardDetailItem> {
        override fun extract(item: DashboardDetailItem): String  = item.vehicleNumber
    }
    /**
     * Supplies the location as the second searchable text.
     */
    class LocationLabelProvider : BaseRecyclerAdapter.TextExtractor<DashboardDetailItem> {
        override fun extract(item: DashboardDetailItem): String  = item.location
    }
}
