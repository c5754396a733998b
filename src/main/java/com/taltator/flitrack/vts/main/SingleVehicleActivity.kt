package com.taltator.flitrack.vts.main

import adapters.MapTypeAdapter
import adapters.TemperatureAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import app.map2.BaseMapFragment2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.TooltipItem
import app.config.AppConfig.GET_GOOGLE_ADDRESS
import app.ui.binding.LiveTrackingDialogBinding
import app.ui.binding.SingleVehicleBinding
import dialog.BaseDialog
import listeners.DateSelectListener
import app.map.AppPreferences
import app.map.MapScreenHelper
import app.map.MarkerIconFactory
import app.map.ReportConfig
import viewmodel.TimerViewModel
import app.ui.PortStatusView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleVehicleActivity : BaseMapFragment2<SingleVehicleBinding>(SingleVehicleBinding::inflate),
    View.OnClickListener {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }
    private lateinit var liveItem: LiveTrackingItem
    private lateinit var tooltipItem: TooltipItem
    private lateinit var alTooltipData: ArrayList<TooltipItem?>
    internal var autoZoom: Boolean = true
    private var addressLine: String? = null
    private var animateMarker: Boolean = true
    var markers: ArrayList<*> = ArrayList<Any?>()
    var autoCenter: Boolean = true
    internal var imgHelper: MarkerIconFactory? = null
    internal var mapMarker: Any? = null
    internal var driverName2: String? = null
    private var vehicleId: Int = 0
    var vehicleType: String? = ""
    private var fromDate: String? = ""
    private var statusText: String? = ""
    private var speedUnit: String = "Km/h"
    private var distanceUnit: String? = null
    private var driverName: String? = null
    private var driverImage: String = "0"
    private var driverNo: String? = "NONUMBER"
    private var driverNo2: String? = "NONUMBER"
    internal var displayInfo: String = ""
    private var followVehicle: Boolean = false
    private var previousLatLng: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var currentLatLng2: LatLng? = null
    private var endTime: String = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var is12HourFormat = true
    private var lastDataReceivedMillis: Long = 0
    private var timerHelper: TimerViewModel? = null
    private var directionsUrl: String? = null
    private var vehicleName: String? = null
    private var vehicleNumber: String? = null
    private var bearing = 0.0
    private var pointIndex = 0
    private var totalPoints = 0
    private var mapType = 0
    private var selectedPosition = 0
    private var isPaused = false
    private var isMapReady = false
    private var isRefreshing = false
    private var isDialogShown = false
    internal var isLiveToggle = false
    private var isFirstLoad = true
    private var startLatLng: LatLng? = null
    private var routePoints: ArrayList<LatLng>? = null
    private var alertDialog: AlertDialog? = null
    private var filterDialog: AlertDialog? = null
    private var liveTrackingDialogBinding: LiveTrackingDialogBinding? = null
    private var mapTypeAdapter: MapTypeAdapter? = null
    private var temperatureAdapter: TemperatureAdapter? = null
    internal lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    private var calendar: Calendar? = null
    private var dateFormatter: SimpleDateFormat? = null
    private var datePattern = "dd-MM-yyyy"
    private var dateSelectListener: DateSelectListener? = null
    private var mapObject: Any? = null
    private var vehicleMarker: Any? = null
    internal var fromDateEdit: EditText? = null
    private var toDateEdit: EditText? = null
    private var baseDialog: BaseDialog? = null
    private var firstCheckBox: AppCompatCheckBox? = null
    private var secondCheckBox: AppCompatCheckBox? = null
    private var thirdCheckBox: AppCompatCheckBox? = null
    private var rotationMap: Hashtable<Int, Float>? = null
    private var positionMap: Hashtable<Int, LatLng>? = null

    var latLngList = ArrayList<LatLng?>()
    var disposable: ba.b_2? = null
    private var autoOpen: Boolean = true
    private var currentPosition: LatLng? = null
    private var lastPosition: LatLng? = null
    private var lastLatLng: LatLng? = null

    private fun setToolTip(tooltipItem: TooltipItem) {
        try {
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
                binding.panelTooltip.llLocation.visibility = if (tooltipItem.location.equals("--", true)) View.GONE else View.VISIBLE
            }

            binding.panelTooltip.tvPOI.visibility = View.GONE
            if (tooltipItem.nearestPOI != null && !tooltipItem.nearestPOI.isBlank() && !tooltipItem.nearestPOI.equals("na", true))
                if (tooltipItem.nearestPOI != "--") {
                    binding.panelTooltip.tvPOI.visibility = View.VISIBLE
                    binding.panelTooltip.tvPOI.text = getString(R.string.poi) + ": " + tooltipItem.nearestPOI
                }


            binding.panelTooltip.llLocation.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val height = binding.panelTooltip.llLocation.height + binding.panelTooltip.cardHeader.height
                    val bottomSheetDialog = this@SingleVehicleActivity.bottomSheetTooltip
                    bottomSheetDialog.x0(height)
                    binding.panelTooltip.llLocation.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            binding.panelTooltip.tvParked.setVisibility(if (sessionStore.parkingObjectIds.contains(tooltipItem.vehiclE_ID.toString() + "")) View.VISIBLE else View.GONE)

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

            try {
                binding.panelTooltip.tvSDT.text = MapScreenHelper.Companion.reformatDate(
                    sessionStore.dateFormat,
                    tooltipItem.datA_RECEIVED_TIME
                )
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
            if (packageName.contains("balin")) {
                binding.panelTooltip.tvFuel.setVisibility(View.GONE)
                binding.panelTooltip.tvE.setVisibility(View.GONE)
            } else if (packageName.contains("routeinfotechtrackingsolution")) {
                binding.panelTooltip.tvFuel.setVisibility(View.GONE)
                binding.panelTooltip.tvE.setVisibility(View.GONE)
            }
            if (tooltipItem.vehiclE_LICENCE_EXPIRE != "--") {
                binding.panelTooltip.llLicense.visibility = View.VISIBLE
                binding.panelTooltip.tvLicense.text = " : " + tooltipItem.vehiclE_LICENCE_EXPIRE
            } else {
                binding.panelTooltip.llLicense.visibility = View.GONE
            }
            binding.panelTooltip.tvDriver.setText(driverName)
            if (tooltipItem.vehiclestatus.equals("stop", true)) {
                binding.panelTooltip.tvStopSin.visibility = View.VISIBLE
                binding.panelTooltip.tvStopSinn.visibility = View.VISIBLE
                binding.panelTooltip.tvStopSinn.text = tooltipItem.StopSince ?: ""
            } else {
                binding.panelTooltip.tvStopSin.visibility = View.GONE
                binding.panelTooltip.tvStopSinn.visibility = View.GONE
            }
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
                            Glide.with(this).load((if (address.last().toString() != "/") "$address/" else address) + "jsp/showimage.jsp?imageId=" + driverImage).override(200, 200).apply(RequestOptions.o0()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.panelTooltip.ivDriverImage)
                        }
                        if (autoOpen) {
                            val height = binding.panelTooltip.llLocation.height + binding.panelTooltip.cardHeader.height
                            bottomSheetTooltip.x0(height)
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
                val arr = portInfo.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                binding.panelTooltip.llTelemetry.removeAllViews()
                for (portDataID in arr) {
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
    internal fun setPanelVisibility(b: Boolean) {
        if (b) {
            binding.panelTooltip.llUI.visibility = View.GONE
            binding.panelTooltip.dottedDivider.visibility = View.GONE
        } else {
            binding.panelTooltip.llUI.visibility = View.VISIBLE
        }
    }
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
}
