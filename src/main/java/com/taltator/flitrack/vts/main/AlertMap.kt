/*
 * Shows one alert on a map: it reads an AlertDetailItem from the launching intent, puts a marker
 * at its coordinates, centres the camera there and fills the alert text views. It then starts
 * three endlessly repeating animators that grow circles around the same point to radii of 90, 180
 * and 270. With the Google provider, each circle is created on its animator's first frame and
 * resized on later frames. With OSM, every frame removes the previous polygon and adds a new one.
 * onDestroy cancels the animators so their update listeners stop touching the map.
 */
package com.taltator.flitrack.vts.main

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.models.AlertDetailItem
import app.ui.binding.StopPageMapBinding
import app.map2.BaseMapFragment2
import org.osmdroid.views.overlay.Polygon as OsmPulse
import com.google.android.gms.maps.model.Circle as GooglePulse

class AlertMap :
    BaseMapFragment2<StopPageMapBinding>(StopPageMapBinding::inflate) {
    /**
     * Google circle handles stay null until their animator's first frame creates them through
     * addCircle.
     */
    private var pulseOneGoogle: GooglePulse? = null
    private var pulseTwoGoogle: GooglePulse? = null
    private var pulseThreeGoogle: GooglePulse? = null
    /**
     * OSM polygons are replaced on every animation frame rather than resized.
     */
    private var pulseOneOsm: OsmPulse? = null
    private var pulseTwoOsm: OsmPulse? = null
    private var pulseThreeOsm: OsmPulse? = null

    override fun getLayoutResId() = R.id.mapContainer

    override fun getPreviewLayoutResId() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        initMap(false, false)
    }

    override fun onDestroy() {
        // The animators exist only after togglePulse has run, so the null-safe calls also cover a
        // destroy that comes before the map content is set up.
        animatorOne?.cancel()
        animatorTwo?.cancel()
        animatorThree?.cancel()
        super.onDestroy()
    }

    override fun setupMapContent() {
        // The cast throws if the "data" extra is absent or holds another type, so this screen
        // needs that extra to open.
        val alertDetailItem = intent.getSerializableExtra("data") as AlertDetailItem
        setActionBarSubtitle(alertDetailItem.vehicle_number)
        val alertText =
            alertDetailItem.connected_entity + "\t-\t" + alertDetailItem.ignition_type
        // The drawable is drawn into a bitmap at its intrinsic size because addMarkerWithImage
        // takes a Bitmap. createBitmap rejects a non-positive width or height, so the drawable
        // must have an intrinsic size.
        val location = ContextCompat.getDrawable(this, R.drawable.alert_location)!!
        val bitmap = Bitmap.createBitmap(
            location.intrinsicWidth, location.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        location.setBounds(0, 0, canvas.width, canvas.height)
        location.draw(canvas)
        addMarkerWithImage(
            LatLng(alertDetailItem.lat, alertDetailItem.lon), bitmap, 0.5f, 0.5f, 0f
        )
        moveCameraToLocation(LatLng(alertDetailItem.lat, alertDetailItem.lon))
        binding.alertTypeAndLocation.text = alertText
        binding.alertDateTime.text = alertDetailItem.alert_datetime
        binding.alertLocation.text = alertDetailItem.location
        togglePulse(LatLng(alertDetailItem.lat, alertDetailItem.lon))
    }

    private var animatorOne: ValueAnimator? = null
    private var animatorTwo: ValueAnimator? = null
    private var animatorThree: ValueAnimator? = null

    private fun togglePulse(
        loc: LatLng,
    ) {
        // At most one animator is cancelled per call, checked in the order three, two, one. cancel
        // does not null the field, and pulses start only when all three fields are null.
        if (animatorThree != null) animatorThree!!.cancel()
        else if (animatorTwo != null) animatorTwo!!.cancel()
        else if (animatorOne != null) animatorOne!!.cancel()
        else {
            val mapProvider = VTSApplication.instance.mapProvider
            when (mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // On the first call these circles are still null, so the calls do nothing and
                    // the circles take loc when they are created.
                    pulseThreeGoogle?.setCenter(loc)
                    pulseTwoGoogle?.setCenter(loc)
                    pulseOneGoogle?.setCenter(loc)

                    // All three rings share the 2000 ms duration but have different maximums, so
                    // the outer ring grows faster. At 1 s, ring three is at 135, ring two at 90
                    // and ring one at 45.
                    animatorThree = createPulseAnimator(270f) { updateGooglePulseThree(loc, it) }
                    animatorTwo = createPulseAnimator(180f) { updateGooglePulseTwo(loc, it) }
                    animatorOne = createPulseAnimator(90f) { updateGooglePulseOne(loc, it) }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    // A provider other than these two starts no animators, so no pulse appears.
                    animatorThree = createPulseAnimator(270f) { updateOsmPulseThree(loc, it) }
                    animatorTwo = createPulseAnimator(180f) { updateOsmPulseTwo(loc, it) }
                    animatorOne = createPulseAnimator(90f) { updateOsmPulseOne(loc, it) }
                }
            }
        }
    }

    private fun updateGooglePulseThree(loc: LatLng, valueAnimator: ValueAnimator) {
        val pulse = pulseThreeGoogle
        // animatedValue is a Float because createPulseAnimator builds the animator with ofFloat.
        val radius = valueAnimator.animatedValue as Float
        // The first frame creates the circle with the current radius, and later frames only change
        // its radius. The cast expects addCircle to return a Google circle under this provider.
        if (pulse != null) pulse.radius = radius.toDouble()
        else pulseThreeGoogle = addCircle(
            radius.toDouble(),
            loc,
            R.color.colorThreeMapPulseEffect,
            R.color.colorThreeMapPulseEffect,
            0.5f
        ) as GooglePulse
    }

    private fun updateGooglePulseTwo(loc: LatLng, valueAnimator: ValueAnimator) {
        val pulse = pulseTwoGoogle
        val radius = valueAnimator.animatedValue as Float
        if (pulse != null) pulse.radius = radius.toDouble()
        else pulseTwoGoogle = addCircle(
            radius.toDouble(),
            loc,
            R.color.colorTwoMapPulseEffect,
            R.color.colorTwoMapPulseEffect,
            0.5f
        ) as GooglePulse
    }

    private fun updateGooglePulseOne(loc: LatLng, valueAnimator: ValueAnimator) {
        val pulse = pulseOneGoogle
        val radius = valueAnimator.animatedValue as Float
        if (pulse != null) pulse.radius = radius.toDouble()
        else pulseOneGoogle = addCircle(
            radius.toDouble(),
            loc,
            R.color.colorOneMapPulseEffect,
            R.color.colorOneMapPulseEffect,
            0.5f
        ) as GooglePulse
    }

    private fun updateOsmPulseThree(loc: LatLng, valueAnimator: ValueAnimator) {
        // The old polygon is removed before a new one is added. Otherwise every frame would leave
        // another ring on the map.
        pulseThreeOsm?.let { removeCircle(it) }
        val radius = valueAnimator.animatedValue as Float
        pulseThreeOsm = addCircle(
            radius.toDouble(),
            loc,
            R.color.colorThreeMapPulseEffect,
            R.color.colorThreeMapPulseEffect,
            0.5f
        ) as OsmPulse
    }

    private fun updateOsmPulseTwo(loc: LatLng, valueAnimator: ValueAnimator) {
        pulseTwoOsm?.let { removeCircle(it) }
        val radius = valueAnimator.animatedValue as Float
        pulseTwoOsm = addCircle(
            radius.toDouble(),
            loc,
            R.color.colorTwoMapPulseEffect,
            R.color.colorTwoMapPulseEffect,
            0.5f
        ) as OsmPulse
    }

    private fun updateOsmPulseOne(loc: LatLng, valueAnimator: ValueAnimator) {
        pulseOneOsm?.let { removeCircle(it) }
        val radius = valueAnimator.animatedValue as Float
        pulseOneOsm = addCircle(
            radius.toDouble(),
            loc,
            R.color.colorOneMapPulseEffect,
            R.color.colorOneMapPulseEffect,
            0.5f
        ) as OsmPulse
    }

    private fun createPulseAnimator(
        maxRadius: Float,
        onUpdate: ValueAnimator.AnimatorUpdateListener
    ): ValueAnimator =
        ValueAnimator.ofFloat(0f, maxRadius).apply {
            // Each cycle runs from 0 to maxRadius in 2 s. RESTART makes the ring jump back to 0
            // instead of shrinking.
            duration = 2000L
            addUpdateListener(onUpdate)
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The animator is already running when it is returned, so frames can arrive before the
            // caller stores it in its field.
            start()
        }
}
