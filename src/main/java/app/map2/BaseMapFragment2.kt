package app.map2

import android.Manifest
import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.base.BaseActivity
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.models.PlayBackMarkerDetail
import com.taltator.flitrack.vts.models.PlayPatrolPoiItem
import app.map.MapScreenHelper
import app.map.TileSourceFactory as MapTileSources
import app.map.MarkerIconFactory
import app.map.ReportConfig
import app.map3.GoogleMapFragment
import app.map3.MapCallback
import app.map3.VehicleClusterRenderer
import app.map3.VehicleInfoWindowAdapter
import app.map4.DistanceInfoWindow
import app.map4.MapViewListener
import app.map4.OsmMapFragment
import app.map4.OsmMarkerClusterer
import org.osmdroid.views.MapView
import p4.i_2
import s4.h_2
import s4.k_2
import s4.m_2
import zc.l_2

@SuppressLint("MissingPermission")
abstract class BaseMapFragment2<VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB

) : BaseActivity<VB>(inflate),
    MapViewListener,
    MapCallback,
    MapActions,
    rc.a_2,
    d7.c_2.f_2<MapItem>,
    d7.c_2.c_3<MapItem> {


    private lateinit var mapFragment: Fragment

    //OSM
    private var mapView: MapView? = null
    private var previewMapView: MapView? = null

    //Google
    private var googleMap: q4.c_2? = null
    private var googlePreviewMap: q4.c_2? = null

    private lateinit var alGeoCircle: ArrayList<s4.e_2>
    private lateinit var alGeoPolyLine: ArrayList<m_2>
    private lateinit var alGeoPolyGon: ArrayList<k_2>
    private lateinit var alGeoCircleOsm: ArrayList<zc.k_2>
    private lateinit var alGeoPolyLineOsm: ArrayList<l_2>
    private lateinit var alGeoPolyGonOsm: ArrayList<zc.k_2>
    var playBackMarkerListener: ((Any, PlayBackMarkerDetail<*>) -> Unit)? = null
    var patrolPoiListener: ((Any, PlayPatrolPoiItem) -> Unit)? = null

    var mapClickListener: ((LatLng) -> Unit)? = null
    var infoWindowListener: ((LatLng) -> Unit)? = null
    var markerClickListener: ((Any) -> Unit)? = null
    var clusterManager: VehicleClusterRenderer? = null
    private var googleClusterManager: d7.c_2<MapItem>? = null
    private var osmClusterRender: OsmMarkerClusterer? = null
    var cameraAnimationEnd: (() -> Unit)? = null
    private var markerIndex = 0
    lateinit var mapInstance: Any

    private var previousZoomLevel = 0.0

    protected abstract val layoutResId: Int

    protected abstract val previewLayoutResId: Int
    private var bottomMargin: Int = 0

    private var currentGeoMarker: h_2? = null
    var locationListener: ((LatLng) -> Unit)? = null
    var showInfoWindow: Boolean = false

    private lateinit var googleInfoWindow: VehicleInfoWindowAdapter
    private lateinit var osmInfoWindow: DistanceInfoWindow

    lateinit var markerManager: g7.b_2


    lateinit var markerCollection: g7.b_2.a_2
    internal var osmLocationCallback: p4.b_2? = null

    private var locationOverlay: dd.d_2? = null


    private lateinit var locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>

    init {
        locationSettingsLauncher = registerForActivityResult(

            d.f_2(),
        ) { result ->
            if (result.resultCode == -1) {
                (this as SingleVehicleActivity).setFollowVehicle(true)
                if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    enableMyLocation(followMyLocation)
                } else
                    addMyLocationOverlay()

            }

        }
    }

    var isCameraIdle: Boolean = false

    init {
        isCameraIdle = true

    }

    var followMyLocation: Boolean = false
    var cameraAnimationCallback: (() -> Unit)? = null

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val fusedLocationClient = p4.d_2.a(this)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val locationRequest = LocationRequest.b().apply {
                i(10000)
                f(5000)
                p(100)
                l(1)
            }

            fusedLocationClient.n().f { location: Location? ->
                if (location != null) {
                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    when (VTSApplication.instance.mapProvider) {
                        MapProvider.MAP_PROVIDER_GOOGLE -> {
                            if (followMyLocation)
                                moveCamera(currentLatLng)
                        }

                        MapProvider.MAP_PROVIDER_OSM -> {
                            addMyLocationOverlay()
                        }
                    }


                } else {
                    // No last known location: wait for a single fresh update, then stop listening
                    osmLocationCallback = object : p4.b_2() {
                        override fun b(locationResult: LocationResult) {
                            super.b(locationResult)
                            val location: Location = locationResult.b()
                            val currentLatLng = LatLng(location.latitude, location.longitude)
                            when (VTSApplication.instance.mapProvider) {
                                MapProvider.MAP_PROVIDER_GOOGLE -> {
                                    if (followMyLocation)
                                        moveCamera(currentLatLng)
                                }

                                MapProvider.MAP_PROVIDER_OSM -> {
                                    addMyLocationOverlay()
                                }
                            }

                            fusedLocationClient.o(osmLocationCallback as p4.b_2)


                        }
                    }
                    fusedLocationClient.p(
                        locationRequest,
                        osmLocationCallback as p4.b_2,
                        Looper.myLooper()
                    )
                }
            }

            val builder = p4.e_2.a_2()
                .a(locationRequest)

            val client: i_2 =
                p4.d_2.b(this)
            val task = client.n(builder.b())

            task.c { completedTask ->
                try {
                    completedTask.l(y3.b_2::class.java)
                } catch (exception: y3.b_2) {
                    when (exception.b()) {
                        6 -> try {

                            val resolvable =
                                exception as y3.i_2

                            val intentSenderRequest =
                                IntentSenderRequest.Builder(
                                    resolvable.c()
                                )
                                    .build()

                            locationSettingsLauncher.launch(intentSenderRequest)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }
                    }
                }
            }
        }
    }

    internal fun addMyLocationOverlay() {

        if (locationOverlay != null)
            mapView?.overlayManager?.remove(locationOverlay)
        mapView?.overlayManager?.add(locationOverlay)

        locationOverlay?.I {
            runOnUiThread {

                val currentLatLng = LatLng(
                    locationOverlay?.F()!!.c(),
                    locationOverlay?.F()!!.i()
                )


                if (followMyLocation)
                    moveCameraToLocation(currentLatLng)

                locationListener?.invoke(currentLatLng)


            }
        }


    }

    fun removeOverlays(polyLines: ArrayList<Any>) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> mapView?.overlayManager?.removeAll(polyLines)
            else -> {

            }
        }
    }


    override fun addMarker(
        latLng: LatLng,
        iconId: Int,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {

                val marker = s4.i_2()
                    .A(latLng)
                    .c(true)
                    .B(rotation)
                    .E(2f)
                    .w(s4.b_2.b(iconId))
                    .b(anchorX, anchorY)

                return markerCollection.i(marker)

            }

            MapProvider.MAP_PROVIDER_OSM -> {

                val marker = zc.e_2(mapView)
                marker.X(xc.f_2(latLng.e, latLng.f))

                marker.S(
                    BitmapDrawable(
                        resources, BitmapFactory.decodeResource(
                            resources,
                            iconId
                        )
                    )
                )
                marker.R(true)
                marker.Y(360 - rotation)
                marker.P(anchorX, anchorY)
                marker.E(null)

                marker.V { _, _ ->
                    cameraAnimationCallback?.invoke()

                    return@V true
                }

                if (showInfoWindow)
                    marker.E(osmInfoWindow)

                mapView?.overlays?.add(marker)

                return marker
            }
        }
    }

    open fun addDraggableMarker(
        latLng: LatLng,
        image: Bitmap,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.i(
                    s4.i_2()
                        .A(latLng)
                        .c(true)
                        .B(rotation)
                        .w(s4.b_2.a(image))
                        .b(anchorX, anchorY)
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = zc.e_2(mapView)
                marker.X(xc.f_2(latLng.e, latLng.f))
                marker.S(BitmapDrawable(resources, image))
                marker.R(true)
                marker.Y(360 - rotation)
                marker.E(null)
                marker.P(anchorX, anchorY)

                // Every drag event reports the marker's current position
                marker.W(object : zc.e_2.b_2 {
                    override fun a(draggedMarker: zc.e_2?) {
                        infoWindowListener?.invoke(
                            LatLng(draggedMarker?.J()?.c()!!, draggedMarker.J()?.i()!!)
                        )
                    }

                    override fun b(draggedMarker: zc.e_2?) {
                        infoWindowListener?.invoke(
                            LatLng(draggedMarker?.J()?.c()!!, draggedMarker.J()?.i()!!)
                        )
                    }

                    override fun c(draggedMarker: zc.e_2?) {
                        infoWindowListener?.invoke(
                            LatLng(draggedMarker?.J()?.c()!!, draggedMarker.J()?.i()!!)
                        )
                    }
                })

                mapView?.overlays?.add(marker)

                marker
            }
        }
    }

    open fun addTitledMarker(
        title: String,
        latLng: LatLng,
        iconId: Int,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val markerOptions = s4.i_2()
                markerOptions.A(latLng)
                    .c(true)
                    .D(title)
                    .B(rotation)
                    .E(2f)
                    .w(s4.b_2.b(iconId))
                    .b(anchorX, anchorY)
                markerCollection.i(markerOptions) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = zc.e_2(mapView)
                marker.X(xc.f_2(latLng.e, latLng.f))
                marker.S(
                    BitmapDrawable(
                        resources, BitmapFactory.decodeResource(
                            resources,
                            iconId
                        )
                    )
                )
                marker.R(true)
                marker.G(title)
                marker.U(0.5f, 0.5f)
                marker.Y(360 - rotation)
                marker.P(anchorX, anchorY)

                mapView?.overlays?.add(marker)

                marker
            }
        }
    }

    override fun addLineSegment(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, width: Int): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {

                val polyLine = googleMap?.d(
                    s4.n_2()
                        .c(prevLatLag, nextLatLag)
                        .A(width.toFloat())
                        .l(color)
                )
                polyLine ?: Any()

            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val line = l_2()

                line.Q().setColor(color)
                line.Q().setStrokeWidth(width.toFloat())
                line.H(xc.f_2(prevLatLag.e, prevLatLag.f))
                line.H(xc.f_2(nextLatLag.e, nextLatLag.f))
                mapView?.overlayManager?.add(1, line)

                line
            }
        }
    }

    open fun zoomToBounds(padding: Int, data: ArrayList<LatLng>, animation: Boolean) {

        val latLngBuilder = LatLngBounds.a_2()

        val geoPoints = ArrayList<ed.a_2>()

        for (latLng: LatLng in data) {
            latLngBuilder.b(latLng)
            geoPoints.add(ed.a_2(latLng.e, latLng.f))

        }

        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (animation) {
                    googleMap?.f(q4.b_2.b(latLngBuilder.a(), padding), object : q4.c_2.a_2 {
                        override fun a() {

                            cameraAnimationEnd?.invoke()

                        }

                        override fun b() {
                            cameraAnimationEnd?.invoke()
                        }

                    })
                } else {
                    googleMap?.l(
                        q4.b_2.b(
                            latLngBuilder.a(),

                            padding
                        )
                    )
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val box = xc.a_2.c(geoPoints)
                mapView?.V(box, animation, padding)

            }
        }
    }

    open fun updateMarker(marker: Any, position: LatLng, iconId: Int, rotation: Float) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as h_2).i(s4.b_2.b(iconId))
                marker.k(position)
                marker.l(rotation)

            }

            MapProvider.MAP_PROVIDER_OSM -> {

                (marker as zc.e_2).S(
                    BitmapDrawable(
                        resources, BitmapFactory.decodeResource(
                            resources,
                            iconId
                        )
                    )
                )
                marker.X(xc.f_2(position.e, position.f))
                marker.Y(360 - rotation)

            }
        }
    }

    fun addGeofence(
        geoCords: ArrayList<LatLng>?,
        rangeKm: Double,
        geoType: Int,
        geoName: String,
        fillColor: String,
        strokeColor: String
    ) {

        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    if (geoType == 1) {
                        val mCircle = s4.f_2()
                            .b(geoCords!!.get(0))
                            .w((rangeKm * 1000)).f(
                                MapScreenHelper.getColorWithAlpha(
                                    fillColor,
                                    null, ReportConfig.instance.getThresholdRatio()
                                )
                            ).x(Color.parseColor(strokeColor))
                            .c(true)
                            .y(5f)
                        val googleCircle = googleMap?.a(mCircle) ?: return
                        googleCircle.g(geoName)
                        alGeoCircle.add(googleCircle)

                    } else if (geoType == 2) {
                        if (geoCords != null && geoCords.size > 3) {
                            val line = s4.n_2()
                                .b(geoCords.get(0))
                                .b(geoCords.get(1))
                                .b(geoCords.get(2))
                                .b(geoCords.get(3))
                                .b(geoCords.get(0))
                                .l(Color.parseColor(strokeColor))
                                .A(5f)
                                .i(true)

                            val polyLine = googleMap?.d(line) ?: return
                            polyLine.f(geoName)
                            alGeoPolyLine.add(polyLine)
                        }
                    } else if (geoType == 3 && geoCords != null) {

                        val polygonOptions = s4.l_2()
                            .f(
                                MapScreenHelper.getColorWithAlpha(
                                    fillColor,
                                    null,
                                    ReportConfig.instance.getThresholdRatio()
                                )
                            )
                            .x(Color.parseColor(strokeColor))
                            .c(true)
                            .y(5f)

                        polygonOptions.b(geoCords)
                        val polygon = getGoogleMap()?.c(polygonOptions) ?: return
                        polygon.d(geoName)
                        alGeoPolyGon.add(polygon)
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {

                    if (geoType == 1) {
                        val circle_ = zc.k_2()

                        circle_.Y(
                            zc.k_2.d0(
                                xc.f_2(
                                    geoCords!!.get(0).e,
                                    geoCords.get(0).f
                                ), (rangeKm * 1000)
                            )
                        )
                        circle_.Q().setStrokeWidth(5f)
                        circle_.Q().setColor(Color.parseColor(strokeColor))
                        circle_.P().setColor(
                            MapScreenHelper.getColorWithAlpha(
                                fillColor, null,
                                ReportConfig.instance.getThresholdRatio()
                            )
                        )

                        circle_.G(geoName)
                        circle_.E(
                            bd.a_2(
                                R.layout.bonuspack_bubble,
                                mapView
                            )
                        )
                        mapView?.overlayManager?.add(2, circle_)
                        alGeoCircleOsm.add(circle_)


                    } else if (geoType == 2) {
                        if (geoCords != null && geoCords.size > 3) {

                            val line_ = l_2()

                            line_.Q().setColor(Color.parseColor(strokeColor))
                            line_.Q().setStrokeWidth(5f)
                            line_.H(xc.f_2(geoCords.get(0).e, geoCords.get(0).f))
                            line_.H(xc.f_2(geoCords.get(1).e, geoCords.get(1).f))
                            line_.H(xc.f_2(geoCords.get(2).e, geoCords.get(2).f))
                            line_.H(xc.f_2(geoCords.get(3).e, geoCords.get(3).f))
                            line_.H(xc.f_2(geoCords.get(0).e, geoCords.get(0).f))
                            line_.G(geoName)
                            line_.E(
                                bd.a_2(
                                    R.layout.bonuspack_bubble,
                                    mapView
                                )
                            )

                            mapView?.overlayManager?.add(2, line_)
                            alGeoPolyLineOsm.add(line_)
                        }
                    } else if (geoType == 3) {

                        val paths = ArrayList<xc.f_2>()

                        for (latLng in geoCords!!) {
                            val geoPoint = xc.f_2(latLng.e, latLng.f)
                            paths.add(geoPoint)
                        }

                        val polygon_ = zc.k_2()

                        polygon_.Y(paths)

                        polygon_.Q().setColor(Color.parseColor(strokeColor))
                        polygon_.Q().setStrokeWidth(3f)
                        polygon_.P().setColor(
                            MapScreenHelper.getColorWithAlpha(
                                fillColor,
                                null,
                                ReportConfig.instance.getThresholdRatio()
                            )
                        )
                        polygon_.G(geoName)
                        polygon_.E(
                            bd.a_2(
                                R.layout.bonuspack_bubble,
                                mapView
                            )
                        )
                        mapView?.overlayManager?.add(2, polygon_)
                        alGeoPolyGonOsm.add(polygon_)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addCircle(
        radius: Double,
        center: LatLng,
        fillColorRes: Int,
        strokeColorRes: Int,
        strokeWidth: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val circleOptions = s4.f_2()
                    .b(center)
                    .w(radius)
                    .f(ContextCompat.getColor(this, fillColorRes))
                    .x(ContextCompat.getColor(this, strokeColorRes))
                    .y(strokeWidth)
                googleMap?.a(circleOptions) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val circle = zc.k_2()
                circle.Y(zc.k_2.d0(xc.f_2(center.e, center.f), radius))
                circle.Q().setStrokeWidth(strokeWidth)
                circle.P().setColor(ContextCompat.getColor(this, strokeColorRes))
                circle.Q().setColor(ContextCompat.getColor(this, fillColorRes))
                mapView?.overlayManager?.add(2, circle)
                mapView?.invalidate()
                circle
            }
        }
    }

    open fun animateCamera(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.e(
                    q4.b_2.c(
                        latLng,
                        googleMap?.h()?.f ?: 0f
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                val geoPoint = xc.f_2(latLng.e, latLng.f)
                mapView?.controller?.g(geoPoint, mapView?.zoomLevelDouble, 1000)

            }
        }

    }

    fun moveCameraWithBearing(position: LatLng, bearing: Float, tilt: Float) {
        isCameraIdle = false
        when (sessionStore.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val cameraPosition = CameraPosition.a_2()
                    .c(position)
                    .e(tilt)
                    .a(bearing)
                    .b()
                googleMap?.f(q4.b_2.a(cameraPosition), object : q4.c_2.a_2 {
                    override fun a() {
                        isCameraIdle = true
                    }

                    override fun b() {
                        isCameraIdle = true
                    }
                })
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.j(
                    xc.f_2(position.e, position.f),
                    mapView?.zoomLevelDouble, 0L, bearing, false
                )
                isCameraIdle = false
            }
        }
    }

    override fun moveCameraWithZoom(latLng: LatLng, animZoom: Double) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.e(
                    q4.b_2.c(
                        latLng,
                        15.6f
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                val geoPoint = xc.f_2(latLng.e, latLng.f)
                mapView?.controller?.g(geoPoint, animZoom, 0)

            }

            else -> {}
        }


    }

    fun restoreZoomLevel() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM)
            if ((mapView?.zoomLevelDouble ?: 0.0) > 16)
                mapView?.controller?.e(previousZoomLevel)
    }

    override fun u(geoPoint: xc.f_2?): Boolean {
        mapClickListener?.invoke(LatLng(geoPoint!!.c(), geoPoint.i()))

        return true
    }

    override fun r(cluster: d7.a_2<MapItem>?): Boolean {
        val positions = ArrayList<LatLng>()
        cluster?.a()!!.forEach { clusterItem ->
            positions.add(clusterItem.position)
        }

        zoomToBounds(100, positions, true)


        return true
    }

    open fun removeMarker(marker: Any?) {
        if (marker != null)
            when (VTSApplication.instance.mapProvider) {

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (marker as h_2).g()
                }

                MapProvider.MAP_PROVIDER_OSM -> {

                    if (mapView == null || mapView?.overlays == null) return
                    mapView!!.overlays.remove(marker)
                }
            }
    }

    open fun removePolyline(polyLine: Any?) {

        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {

                (polyLine as m_2).d()
            }

            MapProvider.MAP_PROVIDER_OSM -> {

                if (mapView == null || mapView?.overlayManager == null) return

                mapView?.overlayManager?.remove(polyLine as l_2)
            }
        }

    }

    fun removeCircle(circle: Any?) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (circle as s4.e_2).d()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView != null)
                    mapView?.overlayManager?.remove(circle as zc.k_2)
                mapView?.invalidate()
            }
        }
    }

    fun removeOsmGeofences() {
        try {
            if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {


                if (mapView?.overlayManager != null) {
                    mapView?.overlayManager?.removeAll(alGeoCircleOsm)
                }
                if (mapView?.overlayManager != null) {
                    mapView?.overlayManager?.removeAll(alGeoPolyLineOsm)
                }

                if (mapView?.overlayManager != null) {
                    mapView?.overlayManager?.removeAll(alGeoPolyGonOsm)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun clearMap() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.g()

            }

            MapProvider.MAP_PROVIDER_OSM -> {
            }
        }
    }

    fun getMapView(): MapView? {
        return mapView
    }

    fun addPlayBackMarker(
        markerDetail: PlayBackMarkerDetail<*>,
        latLng: LatLng,
        bitmap: Bitmap,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googleMarker = s4.i_2()
                    .A(latLng)
                    .c(false)
                    .B(rotation)
                    .E(2f)
                    .w(s4.b_2.a(bitmap))
                    .b(anchorX, anchorY)

                return markerCollection.i(googleMarker).also {
                    it.n(markerDetail)
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = zc.e_2(mapView)

                marker.X(xc.f_2(latLng.e, latLng.f))
                marker.S(BitmapDrawable(resources, bitmap))
                marker.R(false)
                marker.Y(360 - rotation)
                marker.T(null)
                marker.P(anchorX, anchorY)

                marker.V { clickedMarker, _ ->

                    playBackMarkerListener?.invoke(clickedMarker, markerDetail)

                    return@V true
                }

                mapView?.overlays?.add(marker)

                marker
            }
        }
    }


    fun applyMapType() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                MapScreenHelper(this).setMapType(googleMap)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                zoomToMaxLevel()
                mapView?.tileProvider?.f()
                val tileProvider_ = tc.i_2(context)
                val mapTypeBean =
                    u6.f_2().i(sessionStore.mapType, MapTypeBean::class.java)
                var selectedTitle_: vc.d_2 = MapTileSources.instance.createDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> {
                            selectedTitle_ = MapTileSources.instance.createDefaultTileSource()
                        }

                        4 -> {
                            selectedTitle_ = MapTileSources.instance.createTileSource(
                                context
                            )
                        }
                    }
                }

                tileProvider_.u(selectedTitle_)

                val tileOverlay = zc.m_2(tileProvider_, context)

                if (mapView?.overlays?.size ?: 0 > 0) {
                    mapView?.overlays?.removeAt(0)
                }

                mapView?.overlays?.add(0, tileOverlay)

                mapView?.let { view ->
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {

                        Configuration.UI_MODE_NIGHT_UNDEFINED,
                        Configuration.UI_MODE_NIGHT_NO -> {

                            (view.overlays.get(0) as zc.m_2).K(null)
                        }

                        Configuration.UI_MODE_NIGHT_YES -> {

                            (view.overlays.get(0) as zc.m_2).K(
                                zc.m_2.t
                            )
                        }
                    }
                }
                restoreZoomLevel()
            }
        }
    }

    fun clearClusterItems() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleClusterManager?.d()
                googleClusterManager?.f()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.overlays?.removeAll(osmClusterRender!!.items)
                osmClusterRender?.items?.clear()
                mapView?.overlays?.remove(osmClusterRender!!)

                osmClusterRender = OsmMarkerClusterer(this)
                osmClusterRender!!.setClusterClickListener(ClusterZoomListener())
            }
        }
    }

    override fun initMap(clusterEnable: Boolean, preview: Boolean) {
        alGeoCircle = ArrayList()
        alGeoPolyLine = ArrayList()
        alGeoPolyGon = ArrayList()
        alGeoCircleOsm = ArrayList()
        alGeoPolyLineOsm = ArrayList()
        alGeoPolyGonOsm = ArrayList()

        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mapFragment = GoogleMapFragment().apply { setMapCallback(this@BaseMapFragment2) }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapFragment = OsmMapFragment().apply { setMapViewListener(this@BaseMapFragment2) }
            }
        }


        if (preview) {
            sessionStore.isPreviewMap = true
            supportFragmentManager.m()
                .q(previewLayoutResId, mapFragment)
                .i()
        } else
            supportFragmentManager.m()
                .q(layoutResId, mapFragment)
                .i()
    }

    override fun onMapReady(googleMap: q4.c_2) {
        this.googleMap = googleMap

        mapInstance = googleMap

        this.googleMap?.B(sessionStore.isTrafficEnabled)

        googleMapInfoWindowSetup(googleMap)

    }

    private fun googleMapInfoWindowSetup(googleMap: q4.c_2) {

        googleInfoWindow = VehicleInfoWindowAdapter(this@BaseMapFragment2)
        markerManager = g7.b_2(googleMap)
        googleClusterManager =
            d7.c_2(
                this@BaseMapFragment2, googleMap,
                markerManager
            )
        markerCollection = markerManager.l()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val pixelToDp = displayMetrics.widthPixels / displayMetrics.density
        val pixelToDp_ = (displayMetrics.heightPixels / displayMetrics.density).toInt()


        googleClusterManager!!.l(e7.d_2(pixelToDp.toInt(), pixelToDp_))

        googleClusterManager?.let {
            clusterManager = VehicleClusterRenderer(
                this@BaseMapFragment2, googleMap, it
            )
        }


        googleMap.v { latLng ->
            mapClickListener?.invoke(latLng)
        }



        this.googleMap?.q(googleClusterManager)
        this.googleMap?.k()?.d(false)

        googleClusterManager?.o(this@BaseMapFragment2)
        googleClusterManager?.m(this@BaseMapFragment2)
        googleClusterManager?.p(clusterManager)
        markerCollection.m { marker: h_2? ->

            cameraAnimationCallback?.invoke()

            if (marker != null && marker.c() != null) {
                if (marker.c() is PlayPatrolPoiItem) {
                    val patrolPoiItem = marker.c() as PlayPatrolPoiItem

                    patrolPoiListener?.invoke(marker, patrolPoiItem)


                } else {
                    val customData = marker.c()
                    if (customData != null) {
                        val playBackDetail = customData as PlayBackMarkerDetail<*>

                        playBackMarkerListener?.invoke(marker, playBackDetail)

                        marker.q(++markerIndex)
                    }
                }
            }


            false
        }

        markerCollection.n(object : q4.c_2.j_2 {
            override fun b(marker: h_2?) {
                infoWindowListener?.invoke(marker?.a()!!)
            }

            override fun d(marker: h_2?) {
                infoWindowListener?.invoke(marker?.a()!!)
            }

            override fun h(marker: h_2?) {
                infoWindowListener?.invoke(marker?.a()!!)
            }

        })


        googleMap.s { circle ->

            if (circle.c() != null) {
                currentGeoMarker?.g()

                val geoLocation = MapScreenHelper.getOffsetLatLng(
                    circle.a(), circle.b(), 90.0
                )

                currentGeoMarker = MapScreenHelper.addGeofenceLabel(
                    geoLocation,
                    this, googleMap, circle.c()?.toString() + "", 3, markerCollection
                )


            }
        }

        googleMap.y { polygon ->

            currentGeoMarker?.g()

            val builder = LatLngBounds.a_2()

            val points = polygon.a() as ArrayList<LatLng>

            points.forEach {
                builder.b(it)
            }

            val bounds = builder.a()


            val geoLocation = MapScreenHelper.getPolygonCenter(bounds, points)


            currentGeoMarker = MapScreenHelper.addGeofenceLabel(
                geoLocation,
                this, googleMap, polygon.b()?.toString() + "", 4, markerCollection
            )
        }


        googleMap.z { polyLine ->

            currentGeoMarker?.g()

            currentGeoMarker = MapScreenHelper.addPolylineLabel(
                polyLine.a()[1], this, googleMap, polyLine.b()?.toString() + "", markerCollection
            )
        }

        (mapFragment as GoogleMapFragment).setMapActionListener { }
        onMapInitialized()

    }

    override fun onPreviewMapReady(googlePreviewMap: q4.c_2) {
        sessionStore.isPreviewMap = false
        googlePreviewMap.k().a(false)
        this.googlePreviewMap = googlePreviewMap
    }


    override fun onOsmPreviewMapReady(mapView: MapView) {
        sessionStore.isPreviewMap = false
        previewMapView = mapView

        previewMapView?.setTileSource(vc.f_2.d)
        previewMapView!!.setMultiTouchControls(false)
        previewMapView?.minZoomLevel = 3.0
        previewMapView?.minZoomLevel = 3.0
        previewMapView?.maxZoomLevel = 18.0

        previewMapView!!.zoomController.q(org.osmdroid.views.a_2.f_2.NEVER)
    }

    override fun onOsmMapReady(mapView: MapView) {
        this.mapView = mapView

        mapInstance = mapView

        osmInfoWindow = DistanceInfoWindow(
            this,
            R.layout.lay_vehilce_distance_info_window, mapView
        )


        mapView.minZoomLevel = 3.0
        mapView.maxZoomLevel = 18.0
        mapView.setMultiTouchControls(true)
        mapView.zoomController?.q(org.osmdroid.views.a_2.f_2.NEVER)

        locationOverlay =
            dd.d_2(dd.a_2(context), mapView)
        locationOverlay!!.D()

        val drawable = MapScreenHelper.getBitmapFromDrawable(
            this, R.drawable.ic_current_location
        )

        locationOverlay?.J(drawable, drawable)
        locationOverlay?.M(0.1f, 0.1f)

        osmClusterRender = OsmMarkerClusterer(this)
        osmClusterRender!!.setClusterClickListener(ClusterZoomListenerAlt())
        mapView.overlayManager?.add(zc.d_2(this))
        onMapInitialized()
    }

    abstract fun onMapInitialized()


    fun enableMyLocation(followMyLocation: Boolean) {

        this.followMyLocation = followMyLocation

        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    googleMap?.p(true)
                    googleMap?.k()?.c(false)
                } else return

            }

            MapProvider.MAP_PROVIDER_OSM -> {
                //Do Nothing
            }
        }

        requestLocationUpdates()


    }

    open fun moveCameraToLocation(latLng: LatLng) {

        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.l(
                    q4.b_2.c(
                        latLng,
                        15.6f
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                mapView?.controller?.g(
                    xc.f_2(latLng.e, latLng.f),
                    15.6, 0
                )

            }

            else -> {}
        }
    }

    open fun moveCamera(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.l(
                    q4.b_2.c(
                        latLng,
                        googleMap?.h()?.f ?: 0f
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                mapView?.controller?.g(
                    xc.f_2(latLng.e, latLng.f),
                    mapView?.zoomLevelDouble, 0
                )

            }

            else -> {}
        }
    }

    open fun setMarkerVisible(marker: Any, visible: Boolean) {

        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as h_2).p(visible)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as zc.e_2).Z(visible)
            }

            else -> {}
        }
    }

    open fun setPolylineVisible(polyLine: Any?, visible: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as m_2).g(visible)
            }

            MapProvider.MAP_PROVIDER_OSM -> {

                (polyLine as l_2).Z(visible)
            }

            else -> {}
        }
    }

    fun getZoomLevel(): Float {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.h()?.f ?: 0f
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.zoomLevelDouble?.toFloat() ?: 0f
            }
        }
    }

    override fun O(markerItem: MapItem): Boolean {
        markerClickListener?.invoke(markerItem)

        return true
    }

    override fun Q(geoPoint: xc.f_2?): Boolean {
        return false
    }

    fun showDistanceInfoWindow(marker: Any, distance: Double, speedUnit: String) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.j(googleInfoWindow)
                val googleMarker = marker as h_2
                if (googleMarker.f()) {
                    googleMarker.e()
                }
                googleMarker.j(0.5f, 0.5f)
                googleInfoWindow.setDistance(distance, speedUnit)
                updateInfoWindow()
                googleMarker.r()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = marker as zc.e_2
                if (osmMarker.L()) {
                    osmMarker.y()
                }
                osmMarker.U(0.5f, 0.5f)
                osmInfoWindow.setDistance(distance, speedUnit)
                updateInfoWindow()
                osmMarker.a0()
            }
        }
    }

    open fun setMapPadding(base: Int, overlay: Int, start: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.A(base, overlay, start, bottom)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.setPadding(base, overlay, start, bottom)
            }

            else -> {
            }
        }
    }

    open fun setMapMargin(base: Int, overlay: Int, start: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.A(base, overlay, start, bottom)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                bottomMargin = bottom

                val params = mapView?.layoutParams as ConstraintLayout.LayoutParams

                params.bottomMargin = bottomMargin

                mapView?.layoutParams = params
            }


        }
    }

    fun addClusterItem(o: Any) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleClusterManager?.c(o as MapItem)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val clusterItem = o as MapItem


                val angle = clusterItem.angle

                val screenType = if (sessionStore.isNightMode)
                    MarkerIconFactory(this)
                else
                    MarkerIconFactory(this)

                val bitmapIcon = screenType.getVehicleMarker(
                    clusterItem.vehicleType, clusterItem.vehicleStatus, clusterItem.vehicleNumber, angle
                )

                val overlayMarker = createMarker(

                    clusterItem.position,
                    bitmapIcon,
                    0.5f, 1f,
                    360 - (if (MapScreenHelper.isNonRotatingVehicle(clusterItem.vehicleType)) 0f
                    else angle), clusterItem.vehicleId

                ) as zc.e_2

                overlayMarker.V { _, _ ->
                    markerClickListener?.invoke(o)

                    return@V true
                }

                osmClusterRender?.y(overlayMarker)
            }
        }
    }

    fun getGoogleClusterManager(): d7.c_2<MapItem>? {
        return googleClusterManager
    }

    fun getOsmClusterRender(): OsmMarkerClusterer? {
        return osmClusterRender
    }

    private fun createMarker(
        latLng: LatLng,
        bitmap: Bitmap,
        anchorX: Float,
        anchorY: Float,
        rotation: Float,
        vehicleId: Int
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.b(
                    s4.i_2()
                        .A(latLng)
                        .c(true)
                        .B(rotation)
                        .w(s4.b_2.a(bitmap))
                        .b(anchorX, anchorY)
                ) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {

                val marker = zc.e_2(mapView)
                marker.X(xc.f_2(latLng.e, latLng.f))

                marker.S(BitmapDrawable(resources, bitmap))
                marker.R(true)
                marker.G(vehicleId.toString())
                marker.Y(360 - rotation)
                marker.E(null)
                marker.P(anchorX, anchorY)

                marker
            }
        }
    }

    fun zoomToMaxLevel() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            previousZoomLevel = mapView?.zoomLevelDouble ?: 0.0
            mapView?.controller?.e(mapView?.maxZoomLevel ?: 0.0)
        }
    }

    fun setClusteringEnabled(clustering: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.T(clustering)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                osmClusterRender!!.I(if (clustering) 100 else 0)
            }

            else -> {

            }
        }
    }


    fun getGoogleMap(): q4.c_2? {
        return googleMap
    }


    fun setGeofencesVisible(visible: Boolean) {
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    alGeoCircle.forEach { circle ->
                        circle.h(visible)
                    }
                    alGeoPolyLine.forEach { polyLine ->
                        polyLine.g(visible)
                    }
                    alGeoPolyGon.forEach { polygon ->
                        polygon.e(visible)
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    alGeoCircleOsm.forEach { circle ->
                        circle.Z(visible)
                    }
                    alGeoPolyLineOsm.forEach { polyLine ->
                        polyLine.Z(visible)
                    }
                    alGeoPolyGonOsm.forEach { polygon ->
                        polygon.Z(visible)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addPolyline(
        color: Int,
        width: Int,
        data: ArrayList<LatLng>
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.d(
                    s4.n_2()
                        .f(data)
                        .A(width.toFloat())
                        .l(color)
                ) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val paths = ArrayList<xc.f_2>()
                data.associateBy { paths.add(xc.f_2(it.e, it.f)) }
                val line = l_2()

                line.Q().setColor(color)
                line.Q().setStrokeWidth(width.toFloat())
                line.Y(paths)
                mapView?.overlayManager?.add(1, line)
                line
            }
        }
    }

    fun updatePolylinePoints(alData: ArrayList<LatLng>, polyLine: Any?) {
        if (polyLine != null) {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (polyLine as m_2).e(alData)
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    val paths = ArrayList<xc.f_2>()
                    alData.associateBy { paths.add(xc.f_2(it.e, it.f)) }
                    (polyLine as l_2).Y(paths)
                }
            }
        }
    }

    fun applyPreviewMapType(padding: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                MapScreenHelper(this).setPreviewMapType(
                    googlePreviewMap, padding
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                zoomToMaxLevel()
                previewMapView?.tileProvider?.f()
                val tileProvider_ = tc.i_2(context)

                val mapTypeBean =
                    u6.f_2().i(sessionStore.mapType, MapTypeBean::class.java)
                var selectedTitle_: vc.d_2 = MapTileSources.instance.createDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> {
                            selectedTitle_ = MapTileSources.instance.createDefaultTileSource()
                        }

                        4 -> {
                            selectedTitle_ = MapTileSources.instance.createTileSource(context)
                        }
                    }
                }

                tileProvider_.u(selectedTitle_)

                val tileOverlay = zc.m_2(tileProvider_, context)

                if (previewMapView?.overlays?.size ?: 0 > 0) {
                    previewMapView?.overlays?.removeAt(0)
                }

                previewMapView?.overlays?.add(0, tileOverlay)

                mapView?.let { view ->
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {

                        Configuration.UI_MODE_NIGHT_UNDEFINED,
                        Configuration.UI_MODE_NIGHT_NO -> {

                            (view.overlays.get(0) as zc.m_2).K(null)
                        }

                        Configuration.UI_MODE_NIGHT_YES -> {

                            (view.overlays.get(0) as zc.m_2).K(
                                zc.m_2.t
                            )
                        }
                    }
                }
                restoreZoomLevel()
            }
        }

    }


}
