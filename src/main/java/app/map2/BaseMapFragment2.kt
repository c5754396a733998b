/*
 * Lets an activity draw vehicles, geofences, routes and the user's location on either a Google map
 * or an osmdroid map, picking the engine each call from VTSApplication.instance.mapProvider.
 * initMap puts the matching map fragment into a layout container, and the fragment calls back with
 * onStandardMapReady or onMapViewLoaded. Those callbacks store the map, build clustering, info
 * windows and click listeners, then call the subclass's setupMapContent. Shape methods return the
 * created object as Any, and later update, hide or remove calls cast it back to the type of the
 * provider selected at that moment. Geofence lists, marker collection and info windows are
 * lateinit, so they can only be used after initMap and the matching ready callback have run.
 */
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
import app.ui.BaseActivity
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
import app.map3.MapFragment as GoogleMapFragment
import app.map3.MapCallback
import app.map3.VehicleClusterRenderer
import app.map3.VehicleInfoWindowAdapter
import app.map4.DistanceInfoWindow
import app.map4.MapViewListener
import app.map4.OsmMapFragment
import app.map4.ClusterRenderer as OsmMarkerClusterer
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.collections.MarkerManager
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import org.osmdroid.views.overlay.Polyline as OsmPolyline
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/**
 * Missing-permission lint is silenced for the whole class, so location calls rely on the runtime
 * checks in requestLocationUpdates and enableMyLocation. Every Google/OSM branch pair reads the
 * same provider value, so a handle returned as Any has to be passed back while that provider is
 * still selected.
 */
@SuppressLint("MissingPermission")
abstract class BaseMapFragment2<VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB

) : BaseActivity<VB>(inflate),
    MapViewListener,
    MapCallback,
    MapActions,
    MapEventsReceiver,
    ClusterManager.OnClusterItemClickListener<MapItem>,
    ClusterManager.OnClusterClickListener<MapItem> {


    /**
     * Assigned in initMap. googleMapInfoWindowSetup casts it to the Google map fragment, so it has
     * to be that type whenever onStandardMapReady fires.
     */
    private lateinit var mapFragment: Fragment

    //OSM
    private var mapView: MapView? = null
    /**
     * Second osmdroid view, set in onMapViewReady and configured as a static preview.
     * applyPreviewMapType retiles this one, while the other map methods work on mapView.
     */
    private var previewMapView: MapView? = null

    //Google
    private var googleMap: GoogleMap? = null
    /**
     * Set in onSatelliteMapReady with every gesture turned off. Only applyPreviewMapType uses it.
     */
    private var googlePreviewMap: GoogleMap? = null

    /**
     * The six geofence lists are created again on each initMap call. addGeofence appends Google
     * shapes to the first three and osmdroid overlays to the last three. setGeofencesVisible and
     * removeOsmGeofences walk them.
     */
    private lateinit var alGeoCircle: ArrayList<Circle>
    private lateinit var alGeoPolyLine: ArrayList<Polyline>
    private lateinit var alGeoPolyGon: ArrayList<Polygon>
    private lateinit var alGeoCircleOsm: ArrayList<OsmPolygon>
    private lateinit var alGeoPolyLineOsm: ArrayList<OsmPolyline>
    private lateinit var alGeoPolyGonOsm: ArrayList<OsmPolygon>
    /**
     * Receives the clicked marker (a Google Marker or an osmdroid Marker) and its playback detail.
     * Google reads the detail from the marker tag, while the osmdroid path captures it in the
     * click closure.
     */
    var playBackMarkerListener: ((Any, PlayBackMarkerDetail<*>) -> Unit)? = null
    /**
     * Called only from the Google marker-collection click listener, and only when the marker tag
     * is a PlayPatrolPoiItem.
     */
    var patrolPoiListener: ((Any, PlayPatrolPoiItem) -> Unit)? = null

    /**
     * Fed both by the Google map click listener and by the osmdroid single-tap handler, so one
     * listener serves both engines.
     */
    var mapClickListener: ((LatLng) -> Unit)? = null
    /**
     * Gets the marker's current position on drag start, each drag step and drag end, on both
     * engines.
     */
    var infoWindowListener: ((LatLng) -> Unit)? = null
    /**
     * Receives a MapItem from a Google cluster-item click, or the item passed to addClusterItem
     * from an osmdroid marker click.
     */
    var markerClickListener: ((Any) -> Unit)? = null
    /**
     * Holds the Google cluster renderer, not a manager. It is built in googleMapInfoWindowSetup,
     * and setClusteringEnabled toggles its labels.
     */
    var clusterManager: VehicleClusterRenderer? = null
    private var googleClusterManager: ClusterManager<MapItem>? = null
    /**
     * Created in onMapViewLoaded and replaced with a fresh instance in clearClusterItems. Callers
     * that cache it through getOsmClusterRender can end up with the old one.
     */
    private var osmClusterRender: OsmMarkerClusterer? = null
    /**
     * Runs only when the animated Google branch of zoomToBounds finishes or is cancelled.
     */
    var cameraAnimationEnd: (() -> Unit)? = null
    /**
     * Raised by one on each Google click of a marker tagged with a playback detail and used as
     * that marker's zIndex. The first click gives 1, which is below the zIndex 2 set by
     * addPlayBackMarker, and the third click gives 3, which puts that marker above them.
     */
    private var markerIndex = 0
    /**
     * Holds the GoogleMap or MapView from whichever ready callback ran last.
     */
    lateinit var mapInstance: Any

    /**
     * Written by zoomToMaxLevel and read back by restoreZoomLevel.
     */
    private var previousZoomLevel = 0.0

    /**
     * Container id that initMap replaces with the map fragment when preview is false.
     */
    protected abstract fun getLayoutResId(): Int

    /**
     * Container id used by initMap when preview is true.
     */
    protected abstract fun getPreviewLayoutResId(): Int
    private var bottomMargin: Int = 0

    /**
     * Label marker for the most recently clicked Google geofence. Each click listener removes it
     * before adding a new one, so only one label is shown at a time.
     */
    private var currentGeoMarker: Marker? = null
    /**
     * Called with the first osmdroid GPS fix after addMyLocationOverlay attaches the overlay.
     */
    var locationListener: ((LatLng) -> Unit)? = null
    /**
     * Read only when addMarker builds an osmdroid marker, so changing it later does not affect
     * markers that already exist.
     */
    var showInfoWindow: Boolean = false

    private lateinit var googleInfoWindow: VehicleInfoWindowAdapter
    private lateinit var osmInfoWindow: DistanceInfoWindow

    lateinit var markerManager: MarkerManager


    /**
     * Built from markerManager in googleMapInfoWindowSetup. Markers added through it get the
     * shared click and drag listeners and the distance info window adapter.
     */
    lateinit var markerCollection: MarkerManager.Collection
    /**
     * Kept in a field so the callback can unregister itself after its first result. It is used for
     * both engines, not only osmdroid.
     */
    internal var osmLocationCallback: LocationCallback? = null

    /**
     * Created and enabled in onMapViewLoaded but only attached to the map by addMyLocationOverlay.
     * onDestroy disables it.
     */
    private var locationOverlay: MyLocationNewOverlay? = null


    /**
     * Registered in an init block because activity-result launchers must be registered before the
     * activity is started.
     */
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * On a result code of -1, the callback casts this to SingleVehicleActivity to turn on vehicle
     * following, so it assumes that is the concrete subclass; any other result is ignored.
     */
    init {
        locationSettingsLauncher = registerForActivityResult(

            ActivityResultContracts.StartIntentSenderForResult(),
        ) { result ->
            if (result.resultCode == -1) {
                (this as SingleVehicleActivity).setFollowVehicle(true)
                // Google re-enters enableMyLocation with the stored follow flag, which requests
                // location again now that settings changed. osmdroid only attaches its own
                // location overlay.
                if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    enableMyLocation(followMyLocation)
                } else
                    addMyLocationOverlay()

            }

        }
    }

    /**
     * Cleared by moveCameraWithBearing and set again by its Google animation callbacks.
     */
    var isCameraIdle: Boolean = false

    /**
     * Runs after the launcher init block and the property initializer above, in declaration order,
     * so the field starts as true.
     */
    init {
        isCameraIdle = true

    }

    /**
     * Written by enableMyLocation. Read when a fix arrives to decide whether the camera should
     * move to it.
     */
    var followMyLocation: Boolean = false
    /**
     * Runs on every click in the Google marker collection and on clicks of osmdroid markers made
     * by addMarker, before any other click handling.
     */
    var cameraAnimationCallback: (() -> Unit)? = null

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Requests an update every 10000 ms, accepts one no sooner than 5000 ms, and with
            // numUpdates set to 1 the fused client stops after the first fix.
            val locationRequest = LocationRequest.create().apply {
                interval = 10000
                fastestInterval = 5000
                priority = 100
                numUpdates = 1
            }

            // For Google, the camera moves to the fix, keeping the current zoom, only when
            // following. For osmdroid the coordinate is unused and the location overlay finds its
            // own fix.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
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
                    osmLocationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            super.onLocationResult(locationResult)
                            val location: Location = locationResult.lastLocation!!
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

                            // The callback unregisters itself after handling one result, so it
                            // runs once.
                            fusedLocationClient.removeLocationUpdates(osmLocationCallback as LocationCallback)


                        }
                    }
                    // This runs inside a Task listener on the main thread, so Looper.myLooper()
                    // delivers the location callback on the main looper.
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        osmLocationCallback as LocationCallback,
                        Looper.myLooper()
                    )
                }
            }

            // Built from the same request, so the check asks whether the device settings can
            // satisfy that interval and priority.
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client: SettingsClient =
                LocationServices.getSettingsClient(this)
            val task = client.checkLocationSettings(builder.build())

            task.addOnCompleteListener { completedTask ->
                try {
                    // Returns normally when settings are fine and rethrows any failure as
                    // ApiException, so only the catch block acts.
                    completedTask.getResult(ApiException::class.java)
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        // Only status code 6 is handled; any other failure code ends here with no
                        // action. The exception is cast to ResolvableApiException to reach its
                        // resolution PendingIntent.
                        6 -> try {

                            val resolvable =
                                exception as ResolvableApiException

                            val intentSenderRequest =
                                IntentSenderRequest.Builder(
                                    resolvable.resolution
                                )
                                    .build()

                            // The user's answer arrives in the callback registered in the init
                            // block.
                            locationSettingsLauncher.launch(intentSenderRequest)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the overlay before adding it, so repeated calls (from the last location, a fresh fix
     * or the settings result) leave a single copy in the overlay list. The first-fix block is
     * posted to the UI thread because it moves the camera and calls a listener.
     */
    internal fun addMyLocationOverlay() {

        if (locationOverlay != null)
            mapView?.overlayManager?.remove(locationOverlay)
        mapView?.overlayManager?.add(locationOverlay)

        locationOverlay?.runOnFirstFix {
            runOnUiThread {

                val currentLatLng = LatLng(
                    locationOverlay?.myLocation!!.latitude,
                    locationOverlay?.myLocation!!.longitude
                )


                // Jumps to the fixed zoom of 15.6 used by moveCameraToLocation, not the current
                // zoom.
                if (followMyLocation)
                    moveCameraToLocation(currentLatLng)

                locationListener?.invoke(currentLatLng)


            }
        }


    }

    /**
     * Only osmdroid removes anything here, and the list items have to be osmdroid overlays. With
     * Google the call does nothing.
     */
    fun removeOverlays(polyLines: ArrayList<Any>) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> mapView?.overlayManager?.removeAll(polyLines)
            else -> {

            }
        }
    }


    /**
     * Google markers go into markerCollection with zIndex 2, so the shared click and drag
     * listeners apply. The `return` inside the branch exits the function directly.
     */
    override fun addMarker(
        latLng: LatLng,
        iconId: Int,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {

                val marker = MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .rotation(rotation)
                    .zIndex(2f)
                    .icon(BitmapDescriptorFactory.fromResource(iconId))
                    .anchor(anchorX, anchorY)

                return markerCollection.addMarker(marker)

            }

            MapProvider.MAP_PROVIDER_OSM -> {

                val marker = OsmMarker(mapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)

                marker.setIcon(
                    BitmapDrawable(
                        resources, BitmapFactory.decodeResource(
                            resources,
                            iconId
                        )
                    )
                )
                marker.isDraggable = true
                // osmdroid rotation is stored as 360 minus the input, so an input of 90 becomes
                // 270, and updateMarker applies the same conversion.
                marker.rotation = 360 - rotation
                marker.setAnchor(anchorX, anchorY)
                // Clears the default bubble, so a tap shows nothing unless showInfoWindow swaps in
                // the distance window below.
                marker.setInfoWindow(null as InfoWindow?)

                // Returning true consumes the tap. These markers report clicks only through
                // cameraAnimationCallback, not markerClickListener.
                marker.setOnMarkerClickListener { _, _ ->
                    cameraAnimationCallback?.invoke()

                    return@setOnMarkerClickListener true
                }

                if (showInfoWindow)
                    marker.setInfoWindow(osmInfoWindow)

                mapView?.overlays?.add(marker)

                return marker
            }
        }
    }

    /**
     * Google markers use the default zIndex and report drags through markerCollection's drag
     * listener. osmdroid markers get their own drag listener with the same effect.
     */
    open fun addDraggableMarker(
        latLng: LatLng,
        image: Bitmap,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .draggable(true)
                        .rotation(rotation)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(anchorX, anchorY)
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(mapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, image))
                marker.isDraggable = true
                marker.rotation = 360 - rotation
                marker.setInfoWindow(null as InfoWindow?)
                marker.setAnchor(anchorX, anchorY)

                // Every drag event reports the marker's current position
                marker.setOnMarkerDragListener(object : OsmMarker.OnMarkerDragListener {
                    override fun onMarkerDrag(draggedMarker: OsmMarker?) {
                        infoWindowListener?.invoke(
                            LatLng(draggedMarker?.position?.latitude!!, draggedMarker.position?.longitude!!)
                        )
                    }

                    override fun onMarkerDragEnd(draggedMarker: OsmMarker?) {
                        infoWindowListener?.invoke(
                            LatLng(draggedMarker?.position?.latitude!!, draggedMarker.position?.longitude!!)
                        )
                    }

                    override fun onMarkerDragStart(draggedMarker: OsmMarker?) {
                        infoWindowListener?.invoke(
                            LatLng(draggedMarker?.position?.latitude!!, draggedMarker.position?.longitude!!)
                        )
                    }
                })

                mapView?.overlays?.add(marker)

                marker
            }
        }
    }

    /**
     * The title feeds the default info window on both engines. Unlike addMarker, the osmdroid
     * marker keeps its default info window, anchored at the marker centre.
     */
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
                val markerOptions = MarkerOptions()
                markerOptions.position(latLng)
                    .draggable(true)
                    .title(title)
                    .rotation(rotation)
                    .zIndex(2f)
                    .icon(BitmapDescriptorFactory.fromResource(iconId))
                    .anchor(anchorX, anchorY)
                // If markerCollection returns null, a plain Any comes back, and later casts to
                // Marker will fail on it.
                markerCollection.addMarker(markerOptions) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(mapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(
                    BitmapDrawable(
                        resources, BitmapFactory.decodeResource(
                            resources,
                            iconId
                        )
                    )
                )
                marker.isDraggable = true
                marker.title = title
                marker.setInfoWindowAnchor(0.5f, 0.5f)
                marker.rotation = 360 - rotation
                marker.setAnchor(anchorX, anchorY)

                mapView?.overlays?.add(marker)

                marker
            }
        }
    }

    /**
     * Draws a two-point segment. Without a Google map the result is a plain Any. osmdroid inserts
     * the line at overlay index 1, just after the tile overlay that applyMapType keeps at index 0,
     * so markers appended later draw on top of it.
     */
    override fun addLineSegment(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, width: Int): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {

                val polyLine = googleMap?.addPolyline(
                    PolylineOptions()
                        .add(prevLatLag, nextLatLag)
                        .width(width.toFloat())
                        .color(color)
                )
                polyLine ?: Any()

            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val line = OsmPolyline()

                line.outlinePaint.setColor(color)
                line.outlinePaint.setStrokeWidth(width.toFloat())
                line.addPoint(GeoPoint(prevLatLag.latitude, prevLatLag.longitude))
                line.addPoint(GeoPoint(nextLatLag.latitude, nextLatLag.longitude))
                mapView?.overlayManager?.add(1, line)

                line
            }
        }
    }

    /**
     * Builds the Google bounds and the osmdroid point list in one pass over data.
     * LatLngBounds.Builder.build throws on an empty list, so data needs at least one point.
     * Padding is in pixels on both engines.
     */
    open fun zoomToBounds(padding: Int, data: ArrayList<LatLng>, animation: Boolean) {

        val latLngBuilder = LatLngBounds.Builder()

        val geoPoints = ArrayList<GeoPoint>()

        for (latLng: LatLng in data) {
            latLngBuilder.include(latLng)
            geoPoints.add(GeoPoint(latLng.latitude, latLng.longitude))

        }

        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // cameraAnimationEnd fires on both finish and cancel, so a caller waiting for it
                // is released either way. The instant Google move and the osmdroid branch do not
                // call it.
                if (animation) {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), padding), object : GoogleMap.CancelableCallback {
                        override fun onFinish() {

                            cameraAnimationEnd?.invoke()

                        }

                        override fun onCancel() {
                            cameraAnimationEnd?.invoke()
                        }

                    })
                } else {
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            latLngBuilder.build(),

                            padding
                        )
                    )
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val box = BoundingBox.fromGeoPoints(geoPoints)
                // The animation flag is passed straight to osmdroid, with the same padding.
                mapView?.zoomToBoundingBox(box, animation, padding)

            }
        }
    }

    /**
     * Reuses an existing marker instead of adding a new one. The handle has to come from the
     * provider that is currently selected. On osmdroid the icon resource is decoded again on every
     * call.
     */
    open fun updateMarker(marker: Any, position: LatLng, iconId: Int, rotation: Float) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).setIcon(BitmapDescriptorFactory.fromResource(iconId))
                marker.position = position
                marker.rotation = rotation

            }

            MapProvider.MAP_PROVIDER_OSM -> {

                (marker as OsmMarker).setIcon(
                    BitmapDrawable(
                        resources, BitmapFactory.decodeResource(
                            resources,
                            iconId
                        )
                    )
                )
                marker.position = GeoPoint(position.latitude, position.longitude)
                marker.rotation = 360 - rotation

            }
        }
    }

    /**
     * geoType 1 draws a circle of rangeKm × 1000 metres around the first coordinate (0.5 km gives
     * 500 m). Type 2 draws a closed outline through the first four coordinates and back to the
     * first. Type 3 draws a filled polygon through all of them. The name goes into the tag or
     * title, which the click listeners use for labels. Any exception, such as a color string that
     * Color.parseColor cannot read or a null list for types 1 and 3, is printed and the shape is
     * skipped.
     */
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
                        val mCircle = CircleOptions()
                            .center(geoCords!!.get(0))
                            .radius((rangeKm * 1000)).fillColor(
                                MapScreenHelper.getColorWithAlpha(
                                    fillColor,
                                    null, ReportConfig.instance.getThresholdRatio()
                                )
                            ).strokeColor(Color.parseColor(strokeColor))
                            .clickable(true)
                            .strokeWidth(5f)
                        // Exits without adding to the list when the Google map is not ready yet.
                        // The tag is what makes the circle click listener show a label.
                        val googleCircle = googleMap?.addCircle(mCircle) ?: return
                        googleCircle.tag = geoName
                        alGeoCircle.add(googleCircle)

                    } else if (geoType == 2) {
                        // Needs more than three points. Points after the fourth are ignored, and
                        // the first point is repeated to close the outline.
                        if (geoCords != null && geoCords.size > 3) {
                            val line = PolylineOptions()
                                .add(geoCords.get(0))
                                .add(geoCords.get(1))
                                .add(geoCords.get(2))
                                .add(geoCords.get(3))
                                .add(geoCords.get(0))
                                .color(Color.parseColor(strokeColor))
                                .width(5f)
                                .clickable(true)

                            val polyLine = googleMap?.addPolyline(line) ?: return
                            polyLine.tag = geoName
                            alGeoPolyLine.add(polyLine)
                        }
                    } else if (geoType == 3 && geoCords != null) {

                        // getGoogleMap() returns the same field as googleMap, so this branch also
                        // exits when the map is not ready.
                        val polygonOptions = PolygonOptions()
                            .fillColor(
                                MapScreenHelper.getColorWithAlpha(
                                    fillColor,
                                    null,
                                    ReportConfig.instance.getThresholdRatio()
                                )
                            )
                            .strokeColor(Color.parseColor(strokeColor))
                            .clickable(true)
                            .strokeWidth(5f)

                        polygonOptions.addAll(geoCords)
                        val polygon = getGoogleMap()?.addPolygon(polygonOptions) ?: return
                        polygon.tag = geoName
                        alGeoPolyGon.add(polygon)
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {

                    if (geoType == 1) {
                        // osmdroid has no circle overlay here, so the circle is drawn as a polygon
                        // made of points on a circle of the same radius in metres.
                        val circle_ = OsmPolygon()

                        circle_.setPoints(
                            OsmPolygon.pointsAsCircle(
                                GeoPoint(geoCords!!.get(0).latitude, geoCords.get(0).longitude), (rangeKm * 1000)
                            )
                        )
                        circle_.outlinePaint.setStrokeWidth(5f)
                        circle_.outlinePaint.setColor(Color.parseColor(strokeColor))
                        circle_.fillPaint.setColor(
                            MapScreenHelper.getColorWithAlpha(
                                fillColor, null,
                                ReportConfig.instance.getThresholdRatio()
                            )
                        )

                        circle_.title = geoName
                        circle_.setInfoWindow(
                            BasicInfoWindow(
                                R.layout.bonuspack_bubble,
                                mapView
                            )
                        )
                        // Inserted at overlay index 2, after the tile overlay and whatever is at
                        // index 1, so markers appended to the end draw over geofences.
                        mapView?.overlayManager?.add(2, circle_)
                        alGeoCircleOsm.add(circle_)


                    } else if (geoType == 2) {
                        if (geoCords != null && geoCords.size > 3) {

                            val line_ = OsmPolyline()

                            line_.outlinePaint.setColor(Color.parseColor(strokeColor))
                            line_.outlinePaint.setStrokeWidth(5f)
                            line_.addPoint(GeoPoint(geoCords.get(0).latitude, geoCords.get(0).longitude))
                            line_.addPoint(GeoPoint(geoCords.get(1).latitude, geoCords.get(1).longitude))
                            line_.addPoint(GeoPoint(geoCords.get(2).latitude, geoCords.get(2).longitude))
                            line_.addPoint(GeoPoint(geoCords.get(3).latitude, geoCords.get(3).longitude))
                            line_.addPoint(GeoPoint(geoCords.get(0).latitude, geoCords.get(0).longitude))
                            line_.title = geoName
                            line_.setInfoWindow(
                                BasicInfoWindow(
                                    R.layout.bonuspack_bubble,
                                    mapView
                                )
                            )

                            mapView?.overlayManager?.add(2, line_)
                            alGeoPolyLineOsm.add(line_)
                        }
                    } else if (geoType == 3) {

                        // A null list makes geoCords!! throw, and the outer catch prints it. The
                        // outline stroke here is 3 rather than the 5 used by the other shapes.
                        val paths = ArrayList<GeoPoint>()

                        for (latLng in geoCords!!) {
                            val geoPoint = GeoPoint(latLng.latitude, latLng.longitude)
                            paths.add(geoPoint)
                        }

                        val polygon_ = OsmPolygon()

                        polygon_.setPoints(paths)

                        polygon_.outlinePaint.setColor(Color.parseColor(strokeColor))
                        polygon_.outlinePaint.setStrokeWidth(3f)
                        polygon_.fillPaint.setColor(
                            MapScreenHelper.getColorWithAlpha(
                                fillColor,
                                null,
                                ReportConfig.instance.getThresholdRatio()
                            )
                        )
                        polygon_.title = geoName
                        polygon_.setInfoWindow(
                            BasicInfoWindow(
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

    /**
     * Colors are resource ids resolved through ContextCompat, and the radius is in metres as
     * given. The osmdroid circle is invalidated at once so it appears without waiting for another
     * redraw.
     */
    fun addCircle(
        radius: Double,
        center: LatLng,
        fillColorRes: Int,
        strokeColorRes: Int,
        strokeWidth: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val circleOptions = CircleOptions()
                    .center(center)
                    .radius(radius)
                    .fillColor(ContextCompat.getColor(this, fillColorRes))
                    .strokeColor(ContextCompat.getColor(this, strokeColorRes))
                    .strokeWidth(strokeWidth)
                googleMap?.addCircle(circleOptions) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val circle = OsmPolygon()
                circle.setPoints(OsmPolygon.pointsAsCircle(GeoPoint(center.latitude, center.longitude), radius))
                circle.outlinePaint.setStrokeWidth(strokeWidth)
                circle.fillPaint.setColor(ContextCompat.getColor(this, fillColorRes))
                circle.outlinePaint.setColor(ContextCompat.getColor(this, strokeColorRes))
                mapView?.overlayManager?.add(2, circle)
                mapView?.invalidate()
                circle
            }
        }
    }

    /**
     * Pans to latLng and keeps the current zoom. Without a map the Google branch returns at once.
     * osmdroid animates over 1000 ms.
     */
    open fun animateCamera(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        googleMap?.cameraPosition?.zoom ?: 0f
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                val geoPoint = GeoPoint(latLng.latitude, latLng.longitude)
                mapView?.controller?.animateTo(geoPoint, mapView?.zoomLevelDouble, 1000)

            }
        }

    }

    /**
     * Reads the provider from sessionStore.mapProvider, not VTSApplication. The Google branch
     * marks the camera idle again when the animation finishes or is cancelled. The osmdroid branch
     * jumps with a duration of 0 and the given bearing, and isCameraIdle stays false after it.
     */
    fun moveCameraWithBearing(position: LatLng, bearing: Float, zoom: Float) {
        isCameraIdle = false
        when (sessionStore.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val cameraPosition = CameraPosition.Builder()
                    .target(position)
                    .zoom(zoom)
                    .bearing(bearing)
                    .build()
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        isCameraIdle = true
                    }

                    override fun onCancel() {
                        isCameraIdle = true
                    }
                })
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(position.latitude, position.longitude),
                    mapView?.zoomLevelDouble, 0L, bearing, false
                )
                isCameraIdle = false
            }
        }
    }

    /**
     * Google animates to the given zoom (12.0 becomes 12f). osmdroid moves with a duration of 0,
     * so it is effectively instant.
     */
    override fun moveCameraWithZoom(latLng: LatLng, animZoom: Double) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        animZoom.toFloat()
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                val geoPoint = GeoPoint(latLng.latitude, latLng.longitude)
                mapView?.controller?.animateTo(geoPoint, animZoom, 0)

            }

            else -> {}
        }


    }

    /**
     * Acts only when the osmdroid zoom is above 16, the state zoomToMaxLevel leaves it in (max
     * 18). For example, a saved 12 is raised to 18 and then set back to 12, while a zoom of 16 or
     * less is left alone.
     */
    fun restoreZoomLevel() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM)
            if ((mapView?.zoomLevelDouble ?: 0.0) > 16)
                mapView?.controller?.setZoom(previousZoomLevel)
    }

    /**
     * Returning true tells the events overlay that the tap was handled.
     */
    override fun singleTapConfirmedHelper(geoPoint: GeoPoint?): Boolean {
        mapClickListener?.invoke(LatLng(geoPoint!!.latitude, geoPoint.longitude))

        return true
    }

    /**
     * Zooms to fit every item in the cluster with 100 px padding and animation. Returning true
     * stops the cluster manager's own click handling.
     */
    override fun onClusterClick(cluster: Cluster<MapItem>?): Boolean {
        val positions = ArrayList<LatLng>()
        cluster?.items!!.forEach { clusterItem ->
            positions.add(clusterItem.position)
        }

        zoomToBounds(100, positions, true)


        return true
    }

    /**
     * A null handle is ignored. On osmdroid the marker is removed from the overlay list, and
     * nothing happens if the map view is missing.
     */
    open fun removeMarker(marker: Any?) {
        if (marker != null)
            when (VTSApplication.instance.mapProvider) {

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (marker as Marker).remove()
                }

                MapProvider.MAP_PROVIDER_OSM -> {

                    if (mapView == null || mapView?.overlays == null) return
                    mapView!!.overlays.remove(marker)
                }
            }
    }

    /**
     * On osmdroid it returns quietly if the map view is missing; otherwise the handle is cast to
     * the current provider's polyline type.
     */
    open fun removePolyline(polyLine: Any?) {

        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {

                (polyLine as Polyline).remove()
            }

            MapProvider.MAP_PROVIDER_OSM -> {

                if (mapView == null || mapView?.overlayManager == null) return

                mapView?.overlayManager?.remove(polyLine as OsmPolyline)
            }
        }

    }

    /**
     * The osmdroid branch invalidates the view so the removed shape disappears at once.
     */
    fun removeCircle(circle: Any?) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (circle as Circle).remove()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView != null)
                    mapView?.overlayManager?.remove(circle as OsmPolygon)
                mapView?.invalidate()
            }
        }
    }

    /**
     * Removes every tracked osmdroid geofence from the map view, and does nothing with Google. The
     * lists keep their entries, so setGeofencesVisible still reaches them. Exceptions, such as the
     * lists not being initialised before initMap, are printed.
     */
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

    /**
     * With Google, clear removes every marker, shape and overlay, including geofences and
     * clustered markers. The osmdroid branch is empty.
     */
    fun clearMap() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.clear()

            }

            MapProvider.MAP_PROVIDER_OSM -> {
            }
        }
    }

    fun getMapView(): MapView? {
        return mapView
    }

    /**
     * Playback markers cannot be dragged. The Google marker carries markerDetail as its tag, and
     * the markerCollection click listener reads it back. osmdroid captures the detail in its own
     * click listener and consumes the tap.
     */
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
                val googleMarker = MarkerOptions()
                    .position(latLng)
                    .draggable(false)
                    .rotation(rotation)
                    .zIndex(2f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(anchorX, anchorY)

                return markerCollection.addMarker(googleMarker).also {
                    it.tag = markerDetail
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(mapView)

                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, bitmap))
                marker.isDraggable = false
                marker.rotation = 360 - rotation
                marker.setInfoWindow(null as InfoWindow?)
                marker.setAnchor(anchorX, anchorY)

                marker.setOnMarkerClickListener { clickedMarker, _ ->

                    playBackMarkerListener?.invoke(clickedMarker, markerDetail)

                    return@setOnMarkerClickListener true
                }

                mapView?.overlays?.add(marker)

                marker
            }
        }
    }


    /**
     * Google delegates to MapScreenHelper. osmdroid saves the zoom and jumps to maximum, clears
     * cached tiles, and builds a tile provider from the saved map type (mapId 4 uses
     * createTileSource, while 3, any other id or no saved type use the default source). It then
     * puts that provider's overlay at index 0, applies night colors and restores the saved zoom.
     */
    fun applyMapType() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                MapScreenHelper(this).setMapType(googleMap)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                zoomToMaxLevel()
                mapView?.tileProvider?.clearTileCache()
                val tileProvider_ = MapTileProviderBasic(this)
                val mapTypeBean =
                    Gson().fromJson(sessionStore.mapType, MapTypeBean::class.java)
                var selectedTitle_: ITileSource = MapTileSources.instance.createDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> {
                            selectedTitle_ = MapTileSources.instance.createDefaultTileSource()
                        }

                        4 -> {
                            selectedTitle_ = MapTileSources.instance.createTileSource(
                                this
                            )
                        }
                    }
                }

                tileProvider_.setTileSource(selectedTitle_)

                val tileOverlay = TilesOverlay(tileProvider_, this)

                // Index 0 is treated as the tile overlay slot, so whatever is there is replaced.
                // The new overlay is added at 0 even when the list was empty.
                if (mapView?.overlays?.size ?: 0 > 0) {
                    mapView?.overlays?.removeAt(0)
                }

                mapView?.overlays?.add(0, tileOverlay)

                // Night mode inverts the tile colors. An undefined mode is treated as day and
                // clears any filter.
                mapView?.let { view ->
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {

                        Configuration.UI_MODE_NIGHT_UNDEFINED,
                        Configuration.UI_MODE_NIGHT_NO -> {

                            (view.overlays.get(0) as TilesOverlay).setColorFilter(null)
                        }

                        Configuration.UI_MODE_NIGHT_YES -> {

                            (view.overlays.get(0) as TilesOverlay).setColorFilter(
                                TilesOverlay.INVERT_COLORS
                            )
                        }
                    }
                }
                restoreZoomLevel()
            }
        }
    }

    /**
     * Google empties the cluster manager and calls cluster() so the drawn markers are removed now
     * rather than on the next camera idle. osmdroid removes the item markers from the map, drops
     * the renderer and builds a new one with a ClusterZoomListener; the new renderer is not added
     * to the overlays here.
     */
    fun clearClusterItems() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleClusterManager?.clearItems()
                googleClusterManager?.cluster()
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

    /**
     * Starts with empty geofence lists, so earlier shapes are no longer tracked. The fragment
     * commit runs asynchronously, so the ready callbacks, and setupMapContent, run after this
     * method returns. The preview path also sets sessionStore.isPreviewMap.
     */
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
                mapFragment = OsmMapFragment().apply { setMapReadyCallback(this@BaseMapFragment2) }
            }
        }


        if (preview) {
            sessionStore.isPreviewMap = true
            supportFragmentManager.beginTransaction()
                .replace(getPreviewLayoutResId(), mapFragment)
                .commit()
        } else
            supportFragmentManager.beginTransaction()
                .replace(getLayoutResId(), mapFragment)
                .commit()
    }

    /**
     * mapInstance and traffic are set before googleMapInfoWindowSetup, which ends by calling
     * setupMapContent, so the subclass sees them in place.
     */
    override fun onStandardMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        mapInstance = googleMap

        this.googleMap?.setTrafficEnabled(sessionStore.isTrafficEnabled)

        googleMapInfoWindowSetup(googleMap)

    }

    /**
     * The MarkerManager is created first, because both the cluster manager and markerCollection
     * are built on it. That lets clustered vehicles and directly added markers share one map
     * without overriding each other's listeners. The subclass setup runs last, after every
     * listener is attached.
     */
    private fun googleMapInfoWindowSetup(googleMap: GoogleMap) {

        googleInfoWindow = VehicleInfoWindowAdapter(this@BaseMapFragment2)
        markerManager = MarkerManager(googleMap)
        googleClusterManager =
            ClusterManager(
                this@BaseMapFragment2, googleMap,
                markerManager
            )
        markerCollection = markerManager.newCollection()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The clustering algorithm wants the screen size in dp. For example, 1080 × 2340 px at
        // density 2.625 gives 411 × 891 dp.
        val pixelToDp = displayMetrics.widthPixels / displayMetrics.density
        val pixelToDp_ = (displayMetrics.heightPixels / displayMetrics.density).toInt()


        googleClusterManager!!.setAlgorithm(NonHierarchicalViewBasedAlgorithm(pixelToDp.toInt(), pixelToDp_))

        googleClusterManager?.let {
            clusterManager = VehicleClusterRenderer(
                this@BaseMapFragment2, googleMap, it
            )
        }


        googleMap.setOnMapClickListener { latLng ->
            mapClickListener?.invoke(latLng)
        }



        // The cluster manager reclusters when the camera stops moving, so items added by
        // addClusterItem show up after the next idle.
        this.googleMap?.setOnCameraIdleListener(googleClusterManager)
        this.googleMap?.uiSettings?.isMapToolbarEnabled = false

        googleClusterManager?.setOnClusterItemClickListener(this@BaseMapFragment2)
        googleClusterManager?.setOnClusterClickListener(this@BaseMapFragment2)
        googleClusterManager?.setRenderer(clusterManager)
        // A marker tagged with a PlayPatrolPoiItem goes to patrolPoiListener. Any other non-null
        // tag is cast to PlayBackMarkerDetail, so it has to be one. Returning false lets the map's
        // default handling, such as showing the info window, go ahead.
        markerCollection.setOnMarkerClickListener { marker: Marker? ->

            cameraAnimationCallback?.invoke()

            if (marker != null && marker.tag != null) {
                if (marker.tag is PlayPatrolPoiItem) {
                    val patrolPoiItem = marker.tag as PlayPatrolPoiItem

                    patrolPoiListener?.invoke(marker, patrolPoiItem)


                } else {
                    val customData = marker.tag
                    if (customData != null) {
                        val playBackDetail = customData as PlayBackMarkerDetail<*>

                        playBackMarkerListener?.invoke(marker, playBackDetail)

                        marker.zIndex = (++markerIndex).toFloat()
                    }
                }
            }


            false
        }

        // Forwards the position on every drag phase, the same as the osmdroid drag listener in
        // addDraggableMarker.
        markerCollection.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {
                infoWindowListener?.invoke(marker?.position!!)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                infoWindowListener?.invoke(marker?.position!!)
            }

            override fun onMarkerDragStart(marker: Marker) {
                infoWindowListener?.invoke(marker?.position!!)
            }

        })


        // Only tagged circles, meaning geofences from addGeofence, get a label. It is placed at
        // the point MapScreenHelper.getOffsetLatLng returns for the circle's radius and an angle
        // of 90.
        googleMap.setOnCircleClickListener { circle ->

            if (circle.tag != null) {
                currentGeoMarker?.remove()

                val geoLocation = MapScreenHelper.getOffsetLatLng(
                    circle.center, circle.radius, 90.0
                )

                currentGeoMarker = MapScreenHelper.addGeofenceLabel(
                    geoLocation,
                    this, googleMap, circle.tag?.toString() + "", 3, markerCollection
                )


            }
        }

        // Computes the polygon's bounds and passes them with the points to
        // MapScreenHelper.getPolygonCenter to place the label. The points list is cast to
        // ArrayList.
        googleMap.setOnPolygonClickListener { polygon ->

            currentGeoMarker?.remove()

            val builder = LatLngBounds.Builder()

            val points = polygon.points as ArrayList<LatLng>

            points.forEach {
                builder.include(it)
            }

            val bounds = builder.build()


            val geoLocation = MapScreenHelper.getPolygonCenter(bounds, points)


            currentGeoMarker = MapScreenHelper.addGeofenceLabel(
                geoLocation,
                this, googleMap, polygon.tag?.toString() + "", 4, markerCollection
            )
        }


        // The label sits on the second point of the line. Polyline clicks only come from clickable
        // lines, such as type-2 geofences, which have five points.
        googleMap.setOnPolylineClickListener { polyLine ->

            currentGeoMarker?.remove()

            currentGeoMarker = MapScreenHelper.addPolylineLabel(
                polyLine.points[1], this, googleMap, polyLine.tag?.toString() + "", markerCollection
            )
        }

        (mapFragment as GoogleMapFragment).setLoadListener { }
        setupMapContent()

    }

    /**
     * Clears the preview flag that initMap set, and turns off all gestures so the preview map
     * stays still.
     */
    override fun onSatelliteMapReady(googlePreviewMap: GoogleMap) {
        sessionStore.isPreviewMap = false
        googlePreviewMap.uiSettings.setAllGesturesEnabled(false)
        this.googlePreviewMap = googlePreviewMap
    }


    /**
     * Sets up the osmdroid preview with the standard tile source, no multitouch, zoom limited to
     * 3–18 and the zoom buttons hidden. The tiles can be replaced later by applyPreviewMapType.
     */
    override fun onMapViewReady(mapView: MapView) {
        sessionStore.isPreviewMap = false
        previewMapView = mapView

        previewMapView?.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK)
        previewMapView!!.setMultiTouchControls(false)
        previewMapView?.minZoomLevel = 3.0
        previewMapView?.minZoomLevel = 3.0
        previewMapView?.maxZoomLevel = 18.0

        previewMapView!!.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
    }

    /**
     * Stores the view, then sets the info window, zoom limits, location overlay and cluster
     * renderer before setupMapContent runs at the end. The MapEventsOverlay sends taps to
     * singleTapConfirmedHelper and long presses to longPressHelper.
     */
    override fun onMapViewLoaded(mapView: MapView) {
        this.mapView = mapView

        mapInstance = mapView

        osmInfoWindow = DistanceInfoWindow(
            this,
            R.layout.lay_vehilce_distance_info_window, mapView
        )


        mapView.minZoomLevel = 3.0
        mapView.maxZoomLevel = 18.0
        mapView.setMultiTouchControls(true)
        mapView.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

        locationOverlay =
            MyLocationNewOverlay(GpsMyLocationProvider(this), mapView)
        // Location tracking starts here, but the overlay is not drawn until addMyLocationOverlay
        // adds it to the map.
        locationOverlay!!.enableMyLocation()

        val drawable = MapScreenHelper.getBitmapFromDrawable(
            this, R.drawable.ic_current_location
        )

        locationOverlay?.setDirectionArrow(drawable, drawable)
        // Places the icon's hotspot near its top-left corner, at 10% of its width and height.
        locationOverlay?.setPersonHotspot(0.1f, 0.1f)

        osmClusterRender = OsmMarkerClusterer(this)
        osmClusterRender!!.setClusterClickListener(ClusterZoomListenerAlt())
        mapView.overlayManager?.add(MapEventsOverlay(this))
        setupMapContent()
    }

    /**
     * Stops the overlay's GPS provider before the activity is torn down.
     */
    override fun onDestroy() {
        locationOverlay?.disableMyLocation()
        super.onDestroy()
    }

    /**
     * Called at the end of each main-map ready callback, once per map load, after the listeners
     * and clustering are in place.
     */
    abstract fun setupMapContent()


    /**
     * The follow flag is stored before the permission check, even when the check fails. Without
     * permission the Google branch returns before requesting location. osmdroid goes straight to
     * requestLocationUpdates.
     */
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
                    // Shows the location dot but hides the built-in my-location button.
                    googleMap?.isMyLocationEnabled = true
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                } else return

            }

            MapProvider.MAP_PROVIDER_OSM -> {
                //Do Nothing
            }
        }

        requestLocationUpdates()


    }

    /**
     * Uses a fixed zoom of 15.6 on both engines. Google moves instantly, and osmdroid animates
     * with a duration of 0.
     */
    open fun moveCameraToLocation(latLng: LatLng) {

        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        15.6f
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                mapView?.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    15.6, 0
                )

            }

            else -> {}
        }
    }

    /**
     * Recenters and keeps the current zoom. Without a Google map, the moveCamera call does
     * nothing.
     */
    open fun moveCamera(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        googleMap?.cameraPosition?.zoom ?: 0f
                    )
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                if (mapView == null || mapView?.controller == null) return
                mapView?.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    mapView?.zoomLevelDouble, 0
                )

            }

            else -> {}
        }
    }

    /**
     * The handle is cast to the current provider's marker type.
     */
    open fun setMarkerVisible(marker: Any, visible: Boolean) {

        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).isVisible = visible
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as OsmMarker).setVisible(visible)
            }

            else -> {}
        }
    }

    open fun setPolylineVisible(polyLine: Any?, visible: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as Polyline).isVisible = visible
            }

            MapProvider.MAP_PROVIDER_OSM -> {

                (polyLine as OsmPolyline).isVisible = visible
            }

            else -> {}
        }
    }

    /**
     * Returns 0 when the map for the current provider is not ready.
     */
    fun getZoomLevel(): Float {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.cameraPosition?.zoom ?: 0f
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.zoomLevelDouble?.toFloat() ?: 0f
            }
        }
    }

    /**
     * Returning true consumes the click, so the cluster manager does no default handling for it.
     */
    override fun onClusterItemClick(markerItem: MapItem): Boolean {
        markerClickListener?.invoke(markerItem)

        return true
    }

    /**
     * Returning false leaves long presses unhandled, so other overlays still receive them.
     */
    override fun longPressHelper(geoPoint: GeoPoint?): Boolean {
        return false
    }

    /** Redraws the distance info window of the marker that shows it. */
    fun updateInfoWindow() {
        // The osmdroid info window only shows new text after a redraw; with Google the call does
        // nothing.
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) mapView?.invalidate()
    }

    /**
     * With Google, info windows are drawn as snapshots, so the window is hidden and shown again to
     * pick up the new speed. The adapter is set on markerCollection each time. osmdroid closes the
     * window, updates it and opens it again the same way.
     */
    fun showDistanceInfoWindow(marker: Any, distance: Double, speedUnit: String) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.setInfoWindowAdapter(googleInfoWindow)
                val googleMarker = marker as Marker
                if (googleMarker.isInfoWindowShown) {
                    googleMarker.hideInfoWindow()
                }
                googleMarker.setInfoWindowAnchor(0.5f, 0.5f)
                googleInfoWindow.setSpeed(distance, speedUnit)
                updateInfoWindow()
                googleMarker.showInfoWindow()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = marker as OsmMarker
                if (osmMarker.isInfoWindowShown) {
                    osmMarker.closeInfoWindow()
                }
                osmMarker.setInfoWindowAnchor(0.5f, 0.5f)
                osmInfoWindow.updateSpeed(distance, speedUnit)
                updateInfoWindow()
                osmMarker.showInfoWindow()
            }
        }
    }

    /**
     * Google padding moves the map's controls and camera centre. osmdroid applies it as view
     * padding.
     */
    open fun setMapPadding(base: Int, overlay: Int, start: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.setPadding(base, overlay, start, bottom)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.setPadding(base, overlay, start, bottom)
            }

            else -> {
            }
        }
    }

    /**
     * Google treats this the same as setMapPadding. osmdroid only changes the bottom margin of the
     * view, which has to sit in a ConstraintLayout for the cast to succeed.
     */
    open fun setMapMargin(base: Int, overlay: Int, start: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (googleMap == null) return
                googleMap?.setPadding(base, overlay, start, bottom)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                bottomMargin = bottom

                val params = mapView?.layoutParams as ConstraintLayout.LayoutParams

                params.bottomMargin = bottomMargin

                mapView?.layoutParams = params
            }


        }
    }

    /**
     * Google just adds the item, and it appears after the next cluster() or camera idle. osmdroid
     * draws a vehicle icon with the item's angle drawn in (0 for vehicle types MapScreenHelper
     * treats as non-rotating), wraps it in a marker and hands it to the cluster renderer.
     */
    fun addClusterItem(o: Any) {
        when (VTSApplication.instance.mapProvider) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleClusterManager?.addItem(o as MapItem)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val clusterItem = o as MapItem


                val angle = clusterItem.angle

                val screenType = if (sessionStore.isNightMode)
                    MarkerIconFactory(this)
                else
                    MarkerIconFactory(this)

                val bitmapIcon = screenType.getVehicleMarker(
                    clusterItem.vehicleType, clusterItem.vehicleStatus, clusterItem.vehicleNumber, if (MapScreenHelper.isNonRotatingVehicle(clusterItem.vehicleType)) 0f else angle.toFloat()
                )

                // Passing 360 as rotation gives an osmdroid rotation of 0, so the heading is
                // carried by the bitmap alone. The anchor at (0.5, 1) puts the icon's bottom
                // centre on the position.
                val overlayMarker = createMarker(

                    clusterItem.position,
                    bitmapIcon,
                    0.5f, 1f,
                    360f, clusterItem.vehicleId

                ) as OsmMarker

                // Consumes the tap and reports the original item, not the marker.
                overlayMarker.setOnMarkerClickListener { _, _ ->
                    markerClickListener?.invoke(o)

                    return@setOnMarkerClickListener true
                }

                osmClusterRender?.add(overlayMarker)
            }
        }
    }

    fun getGoogleClusterManager(): ClusterManager<MapItem>? {
        return googleClusterManager
    }

    fun getOsmClusterRender(): OsmMarkerClusterer? {
        return osmClusterRender
    }

    /**
     * The Google branch adds straight to googleMap, outside markerCollection and its listeners.
     * The osmdroid marker is not added to the map here; the caller decides where it goes, and
     * addClusterItem gives it to the renderer. The vehicle id is stored as the title.
     */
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
                googleMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .draggable(true)
                        .rotation(rotation)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(anchorX, anchorY)
                ) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {

                val marker = OsmMarker(mapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)

                marker.setIcon(BitmapDrawable(resources, bitmap))
                marker.isDraggable = true
                marker.title = vehicleId.toString()
                marker.rotation = 360 - rotation
                marker.setInfoWindow(null as InfoWindow?)
                marker.setAnchor(anchorX, anchorY)

                marker
            }
        }
    }

    /**
     * Saves the current osmdroid zoom before jumping to the maximum (18 after onMapViewLoaded), so
     * restoreZoomLevel can go back.
     */
    fun zoomToMaxLevel() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            previousZoomLevel = mapView?.zoomLevelDouble ?: 0.0
            mapView?.controller?.setZoom(mapView?.maxZoomLevel ?: 0.0)
        }
    }

    fun setClusteringEnabled(clustering: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.setLabelsEnabled(clustering)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // Sets the osmdroid renderer radius to 100 when clustering is on and 0 when it is
                // off.
                osmClusterRender!!.setRadius(if (clustering) 100 else 0)
            }

            else -> {

            }
        }
    }


    fun getGoogleMap(): GoogleMap? {
        return googleMap
    }


    /**
     * Shows or hides every tracked geofence of the current provider without removing it.
     * Exceptions, such as the lists not being initialised before initMap, are printed.
     */
    fun setGeofencesVisible(visible: Boolean) {
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    alGeoCircle.forEach { circle ->
                        circle.isVisible = visible
                    }
                    alGeoPolyLine.forEach { polyLine ->
                        polyLine.isVisible = visible
                    }
                    alGeoPolyGon.forEach { polygon ->
                        polygon.isVisible = visible
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    alGeoCircleOsm.forEach { circle ->
                        circle.isVisible = visible
                    }
                    alGeoPolyLineOsm.forEach { polyLine ->
                        polyLine.isVisible = visible
                    }
                    alGeoPolyGonOsm.forEach { polygon ->
                        polygon.isVisible = visible
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the whole list as one polyline. On osmdroid it is inserted at index 1 like
     * addLineSegment, and without a Google map the result is a plain Any.
     */
    override fun addPolyline(
        color: Int,
        width: Int,
        data: ArrayList<LatLng>
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addPolyline(
                    PolylineOptions()
                        .addAll(data)
                        .width(width.toFloat())
                        .color(color)
                ) ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val paths = ArrayList<GeoPoint>()
                // associateBy is only used to walk data in order and fill paths; the map it builds
                // is discarded.
                data.associateBy { paths.add(GeoPoint(it.latitude, it.longitude)) }
                val line = OsmPolyline()

                line.outlinePaint.setColor(color)
                line.outlinePaint.setStrokeWidth(width.toFloat())
                line.setPoints(paths)
                mapView?.overlayManager?.add(1, line)
                line
            }
        }
    }

    /**
     * Replaces every point of an existing line, and a null handle is ignored. On osmdroid the
     * coordinates are converted in order the same way as in addPolyline.
     */
    fun updatePolylinePoints(alData: ArrayList<LatLng>, polyLine: Any?) {
        if (polyLine != null) {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (polyLine as Polyline).points = alData
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    val paths = ArrayList<GeoPoint>()
                    alData.associateBy { paths.add(GeoPoint(it.latitude, it.longitude)) }
                    (polyLine as OsmPolyline).setPoints(paths)
                }
            }
        }
    }

    /**
     * Same steps as applyMapType but on the preview view. The Google branch hands the padding to
     * MapScreenHelper.
     */
    fun applyPreviewMapType(padding: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                MapScreenHelper(this).setPreviewMapType(
                    googlePreviewMap, padding
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                zoomToMaxLevel()
                previewMapView?.tileProvider?.clearTileCache()
                val tileProvider_ = MapTileProviderBasic(this)

                val mapTypeBean =
                    Gson().fromJson(sessionStore.mapType, MapTypeBean::class.java)
                var selectedTitle_: ITileSource = MapTileSources.instance.createDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> {
                            selectedTitle_ = MapTileSources.instance.createDefaultTileSource()
                        }

                        4 -> {
                            selectedTitle_ = MapTileSources.instance.createTileSource(this)
                        }
                    }
                }

                tileProvider_.setTileSource(selectedTitle_)

                val tileOverlay = TilesOverlay(tileProvider_, this)

                if (previewMapView?.overlays?.size ?: 0 > 0) {
                    previewMapView?.overlays?.removeAt(0)
                }

                previewMapView?.overlays?.add(0, tileOverlay)

                previewMapView?.let { view ->
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {

                        Configuration.UI_MODE_NIGHT_UNDEFINED,
                        Configuration.UI_MODE_NIGHT_NO -> {

                            (view.overlays.get(0) as TilesOverlay).setColorFilter(null)
                        }

                        Configuration.UI_MODE_NIGHT_YES -> {

                            (view.overlays.get(0) as TilesOverlay).setColorFilter(
                                TilesOverlay.INVERT_COLORS
                            )
                        }
                    }
                }
                restoreZoomLevel()
            }
        }

    }

    /** Shows or hides the traffic layer of the Google map. */
    fun setTrafficVisible(visible: Boolean) {
        googleMap?.isTrafficEnabled = visible
    }

    /** Adds a marker drawn from [image]. */
    fun addMarkerWithImage(
        latLng: LatLng,
        image: Bitmap,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        // Unlike addDraggableMarker, neither engine's marker can be dragged. The Google one still
        // goes through markerCollection's click listener. The osmdroid one has no info window and
        // no click listener of its own.
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .rotation(rotation)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(anchorX, anchorY)
                )
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(mapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, image))
                marker.rotation = 360 - rotation
                marker.setInfoWindow(null as InfoWindow?)
                marker.setAnchor(anchorX, anchorY)
                mapView?.overlays?.add(marker)
                marker
            }
        }
    }
}
