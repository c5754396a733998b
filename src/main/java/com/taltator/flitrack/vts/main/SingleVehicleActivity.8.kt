package com.taltator.flitrack.vts.main

import adapters.TemperatureAdapter
import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.map2.BaseMapFragment2
import com.google.android.gms.maps.model.LatLng
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.models.TemperatureItems
import com.taltator.flitrack.vts.models.TooltipItem
import common.Disposable
import app.map.ReportConfig
import app.ui.binding.SingleVehicleBinding
import dialog.BaseDialog
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.views.overlay.Marker

class SingleVehicleActivity : BaseMapFragment2<SingleVehicleBinding>(), View.OnClickListener {
    private var isActive: Boolean = false
    private var autoCenter: Boolean = true
    private var directionsUrl: String = ""
    private var endTime: String = ""
    private var routePoints: ArrayList<LatLng>? = null
    private var datePattern: String? = "dd-MM-yyyy"
    private var disposable: Disposable? = null
    private var calendar: Calendar? = null
    private lateinit var temperatureAdapter: TemperatureAdapter
    private var driverImage: String = "0"
    private var driverNo: String = "NONUMBER"
    private var driverNo2: String = "NONUMBER"
    private var driverName: String? = null
    private var followVehicle: Boolean = false
    private var refreshInterval: Int = 0
    private var dialog: BaseDialog? = null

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
        if (item.itemId == R.id.menu_setting) {
            showFilterDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        listener()
        if (isActive) restoreTooltips()
    }

    override fun setupMapContent() {
        isActive = true
        restoreTooltips()
        setCameraAnimationCallback {
            setTooltipSheetVisible(false)
            if ("com.taltator.avtrackpro.vts".contains("sigvts")) {
                if (binding.panelTooltip.defaultLayout.isVisible) {
                    binding.panelTooltip.alternateLayout.visibility = View.VISIBLE
                    binding.panelTooltip.defaultLayout.visibility = View.GONE

                }

            }

            if (getTooltipItem() != null && getMarkerPosition() != null) {
                focusVehicle()
                setMultiVehicle(true)

            }
        }
        followVehicle = false
        setFollowEnabled(false)

        binding.btnLocateMe.setOnClickListener(this::onExpandClick)
        binding.btnLocateVehicle.setOnClickListener(this::onMapToggleClick)

        setLocationListener { latLng ->
            setStartLatLng(latLng)
            if (getTrackingEnabled()) {
                getMarker()?.let { marker ->
                    getMapCenter()?.let { futureLatLng ->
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

        setMapClickListener {
            setMultiVehicle(false)
            setTooltipSheetVisible(false)
            // On OpenStreetMap the marker's info window is closed when the map is tapped
            if (VTSApplication.mapProvider.getProvider() == MapProvider.MAP_PROVIDER_OSM) {
                if ((getMarker() as Marker).isInfoWindowShown) {
                    (getMarker() as Marker).closeInfoWindow()

                }
            }
        }
        loadMapTypes()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    fun updateTooltip(tooltipItem: TooltipItem) {
        try {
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
                    if (tooltipItem.FUELPORT != null) View.VISIBLE else View.GONE
            }
            binding.panelTooltip.travelDurationLayout.visibility =
                if (tooltipItem.TRAVELDURATION != null) View.VISIBLE else View.GONE

            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.panelTooltip.lastRunningDistanceLayout.visibility =
                    if (tooltipItem.LASTRUNNINGDISTANCE != null) View.VISIBLE else View.GONE
                binding.panelTooltip.lastRunningDurationLayout.visibility =
                    if (tooltipItem.LASTRUNNINGDURATION != null) View.VISIBLE else View.GONE
                binding.panelTooltip.lastParkDurationLayout.visibility =
                    if (tooltipItem.LASTPARKDURATION != null) View.VISIBLE else View.GONE
            }
            if (tooltipItem.driveR_INFO != null && tooltipItem.driveR_INFO?.size!! > 0) {
                try {
                    val driverSize = tooltipItem.driveR_INFO?.size!!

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
                driverName = "NODATA"
            }
            setActionBarTitle(tooltipItem.datA_RECEIVED_TIME)

            binding.panelTooltip.alertLayout.visibility =
                if (tooltipItem.ALERT != null) View.VISIBLE else View.GONE
            binding.panelTooltip.alertDivider.visibility =
                if (tooltipItem.ALERT != null) View.VISIBLE else View.GONE
            binding.panelTooltip.travelDistanceLayout.visibility =
                if (tooltipItem.TRAVELDISTANCE != null) View.VISIBLE else View.GONE

            if (packageName != "com.taltator.routeinfotechtrackingsolution.vts") {
                binding.panelTooltip.odometerLayout.visibility =
                    if (tooltipItem.ODOMETER != null) View.VISIBLE else View.GONE
            }
            binding.panelTooltip.stopDurationLayout.visibility =
                if (tooltipItem.STOPDURATION != null) View.VISIBLE else View.GONE

            updateImmobilizeButton(tooltipItem)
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
            binding.panelTooltip.tvBatteryPercentage.visibility =
                if (sessionStore.isBatteryPercentageEnabled()) View.VISIBLE else View.GONE
            binding.panelTooltip.tvBatteryVoltage.visibility =
                if (sessionStore.isBatteryVoltageEnabled()) View.VISIBLE else View.GONE
            binding.panelTooltip.tvExternalPower.visibility =
                if ((tooltipItem.sensorData.externalPower.length > 0) && tooltipItem.sensorData.externalPower != "NA") View.VISIBLE else View.GONE
            binding.panelTooltip.tvBatteryPercentageSecondary.visibility =
                if (sessionStore.isBatteryPercentageEnabled()) View.VISIBLE else View.GONE
            binding.panelTooltip.tvBatteryVoltageSecondary.visibility =
                if (sessionStore.isBatteryVoltageEnabled()) View.VISIBLE else View.GONE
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

}
