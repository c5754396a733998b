package com.taltator.flitrack.vts.main

import adapters.VehicleListAdapter2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import api.ApiResponse
import app.common.ResponseObserver
import app.ui.BaseActivity
import app.ui.binding.FindVehicleBinding
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.LiveTrackingVehicleFind
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The start screen of the cab builds (LoginActivity opens it instead of MainActivity): the user picks
 * one of the vehicles by its number, the screen shows where it was last reported, and the locate icon
 * opens that place in a maps app. The toolbar's right icon loads the positions again.
 */
class FindMyVehicle : BaseActivity<FindVehicleBinding>(FindVehicleBinding::inflate), AdapterView.OnItemClickListener {

    private lateinit var vehicleAdapter: VehicleListAdapter2
    private var selectedVehicle: LiveTrackingVehicleFind? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleAdapter = VehicleListAdapter2(this)
        binding.searchInput.threshold = 1
        binding.searchInput.setAdapter(vehicleAdapter)
        binding.searchInput.onItemClickListener = this
        binding.toolbarRightIcon.setOnClickListener { loadVehicles() }
        binding.findVehicleIcon.setOnClickListener { openInMaps() }
        loadVehicles()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val vehicle = vehicleAdapter.getItem(position) as LiveTrackingVehicleFind
        selectedVehicle = vehicle
        binding.searchInput.setText(vehicle.vehicleNumber)
        showLocation(vehicle)
    }

    private fun loadVehicles() {
        if (!isNetworkAvailable()) {
            registerNetworkCallback()
            return
        }
        toggleProgress(true)
        vtsService.getLiveTrackingData(
            "getLiveTrackingData", sessionStore.userId, null, null, null, null, null, null, null, null, null
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this) {
                override fun handleResponse(response: ApiResponse<ArrayList<LiveTrackingItem>>) {
                    val vehicles = ArrayList<LiveTrackingVehicleFind>()
                    response.data?.forEach { item ->
                        val vehicle = LiveTrackingVehicleFind()
                        vehicle.vehicleId = item.vehicleId.toString()
                        vehicle.vehicleNumber = item.vehicleNumber
                        vehicle.vehicleType = item.vehicleType
                        vehicle.vehiclreStatus = item.vehicleStatus
                        vehicle.lat = item.lat.toString()
                        vehicle.lon = item.lon.toString()
                        vehicle.angle = item.angle.toString()
                        vehicle.insertedTime = item.insertedTime
                        vehicles.add(vehicle)
                    }
                    vehicleAdapter.updateModels(vehicles)
                    val selected = selectedVehicle
                    if (selected != null) {
                        vehicles.firstOrNull { it.vehicleId == selected.vehicleId }?.let {
                            selectedVehicle = it
                            showLocation(it)
                        }
                    }
                }
            })
    }

    private fun showLocation(vehicle: LiveTrackingVehicleFind) {
        binding.locationText.text = vehicle.lat + ", " + vehicle.lon +
            if (vehicle.insertedTime.isNullOrEmpty()) "" else "\n" + vehicle.insertedTime
    }

    private fun openInMaps() {
        val vehicle = selectedVehicle
        if (vehicle == null) {
            showMessage(getString(R.string.please_select_vehicle))
            return
        }
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:" + vehicle.lat + "," + vehicle.lon + "?q=" + vehicle.lat + "," + vehicle.lon + "(" + Uri.encode(vehicle.vehicleNumber) + ")")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
