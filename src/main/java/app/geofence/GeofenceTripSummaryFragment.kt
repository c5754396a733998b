/*
 * Shows a table of geofence trip records for a chosen date range and a set of up to ten vehicles,
 * fetched from the backend service. onViewCreated wires the listeners, builds the table adapter
 * and opens the filter panel; opening it the first time loads the vehicle list into a multi-choice
 * list. Each tick in that list recomputes pendingVehicleIds. The panel's apply button checks the
 * count, copies the ticks into checkedVehicleNames and checkedVehicleIds, and requests the report;
 * the date apply button requests it again with those ids after a range check. Search text filters
 * the loaded rows and is reapplied after every load, and tapping a row opens playback for that
 * trip.
 */
package app.geofence

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.GeofenceTripSummaryModel
import com.taltator.flitrack.vts.models.VehicleItem
import app.table.TableAdapter
import api.ApiResponse
import app.datepicker.DateSelectListener
import app.datepicker.DateTimePicker
import app.map.MapScreenHelper
import app.map.ReportConfig
import app.common.ResponseObserver
import app.table.TableHeader
import app.ui.BaseFragment
import app.ui.binding.GeofenceTripSummaryBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GeofenceTripSummaryFragment : BaseFragment<GeofenceTripSummaryBinding>
    (GeofenceTripSummaryBinding::inflate), View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {

    /**
     * Both listeners only store the picked date in their calendar and relabel the button; the
     * range is checked later, on date apply.
     */
    private lateinit var fromDateListener: DateSelectListener
    private lateinit var toDateListener: DateSelectListener
    /**
     * Pattern is the user's date format and time format joined by a newline, so each date button
     * shows date over time.
     */
    private lateinit var sdfDisplay: SimpleDateFormat
    /**
     * Starts at today with hour, minute and second zeroed; calTo starts at the current time.
     */
    private lateinit var calFrom: Calendar
    private lateinit var calTo: Calendar
    private lateinit var adapter: TableAdapter<GeofenceTripSummaryModel>
    /**
     * Last search text, lowercased; handleResponse reapplies it to each new load unless it is
     * empty.
     */
    private var filterText: String? = null

    /**
     * Filled together in loadVehicles, so index i of the names list and index i of alVehicleIds
     * describe the same vehicle and the same ListView row.
     */
    private lateinit var alVehicleNames: ArrayList<String>
    private lateinit var alVehicleIds: ArrayList<String>
    private var vehicleAdapter: ArrayAdapter<String>? = null
    /**
     * Committed comma-separated names; the initial empty string makes restoreVehicleSelection
     * uncheck every row.
     */
    private var checkedVehicleNames:String? = ""
    /**
     * Committed ids sent with the report request; stays null until the panel's apply succeeds
     * once.
     */
    private var checkedVehicleIds:String? = null
    /**
     * Ids of the rows ticked now, not yet committed; onItemClick rebuilds it on every tap.
     */
    private var pendingVehicleIds:String? = null



    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Reads the whole search field rather than s, so the filter always gets the full current text.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            val search = binding.laySearch.edSearch.text.toString().lowercase(Locale.ENGLISH)
            filterText = search
            // The value was just assigned from a String, so this check always passes and the
            // filter runs on every change, including an empty one.
            if (filterText != null) {
                adapter.filter.filter(search)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The vehicle lists must exist before toggleFilterPanel runs, because it reads
     * alVehicleIds.size to decide whether to load vehicles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSubtitle(getString(R.string.GEOFENCE_TRIP_SUMMARY))
        setHasOptionsMenu(true)
        alVehicleNames = arrayListOf()
        alVehicleIds = arrayListOf()
        initDatePickers()
        binding.laySearch.edSearch.addTextChangedListener(this)
        binding.lvVehicle.onItemClickListener = this
        binding.btnVehicle.setOnClickListener(this)
        binding.btnFilterApply.setOnClickListener(this)
        binding.ivOverlay.setOnClickListener(this)
        val fixTableLayout = binding.fixTableLayout
        val headers: ArrayList<TableHeader> =
            GeofenceTripSummaryModel.getTitleItems(requireContext())
        // Empty list, so no column is fixed.
        val fixedColumns = ArrayList<TableHeader>()
        val summaryLabel = resources.getString(R.string.company)

        adapter = TableAdapter(fixTableLayout, headers, fixedColumns, summaryLabel)
        adapter.setHeaderListeners(HeaderClickListener(), HeaderLongClickListener())
        // Columns 0 to 13 each map to one model field; any other index makes the comparator return
        // -1.
        adapter.setTitleClickListener { column, _, _ ->
            // Distance is compared by value, every other column as text ignoring case
            adapter.sortColumn(column, Comparator { model: GeofenceTripSummaryModel, model1: GeofenceTripSummaryModel ->
                when (column) {
                    0 -> model.company.compareTo(model1.company, true)
                    1 -> model.branch.compareTo(model1.branch, true)
                    2 -> model.vehicle.compareTo(model1.vehicle, true)
                    3 -> model.driver.compareTo(model1.driver, true)
                    4 -> model.startFence.compareTo(model1.startFence, true)
                    5 -> model.startLocation.compareTo(model1.startLocation, true)
                    6 -> model.startTime.compareTo(model1.startTime, true)
                    7 -> model.endFence.compareTo(model1.endFence, true)
                    8 -> model.endLocation.compareTo(model1.endLocation, true)
                    9 -> model.endTime.compareTo(model1.endTime, true)
                    10 -> model.distance.compareTo(model1.distance)
                    11 -> model.running.compareTo(model1.running, true)
                    12 -> model.idle.compareTo(model1.idle, true)
                    13 -> model.stop.compareTo(model1.stop, true)
                    else -> -1
                }
            })
        }
        // vehicleId, startMillis and endMillis are parsed from strings; a non-numeric value throws
        // NumberFormatException and no activity starts.
        adapter.setItemClickListener { _, data: GeofenceTripSummaryModel ->
            val intent = Intent(requireActivity(), PlaybackActivity::class.java).apply {
                putExtra("vehicletype", data.vehicleType)
                putExtra(ReportConfig.speedUnitKey, data.speedUnit)
                putExtra("vehicleId", Integer.parseInt(data.vehicleId))
                putExtra(ReportConfig.fromDate, java.lang.Long.parseLong(data.startMillis))
                putExtra(ReportConfig.toDate, java.lang.Long.parseLong(data.endMillis))
                putExtra("isFromGrofenceTrip", true)
            }
            startActivity(intent)
        }
        // On first display the panel is hidden, so this opens it, and with no vehicles loaded it
        // also starts loadVehicles.
        toggleFilterPanel()
    }

    /**
     * Clears the table before the request so the old rows are gone while it runs; dates go out as
     * "dd-MM-yyyy HH:mm:ss" from both calendars. Offline, it only hides the keyboard and the table
     * keeps its rows.
     */
    private fun loadGeofenceTripReport() {
        if (isConnected) {
            showProgress()
            adapter.clearData()
            vtsService.getGeofenceTripReportData(
                "getGeofenceTripReportData", helper.userId,
                MapScreenHelper.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.timeInMillis),
                MapScreenHelper.formatDate("dd-MM-yyyy HH:mm:ss", calTo.timeInMillis),
                checkedVehicleIds,"Filter", "2749", "Overview",
                helper.projectId, 0
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : ResponseObserver<ApiResponse<ArrayList<GeofenceTripSummaryModel>>>(this@GeofenceTripSummaryFragment) {
                    override fun handleResponse(response: ApiResponse<ArrayList<GeofenceTripSummaryModel>>) {
                        helper.reportFilter = ""
                        // A null data list throws here and no rows are added.
                        adapter.addData(response?.data!!)
                        // Reapplies the search so the new rows match text typed before the load.
                        if (filterText != null && !filterText.equals("", true)) {
                            adapter.filter.filter(filterText)
                        }
                    }
                })
        }else{
            hideKeyboard()
        }
    }

    /**
     * Splits the names on commas, drops trailing empty entries, and checks each row whose text
     * equals one of them exactly; all other rows are unchecked. Example: "Truck A,Truck B," gives
     * two names, so those rows are checked and "Truck C" is unchecked. Null returns at once and
     * leaves the rows as they are; an empty string unchecks every row.
     */
    fun restoreVehicleSelection(items: String?, listView: ListView) {
        val selectedVehicleList = mutableListOf<String>()
        val selectedVehicles = items ?: return

        val nameArray = selectedVehicles.split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        selectedVehicleList.addAll(listOf(*nameArray))

        // A list with no adapter yet counts as zero rows, so the loop is skipped.
        for (i in 0 until (listView.adapter?.count ?: 0)) {
            val vehicle = listView.adapter.getItem(i) as String
            if (selectedVehicleList.contains(vehicle)) {
                listView.setItemChecked(i, true)
            } else {
                listView.setItemChecked(i, false)
            }
        }
    }

    /**
     * Runs when the panel opens with no vehicles loaded; toggleFilterPanel disables both panel
     * buttons first, and the response enables them again.
     */
    private fun loadVehicles() {
        try {
            showProgress()
            vtsService.getAllVehicle("getAllVehicle", helper.userId, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponse<ArrayList<VehicleItem>>>(
                    this@GeofenceTripSummaryFragment
                ) {
                    override fun handleResponse(response: ApiResponse<ArrayList<VehicleItem>>) {
                        binding.btnVehicle.isClickable = true
                        binding.btnFilterApply.isClickable = true
                        binding.filterPanel.visibility = View.VISIBLE
                        binding.ivOverlay.visibility = View.VISIBLE
                        // Both lists are cleared and refilled in the same loop so their indexes
                        // stay paired.
                        alVehicleNames.clear()
                        alVehicleIds.clear()
                        for (item in response?.data!!) {
                            alVehicleNames.add(item.vehicleName)
                            alVehicleIds.add(item.vehicelId.toString())
                        }
                        binding.lvVehicle.visibility = View.VISIBLE
                        binding.btnVehicle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            com.taltator.avtrackpro.vts.R.drawable.rotatedrawable,
                            0
                        )
                        // A new adapter is built on each load, so the list's checks are rebuilt
                        // from checkedVehicleNames just below.
                        vehicleAdapter = ArrayAdapter(
                            requireContext(),
                            R.layout.lay_live_track_filter, android.R.id.text1, alVehicleNames
                        )
                        binding.lvVehicle.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                        binding.lvVehicle.adapter = vehicleAdapter
                        if (checkedVehicleNames!= null) {
                            restoreVehicleSelection(checkedVehicleNames, binding.lvVehicle)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the default range from today 00:00 to the current time and shows it on both date
     * buttons.
     */
    private fun initDatePickers() {
        calFrom = MapScreenHelper.getUserCalendar(requireContext())
        calTo = MapScreenHelper.getUserCalendar(requireContext())
        sdfDisplay = MapScreenHelper.getDateFormat(requireContext(), helper.dateFormat + "\n" + helper.timeFormat)
        calFrom.set(Calendar.SECOND, 0)
        calFrom.set(Calendar.MINUTE, 0)
        calFrom.set(Calendar.HOUR_OF_DAY, 0)
        binding.layDate.fromDateButton.text = sdfDisplay.format(calFrom.time)
        binding.layDate.toDateButton.text = sdfDisplay.format(calTo.time)

        toDateListener = object : DateSelectListener {
            override fun onDateSelected(date: Date) {
                calTo.time = date
                binding.layDate.toDateButton.text = sdfDisplay.format(date)
            }
        }

        fromDateListener = object : DateSelectListener {
            override fun onDateSelected(date: Date) {
                calFrom.time = date
                binding.layDate.fromDateButton.text = sdfDisplay.format(date)
            }
        }
        binding.layDate.fromDateButton.setOnClickListener(this)
        binding.layDate.toDateButton.setOnClickListener(this)
        binding.layDate.applyButton.setOnClickListener(this)
    }

    /**
     * Moves the main content sideways; toggleFilterPanel passes the negative panel width to open
     * it and 0 to close it.
     */
    private fun setPanelTranslation(x: Float) {
        binding.travelReportMain.translationX = x
    }

    /**
     * Opening shows the panel and overlay and loads vehicles only while none are held. Closing
     * restores the committed ticks, so ticks not yet applied are shown as undone.
     */
    private fun toggleFilterPanel() {
        MapScreenHelper.hideKeyboard(requireContext(), binding.btnVehicle)
        if (binding.filterPanel.visibility != View.VISIBLE) {
            binding.filterPanel.visibility = View.VISIBLE
            binding.ivOverlay.visibility = View.VISIBLE
            setPanelTranslation(-binding.filterPanel.width.toFloat())
            if (alVehicleIds.size==0) {
                binding.btnFilterApply.isClickable = false
                binding.btnVehicle.isClickable = false
                loadVehicles()
            }
        } else {
            if (checkedVehicleNames!= null) {
                restoreVehicleSelection(checkedVehicleNames, binding.lvVehicle)
            }
            binding.filterPanel.visibility = View.INVISIBLE
            binding.ivOverlay.visibility = View.GONE
            setPanelTranslation(0f)
        }
    }

    /**
     * Reuses the live tracking menu with its settings item hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_livetracking, menu)
        menu.findItem(R.id.menu_setting).isVisible = false
    }

    /**
     * The filter item toggles the panel, and the base class result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            toggleFilterPanel()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The latest date that can be picked is the current time, read when the picker opens.
            R.id.btnFromDate -> {
                DateTimePicker.Builder(requireActivity().supportFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(calFrom.time)
                    .setTheme(1)
                    .setTimeFormat(MapScreenHelper.is12HourFormat(context))
                    .setMaxDate(MapScreenHelper.getUserCalendar(requireContext()).time)
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build().show()
            }
            R.id.btnToDate -> {
                DateTimePicker.Builder(requireActivity().supportFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(calTo.time)
                    .setTheme(1)
                    .setTimeFormat(MapScreenHelper.is12HourFormat(context))
                    .setMaxDate(MapScreenHelper.getUserCalendar(requireActivity()).time)
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build().show()
            }
            // Date apply needs ids committed from the panel; without them it shows a toast and
            // toggles the panel, which opens it if closed.
            R.id.btnApply -> {
                if (checkedVehicleIds == null || checkedVehicleIds!!.isEmpty()) {
                    showToast(getString(R.string.please_select_vehicle))
                    toggleFilterPanel()
                    return
                }
                // Clearing the field fires onTextChanged, which sets filterText to empty, so the
                // next load is not filtered.
                binding.laySearch.edSearch.setText("")
                if (MapScreenHelper.isDateRangeValid(calFrom, calTo, requireContext())) {
                    MapScreenHelper.hideKeyboard(requireContext(), binding.laySearch.edSearch)
                    loadGeofenceTripReport()
                }
            }
            // Shows or hides the vehicle list and swaps the arrow; showing it restores the
            // committed ticks.
            R.id.btnVehicle -> {
                if (binding.lvVehicle.visibility == View.VISIBLE) {
                    binding.lvVehicle.visibility = View.GONE
                    binding.btnVehicle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        com.taltator.avtrackpro.vts.R.drawable.down_arrow,
                        0
                    )
                } else {
                    binding.lvVehicle.visibility = View.VISIBLE
                    binding.btnVehicle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        com.taltator.avtrackpro.vts.R.drawable.rotatedrawable,
                        0
                    )
                    restoreVehicleSelection(checkedVehicleNames, binding.lvVehicle)
                }
            }
            // Checks the pending ids first, so nothing is committed if the list is empty or too
            // long.
            R.id.btnFilterApply -> {
                if (pendingVehicleIds == null || pendingVehicleIds!!.isEmpty()) {
                    showToast(getString(R.string.please_select_vehicle))
                    return
                }
                // Counts ids by commas: "12,15,18" gives 3, and 11 or more are refused with a
                // toast.
                val vehicleCount: Int = pendingVehicleIds?.split(",")?.size ?: 0
                if (vehicleCount > 10) {
                    showToast(getString(R.string.maximum_vehicle))
                    return
                }
                // Commits the rows checked now as names and ids; restoreVehicleSelection later
                // matches rows against these names.
                if (binding.lvVehicle.checkedItemPositions != null) {
                    checkedVehicleNames =
                        MapScreenHelper.getCheckedItemsString(binding.lvVehicle)
                    checkedVehicleIds = MapScreenHelper.getCheckedItems(
                        binding.lvVehicle,
                        alVehicleIds
                    )
                }
                loadGeofenceTripReport()
                hideFilterPanel()
            }
            // Tapping the overlay closes the panel without committing ticks.
            R.id.ivOverlay -> hideFilterPanel()
        }
    }

    /**
     * Restores the committed ticks so changes not applied are shown as undone, then closes the
     * panel and returns the content to its place.
     */
    private fun hideFilterPanel() {
        if (checkedVehicleNames != null) {
            restoreVehicleSelection(checkedVehicleNames, binding.lvVehicle)
        }
        adapter.notifyDataSetChanged()
        binding.filterPanel.visibility = View.INVISIBLE
        binding.ivOverlay.visibility = View.GONE
        setPanelTranslation(0f)
    }

    /**
     * Each tap rebuilds pendingVehicleIds from every checked row, not just the tapped one; if no
     * checked positions are available it stays null and the panel's apply button shows a toast.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.lvVehicle -> {
                pendingVehicleIds = null
                if (binding.lvVehicle.checkedItemPositions != null) {
                    pendingVehicleIds = MapScreenHelper.getCheckedItems(binding.lvVehicle, alVehicleIds)
                }
            }
        }
    }

}
