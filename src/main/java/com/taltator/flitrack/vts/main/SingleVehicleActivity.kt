/*
 * Shows one vehicle's live position. The vehicle comes from the intent, a view-model timer
 * triggers tooltip requests, and each reply fills a bottom-sheet panel and moves a rotated marker
 * on a Google or OpenStreetMap map. fetchTooltipData places the first marker and then queues newer
 * snapshots in alTooltipData; startTimer walks the marker through interpolated points between
 * queued snapshots, drawing route segments and advancing prevIndex and nextIndex. setupScreen must
 * run before observeTimer and setupMapContent, because it creates the lists, view model, adapters
 * and dialogs they use. Dialogs send tooltip and geofence settings to the server, add a trip and
 * pick the map type.
 */
package com.taltator.flitrack.vts.main

import adapters.MapTypeAdapter
import adapters.TemperatureAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResult
import app.config.AppConfig.GET_GOOGLE_ADDRESS
import app.map.AppPreferences
import app.map.MapScreenHelper
import app.map.MarkerIconFactory
import app.map.ReportConfig
import app.map2.BaseMapFragment2
import app.map2.FragmentUiUtils
import app.ui.PortStatusView
import app.ui.binding.LiveTrackingDialogBinding
import app.ui.binding.SingleVehicleBinding
import base.ScreenUtils
import com.google.maps.android.SphericalUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.osmdroid.views.overlay.Marker as OsmMarker
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.models.TemperatureItems
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.flitrack.vts.reports.AlertReport
import dialog.BaseDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.maps.android.SphericalUtil as LatLngMath
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.datepicker.DateSelectListener
import app.datepicker.DateTimePicker as DateTimeDialog
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import dialog.ConfirmDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ResponseObserver
import api.ApiResponse
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tbruyelle.rxpermissions2.Permission
import com.google.gson.Gson
import utils.AppUtils
import viewmodel.TimerViewModel
import api.DashboardResponse

/**
 * The screen builds on BaseMapFragment2 with SingleVehicleBinding and is its own click listener,
 * so every view registered with this is dispatched by id in onClick.
 */
class SingleVehicleActivity : BaseMapFragment2<SingleVehicleBinding>(SingleVehicleBinding::inflate),
    View.OnClickListener {
    companion object {
        /**
         * onCreate sets this to the screen so other code can reach it statically; because it is
         * lateinit, reading it before any onCreate throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    /**
     * Holds the vehicle passed in the intent under "openTooltipModel"; setupScreen casts the extra
     * to LiveTrackingItem and takes the id, number and type from it.
     */
    private var liveItem: LiveTrackingItem? = null
    /**
     * Holds the latest snapshot from the server. getPortValue and createMarker dereference it with
     * !!, so they may only run after the first tooltip reply.
     */
    private var tooltipItem: TooltipItem? = null
    /**
     * Queue of snapshots the marker animates through. setupScreen points it at the same list
     * object as tooltipDataList, so clearing either one empties both.
     */
    private lateinit var alTooltipData: ArrayList<TooltipItem>
    internal var autoZoom: Boolean = true
    private var addressLine: String? = null
    /**
     * When false, fetchTooltipData replaces the marker on every reply instead of animating it;
     * setupScreen copies this from the session's driver-info flag.
     */
    private var animateMarker: Boolean = true
    /**
     * Route segment polylines added one per animation tick; startTimer collapses them through
     * redrawRoute once there are more than 50, and resetState removes them.
     */
    private var markers = ArrayList<Any>()
    /**
     * Stays true until the first updateTooltip call, which expands the tooltip sheet once and then
     * clears it.
     */
    private var autoCenter: Boolean = true
    internal var imgHelper: MarkerIconFactory? = null
    internal var mapMarker: Any? = null
    internal var driverName2: String? = null
    private var vehicleId: String? = null
    var vehicleType: String? = ""
    private var fromDate: String? = null
    private var statusText: String? = null
    private var speedUnit: String = "Km/h"
    internal var distanceUnit: String = ""
    private var driverName: String? = null
    /**
     * The value "0" means no driver image, so setToolTip shows the bundled placeholder instead of
     * loading one from the server.
     */
    private var driverImage: String = "0"
    /**
     * NONUMBER marks a missing number; onClick and setToolTip compare against it, ignoring case,
     * before dialing or showing the number.
     */
    private var driverNo: String = "NONUMBER"
    private var driverNo2: String = "NONUMBER"
    internal var displayInfo: String = ""
    /**
     * When true, location updates move the marker and each animated leg turns the camera toward
     * the next snapshot; setFollowVehicle sets it.
     */
    private var followVehicle: Boolean = false
    private var previousLatLng: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var currentLatLng2: LatLng? = null
    /**
     * Holds the Google Maps location URL that updateTooltip builds from the latest coordinates;
     * the btn_google_map click opens it.
     */
    private var endTime: String = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var is12HourFormat = true
    /**
     * Receive time of the last queued snapshot; a reply with the same dataReceivedMillis is not
     * queued a second time.
     */
    private var lastDataReceivedMillis: Long = 0
    private var timerHelper: TimerViewModel? = null
    /**
     * Google Maps directions URL to the vehicle. updateTooltip rebuilds it for every snapshot and
     * the navigate buttons open it.
     */
    private var directionsUrl: String = ""
    private var vehicleName: String = ""
    private var vehicleNumber: String? = null
    private var bearing = 0.0
    private var pointIndex = 0
    private var totalPoints = 0
    private var mapType = 0
    private var selectedPosition: LatLng? = null
    private var isPaused = false
    private var isMapReady = false
    private var isRefreshing = false
    private var isDialogShown = false
    internal var isLiveToggle = false
    private var isFirstLoad = true
    private var startLatLng: LatLng? = null
    /**
     * Every point the marker has been animated through; startTimer drops entries from the front
     * once there are more than 3000.
     */
    private lateinit var routePoints: ArrayList<LatLng>
    private lateinit var alertDialog: AlertDialog
    private lateinit var filterDialog: AlertDialog
    private var liveTrackingDialogBinding: LiveTrackingDialogBinding? = null
    private var mapTypeAdapter: MapTypeAdapter? = null
    private lateinit var temperatureAdapter: TemperatureAdapter
    /**
     * Behavior of the tooltip panel's sheet, set in initTooltipBottomSheet. setToolTip,
     * toggleTooltipSheet and onClick read it, so they must not run before setupScreen.
     */
    internal lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    private lateinit var calendar: Calendar
    private var dateFormatter: SimpleDateFormat? = null
    private var datePattern: String = "dd-MM-yyyy"
    private var dateSelectListener: DateSelectListener? = null
    private var mapObject: Any? = null
    /**
     * Reads and writes go straight to mapMarker through property delegation, so vehicleMarker and
     * mapMarker are always the same object.
     */
    private var vehicleMarker: Any? by this::mapMarker
    internal var fromDateEdit: EditText? = null
    private var toDateEdit: EditText? = null
    private var baseDialog: BaseDialog? = null
    private var firstCheckBox: AppCompatCheckBox? = null
    private var secondCheckBox: AppCompatCheckBox? = null
    private var thirdCheckBox: AppCompatCheckBox? = null
    private var rotationMap: Hashtable<Int, Float>? = null
    private var positionMap: Hashtable<Int, LatLng>? = null

    /**
     * Points that redrawRoute draws as the single route polyline; getRoutePoints exposes the list
     * and resetState empties it.
     */
    private var latLngList = ArrayList<LatLng>()
    /**
     * Subscription of the running animation timer. startTimer's onSubscribe replaces it and
     * cancelRequests disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Starts true and only resetState clears it. While it is true, saveSettings checks the
     * over-speed field and setToolTip sets the sheet's peek height directly.
     */
    private var autoOpen: Boolean = true
    /**
     * Together with lastLatLng this forms a two-step history: recordTooltipPosition moves the
     * current value into lastLatLng before storing the newest position.
     */
    private var currentPosition: LatLng? = null
    private var lastPosition: LatLng? = null
    private var lastLatLng: LatLng? = null

    /**
     * Fills the tooltip panel from one snapshot: location and point of interest, parked label,
     * tracker-type fields, trip statistics, dates, license, stop time, driver details for one
     * package, and the telemetry port row. The panel and the port row have separate try blocks, so
     * an exception while filling the panel still lets the port row be rebuilt.
     */
    private fun setToolTip(tooltipItem: TooltipItem) {
        try {
            // With this flag, a location value is computed on Dispatchers.Default by
            // SingleVehicleLocationCoroutine and passed to SingleVehicleTooltipCoroutine on the
            // main thread; otherwise the server's location text is shown as it is.
            if (GET_GOOGLE_ADDRESS) {
                GlobalScope.launch {
                    val location = withContext(
                        Dispatchers.Default,
                        SingleVehicleLocationCoroutine(this@SingleVehicleActivity, tooltipItem)
                    )
                    withContext(Dispatchers.Main, SingleVehicleTooltipCoroutine(this@SingleVehicleActivity, location))
                }
            } else {
                binding.panelTooltip.tvLocation.text = tooltipItem.location
                // A location of "--", in any case, hides the whole location row.
                binding.panelTooltip.llLocation.visibility = if (tooltipItem.location.equals("--", true)) View.GONE else View.VISIBLE
            }

            // The POI line starts hidden and is shown only for a non-blank value that is neither
            // "na" (in any case) nor "--".
            binding.panelTooltip.tvPOI.visibility = View.GONE
            if (tooltipItem.nearestPOI != null && !tooltipItem.nearestPOI.isBlank() && !tooltipItem.nearestPOI.equals("na", true))
                if (tooltipItem.nearestPOI != "--") {
                    binding.panelTooltip.tvPOI.visibility = View.VISIBLE
                    binding.panelTooltip.tvPOI.text = getString(R.string.poi) + ": " + tooltipItem.nearestPOI
                }


            // The peek height depends on the laid-out heights of the location row and the header,
            // which are known only after layout. The listener removes itself after its first call,
            // so each setToolTip call adjusts the peek height once.
            binding.panelTooltip.llLocation.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val height = binding.panelTooltip.llLocation.height + binding.panelTooltip.cardHeader.height
                    val bottomSheetDialog = this@SingleVehicleActivity.bottomSheetTooltip
                    bottomSheetDialog.peekHeight = height
                    binding.panelTooltip.llLocation.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            // The parked label is shown when the vehicle id, turned into a string, is among the
            // session's parking object ids.
            binding.panelTooltip.tvParked.setVisibility(if (sessionStore.parkingObjectIds.contains(tooltipItem.vehiclE_ID.toString() + "")) View.VISIBLE else View.GONE)

            // The tracker types Personal Tracker, Male and Female get the battery row and device
            // model instead of the rating label and vehicle stats; a battery value of "NA" hides
            // the battery text.
            if (tooltipItem.vehicletype.equals("Personal Tracker", true) || tooltipItem.vehicletype.equals("Male", true) || tooltipItem.vehicletype.equals("Female", true)) {
                binding.panelTooltip.llbattery.visibility = View.VISIBLE
                binding.panelTooltip.rbLabel.visibility = View.GONE
                binding.panelTooltip.llVehicleStats.setVisibility(View.GONE)
                binding.panelTooltip.tvBattery.text = tooltipItem.batterypercent + "%"
                binding.panelTooltip.tvBattery.visibility = if (tooltipItem.batterypercent.equals("NA", true)) View.GONE else View.VISIBLE
                binding.panelTooltip.tvDeviceInfo.text = tooltipItem.devicemodel
            } else {
                binding.panelTooltip.llbattery.visibility = View.GONE
                binding.panelTooltip.rbLabel.visibility = View.VISIBLE
            }

            // The rychle build shows one more column in the info row
            if (binding.panelTooltip.tvEngine.isEnabled) {
                binding.panelTooltip.tvEngine.visibility = View.VISIBLE
                binding.panelTooltip.llFuel.visibility = View.VISIBLE
                binding.panelTooltip.llEngine.visibility = View.VISIBLE
                // Showing the engine and fuel columns raises the row's weightSum by one, for
                // example from 3 to 4, so the weights still match the visible columns.
                binding.panelTooltip.llInfoRow.weightSum = (if (packageName == "com.taltator.rychletracking.vts") 5 else 4).toFloat()
            } else {
                binding.panelTooltip.tvEngine.visibility = View.GONE
                binding.panelTooltip.llFuel.visibility = View.GONE
                binding.panelTooltip.llEngine.visibility = View.GONE
                binding.panelTooltip.llInfoRow.weightSum = (if (packageName == "com.taltator.rychletracking.vts") 4 else 3).toFloat()
            }
            binding.panelTooltip.tvOdometer.text = tooltipItem.odometer
            binding.panelTooltip.tvSpeed.text = tooltipItem.speed + " " + tooltipItem.speedunit
            binding.panelTooltip.tvD1.text = tooltipItem.lastrunningduration
            binding.panelTooltip.tvD2.text = tooltipItem.travelduration
            binding.panelTooltip.tvD3.text = tooltipItem.lastrunningdistance
            binding.panelTooltip.tvD4.text = tooltipItem.traveldistance
            binding.panelTooltip.tvS1.text = tooltipItem.lastparkduration
            binding.panelTooltip.tvS2.text = tooltipItem.stopduration
            binding.panelTooltip.tvFuel.text = tooltipItem.fuel
            binding.panelTooltip.tvVno.text = tooltipItem.vehiclE_NUMBER

            // A received time the helpers cannot parse leaves both date fields unchanged and shows
            // a short toast; the rest of the panel is still filled.
            try {
                binding.panelTooltip.tvSDT.text = MapScreenHelper.Companion.reformatDate(
                    sessionStore.dateFormat,
                    tooltipItem.datA_RECEIVED_TIME
                )
                // The time is parsed with the fixed pattern dd-MM-yyyy hh:mm:ss and output in the
                // session's time format, while the date above uses the session's date format.
                binding.panelTooltip.tvSTM.text = MapScreenHelper.Companion.convertDateFormat(
                    "dd-MM-yyyy hh:mm:ss",
                    tooltipItem.datA_RECEIVED_TIME, sessionStore.timeFormat
                )
            } catch (exception: Exception) {
                Toast.makeText(this@SingleVehicleActivity, "Improper date format", Toast.LENGTH_SHORT).show()
            }
            binding.panelTooltip.tvS7.text = tooltipItem.avG_SPEED + " " + tooltipItem.speedunit
            binding.panelTooltip.tvS8.text = tooltipItem.maX_SPEED + " " + tooltipItem.speedunit
            binding.panelTooltip.tvAlert.text = tooltipItem.alert
            // For packages whose name contains either of these words, the fuel text and its label
            // are hidden.
            if (packageName.contains("balin")) {
                binding.panelTooltip.tvFuel.setVisibility(View.GONE)
                binding.panelTooltip.tvE.setVisibility(View.GONE)
            } else if (packageName.contains("routeinfotechtrackingsolution")) {
                binding.panelTooltip.tvFuel.setVisibility(View.GONE)
                binding.panelTooltip.tvE.setVisibility(View.GONE)
            }
            // A license expiry of "--" hides the license row; any other value is shown after a
            // colon.
            if (tooltipItem.vehiclE_LICENCE_EXPIRE != "--") {
                binding.panelTooltip.llLicense.visibility = View.VISIBLE
                binding.panelTooltip.tvLicense.text = " : " + tooltipItem.vehiclE_LICENCE_EXPIRE
            } else {
                binding.panelTooltip.llLicense.visibility = View.GONE
            }
            binding.panelTooltip.tvDriver.setText(driverName)
            // The stop-since fields appear only for a "stop" status, in any case; a null StopSince
            // is shown as empty text.
            if (tooltipItem.vehiclestatus.equals("stop", true)) {
                binding.panelTooltip.tvStopSin.visibility = View.VISIBLE
                binding.panelTooltip.tvStopSinn.visibility = View.VISIBLE
                binding.panelTooltip.tvStopSinn.text = tooltipItem.StopSince ?: ""
            } else {
                binding.panelTooltip.tvStopSin.visibility = View.GONE
                binding.panelTooltip.tvStopSinn.visibility = View.GONE
            }
            // Driver phone numbers and the photo are filled only for one package and only while
            // the driver panel is visible; a number that is empty or NONUMBER is hidden.
            if (packageName.equals("com.taltator.rychletracking.vts", true)) {
                if (binding.panelTooltip.ftDriver.visibility == View.VISIBLE) {
                    try {
                        binding.panelTooltip.tvPhone.setVisibility(View.VISIBLE)
                        binding.panelTooltip.tvMobile.setVisibility(View.VISIBLE)
                        binding.panelTooltip.tvDriver.text = driverName
                        binding.panelTooltip.tvPhone.text = driverNo
                        binding.panelTooltip.tvMobile.text = driverNo2
                        if (driverNo.equals("", true) || driverNo.equals("NONUMBER", true)) {
                            binding.panelTooltip.tvPhone.visibility = View.GONE
                        }
                        if (driverNo2.equals("", true) || driverNo2.equals("NONUMBER", true)) {
                            binding.panelTooltip.tvMobile.visibility = View.GONE
                        }
                        if ("0" == driverImage) {
                            binding.panelTooltip.ivDriverImage.setImageResource(R.drawable.driver_image)
                        } else {
                            val address = AppPreferences.getApplicationPreference(this).getBaseUrl()
                            // The photo URL is the stored base URL, with a slash added if it lacks
                            // one, followed by the image path with driverImage as its id. Glide
                            // loads it at 200 by 200, circle-cropped and disk-cached.
                            Glide.with(this).load((if (address.last().toString() != "/") "$address/" else address) + "jsp/showimage.jsp?imageId=" + driverImage).override(200, 200).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.panelTooltip.ivDriverImage)
                        }
                        if (autoOpen) {
                            val height = binding.panelTooltip.llLocation.height + binding.panelTooltip.cardHeader.height
                            bottomSheetTooltip.peekHeight = height
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Telemetry ports come as a comma separated list
        try {
            val portInfo = AppPreferences.getApplicationPreference(this).getPortInfo()
            if (portInfo != "") {
                // Trailing empty pieces are dropped, so "IGNITION,AC," gives two ports. An empty
                // preference skips the whole block and leaves any earlier port views in place.
                val arr = portInfo.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Old port views are removed first, so repeated calls do not stack duplicate rows.
                binding.panelTooltip.llTelemetry.removeAllViews()
                for (portDataID in arr) {
                    // The FUEL port is added only when the report rights list holds "1449"; every
                    // other listed port is added.
                    if (!portDataID.equals("FUEL", true) || ReportConfig.instance.stringList.contains("1449")) {
                        val portStatusView = PortStatusView(this)
                        val value = getPortValue(portDataID)
                        portStatusView.setPortState(portDataID, value, dataSource.getPortStatus(portDataID, value))
                        binding.panelTooltip.llTelemetry.addView(portStatusView)
                    }
                }
            }
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Passing true hides the UI row and the dotted divider; passing false shows the UI row but
     * leaves the divider as it was. updateTooltip passes true when the battery and external power
     * texts are all gone.
     */
    internal fun setPanelVisibility(b: Boolean) {
        if (b) {
            binding.panelTooltip.llUI.visibility = View.GONE
            binding.panelTooltip.dottedDivider.visibility = View.GONE
        } else {
            binding.panelTooltip.llUI.visibility = View.VISIBLE
        }
    }
    /**
     * Keeps a two-point position history. For a running vehicle with an empty queue and a known
     * lastLocation, it instead queues a clone of the snapshot set to that last location and time,
     * and returns without shifting the history.
     */
    private fun recordTooltipPosition(tooltipItem2: TooltipItem) {
        if (tooltipItem2.vehiclestatus.equals("running", true)) {
            if (alTooltipData.size == 0) {
                val cloneItem = tooltipItem2.clone()
                val lastLocation = cloneItem.lastLocation
                if (lastLocation != null) {
                    lastLatLng = LatLng(lastLocation.lat.toDouble(), lastLocation.lon.toDouble())
                    currentPosition = cloneItem.position
                    lastDataReceivedMillis = lastLocation.timeMillis.toLong()
                    cloneItem.dataReceivedMillis = lastLocation.timeMillis
                    cloneItem.setLAT(lastLocation.lat.toDouble())
                    cloneItem.setLON(lastLocation.lon.toDouble())
                    alTooltipData.add(cloneItem)
                    return
                }
            }
        }
        lastLatLng = currentPosition
        currentPosition = tooltipItem2.position
    }

    private lateinit var etOverSpeed: android.widget.EditText
    private lateinit var chGeofence: androidx.appcompat.widget.AppCompatCheckBox
    private lateinit var chBatteryVoltage: androidx.appcompat.widget.AppCompatCheckBox
    private lateinit var chBatteryPercentage: androidx.appcompat.widget.AppCompatCheckBox
    /**
     * Settings dialog built once by setupSettingsDialog during setupScreen; saveSettings and
     * cancelSettings use it and the controls above, so they depend on that setup.
     */
    private lateinit var dSetting: BaseDialog
    
    private var currentLatLng3: LatLng? = null
    private var latLng: LatLng? = null



    /**
     * Builds the settings dialog: not cancelable, centered and full width, with its stoppage panel
     * hidden. The over-speed field and the geofence and battery checkboxes are kept in fields, and
     * save and cancel are wired up; the dialog is not shown here.
     */
    private fun setupSettingsDialog() {
        dSetting = BaseDialog(this)
        dSetting.setContentView(R.layout.dialog_live_tracking_playback_setting)
        val window = dSetting.window
        val param: android.view.WindowManager.LayoutParams = window!!.attributes
        param.gravity = Gravity.CENTER
        window.setAttributes(param)
        window.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dSetting.setCancelable(false)

        etOverSpeed = dSetting.findViewById<View>(R.id.et_over_speed) as android.widget.EditText
        val labelOverSpeed = dSetting.findViewById<View>(R.id.tv_over_speed_min) as android.widget.TextView
        chGeofence =
            dSetting.findViewById<View>(R.id.ch_geofence) as androidx.appcompat.widget.AppCompatCheckBox
        val panelStoppage =
            dSetting.findViewById<View>(R.id.panel_stoppage) as android.widget.RelativeLayout?
        panelStoppage!!.visibility = View.GONE
        val panelOverSpeed =
            dSetting.findViewById<View>(R.id.panel_over_speed) as android.view.ViewGroup
        val line3 = dSetting.findViewById<View>(R.id.line_geofence) as android.view.View
        chBatteryVoltage =
            dSetting.findViewById<View>(R.id.ch_battery_voltage) as androidx.appcompat.widget.AppCompatCheckBox
        chBatteryPercentage =
            dSetting.findViewById<View>(R.id.ch_battery_percentage) as androidx.appcompat.widget.AppCompatCheckBox
        val panelBatteryPercentage =
            dSetting.findViewById<View>(R.id.panel_battery_percentage) as android.view.ViewGroup
        val panelBatteryVoltage =
            dSetting.findViewById<View>(R.id.panel_battery_voltage) as android.view.ViewGroup

        val save = dSetting.findViewById<View>(R.id.btn_positive) as android.widget.Button?
        save?.setOnClickListener { v: android.view.View? ->
            saveSettings(v)
        }

        val cancel = dSetting.findViewById<View>(R.id.btn_negative) as android.widget.Button?
        cancel?.setOnClickListener { v: android.view.View? ->
            cancelSettings(v)
        }
    }

    /**
     * While autoOpen is true, checks and stores the over-speed limit first. Then it sends the
     * geofence and battery display choices to the server, or registers a network callback when
     * offline, hides the keyboard and dismisses the dialog; a failed check returns before any of
     * that.
     */
    private fun saveSettings(v: android.view.View?) {
        if (autoOpen) {
            val defaultOverSpeed =
                etOverSpeed.text.toString().trim { it <= ' ' }
            if (defaultOverSpeed == "") {
                showMessage(getString(R.string.please_enter_valid_speed))
                return
            }
            val maxOverSpeed = defaultOverSpeed.toInt()
            // Limits above 200 are rejected: for example 150 is stored, while 250 shows the
            // message and keeps the dialog open.
            if (maxOverSpeed > 200) {
                showMessage(getString(R.string.overspeed_must_be_smaller_than_200))
                return
            } else {
                getSessionStore().setOverSpeed(maxOverSpeed)
            }
        }
        if (isNetworkAvailable()) {
            updateGeofenceTooltip(chGeofence.isChecked)
            // The battery percentage checkbox becomes the primary info flag and the voltage
            // checkbox the secondary one.
            val batteryChecked: Boolean = chBatteryPercentage.isChecked
            val voltageChecked: Boolean = chBatteryVoltage.isChecked
            updateTooltipSettings(batteryChecked, voltageChecked)
        } else {
            registerNetworkCallback()
        }
        try {
            AppUtils.hideKeyboard(this@SingleVehicleActivity, etOverSpeed)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (dSetting.isShowing) {
            dSetting.dismiss()
        }
    }

    /**
     * With show true, expands the sheet; otherwise collapses it if it is expanded. The peek height
     * is set to the header plus summary height, so a collapsed sheet still shows both.
     */
    private fun toggleTooltipSheet(show: Boolean) {
        try {
            val behavior = this.bottomSheetTooltip
            if (show) {
                // Expand
                if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                behavior.peekHeight =
                    binding.panelTooltip.headerView.height + binding.panelTooltip.summaryView.height
            } else {
                // Collapse
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.peekHeight = binding.panelTooltip.headerView.height + binding.panelTooltip.summaryView.height
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED

                    // For "sigvts" builds, hide the sheet entirely while the content view is shown
                    if ("com.taltator.avtrackpro.vts".contains("sigvts")) {
                        if (binding.panelTooltip.contentView.visibility == View.VISIBLE) {
                            behavior.peekHeight = 0
                            behavior.isHideable = true
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }

                } else {
                    behavior.peekHeight = binding.panelTooltip.headerView.height + binding.panelTooltip.summaryView.height

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Per-tick delay of legs started from inside the timer, equal to 10000 divided by the leg's
     * point count.
     */
    private var animationInterval = 0

    private var vehicleModal: String? = null

    private var selectedTooltipItem: TooltipItem? = null

    /**
     * Closes the settings dialog without saving; a failure to hide the keyboard is only logged.
     */
    private fun cancelSettings(v: android.view.View?) {
        try {
            AppUtils.hideKeyboard(this@SingleVehicleActivity, etOverSpeed)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (dSetting.isShowing) {
            dSetting.dismiss()
        }
    }

    /**
     * Created in setupScreen; observeTimer uses it, so observeTimer must run after setupScreen.
     */
    private lateinit var mTimerViewModel: TimerViewModel

    private var isActive = false


    private lateinit var imageHelper: MarkerIconFactory
    /**
     * Interpolated points of the leg being animated. countSmooth indexes into it, and it is
     * cleared when the leg ends.
     */
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var dialog: BaseDialog? = null

    /**
     * Index in alTooltipData of the snapshot the current leg runs toward; prevIndex is the index
     * the leg starts from.
     */
    private var nextIndex = 0


    // Moves the marker one interpolated point per tick; when the current segment is used up,
    // switches to the next tooltip item or stops at the last one.
    private fun startTimer(timeOut: Int) {
        // Emits at once and then every timeOut milliseconds, delivered on the main thread because
        // each tick touches views and the map. Each call creates a new subscription, so callers
        // dispose the old one through cancelRequests first.
        Observable.interval(0, timeOut.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that cancelRequests can stop this subscription.
                    disposable = d
                }

                override fun onNext(tick: Long) {
                    Log.e("TIME", "Call : $tick")
                    try {
                        if (alDummyLatLng.size > 0) {
                            // A tick does nothing while no leg is loaded, while the leg is
                            // finished, or while no marker exists.
                            if (countSmooth < alDummyLatLng.size && mapMarker != null) {
                                binding.tvCollectData.visibility = View.GONE

                                Log.e("TIME", "Marker")


                                // The position fields shift by one: the old target becomes the
                                // previous point, and the next interpolated point becomes the new
                                // target.
                                vehiclePosition = targetPosition
                                previousLatLng = targetPosition
                                targetPosition = alDummyLatLng[countSmooth]
                                currentLatLng = alDummyLatLng[countSmooth]

                                if (targetPosition != null && previousLatLng != null) {
                                    if (selectedObject != null) {
                                        removePolyline(selectedObject!!)
                                        redrawRoute()
                                        pendingData = null

                                    }
                                    // More than 50 segments are merged by redrawRoute into the
                                    // single route polyline, which also empties markers, so the
                                    // number of map objects stays bounded.
                                    if (markers.size > 50) {
                                        redrawRoute()

                                    }
                                    // Each tick adds one short segment from the previous point to
                                    // the target.
                                    markers.add(
                                        FragmentUiUtils.createRouteLine(
                                            this@SingleVehicleActivity,
                                            previousLatLng!!,
                                            targetPosition!!
                                        )
                                    )
                                    routePoints.add(alDummyLatLng[countSmooth])
                                    selectedPosition = targetPosition!!
                                    vehicleLatLng = targetPosition

                                    // The heading is recomputed only when the point changed,
                                    // because two equal points give no direction; weapon types
                                    // keep heading 0.
                                    if (previousLatLng != targetPosition) {
                                        heading = LatLngMath.computeHeading(
                                            previousLatLng!!,
                                            targetPosition!!
                                        )
                                        if (MapScreenHelper.Companion.isWeaponType(vehicleType!!)) {
                                            heading = 0.0
                                        }
                                    }
                                }

                                // The camera follows with the heading as bearing only while it is
                                // idle, keeping the current zoom, or 15.6 when there is no Google
                                // map.
                                if (isCameraIdle) {
                                    moveCameraWithBearing(
                                        alDummyLatLng[countSmooth],
                                        heading.toFloat(), getGoogleMap()?.cameraPosition?.zoom ?: 15.6f
                                    )
                                }

                                if (mapMarker != null) {
                                    // During a leg the marker always shows the running icon;
                                    // weapon types are not rotated.
                                    updateMarker(
                                        mapMarker!!,
                                        alDummyLatLng[countSmooth],
                                        imageHelper.getMapIconRes(
                                            tooltipItem?.getVEHICLETYPE(),
                                            "RUNNING"
                                        ),
                                        if (MapScreenHelper.Companion.isWeaponType(tooltipItem?.getVEHICLETYPE())) 0.0f else heading.toFloat()
                                    )
                                }


                                countSmooth = countSmooth + 1
                                // Once the list grows past 3000 points the oldest one is dropped,
                                // so it stays at 3000.
                                if(routePoints.size > 3000){
                                    routePoints.removeAt(0)
                                }

                                // After the leg's last point is shown, the marker and panel take
                                // the destination snapshot; then either the next leg starts or the
                                // animation stops.
                                if (countSmooth == alDummyLatLng.size) {
                                    if (alTooltipData[nextIndex] != null) {

                                        updateMarkerIcon(
                                            alTooltipData[nextIndex].getVEHICLESTATUS()!!,
                                            alTooltipData[nextIndex].getVEHICLETYPE()!!
                                        )
                                        updateTooltip(alTooltipData[nextIndex])
                                    }

                                    alDummyLatLng.clear()
                                    // Another snapshot is queued, so the leg moves one step:
                                    // prevIndex takes nextIndex, new points are interpolated, and
                                    // the timer restarts at 10000 divided by the point count, so
                                    // each leg lasts about ten seconds. For example, 40 points
                                    // give 250 ms ticks. cancelRequests disposes the current
                                    // subscription before the new one starts.
                                    if (alTooltipData.size > nextIndex + 1) {
                                        Log.d("start", "ListSize Timer" + alTooltipData.size)
                                        prevIndex = nextIndex
                                        nextIndex += 1
                                        var status = "RUNNING"
                                        // status stays RUNNING whatever the snapshot says; the
                                        // check only copies the snapshot's own spelling when it
                                        // equals RUNNING ignoring case.
                                        if (alTooltipData[nextIndex].getVEHICLESTATUS()
                                                .equals("RUNNING", true)
                                        ) {
                                            status = alTooltipData[nextIndex].getVEHICLESTATUS()
                                        }
                                        updateMarkerIcon(
                                            status!!,
                                            alTooltipData[nextIndex].getVEHICLETYPE()
                                        )
                                        updateTooltip(alTooltipData[nextIndex])
                                        alDummyLatLng = MapScreenHelper.Companion.interpolatePoints(
                                            alTooltipData[prevIndex].getPosition(),
                                            alTooltipData[nextIndex].getPosition()
                                        )
                                        cancelRequests()
                                        countSmooth = 0
                                        animationInterval = 10000 / alDummyLatLng.size
                                        startTimer(animationInterval)
                                    } else {
                                        Log.d("start", "isStop" + isEnabled)
                                        autoZoom = true
                                        prevIndex = nextIndex
                                        nextIndex += 1
                                        updateMarkerIcon(
                                            alTooltipData[alTooltipData.size - 1].getVEHICLESTATUS(),
                                            alTooltipData[alTooltipData.size - 1].getVEHICLETYPE()
                                        )
                                        updateTooltip(alTooltipData[alTooltipData.size - 1])
                                        cancelRequests()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                // Errors are only logged; the interval ends and the marker stays where it is until
                // fetchTooltipData starts a new leg.
                override fun onError(e: Throwable) {
                    Log.d("start", "ListSize " + e.message)
                }


                override fun onComplete() {
                    Log.e("TIME", "Call : onComplete")
                }
            })
    }

    /**
     * Each non-null value from the view model's timer triggers one tooltip request for vehicleId
     * while the network is up, and the value is then set back to null to mark that tick as
     * handled. A tick that arrives while offline keeps its value.
     */
    private fun observeTimer() {
        mTimerViewModel.timerLiveData.observe(this) {
            it?.let {
                if (isNetworkAvailable()) {
                    val stateVehicleId = vehicleId
                    fetchTooltipData(stateVehicleId)
                    mTimerViewModel.timerLiveData.value = null
                }
            }
        }
        // The view model's timer is started only after the observer above is attached.
        mTimerViewModel.startTimer(0, 10_000)
    }
    /**
     * Adds the vehicle marker from tooltipItem, centered on its position and rotated by the
     * snapshot angle except for weapon types. It then moves the camera there and records the
     * position as markerPosition and lastPosition. It does nothing while a marker exists and
     * requires tooltipItem to be set.
     */
    private fun createMarker() {
        if (mapMarker == null) {
            removeMarker(mapMarker)
            mapMarker = addMarker(
                tooltipItem?.getPosition()!!,
                imageHelper.getMapIconRes(
                    tooltipItem?.getVEHICLETYPE(),
                    tooltipItem?.getVEHICLESTATUS()
                ),
                0.5f,
                0.5f,
                if (MapScreenHelper.Companion.isWeaponType(tooltipItem!!.getVEHICLETYPE())) {
                    0f
                } else {
                    tooltipItem?.getANGLE()!!.toFloat()
                }
            )
            moveCameraToLocation(tooltipItem!!.getPosition())
            currentLatLng3 = tooltipItem?.getPosition()!!
            lastPosition = tooltipItem?.getPosition()!!
        }
    }

    private var isDriverVisible: Boolean = false
    private var isAutoZoom: Boolean = true
    private var currentUnixTimestamp: String = ""

    private var isLoading: Boolean = false
    private var previousIndex: Int = 0
    private var selectedLocation: Int = 0

    /**
     * The same list object as alTooltipData, assigned in setupScreen.
     */
    private lateinit var tooltipDataList: ArrayList<TooltipItem>

    private var mapTypeId: Int = 0
    /**
     * The single route polyline that redrawRoute creates or updates; resetState removes it.
     */
    private var pendingData: Any? = null
    private var pendingData2: Any? = null

    // ── Trip-add dialog ────────────────────────────────────────────────────────
    private lateinit var descriptionField: EditText
    private var dateFormat = "dd-MM-yyyy"
    private lateinit var dateListener: DateSelectListener
    private var selectedTab: Int = 0

    /**
     * Sends the trip with the vehicle id, the picked calendar time in milliseconds and the
     * description. Progress is hidden in every outcome; on SUCCESS the form resets to empty text
     * and the current time before the dialog closes. A reply without a body only hides the
     * progress.
     */
    private fun submitTrip() {
        toggleProgress(true)
        val description = edDes.text.toString()
        val call = getVtsService()
            .addTrip(
                "addTrip",
                sessionStore.accessToken,
                vehicleId!!.toInt(),
                calendar.timeInMillis,
                description,
            )
        call.enqueue(object : Callback<DashboardResponse> {
            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                toggleProgress(false)
                showMessage(getString(R.string.oops_something_wrong_server_internet))
            }

            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                try {
                    toggleProgress(false)
                    val body = response.body() ?: return
                    val status = body.status
                    if (status == "SUCCESS") {
                        edDes.setText("")
                        calendar.time = Date(System.currentTimeMillis())
                        showMessage(getString(R.string.success))
                        MapScreenHelper.hideKeyboard(this@SingleVehicleActivity, edDes)
                        dialogAddTrip.dismiss()
                    } else {
                        showMessage(getString(R.string.try_again))
                    }
                } catch (e: Exception) {
                    toggleProgress(false)
                    showMessage("error")
                }
            }
        })
    }

    /**
     * When offline, the dialog stays open and a network callback is registered instead of sending.
     */
    private fun onAddTripConfirm(v: View) {
        if (isNetworkAvailable) submitTrip() else registerNetworkCallback()
    }

    /**
     * Closes the add-trip dialog without sending; the picked time stays in calendar for the next
     * time the dialog opens.
     */
    private fun onAddTripCancel(v: View) {
        MapScreenHelper.hideKeyboard(this, edDes)
        dialogAddTrip.dismiss()
    }

    /**
     * Opens the date-time picker at calendar's time, using is12HourFormat, with the earliest date
     * taken from MapScreenHelper.getUserCalendar. The picked date goes to dateSelectListener,
     * which showAddTripDialog sets before the time row can be tapped, as the !! requires.
     */
    private fun showDateTimePicker(view: View?) {
        DateTimeDialog
            .Builder(this)
            .setListener(dateSelectListener!!)
            .setDate(calendar.time)
            .setMode(2)
            .setIs12HourFormat(is12HourFormat)
            .setMinDate(MapScreenHelper.getUserCalendar(this).time)
            .setColor(Color.parseColor("#1B9FCF"))
            .build()
            .show()
    }

    /**
     * Runs from the dialog's show listener, when its buttons exist. Replacing their click
     * listeners keeps the dialog open after a failed save, because the builder's own handling
     * would dismiss it on any click.
     */
    private fun setupDialogButtons(dialog: DialogInterface) {
        val positive: Button = dialogAddTrip.getButton(AlertDialog.BUTTON_POSITIVE)
        val negative: Button = dialogAddTrip.getButton(AlertDialog.BUTTON_NEGATIVE)
        positive.setOnClickListener(::onAddTripConfirm)
        negative.setOnClickListener(::onAddTripCancel)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     */
    private fun dialNumber(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phoneNumber)
        val context = this
        context?.startActivity(intent)
    }

    /**
     * Loads trip data before the add-trip dialog opens. The first record sets the information
     * text, date pattern and time format, and sets calendar to its DATETIME in milliseconds, or to
     * now when DATETIME is empty or "--". The dialog opens on any SUCCESS reply; when data is
     * null, calendar keeps its previous value.
     */
    private fun fetchTracknovateTrip() {
        vehicleName = " "
        currentUnixTimestamp = " "
        toggleProgress(true)
        val call = getVtsService()
            .getTracknovateTrip("getTracknovateTrip", sessionStore.accessToken, vehicleId!!.toInt())
        call.enqueue(object : Callback<DashboardResponse> {
            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                toggleProgress(false)
                showMessage(getString(R.string.oops_something_wrong_server_internet))
            }

            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                try {
                    toggleProgress(false)
                    val body = response.body() ?: return
                    val status = body.status
                    if (status == "SUCCESS") {
                        val data = body.data
                        if (data != null) {
                            calendar.time = if (data.size > 0) {
                                val record = data[0]
                                currentUnixTimestamp = record["DATETIME"].asString
                                vehicleName = record["INFORMATION"].asString
                                datePattern = record["DATEFORMAT"].asString
                                timeFormat = record["TIMEFORMAT"].asString
                                if (!currentUnixTimestamp.equals("", ignoreCase = true) &&
                                    !currentUnixTimestamp.equals("--", ignoreCase = true)
                                ) {
                                    // DATETIME must be epoch milliseconds as text; any other text
                                    // makes toLong throw, and the catch shows "error" without
                                    // opening the dialog.
                                    Date(currentUnixTimestamp.toLong())
                                } else {
                                    Date(System.currentTimeMillis())
                                }
                            } else {
                                Date(System.currentTimeMillis())
                            }
                        }
                        showAddTripDialog()
                    } else {
                        showMessage(getString(R.string.try_again))
                    }
                } catch (e: Exception) {
                    toggleProgress(false)
                    showMessage("error")
                }
            }
        })
    }

    // ── Map / location helpers ─────────────────────────────────────────────────

    private fun requestLocationPermission() {
        // Requests fine location. On a grant it turns on the my-location layer with
        // followMyLocation; on a denial marked as not to ask again it offers the settings screen;
        // a plain denial does nothing.
        RxPermissions(this)
            .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onNext(permission: Permission) {
                    if (permission.granted) {
                        enableMyLocation(followMyLocation)
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        ConfirmDialogHelper.showSettingsDialog(
                            activity = this@SingleVehicleActivity,
                            title = getString(R.string.gps_location_permission),
                            message = getString(R.string.you_must_enable_current_location_permission),
                            settingsButtonTitle = getString(R.string.go_to_settings),
                            cancelButtonTitle = getString(R.string.cancel),
                            finishOnCancel = false,
                            listener = SingleVehicleDialogListener(this@SingleVehicleActivity),
                        )
                    }
                }
            })
    }

    /**
     * Without fine location permission, a dialog explains the need first and the request runs only
     * on confirm; with permission, my-location is enabled right away.
     */
    private fun enableLocationOnStart() {
        val granted = MapScreenHelper.hasPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        )
        if (!granted) {
            ConfirmDialogHelper.showEnableDialog(
                activity = this,
                title = getString(R.string.gps_location_permission),
                message = getString(R.string.you_must_enable_current_location_permission),
                confirmText = getString(R.string.enable),
                runtime = true,
                listener = object : ConfirmDialogHelper.Listener {
                    override fun onConfirm() {
                        requestLocationPermission()
                    }
                },
            )
        } else {
            enableMyLocation(followMyLocation)
        }
    }

    /**
     * Adds one map geofence for each bean from its points, region, type and name. A blank fill or
     * stroke color falls back to one pair for type 1 and another pair for every other type. A null
     * list throws at once and is only logged, so nothing is drawn.
     */
    private fun drawGeofences(geofenceList: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofence in geofenceList!!) {
                val type = geofence.geotype
                val coordinateType = geofence.region
                val name = geofence.geoname
                val pointsList = ArrayList<LatLng>()
                for (point in geofence.geopoint) {
                    pointsList.add(LatLng(point.lat, point.lon))
                }
                val fillColor = if (geofence.fillColor.equals("", ignoreCase = true)) {
                    if (type == 1) "#80f99e9e" else "#80a7aff7"
                } else {
                    geofence.fillColor
                }
                val strokeColor = if (geofence.strokeColor.equals("", ignoreCase = true)) {
                    if (type == 1) "#ff3434" else "#3336a1"
                } else {
                    geofence.strokeColor
                }
                addGeofence(pointsList, coordinateType, type, name, fillColor, strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the great-circle distance in meters to distanceUnit. For example, 5000 m gives 5.0
     * for km, about 3.107 for miles, and about 2.70 for any other unit. The km and miles results
     * pass through Float, so they keep only about seven significant digits.
     */
    internal fun calculateDistance(from: LatLng, to: LatLng): Double {
        val rawMeters = SphericalUtil.computeDistanceBetween(from, to)
        val scale = when {
            distanceUnit.equals("km", ignoreCase = true) -> 1000.0
            distanceUnit.equals("miles", ignoreCase = true) -> 1609.34
            // any other unit is reported in nautical miles
            else -> return rawMeters * 0.000539957
        }
        return (rawMeters / scale).toFloat().toDouble()
    }

    /**
     * Tears down animation and map state when the screen is destroyed: it stops the timer, removes
     * the route polylines and overlays, empties the lists and resets the stored positions.
     * Removing the marker, stopping the camera animation, clearing OSM geofences and calling
     * restoreTooltips happen only when a marker exists.
     */
    private fun resetState() {
        autoOpen = false
        isAutoZoom = true
        currentLatLng3 = null
        cancelRequests()
        pendingData?.let {
            removePolyline(it)
            pendingData = null
        }
        for (marker in markers) removePolyline(marker)
        pendingData2?.let {
            removePolyline(it)
            pendingData2 = null
        }
        removeOverlays(markers)
        markers.clear()
        latLngList.clear()
        // tooltipDataList is the same list as alTooltipData, so this also empties the animation
        // queue.
        tooltipDataList.clear()
        routePoints.clear()
        currentLatLng2 = null
        previousLatLng = null
        currentPosition = null
        lastLatLng = null
        selectedLocation = 0
        previousIndex = 0
        mapMarker?.let {
            removeMarker(it)
            mapMarker = null
            stopCameraAnimation()
            removeOsmGeofences()
            restoreTooltips()
        }
    }

    /**
     * Maps a port name, lowercased with the English locale, to the matching port field of
     * tooltipItem, so "GPS" and "gps" both work; unknown names give "na". tooltipItem must be set,
     * or the !! throws.
     */
    private fun getPortValue(key: String): String {
        return when (key.lowercase(Locale.ENGLISH)) {
            "ignition" -> tooltipItem!!.ignitionport
            "ac" -> tooltipItem!!.acport
            "gps" -> tooltipItem!!.gpsport
            "door" -> tooltipItem!!.doorport
            "fuel" -> tooltipItem!!.fuelport
            "power" -> tooltipItem!!.powerport
            "seatbelt" -> tooltipItem!!.seatport
            else -> "na"
        }
    }

    private var vehicleLatLng: LatLng? = null
    private lateinit var mapSelectionAdapter: MapTypeAdapter
    private var isPlaybackMode = false
    private var animationDelay = 0
    private var heading = 0.0
    private var isEmailConfigured = false
    private var isMyLocationShown = false
    private var isMapTypeChanged = false
    private var selectedVehicleId = "0"
    private var addressText: String? = null
    private var isTooltipRequestIdle = true
    private var isFirstTooltipRequest = true

    // Loads the latest tooltip data, then places the marker or queues the point for animation
    private fun fetchTooltipData(vehicleId: String?) {
        isTooltipRequestIdle = false
        // The request runs on the io scheduler and the reply is handled on the main thread,
        // because the handler updates views and map objects.
        getVtsService().getTooltipData(
            "getToolTipData", getSessionStore().getUserId(), vehicleId, "VTS", "SingleVehicle",
            AppUtils.getTimeZone(), isFirstTooltipRequest
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ApiResponse<ArrayList<TooltipItem>>>(this) {
                override fun handleResponse(response: ApiResponse<ArrayList<TooltipItem>>) {
                    var status = "RUNNING"
                    isTooltipReceived = true
                    try {
                        response.getData()?.let { list ->
                            isFirstResponse = false
                            // Only the first item of the reply is used; an empty list changes
                            // nothing.
                            if (list.size > 0) {
                                currentTooltip = list[0]
                                tooltipItem = currentTooltip
                                tooltipers = currentTooltip
                                currentTooltip?.let { tooltipItem ->
                                    latitude = tooltipItem.lat
                                    longitude = tooltipItem.lon
                                    vehicleLatLng = tooltipItem.position
                                    isSmsConfigured = tooltipItem.isSMSConfigured
                                    isEmailConfigured = tooltipItem.isEmailConfigured
                                    speedUnit = tooltipItem.speedunit.toString()
                                    // The distance unit is the part of the speed unit before "/":
                                    // "Km/h" gives "Km", which calculateDistance matches as km,
                                    // ignoring case.
                                    distanceUnit = speedUnit.split("/")[0]
                                    // The angle is corrected before anything reads it, because
                                    // updateVehicleAngle rewrites the snapshot's angle.
                                    updateVehicleAngle(tooltipItem)
                                    refreshTooltipViews()
                                    IMEINO = tooltipItem.imeino
                                    if (tooltipItem.isimmobilize != null) {
                                        immobilizeStatus = tooltipItem.isimmobilize!!
                                    }
                                    if (tooltipItem.issecurity != null) {
                                        securityStatus = tooltipItem.issecurity!!
                                    }
                                    vehicleType = tooltipItem.vehicletype
                                    // With animation on and a marker present, a snapshot is either
                                    // queued for the marker walk or, when it adds no new movement,
                                    // only refreshes the panel and icon. Without a marker, the
                                    // snapshot is queued as the first point and a marker is
                                    // created.
                                    if (animateMarker) {
                                        if (isMarkerAdded) {
                                            latestTooltip = tooltipItem
                                            updateCount = updateCount + 1
                                            // The progress view is hidden from the second reply
                                            // onward.
                                            if (updateCount > 1) {
                                                binding.progressTooltip.visibility = View.GONE
                                            }
                                            // lastKnownLatLng reads latestTooltip, set just above,
                                            // so here it is this reply's position; initialLatLng
                                            // is the position recorded when the marker was
                                            // created.
                                            if (lastKnownLatLng != null) {
                                                // a new position is only queued when it really moved and is newer
                                                if (lastKnownLatLng != initialLatLng
                                                    && lastDataReceivedMillis != tooltipItem.dataReceivedMillis
                                                ) {
                                                    alTooltipData.add(tooltipItem)
                                                    lastDataReceivedMillis = tooltipItem.dataReceivedMillis
                                                } else if (alTooltipData.size < 2) {
                                                    updateTooltip(tooltipItem)
                                                    updateMarkerIcon(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                }
                                            } else if (alTooltipData.size == 0) {
                                                lastDataReceivedMillis = tooltipItem.dataReceivedMillis
                                                alTooltipData.add(tooltipItem)
                                                updateMarkerIcon(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                updateTooltip(tooltipItem)
                                            }
                                            // A leg starts only with at least two queued snapshots
                                            // and one beyond nextIndex; otherwise the reply is
                                            // only displayed.
                                            if (alTooltipData.size > 1 && canAnimate) {
                                                if (alTooltipData.size > nextIndex + 1) {
                                                    // animateMarker posts the timer start, so the points
                                                    // and delay set below are in place when the timer
                                                    // begins.
                                                    animateMarker(0)
                                                    // The very first leg runs from index 0 to index 1.
                                                    if (nextIndex == 0) {
                                                        nextIndex = nextIndex + 1
                                                    }
                                                    alDummyLatLng = AppUtils.getIntermediatePoints(
                                                        alTooltipData[prevIndex].position,
                                                        alTooltipData[nextIndex].position
                                                    )
                                                    // the whole move between two points lasts about ten seconds
                                                    animationDelay = 10000 / alDummyLatLng.size
                                                    // For example, 20 points give 500 ms per tick. A
                                                    // delay under 5000 ms, meaning more than two points,
                                                    // also refreshes the panel and icon here.
                                                    if (animationDelay < 5000) {
                                                        if (alTooltipData[nextIndex].vehiclestatus.equals("RUNNING", true)) {
                                                            status = alTooltipData[nextIndex].vehiclestatus
                                                        }
                                                        updateTooltip(tooltipItem)
                                                        updateMarkerIcon(status, tooltipItem.vehicletype!!)
                                                    }
                                                    // A delay above 1 ms means fewer than 5000 points.
                                                    // In that case, when following the vehicle, the
                                                    // camera starts at the leg's origin facing the leg's
                                                    // heading.
                                                    if (animationDelay > 1) {
                                                        if (followVehicle) {
                                                            val start = alTooltipData[prevIndex].position
                                                            val bearing = SphericalUtil.computeHeading(
                                                                alTooltipData[prevIndex].position,
                                                                alTooltipData[nextIndex].position
                                                            ).toFloat()
                                                            moveCameraWithBearing(
                                                                start, bearing,
                                                                getGoogleMap()?.getCameraPosition()?.zoom ?: 15.6f
                                                            )
                                                        }
                                                        isFirstAnimation = false
                                                        lastAnimationDelay = animationDelay
                                                    }
                                                } else {
                                                    updateTooltip(tooltipItem)
                                                    updateMarkerIcon(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                }
                                            }
                                        } else {
                                            // First snapshot: it is queued as the animation's
                                            // start, the panel is filled, and a new marker
                                            // replaces any old one. The camera moves there and
                                            // initialLatLng is recorded only when the camera is
                                            // not following the user's location.
                                            alTooltipData.add(tooltipItem)
                                            setToolTip(tooltipItem)
                                            removeMarker(vehicleMarker)
                                            val position = tooltipItem.position!!
                                            val icon = imageHelper.getMapIconRes(tooltipItem.vehicletype, tooltipItem.vehiclestatus)
                                            // Fixed-icon types are never rotated.
                                            val angle = if (AppUtils.isFixedIcon(tooltipItem.vehicletype)) {
                                                0.0f
                                            } else {
                                                tooltipItem.angle.toFloat()
                                            }
                                            vehicleMarker = addMarker(position, icon, 0.5f, 0.5f, angle)
                                            updateTooltip(tooltipItem)
                                            if (!followMyLocation) {
                                                moveCamera(tooltipItem.position)
                                                initialLatLng = tooltipItem.position
                                            }
                                        }
                                    } else {
                                        // With animation off, every reply replaces the marker at
                                        // the new position and angle.
                                        removeMarker(vehicleMarker)
                                        val position = tooltipItem.position!!
                                        val icon = imageHelper.getMapIconRes(tooltipItem.vehicletype, tooltipItem.vehiclestatus)
                                        val angle = if (AppUtils.isFixedIcon(tooltipItem.vehicletype)) {
                                            0.0f
                                        } else {
                                            tooltipItem.angle.toFloat()
                                        }
                                        vehicleMarker = addMarker(position, icon, 0.5f, 0.5f, angle)
                                        updateTooltip(tooltipItem)
                                        if (!followMyLocation) {
                                            moveCamera(tooltipItem.position)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("Error in Tooltip")
                    }
                }
            })
    }

    /**
     * Binds the sheet behavior and reacts to its states. When expanded or collapsed, the map's
     * bottom is padded by the visible part of the sheet and the camera recenters on the vehicle,
     * unless no vehicle position is known yet or the camera follows the user. Dragging and any
     * other state return before the camera move. The sheet starts with a peek height of 0.
     */
    private fun initTooltipBottomSheet() {
        try {
            bottomSheetTooltip = BottomSheetBehavior.from(binding.panelTooltip.sheetTootltip)
            bottomSheetTooltip.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(p0: View, slideOffset: Float) {
                }

                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            if ("com.taltator.avtrackpro.vts".startsWith("sigvts")
                                && binding.panelTooltip.layoutActions.visibility == View.VISIBLE
                            ) {
                                bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                            return
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // For one package, the expanded sheet lets the location text wrap over
                            // several lines.
                            if (packageName == "com.taltator.tracknsync.vts") {
                                binding.panelTooltip.tvLocation.setSingleLine(false)
                                binding.panelTooltip.tvLocation.isSelected = false
                            }
                            bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                            if (vehicleLatLng == null) {
                                return
                            }
                            // When expanded, the padding is the sheet height minus the bottom bar.
                            setMapPadding(
                                0, 0, 0,
                                binding.panelTooltip.sheetTootltip.height - binding.panelTooltip.layoutBottomBar.height
                            )
                            if (followMyLocation) {
                                return
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if ("com.taltator.avtrackpro.vts".equals("com.taltator.tracknsync.vts", true)) {
                                binding.panelTooltip.tvLocation.setSingleLine(true)
                                binding.panelTooltip.tvLocation.isSelected = true
                                // the header height is only known after the text is laid out again
                                bottomSheet.postDelayed({
                                    bottomSheetTooltip.peekHeight =
                                        binding.panelTooltip.tooltipHeader.height + binding.panelTooltip.layoutBottomBar.height
                                    
                                }, 250L)
                            }
                            Log.e("TAG", "onStateChanged: eeragps")
                            if (vehicleLatLng == null) {
                                return
                            }
                            // When collapsed, the padding is only the header height.
                            setMapPadding(0, 0, 0, binding.panelTooltip.tooltipHeader.height)
                            if (followMyLocation) {
                                return
                            }
                        }
                        else -> return
                    }
                    // Reached only from the expanded or collapsed branch, with a known vehicle
                    // position and followMyLocation off.
                    moveCamera(vehicleLatLng!!)
                }
            })
            bottomSheetTooltip.peekHeight = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches between showing the user's location with its overlay and hiding it; hiding it
     * recenters on the vehicle when its position is known.
     */
    private fun onMyLocationToggleClick(view: View) {
        if (isMyLocationShown) {
            isMyLocationShown = false
            enableMyLocation(false)
            vehicleLatLng?.let { moveCameraToLocation(it) }
        } else {
            isMyLocationShown = true
            enableMyLocation(true)
            addMyLocationOverlay()
        }
    }

    /**
     * Always turns the user's location on, unlike the toggle above.
     */
    private fun onMyLocationClick(view: View) {
        isMyLocationShown = true
        enableMyLocation(true)
        addMyLocationOverlay()
    }

    /**
     * Dials the entry checked in the dialog's single-choice list; the dialog must be an
     * AlertDialog for the cast to work.
     */
    private fun onMobileNumberChosen(mobileNumber: Array<String>, dialog: DialogInterface, which: Int) {
        dialNumber(mobileNumber[(dialog as AlertDialog).listView.checkedItemPosition])
        dialog.dismiss()
    }

    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Shows the map type panel with the adapter's items and preselects the entry whose typeId
     * equals the stored map type id; with no items it shows the no-data text. The apply and cancel
     * clicks go to onClick.
     */
    private fun showMapTypeSelection() {
        ScreenUtils.hideKeyboard(this, clearFocus = true)
        binding.layLiveTrackingMapFilter.root.visibility = View.VISIBLE
        binding.layLiveTrackingMapFilter.rvMapType.adapter = mapSelectionAdapter
        binding.layLiveTrackingMapFilter.btnCancelMapType.setOnClickListener(this)
        binding.layLiveTrackingMapFilter.btnApplyMapType.setOnClickListener(this)
        val mapTypes = mapSelectionAdapter.getItems()
        binding.layLiveTrackingMapFilter.tvNoData.visibility = View.GONE
        if (mapTypes.size > 0) {
            // preselect the map type that is stored for the user
            for (i in 0 until mapTypes.size) {
                if (mapTypes[i].typeId == getSessionStore().getMapTypeId()) {
                    mapSelectionAdapter.setSelectedPosition(i)
                    break
                }
            }
        } else {
            binding.layLiveTrackingMapFilter.tvNoData.visibility = View.VISIBLE
        }
        mapSelectionAdapter.notifyDataSetChanged()
    }

    private var markerHelper: TimerViewModel? = null





    private lateinit var bindingDialog: LiveTrackingDialogBinding

    /**
     * Last position for each vehicle id, kept by updateVehicleAngle so it can tell whether the
     * vehicle moved.
     */
    private lateinit var htLastLatLng: Hashtable<Int?, LatLng?>
    /**
     * Last angle for each vehicle id, reused when a vehicle has not moved and reports 0.
     */
    private lateinit var htPrevAngle: Hashtable<Int?, Float?>




    /**
     * Opens the filter dialog on its settings page with the checkboxes preset from the session.
     * Each row button flips its checkbox, and the apply click in onClick sends the choices to the
     * server.
     */
    private fun showFilterDialog() {
        bindingDialog.liveTrackingFilter.root.visibility = View.GONE
        bindingDialog.liveTrackingSettingFilter.root.visibility = View.VISIBLE

        bindingDialog.liveTrackingSettingFilter.chkGeofenceValue.isChecked = sessionStore.isGeofenceVisible()
        bindingDialog.liveTrackingSettingFilter.layBatterPercentage.visibility = View.VISIBLE
        bindingDialog.liveTrackingSettingFilter.layBatterVoltage.visibility = View.VISIBLE
        bindingDialog.liveTrackingSettingFilter.chkBatterPercentageValue.isChecked =
            sessionStore.isSecondOptionEnabled()
        bindingDialog.liveTrackingSettingFilter.chkBatterVoltageValue.isChecked =
            sessionStore.isThirdOptionEnabled()

        bindingDialog.liveTrackingSettingFilter.btnGeofence.setOnClickListener { v ->
            toggleFirstOption(
                v
            )
        }
        bindingDialog.liveTrackingSettingFilter.btnLayBatterPercentage.setOnClickListener { v ->
            toggleSecondOption(
                v
            )
        }
        bindingDialog.liveTrackingSettingFilter.btnLayBatterVoltage.setOnClickListener { v ->
            toggleThirdOption(
                v
            )
        }

        bindingDialog.liveTrackingSettingFilter.btnCancelSetting.setOnClickListener(this)
        bindingDialog.liveTrackingSettingFilter.btnApplySetting.setOnClickListener(this)

        filterDialog.show()
    }

    /**
     * Reads the vehicle from the intent, then builds everything later steps rely on: the view
     * model, icon factory, angle tables, shared tooltip list, route list, bottom sheet, settings
     * and filter dialogs, map, adapters and click listeners.
     */
    private fun setupScreen() {
        if (getIntent() != null) {
            val itemExtra =
                getIntent().getSerializableExtra("openTooltipModel")

            // The extra must be a LiveTrackingItem; any other value makes this cast throw.
            liveItem = itemExtra as LiveTrackingItem

            vehicleId = itemExtra.vehicleId.toString()
            title = liveItem?.vehicleNumber
            vehicleType = liveItem?.vehicleType

            isDriverVisible = sessionStore.isDriverInfoVisible()
            // Marker animation uses the same session flag as driver info.
            animateMarker = sessionStore.isDriverInfoVisible()
            // The vehicle in the intent must carry a latitude and a longitude; these !! reads
            // throw otherwise.
            liveItem?.lat!!

            liveItem?.lon!!

            if (isDriverVisible) {
                if (autoOpen) {
                    // The running layout is shown only when the passed vehicle type, lowercased,
                    // equals "running".
                    if (liveItem?.vehicleType?.lowercase(Locale.ENGLISH)
                            .equals("running", ignoreCase = true)
                    ) {
                        binding.layoutRunning.visibility = View.VISIBLE
                    }
                }
            }
            setActionBarSubtitle(liveItem?.vehicleNumber.toString())
        }

        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        imageHelper = MarkerIconFactory(this)

        htLastLatLng = Hashtable<Int?, LatLng?>()
        htPrevAngle = Hashtable<Int?, Float?>()

        tooltipDataList = ArrayList<TooltipItem>()
        // Both names refer to one list, so the animation queue and tooltipDataList always agree.
        alTooltipData = tooltipDataList
        routePoints = ArrayList<LatLng>()


        FragmentUiUtils.FragmentUiOptions.applyWindowStyle(this, true)

        initTooltipBottomSheet()
        setupSettingsDialog()
        initMap(true)

        filterDialog = AlertDialog.Builder(
            this,
            R.style.AlerDialogTheme
        ).create()

        bindingDialog = LiveTrackingDialogBinding.inflate(LayoutInflater.from(this))
        filterDialog.setView(bindingDialog.root)
        filterDialog.setCancelable(false)
        mapSelectionAdapter = MapTypeAdapter()

        val slideRightAnim =
            AnimationUtils.loadAnimation(this, R.anim.slide_right)
        val slideLeftAnim =
            AnimationUtils.loadAnimation(this, R.anim.slide_left)


        // Tapping a map type only previews it; the type is stored when the apply click runs.
        mapSelectionAdapter.setItemClickListener { _, data ->
            applyPreviewMapType(data.typeId)
        }
        if (sessionStore.getAppPackageId().equals("com.taltator.tracknovate.vts", ignoreCase = true)) {
            binding.bottomSheet.btnExtraFeature.visibility = View.VISIBLE
        }

        temperatureAdapter = TemperatureAdapter(this)
        binding.bottomSheet.rvTemperature.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.bottomSheet.rvTemperature.adapter = temperatureAdapter

        calendar = MapScreenHelper.getUserCalendar(this)
        binding.bottomSheet.btnShare.setOnClickListener(this)
        binding.bottomSheet.btnNavigate.setOnClickListener(this)
        binding.bottomSheet.btnPlayback.setOnClickListener(this)
        binding.bottomSheet.btnReport.setOnClickListener(this)
        binding.bottomSheet.btnNearby.setOnClickListener(this)
        binding.bottomSheet.btnTemperature.setOnClickListener(this)
        binding.btnRecenter.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.bottomSheet.btnExtraFeature.setOnClickListener(this)
        binding.bottomSheet.btnAlert.setOnClickListener(this)
        binding.bottomSheet.btnHistory.setOnClickListener(this)
        binding.bottomSheet.btnGeofence.setOnClickListener(this)
        binding.bottomSheet.btnCall.setOnClickListener(this)
        binding.bottomSheet.btnDriver.setOnClickListener(this)
        binding.btnMapType.setOnClickListener(this)

        hideTemperatureButton()
    }

    /**
     * Flips the battery voltage checkbox; nothing is saved until the apply click.
     */
    private fun toggleThirdOption(v: View?) {
        bindingDialog.liveTrackingSettingFilter.chkBatterVoltageValue.setChecked(!bindingDialog.liveTrackingSettingFilter.chkBatterVoltageValue.isChecked())
    }

    /**
     * Flips the geofence checkbox; nothing is saved until the apply click.
     */
    private fun toggleFirstOption(v: View?) {
        bindingDialog.liveTrackingSettingFilter.chkGeofenceValue.setChecked(!bindingDialog.liveTrackingSettingFilter.chkGeofenceValue.isChecked())
    }

    /**
     * Flips the battery percentage checkbox; nothing is saved until the apply click.
     */
    private fun toggleSecondOption(v: View?) {
        bindingDialog.liveTrackingSettingFilter.chkBatterPercentageValue.setChecked(!bindingDialog.liveTrackingSettingFilter.chkBatterPercentageValue.isChecked())
    }

    /**
     * Derives the marker angle for each vehicle. The first snapshot keeps its reported angle.
     * After that, if the vehicle moved, the angle comes from MapScreenHelper.distanceBetween on
     * the stored and the new position, brought into 0 to 360; if it did not move and reports 0,
     * the stored angle is reused. The position is then stored and the angle written back to the
     * snapshot. For example, -90 becomes 270.
     */
    private fun updateVehicleAngle(item: TooltipItem) {
        try {
            // A missing or non-numeric angle counts as 0.
            var angle: Float = item.angle.toFloatOrNull() ?: 0.0f

            if (htLastLatLng.containsKey(item.vehiclE_ID)) {
                val distance: Double = MapScreenHelper.haversineDistance(
                    htLastLatLng[item.vehiclE_ID]?.latitude!!,
                    item.lat,
                    htLastLatLng[item.vehiclE_ID]?.longitude!!,
                    item.lon
                )

                // Once the vehicle has moved, the angle is taken from its last known position
                if (distance > 0) {
                    angle = MapScreenHelper.distanceBetween(
                        htLastLatLng[item.vehiclE_ID],
                        item.position
                    )
                    if (angle < 0) {
                        angle = 360 + angle
                    }
                    htPrevAngle[item.vehiclE_ID] = angle
                } else {
                    if (angle == 0.0f) {
                        angle = htPrevAngle[item.vehiclE_ID]!!
                    }
                    if (angle < 0) {
                        angle = 360 + angle
                    }
                }
            } else {
                htPrevAngle[item.vehiclE_ID] = angle
            }
            htLastLatLng[item.vehiclE_ID] = item.position
            item.angle = angle.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws the geofences stored as JSON in the session, unless the stored text is "[]", and
     * applies the session's geofence visibility; a parse failure is only logged.
     */
    private fun restoreTooltips() {
        try {
            if (!sessionStore.getGeofenceJson()
                    .equals("[]", ignoreCase = true)
            ) {
                val itemType: Type = SingleVehicleGeofenceListToken().type
                drawGeofences(
                    Gson()
                        .fromJson<ArrayList<GeofenceDataBean>>(
                            sessionStore.getGeofenceJson(),
                            itemType
                        )
                )
                setGeofencesVisible(sessionStore.isGeofenceVisible())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the stored map types, restores the selected one and fills the map type list.
     */
    private fun loadMapTypes() {
        val mapTypeBean = Gson()
            .fromJson<MapTypeBean>(sessionStore.getMapTypeJson(), MapTypeBean::class.java)
        if (mapTypeBean != null && mapTypeBean.types.size > 0) {
            val typesEntities = ArrayList<MapTypeBean.TypesEntity>()
            var d = 0
            // A stored id of 0 means no type has been chosen yet: the first type becomes the
            // stored one and stays preselected at index 0.
            if (sessionStore.getMapTypeId() == 0) {
                sessionStore.setMapTypeId(mapTypeBean.types[0].typeId)
                typesEntities.addAll(mapTypeBean.types)
            } else {
                val searchSize = mapTypeBean.types.size
                // Finds the index of the stored id while copying the list: ids 3, 7 and 9 with 7
                // stored give d = 1. With no match, d stays 0.
                for (i in 0..<searchSize) {
                    if (mapTypeBean.types[i].typeId == sessionStore
                            .getMapTypeId()
                    ) {
                        d = i
                        sessionStore.setMapTypeId(mapTypeBean.types[i].typeId)
                    }
                    typesEntities.add(mapTypeBean.types[i])
                }
            }

            applyMapType()
            mapSelectionAdapter.setSelectedPosition(d)
            mapSelectionAdapter.setItems(typesEntities)
        }
    }

    /**
     * Sets the marker's icon for the map provider in use: a Google marker takes a BitmapDescriptor
     * from the resource, an OSM marker a BitmapDrawable decoded from it. Other providers and a
     * missing marker change nothing, and a marker of the other provider's class makes the cast
     * throw.
     */
    private fun updateMarkerIcon(vehicleType: String, status: String?) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (mapMarker != null) {
                    (mapMarker as Marker).setIcon(
                        BitmapDescriptorFactory.fromResource(
                            imageHelper.getMapIconRes(
                                status,
                                vehicleType
                            )
                        )
                    )
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapMarker != null) {
                    (mapMarker as OsmMarker).setIcon(
                        BitmapDrawable(
                            resources,
                            BitmapFactory.decodeResource(
                                resources,
                                imageHelper.getMapIconRes(status, vehicleType)
                            )
                        )
                    )
                }
            }

            else -> {}
        }
    }

    // The temperature button stays visible only when the rights list holds "1212"
    private fun hideTemperatureButton() {
        try {
            if (!ReportConfig.Instance.stringList
                    .contains("1212")
            ) {
                binding.bottomSheet.btnTemperature.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when the primary, secondary and geofence panels are all gone; set after
     * updateTooltipSettings succeeds.
     */
    private var isTooltipHidden = false
    private var markerIndex = 0
    private var pointCount = 0
    private var animationPoints: ArrayList<LatLng>? = null
    private var driverTitle: String? = null
    private var totalDistance = 0.0
    private var IMEINO: String? = null
    private var isAnimating = false
    private lateinit var calAddTrip: Calendar
    private lateinit var sdfDisplay: SimpleDateFormat
    private lateinit var dialogAddTrip: AlertDialog
    private lateinit var edDes: EditText
    private var tms = 0
    /**
     * Latest snapshot as read by the click handlers; fetchTooltipData sets it together with
     * tooltipItem.
     */
    private var tooltipers: TooltipItem? = null
    private var description = ""
    private var is24HourFormat = true
    private var isFirstTime = true


    /**
     * The setting row is enabled only when security or immobilize is "TRUE" in any case, then
     * disabled again for INACTIVE vehicles when the session restricts them. A null flag never
     * equals "TRUE", so the row stays disabled.
     */
    private fun updateSettingButton(item: TooltipItem) {
        try {
            binding.panelTooltip.linearTtSetting.isEnabled = false
            val isImmobilize = item.isimmobilize
            val isSecurity = item.issecurity
            val immobilizeEnabled = isImmobilize.equals("TRUE", ignoreCase = true)
            if (isSecurity.equals("TRUE", ignoreCase = true) or immobilizeEnabled) {
                binding.panelTooltip.linearTtSetting.isEnabled = true
            }
            if (sessionStore.isInactiveRestricted() && item.vehiclestatus.equals("INACTIVE", ignoreCase = true)) {
                binding.panelTooltip.linearTtSetting.isEnabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the two display flags to the server. Only on SUCCESS are they stored in the session
     * and the matching panels and dividers shown or hidden; any other result, or an error, shows a
     * server message and changes nothing. Progress stays visible until the reply.
     */
    private fun updateTooltipSettings(showPrimaryInfo: Boolean, showSecondaryInfo: Boolean) {
        toggleProgress(true)
        vtsService.setTooltip("setTooltip", sessionStore.getUserId(), showPrimaryInfo, showSecondaryInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(apiResult: ApiResult) {
                    toggleProgress(false)
                    if (apiResult.result == "SUCCESS") {
                        sessionStore.setShowSecondaryInfo(showSecondaryInfo)
                        sessionStore.setShowPrimaryInfo(showPrimaryInfo)
                        binding.panelTooltip.panelPrimaryInfo.visibility = if (showPrimaryInfo) View.VISIBLE else View.GONE
                        binding.panelTooltip.panelSecondaryInfo.visibility = if (showSecondaryInfo) View.VISIBLE else View.GONE
                        binding.panelTooltip.dividerPrimaryInfo.visibility = if (showPrimaryInfo) View.VISIBLE else View.GONE
                        binding.panelTooltip.dividerSecondaryInfo.visibility = if (showSecondaryInfo) View.VISIBLE else View.GONE
                        isTooltipHidden = binding.panelTooltip.panelPrimaryInfo.visibility == View.GONE
                                && binding.panelTooltip.panelSecondaryInfo.visibility == View.GONE
                                && binding.panelTooltip.panelGeofence.visibility == View.GONE
                    } else {
                        showMessage(getString(R.string.oops_something_wrong_server))
                    }
                }

                override fun onError(e: Throwable) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends the geofence display flag with the project id. On SUCCESS the flag is stored and the
     * map's geofence visibility follows the filter dialog's geofence checkbox; an error only hides
     * the progress.
     */
    private fun updateGeofenceTooltip(showGeofence: Boolean) {
        toggleProgress(true)
        // subscribeOn applies wherever it appears in the chain, so the request still runs on io
        // and the reply arrives on the main thread.
        vtsService.setGeofenceTooltip("setGeofenceTooltip", sessionStore.getUserId(), showGeofence, sessionStore.getProjectId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(apiResult: ApiResult) {
                    toggleProgress(false)
                    if (apiResult.result == "SUCCESS") {
                        sessionStore.setShowGeofence(showGeofence)
                        setGeofencesVisible(bindingDialog.liveTrackingSettingFilter.chkGeofenceValue.isChecked)
                    } else {
                        showDefaultError()
                    }
                }

                override fun onError(e: Throwable) {
                    toggleProgress(false)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Adds a segment from lastLatLng to the snapshot's position, then makes that position the new
     * lastLatLng; with no previous point, the call only records the position. item must not be
     * null.
     */
    fun drawRouteLine(item: TooltipItem?) {
        val lastPoint = lastLatLng
        if (lastPoint != null) {
            markers.add(FragmentUiUtils.createRouteLine(this, lastPoint, item!!.position))
        }
        lastLatLng = item!!.position
    }

    fun getSelectedIndex() =  tms
    fun isMapReady() = followVehicle
    fun getRoutePoints() = latLngList
    fun getMarkers() = markers
    /**
     * The map is placed in map_container and the preview map in mapDialogContainer.
     */
    override fun getLayoutResId() = R.id.map_container
    override fun getPreviewLayoutResId() = R.id.mapDialogContainer

    /**
     * Replaces all segment polylines with one polyline over latLngList, so many short segments
     * become a single map object.
     */
    fun redrawRoute() {
        for (line in markers) {
            removePolyline(line)
        }
        markers.clear()
        // Reuse the existing route polyline when there is one, otherwise create it
        val polyline = pendingData
        if (polyline == null) {
            pendingData = addPolyline(ContextCompat.getColor(this, R.color.ActionBar), 8, latLngList)
        } else {
            updatePolylinePoints(latLngList, polyline)
        }
    }
    /**
     * Stops the animation timer; disposing an already disposed or missing subscription does
     * nothing.
     */
    fun cancelRequests() {
        disposable?.dispose()
    }

    /**
     * Builds and shows the add-trip dialog, which cannot be cancelled. The time row shows calendar
     * formatted with dateFormat plus hh:mm a when the session's time format is "12", or HH:mm
     * otherwise, in the stored time zone. Tapping the row opens the picker, whose result updates
     * calendar and the row.
     */
    fun showAddTripDialog() {
        val timeFormat = sessionStore.getTimeFormat()
        is24HourFormat = true
        val timePattern: String
        if (timeFormat == "12") {
            is24HourFormat = false
            timePattern = "hh:mm a"
        } else {
            is24HourFormat = true
            timePattern = "HH:mm"
        }
        sdfDisplay = SimpleDateFormat("$dateFormat $timePattern", Locale.ENGLISH)
        sdfDisplay.timeZone = TimeZone.getTimeZone(AppPreferences.getInstance(this).getTimeZone())
        val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dailog_add_trip, null)
        builder.setView(view)
        builder.setCancelable(false)
        val tvDateTime = view.findViewById<TextView>(R.id.tv_date_time)
        edDes = view.findViewById(R.id.ed_description)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_calendar)!!
        drawable.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
        tvDateTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        edDes.setText(description)
        tvDateTime.text = sdfDisplay.format(calendar.timeInMillis)
        dateSelectListener = object : DateSelectListener {
            override fun onDateSelected(date: Date) {
                calendar.time = date
                tvDateTime.text = sdfDisplay.format(date)
            }
        }
        tvDateTime.setOnClickListener { showDateTimePicker(it) }
        builder.setNegativeButton(getString(R.string.cancel), null)
        builder.setPositiveButton(getString(R.string.save), null)
        // Save and cancel get null listeners here; setupDialogButtons attaches the real ones after
        // the dialog is shown.
        dialogAddTrip = builder.create()
        dialogAddTrip.setOnShowListener { setupDialogButtons(it) }
        dialogAddTrip.show()
    }

    /**
     * Dispatches every click registered with this screen by view id; ids without a branch are
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_google_map -> {
                try {
                    // Opens the location URL that updateTooltip stores in endTime; a failed start
                    // is only logged.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(endTime)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.btn_google_map_route, R.id.btnNavigate -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(directionsUrl)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.iv_add_trip -> fetchTracknovateTrip()
            R.id.btnShare -> {
                ReportConfig.setLoading(false)
                startActivity(Intent(this, ShareLocationActivity::class.java)
                    .putExtra("location",tooltipers?.location)
                    .putExtra("vehicleId",vehicleId)
                    .putExtra("vehicleNumber",title))
            }
            R.id.btnPlayback -> {
                // Nothing opens before the first tooltip arrives, because tooltipers is still
                // null.
                tooltipers?.let {
                    startActivity(
                        Intent(this, PlaybackActivity::class.java)
                            .putExtra("vehicletype", it.vehicletype)
                            .putExtra(ReportConfig.speedUnitKey,it.speedunit)
                            .putExtra("vehicleId", vehicleId!!.toInt())
                    )
                }

            }
            R.id.panelStoppage, R.id.btnReport -> {
                // Opens the stoppage report only when online and when the rights list holds
                // "1217"; otherwise the click does nothing.
                if (isNetworkAvailable() && ReportConfig.stringList.contains("1217")) {
                    startActivity(
                        Intent(this, RoutInfoReportsActivity::class.java)
                            .putExtra("ScreenName", "stoppageSummary")
                            .putExtra("vehicleId", vehicleId)
                    )
                }
            }
            R.id.linear_ttSetting -> {
                if (isNetworkAvailable()) {
                    tooltipers?.let {
                        val intent = Intent(
                            this,
                            ImmobilizeActivity::class.java
                        )
                        intent.putExtra("vehicleNumber", it.vehiclE_NUMBER)
                        intent.putExtra("imeiNo", it.imeino)
                        intent.putExtra("isImmobilize", it.isimmobilize)
                        intent.putExtra("isSecurity", it.issecurity)
                        intent.putExtra("vehicleId", vehicleId)
                        startActivity(intent)
                    }
                } else {
                    registerNetworkCallback()
                }
            }
            R.id.tv_driver_no_1 -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$driverNo")
                startActivity(intent)
            }
            R.id.tv_driver_no_2 -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$driverNo2")
                startActivity(intent)
            }
            R.id.panelDriverDetail, R.id.btnCall -> {
                // If both numbers are missing, a message is shown; if both are present, a choice
                // opens with the first one selected; otherwise the number that is present is
                // dialed.
                if (driverNo.equals("NONUMBER", ignoreCase = true) && driverNo2.equals("NONUMBER", ignoreCase = true)) {
                    showMessage(getString(R.string.driver_number_not_available))
                } else if (!driverNo.equals("NONUMBER", ignoreCase = true) && !driverNo2.equals("NONUMBER", ignoreCase = true)) {
                    val options = arrayOf(driverNo, driverNo2)
                    AlertDialog.Builder(this,R.style.SingleChoiceDialog)
                        .setSingleChoiceItems(options, 0, null)
                        .setPositiveButton(R.string.call) { dialog, _ ->
                            val position = (dialog as AlertDialog).listView.checkedItemPosition
                            dialNumber(options[position])
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                        .show()
                } else {
                    dialNumber(if (!driverNo.equals("NONUMBER", ignoreCase = true)) driverNo else driverNo2)
                }
            }
            R.id.panelDriver, R.id.btnDriver -> {
                // For one package the driver panel is shown inline and the tooltip refilled; other
                // packages need at least one driver number and open DriverActivity with the
                // snapshot.
                if (packageName.equals("com.taltator.rychletracking.vts", ignoreCase = true)) {
                    binding.panelTooltip.panelDriver.visibility = View.VISIBLE
                    binding.panelTooltip.panelTooltipStripBottom.visibility = View.GONE
                    tooltipers?.let { setToolTip(it) }
                } else {
                    if (driverNo.equals("NONUMBER", ignoreCase = true) && driverNo2.equals("NONUMBER", ignoreCase = true)) {
                        showMessage(getString(R.string.driver_number_not_available))
                        return
                    }
                    tooltipers?.let {
                        startActivity(
                            Intent(this@SingleVehicleActivity, DriverActivity::class.java)
                                .putExtra("DRIVER_INFO", it)
                        )
                    }
                }
            }
            R.id.iv_close_driver -> {
                binding.panelTooltip.panelDriver.visibility = View.GONE
                binding.panelTooltip.panelTooltipStripBottom.visibility = View.VISIBLE
                // Closing the driver panel brings back the strip, refills the panel and expands
                // the sheet; tooltipers must be set.
                setToolTip(tooltipers!!)
                toggleTooltipSheet(true)
            }
            R.id.panelLocation, R.id.btnRecenter -> {
                // Switches between collapsed and expanded; any other state collapses the sheet.
                if (bottomSheetTooltip.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            R.id.btnAlert -> {
                if (tooltipers!=null) {
                    // When alert is "0", only a toast is shown.
                    if (tooltipers!!.alert== "0") {
                        Toast.makeText(this, getString(R.string.no_alert_is_available), Toast.LENGTH_LONG).show()
                    } else {
                        startActivity(Intent(this, AlertReport::class.java).putExtra("vehicleId", vehicleId!!))
                    }
                }
            }
            R.id.btnApplySetting -> {
                // When offline, the choices are not sent; the dialog closes either way.
                if (isNetworkAvailable()) {
                    updateGeofenceTooltip(bindingDialog.liveTrackingSettingFilter.chkGeofenceValue.isChecked)
                    updateTooltipSettings(
                        bindingDialog.liveTrackingSettingFilter.chkBatterPercentageValue.isChecked,
                        bindingDialog.liveTrackingSettingFilter.chkBatterVoltageValue.isChecked
                    )
                } else {
                    registerNetworkCallback()
                }
                filterDialog.dismiss()
            }
            R.id.btnCancelSetting -> filterDialog.dismiss()
            R.id.btnMapType -> showMapTypeSelection()
            R.id.btnApplyMapType -> {
                // Apply stores the selected type's id and applies it; without a selection the
                // panel just closes.
                val selectedType = mapSelectionAdapter.selectedItem
                selectedType?.let {
                    sessionStore.setMapTypePosition(it.typeId)
                    applyMapType()
                }
                binding.layLiveTrackingMapFilter.root.visibility = View.GONE
            }
            R.id.btnCancelMapType -> binding.layLiveTrackingMapFilter.root.visibility = View.GONE
            R.id.btnBack -> finish()
        }
    }
    /**
     * Order matters: instance is set first, and setupScreen creates the view model that
     * observeTimer then uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CompositeDisposable()
        instance = this
        setupToolbar()
        enableHomeUp()
        setupScreen()
        observeTimer()
    }

    private var refreshInterval: Int = 0

    /**
     * Clears isActive and releases the timer, route and marker state before the base class tears
     * down.
     */
    override fun onDestroy() {
        isActive = false
        resetState()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item opens the filter dialog; the base class still receives the item
        // afterwards.
        if (item.itemId == R.id.menu_setting) {
            showFilterDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The click listeners are attached again on every resume; geofences are redrawn only after
     * setupMapContent has set isActive.
     */
    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        listener()
        if (isActive) restoreTooltips()
    }

    /**
     * Runs once the map is ready. It marks the screen active, draws stored geofences, installs the
     * camera, location and map-tap callbacks, turns following off and loads map types, which needs
     * mapSelectionAdapter from setupScreen.
     */
    override fun setupMapContent() {
        isActive = true
        restoreTooltips()
        // After a camera animation the sheet collapses, and once a snapshot and a marker position
        // both exist the camera refocuses on the marker.
        cameraAnimationCallback = {
            toggleTooltipSheet(false)
            if ("com.taltator.avtrackpro.vts".contains("sigvts")) {
                if (binding.panelTooltip.defaultLayout.isVisible) {
                    binding.panelTooltip.alternateLayout.visibility = View.VISIBLE
                    binding.panelTooltip.defaultLayout.visibility = View.GONE

                }

            }

            if (tooltipItem != null && markerPosition != null) {
                focusVehicle()
                setMultiVehicle(true)

            }
        }
        followVehicle = false
        followMyLocation = false

        binding.btnLocateMe.setOnClickListener(this::onMyLocationClick)
        binding.btnLocateVehicle.setOnClickListener(this::onMyLocationToggleClick)

        // Every location update is stored; only while following the vehicle is the marker passed
        // with that location to SingleVehicleMarkerCoroutine on the main dispatcher.
        locationListener = { latLng ->
            startLatLng = latLng
            if (followVehicle) {
                mapMarker?.let { marker ->
                    startLatLng?.let { futureLatLng ->
                        CoroutineScope(Dispatchers.Main).launch(
                            block = SingleVehicleMarkerCoroutine(
                                this,
                                marker,
                                futureLatLng
                            ))

                    }

                }


            }
        }

        // A map tap clears the multi-vehicle flag and collapses the sheet.
        mapClickListener = {
            setMultiVehicle(false)
            toggleTooltipSheet(false)
            // On OpenStreetMap the marker's info window is closed when the map is tapped
            if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                if ((mapMarker as? OsmMarker)?.isInfoWindowShown == true) {
                    (mapMarker as OsmMarker).closeInfoWindow()

                }
            }
        }
        loadMapTypes()
    }


    /**
     * Refreshes the panel from one snapshot: the temperature list, optional sections shown through
     * null checks, driver fields, title, URLs, battery texts and setting button, and then
     * setToolTip. The first call also expands the sheet. An exception is only logged, and the
     * fields after it stay unchanged.
     */
    fun updateTooltip(tooltipItem: TooltipItem) {
        try {
            // Temperatures need the "1611" right and data present; an empty list leaves the
            // layout's visibility as it was.
            if (ReportConfig.stringList.contains("1611") && tooltipItem.temperaturE_DATA != null) {
                val temperatureItemsArrayList = ArrayList<TemperatureItems>()
                if (tooltipItem.temperaturE_DATA!!.size > 0) {
                    binding.panelTooltip.temperatureLayout.visibility = View.VISIBLE
                    for (j in 0 until tooltipItem.temperaturE_DATA!!.size) {
                        val temp = tooltipItem.temperaturE_DATA!![j].TEMPERATURE
                        val temperature_port = tooltipItem.temperaturE_DATA!![j].TEMPERATURE_PORT
                        val unit = tooltipItem.temperaturE_DATA!![j].UNIT
                        val battery = tooltipItem.temperaturE_DATA!![j].battery
                        val batteryPort = tooltipItem.temperaturE_DATA!![j].batteryPort
                        val bleVoltage = tooltipItem.bleVoltage
                        temperatureItemsArrayList.add(
                            TemperatureItems(
                                temp,
                                temperature_port,
                                unit,
                                battery,
                                batteryPort,
                                bleVoltage
                            )
                        )
                    }
                    temperatureAdapter.setTemperatures(temperatureItemsArrayList)
                }
            } else {
                binding.panelTooltip.temperatureLayout.visibility = View.GONE
            }
            binding.panelTooltip.speedLayout.visibility =
                if (tooltipItem.isSpeed) View.VISIBLE else View.GONE
            binding.panelTooltip.portLayout.visibility = tooltipItem.getAllPortCheck()
            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.panelTooltip.fuelLayout.visibility =
                    if (tooltipItem.fuelport != null) View.VISIBLE else View.GONE
            }
            binding.panelTooltip.travelDurationLayout.visibility =
                if (tooltipItem.travelduration != null) View.VISIBLE else View.GONE

            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.panelTooltip.lastRunningDistanceLayout.visibility =
                    if (tooltipItem.lastrunningdistance != null) View.VISIBLE else View.GONE
                binding.panelTooltip.lastRunningDurationLayout.visibility =
                    if (tooltipItem.lastrunningduration != null) View.VISIBLE else View.GONE
                binding.panelTooltip.lastParkDurationLayout.visibility =
                    if (tooltipItem.lastparkduration != null) View.VISIBLE else View.GONE
            }
            if (tooltipItem.driveR_INFO != null && tooltipItem.driveR_INFO?.size!! > 0) {
                try {
                    val driverSize = tooltipItem.driveR_INFO?.size!!

                    // With several drivers the last entry wins, because each pass overwrites the
                    // fields.
                    for (k in 0 until driverSize) {
                        driverName = tooltipItem.driveR_INFO!![k].driveR_NAME
                        driverNo = tooltipItem.driveR_INFO!![k].driveR_NO
                        driverNo2 = tooltipItem.driveR_INFO!![k].driveR_NO2
                        driverImage = tooltipItem.driveR_INFO!![k].driverimg
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Without driver info the name becomes "NODATA", while the numbers and image keep
                // their earlier values.
                driverName = "NODATA"
            }
            setActionBarTitle(tooltipItem.datA_RECEIVED_TIME)

            binding.panelTooltip.alertLayout.visibility =
                if (tooltipItem.alert != null) View.VISIBLE else View.GONE
            binding.panelTooltip.alertDivider.visibility =
                if (tooltipItem.alert != null) View.VISIBLE else View.GONE
            binding.panelTooltip.travelDistanceLayout.visibility =
                if (tooltipItem.traveldistance != null) View.VISIBLE else View.GONE

            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.panelTooltip.odometerLayout.visibility =
                    if (tooltipItem.odometer != null) View.VISIBLE else View.GONE
            }
            binding.panelTooltip.stopDurationLayout.visibility =
                if (tooltipItem.stopduration != null) View.VISIBLE else View.GONE

            updateSettingButton(tooltipItem)
            // Both URLs are rebuilt from this snapshot, so the map buttons open its position.
            directionsUrl = "http://maps.google.com/maps?daddr=" + tooltipItem.lat + "," + tooltipItem.lon
            endTime = "http://maps.google.com/maps?q=loc:" + tooltipItem.lat + "," + tooltipItem.lon
            val batteryPercentage = tooltipItem.internalbatterypercentage
            val batteryVoltage = tooltipItem.internalbatteryvoltage
            binding.panelTooltip.tvBatteryPercentage.text = "$batteryPercentage  %"
            binding.panelTooltip.tvBatteryVoltage.text = "$batteryVoltage v"
            binding.panelTooltip.tvExternalPower.text = tooltipItem.sensorData.externalPower
            binding.panelTooltip.tvBatteryPercentageSecondary.text = "$batteryPercentage  %"
            binding.panelTooltip.tvBatteryVoltageSecondary.text = "$batteryVoltage v"

            if (!sessionStore.getAppPackageName().equals(
                    "com.taltator.routeinfotechtrackingsolution.vts",
                    ignoreCase = true
                )
            ) {
                binding.panelTooltip.tvBatteryVoltage.visibility =
                    if (batteryVoltage.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE
                binding.panelTooltip.tvBatteryPercentage.visibility =
                    if (batteryPercentage.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE
                binding.panelTooltip.tvBatteryVoltageSecondary.visibility =
                    if (batteryVoltage.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE
                binding.panelTooltip.tvBatteryPercentageSecondary.visibility =
                    if (batteryPercentage.equals("NA", ignoreCase = true)) View.GONE else View.VISIBLE
            }
            // The session's battery flags assigned from here on set the final visibility of the
            // percentage and voltage texts, after the NA checks above.
            binding.panelTooltip.tvBatteryPercentage.visibility =
                if (sessionStore.isBatteryPercentageEnabled()) View.VISIBLE else View.GONE
            binding.panelTooltip.tvBatteryVoltage.visibility =
                if (sessionStore.isBatteryVoltageEnabled()) View.VISIBLE else View.GONE
            // External power is shown only when it is non-empty and not "NA"; its label follows
            // it.
            binding.panelTooltip.tvExternalPower.visibility =
                if ((tooltipItem.sensorData.externalPower.length > 0) && tooltipItem.sensorData.externalPower != "NA") View.VISIBLE else View.GONE
            binding.panelTooltip.tvExternalPowerLabel.visibility = binding.panelTooltip.tvExternalPower.visibility
            binding.panelTooltip.tvBatteryPercentageSecondary.visibility =
                if (sessionStore.isBatteryPercentageEnabled()) View.VISIBLE else View.GONE
            binding.panelTooltip.tvBatteryVoltageSecondary.visibility =
                if (sessionStore.isBatteryVoltageEnabled()) View.VISIBLE else View.GONE
            // The primary panel follows the percentage text and the secondary panel follows the
            // voltage text.
            binding.panelTooltip.panelPrimaryInfo.visibility = binding.panelTooltip.tvBatteryPercentage.visibility
            binding.panelTooltip.panelSecondaryInfo.visibility = binding.panelTooltip.tvBatteryVoltage.visibility
            setPanelVisibility(
                binding.panelTooltip.tvBatteryPercentage.isGone
                        && binding.panelTooltip.tvBatteryVoltage.isGone
                        && binding.panelTooltip.tvExternalPower.isGone
            )
            setToolTip(tooltipItem)
            if (autoCenter) {
                toggleTooltipSheet(true)
                autoCenter = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSortIndex(index: Int) {
        this.refreshInterval = index
    }

    fun setFollowVehicle(vehicle: Boolean) {
        this.followVehicle = vehicle
    }

    // ---- state and helpers the pieces name but none of them declared ----
    private var countSmooth = 0
    /**
     * vehiclePosition, targetPosition and previousLatLng move forward together on each timer tick.
     */
    private var vehiclePosition: LatLng? = null
    private var targetPosition: LatLng? = null
    private var selectedObject: Any? = null
    /**
     * Start index of the current leg in alTooltipData.
     */
    private var prevIndex = 0
    private var isEnabled = false
    private var timeFormat: String = ""
    private var isTooltipReceived = false
    private var isFirstResponse = true
    private var currentTooltip: TooltipItem? = null
    private var isSmsConfigured = false
    private var immobilizeStatus: String = ""
    private var securityStatus: String = ""
    private var latestTooltip: TooltipItem? = null
    private var updateCount = 0
    /** Where the latest tooltip puts the vehicle. */
    private val lastKnownLatLng: LatLng?
        get() = latestTooltip?.position
    /**
     * Position where the marker was first placed, recorded only when the camera was not following
     * the user's location.
     */
    private var initialLatLng: LatLng? = null
    private var canAnimate = true
    private var isFirstAnimation = true
    private var lastAnimationDelay = 0

    /** The vehicle's marker is on the map. */
    private val isMarkerAdded: Boolean
        get() = vehicleMarker != null

    /** Where the vehicle's marker stands. */
    internal val markerPosition: LatLng?
        get() = currentLatLng3

    /** Moves the marker along the queued points from point [index] on, at the pace the caller sets next. */
    private fun animateMarker(index: Int) {
        countSmooth = index
        cancelRequests()
        // The lambda reads animationDelay when it runs, after the caller has computed the new
        // delay, not when it is posted.
        binding.root.post { startTimer(animationDelay) }
    }

    private fun refreshTooltipViews() {
        binding.panelTooltip.root.requestLayout()
    }

    /**
     * Stops any running camera animation for the provider in use; other providers are left alone.
     */
    private fun stopCameraAnimation() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> getGoogleMap()?.stopAnimation()
            MapProvider.MAP_PROVIDER_OSM -> getMapView()?.controller?.stopAnimation(false)
        }
    }

    /** The tooltip panel's and the map buttons' clicks go to [onClick]. */
    private fun listener() {
        binding.btnGoogleMap.setOnClickListener(this)
        binding.btnGoogleMapRoute.setOnClickListener(this)
        binding.panelTooltip.linearTtSetting.setOnClickListener(this)
        binding.panelTooltip.panelDriver.setOnClickListener(this)
    }

    /**
     * Moves the camera to the marker position recorded by createMarker; before that, or after
     * resetState, nothing happens.
     */
    private fun focusVehicle() {
        markerPosition?.let { moveCameraToLocation(it) }
    }

    /**
     * Stores the flag in isLiveToggle: the camera callback sets it and a map tap clears it.
     */
    private fun setMultiVehicle(multiVehicle: Boolean) {
        isLiveToggle = multiVehicle
    }
}
