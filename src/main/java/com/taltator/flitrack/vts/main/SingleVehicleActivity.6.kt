package com.taltator.flitrack.vts.main

import adapters.MapTypeAdapter
import adapters.TemperatureAdapter
import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ba.b_2
import base.BaseActivity
import app.map2.FragmentUiUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.models.TooltipItem
import app.ui.binding.LiveTrackingDialogBinding
import app.ui.binding.SingleVehicleBinding
import f.h_2
import u6.f_2
import app.map.MapScreenHelper
import app.map.MarkerIconFactory
import app.map.ReportConfig
import viewmodel.TimerViewModel
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(), View.OnClickListener {
    private var isDriverVisible: Boolean = false

    private var currentLatLng: LatLng? = null

    private var markers: ArrayList<Any?> = ArrayList<Any?>()
    private var tooltipDataList: ArrayList<TooltipItem>? = null
    private var routePoints: ArrayList<LatLng>? = null

    private lateinit var imageHelper: MarkerIconFactory

    private var markerHelper: TimerViewModel? = null

    private var mapMarker: Any? = null

    private var disposable: b_2? = null
    private var animateMarker: Boolean = true

    private var dialog: h_2? = null

    private var calendar: Calendar? = null
    private var previousIndex: Int = 0
    private var alertDialog: AlertDialog? = null
    private lateinit var mapSelectionAdapter: MapTypeAdapter
    private var mapTypeId: Int = 0

    private var autoOpen: Boolean = true
    private var selectedTab: Int = 0
    private var fromDate: String? = null
    private lateinit var bindingDialog: LiveTrackingDialogBinding
    private var vehicleType: String? = null
    private lateinit var filterDialog: AlertDialog
    private var bottomSheetTooltip: BottomSheetBehavior<ViewGroup?>? = null
    private lateinit var temperatureAdapter: TemperatureAdapter

    private var previousLatLng: LatLng? = null
    private var currentLatLng2: LatLng? = null
    private var endTime: String? = ""
    private var datePattern: String? = "dd-MM-yyyy"
    private var addressLine: String? = ""
    private var statusText: String? = null
    private var addressText: String? = null
    private lateinit var htLastLatLng: Hashtable<Int?, LatLng?>
    private lateinit var htPrevAngle: Hashtable<Int?, Float?>
    private var autoCenter: Boolean = true
    private var lastPosition: LatLng? = null
    private var currentLatLng3: LatLng? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private var vehicleId: String? = null

    private var liveItem: LiveTrackingItem? = null

    private var speedUnit: String? = "Km/h"

    private fun showFilterDialog() {
        bindingDialog.liveTrackingFilter.root.visibility = View.GONE
        bindingDialog.liveTrackingSettingFilter.root.visibility = View.VISIBLE

        bindingDialog.liveTrackingSettingFilter.chkGeofence.isChecked = sessionStore.isGeofenceVisible()
        bindingDialog.liveTrackingSettingFilter.optionalRowTop.visibility = View.VISIBLE
        bindingDialog.liveTrackingSettingFilter.optionalRowBottom.visibility = View.VISIBLE
        bindingDialog.liveTrackingSettingFilter.chkSecondOption.isChecked =
            sessionStore.isSecondOptionEnabled()
        bindingDialog.liveTrackingSettingFilter.chkThirdOption.isChecked =
            sessionStore.isThirdOptionEnabled()

        bindingDialog.liveTrackingSettingFilter.rowGeofence.setOnClickListener { v ->
            toggleFirstOption(
                v
            )
        }
        bindingDialog.liveTrackingSettingFilter.rowSecondOption.setOnClickListener { v ->
            toggleSecondOption(
                v
            )
        }
        bindingDialog.liveTrackingSettingFilter.rowThirdOption.setOnClickListener { v ->
            toggleThirdOption(
                v
            )
        }

        bindingDialog.liveTrackingSettingFilter.btnClose.setOnClickListener(this)
        bindingDialog.liveTrackingSettingFilter.btnApply.setOnClickListener(this)

        filterDialog.show()
    }

    private fun setupScreen() {
        if (getIntent() != null) {
            val itemExtra =
                getIntent().getSerializableExtra("openTooltipModel")

            liveItem = itemExtra as LiveTrackingItem

            vehicleId = itemExtra.vehicleId.toString()
            title = liveItem?.vehicleNumber
            vehicleType = liveItem?.vehicleType

            isDriverVisible = sessionStore.isDriverInfoVisible()
            animateMarker = sessionStore.isDriverInfoVisible()
            liveItem?.lat!!

            liveItem?.lon!!

            if (isDriverVisible) {
                if (autoOpen) {
                    if (liveItem?.vehicleType?.lowercase(Locale.ENGLISH)
                            .equals("running", ignoreCase = true)
                    ) {
                        binding.layoutRunning.visibility = View.VISIBLE
                    }
                }
            }
            setActionBarSubtitle(liveItem?.vehicleNumber.toString())
        }

        markerHelper = ViewModelProvider(this).get(TimerViewModel::class.java)
        imageHelper = MarkerIconFactory(this)

        htLastLatLng = Hashtable<Int?, LatLng?>()
        htPrevAngle = Hashtable<Int?, Float?>()

        tooltipDataList = ArrayList<TooltipItem>()
        routePoints = ArrayList<LatLng>()


        FragmentUiUtils.FragmentUiOptions.applyWindowStyle(this, true)

        setupBottomSheet()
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


        mapSelectionAdapter.setItemClickListener { _, data ->
            changeMapType(data.typeId)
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

    private fun toggleThirdOption(v: View?) {
        bindingDialog.liveTrackingSettingFilter.chkThirdOption.setChecked(!bindingDialog.liveTrackingSettingFilter.chkThirdOption.isChecked())
    }

    private fun toggleFirstOption(v: View?) {
        bindingDialog.liveTrackingSettingFilter.chkGeofence.setChecked(!bindingDialog.liveTrackingSettingFilter.chkGeofence.isChecked())
    }

    private fun toggleSecondOption(v: View?) {
        bindingDialog.liveTrackingSettingFilter.chkSecondOption.setChecked(!bindingDialog.liveTrackingSettingFilter.chkSecondOption.isChecked())
    }

    private fun updateVehicleAngle(item: TooltipItem) {
        try {
            var angle: Float = item.ANGLE.toFloatOrNull() ?: 0.0f

            if (htLastLatLng.containsKey(item.VEHICLE_ID)) {
                val distance: Double = MapScreenHelper.haversineDistance(
                    htLastLatLng[item.VEHICLE_ID]?.latitude!!,
                    item.LAT,
                    htLastLatLng[item.VEHICLE_ID]?.longitude!!,
                    item.LON
                )

                // Once the vehicle has moved, the angle is taken from its last known position
                if (distance > 0) {
                    angle = MapScreenHelper.distanceBetween(
                        htLastLatLng[item.VEHICLE_ID],
                        item.position
                    )
                    if (angle < 0) {
                        angle = 360 + angle
                    }
                    htPrevAngle[item.VEHICLE_ID] = angle
                } else {
                    if (angle == 0.0f) {
                        angle = htPrevAngle[item.VEHICLE_ID]!!
                    }
                    if (angle < 0) {
                        angle = 360 + angle
                    }
                }
            } else {
                htPrevAngle[item.VEHICLE_ID] = angle
            }
            htLastLatLng[item.VEHICLE_ID] = item.position
            item.ANGLE = angle.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun restoreTooltips() {
        try {
            if (!sessionStore.getGeofenceJson()
                    .equals("[]", ignoreCase = true)
            ) {
                val itemType: Type = SingleVehicleGeofenceListToken().e()
                drawGeofences(
                    f_2()
                        .j<ArrayList<GeofenceDataBean>>(
                            sessionStore.getGeofenceJson(),
                            itemType
                        )
                )
                setGeofenceVisible(sessionStore.isGeofenceVisible())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the stored map types, restores the selected one and fills the map type list.
     */
    private fun loadMapTypes() {
        val mapTypeBean = f_2()
            .i<MapTypeBean>(sessionStore.getMapTypeJson(), MapTypeBean::class.java)
        if (mapTypeBean != null && mapTypeBean.types.size > 0) {
            val typesEntities = ArrayList<MapTypeBean.TypesEntity>()
            var d = 0
            if (sessionStore.getMapTypeId() == 0) {
                sessionStore.setMapTypeId(mapTypeBean.types[0].typeId)
                typesEntities.addAll(mapTypeBean.types)
            } else {
                val searchSize = mapTypeBean.types.size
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
                    (mapMarker as org.osmdroid.views.overlay.Marker).setIcon(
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
}
