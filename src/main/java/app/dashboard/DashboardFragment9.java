/*
 * Shows a vehicle-status dashboard: it fetches per-status counts from the server, writes them into
 * text views and draws them as a percentage pie chart. `onResume` and swipe-to-refresh both go
 * through `loadDashboard`, whose Retrofit callback stores the counts in the string fields.
 * `onClick` later reads those same fields to decide whether a tapped panel opens the detail
 * fragment or shows a "no data" snackbar. `onViewCreated` must run first, because it creates the
 * argument bundle and attaches the click and refresh listeners that the other methods rely on.
 */
package app.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BaseFragment;

import com.taltator.avtrackpro.vts.R;

import app.ui.binding.IndianDashboardBinding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.NumberFormat;
import java.util.ArrayList;

import api.DashboardResponse;

import com.google.gson.JsonObject;
import androidx.core.content.res.ResourcesCompat;

import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;

public final class DashboardFragment9 extends BaseFragment<IndianDashboardBinding>
    implements android.view.View.OnClickListener,
               SwipeRefreshLayout.OnRefreshListener {

    /**
     * Status counts kept exactly as the server's strings; they stay null until a successful
     * response with at least one record arrives, and they keep their last values across later
     * loads.
     */
    private String idle;
    private String ignOff;
    private String moving;
    private String total;
    private String inactive;
    private String noData;
    /**
     * Shared argument bundle created in `onViewCreated` and handed, as the same instance, to every
     * detail fragment opened from this screen.
     */
    private Bundle args;
    /**
     * True until the first server response arrives (success or not), so only the first `onResume`
     * load sends the "Open" log values.
     */
    private boolean firstLoad;

    public DashboardFragment9() {
        super(DashboardFragment9Inflater.INSTANCE);
        this.firstLoad = true;
    }

    /**
     * Starts an asynchronous dashboard request; the five log arguments are passed straight to
     * `fetchDashboard`, and `onResume` passes all-null values (apart from the zero type) after the
     * first load. The progress bar is shown here and hidden only in the callbacks.
     */
    private void loadDashboard(String logAction, String logParam, String logScreen, int logType, String logExtra) {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        try {
            getVtsService().fetchDashboard("getDashboardData", getHelper().getUserId(), null, false, logAction, logParam, logScreen, logType, logExtra)
                .enqueue(new Callback<DashboardResponse>() {
                    @Override
                    public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                        // The response can arrive after the fragment has been detached, and
                        // `getBinding()` or `requireContext()` would then fail, so the callback
                        // stops here.
                        if (!isAdded()) return;
                        DashboardResponse body;
                        ArrayList<JsonObject> dataList;
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Clears the pending log and the first-load flag as soon as any response
                        // arrives, before the body is checked, so a failed status still counts as
                        // the first load.
                        getHelper().setPendingLog("");
                        firstLoad = false;
                        getBinding().progressBar.setVisibility(View.INVISIBLE);
                        Log.e("getDashboardData", "" + response.body());
                        // Any exception inside this block, such as a missing key making
                        // `record.get` return null or a null count being parsed, is printed and
                        // leaves the previous chart and texts in place.
                        try {
                            body = response.body();
                            if (body != null) {
                                if (Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {
                                    dataList = body.getData();
                                    // Only the first record is read; with an empty or null list
                                    // the fields keep their earlier values (null on the very first
                                    // load).
                                    if (dataList != null && dataList.size() > 0) {
                                        JsonObject firstItem = dataList.get(0);
                                        Intrinsics.checkNotNullExpressionValue(firstItem, "it[0]");
                                        JsonObject record = firstItem;
                                        moving = record.get("RUNNING").getAsString();
                                        ignOff = record.get("STOP").getAsString();
                                        inactive = record.get("INACTIVE").getAsString();
                                        idle = record.get("IDLE").getAsString();
                                        noData = record.get("NODATA").getAsString();
                                        total = record.get("TOTAL").getAsString();
                                    }
                                    org.achartengine.model.CategorySeries categorySeries = new org.achartengine.model.CategorySeries("Android version distribution as on October 1, 2012");
                                    ArrayList colors = new ArrayList();
                                    // Each non-"0" count adds one slice and one colour in the same
                                    // order, so index i of `colors` always matches slice i of the
                                    // series. A zero count adds neither and gets no slice. Each
                                    // value is divided by the total; for example, moving "3" with
                                    // total "12" gives 0.25.
                                    if (!Intrinsics.areEqual(moving, "0")) {
                                        String count = moving;
                                        Intrinsics.checkNotNull(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.checkNotNull(totalCount);
                                        categorySeries.add("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.getColor(requireContext(), R.color.piegreen)));
                                    }
                                    // Same pattern as the moving slice: the ignition-off count
                                    // becomes a red slice.
                                    if (!Intrinsics.areEqual(ignOff, "0")) {
                                        String count = ignOff;
                                        Intrinsics.checkNotNull(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.checkNotNull(totalCount);
                                        categorySeries.add("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.getColor(requireContext(), R.color.piered)));
                                    }
                                    // Idle count as a yellow slice.
                                    if (!Intrinsics.areEqual(idle, "0")) {
                                        String count = idle;
                                        Intrinsics.checkNotNull(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.checkNotNull(totalCount);
                                        categorySeries.add("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.getColor(requireContext(), R.color.pieyellow)));
                                    }
                                    // Inactive count as a blue slice.
                                    if (!Intrinsics.areEqual(inactive, "0")) {
                                        String count = inactive;
                                        Intrinsics.checkNotNull(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.checkNotNull(totalCount);
                                        categorySeries.add("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.getColor(requireContext(), R.color.pieblue)));
                                    }
                                    // No-data count as a black slice, which is the last slice
                                    // added.
                                    if (!Intrinsics.areEqual(noData, "0")) {
                                        String count = noData;
                                        Intrinsics.checkNotNull(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.checkNotNull(totalCount);
                                        categorySeries.add("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.getColor(requireContext(), R.color.pieblack)));
                                    }

                                    // The texts are set even when the counts were not refreshed by
                                    // this response, so they show whatever the fields last held.
                                    getBinding().movingText.setText(moving);
                                    getBinding().ignOffText.setText(ignOff);
                                    getBinding().idleText.setText(idle);
                                    getBinding().noDataText.setText(noData);
                                    getBinding().totalText.setText(total);
                                    getBinding().inActiveText.setText(inactive);

                                    org.achartengine.renderer.DefaultRenderer defaultRenderer = new org.achartengine.renderer.DefaultRenderer();
                                    int itemCount = categorySeries.getItemCount();
                                    // One renderer is created per slice, taking its colour from
                                    // the matching index in `colors`. The shared `DefaultRenderer`
                                    // settings are reapplied on each pass with the same values.
                                    // The percent format turns 0.25 into "25%", and a labels
                                    // colour of -1 is opaque white as an ARGB int.
                                    for (int i = 0; i < itemCount; i++) {
                                        org.achartengine.renderer.SimpleSeriesRenderer seriesRenderer = new org.achartengine.renderer.SimpleSeriesRenderer();
                                        Object obj = colors.get(i);
                                        Intrinsics.checkNotNullExpressionValue(obj, "colors[i]");
                                        seriesRenderer.setColor(((Number) obj).intValue());
                                        defaultRenderer.setShowLabels(false);
                                        defaultRenderer.setDisplayValues(true);
                                        defaultRenderer.setLabelsColor(-1);
                                        defaultRenderer.setLabelsTextSize(20.0f);
                                        defaultRenderer.setShowLegend(false);
                                        defaultRenderer.setPanEnabled(false);
                                        defaultRenderer.setZoomEnabled(false);
                                        seriesRenderer.setChartValuesFormat(NumberFormat.getPercentInstance());
                                        defaultRenderer.addSeriesRenderer(seriesRenderer);
                                    }
                                    // Clears the old chart first so that repeated loads replace it
                                    // instead of stacking a new view on top of it.
                                    getBinding().chartPanel.removeAllViews();
                                    org.achartengine.GraphicalView chartView = org.achartengine.ChartFactory.getPieChartView(requireContext(), categorySeries, defaultRenderer);
                                    Intrinsics.checkNotNullExpressionValue(chartView, "getPieChartView(requireC\u2026nSeries, defaultRenderer)");
                                    getBinding().chartPanel.addView(chartView);
                                } else {
                                    // A body whose status is not "SUCCESS" only shows a toast; the
                                    // fields, texts and chart are left unchanged.
                                    showToast(getString(R.string.oops_something_wrong_server));
                                }
                            } else {
                                showToast(getString(R.string.oops_something_wrong_server));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardResponse> call, Throwable t) {
                        // Same detached-fragment guard as in `onResponse`. A network failure hides
                        // the progress bar and shows a toast but does not reset `firstLoad`, so
                        // the next `onResume` sends "Open" again.
                        if (!isAdded()) return;
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        getBinding().progressBar.setVisibility(View.INVISIBLE);
                        Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                        showToast(getString(R.string.oops_something_wrong_server));
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A count is usable only when it is non-null and is neither "" nor the literal "0". A value
     * such as "00" or " 0" still passes because the check is a plain string comparison.
     */
    private boolean isValidCount(String count) {
        return count != null && !Intrinsics.areEqual(count, "") && !Intrinsics.areEqual(count, "0");
    }

    /**
     * Requires `onViewCreated` to have run, or `args` is null and the check throws. Writing
     * "status" into the shared bundle overwrites the value from any earlier tap. The detail
     * fragment replaces the content of `frame_container` and is added to the back stack, so
     * pressing back returns to this screen.
     */
    private void openStatusFragment(String status) {
        Fragment dashboardDetailFragment = new DashboardDetailFragment();
        Bundle bundle = this.args;
        Intrinsics.checkNotNull(bundle);
        bundle.putString("status", status);
        Bundle arguments = this.args;
        Intrinsics.checkNotNull(arguments);
        arguments.putBoolean(ReportConfig.instance.getDashboardAction(), true);
        dashboardDetailFragment.setArguments(this.args);
        getParentFragmentManager().beginTransaction().replace(R.id.frame_container, dashboardDetailFragment).addToBackStack(null).commit();
    }

    /**
     * Runs at the end of `onViewCreated`, after the listeners are attached. Unless
     * `ReportConfig`'s string list contains "1243", it removes every panel listener again, so no
     * tap can open the detail view. Calling it before the listeners are set would have no effect.
     */
    public final void clearClickListenersIfRestricted() {
        if (!ReportConfig.instance.getStringList().contains("1243")) {
            getBinding().totalPanel.setOnClickListener(null);
            getBinding().inActivePanel.setOnClickListener(null);
            getBinding().idlePanel.setOnClickListener(null);
            getBinding().dashboardPanel.setOnClickListener(null);
            getBinding().ignOffPanel.setOnClickListener(null);
            getBinding().movingPanel.setOnClickListener(null);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String status;
        Intrinsics.checkNotNullParameter(view, "v");
        if (isConnected()) {
            // Each known view id maps to its server status key. A valid count opens the detail
            // fragment and returns, an invalid count breaks out to the snackbar, and an unknown id
            // returns with no feedback.
            switch (view.getId()) {
                case R.id.vgNoData:
                    if (isValidCount(this.noData)) {
                        status = "NODATA";
                        openStatusFragment(status);
                        return;
                    }
                    break;
                case R.id.vg_idle:
                    if (isValidCount(this.idle)) {
                        status = "IDLE";
                        openStatusFragment(status);
                        return;
                    }
                    break;
                case R.id.vg_ign_off:
                    if (isValidCount(this.ignOff)) {
                        status = "STOP";
                        openStatusFragment(status);
                        return;
                    }
                    break;
                case R.id.vg_in_active:
                    if (isValidCount(this.inactive)) {
                        status = "INACTIVE";
                        openStatusFragment(status);
                        return;
                    }
                    break;
                case R.id.vg_moving:
                    if (isValidCount(this.moving)) {
                        status = "RUNNING";
                        openStatusFragment(status);
                        return;
                    }
                    break;
                case R.id.vg_total:
                    if (isValidCount(this.total)) {
                        status = "TOTAL";
                        openStatusFragment(status);
                        return;
                    }
                    break;
                default:
                    return;
            }
            MapScreenHelper.Companion.showSnackbar(view, getString(R.string.nodata_available));
            return;
        }
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isConnected()) {
            hideKeyboard();
        } else if (this.firstLoad) {
            loadDashboard("Open", getHelper().getLogParam(), "Overview", 0, getHelper().getLogExtra());
        } else {
            loadDashboard(null, null, null, 0, null);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        if (isConnected()) {
            loadDashboard("Reset", getHelper().getLogParam(), "Overview", 0, getHelper().getLogExtra());
        } else {
            hideKeyboard();
        }
        getBinding().swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setHasOptionsMenu(true);
        // A fresh bundle is created on each view creation, which discards any status stored by an
        // earlier tap.
        this.args = new Bundle();
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().totalPanel.setOnClickListener(this);
        getBinding().inActivePanel.setOnClickListener(this);
        getBinding().idlePanel.setOnClickListener(this);
        getBinding().dashboardPanel.setOnClickListener(this);
        getBinding().movingPanel.setOnClickListener(this);
        getBinding().ignOffPanel.setOnClickListener(this);
        getBinding().swipeRefresh.setOnRefreshListener(this);
        getBinding().swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(getResources(), R.color.mapBlue, null),
            ResourcesCompat.getColor(getResources(), R.color.mapGreen, null),
            ResourcesCompat.getColor(getResources(), R.color.mapYellow, null)
        );
        clearClickListenersIfRestricted();
    }
}
