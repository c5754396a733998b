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

import gb.Intrinsics;

import gd.Call;
import gd.Callback;
import gd.Response;

import java.text.NumberFormat;
import java.util.ArrayList;

import model.DashboardResponse;

import u6.JsonObject;

import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;

public final class DashboardFragment9 extends BaseFragment<IndianDashboardBinding>
    implements android.view.View.OnClickListener,
               SwipeRefreshLayout.OnRefreshListener {

    private String idle;
    private String ignOff;
    private String moving;
    private String total;
    private String inactive;
    private String noData;
    private Bundle args;
    private boolean firstLoad;

    public DashboardFragment9() {
        super(DashboardInflater.INSTANCE);
        this.firstLoad = true;
    }

    private void loadDashboard(String logAction, String logParam, String logScreen, int logType, String logExtra) {
        ((IndianDashboardBinding) getBinding()).progressBar.setVisibility(View.VISIBLE);
        try {
            getVtsService().fetchDashboard("getDashboardData", getHelper().getUserId(), null, false, logAction, logParam, logScreen, logType, logExtra)
                .enqueue(new Callback<DashboardResponse>() {
                    @Override
                    public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                        DashboardResponse body;
                        ArrayList<JsonObject> dataList;
                        Intrinsics.e(call, "call");
                        Intrinsics.e(response, "response");
                        getHelper().setPendingLog("");
                        firstLoad = false;
                        ((IndianDashboardBinding) getBinding()).progressBar.setVisibility(View.INVISIBLE);
                        Log.e("getDashboardData", "" + response.a());
                        try {
                            body = response.a();
                            if (body != null) {
                                if (Intrinsics.a(body.getStatus(), "SUCCESS")) {
                                    dataList = body.getData();
                                    if (dataList != null && dataList.size() > 0) {
                                        JsonObject firstItem = dataList.get(0);
                                        Intrinsics.d(firstItem, "it[0]");
                                        JsonObject record = firstItem;
                                        moving = record.M("RUNNING").C();
                                        ignOff = record.M("STOP").C();
                                        inactive = record.M("INACTIVE").C();
                                        idle = record.M("IDLE").C();
                                        noData = record.M("NODATA").C();
                                        total = record.M("TOTAL").C();
                                    }
                                    hc.CategorySeries categorySeries = new hc.CategorySeries("Android version distribution as on October 1, 2012");
                                    ArrayList colors = new ArrayList();
                                    if (!Intrinsics.a(moving, "0")) {
                                        String count = moving;
                                        Intrinsics.c(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.c(totalCount);
                                        categorySeries.a("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.d(b2(), R.color.piegreen)));
                                    }
                                    if (!Intrinsics.a(ignOff, "0")) {
                                        String count = ignOff;
                                        Intrinsics.c(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.c(totalCount);
                                        categorySeries.a("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.d(b2(), R.color.piered)));
                                    }
                                    if (!Intrinsics.a(idle, "0")) {
                                        String count = idle;
                                        Intrinsics.c(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.c(totalCount);
                                        categorySeries.a("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.d(b2(), R.color.pieyellow)));
                                    }
                                    if (!Intrinsics.a(inactive, "0")) {
                                        String count = inactive;
                                        Intrinsics.c(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.c(totalCount);
                                        categorySeries.a("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.d(b2(), R.color.pieblue)));
                                    }
                                    if (!Intrinsics.a(noData, "0")) {
                                        String count = noData;
                                        Intrinsics.c(count);
                                        double value = Double.parseDouble(count);
                                        String totalCount = total;
                                        Intrinsics.c(totalCount);
                                        categorySeries.a("", value / Integer.parseInt(totalCount));
                                        colors.add(Integer.valueOf(
                                            ContextCompat.d(b2(), R.color.pieblack)));
                                    }

                                    ((IndianDashboardBinding) getBinding()).movingText.setText(moving);
                                    ((IndianDashboardBinding) getBinding()).ignOffText.setText(ignOff);
                                    ((IndianDashboardBinding) getBinding()).idleText.setText(idle);
                                    ((IndianDashboardBinding) getBinding()).noDataText.setText(noData);
                                    ((IndianDashboardBinding) getBinding()).totalText.setText(total);
                                    ((IndianDashboardBinding) getBinding()).inActiveText.setText(inactive);

                                    ic.DefaultRenderer defaultRenderer = new ic.DefaultRenderer();
                                    int itemCount = categorySeries.c();
                                    for (int i = 0; i < itemCount; i++) {
                                        ic.SimpleSeriesRenderer seriesRenderer = new ic.SimpleSeriesRenderer();
                                        Object obj = colors.get(i);
                                        Intrinsics.d(obj, "colors[i]");
                                        seriesRenderer.i(((Number) obj).intValue());
                                        defaultRenderer.H(false);
                                        defaultRenderer.C(true);
                                        defaultRenderer.D(-1);
                                        defaultRenderer.E(20.0f);
                                        defaultRenderer.I(false);
                                        defaultRenderer.F(false);
                                        defaultRenderer.J(false);
                                        seriesRenderer.h(NumberFormat.getPercentInstance());
                                        defaultRenderer.a(seriesRenderer);
                                    }
                                    ((IndianDashboardBinding) getBinding()).chartPanel.removeAllViews();
                                    org.achartengine.GraphicalView chartView = org.achartengine.ChartFactory.getPieChartView(b2(), categorySeries, defaultRenderer);
                                    Intrinsics.d(chartView, "getPieChartView(requireC\u2026nSeries, defaultRenderer)");
                                    ((IndianDashboardBinding) getBinding()).chartPanel.addView(chartView);
                                } else {
                                    showToast(y0(R.string.oops_something_wrong_server));
                                }
                            } else {
                                showToast(y0(R.string.oops_something_wrong_server));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardResponse> call, Throwable t) {
                        Intrinsics.e(call, "call");
                        Intrinsics.e(t, "t");
                        Log.e("getDashboardData", Intrinsics.l(t.getMessage(), ""));
                        showToast(y0(R.string.oops_something_wrong_server));
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isValidCount(String count) {
        return count != null && !Intrinsics.a(count, "") && !Intrinsics.a(count, "0");
    }

    private void openStatusFragment(String status) {
        Fragment dashboardDetailFragment = new DashboardDetailFragment();
        Bundle bundle = this.args;
        Intrinsics.c(bundle);
        bundle.putString("status", status);
        Bundle arguments = this.args;
        Intrinsics.c(arguments);
        arguments.putBoolean(ReportConfig.instance.getDashboardAction(), true);
        dashboardDetailFragment.j2(this.args);
        l0().m().q(R.id.frame_container, dashboardDetailFragment).g(null).i();
    }

    public final void clearClickListenersIfRestricted() {
        if (!ReportConfig.instance.getStringList().contains("1243")) {
            ((IndianDashboardBinding) getBinding()).totalPanel.setOnClickListener(null);
            ((IndianDashboardBinding) getBinding()).inActivePanel.setOnClickListener(null);
            ((IndianDashboardBinding) getBinding()).idlePanel.setOnClickListener(null);
            ((IndianDashboardBinding) getBinding()).dashboardPanel.setOnClickListener(null);
            ((IndianDashboardBinding) getBinding()).ignOffPanel.setOnClickListener(null);
            ((IndianDashboardBinding) getBinding()).movingPanel.setOnClickListener(null);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String status;
        Intrinsics.e(view, "v");
        if (isConnected()) {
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
            MapScreenHelper.Companion.showSnackbar(view, y0(R.string.nodata_available));
            return;
        }
        hideKeyboard();
    }

    @Override
    public void s1() {
        super.s1();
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
        ((IndianDashboardBinding) getBinding()).swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, bundle);
        l2(true);
        this.args = new Bundle();
        setToolbarSubtitle(y0(R.string.DASHBOARD));
        if (NetworkDialogHelper.isNetworkAvailable(b2())) {
            ((IndianDashboardBinding) getBinding()).totalPanel.setOnClickListener(this);
            ((IndianDashboardBinding) getBinding()).inActivePanel.setOnClickListener(this);
            ((IndianDashboardBinding) getBinding()).idlePanel.setOnClickListener(this);
            ((IndianDashboardBinding) getBinding()).dashboardPanel.setOnClickListener(this);
            ((IndianDashboardBinding) getBinding()).movingPanel.setOnClickListener(this);
            ((IndianDashboardBinding) getBinding()).ignOffPanel.setOnClickListener(this);
            ((IndianDashboardBinding) getBinding()).swipeRefresh.setOnRefreshListener(this);
            ((IndianDashboardBinding) getBinding()).swipeRefresh.setColorSchemeColors(
                z.ResourcesCompat.d(r0(), R.color.mapBlue, null),
                z.ResourcesCompat.d(r0(), R.color.mapGreen, null),
                z.ResourcesCompat.d(r0(), R.color.mapYellow, null)
            );
            clearClickListenersIfRestricted();
        }
    }
}
