package app.dashboard;

import a3.PieEntry;
import a3.PieData;
import a3.PieDataSet;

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

import aa.AndroidSchedulers;
import api.DashboardResponse;
import ba.Disposable;
import app.ui.binding.AnsDashboardBinding;
import app.map.MapScreenHelper;
import app.map.ReportConfig;
import ob.h_2;
import ra.Schedulers;
import u6.JsonObject;
import app.ui.BaseFragment;
import y9.j_2;

import com.google.android.material.snackbar.Snackbar;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import java.util.ArrayList;
import java.util.List;

public final class DashboardFragment3 extends BaseFragment<AnsDashboardBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private int noDataCount, runningCount, stopCount, idleCount, inactiveCount, totalCount, alertCount;
    private Disposable disposable;

    public DashboardFragment3() {
        super(BindingInflater.INSTANCE);
    }

    private void fetchDashboard(String fetchData) {
        if (isConnected()) {
            getBinding().p.setVisibility(View.INVISIBLE);
            getBinding().m.setVisibility(View.INVISIBLE);
            getBinding().n.setVisibility(View.INVISIBLE);
            getBinding().o.setVisibility(View.INVISIBLE);
            getBinding().q.setVisibility(View.INVISIBLE);
            getBinding().i.setVisibility(View.VISIBLE);
            try {
                getVtsService().callApi("getDashboardData", getHelper().getUserId(), null, false,
                        fetchData, getHelper().getToken(), "Overview", 0, getHelper().getCompanyId())
                        .L(Schedulers.b()).D(AndroidSchedulers.a())
                        .b(new j_2<DashboardResponse>() {
                            @Override
                            public void a(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void h(DashboardResponse apiResult) {
                                try {
                                    getBinding().i.setVisibility(View.GONE);
                                    if ("SUCCESS".equals(apiResult.getStatus())) {
                                        ArrayList<JsonObject> list = apiResult.getData();
                                        if (list != null) {
                                            if (list.size() > 0) {
                                                JsonObject jsonObject1 = list.get(0);
                                                runningCount = jsonObject1.M("RUNNING").x();
                                                stopCount = jsonObject1.M("STOP").x();
                                                inactiveCount = jsonObject1.M("INACTIVE").x();
                                                idleCount = jsonObject1.M("IDLE").x();
                                                noDataCount = jsonObject1.M("NODATA").x();
                                                totalCount = jsonObject1.M("TOTAL").x();
                                                alertCount = jsonObject1.M("ALERTS").x();
                                            }
                                        }
                                        refreshCounts();
                                    } else
                                        showToast(getString(R.string.oops_something_wrong_server));
                                } catch (Exception exe) {
                                    Log.e("dashboard", "msg", exe);
                                    showToast("error");
                                }
                            }

                            @Override
                            public void c(Throwable e) {
                                getBinding().i.setVisibility(View.GONE);
                                Log.e("getDashboardData", e.getMessage() + "");
                                showToast(getString(R.string.oops_something_wrong_server));
                            }

                            @Override
                            public void d() {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private float perc(int value, int total) {
        return value * 100.0F / total;
    }

    private void refreshCounts() {
        getBinding().p.setVisibility(View.VISIBLE);
        getBinding().m.setVisibility(View.VISIBLE);
        getBinding().n.setVisibility(View.VISIBLE);
        getBinding().o.setVisibility(View.VISIBLE);
        getBinding().q.setVisibility(View.VISIBLE);
        getBinding().l.setVisibility(View.VISIBLE);

        getHelper().updateTotal(totalCount);

        setCountLabel(getBinding().p, String.valueOf(runningCount)
                , getString(R.string.running));
        setCountLabel(getBinding().n, String.valueOf(inactiveCount)
                , getString(R.string.inactive));
        setCountLabel(getBinding().m, String.valueOf(idleCount)
                , getString(R.string.idle));
        setCountLabel(getBinding().q, String.valueOf(stopCount)
                , getString(R.string.stop));
        setCountLabel(getBinding().o, String.valueOf(noDataCount)
                , getString(R.string.no_data));

        Spannable spannable = new SpannableString(String.valueOf(alertCount));
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannable.setSpan(new AbsoluteSizeSpan(40), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(boldSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        getBinding().l.setText(spannable);

        Spannable spannableTotal = new SpannableString(getString(R.string.total_alert));
        spannableTotal.setSpan(boldSpan, 0, spannableTotal.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().r.setText(spannableTotal);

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

    private void setCountLabel(TextView textController, String value, String label) {
        Spannable spannabletwo = new SpannableString(
                h_2.f("\n"
                        + "    " + value + "\n"
                        + "    " + label + "\n"
                        + "    "));
        StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
        spannabletwo.setSpan(new AbsoluteSizeSpan(40), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannabletwo.setSpan(bss, 0, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textController.setText(spannabletwo);
    }

    private void setupChart(ArrayList<PieEntry> records, int totalCount) {

        getBinding().j.removeAllViews();

        String centerTitle = "" + totalCount;
        String l = getString(R.string.total);
        String sString = h_2.f("\n"
                + "    " + centerTitle + "\n"
                + "    " + getString(R.string.total).toUpperCase() + "\n"
                + "    ");
        Spannable s = new SpannableString(sString);
        ForegroundColorSpan cs = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan ss = new ForegroundColorSpan(Color.WHITE);
        s.setSpan(cs, 0, centerTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(ss, centerTitle.length(), centerTitle.length() + l.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(100), 0, centerTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(50), centerTitle.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        getBinding().j.setCenterText(s);

        getBinding().j.setHoleColor(Color.parseColor("#454444"));
        getBinding().j.getDescription().g(false);
        getBinding().j.getLegend().g(false);

        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(b2(), R.color.cMoving));
        colors.add(ContextCompat.getColor(b2(), R.color.cStop));
        colors.add(ContextCompat.getColor(b2(), R.color.cIdle));
        colors.add(ContextCompat.getColor(b2(), R.color.cInActive));
        colors.add(ContextCompat.getColor(b2(), R.color.cNoData));

        PieDataSet dataSet = new PieDataSet(records, null);
        getBinding().j.setHighlightPerTapEnabled(false);
        dataSet.J0(colors);
        getBinding().j.setDrawHoleEnabled(true);
        getBinding().j.setHoleRadius(84f);
        PieData chartData = new PieData();
        chartData.z(dataSet);

        chartData.u(Color.WHITE);
        chartData.s(false);
        getBinding().j.setData(chartData);
        getBinding().j.h(1400, x2.b_2.c_2.EaseInOutQuad);
        getBinding().j.invalidate();
        getBinding().j.M();
    }

    @Override
    public void e1() {
        super.e1();
        if (disposable != null)
            disposable.e();
    }

    @Override
    public void onClick(View v) {
        if (isConnected()) {
            if (ReportConfig.INSTANCE.getStringList().contains("1243")) {
                Fragment fragment = new DashboardDetailFragment();
                String val = "";
                getHelper().setStatusFilter("");
                Bundle args = new Bundle();
                args.putBoolean(ReportConfig.INSTANCE.getDashboardAction(), true);
                fragment.j2(args);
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
                    case R.id.iv_alert:
                        if (ReportConfig.INSTANCE.getStringList().
                                contains("1212")) {


                            String str = getBinding().l.getText().toString();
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
                            if (str.subSequence(startPos, endPos + 1).toString().equals("0")) {
                                Snackbar.make(v, getString(R.string.nodata_available), Snackbar.LENGTH_SHORT).O();
                                return;
                            } else if (isConnected()) {
                                startActivity(new Intent(B(), AlertReport.class));
                            } else
                                hideKeyboard();
                        }
                        return;
                    default:
                        return;
                }
                args.putString("status", val);
                MainActivity.Companion.getInstance().navigateToScreen(ReportConfig.INSTANCE.getVehicleStatus(), args, true);
            }
        } else
            hideKeyboard();
    }

    @Override
    public void onRefresh() {
        fetchDashboard("Reset");
        getBinding().k.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().k.setOnRefreshListener(this);
        getBinding().f.setOnClickListener(this);
        getBinding().g.setOnClickListener(this);
        getBinding().c.setOnClickListener(this);
        getBinding().d.setOnClickListener(this);
        getBinding().e.setOnClickListener(this);
        getBinding().h.setOnClickListener(this);
        getBinding().b.setOnClickListener(this);

        fetchDashboard("Open");
    }
}
