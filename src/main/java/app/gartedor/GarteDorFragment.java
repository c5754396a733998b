/*
 * Shows a per-vehicle travel report for a chosen date range: the user picks a vehicle in a
 * searchable dialog, the fragment fetches that vehicle's records, lists them, and opens a stoppage
 * map when a row is tapped. onViewCreated builds the default range, the date picker, the vehicle
 * picker dialog and the report list, then calls loadVehicleList, which fills vehicleList and opens
 * the picker through setupVehicleFilter. Picking a vehicle stores selectedVehicleId and calls
 * loadGarteDor, and a later range from the date picker calls loadGarteDor again with the stored
 * vehicle. The calendars, adapters, dialog and bindings are assigned only in onViewCreated, so
 * every other method depends on it having run first.
 */
package app.gartedor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.StoppageMap;
import com.taltator.flitrack.vts.models.GarteDorItem;
import com.taltator.flitrack.vts.models.VehicleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.GarteDorAdapter;
import adapters.VehicleFilterAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.ui.BaseFragment;
import app.ui.DateRangePicker;

import app.ui.binding.GarteDorDetailBinding;
import app.ui.binding.LiveTrackingDialogBinding;

import app.map.MapScreenHelper;

import api.DashboardResponse;

/**
 * Acts as its own DateRangePicker listener, so onDateRangeSelected and onCancelled receive the
 * picker's results; the fragment's view binding comes from the BaseFragment base class through
 * getBinding.
 */
public final class GarteDorFragment extends BaseFragment<GarteDorDetailBinding> implements DateRangePicker.DateRangeListener {
    /**
     * Start and end of the report range; both hold calendars from MapScreenHelper.getUserCalendar,
     * and later changes copy milliseconds into these same objects instead of replacing them.
     */
    private Calendar calFrom;
    private Calendar calTo;
    /**
     * Stays 0 until a vehicle is picked in the dialog; onOptionsItemSelected treats any value of 0
     * or less as "no vehicle chosen" and will not open the date picker.
     */
    private int selectedVehicleId;
    /**
     * Formatter built with the pattern "dd-MM-yyyy HH:mm:ss"; loadGarteDor uses it to turn calFrom
     * and calTo into the strings sent with the report request.
     */
    private SimpleDateFormat sdf;
    private DateRangePicker mDateTimePickerDialog;
    private GarteDorAdapter adapter;
    private VehicleFilterAdapter objectAdapter;
    /**
     * Dialog that hosts dialogBinding's root view; setupVehicleFilter shows it and the vehicle
     * click listener dismisses it.
     */
    private AlertDialog filterDialog;
    private LiveTrackingDialogBinding dialogBinding;
    /**
     * Full vehicle list from the last successful getVehicleList response; the picker adapter is
     * reset from it whenever the search text is cleared or the picker is reopened.
     */
    private final ArrayList<VehicleItem> vehicleList = new ArrayList<>();

    /**
     * Empty callback from the picker's listener interface; closing the picker this way changes
     * neither the range nor the list.
     */
    @Override
    public void onDismissed() {
    }

    /**
     * Passes the binding's inflate method to the base class, which creates the view binding
     * returned by getBinding.
     */
    public GarteDorFragment() {
        super(GarteDorDetailBinding::inflate);
    }

    /**
     * Fetches report rows for selectedVehicleId between calFrom and calTo, passing todayStr
     * through as a request argument; callers pass "Open" after a vehicle pick and "Filter" after a
     * range pick.
     */
    private final void loadGarteDor(String todayStr) {
        GarteDorAdapter garteDorAdapter = this.adapter;
        SimpleDateFormat simpleDateFormat = null;
        // A read of an unset field is guarded like this: the Intrinsics call throws
        // UninitializedPropertyAccessException, so the null assignment after it never runs.
        // Calling this method before onViewCreated therefore fails here.
        if (garteDorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            garteDorAdapter = null;
        }
        // The old rows are cleared before the request goes out, so they are gone whether the call
        // later succeeds, fails or returns nothing.
        garteDorAdapter.clear();
        SimpleDateFormat simpleDateFormat2 = this.sdf;
        if (simpleDateFormat2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdf");
            simpleDateFormat2 = null;
        }
        Calendar calendar = this.calFrom;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar = null;
        }
        // With the default range the from-string ends in "00:00:00" and the to-string in
        // "23:59:00", because onViewCreated sets those times before any formatting.
        String sdrFromDate = simpleDateFormat2.format(calendar.getTime());
        SimpleDateFormat simpleDateFormat3 = this.sdf;
        if (simpleDateFormat3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdf");
        } else {
            simpleDateFormat = simpleDateFormat3;
        }
        Calendar calendar2 = this.calTo;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar2 = null;
        }
        String sdrToDate = simpleDateFormat.format(calendar2.getTime());
        // The progress bar is hidden again in both onResponse and onFailure, so each request
        // clears its own spinner.
        getBinding().pbReportDetail.setVisibility(View.VISIBLE);
        getVtsService().getGarteDorDetail("getGarteDorDetail", getHelper().getUserId(), String.valueOf(this.selectedVehicleId), sdrFromDate, sdrToDate, todayStr, "1378", "Overview", 0, getHelper().getPushNotificationTokenId()).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    // Hidden before the body is read so that every exit path, including the early
                    // returns below, leaves the spinner hidden.
                    GarteDorFragment.this.getBinding().pbReportDetail.setVisibility(View.INVISIBLE);
                    DashboardResponse body = response.body();
                    // A response without a body, for example an HTTP error status, is reported
                    // with the same server-error toast as a failed call.
                    if (body == null) {
                        GarteDorFragment garteDorFragment = GarteDorFragment.this;
                        garteDorFragment.showToast(garteDorFragment.getString(R.string.oops_something_wrong_server));
                        return;
                    } else if (Intrinsics.areEqual(body.getResult(), "SUCCESS")) {
                        ArrayList<JsonObject> records = body.getData();
                        // When the data array is null the list stays cleared and tvNoData keeps
                        // its previous visibility, with no message to the user.
                        if (records == null) {
                            return;
                        }
                        GarteDorFragment garteDorFragment2 = GarteDorFragment.this;
                        // Only a non-empty array hides tvNoData; an empty one falls through to
                        // show it below, and the adapter is already empty from the earlier clear.
                        if (records.size() > 0) {
                            garteDorFragment2.getBinding().tvNoData.setVisibility(View.GONE);
                            ArrayList<GarteDorItem> arrayList = new ArrayList<>();
                            int size = records.size();
                            // Each record must contain every key read below. A missing key makes
                            // get return null and the getAs call throw, which jumps to the catch
                            // block, so no rows are set even if earlier records parsed.
                            for (int i2 = 0; i2 < size; i2++) {
                                JsonObject jsonRecord = records.get(i2);
                                Intrinsics.checkNotNullExpressionValue(jsonRecord, "it[i]");
                                JsonObject jsonRecord2 = jsonRecord;
                                int vehicleId = jsonRecord2.get("VEHICLE_ID").getAsInt();
                                String company = jsonRecord2.get("COMPANY").getAsString();
                                String vehicleType = jsonRecord2.get("VEHICLETYPE").getAsString();
                                String vehicleNumber = jsonRecord2.get("VEHICLE_NUMBER").getAsString();
                                String ignition = jsonRecord2.get("IGNITION").getAsString();
                                String dateTime = jsonRecord2.get("DATETIME").getAsString();
                                String distance = jsonRecord2.get("DISTANCE").getAsString();
                                String avgSpeed = jsonRecord2.get("AVGSPEED").getAsString();
                                String location = jsonRecord2.get("LOCATION").getAsString();
                                // LAT and LON become the item's LatLng, which the row click
                                // listener later passes to StoppageMap as latitude and longitude.
                                arrayList.add(new GarteDorItem(vehicleId, vehicleType, vehicleNumber, dateTime, distance, avgSpeed, ignition, location, new LatLng(jsonRecord2.get("LAT").getAsDouble(), jsonRecord2.get("LON").getAsDouble()), company));
                            }
                            GarteDorAdapter garteDorAdapter2 = garteDorFragment2.adapter;
                            if (garteDorAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                garteDorAdapter2 = null;
                            }
                            // The whole batch is handed over at once, after the loop has parsed
                            // every record.
                            garteDorAdapter2.setItems(arrayList);
                            return;
                        }
                        garteDorFragment2.getBinding().tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        GarteDorFragment garteDorFragment3 = GarteDorFragment.this;
                        garteDorFragment3.showToast(garteDorFragment3.getString(R.string.oops_something_wrong_server));
                    }
                } catch (Exception e) {
                    // Catches parsing failures from any record, showing a generic toast and
                    // printing the stack trace; the list stays empty because setItems was never
                    // reached.
                    GarteDorFragment.this.showToast("error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network or conversion failures hide the spinner and show the server-error toast;
                // the cleared list is not refilled.
                GarteDorFragment.this.getBinding().pbReportDetail.setVisibility(View.INVISIBLE);
                GarteDorFragment garteDorFragment = GarteDorFragment.this;
                garteDorFragment.showToast(garteDorFragment.getString(R.string.oops_something_wrong_server));
            }
        });
    }

    /**
     * Resets the picker's search box and lists, then fetches the user's vehicles; on a SUCCESS
     * result it opens the picker through setupVehicleFilter.
     */
    private final void loadVehicleList() {
        MapScreenHelper.Companion companion = MapScreenHelper.Companion;
        Context requireContext = requireContext();
        LiveTrackingDialogBinding liveTrackingDialogBinding = this.dialogBinding;
        if (liveTrackingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding = null;
        }
        // The keyboard is hidden and the search text cleared before the request, so the reopened
        // picker starts with no filter applied.
        companion.hideKeyboard(requireContext, liveTrackingDialogBinding.vehicleSelection.vehicleEditText);
        LiveTrackingDialogBinding liveTrackingDialogBinding2 = this.dialogBinding;
        if (liveTrackingDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding2 = null;
        }
        liveTrackingDialogBinding2.vehicleSelection.vehicleEditText.setText("");
        LiveTrackingDialogBinding liveTrackingDialogBinding3 = this.dialogBinding;
        if (liveTrackingDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding3 = null;
        }
        liveTrackingDialogBinding3.vehicleSelection.vehicleEditText.clearFocus();
        LiveTrackingDialogBinding liveTrackingDialogBinding4 = this.dialogBinding;
        if (liveTrackingDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding4 = null;
        }
        liveTrackingDialogBinding4.vehicleSelection.noDataText.setVisibility(View.GONE);
        VehicleFilterAdapter vehicleFilterAdapter2 = this.objectAdapter;
        if (vehicleFilterAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            vehicleFilterAdapter2 = null;
        }
        // Both the picker adapter and vehicleList are emptied so that repeated loads do not append
        // duplicates of the previous vehicles.
        vehicleFilterAdapter2.clear();
        this.vehicleList.clear();
        LiveTrackingDialogBinding liveTrackingDialogBinding5 = this.dialogBinding;
        if (liveTrackingDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding5 = null;
        }
        liveTrackingDialogBinding5.vehicleSelection.progressBar.setVisibility(View.VISIBLE);
        try {
            // The outer try only catches exceptions thrown while building or enqueuing the call;
            // failures during the request arrive in onFailure instead.
            getVtsService().getVehicleList("getVehicleList", getHelper().getUserId(), "Open", "1279", "Overview", 0, getHelper().getPushNotificationTokenId()).enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    LiveTrackingDialogBinding liveTrackingDialogBinding6 = GarteDorFragment.this.dialogBinding;
                    if (liveTrackingDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                        liveTrackingDialogBinding6 = null;
                    }
                    liveTrackingDialogBinding6.vehicleSelection.progressBar.setVisibility(View.INVISIBLE);
                    GarteDorFragment garteDorFragment = GarteDorFragment.this;
                    garteDorFragment.showToast(garteDorFragment.getString(R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    try {
                        // This hides the report screen's progress bar, not the dialog's; the
                        // dialog's own bar is hidden a few steps below.
                        GarteDorFragment.this.getBinding().pbReportDetail.setVisibility(View.GONE);
                        // Resets the search text that the helper stores, in step with the empty
                        // search box set before the request.
                        GarteDorFragment.this.getHelper().setSearchText("");
                        LiveTrackingDialogBinding liveTrackingDialogBinding6 = GarteDorFragment.this.dialogBinding;
                        LiveTrackingDialogBinding liveTrackingDialogBinding7 = null;
                        if (liveTrackingDialogBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                            liveTrackingDialogBinding6 = null;
                        }
                        liveTrackingDialogBinding6.vehicleSelection.progressBar.setVisibility(View.INVISIBLE);
                        DashboardResponse body = response.body();
                        if (body == null) {
                            GarteDorFragment garteDorFragment = GarteDorFragment.this;
                            garteDorFragment.showToast(garteDorFragment.getString(R.string.oops_something_wrong_server));
                            return;
                        } else if (Intrinsics.areEqual(body.getResult(), "SUCCESS")) {
                            ArrayList<JsonObject> records = body.getData();
                            // With a null data array the loop and no-data handling are skipped,
                            // but setupVehicleFilter still runs and opens the picker with the now
                            // empty list.
                            if (records != null) {
                                GarteDorFragment garteDorFragment2 = GarteDorFragment.this;
                                if (records.size() > 0) {
                                    LiveTrackingDialogBinding liveTrackingDialogBinding8 = garteDorFragment2.dialogBinding;
                                    if (liveTrackingDialogBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                                    } else {
                                        liveTrackingDialogBinding7 = liveTrackingDialogBinding8;
                                    }
                                    liveTrackingDialogBinding7.vehicleSelection.noDataText.setVisibility(View.GONE);
                                    int size = records.size();
                                    // Each record needs VEHICLEID and VEHICLENO; if one is missing
                                    // the exception stops the loop, keeps the vehicles added so
                                    // far, and skips setupVehicleFilter, so the picker does not
                                    // open.
                                    for (int i2 = 0; i2 < size; i2++) {
                                        JsonObject jsonRecord = records.get(i2);
                                        Intrinsics.checkNotNullExpressionValue(jsonRecord, "it[i]");
                                        JsonObject jsonRecord2 = jsonRecord;
                                        int vehicleId = jsonRecord2.get("VEHICLEID").getAsInt();
                                        String vehicleNumber = jsonRecord2.get("VEHICLENO").getAsString();
                                        VehicleItem vehicleItem = new VehicleItem();
                                        vehicleItem.setVehicelId(vehicleId);
                                        Intrinsics.checkNotNullExpressionValue(vehicleNumber, "vehicleNumber");
                                        vehicleItem.setVehicleName(vehicleNumber);
                                        // Vehicles go only into vehicleList here;
                                        // setupVehicleFilter copies them into the picker adapter.
                                        garteDorFragment2.vehicleList.add(vehicleItem);
                                    }
                                } else {
                                    LiveTrackingDialogBinding liveTrackingDialogBinding8 = garteDorFragment2.dialogBinding;
                                    if (liveTrackingDialogBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                                    } else {
                                        liveTrackingDialogBinding7 = liveTrackingDialogBinding8;
                                    }
                                    liveTrackingDialogBinding7.vehicleSelection.noDataText.setVisibility(View.VISIBLE);
                                }
                            }
                            // the vehicle picker opens once the list has been loaded
                            GarteDorFragment.this.setupVehicleFilter();
                        } else {
                            // A non-SUCCESS result shows the toast and does not open the picker.
                            GarteDorFragment garteDorFragment3 = GarteDorFragment.this;
                            garteDorFragment3.showToast(garteDorFragment3.requireContext().getString(R.string.oops_something_wrong_server));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e2) {
            // Printing is the only handling, so an enqueue failure leaves the dialog's progress
            // bar visible.
            e2.printStackTrace();
        }
    }

    /**
     * Shows the vehicle picker with the full vehicleList and attaches the search handling; it is
     * called after a vehicle load and from the vehicle menu item, where it reuses the list already
     * loaded.
     */
    private final void setupVehicleFilter() {
        LiveTrackingDialogBinding liveTrackingDialogBinding = this.dialogBinding;
        AlertDialog alertDialog = null;
        if (liveTrackingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding = null;
        }
        RecyclerView recyclerView = liveTrackingDialogBinding.vehicleSelection.vehicleList;
        VehicleFilterAdapter vehicleFilterAdapter = this.objectAdapter;
        if (vehicleFilterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            vehicleFilterAdapter = null;
        }
        // Re-attaching the adapter each time makes sure the dialog's list shows objectAdapter's
        // current items.
        recyclerView.setAdapter(vehicleFilterAdapter);
        LiveTrackingDialogBinding liveTrackingDialogBinding2 = this.dialogBinding;
        if (liveTrackingDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding2 = null;
        }
        // The box is cleared before the new watcher is added, so that watcher is not triggered by
        // this reset.
        liveTrackingDialogBinding2.vehicleSelection.vehicleEditText.setText("");
        LiveTrackingDialogBinding liveTrackingDialogBinding3 = this.dialogBinding;
        if (liveTrackingDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding3 = null;
        }
        // Filters the picker as the user types. A non-empty query goes through the adapter's
        // Filter, and a cleared query restores the full vehicleList.
        liveTrackingDialogBinding3.vehicleSelection.vehicleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                VehicleFilterAdapter vehicleFilterAdapter2;
                LiveTrackingDialogBinding liveTrackingDialogBinding4 = GarteDorFragment.this.dialogBinding;
                VehicleFilterAdapter vehicleFilterAdapter3 = null;
                LiveTrackingDialogBinding liveTrackingDialogBinding7 = null;
                if (liveTrackingDialogBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    liveTrackingDialogBinding4 = null;
                }
                // The query is lower-cased with the English locale so the comparison does not
                // depend on the device's language rules.
                String obj = String.valueOf(liveTrackingDialogBinding4.vehicleSelection.vehicleEditText.getText());
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                String lowerCase = obj.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                ArrayList<VehicleItem> arrayList = GarteDorFragment.this.vehicleList;
                final GarteDorFragment garteDorFragment = GarteDorFragment.this;
                // With no vehicles loaded the typing is ignored, and the list and no-data views
                // keep their state.
                if (arrayList.size() > 0) {
                    if (!StringsKt.equals(lowerCase, "", true)) {
                        vehicleFilterAdapter2 = garteDorFragment.objectAdapter;
                        if (vehicleFilterAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
                        } else {
                            vehicleFilterAdapter3 = vehicleFilterAdapter2;
                        }
                        // Android's Filter runs asynchronously and then reports the number of
                        // matches to the listener, which onFilterComplete uses to choose between
                        // the list and the no-data text.
                        vehicleFilterAdapter3.getFilter().filter(lowerCase, i -> onFilterComplete(garteDorFragment, i));
                        return;
                    }
                    VehicleFilterAdapter vehicleFilterAdapter4 = garteDorFragment.objectAdapter;
                    if (vehicleFilterAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
                        vehicleFilterAdapter4 = null;
                    }
                    // Clearing the query brings back every loaded vehicle and undoes any no-data
                    // state left by an earlier filter with no match.
                    vehicleFilterAdapter4.setItems(garteDorFragment.vehicleList);
                    LiveTrackingDialogBinding liveTrackingDialogBinding5 = garteDorFragment.dialogBinding;
                    if (liveTrackingDialogBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                        liveTrackingDialogBinding5 = null;
                    }
                    liveTrackingDialogBinding5.vehicleSelection.vehicleList.setVisibility(View.VISIBLE);
                    LiveTrackingDialogBinding liveTrackingDialogBinding6 = garteDorFragment.dialogBinding;
                    if (liveTrackingDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    } else {
                        liveTrackingDialogBinding7 = liveTrackingDialogBinding6;
                    }
                    liveTrackingDialogBinding7.vehicleSelection.noDataText.setVisibility(View.GONE);
                }
            }

            // shows the "no data" view when the filter leaves no vehicle
            private void onFilterComplete(GarteDorFragment fragment, int i) {
                LiveTrackingDialogBinding liveTrackingDialogBinding4;
                LiveTrackingDialogBinding liveTrackingDialogBinding5;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                liveTrackingDialogBinding4 = fragment.dialogBinding;
                LiveTrackingDialogBinding liveTrackingDialogBinding6 = null;
                if (liveTrackingDialogBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    liveTrackingDialogBinding4 = null;
                }
                liveTrackingDialogBinding4.vehicleSelection.vehicleList.setVisibility(View.VISIBLE);
                liveTrackingDialogBinding5 = fragment.dialogBinding;
                if (liveTrackingDialogBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    liveTrackingDialogBinding5 = null;
                }
                liveTrackingDialogBinding5.vehicleSelection.noDataText.setVisibility(View.GONE);
                // Example: typing a query that matches no vehicle gives a count of 0, so the list
                // is hidden and noDataText shown; any count above 0 keeps the list visible from
                // the steps above.
                if (i == 0) {
                    LiveTrackingDialogBinding liveTrackingDialogBinding7 = fragment.dialogBinding;
                    if (liveTrackingDialogBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                        liveTrackingDialogBinding7 = null;
                    }
                    liveTrackingDialogBinding7.vehicleSelection.vehicleList.setVisibility(View.GONE);
                    LiveTrackingDialogBinding liveTrackingDialogBinding8 = fragment.dialogBinding;
                    if (liveTrackingDialogBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    } else {
                        liveTrackingDialogBinding6 = liveTrackingDialogBinding8;
                    }
                    liveTrackingDialogBinding6.vehicleSelection.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
        VehicleFilterAdapter vehicleFilterAdapter2 = this.objectAdapter;
        if (vehicleFilterAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            vehicleFilterAdapter2 = null;
        }
        // Resets the adapter to the full list, undoing any subset left by filtering the last time
        // the picker was open.
        vehicleFilterAdapter2.setItems(this.vehicleList);
        AlertDialog alertDialog2 = this.filterDialog;
        if (alertDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
        } else {
            alertDialog = alertDialog2;
        }
        // Throws if onViewCreated has not yet created filterDialog.
        alertDialog.show();
    }

    /**
     * Receives the picked range, stores it in calFrom and calTo, updates the toolbar title and
     * reloads the report for the vehicle already chosen.
     */
    @Override
    public void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        Intrinsics.checkNotNullParameter(calFrom, "calFrom");
        Intrinsics.checkNotNullParameter(calTo, "calTo");
        DateRangePicker dateRangePicker = this.mDateTimePickerDialog;
        Calendar calendar = null;
        if (dateRangePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker = null;
        }
        // The picker is dismissed first; the values below come from the argument calendars, not
        // from the picker.
        dateRangePicker.dismissPicker();
        Calendar calendar2 = this.calFrom;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar2 = null;
        }
        // The start is copied as given, while the end has its time forced below; copying
        // milliseconds keeps the field's own Calendar object and time zone.
        calendar2.setTimeInMillis(calFrom.getTimeInMillis());
        Calendar calendar3 = this.calTo;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar3 = null;
        }
        // the selected range always ends at 23:59:00
        calTo.set(11, 23);
        // Calendar constants 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so these calls
        // change the caller's calTo before its time is copied.
        calTo.set(12, 59);
        calTo.set(13, 0);
        calendar3.setTimeInMillis(calTo.getTimeInMillis());
        MapScreenHelper.Companion companion = MapScreenHelper.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Calendar calendar4 = this.calFrom;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar4 = null;
        }
        Calendar calendar5 = this.calTo;
        if (calendar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
        } else {
            calendar = calendar5;
        }
        // The title text is built by MapScreenHelper from the freshly stored range.
        setToolbarTitle(companion.getDateRangeText(requireContext, calendar4, calendar));
        // selectedVehicleId is not reset, so the new range applies to the vehicle already shown.
        loadGarteDor("Filter");
    }

    /**
     * Only closes the picker; calFrom, calTo and the current rows stay as they were.
     */
    @Override
    public void onCancelled() {
        DateRangePicker dateRangePicker = this.mDateTimePickerDialog;
        if (dateRangePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker = null;
        }
        dateRangePicker.dismissPicker();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_vehicle_selection_and_calendar, menu);
        // The vehicle selection item is forced visible after inflation, so both it and the
        // calendar item are available on this screen.
        menu.findItem(R.id.menu_vehicle_selection).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles the calendar and vehicle items, then always returns the base class result rather
     * than claiming the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.menu_calendar) {
            // The date range only applies to a chosen vehicle, so without one the user gets a
            // toast instead of the picker.
            if (this.selectedVehicleId > 0) {
                DateRangePicker dateRangePicker = this.mDateTimePickerDialog;
                if (dateRangePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
                    dateRangePicker = null;
                }
                Calendar calendar = this.calFrom;
                if (calendar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                    calendar = null;
                }
                Calendar calendar2 = this.calTo;
                if (calendar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calTo");
                    calendar2 = null;
                }
                // The picker opens on the range currently in use, so after a selection it shows
                // that selection rather than its own earlier state.
                dateRangePicker.setDateRange(calendar, calendar2);
                DateRangePicker dateRangePicker2 = this.mDateTimePickerDialog;
                if (dateRangePicker2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
                    dateRangePicker2 = null;
                }
                dateRangePicker2.showPicker();
            } else {
                showToast(getString(R.string.please_select_vehicle_first));
            }
        } else if (itemId == R.id.menu_vehicle_selection) {
            // Reopens the picker with the vehicles loaded earlier and makes no new request; if the
            // first load never ran, the list is empty.
            setupVehicleFilter();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds all state in a fixed order: the range, the formatter, the date picker, the picker
     * adapter and its dialog, and the report list. It then loads vehicles last, because
     * loadVehicleList reads dialogBinding and objectAdapter and would throw if they were not set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
        setToolbarSubtitle(getString(R.string.daily_travel_summary));
        GarteDorFragment garteDorFragment = this;
        MapScreenHelper.Companion companion = MapScreenHelper.Companion;
        Context requireContext = garteDorFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.calFrom = companion.getUserCalendar(requireContext);
        Calendar calendar = this.calFrom;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar = null;
        }
        // Constants 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so calFrom starts at
        // 00:00:00 of the user calendar's day.
        calendar.set(11, 0);
        Calendar calendar3 = this.calFrom;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar3 = null;
        }
        calendar3.set(12, 0);
        Calendar calendar4 = this.calFrom;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar4 = null;
        }
        calendar4.set(13, 0);
        Context requireContext2 = garteDorFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        // A second calendar is fetched so calTo is a separate object, then set to 23:59:00 of the
        // same day.
        this.calTo = companion.getUserCalendar(requireContext2);
        Calendar calendar5 = this.calTo;
        if (calendar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar5 = null;
        }
        calendar5.set(11, 23);
        Calendar calendar6 = this.calTo;
        if (calendar6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar6 = null;
        }
        calendar6.set(12, 59);
        Calendar calendar7 = this.calTo;
        if (calendar7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar7 = null;
        }
        calendar7.set(13, 0);
        Context requireContext3 = garteDorFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        // This fixed pattern is what loadGarteDor sends, independent of the user's display
        // patterns.
        this.sdf = companion.getDateFormat(requireContext3, "dd-MM-yyyy HH:mm:ss");
        Context requireContext4 = garteDorFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
        companion.getDateFormat(requireContext4, getHelper().getDatePattern() + " \n " + getHelper().getTimePattern());
        Context requireContext5 = garteDorFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
        // The picker is configured for dates only, with every time option turned off, because the
        // range times are fixed in code.
        this.mDateTimePickerDialog = new DateRangePicker(requireContext5, false);
        DateRangePicker dateRangePicker = this.mDateTimePickerDialog;
        if (dateRangePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker = null;
        }
        dateRangePicker.setShowTime(false);
        DateRangePicker dateRangePicker2 = this.mDateTimePickerDialog;
        if (dateRangePicker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker2 = null;
        }
        dateRangePicker2.setShowToTime(false);
        DateRangePicker dateRangePicker3 = this.mDateTimePickerDialog;
        if (dateRangePicker3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker3 = null;
        }
        dateRangePicker3.setShowFromTime(false);
        DateRangePicker dateRangePicker4 = this.mDateTimePickerDialog;
        if (dateRangePicker4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker4 = null;
        }
        dateRangePicker4.setShowSeconds(false);
        DateRangePicker dateRangePicker5 = this.mDateTimePickerDialog;
        if (dateRangePicker5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker5 = null;
        }
        Calendar calendar8 = this.calFrom;
        if (calendar8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calFrom");
            calendar8 = null;
        }
        Calendar calendar9 = this.calTo;
        if (calendar9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calTo");
            calendar9 = null;
        }
        // Seeds the picker with the default range before it is first shown.
        dateRangePicker5.setDateRange(calendar8, calendar9);
        DateRangePicker dateRangePicker6 = this.mDateTimePickerDialog;
        if (dateRangePicker6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTimePickerDialog");
            dateRangePicker6 = null;
        }
        dateRangePicker6.setListener(this, 31);
        // The picker adapter is created before the dialog and its listeners, since
        // setupVehicleFilter and loadVehicleList read it.
        this.objectAdapter = new VehicleFilterAdapter(false);
        this.objectAdapter.addFilters(new VehicleNameFilter());
        this.objectAdapter.setOnNameChangedListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String selectedCount) {
                return Unit.INSTANCE;
            }
        });
        VehicleFilterAdapter vehicleFilterAdapter2 = this.objectAdapter;
        if (vehicleFilterAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("objectAdapter");
            vehicleFilterAdapter2 = null;
        }
        // Picking a vehicle updates the subtitle and title, stores its id, loads its report for
        // the current range and closes the dialog.
        vehicleFilterAdapter2.setOnItemClickListener(new Function1<VehicleItem, Unit>() {
            @Override
            public Unit invoke(VehicleItem vehicleItem) {
                AlertDialog alertDialog;
                Intrinsics.checkNotNullParameter(vehicleItem, "it");
                GarteDorFragment.this.setToolbarSubtitle(vehicleItem.getVehicleName());
                GarteDorFragment garteDorFragment2 = GarteDorFragment.this;
                MapScreenHelper.Companion companion2 = MapScreenHelper.Companion;
                Context requireContext6 = garteDorFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                Calendar calendar10 = GarteDorFragment.this.calFrom;
                if (calendar10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calFrom");
                    calendar10 = null;
                }
                Calendar calendar12 = GarteDorFragment.this.calTo;
                if (calendar12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calTo");
                    calendar12 = null;
                }
                garteDorFragment2.setToolbarTitle(companion2.getDateRangeText(requireContext6, calendar10, calendar12));
                // The id must be stored before loadGarteDor runs, because that method reads
                // selectedVehicleId when it builds the request.
                GarteDorFragment.this.selectedVehicleId = vehicleItem.getVehicelId();
                GarteDorFragment.this.loadGarteDor("Open");
                alertDialog = GarteDorFragment.this.filterDialog;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
                    alertDialog = null;
                }
                alertDialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        // The dialog is created empty and receives the inflated dialog layout below.
        AlertDialog create = new AlertDialog.Builder(garteDorFragment.requireContext(), R.style.AlerDialogTheme).create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(requireContext()\u2026AlerDialogTheme).create()");
        this.filterDialog = create;
        // The dialog's layout holds both a live tracking filter and a vehicle selection section;
        // only the vehicle selection part is made visible.
        LiveTrackingDialogBinding inflate = LiveTrackingDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.dialogBinding = inflate;
        AlertDialog alertDialog = this.filterDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterDialog");
            alertDialog = null;
        }
        LiveTrackingDialogBinding liveTrackingDialogBinding = this.dialogBinding;
        if (liveTrackingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding = null;
        }
        alertDialog.setView(liveTrackingDialogBinding.getRoot());
        LiveTrackingDialogBinding liveTrackingDialogBinding2 = this.dialogBinding;
        if (liveTrackingDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding2 = null;
        }
        liveTrackingDialogBinding2.liveTrackingFilter.getRoot().setVisibility(View.GONE);
        LiveTrackingDialogBinding liveTrackingDialogBinding3 = this.dialogBinding;
        if (liveTrackingDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            liveTrackingDialogBinding3 = null;
        }
        liveTrackingDialogBinding3.vehicleSelection.getRoot().setVisibility(View.VISIBLE);
        Context requireContext6 = garteDorFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
        // The report adapter is built and attached here; loadGarteDor clears and fills it.
        this.adapter = new GarteDorAdapter(requireContext6);
        RecyclerView recyclerView = getBinding().rvGarteDor;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        GarteDorAdapter garteDorAdapter = this.adapter;
        if (garteDorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            garteDorAdapter = null;
        }
        recyclerView.setAdapter(garteDorAdapter);
        GarteDorAdapter garteDorAdapter2 = this.adapter;
        if (garteDorAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            garteDorAdapter2 = null;
        }
        // Tapping a report row opens StoppageMap for that record's vehicle, location and
        // coordinates; the position argument is not used.
        garteDorAdapter2.setItemClickListener(new Function2<Integer, GarteDorItem, Unit>() {
            @Override
            public Unit invoke(Integer i, GarteDorItem garteDorItem) {
                Intrinsics.checkNotNullParameter(garteDorItem, "data");
                Intent intent = new Intent(GarteDorFragment.this.requireActivity(), StoppageMap.class);
                // The isFromGarteDor flag lets StoppageMap tell that it was started from this
                // report.
                intent.putExtra("isFromGarteDor", true);
                intent.putExtra("vehicleNo", garteDorItem.getVehicleNumber());
                intent.putExtra("location", garteDorItem.getLocation());
                intent.putExtra("latitude", garteDorItem.getLatlng().latitude);
                intent.putExtra("longitude", garteDorItem.getLatlng().longitude);
                GarteDorFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        });
        // Vehicles are fetched only when a connection is present; otherwise the picker is not
        // opened until the user chooses the vehicle menu item.
        if (isConnected()) {
            loadVehicleList();
        } else {
            hideKeyboard();
        }
    }
}
