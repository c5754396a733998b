package com.taltator.flitrack.vts.main

import android.app.AlertDialog
import android.util.Log
import android.view.View
import app.dialog.BaseDialog
import app.map.MapScreenHelper
import app.map.MarkerIconFactory
import app.map2.BaseMapFragment2
import app.map2.FragmentUiUtils
import app.ui.binding.SingleVehicleBinding
import com.google.android.gms.maps.model.LatLng
import com.taltator.flitrack.vts.models.TooltipItem
import geo.LatLngMath
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import viewmodel.TimerViewModel
import java.util.concurrent.TimeUnit

// Timer-driven movement of the vehicle marker, tooltip cycling and marker creation.
class SingleVehicleActivity : BaseMapFragment2<SingleVehicleBinding>(), View.OnClickListener {
    private lateinit var mTimerViewModel: TimerViewModel

    private var isInitialFetch = true
    private var isActive = false

    private var mapMarker: Any? = null

    private lateinit var imageHelper: MarkerIconFactory
    private var vehicleId: String? = null
    private var previousLatLng: LatLng? = null
    private var lastPosition: LatLng? = null
    private var tooltipItem: TooltipItem? = null
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var speedUnit = "Km/h"
    private var autoCenter = true
    private var datePattern = "dd-MM-yyyy"
    private var currentLatLng3: LatLng? = null
    private var vehicleType: String? = null
    private var dialog: BaseDialog? = null
    private var alertDialog: AlertDialog? = null
    private var animateMarker = true

    private var nextIndex = 0

    companion object {
        lateinit var instance: SingleVehicleActivity
    }

    // Moves the marker one interpolated point per tick; when the current segment is used up,
    // switches to the next tooltip item or stops at the last one.
    private fun startTimer(timeOut: Int) {
        Observable.interval(0, timeOut.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(Ini: Long) {
                    Log.e("TIME", "Call : $Ini")
                    try {
                        if (alDummyLatLng.size > 0) {
                            if (countSmooth < alDummyLatLng.size && mapMarker != null) {
                                binding.tvCollectData.visibility = View.GONE

                                Log.e("TIME", "Marker")


                                vehiclePosition = targetPosition
                                currentLatLng = alDummyLatLng[countSmooth]

                                if (targetPosition != null && previousLatLng != null) {
                                    if (selectedObject != null) {
                                        removePolyline(selectedObject!!)
                                        redrawRoute()
                                        pendingData = null

                                    }
                                    if (markers.size > 50) {
                                        redrawRoute()

                                    }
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

                                    if (previousLatLng != targetPosition) {
                                        pendingLatitude = LatLngMath.computeHeading(
                                            previousLatLng!!,
                                            targetPosition!!
                                        )
                                        if (MapScreenHelper.Companion.isWeaponType(vehicleType!!)) {
                                            pendingLatitude = 0.0
                                        }
                                    }
                                }

                                if (isCameraIdleState()) {
                                    moveCamera(
                                        alDummyLatLng[countSmooth],
                                        totalDistance.toFloat(), googleMap?.cameraPosition?.zoom ?: 15.6f
                                    )
                                }

                                if (mapMarker != null) {
                                    updateMarker(
                                        mapMarker!!,
                                        alDummyLatLng[countSmooth],
                                        imageHelper.getMapIconRes(
                                            tooltipItem?.getVEHICLETYPE(),
                                            "RUNNING"
                                        ),
                                        if (MapScreenHelper.Companion.isWeaponType(tooltipItem?.getVEHICLETYPE())) 0.0f else totalDistance.toFloat()
                                    )
                                }


                                countSmooth = countSmooth + 1
                                if(routePoints.size > 3000){
                                    routePoints.removeAt(0)
                                }

                                if (countSmooth == alDummyLatLng.size) {
                                    if (alTooltipData[nextIndex] != null) {

                                        invokeUpdateMarkerIcon(
                                            alTooltipData[nextIndex].getVEHICLESTATUS()!!,
                                            alTooltipData[nextIndex].getVEHICLETYPE()!!
                                        )
                                        updateTooltip(alTooltipData[nextIndex])
                                    }

                                    alDummyLatLng.clear()
                                    if (alTooltipData.size > nextIndex + 1) {
                                        Log.d("start", "ListSize Timer" + alTooltipData.size)
                                        prevIndex = nextIndex
                                        nextIndex += 1
                                        var status = "RUNNING"
                                        if (alTooltipData[nextIndex].getVEHICLESTATUS()
                                                .equals("RUNNING", true)
                                        ) {
                                            status = alTooltipData[nextIndex].getVEHICLESTATUS()
                                        }
                                        invokeUpdateMarkerIcon(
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
                                        startTimer(overSpeedLimit)
                                    } else {
                                        Log.d("start", "isStop" + isEnabled)
                                        autoZoom = true
                                        prevIndex = nextIndex
                                        nextIndex += 1
                                        invokeUpdateMarkerIcon(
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


                override fun onError(e: Throwable) {
                    Log.d("start", "ListSize " + e.message)
                }


                override fun onComplete() {
                    Log.e("TIME", "Call : onComplete")
                }
            })
    }

    private fun observeTimer() {
        mTimerViewModel.timerLiveData.observe(this) {
            it?.let {
                if (isNetworkAvailable()) {
                    val stateVehicleId = vehicleId
                    if (isInitialFetch) {
                        fetchTooltipData(stateVehicleId)
                        isInitialFetch = false
                    }
                    mTimerViewModel.timerLiveData.value = null
                }
            }
        }
        mTimerViewModel.startTimer(0, 10_000)
    }
    private fun createMarker() {
        if (mapMarker == null) {
            removeMarker(mapMarker)
            mapMarker = addMarkerAt(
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
            centerCameraWithDefaultZoom(tooltipItem!!.getPosition())
            currentLatLng3 = tooltipItem?.getPosition()!!
            lastPosition = tooltipItem?.getPosition()!!
        }
    }
}
