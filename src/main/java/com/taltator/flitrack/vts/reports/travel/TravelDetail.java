/*
 * Shows a day-by-day travel summary for one vehicle over a date range passed in the launching
 * intent. onCreate creates the item list, sets up the toolbar and runs initData. initData reads
 * the extras, builds the adapter with a label from the intent and calls loadTravelDetails. That
 * method calls the remote service directly through Retrofit. Its callback parses each returned
 * JSON object into a TravelItem and collects them in the shared items list before handing that
 * list to the adapter.
 */
package com.taltator.flitrack.vts.reports.travel;

import android.os.Bundle;
import android.view.View;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.models.TravelItem;

import adapters.TravelDetailAdapter;

import api.DashboardResponse;

import app.ui.binding.TravelDetailBinding;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.BaseActivity;

import app.map.DateUtils;
import app.map.ReportConfig;

public final class TravelDetail extends BaseActivity<TravelDetailBinding> {

    private TravelDetailAdapter adapter;
    /**
     * Reused across loads; cleared together with the adapter before new rows are added.
     */
    private ArrayList<TravelItem> items;
    /**
     * Text read from the intent under ReportConfig's distance unit key and handed to the adapter.
     */
    private String title;

    public TravelDetail() {
        super(Inflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData so the callback can add to it.
        this.items = new ArrayList<>();
        setupToolbar();
        enableHomeUp();
        initData();
    }

    private void loadTravelDetails(int vid, Calendar f, Calendar t) {

        // Offline, nothing is requested and registerNetworkCallback is called instead.
        if (isNetworkAvailable()) {

            getBinding().progressBar.setVisibility(View.VISIBLE);

            // Catches exceptions thrown while building or enqueuing the call; failures after
            // enqueue arrive in the callback.
            try {

                // The session key and owner come from the session store, the dates are formatted
                // by DateUtils, and the remaining arguments are fixed values passed through
                // unchanged.
                getVtsService().fetchTravelDetails(
                                "getTravelDetailSummary",
                                getSessionStore().getSessionKey(),
                                vid,
                                DateUtils.companion.formatCalendar(f),
                                DateUtils.companion.formatCalendar(t),
                                "Open", "1229", "Overview",
                                0,
                                getSessionStore().getSessionOwner()
                        )
                        .enqueue(new Callback<DashboardResponse>() {

                            @Override
                            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                                // Reached on network or conversion failures, where no response
                                // body exists; the user sees the generic server error message.
                                getBinding().progressBar.setVisibility(View.INVISIBLE);
                                showMessage(getString(R.string.oops_something_wrong_server));
                            }

                            @Override
                            public void onResponse(Call<DashboardResponse> call,
                                          Response<DashboardResponse> response) {

                                try {
                                    getBinding().progressBar.setVisibility(View.INVISIBLE);

                                    DashboardResponse res = response.body();

                                    // A missing body, or any status other than the exact string
                                    // SUCCESS, is treated as a server error and leaves the current
                                    // rows in place.
                                    if (res == null ||
                                            !Intrinsics.areEqual(res.getStatus(), "SUCCESS")) {
                                        showMessage(getString(R.string.oops_something_wrong_server));
                                        return;
                                    }

                                    // Old rows are dropped only after a successful status, so a
                                    // failed reload keeps the previous list visible.
                                    if (items.size() > 0) {
                                        items.clear();
                                        adapter.clear();
                                    }

                                    // Hidden before parsing; it reappears only when the data array
                                    // is empty.
                                    getBinding().noDataText.setVisibility(View.GONE);

                                    ArrayList<JsonObject> obj = res.getData();
                                    // A null data array ends handling with no rows added and the
                                    // no-data text hidden.
                                    if (obj == null) return;

                                    if (obj.size() > 0) {

                                        for (int i = 0; i < obj.size(); i++) {

                                            JsonObject o = obj.get(i);

                                            // Every key must be present. For a missing key, get
                                            // returns null and the chained call throws
                                            // NullPointerException. The catch below turns that
                                            // into an error message, leaving the rows parsed so
                                            // far in items but not in the adapter.
                                            String date = o.get("DATE").getAsString();
                                            String runningDis = o.get("RUNNINGDISTANCE").getAsString();
                                            String runningTime = o.get("RUNNINGTIME").getAsString();
                                            String idleTime = o.get("IDELTIME").getAsString();
                                            String stopTime = o.get("STOPTIME").getAsString();
                                            String inactiveTime = o.get("INACTIVETIME").getAsString();
                                            String avgSpeed = o.get("AVGSPEED").getAsString();
                                            String maxSpeed = o.get("MAXSPEED").getAsString();
                                            String alert = o.get("ALERT").getAsString();

                                            String vehicleNumber = o.get("VEHICLE_NUMBER").getAsString();
                                            String company = o.get("COMPANY").getAsString();
                                            String vehicleType = o.get("VEHICLE_TYPE").getAsString();

                                            // These two fields are parsed as long; a non-numeric
                                            // value makes getAsLong throw, which ends the loop the
                                            // same way.
                                            long dayStart = o.get("day_start_odom").getAsLong();
                                            long dayEnd = o.get("day_end_odom").getAsLong();

                                            String startLoc = o.get("start_location").getAsString();
                                            String endLoc = o.get("end_location").getAsString();

                                            items.add(
                                                    new TravelItem(
                                                            date,
                                                            runningDis,
                                                            runningTime,
                                                            idleTime,
                                                            stopTime,
                                                            inactiveTime,
                                                            avgSpeed,
                                                            maxSpeed,
                                                            alert,
                                                            vehicleNumber,
                                                            company,
                                                            vehicleType,
                                                            dayStart,
                                                            dayEnd,
                                                            startLoc,
                                                            endLoc
                                                    )
                                            );
                                        }

                                        // The adapter receives the whole list once, after every
                                        // object has been parsed.
                                        adapter.setItems(items);

                                    } else {
                                        getBinding().noDataText.setVisibility(View.VISIBLE);
                                    }

                                } catch (Exception e) {
                                    // Any exception in parsing or view updates shows a plain error
                                    // message; the progress bar was already hidden at the top of
                                    // the try.
                                    showMessage("error");
                                    e.printStackTrace();
                                }
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            registerNetworkCallback();
        }
    }

    private void initData() {

        // Shown up front; loadTravelDetails shows it again before the request.
        getBinding().progressBar.setVisibility(View.VISIBLE);

        if (getIntent() != null) {

            int vehicleId = getIntent().getIntExtra("vehicleId", 1);

            // Missing dates default to 0, the epoch start.
            long from = getIntent().getLongExtra(ReportConfig.instance.getFromDateTimeMillis(), 0L);
            long to = getIntent().getLongExtra(ReportConfig.instance.getToDateTimeMillis(), 0L);
            String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
            title = getIntent().getStringExtra(ReportConfig.instance.getDistanceUnit());

            setActionBarSubtitle(vehicleNumber);

            getBinding().dateRange.setDateRange(from, to);

            // requireNonNull throws NullPointerException here if the intent lacks the distance
            // unit extra, before any request is made.
            adapter = new TravelDetailAdapter(Objects.requireNonNull(title));
            getBinding().travelDetailList.setAdapter(adapter);

            Calendar fromCal = Calendar.getInstance();
            fromCal.setTimeInMillis(from);
            Calendar toCal = Calendar.getInstance();
            toCal.setTimeInMillis(to);

            loadTravelDetails(vehicleId, fromCal, toCal);
        }
    }
}
