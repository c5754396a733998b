/*
 * Shows one stop location on a map fragment, with the vehicle number as the action bar subtitle.
 * onCreate reads the intent in one of two shapes, either separate extras or a serialized
 * StopReportDetailItem, then fills vehicleNo and mPosition, writes the location text into
 * alertLocation and hides alertDetail. setupMapContent later uses mPosition to place a stop
 * marker, centre the camera and apply the saved map type, so onCreate must run first. Bottom map
 * padding follows the height of the location view.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.taltator.avtrackpro.vts.R
import app.ui.binding.StopPageMapBinding
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.models.StopReportDetailItem
import app.map2.BaseMapFragment2

class StoppageMap : BaseMapFragment2<StopPageMapBinding>(StopPageMapBinding::inflate) {

    private lateinit var vehicleNo: String
    private lateinit var mPosition: LatLng

    override fun getLayoutResId(): Int = R.id.mapContainer

    override fun getPreviewLayoutResId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        initMap(false, false)
        binding.alertDetail.visibility = View.GONE

        val isFromDT : Boolean? = intent.getBooleanExtra("isFromGarteDor", false)

        // The flag defaults to false, so an intent without it takes the StopReportDetailItem
        // branch.
        if(isFromDT == true)
        {
            vehicleNo = intent.getStringExtra("vehicleNo")!!
            // Missing coordinate extras fall back to 0.0, placing the marker at latitude 0,
            // longitude 0.
            var lat : Double? = intent.getDoubleExtra("latitude", 0.0)
            var lng : Double? = intent.getDoubleExtra("longitude", 0.0)
            mPosition = LatLng(lat!!,lng!!)
            binding.alertLocation.setText(intent.getStringExtra("location"))
        }
        else
        {
            val stoppageDetailItem = intent.getSerializableExtra("stoppageDetailItem") as StopReportDetailItem
            mPosition = LatLng(stoppageDetailItem.lat.toDouble(), stoppageDetailItem.lon.toDouble())
            vehicleNo = intent.getStringExtra("vehicleNo")!!
            binding.alertLocation.setText(stoppageDetailItem.location)
        }
        setActionBarSubtitle(vehicleNo)
    }

    override fun setupMapContent() {

        // Posting defers the read until after layout, so the location view's height is measured
        // rather than zero.
        binding.location.post { adjustMapPadding(this) }

        addMarker(
            mPosition,
            R.drawable.map_balloon_stop,
            0.5f,
            0.5f,
            0f
        )

        moveCameraToLocation(mPosition)
        applyStoredMapType()
    }

    // re-stores the saved map type id when it is among the available types, then applies the map type
    private fun applyStoredMapType() {
        val typeBeans = Gson().fromJson(sessionStore.getMapTypeJson(),
            MapTypeBean::class.java)
        // A null parse result, for example from missing JSON, or an empty type list skips
        // applyMapType entirely.
        if (typeBeans!=null && typeBeans.types.size>0) {
            for (i in typeBeans.types.indices) {
                if (typeBeans.types[i].typeId == sessionStore.getMapTypeId()) {
                    sessionStore.setMapTypeId(typeBeans.types[i].typeId)
                }
            }
            applyMapType()
        }
    }

    private fun adjustMapPadding(activity: StoppageMap) {
        activity.setMapPadding(0, 0, 0,
            binding.location.height)
    }
}
