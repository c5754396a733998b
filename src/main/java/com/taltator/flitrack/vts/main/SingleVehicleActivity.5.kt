package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.flitrack.vts.models.TooltipItem

import adapters.MapTypeAdapter
import base.BaseActivity
import base.ScreenUtils
import app.ui.binding.SingleVehicleBinding
import geo.MapMath
import utils.AppUtils
import java.util.Calendar
import mainthread.MainThread
import network.ApiObserver
import network.ApiResponse
import reactive.Subscription
import schedulers.WorkerPool

class SingleVehicleActivity : BaseActivity<SingleVehicleBinding>(),
    View.OnClickListener {

    private var vehicleLatLng: LatLng? = null
    private var isRefreshing = false
    private lateinit var mapSelectionAdapter: MapTypeAdapter
    private var isPlaybackMode = false
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var animationDelay = 0
    private var lastDataReceivedMillis: Long = 0
    private var disposable: Subscription? = null
    private var currentLatLng: LatLng? = null
    private var mapObject: Any? = null
    private var pendingLatitude = 0.0
    private var vehicleNumber: String? = null
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<ViewGroup>
    private var isEmailConfigured = false
    private var calendar: Calendar? = null
    private var alertDialog: AlertDialog? = null
    private var previousLatLng: LatLng? = null
    private var isMyLocationShown = false
    private var isMapTypeChanged = false
    private var selectedVehicleId = "0"
    private var isFirstLoad = true
    private var addressText = ""
    private var isTooltipRequestIdle = true
    private var isFirstTooltipRequest = true

    // Loads the latest tooltip data, then places the marker or queues the point for animation
    private fun fetchTooltipData(vehicleId: String) {
        isTooltipRequestIdle = false
        getApiService().getTooltipData(
            "getToolTipData", getSession().getUserId(), vehicleId, "VTS", "SingleVehicle",
            AppUtils.getTimeZone(), isFirstTooltipRequest
        ).subscribeOn(WorkerPool.io())
            .observeOn(MainThread.scheduler())
            .subscribe(object : ApiObserver<ApiResponse<ArrayList<TooltipItem>>>(this) {
                override fun onResponse(response: ApiResponse<ArrayList<TooltipItem>>) {
                    var status = "RUNNING"
                    isTooltipReceived = true
                    try {
                        response.getData()?.let { list ->
                            isFirstResponse = false
                            if (list.size > 0) {
                                currentTooltip = list[0]
                                currentTooltip?.let { tooltipItem ->
                                    latitude = tooltipItem.LAT
                                    longitude = tooltipItem.LON
                                    isSmsConfigured = tooltipItem.isSMSConfigured
                                    isEmailConfigured = tooltipItem.isEmailConfigured
                                    speedUnit = tooltipItem.speedunit.toString()
                                    distanceUnit = speedUnit.split("/")[0]
                                    updateVehicleInfo(tooltipItem)
                                    refreshTooltipViews()
                                    imeiNo = tooltipItem.imeino
                                    if (tooltipItem.isimmobilize != null) {
                                        immobilizeStatus = tooltipItem.isimmobilize!!
                                    }
                                    if (tooltipItem.issecurity != null) {
                                        securityStatus = tooltipItem.issecurity!!
                                    }
                                    vehicleType = tooltipItem.vehicletype
                                    if (isAnimationEnabled) {
                                        if (isMarkerAdded) {
                                            latestTooltip = tooltipItem
                                            updateCount = updateCount + 1
                                            if (updateCount > 1) {
                                                binding.progressTooltip.visibility = View.GONE
                                            }
                                            if (lastKnownLatLng != null) {
                                                // a new position is only queued when it really moved and is newer
                                                if (lastKnownLatLng != initialLatLng
                                                    && lastDataReceivedMillis != tooltipItem.dataReceivedMillis
                                                ) {
                                                    alTooltipData.add(tooltipItem)
                                                    lastDataReceivedMillis = tooltipItem.dataReceivedMillis
                                                } else if (alTooltipData.size < 2) {
                                                    showTooltip(tooltipItem)
                                                    updateMarkerIcon(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                }
                                            } else if (alTooltipData.size == 0) {
                                                lastDataReceivedMillis = tooltipItem.dataReceivedMillis
                                                alTooltipData.add(tooltipItem)
                                                updateMarkerIcon(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                showTooltip(tooltipItem)
                                            }
                                            if (alTooltipData.size > 1 && canAnimate) {
                                                if (alTooltipData.size > nextIndex + 1) {
                                                    animateMarker(0)
                                                    if (nextIndex == 0) {
                                                        nextIndex = nextIndex + 1
                                                    }
                                                    alDummyLatLng = AppUtils.getIntermediatePoints(
                                                        alTooltipData[prevIndex].position,
                                                        alTooltipData[nextIndex].position
                                                    )
                                                    // the whole move between two points lasts about ten seconds
                                                    animationDelay = 10000 / alDummyLatLng.size
                                                    if (animationDelay < 5000) {
                                                        if (alTooltipData[nextIndex].vehiclestatus.equals("RUNNING", true)) {
                                                            status = alTooltipData[nextIndex].vehiclestatus
                                                        }
                                                        showTooltip(tooltipItem)
                                                        updateMarkerIcon(status, tooltipItem.vehicletype!!)
                                                    }
                                                    if (animationDelay > 1) {
                                                        if (isMapFollowEnabled()) {
                                                            val start = alTooltipData[prevIndex].position
                                                            val bearing = MapMath.headingBetween(
                                                                alTooltipData[prevIndex].position,
                                                                alTooltipData[nextIndex].position
                                                            ).toFloat()
                                                            animateCamera(
                                                                start, bearing,
                                                                getMap()?.getCameraPosition()?.zoom ?: 15.6f
                                                            )
                                                        }
                                                        isFirstAnimation = false
                                                        lastAnimationDelay = animationDelay
                                                    }
                                                } else {
                                                    showTooltip(tooltipItem)
                                                    updateMarkerIcon(tooltipItem.vehiclestatus!!, tooltipItem.vehicletype!!)
                                                }
                                            }
                                        } else {
                                            alTooltipData.add(tooltipItem)
                                            setTooltipData(tooltipItem)
                                            removeMarker(vehicleMarker)
                                            val position = tooltipItem.position!!
                                            val icon = imageHelper.getVehicleIcon(tooltipItem.vehicletype, tooltipItem.vehiclestatus)
                                            val angle = if (AppUtils.isFixedIcon(tooltipItem.vehicletype)) {
                                                0.0f
                                            } else {
                                                tooltipItem.angle.toFloat()
                                            }
                                            vehicleMarker = addMarker(position, icon, 0.5f, 0.5f, angle)
                                            showTooltip(tooltipItem)
                                            if (!isUserLocationMode()) {
                                                centerMap(tooltipItem.position)
                                                initialLatLng = tooltipItem.position
                                            }
                                        }
                                    } else {
                                        removeMarker(vehicleMarker)
                                        val position = tooltipItem.position!!
                                        val icon = imageHelper.getVehicleIcon(tooltipItem.vehicletype, tooltipItem.vehiclestatus)
                                        val angle = if (AppUtils.isFixedIcon(tooltipItem.vehicletype)) {
                                            0.0f
                                        } else {
                                            tooltipItem.angle.toFloat()
                                        }
                                        vehicleMarker = addMarker(position, icon, 0.5f, 0.5f, angle)
                                        showTooltip(tooltipItem)
                                        if (!isUserLocationMode()) {
                                            centerMap(tooltipItem.position)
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

    private fun initTooltipBottomSheet() {
        try {
            bottomSheetTooltip = BottomSheetBehavior.from(binding.panelTooltip.sheetTootltip)
            bottomSheetTooltip.S(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(p0: View, slideOffset: Float) {
                }

                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            if ("com.taltator.avtrackpro.vts".startsWith("sigvts")
                                && binding.panelTooltip.layoutActions.visibility == View.VISIBLE
                            ) {
                                bottomSheetTooltip.B0(BottomSheetBehavior.STATE_EXPANDED)
                            }
                            return
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (packageName == "com.taltator.tracknsync.vts") {
                                binding.panelTooltip.tvLocation.setSingleLine(false)
                                binding.panelTooltip.tvLocation.isSelected = false
                            }
                            bottomSheetTooltip.B0(BottomSheetBehavior.STATE_EXPANDED)
                            if (tooltipLatLng == null) {
                                return
                            }
                            setMapPadding(
                                0, 0, 0,
                                binding.panelTooltip.sheetTootltip.height - binding.panelTooltip.layoutBottomBar.height
                            )
                            if (isUserLocationMode()) {
                                return
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if ("com.taltator.avtrackpro.vts".equals("com.taltator.tracknsync.vts", true)) {
                                binding.panelTooltip.tvLocation.setSingleLine(true)
                                binding.panelTooltip.tvLocation.isSelected = true
                                // the header height is only known after the text is laid out again
                                bottomSheet.postDelayed({
                                    bottomSheetTooltip.x0(
                                        binding.panelTooltip.tooltipHeader.height + binding.panelTooltip.layoutBottomBar.height
                                    )
                                }, 250L)
                            }
                            Log.e("TAG", "onStateChanged: eeragps")
                            if (tooltipLatLng == null) {
                                return
                            }
                            setMapPadding(0, 0, 0, binding.panelTooltip.tooltipHeader.height)
                            if (isUserLocationMode()) {
                                return
                            }
                        }
                        else -> return
                    }
                    centerMap(tooltipLatLng!!)
                }
            })
            bottomSheetTooltip.x0(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onMyLocationToggleClick(view: View) {
        if (isMyLocationShown) {
            isMyLocationShown = false
            setMyLocationEnabled(false)
            moveToLocation(vehicleLatLng!!)
        } else {
            isMyLocationShown = true
            setMyLocationEnabled(true)
            showMyLocation()
        }
    }

    private fun onMyLocationClick(view: View) {
        isMyLocationShown = true
        setMyLocationEnabled(true)
        showMyLocation()
    }

    private fun onMobileNumberChosen(mobileNumber: Array<String>, dialog: DialogInterface, which: Int) {
        callMobileNumber(mobileNumber[(dialog as AlertDialog).listView.checkedItemPosition])
        dialog.dismiss()
    }

    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showMapTypeSelection() {
        ScreenUtils.hideKeyboard(this, clearFocus = true)
        binding.layoutMapType.root.visibility = View.VISIBLE
        binding.layoutMapType.rvMapType.adapter = mapSelectionAdapter
        binding.layoutMapType.btnClose.setOnClickListener(this)
        binding.layoutMapType.btnDone.setOnClickListener(this)
        val mapTypes = mapSelectionAdapter.getItemList()
        binding.layoutMapType.tvNoData.visibility = View.GONE
        if (mapTypes.size > 0) {
            // preselect the map type that is stored for the user
            for (i in 0 until mapTypes.size) {
                if (mapTypes[i].typeId == getSession().getMapTypeId()) {
                    mapSelectionAdapter.setSelectedPosition(i)
                    break
                }
            }
        } else {
            binding.layoutMapType.tvNoData.visibility = View.VISIBLE
        }
        mapSelectionAdapter.notifyDataSetChanged()
    }
}
