/*
 * Tracks vehicles on a Google map with a repeating java.util.Timer. Each tick, when online and on
 * the UI thread, reloads all positions through a Retrofit call and, while a vehicle is selected,
 * its tooltip details through an Rx Single. Every response rebuilds the markers, with
 * htLiveTracking mapping each marker to its LiveTrackingModel. The selected vehicle gets its own
 * icon, a blue trail segment from its previous position, and a camera that follows it. Tapping a
 * marker selects it and opens the tooltip sheet, tapping the map deselects it, and the timer runs
 * only between onResume and onPause or onDestroyView.
 */
package app.dashboard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import api.DashboardResponse
import app.tracking.TrackingManager
import app.map.MarkerIconFactory
import app.map.NetworkDialogHelper
import app.ui.MapBaseFragment
import app.ui.binding.LiveTrackingWeaponBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.main.DriverActivity
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.LiveTrackingModel
import com.taltator.flitrack.vts.models.TooltipItem
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Hashtable
import java.util.Timer
import java.util.TimerTask

class LiveTrackingFragment2 : MapBaseFragment(), GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    View.OnClickListener {

    private lateinit var binding: LiveTrackingWeaponBinding

    /**
     * Scheduled in onResume and cancelled in stopRefreshTimer; a cancelled Timer cannot be
     * scheduled again, so each resume creates a new one.
     */
    private var refreshTimer: Timer? = null
    private var refreshTask: TimerTask? = null
    /**
     * Maps each marker currently on the map to its model; clearMarkers removes all of these from
     * the map.
     */
    private lateinit var htLiveTracking: Hashtable<Marker?, LiveTrackingModel>
    private var iconFactory: MarkerIconFactory? = null
    /**
     * Last known position of the selected vehicle: the start of the next trail segment and the
     * camera target.
     */
    private var position: LatLng? = null
    /**
     * True while a vehicle is selected. A marker tap or a one-vehicle response sets it, and a map
     * tap clears it.
     */
    private var markerSelected = false
    private var vehicleId = 0
    /**
     * The trail segments drawn for the selected vehicle, removed together by clearPolyLines.
     */
    private lateinit var alPolyLine: ArrayList<Polyline?>
    /**
     * Internal so DialogCallbacks can set it. It becomes true only when the first bounds animation
     * finishes; until then each response animates to the bounds and returns before following the
     * selection.
     */
    internal var initialCameraSet = false
    /**
     * Created once and only ever added to, so the bounds cover every position seen since the view
     * was created, not just the latest response.
     */
    private lateinit var builder: LatLngBounds.Builder
    private lateinit var sheetTooltip: BottomSheetBehavior<*>
    private var vehicleType: String? = null
    /**
     * Filled by fetchToolTipData. vehicleNo is also overwritten for every row in
     * fetchLiveTrackingData, so after a refresh it holds the last row's number.
     */
    private var vehicleNo = ""
    private var dataReceivedTime = ""
    private var driverInfo = ""
    private var travelDuration = ""
    private var travelDistance = ""
    private var stopDuration = ""
    private var location = ""
    private var speed = ""
    private var disposable: Disposable? = null

    /**
     * With showTooltip, the title and subtitle change only while auto-refresh is on: the title
     * becomes the vehicle number and the subtitle the received time, or nothing when that time is
     * empty. Without showTooltip, the title goes back to the tracking string.
     */
    private fun updateActionBar(showTooltip: Boolean) {
        val ab = (requireActivity() as AppCompatActivity).supportActionBar
        if (ab != null) {
            if (showTooltip) {
                if (helper.isAutoRefresh) {
                    ab.title = vehicleNo
                    if (dataReceivedTime == "") {
                        ab.subtitle = null
                    } else {
                        ab.subtitle = dataReceivedTime
                    }
                }
            } else ab.setTitle(R.string.tracking)
        }
    }

    // Periodically reloads the vehicle positions and, while a vehicle is selected, its tooltip.
    private inner class RefreshTask : TimerTask() {
        /**
         * Timer callbacks run on the timer's own thread, so the work is posted to the UI thread,
         * which touches views and the map.
         */
        override fun run() {
            requireActivity().runOnUiThread {
                if (isConnected) {
                    fetchLiveTrackingData()
                    if (vehicleId != 0 && markerSelected) {
                        fetchToolTipData("" + vehicleId)
                    }
                }
            }
        }
    }

    /**
     * Turns auto-refresh off, which also stops updateActionBar from changing titles, then cancels
     * and drops the timer and task so onResume starts fresh.
     */
    private fun stopRefreshTimer() {
        try {
            helper.isAutoRefresh = false
            refreshTimer?.cancel()
            refreshTimer?.purge()
            refreshTask?.cancel()
            refreshTimer = null
            refreshTask = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns early when the sheet is already in the wanted state.
     */
    private fun setSheetExpanded(markerSelected: Boolean) {
        val newState = if (markerSelected) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        if (sheetTooltip.state == newState) return
        sheetTooltip.state = newState
    }

    /**
     * Retrofit's enqueue delivers these callbacks on the Android main thread. A successful
     * response removes all markers and makes one per row from its JSON fields, keeping each model
     * for tap lookup.
     */
    private fun fetchLiveTrackingData() {
        try {
            val observer = vtsService.postRequest(
                "getLiveTrackingData", helper.sessionKey,
                null, null, null, null,
                null, null, null, null, null
            )
            observer.enqueue(object : Callback<DashboardResponse?> {
                override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {
                    // A failure that arrives after the fragment is detached is ignored, because
                    // getString needs a context.
                    if (!isAdded) return
                    showAlert(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<DashboardResponse?>,
                    response: Response<DashboardResponse?>
                ) {
                    try {
                        val apiResult = response.body()
                        if (apiResult != null && apiResult.status == "SUCCESS") {
                            clearMarkers()
                            // Markers are cleared before this check, so a null or empty list
                            // leaves the map without vehicle markers.
                            val list = apiResult.data ?: return
                            if (list.size > 0) {
                                val count = list.size
                                helper.setVehicleCount(count)
                                for (i in 0 until count) {
                                    val `object` = list[i]
                                    // A missing key makes these lookups throw; the catch below
                                    // stops the remaining rows and shows "error".
                                    val vId = `object`["VEHICLE_ID"].asInt
                                    val vStatus = `object`["VEHICLESTATUS"].asString
                                    val vType = `object`["VEHICLETYPE"].asString
                                    vehicleNo = `object`["VEHICLE_NUMBER"].asString
                                    val point = LatLng(`object`["LAT"].asDouble,
                                        `object`["LON"].asDouble
                                    )
                                    val model = LiveTrackingModel(
                                        vId,
                                        vehicleNo,
                                        vStatus,
                                        vType,
                                        point
                                    )
                                    builder.include(point)
                                    // The selected vehicle keeps the selected icon when the
                                    // markers are rebuilt.
                                    val marker = if (markerSelected && vehicleId == vId)
                                        createSelectedMarker(model)
                                    else
                                        createVehicleMarker(model)
                                    htLiveTracking[marker] = model
                                    // A one-vehicle response selects that vehicle automatically;
                                    // its marker for this row was already created, so the selected
                                    // icon appears from the next refresh.
                                    if (count == 1) {
                                        vehicleId = vId
                                        markerSelected = true
                                    }
                                    if (markerSelected) {
                                        if (vehicleId != 0 && vehicleId == vId) {
                                            // A segment is drawn only when a previous position
                                            // exists. For example, positions A and then B on two
                                            // refreshes add one blue segment from A to B, width 5.
                                            if (position != null) {
                                                updateActionBar(true)
                                                val polyLine = googleMap?.addPolyline(
                                                    PolylineOptions().add(position, point).width(5f)
                                                        .color(Color.BLUE)
                                                )
                                                alPolyLine.add(polyLine)
                                            }
                                            position = point
                                        }
                                    }
                                }
                                val bounds = builder.build()
                                // Until the first bounds animation finishes, each response
                                // animates to the bounds with 50 as padding and returns here; a
                                // cancelled animation leaves the flag false.
                                if (!initialCameraSet) {
                                    googleMap?.animateCamera(
                                        CameraUpdateFactory.newLatLngBounds(bounds, 50),
                                        DialogCallbacks(this@LiveTrackingFragment2)
                                    )
                                    return
                                }
                                // Centers on the selected vehicle and keeps the current zoom.
                                if (markerSelected) {
                                    val cp = googleMap?.cameraPosition
                                    val cu = if (cp != null) {
                                        CameraUpdateFactory
                                            .newLatLngZoom(position!!, cp.zoom)
                                    } else null
                                    googleMap?.animateCamera(cu!!)
                                }
                            }
                        } else {
                            showAlert(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        showAlert("error")
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * vId is parsed back to Int, so a non-numeric value throws and is caught. On "SUCCESS" the
     * first row replaces the tooltip strings; an empty list shows the previous values again.
     * Either way the title is updated and the sheet expanded.
     */
    private fun fetchToolTipData(vId: String) {
        try {
            if (isConnected) {
                val observable = vtsService.postObservable(
                    "getToolTipData",
                    helper.sessionKey, vId.toInt(), "WEAPON"
                )
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<DashboardResponse> {
                        override fun onSubscribe(d: Disposable) {
                            // Overwritten by each request, so onDestroyView disposes only the
                            // latest tooltip request.
                            disposable = d
                        }

                        override fun onError(e: Throwable) {
                            binding.progressBar.visibility = View.INVISIBLE
                            showAlert(getString(R.string.oops_something_wrong_server))
                        }

                        override fun onSuccess(apiResult: DashboardResponse) {
                            binding.progressBar.visibility = View.INVISIBLE
                            try {
                                if (apiResult.status == "SUCCESS") {
                                    val list = apiResult.data
                                    if (list != null) {
                                        if (list.size > 0) {
                                            // The row is parsed again as org.json, whose getString
                                            // throws on a missing key; the catch below shows
                                            // "error".
                                            val `object` = JSONObject(list[0].toString())
                                            vehicleNo = `object`.getString("VEHICLE_NUMBER")
                                            dataReceivedTime = `object`
                                                .getString("DATA_RECEIVED_TIME")
                                            travelDuration = `object`.getString("TRAVELDURATION")
                                            travelDistance = `object`.getString("TRAVELDISTANCE")
                                            stopDuration = `object`.getString("STOPDURATION")
                                            location = `object`.getString("LOCATION")
                                            // The value and unit are joined with no separator; for
                                            // example "40" and "km/h" give "40km/h".
                                            speed = `object`.getString("SPEED") +
                                                    `object`.getString("SPEEDUNIT")
                                            driverInfo = `object`.getString("DRIVER_INFO")
                                        }
                                    }
                                    binding.panelTooltip.tooltipWeapon.findViewById<android.widget.TextView>(R.id.tvWeaponLocation).text = location
                                    binding.panelTooltip.tvTravelDistance.text = travelDistance
                                    binding.panelTooltip.tvTravelDuration.text = travelDuration
                                    binding.panelTooltip.tvStopDuration.text = stopDuration
                                    binding.panelTooltip.tooltipWeapon.findViewById<android.widget.TextView>(R.id.tvWeaponSpeed).text = speed
                                    updateActionBar(true)
                                    setSheetExpanded(true)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showAlert("error")
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a bitmap icon from the type, status and number, with 0f as the last argument. The
     * centered anchor puts the middle of the icon on the point, and the tag holds the model for
     * onMarkerClick.
     */
    private fun createVehicleMarker(model: LiveTrackingModel): Marker? {
        val options = MarkerOptions()
        options.position(model.position)
        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                iconFactory!!.createVehicleMarker(
                    model.vehicleType,
                    model.vehicleStatus,
                    model.vehicleNo,
                    0f
                )
            )
        )
        options.anchor(.5f, .5f)
        val marker = googleMap?.addMarker(
            options
        )
        marker?.tag = model
        return marker
    }

    /**
     * Uses a resource icon from locationHelper, chosen by type and status. If locationHelper is
     * null the icon is null, which MarkerOptions draws as the default marker; the anchor keeps its
     * default.
     */
    private fun createSelectedMarker(model: LiveTrackingModel): Marker? {
        val options = MarkerOptions()
        options.position(model.position)
        options.icon(
            locationHelper?.let {
                BitmapDescriptorFactory.fromResource(
                    it.getMapIconRes(
                        model.vehicleType,
                        model.vehicleStatus
                    )
                )
            }
        )
        val marker = googleMap?.addMarker(options)
        marker?.tag = model
        return marker
    }

    /**
     * The keys are copied to a list before removal, so the table is not iterated while it is being
     * cleared.
     */
    private fun clearMarkers() {
        if (htLiveTracking.size > 0) {
            val alMarker = ArrayList(
                htLiveTracking.keys
            )
            for (key in alMarker) key!!.remove()
            alMarker.clear()
            htLiveTracking.clear()
        }
    }

    /**
     * Removes every trail segment from the map and empties the list.
     */
    private fun clearPolyLines() {
        if (alPolyLine.size > 0) {
            for (polyLine in alPolyLine) polyLine?.remove()
            alPolyLine.clear()
        }
    }

    // maps methods

    override fun getContainerId(): Int {
        return binding.mapContainer.id
    }

    /**
     * Click listeners are attached only once the map has loaded; taps before that are not handled
     * here.
     */
    override fun onMapLoaded() {
        googleMap?.setOnMarkerClickListener(this)
        googleMap?.setOnMapClickListener(this)
    }


    // android methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveTrackingWeaponBinding.inflate(
            LayoutInflater.from(requireContext()),
            container, false)
        return binding.getRoot()
    }

    /**
     * Disposes the latest tooltip request and stops the timer, so no tick runs against the
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposable != null) disposable!!.dispose()
        stopRefreshTimer()
    }

    /**
     * Resets the bar and sheet to the unselected state, turns auto-refresh on and schedules
     * RefreshTask at a fixed rate with delay 0. A fetch therefore happens at once and then every
     * helper.refreshInterval milliseconds.
     */
    override fun onResume() {
        super.onResume()
        updateActionBar(false)
        setSheetExpanded(false)
        helper.isAutoRefresh = true
        refreshTimer = Timer()
        refreshTask = RefreshTask()
        refreshTimer?.scheduleAtFixedRate(refreshTask, 0, helper.refreshInterval)
    }

    override fun onPause() {
        super.onPause()
        stopRefreshTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetTooltip = BottomSheetBehavior.from<ViewGroup>(binding.panelTooltip.tooltipWeapon)
        // A peek height of 0 hides the tooltip sheet completely while it is collapsed.
        sheetTooltip.peekHeight = 0
        refreshTimer = Timer()
        refreshTask = RefreshTask()
        iconFactory = MarkerIconFactory(requireContext())
        htLiveTracking = Hashtable()
        alPolyLine = ArrayList()
        builder = LatLngBounds.Builder()
        binding.panelTooltip.fabPlayBack.setOnClickListener(this)
        binding.panelTooltip.fabSoldier.setOnClickListener(this)
    }

    // google maps methods
    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            if (marker.tag != null) {
                markerSelected = true
                val item = marker.tag as LiveTrackingModel
                vehicleId = item.vehicleId
                position = item.position
                vehicleNo = item.vehicleNo
                vehicleType = item.vehicleType
                updateActionBar(true)
                if (vehicleId != item.vehicleId) clearPolyLines()
                // The old marker leaves the map, but its table entry stays until the next
                // clearMarkers.
                marker.remove()
                htLiveTracking[createSelectedMarker(item)] = item

                if (NetworkDialogHelper.isNetworkAvailable(requireContext())) {
                    binding.progressBar.visibility = View.VISIBLE
                    fetchToolTipData("" + vehicleId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Deselects the vehicle: removes the trail, collapses the sheet and restores the title. The
     * selected icon stays until the next refresh rebuilds the markers; vehicleId is kept.
     */
    override fun onMapClick(position: LatLng) {
        clearPolyLines()
        markerSelected = false
        setSheetExpanded(false)
        updateActionBar(false)
    }

    /**
     * Playback receives the selected vehicle's type and id. The driver screen needs a TooltipItem;
     * a driverInfo containing "NONUMBER" shows an alert instead.
     */
    override fun onClick(view: View) {
        val intent: Intent
        when (view.id) {
            R.id.fabPlayBack -> {
                intent = Intent(requireContext(), PlaybackActivity::class.java)
                intent.putExtra("vehicletype", vehicleType)
                intent.putExtra("vehicleId", vehicleId)
            }
            R.id.fabSoldier -> {
                if (driverInfo.contains("NONUMBER")) {
                    showAlert(requireActivity().getString(R.string.soldier_mobile_number_is_not_available))
                    return
                }
                intent = Intent(requireContext(), DriverActivity::class.java)
                // driverInfo is placed raw into a JSON object, so it must itself be a valid JSON
                // value or Gson throws.
                intent.putExtra("DRIVER_INFO", Gson().fromJson("{\"DRIVER_INFO\":$driverInfo}", TooltipItem::class.java))
            }
            else -> return
        }
        startActivity(intent)
    }

    /**
     * Callback for the first bounds animation: finishing marks the camera as set, and cancelling
     * keeps it unset so the next response tries again.
     */
    class DialogCallbacks internal constructor(private val fragment: LiveTrackingFragment2) : TrackingManager.DialogCallback {
        override fun onCancel() {
            fragment.initialCameraSet = false
        }

        override fun onFinish() {
            fragment.initialCameraSet = true
        }
    }
}
