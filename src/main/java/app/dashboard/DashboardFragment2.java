/*
 * Shows a vehicle dashboard: it fetches per-status vehicle counts from the dashboard endpoint,
 * draws them as a four-slice pie chart and as text tiles, and opens status or alert reports when a
 * tile is tapped. onViewCreated wires the tiles and the pull-to-refresh gesture and sets up the
 * chart. onResume and onRefresh then call fetchDashboardData, whose callback resets and refills
 * the count fields before setChartData and updateCountLabels read them. Those count fields are the
 * shared state: onClick reads them later to decide whether a tile has anything to open, and
 * initialLoad decides which arguments the next resume sends.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.map.MapScreenHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;
import app.ui.binding.RouteInfoDashboardBinding;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.snackbar.Snackbar;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonObject;

/**
 * Acts as its own click and swipe-refresh listener, so one onClick serves every tile by switching
 * on the view id.
 */
public final class DashboardFragment2 extends BaseFragment<RouteInfoDashboardBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public DashboardFragment2() {
        // Hands the binding inflater to BaseFragment, which creates the binding that getBinding
        // returns.
        super(DashboardFragmentBindingInflater.INSTANCE);
    }

    /**
     * Shows progress, enqueues an asynchronous request and fills the count fields in the callback,
     * so the counts are only valid once a response has arrived.
     */
    private void fetchDashboardData(
            String status,
            String vehicleNo,
            String filterType,
            int noOfDays,
            String timeZone
    ) {
        setProgressVisible(true);
        try {
            Call<DashboardResponse> callApiDashboard = getVtsService().getDashboardData(
                    "getDashboardData",
                    getHelper().getUserIdHashed(),
                    null,
                    false,
                    status, vehicleNo,
                    filterType,
                    noOfDays,
                    timeZone
            );
            // Both callbacks return early when the fragment is no longer added, because getString
            // and the binding need an attached fragment and the reply can arrive after the user
            // has left.
            callApiDashboard.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    setProgressVisible(false);
                    Log.e("getDashboardData", t.getMessage() + "");
                    showToast(getString(R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(
                        Call<DashboardResponse> call,
                        Response<DashboardResponse> response
                ) {
                    if (!isAdded()) return;
                    getHelper().setServerTime("");
                    // Cleared on any response, even a failed one, so later resumes send the
                    // all-null request.
                    initialLoad = false;
                    setProgressVisible(false);
                    // Counters are zeroed before parsing, so a response without data shows zeros
                    // instead of the previous figures.
                    runningCount = 0;
                    stopCount = 0;
                    inactiveCount = 0;
                    idleCount = 0;
                    noDataCount = 0;
                    totalCount = 0;
                    alertCount = 0;

                    try {
                        DashboardResponse body = response.body();
                        if (body != null) {
                            // Any other result leaves the chart untouched, but the labels below
                            // still refresh with the zeroed counts.
                            if ("SUCCESS".equals(body.getResult())) {
                                ArrayList<JsonObject> items = body.getData();
                                if (items != null) {
                                    if (items.size() > 0) {
                                        // Only the first element is read; an empty or null list
                                        // keeps every count at zero.
                                        JsonObject firstItem = items.get(0);

                                        // JsonObject.get returns null for an absent key, so a
                                        // missing field makes getAsInt throw, which the catch
                                        // below handles.
                                        runningCount = firstItem.get("RUNNING").getAsInt();
                                        stopCount = firstItem.get("STOP").getAsInt();
                                        idleCount = firstItem.get("IDLE").getAsInt();
                                        inactiveCount = firstItem.get("INACTIVE").getAsInt();
                                        noDataCount = firstItem.get("NODATA").getAsInt();
                                        totalCount = firstItem.get("TOTAL").getAsInt();
                                        alertCount = firstItem.get("ALERTS").getAsInt();
                                    }
                                }
                                // totalVehicles changes only on a SUCCESS result, so other
                                // outcomes leave the total label at its previous value.
                                totalVehicles = totalCount;

                                // Each entry carries its percentage of the total as the slice
                                // value and the raw count as entry data, e.g. 3 running of 12
                                // gives a value of 25.0.
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                entries.add(
                                        new PieEntry(
                                                percentOf(runningCount, totalCount),
                                                getString(R.string.running),
                                                runningCount
                                        )
                                );
                                entries.add(
                                        new PieEntry(
                                                percentOf(stopCount, totalCount),
                                                getString(R.string.stop),
                                                stopCount
                                        )
                                );
                                entries.add(
                                        new PieEntry(
                                                percentOf(idleCount, totalCount),
                                                getString(R.string.idle),
                                                idleCount
                                        )
                                );
                                // Inactive and no-data vehicles are merged into one slice,
                                // matching the single no-data tile in updateCountLabels and
                                // onClick.
                                entries.add(
                                        new PieEntry(
                                                percentOf(
                                                        inactiveCount + noDataCount,
                                                        totalCount
                                                ),
                                                getString(R.string.no_data),
                                                inactiveCount + noDataCount
                                        )
                                );
                                // Entry order here (running, stop, idle, no data) must match the
                                // colour order in setChartData, because colours are assigned by
                                // index.
                                setChartData(entries);
                            }
                        } else {
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                        // Runs for a null body too, so the tiles show the freshly zeroed counts
                        // next to the error toast.
                        updateCountLabels();
                    } catch (Exception e) {
                        // Catches parse failures such as a missing key; counts read before the
                        // failure stay set.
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
     * Per-status counts from the latest dashboard response, reset on each response and read by the
     * label, chart and click code.
     */
    private int runningCount;
    private int stopCount;
    private int inactiveCount;
    private int idleCount;
    private int noDataCount;
    private int totalCount;
    private int alertCount;
    /**
     * True until the first response arrives; it selects the request arguments in onResume.
     */
    private boolean initialLoad = true;
    /**
     * Copy of totalCount taken only on a successful response; onClick and the total label read it.
     */
    private int totalVehicles;

    /**
     * Float multiplication avoids integer truncation: count 1 of total 3 gives 33.333 rather than
     * 33.
     */
    private float percentOf(int count, int total) {
        float percent = (count * 100f) / total;
        Log.e("PERCENT", "" + percent);
        return percent;
    }

    /**
     * Turns off touch, the description, the entry labels and the centre hole, so the chart is a
     * full pie whose only text is the slice values and the legend.
     */
    private void setupChart() {
        getBinding().pieChart.setTouchEnabled(false);
        getBinding().pieChart.getDescription().setEnabled(false);
        getBinding().pieChart.setDrawEntryLabels(false);
        getBinding().pieChart.getLegend().setEnabled(true);
        getBinding().pieChart.setDrawHoleEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    private void updateCountLabels() {

        getBinding().pieChart.removeAllViews();

        getBinding().tvTotal.setText(
                getString(R.string.total) + " - " + totalVehicles);

        // trimIndent drops the blank first and last lines and the common 12-space indent, so the
        // tile reads the label, a newline, then the count, e.g. "Running\n5".
        getBinding().tvRunning.setText(StringsKt.trimIndent("\n            "
                + getString(R.string.running) + "\n            "
                + runningCount + "\n            "));

        getBinding().tvStop.setText(StringsKt.trimIndent("\n            "
                + getString(R.string.stop) + "\n            "
                + stopCount + "\n            "));

        getBinding().tvIdle.setText(StringsKt.trimIndent("\n            "
                + getString(R.string.idle) + "\n            "
                + idleCount + "\n            "));

        // Shows the same inactive plus no-data sum as the merged pie slice.
        getBinding().tvNoData.setText(StringsKt.trimIndent("\n            "
                + getString(R.string.no_data) + "\n            "
                + (inactiveCount + noDataCount) + "\n            "));

        getBinding().tvAlert.setText(StringsKt.trimIndent("\n            "
                + getString(R.string.alert) + "\n            "
                + alertCount + "\n            "));
    }

    /**
     * Rebuilds the pie data from scratch on each call, replacing whatever the chart showed before.
     */
    private void setChartData(ArrayList<PieEntry> list) {
        getBinding().pieChart.removeAllViews();

        // Colour order pairs with the entry order built in fetchDashboardData: running, stop,
        // idle, no data.
        List<Integer> legendColors = new ArrayList<>();
        legendColors.add(ContextCompat.getColor(requireContext(), R.color.r_running));
        legendColors.add(ContextCompat.getColor(requireContext(), R.color.r_stop));
        legendColors.add(ContextCompat.getColor(requireContext(), R.color.r_idle));
        legendColors.add(ContextCompat.getColor(requireContext(), R.color.r_no_data));

        // A null label gives the data set no name; the legend shows each entry's own label.
        PieDataSet pieDataSet = new PieDataSet(list, null);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setColors(legendColors);

        PieData pieData = new PieData();
        pieData.addDataSet(pieDataSet);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12f);
        pieData.setDrawValues(true);

        // In percent mode the chart divides each value by the sum of all slices, so the labels
        // show shares of the four slices.
        getBinding().pieChart.setUsePercentValues(true);

        DecimalFormat dfFormat = new DecimalFormat();
        dfFormat.setMaximumFractionDigits(2);

        // Empty slices get no label
        pieData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            if (value == 0F) {
                return "";
            }
            return dfFormat.format(value) + "%";
        });

        getBinding().pieChart.setData(pieData);
        // Animates the slices in along the Y axis over 1400 ms; invalidate then redraws the chart
        // with the new data.
        getBinding().pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        getBinding().pieChart.invalidate();
    }

    @Override
    public void onClick(View view) {
        // The network check comes first, so no tile does anything while offline apart from showing
        // the error.
        if (!isNetworkAvailable()) {
            showNetworkError();
            return;
        }
        // Every tile is gated on this config list containing the given code; without it the tap is
        // silently ignored.
        if (!ReportConfig.Instance.getStringList().contains("1243")) return;
        Fragment fragment = new DashboardDetailFragment();
        getHelper().setServerTime("");
        Bundle bundle = new Bundle();
        bundle.putBoolean(ReportConfig.Instance.getDashboardAction(), true);
        fragment.setArguments(bundle);
        int id = view.getId();
        // The five status tiles share one path: a zero count yields a null status and a snackbar
        // instead of opening the report.
        if (id == R.id.vg_total || id == R.id.vg_running || id == R.id.vg_stop
                || id == R.id.vg_idle || id == R.id.vg_no_data) {
            String text;
            if (id == R.id.vg_total) {
                text = totalVehicles == 0 ? null : "TOTAL";
            } else if (id == R.id.vg_running) {
                text = runningCount == 0 ? null : "RUNNING";
            } else if (id == R.id.vg_stop) {
                text = stopCount == 0 ? null : "STOP";
            } else if (id == R.id.vg_no_data) {
                // The no-data tile checks the merged count but sends the status "INACTIVE"; for
                // example, 0 no-data and 2 inactive still opens the report.
                text = noDataCount + inactiveCount == 0 ? null : "INACTIVE";
            } else {
                text = idleCount == 0 ? null : "IDLE";
            }
            if (text != null) {
                bundle.putString("status", text);
                // The status is passed in the bundle, and openFragmentByTag uses it to open the
                // vehicle-status screen.
                MainActivity.Companion.getInstance().openFragmentByTag(
                        ReportConfig.Instance.getVehicleStatus(),
                        bundle, true
                );
            } else {
                MapScreenHelper.Companion.showSnackbar(
                        view,
                        getString(R.string.nodata_available)
                );
            }

        } else if (id == R.id.vg_alert) {
            // The alert tile needs a second code in the same config list on top of the one checked
            // above.
            if (!ReportConfig.Instance.getStringList().contains("1212")) return;
            if (alertCount == 0) {
                Snackbar.make(
                        view, getString(R.string.nodata_available),
                        Snackbar.LENGTH_SHORT
                ).show();
            } else {
                if (isNetworkAvailable()) {
                    startActivity(new Intent(getContext(), AlertReport.class));
                } else showNetworkError();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so returning to the screen always refetches the counts.
            if (isNetworkAvailable()) {
                // Until a response has arrived, the request carries the "Open" status with the
                // stored vehicle number and time zone; after that it sends nulls.
                if (initialLoad) {
                    fetchDashboardData(
                            "Open",
                            getHelper().getVehicleNo(),
                            "Overview",
                            0,
                            getHelper().getTimeZone()
                    );
                } else {
                    fetchDashboardData(
                            null,
                            null,
                            null,
                            0,
                            null
                    );
                }
            } else {
                showNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(getString(R.string.DASHBOARD));
        // All six tiles share this fragment's onClick, which tells them apart by view id.
        getBinding().vgRunning.setOnClickListener(this);
        getBinding().vgIdle.setOnClickListener(this);
        getBinding().vgStop.setOnClickListener(this);
        getBinding().vgNoData.setOnClickListener(this);
        getBinding().vgAlert.setOnClickListener(this);
        getBinding().vgTotal.setOnClickListener(this);
        getBinding().refreshLayout.setOnRefreshListener(this);
        // The chart is set up here, before onResume starts the first fetch, so the first data set
        // is drawn with these settings.
        setupChart();
    }

    @Override
    public void onRefresh() {
        try {
            if (isNetworkAvailable()) {
                // A pull-to-refresh sends "Reset" with the stored vehicle number and time zone,
                // whatever initialLoad says.
                fetchDashboardData(
                        "Reset",
                        getHelper().getVehicleNo(),
                        "Overview",
                        0,
                        getHelper().getTimeZone()
                );
            } else {
                showNetworkError();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops the swipe spinner as soon as the request is enqueued, not when it completes;
        // setProgressVisible tracks the actual load.
        getBinding().refreshLayout.setRefreshing(false);
    }
}
