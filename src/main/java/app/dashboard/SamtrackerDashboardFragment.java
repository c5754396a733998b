/*
 * Loads vehicle status counts for the user and shows each as a large number above its label,
 * hiding the count views while a request is in flight. loadDashboard hides the views and enqueues
 * the request. Its callback stores the first record's counts through the static setters, and
 * showCounts reveals and formats the views and passes the total to the helper. onViewCreated
 * registers the click and swipe-refresh listeners and then calls applyPermissions, which removes
 * some listeners based on ReportConfig's string list. onClick turns a tap into a status Bundle
 * opened through MainActivity, or into the AlertReport activity for the alert tile.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;
import app.ui.binding.DashboardBinding2;

import com.google.gson.JsonObject;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counts are kept as server strings, starting at "0". firstLoad picks between the "Open" request
 * and the null-argument request in onResume, and the first response clears it.
 */
public final class SamtrackerDashboardFragment extends BaseFragment<DashboardBinding2> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private String stop = "0";
    private String running = "0";
    private String inactive = "0";
    private String idle = "0";
    private String noData = "0";
    private String total = "0";
    private String alerts = "0";
    private boolean firstLoad = true;

    public SamtrackerDashboardFragment() {
        super(DashboardBinding2::inflate);
    }

    /**
     * Only the exact string "0" is rejected, with a snackbar anchored on viewAlert. Unlike a
     * null-or-empty check, "" passes.
     */
    private final boolean checkHasData(String count) {
        if (Intrinsics.areEqual(count, "0")) {
            MapScreenHelper.Companion companion = MapScreenHelper.Companion;
            View view = getBinding().viewAlert;
            String message = getString(R.string.nodata_available);
            companion.showSnackbar(view, message);
            return false;
        }
        return true;
    }

    /**
     * The six count views stay invisible until showCounts runs. A failed call, a non-SUCCESS
     * result, a null body or an exception before refreshCounts leaves them hidden.
     */
    private final void loadDashboard(String action, String filterValue, String tabName, int pageIndex, String extraValue) {
        getBinding().txtDasAlert.setVisibility(View.INVISIBLE);
        getBinding().txtRunning.setVisibility(View.INVISIBLE);
        getBinding().txtInactive.setVisibility(View.INVISIBLE);
        getBinding().txtIdle.setVisibility(View.INVISIBLE);
        getBinding().txtStop.setVisibility(View.INVISIBLE);
        getBinding().txtTotal.setVisibility(View.INVISIBLE);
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
                    // Returns early when the fragment is detached, because getString and the
                    // binding are unusable then.
                    if (!isAdded()) return;
                    Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                    showToast(getString(R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    if (!isAdded()) return;
                    // firstLoad is cleared on any response, so later resumes send nulls even after
                    // an error result.
                    setFirstLoad(SamtrackerDashboardFragment.this, false);
                    getHelper().setFilterText("");
                    Log.e("getDashboardData", "" + ((Object) response.body()));
                    try {
                        DashboardResponse body = response.body();
                        if (body != null) {
                            if (Intrinsics.areEqual(body.getResult(), "SUCCESS")) {
                                ArrayList<JsonObject> records = body.getData();
                                // A null or empty list keeps the previous counts, but showCounts
                                // still runs and reveals the views.
                                if (records != null && records.size() > 0) {
                                    JsonObject record = records.get(0);
                                    String runningCount = record.get("RUNNING").getAsString();
                                    setRunning(SamtrackerDashboardFragment.this, runningCount);
                                    String stopCount = record.get("STOP").getAsString();
                                    setStop(SamtrackerDashboardFragment.this, stopCount);
                                    String inactiveCount = record.get("INACTIVE").getAsString();
                                    setInactive(SamtrackerDashboardFragment.this, inactiveCount);
                                    String idleCount = record.get("IDLE").getAsString();
                                    setIdle(SamtrackerDashboardFragment.this, idleCount);
                                    String noDataCount = record.get("NODATA").getAsString();
                                    setNoData(SamtrackerDashboardFragment.this, noDataCount);
                                    String totalCount = record.get("TOTAL").getAsString();
                                    setTotal(SamtrackerDashboardFragment.this, totalCount);
                                    String alertCount = record.get("ALERTS").getAsString();
                                    setAlerts(SamtrackerDashboardFragment.this, alertCount);
                                }
                                // Reveals and formats the views, then returns before the error
                                // toast.
                                refreshCounts(SamtrackerDashboardFragment.this);
                                return;
                            }
                            showToast(getString(R.string.oops_something_wrong_server));
                            return;
                        }
                        showToast(getString(R.string.oops_something_wrong_server));
                    } catch (Exception e) {
                        // Exceptions from reading the record or from showCounts are logged and
                        // shown as a short "error" toast.
                        Log.e("dashboard", "msg", e);
                        showToast("error");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the count in a large font on the first line and the label below it
    private final void setCountText(TextView textView, String count, String label) {
        // trimIndent drops the blank first and last lines and the shared four-space indent. For
        // count "12" and label "Running" the text becomes "12\nRunning".
        SpannableString spannableString = new SpannableString(StringsKt.trimIndent(
                "\n    " + count + "\n    " + label + "\n    "));
        // AbsoluteSizeSpan's int size is in pixels. The span covers only the count characters, 0
        // to 2 for "12", so the label keeps the view's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(50), 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Intrinsics.checkNotNull(textView);
        textView.setText(spannableString);
    }

    /**
     * The first six lines reveal the views that loadDashboard hid. The plain alert text written
     * next is replaced further down by the formatted count and label.
     */
    private final void showCounts() {
        getBinding().txtDasAlert.setVisibility(View.VISIBLE);
        getBinding().txtRunning.setVisibility(View.VISIBLE);
        getBinding().txtIdle.setVisibility(View.VISIBLE);
        getBinding().txtInactive.setVisibility(View.VISIBLE);
        getBinding().txtStop.setVisibility(View.VISIBLE);
        getBinding().txtTotal.setVisibility(View.VISIBLE);
        getBinding().txtDasAlert.setText(this.alerts);
        // total must be a decimal integer string, or parseInt throws. The callback's catch then
        // shows the error toast, and the views not yet written keep their old text.
        getHelper().setTotalVehicleCount(Integer.parseInt(this.total));
        TextView totalView = getBinding().txtTotal;
        String totalCount = this.total;
        String totalLabel = getString(R.string.total);
        setCountText(totalView, totalCount, totalLabel);
        TextView runningView = getBinding().txtRunning;
        String runningCount = this.running;
        String runningLabel = getString(R.string.running);
        setCountText(runningView, runningCount, runningLabel);
        TextView inactiveView = getBinding().txtInactive;
        String inactiveCount = this.inactive;
        String inactiveLabel = getString(R.string.inactive);
        setCountText(inactiveView, inactiveCount, inactiveLabel);
        TextView idleView = getBinding().txtIdle;
        String idleCount = this.idle;
        String idleLabel = getString(R.string.idle);
        setCountText(idleView, idleCount, idleLabel);
        TextView stopView = getBinding().txtStop;
        String stopCount = this.stop;
        String stopLabel = getString(R.string.stop);
        setCountText(stopView, stopCount, stopLabel);
        TextView alertView = getBinding().txtDasAlert;
        String alertCount = this.alerts;
        String alertLabel = getString(R.string.alert);
        setCountText(alertView, alertCount, alertLabel);
    }

    /**
     * Must run after onViewCreated registers the listeners, because it only clears them. If
     * ReportConfig's string list lacks the first code, taps on the five count views and the
     * inactive and idle tiles stop navigating. If it lacks the second code, viewAlert stops
     * responding.
     */
    public final void applyPermissions() {
        ReportConfig reportConfig = ReportConfig.instance;
        if (!reportConfig.getStringList().contains("1243")) {
            getBinding().txtTotal.setOnClickListener(null);
            getBinding().txtRunning.setOnClickListener(null);
            getBinding().txtIdle.setOnClickListener(null);
            getBinding().txtInactive.setOnClickListener(null);
            getBinding().txtStop.setOnClickListener(null);
            getBinding().viewInactive.setOnClickListener(null);
            getBinding().viewIdle.setOnClickListener(null);
        }
        if (!reportConfig.getStringList().contains("1212")) {
            getBinding().viewAlert.setOnClickListener(null);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // status starts as "TOTAL", and the total tile opens the list without checkHasData. The
        // other tiles are gated by checkHasData, which returns after its snackbar when the count
        // is "0". An unknown id returns silently.
        Bundle bundle = new Bundle();
        int id = view.getId();
        String status = "TOTAL";
        if (id == R.id.view_total) {
            status = "TOTAL";
        }
        else if (id == R.id.view_running) {
            if (!checkHasData(this.running)) {
                return;
            }
            status = "RUNNING";
        }
        else if (id == R.id.view_inactive) {
            if (!checkHasData(this.inactive)) {
                return;
            } else {
                status = "INACTIVE";
            }
        }
        else if (id == R.id.view_idle) {
            if (!checkHasData(this.idle)) {
                return;
            } else {
                status = "IDLE";
            }
        }
        else if (id == R.id.view_stop) {
            if (!checkHasData(this.stop)) {
                return;
            } else {
                status = "STOP";
            }
        }
        else if (id == R.id.txtNodata) {
            if (!checkHasData(this.noData)) {
                return;
            } else {
                status = "NODATA";
            }
        }
        else if (id != R.id.view_alert) {
            return;
        }
        else {
            // The alert view's current text is read rather than the alerts field, and then trimmed
            // at both ends.
            String alertText = getBinding().txtDasAlert.getText().toString();
            // trims leading and trailing whitespace
            int length = alertText.length() - 1;
            int i = 0;
            boolean startFound = false;
            while (i <= length) {
                // Characters with codes at or below space count as whitespace. For "  3 ", i
                // advances to 2 and startFound is set. length then moves from 3 to 2 past the
                // trailing space, and subSequence(2, 3) gives "3".
                boolean isSpace = Intrinsics.compare(alertText.charAt(!startFound ? i : length), 32) <= 0;
                if (startFound) {
                    if (!isSpace) {
                        break;
                    }
                    length--;
                }
                else if (isSpace) {
                    i++;
                }
                else {
                    startFound = true;
                }
            }
            if (checkHasData(alertText.subSequence(i, length + 1).toString())) {
                // The connection is checked again right before launching. Offline, a no-internet
                // dialog is shown instead of starting AlertReport.
                if (NetworkDialogHelper.isNetworkAvailable(requireContext())) {
                    startActivity(new Intent(requireActivity(), AlertReport.class));
                    return;
                } else {
                    NetworkDialogHelper.INSTANCE.showNoInternetDialog(requireActivity());
                    return;
                }
            }
            return;
        }
        // A fresh Bundle per tap carries the status and the dashboard-action flag. MainActivity
        // opens the vehicle-status screen by its ReportConfig tag.
        bundle.putString("status", status);
        ReportConfig reportConfig = ReportConfig.instance;
        bundle.putBoolean(reportConfig.getDashboardAction(), true);
        MainActivity.Companion.getInstance().openFragmentByTag(reportConfig.getVehicleStatus(), bundle, true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Any exception from the connectivity check or from starting the load is printed and the
        // resume continues.
        try {
            if (isConnected()) {
                if (this.firstLoad) {
                    loadDashboard("Open", getHelper().getFilterValue(), "Overview", 0, getHelper().getExtraValue());
                } else {
                    loadDashboard(null, null, null, 0, null);
                }
            } else {
                hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        try {
            if (isConnected()) {
                // Swipe refresh always sends "Reset" with the helper's filter values, whatever
                // firstLoad is.
                loadDashboard("Reset", getHelper().getFilterValue(), "Overview", 0, getHelper().getExtraValue());
            } else {
                hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, so the spinner always stops. The hidden count views
        // indicate loading instead.
        getBinding().swipeRefreshLayout.setRefreshing(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().txtTotal.setOnClickListener(this);
        getBinding().txtRunning.setOnClickListener(this);
        getBinding().txtIdle.setOnClickListener(this);
        getBinding().txtInactive.setOnClickListener(this);
        getBinding().txtStop.setOnClickListener(this);
        getBinding().viewInactiveBg.setOnClickListener(this);
        getBinding().viewAlert.setOnClickListener(this);
        getBinding().viewInactive.setOnClickListener(this);
        getBinding().viewIdle.setOnClickListener(this);
        getBinding().viewIdleBg.setOnClickListener(this);
        getBinding().viewAlertBg.setOnClickListener(this);
        // The three colors set here are the ones the refresh spinner cycles through.
        getBinding().swipeRefreshLayout.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), R.color.mapBlue, null),
                ResourcesCompat.getColor(getResources(), R.color.mapGreen, null),
                ResourcesCompat.getColor(getResources(), R.color.mapYellow, null));
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        // The font is loaded from assets each time the view is created and used only for the
        // support number text.
        Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "BankGthd.ttf");
        getBinding().tvSupportNo.setTypeface(typeface);
        // Called last so that clearing listeners overrides the registrations above.
        applyPermissions();
    }

    /**
     * Static helpers that let the anonymous Callback in loadDashboard update the private fields
     * and redraw.
     */
    public static final void refreshCounts(SamtrackerDashboardFragment fragment) {
        fragment.showCounts();
    }

    public static final void setFirstLoad(SamtrackerDashboardFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
    }

    public static final void setAlerts(SamtrackerDashboardFragment fragment, String alerts) {
        fragment.alerts = alerts;
    }

    public static final void setIdle(SamtrackerDashboardFragment fragment, String idle) {
        fragment.idle = idle;
    }

    public static final void setInactive(SamtrackerDashboardFragment fragment, String inactive) {
        fragment.inactive = inactive;
    }

    public static final void setNoData(SamtrackerDashboardFragment fragment, String noData) {
        fragment.noData = noData;
    }

    public static final void setRunning(SamtrackerDashboardFragment fragment, String running) {
        fragment.running = running;
    }

    public static final void setStop(SamtrackerDashboardFragment fragment, String stop) {
        fragment.stop = stop;
    }

    public static final void setTotal(SamtrackerDashboardFragment fragment, String total) {
        fragment.total = total;
    }
}
