package com.taltator.flitrack.vts.main

import adapters.MapTypeAdapter
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import api.ApiResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.flitrack.vts.reports.AlertReport
import app.ui.binding.LiveTrackingDialogBinding
import app.ui.binding.SingleVehicleBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import listeners.DateSelectListener
import app.map2.BaseMapFragment2
import app.map.ReportConfig
import app.map.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SingleVehicleActivity : BaseMapFragment2<SingleVehicleBinding>(), View.OnClickListener {
    private var isTooltipHidden = false
    private lateinit var filterDialog: AlertDialog
    private var currentLatLng: LatLng? = null
    private lateinit var bindingDialog: LiveTrackingDialogBinding
    private var markerIndex = 0
    private lateinit var mapSelectionAdapter: MapTypeAdapter
    private var pointCount = 0
    private var tooltipDataList: ArrayList<TooltipItem>? = null
    private var animationPoints: ArrayList<LatLng>? = null
    private var disposable: Disposable? = null
    private var previousLatLng: LatLng? = null
    private var driverTitle: String? = null
    private var totalDistance = 0.0
    private var displayInfo: String? = null
    private var IMEINO: String? = null
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    private var isAnimating = false
    private lateinit var calAddTrip: Calendar
    private lateinit var sdfDisplay: SimpleDateFormat
    private var dateSelectListener: DateSelectListener? = null
    private lateinit var dialogAddTrip: AlertDialog
    private var pendingData: Any? = null
    private lateinit var edDes: EditText
    private var tms = 0
    private var vehicleId: String? = null
    private var lastLatLng: LatLng? = null
    private var followVehicle = false
    private var tooltipers: TooltipItem? = null
    private var latLngList = ArrayList<LatLng>()
    private var markers = ArrayList<Any>()
    private var speedUnit = "Km/h"
    private var driverNo: String = "NONUMBER"
    private var driverNo2: String = "NONUMBER"
    private var directionsUrl = ""
    private var endTime = ""
    private var description = ""
    private var dateFormat = "dd-MM-yyyy"
    private var is24HourFormat = true
    private var isFirstTime = true

    companion object {
        lateinit var instance: SingleVehicleActivity
    }

    private fun updateSettingButton(item: TooltipItem) {
        try {
            binding.panelTooltip.linearTtSetting.isEnabled = false
            val isImmobilize = item.ISIMMOBILIZE
            val isSecurity = item.ISSECURITY
            val immobilizeEnabled = isImmobilize.equals("TRUE", ignoreCase = true)
            if (isSecurity.equals("TRUE", ignoreCase = true) or immobilizeEnabled) {
                binding.panelTooltip.linearTtSetting.isEnabled = true
            }
            if (sessionStore.isInactiveRestricted() && item.VEHICLESTATUS.equals("INACTIVE", ignoreCase = true)) {
                binding.panelTooltip.linearTtSetting.isEnabled = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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

    private fun updateGeofenceTooltip(showGeofence: Boolean) {
        toggleProgress(true)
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
                        showGeofences(bindingDialog.layoutSettings.switchGeofence.isChecked)
                    } else {
                        showErrorMessage()
                    }
                }

                override fun onError(e: Throwable) {
                    toggleProgress(false)
                }

                override fun onComplete() {
                }
            })
    }

    fun drawRouteLine(item: TooltipItem?) {
        val lastPoint = lastLatLng
        if (lastPoint != null) {
            markers.add(drawLine(lastPoint, item!!.position))
        }
        lastLatLng = item!!.position
    }

    fun getSelectedIndex() =  tms
    fun isMapReady() = followVehicle
    fun getRoutePoints() = latLngList
    fun getMarkers() = markers
    override fun getLayoutResId() = R.id.map_container
    override fun getPreviewLayoutResId() = R.id.mapDialogContainer

    fun redrawRoute() {
        for (line in markers) {
            removePolyline(line)
        }
        markers.clear()
        // Reuse the existing route polyline when there is one, otherwise create it
        val polyline = pendingData
        if (polyline == null) {
            pendingData = createPolyline(points = latLngList)
        } else {
            setPolylinePoints(latLngList, polyline)
        }
    }
    fun cancelRequests() {
        disposable?.dispose()
    }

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
        tvDateTime.text = sdfDisplay.format(calAddTrip.timeInMillis)
        dateSelectListener = object : DateSelectListener {
            override fun onDateSelected(date: Date) {
                calAddTrip.time = date
                tvDateTime.text = sdfDisplay.format(date)
            }
        }
        tvDateTime.setOnClickListener { showDateTimePicker() }
        builder.setNegativeButton(getString(R.string.cancel), null)
        builder.setPositiveButton(getString(R.string.save), null)
        dialogAddTrip = builder.create()
        dialogAddTrip.setOnShowListener { setupAddTripButtons() }
        dialogAddTrip.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_google_map -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(endTime)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.btn_google_map_route -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(directionsUrl)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.iv_add_trip -> onAddTripClick()
            R.id.panel_share -> {
                ReportConfig.setLoading(false)
                startActivity(Intent(this, ShareLocationActivity::class.java)
                    .putExtra("location",tooltipers?.LOCATION)
                    .putExtra("vehicleId",vehicleId)
                    .putExtra("vehicleNumber",title))
            }
            R.id.panel_play_back -> {
                tooltipers?.let {
                    startActivity(
                        Intent(this, PlaybackActivity::class.java)
                            .putExtra("vehicletype", it.VEHICLETYPE)
                            .putExtra(" ",it.SPEEDUNIT)
                            .putExtra("vehicleId", vehicleId!!.toInt())
                    )
                }

            }
            R.id.panelStoppage -> {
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
                        intent.putExtra("vehicleNumber", it.VEHICLE_NUMBER)
                        intent.putExtra("imeiNo", it.IMEINO)
                        intent.putExtra("isImmobilize", it.ISIMMOBILIZE)
                        intent.putExtra("isSecurity", it.ISSECURITY)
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
            R.id.panelDriverDetail -> {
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
            R.id.panelDriver -> {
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
                setToolTip(tooltipers!!)
                toggleTooltipSheet(true)
            }
            R.id.panelLocation -> {
                if (bottomSheetTooltip.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            R.id.panel_alert -> {
                if (tooltipers!=null) {
                    if (tooltipers!!.ALERT== "0") {
                        Toast.makeText(this, getString(R.string.no_alert_is_available), Toast.LENGTH_LONG).show()
                    } else {
                        startActivity(Intent(this, AlertReport::class.java).putExtra("vehicleId", vehicleId!!))
                    }
                }
            }
            R.id.btnApplySetting -> {
                if (isNetworkAvailable()) {
                    updateGeofenceTooltip(bindingDialog.layoutSettings.switchGeofence.isChecked)
                    updateTooltipSettings(
                        bindingDialog.layoutSettings.switchPrimaryInfo.isChecked,
                        bindingDialog.layoutSettings.switchSecondaryInfo.isChecked
                    )
                } else {
                    registerNetworkCallback()
                }
                filterDialog.dismiss()
            }
            R.id.btnCancelSetting -> filterDialog.dismiss()
            R.id.btnMapType -> setupMapTypeSelection()
            R.id.btnApplyMapType -> {
                val selectedType = mapSelectionAdapter.selectedItem
                selectedType?.let {
                    sessionStore.setMapTypePosition(it.typeId)
                    applyMapType()
                }
                binding.layLiveTrackingMapFilter.root.visibility = View.GONE
            }
            R.id.btnCancelMapType -> binding.layLiveTrackingMapFilter.root.visibility = View.GONE
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CompositeDisposable()
        instance = this
        setupToolbar()
        enableHomeUp()
        setupScreen()
        observeTimer()
    }
}
