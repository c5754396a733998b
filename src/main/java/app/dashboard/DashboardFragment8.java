/*
 * Shows a dashboard of vehicle status counts fetched from a remote service, and lets the user tap
 * a count to open a filtered vehicle list or an alert report. onViewCreated registers the click
 * and pull-to-refresh listeners, then removes the ones whose permission id is absent. onResume and
 * onRefresh call loadDashboard, which hides the count views, starts a loading animation and
 * enqueues an asynchronous request. The response callback stores the first data row's counts as
 * strings in fields, and bindCounts shows them. onClick reads those same fields and refuses a
 * count of "0" before navigating.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import app.ui.binding.DashboardBinding;
import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import com.google.gson.JsonObject;
import androidx.core.content.res.ResourcesCompat;
import app.ui.BaseFragment;

public final class DashboardFragment8 extends BaseFragment<DashboardBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Counts are kept as the strings received from the server; hasCount treats "0" as "nothing to
     * show".
     */
    private String inactiveCount = "0";
    /**
     * Only onResume reads this. The first resume sends the "Open" request with user and language,
     * later resumes send nulls. onResponse clears it on any response that reaches the fragment,
     * even a non-SUCCESS one.
     */
    private boolean firstLoad;

    public DashboardFragment8() {
        super(DashboardFragment8Inflater.INSTANCE);
        // The "0" defaults mean that a tap before any response arrives shows the no-data snackbar
        // instead of navigating.
        this.stopCount = "0";
        this.runningCount = "0";
        this.idleCount = "0";
        this.noDataCount = "0";
        this.totalCount = "0";
        this.alertCount = "0";
        this.firstLoad = true;
    }

    private String stopCount;
    private String runningCount;
    private String idleCount;
    private String noDataCount;
    private String totalCount;
    private String alertCount;

    /**
     * Only the exact string "0" is refused, so values such as "00" or " 0" pass. The snackbar is
     * anchored to the loading image view.
     */
    private boolean hasCount(String count) {
        if ("0".equals(count)) {
            MapScreenHelper.Companion.showSnackbar(
                    this.getBinding().circleImage,
                    this.getString(R.string.nodata_available)
            );
            return false;
        }
        return true;
    }

    private void bindCounts() {
        // Restores the visibility that loadDashboard removed before the request.
        this.getBinding().totalLayout.setVisibility(View.VISIBLE);
        this.getBinding().runningLayout.setVisibility(View.VISIBLE);
        this.getBinding().idleLayout.setVisibility(View.VISIBLE);
        this.getBinding().inactiveLayout.setVisibility(View.VISIBLE);
        this.getBinding().noDataLayout.setVisibility(View.VISIBLE);
        this.getBinding().stopLayout.setVisibility(View.VISIBLE);
        this.getBinding().alertLayout.setVisibility(View.VISIBLE);
        this.getBinding().alertLabel.setVisibility(View.VISIBLE);
        this.getBinding().dasAlertText.setText(this.alertCount);
        // Integer.parseInt throws if the total is not a plain integer. The exception reaches the
        // catch in onResponse, which leaves the text views below unchanged but already visible.
        this.getHelper().setTotalVehicleCount(Integer.parseInt(this.totalCount));
        this.getBinding().totalText.setText(this.totalCount);
        this.getBinding().runningText.setText(this.runningCount);
        this.getBinding().idleText.setText(this.idleCount);
        this.getBinding().inactiveText.setText(this.inactiveCount);
        this.getBinding().noDataText.setText(this.noDataCount);
        this.getBinding().stopText.setText(this.stopCount);
    }

    /**
     * Must run after onViewCreated has set the listeners, otherwise those calls would put the
     * cleared handlers back. The layouts stay visible; only their taps are disabled.
     */
    public final void applyPermissions() {
        ReportConfig config = ReportConfig.instance;
        // Entries whose permission id is missing lose their click handling
        if (!config.getStringList().contains("1243")) {
            this.getBinding().totalLayout.setOnClickListener(null);
            this.getBinding().runningLayout.setOnClickListener(null);
            this.getBinding().idleLayout.setOnClickListener(null);
            this.getBinding().inactiveLayout.setOnClickListener(null);
            this.getBinding().noDataLayout.setOnClickListener(null);
            this.getBinding().stopLayout.setOnClickListener(null);
        }
        if (!config.getStringList().contains("1212")) {
            this.getBinding().alertLayout.setOnClickListener(null);
        }
    }

    // onClick
    @Override
    public void onClick(View v) {
        String status;
        Bundle bundle = new Bundle();
        int id = v.getId();
        // The two alert ids take the alert branch below. Any other id goes through the status
        // switch, and an id with no matching case falls to default and does nothing.
        if (id != R.id.imgAlert && id != R.id.txtDasAlert) {
            switch (id) {
                case R.id.layIdle:
                    if (!hasCount(this.idleCount)) {
                        return;
                    }
                    status = "IDLE";
                    break;
                case R.id.layInactive:
                    if (!hasCount(this.inactiveCount)) {
                        return;
                    }
                    status = "INACTIVE";
                    break;
                case R.id.layNoData:
                    if (!hasCount(this.noDataCount)) {
                        return;
                    }
                    status = "NODATA";
                    break;
                case R.id.layRunning:
                    if (!hasCount(this.runningCount)) {
                        return;
                    }
                    status = "RUNNING";
                    break;
                case R.id.layStop:
                    if (!hasCount(this.stopCount)) {
                        return;
                    }
                    status = "STOP";
                    break;
                // TOTAL skips the zero check, so it opens the list even when the total is "0".
                case R.id.layTotal:
                    status = "TOTAL";
                    break;
                default:
                    return;
            }
            // The target screen receives the status key and also a boolean flag whose key comes
            // from ReportConfig. The fragment tag comes from ReportConfig as well.
            bundle.putString("status", status);
            ReportConfig config = ReportConfig.instance;
            bundle.putBoolean(config.getDashboardAction(), true);
            MainActivity.Companion.getInstance().openFragmentByTag(
                    config.getVehicleStatus(),
                    bundle,
                    true
            );
            return;
        }
        // Alert handling: trim surrounding whitespace of the shown alert count
        String alertText = this.getBinding().dasAlertText.getText().toString();
        int start = 0;
        int end = alertText.length() - 1;
        boolean trimming = false; // false = trimming the start, true = trimming the end
        while (start <= end) {
            // The same comparison serves both phases; the trimming flag picks whether the start or
            // the end index is examined.
            boolean isSpace = alertText.charAt(!trimming ? start : end) <= ' ';
            if (!trimming) {
                if (!isSpace) {
                    trimming = true;
                } else {
                    ++start;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                --end;
            }
        }
        if (this.hasCount(alertText.subSequence(start, end + 1).toString())) {
            // The network is checked only after a non-zero count has been confirmed; without a
            // connection a dialog is shown instead of opening the report.
            if (NetworkDialogHelper.isNetworkAvailable(this.requireContext())) {
                this.startActivity(new Intent(this.requireActivity(), AlertReport.class));
            } else {
                NetworkDialogHelper.INSTANCE.showNoInternetDialog(this.requireActivity());
            }
        }
    }

    // onResume
    @Override
    public void onResume() {
        super.onResume();
        try {
            // When offline, no request is made and the counts already displayed stay as they are.
            if (this.isConnected()) {
                if (this.firstLoad) {
                    this.loadDashboard("Open", this.getHelper().getUserId(), "Overview", 0, this.getHelper().getLanguage());
                } else {
                    this.loadDashboard(null, null, null, 0, null);
                }
            } else {
                this.hideKeyboard();
            }
        } catch (Exception e) {
            // Errors here are only printed to the stack trace, so the screen keeps its previous
            // state.
            e.printStackTrace();
        }
    }

    // onRefresh
    @Override
    public void onRefresh() {
        try {
            if (this.isConnected()) {
                this.loadDashboard("Reset", this.getHelper().getUserId(), "Overview", 0, this.getHelper().getLanguage());
            } else {
                this.hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops the swipe indicator straight after the request is enqueued; from then on the
        // rotating image shows that loading is in progress.
        this.getBinding().swipeRefresh.setRefreshing(false);
    }

    // onViewCreated
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.setToolbarSubtitle(this.getString(R.string.DASHBOARD));

        this.getBinding().totalLayout.setOnClickListener(this);
        this.getBinding().runningLayout.setOnClickListener(this);
        this.getBinding().idleLayout.setOnClickListener(this);
        this.getBinding().inactiveLayout.setOnClickListener(this);
        this.getBinding().noDataLayout.setOnClickListener(this);
        this.getBinding().stopLayout.setOnClickListener(this);
        this.getBinding().alertLayout.setOnClickListener(this);
        this.getBinding().swipeRefresh.setColorSchemeColors(
                ResourcesCompat.getColor(this.getResources(), R.color.mapBlue, null),
                ResourcesCompat.getColor(this.getResources(), R.color.mapGreen, null),
                ResourcesCompat.getColor(this.getResources(), R.color.mapYellow, null)
        );
        this.getBinding().swipeRefresh.setOnRefreshListener(this);
        // Called last so that permission-based removal overrides the listeners set just above.
        this.applyPermissions();
    }

    // loadDashboard(String, String, String, int, String)
    private void loadDashboard(String action, String userId, String view, int limit, String language) {
        Animation animation = AnimationUtils.loadAnimation(this.requireContext(), R.anim.dashboard_loading);
        // The animation runs until a response or failure callback clears it.
        this.getBinding().circleImage.setAnimation(animation);
        animation.setInterpolator(this.requireContext(), android.R.anim.linear_interpolator);
        animation.start();
        // The layouts stay hidden until bindCounts runs, which happens only for a SUCCESS body.
        // After a failure, a null body or another status they remain invisible until the next
        // successful load.
        this.getBinding().totalLayout.setVisibility(View.INVISIBLE);
        this.getBinding().runningLayout.setVisibility(View.INVISIBLE);
        this.getBinding().idleLayout.setVisibility(View.INVISIBLE);
        this.getBinding().inactiveLayout.setVisibility(View.INVISIBLE);
        this.getBinding().noDataLayout.setVisibility(View.INVISIBLE);
        this.getBinding().stopLayout.setVisibility(View.INVISIBLE);
        this.getBinding().alertLayout.setVisibility(View.INVISIBLE);
        this.getBinding().alertLabel.setVisibility(View.INVISIBLE);
        try {
            // The request is named by its first argument and authenticated with the stored token.
            // The null and false arguments are fixed for every dashboard call.
            Call<DashboardResponse> call = this.getVtsService().fetchDashboard(
                    "getDashboardData",
                    this.getHelper().getToken(),
                    null,
                    false,
                    action,
                    userId,
                    view,
                    limit,
                    language
            );
            call.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    // Callbacks can arrive after the fragment is detached or its view is
                    // destroyed; returning early avoids touching a binding that no longer exists.
                    if (!DashboardFragment8.this.isAdded() || DashboardFragment8.this.getView() == null) return;
                    Log.e("getDashboardData", "" + String.valueOf(response.body()));
                    try {
                        DashboardFragment8.this.firstLoad = false;
                        DashboardFragment8.this.getHelper().setErrorMessage("");
                        DashboardFragment8.this.getBinding().circleImage.clearAnimation();
                        DashboardResponse body = response.body();
                        if (body != null) {
                            if ("SUCCESS".equals(body.getStatus())) {
                                ArrayList<JsonObject> data = body.getData();
                                if (data != null) {
                                    // An empty or null data list keeps the previous counts, which
                                    // are still re-bound below.
                                    if (data.size() > 0) {
                                        JsonObject item = data.get(0);
                                        // A missing key makes item.get return null and the call
                                        // throw. Fields assigned before that point keep their new
                                        // values, and the catch shows the "error" toast.
                                        DashboardFragment8.this.runningCount = item.get("RUNNING").getAsString();
                                        DashboardFragment8.this.stopCount = item.get("STOP").getAsString();
                                        DashboardFragment8.this.inactiveCount = item.get("INACTIVE").getAsString();
                                        DashboardFragment8.this.idleCount = item.get("IDLE").getAsString();
                                        DashboardFragment8.this.noDataCount = item.get("NODATA").getAsString();
                                        DashboardFragment8.this.totalCount = item.get("TOTAL").getAsString();
                                        DashboardFragment8.this.alertCount = item.get("ALERTS").getAsString();
                                    }
                                }
                                // Runs for every SUCCESS body, so the views reappear even when no
                                // new row was read.
                                DashboardFragment8.this.bindCounts();
                            } else {
                                DashboardFragment8.this.showToast(DashboardFragment8.this.getString(R.string.oops_something_wrong_server));
                            }
                        } else {
                            DashboardFragment8.this.showToast(DashboardFragment8.this.getString(R.string.oops_something_wrong_server));
                        }
                    } catch (Exception e) {
                        Log.e("dashboard", "msg", e);
                        DashboardFragment8.this.showToast("error");
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // The same detachment guard applies here. The count layouts are left hidden
                    // and only the animation is stopped.
                    if (!DashboardFragment8.this.isAdded() || DashboardFragment8.this.getView() == null) return;
                    DashboardFragment8.this.getBinding().circleImage.clearAnimation();
                    Log.e("getDashboardData", t.getMessage() + "");
                    DashboardFragment8.this.showToast(DashboardFragment8.this.getString(R.string.oops_something_wrong_server));
                }
            });
        } catch (Exception e) {
            // Failures while building or enqueuing the call are only printed, which leaves the
            // animation running and the layouts hidden.
            e.printStackTrace();
        }
    }
}
