/*
 * Plays back one vehicle's recorded route on a map. It first loads the user's playback settings,
 * then fetches the trips between a start and an end time, draws the route and the stop, alert,
 * idle, inactive and flag markers, and moves a vehicle marker along the path points. The settings
 * LiveData result calls loadPlaybackData, and that method's reply feeds displayTripData. Playback
 * then walks playbackPaths by playIndex, driven either by CountDownTimer ticks or by the seek bar.
 * allMarkerDetails keeps every marker entry for the shown route, and filterMarkerDetails rebuilds
 * the visible markerDetails from it whenever a settings dialog callback changes a filter. A trip
 * list sheet, a marker tooltip sheet and the playback controller share the screen, and
 * onBackPressed closes them one state at a time.
 */
package com.taltator.flitrack.vts.main.playback;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.GeofenceDataBean;
import com.taltator.flitrack.vts.models.MapTypeBean;
import com.taltator.flitrack.vts.models.PlayBackMarkerDetail;
import com.taltator.flitrack.vts.models.PlaybackSettingItem;
import com.taltator.flitrack.vts.models.TripWisePlaybackItem;

import adapters.MapTypeAdapter;
import adapters.TripAdapter;

import app.common.ResponseObserver;
import app.common.Result;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.ui.binding.PlaybackActivityBinding;

import errors.ErrorHandler;

import app.map.DateUtils;
import app.map.MapScreenHelper;
import app.map.MarkerIconFactory;
import app.map.MarkerIconFactory;
import app.map.ReportConfig;

import app.ui.DateRangePicker;
import app.ui.DateSummaryHeaderDecoration;
import app.ui.PlaybackSettingsDialog;

import app.map2.BaseMapFragment2;
import app.map2.FragmentUiUtils;

import app.playbackui.PlaybackViewModel;

import toan.android.floatingactionmenu.FloatingActionsMenu;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import api.ApiResponse;

/**
 * The screen is its own listener for clicks, seek bar moves, settings dialog changes, trip list
 * taps, date range picks and sticky header queries, so every view and dialog built in onCreate
 * calls back into this one object and shares its fields.
 */
public final class PlaybackActivity extends BaseMapFragment2<PlaybackActivityBinding> implements View.OnClickListener,
        PlaybackSettingsDialog.SettingsListener,
        DateSummaryHeaderDecoration.DateHeaderCallback,
        SeekBar.OnSeekBarChangeListener,
        TripAdapter.TripClickListener,
        DateRangePicker.DateRangeListener {

    /**
     * onCreate sets this static field through Companion.setInstance, so other code can reach the
     * screen that was created most recently.
     */
    public static PlaybackActivity instance;
    public static final Companion Companion = new Companion();

    /**
     * Holds the positions of the current playbackPaths in order. displayTripData rebuilds it, and
     * the zoomToBounds calls use it to fit the camera to the whole shown route.
     */
    private final ArrayList<LatLng> latLngList;

    private CountDownTimer playTimer;
    /**
     * Index into playbackPaths of the next point that a timer tick draws. The seek bar progress
     * follows it, and a tick that finds it equal to playbackPaths.size() ends playback and rewinds
     * to 0.
     */
    private int playIndex;
    private String speedUnit;
    private String distanceUnit;
    private boolean isPlaying;

    private PlaybackViewModel playbackViewModel;
    private boolean useAlternateMapType;
    private MapTypeAdapter mapSelectionAdapter;
    /**
     * Set while one trip picked from the list is shown. Together with inTripPlayback it tells
     * onBackPressed to go back to the full route instead of leaving the screen.
     */
    private boolean tripSelected;
    private TripAdapter tripWisePlaybackAdapter;
    private PlaybackSettingsDialog settingsDialog;
    private PlaybackSettingItem playbackSettingItem;
    private DateRangePicker dateTimePickerDialog;
    /**
     * loadPlaybackData increments this counter on every call, and each request keeps its own copy
     * of the value. A reply whose copy no longer matches is dropped, so a reply for an older range
     * never overwrites a newer one.
     */
    private int playbackLoads;

    private boolean showStoppages;
    private int stoppageThreshold;
    private boolean applySpeedFilter;
    private int speedThreshold;
    private boolean speedAboveLimit;
    private boolean showAlerts;
    private boolean showRoutes;
    private int idleThreshold;
    private int defaultSpeed;
    private int vehicleId;
    private String vehicleType;
    private boolean showInactives;
    private boolean showIdles;
    private boolean showDataPoints;
    private int speedIconRes;
    /**
     * True while the marker tooltip sheet counts as open. Back presses and map taps close the
     * tooltip before they touch any other panel.
     */
    private boolean markerPanelOpen;
    /**
     * Set by the playback button when playback of the whole loaded route starts. onBackPressed
     * clears it again.
     */
    private boolean inTripPlayback;

    private BottomSheetBehavior<?> bottomSheet;
    private BottomSheetBehavior<?> panelBottomSheet;
    private Calendar startCalendar;
    private final Calendar endCalendar;
    private TripWisePlaybackItem tripWisePlaybackItem;
    /**
     * allPaths keeps every path point of every trip in the last reply. playbackPaths holds what
     * displayTripData was last given, either allPaths or the points of one trip, and playback, the
     * seek bar and the route lines all read it.
     */
    private ArrayList<TripWisePlaybackItem.Trip.Path> allPaths;
    private ArrayList<TripWisePlaybackItem.Trip.Path> playbackPaths;

    /**
     * markerDetails is the filtered and ordered list behind the drawn markers. dataPointDetails
     * keeps data point entries apart from it. allMarkerDetails is the unfiltered copy that
     * filterMarkerDetails reads each time a filter changes.
     */
    private ArrayList<PlayBackMarkerDetail<?>> markerDetails;
    private ArrayList<PlayBackMarkerDetail<?>> dataPointDetails;
    private ArrayList<PlayBackMarkerDetail<?>> allMarkerDetails;
    /**
     * Map marker handles, grouped by kind so each group can be shown, hidden or removed together.
     * Stoppage markers are also added to flagMarkers, so updateFlagMarkers clears and redraws both
     * at once.
     */
    private ArrayList<Object> flagMarkers, alertMarkers, idleMarkers, inactiveMarkers, dataPointMarkers;
    private ArrayList<Object> routePolylines;

    /**
     * Points of the route piece being built in currentSegmentColor. addPathPoint turns it into a
     * polyline and empties it whenever the speed colour changes.
     */
    private final ArrayList<LatLng> segmentPoints = new ArrayList<>();
    private int currentSegmentColor;
    private MarkerIconFactory imageHelper;
    private int stopMarkerCount;
    /**
     * The last point passed during drawing or playback. null means the next point starts a new
     * run. It joins coloured route pieces and gives the fallback marker rotation.
     */
    private LatLng previousLatLng;
    private Object currentMarker;
    private float bearing, anchorX;
    private LatLng flagLatLng;
    private LatLng markerLatLng;
    private String statusText;

    /**
     * Tick interval in milliseconds for each playSpeedIndex. The speed buttons choose indices 1 to
     * 6. For example the default index 4 moves one point every 150 ms and index 6 every 30 ms.
     */
    private final Integer[] playDelays = new Integer[]{1000, 800, 600, 250, 150, 50, 30};
    private int playSpeedIndex;
    private int stopCount, alertCount, dataPointCount, idleCount, inactiveCount;
    /**
     * Running HH:mm total that formatDuration adds to while computeTripHeaders walks through the
     * trips of one start date.
     */
    private String cumulativeTime;
    private MarkerIconFactory mapHelper;

    /**
     * Sets the values used before any server settings arrive. Speed colouring is on in above-limit
     * mode. Stoppages, alerts, routes and data points are shown, while idles and inactive points
     * stay hidden until a callback turns them on. Playback speed index is 4, and the range runs
     * from DateUtils.startOfDay to endOfToday.
     */
    public PlaybackActivity() {
        super(PlaybackBindingInflater.INSTANCE);
        latLngList = new ArrayList<>();
        allPaths = new ArrayList<>();
        playbackPaths = new ArrayList<>();
        markerDetails = new ArrayList<>();
        dataPointDetails = new ArrayList<>();
        allMarkerDetails = new ArrayList<>();
        flagMarkers = new ArrayList<>();
        alertMarkers = new ArrayList<>();
        idleMarkers = new ArrayList<>();
        inactiveMarkers = new ArrayList<>();
        dataPointMarkers = new ArrayList<>();
        routePolylines = new ArrayList<>();
        speedAboveLimit = true;
        applySpeedFilter = true;
        currentSegmentColor = Color.BLUE;
        playSpeedIndex = 4;
        speedUnit = "km/h";
        distanceUnit = "km";
        showStoppages = true;
        showAlerts = true;
        showRoutes = true;
        showDataPoints = true;
        speedIconRes = R.drawable.four_x_speed;
        cumulativeTime = "";
        startCalendar = DateUtils.Companion.startOfDay();
        endCalendar = DateUtils.Companion.endOfToday();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        playbackViewModel = new ViewModelProvider(this).get(PlaybackViewModel.class);
        playbackSettingItem = new PlaybackSettingItem();
        mapHelper = new MarkerIconFactory(this);
        Companion.setInstance(this);
        // Intent extras can replace the vehicle, vehicle type, speed unit, alternate map flag and
        // time range. Each date keeps its default calendar value when its extra is missing, and a
        // missing speed unit falls back to the km_hrs string.
        if (getIntent() != null) {
            vehicleId = getIntent().getIntExtra("vehicleId", 0);
            getIntent().getLongExtra("imeiNo", 0L);
            vehicleType = getIntent().getStringExtra("vehicletype");
            speedUnit = getIntent().getStringExtra(ReportConfig.INSTANCE.getSpeedUnitKey());
            if (speedUnit == null) {
                speedUnit = getString(R.string.km_hrs);
            }
            getIntent().getIntExtra(ReportConfig.INSTANCE.getDatePositionKey(), 1);
            useAlternateMapType = getIntent().getBooleanExtra(ReportConfig.INSTANCE.getFromTripDetailKey(), false);
            startCalendar.setTimeInMillis(getIntent().getLongExtra(ReportConfig.INSTANCE.getFromDate(), startCalendar.getTimeInMillis()));
            endCalendar.setTimeInMillis(getIntent().getLongExtra(ReportConfig.INSTANCE.getToDate(), endCalendar.getTimeInMillis()));
        }
        // The labels are written after the extras are read, so they show the range that will
        // actually be requested.
        updateDateTimeLabels();
        FragmentUiUtils.FragmentUiOptions.toggleSheet(this, true, false, 2, null);
        onConfigurationChanged(getResources().getConfiguration());
        imageHelper = new MarkerIconFactory(this);
        markerDetails = new ArrayList<>();
        dataPointDetails = new ArrayList<>();
        flagMarkers = new ArrayList<>();
        alertMarkers = new ArrayList<>();
        idleMarkers = new ArrayList<>();
        routePolylines = new ArrayList<>();
        mapSelectionAdapter = new MapTypeAdapter();
        // A tap on a map type in the list only previews that type. Saving the choice to the
        // session store happens in onMapTypeApply.
        mapSelectionAdapter.setItemClickListener((index, item) -> {
            applyPreviewMapType(item.getTypeId());
            return Unit.INSTANCE;
        });
        // Both sheets share TooltipSheetCallback, but its onStateChanged acts only when the view's
        // id is panelPlaybackTooltip.
        bottomSheet = BottomSheetBehavior.from(getBinding().bottomSheet.getRoot());
        if (bottomSheet != null) {
            bottomSheet.addBottomSheetCallback(new TooltipSheetCallback());
        }
        panelBottomSheet = BottomSheetBehavior.from(getBinding().playbackTooltip.getRoot());
        if (panelBottomSheet != null) {
            panelBottomSheet.addBottomSheetCallback(new TooltipSheetCallback());
        }
        if (panelBottomSheet != null) {
            // A peek height of 0 keeps the tooltip sheet hidden until a marker tap expands it.
            panelBottomSheet.setPeekHeight(0);
        }
        tripWisePlaybackAdapter = new TripAdapter(this, this);
        getBinding().bottomSheet.tripsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().bottomSheet.tripsRecyclerView.setAdapter(tripWisePlaybackAdapter);
        // The peek calculation is posted so it runs after the sheet is laid out and its child
        // panels have real heights.
        getBinding().bottomSheet.getRoot().post(() -> scheduleListPeek(this));
        settingsDialog = new PlaybackSettingsDialog(this, R.style.FullScreenDialogFilter, speedUnit);
        settingsDialog.setListener(this);
        // A collapsed speed menu shows the icon for the current speed and an open one shows a
        // close icon. That is why speedIconRes must be updated before the menu collapses.
        getBinding().playbackController.fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuCollapsed() {
                getBinding().playbackController.fabMenu.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIconRes));
            }

            @Override
            public void onMenuExpanded() {
                getBinding().playbackController.fabMenu.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, R.drawable.ic_close_fab));
            }
        });
        getBinding().playbackController.fabMenuHorizontal.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuCollapsed() {
                getBinding().playbackController.fabMenuHorizontal.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIconRes));
            }

            @Override
            public void onMenuExpanded() {
                getBinding().playbackController.fabMenuHorizontal.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, R.drawable.ic_close_fab));
            }
        });
        getBinding().bottomSheet.playbackButton.setOnClickListener(this);
        getBinding().playbackController.playButton.setOnClickListener(this);
        getBinding().playbackController.fabMenu.setOnClickListener(this);
        getBinding().playbackController.fabMenuHorizontal.setOnClickListener(this);
        getBinding().playbackController.seekBar.setOnSeekBarChangeListener(this);
        setupItemDecoration();
        // Every settings result goes through handleSettingsResult, which starts the first route
        // load on success.
        playbackViewModel.getUserSettingsLiveData().observe(this, result -> onSettingsChanged(PlaybackActivity.this, result));
        dateTimePickerDialog = new DateRangePicker(this, true);
        dateTimePickerDialog.setSelectedRange(startCalendar, endCalendar);
        dateTimePickerDialog.setRangeListener(this, 7);
        getBinding().bottomSheet.startDatePanel.setOnClickListener(view -> onStartDateClick(PlaybackActivity.this, view));
        getBinding().bottomSheet.endDatePanel.setOnClickListener(view -> onEndDateClick(PlaybackActivity.this, view));
        getBinding().mapTypeButton.setOnClickListener(view -> onMapTypeButtonClick(PlaybackActivity.this, view));
    }

    private static void onSettingsChanged(PlaybackActivity playbackActivity, Result it) {
        playbackActivity.handleSettingsResult(it);
    }

    private static void onMapTypeButtonClick(PlaybackActivity playbackActivity, View view) {
        playbackActivity.showMapTypeSheet();
    }

    private static void onStartDateClick(PlaybackActivity playbackActivity, View view) {
        playbackActivity.onDateTimeClick(view);
    }

    private static void onEndDateClick(PlaybackActivity playbackActivity, View view) {
        playbackActivity.onDateTimeClick(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_vehicle_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps the vertical and horizontal speed buttons to a delay index and icon, and leaves the
     * speed unchanged for any other id. The running timer is cancelled in either case. If playback
     * is on, a new timer starts at the chosen rate and continues from the same playIndex.
     */
    public final void onFabClick(View view) {
        switch (view.getId()) {
            case R.id.fab_1x:
            case R.id.fab_1x_Horizontal:
                playSpeedIndex = 1;
                speedIconRes = R.drawable.one_x_speed;
                break;
            case R.id.fab_2x:
            case R.id.fab_2x_Horizontal:
                playSpeedIndex = 2;
                speedIconRes = R.drawable.two_x_speed;
                break;
            case R.id.fab_3x:
            case R.id.fab_3x_Horizontal:
                playSpeedIndex = 3;
                speedIconRes = R.drawable.three_x_speed;
                break;
            case R.id.fab_4x:
            case R.id.fab_4x_Horizontal:
                playSpeedIndex = 4;
                speedIconRes = R.drawable.four_x_speed;
                break;
            case R.id.fab_5x:
            case R.id.fab_5x_Horizontal:
                playSpeedIndex = 5;
                speedIconRes = R.drawable.five_x_speed;
                break;
            case R.id.fab_6x:
            case R.id.fab_6x_Horizontal:
                playSpeedIndex = 6;
                speedIconRes = R.drawable.six_x_speed;
                break;
            default:
                break;
        }
        getBinding().playbackController.fabMenu.collapse();
        getBinding().playbackController.fabMenuHorizontal.collapse();
        stopTimer();
        if (isPlaying) {
            startPlayback();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow goes through onBackPressed, so open panels close before the screen is
        // left.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_setting) {
            if (settingsDialog != null)
                settingsDialog.show();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        FloatingActionsMenu fabMenu;
        switch (view.getId()) {
            case R.id.btnPlayback:
                // Playback needs at least one loaded point. With none, only the no-data message is
                // shown.
                if (playbackPaths.size() > 0) {
                    inTripPlayback = true;
                    if (bottomSheet != null) {
                        bottomSheet.setPeekHeight(0);
                    }
                    if (bottomSheet != null) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    getBinding().playbackController.getRoot().setVisibility(View.VISIBLE);
                    // The post waits until the controller is laid out, then sets the map's bottom
                    // padding to the seek bar panel height so the route is not drawn under it.
                    getBinding().playbackController.panelSeekBar.post(() ->
                            setMapPadding(0, 0, 0, getBinding().playbackController.panelSeekBar.getHeight()));
                    // Rewinds to the start flag before the posted click toggles isPlaying to true
                    // and starts the timer.
                    resetPlayback();
                    // start playing once the controls are laid out
                    new Handler(Looper.getMainLooper()).post(() -> getBinding().playbackController.playButton.performClick());
                    return;
                }
                showMessage(getString(R.string.playback_data_is_not_available));
                return;
            case R.id.btnPlaybackPlay:
                // The play button toggles playback. Pausing keeps playIndex, so the next press
                // continues from the same point.
                if (isPlaying) {
                    isPlaying = false;
                    getBinding().playbackController.playButton.setImageResource(R.drawable.ic_playback_play);
                    stopTimer();
                    return;
                }
                isPlaying = true;
                getBinding().playbackController.playButton.setImageResource(R.drawable.ic_playback_pause);
                startPlayback();
                return;
            // The main speed buttons only pick which menu to collapse. Speed changes themselves go
            // through onFabClick.
            case R.id.fabMain:
                fabMenu = getBinding().playbackController.fabMenu;
                break;
            case R.id.fabMainHorizontal:
                fabMenu = getBinding().playbackController.fabMenuHorizontal;
                break;
            case R.id.ivSetting:
                if (settingsDialog != null) {
                    settingsDialog.show();
                }
                return;
            default:
                return;
        }
        fabMenu.collapse();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        moveToPosition(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        stopTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback resumes from the point where the drag set playIndex, but only if it was playing
        // before.
        if (isPlaying) {
            startPlayback();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.id.mapContainer;
    }

    @Override
    protected int getPreviewLayoutResId() {
        return R.id.mapDialogContainer;
    }

    @Override
    public void setupMapContent() {
        loadMapTypes();
        setMapPadding(0, getBinding().appBarLayout.getHeight(), 0, getBinding().bottomSheet.getRoot().getHeight());
        if (isNetworkAvailable()) {
            playbackViewModel.loadUserPlaybackSettings();
            showProgress();
        } else {
            registerNetworkCallback();
        }
        // Taps on the moving vehicle marker are ignored. Any other marker hides the trip sheet and
        // the controller, then fills and expands the tooltip after a post so its height is known
        // before the padding is set.
        setPlayBackMarkerListener((marker, markerDetail) -> {
            if (!marker.equals(currentMarker)) {
                markerPanelOpen = true;
                if (bottomSheet != null) {
                    bottomSheet.setPeekHeight(0);
                }
                if (bottomSheet != null) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                getBinding().playbackController.getRoot().setVisibility(View.GONE);
                getBinding().playbackTooltip.getRoot().post(() -> {
                    openMarkerDetail(PlaybackActivity.this, markerDetail);
                    if (panelBottomSheet != null) {
                        panelBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    setMapPadding(0, getBinding().appBarLayout.getHeight(), 0, getBinding().playbackTooltip.getRoot().getHeight());
                });
            }
            return Unit.INSTANCE;
        });
        // A map tap collapses an open tooltip. The sheet callback then runs the back handling that
        // restores the other panels.
        setMapClickListener(it -> {
            if (markerPanelOpen) {
                if (panelBottomSheet != null) {
                    panelBottomSheet.setPeekHeight(0);
                }
                if (panelBottomSheet != null) {
                    panelBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            return Unit.INSTANCE;
        });
        loadGeofences();
    }

    private void loadGeofences() {
        // Gson needs the TypeToken subclass to keep the list's element type. Old geofence shapes
        // are removed first, so a reload draws each one only once.
        Type type = new GeofenceListTypeToken().getType();
        ArrayList<GeofenceDataBean> arrayList = new Gson().fromJson(getSessionStore().getGeofenceJson(), type);
        removeOsmGeofences();
        drawGeofences(arrayList);
    }

    private void loadMapTypes() {
        // Returns early when no map types are stored. If the stored id is 0, the first type
        // becomes the saved choice. Otherwise the index whose id matches is selected, and if none
        // matches the selection stays at index 0 while the stored id is left as it was.
        MapTypeBean mapTypeBean = new Gson().fromJson(getSessionStore().getMapTypeJson(), MapTypeBean.class);
        if (mapTypeBean == null || mapTypeBean.getTypes().size() <= 0) {
            return;
        }
        ArrayList<MapTypeBean.TypesEntity> mapTypes = new ArrayList<>();
        int selectedPosition = 0;
        if (getSessionStore().getMapTypeId() == 0) {
            getSessionStore().setMapTypeId(mapTypeBean.getTypes().get(0).getTypeId());
            mapTypes.addAll(mapTypeBean.getTypes());
        } else {
            for (int i = 0; i < mapTypeBean.getTypes().size(); i++) {
                if (mapTypeBean.getTypes().get(i).getTypeId() == getSessionStore().getMapTypeId()) {
                    getSessionStore().setMapTypeId(mapTypeBean.getTypes().get(i).getTypeId());
                    selectedPosition = i;
                }
                mapTypes.add(mapTypeBean.getTypes().get(i));
            }
        }
        mapSelectionAdapter.setSelectedPosition(selectedPosition);
        mapSelectionAdapter.setItems(mapTypes);
        applyMapType();
    }

    // Peek height of the trip sheet is its header plus summary
    private static void scheduleListPeek(PlaybackActivity playbackActivity) {
        // This second post makes sure both panels are measured. The peek height and the map's
        // bottom padding are both set to the height of the detail panel plus the date panel, so
        // the route stays visible above the sheet.
        playbackActivity.getBinding().bottomSheet.tripDetailPanel.post(() -> {
            int newPeek = playbackActivity.getBinding().bottomSheet.tripDetailPanel.getHeight()
                    + playbackActivity.getBinding().bottomSheet.playbackDatePanel.getHeight();
            if (playbackActivity.bottomSheet != null) {
                playbackActivity.bottomSheet.setPeekHeight(newPeek);
            }
            if (playbackActivity.bottomSheet != null) {
                playbackActivity.bottomSheet.getPeekHeight();
                playbackActivity.setMapPadding(0, playbackActivity.getBinding().appBarLayout.getHeight(), 0,
                        (playbackActivity.getBinding().bottomSheet.tripDetailPanel.getHeight()
                                + playbackActivity.getBinding().bottomSheet.playbackDatePanel.getHeight()));
            }
        });
    }

    private void setupItemDecoration() {
        // The decoration draws sticky date headers for the trip list, using isSectionStart,
        // getSectionTitle and getSectionTotals on this class.
        DateSummaryHeaderDecoration dateSummaryHeaderDecoration =
                new DateSummaryHeaderDecoration(
                        R.layout.lay_playback_trip_item_decoration,
                        getResources().getDimensionPixelOffset(R.dimen.task_sticky_header),
                        true,
                        this);
        getBinding().bottomSheet.tripsRecyclerView.addItemDecoration(dateSummaryHeaderDecoration);
    }

    private void onDateTimeClick(View view) {
        // The picker reopens on the current range, with the start or the end selection active
        // depending on which panel was tapped.
        dateTimePickerDialog.setSelectedRange(startCalendar, endCalendar);
        switch (view.getId()) {
            case R.id.panelEndDateAndTime:
                dateTimePickerDialog.setEndSelection(true);
                dateTimePickerDialog.show();
                break;
            case R.id.panelStartDateAndTime:
                dateTimePickerDialog.setEndSelection(false);
                dateTimePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Applies a settings reply and then loads the route. On failure the error goes to ErrorHandler
     * and no load starts. Keys missing from the JSON leave the constructor defaults or earlier
     * values in place.
     */
    private void handleSettingsResult(Result<JsonObject> result) {
        hideLoading();
        if (result instanceof Result.Success) {
            JsonObject jsonRecord = ((Result.Success<JsonObject>) result).getData();
            playbackViewModel.setSettingsJson(((Result.Success<JsonObject>) result).getData().toString());
            // The stoppage minutes are read only when show_stoppage is present. A reply with
            // stoppage but no show_stoppage keeps the old threshold.
            if (jsonRecord.has("show_stoppage")) {
                showStoppages = jsonRecord.get("show_stoppage").getAsBoolean();
                playbackSettingItem.setShowStoppage(showStoppages);
                if (jsonRecord.has("stoppage")) {
                    stoppageThreshold = jsonRecord.get("stoppage").getAsInt();
                    playbackSettingItem.setStoppage(stoppageThreshold);
                }
            }
            if (jsonRecord.has("apply_speed")) {
                applySpeedFilter = jsonRecord.get("apply_speed").getAsBoolean();
                playbackSettingItem.setApplySpeed(applySpeedFilter);
                // The speed value becomes both the colouring threshold and defaultSpeed.
                // onSpeedSettingsChanged falls back to defaultSpeed when the dialog field is
                // empty.
                if (jsonRecord.has("speed")) {
                    speedThreshold = jsonRecord.get("speed").getAsInt();
                    playbackSettingItem.setSpeed(speedThreshold);
                    defaultSpeed = speedThreshold;
                }
                if (jsonRecord.has("speed_type")) {
                    int speedType = jsonRecord.get("speed_type").getAsInt();
                    // speed_type 0 selects below-limit mode, where points at or under the
                    // threshold are green. Any other value selects above-limit mode, where points
                    // at or over it are red. For example, with speed 60 and type 1, a 72 point is
                    // drawn red.
                    speedAboveLimit = speedType != 0;
                    playbackSettingItem.setSpeedType(speedType);
                }
            }
            if (jsonRecord.has("show_alert")) {
                showAlerts = jsonRecord.get("show_alert").getAsBoolean();
                playbackSettingItem.setShowAlert(false);
            }
            if (jsonRecord.has("show_route")) {
                showRoutes = jsonRecord.get("show_route").getAsBoolean();
                playbackSettingItem.setShowRoute(showRoutes);
            }
            if (jsonRecord.has("show_datapoints")) {
                showDataPoints = jsonRecord.get("show_datapoints").getAsBoolean();
                playbackSettingItem.setShowdatapoints(false);
            }
            // Publishes the assembled settings item through the view model, then loads the route
            // with these values.
            playbackViewModel.getPlaybackSettingLiveData().setValue(playbackSettingItem);
            loadPlaybackData();
        } else if (result instanceof Result.Error) {
            ErrorHandler.handle((Result.Error) result, this);
        }
    }

    private void loadPlaybackData() {
        final int load = ++playbackLoads;
        // Zeroes the seconds of the end time, so the request ends on a whole minute. For example
        // 18:45:37 becomes 18:45:00.
        endCalendar.set(Calendar.SECOND, 0);
        showProgress();
        previousLatLng = null;
        playIndex = 0;
        getBinding().playbackController.seekBar.setProgress(playIndex);
        // The user and client ids are parsed from session strings, so a non-numeric value throws
        // before any request is made. The last argument is the yes or no value chosen by
        // useAlternateMapType.
        getVtsService().getTripWisePlayback(Integer.parseInt(getSessionStore().getUserId()), vehicleId, Integer.parseInt(getSessionStore().getClientId()), startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), String.valueOf(useAlternateMapType ? ReportConfig.INSTANCE.getYesValue() : ReportConfig.INSTANCE.getNoValue()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResponse<TripWisePlaybackItem>>(this) {

                    @Override
                    public void handleResponse(ApiResponse<TripWisePlaybackItem> response) {
                        if (load != playbackLoads) return; // an earlier range's reply: the latest range's shows
                        try {
                            // Data from the previous reply is cleared only if points were loaded
                            // before. clearAllMarkers removes the marker groups and route lines
                            // but keeps the vehicle marker.
                            if (playbackPaths.size() > 0) {
                                allPaths.clear();
                                playbackPaths.clear();
                                markerDetails.clear();
                                clearAllMarkers(PlaybackActivity.this);
                            }
                            // Each new range starts at the default speed index 4, and both speed
                            // menus show its icon.
                            PlaybackActivity.this.playSpeedIndex = 4;
                            PlaybackActivity.this.speedIconRes = R.drawable.four_x_speed;
                            getBinding().playbackController.fabMenu.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIconRes));
                            getBinding().playbackController.fabMenuHorizontal.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIconRes));
                            getBinding().bottomSheet.noTripFoundText.setVisibility(View.GONE);
                            if (response.getData() != null) {
                                if (response.getData() != null) {
                                    PlaybackActivity.this.tripWisePlaybackItem = response.getData();
                                    TripWisePlaybackItem.VehicleInfo vehicleInfo = PlaybackActivity.this.tripWisePlaybackItem.getVehicleInfo();
                                    if (vehicleInfo != null) {
                                        PlaybackActivity.this.setActionBarSubtitle(vehicleInfo.getVehicleNumber());
                                        PlaybackActivity.this.speedUnit = vehicleInfo.getSpeedUnit();
                                        PlaybackActivity.this.distanceUnit = vehicleInfo.getDistanceUnit();
                                    }
                                }
                                // Joins every trip's path points, in trip order, into allPaths and
                                // playbackPaths.
                                for (TripWisePlaybackItem.Trip trip : tripWisePlaybackItem.getTrips()) {
                                    for (TripWisePlaybackItem.Trip.Path path : trip.getPath()) {
                                        allPaths.add(path);
                                        playbackPaths.add(path);
                                    }
                                }
                                TripWisePlaybackItem.TripInfo tripInfo = tripWisePlaybackItem.getTripInfo();
                                if (tripInfo != null) {
                                    getBinding().bottomSheet.totalTripValueText.setText(String.valueOf(tripInfo.getTrips()));
                                    getBinding().bottomSheet.totalDistanceValueText.setText(String.valueOf(tripInfo.getDistance()));
                                    getBinding().bottomSheet.totalDurationValueText.setText(tripInfo.getTime());
                                    getBinding().bottomSheet.totalAlertValueText.setText(String.valueOf(tripInfo.getAlerts()));
                                } else {
                                    Log.e("TAG", "onSuccess: tripInfo" + tripWisePlaybackItem.getTripInfo());
                                    getBinding().bottomSheet.getRoot().post(() -> {
                                        if (bottomSheet != null) {
                                            bottomSheet.setPeekHeight(getBinding().bottomSheet.getRoot().getHeight());
                                        }
                                    });
                                }
                                if (allPaths.size() > 0) {
                                    // Trips are sorted by start time, so trips with the same start
                                    // date sit next to each other. computeTripHeaders and
                                    // isSectionStart both rely on that to group by date. A
                                    // ParseException from computeTripHeaders lands in the catch
                                    // below.
                                    Collections.sort(tripWisePlaybackItem.getTrips(), (o1, o2) -> Long.compare(o1.getStartMillis(), o2.getStartMillis()));
                                    computeTripHeaders();
                                    tripWisePlaybackAdapter.setTrips(tripWisePlaybackItem.getTrips());
                                    displayTrips(PlaybackActivity.this, tripWisePlaybackItem, null, allPaths, false);
                                } else {
                                    // With no points, the vehicle marker is hidden, totals are
                                    // reset and the no-trip text is shown.
                                    if (currentMarker != null) {
                                        setMarkerVisible(currentMarker, false);
                                    }
                                    getBinding().bottomSheet.noTripFoundText.setVisibility(View.VISIBLE);
                                    resetUi();
                                    showMessage(getString(R.string.playback_data_is_not_available));
                                }
                            } else {
                                if (currentMarker != null) {
                                    setMarkerVisible(currentMarker, false);
                                }
                                getBinding().bottomSheet.noTripFoundText.setVisibility(View.VISIBLE);
                                resetUi();
                                showMessage(getString(R.string.playback_data_is_not_available));
                            }
                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Disables the seek bar, empties the trip list, writes zero totals and recalculates the
     * sheet's peek height.
     */
    private void resetUi() {
        getBinding().playbackController.seekBar.setEnabled(false);
        getBinding().playbackController.seekBar.setProgress(playIndex);
        tripWisePlaybackAdapter.clearTrips();
        getBinding().bottomSheet.totalTripValueText.setText("0");
        getBinding().bottomSheet.totalDistanceValueText.setText("0");
        getBinding().bottomSheet.totalDurationValueText.setText("00:00");
        getBinding().bottomSheet.totalAlertValueText.setText("0");
        updatePeekHeight();
    }

    private void updatePeekHeight() {
        getBinding().bottomSheet.getRoot().post(() -> scheduleListPeek(this));
    }

    private static void displayTrips(PlaybackActivity playbackActivity, TripWisePlaybackItem tripWisePlaybackItem, TripWisePlaybackItem.Trip trip, ArrayList<TripWisePlaybackItem.Trip.Path> allPaths, boolean fromTripPanel) {
        playbackActivity.displayTripData(tripWisePlaybackItem, trip, allPaths, fromTripPanel);
    }

    /**
     * Shows path point position on the map. When there are no points, or position equals the list
     * size, nothing changes. The seek bar maximum is size minus 1, so drag positions always fall
     * inside the list.
     */
    private void moveToPosition(int position) {
        if (playbackPaths.size() > 0 && position != playbackPaths.size()) {
            double startKm = playbackPaths.get(0).getKm();
            playIndex = position;
            TripWisePlaybackItem.Trip.Path pathPosition = playbackPaths.get(playIndex);
            // The listener is detached around setProgress, so updating the bar does not call
            // onProgressChanged and run this method again.
            getBinding().playbackController.seekBar.setOnSeekBarChangeListener(null);
            getBinding().playbackController.seekBar.setProgress(playIndex);
            getBinding().playbackController.seekBar.setOnSeekBarChangeListener(this);
            LatLng latLng = new LatLng(pathPosition.getLat(), pathPosition.getLon());
            // Weapon types are drawn without rotation. Other types use the point's angle.
            if (MapScreenHelper.Companion.isWeaponType(vehicleType)) {
                bearing = 0.0f;
            } else {
                anchorX = 0.5f;
                bearing = (float) pathPosition.getAngle();
                // When the point has no angle, the rotation becomes whatever
                // MapScreenHelper.distanceBetween returns for the previous and current points.
                if (bearing == 0) {
                    if (previousLatLng != null && previousLatLng != latLng) {
                        Log.e("new Angle", "" + MapScreenHelper.Companion.distanceBetween(previousLatLng, latLng));
                        bearing = MapScreenHelper.Companion.distanceBetween(previousLatLng, latLng);
                    }
                }
            }
            updatePathInfo(pathPosition, startKm);
            previousLatLng = latLng;
            // At the last point previousLatLng is cleared, so a later run does not join to the end
            // of this one.
            if (playbackPaths.size() - 1 == playIndex) {
                previousLatLng = null;
            }
            // The vehicle marker is created once. Later calls only move it and change its icon to
            // match the point's status.
            if (currentMarker == null) {
                playbackPaths.get(0).position();
                playbackPaths.get(0).getStatus();
                LatLng ltlng = pathPosition.position();
                int mapIcon = imageHelper.getMapIconRes(vehicleType, pathPosition.getStatus());
                currentMarker = FragmentUiUtils.FragmentUiOptions.addMarkerWithIcon(this, ltlng, mapIcon, anchorX, anchorX, 0.0f, 16, null);
            } else {
                playbackPaths.get(0).position();
                playbackPaths.get(0).getStatus();
                Object mark = currentMarker;
                LatLng markPosition = pathPosition.position();
                int mapIcon = imageHelper.getMapIconRes(vehicleType, pathPosition.getStatus());
                updateMarker(mark, markPosition, mapIcon, bearing);
            }
            // The camera is not moved at index 0, so the whole-route view from zoomToBounds stays
            // in place.
            if (playIndex != 0) {
                moveCamera(latLng);
            }
        }
    }

    /**
     * Shows a route, either all paths with trip null or one trip's points with fromTripPanel true.
     * It clears the old markers and lines, rebuilds the marker lists, draws each layer, fits the
     * camera and places the vehicle at the first point. An exception hides the progress and shows
     * a message.
     */
    private void displayTripData(TripWisePlaybackItem tripWisePlaybackItem, TripWisePlaybackItem.Trip trip, ArrayList<TripWisePlaybackItem.Trip.Path> allPaths, boolean fromTripPanel) {
        try {
            getBinding().playbackController.seekBar.setEnabled(true);
            playIndex = 0;
            getBinding().playbackController.seekBar.setOnSeekBarChangeListener(null);
            getBinding().playbackController.seekBar.setProgress(playIndex);
            getBinding().playbackController.seekBar.setOnSeekBarChangeListener(this);
            segmentPoints.clear();
            clearMarkers2();
            previousLatLng = null;
            latLngList.clear();
            markerDetails.clear();
            dataPointDetails.clear();
            allMarkerDetails.clear();
            this.playbackPaths.clear();
            this.playbackPaths.addAll(allPaths);
            for (TripWisePlaybackItem.Trip.Path path : this.playbackPaths) {
                latLngList.add(path.position());
            }
            addMarkerDetails(tripWisePlaybackItem, trip, fromTripPanel);
            CollectionsKt.sortWith(markerDetails, new MarkerDateComparator<>());
            // Start and end flags are added after sorting, so they sit at either end whatever
            // their times. The end flag takes the list size at that moment as its index.
            this.markerDetails.add(0, new PlayBackMarkerDetail<>(this.playbackPaths.get(0).getMillis(), "typeFlag", 1, this.playbackPaths.get(0), ReportConfig.INSTANCE.getStartValue()));
            this.markerDetails.add(new PlayBackMarkerDetail<>(this.playbackPaths.get(this.playbackPaths.size() - 1).getMillis(), "typeFlag", this.markerDetails.size(), this.playbackPaths.get(this.playbackPaths.size() - 1), ReportConfig.INSTANCE.getEndValue()));
            this.allMarkerDetails.addAll(this.markerDetails);
            // Each layer's draw call creates its markers only when that layer is shown.
            drawRoutes(this.showRoutes);
            drawAlerts(this.showAlerts);
            drawIdles(this.showIdles);
            drawInactives(this.showInactives);
            // Data point markers are drawn only when a single trip is shown.
            if (fromTripPanel) {
                drawDataPoints(this.showDataPoints);
            }
            updateFlagMarkers();
            // Rebuilds markerDetails from allMarkerDetails with the current filters, then reorders
            // it so the start flag is first and the end flag is last.
            filterMarkerDetails(this.showAlerts, this.showIdles, this.showInactives, this.showDataPoints, this.stoppageThreshold);
            zoomToBounds(150, latLngList, true);
            if (this.playbackPaths.size() > 0) {
                TripWisePlaybackItem.Trip.Path playbackPosition = this.playbackPaths.get(0);
                double startKm = this.playbackPaths.get(0).getKm();
                // Weapon types get anchor 0 and no rotation. Other types get a centred anchor and
                // the first point's angle.
                if (MapScreenHelper.Companion.isWeaponType(vehicleType)) {
                    anchorX = 0.0f;
                } else {
                    anchorX = 0.5f;
                }
                if (MapScreenHelper.Companion.isWeaponType(vehicleType)) {
                    bearing = 0.0f;
                } else {
                    bearing = (float) playbackPosition.getAngle();
                }
                if (currentMarker == null) {
                    playbackPosition.position();
                    playbackPosition.getStatus();
                    LatLng ltlng = playbackPosition.position();
                    int mapIcon = imageHelper.getMapIconRes(vehicleType, playbackPosition.getStatus());
                    currentMarker = FragmentUiUtils.FragmentUiOptions.addMarkerWithIcon(this, ltlng, mapIcon, anchorX, anchorX, 0.0f, 16, null);
                } else {
                    playbackPosition.position();
                    playbackPosition.getStatus();
                    Object currentMarker = PlaybackActivity.this.currentMarker;
                    LatLng position = playbackPosition.position();
                    int mapIcon = imageHelper.getMapIconRes(vehicleType, playbackPosition.getStatus());
                    updateMarker(currentMarker, position, mapIcon, bearing);
                }
                updatePathInfo(playbackPosition, startKm);
            }
            // The seek bar maximum is the last index, so progress maps straight to a playbackPaths
            // index. For example, 120 points give progress 0 to 119.
            getBinding().playbackController.seekBar.setMax(this.playbackPaths.size() - 1);
        } catch (Exception e) {
            toggleProgress(false);
            showMessage("error set play back" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void addMarkerDetails(TripWisePlaybackItem tripWisePlaybackItem, TripWisePlaybackItem.Trip trip, boolean fromTripPanel) {
        // The counters start from zero each time, so marker numbers restart with every route that
        // is displayed.
        stopCount = 0;
        inactiveCount = 0;
        alertCount = 0;
        dataPointCount = 0;
        idleCount = 0;
        // Stoppages and inactive points are added only for the full route, not when a single trip
        // is shown.
        if (!fromTripPanel && tripWisePlaybackItem.getStoppages().size() > 0) {
            CollectionsKt.sortedWith(tripWisePlaybackItem.getStoppages(), new StoppageArrivalComparator<>());
            long firstStoppageArrivalTime = tripWisePlaybackItem.getStoppages().get(0).getArrivalMillis();
            long lastStoppageArrivalTime = tripWisePlaybackItem.getStoppages().get(tripWisePlaybackItem.getStoppages().size() - 1).getArrivalMillis();
            // Drops a stoppage that arrives at or before the first path point, and one that
            // arrives at or after the last. For example, with points from 08:00 to 18:00 and
            // stoppages at 08:00, 12:00 and 18:05, only the 12:00 stoppage remains, as stop 1.
            if (firstStoppageArrivalTime <= this.playbackPaths.get(0).getMillis()) {
                tripWisePlaybackItem.getStoppages().remove(0);
            }
            if (lastStoppageArrivalTime >= this.playbackPaths.get(this.playbackPaths.size() - 1).getMillis()) {
                tripWisePlaybackItem.getStoppages().remove(tripWisePlaybackItem.getStoppages().size() - 1);
            }
            for (int i = 0; i < tripWisePlaybackItem.getStoppages().size(); i++) {
                stopCount++;
                tripWisePlaybackItem.getStoppages().get(i).setStopNo(String.valueOf(stopCount));
                this.markerDetails.add(new PlayBackMarkerDetail<>(
                        tripWisePlaybackItem.getStoppages().get(i).getArrivalMillis(),
                        "typeStop",
                        markerDetails.size(),
                        tripWisePlaybackItem.getStoppages().get(i),
                        tripWisePlaybackItem.getStoppages().get(i).getStopNo()));
            }
        }
        if (!fromTripPanel && tripWisePlaybackItem.getInactive().size() > 0) {
            CollectionsKt.sortedWith(tripWisePlaybackItem.getInactive(), new InactiveTimeComparator<>());
            for (int i = 0; i < tripWisePlaybackItem.getInactive().size(); i++) {
                inactiveCount++;
                tripWisePlaybackItem.getInactive().get(i).setInactiveNo(String.valueOf(inactiveCount));
                this.markerDetails.add(new PlayBackMarkerDetail<>(
                        tripWisePlaybackItem.getInactive().get(i).getInactiveMillis(),
                        "typeInactive",
                        markerDetails.size(),
                        tripWisePlaybackItem.getInactive().get(i),
                        tripWisePlaybackItem.getInactive().get(i).getInactiveNo()));
            }
        }
        // With no single trip, alerts, idles and data points are gathered from all trips. The
        // counters keep running across trips, so numbering covers the whole range.
        if (trip == null) {
            for (TripWisePlaybackItem.Trip trp : tripWisePlaybackItem.getTrips()) {
                addAlertDetails(trp);
                addIdleDetails(trp);
                addDataPointDetails(trp);
            }
        } else {
            addAlertDetails(trip);
            addIdleDetails(trip);
            addDataPointDetails(trip);
        }
    }

    /**
     * Rebuilds markerDetails from allMarkerDetails using the given flags, and renumbers each kept
     * entry's index from 0 in list order. Data points get an index but go to dataPointDetails
     * instead. Entries with a null type are skipped.
     */
    private void filterMarkerDetails(boolean showAlerts, boolean showIdles, boolean showInactives, boolean showDataPoints, int stoppageThreshold) {
        markerDetails.clear();
        int stopLimit = 0;
        int startLimit = 1;
        int alertNo = 1, iDs = 1;
        int iaNo = 1;
        for (PlayBackMarkerDetail<?> playBackMarkerDetail : allMarkerDetails) {
            String type = playBackMarkerDetail.getType();
            if (type == null) {
                continue;
            }
            switch (type) {
                case "typeFlag":
                    markerDetails.add(playBackMarkerDetail);
                    playBackMarkerDetail.setIndex(stopLimit);
                    stopLimit++;
                    break;
                // Inactive numbers go up even for hidden entries, so each entry keeps its number
                // when the layer is toggled.
                case "typeInactive":
                    playBackMarkerDetail.getInactiveItem().setInactiveNo(String.valueOf(iaNo));
                    iaNo++;
                    if (showInactives) {
                        markerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(stopLimit);
                        stopLimit++;
                    }
                    break;
                // Idles are numbered only among those shown and lasting at least idleThreshold
                // minutes. For example, with threshold 10 and durations of 5, 12 and 20 minutes,
                // the last two become idle 1 and 2.
                case "typeIdle":
                    if (showIdles) {
                        if (MapScreenHelper.Companion.parseMinutes(playBackMarkerDetail.getIdleItem().getDuration()) >= idleThreshold) {
                            playBackMarkerDetail.getIdleItem().setIdleNo(String.valueOf(iDs));
                            markerDetails.add(playBackMarkerDetail);
                            playBackMarkerDetail.setIndex(stopLimit);
                            stopLimit++;
                            iDs++;
                        }
                    }
                    break;
                // Stops labelled start, continue or end, in any letter case, are always kept.
                // Other stops need a halt of at least stoppageThreshold minutes.
                case "typeStop":
                    TripWisePlaybackItem.Stoppage stoppage = playBackMarkerDetail.getStopItem();
                    if ("start".equalsIgnoreCase(stoppage.getStopNo()) || "Continue".equalsIgnoreCase(stoppage.getStopNo()) || "End".equalsIgnoreCase(stoppage.getStopNo())) {
                        stoppage.setStopNo(stoppage.getStopNo());
                        markerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(stopLimit);
                        stopLimit++;
                    } else if (MapScreenHelper.Companion.parseMinutes(stoppage.getHalt()) >= stoppageThreshold) {
                        markerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(stopLimit);
                        stopLimit++;
                    }
                    break;
                // Alerts are numbered in list order whether or not they are shown.
                case "typeAlert":
                    TripWisePlaybackItem.Trip.Alert alert = playBackMarkerDetail.getAlertDetail();
                    alert.setAlertNo(String.valueOf(startLimit));
                    if (showAlerts) {
                        markerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(stopLimit);
                        stopLimit++;
                    }
                    startLimit++;
                    break;
                // Data points are numbered in order. When shown they are added to
                // dataPointDetails, not markerDetails, but they still take a number in the shared
                // index sequence.
                case "typeDataPoint":
                    playBackMarkerDetail.getDataPointItem().setMarker(String.valueOf(alertNo));
                    alertNo++;
                    if (showDataPoints) {
                        dataPointDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(stopLimit);
                        stopLimit++;
                    }
                    break;
                default:
                    break;
            }
        }
        /* start flag first, end flag last */
        for (int i = markerDetails.size() - 1; i >= 0; i--) {
            PlayBackMarkerDetail<?> data = markerDetails.get(i);
            if ("start".equalsIgnoreCase(data.getFlagName())) {
                markerDetails.remove(i);
                markerDetails.add(0, data);
            } else if ("end".equalsIgnoreCase(data.getFlagName())) {
                markerDetails.remove(i);
                markerDetails.add(markerDetails.size(), data);
            }
        }
    }

    private void updateDateTimeLabels() {
        // Writes the range into the trip sheet's date panels, then into the playback controller's
        // labels.
        getBinding().bottomSheet.startDateSelection.dateText.setText(DateUtils.Companion.formatDate(getSessionStore().getDateFormat(), startCalendar.getTime()));
        getBinding().bottomSheet.startDateSelection.timeText.setText(DateUtils.Companion.formatDate(getSessionStore().getTimeFormat(), startCalendar.getTime()));
        getBinding().bottomSheet.endDateSelection.dateText.setText(DateUtils.Companion.formatDate(getSessionStore().getDateFormat(), endCalendar.getTime()));
        getBinding().bottomSheet.endDateSelection.timeText.setText(DateUtils.Companion.formatDate(getSessionStore().getTimeFormat(), endCalendar.getTime()));
        updateCalendarLabels(startCalendar, endCalendar);
    }

    /**
     * onTripClicked also uses this method to show one trip's own start and end times.
     */
    private void updateCalendarLabels(Calendar startCalendar, Calendar endCalendar) {
        getBinding().playbackController.tripStartDateTime.tvDate.setText(DateUtils.Companion.formatDate(getSessionStore().getDateFormat(), startCalendar.getTime()));
        getBinding().playbackController.tripStartDateTime.tvTime.setText(DateUtils.Companion.formatDate(getSessionStore().getTimeFormat(), startCalendar.getTime()));
        getBinding().playbackController.tripEndDateTime.tvDate.setText(DateUtils.Companion.formatDate(getSessionStore().getDateFormat(), endCalendar.getTime()));
        getBinding().playbackController.tripEndDateTime.tvTime.setText(DateUtils.Companion.formatDate(getSessionStore().getTimeFormat(), endCalendar.getTime()));
    }

    private void updatePathInfo(TripWisePlaybackItem.Trip.Path pathPosition, double startKm) {
        // The distance is the point's km minus the route's first km, written with two decimals.
        // The unit is the part of speedUnit before the slash. For example, km 12.5 with a start of
        // 10 and unit km/h gives 2.50 km.
        getBinding().playbackController.tripDateTimeText.setText(pathPosition.getTime());
        getBinding().playbackController.tripSpeedText.setText(pathPosition.getSpeed() + " " + speedUnit);
        getBinding().playbackController.tripDistanceText.setText(String.format("%.2f", pathPosition.getKm() - startKm) + " " + speedUnit.split("/", -1)[0]);
    }

    /**
     * Fills the tooltip rows for a stop marker. The average speed gets speedUnit, and the
     * remaining rows get distanceUnit appended. The icon is drawn from the stop number.
     */
    private void showStoppageDetail(String location, String halt, String avgSpeed, String alerts, String arrivalDate,
            String arrivalTime, String departureDate, String departureTime, String distanceFromLast,
            String distanceTotal, String durationFromLast, String durationTotal, String stopNo) {
        getBinding().playbackTooltip.tvLocation.setText(location);
        getBinding().playbackTooltip.tvParking.setText(halt);
        getBinding().playbackTooltip.tvAvgSpeed.setText(avgSpeed + " " + speedUnit);
        getBinding().playbackTooltip.tvAlert.setText(alerts);
        getBinding().playbackTooltip.tvArrDate.setText(arrivalDate);
        getBinding().playbackTooltip.tvArrTime.setText(arrivalTime);
        getBinding().playbackTooltip.tvDepDate.setText(departureDate);
        getBinding().playbackTooltip.tvDepTime.setText(departureTime);
        getBinding().playbackTooltip.ivVehicleLocation.setImageBitmap(mapHelper.createStoppageMarker(stopNo, true));
        getBinding().playbackTooltip.tvLastDistance.setText(distanceFromLast + " " + distanceUnit);
        getBinding().playbackTooltip.tvTotalDistance.setText(distanceTotal + " " + distanceUnit);
        getBinding().playbackTooltip.tvLastDuration.setText(durationFromLast + " " + distanceUnit);
        getBinding().playbackTooltip.tvTotalDuration.setText(durationTotal + " " + distanceUnit);
    }

    /**
     * Only stop and flag entries fill the tooltip. For any other type latLng stays null, so
     * requireNonNull throws into the catch and the camera does not move. Nothing happens while
     * markerDetails is empty.
     */
    private void showMarkerDetail(PlayBackMarkerDetail<?> markerDetail) {
        if (markerDetails.size() > 0) {
            try {
                String type = markerDetail.getType();
                LatLng latLng = null;
                if ("typeStop".equals(type)) {
                    TripWisePlaybackItem.Stoppage stoppage = markerDetail.getStopItem();
                    latLng = stoppage.position();
                    getBinding().playbackTooltip.panelToolTipTripPointDetail.setVisibility(View.VISIBLE);
                    showStoppageDetail(stoppage.getLocation(), stoppage.getHalt(), String.valueOf(stoppage.getAvgSpeed()),
                            String.valueOf(stoppage.getAlerts()), stoppage.getArrivalDate(), stoppage.getArrivalTime(),
                            stoppage.getDepartureDate(), stoppage.getDepartureTime(),
                            stoppage.getDistance().getFromLastStop(), stoppage.getDistance().getTotal(),
                            stoppage.getDuration().getFromLastStop(), stoppage.getDuration().getTotal(),
                            stoppage.getStopNo());
                } else if ("typeFlag".equals(type)) {
                    TripWisePlaybackItem.Trip.Path flagItem = markerDetail.getFlagItem();
                    latLng = flagItem.position();
                    getBinding().playbackTooltip.panelToolTipTripPointDetail.setVisibility(View.GONE);
                    getBinding().playbackTooltip.tvLocation.setText(flagItem.getLocation());
                    getBinding().playbackTooltip.tvDateTime.setText(flagItem.getTime());
                    getBinding().playbackTooltip.ivVehicleLocation.setImageBitmap(imageHelper.makeFlagMarker(markerDetail.getFlagName()));
                }
                // After layout, the tooltip's peek height is set to the measured height of the
                // detail panel.
                getBinding().playbackTooltip.panelToolTipTripPointDetail.post(() -> {
                    if (panelBottomSheet != null) {
                        panelBottomSheet.setPeekHeight(getBinding().playbackTooltip.panelToolTipTripPointDetail.getHeight());
                    }
                });
                Objects.requireNonNull(latLng);
                // Above zoom 15.6 the camera only moves to the point. Otherwise it also zooms in
                // on it.
                if (getZoomLevel() > 15.6) {
                    moveCameraToLocation(latLng);
                } else {
                    FragmentUiUtils.FragmentUiOptions.zoomCameraTo(this, latLng, 0.0, 2, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds one point to the speed-coloured route. When the point's colour differs from the current
     * piece, it draws a joining line from the previous point in the old colour, draws the
     * collected piece as a polyline and starts a new piece at this point. For example, in
     * above-limit mode with threshold 60 and speeds 40, 50, 70, the third point draws [p0, p1]
     * blue and starts a red piece at p2.
     */
    private void addPathPoint(TripWisePlaybackItem.Trip.Path pathPosition) {
        try {
            LatLng latLng = new LatLng(pathPosition.getLat(), pathPosition.getLon());
            // The first point of a run starts the piece. Each branch below then returns without
            // drawing, because there is nothing yet to join to.
            if (previousLatLng == null) {
                segmentPoints.add(latLng);
            }
            if (speedAboveLimit) {
                // Speed arrives as a string. A non-numeric value throws, the exception is logged,
                // and that point is left out of the lines.
                if (Integer.parseInt(pathPosition.getSpeed()) >= speedThreshold) {
                    if (previousLatLng == null) {
                        return;
                    }
                    if (currentSegmentColor != Color.RED && segmentPoints.size() != 0) {
                        Object line = addLineSegment(previousLatLng, latLng, currentSegmentColor, 6);
                        routePolylines.add(line);
                        Object trackLine = addPolyline(currentSegmentColor, 6, segmentPoints);
                        routePolylines.add(trackLine);
                        segmentPoints.clear();
                    }
                    currentSegmentColor = Color.RED;
                    segmentPoints.add(latLng);
                    return;
                }
                if (previousLatLng == null) {
                    return;
                }
                if (currentSegmentColor != Color.BLUE && segmentPoints.size() != 0) {
                    Object line = addLineSegment(previousLatLng, latLng, currentSegmentColor, 6);
                    routePolylines.add(line);
                    Object trackLine = addPolyline(currentSegmentColor, 6, segmentPoints);
                    routePolylines.add(trackLine);
                    segmentPoints.clear();
                }
                currentSegmentColor = Color.BLUE;
                segmentPoints.add(latLng);
                return;
            }
            // In below-limit mode, points at or under the threshold are green and faster points
            // are blue.
            if (Integer.parseInt(pathPosition.getSpeed()) <= speedThreshold) {
                if (previousLatLng == null) {
                    return;
                }
                if (currentSegmentColor != Color.GREEN && segmentPoints.size() != 0) {
                    Object line = addLineSegment(previousLatLng, latLng, currentSegmentColor, 6);
                    routePolylines.add(line);
                    Object trackLine = addPolyline(currentSegmentColor, 6, segmentPoints);
                    routePolylines.add(trackLine);
                    segmentPoints.clear();
                }
                currentSegmentColor = Color.GREEN;
                segmentPoints.add(latLng);
                return;
            }
            if (previousLatLng == null) {
                return;
            }
            if (currentSegmentColor != Color.BLUE && segmentPoints.size() != 0) {
                Object line = addLineSegment(previousLatLng, latLng, currentSegmentColor, 6);
                routePolylines.add(line);
                Object trackLine = addPolyline(currentSegmentColor, 6, segmentPoints);
                routePolylines.add(trackLine);
                segmentPoints.clear();
            }
            currentSegmentColor = Color.BLUE;
            segmentPoints.add(latLng);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "error in polyline", e);
        }
    }

    /**
     * Removes every stored route line from the map and empties the list, so drawRoutes will build
     * new lines.
     */
    private void clearRouteSegments() {
        if (routePolylines.size() > 0) {
            for (Object poly : routePolylines) {
                removePolyline(poly);
            }
            routePolylines.clear();
        }
    }

    /**
     * Draws the route for playbackPaths when isShown is true. With the speed filter it colours the
     * route piece by piece through addPathPoint. Without it, it draws one blue polyline.
     */
    private void drawPlaybackRoute(boolean isShown) {
        try {
            if (playbackPaths.size() > 0) {
                if (isShown) {
                    if (applySpeedFilter) {
                        for (int i = 0; i < playbackPaths.size(); i++) {
                            TripWisePlaybackItem.Trip.Path pathPosition = playbackPaths.get(i);
                            LatLng currLatLng = new LatLng(pathPosition.getLat(), pathPosition.getLon());
                            // The first point sets the starting colour, because addPathPoint only
                            // checks for colour changes.
                            if (i == 0) {
                                currentSegmentColor = Color.BLUE;
                                if (speedAboveLimit) {
                                    if (Integer.parseInt(pathPosition.getSpeed()) >= speedThreshold) {
                                        currentSegmentColor = Color.RED;
                                    }
                                } else if (Integer.parseInt(pathPosition.getSpeed()) <= speedThreshold) {
                                    currentSegmentColor = Color.GREEN;
                                }
                            }
                            addPathPoint(pathPosition);
                            previousLatLng = currLatLng;
                            // The last point draws the piece still being collected and clears
                            // previousLatLng for the next run.
                            if (playbackPaths.size() - 1 == i) {
                                previousLatLng = null;
                                Object polyline = addPolyline(currentSegmentColor, 6, segmentPoints);
                                routePolylines.add(polyline);
                                routePolylines.add(polyline);
                                segmentPoints.clear();
                            }
                        }
                    } else {
                        ArrayList<LatLng> trackPoints = new ArrayList<>();
                        for (TripWisePlaybackItem.Trip.Path p : playbackPaths) {
                            trackPoints.add(p.position());
                        }
                        Object polyline = addPolyline(Color.BLUE, 6, trackPoints);
                        routePolylines.add(polyline);
                        routePolylines.add(polyline);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "error", e);
        }
    }

    /**
     * Removes the flag and stoppage markers and draws them again from markerDetails. Stoppages are
     * drawn only while showStoppages is on. For the start flag, the vehicle marker is made visible
     * and moved to it with the first point's icon and angle.
     */
    private void updateFlagMarkers() {
        if (flagMarkers.size() > 0) {
            for (Object flg : flagMarkers) {
                removeMarker(flg);
            }
            flagMarkers.clear();
        }
        stopMarkerCount = 0;
        for (int i = 0; i < markerDetails.size(); i++) {
            PlayBackMarkerDetail<?> stopDetail = markerDetails.get(i);
            if ("typeStop".equalsIgnoreCase(stopDetail.getType()) && showStoppages) {
                addStoppageMarker(stopDetail);
            } else if ("typeFlag".equalsIgnoreCase(stopDetail.getType())) {
                addFlagMarker(stopDetail);
                if ("start".equalsIgnoreCase(stopDetail.getFlagName())) {
                    flagLatLng = stopDetail.getFlagItem().position();
                    if (currentMarker != null) {
                        if (playbackPaths.size() > 0) {
                            if (currentMarker != null) {
                                setMarkerVisible(currentMarker, true);
                            }
                            playbackPaths.get(0).position();
                            playbackPaths.get(0).getStatus();
                            updateMarker(currentMarker, flagLatLng, imageHelper.getMapIconRes(vehicleType, playbackPaths.get(0).getStatus()), (float) playbackPaths.get(0).getAngle());
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the trip's alerts as marker entries. alertCount continues from earlier trips, so
     * numbers stay unique across the range.
     */
    private void addAlertDetails(TripWisePlaybackItem.Trip trip) {
        CollectionsKt.sortedWith(trip.getAlerts(), new TripAlertDateComparator<>());
        for (int i = 0; i < trip.getAlerts().size(); i++) {
            alertCount++;
            trip.getAlerts().get(i).setAlertNo(String.valueOf(alertCount));
            this.markerDetails.add(new PlayBackMarkerDetail<>(
                    trip.getAlerts().get(i).getAlertMillis(),
                    "typeAlert",
                    markerDetails.size(),
                    trip.getAlerts().get(i),
                    trip.getAlerts().get(i).getAlertNo()));
        }
    }

    /**
     * Adds each path point as a data point entry in dataPointDetails. The entry is labelled with
     * the point's location, and dataPointCount numbers the points across trips.
     */
    private void addDataPointDetails(TripWisePlaybackItem.Trip trip) {
        CollectionsKt.sortedWith(trip.getPath(), new TripPathTimeComparator<>());
        for (int i = 0; i < trip.getPath().size(); i++) {
            dataPointCount++;
            trip.getPath().get(i).setDataPointNo(String.valueOf(dataPointCount));
            this.dataPointDetails.add(new PlayBackMarkerDetail<>(
                    trip.getPath().get(i).getMillis(),
                    "typeDataPoint",
                    dataPointDetails.size(),
                    trip.getPath().get(i),
                    trip.getPath().get(i).getLocation()));
        }
    }

    /**
     * Adds the trip's idle periods as marker entries, numbered by the running idleCount.
     */
    private void addIdleDetails(TripWisePlaybackItem.Trip trip) {
        CollectionsKt.sortedWith(trip.getIdle(), new TripIdleStartComparator<>());
        for (int i = 0; i < trip.getIdle().size(); i++) {

            idleCount++;
            trip.getIdle().get(i).setIdleNo(String.valueOf(idleCount));
            this.markerDetails.add(new PlayBackMarkerDetail<>(
                    trip.getIdle().get(i).getIdleMillis(),
                    "typeIdle",
                    markerDetails.size(),
                    trip.getIdle().get(i),
                    trip.getIdle().get(i).getIdleNo()));
        }
    }

    /**
     * Removes every marker group and the route lines. The moving vehicle marker is left in place.
     */
    private void clearMarkers2() {
        if (flagMarkers.size() > 0) {
            for (Object flag : flagMarkers) {
                removeMarker(flag);
            }
            flagMarkers.clear();
        }
        if (alertMarkers.size() > 0) {
            for (Object alert : alertMarkers) {
                removeMarker(alert);
            }
            alertMarkers.clear();
        }
        if (idleMarkers.size() > 0) {
            for (Object idle : idleMarkers) {
                removeMarker(idle);
            }
            idleMarkers.clear();
        }
        if (inactiveMarkers.size() > 0) {
            for (Object mark : inactiveMarkers) {
                removeMarker(mark);
            }
            inactiveMarkers.clear();
        }
        if (dataPointMarkers.size() > 0) {
            for (Object dataPointMarker : dataPointMarkers) {
                removeMarker(dataPointMarker);
            }
            dataPointMarkers.clear();
        }
        clearRouteSegments();
    }

    /**
     * If route lines already exist, only their visibility changes. Otherwise they are drawn, and
     * nothing is created when isShown is false.
     */
    private void drawRoutes(boolean isShown) {
        try {
            if (routePolylines.size() > 0) {
                for (Object poly : routePolylines) {
                    setPolylineVisible(poly, isShown);
                }
            } else {
                drawPlaybackRoute(isShown);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error route" + e.getMessage());
        }
    }

    /**
     * Existing alert markers are only shown or hidden. Markers are created from markerDetails only
     * when none exist yet and the layer is shown.
     */
    private void drawAlerts(boolean isShown) {
        try {
            if (alertMarkers.size() > 0) {
                for (Object mark : alertMarkers) {
                    setMarkerVisible(mark, isShown);
                }
            } else {
                if (markerDetails.size() > 0) {
                    if (isShown) {
                        toggleProgress(true);
                        for (int i = 0; i < markerDetails.size(); i++) {
                            PlayBackMarkerDetail<?> markerDetail = markerDetails.get(i);
                            if ("typeAlert".equalsIgnoreCase(markerDetail.getType())) {
                                addAlertMarker(markerDetail);
                            }
                        }
                        toggleProgress(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error alert" + e.getMessage());
        }
    }

    /**
     * Works like drawAlerts, but reads from dataPointDetails.
     */
    private void drawDataPoints(boolean isShown) {
        try {
            if (dataPointMarkers.size() > 0) {
                for (Object mark : dataPointMarkers) {
                    setMarkerVisible(mark, isShown);
                }
            } else {
                if (dataPointDetails.size() > 0) {
                    if (isShown) {
                        toggleProgress(true);
                        for (int i = 0; i < dataPointDetails.size(); i++) {
                            PlayBackMarkerDetail<?> markerDetail = dataPointDetails.get(i);
                            if ("typeDataPoint".equalsIgnoreCase(markerDetail.getType())) {
                                addDataPointMarker(markerDetail);
                            }
                        }
                        toggleProgress(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error data point " + e.getMessage());
        }
    }

    /**
     * Idle markers are always removed and drawn again, because idleThreshold decides both which
     * idles appear and their numbers. For example, raising the threshold renumbers the idles that
     * remain.
     */
    private void drawIdles(boolean isShown) {
        try {
            if (idleMarkers.size() > 0) {
                for (Object idle : idleMarkers) {
                    removeMarker(idle);
                }
                idleMarkers.clear();
            }
            if (markerDetails.size() > 0) {
                if (isShown) {
                    toggleProgress(true);
                    int idleNo = 1;
                    for (int i = 0; i < markerDetails.size(); i++) {
                        PlayBackMarkerDetail<?> markerDetail = markerDetails.get(i);
                        if ("typeIdle".equalsIgnoreCase(markerDetail.getType())) {
                            if (MapScreenHelper.Companion.parseMinutes(markerDetail.getIdleItem().getDuration()) >= idleThreshold) {
                                markerDetail.getIdleItem().setIdleNo(String.valueOf(idleNo));
                                addIdleMarker(markerDetail);
                                idleNo++;
                            }
                        }
                    }
                    toggleProgress(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error idle" + e.getMessage());
        }
    }

    /**
     * Works like drawAlerts, for entries of type typeInactive.
     */
    private void drawInactives(boolean isShown) {
        try {
            if (inactiveMarkers.size() > 0) {
                for (Object mark : inactiveMarkers) {
                    setMarkerVisible(mark, isShown);
                }
            } else {
                if (markerDetails.size() > 0) {
                    if (isShown) {
                        toggleProgress(true);
                        for (int i = 0; i < markerDetails.size(); i++) {
                            PlayBackMarkerDetail<?> markerDetail = markerDetails.get(i);
                            if ("typeInactive".equalsIgnoreCase(markerDetail.getType())) {
                                addInactiveMarker(markerDetail);
                            }
                        }
                        toggleProgress(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error inactive " + e.getMessage());
        }
    }

    /**
     * Draws a stop only when its halt, in minutes, reaches stoppageThreshold. The marker is kept
     * in flagMarkers and on the stoppage itself.
     */
    private void addStoppageMarker(PlayBackMarkerDetail<?> stopDetail) {
        TripWisePlaybackItem.Stoppage stoppage = stopDetail.getStopItem();
        int totalHaltTime = MapScreenHelper.Companion.parseMinutes(stoppage.getHalt());
        String number = stoppage.getStopNo();
        try {
            if (totalHaltTime >= stoppageThreshold) {
                LatLng cd = stoppage.position();
                Object mark = addPlayBackMarker(stopDetail, cd, mapHelper.createStoppageMarker(number, true), 0.5f, 0.5f, 0.0f);
                flagMarkers.add(mark);
                stoppage.setMarker(mark);
                stopMarkerCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flags use anchor 0, 1, while the other markers use 0.5, 0.5. The handle is kept both on the
     * path item and in flagMarkers.
     */
    private void addFlagMarker(PlayBackMarkerDetail<?> stopDetail) {
        try {
            LatLng cd = stopDetail.getFlagItem().position();
            Object mark = addPlayBackMarker(stopDetail, cd, imageHelper.makeFlagMarker(stopDetail.getFlagName()), 0.0f, 1.0f, 0.0f);
            stopDetail.getFlagItem().setMarker(mark);
            flagMarkers.add(mark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addAlertMarker(PlayBackMarkerDetail<?> stopDetail) {
        TripWisePlaybackItem.Trip.Alert alert = stopDetail.getAlertDetail();
        try {
            LatLng cd = alert.position();
            Object mark = addPlayBackMarker(stopDetail, cd, imageHelper.makeStoppageMarker(alert.getAlertNo(), 0), 0.5f, 0.5f, 0.0f);
            alert.setMarker(mark);
            alertMarkers.add(mark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addDataPointMarker(PlayBackMarkerDetail<?> stopDetail) {
        TripWisePlaybackItem.Trip.Path path = stopDetail.getDataPointItem();
        try {
            LatLng cd = path.position();
            Object mark = addPlayBackMarker(stopDetail, cd, imageHelper.makeDataPointMarker(), 0.5f, 0.5f, 0.0f);
            path.setMarker(mark);
            dataPointMarkers.add(mark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addIdleMarker(PlayBackMarkerDetail<?> stopDetail) {
        TripWisePlaybackItem.Trip.Idle idle = stopDetail.getIdleItem();
        try {
            LatLng cd = idle.position();
            Object mark = addPlayBackMarker(stopDetail, cd, imageHelper.makeIdleMarker(idle.getIdleNo()), 0.5f, 0.5f, 0.0f);
            idle.setMarker(mark);
            idleMarkers.add(mark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addInactiveMarker(PlayBackMarkerDetail<?> stopDetail) {
        TripWisePlaybackItem.Inactive inactive = stopDetail.getInactiveItem();
        try {
            LatLng cd = inactive.position();
            Object mark = addPlayBackMarker(stopDetail, cd, imageHelper.makeInactiveMarker(inactive.getInactiveNo()), 0.5f, 0.5f, 0.0f);
            inactive.setMarker(mark);
            inactiveMarkers.add(mark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each geofence's points into LatLng values and adds the shape with its region, type,
     * name and colours. An exception stops the loop and is only printed.
     */
    private void drawGeofences(ArrayList<GeofenceDataBean> arrayList) {
        try {
            for (GeofenceDataBean gf : arrayList) {
                ArrayList<LatLng> points = new ArrayList<>();
                for (GeofenceDataBean.GEOPOINT point : gf.getGeopoint()) {
                    points.add(new LatLng(point.getLat(), point.getLon()));
                }
                addGeofence(points, gf.getRegion(), gf.getGeotype(),
                        gf.getGeoname(), gf.getFillColor(),
                        gf.getStrokeColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        boolean isPanelOpen = bottomSheet != null
                && bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
        if (isPanelOpen) {
            if (bottomSheet != null) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else if ((inTripPlayback || tripSelected) && markerPanelOpen) {
            markerPanelOpen = false;
            if (panelBottomSheet != null) {
                panelBottomSheet.setPeekHeight(0);
            }
            if (panelBottomSheet != null) {
                panelBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            getBinding().playbackController.getRoot().setVisibility(View.VISIBLE);
        } else if (markerPanelOpen) {
            markerPanelOpen = false;
            if (panelBottomSheet != null) {
                panelBottomSheet.setPeekHeight(0);
            }
            if (panelBottomSheet != null) {
                panelBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            updatePeekHeight();
        } else if (inTripPlayback || tripSelected) {
            inTripPlayback = false;
            tripSelected = false;
            getBinding().playbackController.getRoot().setVisibility(View.GONE);
            if (bottomSheet != null) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            updatePeekHeight();
            resetPlayback();
            // Going back to the full route rebuilds it from allPaths, with fromTripPanel false.
            displayTripData(tripWisePlaybackItem, null, allPaths, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts a timer that draws one path point per tick from playIndex. With no points, it resets
     * the controls and shows the no-data message instead.
     */
    private void startPlayback() {
        if (playbackPaths.size() > 0) {
            double startKm = playbackPaths.get(0).getKm();
            if (playIndex == 0) {
                previousLatLng = null;
            }
            try {
                // The timer length is the current epoch time in milliseconds, so it keeps ticking
                // until stopTimer cancels it. It ticks every playDelays[playSpeedIndex] ms; for
                // example 150 ms at index 4.
                playTimer = new CountDownTimer(System.currentTimeMillis(), playDelays[playSpeedIndex]) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // After the last point, the next tick rewinds to 0, switches back to the
                        // play icon and stops the timer.
                        if (playIndex != playbackPaths.size()) {
                            TripWisePlaybackItem.Trip.Path pathPosition = playbackPaths.get(playIndex);
                            getBinding().playbackController.seekBar.setOnSeekBarChangeListener(null);
                            getBinding().playbackController.seekBar.setProgress(playIndex);
                            getBinding().playbackController.seekBar.setOnSeekBarChangeListener(PlaybackActivity.this);
                            LatLng latLng = new LatLng(pathPosition.getLat(), pathPosition.getLon());
                            if (MapScreenHelper.Companion.isWeaponType(vehicleType)) {
                                bearing = 0.0f;
                            } else {
                                anchorX = 0.5f;
                                bearing = (float) pathPosition.getAngle();
                                // Same rotation fallback as in moveToPosition: a zero angle is
                                // replaced by distanceBetween of the previous and current points.
                                if (bearing == 0 && previousLatLng != null && previousLatLng != latLng) {
                                    Log.e("new Angle", "" + MapScreenHelper.Companion.distanceBetween(previousLatLng, latLng));
                                    bearing = MapScreenHelper.Companion.distanceBetween(previousLatLng, latLng);
                                }
                            }
                            updatePathInfo(pathPosition, startKm);
                            previousLatLng = latLng;
                            if (playbackPaths.size() - 1 == playIndex) {
                                previousLatLng = null;
                            }
                            if (currentMarker == null) {
                                markerLatLng = playbackPaths.get(0).position();
                                statusText = playbackPaths.get(0).getStatus();
                                LatLng currLatLng = pathPosition.position();
                                int mapIcon = imageHelper.getMapIconRes(vehicleType, pathPosition.getStatus());
                                currentMarker = FragmentUiUtils.FragmentUiOptions.addMarkerWithIcon(PlaybackActivity.this, currLatLng, mapIcon, anchorX, anchorX, 0.0f, 16, null);
                            } else {
                                markerLatLng = playbackPaths.get(0).position();
                                statusText = playbackPaths.get(0).getStatus();
                                Object mark = currentMarker;
                                LatLng currLatLng = pathPosition.position();
                                int mapIcon = imageHelper.getMapIconRes(vehicleType, pathPosition.getStatus());
                                updateMarker(mark, currLatLng, mapIcon, bearing);
                            }
                            // playIndex moves forward after drawing, so it always names the next
                            // point to show.
                            playIndex += 1;
                            moveCamera(latLng);
                        } else {
                            playIndex = 0;
                            isPlaying = false;
                            getBinding().playbackController.playButton.setImageResource(R.drawable.ic_playback_play);
                            stopTimer();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();
            } catch (Exception e) {
                showMessage("error in play ");
                e.printStackTrace();
            }
        } else {
            playIndex = 0;
            isPlaying = false;
            moveToPosition(0);
            getBinding().playbackController.playButton.setImageResource(R.drawable.ic_playback_play);
            stopTimer();
            showMessage(getString(R.string.playback_data_is_not_available));
        }
    }

    /**
     * Cancels the current timer. The field keeps its old value, so a second call only cancels it
     * again.
     */
    private void stopTimer() {
        if (playTimer != null) {
            playTimer.cancel();
        }
    }

    /**
     * Rewinds to point 0 and moves the vehicle marker back to the start flag, if both exist. It
     * then stops the timer, fits the camera to the route and resets the speed to index 4 with its
     * icon.
     */
    private void resetPlayback() {
        playIndex = 0;
        previousLatLng = null;
        if (flagLatLng != null) {
            if (currentMarker != null) {
                if (playbackPaths.size() > 0) {
                    playbackPaths.get(0).position();
                    playbackPaths.get(0).getStatus();
                    updateMarker(currentMarker, flagLatLng, imageHelper.getMapIconRes(vehicleType, playbackPaths.get(0).getStatus()), (float) playbackPaths.get(0).getAngle());
                }
            }
        }
        isPlaying = false;
        getBinding().playbackController.playButton.setImageResource(R.drawable.ic_playback_play);
        stopTimer();
        try {
            zoomToBounds(150, latLngList, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playSpeedIndex = 4;
        speedIconRes = R.drawable.four_x_speed;
        getBinding().playbackController.fabMenu.collapse();
        getBinding().playbackController.fabMenu.setIcon(ContextCompat.getDrawable(this, speedIconRes));
    }

    private static void openMarkerDetail(PlaybackActivity playbackActivity, PlayBackMarkerDetail<?> markerDetail) {
        playbackActivity.showMarkerDetail(markerDetail);
    }

    /**
     * Public static entry point to clearMarkers2, used when a new reply replaces the current
     * route.
     */
    public static void clearAllMarkers(PlaybackActivity playbackActivity) {
        playbackActivity.clearMarkers2();
    }

    // Totals per start date, stored on every trip of that date for the list headers
    private void computeTripHeaders() throws ParseException {
        String tripDate = "";
        float km = 0;
        int trip = 0, alert = 0;
        cumulativeTime = "";
        ArrayList<TripWisePlaybackItem.HeaderValues> mData = new ArrayList<>();
        if (tripWisePlaybackItem.getTrips().size() > 0) {
            // Trips are expected sorted by start. A header is closed whenever the date changes.
            // For example, dates A, A, B with durations 01:00, 00:30 and 02:00 give A: 2 trips,
            // 01:30, and B: 1 trip, 02:00. The last group is added after the loop, and each trip
            // is then given its date's totals.
            for (int i = 0; i < tripWisePlaybackItem.getTrips().size(); i++) {
                if (i == 0) {
                    trip++;
                    km += (float) tripWisePlaybackItem.getTrips().get(i).getTotalDistance();
                    alert += tripWisePlaybackItem.getTrips().get(i).getAlerts().size();
                    cumulativeTime = formatDuration((tripWisePlaybackItem.getTrips().get(i).getTotalDuration()));
                } else if (!Objects.equals(tripWisePlaybackItem.getTrips().get(i).getStartDate(), tripWisePlaybackItem.getTrips().get(i - 1).getStartDate())) {
                    tripDate = tripWisePlaybackItem.getTrips().get(i - 1).getStartDate();
                    String time = cumulativeTime;
                    mData.add(new TripWisePlaybackItem.HeaderValues(tripDate, trip, km, alert, time));
                    trip = 1;
                    km = (float) tripWisePlaybackItem.getTrips().get(i).getTotalDistance();
                    alert = tripWisePlaybackItem.getTrips().get(i).getAlerts().size();
                    // cumulativeTime is emptied so formatDuration starts the new date from 00:00.
                    cumulativeTime = "";
                    cumulativeTime = formatDuration(tripWisePlaybackItem.getTrips().get(i).getTotalDuration());
                } else {
                    trip++;
                    km += (float) tripWisePlaybackItem.getTrips().get(i).getTotalDistance();
                    alert += tripWisePlaybackItem.getTrips().get(i).getAlerts().size();
                    cumulativeTime = formatDuration(tripWisePlaybackItem.getTrips().get(i).getTotalDuration());
                }
            }
            tripDate = tripWisePlaybackItem.getTrips().get(tripWisePlaybackItem.getTrips().size() - 1).getStartDate();
            mData.add(new TripWisePlaybackItem.HeaderValues(tripDate, trip, km, alert, cumulativeTime));
            for (TripWisePlaybackItem.HeaderValues data : mData) {
                for (TripWisePlaybackItem.Trip trp : tripWisePlaybackItem.getTrips()) {
                    if (Objects.equals(trp.getStartDate(), data.getTripDate())) {
                        trp.setTripCount(data.getTripCount());
                        trp.setDistanceCount(data.getDistanceCount());
                        trp.setAlertsCount(data.getAlertsCount());
                        trp.setTimeCount(data.getTimeCount());
                    }
                }
            }
        }
    }

    // Adds an HH:mm duration to the running total
    private String formatDuration(String duration) throws ParseException {
        // Parses both values as HH:mm in UTC, so each parsed time equals its duration in
        // milliseconds, and adds them. It also changes cumulativeTime to 00:00 when it is empty.
        // The sum is formatted back as HH:mm, so totals wrap at 24 hours; for example 23:30 plus
        // 01:00 gives 00:30.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date time1;
        if (cumulativeTime.equals("")) {
            cumulativeTime = "00:00";
        }
        time1 = timeFormat.parse(cumulativeTime);
        Date time2 = timeFormat.parse(duration);
        long sum = time1.getTime() + time2.getTime();
        return timeFormat.format(new Date(sum));
    }

    @Override
    public boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        } else {
            String tdt = tripWisePlaybackAdapter.getTrip(position).getStartDate();
            String tdt1 = tripWisePlaybackAdapter.getTrip(position - 1).getStartDate();
            return !Objects.equals(tdt, tdt1);
        }
    }

    @Override
    public String getSectionTitle(int position) {
        return tripWisePlaybackAdapter.getStartDate(position);
    }

    /**
     * Builds the header totals from the counts stored on the trip at position: trips, distance
     * with two decimals and distanceUnit, time in hours, and alerts. For example 2, 15.5, 01:30
     * and 3 become 2 trips, 15.50 km, 01:30 hrs and 3 alerts, using the app's label strings.
     */
    @Override
    public ArrayList<String> getSectionTotals(int position) {
        ArrayList<String> atotals = new ArrayList<>();
        String ttp = String.valueOf(tripWisePlaybackAdapter.getTrip(position).getTripCount());
        float tdt = tripWisePlaybackAdapter.getTrip(position).getDistanceCount();
        String tmt = tripWisePlaybackAdapter.getTrip(position).getTimeCount();
        String tat = String.valueOf(tripWisePlaybackAdapter.getTrip(position).getAlertsCount());
        atotals.add(ttp + " " + getString(R.string.trips_label));
        atotals.add(String.format("%.2f", tdt) + " " + distanceUnit);
        atotals.add(tmt + " " + getString(R.string.hrs));
        atotals.add(tat + " " + getString(R.string.alert_label));
        return atotals;
    }

    @Override
    public void onTripClicked(final TripWisePlaybackItem.Trip trip) {
        tripSelected = true;
        if (bottomSheet != null) {
            bottomSheet.setPeekHeight(0);
        }
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        getBinding().playbackController.getRoot().setVisibility(View.VISIBLE);
        getBinding().playbackController.panelSeekBar.post(() -> {
            setMapPadding(0, 0, 0, getBinding().playbackController.panelSeekBar.getHeight());
            displayTripData(tripWisePlaybackItem, trip, trip.getPath(), true);
        });
        Calendar calFrom = Calendar.getInstance();
        Calendar calTo = Calendar.getInstance();
        calFrom.setTimeInMillis(trip.getStartMillis());
        calTo.setTimeInMillis(trip.getEndMillis());
        updateCalendarLabels(calFrom, calTo);
    }

    @Override
    public void onSpeedSettingsChanged(boolean apply, boolean aboveLimit, String checkValue) {
        if (apply) {
            speedThreshold = "".equalsIgnoreCase(checkValue) ? defaultSpeed : Integer.parseInt(checkValue);
        } else {
            aboveLimit = false;
            speedThreshold = 0;
        }
        speedAboveLimit = aboveLimit;
        applySpeedFilter = apply;
        clearRouteSegments();
        drawPlaybackRoute(showRoutes);
    }

    @Override
    public void onShowAlertChanged(boolean showAlerts) {
        toggleProgress(true);
        this.showAlerts = showAlerts;
        filterMarkerDetails(showAlerts, showIdles, showInactives, showDataPoints, stoppageThreshold);
        drawAlerts(showAlerts);
        toggleProgress(false);
    }

    @Override
    public void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        dateTimePickerDialog.dismiss();
        startCalendar.setTimeInMillis(calFrom.getTimeInMillis());
        endCalendar.setTimeInMillis(calTo.getTimeInMillis());
        updateDateTimeLabels();
        loadPlaybackData();
    }

    @Override
    public void onDateRangeCancelled() {
        dateTimePickerDialog.dismiss();
    }

    @Override
    public void onIdleThresholdChanged(boolean showIdles, int threshold) {
        toggleProgress(true);
        this.showIdles = showIdles;
        idleThreshold = threshold;
        filterMarkerDetails(showAlerts, showIdles, this.showInactives, showDataPoints, stoppageThreshold);
        drawIdles(showIdles);
        toggleProgress(false);
    }

    @Override
    public void onShowRouteChanged(boolean showRoutes) {
        toggleProgress(true);
        this.showRoutes = showRoutes;
        drawRoutes(showRoutes);
        toggleProgress(false);
    }

    @Override
    public void onStoppageSettingsChanged(int threshold, boolean showStoppages) {
        this.showStoppages = showStoppages;
        toggleProgress(true);
        stoppageThreshold = threshold;
        filterMarkerDetails(showAlerts, showIdles, this.showInactives, showDataPoints, threshold);
        updateFlagMarkers();
        toggleProgress(false);
    }

    public void onSettingsReset() {
    }

    public final int getDefaultSpeed() {
        return defaultSpeed;
    }

    @Override
    public void onShowDataPointsChanged(boolean showDataPoints) {
        this.showDataPoints = showDataPoints;
    }

    @Override
    public void onShowInactiveChanged(boolean showInactives) {
        toggleProgress(true);
        this.showInactives = showInactives;
        filterMarkerDetails(showAlerts, showIdles, showInactives, showDataPoints, stoppageThreshold);
        drawInactives(showInactives);
        toggleProgress(false);
    }

    /**
     * Saves the selected map type to the session store and applies it, then hides the sheet. With
     * nothing selected, the sheet just closes.
     */
    private static void onMapTypeApply(PlaybackActivity playbackActivity, View view) {
        MapTypeBean.TypesEntity mapTypes = playbackActivity.mapSelectionAdapter.getSelectedItem();
        if (mapTypes != null) {
            playbackActivity.getSessionStore().setMapTypeId(mapTypes.getTypeId());
            playbackActivity.applyMapType();
        }
        playbackActivity.getBinding().liveTrackingMapFilter.getRoot().setVisibility(View.GONE);
    }

    private static void onMapTypeDismiss(PlaybackActivity playbackActivity, View view) {
        playbackActivity.getBinding().liveTrackingMapFilter.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the map type sheet with the selection on the saved type, or a no-data text when the
     * list is empty. The apply and cancel listeners are set again each time the sheet opens.
     */
    private void showMapTypeSheet() {
        FragmentUiUtils.FragmentUiOptions.toggleSheet(this, false, true, 1, null);
        getBinding().liveTrackingMapFilter.getRoot().setVisibility(View.VISIBLE);
        getBinding().liveTrackingMapFilter.rvMapType.setAdapter(mapSelectionAdapter);
        ArrayList<MapTypeBean.TypesEntity> mapTypesList = mapSelectionAdapter.getFilteredItems();
        getBinding().liveTrackingMapFilter.tvNoData.setVisibility(View.GONE);
        if (mapTypesList.size() > 0) {
            for (int i = 0; i < mapTypesList.size(); i++) {
                if (mapTypesList.get(i).getTypeId() == getSessionStore().getMapTypeId()) {
                    mapSelectionAdapter.setSelectedPosition(i);
                    break;
                }
            }
        } else {
            getBinding().liveTrackingMapFilter.tvNoData.setVisibility(View.VISIBLE);
        }
        mapSelectionAdapter.notifyDataSetChanged();
        getBinding().liveTrackingMapFilter.btnApplyMapType.setOnClickListener(it -> onMapTypeApply(PlaybackActivity.this, it));
        getBinding().liveTrackingMapFilter.btnCancelMapType.setOnClickListener(it -> onMapTypeDismiss(PlaybackActivity.this, it));
    }

    /**
     * Shared by both bottom sheets. When the tooltip sheet collapses, it resets the map padding to
     * the seek bar panel and runs the back handling.
     */
    public final class TooltipSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @SuppressLint("SwitchIntDef")
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED &&
                    bottomSheet.getId() == R.id.panelPlaybackTooltip) {
                // markerPanelOpen is set first so onBackPressed takes a tooltip branch, which
                // clears the flag and restores the controller or the peek height.
                markerPanelOpen = true;
                getBinding().playbackController.panelSeekBar.post(() -> {
                    setMapPadding(0, getBinding().appBarLayout.getHeight(), 0, getBinding().playbackController.panelSeekBar.getHeight());
                });
                onBackPressed();
            }
        }
    }

    /**
     * Static access to the instance field, which onCreate sets.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PlaybackActivity getInstance() {
            return PlaybackActivity.instance;
        }

        public final void setInstance(PlaybackActivity activity) {
            PlaybackActivity.instance = activity;
        }
    }

}
