/*
 * Lets the user pick one tracked vehicle from a search box, then finds other vehicles or points of
 * interest within a radius of it and shows them on a map. The search suggestions come from a
 * dashboard request made during setup. Picking a suggestion stores the target's id, position and a
 * LiveTrackingItem copy. Later picks, radio-button changes and seek-bar releases go through
 * loadSelectedTarget, which removes old route lines and calls the vehicle or POI range endpoint
 * according to the checked radio button. Results are copied into liveTrackData and dynamicAddData,
 * drawn as cluster items by refreshMarkers, and framed by radius circles. Tapping a result asks a
 * directions service for a driving route, and drawRoute adds a polyline and an info marker; the
 * polyline is stored in pathsByMarker so that a second tap on the same item toggles it.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import adapters.NearbyVehicleAdapter;
import api.ApiResponse;
import api.VtsService;
import app.map.MapScreenHelper;
import app.map.MarkerIconFactory;
import app.map.ReportConfig;
import app.map2.BaseMapFragment;
import app.map2.FragmentUiUtils;
import app.map2.MapItem;
import app.map3.VehicleClusterRenderer;
import app.common.ResponseObserver;
import app.ui.binding.FindNearByBinding;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.taltator.avtrackpro.vts.BuildConfig;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.models.FindNearByBean;
import com.taltator.flitrack.vts.models.FindNearbyVehicleModel;
import com.taltator.flitrack.vts.models.LiveTrackingItem;
import com.taltator.flitrack.vts.models.PoiBean;
import com.taltator.flitrack.vts.models.WayPointItem;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import com.google.gson.GsonBuilder;
import com.google.maps.android.clustering.ClusterManager;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

/**
 * Map screen for nearby search, acting as its own listener for three inputs: the radius seek bar,
 * clicks on search suggestions, and the radio group that switches between vehicle and POI mode.
 */
public final class NearbyMapFragment extends BaseMapFragment<FindNearByBinding> implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Inner text field of the toolbar SearchView, found by id in setupSearchView. It stays null if
     * that lookup fails, and then each guarded access below throws.
     */
    private SearchView.SearchAutoComplete searchTextArea;
    private NearbyVehicleAdapter searchAdapter;
    /**
     * Position of the picked vehicle, null until onItemClick runs. A latitude of exactly 0.0 is
     * treated everywhere as "no known position", and the guarded reads throw if it is still null.
     */
    private LatLng selectedPosition;
    /**
     * Id of the picked vehicle, where 0 means nothing is picked. It is also sent to the vehicle
     * range endpoint, and a tap on this vehicle's own marker requests no route.
     */
    private int selectedVehicleId;
    /**
     * The picked suggestion copied into a LiveTrackingItem. In POI mode it is added to the map as
     * an extra cluster item, and each vehicle search refreshes its angle.
     */
    private LiveTrackingItem selectedItem;
    private MarkerIconFactory imageHelper;
    /**
     * Route end markers added by drawRoute. clearRouteMarkers removes them from the map and
     * empties this list.
     */
    private ArrayList<Object> markers;
    /**
     * Route polyline per tapped item. A second tap on a key toggles its visibility.
     * loadSelectedTarget removes every stored line and clears the table before each new search.
     */
    private Hashtable<MapItem, Object> pathsByMarker;
    /**
     * Seek-bar progress. It is shown as radiusKm * 1000 meters and sent unchanged to both range
     * endpoints. A value of 0 makes loadSelectedTarget just clear the map.
     */
    private int radiusKm;
    /**
     * Directions client, built once on first use by getDirectionsApi.
     */
    private Retrofit directionsApi;
    /**
     * Set to true by the first suggestion pick and never reset here. loadSelectedTarget refuses to
     * search until it is true.
     */
    private boolean hasSelection;
    /**
     * Result list from the last vehicle or POI search. Even when empty, it decides whether
     * refreshMarkers shows the no-data toast.
     */
    private ArrayList<MapItem> liveTrackData;
    /**
     * Items refreshMarkers actually draws. They are copied from liveTrackData only when that list
     * is non-empty, so an empty result leaves the previous contents in place while the map is
     * cleared.
     */
    private ArrayList<MapItem> dynamicAddData;
    /**
     * Id of the item whose route is drawn. refreshMarkers skips the matching cluster item so the
     * route marker stands in for it. clearRouteMarkers resets it to 0, so that every item is
     * shown.
     */
    private int highlightedVehicleId;

    /**
     * Hands the binding inflater singleton to the base class, which uses it to build
     * FindNearByBinding.
     */
    public NearbyMapFragment() {
        super(FindNearByInflater.INSTANCE);
    }

    @Override
    protected int getMapFragmentContainerId() {
        return R.id.mapContainer;
    }

    @Override
    protected int getMapFragmentId() {
        return -1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setupViews();
    }

    /**
     * The order of steps matters here. The collections, adapter and radiusKm must exist before the
     * listeners are attached and before loadDashboardData's response reaches searchAdapter. The
     * adapter must also exist before setupSearchView attaches it to the text field.
     */
    private void setupViews() {
        setToolbarSubtitle(getString(R.string.near_by_vehicle));
        FragmentUiUtils.FragmentUiOptions.apply(this, false, false, 3, null);

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        imageHelper = new MarkerIconFactory(context);
        MainActivity.Companion.getInstance().setActionBarHomeEnabled(true);

        new ArrayList<>();
        pathsByMarker = new Hashtable<>();
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        searchAdapter = new NearbyVehicleAdapter(context2);
        // Reads the initial progress so that radiusKm and the radius label match the seek bar
        // before the user touches it.
        radiusKm = getBinding().seekBar.getProgress();
        liveTrackData = new ArrayList<>();
        dynamicAddData = new ArrayList<>();
        markers = new ArrayList<>();
        getBinding().layToolbar.radioGroup.setOnCheckedChangeListener(this);
        getBinding().seekBar.setOnSeekBarChangeListener(this);
        updateRadiusText();
        // Fills the suggestion adapter asynchronously; until the response arrives, the search box
        // has no suggestions.
        loadDashboardData();
        setupSearchView();

        // The toolbar navigation button only hides the soft keyboard for the search view; it does
        // not navigate.
        getBinding().layToolbar.navigationToolbar.setNavigationOnClickListener(v -> MapScreenHelper.Companion.hideKeyboard(requireContext(), getBinding().layToolbar.searchView));
    }

    /**
     * Runs from setupViews and again from onCreateOptionsMenu. The whole body sits in one try, so
     * any exception stops the remaining steps without a message. This covers a failed cast, a
     * missing view, or a missing cursor field on the running platform.
     */
    private void setupSearchView() {
        try {
            View view = getBinding().layToolbar.searchView.findViewById(R.id.search_src_text);
            Intrinsics.checkNotNullExpressionValue(view, "binding.layToolbar.searc\u2026yId(R.id.search_src_text)");
            SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) view;
            this.searchTextArea = searchAutoComplete;
            SearchView.SearchAutoComplete searchAutoComplete2 = this.searchTextArea;
            // Each of these null guards throws an exception naming the field. Inside this try,
            // that exception ends the method silently.
            if (searchAutoComplete2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTextArea");
                searchAutoComplete2 = null;
            }
            searchAutoComplete2.setAdapter(this.searchAdapter);
            SearchView.SearchAutoComplete searchAutoComplete3 = this.searchTextArea;
            if (searchAutoComplete3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTextArea");
                searchAutoComplete3 = null;
            }
            searchAutoComplete3.setHint(getString(R.string.search_target));
            SearchView.SearchAutoComplete searchAutoComplete4 = this.searchTextArea;
            if (searchAutoComplete4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTextArea");
                searchAutoComplete4 = null;
            }
            searchAutoComplete4.setHintTextColor(ResourcesCompat.getColor(requireContext().getResources(), android.R.color.white, null));
            SearchView.SearchAutoComplete searchAutoComplete5 = this.searchTextArea;
            if (searchAutoComplete5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTextArea");
                searchAutoComplete5 = null;
            }
            // Sends suggestion clicks to onItemClick, which reads the picked row back from
            // searchAdapter by position.
            searchAutoComplete5.setOnItemClickListener(this);
            // Swap the search field's cursor drawable through reflection
            Field drawable = TextView.class.getDeclaredField("mCursorDrawableRes");
            // The cursor field is private to TextView, so it must be made accessible before set.
            // If getDeclaredField finds no such field, it throws, and the catch below ends the
            // method.
            drawable.setAccessible(true);
            SearchView.SearchAutoComplete searchAutoComplete6 = this.searchTextArea;
            if (searchAutoComplete6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTextArea");
                searchAutoComplete6 = null;
            }
            drawable.set(searchAutoComplete6, R.drawable.search_cursor);
        } catch (Exception e) {
        }
    }

    @Override
    public void setupMapContent() {
        // A tap has three outcomes. An item with a stored route toggles that polyline. A vehicle
        // marker requests a route unless it is the picked vehicle or there is no usable position
        // or radius. Any other item, such as a POI, always requests a route.
        setOnMarkerClick(item -> {
            Intrinsics.checkNotNullParameter(item, "item");
            MapItem markerItem = (MapItem) item;
            Hashtable<MapItem, Object> hashtable = pathsByMarker;
            if (hashtable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("htPath");
                hashtable = null;
            }
            // A stored route is toggled rather than fetched again, so repeated taps on one item
            // cost no further directions requests.
            boolean containKey = hashtable.containsKey(markerItem);
            if (containKey) {
                Hashtable<MapItem, Object> hashtable2 = pathsByMarker;
                if (hashtable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("htPath");
                    hashtable2 = null;
                }
                Object marker = hashtable2.get(markerItem);
                setPolylineVisible(marker, !isPolylineVisible(marker));
                return Unit.INSTANCE;
            }
            if (markerItem.getType() == FindNearByBean.TYPE_VEHICLE) {
                if (selectedVehicleId != markerItem.getVehicleId()) {
                    LatLng latLng = selectedPosition;
                    Intrinsics.checkNotNull(latLng);
                    // A zero latitude or a zero radius means there is no search in effect, so the
                    // tap is ignored before any old route is removed.
                    if (latLng.latitude == 0.0 || radiusKm <= 0) {
                        return Unit.INSTANCE;
                    }
                    clearRouteMarkers();
                    // Set before requestRoute so that the refreshMarkers call inside drawRoute
                    // hides this item's cluster marker behind the new route marker.
                    highlightedVehicleId = markerItem.getVehicleId();
                    LatLng latLng2 = selectedPosition;
                    Intrinsics.checkNotNull(latLng2);
                    requestRoute(markerItem, latLng2);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // For non-vehicle items the vehicle type string is parsed as the highlight id. For
            // example, "42" gives 42, which matches how refreshMarkers derives ids. Text that is
            // not a number throws NumberFormatException out of the handler.
            clearRouteMarkers();
            String vehicleType = markerItem.getVehicleType();
            Intrinsics.checkNotNullExpressionValue(vehicleType, "item.vehicleType");
            highlightedVehicleId = Integer.parseInt(vehicleType);
            LatLng latLng3 = selectedPosition;
            Intrinsics.checkNotNull(latLng3);
            requestRoute(markerItem, latLng3);
            return Unit.INSTANCE;
        });
        if (this.selectedItem != null) {
            refreshMarkers();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        setupSearchView();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        if (selectedVehicleId != 0) {
            LatLng latLng = selectedPosition;
            Intrinsics.checkNotNull(latLng);
            if (latLng.latitude != 0.0 && radiusKm > 0) {
                loadSelectedTarget();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        Intrinsics.checkNotNullParameter(view, "view");
        MapScreenHelper.Companion.hideKeyboard(requireContext(), getBinding().layToolbar.searchView);
        // Set before loadSelectedTarget so the selection check there passes on this first pick.
        hasSelection = true;
        NearbyVehicleAdapter nearbyVehicleAdapter = this.searchAdapter;
        Intrinsics.checkNotNull(nearbyVehicleAdapter);
        FindNearbyVehicleModel findNearbyVehicleModel = nearbyVehicleAdapter.getItem(i);
        selectedVehicleId = findNearbyVehicleModel.getVehicleId();
        selectedPosition = findNearbyVehicleModel.getPosition();
        LiveTrackingItem liveTrackingItem = new LiveTrackingItem();
        liveTrackingItem.setVehicleId(findNearbyVehicleModel.getVehicleId());
        liveTrackingItem.setVehicleNumber(findNearbyVehicleModel.getVehicleNumber());
        liveTrackingItem.setVehiclestatus(findNearbyVehicleModel.getVehiclestatus());
        liveTrackingItem.setVehicletype(findNearbyVehicleModel.getVehicletype());
        liveTrackingItem.setLat(findNearbyVehicleModel.getPosition().latitude);
        liveTrackingItem.setLon(findNearbyVehicleModel.getPosition().longitude);
        selectedItem = liveTrackingItem;
        SearchView.SearchAutoComplete searchAutoComplete = this.searchTextArea;
        if (searchAutoComplete == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchTextArea");
            searchAutoComplete = null;
        }
        searchAutoComplete.setText(findNearbyVehicleModel.getVehicleNumber());
        LatLng latLng = selectedPosition;
        Intrinsics.checkNotNull(latLng);
        // A latitude of 0.0 is the "no position" marker. The suggestion is still stored as the
        // selection, but no search runs.
        if (!(latLng.latitude == 0.0)) {
            if (isConnected()) {
                loadSelectedTarget();
            } else {
                hideKeyboard();
                // Clearing with submit set to false empties the box without firing a query submit.
                getBinding().layToolbar.searchView.setQuery(null, false);
            }
        } else {
            getBinding().layToolbar.searchView.setQuery(null, false);
            showNoDataDialog(findNearbyVehicleModel.getVehicleNumber());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (isConnected()) {
            radiusKm = i;
            updateRadiusText();
            return;
        }
        getBinding().seekBar.setProgress(radiusKm);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (isConnected()) {
            if (selectedVehicleId != 0) {
                LatLng latLng = selectedPosition;
                Intrinsics.checkNotNull(latLng);
                if (!(latLng.latitude == 0.0) && radiusKm > 0) {
                    loadSelectedTarget();
                }
            }
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Formats the radius as meters. For example, radiusKm 3 gives "3000", a space, then the meter
     * string resource.
     */
    private final void updateRadiusText() {
        StringBuilder sb = new StringBuilder();
        sb.append(radiusKm * 1000);
        sb.append(' ');
        sb.append(getString(R.string.meter));
        getBinding().tvRadius.setText(sb.toString());
    }

    /**
     * Builds the directions client lazily and caches it in directionsApi. It uses 60-second read
     * and connect timeouts, an in-memory cookie store, lenient Gson parsing, and the RxJava2
     * adapter so that getDirections returns an observable. The base URL comes from the build
     * configuration.
     */
    private final Retrofit getDirectionsApi() {
        if (directionsApi == null) {
            OkHttpClient.Builder http = new OkHttpClient.Builder();
            CookieManager cookieManager = new CookieManager();
            http.readTimeout(60L, TimeUnit.SECONDS);
            http.connectTimeout(60L, TimeUnit.SECONDS);
            http.cookieJar(new JavaNetCookieJar(cookieManager));
            directionsApi = new Retrofit.Builder()
                    .baseUrl(BuildConfig.DIRECTIONS_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(http.build()).build();
        }
        return directionsApi;
    }

    /**
     * A zero radius just clears the map. Offline, it shows a no-internet toast, and with no pick
     * yet, a select-vehicle-first toast. Otherwise it removes every stored route line and starts
     * the vehicle or POI search for the checked button. If neither button is checked, nothing
     * loads.
     */
    private final void loadSelectedTarget() {
        int i;
        if (radiusKm == 0) {
            clearOverlays();
            return;
        }
        if (isConnected()) {
            if (hasSelection) {
                Hashtable<MapItem, Object> hashtable = pathsByMarker;
                if (hashtable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("htPath");
                    hashtable = null;
                }
                if (hashtable.size() > 0) {
                    Hashtable<MapItem, Object> hashtable2 = pathsByMarker;
                    if (hashtable2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("htPath");
                        hashtable2 = null;
                    }
                    // Each polyline is taken off the map before the table is cleared; clearing
                    // alone would leave the lines drawn with no way left to reach them.
                    Enumeration<MapItem> keys = hashtable2.keys();
                    Intrinsics.checkNotNullExpressionValue(keys, "htPath.keys()");
                    Iterator<MapItem> it = CollectionsKt.iterator(keys);
                    while (it.hasNext()) {
                        MapItem mapItem = it.next();
                        Hashtable<MapItem, Object> hashtable3 = pathsByMarker;
                        if (hashtable3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("htPath");
                            hashtable3 = null;
                        }
                        removePolyline(hashtable3.get(mapItem));
                    }
                    Hashtable<MapItem, Object> hashtable4 = pathsByMarker;
                    if (hashtable4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("htPath");
                        hashtable4 = null;
                    }
                    hashtable4.clear();
                }
                if (getBinding().layToolbar.radioGroup.getCheckedRadioButtonId() == R.id.rb_vehicle) {
                    loadFindNearbyData();
                    return;
                } else if (getBinding().layToolbar.radioGroup.getCheckedRadioButtonId() == R.id.rb_poi) {
                    loadPoiInRange();
                    return;
                } else {
                    return;
                }
            }
            i = R.string.select_vehicle_first;
        } else {
            i = R.string.no_internet;
        }
        // The toast text is chosen by the branch above: no selection or no connection.
        showToast(getString(i));
    }

    /**
     * Requests the dashboard vehicle list that feeds the search suggestions. It uses fixed query
     * values plus the user, language and company from the helper. The request runs on the io
     * scheduler, and the result is handled on the main thread. Offline, it only hides the
     * keyboard, and the suggestion list stays empty.
     */
    private final void loadDashboardData() {
        if (isConnected()) {
            try {
                getVtsService().fetchDashboardData("getDashboardData", getHelper().getUserId(), "TOTAL",
                                false, "Open", getHelper().getLanguage(), "Overview", 0, getHelper().getCompanyId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<ApiResponse<ArrayList<FindNearbyVehicleModel>>>(this) {
                            @Override
                            public void handleResponse(ApiResponse<ArrayList<FindNearbyVehicleModel>> response) {
                                Integer valueOf;
                                // A null response, null data or an empty list all end at the
                                // no-data toast; only a non-empty list replaces the adapter items.
                                ArrayList<FindNearbyVehicleModel> data = response != null ? response.getData() : null;
                                if (data != null) {
                                    valueOf = Integer.valueOf(data.size());
                                } else {
                                    valueOf = null;
                                }
                                Integer valueOf2 = valueOf;
                                if (valueOf2 != null && valueOf2.intValue() > 0) {
                                    if (response.getData() != null) {
                                        ArrayList<FindNearbyVehicleModel> arrayList = response.getData();
                                        if (arrayList != null) {
                                            NearbyVehicleAdapter adapter = NearbyMapFragment.getAdapter(NearbyMapFragment.this);
                                            Intrinsics.checkNotNull(adapter);
                                            adapter.updateItems(arrayList);
                                            return;
                                        }
                                        return;
                                    }
                                }
                                NearbyMapFragment.this.showToast(NearbyMapFragment.this.getString(R.string.nodata_available));
                            }
                        });
            } catch (Exception exception) {
                // This catch covers only exceptions thrown while building and subscribing the
                // call; response errors go to the observer.
                exception.printStackTrace();
            }
        } else {
            hideKeyboard();
        }
    }

    /**
     * Removes cluster items and then every overlay the base class tracks.
     */
    private final void clearOverlays() {
        clearMarkers();
        clearAllOverlays();
    }

    /**
     * Shows progress, hides the keyboard and clears the map before calling the POI range endpoint
     * with the picked position and radiusKm. On status "SUCCESS" with data, it draws the POIs and
     * the radius circles. Any other status shows a server error, and success with null data
     * changes nothing.
     */
    private final void loadPoiInRange() {
        setProgressVisible(true);
        MapScreenHelper.Companion.hideKeyboard(requireContext(), getBinding().layToolbar.searchView);
        getBinding().layToolbar.searchView.clearFocus();
        clearOverlays();
        LatLng latLng = selectedPosition;
        Intrinsics.checkNotNull(latLng);
        double latitude = latLng.latitude;
        LatLng latLng2 = selectedPosition;
        Intrinsics.checkNotNull(latLng2);
        getVtsService().fetchPoiInRange("getPOIInRange", getHelper().getUserId(), latitude, latLng2.longitude, radiusKm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<ArrayList<PoiBean>>>(this) {
                    @Override
                    public void handleResponse(ApiResponse<ArrayList<PoiBean>> response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        if (Intrinsics.areEqual(response.getStatus(), "SUCCESS")) {
                            ArrayList<PoiBean> list = response.getData();
                            if (list != null) {
                                // refreshRadius runs after the markers so the camera zoom happens
                                // once the items are added.
                                NearbyMapFragment.showPoiFor(NearbyMapFragment.this, list);
                                NearbyMapFragment.refreshRadius(NearbyMapFragment.this);
                            }
                        } else {
                            NearbyMapFragment.this.showServerError();
                        }
                    }
                });
    }

    /**
     * Replaces liveTrackData with the POI results after removing route markers. It copies them
     * into dynamicAddData and redraws when there is at least one result; otherwise it only clears
     * the markers.
     */
    private void showPoiResults(ArrayList<PoiBean> result) {
        clearRouteMarkers();

        ArrayList<MapItem> arrayList = liveTrackData;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
            arrayList = null;
        }
        arrayList.clear();
        ArrayList<MapItem> liveTrackData2 = liveTrackData;
        if (liveTrackData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
            liveTrackData2 = null;
        }
        liveTrackData2.addAll(result);

        ArrayList<MapItem> liveTrackData3 = liveTrackData;
        if (liveTrackData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
            liveTrackData3 = null;
        }
        if (liveTrackData3.size() > 0) {
            ArrayList<MapItem> dynamicAddData2 = dynamicAddData;
            if (dynamicAddData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alDynamicAddData");
                dynamicAddData2 = null;
            }
            dynamicAddData2.clear();
            ArrayList<MapItem> dynamicAddData3 = dynamicAddData;
            if (dynamicAddData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alDynamicAddData");
                dynamicAddData3 = null;
            }
            ArrayList<MapItem> liveTrackData4 = liveTrackData;
            if (liveTrackData4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
                liveTrackData4 = null;
            }

            dynamicAddData3.addAll(liveTrackData4);
            refreshMarkers();
        } else {
            clearMarkers();
        }
    }

    /**
     * Same flow as showPoiResults for vehicle results. Route markers are removed and the highlight
     * reset, so every returned vehicle is drawn.
     */
    private void showVehicleResults(ArrayList<LiveTrackingItem> result) {
        clearRouteMarkers();

        ArrayList<MapItem> arrayList = liveTrackData;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
            arrayList = null;
        }
        arrayList.clear();
        ArrayList<MapItem> liveTrackData2 = liveTrackData;
        if (liveTrackData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
            liveTrackData2 = null;
        }
        liveTrackData2.addAll(result);

        ArrayList<MapItem> liveTrackData3 = liveTrackData;
        if (liveTrackData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
            liveTrackData3 = null;
        }
        if (liveTrackData3.size() > 0) {
            ArrayList<MapItem> dynamicAddData2 = dynamicAddData;
            if (dynamicAddData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alDynamicAddData");
                dynamicAddData2 = null;
            }
            dynamicAddData2.clear();
            ArrayList<MapItem> dynamicAddData3 = dynamicAddData;
            if (dynamicAddData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alDynamicAddData");
                dynamicAddData3 = null;
            }
            ArrayList<MapItem> liveTrackData4 = liveTrackData;
            if (liveTrackData4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
                liveTrackData4 = null;
            }

            dynamicAddData3.addAll(liveTrackData4);
            refreshMarkers();
        } else {
            clearMarkers();
        }
    }

    /**
     * Clears all cluster items and adds back each item in dynamicAddData except the highlighted
     * one. It then adds the picked vehicle in POI mode, runs the clusterer of whichever map engine
     * is active, and sets clustering by item count. Any exception is printed and skips the steps
     * after it.
     */
    private void refreshMarkers() {
        ArrayList<LatLng> listPoints = new ArrayList<>();
        try {
            clearMarkers();
            ArrayList<MapItem> arrayList = dynamicAddData;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alDynamicAddData");
                arrayList = null;
            }

            for (MapItem currentMarker : arrayList) {
                int vehicleId = highlightedVehicleId;
                int vehicleId2;
                // The item id comes from getVehicleId for vehicles and from the parsed vehicle
                // type string otherwise. For example, with highlightedVehicleId 17, a vehicle with
                // id 17 and a POI with type "17" are both skipped.
                if (currentMarker.getType() == ReportConfig.instance.getTypeVehicle()) {
                    vehicleId2 = currentMarker.getVehicleId();
                } else {
                    String vehicleType = currentMarker.getVehicleType();
                    Intrinsics.checkNotNullExpressionValue(vehicleType, "currentMarker.vehicleType");
                    vehicleId2 = Integer.parseInt(vehicleType);
                }
                if (vehicleId != vehicleId2) {
                    Intrinsics.checkNotNullExpressionValue(currentMarker, "currentMarker");
                    addClusterItem(currentMarker);
                    listPoints.add(currentMarker.getPosition());
                }
            }
            // In POI mode the picked vehicle is not in the results, so it is added to keep the
            // search centre visible.
            if (getBinding().layToolbar.radioGroup.getCheckedRadioButtonId() == R.id.rb_poi && selectedItem != null) {
                LiveTrackingItem liveTrackingItem = selectedItem;
                Intrinsics.checkNotNull(liveTrackingItem);
                addClusterItem(liveTrackingItem);
            }
            // With a Google cluster manager, labels are turned off past zoom 14.6 and on at or
            // below it, and then the items are clustered again. Otherwise the osmdroid clusterer
            // is added as an overlay, clustered and the view invalidated to redraw.
            if (getClusterManager() != null) {
                if (getZoomLevel() > 14.6d) {
                    VehicleClusterRenderer clusterRenderer = getClusterRenderer();
                    if (clusterRenderer != null) {
                        clusterRenderer.setLabelsEnabled(false);
                    }
                } else {
                    VehicleClusterRenderer clusterRenderer2 = getClusterRenderer();
                    if (clusterRenderer2 != null) {
                        clusterRenderer2.setLabelsEnabled(true);
                    }
                }
                ClusterManager<MapItem> clusterManager = getClusterManager();
                if (clusterManager != null) {
                    clusterManager.cluster();
                }
            } else {
                MapView osmMapView = getOsmMapView();
                if (osmMapView != null) {
                    List<Overlay> overlays = osmMapView.getOverlays();
                    if (overlays != null) {
                        overlays.add(getOsmClusterer());
                    }
                }
                setClusteringEnabled(true);
                RadiusMarkerClusterer osmClusterer = getOsmClusterer();
                if (osmClusterer != null) {
                    osmClusterer.clusterer(getOsmMapView());
                }

                ViewGroup viewGroup = getOsmMapView();
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            ArrayList<MapItem> arrayList2 = liveTrackData;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alLiveTrackData");
                arrayList2 = null;
            }
            // The no-data toast depends on the latest results, even though dynamicAddData may
            // still hold an earlier list.
            if (arrayList2.size() == 0) {
                showToast(getString(R.string.no_data_available));
            }
            ArrayList<MapItem> arrayList3 = dynamicAddData;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alDynamicAddData");
                arrayList3 = null;
            }
            // Fewer than 100 items are drawn individually and 100 or more are clustered. For
            // example, 99 POIs appear as separate markers, while 100 turn clustering on.
            if (arrayList3.size() < 100) {
                setClusteringEnabled(false);
            } else {
                setClusteringEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every route end marker and empties the list. Resetting highlightedVehicleId to 0
     * lets the next refreshMarkers draw every item; route polylines in pathsByMarker are left in
     * place.
     */
    private final void clearRouteMarkers() {
        ArrayList<Object> arrayList = markers;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alMarker");
            arrayList = null;
        }
        for (Object marker : arrayList) {
            removeOverlay(marker);
        }
        ArrayList<Object> arrayList2 = markers;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alMarker");
            arrayList2 = null;
        }
        arrayList2.clear();
        highlightedVehicleId = 0;
    }

    /**
     * Called from requestRoute with a directions response that has at least one route. It labels
     * the route with the first leg's distance and duration, and draws the decoded overview
     * polyline extended to the item's position. It then adds a vehicle or POI marker anchored by
     * heading and redraws the other items. Any exception, such as a missing leg, is logged and
     * nothing further is drawn.
     */
    public final void drawRoute(WayPointItem response, MapItem model) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(model, "model");
        try {
            // Marker anchor rotated with the vehicle heading
            double angle = -model.getAngle();
            // The anchor moves on a circle of radius 0.5 around the icon centre. For angle 0,
            // anchorx is 0.5 and anchory is 0.0. For angle 90, the negated angle gives sin -1, so
            // anchorx is 0.0, and cos 0, so anchory is 0.5.
            double anchorx = Math.sin(((angle * Math.PI) / 180)) * 0.5d + 0.5d;
            double angle2 = -model.getAngle();
            double anchory = -(Math.cos(((angle2 * Math.PI) / 180)) * 0.5d - 0.5d);
            double anchorx2 = anchorx;
            double anchory2 = anchory;
            StringBuilder sb = new StringBuilder();
            // The label reads distance text, a dash, then duration text, followed by the
            // away-from-target string, all taken from the first leg of the first route.
            sb.append(response.getRoutes().get(0).getLegs().get(0).getDistance().getText());
            sb.append("-");
            String duration = response.getRoutes().get(0).getLegs().get(0).getDuration().getText();
            sb.append(duration);
            sb.append(getString(R.string.away_from_target));
            String location = sb.toString();
            // Appending the item's own position makes the line end exactly at the marker rather
            // than at the route's last road point.
            List<LatLng> points = PolyUtil.decode(response.getRoutes().get(0).getOverviewPolyline().getPoints());
            points.add(model.getPosition());
            ArrayList<LatLng> polylinePoints = new ArrayList<>();
            for (LatLng latLng : points) {
                polylinePoints.add(latLng);
            }

            int color = Color.parseColor("#05b1fb");
            // The polyline is drawn in a fixed colour at width 10, and the overlay handle is kept
            // so that it can be toggled or removed later.
            Object polyLine = addPolylineOverlay(color, 10, polylinePoints);
            Hashtable<MapItem, Object> hashtable = pathsByMarker;
            if (hashtable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("htPath");
                hashtable = null;
            }
            // Keyed by the tapped item, so the next tap on it takes the toggle branch of the
            // marker handler instead of requesting a route.
            hashtable.put(model, polyLine);

            Object marker;
            // A vehicle gets a bitmap icon built from its type, status, number and angle. Any
            // other item gets a POI icon resource looked up by its vehicle id as a string.
            if (ReportConfig.instance.getTypeVehicle() == model.getType()) {
                String vehicleNumber = model.getVehicleNumber();
                Intrinsics.checkNotNullExpressionValue(vehicleNumber, "model.vehicleNumber");
                LatLng position = model.getPosition();
                Intrinsics.checkNotNullExpressionValue(position, "model.position");
                MarkerIconFactory factory = imageHelper;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageHelper");
                    factory = null;
                }
                String vehicleType = model.getVehicleType();
                Intrinsics.checkNotNullExpressionValue(vehicleType, "model.vehicleType");
                String vehicleStatus = model.getVehicleStatus();
                Intrinsics.checkNotNullExpressionValue(vehicleStatus, "model.vehicleStatus");
                marker = addBitmapInfoMarker("", vehicleNumber, location, position,
                        factory.makeVehicleMarker(vehicleType, vehicleStatus, model.getVehicleNumber(), model.getAngle()),
                        (float) anchorx2, (float) anchory2, model.getAngle());
            } else {
                String vehicleNumber2 = model.getVehicleNumber();
                Intrinsics.checkNotNullExpressionValue(vehicleNumber2, "model.vehicleNumber");
                LatLng position2 = model.getPosition();
                Intrinsics.checkNotNullExpressionValue(position2, "model.position");
                MarkerIconFactory factory2 = imageHelper;
                if (factory2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageHelper");
                    factory2 = null;
                }
                marker = addInfoMarker("", vehicleNumber2, location, position2,
                        factory2.getPoiIconRes(String.valueOf(model.getVehicleId())),
                        (float) anchorx2, (float) anchory2, model.getAngle());
            }
            ArrayList<Object> arrayList = markers;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alMarker");
                arrayList = null;
            }
            // Tracked in markers so that clearRouteMarkers can remove it. The refreshMarkers call
            // then hides the cluster item this marker replaces.
            arrayList.add(marker);
            refreshMarkers();
        } catch (Exception e) {
            Log.e("Json exception", e.getMessage(), e);
        }
    }

    /**
     * distance is the radius in meters and sets the camera box. At the seek bar's maximum, five
     * circles of radius 100 to 500 are drawn with the first five colours of the circle_color
     * array. Otherwise one red circle is drawn with radiusKm itself as its radius argument.
     */
    private final void drawRadiusCircles() {
        double distance = radiusKm * 1000;
        int[] circleColorArray = getResources().getIntArray(R.array.circle_color);
        Intrinsics.checkNotNullExpressionValue(circleColorArray, "resources.getIntArray(R.array.circle_color)");
        try {
            if (radiusKm == getBinding().seekBar.getMax()) {
                for (int i = 1; i < 6; i++) {
                    drawCircle(selectedPosition, i * 100.0d, circleColorArray[i - 1]);
                }
            } else {
                drawCircle(selectedPosition, (double) radiusKm, Color.RED);
            }
            // Fit the camera to the square around the search radius
            LatLng startDiagonal = SphericalUtil.computeOffset(selectedPosition, Math.sqrt(2.0d) * distance, 225.00d);
            LatLng endDiagonal = SphericalUtil.computeOffset(selectedPosition, distance * Math.sqrt(2.0d), 45.00d);
            ArrayList<LatLng> listPoints = new ArrayList<>();
            listPoints.add(startDiagonal);
            listPoints.add(endDiagonal);
            zoomToBounds(200, listPoints, true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows progress, hides the keyboard and clears the map, then asks the vehicle range endpoint
     * for vehicles within radiusKm of selectedVehicleId. A non-empty list is drawn, the picked
     * vehicle's angle is refreshed, and the circles are drawn. An empty list shows a toast, and
     * null data changes nothing.
     */
    private final void loadFindNearbyData() {
        setProgressVisible(true);
        MapScreenHelper.Companion.hideKeyboard(requireContext(), getBinding().layToolbar.searchView);
        getBinding().layToolbar.searchView.clearFocus();
        clearOverlays();
        getVtsService().fetchFindNearBy("getFindNearByData", getHelper().getUserId(), selectedVehicleId, radiusKm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this) {
                    @Override
                    public void handleResponse(ApiResponse<ArrayList<LiveTrackingItem>> response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        ArrayList<LiveTrackingItem> arrayList = response.getData();
                        if (arrayList != null) {
                            if (arrayList.size() > 0) {
                                NearbyMapFragment.showVehiclesFor(NearbyMapFragment.this, arrayList);
                                if (NearbyMapFragment.getSelectedItem(NearbyMapFragment.this) != null) {
                                    // The picked vehicle's angle is copied from its entry in the
                                    // results, so its POI-mode marker and any route marker use the
                                    // current heading.
                                    for (LiveTrackingItem liveTrackingItem : arrayList) {
                                        int vehicleId = liveTrackingItem.getVehicleId();
                                        LiveTrackingItem selectedItem = NearbyMapFragment.getSelectedItem(NearbyMapFragment.this);
                                        Intrinsics.checkNotNull(selectedItem);
                                        if (vehicleId == selectedItem.getVehicleId()) {
                                            LiveTrackingItem selectedItem2 = NearbyMapFragment.getSelectedItem(NearbyMapFragment.this);
                                            Intrinsics.checkNotNull(selectedItem2);
                                            selectedItem2.setAngle(liveTrackingItem.getAngle());
                                        }
                                    }
                                }
                                NearbyMapFragment.refreshRadius(NearbyMapFragment.this);
                            } else {
                                NearbyMapFragment.this.showToast(NearbyMapFragment.this.getString(R.string.nodata_available));
                            }
                        }
                    }
                });
    }

    /**
     * Builds origin and destination as "lat,lon" text from the picked position and the tapped
     * item. For example, 12.5 and 77.25 give "12.5,77.25". It then requests directions with the
     * API key string resource. The response is handled on the main thread, where progress is
     * hidden in both the success and error paths.
     */
    private final void requestRoute(MapItem markerOptions, LatLng myPos) {
        setProgressVisible(true);
        String origin = myPos.latitude + "," + myPos.longitude;
        String dest = markerOptions.getPosition().latitude + "," + markerOptions.getPosition().longitude;
        Retrofit directionsApi2 = getDirectionsApi();
        Intrinsics.checkNotNull(directionsApi2);
        directionsApi2.create(VtsService.class)
                .getDirections(origin, dest, "true", "driving", "true", getString(R.string.google_maps_key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WayPointItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                    }

                    @Override
                    public void onNext(WayPointItem response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        setProgressVisible(false);
                        // A null or empty route list shows the service's error message as a toast;
                        // only a response with at least one route reaches drawRoute.
                        if (response.getRoutes() == null || response.getRoutes().size() <= 0) {
                            showToast(response.getErrorMessage());
                        } else {
                            drawRoute(response, markerOptions);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        setProgressVisible(false);
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back; only the OK button
     * dismisses it.
     */
    private final void showNoDataDialog(final String vehicleName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.no_data_available) + " " + vehicleName);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        final AlertDialog alert = builder.create();
        Intrinsics.checkNotNullExpressionValue(alert, "builder.create()");
        alert.show();
    }

    /**
     * Static bridges give the anonymous observer classes above access to private members of this
     * fragment.
     */
    public static final void refreshRadius(NearbyMapFragment fragment) {
        fragment.drawRadiusCircles();
    }

    public static final NearbyVehicleAdapter getAdapter(NearbyMapFragment fragment) {
        return fragment.searchAdapter;
    }

    public static final Hashtable getPathsByMarker(NearbyMapFragment fragment) {
        return fragment.pathsByMarker;
    }

    public static final int getRadiusKm(NearbyMapFragment fragment) {
        return fragment.radiusKm;
    }

    public static final int getSelectedVehicleId(NearbyMapFragment fragment) {
        return fragment.selectedVehicleId;
    }

    public static final LatLng getSelectedPosition(NearbyMapFragment fragment) {
        return fragment.selectedPosition;
    }

    public static final void requestRouteFor(NearbyMapFragment fragment, MapItem model, LatLng lng) {
        fragment.requestRoute(model, lng);
    }

    public static final LiveTrackingItem getSelectedItem(NearbyMapFragment fragment) {
        return fragment.selectedItem;
    }

    public static final void clearMarkersFor(NearbyMapFragment fragment) {
        fragment.clearRouteMarkers();
    }

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time; the list must
     * hold PoiBean items for showPoiResults.
     */
    public static final void showPoiFor(NearbyMapFragment fragment, ArrayList list) {
        fragment.showPoiResults(list);
    }

    /**
     * Sets the highlight directly without removing route markers, unlike clearRouteMarkers, which
     * resets it to 0.
     */
    public static final void setHighlightedVehicleId(NearbyMapFragment fragment, int i) {
        fragment.highlightedVehicleId = i;
    }

    /**
     * Takes a raw ArrayList whose items must be LiveTrackingItem instances for showVehicleResults.
     */
    public static final void showVehiclesFor(NearbyMapFragment fragment, ArrayList list) {
        fragment.showVehicleResults(list);
    }

}
