/*
 * Shows a vehicle-status dashboard with counts of running, stopped, inactive, idle, no-data and
 * total vehicles, plus an alert count, taken from a dashboard service and drawn into the panels of
 * a view binding. Each resume or pull-to-refresh goes through refresh, which calls loadDashboard.
 * Its asynchronous callback stores the counts in string fields, and renderCounts writes them to
 * the panels. onClick reads the same fields: it refuses to open a list for a count of "0" and
 * otherwise opens the vehicle-status screen with a status key in a bundle. The binding is inflated
 * through the nested function object passed to the base class.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.map.MapScreenHelper;
import app.map.NetworkDialogHelper;
import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;
import app.ui.binding.EasySecureDashboardBinding;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardFragment5
extends BaseFragment<EasySecureDashboardBinding>
implements SwipeRefreshLayout.OnRefreshListener,
View.OnClickListener {

    /**
     * Counts are kept as strings exactly as the server sends them. Each starts at "0", so before
     * any response hasData treats every panel as empty.
     */
    private String stopCount = "0";
    private String runningCount = "0";
    private String inactiveCount = "0";
    private String idleCount = "0";
    private String noDataCount = "0";
    private String totalCount = "0";
    private String alertCount = "0";
    /**
     * True until the first onResponse call, and refresh uses it to choose between a call with
     * date, mode and branch filters and one with every filter null. It is cleared even when the
     * result is not "SUCCESS", but onFailure leaves it set.
     */
    private boolean loadPending = true;

    public DashboardFragment5() {
        // Hands the base class the function that inflates the binding; every getBinding call in
        // this class depends on it.
        super(InflateBindingFunction.INSTANCE);
    }

    /**
     * Starts a loading animation and hides every count text so old numbers are not seen during the
     * request, then enqueues the call. The result arrives later on the callback, so this method
     * returns before any count changes.
     */
    private final void loadDashboard(String startDate, String endDate, String mode, int pageNo, String branch) {
        Animation animation = AnimationUtils.loadAnimation(requireContext(), com.taltator.avtrackpro.vts.R.anim.dashboard_loading);
        this.getBinding().mainPanel.setAnimation(animation);
        animation.start();
        this.getBinding().runningPanel.dataText.setVisibility(View.INVISIBLE);
        this.getBinding().noDataPanel.dataText.setVisibility(View.INVISIBLE);
        this.getBinding().idlePanel.dataText.setVisibility(View.INVISIBLE);
        this.getBinding().inactivePanel.dataText.setVisibility(View.INVISIBLE);
        this.getBinding().stopPanel.dataText.setVisibility(View.INVISIBLE);
        this.getBinding().totalText.setVisibility(View.INVISIBLE);
        this.getBinding().alertCountText.setVisibility(View.INVISIBLE);
        // The try covers only building and enqueuing the call; errors while handling the response
        // are caught inside the callback.
        try {
            this.getVtsService().getDashboardData("getDashboardData", this.getHelper().getUserId(), null, false, startDate, endDate, mode, pageNo, branch).enqueue(new Callback<DashboardResponse>(){

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // The callback can arrive after the fragment has left its activity, and
                    // getString and the binding need it attached, so a late result is dropped.
                    if (!isAdded()) return;
                    // Only the animation is stopped; the count texts stay hidden after a failure
                    // until a later successful load makes them visible.
                    DashboardFragment5.this.getBinding().mainPanel.clearAnimation();
                    Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                    DashboardFragment5 dashboardFragment5 = DashboardFragment5.this;
                    dashboardFragment5.showToast(dashboardFragment5.getString(com.taltator.avtrackpro.vts.R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    if (!isAdded()) return;
                    DashboardFragment5.this.getHelper().setStatusMessage("");
                    // Clearing the flag here makes every later refresh send the request with null
                    // filters.
                    DashboardFragment5.this.loadPending = false;
                    DashboardFragment5.this.getBinding().mainPanel.clearAnimation();
                    Log.e("getDashboardData", String.valueOf(response.body()));
                    try {
                        DashboardResponse dashboardResponse = response.body();
                        if (dashboardResponse != null) {
                            // Only a result equal to "SUCCESS" updates the screen. Any other
                            // result, or a null body, shows the server error toast and leaves the
                            // count texts hidden.
                            if (Intrinsics.areEqual(dashboardResponse.getResult(), "SUCCESS")) {
                                ArrayList<JsonObject> arrayList = dashboardResponse.getData();
                                if (arrayList != null) {
                                    DashboardFragment5 dashboardFragment5 = DashboardFragment5.this;
                                    // Only the first object is read. An empty or null list skips
                                    // the assignments, and renderCounts then shows the values kept
                                    // from before. For example, a first object with "RUNNING" "4"
                                    // and "TOTAL" "10" sets runningCount to "4" and totalCount to
                                    // "10".
                                    if (arrayList.size() > 0) {
                                        JsonObject object = arrayList.get(0);
                                        // A missing key makes get return null, so getAsString
                                        // throws and the catch below shows "error". Counts
                                        // assigned before the missing key keep their new values,
                                        // while later ones keep their old ones.
                                        String runningValue = object.get("RUNNING").getAsString();
                                        dashboardFragment5.runningCount = runningValue;
                                        String stopValue = object.get("STOP").getAsString();
                                        dashboardFragment5.stopCount = stopValue;
                                        String inactiveValue = object.get("INACTIVE").getAsString();
                                        dashboardFragment5.inactiveCount = inactiveValue;
                                        String idleValue = object.get("IDLE").getAsString();
                                        dashboardFragment5.idleCount = idleValue;
                                        String noDataValue = object.get("NODATA").getAsString();
                                        dashboardFragment5.noDataCount = noDataValue;
                                        String totalValue = object.get("TOTAL").getAsString();
                                        dashboardFragment5.totalCount = totalValue;
                                        String alertValue = object.get("ALERTS").getAsString();
                                        dashboardFragment5.alertCount = alertValue;
                                    }
                                }
                                // renderCounts runs inside the same try, so a total that parseInt
                                // cannot read is caught here and shown as the "error" toast.
                                DashboardFragment5.this.renderCounts();
                                return;
                            }
                            DashboardFragment5 dashboardFragment5 = DashboardFragment5.this;
                            dashboardFragment5.showToast(dashboardFragment5.getString(com.taltator.avtrackpro.vts.R.string.oops_something_wrong_server));
                        } else {
                            DashboardFragment5 dashboardFragment5 = DashboardFragment5.this;
                            dashboardFragment5.showToast(dashboardFragment5.getString(com.taltator.avtrackpro.vts.R.string.oops_something_wrong_server));
                        }
                    }
                    catch (Exception exception) {
                        Log.e("dashboard", "msg", exception);
                        DashboardFragment5.this.showToast("error");
                    }
                }
            });
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /*
     * A count of "0" has nothing to list, so a notice is shown instead.
     */
    private final boolean hasData(String value) {
        // Returns false after showing the snackbar only when the value equals "0" exactly; any
        // other string counts as having data.
        boolean result = true;
        if (Intrinsics.areEqual(value, "0")) {
            MapScreenHelper.Companion companion = MapScreenHelper.Companion;
            ConstraintLayout constraintLayout = this.getBinding().mainPanel;
            String string = this.getString(com.taltator.avtrackpro.vts.R.string.nodata_available);
            companion.showSnackBar(constraintLayout, string);
            result = false;
        }
        return result;
    }

    /**
     * Makes every count text visible again, passes the total to the helper, then writes each count
     * with its label.
     */
    private final void renderCounts() {
        this.getBinding().runningPanel.dataText.setVisibility(View.VISIBLE);
        this.getBinding().noDataPanel.dataText.setVisibility(View.VISIBLE);
        this.getBinding().idlePanel.dataText.setVisibility(View.VISIBLE);
        this.getBinding().inactivePanel.dataText.setVisibility(View.VISIBLE);
        this.getBinding().stopPanel.dataText.setVisibility(View.VISIBLE);
        this.getBinding().totalText.setVisibility(View.VISIBLE);
        this.getBinding().alertCountText.setVisibility(View.VISIBLE);
        // parseInt throws NumberFormatException for text such as "10.0". The texts were already
        // made visible above, so they show old values while the caller's catch shows "error".
        this.getHelper().setTotalVehicles(Integer.parseInt(this.totalCount));
        TextView textView = this.getBinding().totalText;
        this.setCountText(textView, this.totalCount, this.getString(com.taltator.avtrackpro.vts.R.string.total));
        TextView textView2 = this.getBinding().runningPanel.dataText;
        this.setCountText(textView2, this.runningCount, this.getString(com.taltator.avtrackpro.vts.R.string.running));
        TextView textView3 = this.getBinding().inactivePanel.dataText;
        this.setCountText(textView3, this.inactiveCount, this.getString(com.taltator.avtrackpro.vts.R.string.inactive));
        TextView textView4 = this.getBinding().idlePanel.dataText;
        this.setCountText(textView4, this.idleCount, this.getString(com.taltator.avtrackpro.vts.R.string.idle));
        TextView textView5 = this.getBinding().stopPanel.dataText;
        this.setCountText(textView5, this.stopCount, this.getString(com.taltator.avtrackpro.vts.R.string.stop));
        TextView textView6 = this.getBinding().noDataPanel.dataText;
        this.setCountText(textView6, this.noDataCount, this.getString(com.taltator.avtrackpro.vts.R.string.no_data));
        // Uses the same two-line layout as setCountText, count above label, but without the
        // enlarged number span.
        this.getBinding().alertCountText.setText(StringsKt.trimIndent("\n            " + this.alertCount + "\n            " + this.getString(com.taltator.avtrackpro.vts.R.string.alerts) + "\n            "));
    }

    private final void setCountText(TextView textView, String count, String label) {
        // trimIndent drops the leading and trailing blank lines and the shared indent. For
        // example, count "12" and label "Running" give "12\nRunning".
        SpannableString spannableString = new SpannableString(StringsKt.trimIndent("\n    " + count + "\n    " + label + "\n    "));
        // The span covers indexes 0 up to the count's length, so with "12" only the number is
        // drawn at 50 pixels. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new AbsoluteSizeSpan(50), 0, count.length(), 33);
        Intrinsics.checkNotNull(textView);
        textView.setText(spannableString);
    }

    /**
     * Called with "Open" from onResume and "Reset" from onRefresh. While loadPending is true, the
     * mode string is passed as the start date, the end date and branch come from the helper, and
     * the mode is fixed to "Overview". After any response has arrived, all filters are null. When
     * offline, no request is made and only the keyboard is hidden.
     */
    public final void refresh(String mode) {
        try {
            if (this.isConnected()) {
                if (this.loadPending) {
                    this.loadDashboard(mode, this.getHelper().getEndDate(), "Overview", 0, this.getHelper().getBranch());
                } else {
                    this.loadDashboard(null, null, null, 0, null);
                }
            } else {
                this.hideKeyboard();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Called from onViewCreated once the binding exists. A view that gets no listener here ignores
     * taps, so onClick is never reached for it.
     */
    public final void bindClicks() {
        ReportConfig reportConfig = ReportConfig.instance;
        // The panels and the total icon react only when code "1243" is in the list
        if (reportConfig.getStringList().contains("1243")) {
            this.getBinding().totalIcon.setOnClickListener(this);
            this.getBinding().runningPanel.getRoot().setOnClickListener(this);
            this.getBinding().inactivePanel.getRoot().setOnClickListener(this);
            this.getBinding().idlePanel.getRoot().setOnClickListener(this);
            this.getBinding().stopPanel.getRoot().setOnClickListener(this);
            this.getBinding().noDataPanel.getRoot().setOnClickListener(this);
        }
        // The alert icon reacts only when code "1212" is in the list
        if (reportConfig.getStringList().contains("1212")) {
            this.getBinding().alertIcon.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Filled by the panel cases below; the alert case and unknown ids return before it is
        // used.
        Bundle bundle = new Bundle();
        // Each status panel first checks its own count with hasData and stops on "0", while the
        // total icon opens with no check.
        switch (v.getId()) {
            default: {
                return;
            }
            case com.taltator.avtrackpro.vts.R.id.iv_alert: {
                if (!this.hasData(this.alertCount)) return;
                // The alert report opens as a separate activity only when a network is available;
                // otherwise a no-internet dialog appears on the host activity.
                if (NetworkDialogHelper.isNetworkAvailable(this.requireContext())) {
                    this.startActivity(new Intent(this.requireContext(), AlertReport.class));
                    return;
                }
                NetworkDialogHelper networkDialogHelper = NetworkDialogHelper.INSTANCE;
                FragmentActivity it = this.requireActivity();
                networkDialogHelper.showNoInternetDialog(it);
                return;
            }
            case com.taltator.avtrackpro.vts.R.id.iv_total: {
                bundle.putString("status", "TOTAL");
                break;
            }
            case com.taltator.avtrackpro.vts.R.id.panel_stop: {
                if (!this.hasData(this.stopCount)) return;
                bundle.putString("status", "STOP");
                break;
            }
            case com.taltator.avtrackpro.vts.R.id.panel_inactive: {
                if (!this.hasData(this.inactiveCount)) return;
                bundle.putString("status", "INACTIVE");
                break;
            }
            case com.taltator.avtrackpro.vts.R.id.panel_idle: {
                if (!this.hasData(this.idleCount)) return;
                bundle.putString("status", "IDLE");
                break;
            }
            case com.taltator.avtrackpro.vts.R.id.panel_no_data: {
                if (!this.hasData(this.noDataCount)) return;
                bundle.putString("status", "NODATA");
                break;
            }
            case com.taltator.avtrackpro.vts.R.id.panel_running: {
                if (!this.hasData(this.runningCount)) return;
                bundle.putString("status", "RUNNING");
                break;
            }
        }
        // Every case that breaks out of the switch reaches here. The bundle carries the chosen
        // status plus true under the config's dashboard action key, and the shared MainActivity
        // instance opens the fragment tagged by getVehicleStatus. For example, tapping panel_idle
        // with idleCount "3" sends status "IDLE".
        ReportConfig reportConfig = ReportConfig.instance;
        bundle.putBoolean(reportConfig.getDashboardAction(), true);
        MainActivity.Companion.getInstance().openFragmentByTag(reportConfig.getVehicleStatus(), bundle, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the counts are fetched again when the user comes back from a
        // report screen.
        this.refresh("Open");
    }

    @Override
    public void onRefresh() {
        this.refresh("Reset");
        // The swipe spinner is stopped at once while the request is still running, and the
        // animation on mainPanel marks loading instead.
        this.getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Sets the toolbar title and the images of the panels and hand icons before click and
        // refresh listeners are attached.
        this.setToolbarSubtitle(this.getString(com.taltator.avtrackpro.vts.R.string.DASHBOARD));
        this.getBinding().stopPanel.circleImage.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_circle_blue);
        this.getBinding().noDataPanel.circleImage.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_circle_nodata);
        this.getBinding().idlePanel.circleImage.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_circle_idle);
        this.getBinding().inactivePanel.circleImage.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_circle_inactive);
        this.getBinding().handNoDataIcon.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_idle);
        this.getBinding().handInactiveIcon.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_nodata);
        this.getBinding().handStopIcon.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_blue);
        this.getBinding().handIdleIcon.setImageResource(com.taltator.avtrackpro.vts.R.drawable.hand_inactive);
        this.bindClicks();
        this.getBinding().refreshLayout.setColorSchemeColors(ResourcesCompat.getColor(this.getResources(), com.taltator.avtrackpro.vts.R.color.mapBlue, null), ResourcesCompat.getColor(this.getResources(), com.taltator.avtrackpro.vts.R.color.mapGreen, null), ResourcesCompat.getColor(this.getResources(), com.taltator.avtrackpro.vts.R.color.mapYellow, null));
        // Registers this fragment so a pull gesture calls onRefresh.
        this.getBinding().refreshLayout.setOnRefreshListener(this);
    }

    /**
     * A Kotlin function reference of arity 3 wrapping the binding's static inflate method. The
     * base class calls invoke with an inflater, a parent and an attach flag.
     */
    static final class InflateBindingFunction
    extends FunctionReferenceImpl
    implements Function3 {
        public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

        InflateBindingFunction() {
            // The arguments describe the reference to the Kotlin runtime: arity, owner class,
            // method name and JVM signature. The call itself goes through invoke.
            super(3, EasySecureDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/EasySecureDashboardBinding;", 0);
        }

        @Override
        public Object invoke(Object object, Object object2, Object object3) {
            // Casts the untyped arguments; the third is unboxed from Boolean, so a null there
            // would throw NullPointerException.
            return this.inflate((LayoutInflater)object, (ViewGroup)object2, (Boolean)object3);
        }

        public final EasySecureDashboardBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            return EasySecureDashboardBinding.inflate(p1, p2, p3);
        }
    }

}
