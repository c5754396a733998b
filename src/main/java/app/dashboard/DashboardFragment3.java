/*
 * Shows a dashboard of per-status counts (running, stop, idle, inactive, no data, total, alerts)
 * fetched from the service, kept in fields, and drawn as styled labels plus a pie chart with the
 * total in its centre. onViewCreated wires the tap and pull-to-refresh listeners and starts an
 * "Open" fetch. Each successful response feeds refreshCounts, which formats labels through
 * setCountLabel and passes percentage entries to setupChart. The stored counts also drive onClick,
 * which refuses to navigate for a zero count and otherwise opens a status screen or the alert
 * report.
 */
package app.dashboard;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import api.DashboardResponse;
import io.reactivex.disposables.Disposable;
import app.ui.binding.AnsDashboardBinding;
import app.map.MapScreenHelper;
import app.map.ReportConfig;
import kotlin.text.StringsKt;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.JsonObject;
import app.ui.BaseFragment;
import io.reactivex.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import java.util.ArrayList;
import java.util.List;

public final class DashboardFragment3 extends BaseFragment<AnsDashboardBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Filled from the first element of the response data; they start at zero and keep their old
     * values when a successful response carries null or empty data.
     */
    private int noDataCount, runningCount, stopCount, idleCount, inactiveCount, totalCount, alertCount;
    /**
     * Handle of the latest request; each fetch overwrites it, and onDestroyView disposes whichever
     * one is stored.
     */
    private Disposable disposable;

    public DashboardFragment3() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Does nothing when offline. fetchData is sent as the request's data argument, "Open" from
     * onViewCreated and "Reset" from onRefresh. Count labels stay hidden and the progress bar
     * shown until a response arrives; the call runs on the IO scheduler and its callbacks on the
     * main thread.
     */
    private void fetchDashboard(String fetchData) {
        if (isConnected()) {
            getBinding().tvRunning.setVisibility(View.INVISIBLE);
            getBinding().tvIdle.setVisibility(View.INVISIBLE);
            getBinding().tvInactive.setVisibility(View.INVISIBLE);
            getBinding().tvNoData.setVisibility(View.INVISIBLE);
            getBinding().tvStop.setVisibility(View.INVISIBLE);
            getBinding().progressBar.setVisibility(View.VISIBLE);
            try {
                // The try only covers building and subscribing; failures of the request itself
                // arrive in onError.
                getVtsService().callApi("getDashboardData", getHelper().getUserId(), null, false,
                        fetchData, getHelper().getToken(), "Overview", 0, getHelper().getCompanyId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DashboardResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(DashboardResponse apiResult) {
                                try {
                                    getBinding().progressBar.setVisibility(View.GONE);
                                    // Any other status leaves counts and labels untouched, so the
                                    // labels stay hidden and only a toast appears.
                                    if ("SUCCESS".equals(apiResult.getStatus())) {
                                        ArrayList<JsonObject> list = apiResult.getData();
                                        if (list != null) {
                                            if (list.size() > 0) {
                                                // Only the first object is read. If any of the seven
                                                // keys is absent, Gson's get returns null and
                                                // getAsInt throws; the catch below then shows
                                                // "error", with the counts read before that key
                                                // already stored.
                                                JsonObject jsonObject1 = list.get(0);
                                                runningCount = jsonObject1.get("RUNNING").getAsInt();
                                                stopCount = jsonObject1.get("STOP").getAsInt();
                                                inactiveCount = jsonObject1.get("INACTIVE").getAsInt();
                                                idleCount = jsonObject1.get("IDLE").getAsInt();
                                                noDataCount = jsonObject1.get("NODATA").getAsInt();
                                                totalCount = jsonObject1.get("TOTAL").getAsInt();
                                                alertCount = jsonObject1.get("ALERTS").getAsInt();
                                            }
                                        }
                                        // Runs even for null or empty data, redrawing whatever
                                        // counts the fields already hold.
                                        refreshCounts();
                                    } else
                                        showToast(getString(R.string.oops_something_wrong_server));
                                } catch (Exception exe) {
                                    Log.e("dashboard", "msg", exe);
                                    showToast("error");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The labels hidden in fetchDashboard stay invisible, since only
                                // refreshCounts shows them again.
                                getBinding().progressBar.setVisibility(View.GONE);
                                Log.e("getDashboardData", e.getMessage() + "");
                                showToast(getString(R.string.oops_something_wrong_server));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Percentage in float arithmetic, e.g. 3 of 12 gives 300 / 12 = 25.0. A total of zero gives
     * NaN for a zero value and Infinity otherwise, since float division does not throw.
     */
    private float perc(int value, int total) {
        return value * 100.0F / total;
    }

    /**
     * Shows again the labels hidden by fetchDashboard, plus the alert label, then renders every
     * stored count and stores the total in the helper.
     */
    private void refreshCounts() {
        getBinding().tvRunning.setVisibility(View.VISIBLE);
        getBinding().tvIdle.setVisibility(View.VISIBLE);
        getBinding().tvInactive.setVisibility(View.VISIBLE);
        getBinding().tvNoData.setVisibility(View.VISIBLE);
        getBinding().tvStop.setVisibility(View.VISIBLE);
        getBinding().tvAlert.setVisibility(View.VISIBLE);

        getHelper().updateTotal(totalCount);

        setCountLabel(getBinding().tvRunning, String.valueOf(runningCount)
                , getString(R.string.running));
        setCountLabel(getBinding().tvInactive, String.valueOf(inactiveCount)
                , getString(R.string.inactive));
        setCountLabel(getBinding().tvIdle, String.valueOf(idleCount)
                , getString(R.string.idle));
        setCountLabel(getBinding().tvStop, String.valueOf(stopCount)
                , getString(R.string.stop));
        setCountLabel(getBinding().tvNoData, String.valueOf(noDataCount)
                , getString(R.string.no_data));

        // The alert count is styled alone: 40 px, bold and underlined, with its caption in a
        // separate TextView that reuses the same bold span object.
        Spannable spannable = new SpannableString(String.valueOf(alertCount));
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannable.setSpan(new AbsoluteSizeSpan(40), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(boldSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        getBinding().tvAlert.setText(spannable);

        Spannable spannableTotal = new SpannableString(getString(R.string.total_alert));
        spannableTotal.setSpan(boldSpan, 0, spannableTotal.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvTotalAlert.setText(spannableTotal);

        // Slices go in the order running, stop, idle, inactive, no data, which must match the
        // colour list in setupChart because colours are applied by index; the second argument only
        // attaches 1 to 5 as entry data. The slices sum to 100 only when the five counts add up to
        // the total.
        ArrayList<PieEntry> dataVals = new ArrayList<>();
        dataVals.add(new PieEntry(perc(runningCount, totalCount)
                , 1));
        dataVals.add(new PieEntry(perc(stopCount, totalCount)
                , 2));
        dataVals.add(new PieEntry(perc(idleCount, totalCount)
                , 3));
        dataVals.add(new PieEntry(perc(inactiveCount, totalCount)
                , 4));
        dataVals.add(new PieEntry(perc(noDataCount, totalCount)
                , 5));

        setupChart(dataVals, totalCount);
    }

    /**
     * Builds a two-line label with the count in bold 40 px above its caption. trimIndent drops the
     * blank first and last lines and the shared four-space indent, so "12" and "Running" give
     * "12\nRunning", and the spans over 0..value.length() (0..2 here) cover only the number.
     */
    private void setCountLabel(TextView textController, String value, String label) {
        Spannable spannabletwo = new SpannableString(
                StringsKt.trimIndent("\n"
                        + "    " + value + "\n"
                        + "    " + label + "\n"
                        + "    "));
        StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
        spannabletwo.setSpan(new AbsoluteSizeSpan(40), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannabletwo.setSpan(bss, 0, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textController.setText(spannabletwo);
    }

    private void setupChart(ArrayList<PieEntry> records, int totalCount) {

        getBinding().pieChart.removeAllViews();

        String centerTitle = "" + totalCount;
        String l = getString(R.string.total);
        // Same trimIndent pattern as setCountLabel; a total of 25 gives "25\nTOTAL".
        String sString = StringsKt.trimIndent("\n"
                + "    " + centerTitle + "\n"
                + "    " + getString(R.string.total).toUpperCase() + "\n"
                + "    ");
        Spannable s = new SpannableString(sString);
        ForegroundColorSpan cs = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan ss = new ForegroundColorSpan(Color.WHITE);
        s.setSpan(cs, 0, centerTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Covers the newline and caption: for "25\nTOTAL" it runs from 2 to 2 + 5 + 1 = 8. The
        // length comes from l, the caption before upper-casing.
        s.setSpan(ss, centerTitle.length(), centerTitle.length() + l.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The total is drawn at 100 px and everything after it at 50 px; the underline then spans
        // the whole centre text.
        s.setSpan(new AbsoluteSizeSpan(100), 0, centerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(50), centerTitle.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        getBinding().pieChart.setCenterText(s);

        getBinding().pieChart.setHoleColor(Color.parseColor("#454444"));
        getBinding().pieChart.getDescription().setEnabled(false);
        getBinding().pieChart.getLegend().setEnabled(false);

        // One colour per slice, in the same order as the entries built in refreshCounts.
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(requireContext(), R.color.cMoving));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cStop));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cIdle));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cInActive));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cNoData));

        PieDataSet dataSet = new PieDataSet(records, null);
        // Taps do not highlight slices, and setDrawValues(false) below keeps the numbers off the
        // slices, leaving only colours and the centre text.
        getBinding().pieChart.setHighlightPerTapEnabled(false);
        dataSet.setColors(colors);
        getBinding().pieChart.setDrawHoleEnabled(true);
        // Hole radius is a percentage of the chart radius, so 84 leaves a thin ring around the
        // centre text.
        getBinding().pieChart.setHoleRadius(84f);
        PieData chartData = new PieData();
        chartData.addDataSet(dataSet);

        chartData.setValueTextColor(Color.WHITE);
        chartData.setDrawValues(false);
        getBinding().pieChart.setData(chartData);
        // Animates over 1400 ms on each refresh, then invalidates and notifies the chart so it
        // recalculates from the new data.
        getBinding().pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        getBinding().pieChart.invalidate();
        getBinding().pieChart.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the pending request's callbacks after the view is gone; the field is
        // null if no fetch ever started, e.g. when offline on open.
        super.onDestroyView();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onClick(View v) {
        // Offline taps only hide the keyboard; online taps act only when ReportConfig's string
        // list contains "1243".
        if (isConnected()) {
            if (ReportConfig.INSTANCE.getStringList().contains("1243")) {
                Fragment fragment = new DashboardDetailFragment();
                String val = "";
                // Clears the helper's status filter before a status screen opens; the bundle,
                // flagged with the dashboard action key, is what gets passed on.
                getHelper().setStatusFilter("");
                Bundle args = new Bundle();
                args.putBoolean(ReportConfig.INSTANCE.getDashboardAction(), true);
                fragment.setArguments(args);
                // Each icon maps to the response key for its status. A zero count shows a snackbar
                // and returns before any navigation.
                switch (v.getId()) {
                    case R.id.iv_running:
                        if (runningCount == 0) {
                            MapScreenHelper.Companion utils = MapScreenHelper.Companion;
                            String string = getString(R.string.nodata_available);
                            utils.showSnackbar(v, string);
                            return;
                        } else
                            val = "RUNNING";
                        break;
                    case R.id.iv_stop:
                        if (stopCount == 0) {
                            MapScreenHelper.Companion utils = MapScreenHelper.Companion;
                            String string = getString(R.string.nodata_available);
                            utils.showSnackbar(v, string);
                            return;
                        } else
                            val = "STOP";
                        break;
                    case R.id.iv_inactive:
                        if (inactiveCount == 0) {
                            MapScreenHelper.Companion utils = MapScreenHelper.Companion;
                            String string = getString(R.string.nodata_available);
                            utils.showSnackbar(v, string);
                            return;
                        } else
                            val = "INACTIVE";
                        break;
                    case R.id.iv_idle:
                        if (idleCount == 0) {
                            MapScreenHelper.Companion utils = MapScreenHelper.Companion;
                            String string = getString(R.string.nodata_available);
                            utils.showSnackbar(v, string);
                            return;
                        } else
                            val = "IDLE";
                        break;
                    case R.id.iv_no_data:
                        if (noDataCount == 0) {
                            MapScreenHelper.Companion utils = MapScreenHelper.Companion;
                            String string = getString(R.string.nodata_available);
                            utils.showSnackbar(v, string);
                            return;
                        } else
                            val = "NODATA";
                        break;
                    case R.id.iv_total:
                        if (totalCount == 0) {
                            MapScreenHelper.Companion utils = MapScreenHelper.Companion;
                            String string = getString(R.string.nodata_available);
                            utils.showSnackbar(v, string);
                            return;
                        } else
                            val = "TOTAL";
                        break;
                    // The alert icon never reaches the status navigation below: every branch
                    // returns, and it acts only when the list also contains "1212".
                    case R.id.iv_alert:
                        if (ReportConfig.INSTANCE.getStringList().
                                contains("1212")) {


                            // Reads the count back from the alert label and trims it by hand,
                            // treating any character up to ' ' as whitespace; for " 0 " both
                            // positions end at 1, giving "0".
                            String str = getBinding().tvAlert.getText().toString();
                            CharSequence s = str;
                            int length = str.length();
                            boolean spacesFound = false;
                            int startPos = 0;
                            int endPos = length - 1;
                            // Trim whitespace from both ends
                            while (startPos <= endPos) {
                                boolean startSpaceFound = (!spacesFound) ?
                                        s.charAt(startPos) <= ' ' : s.charAt(endPos) <= ' ';

                                if (!spacesFound) {
                                    if (!startSpaceFound)
                                        spacesFound = true;
                                    else
                                        startPos++;
                                } else {
                                    if (startSpaceFound)
                                        endPos--;
                                    else
                                        break;
                                }
                            }
                            // A zero count shows a snackbar instead of opening the report; an
                            // empty label trims to "" and is not treated as zero.
                            if (str.subSequence(startPos, endPos + 1).toString().equals("0")) {
                                Snackbar.make(v, getString(R.string.nodata_available), Snackbar.LENGTH_SHORT).show();
                                return;
                            } else if (isConnected()) {
                                startActivity(new Intent(requireContext(), AlertReport.class));
                            } else
                                hideKeyboard();
                        }
                        return;
                    default:
                        return;
                }
                // Sends the chosen status key and opens the screen registered under ReportConfig's
                // vehicle-status tag.
                args.putString("status", val);
                MainActivity.Companion.getInstance().openFragmentByTag(ReportConfig.INSTANCE.getVehicleStatus(), args, true);
            }
        } else
            hideKeyboard();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once because the request is asynchronous; the fragment's own
        // progress bar covers the wait.
        fetchDashboard("Reset");
        getBinding().swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        // Registers this fragment for pull-to-refresh and for taps on all seven icons, then loads
        // the counts with "Open".
        getBinding().swipeRefresh.setOnRefreshListener(this);
        getBinding().ivRunning.setOnClickListener(this);
        getBinding().ivStop.setOnClickListener(this);
        getBinding().ivIdle.setOnClickListener(this);
        getBinding().ivInactive.setOnClickListener(this);
        getBinding().ivNoData.setOnClickListener(this);
        getBinding().ivTotal.setOnClickListener(this);
        getBinding().ivAlert.setOnClickListener(this);

        fetchDashboard("Open");
    }
}
