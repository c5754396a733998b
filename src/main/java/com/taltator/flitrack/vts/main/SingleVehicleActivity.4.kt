package com.taltator.flitrack.vts.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import ba.Disposable
import c7.SphericalUtil
import com.google.android.gms.maps.model.LatLng
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.TooltipItem
import gd.Call
import gd.Callback
import gd.Response
import j9.DateSelectListener
import j9.DateTimeDialog
import app.ui.binding.SingleVehicleBinding
import k9.ConfirmDialogHelper
import app.map.MapScreenHelper
import app.map2.BaseMapFragment2
import r7.ActivityHelper
import r7.PermissionResult
import y9.ApiObserver
import z8.DashboardResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SingleVehicleActivity :
    BaseMapFragment2<SingleVehicleBinding>(),
    View.OnClickListener {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    private var isDriverVisible: Boolean = false
    private var datePattern: String = "dd-MM-yyyy"
    private var lastPosition: LatLng? = null
    private var isAutoZoom: Boolean = true
    private var autoOpen: Boolean = true
    private var speedUnit: String = "Km/h"
    private var currentUnixTimestamp: String = ""
    private var driverNo2: String = "NONUMBER"
    private var is12HourFormat: Boolean = true
    private var lastLatLng: LatLng? = null

    private var currentPosition: LatLng? = null
    private var previousLatLng: LatLng? = null
    private var isLoading: Boolean = false
    private var currentLatLng2: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var previousIndex: Int = 0
    private var selectedLocation: Int = 0
    private var statusText: String? = null

    private var markers: ArrayList<Any> = arrayListOf()
    private lateinit var routePoints: ArrayList<LatLng>
    private var latLngList: ArrayList<LatLng> = arrayListOf()
    private lateinit var tooltipDataList: ArrayList<TooltipItem>

    private var tooltipItem: TooltipItem? = null
    private var vehicleId: String? = null
    private var vehicleType: String? = null
    private var mapTypeId: Int = 0
    private var mapMarker: Any? = null
    private var vehicleName: String = ""
    private var disposable: Disposable? = null
    private var pendingData: Any? = null
    private var pendingData2: Any? = null
    private var currentLatLng3: LatLng? = null

    // ── Trip-add dialog ────────────────────────────────────────────────────────
    private lateinit var descriptionField: EditText
    private lateinit var calendar: Calendar
    private var dateFormat: SimpleDateFormat? = null
    private lateinit var dateListener: DateSelectListener
    private lateinit var alertDialog: AlertDialog
    private var selectedTab: Int = 0
    private var distanceUnit: String = ""

    private fun submitTrip() {
        toggleProgress(true)
        val description = descriptionField.text.toString()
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
                    val body = response.body() ?: return
                    toggleProgress(false)
                    val status = body.status
                    if (status == "SUCCESS") {
                        descriptionField.setText("")
                        calendar.time = Date(System.currentTimeMillis())
                        showMessage(getString(R.string.success))
                        MapScreenHelper.hideKeyboard(this@SingleVehicleActivity, descriptionField)
                        alertDialog.dismiss()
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

    private fun onAddTripConfirm(v: View) {
        if (isNetworkAvailable) submitTrip() else registerNetworkCallback()
    }

    private fun onAddTripCancel(v: View) {
        MapScreenHelper.hideKeyboard(this, descriptionField)
        alertDialog.dismiss()
    }

    private fun showDateTimePicker(view: View?) {
        DateTimeDialog
            .Builder(hostContext)
            .setListener(dateListener)
            .setDate(calendar.time)
            .setMode(2)
            .setIs12HourFormat(is12HourFormat)
            .setMinDate(MapScreenHelper.getUserCalendar(this).time)
            .setColor(Color.parseColor("#1B9FCF"))
            .build()
            .show()
    }

    private fun setupDialogButtons(dialog: DialogInterface) {
        val positive: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negative: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        positive.setOnClickListener(::onAddTripConfirm)
        negative.setOnClickListener(::onAddTripCancel)
    }

    private fun dialNumber(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phoneNumber)
        val context = currentContext
        context?.startActivity(intent)
    }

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
                    val body = response.body() ?: return
                    toggleProgress(false)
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
        ActivityHelper(this)
            .requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : ApiObserver<PermissionResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onNext(permission: PermissionResult) {
                    if (permission.isGranted) {
                        enableMyLocation(isFollowingMyLocation)
                    } else if (!permission.shouldShowRationale) {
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
            enableMyLocation(isFollowingMyLocation)
        }
    }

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
                addGeoShape(pointsList, coordinateType, type, name, fillColor, strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun calculateDistance(from: LatLng, to: LatLng): Double {
        val rawMeters = SphericalUtil.computeDistanceBetween(from, to)
        val scale = when {
            distanceUnit.equals("km", ignoreCase = true) -> 1000.0
            distanceUnit.equals("miles", ignoreCase = true) -> 1609.34
            // any other unit is reported in nautical miles
            else -> return rawMeters * 0.000539957
        }
        return (rawMeters / scale).toFloat().toDouble()
    }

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
        removePolylines(markers)
        markers.clear()
        latLngList.clear()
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
            removeOsmGeoOverlays()
            restoreTooltips()
        }
    }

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
}
