/*
 * Shows a detailed vehicle dashboard with seven counts, including alerts, plus each status's share
 * of the total as a percentage. loadDashboard fetches the counts, stores the first record's values
 * through the static setters, and redraws everything through refreshViews and updateViews. Panel
 * clicks check the stored count fields and open a DashboardDetailFragment for the status, or the
 * AlertReport activity for alerts. When offline, a click only hides the keyboard. A single Bundle
 * created in onViewCreated carries the status to each opened detail screen.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.reports.AlertReport;

import app.map.MapScreenHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;
import app.ui.binding.VehicleDashboardBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailedDashboardFragment extends BaseFragment<VehicleDashboardBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private String totalCount = "0";
    private String runningCount = "0";
    private String stopCount = "0";
    private String idleCount = "0";
    private String inactiveCount = "0";
    private String noDataCount = "0";
    private String alertCount = "0";
    /**
     * Cleared only by onResponse. onViewCreated already sends an "Open" request and onResume
     * follows it, so a second "Open" request is sent if the first response has not arrived by
     * then.
     */
    private boolean firstLoad = true;
    /**
     * Created in onViewCreated and reused for every detail screen opened. Each use overwrites the
     * "status" and dashboard-action entries, so the Bundle must exist before any click.
     */
    private Bundle statusArgs;

    public DetailedDashboardFragment() {
        super(DetailedDashboardInflater.INSTANCE);
    }

    /**
     * setProgressVisible brackets the call. The callbacks return early once the fragment is
     * detached, so the views and getString are not touched after that.
     */
    private final void loadDashboard(String str, String userId, String SCREEN, int id, String keyword) {
        setProgressVisible(true);
        try {
            getVtsService().getDashboardData("getDashboardData", getHelper().getSessionKey(),
                    null, false, str, userId,
                    SCREEN, id, keyword)
                    .enqueue(new Callback<DashboardResponse>() {
                        @Override
                        public void onFailure(Call<DashboardResponse> call, Throwable th) {
                            if (!isAdded()) return;
                            Log.e("getDashboardData", th.getMessage() + "");
                            setProgressVisible(false);
                            showToast(DetailedDashboardFragment.this.getString(R.string.oops_something_wrong_server));
                        }

                        @Override
                        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                            if (!isAdded()) return;
                            getHelper().setSearchText("");
                            firstLoad = false;
                            setProgressVisible(false);
                            Log.e("getDashboardData", "" + response.body());
                            try {
                                DashboardResponse body = response.body();
                                // A null body, or one whose status is not "SUCCESS", shows the
                                // toast and leaves the fields and views unchanged.
                                if (body != null && Objects.equals(body.getStatus(), "SUCCESS")) {
                                    ArrayList<JsonObject> list = body.getData();
                                    if (list != null) {
                                        // Reads the first record only, and ALERTS is required here
                                        // along with the six status keys. A missing key makes
                                        // getAsString throw; the exception is printed, and counts
                                        // set before it stay changed without a redraw.
                                        if (list.size() > 0) {
                                            JsonObject record = list.get(0);

                                            String running = record.get("RUNNING").getAsString();
                                            setRunningCount(DetailedDashboardFragment.this, running);


                                            String stop = record.get("STOP").getAsString();
                                            setStopCount(DetailedDashboardFragment.this, stop);

                                            String inactive = record.get("INACTIVE").getAsString();
                                            setInactiveCount(DetailedDashboardFragment.this, inactive);

                                            String idle = record.get("IDLE").getAsString();
                                            setIdleCount(DetailedDashboardFragment.this, idle);

                                            String noData = record.get("NODATA").getAsString();
                                            setNoDataCount(DetailedDashboardFragment.this, noData);

                                            String total = record.get("TOTAL").getAsString();
                                            setTotalCount(DetailedDashboardFragment.this, total);

                                            String alerts = record.get("ALERTS").getAsString();
                                            setAlertCount(DetailedDashboardFragment.this, alerts);
                                        }
                                    }
                                    // Redraws even when the list is null or empty, using the
                                    // stored counts.
                                    refreshViews(DetailedDashboardFragment.this);
                                } else {
                                    showToast(getString(R.string.oops_something_wrong_server));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a count to its share of totalCount: both strings are parsed as ints, the count
     * times 100 is divided as a float, and the result is rounded to two places. For example,
     * running "3" of total "7" gives 300 / 7 = 42.857143, rounded to 42.86 and shown as "42.86%".
     * A non-numeric string makes parseInt throw.
     */
    private final String toPercentText(String s) {
        return String.valueOf(roundFloat(
                        ((float) (100 * Integer.parseInt(s))) / Integer.parseInt(totalCount),
                        2)) + "%";
    }

    /**
     * False for null, empty or "0", so any other string, including a non-numeric one, counts as
     * having vehicles.
     */
    private final boolean hasCount(String s) {
        return (s == null || Objects.equals(s, "") || Objects.equals(s, "0")) ? false : true;
    }

    /**
     * Puts the status into the shared statusArgs Bundle and passes that same Bundle to a new
     * DashboardDetailFragment. That fragment replaces the frame container and is added to the back
     * stack without a name, so Back returns to this dashboard.
     */
    private void openStatusReport(String status) {
        Fragment dashboardDetailFragment = new DashboardDetailFragment();
        getHelper().setSearchText("");
        statusArgs.putString("status", status);
        statusArgs.putBoolean(ReportConfig.instance.getDashboardAction(), true);
        dashboardDetailFragment.setArguments(statusArgs);
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frame_container, dashboardDetailFragment)
                .addToBackStack(null)
                .commit();
    }



    /**
     * Writes all seven counts, then the five ratios, with total shown as a fixed "100%". Each
     * ratio calls toPercentText, so an exception from parsing or rounding stops the remaining
     * ratios from being written. When called from onResponse, that exception is caught and
     * printed.
     */
    @SuppressLint("SetTextI18n")
    private void updateViews() {
        getBinding().allVehicleCount.setText(this.totalCount);
        getBinding().runningVehicleCount.setText(this.runningCount);
        getBinding().idleVehicleCount.setText(this.idleCount);
        getBinding().stopVehicleCount.setText(this.stopCount);
        getBinding().inactiveVehicleCount.setText(this.inactiveCount);
        getBinding().noDataVehicleCount.setText(this.noDataCount);
        getBinding().alertCount.setText(this.alertCount);
        getBinding().allVehicleRatio.setText("100%");
        getBinding().runningVehicleRatio.setText(
                toPercentText(this.runningCount)
        );
        getBinding().idleVehicleRatio.setText(
                toPercentText(this.idleCount)
        );
        getBinding().stopVehicleRatio.setText(
                toPercentText(this.stopCount)
        );
        getBinding().inactiveVehicleRatio.setText(
                toPercentText(this.inactiveCount)
        );
        getBinding().noDataVehicleRatio.setText(
                toPercentText(this.noDataCount)
        );
    }

    /**
     * Rounds half-up to i decimal places through BigDecimal. new BigDecimal(f) holds the float's
     * exact binary value, setScale rounds it, and floatValue converts back to the nearest float,
     * e.g. 42.857143 becomes 42.86.
     */
    public final float roundFloat(float f, int i) {
        BigDecimal bd = new BigDecimal(f).setScale(i, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    @Override
    public void onClick(View view) {

        // Every panel click needs a connection; offline taps only hide the keyboard.
        if (isConnected()) {
            switch (view.getId()) {
                case R.id.panel_all:
                    if(hasCount(totalCount)) {
                        openStatusReport("TOTAL");
                        break;
                    }
                    MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    break;
                case R.id.panel_running:
                    if(hasCount(runningCount)) {
                        openStatusReport("RUNNING");
                        break;
                    }
                    MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    break;
                case R.id.panel_idle:
                    if(hasCount(idleCount)) {
                        openStatusReport("IDLE");
                        break;
                    }
                    MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    break;
                case R.id.panel_stop:
                    if(hasCount(stopCount)) {
                        openStatusReport("STOP");
                        break;
                    }
                    MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    break;

                case R.id.panel_inactive:
                    if(hasCount(inactiveCount)) {
                        openStatusReport("INACTIVE");
                        break;
                    }
                    MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    break;

                case R.id.panel_no_data:
                    if(hasCount(noDataCount)) {
                        openStatusReport("NODATA");
                        break;
                    }
                    MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    break;
                // Alerts open the AlertReport activity instead of a detail fragment, and only "0"
                // blocks it; an empty string would still open it.
                case R.id.panel_alert:
                    if(!Objects.equals(alertCount, "0")) {
                        if (isConnected()) {
                            startActivity(new Intent(requireContext(), AlertReport.class));
                        } else {
                            hideKeyboard();
                        }
                        break;
                    }
                    MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    break;
            }

        } else {
            hideKeyboard();
        }
    }
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Until a response arrives this sends "Open" with user, screen "Overview", id 0 and
        // keyword; after that it sends all-null arguments.
        if(isConnected()) {
            if (firstLoad) loadDashboard("Open", getHelper().getUserId(), "Overview", 0, getHelper().getKeyword());
            else this.loadDashboard(null, null,
                    null, 0, null);
        }
        else hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Created before the listeners below are attached, since openStatusReport writes into it.
        this.statusArgs = new Bundle();
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().panelAll.setOnClickListener(this);
        getBinding().panelRunning.setOnClickListener(this);
        getBinding().panelIdle.setOnClickListener(this);
        getBinding().panelStop.setOnClickListener(this);
        getBinding().panelInactive.setOnClickListener(this);
        getBinding().panelNoData.setOnClickListener(this);
        getBinding().panelAlert.setOnClickListener(this);
        getBinding().swipeRefresh.setOnRefreshListener(this);
        getBinding().swipeRefresh.setColorSchemeColors(ResourcesCompat.getColor(this.getResources(), R.color.mapBlue, null), ResourcesCompat.getColor(this.getResources(), R.color.mapGreen, null),
                ResourcesCompat.getColor(this.getResources(), R.color.mapYellow, null));
        // Loads immediately on view creation, before onResume runs its own load.
        loadDashboard("Open", getHelper().getUserId(), "Overview", 0, getHelper().getKeyword());
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Stops the swipe spinner before requesting, since progress is shown through
        // setProgressVisible. "Reset" is sent regardless of firstLoad.
        getBinding().swipeRefresh.setRefreshing(false);
        if(isConnected()) loadDashboard("Reset", getHelper().getUserId(),
                "Overview", 0, getHelper().getKeyword());
        else hideKeyboard();
    }

    /**
     * Static entry point the response callback uses to redraw.
     */
    public static final void refreshViews(DetailedDashboardFragment fragment) {
        fragment.updateViews();
    }

    /**
     * These static setters change only the stored fields, and the views change on the next
     * refreshViews call. Setting firstLoad to true makes the next onResume send "Open" again.
     */
    public static final void setFirstLoad(DetailedDashboardFragment fragment, boolean value) {
        fragment.firstLoad = value;
    }

    public static final void setAlertCount(DetailedDashboardFragment fragment, String content) {
        fragment.alertCount = content;
    }

    public static final void setIdleCount(DetailedDashboardFragment fragment, String content) {
        fragment.idleCount = content;
    }

    public static final void setInactiveCount(DetailedDashboardFragment fragment, String content) {
        fragment.inactiveCount = content;
    }

    public static final void setNoDataCount(DetailedDashboardFragment fragment, String content) {
        fragment.noDataCount = content;
    }

    public static final void setRunningCount(DetailedDashboardFragment fragment, String content) {
        fragment.runningCount = content;
    }

    public static final void setStopCount(DetailedDashboardFragment fragment, String content) {
        fragment.stopCount = content;
    }

    public static final void setTotalCount(DetailedDashboardFragment fragment, String content) {
        fragment.totalCount = content;
    }
}
