/*
 * Shows the user's vehicle counts by status and opens a filtered detail list when a status tile is
 * tapped. onViewCreated registers this fragment as the click and swipe-refresh listener and
 * creates the arguments Bundle. onResume and onRefresh call loadDashboard, whose asynchronous
 * callback copies the first returned record into the string count fields through the static
 * setters and then calls bindCounts to write them to the text views. The firstLoad flag is cleared
 * by the first response that arrives, so only the earlier resumes send "Open" with the helper's
 * filter values, and later resumes send nulls. onClick reads the same count fields to decide
 * whether a tile may navigate.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.map.MapScreenHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;
import app.ui.binding.StatusDashboardBinding;

import com.google.gson.JsonObject;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.reports.AlertReport;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AmbicaDashboardFragment extends BaseFragment<StatusDashboardBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * One Bundle is created in onViewCreated and reused for every detail screen opened from this
     * view. Each tap overwrites its "status" key, and the dashboard-action flag stays set once
     * written.
     */
    private Bundle arguments;
    /**
     * Counts are kept as the strings the server returns. They start at "0", so a tile tapped
     * before any data arrives fails isValidCount and shows the no-data snackbar.
     */
    private String total = "0";
    private String running = "0";
    private String stop = "0";
    private String idle = "0";
    private String inactive = "0";
    private String noData = "0";
    private String alerts = "0";
    /**
     * Chooses which arguments onResume sends. It is true until a response arrives.
     */
    private boolean firstLoad = true;

    public AmbicaDashboardFragment() {
        super(StatusDashboardBinding::inflate);
    }

    /**
     * Called only through refreshCounts, after a SUCCESS result. Other outcomes leave the text
     * views showing earlier values.
     */
    private final void bindCounts() {
        getBinding().totalText.setText(this.total);
        getBinding().runningText.setText(this.running);
        getBinding().stopText.setText(this.stop);
        getBinding().idleText.setText(this.idle);
        getBinding().inactiveText.setText(this.inactive);
        getBinding().noDataText.setText(this.noData);
        getBinding().alertText.setText(this.alerts);
    }

    /**
     * Only null, "" and exactly "0" are rejected. The comparison is plain string equality, so "00"
     * or " 0" count as valid.
     */
    private final boolean isValidCount(String value) {
        return value != null && !Intrinsics.areEqual(value, "") && !Intrinsics.areEqual(value, "0");
    }

    /**
     * The first argument names the server method. The remaining arguments are passed through as
     * given, and nulls are sent on a non-first resume. The call is enqueued, so the result comes
     * later on the callback and this method returns right away with the progress bar shown.
     */
    private final void loadDashboard(String action, String filterValue, String tabName, int pageIndex, String extraValue) {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        try {
            getVtsService().getDashboardData(
                    "getDashboardData",
                    getHelper().getUserId(),
                    null,
                    false,
                    action,
                    filterValue,
                    tabName,
                    pageIndex,
                    extraValue
            ).enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // The callback can run after the fragment is detached. getBinding and
                    // getString must not be used then, so it returns early.
                    if (!isAdded()) return;
                    getBinding().progressBar.setVisibility(View.INVISIBLE);
                    Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                    showToast(getString(R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    if (!isAdded()) return;
                    // The filter text is cleared on every response, before the result is checked.
                    getHelper().setFilterText("");
                    // Cleared even when the result is not SUCCESS, so the next onResume still
                    // switches to the null-argument request.
                    setFirstLoad(AmbicaDashboardFragment.this, false);
                    getBinding().progressBar.setVisibility(View.INVISIBLE);
                    Log.e("getDashboardData", "" + ((Object) response.body()));
                    try {
                        DashboardResponse body = response.body();
                        if (body != null) {
                            if (Intrinsics.areEqual(body.getResult(), "SUCCESS")) {
                                ArrayList<JsonObject> records = body.getData();
                                // With a null or empty data list the fields keep their previous
                                // values, but bindCounts still runs and redraws them.
                                if (records != null && records.size() > 0) {
                                    // Only the first record is read. Each count is looked up by
                                    // its upper-case key and kept as a string.
                                    JsonObject record = records.get(0);
                                    String runningCount = record.get("RUNNING").getAsString();
                                    setRunning(AmbicaDashboardFragment.this, runningCount);
                                    String stopCount = record.get("STOP").getAsString();
                                    setStop(AmbicaDashboardFragment.this, stopCount);
                                    String inactiveCount = record.get("INACTIVE").getAsString();
                                    setInactive(AmbicaDashboardFragment.this, inactiveCount);
                                    String idleCount = record.get("IDLE").getAsString();
                                    setIdle(AmbicaDashboardFragment.this, idleCount);
                                    String noDataCount = record.get("NODATA").getAsString();
                                    setNoData(AmbicaDashboardFragment.this, noDataCount);
                                    String totalCount = record.get("TOTAL").getAsString();
                                    setTotal(AmbicaDashboardFragment.this, totalCount);
                                    String alertCount = record.get("ALERTS").getAsString();
                                    setAlerts(AmbicaDashboardFragment.this, alertCount);
                                }
                                // Runs after the fields are updated so the views show the new
                                // record, then returns to skip the error toast.
                                refreshCounts(AmbicaDashboardFragment.this);
                                return;
                            }
                            // A body whose result is anything other than "SUCCESS" gets the
                            // generic server-error toast.
                            showToast(getString(R.string.oops_something_wrong_server));
                            return;
                        }
                        // Retrofit gives a null body for non-2xx responses or empty content, which
                        // ends here.
                        showToast(getString(R.string.oops_something_wrong_server));
                    } catch (Exception e) {
                        // Any exception while reading the record is only printed. Fields assigned
                        // before it keep their new values, and bindCounts is not run.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the filter text, writes the status and dashboard-action flag into the shared
     * arguments, and swaps a new DashboardDetailFragment into frame_container. Adding the
     * transaction to the back stack lets Back return here, and onResume then reloads. checkNotNull
     * throws if onViewCreated has not yet created the Bundle.
     */
    private final void openStatusList(String status) {
        DashboardDetailFragment dashboardDetailFragment = new DashboardDetailFragment();
        getHelper().setFilterText("");
        Bundle statusArgs = this.arguments;
        Intrinsics.checkNotNull(statusArgs);
        statusArgs.putString("status", status);
        Bundle flagArgs = this.arguments;
        Intrinsics.checkNotNull(flagArgs);
        flagArgs.putBoolean(ReportConfig.instance.getDashboardAction(), true);
        dashboardDetailFragment.setArguments(this.arguments);
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, dashboardDetailFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each tile's count must pass isValidCount before it navigates. A failing count falls out
        // of the nested ifs to the snackbar below, and an unknown view id returns silently. For
        // example, with stop "0" a tap on vg_stop skips openStatusList and shows the no-data
        // snackbar.
        if (isConnected()) {
            int id = view.getId();
            if (id != R.id.vg_total) {
                if (id != R.id.vg_idle) {
                    if (id != R.id.vg_in_active) {
                        if (id != R.id.vg_moving) {
                            if (id != R.id.vg_no_data) {
                                if (id != R.id.vg_stop) {
                                    if (id != R.id.vg_alert) {
                                        return;
                                    }
                                    // The alert tile uses a plain "0" check rather than
                                    // isValidCount, and it starts AlertReport as an activity
                                    // instead of the detail fragment.
                                    if (!Intrinsics.areEqual(this.alerts, "0")) {
                                        if (isConnected()) {
                                            startActivity(new Intent(requireContext(), AlertReport.class));
                                            return;
                                        } else {
                                            hideKeyboard();
                                            return;
                                        }
                                    }
                                } else if (isValidCount(this.stop)) {
                                    openStatusList("STOP");
                                    return;
                                }
                            } else if (isValidCount(this.noData)) {
                                openStatusList("NODATA");
                                return;
                            }
                        } else if (isValidCount(this.running)) {
                            openStatusList("RUNNING");
                            return;
                        }
                    } else if (isValidCount(this.inactive)) {
                        openStatusList("INACTIVE");
                        return;
                    }
                } else if (isValidCount(this.idle)) {
                    openStatusList("IDLE");
                    return;
                }
            } else if (isValidCount(this.total)) {
                openStatusList("TOTAL");
                return;
            }
            // Reached when the tapped tile's count is null, empty or "0".
            MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
            return;
        }
        // When offline a tap only hides the keyboard.
        hideKeyboard();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Offline resumes send no request, and the views keep whatever counts they last showed.
        if (isConnected()) {
            if (this.firstLoad) {
                loadDashboard("Open", getHelper().getFilterValue(), "Overview", 0, getHelper().getExtraValue());
            } else {
                loadDashboard(null, null, null, 0, null);
            }
        } else {
            hideKeyboard();
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        if (isConnected()) {
            // "Reset" is sent with the helper's filter values regardless of firstLoad.
            loadDashboard("Reset", getHelper().getFilterValue(), "Overview", 0, getHelper().getExtraValue());
        } else {
            hideKeyboard();
        }
        // The swipe spinner is stopped at once. The progress bar shown by loadDashboard is what
        // tracks the request.
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setHasOptionsMenu(false);
        // Replaced on every view creation, so arguments left from the previous view do not carry
        // over.
        this.arguments = new Bundle();
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().stopGroup.setOnClickListener(this);
        getBinding().inactiveGroup.setOnClickListener(this);
        getBinding().dashboardGroup.setOnClickListener(this);
        getBinding().noDataGroup.setOnClickListener(this);
        getBinding().idleGroup.setOnClickListener(this);
        getBinding().movingGroup.setOnClickListener(this);
        getBinding().alertGroup.setOnClickListener(this);
        getBinding().refreshLayout.setOnRefreshListener(this);
    }

    /**
     * These static helpers are how the anonymous Callback in loadDashboard reaches the private
     * members.
     */
    public static final void refreshCounts(AmbicaDashboardFragment fragment) {
        fragment.bindCounts();
    }

    public static final void setFirstLoad(AmbicaDashboardFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
    }

    public static final void setAlerts(AmbicaDashboardFragment fragment, String alerts) {
        fragment.alerts = alerts;
    }

    public static final void setIdle(AmbicaDashboardFragment fragment, String idle) {
        fragment.idle = idle;
    }

    public static final void setInactive(AmbicaDashboardFragment fragment, String inactive) {
        fragment.inactive = inactive;
    }

    public static final void setNoData(AmbicaDashboardFragment fragment, String noData) {
        fragment.noData = noData;
    }

    public static final void setRunning(AmbicaDashboardFragment fragment, String running) {
        fragment.running = running;
    }

    public static final void setStop(AmbicaDashboardFragment fragment, String stop) {
        fragment.stop = stop;
    }

    public static final void setTotal(AmbicaDashboardFragment fragment, String total) {
        fragment.total = total;
    }
}
