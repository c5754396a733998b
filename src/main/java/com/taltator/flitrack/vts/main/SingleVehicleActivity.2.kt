package com.taltator.flitrack.vts.main

import android.view.Gravity
import android.view.View
import app.map2.BaseMapFragment2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.TooltipItem
import app.ui.binding.SingleVehicleBinding
import dialog.BaseDialog
import reactive.Disposable
import utils.AppUtils
import java.util.Calendar

class SingleVehicleActivity: BaseMapFragment2<SingleVehicleBinding>(), android.view.View.OnClickListener {

    private var disposable: Disposable? = null
    private var lastDataReceivedMillis: Long = 0L

    private lateinit var bottomSheetTooltip: com.google.android.material.bottomsheet.BottomSheetBehavior<android.view.ViewGroup>
    private lateinit var etOverSpeed: android.widget.EditText
    private lateinit var chGeofence: androidx.appcompat.widget.AppCompatCheckBox
    private lateinit var chBatteryVoltage: androidx.appcompat.widget.AppCompatCheckBox
    private lateinit var chBatteryPercentage: androidx.appcompat.widget.AppCompatCheckBox
    private lateinit var dSetting: BaseDialog
    
    private var currentLatLng3: LatLng? = null
    private var latLng: LatLng? = null
    private var calendar: Calendar? = null
    private var speedUnit = "Km/h"

    private var animateMarker = true
    private var autoOpen = true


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

        etOverSpeed = dSetting.findViewById(R.id.et_over_speed) as android.widget.EditText
        val labelOverSpeed = dSetting.findViewById(R.id.tv_over_speed_min) as android.widget.TextView
        chGeofence =
            dSetting.findViewById(R.id.ch_geofence) as androidx.appcompat.widget.AppCompatCheckBox
        val panelStoppage =
            dSetting.findViewById(R.id.panel_stoppage) as android.widget.RelativeLayout?
        panelStoppage!!.visibility = View.GONE
        val panelOverSpeed =
            dSetting.findViewById(R.id.panel_over_speed) as android.view.ViewGroup
        val line3 = dSetting.findViewById(R.id.line_geofence) as android.view.View
        chBatteryVoltage =
            dSetting.findViewById(R.id.ch_battery_voltage) as androidx.appcompat.widget.AppCompatCheckBox
        chBatteryPercentage =
            dSetting.findViewById(R.id.ch_battery_percentage) as androidx.appcompat.widget.AppCompatCheckBox
        val panelBatteryPercentage =
            dSetting.findViewById(R.id.panel_battery_percentage) as android.view.ViewGroup
        val panelBatteryVoltage =
            dSetting.findViewById(R.id.panel_battery_voltage) as android.view.ViewGroup

        val save = dSetting.findViewById(R.id.btn_positive) as android.widget.Button?
        save?.setOnClickListener { v: android.view.View? ->
            saveSettings(v)
        }

        val cancel = dSetting.findViewById(R.id.btn_negative) as android.widget.Button?
        cancel?.setOnClickListener { v: android.view.View? ->
            cancelSettings(v)
        }
    }

    private fun saveSettings(v: android.view.View?) {
        if (autoOpen) {
            val defaultOverSpeed =
                etOverSpeed.text.toString().trim { it <= ' ' }
            if (defaultOverSpeed == "") {
                showMessage(getString(R.string.please_enter_valid_speed))
                return
            }
            val maxOverSpeed = defaultOverSpeed.toInt()
            if (maxOverSpeed > 200) {
                showMessage(getString(R.string.overspeed_must_be_smaller_than_200))
                return
            } else {
                getSessionStore().setOverSpeed(maxOverSpeed)
            }
        }
        if (isNetworkAvailable()) {
            updateGeofenceTooltip(chGeofence.isChecked)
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
    
    private var routePoints: java.util.ArrayList<LatLng>? = null
    private var animationInterval = 0

    private var vehicleType: String? = null
    private var vehicleModal: String? = null

    private var selectedTooltipItem: TooltipItem? = null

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
}
