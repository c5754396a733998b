/*
 * Shows a vehicle map in a child fragment, either a Google map or an osmdroid map depending on the
 * application's map provider setting, and gives subclasses one set of helpers for markers, shapes,
 * the camera, location and tiles that branch on that same setting on every call. setupMapFragment
 * resets the shape lists and attaches the child fragment. The child then reports back through
 * onStandardMapReady/onSatelliteMapReady or onMapViewReady/onMapViewLoaded, which store the map
 * handles, wire clustering and click handling, and finally call the subclass's setupMapContent.
 * Circles, lines and polygons drawn as geofences are kept in per-provider lists so they can be
 * hidden or removed together. Location support checks permissions, centres the camera on the last
 * known or a single fresh fix, and asks the system to resolve disabled location settings through a
 * launcher registered when the fragment is constructed.
 */
package app.map2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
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
import com.google.maps.android.collections.PolygonManager
import com.taltator.avtrackpro.vts.BuildConfig
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.models.MapTypeBean
import app.ui.BaseFragment
import app.ui.binding.LayInfoWindowBinding
import app.map.Constants
import app.map.MapScreenHelper
import app.map.MarkerIconFactory
import app.map.TileSourceFactory
import app.map3.MapFragment
import app.map3.VehicleClusterRenderer
import app.map3.MapCallback
import app.map4.ClusterRenderer
import app.map4.OsmMapFragment
import app.map4.MapViewListener
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import org.osmdroid.views.overlay.Polyline as OsmPolyline
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/**
 * Base fragment that shows either a Google map or an OSM map, depending on the configured
 * [MapProvider], and offers shared helpers for markers, overlays, camera moves and the
 * current location.
 */
abstract class BaseMapFragment<T : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseFragment<T>(inflater), MapViewListener, MapCallback, FragmentUiUtils,
    ClusterManager.OnClusterItemClickListener<MapItem>, ClusterManager.OnClusterClickListener<MapItem> {

    // ---- Map state ----
    private var googleMap: GoogleMap? = null
    /**
     * Main osmdroid map, set in onMapViewLoaded; it stays null with the Google provider, so the
     * OSM branches below use safe calls or assume that callback has already run.
     */
    private var osmMapView: MapView? = null
    /**
     * Groups OSM vehicle markers. clearMarkers replaces it with a new instance instead of emptying
     * it in place.
     */
    private var osmClusterer: ClusterRenderer? = null
    /**
     * Created and enabled in onMapViewLoaded, added to the map's overlays only by
     * addOsmMyLocation, and disabled in onDestroyView.
     */
    private var myLocationOverlay: MyLocationNewOverlay? = null
    /**
     * OSM circles are drawn as polygons, so this list has the same element type as osmPolygons;
     * all six shape lists are recreated by setupMapFragment.
     */
    private var osmCircles: ArrayList<OsmPolygon>? = null
    private var osmPolylines: ArrayList<OsmPolyline>? = null
    private var osmPolygons: ArrayList<OsmPolygon>? = null
    /**
     * Built in onStandardMapReady around markerManager; it receives the items passed to
     * addClusterItem with the Google provider.
     */
    private var clusterManager: ClusterManager<MapItem>? = null
    /**
     * Set through setClusterRenderer and handed to clusterManager; setClusteringEnabled toggles
     * its labels.
     */
    private var clusterRenderer: VehicleClusterRenderer? = null

    // Label marker shown after tapping a geofence or route on the Google map.
    private var labelMarker: Marker? = null

    // Either the Google MapFragment or the OsmMapFragment, depending on the provider.
    private lateinit var mapFragment: Fragment

    // Listeners set by the screens that use this base.
    private var vehiclesSelectedListener: ((ArrayList<String>) -> Unit)? = null
    /**
     * Receives the MapItem behind a tapped marker, from either the OSM marker listeners or
     * onClusterItemClick; null means taps do nothing beyond being consumed.
     */
    private var markerClickListener: ((Any) -> Unit)? = null
    /**
     * Called with the tapped position by the Google map's click listener; while it is null, map
     * taps are ignored.
     */
    private var mapClickListener: ((LatLng) -> Unit)? = null

    // Rendered overlays for cleanup by clearAllOverlays().
    private var googlePolylines: ArrayList<Polyline>? = null
    /**
     * Filled only by drawCircle and drawGeofence; polylines from addPolylineOverlay are returned
     * to the caller and are not tracked here.
     */
    private var googlePolygons: ArrayList<Polygon>? = null
    private var googleCircles: ArrayList<Circle>? = null
    /**
     * OSM zoom captured by clampZoom before the tile overlay is swapped and put back by
     * applyZoomToSaved.
     */
    private var savedZoomLevel: Double = 0.0

    /**
     * Called last in both onStandardMapReady and onMapViewLoaded, so implementations can rely on
     * the map handle, clustering and click wiring being in place for that provider.
     */
    abstract fun setupMapContent()

    /** The map settings of this screen (map type, labels, loading state). */
    fun getViewModel(): MapSettingsViewModel = ViewModelProvider(this)[MapSettingsViewModel::class.java]

    /** Container for the map fragment on the regular screen. */
    @IdRes
    protected abstract fun getMapFragmentContainerId(): Int

    /** Container for the map fragment when the preview map is shown. */
    @IdRes
    protected abstract fun getMapFragmentId(): Int

    /**
     * Each new view gets a fresh child map fragment and empty shape lists; shapes recorded for a
     * previous view are forgotten.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMapFragment()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored map type when the screen returns, so a change made elsewhere takes
        // effect. With the OSM provider googleMap is null and this does nothing.
        googleMap?.mapType = getViewModel().getMapType()
    }

    override fun onDestroyView() {
        // Stops the OSM location provider before the view is torn down, so GPS updates do not
        // continue for a map that is gone.
        myLocationOverlay?.disableMyLocation()
        super.onDestroyView()
    }

    // ---- MapViewListener ----

    override fun onMapViewReady(mapView: MapView) {
        // The preview map reports here. The loading flag set by setupMapFragment for the recent
        // screen is cleared, and the view is kept in osmPreviewMapView for applyPreviewMapType.
        getViewModel().setLoading(false)
        osmPreviewMapView = mapView
        mapView.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK)
        // The preview is not meant to be pinched; zoom is limited to 3..18 and the on-screen zoom
        // buttons are hidden.
        mapView.setMultiTouchControls(false)
        val minZoom = 3.0
        mapView.setMinZoomLevel(minZoom)
        mapView.setMinZoomLevel(minZoom)
        mapView.setMaxZoomLevel(18.0)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
    }

    override fun onMapViewLoaded(mapView: MapView) {
        // The main OSM map reports here. It gets the same zoom limits as the preview, but
        // multi-touch stays enabled.
        osmMapView = mapView
        mapView.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        val minZoom = 3.0
        mapView.setMinZoomLevel(minZoom)
        mapView.setMinZoomLevel(minZoom)
        mapView.setMaxZoomLevel(18.0)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        // The overlay starts receiving GPS fixes right away, but it is drawn only after
        // addOsmMyLocation adds it to the overlay list.
        myLocationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(requireContext()), mapView)
        myLocationOverlay?.enableMyLocation()
        val bitmap = MapScreenHelper.getBitmapFromVector(requireContext(), R.drawable.ic_current_location)
        myLocationOverlay?.setDirectionArrow(bitmap, bitmap)
        myLocationOverlay?.setPersonHotspot(0.1f, 0.1f)
        // The cluster tap behaviour depends on the build. If the application ID lacks the checked
        // substring, the marker titles are collected and passed to the selection listener;
        // createMarker and createBitmapMarker set those titles to the vehicle id. Otherwise the
        // map zooms to fit the cluster's points with 100 px padding.
        osmClusterer = ClusterRenderer(requireContext())
        osmClusterer!!.setClusterClickListener { _, clusterMapView, cluster ->
            val vehicleIds = ArrayList<String>()
            if (!BuildConfig.APPLICATION_ID.contains("eyesline")) {
                for (i in 0 until cluster.size) {
                    vehicleIds.add(cluster.getItem(i).title)
                }
                getVehiclesSelectedListener()?.invoke(vehicleIds)
            } else {
                val geoPoints = ArrayList<GeoPoint>()
                for (i in 0 until cluster.size) {
                    geoPoints.add(cluster.getItem(i).position)
                }
                clusterMapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(geoPoints), true, 100)
            }
        }
        // Runs only after the location overlay and clusterer exist, so subclasses can add markers
        // straight away.
        setupMapContent()
    }

    // ---- MapCallback ----

    override fun onStandardMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = getViewModel().getMapType()
        // The cluster manager and markerCollection share this manager, so marker clicks on the
        // Google map are dispatched per collection.
        markerManager = MarkerManager(googleMap)
        setCollectionListener(PolygonManager(googleMap))
        clusterManager = ClusterManager(requireActivity(), googleMap, markerManager)
        // The clustering algorithm takes the screen size in dp. For example, 1080 px at density
        // 2.625 gives about 411 dp. Pixel sizes divided by density are truncated to Int.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels / displayMetrics.density
        val height = displayMetrics.heightPixels / displayMetrics.density
        clusterManager!!.setAlgorithm(NonHierarchicalViewBasedAlgorithm(width.toInt(), height.toInt()))
        // The cluster manager re-clusters whenever the camera comes to rest, so marker grouping
        // follows zoom and pan.
        this.googleMap?.setOnCameraIdleListener(clusterManager)
        // The renderer is stored first and only attached at the setRenderer call below, after the
        // click listeners are set.
        clusterManager?.let {
            setClusterRenderer(VehicleClusterRenderer(requireActivity(), googleMap, it))
        }
        // A separate collection for plain and info markers added by addMarker, addInfoMarker and
        // addBitmapInfoMarker; those methods need this lateinit to be set first.
        markerCollection = markerManager.newCollection()
        this.googleMap?.uiSettings?.isMapToolbarEnabled = false
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.setRenderer(clusterRenderer)
        (mapFragment as MapFragment).setLoadListener { }
        // Taps are forwarded only while mapClickListener is non-null.
        googleMap.setOnMapClickListener { latLng -> mapClickListener?.invoke(latLng) }
        // Only one shape label is shown at a time: any previous label is removed first. The new
        // label is placed at a point computed from the circle's centre, its radius in metres and
        // heading 90. An untagged circle gets the text null, because a null String? concatenated
        // with "" yields "null".
        googleMap.setOnCircleClickListener { circle ->
            if (labelMarker != null) {
                labelMarker?.remove()
                labelMarker = null
            }
            val labelPosition = MapScreenHelper.computeOffset(circle.center, circle.radius, 90.0)
            labelMarker = MapScreenHelper.addGeofenceLabel(
                labelPosition, requireContext(), googleMap, circle.tag?.toString() + "", 3, markerCollection
            )
        }
        // The label goes at a centre derived from the bounds of all the polygon's vertices
        // together with the vertex list itself.
        googleMap.setOnPolygonClickListener { polygon ->
            labelMarker?.remove()
            val builder = LatLngBounds.Builder()
            val points = polygon.points as ArrayList<LatLng>
            for (point in points) {
                builder.include(point)
            }
            val bounds = builder.build()
            val labelPosition = MapScreenHelper.getPolygonCenter(bounds, points)
            labelMarker = MapScreenHelper.addGeofenceLabel(
                labelPosition, requireContext(), googleMap, polygon.tag?.toString() + "", 4, markerCollection
            )
        }
        // The label sits on the second vertex, so the polyline needs at least two points; geofence
        // lines from drawGeofence always have five. Polylines from addPolylineOverlay are not
        // clickable, so they never reach this listener.
        googleMap.setOnPolylineClickListener { polyline ->
            if (labelMarker != null) {
                labelMarker?.remove()
                labelMarker = null
            }
            val labelPosition = polyline.points[1]
            labelMarker = MapScreenHelper.addRouteLabel(
                labelPosition, requireContext(), googleMap, polyline.tag?.toString() + "", markerCollection
            )
        }
        // Returning false keeps the map's default tap handling for these markers, such as opening
        // their info window.
        markerCollection.setOnMarkerClickListener { false }
        setupMapContent()
    }

    /**
     * The preview map cannot be panned or zoomed by touch; it is stored for applyPreviewMapType.
     */
    override fun onSatelliteMapReady(googlePreviewMap: GoogleMap) {
        getViewModel().setLoading(false)
        googlePreviewMap.uiSettings.setAllGesturesEnabled(false)
        this.googlePreviewMap = googlePreviewMap
    }

    /**
     * The shape lists are recreated here, so clearAllOverlays and setOverlaysVisible depend on
     * this having run, because they dereference the lists with !!.
     */
    override fun setupMapFragment(canAddFragment: Boolean, isRecentScreen: Boolean) {
        googleCircles = ArrayList()
        googlePolylines = ArrayList()
        googlePolygons = ArrayList()
        osmCircles = ArrayList()
        osmPolylines = ArrayList()
        osmPolygons = ArrayList()
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                mapFragment = MapFragment()
                (mapFragment as MapFragment).setMapCallback(this)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapFragment = OsmMapFragment()
                (mapFragment as OsmMapFragment).setMapReadyCallback(this)
            }
        }
        // replace rather than add, so calling this again swaps the child map instead of stacking a
        // second one. The recent screen uses the preview container and shows the loading state
        // until a ready callback clears it.
        val transaction = childFragmentManager.beginTransaction()
        if (isRecentScreen) {
            getViewModel().setLoading(true)
            transaction.replace(getMapFragmentId(), mapFragment)
        } else {
            transaction.replace(getMapFragmentContainerId(), mapFragment)
        }
        transaction.commit()
    }

    // ---- Accessors ----

    fun getClusterManager(): ClusterManager<MapItem>? = clusterManager

    fun getClusterRenderer(): VehicleClusterRenderer? = clusterRenderer

    fun setClusterRenderer(renderer: VehicleClusterRenderer?) {
        this.clusterRenderer = renderer
    }

    fun getGoogleMap(): GoogleMap? = googleMap

    fun getOsmMapView(): MapView? = osmMapView

    fun getOsmClusterer(): ClusterRenderer? = osmClusterer

    fun getVehiclesSelectedListener(): ((ArrayList<String>) -> Unit)? = vehiclesSelectedListener

    /**
     * Returns 0 while the map for the active provider is not ready yet.
     */
    fun getZoomLevel(): Float = when (VTSApplication.getInstance().mapProvider) {
        MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.cameraPosition?.zoom ?: 0f
        MapProvider.MAP_PROVIDER_OSM -> osmMapView?.zoomLevelDouble?.toFloat() ?: 0f
    }

    // ---- Camera ----

    open fun moveCameraTo(latLng: LatLng) {
        // Jumps straight to the point. Google uses zoom 15.6 and OSM zoom 16, and the OSM
        // animation runs with duration 0.
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            MapProvider.MAP_PROVIDER_OSM -> osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 16.0, 0)
        }
    }

    /**
     * The Google branch is the same instant move as moveCameraTo. Only the OSM zoom differs: 15.6
     * instead of 16.
     */
    open fun animateCameraTo(latLng: LatLng) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            MapProvider.MAP_PROVIDER_OSM -> osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 15.6, 0)
        }
    }

    /**
     * Both branches animate. OSM takes 1000 ms and is invalidated so the change is redrawn.
     */
    override fun moveCameraWithZoom(latLng: LatLng, zoomLevel: Double) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat()))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), zoomLevel, 1000)
                osmMapView?.invalidate()
            }
        }
    }

    /**
     * Zooms out to the map's minimum without moving the centre; for OSM that minimum is 3, as set
     * in onMapViewLoaded.
     */
    fun resetZoom() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.let {
                it.moveCamera(CameraUpdateFactory.zoomTo(googleMap?.minZoomLevel ?: 0f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.setZoom(osmMapView?.minZoomLevel ?: 0.0)
                osmMapView?.invalidate()
            }
        }
    }

    /**
     * Builds both coordinate forms in one pass. With the Google provider, data must hold at least
     * one point, because LatLngBounds.Builder.build() throws on empty input. padding is in pixels
     * on both providers.
     */
    open fun zoomToBounds(padding: Int, data: ArrayList<LatLng>, animate: Boolean) {
        val builder = LatLngBounds.Builder()
        val geoPoints = ArrayList<GeoPoint>()
        for (latLng in data) {
            builder.include(latLng)
            geoPoints.add(GeoPoint(latLng.latitude, latLng.longitude))
        }
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val map = googleMap
                if (animate) {
                    map?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
                } else {
                    map?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val boundingBox = BoundingBox.fromGeoPoints(geoPoints)
                osmMapView?.zoomToBoundingBox(boundingBox, animate, padding)
                osmMapView?.invalidate()
            }
        }
    }

    // ---- Markers ----

    fun addClusterItem(o: Any) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val item = o as MapItem
                clusterManager?.addItem(item)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val item = o as MapItem
                val angle = item.angle
                val bitmap: Bitmap = if (getViewModel().isShowVehicleLabel()) {
                    MarkerIconFactory(requireContext()).getVehicleIconWithLabel(
                        item.vehicleType, item.vehicleStatus, item.vehicleNumber, angle.toFloat()
                    )
                } else {
                    val iconResId = MarkerIconFactory(requireContext()).getVehicleIconRes(item.vehicleType, item.vehicleStatus)
                    val source = BitmapFactory.decodeResource(resources, iconResId)
                    val matrix = Matrix()
                    // Rotation is baked into the bitmap; with the filter flag the rotated image is
                    // smoothed. A 45° turn enlarges the bitmap's bounds to fit the corners.
                    matrix.postRotate(angle.toFloat())
                    Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                }
                val marker: OsmMarker
                // Vehicles pass rotation 360, which createBitmapMarker stores as 360 - 360 = 0, so
                // their heading comes only from the pre-rotated bitmap. Other item types get a
                // resource icon chosen from the vehicle id and rotation 360, a full turn.
                if (item.type == Constants.typeVehicle) {
                    MapScreenHelper.updateVehicleType(item.vehicleType)
                    marker = createBitmapMarker(item.position, bitmap, 0.5f, 1.0f, 360.0f, item.vehicleId) as OsmMarker
                    // Returning true consumes the tap, so osmdroid does not also run its default
                    // marker tap handling.
                    marker.setOnMarkerClickListener { _, _ ->
                        markerClickListener?.invoke(o)
                        true
                    }
                } else {
                    marker = createMarker(
                        item.position,
                        MarkerIconFactory(requireContext()).getMarkerIconRes(item.vehicleId.toString()),
                        0.5f, 1.0f, 360.0f, item.vehicleId
                    ) as OsmMarker
                    marker.setOnMarkerClickListener { _, _ ->
                        markerClickListener?.invoke(o)
                        true
                    }
                }
                // OSM vehicle markers go to the clusterer, not directly to the map overlays;
                // clearMarkers removes them through the clusterer's item list.
                osmClusterer?.add(marker)
            }
        }
    }

    /**
     * With the Google provider the marker is added straight to the map, outside markerCollection,
     * and a plain Any() is returned when the map is null. With OSM the marker is only built; the
     * caller must add it to an overlay or clusterer. The title carries the id that the OSM cluster
     * listener reads back.
     */
    private fun createMarker(latLng: LatLng, iconResId: Int, anchorX: Float, anchorY: Float, rotation: Float, id: Int): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addMarker(
                    MarkerOptions().position(latLng).draggable(true).rotation(rotation).zIndex(2.0f)
                        .icon(BitmapDescriptorFactory.fromResource(iconResId)).anchor(anchorX, anchorY)
                ) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, iconResId)))
                marker.isDraggable = true
                marker.title = id.toString()
                marker.rotation = rotation
                // A null info window means tapping the OSM marker opens no bubble.
                marker.setInfoWindow(null as InfoWindow?)
                marker.setAnchor(anchorX, anchorY)
                marker
            }
        }
    }

    /**
     * Same as createMarker but takes a ready bitmap. In the OSM branch the rotation is stored as
     * 360 minus the given angle, so 30 becomes 330 and 360 becomes 0.
     */
    private fun createBitmapMarker(latLng: LatLng, bitmap: Bitmap, anchorX: Float, anchorY: Float, rotation: Float, id: Int): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addMarker(
                    MarkerOptions().position(latLng).draggable(true).rotation(rotation)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(anchorX, anchorY)
                ) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, bitmap))
                marker.isDraggable = true
                marker.title = id.toString()
                marker.rotation = 360 - rotation
                marker.setInfoWindow(null as InfoWindow?)
                marker.setAnchor(anchorX, anchorY)
                marker
            }
        }
    }

    /**
     * Google markers go into markerCollection, so its click listener applies to them. OSM markers
     * are added directly to the map overlays with the rotation unchanged. The returned object is
     * what removeOverlay expects later.
     */
    override fun addMarker(latLng: LatLng, iconResId: Int, anchorX: Float, anchorY: Float, rotation: Float): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(
                    MarkerOptions().position(latLng).draggable(true).rotation(rotation).zIndex(2.0f)
                        .icon(BitmapDescriptorFactory.fromResource(iconResId)).anchor(anchorX, anchorY)
                )
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, iconResId)))
                marker.isDraggable = true
                marker.rotation = rotation
                marker.setInfoWindow(null as InfoWindow?)
                marker.setAnchor(anchorX, anchorY)
                osmMapView?.overlays?.add(marker)
                marker
            }
        }
    }

    /**
     * Adds a marker whose alert details window is opened immediately. On Google a fresh info
     * layout is inflated for each call, and the location row is hidden when location is empty.
     */
    open fun addInfoMarker(
        location: String, type: String, dateTime: String, latLng: LatLng,
        iconResId: Int, anchorX: Float, anchorY: Float, rotation: Float
    ): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val binding = LayInfoWindowBinding.inflate(layoutInflater)
                binding.tvLocation.visibility = if (location.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvLocation.text = location
                binding.tvAlertType.text = type
                binding.tvAlertDateTime.text = dateTime
                val marker = markerCollection.addMarker(
                    MarkerOptions().position(latLng).draggable(true).title(location).rotation(rotation).zIndex(2.0f)
                        .icon(BitmapDescriptorFactory.fromResource(iconResId)).anchor(anchorX, anchorY)
                )
                // The layout is stored per marker and the collection's adapter is the router
                // below, so each alert marker shows its own details.
                if (marker != null) infoAdapters[marker] = InfoViewProvider(binding)
                markerCollection.setInfoWindowAdapter(infoAdapterRouter)
                marker?.showInfoWindow()
                marker
            }
            // OSM rotation is stored as 360 minus the angle, as in createBitmapMarker. osmMapView
            // must be non-null here because of the !! when the info window is built.
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, iconResId)))
                marker.isDraggable = true
                val markerRotation = 360 - rotation
                marker.rotation = markerRotation
                marker.setAnchor(anchorX, anchorY)
                marker.setInfoWindow(AlertInfoWindow(location, type, dateTime, osmMapView!!))
                marker.showInfoWindow()
                marker.rotation = markerRotation
                marker.setAnchor(anchorX, anchorY)
                osmMapView?.overlays?.add(marker)
                marker
            }
        }
    }

    /**
     * Same flow as addInfoMarker, but the icon comes from the given bitmap and the window uses the
     * Alt provider on Google and the Alt info window on OSM.
     */
    fun addBitmapInfoMarker(
        location: String, type: String, dateTime: String, latLng: LatLng,
        imageId: Bitmap, anchorX: Float, anchorY: Float, rotation: Float
    ): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val binding = LayInfoWindowBinding.inflate(layoutInflater)
                binding.tvLocation.visibility = if (location.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvLocation.text = location
                binding.tvAlertType.text = type
                binding.tvAlertDateTime.text = dateTime
                val marker = markerCollection.addMarker(
                    MarkerOptions().position(latLng).draggable(true).title(location).rotation(rotation).zIndex(2.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(imageId)).anchor(anchorX, anchorY)
                )
                if (marker != null) infoAdapters[marker] = InfoViewProviderAlt(binding)
                markerCollection.setInfoWindowAdapter(infoAdapterRouter)
                marker?.showInfoWindow()
                marker
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = OsmMarker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.setIcon(BitmapDrawable(resources, imageId))
                marker.isDraggable = true
                val markerRotation = 360 - rotation
                marker.rotation = markerRotation
                marker.setAnchor(anchorX, anchorY)
                marker.setInfoWindow(AlertInfoWindowAlt(location, type, dateTime, osmMapView!!))
                marker.showInfoWindow()
                marker.rotation = markerRotation
                marker.setAnchor(anchorX, anchorY)
                osmMapView?.overlays?.add(marker)
                marker
            }
        }
    }

    /**
     * Google: items are cleared and then re-clustered so the rendered markers disappear. OSM: the
     * clusterer's markers and the clusterer itself are removed from the map and replaced by a new
     * clusterer with the same tap behaviour as in onMapViewLoaded. The map must already be loaded,
     * because osmClusterer is dereferenced with !!.
     */
    fun clearMarkers() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.removeAll(osmClusterer!!.items)
                osmClusterer?.items?.clear()
                osmMapView?.overlays?.remove(osmClusterer!!)
                osmClusterer = ClusterRenderer(requireContext())
                osmClusterer!!.setClusterClickListener { _, clusterMapView, cluster ->
                    val vehicleIds = ArrayList<String>()
                    if (!BuildConfig.APPLICATION_ID.contains("eyesline")) {
                        for (i in 0 until cluster.size) {
                            vehicleIds.add(cluster.getItem(i).title)
                        }
                        getVehiclesSelectedListener()?.invoke(vehicleIds)
                    } else {
                        val geoPoints = ArrayList<GeoPoint>()
                        for (i in 0 until cluster.size) {
                            geoPoints.add(cluster.getItem(i).position)
                        }
                        clusterMapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(geoPoints), true, 100)
                    }
                }
            }
        }
    }

    /**
     * Google toggles the renderer's labels. OSM sets the clusterer radius to 100 when enabled and
     * 0 otherwise, and needs the clusterer to exist.
     */
    fun setClusteringEnabled(enabled: Boolean) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> clusterRenderer?.setLabelsEnabled(enabled)
            MapProvider.MAP_PROVIDER_OSM -> osmClusterer!!.setRadius(if (enabled) 100 else 0)
        }
    }

    // ---- Overlays ----

    fun drawCircle(latLng: LatLng?, radius: Double?, color: Int) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val circleOptions = CircleOptions().center(latLng!!).radius(radius!! * 1000)
                    .fillColor(0).clickable(true).strokeColor(color).strokeWidth(5.0f)
                val circle = googleMap?.addCircle(circleOptions) ?: return
                googleCircles?.add(circle)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val polygon = OsmPolygon()
                val center = GeoPoint(latLng!!.latitude, latLng.longitude)
                polygon.setPoints(OsmPolygon.pointsAsCircle(center, radius!! * 1000))
                polygon.outlinePaint.strokeWidth = 5.0f
                polygon.outlinePaint.color = color
                polygon.fillPaint.color = 0
                polygon.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                // Inserted at index 1, just above the entry at index 0 that the tile helpers
                // replace.
                osmMapView?.overlayManager?.add(1, polygon)
                osmCircles?.add(polygon)
            }
        }
    }

    /**
     * geofenceType 1 draws a circle of radius × 1000 m around the first point, 2 draws a closed
     * line through the first four points, and 3 draws a polygon through all points. Any other type
     * draws nothing. Exceptions are caught and printed, including null points hit by !! and colour
     * strings that Color.parseColor rejects, and in those cases nothing is added.
     */
    fun drawGeofence(
        points: ArrayList<LatLng>?, radius: Double, geofenceType: Int,
        geoName: String, fillColor: String, strokeColor: String
    ) {
        try {
            when (VTSApplication.getInstance().mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (geofenceType) {
                        1 -> {
                            val circleOptions = CircleOptions().center(points!![0]).radius(1000 * radius)
                                .fillColor(MapScreenHelper.getColorWithAlpha(fillColor, null, Constants.geofenceFillAlpha))
                                .strokeColor(Color.parseColor(strokeColor)).clickable(true).strokeWidth(5.0f)
                            val circle = googleMap?.addCircle(circleOptions) ?: return
                            circle.tag = geoName
                            googleCircles?.add(circle)
                        }
                        2 -> {
                            // Needs at least four points: exactly three are ignored. Only points
                            // 0..3 are used, and point 0 is repeated to close the shape, giving
                            // five vertices.
                            if (points != null && points.size > 3) {
                                val polylineOptions = PolylineOptions()
                                polylineOptions.add(points[0])
                                polylineOptions.add(points[1])
                                polylineOptions.add(points[2])
                                polylineOptions.add(points[3])
                                polylineOptions.add(points[0])
                                polylineOptions.color(Color.parseColor(strokeColor))
                                polylineOptions.width(5.0f)
                                polylineOptions.clickable(true)
                                val polyline = googleMap?.addPolyline(polylineOptions) ?: return
                                polyline.tag = geoName
                                googlePolylines?.add(polyline)
                            }
                        }
                        3 -> {
                            if (points == null) {
                                return
                            }
                            val polygonOptions = PolygonOptions()
                            polygonOptions.fillColor(MapScreenHelper.getColorWithAlpha(fillColor, null, Constants.geofenceFillAlpha))
                                .strokeColor(Color.parseColor(strokeColor)).clickable(true).strokeWidth(5.0f)
                            polygonOptions.addAll(points)
                            // A return inside the try leaves drawGeofence without recording
                            // anything when the map is not ready.
                            val polygon = getGoogleMap()?.addPolygon(polygonOptions) ?: return
                            polygon.tag = geoName
                            googlePolygons?.add(polygon)
                        }
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (geofenceType) {
                        1 -> {
                            val polygon = OsmPolygon()
                            val center = GeoPoint(points!![0].latitude, points[0].longitude)
                            polygon.setPoints(OsmPolygon.pointsAsCircle(center, 1000 * radius))
                            polygon.outlinePaint.strokeWidth = 5.0f
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.fillPaint.color = MapScreenHelper.getColorWithAlpha(fillColor, null, Constants.geofenceFillAlpha)
                            polygon.title = geoName
                            polygon.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                            osmMapView?.overlayManager?.add(polygon)
                            osmCircles?.add(polygon)
                        }
                        2 -> {
                            // Same four-corner rule as the Google branch: three or fewer points
                            // draw nothing.
                            if (points == null || points.size <= 3) {
                                return
                            }
                            val polyline = OsmPolyline()
                            polyline.outlinePaint.color = Color.parseColor(strokeColor)
                            polyline.outlinePaint.strokeWidth = 5.0f
                            polyline.addPoint(GeoPoint(points[0].latitude, points[0].longitude))
                            polyline.addPoint(GeoPoint(points[1].latitude, points[1].longitude))
                            polyline.addPoint(GeoPoint(points[2].latitude, points[2].longitude))
                            polyline.addPoint(GeoPoint(points[3].latitude, points[3].longitude))
                            polyline.addPoint(GeoPoint(points[0].latitude, points[0].longitude))
                            polyline.title = geoName
                            polyline.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                            osmMapView?.overlayManager?.add(polyline)
                            osmPolylines?.add(polyline)
                        }
                        // Unlike the Google branch, null points reach the !! and end in the catch.
                        // The outline is 3 px and the fill alpha is fixed at 0.05 instead of the
                        // shared constant.
                        3 -> {
                            val geoPoints = ArrayList<GeoPoint>()
                            for (point in points!!) {
                                geoPoints.add(GeoPoint(point.latitude, point.longitude))
                            }
                            val polygon = OsmPolygon()
                            polygon.setPoints(geoPoints)
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.outlinePaint.strokeWidth = 3.0f
                            polygon.fillPaint.color = MapScreenHelper.getColorWithAlpha(fillColor, null, 0.05f)
                            polygon.title = geoName
                            polygon.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                            osmMapView?.overlayManager?.add(polygon)
                            osmPolygons?.add(polygon)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the shapes of both providers whatever the active one is; the lists of the inactive
     * provider are simply empty. Each shape is removed from the map first and the lists are then
     * emptied, so later redraws start clean.
     */
    fun clearAllOverlays() {
        for (circle in osmCircles!!) {
            osmMapView?.overlayManager?.remove(circle)
        }
        for (polyline in osmPolylines!!) {
            osmMapView?.overlayManager?.remove(polyline)
        }
        for (polygon in osmPolygons!!) {
            osmMapView?.overlayManager?.remove(polygon)
        }
        for (circle in googleCircles!!) {
            circle.remove()
        }
        for (polyline in googlePolylines!!) {
            polyline.remove()
        }
        for (polygon in googlePolygons!!) {
            polygon.remove()
        }
        googleCircles?.clear()
        googlePolylines?.clear()
        googlePolygons?.clear()
        osmCircles?.clear()
        osmPolylines?.clear()
        osmPolygons?.clear()
    }

    /**
     * Hides or shows the tracked shapes without removing them, so they keep their place in the
     * lists for clearAllOverlays.
     */
    fun setOverlaysVisible(visible: Boolean) {
        try {
            when (VTSApplication.getInstance().mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    for (circle in googleCircles!!) {
                        circle.isVisible = visible
                    }
                    for (polyline in googlePolylines!!) {
                        polyline.isVisible = visible
                    }
                    for (polygon in googlePolygons!!) {
                        polygon.isVisible = visible
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    for (circle in osmCircles!!) {
                        circle.isVisible = visible
                    }
                    for (polyline in osmPolylines!!) {
                        polyline.isVisible = visible
                    }
                    for (polygon in osmPolygons!!) {
                        polygon.isVisible = visible
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---- Location ----

    lateinit var mLocationCallback: LocationCallback
    /**
     * lateinit fields set in onStandardMapReady; using them with the Google provider before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var markerCollection: MarkerManager.Collection
    lateinit var markerManager: MarkerManager
    private var googlePreviewMap: GoogleMap? = null
    private var osmPreviewMapView: MapView? = null

    // Info window adapter of each alert marker on the Google map.
    private val infoAdapters = HashMap<Marker, GoogleMap.InfoWindowAdapter>()
    /**
     * Forwards each info window request to the adapter registered for that marker. Markers without
     * one get null from both methods, so the Google map falls back to its default window.
     */
    private val infoAdapterRouter = object : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? = infoAdapters[marker]?.getInfoWindow(marker)
        override fun getInfoContents(marker: Marker): View? = infoAdapters[marker]?.getInfoContents(marker)
    }

    /**
     * Read again inside the asynchronous location callbacks, so turning it off before a fix
     * arrives stops the camera from moving.
     */
    internal var isLocationEnabled = false

    @SuppressLint("MissingPermission")
    fun setLocationEnabled(enabled: Boolean) {
        isLocationEnabled = enabled
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            googleMap?.isMyLocationEnabled = enabled && granted
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
        requestLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // Returns early unless fine or coarse permission is granted. The request asks for one
        // high-accuracy update, at a 10 s interval with updates no faster than 5 s.
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            numUpdates = 1
        }
        // Task listeners run on the main thread, so Looper.myLooper() below is the main looper and
        // the one-shot callback can move the camera directly.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                val myCurrentLocation = LatLng(location.latitude, location.longitude)
                when (VTSApplication.getInstance().mapProvider) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> if (isLocationEnabled) moveCameraTo(myCurrentLocation)
                    MapProvider.MAP_PROVIDER_OSM -> addOsmMyLocation()
                }
            } else {
                // No last known location: wait for a single fresh update instead.
                mLocationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        val lastLocation = locationResult.lastLocation ?: return
                        val updatedLocation = LatLng(lastLocation.latitude, lastLocation.longitude)
                        when (VTSApplication.getInstance().mapProvider) {
                            MapProvider.MAP_PROVIDER_GOOGLE -> if (isLocationEnabled) moveCameraTo(updatedLocation)
                            MapProvider.MAP_PROVIDER_OSM -> addOsmMyLocation()
                        }
                        // Unregisters itself after the first result, matching numUpdates = 1.
                        fusedLocationClient.removeLocationUpdates(mLocationCallback)
                    }
                }
                fusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper())
            }
        }
        // The settings check runs alongside the last-location lookup. Only RESOLUTION_REQUIRED
        // leads to the system dialog; other failures and a successful result are not acted on.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            try {
                it.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        val resolvableApiException = exception as ResolvableApiException
                        val intentSenderRequest = IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                        activityResultLauncher.launch(intentSenderRequest)
                    } catch (e: IntentSender.SendIntentException) {
                        // The settings dialog could not be shown; nothing else to do.
                    }
                }
            }
        }
    }

    /**
     * Each call adds myLocationOverlay to the overlay list. runOnFirstFix runs off the UI thread,
     * so the camera move is posted back to it, and the flag is checked again because it may have
     * changed while waiting.
     */
    fun addOsmMyLocation() {
        osmMapView?.overlays?.add(myLocationOverlay)
        if (isLocationEnabled) {
            myLocationOverlay?.runOnFirstFix {
                requireActivity().runOnUiThread {
                    if (isLocationEnabled) {
                        val latitude = myLocationOverlay?.myLocation!!.latitude
                        val longitude = myLocationOverlay?.myLocation!!.longitude
                        animateCameraTo(LatLng(latitude, longitude))
                    }
                }
            }
        }
    }

    /**
     * registerForActivityResult must run before the fragment is created, hence a property
     * initializer. RESULT_OK is -1, so the value posted on success is resultCode < 0, which is
     * true. It is posted only when the host context is MainActivity.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (requireContext() is MainActivity) {
                val viewModel = (requireContext() as MainActivity).viewModel
                viewModel?.toggleLiveData?.setValue(result.resultCode < 0)
            }
        }
    }

    /**
     * The action string is the platform's application-details settings screen, and the package:
     * URI points it at this app. The flags open it in its own task, keep it out of history and
     * exclude it from recents.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse("package:" + requireContext().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * The Google branch casts to Marker, so only markers returned by the add methods belong here.
     * The OSM branch removes from the plain overlay list, which does not reach markers held by the
     * clusterer.
     */
    open fun removeOverlay(marker: Any?) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (marker as Marker).remove()
            MapProvider.MAP_PROVIDER_OSM -> osmMapView?.overlays?.remove(marker)
        }
    }

    /**
     * Meant for objects returned by addPolylineOverlay, since those are not in the tracked lists
     * that clearAllOverlays empties.
     */
    open fun removePolyline(polyline: Any?) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (polyline as Polyline).remove()
            MapProvider.MAP_PROVIDER_OSM -> osmMapView?.overlayManager?.remove(polyline as OsmPolyline)
        }
    }

    /**
     * Casts by provider, so the polyline must come from the same provider that is active now.
     */
    fun isPolylineVisible(polyline: Any?): Boolean = when (VTSApplication.getInstance().mapProvider) {
        MapProvider.MAP_PROVIDER_GOOGLE -> (polyline as Polyline).isVisible
        MapProvider.MAP_PROVIDER_OSM -> (polyline as OsmPolyline).isVisible
    }

    open fun setPolylineVisible(polyline: Any?, visible: Boolean) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (polyline as Polyline).isVisible = visible
            MapProvider.MAP_PROVIDER_OSM -> (polyline as OsmPolyline).isVisible = visible
        }
    }

    /**
     * The Google branch returns a plain Any() when the map is null. The OSM line is inserted at
     * index 1, like drawCircle, above the tile overlay.
     */
    override fun addPolylineOverlay(color: Int, width: Int, points: ArrayList<LatLng>): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val polylineOptions = PolylineOptions().addAll(points).width(width.toFloat()).color(color)
                googleMap?.addPolyline(polylineOptions) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val geoPoints = ArrayList<GeoPoint>()
                for (point in points) {
                    geoPoints.add(GeoPoint(point.latitude, point.longitude))
                }
                val polyline = OsmPolyline()
                polyline.outlinePaint.color = color
                polyline.outlinePaint.strokeWidth = width.toFloat()
                polyline.setPoints(geoPoints)
                osmMapView?.overlayManager?.add(1, polyline)
                polyline
            }
        }
    }

    /**
     * Returns a new plain object and draws nothing.
     */
    override fun getRouteSegment(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, width: Int): Any = Any()

    fun setOnVehiclesSelected(listener: ((ArrayList<String>) -> Unit)?) {
        this.vehiclesSelectedListener = listener
    }

    fun setOnMarkerClick(listener: ((Any) -> Unit)?) {
        this.markerClickListener = listener
    }

    fun setCollectionListener(listener: PolygonManager) {
    }

    // ---- Map type and tiles ----

    fun applyPreviewMapType(pos: Int) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googlePreviewMap?.let { MapScreenHelper(requireContext()).applyMapType(it, pos) }
            MapProvider.MAP_PROVIDER_OSM -> {
                clampZoom()
                osmPreviewMapView?.tileProvider?.clearTileCache()
                val tileProvider = MapTileProviderBasic(context)
                // Gson returns null for null or empty JSON, which keeps the default source. mapId
                // 4 selects the context-based source, and any other id also keeps the default.
                val mapType = Gson().fromJson(getViewModel().getMapTypeJson(), MapTypeBean::class.java)
                var tileSource = TileSourceFactory.createDefaultSource()
                if (mapType != null) {
                    when (mapType.mapId) {
                        3 -> tileSource = TileSourceFactory.createDefaultSource()
                        4 -> tileSource = TileSourceFactory.createTileSource(context)
                    }
                }
                tileProvider.setTileSource(tileSource)
                val tilesOverlay = TilesOverlay(tileProvider, context)
                // Removes the entry at index 0, which an earlier call placed there, then inserts
                // the new tiles overlay in its place. In night mode its colours are inverted.
                val overlayCount = osmPreviewMapView?.overlays?.size ?: 0
                if (overlayCount > 0) {
                    osmPreviewMapView?.overlays?.removeAt(0)
                }
                osmPreviewMapView?.overlays?.add(0, tilesOverlay)
                osmPreviewMapView?.let { mapView ->
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(null)
                        Configuration.UI_MODE_NIGHT_YES ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(TilesOverlay.INVERT_COLORS)
                    }
                }
                applyZoomToSaved()
            }
        }
    }

    /**
     * Same flow as applyPreviewMapType, applied to the main map: Google reapplies the stored map
     * type, and OSM rebuilds the index-0 tiles overlay from the stored map type.
     */
    fun applyMapTypeAndTiles() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.let { MapScreenHelper(requireContext()).applyStoredMapType(it) }
            MapProvider.MAP_PROVIDER_OSM -> {
                clampZoom()
                osmMapView?.tileProvider?.clearTileCache()
                val tileProvider = MapTileProviderBasic(context)
                val mapType = Gson().fromJson(getViewModel().getMapTypeJson(), MapTypeBean::class.java)
                var tileSource = TileSourceFactory.createDefaultSource()
                if (mapType != null) {
                    when (mapType.mapId) {
                        3 -> tileSource = TileSourceFactory.createDefaultSource()
                        4 -> tileSource = TileSourceFactory.createTileSource(context)
                    }
                }
                tileProvider.setTileSource(tileSource)
                val tilesOverlay = TilesOverlay(tileProvider, context)
                val overlayCount = osmMapView?.overlays?.size ?: 0
                if (overlayCount > 0) {
                    osmMapView?.overlays?.removeAt(0)
                }
                osmMapView?.overlays?.add(0, tilesOverlay)
                osmMapView?.let { mapView ->
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(null)
                        Configuration.UI_MODE_NIGHT_YES ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(TilesOverlay.INVERT_COLORS)
                    }
                }
                applyZoomToSaved()
            }
        }
    }

    /**
     * Restores the saved zoom only when the current zoom is above 16, which holds right after
     * clampZoom. For example, a saved 12 is clamped to 18 and then brought back to 12. With no
     * map, 0.0 fails the test and nothing happens.
     */
    fun applyZoomToSaved() {
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_OSM && (osmMapView?.zoomLevelDouble ?: 0.0) > 16.0) {
            osmMapView?.controller?.setZoom(savedZoomLevel)
        }
    }

    /**
     * Saves the current OSM zoom and jumps to the maximum, which is 18 as set in onMapViewLoaded.
     */
    fun clampZoom() {
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            savedZoomLevel = osmMapView?.zoomLevelDouble ?: 0.0
            osmMapView?.controller?.setZoom(osmMapView?.maxZoomLevel ?: 0.0)
        }
    }

    // ---- ClusterManager listeners ----

    override fun onClusterItemClick(markerItem: MapItem): Boolean {
        // Returning true stops the Google map's default marker handling for cluster items.
        markerClickListener?.invoke(markerItem)
        return true
    }

    /**
     * The cluster must be non-null, because its items are read with !!. Outside the builds with
     * the checked application-ID substring, the vehicle ids are passed to the selection listener.
     * Otherwise the camera animates to fit the cluster's points with 100 px padding through
     * zoomToBounds.
     */
    override fun onClusterClick(cluster: Cluster<MapItem>?): Boolean {
        val vehicleIds = ArrayList<String>()
        if (!BuildConfig.APPLICATION_ID.contains("eyesline")) {
            val items = ArrayList(cluster?.items!!)
            for (i in 0 until items.size) {
                vehicleIds.add(items[i].vehicleId.toString())
            }
            vehiclesSelectedListener?.invoke(vehicleIds)
        } else {
            val points = ArrayList<LatLng>()
            for (clusterItem in cluster?.items!!) {
                points.add(clusterItem.position)
            }
            zoomToBounds(100, points, true)
        }
        return true
    }
}
