/*
 * Shows a line chart of one vehicle's fuel readings over a date range, with a vehicle picker
 * dialog, a date range picker and a tooltip panel. onViewCreated calls setupViews, which builds
 * the range calendars, formatters, picker dialog, chart listener and marker, and loads the vehicle
 * list when online. Once the list arrives, the picker dialog opens. Choosing a vehicle loads the
 * chart with "Open", and choosing a new range reloads it with "Filter". Each response feeds
 * drawChart and then setChartData, and tapping a point fills the tooltip views from the
 * FuelGraphData attached to that Entry.
 */
package app.gartedor

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.BaseFragment
import app.ui.DateRangePicker
import app.ui.binding.FuelGraphBinding
import app.ui.binding.LiveTrackingDialogBinding
import app.map.MapScreenHelper
import adapters.VehicleFilterAdapter
import api.ApiResponse
import api.DashboardResponse
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import app.map.Utils
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.FuelGraphData
import com.taltator.flitrack.vts.models.VehicleItem
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class FuelGraphFragment : BaseFragment<FuelGraphBinding>(FuelGraphBinding::inflate), DateRangePicker.DateRangeListener {

    /**
     * End of the query range, set in setupViews to 23:59:00 of the current day.
     * onDateRangeSelected overwrites it in place, so the picker and toolbar keep using the same
     * instance.
     */
    private lateinit var calTo: Calendar

    /**
     * Start of the query range, set to 00:00:00 of the current day and also updated in place by
     * onDateRangeSelected.
     */
    private lateinit var calFrom: Calendar
    /**
     * Formats both range ends for the request with the "dd-MM-yyyy" pattern, so the time of day
     * set on the calendars is not sent.
     */
    private lateinit var sdf: SimpleDateFormat
    /**
     * Labels the first x point and any point whose day differs from the previous point's.
     */
    private lateinit var sdfXDate: SimpleDateFormat
    /**
     * Labels points that fall on the same day as the previous point, using the user's time
     * pattern.
     */
    private lateinit var sdfXTime: SimpleDateFormat

    private lateinit var mDateTimePickerDialog: DateRangePicker
    private lateinit var objectAdapter: VehicleFilterAdapter
    /**
     * Stays 0 until a vehicle is picked. onOptionsItemSelected checks for a value above 0 before
     * it opens the date picker.
     */
    private var vehicleId = 0
    /**
     * Overwritten by each vehicle's SPEED_UNIT while the list is parsed, so it ends up holding the
     * last vehicle's unit. The text before "/" serves as the distance unit, so "km/h" gives "km".
     */
    private var speedUnit = "km/h"
    /**
     * The full, unfiltered vehicle list. It is put back into the adapter whenever the search text
     * becomes empty.
     */
    private val vehicleItems = ArrayList<VehicleItem>()
    private lateinit var filterDialog: AlertDialog
    private lateinit var dialogBinding: LiveTrackingDialogBinding

    /**
     * Fetches chart points for the current vehicleId and range, passing reportType through
     * unchanged. When offline it only hides the keyboard and leaves the chart as it was. The
     * tooltips are reset before each request.
     */
    private fun loadChartData(reportType: String) {
        if (isConnected()) {
            setProgressVisible(true)
            val sFrom = sdf.format(calFrom.time)
            val sTo = sdf.format(calTo.time)
            resetTooltips()
            vtsService.getFuelGraph(
                "getChartData",
                vehicleId.toString(),
                helper.getUserId(),
                sFrom,
                sTo,
                reportType,
                "0",
                "Overview",
                0,
                helper.getToken()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<FuelGraphData>>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: ApiResponse<ArrayList<FuelGraphData>>) {
                        setProgressVisible(false)
                        // The chart is made visible up front, and the empty and failure branches
                        // hide it again.
                        binding.chart.visibility = View.VISIBLE
                        binding.tvChartNoData.visibility = View.GONE
                        if (response.isSuccess) {
                            // A success with null data returns here, leaving the previous chart
                            // content showing with the progress indicator already hidden.
                            val fuelData = response.data ?: return

                            if (fuelData.size > 0) {
                                drawChart(fuelData)
                            } else {
                                // An empty list wipes the chart's data, views and values before
                                // swapping it for the no-data text.
                                binding.chart.clear()
                                binding.chart.removeAllViews()
                                binding.chart.invalidate()
                                binding.chart.clearValues()
                                binding.chart.visibility = View.GONE
                                binding.tvChartNoData.visibility = View.VISIBLE
                            }
                        } else {
                            // A response that is not a success shows the no-data text plus the
                            // server error message.
                            binding.chart.visibility = View.GONE
                            binding.tvChartNoData.visibility = View.VISIBLE
                            showServerError()
                        }
                    }

                    // Network or parsing failures end up here. The progress indicator is hidden
                    // and the no-data text is shown.
                    override fun onError(e: Throwable) {
                        setProgressVisible(false)
                        showServerError()
                        binding.chart.visibility = View.GONE
                        binding.tvChartNoData.visibility = View.VISIBLE
                        Log.e("res", "" + e)
                    }

                    override fun onComplete() {
                    }
                })
        } else {
            hideKeyboard()
        }
    }

    /**
     * Scans every point, parsing its fuel string with toFloat, and returns the largest value; for
     * example, "12.5", "40" and "33.1" give 40.0. A non-numeric fuel value throws
     * NumberFormatException. drawChart uses the result as the left axis maximum, so the top of the
     * axis equals the highest reading.
     */
    private fun findMaxFuel(list: ArrayList<FuelGraphData>): Float {
        var max = Float.MIN_VALUE
        for (i in list.indices) {
            if (list[i].fuel.toFloat() > max) {
                max = list[i].fuel.toFloat()
            }
        }
        Log.e("MAX", "" + max)
        return max
    }

    /**
     * Resets the search field, the adapter and vehicleItems before requesting, so a reload never
     * shows stale rows. The Retrofit callback delivers results on the main thread, where the
     * dialog views are updated.
     */
    private fun loadVehicleList() {
        MapScreenHelper.hideKeyboard(requireContext(), dialogBinding.vehicleSelection.vehicleEditText)
        dialogBinding.vehicleSelection.vehicleEditText.setText("")
        dialogBinding.vehicleSelection.vehicleEditText.clearFocus()
        dialogBinding.vehicleSelection.noDataText.visibility = View.GONE
        objectAdapter.clear()
        vehicleItems.clear()
        dialogBinding.vehicleSelection.progressBar.visibility = View.VISIBLE
        try {
            vtsService.getVehicles(
                "getVehicleList",
                helper.getUserId(),
                "FuelCalibration",
                "Open",
                "1453",
                "Overview",
                0,
                helper.getToken()
            )
                .enqueue(object : Callback<DashboardResponse> {
                    override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                        dialogBinding.vehicleSelection.progressBar.visibility = View.GONE
                        showToast(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                        try {
                            // Cleared on every response before the body is parsed.
                            helper.setLastRequest("")
                            dialogBinding.vehicleSelection.progressBar.visibility = View.INVISIBLE
                            val baseResponse = response.body()
                            // Only a non-null body whose status equals "SUCCESS" exactly is
                            // parsed; anything else shows a toast.
                            if (baseResponse != null && baseResponse.status == "SUCCESS") {
                                if (baseResponse.data != null) {
                                    if (baseResponse.data!!.isNotEmpty()) {
                                        dialogBinding.vehicleSelection.noDataText.visibility = View.GONE
                                        for (i in 0 until baseResponse.data!!.size) {
                                            val vehiclesObject = baseResponse.data!![i]
                                            // This local vehicleId shadows the field, so parsing
                                            // the list never changes the selected vehicle.
                                            val vehicleId = vehiclesObject["VEHICLEID"].asInt
                                            val vehicleName = vehiclesObject["VEHICLENO"].asString
                                            val unit = vehiclesObject["SPEED_UNIT"].asString
                                            speedUnit = unit
                                            val vehicleItem = VehicleItem().apply {
                                                this.vehicelId = vehicleId
                                                this.vehicleName = vehicleName
                                            }
                                            vehicleItems.add(vehicleItem)
                                        }
                                    } else {
                                        dialogBinding.vehicleSelection.noDataText.visibility = View.VISIBLE
                                    }
                                }
                                // The dialog opens on any SUCCESS status, even when there are no
                                // vehicles and the no-data text is showing. An exception during
                                // parsing is caught and printed below, and then this line is never
                                // reached.
                                showFilterDialog()
                            } else {
                                showToast(getString(R.string.oops_something_wrong_server))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both arguments are epoch-millisecond strings, and their days are compared through
     * "dd-MM-yyyy" in the device's default time zone. For example, points at 10:00 and 10:05 of
     * the same day label the second one as 10:05 in the time pattern. A point just after midnight
     * that follows one just before midnight gets a dd-MM-yy date label instead.
     */
    private fun formatXLabel(prev: String, cur: String): String {
        val prevDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val prevCal = Calendar.getInstance().apply { timeInMillis = prev.toLong() }
        val currentCal = Calendar.getInstance().apply { timeInMillis = cur.toLong() }
        val prevDate = prevDateFormat.format(prevCal.time)
        val currentDate = prevDateFormat.format(currentCal.time)
        val label = if(prevDate == currentDate){
             sdfXTime.format(currentCal.time)
        }else{
            sdfXDate.format(currentCal.time)
        }

        return label
    }

    /**
     * Order matters here. The calendars must exist before the picker's setSelectedRange.
     * dialogBinding and objectAdapter must exist before loadVehicleList touches them.
     */
    private fun setupViews() {
        calTo = MapScreenHelper.getUserCalendar(requireContext())
        // The default range covers the whole current day, from 00:00:00 to 23:59:00; milliseconds
        // are left as they were.
        calTo.set(Calendar.HOUR_OF_DAY, 23)
        calTo.set(Calendar.MINUTE, 59)
        calTo.set(Calendar.SECOND, 0)
        calFrom = MapScreenHelper.getUserCalendar(requireContext())
        calFrom.set(Calendar.HOUR_OF_DAY, 0)
        calFrom.set(Calendar.MINUTE, 0)
        calFrom.set(Calendar.SECOND, 0)

        sdf = MapScreenHelper.getDateFormat(requireContext(), "dd-MM-yyyy")
        MapScreenHelper.getDateFormat(requireContext(), "${helper.getDatePattern()} ${helper.getTimePattern()}")
        filterDialog = AlertDialog.Builder(requireContext(), R.style.AlerDialogTheme).create()
        dialogBinding = LiveTrackingDialogBinding.inflate(layoutInflater)
        filterDialog.setView(dialogBinding.root)
        dialogBinding.liveTrackingFilter.root.visibility = View.GONE
        dialogBinding.vehicleSelection.root.visibility = View.VISIBLE
        objectAdapter = VehicleFilterAdapter(false)
        objectAdapter.addFilters(VehicleNameFilter())
        // Picking a vehicle sets the toolbar subtitle to its name and the title to the current
        // range. It then stores the vehicle's id, loads the chart with "Open" and closes the
        // dialog.
        objectAdapter.setOnItemClickListener {
            setToolbarSubtitle(it.vehicleName)
            setToolbarTitle(MapScreenHelper.getDateRangeText(requireContext(), calFrom, calTo))
            vehicleId = it.vehicelId

            loadChartData("Open")
            filterDialog.dismiss()
        }

        // When offline, no list is fetched and the dialog does not open by itself. The menu item
        // can still open it with an empty list.
        if (isConnected()) {
            loadVehicleList()
        } else {
            hideKeyboard()
        }
        sdfXDate = SimpleDateFormat("dd-MM-yy", Locale.ENGLISH)
        sdfXTime = SimpleDateFormat(helper.getTimePattern(), Locale.ENGLISH)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            // The cast relies on setChartData attaching a FuelGraphData to every Entry. The
            // ignition panel appears only when ignitionAttach is true, showing off for 0 and on
            // for any other value.
            override fun onValueSelected(e: Entry, h: Highlight) {
                val data = e.data as FuelGraphData
                binding.tvFuel.text = data.fuel
                binding.tvFuelPercentage.text = "( ${data.fuelPercentage} %)"
                binding.tvFuelUnit.text = data.time
                binding.panelLevel.tvFuelTooltipValue.text ="${data.voltage} V"
                binding.panelSpeed.tvFuelTooltipValue.text ="${data.speed} $speedUnit"
                binding.panelDistance.tvFuelTooltipValue.text ="${data.distance} ${speedUnit.split("/")[0]}"
                if(data.ignitionAttach){
                    binding.panelIgnition.visibility = View.VISIBLE
                    binding.panelIgnition.tvFuelTooltipValue.text =getString(if(data.ignition == 0) R.string.off else R.string.on)
                }else{
                    binding.panelIgnition.visibility = View.GONE
                }
            }
        })

        // Giving the marker the chart view lets it be kept inside the chart's bounds.
        val mv = FuelMarkerView(requireContext(), R.layout.custom_marker_view)
        mv.chartView = binding.chart // For bounds control

        binding.chart.marker = mv
        binding.chart.legend.isEnabled = false
        binding.chart.setNoDataText("")

        // The picker is created once and reused. The fragment registers itself, so
        // onDateRangeSelected and onCancelled receive the picker's results.
        mDateTimePickerDialog = DateRangePicker(requireContext(), false)
        mDateTimePickerDialog.setCancelable(false)
        mDateTimePickerDialog.showTime(false)
        mDateTimePickerDialog.showDate(false)
        mDateTimePickerDialog.showSeconds(false)
        mDateTimePickerDialog.setSelectedRange(calFrom, calTo)
        mDateTimePickerDialog.setRangeListener(this, 31)
    }

    /**
     * Reached from a successful vehicle load and from the vehicle menu item, and it shows whatever
     * vehicleItems holds at that moment.
     */
    private fun showFilterDialog() {
        val recyclerView = dialogBinding.vehicleSelection.vehicleList
        recyclerView.adapter = objectAdapter

        // Set Filter Text Change Listener
        dialogBinding.vehicleSelection.vehicleEditText.setText("")
        dialogBinding.vehicleSelection.vehicleEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A non-empty query is lowercased and run through the adapter's filter, whose callback
            // receives the match count; a count of 0 swaps the list for the no-data text. An empty
            // query puts the full list back. Nothing happens while vehicleItems is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = dialogBinding.vehicleSelection.vehicleEditText.text.toString()
                val filter = query.lowercase(Locale.ENGLISH)
                if (vehicleItems.size > 0) {
                    if (!filter.equals("", ignoreCase = true)) {
                        objectAdapter.getFilter().filter(filter) {
                            dialogBinding.vehicleSelection.vehicleList.visibility = View.VISIBLE
                            dialogBinding.vehicleSelection.noDataText.visibility = View.GONE
                            if (it == 0) {
                                dialogBinding.vehicleSelection.vehicleList.visibility = View.GONE
                                dialogBinding.vehicleSelection.noDataText.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        objectAdapter.setItems(vehicleItems)
                        dialogBinding.vehicleSelection.vehicleList.visibility = View.VISIBLE
                        dialogBinding.vehicleSelection.noDataText.visibility = View.GONE
                    }
                }
            }
        })

        // Restores the full list before showing, so a previous search does not stay applied.
        objectAdapter.setItems(vehicleItems)
        filterDialog.show()
    }

    /**
     * Puts placeholder values into every tooltip field, using the current speedUnit for the speed
     * and distance suffixes.
     */
    private fun resetTooltips(){
        binding.tvFuel.text = "0.0"
        binding.tvFuelPercentage.text = "( 0.0% )"
        binding.tvFuelUnit.text = "--"
        binding.panelLevel.tvFuelTooltipValue.text = "0.0 V"
        binding.panelSpeed.tvFuelTooltipValue.text ="0 $speedUnit"
        binding.panelDistance.tvFuelTooltipValue.text ="0.0 ${speedUnit.split("/")[0]}"
        binding.panelIgnition.tvFuelTooltipValue.text = getString(R.string.na)
    }
    /**
     * Clears the chart completely, builds one x label per point, configures both axes and then
     * hands the points to setChartData.
     */
    private fun drawChart(list: ArrayList<FuelGraphData>) {
        binding.chart.clear()
        binding.chart.removeAllViews()
        binding.chart.invalidate()
        binding.chart.clearValues()

        val xLabels = ArrayList<String>()

        // Build X axis labels
        for (i in list.indices) {
            // Index 0 always gets a date label. Every later point is labelled against the point
            // before it by formatXLabel.
            val label = when {
                i == 0 -> {
                    val cal = Calendar.getInstance().apply {
                        timeInMillis = list[i].timeMillis.toLong()
                    }
                    // SimpleDateFormat.format accepts a Number, so the Long millisecond value is
                    // formatted directly.
                    sdfXDate.format(cal.timeInMillis)
                }
                else -> {
                    formatXLabel(list[i - 1].timeMillis, list[i].timeMillis)

                }
            }
            xLabels.add(label)
        }

        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps the labels on whole indices, so IndexAxisValueFormatter maps
        // each x value to its entry in xLabels.
        xAxis.granularity = 1f
        xAxis.valueFormatter =  IndexAxisValueFormatter(xLabels)
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.colorEditText)
        xAxis.textSize = 10.5f
        // Set Y Axis
        val leftAxis = binding.chart.axisLeft
        leftAxis.resetAxisMinimum()
        leftAxis.valueFormatter = IAxisValueFormatter { value, axis -> formatLeftAxisLabel(value, axis) }
        leftAxis.setDrawZeroLine(true)
        // The minimum is left automatic while the maximum is pinned to the highest fuel reading.
        leftAxis.axisMaximum = findMaxFuel(list)
        leftAxis.granularity = 1f
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.colorEditText)
        leftAxis.textSize = 10.5f
        leftAxis.setDrawGridLines(true)

        val rightAxis = binding.chart.axisRight
        rightAxis.isEnabled = false

        setChartData(list)

        binding.chart.animateX(2500)
        binding.chart.animateY(2500)

        // Zooming in cannot show fewer than 3 x units at a time.
        binding.chart.setVisibleXRangeMinimum(3f)

        // Disable description text
        binding.chart.description = null
    }

    /**
     * Rounds to the nearest whole number and appends " L", so 12.6 becomes "13 L".
     */
    private fun formatLeftAxisLabel(value: Float, axis: AxisBase?): String {
        var out = "${value.roundToInt()} L"
        return  out
    }

    /**
     * Each point's x value is its index, matching the xLabels index, and its y value is its parsed
     * fuel. The FuelGraphData itself is attached as Entry data for onValueSelected.
     */
    private fun setChartData(list: ArrayList<FuelGraphData>) {
        val values = ArrayList<Entry>()
        for (i in 0 until list.size) {
            values.add(Entry(i.toFloat(), list[i].fuel.toFloat(), list[i]))
        }

        val data = binding.chart.data
        // If the chart already holds a dataset, its values are replaced and both the data and the
        // chart are notified. Otherwise a new styled dataset is built below.
        if (data != null && data.dataSetCount > 0) {
            val set1 = data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val set1 = LineDataSet(values, "")
            set1.setDrawCircles(false)
            set1.setDrawValues(false)
            set1.lineWidth = 1f
            set1.enableDashedLine(10f, 10f, 0f)
            set1.color = Color.parseColor("#E8AD0E")
            set1.setCircleColor(Color.parseColor("#4986F7"))
            set1.highLightColor = Color.parseColor("#994986F7")
            set1.circleRadius = 1f
            set1.circleHoleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.valueTextSize = 9f
            set1.setDrawFilled(true)
            // A gradient drawable fills the area under the line on API 18 and above; older
            // versions get a solid black fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_fuel_graph)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLACK
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            val lineData = LineData(dataSets)
            binding.chart.data = lineData
        }
    }

    /**
     * Copies the picked millisecond values into the existing calendars rather than replacing them.
     * It then updates the title and reloads the current vehicle with "Filter".
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        mDateTimePickerDialog.dismiss()
        this.calFrom.timeInMillis = calFrom.timeInMillis
        this.calTo.timeInMillis = calTo.timeInMillis
        setToolbarTitle(MapScreenHelper.getDateRangeText(requireContext(), this.calFrom, this.calTo))
        loadChartData("Filter")
    }

    /**
     * Cancelling only closes the picker, so the previous range stays in effect.
     */
    override fun onCancelled() {
        mDateTimePickerDialog.dismiss()
    }

    override fun onDismissed() {
    }

    /**
     * The vehicle selection item is forced visible after the menu is inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_vehicle_selection_and_calendar, menu)
        menu.findItem(R.id.menu_vehicle_selection).isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The date picker opens only once a vehicle has been chosen, preset to the current range.
     * Vehicle selection reopens the dialog with the list already loaded, without fetching it
     * again.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_calendar -> {
                if (vehicleId > 0) {
                    mDateTimePickerDialog.setSelectedRange(calFrom, calTo)
                    mDateTimePickerDialog.show()
                } else {
                    showToast(getString(R.string.please_select_vehicle_first))
                }
            }
            R.id.menu_vehicle_selection -> {
                showFilterDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setHasOptionsMenu must be called for the menu callbacks above to run. The fuel graph
     * subtitle stays until a vehicle name replaces it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.FUEL_GRAPH))
        setupViews()
    }

    /**
     * The offset moves the marker left by half its width and up by half its height, centring it on
     * the touched point; for example, a 200 by 80 marker gets an offset of (-100, -40).
     */
    private class FuelMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun getOffset(): MPPointF {
            return (MPPointF(-(width / 2).toFloat(), -height.toFloat() / 2))
        }
    }
}
