/*
 * Shows every vehicle's live position on a map, with a status filter, a map type picker, geofence
 * overlays, a locate-me button and a bottom sheet listing the vehicles picked on the map.
 * setupViewModels, called from onViewCreated, starts a TimerViewModel timer and creates the
 * dialogs, adapters and data lists. Each non-null timer value calls loadFilteredLiveTracking,
 * whose response goes through applyVehicleAngles on the IO thread and then updateVehicleData on
 * the main thread. updateVehicleData refills liveTrackData and dynamicData and redraws through
 * updateLiveTracking, which rebuilds the clustered markers, recounts statuses into statusCounts
 * and fits or clamps the camera. Filter dialog values are stored in fields and sent with the
 * following timer-driven requests.
 */
package app.dashboard

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.ShareLocationActivity
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.LiveTrackingObjectStatusFilterItem
import com.taltator.flitrack.vts.models.MapTypeBean
import adapters.LiveTrackingAdapter
import adapters.MapTypeAdapter
import adapters.StatusFilterAdapter
import app.map.MapScreenHelper
import app.map.ReportConfig
import app.map.ToggleViewModel
import app.map2.BaseMapFragment
import app.ui.FilterDialog
import app.ui.binding.DialogLiveTrackingPlaybackSettingBinding
import app.ui.binding.LiveTrackingDialogBinding
import app.ui.binding.SheetLiveTrackVehicleBinding
import app.ui.binding.TrackingBinding
import viewmodel.TimerViewModel
import api.ApiResponse
import api.DashboardResponse
import app.common.ResponseObserver
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tbruyelle.rxpermissions2.Permission
import dialog.BaseDialog
import dialog.ConfirmDialogHelper
import java.util.Hashtable
import java.util.Locale

class LiveTrackingFragment :
    BaseMapFragment<TrackingBinding>(TrackingBinding::inflate),
    View.OnClickListener {
    companion object {
        /**
         * Lives in the companion object, so every instance shares it for the life of the process.
         * "All" draws every vehicle.
         */
        private var statusFilter = "All"
    }

    /**
     * Private and assigned only here, so the filter callback always takes the timer path rather
     * than fetchLiveTracking.
     */
    private var refreshMode = 0
    private lateinit var vehicleListAdapter: LiveTrackingAdapter
    private lateinit var vehicleListSheet: BottomSheetDialog

    /**
     * False until the camera has been fitted once. A new filter, a status pick or an empty result
     * resets it, so the next redraw fits the camera again instead of only clamping the zoom.
     */
    private var initialLoadDone = false
    /**
     * Set by the filter dialog and sent on every later timer request. They are not cleared after a
     * response, so a filter keeps applying until the dialog sets new values.
     */
    private var filterFrom: String? = null
    private var filterTo: String? = null
    private var filterVehicle: String? = null
    private var filterGroup: String? = null
    /**
     * True only from applying a filter until the next response; while true, the extra filter
     * parameters are added to the request.
     */
    private var filterApplied = false
    /**
     * Last heading per vehicle id, reused when a vehicle has not moved and reports angle 0.
     */
    private lateinit var previousAngles: Hashtable<Int?, Float?>
    /**
     * Last reported position per vehicle id, compared with the new position to work out a heading.
     */
    private lateinit var lastLatLngs: Hashtable<Int?, LatLng?>
    /**
     * Copy of liveTrackData that updateLiveTracking loops over; updateVehicleData refills both
     * lists together.
     */
    private lateinit var dynamicData: ArrayList<LiveTrackingItem>
    /**
     * The full last response, used for the no-data check, camera fitting and finding the vehicles
     * selected on the map.
     */
    private lateinit var liveTrackData: ArrayList<LiveTrackingItem>
    private lateinit var rxPermissions: RxPermissions
    private lateinit var playbackSettingDialog: BaseDialog
    private lateinit var playbackSettingBinding: DialogLiveTrackingPlaybackSettingBinding
    private lateinit var vehicleListBinding: SheetLiveTrackVehicleBinding
    private lateinit var locateMeViewModel: ToggleViewModel
    /**
     * Whether the user asked to see their own location; passed to setLocationEnabled once the
     * permission is granted.
     */
    private var locateRequested = false
    private lateinit var statusFilterAdapter: StatusFilterAdapter

    /**
     * Order of the status filter entries; buildStatusFilterList leaves out the selected one.
     */
    private val statusOptions = arrayOf("All", "running", "idle", "stop", "inactive")
    /**
     * Zeroed and refilled on every redraw. The total counts every vehicle, including those with a
     * null or unrecognised status.
     */
    private var statusCounts = LiveTrackingObjectStatusFilterItem()
    private lateinit var slideDown: Animation
    private lateinit var slideUp: Animation
    private lateinit var mapSelectionAdapter: MapTypeAdapter
    private lateinit var trackingDialog: AlertDialog
    private lateinit var filterDialog: FilterDialog

    private lateinit var bindingDialogLayout: LiveTrackingDialogBinding
    private var refreshPending:Boolean = false

    private lateinit var timerViewModel: TimerViewModel

    /**
     * Wires the parts that need the map: draws any data already loaded, sets the marker and
     * multi-select callbacks, draws geofences, and sets up locate-me and the map types.
     */
    override fun setupMapContent() {
        // If a response arrived earlier, it is drawn now rather than waiting for the next timer
        // value.
        if (liveTrackData.size > 0) {
            updateLiveTracking()
        }

        setOnMarkerClick {
            startActivity(Intent(requireContext(), SingleVehicleActivity::class.java).apply {
                // The clicked item is cast to LiveTrackingItem, so every marker's item must be
                // one.
                putExtra("openTooltipModel", it as LiveTrackingItem)
            })
        }

        // ids holds vehicle ids as strings. The sheet lists the matching liveTrackData entries in
        // list order and shows their count in the title; an empty selection opens nothing.
        setOnVehiclesSelected { ids ->
            if (ids.isNotEmpty()) {
                val selectedVehicles = arrayListOf<LiveTrackingItem>()
                for (item in liveTrackData) {
                    if (ids.contains(item.vehicleId.toString())) {
                        selectedVehicles.add(item)
                    }
                }
                vehicleListBinding.titleText.text = "${getString(R.string.total)} - ${selectedVehicles.size}"
                vehicleListAdapter.setItems(selectedVehicles)
                vehicleListSheet.show()
            }
        }

        // Sets a click listener on the same adapter that setupVehicleListSheet configured; this
        // one opens the vehicle screen without dismissing the sheet.
        vehicleListAdapter.setListener(object : LiveTrackingAdapter.LiveTrackingClickListener {
            override fun onItemClick(item: LiveTrackingItem) {
                startActivity(
                    Intent(requireActivity(), SingleVehicleActivity::class.java).apply {
                        putExtra("openTooltipModel", item)
                    }
                )
            }
        })

        // Load geofences
        if (!helper.getGeofenceJson().equals("[]", true)) {
            // Reached only when the stored geofence JSON is not "[]" (case-insensitive). The
            // TypeToken subclass gives Gson the generic list type.
            val type = GeofenceListType().type
            drawGeofences(Gson().fromJson<ArrayList<GeofenceDataBean>>(helper.getGeofenceJson(), type))
            // Whether the geofence overlays are visible follows the stored tooltip flag.
            setOverlaysVisible(helper.isTooltipEnabled())
        }
        // Locate me
        locateRequested = false
        // Marks that location was requested, then checks or asks for the permission.
        binding.locateMeButton.setOnClickListener {
            onLocateMeClick(it)
        }

        // The toggle sits in an activity-scoped ViewModel and is set to false in onViewCreated; a
        // true value posted to it turns on location display through onLocateChanged.
        locateMeViewModel.toggleLiveData.observe(
            this,
        ) { aBoolean ->
            onLocateChanged(aBoolean)
        }

        // Called after the map is set up, because loadMapTypes applies the stored type to it.
        loadMapTypes()
    }

    /**
     * The live tracking menu is skipped for package names containing "findme"; the notification
     * item is hidden when the menu has one.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        try {
            if (!requireContext().packageName.contains("findme")) {
                inflater.inflate(R.menu.menu_livetracking, menu)

                val itemPlayback: MenuItem? = menu.findItem(R.id.action_notification)
                if (itemPlayback != null) {
                    itemPlayback.setVisible(false)
                }
            }
            super.onCreateOptionsMenu(menu, inflater)
        } catch (e1: Exception) {
            // Menu errors are only logged, so the screen still opens without the menu.
            Log.d("create option menu ", "" + e1.message)
        }
    }
    /**
     * super's result is always returned, even for the two items handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                filterDialog.show()
            }

            R.id.menu_setting -> {
                showTrackingDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Rebuilds the map from dynamicData. It clears the markers, recounts statuses over every
     * vehicle, adds cluster items only for vehicles matching statusFilter, runs clustering on
     * whichever map is active, then places the camera. Because counting happens before the filter
     * check, the counts include hidden vehicles.
     */
    private fun updateLiveTracking() {
        val latLngList: ArrayList<LatLng> = ArrayList<LatLng>()
        try {
            // Clear all overlays including markers
            clearMarkers()

            resetStatusCounts()

            for (item in dynamicData) {
                val status = item.vehicleStatus
                // A null status adds only to the total; countVehicleStatus handles every other
                // value.
                if (status == null) {
                    statusCounts.setTotal(statusCounts.getTotal() + 1)
                } else {
                    countVehicleStatus(status)
                }

                // The comparison ignores case. With statusFilter "idle", a vehicle whose status is
                // "IDLE" is drawn and a "running" one is skipped; "All" draws everything,
                // including vehicles with a null status.
                if (!(item.vehicleStatus.equals(
                        statusFilter,
                        true
                    ) || statusFilter.equals("All", true))
                ) continue
                addClusterItem(item)
                latLngList.add(item.position)
            }

            // Takes the Google cluster path when getClusterManager returns non-null, and the OSM
            // clusterer path otherwise.
            if (getClusterManager() != null) {
                // Cluster labels are switched off above zoom 14.6.
                if (getZoomLevel() > 14.6) {
                    getClusterRenderer()?.setLabelsEnabled(false)
                } else {
                    if (("com.taltator.avtrackpro.vts" == "com.taltator.satcop.vts")) {
                        getClusterRenderer()?.setLabelsEnabled(false)
                    } else {
                        getClusterRenderer()?.setLabelsEnabled(true)
                    }
                }
                getClusterManager()?.cluster()
            } else {
                // On the OSM path, the clusterer is added to the view's overlays, run against the
                // view, and the view is redrawn with invalidate.
                getOsmMapView()?.overlays?.add(getOsmClusterer())

                if (("com.taltator.avtrackpro.vts" == "com.taltator.satcop.vts")) {
                    setClusteringEnabled(false)
                } else {
                    setClusteringEnabled(true)
                }
                getOsmClusterer()?.clusterer(getOsmMapView())
                getOsmMapView()?.invalidate()
            }

            // An empty response resets initialLoadDone, so the next non-empty response fits the
            // camera again.
            if (liveTrackData.size == 0) {
                initialLoadDone = false
                showToast(getString(R.string.no_data_available))
            }

            // On the first draw after a reset: one vehicle centers the camera on it; several fit
            // the drawn positions (those that passed the status filter) with 200 passed as
            // padding; none resets the zoom. Later redraws only clamp the zoom.
            if (!initialLoadDone) {
                initialLoadDone = true
                if (liveTrackData.size == 1) {
                    moveCameraTo(liveTrackData[0].position)
                } else if (liveTrackData.size > 0) {
                    zoomToBounds(200, latLngList, true)
                } else {
                    resetZoom()
                }
            } else {
                clampZoom()
            }


            // Update the status filter adapter with new counts
            statusFilterAdapter.setItems(buildStatusFilterList())
            // The list entries and the counts are passed separately, so each row can show the
            // count for its status.
            statusFilterAdapter.setFilterItem(statusCounts)

        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Runs inside map() on the IO thread. It changes each item's angle in place and returns the
     * same response object. A vehicle seen before gets the heading from its last position if it
     * moved; if it did not move and reports 0, it keeps its previous heading. A vehicle seen for
     * the first time keeps its reported angle.
     */
    private fun applyVehicleAngles(
        apiResponse: ApiResponse<ArrayList<LiveTrackingItem>>,
    ): ApiResponse<ArrayList<LiveTrackingItem>> {
        val list = apiResponse.data
        if (list != null && apiResponse.isSuccess && list.size > 0) {
            for (item in list) {
                var angle = item.angle.toFloat()
                try {
                    if (lastLatLngs.containsKey(item.vehicleId)) {
                        val distanceMoved =
                            SphericalUtil.computeDistanceBetween(lastLatLngs[item.vehicleId], item.position)
                        // Example: a move from (0, 0) to (0, 0.001) gives a heading of about 90
                        // degrees, clockwise from north, which replaces the reported angle.
                        if (distanceMoved > 0) {
                            angle = SphericalUtil.computeHeading(
                                lastLatLngs[item.vehicleId],
                                item.position
                            ).toFloat()
                            previousAngles[item.vehicleId] = angle
                        } else {
                            // A stationary vehicle with a non-zero reported angle keeps that
                            // angle, and previousAngles is not updated.
                            if (angle == 0f) {
                                angle = previousAngles[item.vehicleId]!!
                            }
                        }
                    } else {
                        previousAngles[item.vehicleId] = angle
                    }
                    // The position is stored after the heading is worked out, so the next response
                    // compares against this one. A null vehicleId throws earlier at containsKey,
                    // because Hashtable accepts no null keys; the catch leaves the reported angle.
                    lastLatLngs[item.vehicleId!!] = item.position
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                // Rounded to the nearest whole degree; for example 89.6 becomes 90.
                item.setAngle(angle.roundToInt())
            }
        }
        return apiResponse
    }

    /**
     * A one-off request that passes only the vehicle group argument; the filter dialog uses it
     * only when refreshMode is 1. Its response hides the loading indicator and records whether
     * data arrived, but does not redraw the map.
     */
    private fun fetchLiveTracking(vehicleGroup: String?) {
        try {
            showProgress()

            vtsService.getLiveTrackingData(
                "getLiveTrackingData",
                helper.getUserId(),
                null,
                null,
                vehicleGroup,
                null,
                null,
                null,
                null,
                null,
                null,
            ).map { response ->
                applyVehicleAngles(response)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ResponseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this@LiveTrackingFragment) {
                    override fun handleResponse(response: ApiResponse<ArrayList<LiveTrackingItem>>) {
                        hideLoading()
                        val ifModified = response.data
                        if (ifModified != null) {
                            // An empty list shows a no-data toast, and a non-empty one is recorded
                            // through helper.markDataLoaded.
                            if (ifModified.size == 0) showToast(getString(R.string.nodata_available))
                            else helper.markDataLoaded()
                        }
                    }
                })
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Converts each geofence's points to LatLng, picks its colors and draws it. A null list or any
     * failure stops drawing at that point, and the error is only printed.
     */
    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofence in geofences!!) {
                val type = geofence.geotype
                val id = geofence.region
                val name = geofence.geoname
                val points = ArrayList<LatLng>()
                for (point in geofence.geopoint) {
                    points.add(LatLng(point.lat, point.lon))
                }
                // An empty color string falls back to a fixed default chosen by whether type is 1;
                // a non-empty value is used as given.
                val fillColor =
                    if (geofence.fillColor.equals(
                            "",
                            true
                        )
                    ) if (type == 1) "#80f99e9e" else "#80a7aff7" else geofence.fillColor
                val strokeColor =
                    if (geofence.strokeColor.equals(
                            "",
                            true
                        )
                    ) if (type == 1) "#ff3434" else "#3336a1" else geofence.strokeColor

                drawGeofence(points, id, type, name, fillColor, strokeColor)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    private fun requestLocationPermission() {
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {}
                // If granted, location display follows locateRequested. A denial with no rationale
                // to show offers to open app settings; a denial that still allows a rationale does
                // nothing.
                override fun onNext(value: Permission) {
                    if (value.granted) {
                        setLocationEnabled(locateRequested)
                    } else if (!value.shouldShowRequestPermissionRationale) {
                        ConfirmDialogHelper.showConfirmDialog(
                            requireContext(),
                            getString(R.string.gps_location_permission),
                            getString(R.string.you_must_enable_current_location_permission),
                            getString(R.string.go_to_settings),
                            getString(R.string.cancel),
                            false,
                            ConfirmListener(this@LiveTrackingFragment)
                        )
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Without the permission, a dialog first explains why it is needed and its action starts the
     * system request. With the permission already granted, locateRequested is applied directly.
     */
    private fun checkLocationPermission() {
        if (!MapScreenHelper.Companion.hasPermissions(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            ConfirmDialogHelper.showSingleActionDialog(
                requireContext(),
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.enable),
                true,
                object : ConfirmDialogHelper.ActionListener {
                    override fun onAction() {
                        requestLocationPermission()
                    }
                })
        } else {
            setLocationEnabled(locateRequested)
        }
    }

    /**
     * The request made on each timer value. The last five parameters are filled only while
     * filterApplied is true and are null otherwise; the from, to, vehicle and group fields are
     * always sent.
     */
    private fun loadFilteredLiveTracking() {
        vtsService.getLiveTrackingData(
            "getLiveTrackingData",
            helper.getUserId(),
            filterFrom,
            filterTo,
            filterVehicle,
            filterGroup,
            if (filterApplied) "Filter" else null,
            if (filterApplied) helper.getLiveTrackingScreenId() else null,
            if (filterApplied) "Overview" else null,
            if (filterApplied) "0" else null,
            if (filterApplied) helper.getOverviewValue() else null
        ).map { response ->
            applyVehicleAngles(response)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ResponseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this@LiveTrackingFragment) {
                override fun handleResponse(response: ApiResponse<ArrayList<LiveTrackingItem>>) {

                    refreshPending = true
                    // Resetting these here means the following requests drop the extra filter
                    // parameters but keep the stored filter fields.
                    helper.setSelectedFilter("")
                    filterApplied = false
                    val ifModified = response.data
                    // A null data list leaves the map as it is; an empty list clears it through
                    // updateVehicleData.
                    if (ifModified != null) {
                        updateVehicleData(ifModified)
                    }
                }
            })
    }

    /**
     * Returns the statuses other than the selected one, for the drop-down list. It also updates
     * the header card: the icon tinted with the selected status's color using MULTIPLY, its label
     * and its count. For example, with "idle" selected the list is All, running, stop, inactive.
     */
    private fun buildStatusFilterList(): ArrayList<String> {
        val items = ArrayList<String>()
        for (status in statusOptions) {
            if (!status.equals(statusFilter, true)
            ) {
                items.add(status)
            }
        }

        val statusIcon = ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_object_status_circle
        )
        if (statusIcon != null) {
            statusIcon.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    statusFilterAdapter.getStatusColor(
                        statusFilter
                    )
                ),
                PorterDuff.Mode.MULTIPLY
            )
        }
        binding.statusIcon.setBackground(statusIcon)
        binding.nameText.setText(statusFilterAdapter.getStatusLabel(statusFilter))
        // The header shows the count for the selected status from the latest statusCounts.
        binding.countText
            .setText(statusCounts.getVehicleCountByStatus(statusFilter))
        return items
    }

    /**
     * Does the one-time setup that must finish before any lateinit field is used: timer, filter
     * dialog, permissions, vehicle sheet, map fragment, playback and settings dialogs, data lists,
     * animations and adapters.
     */
    private fun setupViewModels() {
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        timerViewModel.timerLiveData.observe(
            viewLifecycleOwner
        ) { tick: Long? -> onTimerTick(tick) }
        // Starts the timer with 0 and 30000; onTimerTick reacts only to non-null values.
        timerViewModel.startTimer(0, 30000)

        filterDialog = FilterDialog(requireContext(), this)
        // Stores the chosen filter and forces the camera to be fitted again; the callback's fifth
        // argument is ignored.
        filterDialog.setApplyCallback({ from, group, to, vehicle, _ ->
            try {
                filterFrom = from
                filterGroup = group
                filterTo = to
                filterVehicle = vehicle
                initialLoadDone = false
                if (refreshMode == 1) fetchLiveTracking(filterVehicle)
                else {
                    filterApplied = true
                    showProgress()
                    // Setting a value on the LiveData calls onTimerTick at once, so the filtered
                    // request goes out without waiting for the timer.
                    timerViewModel.timerLiveData.setValue(0L)
                }
                filterDialog.dismiss()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        })

        rxPermissions = RxPermissions(requireActivity())
        setupVehicleListSheet()

        setupMapFragment()

        setupMapFragment(canAddFragment = true)

        setToolbarSubtitle(getString(R.string.LIVE_TRACKING))
        setupPlaybackDialog()
        previousAngles = Hashtable()
        lastLatLngs = Hashtable()
        dynamicData = ArrayList()
        liveTrackData = ArrayList()
        slideDown = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
        slideUp = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        statusFilterAdapter = StatusFilterAdapter(requireContext())
        mapSelectionAdapter = MapTypeAdapter()

        trackingDialog = AlertDialog.Builder(
            requireContext(), R.style.AlerDialogTheme
        ).create()
        bindingDialogLayout =
            LiveTrackingDialogBinding.inflate(LayoutInflater.from(requireContext()))
        trackingDialog.setView(bindingDialogLayout.root)
        // The settings dialog cannot be cancelled by tapping outside it; only the Apply and Cancel
        // buttons, handled in onClick, close it.
        trackingDialog.setCancelable(false)
    }

    /**
     * Null values are ignored. When online, it requests data and then sets the LiveData back to
     * null, a value the observer also ignores. Offline values are skipped.
     */
    private fun onTimerTick(tick: Long?) {
        if (tick != null) {
            if (isConnected()) {
                loadFilteredLiveTracking()
                timerViewModel.timerLiveData.setValue(null)
            }
        }
    }
    /**
     * Builds the bottom sheet that lists the vehicles selected on the map; onVehicleSheetShow
     * opens it fully expanded.
     */
    private fun setupVehicleListSheet() {
        vehicleListSheet = BottomSheetDialog(requireContext())
        vehicleListBinding = SheetLiveTrackVehicleBinding.inflate(LayoutInflater.from(requireContext()))
        vehicleListSheet.setContentView(vehicleListBinding.root)

        vehicleListBinding.closeImage.setOnClickListener { onVehicleSheetCloseClick(it) }

        vehicleListBinding.vehicleList.setLayoutManager(LinearLayoutManager(requireContext()))
        vehicleListAdapter = LiveTrackingAdapter(requireContext())
        vehicleListBinding.vehicleList.setAdapter(vehicleListAdapter)

        vehicleListAdapter.setListener(object : LiveTrackingAdapter.LiveTrackingClickListener {
            override fun onItemClick(item: LiveTrackingItem) {
                startActivity(
                    Intent(requireActivity(), SingleVehicleActivity::class.java).apply {
                        putExtra("openTooltipModel", item)
                    }
                )

                vehicleListSheet.dismiss()
            }
        })

        vehicleListSheet.setOnShowListener { dialog ->
            onVehicleSheetShow(dialog)
        }
    }
    private fun onVehicleSheetCloseClick(view: View) {
        vehicleListSheet.dismiss()
    }

    private fun onVehicleSheetShow(dialog: DialogInterface) {
        val sheet = dialog as BottomSheetDialog
        val bottomSheet = sheet.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        // Assumes the dialog has the design_bottom_sheet container; the !! throws otherwise.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Statuses are lowercased with the English locale, so "RUNNING" and "Running" count the same,
     * and unknown values add only to the total. For example, running, Idle and moving give running
     * 1, idle 1 and total 3.
     */
    private fun countVehicleStatus(status: String?) {
        when (status?.lowercase(Locale.ENGLISH)) {
            "running" -> statusCounts.setRunning(statusCounts.getRunning() + 1)
            "stop" -> statusCounts.setStop(statusCounts.getStop() + 1)
            "idle" -> statusCounts.setIdle(statusCounts.getIdle() + 1)
            "inactive" -> statusCounts.setInactive(statusCounts.getInactive() + 1)
            "nodata" -> statusCounts.setNodata(statusCounts.getNodata() + 1)
        }
        statusCounts.setTotal(statusCounts.getTotal() + 1)
    }

    private fun onLocateMeClick(view: View) {
        locateRequested = true
        checkLocationPermission()
    }

    /**
     * Only true acts, so false leaves the current location display as it is. Google maps use
     * setLocationEnabled; any other provider gets an OSM location overlay.
     */
    private fun onLocateChanged(aBoolean: Boolean) {
        if (aBoolean) {
            locateRequested = true
            if (VTSApplication.instance
                    .mapProvider == MapProvider.MAP_PROVIDER_GOOGLE
            ) setLocationEnabled(locateRequested)
            else addOsmMyLocation()
        }
    }

    /**
     * Shows the inline map type panel, sends its Apply and Cancel buttons to onClick, and
     * preselects the entry whose typeId matches the stored one.
     */
    private fun showMapSelection() {
        binding.mapFilterPanel.root.visibility = View.VISIBLE
        binding.mapFilterPanel.rvMapType.adapter = mapSelectionAdapter
        binding.mapFilterPanel.btnApplyMapType
            .setOnClickListener(this@LiveTrackingFragment)
        binding.mapFilterPanel.btnCancelMapType
            .setOnClickListener(this@LiveTrackingFragment)

        val items: ArrayList<MapTypeBean.TypesEntity> =
            mapSelectionAdapter.getFilteredItems()
        binding.mapFilterPanel.tvNoData.visibility =
            View.GONE
        // If no entry matches, the adapter keeps its earlier selection; an empty list shows the
        // no-data text.
        if (items.size > 0) {
            for (i in items.indices) {
                if (items[i].typeId == helper.getMapTypeId()) {
                    mapSelectionAdapter.setSelectedPosition(i)
                    break
                }
            }
        } else {
            binding.mapFilterPanel.tvNoData.visibility =
                View.VISIBLE
        }

        mapSelectionAdapter.notifyDataSetChanged()
    }

    /**
     * Refills the checkboxes from the stored flags each time the dialog opens. Changes stay local
     * until Apply sends them through setGeofenceTooltip.
     */
    private fun showTrackingDialog() {
        bindingDialogLayout.liveTrackingFilter.root.visibility = View.GONE
        bindingDialogLayout.liveTrackingSettingFilter.root.visibility = View.VISIBLE
        bindingDialogLayout.liveTrackingSettingFilter.layShowLabel.visibility = View.VISIBLE

        bindingDialogLayout.liveTrackingSettingFilter.chkGeofenceValue.isChecked = helper.isTooltipEnabled()
        bindingDialogLayout.liveTrackingSettingFilter.chShowLabel.isChecked = helper.isVehicleIconEnabled()

        bindingDialogLayout.liveTrackingSettingFilter.btnGeofence.setOnClickListener {
            toggleFirstOption(it)
        }

        bindingDialogLayout.liveTrackingSettingFilter.btnLayShowLabel.setOnClickListener {
           toggleSecondOption(it)
        }

        bindingDialogLayout.liveTrackingSettingFilter.btnApplySetting
            .setOnClickListener(this@LiveTrackingFragment)
        bindingDialogLayout.liveTrackingSettingFilter.btnCancelSetting
            .setOnClickListener(this@LiveTrackingFragment)
        trackingDialog.show()
    }

    /**
     * A tap on the row flips its checkbox.
     */
    private fun toggleFirstOption(view: View){
        bindingDialogLayout.liveTrackingSettingFilter.chkGeofenceValue.isChecked = !bindingDialogLayout.liveTrackingSettingFilter.chkGeofenceValue.isChecked
    }

    private fun toggleSecondOption(view: View){
        bindingDialogLayout.liveTrackingSettingFilter.chShowLabel.isChecked = !bindingDialogLayout.liveTrackingSettingFilter.chShowLabel.isChecked
    }

    /**
     * Every counter is zeroed so that a redraw doesn't add to the previous counts.
     */
    private fun resetStatusCounts() {
        statusCounts.setRunning(0)
        statusCounts.setStop(0)
        statusCounts.setIdle(0)
        statusCounts.setInactive(0)
        statusCounts.setNodata(0)
        statusCounts.setTotal(0)
    }

    /**
     * Reads the stored map types JSON; a null result or an empty type list does nothing.
     */
    private fun loadMapTypes() {
        val json = helper.getMapTypesJson()
        val mapTypeBean =
            Gson().fromJson(json, MapTypeBean::class.java)
        if (mapTypeBean != null && mapTypeBean.types.size > 0) {
            val selectedTypes: ArrayList<MapTypeBean.TypesEntity> =
                ArrayList<MapTypeBean.TypesEntity>()
            var selectedPosition = 0
            // A stored id of 0 means no type is chosen yet, so the first type becomes the
            // selection at position 0.
            if (helper.getMapTypeId() == 0) {
                helper.setMapTypeId(mapTypeBean.types[0].typeId)
                selectedTypes.addAll(mapTypeBean.types)
            } else {
                // The last entry matching the stored id becomes selected. If none matches,
                // position 0 is marked while the stored id stays as it was.
                for (i in mapTypeBean.types.indices) {
                    if (mapTypeBean.types[i]
                            .typeId == helper.getMapTypeId()
                    ) {
                        selectedPosition = i
                        helper.setMapTypeId(mapTypeBean.types[i].typeId)
                    }
                    selectedTypes.add(mapTypeBean.types[i])
                }
            }
            applyMapTypeAndTiles()
            mapSelectionAdapter.setSelectedPosition(selectedPosition)
            mapSelectionAdapter.setItems(selectedTypes)
        }
    }

    // Tooltips
    private fun setGeofenceTooltip(tooltip: Boolean, vehicleIcon: Boolean) {
        setProgressVisible(true)
        // subscribeOn still moves the request to the IO scheduler even though it comes after
        // observeOn; observeOn delivers the result on the main thread.
        vtsService.setGeofenceTooltip(
            "setGeofenceTooltip",
            helper.getUserId(),
            tooltip,
            vehicleIcon
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(object : Observer<DashboardResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(value: DashboardResponse) {
                    setProgressVisible(false)
                    if (value.result == "SUCCESS") {
                        helper.setTooltipEnabled(tooltip)
                        helper.setVehicleIconEnabled(vehicleIcon)
                        setOverlaysVisible(
                            bindingDialogLayout.liveTrackingSettingFilter.chkGeofenceValue.isChecked
                        )
                        updateLiveTracking()
                    } else showServerError()
                }

                override fun onError(e: Throwable) {
                    setProgressVisible(false)
                }

                override fun onComplete() {}
            })
    }

    /**
     * While the vehicle sheet is open, a non-empty response refreshes its rows through
     * filterByVehicleIds.
     */
    private fun updateVehicleData(list: ArrayList<LiveTrackingItem>) {
        // Update list if bottom sheet is showing
        if (vehicleListSheet.isShowing) {
            if (list.size > 0) {
                vehicleListAdapter.filterByVehicleIds(list)
            }
        }

        // Both lists are replaced. An empty response clears the markers and zeroes the counts
        // without calling updateLiveTracking, so initialLoadDone keeps its value on that path.
        liveTrackData.clear()
        liveTrackData.addAll(list)

        dynamicData.clear()
        dynamicData.addAll(liveTrackData)
        if (liveTrackData.size > 0) {
            updateLiveTracking()
        } else {
            clearMarkers()
            resetStatusCounts()
            statusFilterAdapter.setItems(buildStatusFilterList())
            statusFilterAdapter.setFilterItem(statusCounts)
        }
    }

    /**
     * Builds a centered, full-width dialog that cannot be cancelled, with the stoppage, overspeed
     * and geofence-line parts hidden. Its buttons are found by id inside the dialog.
     */
    private fun setupPlaybackDialog() {
        playbackSettingDialog = BaseDialog(requireActivity())
        playbackSettingBinding = DialogLiveTrackingPlaybackSettingBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        playbackSettingDialog.setContentView(playbackSettingBinding.root)
        val dialogWindow = playbackSettingDialog.window!!
        val attributes = dialogWindow.attributes
        attributes.gravity = Gravity.CENTER
        dialogWindow.attributes = attributes
        // Called after the attributes are written back, so the width and height set here are the
        // ones that apply.
        playbackSettingDialog.window!!.setLayout(-1, -2) // MATCH_PARENT, WRAP_CONTENT
        playbackSettingDialog.setCancelable(false)

        // Hide panels
        playbackSettingBinding.panelStoppage.visibility = View.GONE
        playbackSettingBinding.panelOverSpeed.visibility = View.GONE
        playbackSettingBinding.lineGeofence.visibility = View.GONE

        playbackSettingDialog.findViewById<Button>(
            R.id.btn_positive
        )?.setOnClickListener { onPlaybackApplyClick(it) }
        playbackSettingDialog.findViewById<Button>(
            R.id.btn_negative
        )?.setOnClickListener { onPlaybackCancelClick(it) }
    }

    /**
     * Sends this dialog's geofence checkbox together with the label checkbox from the settings
     * dialog; offline it only hides the keyboard. The dialog closes either way.
     */
    private fun onPlaybackApplyClick(view: View) {
        if (isConnected()) {
            setGeofenceTooltip(
                playbackSettingBinding.chGeofence.isChecked,
                bindingDialogLayout.liveTrackingSettingFilter.chShowLabel.isChecked
            )
        } else hideKeyboard()

        try {
            MapScreenHelper.Companion.hideKeyboard(requireContext(), playbackSettingBinding.etOverSpeed)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        if (playbackSettingDialog.isShowing()) playbackSettingDialog.dismiss()
    }
    private fun onPlaybackCancelClick(view: View) {
        try {
            MapScreenHelper.Companion.hideKeyboard(requireContext(), playbackSettingBinding.etOverSpeed)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        if (playbackSettingDialog.isShowing()) playbackSettingDialog.dismiss()
    }

    override fun getMapFragmentContainerId() = R.id.mapContainer
    override fun getMapFragmentId() = R.id.mapDialogContainer

    /**
     * Fields, adapters and listeners are all prepared before super.onViewCreated is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        CompositeDisposable()

        setupViewModels()

        locateMeViewModel = ViewModelProvider(requireActivity())
            .get(ToggleViewModel::class.java)

        // Set to false each time the view is created, so locate-me starts off.
        locateMeViewModel.toggleLiveData.setValue(false)
        binding.statusFilterCard.setOnClickListener(this)
        binding.mapTypeButton.setOnClickListener(this)
        binding.shareLocationButton.setOnClickListener(this)

        binding.statusFilterList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.statusFilterList.setAdapter(statusFilterAdapter)

        // Stores the new status, rebuilds the list without it, slides the list away and redraws
        // with the camera fitted again. The listener set on slideUp hides the list when the
        // animation ends.
        statusFilterAdapter.setItemClickListener { position, item ->
            initialLoadDone = false
            statusFilter = item
            statusFilterAdapter.clear()
            statusFilterAdapter.setItems(buildStatusFilterList())

            binding.statusFilterList.startAnimation(slideUp)

            updateLiveTracking()

            slideUp.setAnimationListener(AnimationEndHider(this@LiveTrackingFragment))
        }

        // A tap only previews the map type; it is stored only when Apply is pressed.
        mapSelectionAdapter.setItemClickListener { position, item ->
            applyPreviewMapType(item.typeId)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Handles, by view id, the clicks of every view that registered this fragment as its listener.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Shows the list with slide-down, or slides it up and sets it to GONE when the
            // animation ends. That end listener replaces the one set on the shared slideUp.
            R.id.btnStatusFilter -> {
                if (binding.statusFilterList.visibility != View.VISIBLE) {
                    binding.statusFilterList.startAnimation(slideDown)
                    binding.statusFilterList
                        .setVisibility(View.VISIBLE)
                } else {
                    binding.statusFilterList.startAnimation(slideUp)
                    slideUp.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.statusFilterList
                                .setVisibility(View.GONE)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                }
            }

            R.id.btnMapType -> {
                showMapSelection()
            }

            R.id.btnShareLocation -> {
                ReportConfig
                    .setLoading(true)
                startActivity(
                    Intent(
                        requireContext(),
                        ShareLocationActivity::class.java
                    )
                )
            }

            // Only Apply stores the chosen map type; with nothing selected, the panel just closes.
            R.id.btnApplyMapType -> {
                val selected =
                    mapSelectionAdapter.selectedItem
                if (selected != null) {
                    helper.setMapTypeId(selected.typeId)
                    applyMapTypeAndTiles()
                }

                binding.mapFilterPanel.root.visibility = View.GONE
            }

            R.id.btnCancelMapType -> {
                binding.mapFilterPanel.root.visibility = View.GONE
            }

            // Sends both checkboxes from the settings dialog; offline it only hides the keyboard.
            // The dialog closes in every case.
            R.id.btnApplySetting -> {
                if (isConnected()) {
                    setGeofenceTooltip(
                        bindingDialogLayout.liveTrackingSettingFilter.chkGeofenceValue.isChecked,
                        bindingDialogLayout.liveTrackingSettingFilter.chShowLabel.isChecked
                    )
                } else hideKeyboard()

                try {
                    MapScreenHelper.Companion
                        .hideKeyboard(requireContext(), playbackSettingBinding.etOverSpeed)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                trackingDialog.dismiss()
            }

            R.id.btnCancelSetting -> {
                trackingDialog.dismiss()
            }
        }
    }

    /**
     * On each resume, applies the stored map type again, turns on my-location when a Google map
     * exists, and restores the overlay visibility.
     */
    override fun onResume() {
        super.onResume()
        applyMapTypeAndTiles()
        if (getGoogleMap() != null) {
            MapScreenHelper.Companion.enableMyLocation(requireActivity(), getGoogleMap()!!)
        }
        setOverlaysVisible(helper.isTooltipEnabled())
    }

    /**
     * Confirm opens app settings, where a permission denied with no rationale can be granted;
     * cancel does nothing.
     */
    class ConfirmListener internal constructor(private val fragment: LiveTrackingFragment) : ConfirmDialogHelper.Listener {
        override fun onConfirm() {
            fragment.openAppSettings()
        }

        override fun onCancel() {}
    }

    internal object TrackingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TrackingBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TrackingBinding {
            return TrackingBinding.inflate(p1, p2, p3)
        }
    }

    /**
     * Captures ArrayList<GeofenceDataBean> so that Gson keeps the element type when parsing.
     */
    class GeofenceListType internal constructor() : TypeToken<ArrayList<GeofenceDataBean>>()

    /**
     * Sets the status list to GONE when slide-up ends. Animation holds a single listener, so
     * setting this one replaces any listener set before.
     */
    class AnimationEndHider internal constructor(private val fragment: LiveTrackingFragment) :
        Animation.AnimationListener {
        override fun onAnimationEnd(p0: Animation?) {
            fragment.binding.statusFilterList.visibility = View.GONE
        }

        override fun onAnimationRepeat(p0: Animation?) {}

        override fun onAnimationStart(p0: Animation?) {}
    }
}
