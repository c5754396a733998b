/*
 * Shows a map of tracked vehicles next to a searchable list and lets the user switch parking mode
 * on or off for each vehicle. setupView creates the adapter and the empty lists, starts the map
 * and seeds selectedIds from the launching intent. setupMapContent then starts a timer, and each
 * tick with network access fetches the vehicle list. A fetch replaces alData and trackingModels,
 * redraws the clustered markers and pushes the data to the adapter. selectedIds and searchQuery
 * are shared state, reused by every adapter update from fetches and from the broadcast receiver,
 * so the selection and the filter survive a refresh.
 */
package com.taltator.flitrack.vts.main.parkingmode

import adapters.ParkingAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.RequestBuilder
import app.common.ResponseObserver
import app.map.MapScreenHelper
import app.map.ReportConfig
import app.map2.BaseMapFragment2
import app.map2.MapItem
import app.ui.binding.ParkingMapBinding
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import io.reactivex.disposables.Disposable
import com.google.android.gms.maps.model.LatLng
import com.taltator.avtrackpro.vts.BuildConfig
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.ParkingObjectBean
import items.TextListItem
import io.reactivex.schedulers.Schedulers as IoSchedulers
import com.google.gson.JsonObject as JsonRecord
import viewmodel.TimerViewModel
import io.reactivex.Observer as ApiObserver
import api.ApiResponse

class ParkingMapActivity : BaseMapFragment2<ParkingMapBinding>(ParkingMapBinding::inflate),
    ParkingAdapter.OnItemActionListener {

    /**
     * Filters the vehicle list as the user types; it stays null until the menu is created.
     */
    private var adapter: ParkingAdapter? = null
    private var searchView: SearchView? = null
    /**
     * Set by the first draw with data so that only that draw zooms to fit all markers. An empty
     * list resets it.
     */
    private var isDataLoaded = false
    /**
     * The last non-empty list from the server; the adapter is always updated from it.
     */
    lateinit var alData: ArrayList<ParkingObjectBean>
    /**
     * A copy of alData that drawMarkers turns into cluster items. It is refilled in place rather
     * than reassigned.
     */
    private lateinit var trackingModels: ArrayList<ParkingObjectBean>
    /**
     * Marker positions collected by the last draw, used as the bounds for the first zoom.
     */
    private lateinit var alLatLng: ArrayList<LatLng>

    private lateinit var mTimerViewModel: TimerViewModel
    private var searchQuery: String = ""
    /**
     * Vehicle ids passed to the adapter as selected, filled from the intent extra and from
     * "parkingData" broadcasts.
     */
    private var selectedIds = ArrayList<Int>()
    private val parkingReceiver = ParkingDataReceiver()

    override fun getLayoutResId(): Int = R.id.map_parking

    override fun getPreviewLayoutResId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }


    override fun setupMapContent() {
        // Tapping a marker only moves the camera to that item; the zoom level stays the same.
        markerClickListener = { item ->
            val data = item as MapItem
            moveCameraToLocation(data.position)
        }

        // alData must already be set by setupView here, because reading an uninitialised lateinit
        // property throws.
        if (alData.isNotEmpty()) drawMarkers();

        // The progress indicator stays up until the first fetch response or error hides it.
        showProgress()
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // The timer LiveData is observed with this screen's lifecycle, so ticks arrive only while
        // the screen is active.
        mTimerViewModel.timer().observe(this) { tick-> onTimerTick(tick) }
        mTimerViewModel.start(0, 30000)
    }

    /**
     * A null tick is ignored. After a fetch the value is reset to null, so LiveData does not
     * deliver the same tick again when the observer becomes active again. Without network the tick
     * is skipped and no request is made.
     */
    private fun onTimerTick(tick: Long?) {
        if (tick != null) {
            if (isNetworkAvailable()) {
                fetchParkingData()
                mTimerViewModel.timer().value = null
            }
        }
    }

    /**
     * Stores the query so that later adapter updates from fetches and broadcasts keep the same
     * filter.
     */
    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            searchQuery = newText
            adapter?.filter?.filter(searchQuery)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            searchQuery = query
            adapter?.filter?.filter(searchQuery)
            searchView!!.clearFocus()
            return true
        }
    }

    /**
     * Rebuilds every cluster item from trackingModels, then renders through the Google cluster
     * manager if one exists, or through the OSM cluster overlay if not.
     */
    private fun drawMarkers() {
        try {
            alLatLng = ArrayList()
            clearClusterItems()
            for (tracking in trackingModels) {
                addClusterItem(tracking)
                alLatLng.add(tracking.position)
            }

            if (getGoogleClusterManager() != null) {
                // Labels are off above zoom 14.6 and for the satcop application id. For example,
                // labels are off at zoom 15 and on at zoom 12 in other builds.
                if (getZoomLevel() > 14.6) {
                    clusterManager?.setLabelsEnabled(false)
                } else if (!BuildConfig.APPLICATION_ID.equals("com.taltator.satcop.vts")) {
                    clusterManager?.setLabelsEnabled(true)
                } else {
                    clusterManager?.setLabelsEnabled(false)
                }
                getGoogleClusterManager()?.cluster()
            } else {
                getMapView()?.overlays?.add(getOsmClusterRender())
                // On the OSM path, traffic is hidden for the satcop build and shown for every
                // other build.
                if (BuildConfig.APPLICATION_ID.equals("com.taltator.satcop.vts")) {
                    setTrafficVisible(false)
                } else {
                    setTrafficVisible(true);
                }
                getOsmClusterRender()?.clusterer(getMapView())
                getMapView()?.invalidate()
            }

            // An empty list shows a toast and clears isDataLoaded, so the next non-empty draw
            // zooms to fit again.
            if (alData.size == 0) {
                isDataLoaded = false
                showToast(getString(R.string.no_data))
            }
            // Zooming only on the first load keeps later 30-second refreshes from moving the
            // camera away from where the user has put it. The padding passed is 200.
            if (!isDataLoaded) {
                isDataLoaded = true
                zoomToBounds(200, alLatLng, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchParkingData() {
        // Requests the parking map objects for the session user and FCM key. The call runs on the
        // IO scheduler and results come back on the main thread.
        vtsService.callApi(
            "getParkingMapObjectData",
            sessionStore.userId,
            sessionStore.fcmKey,
            null,
            null,
            null,
            null,
            null
        )

            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.mainThread())
            .subscribe(object :
                ApiObserver<ApiResponse<ArrayList<ParkingObjectBean>>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: ApiResponse<ArrayList<ParkingObjectBean>>) {
                    toggleProgress(false);
                    if (response.isSuccess) {
                        val data = response.data

                        // A null or empty response keeps the previous list and markers unchanged.
                        if (data != null && data.size > 0) {
                            try {
                                alData = data
                                if (alData.isNotEmpty()) {
                                    trackingModels.clear()
                                    trackingModels.addAll(alData)
                                    drawMarkers()
                                } else {
                                    clearClusterItems()
                                }
                                // The current selection and query are passed again so the adapter
                                // applies them to the new data.
                                adapter?.updateData(alData, selectedIds, searchQuery)
                                adapter?.let {
                                    // Saves the ids the adapter reports as parked after every
                                    // refresh.
                                    sessionStore.savePriorityIds(it.getParkingOnIds())
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        showServerError();
                    }
                }

                // The progress indicator is hidden on failure as well, so it does not stay
                // visible.
                override fun onError(e: Throwable) {
                    toggleProgress(false)
                    showServerError()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Order matters here: the lists must exist before the adapter update at the end and before
     * setupMapContent reads alData.
     */
    private fun setupView() {

        setupToolbar()
        setTitle(R.string.PARKING_MODE)
        adapter = ParkingAdapter(this, this)
        alData = ArrayList<ParkingObjectBean>()
        trackingModels = ArrayList<ParkingObjectBean>()
        initMap(true, false)
        binding.vehicleList.layoutManager = LinearLayoutManager(this)
        binding.vehicleList.adapter = adapter
        if (intent != null) {
            // Ids in the "violationObjectId" int array extra start out selected.
            val data = intent.getIntArrayExtra("violationObjectId")
            if (data != null) {
                for (obj in data) {
                    selectedIds.add(obj)
                }
            }
        }
        adapter?.updateData(alData, selectedIds, searchQuery)
    }

    override fun onItemClick(position: Int, data: ParkingObjectBean) {
        // Zoom 18.6 is above the 14.6 threshold, so the next draw turns cluster labels off.
        moveCameraWithZoom(data.position, 18.6)
        MapScreenHelper.hideKeyboard(this, searchView)
        searchView?.clearFocus()
    }

    /**
     * Builds a TextListItem from the vehicle with the requested state, then posts fcm_key,
     * vehicle_data, lat, lng and parking_mode, where 1 means on and 0 means off.
     */
    override fun onToggle(position: Int, data: ParkingObjectBean, isOn: Boolean) {
        val mData = TextListItem()
        mData.objectId = data.objectId
        mData.objectNumber = data.objectNumber
        mData.parkingOn = isOn
        mData.lat = data.lat
        mData.lon = data.lon
        mData.imeiNo = data.imeiNo

        if (isNetworkAvailable()) {
            showProgress()
            vtsService.postParkingMode(
                RequestBuilder.buildRequestBody(
                    Pair(
                        "fcm_key",
                        sessionStore.fcmKey
                    ),
                    Pair(
                        "vehicle_data",
                        RequestBuilder.buildParkingRequest(ArrayList(), mData.requestType, mData)
                    ),
                    Pair("lat", mData.lat),
                    Pair("lng", mData.lon),
                    Pair("parking_mode", if (isOn) 1 else 0)
                )
            )
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(object :
                    ResponseObserver<ApiResponse<JsonRecord>>(this) {
                    // Rebinding the list resets the switch to the vehicle's stored isParkingOnOff,
                    // which has not changed at this point.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (adapter != null) adapter?.notifyDataSetChanged()
                    }

                    override fun handleResponse(
                        response: ApiResponse<JsonRecord>
                    ) {
                        data.isParkingOnOff = isOn
                        // The list is re-sorted after the flag changes, and the parked ids are
                        // saved again below.
                        adapter?.sortItems()
                        if (!response.isSuccess) {
                            this@ParkingMapActivity.showMessage(response.message)
                            if (adapter != null) adapter?.notifyDataSetChanged()
                        }
                        adapter?.let { sessionStore.savePriorityIds(it.getParkingOnIds()) }
                    }
                })
        } else {
            // Without network no request is sent; a network callback is registered instead.
            registerNetworkCallback()
        }
    }

    override fun onBackPressed() {
        searchView!!.clearFocus()
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        searchView = searchItem.actionView as SearchView
        searchView!!.setQueryHint(getString(R.string.enter_vehicle_number))
        searchView!!.setOnQueryTextListener(SearchQueryListener())
        val searchEditText: SearchView.SearchAutoComplete =
            searchView!!.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchEditText.setTextColor(
            ContextCompat.getColor(
                this@ParkingMapActivity,
                R.color.colorEditText
            )
        )
        searchEditText.setHintTextColor(
            ContextCompat.getColor(
                this@ParkingMapActivity,
                R.color.colorEditText
            )
        )
        searchEditText.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared ReportConfig.selected flag when this screen goes away.
        ReportConfig.selected = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            searchView!!.clearFocus()
            MapScreenHelper.hideKeyboard(this, searchView)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop, so broadcasts sent while the
        // screen is stopped are missed. The two calls must stay paired because unregistering a
        // receiver that is not registered throws.
        registerReceiver(parkingReceiver, IntentFilter("parkingData"))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(parkingReceiver)
    }

    private inner class ParkingDataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing "parking_vehicle_id" extra gives 0 and is ignored. A repeated id, such as
            // 57 received twice, is added only once. The adapter is updated either way.
            if (intent != null && intent.action == "parkingData") {
                val vehicleId = intent.getIntExtra("parking_vehicle_id", 0)
                if (!selectedIds.contains(vehicleId) && vehicleId != 0) {
                    selectedIds.add(vehicleId)
                }
                adapter?.updateData(alData, selectedIds, searchQuery)
            }
        }
    }
}
