/*
 * Shows a compact dashboard of vehicle status counts fetched from the VTS service, and lets the
 * user open a detail screen for one status. onResume and the swipe refresh both call
 * loadDashboard. Its callback copies the first returned record's RUNNING, STOP, INACTIVE, IDLE,
 * NODATA and TOTAL values into the six count fields and then into the text views. onClick reads
 * those text views, not the fields, to decide whether a status has vehicles before replacing the
 * frame container with a DashboardDetailFragment. The firstLoad flag chooses between the full
 * "Open" request and a parameterless one.
 */
package app.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.taltator.avtrackpro.vts.R;

import app.map.MapScreenHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;
import app.ui.binding.MatroDashboardBinding;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counts are kept as the server's strings rather than numbers, so the "0" defaults render directly
 * and match the "0" text that onClick compares against.
 */
public final class CompactDashboardFragment extends BaseFragment<MatroDashboardBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each count starts as "0" and keeps its last fetched value. An empty data list or a failed
     * request leaves it unchanged, so the views then show either the defaults or the previous
     * result.
     */
    private String runningCount = "0";
    private String stopCount = "0";
    private String inactiveCount = "0";
    private String idleCount = "0";
    private String noDataCount = "0";
    private String totalCount = "0";
    /**
     * Cleared only when a response reaches onResponse, successful or not; onFailure leaves it set,
     * so a failed first load is retried as "Open" on the next resume. onResume sends the "Open"
     * request with user, screen and keyword while this is true, and all-null arguments afterwards.
     */
    private boolean firstLoad = true;

    public CompactDashboardFragment() {
        super(CompactDashboardInflater.INSTANCE);
    }

    /**
     * Starts an asynchronous getDashboardData call with the session key and the given filter
     * values, showing the progress bar until one of the callbacks hides it. The callbacks run
     * after the request completes, possibly after the fragment was detached, which is why each
     * returns early when isAdded is false. Exceptions thrown while building or enqueuing the call
     * are printed and leave the progress bar visible.
     */
    private final void loadDashboard(String str, String userId, String SCREEN, int id, String keyword) {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        try {
            getVtsService().getDashboardData("getDashboardData", getHelper().getSessionKey(),
                    null, false, str, userId, SCREEN, id, keyword)
                    .enqueue(new Callback<DashboardResponse>() {
                        @Override
                        public void onFailure(Call<DashboardResponse> call, Throwable th) {
                            if (!isAdded()) return;
                            getBinding().progressBar.setVisibility(View.INVISIBLE);
                            Log.e("getDashboardData", th.getMessage() + "");
                            showToast(getString(R.string.oops_something_wrong_server));
                        }

                        @Override
                        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                            if (!isAdded()) return;
                            // Any response, successful or not, clears the shared search text and
                            // marks the first load done.
                            getHelper().setSearchText("");
                            firstLoad = false;
                            getBinding().progressBar.setVisibility(View.INVISIBLE);
                            Log.e("getDashboardData", "" + response.body());
                            try {
                                DashboardResponse body = response.body();
                                // Only a non-null body whose status equals "SUCCESS" updates the
                                // screen. Any other body, or a null body, falls through to the
                                // toast.
                                if (body != null && Objects.equals(body.getStatus(), "SUCCESS")) {
                                    ArrayList<JsonObject> list = body.getData();
                                    if (list != null) {
                                        // Only the first record is read. If a key is missing,
                                        // record.get returns null and getAsString throws; the
                                        // catch below prints it, so counts assigned before that
                                        // key stay updated while the text views keep their old
                                        // values.
                                        if (list.size() > 0) {
                                            JsonObject record = list.get(0);

                                            String running = record.get("RUNNING").getAsString();
                                            runningCount = running;

                                            String stop = record.get("STOP").getAsString();
                                            stopCount = stop;

                                            String inactive = record.get("INACTIVE").getAsString();
                                            inactiveCount = inactive;

                                            String idle = record.get("IDLE").getAsString();
                                            idleCount = idle;

                                            String noData = record.get("NODATA").getAsString();
                                            noDataCount = noData;

                                            String total = record.get("TOTAL").getAsString();
                                            totalCount = total;
                                        }
                                    }
                                    // Runs even when the data list is null or empty, re-displaying
                                    // the stored counts.
                                    getBinding().totalText.setText(totalCount);
                                    getBinding().runningText.setText(runningCount);
                                    getBinding().stopText.setText(stopCount);
                                    getBinding().idleText.setText(idleCount);
                                    getBinding().inactiveText.setText(inactiveCount);
                                    getBinding().noDataText.setText(noDataCount);
                                    return;
                                }
                                showToast(getString(R.string.oops_something_wrong_server));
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
     * Called at the end of onViewCreated, after the six group listeners are attached, so that it
     * can remove them; calling it earlier would let those later assignments overwrite its nulls.
     * The list is checked only at the time of the call.
     */
    public final void applyClickPermissions() {
        // Without the "1243" entry the status panels do not react to clicks
        if (!ReportConfig.instance.getStringList().contains("1243")) {
            getBinding().totalGroup.setOnClickListener(null);
            getBinding().runningGroup.setOnClickListener(null);
            getBinding().stopGroup.setOnClickListener(null);
            getBinding().inactiveGroup.setOnClickListener(null);
            getBinding().idleGroup.setOnClickListener(null);
            getBinding().noDataGroup.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        // A new detail fragment is built for each click, even when the branch taken ends in a
        // snackbar and never uses it.
        Fragment fragment = new DashboardDetailFragment();
        getHelper().setSearchText("");
        // Running, stop, idle and inactive open the detail only when the displayed count is
        // neither empty nor "0"; for example, a runningText of "0" shows the no-data snackbar. The
        // opened fragment receives the dashboard-action flag under the key from ReportConfig and
        // the status name under "status".
        switch (view.getId()) {
            case R.id.vgIdle:
                if (!Objects.equals(getBinding().idleText.getText().toString(), "") && !Objects.equals(getBinding().idleText.getText().toString(), "0")) {
                    getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("11").commit();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                    bundle.putString("status", "IDLE");
                    fragment.setArguments(bundle);
                    return;
                }
                MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                return;
            case R.id.vgInactive:
                if (!Objects.equals(getBinding().inactiveText.getText().toString(), "") && !Objects.equals(getBinding().inactiveText.getText().toString(), "0")) {
                    getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("12").commit();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                    bundle2.putString("status", "INACTIVE");
                    fragment.setArguments(bundle2);
                    return;
                }
                MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                return;
            // Taps on this id never navigate, whatever the count.
            case R.id.vgNoData:
                MapScreenHelper.Companion.showSnackbar(view, getString(R.string.no_data));

                return;
            case R.id.vgRunning:
                if (!Objects.equals(getBinding().runningText.getText().toString(), "") && !Objects.equals(getBinding().runningText.getText().toString(), "0")) {
                    getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("11").commit();
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                    bundle3.putString("status", "RUNNING");
                    fragment.setArguments(bundle3);
                    return;
                }
                MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                return;
            case R.id.vgStop:
                if (!Objects.equals(getBinding().stopText.getText().toString(), "") && !Objects.equals(getBinding().stopText.getText().toString(), "0")) {
                    getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("14").commit();
                    Bundle bundle4 = new Bundle();
                    bundle4.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                    bundle4.putString("status", "STOP");
                    fragment.setArguments(bundle4);
                    return;
                }
                MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
                return;
            // No count check here, so the detail opens even when totalText shows "0".
            case R.id.vgTotal:
                getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("11").commit();
                Bundle bundle5 = new Bundle();
                bundle5.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                bundle5.putString("status", "TOTAL");
                fragment.setArguments(bundle5);
                return;
            default:
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Loads only when connected; otherwise it just hides the keyboard. Exceptions from the
        // lookups or the request setup are printed and ignored.
        try {
            if (isConnected()) {
                if (firstLoad) loadDashboard("Open", getHelper().getUserId(), "Overview", 0, getHelper().getKeyword());
                else this.loadDashboard(null, null,
                        null, 0, null);
            } else hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarTitle(getString(R.string.DASHBOARD));
        getBinding().refreshLayout.setColorSchemeColors(ResourcesCompat.getColor(this.getResources(), R.color.mapBlue, null), ResourcesCompat.getColor(this.getResources(), R.color.mapGreen, null),
                ResourcesCompat.getColor(this.getResources(), R.color.mapYellow, null));
        getBinding().refreshLayout.setOnRefreshListener(this);
        // All six groups get this fragment as listener; applyClickPermissions below may detach
        // them again.
        getBinding().totalGroup
                .setOnClickListener(this);
        getBinding().runningGroup
                .setOnClickListener(this);
        getBinding().stopGroup
                .setOnClickListener(this);
        getBinding().inactiveGroup
                .setOnClickListener(this);
        getBinding().idleGroup
                .setOnClickListener(this);
        getBinding().noDataGroup
                .setOnClickListener(this);
        applyClickPermissions();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // A pull-to-refresh sends "Reset" rather than "Open", with the same user, screen and
        // keyword values, regardless of firstLoad.
        if (isConnected()) loadDashboard("Reset", getHelper().getUserId(),
                "Overview", 0, getHelper().getKeyword());
        else hideKeyboard();
        // The swipe spinner is stopped right away, whether or not a request was sent, because
        // loadDashboard shows its own progress bar.
        getBinding().refreshLayout.setRefreshing(false);
    }

    /**
     * These static accessors read and write the count fields of the given instance without
     * touching the text views, so a value set here appears only after the next successful response
     * redraws them.
     */
    public static final String getIdleCount(CompactDashboardFragment fragment) {
        return fragment.idleCount;
    }

    public static final String getInactiveCount(CompactDashboardFragment fragment) {
        return fragment.inactiveCount;
    }

    public static final String getNoDataCount(CompactDashboardFragment fragment) {
        return fragment.noDataCount;
    }

    public static final String getRunningCount(CompactDashboardFragment fragment) {
        return fragment.runningCount;
    }

    public static final String getStopCount(CompactDashboardFragment fragment) {
        return fragment.stopCount;
    }

    public static final String getTotalCount(CompactDashboardFragment fragment) {
        return fragment.totalCount;
    }

    /**
     * Setting this to true makes the next onResume send the full "Open" request again.
     */
    public static final void setFirstLoad(CompactDashboardFragment fragment, boolean value) {
        fragment.firstLoad = value;
    }

    public static final void setIdleCount(CompactDashboardFragment fragment, String content) {
        fragment.idleCount = content;
    }

    public static final void setInactiveCount(CompactDashboardFragment fragment, String content) {
        fragment.inactiveCount = content;
    }

    public static final void setNoDataCount(CompactDashboardFragment fragment, String content) {
        fragment.noDataCount = content;
    }

    public static final void setRunningCount(CompactDashboardFragment fragment, String content) {
        fragment.runningCount = content;
    }

    public static final void setStopCount(CompactDashboardFragment fragment, String content) {
        fragment.stopCount = content;
    }

    public static final void setTotalCount(CompactDashboardFragment fragment, String content) {
        fragment.totalCount = content;
    }
}
