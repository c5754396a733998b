/*
 * Loads per-status device counts and an alert count from a Retrofit dashboard call, keeps them as
 * strings in six fields, and shows them in the bound views. Taps on the circle menu or the alert
 * views read those same fields and open a status or alert screen. Both are gated by permission
 * codes from ReportConfig. onViewCreated wires the listeners first, then each onResume or
 * pull-to-refresh starts a fetch, and a successful response fills the fields before
 * showDashboardContent renders them.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;
import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;
import app.ui.BaseFragment;
import app.ui.binding.TrackNSyncDashboardBinding;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flitrack.vts.widgets.circleMenu.CircleMenuView;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import com.google.gson.JsonObject;
import androidx.core.content.res.ResourcesCompat;
import api.DashboardResponse;

/**
 * TrackNSync dashboard fragment.
 * Shows summary of device statuses: Running, Stop, Idle, Inactive, NoData, Alerts.
 */
public final class DashboardFragment7 extends BaseFragment<TrackNSyncDashboardBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * The counts stay as strings exactly as the server sends them. The default "0" means a tap
     * before any successful load only shows the no-data snackbar through checkDataAvailable.
     */
    private String stopStatus = "0";
    private String runningStatus = "0";
    private String inactiveStatus = "0";
    private String idleStatus = "0";
    private String noDataStatus = "0";
    private String alertsText = "0";
    /**
     * Stays true until the first response reaches onResponse while the fragment is attached. It
     * decides whether onResume sends the "Open" request or the all-null one.
     */
    private boolean initialLoad = true;

    public DashboardFragment7() {
        // Hands the binding inflater singleton to BaseFragment, which creates the view binding
        // from it.
        super(DashboardFragment7Inflater.INSTANCE);
    }

    // ──────────────────── Dashboard API ────────────────────

    private void fetchDashboardData(String operation, String userId, String screenName,
                                     int maxRecord, String whiteLabel) {
        // The value views stay hidden until showDashboardContent runs. That only happens on a
        // "SUCCESS" status, so after any error they remain invisible.
        setProgressVisible(true);
        getBinding().txtRunning.setVisibility(View.INVISIBLE);
        getBinding().txtIdle.setVisibility(View.INVISIBLE);
        getBinding().txtInactive.setVisibility(View.INVISIBLE);
        getBinding().txtNoData.setVisibility(View.INVISIBLE);
        getBinding().txtStop.setVisibility(View.INVISIBLE);
        getBinding().txtDasAlert.setVisibility(View.INVISIBLE);
        getBinding().lblAlert.setVisibility(View.INVISIBLE);

        try {
            // The first four arguments are the same on every request; only the last five come from
            // the caller.
            Call<DashboardResponse> call = getVtsService().getDashboardData(
                    "getDashboardData",
                    getHelper().getProjectId(),
                    null,
                    false,
                    operation, userId, screenName, maxRecord, whiteLabel
            );
            call.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call,
                                       Response<DashboardResponse> response) {
                    // Skips all UI work if the fragment was detached while the request was in
                    // flight, since getString and the binding need an attached fragment.
                    if (!isAdded()) return;
                    // Runs before the body is checked, so even a null body or a failed status
                    // switches later resumes to the null-argument request.
                    getHelper().setDashboardState("");
                    initialLoad = false;
                    Log.e("getDashboardData", "" + response.body());
                    setProgressVisible(false);
                    try {
                        DashboardResponse body = response.body();
                        if (body == null) {
                            showToast(getString(R.string.oops_something_wrong_server));
                            return;
                        }
                        // Exact, case-sensitive match; a null status takes the else branch.
                        if (Intrinsics.areEqual((Object) body.getStatus(), (Object) "SUCCESS")) {
                            ArrayList<JsonObject> data = body.getData();
                            if (data != null) {
                                // Only the first element is read. With an empty or null list the
                                // fields keep their earlier values, yet the content is still
                                // shown; for example, a previous RUNNING of "5" is displayed
                                // again.
                                if (data.size() > 0) {
                                    JsonObject obj = data.get(0);
                                    // Gson's get returns null for a missing key, so the
                                    // getAsString call throws and the catch below shows "error".
                                    // Keys assigned before the missing one keep their new values
                                    // and the later ones keep their old ones.
                                    runningStatus = obj.get("RUNNING").getAsString();
                                    stopStatus = obj.get("STOP").getAsString();
                                    inactiveStatus = obj.get("INACTIVE").getAsString();
                                    idleStatus = obj.get("IDLE").getAsString();
                                    noDataStatus = obj.get("NODATA").getAsString();
                                    alertsText = obj.get("ALERTS").getAsString();
                                }
                            }
                            showDashboardContent();
                        } else {
                            // The value views also stay hidden on this path because
                            // showDashboardContent is skipped.
                            setProgressVisible(false);
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                    } catch (Exception e) {
                        setProgressVisible(false);
                        Log.e("dashboard", "msg", e);
                        showToast("error");
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // Handles transport failures such as no connection or timeouts; the fields are
                    // left unchanged.
                    if (!isAdded()) return;
                    setProgressVisible(false);
                    Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                    showToast(getString(R.string.oops_something_wrong_server));
                }
            });
        } catch (Exception e) {
            // Only exceptions from building or enqueuing the call land here. The progress
            // indicator then stays visible, since only the callbacks hide it.
            e.printStackTrace();
        }
    }

    // ──────────────────── Data helpers ────────────────────

    private boolean checkDataAvailable(String value) {
        // Plain string equality, so only the exact text "0" counts as empty; "00" or " 0" pass.
        // The snackbar is anchored to the circle menu even when the alert view was tapped.
        if (Intrinsics.areEqual((Object) value, (Object) "0")) {
            MapScreenHelper.Companion.showSnackbar(
                    getBinding().circleMenu,
                    getString(R.string.nodata_available)
            );
            return false;
        }
        return true;
    }

    private void setupCircleMenu() {
        getBinding().circleMenu.setEventListener(new CircleMenuView.MenuItemListener() {
            @Override
            public void onItemClick(CircleMenuView view, int index) {
                // Without permission code "1243" every menu tap is ignored.
                if (!ReportConfig.instance.getStringList().contains("1243")) return;
                Bundle extras = new Bundle();
                String statusValue;
                // Menu index to status: 0 RUNNING, 1 STOP, 2 IDLE, 3 INACTIVE, 4 NODATA; any other
                // index does nothing. For example, index 2 with idleStatus "3" sends status
                // "IDLE".
                switch (index) {
                    case 0:
                        if (!checkDataAvailable(runningStatus)) return;
                        statusValue = "RUNNING";
                        break;
                    case 1:
                        if (!checkDataAvailable(stopStatus)) return;
                        statusValue = "STOP";
                        break;
                    case 2:
                        if (!checkDataAvailable(idleStatus)) return;
                        statusValue = "IDLE";
                        break;
                    case 3:
                        if (!checkDataAvailable(inactiveStatus)) return;
                        statusValue = "INACTIVE";
                        break;
                    case 4:
                        if (!checkDataAvailable(noDataStatus)) return;
                        statusValue = "NODATA";
                        break;
                    default:
                        return;
                }
                extras.putString("status", statusValue);
                // The extras key name comes from ReportConfig and is set to true. The target
                // fragment is looked up by the vehicle-status tag.
                extras.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                MainActivity.Companion.getInstance().openFragmentByTag(
                        ReportConfig.instance.getVehicleStatus(), extras, true
                );
            }
        });
    }

    /**
     * Called only from the success branch, after the fields have been refreshed.
     */
    private void showDashboardContent() {
        getBinding().txtRunning.setVisibility(View.VISIBLE);
        getBinding().txtIdle.setVisibility(View.VISIBLE);
        getBinding().txtInactive.setVisibility(View.VISIBLE);
        getBinding().txtNoData.setVisibility(View.VISIBLE);
        getBinding().txtStop.setVisibility(View.VISIBLE);
        getBinding().txtDasAlert.setVisibility(View.VISIBLE);
        getBinding().lblAlert.setVisibility(View.VISIBLE);

        // The alert count is set as plain text, unlike the styled counts below. onClick later
        // reads this text back to decide whether alerts exist.
        getBinding().txtDasAlert.setText(alertsText);
        setStyledText(getBinding().txtRunning, runningStatus);
        setStyledText(getBinding().txtInactive, inactiveStatus);
        setStyledText(getBinding().txtIdle, idleStatus);
        setStyledText(getBinding().txtStop, stopStatus);
        setStyledText(getBinding().txtNoData, noDataStatus);
    }

    private void setStyledText(TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        // The int constructor takes the size in pixels, and the span covers the whole string. An
        // empty string gives a 0..0 span.
        spannable.setSpan(new AbsoluteSizeSpan(36), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public final void restrictClickListeners() {
        ReportConfig reportConfig = ReportConfig.instance;

        // Clears any click listener on the five status text views when code "1243" is absent.
        if (!reportConfig.getStringList().contains("1243")) {
            getBinding().txtRunning.setOnClickListener(null);
            getBinding().txtIdle.setOnClickListener(null);
            getBinding().txtInactive.setOnClickListener(null);
            getBinding().txtNoData.setOnClickListener(null);
            getBinding().txtStop.setOnClickListener(null);
        }
        // Code "1212" controls only imgAlert here; txtDasAlert is not cleared.
        if (!reportConfig.getStringList().contains("1212")) {
            getBinding().imgAlert.setOnClickListener(null);
        }
    }

    // ──────────────────── Click handlers ────────────────────

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both alert views go through the same path, but only imgAlert is registered in
        // onViewCreated.
        if (id == R.id.imgAlert || id == R.id.txtDasAlert) {
            String alertValue = getBinding().txtDasAlert.getText().toString();
            // trim string
            CharSequence s = alertValue;
            // Hand-written trim that drops leading and trailing characters with code 32 or below.
            // For example, "  7 " gives start 2 and end 2, so the result is "7". An empty string
            // sets end to -1, skips the loop and gives "".
            int start = 0, end = s.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                boolean isWhitespace = Intrinsics.compare((int) s.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) startFound = true;
                    else start++;
                } else {
                    if (!isWhitespace) break;
                    end--;
                }
            }
            String trimmed = s.subSequence(start, end + 1).toString();

            // A trimmed "0" shows the snackbar; any other value opens AlertReport only when a
            // network is available.
            if (checkDataAvailable(trimmed)) {
                if (NetworkDialogHelper.isNetworkAvailable(requireContext())) {
                    startActivity(new Intent(requireActivity(), AlertReport.class));
                } else {
                    NetworkDialogHelper.INSTANCE.showNoInternetDialog(requireActivity());
                }
            }
        }
    }

    // ──────────────────── Fragment lifecycle ────────────────────

    @Override
    public void onResume() {
        // A fetch runs on every resume while connected. Offline, only the keyboard is hidden and
        // the last shown values stay.
        super.onResume();
        try {
            if (isConnected()) {
                if (initialLoad) {
                    fetchDashboardData("Open", getHelper().getUserId(),
                            "Overview", 0, getHelper().getWhiteLabel());
                } else {
                    fetchDashboardData(null, null, null, 0, null);
                }
            } else {
                hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        try {
            if (isConnected()) {
                // Pull-to-refresh always sends the "Reset" operation, whatever initialLoad holds.
                fetchDashboardData("Reset", getHelper().getUserId(),
                        "Overview", 0, getHelper().getWhiteLabel());
            } else {
                hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the request is enqueued, not when it completes. From then on
        // setProgressVisible shows the loading state.
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarSubtitle(getString(R.string.DASHBOARD));

        // The fragment handles its own alert clicks through onClick.
        getBinding().imgAlert.setOnClickListener(this);

        getBinding().refreshLayout.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), R.color.mapBlue, null),
                ResourcesCompat.getColor(getResources(), R.color.mapGreen, null),
                ResourcesCompat.getColor(getResources(), R.color.mapYellow, null)
        );
        getBinding().refreshLayout.setOnRefreshListener(this);

        // Must run after the listener above is set so it can remove it again when code "1212" is
        // absent. Swapping the order would leave the listener in place.
        restrictClickListeners();
        setupCircleMenu();
    }
}
