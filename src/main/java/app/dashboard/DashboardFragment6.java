/*
 * Shows a fleet dashboard: a ring chart of vehicle counts by status (running, stopped, idle,
 * inactive, no data) plus an alert count, fetched from the dashboard endpoint. onResume and
 * pull-to-refresh both go through loadDashboard, whose asynchronous callback fills the count
 * TextViews and hands per-status percentages to drawChart. onClick later reads those same
 * TextViews to decide whether a tile can open its detail screen, so tiles depend on the last
 * successful load. The firstLoad flag decides whether a request carries the opening context or
 * only nulls.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.taltator.avtrackpro.vts.R;
import app.ui.binding.DashboardBinding3;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardFragment6 extends BaseFragment<DashboardBinding3> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * TOTAL from the last successful response; 0 when that response had no data rows.
     */
    private int totalCount;
    /**
     * Cleared only in onResponse, so a first request that fails sends the "Open" context again on
     * the next resume.
     */
    private boolean firstLoad = true;

    public DashboardFragment6() {
        // The base class uses this inflater to create the DashboardBinding3 returned by
        // getBinding().
        super(DashboardFragment6Inflater.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Offline, nothing is requested and the counts keep their previous text. Any exception
            // is printed and swallowed so resuming cannot crash the screen.
            if (isConnected()) {
                // the first load sends the "Open" action, later ones send none
                if (firstLoad)
                    loadDashboard("Open", getHelper().getTenantId(), "Overview", 0, getHelper().getVehicleIdColValue());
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
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarSubtitle(getString(R.string.DASHBOARD));

        getBinding().swipeRefresh.setOnRefreshListener(this);

        getBinding().vgStop.setOnClickListener(this);
        getBinding().vgIdle.setOnClickListener(this);
        getBinding().vgInactive.setOnClickListener(this);
        getBinding().vgNoData.setOnClickListener(this);
        getBinding().vgRunning.setOnClickListener(this);
        getBinding().vgAlert.setOnClickListener(this);
        getBinding().imgTotal.setOnClickListener(this);

        setupChart();
    }

    /**
     * Float arithmetic gives a share out of 100, e.g. 3 running of 12 total gives 300f / 12 = 25f.
     * With total 0 the float division gives NaN rather than throwing.
     */
    private float percentOf(int value, int total) {
        return (value * 100f) / total;
    }

    /**
     * Draws the chart as a non-interactive ring: no labels, legend or description, and a
     * transparent hole of 80 percent of the radius, which leaves room for the center text set in
     * drawChart.
     */
    private void setupChart() {
        getBinding().pieChart.setTouchEnabled(false);
        getBinding().pieChart.getDescription().setEnabled(false);
        getBinding().pieChart.setDrawEntryLabels(false);
        getBinding().pieChart.getLegend().setEnabled(false);
        getBinding().pieChart.setTransparentCircleRadius(0f);
        getBinding().pieChart.setHoleColor(Color.TRANSPARENT);
        getBinding().pieChart.setHoleRadius(80f);
    }

    /**
     * Enqueues the request and returns at once; the progress indicator stays on until one of the
     * callbacks turns it off. The int argument is passed through as given, and callers always pass
     * 0.
     */
    private void loadDashboard(String prevAction, String tenantId, String menuId, int vehicleIdColName, String vehicleIdColValue) {
        setProgressVisible(true);

        try {
            getVtsService().getDashboardData("getDashboardData", getHelper().getUserId(), null, false, prevAction, tenantId, menuId, vehicleIdColName, vehicleIdColValue).enqueue(new Callback<DashboardResponse>() {

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // Callbacks can arrive after the fragment is detached; returning early avoids
                    // getString and view access without an attached activity.
                    if (!isAdded()) return;
                    setProgressVisible(false);
                    Log.e("getDashboardData", t.getMessage() + "");
                    showToast(getString(R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    if (!isAdded()) return;
                    // Clears the helper's action name and marks the first load done before
                    // parsing, so this happens even if the body turns out to be unusable.
                    getHelper().setActionName("");
                    firstLoad = false;
                    setProgressVisible(false);
                    try {
                        DashboardResponse result = response.body();
                        if (result != null) {
                            if ("SUCCESS".equals(result.getStatus())) {
                                int running;
                                int stop;
                                int idle;
                                int inActive;
                                int noData;
                                int total = 0;
                                int alert;
                                ArrayList<JsonObject> list = result.getData();
                                // A missing or empty data array is treated as a fleet of zero
                                // vehicles, which zeroes every tile and total.
                                if (list == null || list.isEmpty()) {
                                    running = 0;
                                    stop = 0;
                                    idle = 0;
                                    inActive = 0;
                                    noData = 0;
                                    alert = 0;
                                } else {
                                    // Only the first row is read. Gson's get returns null for a
                                    // missing key, so an absent count field ends in the catch
                                    // below with an "error" toast.
                                    JsonObject first = list.get(0);
                                    running = first.get("RUNNING").getAsInt();
                                    stop = first.get("STOP").getAsInt();
                                    idle = first.get("IDLE").getAsInt();
                                    inActive = first.get("INACTIVE").getAsInt();
                                    noData = first.get("NODATA").getAsInt();
                                    total = first.get("TOTAL").getAsInt();
                                    alert = first.get("ALERTS").getAsInt();
                                }
                                totalCount = total;

                                // These strings are later read back by onClick through hasData, so
                                // "0" here makes the matching tile show the no-data snackbar.
                                getBinding().tvRunning.setText(String.valueOf(running));
                                getBinding().tvStop.setText(String.valueOf(stop));
                                getBinding().tvIdle.setText(String.valueOf(idle));
                                getBinding().tvInactive.setText(String.valueOf(inActive));
                                getBinding().tvNoData.setText(String.valueOf(noData));
                                getBinding().tvAlert.setText(String.valueOf(alert));

                                // Slices go in the same order as the color list in drawChart,
                                // tagged 1 to 5. The alert count is shown on its tile but is not
                                // part of the chart.
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                entries.add(new PieEntry(percentOf(running, total), 1));
                                entries.add(new PieEntry(percentOf(stop, total), 2));
                                entries.add(new PieEntry(percentOf(idle, total), 3));
                                entries.add(new PieEntry(percentOf(inActive, total), 4));
                                entries.add(new PieEntry(percentOf(noData, total), 5));

                                drawChart(entries, total);
                            } else {
                                showToast(getString(R.string.oops_something_wrong_server));
                            }
                        } else {
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                    } catch (Exception e) {
                        Log.e("dashboard", "msg", e);
                        showToast("error");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats a tile's displayed count as empty when it is "0" or blank; in that case it shows the
     * no-data snackbar itself and returns false, so callers only need to stop.
     */
    private boolean hasData(String value) {
        if (value.equals("0") || value.equals("")) {
            MapScreenHelper.Companion.showSnackbar(getBinding().panelMain, getString(R.string.nodata_available));
            return false;
        } else {
            return true;
        }
    }

    private void drawChart(ArrayList<PieEntry> entries, int total) {
        // Clears child views that may have been added to the chart before the new data is set.
        getBinding().pieChart.removeAllViews();

        String countText = "" + total;
        String totalText = getString(R.string.total);
        String fullText = countText + totalText;
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        ForegroundColorSpan totalSpan = new ForegroundColorSpan(Color.RED);
        ForegroundColorSpan firstLineSpan = new ForegroundColorSpan(Color.GREEN);

        spannable.setSpan(
                totalSpan,
                0,
                countText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        spannable.setSpan(
                firstLineSpan,
                countText.length(),
                countText.length() + totalText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );

        // trimIndent drops the blank first and last lines and the shared four-space indent, so a
        // total of 42 becomes "42\nTOTAL".
        String rawCenterText = "\n    " + countText + "\n    " + getString(R.string.total).toUpperCase(Locale.ROOT) + "\n    ";

        String centerText = StringsKt.trimIndent(rawCenterText);

        Spannable centerTextSpannable = new SpannableString(centerText);

        ForegroundColorSpan white = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan gray = new ForegroundColorSpan(Color.GRAY);

        // With "42\nTOTAL", white covers indices 0 to 2, the number.
        centerTextSpannable.setSpan(
                white,
                0,
                countText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        // The extra 1 accounts for the newline, so gray spans from 2 to 8 and covers the newline
        // plus the word.
        centerTextSpannable.setSpan(
                gray,
                countText.length(),
                countText.length() + totalText.length() + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );

        // Enlarges only the count digits; the word below keeps the chart's default center text
        // size.
        centerTextSpannable.setSpan(
                new AbsoluteSizeSpan(100),
                0,
                countText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        getBinding().pieChart.setCenterText(centerTextSpannable);

        List<Integer> mColors = new ArrayList<>();

        // Color order must match the entry order built in onResponse: running, stop, idle,
        // inactive, no data.
        mColors.add(ContextCompat.getColor(requireContext(), R.color.cMoving));
        mColors.add(ContextCompat.getColor(requireContext(), R.color.cStop));
        mColors.add(ContextCompat.getColor(requireContext(), R.color.cIdle));
        mColors.add(ContextCompat.getColor(requireContext(), R.color.cInActive));
        mColors.add(ContextCompat.getColor(requireContext(), R.color.cNoData));

        PieDataSet set = new PieDataSet(entries, null);
        set.setColors(mColors);

        PieData data = new PieData();
        data.addDataSet(set);
        data.setValueTextColor(Color.WHITE);
        // Slice values are hidden, so the value text color only matters if drawing values is
        // turned back on.
        data.setDrawValues(false);

        getBinding().pieChart.setData(data);
        // Animates the slices in over 1400 ms; invalidate forces a redraw with the new data and
        // center text.
        getBinding().pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        getBinding().pieChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing when offline, or when "1243" is not in the ReportConfig string list.
        if (isConnected()) {
            ReportConfig config = ReportConfig.INSTANCE;
            if (config.getStringList().contains("1243")) {
                String status;
                Fragment fragment = new DashboardDetailFragment();
                Bundle bundle = new Bundle();
                // The flag keyed by the dashboard action name is sent along with the status in
                // this bundle, which is what openFragmentByTag receives.
                bundle.putBoolean(config.getDashboardAction(), true);
                fragment.setArguments(bundle);

                // Each status tile continues only when its count is non-zero; otherwise hasData
                // has already shown the snackbar and the method returns without navigating.
                switch (v.getId()) {
                    case R.id.vg_running:
                        if (hasData(getBinding().tvRunning.getText().toString())) {
                            status = "RUNNING";
                            break;
                        }
                        return;

                    case R.id.vg_stop:
                        if (hasData(getBinding().tvStop.getText().toString())) {
                            status = "STOP";
                            break;
                        }
                        return;

                    case R.id.vg_idle:
                        if (hasData(getBinding().tvIdle.getText().toString())) {
                            status = "IDLE";
                            break;
                        }
                        return;

                    case R.id.vg_in_active:
                        if (hasData(getBinding().tvInactive.getText().toString())) {
                            status = "INACTIVE";
                            break;
                        }
                        return;

                    case R.id.vg_no_data:
                        if (hasData(getBinding().tvNoData.getText().toString())) {
                            status = "NODATA";
                            break;
                        }
                        return;

                    // The alert tile does not open the status screen: it starts AlertReport when
                    // the network is available and otherwise shows the no-internet dialog. Both
                    // paths return.
                    case R.id.vg_alert:
                        if (hasData(getBinding().tvAlert.getText().toString())) {
                            if (NetworkDialogHelper.isNetworkAvailable(requireContext())) {
                                startActivity(new Intent(requireContext(), AlertReport.class));
                                return;
                            }
                            FragmentActivity activity = requireActivity();
                            NetworkDialogHelper.INSTANCE.showNoInternetDialog(activity);
                        }
                        return;

                    // The total image skips the hasData check, so it opens the status screen even
                    // when the total is 0.
                    case R.id.img_total:
                        status = "TOTAL";
                        break;

                    default:
                        return;
                }

                // The status string matches the response field names, e.g. "RUNNING" or "NODATA",
                // and tells the opened screen which group to list.
                bundle.putString(
                        "status",
                        status
                );
                MainActivity.Companion.getInstance()
                        .openFragmentByTag(
                                config.getVehicleStatus(),
                                bundle, true);
            }
        }
    }

    @Override
    public void onRefresh() {
        try {
            if (isConnected()) {
                // Uses the "Reset" action instead of "Open" and does not look at firstLoad.
                loadDashboard("Reset", getHelper().getTenantId(), "Overview", 0, getHelper().getVehicleIdColValue());
            } else {
                hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the request is enqueued, so the swipe spinner stops at once while the
        // progress indicator set by loadDashboard covers the wait.
        getBinding().swipeRefresh.setRefreshing(false);
    }
}
