/*
 * Shows vehicle status counts fetched from a dashboard request and lets the user open one status.
 * onResume and onRefresh call loadDashboard, which hides the count views and queues an
 * asynchronous call. Its callback copies the first data row into the string count fields and calls
 * updateCounts to show them. onClick reads those same fields to reject empty statuses before
 * opening the vehicle status screen with a Bundle. disableUnpermittedClicks must run after
 * onViewCreated registers listeners, since it only removes them.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.DashboardResponse;

import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;
import app.ui.BaseFragment;
import app.ui.binding.DashboardStatusBinding;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import androidx.core.content.res.ResourcesCompat;

public final class DashboardFragment4 extends BaseFragment<DashboardStatusBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Counts stay as the server's strings and start at "0", so a tap before any load is rejected
     * by validateCount.
     */
    private String stopCount = "0", runningCount = "0", inactiveCount = "0", idleCount = "0", noDataCount = "0", totalCount = "0", alertsCount = "0";
    /**
     * Cleared only in onResponse, so a failed call keeps it true and the next resume repeats the
     * "Open" request.
     */
    private boolean firstLoad = true;

    public DashboardFragment4() {
        super(DashboardInflater.INSTANCE);
    }

    /**
     * The arguments go straight to getDashboardData with the user id. Counts stay hidden until
     * updateCounts runs after a SUCCESS result, and every failure path turns the progress off
     * without showing them again.
     */
    private void loadDashboard(String freshOpen, String fkPID, String dateSortOrder, int offsetId, String token) {
        // hide labels and counts while reloading
        getBinding().totalText.setVisibility(View.INVISIBLE);
        getBinding().runningText.setVisibility(View.INVISIBLE);
        getBinding().idleText.setVisibility(View.INVISIBLE);
        getBinding().inactiveText.setVisibility(View.INVISIBLE);
        getBinding().noDataText.setVisibility(View.INVISIBLE);
        getBinding().stopText.setVisibility(View.INVISIBLE);
        getBinding().alertText.setVisibility(View.INVISIBLE);
        getBinding().alertLabel.setVisibility(View.INVISIBLE);

        setProgressVisible(true);

        try {
            Call<DashboardResponse> call =
                    getVtsService().getDashboardData("getDashboardData", getHelper().getUserId(), null,
                            false,

                            freshOpen, fkPID, dateSortOrder, offsetId, token);

            call.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // The callback can arrive after the fragment is detached, so isAdded guards
                    // later use of getString, showToast and the binding.
                    if (!isAdded()) return;

                    Log.e("getDashboardData", t.getMessage() + "");
                    showToast(getString(R.string.oops_something_wrong_server));
                    setProgressVisible(false);
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    if (!isAdded()) return;
                    // Runs for any HTTP response before the result is checked, so even a
                    // non-SUCCESS reply clears the filter and switches later resumes to the
                    // null-argument request.
                    getHelper().setDashboardFilter("");
                    firstLoad = false;
                    Log.e("getDashboardData", "" + response.body());
                    String response_status = "";
                    try {

                        // A null body leaves response_status empty, which falls through to the
                        // error toast.
                        if (response.body() != null) {
                            response_status = response.body().getResult();
                        }
                        if ("SUCCESS".equals(response_status)) {
                            setProgressVisible(false);
                            // Only the first row is read, and an empty or null list keeps the
                            // previous counts and still shows them. Gson's get returns null for a
                            // missing key, so a row without "ALERTS" throws here after the earlier
                            // fields were already overwritten.
                            ArrayList<JsonObject> js_array = response.body().getData();
                            if (js_array != null) {
                                if (js_array.size() > 0) {
                                    JsonObject object = js_array.get(0);
                                    runningCount = object.get("RUNNING").getAsString();
                                    stopCount = object.get("STOP").getAsString();
                                    inactiveCount = object.get("INACTIVE").getAsString();
                                    idleCount = object.get("IDLE").getAsString();
                                    noDataCount = object.get("NODATA").getAsString();
                                    totalCount = object.get("TOTAL").getAsString();
                                    alertsCount = object.get("ALERTS").getAsString();
                                }
                            }
                            updateCounts();

                        } else {
                            showToast(getString(R.string.oops_something_wrong_server));
                            setProgressVisible(false);
                        }


                    } catch (Exception e) {
                        Log.e("dashboard", "msg", e);
                        showToast("error");
                        setProgressVisible(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rejects only the exact text "0", so "00" or " 0" count as non-zero.
     */
    private boolean validateCount(View view, String count) {
        if ("0".equals(count)) {

            MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
            return false;
        }
        return true;
    }

    private void updateCounts() {
        // show counts after load
        getBinding().totalText.setVisibility(View.VISIBLE);
        getBinding().runningText.setVisibility(View.VISIBLE);
        getBinding().idleText.setVisibility(View.VISIBLE);
        getBinding().inactiveText.setVisibility(View.VISIBLE);
        getBinding().noDataText.setVisibility(View.VISIBLE);
        getBinding().stopText.setVisibility(View.VISIBLE);
        getBinding().alertText.setVisibility(View.VISIBLE);
        getBinding().alertLabel.setVisibility(View.VISIBLE);

        // The views are already visible, so a non-numeric TOTAL throws here and leaves them
        // showing the old text.
        getHelper().setTotalVehicleCount(Integer.parseInt(totalCount));
        getBinding().totalText.setText(totalCount + " " + getString(R.string.total));
        getBinding().runningText.setText(runningCount + " " + getString(R.string.running));
        getBinding().idleText.setText(idleCount + " " + getString(R.string.idle));
        getBinding().inactiveText.setText(inactiveCount + " " + getString(R.string.inactive));
        getBinding().noDataText.setText(noDataCount + " " + getString(R.string.no_data));
        getBinding().stopText.setText(stopCount + " " + getString(R.string.stop));
        // onClick reads this displayed text back, trimmed, instead of alertsCount.
        getBinding().alertText.setText(alertsCount);

    }

    @Override
    public void onClick(View v) {
        // Each navigating branch sends the dashboard action flag plus a "status" key. For example,
        // when idleCount is "0" a tap shows the snackbar on idleText and opens nothing.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ReportConfig.INSTANCE.getDashboardAction(), true);
        switch (v.getId()) {
            case R.id.rl_idle:
                if (validateCount(getBinding().idleText, idleCount)) {
                    bundle.putString("status", "IDLE");

                } else {
                    return;
                }
                break;
            case R.id.rl_stop:
                if (validateCount(getBinding().stopText, stopCount)) {
                    bundle.putString("status", "STOP");

                } else {
                    return;
                }
                break;
            case R.id.rl_nodata:
                if (validateCount(getBinding().noDataText, noDataCount)) {
                    bundle.putString("status", "NODATA");

                } else {
                    return;
                }
                break;
            // Total is not validated, so it opens the status screen even when the total is "0".
            case R.id.rl_Total:
                bundle.putString("status", "TOTAL");
                break;
            case R.id.rl_inactive:
                if (validateCount(getBinding().inactiveText, inactiveCount)) {
                    bundle.putString("status", "INACTIVE");

                } else {
                    return;
                }
                break;
            case R.id.rl_running:
                if (validateCount(getBinding().runningText, runningCount)) {
                    bundle.putString("status", "RUNNING");
                } else {
                    return;
                }
                break;

            // This branch always returns before the status-screen navigation. It opens AlertReport
            // only when a network is available and otherwise shows the no-internet dialog.
            case R.id.imgAlert:
            case R.id.txtDasAlert:
                if (validateCount(getBinding().alertLayout, getBinding().alertText.getText().toString().trim())) {

                    if (NetworkDialogHelper.isNetworkAvailable(requireContext())) {
                        startActivity(new Intent(requireContext(), AlertReport.class));
                    } else {
                        NetworkDialogHelper.INSTANCE.showNoInternetDialog(requireActivity());
                    }
                } else {
                    return;
                }
                return;
            default:
                return;
        }

        // Reached only from the five validated status cases and Total.
        MainActivity.Companion.getInstance().openFragmentByTag(ReportConfig.INSTANCE.getVehicleStatus(), bundle, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The first resume sends "Open", the project id, "Overview" and the token. After a
            // response, each resume sends nulls with offset 0, and when offline nothing loads.
            if (isConnected()) {
                if (firstLoad)
                    loadDashboard("Open", getHelper().getProjectId(), "Overview", 0, getHelper().getToken());
                else
                    loadDashboard(null, null, null, 0, null);


            } else {
                hideKeyboard();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);


        // Every status layout gets this listener first, so disableUnpermittedClicks, called last,
        // can strip some of them. Calling it earlier would have its removals overwritten.
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().totalLayout.setOnClickListener(this);
        getBinding().runningLayout.setOnClickListener(this);
        getBinding().idleLayout.setOnClickListener(this);
        getBinding().inactiveLayout.setOnClickListener(this);
        getBinding().noDataLayout.setOnClickListener(this);
        getBinding().stopLayout.setOnClickListener(this);
        getBinding().alertLayout.setOnClickListener(this);

        getBinding().refreshLayout.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), R.color.mapBlue, null),
                ResourcesCompat.getColor(getResources(), R.color.mapGreen, null),
                ResourcesCompat.getColor(getResources(), R.color.mapYellow, null));
        getBinding().refreshLayout.setOnRefreshListener(this);

        disableUnpermittedClicks();
    }

    public final void disableUnpermittedClicks() {
        // The two checks are independent: without "1212" only the alert layout goes inert, and
        // without "1243" all six status layouts do. Calling this again only removes listeners and
        // never restores them.
        if (!ReportConfig.INSTANCE.getStringList().contains("1212")) {
            getBinding().alertLayout.setOnClickListener(null);
        }

        if (!ReportConfig.INSTANCE.getStringList().contains("1243")) {
            getBinding().totalLayout.setOnClickListener(null);
            getBinding().runningLayout.setOnClickListener(null);
            getBinding().idleLayout.setOnClickListener(null);
            getBinding().inactiveLayout.setOnClickListener(null);
            getBinding().noDataLayout.setOnClickListener(null);
            getBinding().stopLayout.setOnClickListener(null);
        }
    }

    @Override
    public void onRefresh() {
        try {
            if (isConnected()) {
                // Pull-to-refresh always sends "Reset", whatever firstLoad is.
                loadDashboard("Reset", getHelper().getProjectId(), "Overview", 0, getHelper().getToken());

            } else {
                hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The swipe spinner stops right after the request is queued rather than when it completes,
        // and loading is shown through setProgressVisible instead.
        getBinding().refreshLayout.setRefreshing(false);
    }

}
