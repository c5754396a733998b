/*
 * Shows a fleet dashboard of vehicle counts by status (total, running, stopped, inactive, idle, no
 * data) plus an alert count, loaded from a remote service and refreshed by resume or
 * pull-to-refresh. onViewCreated wires the tiles and colours, onResume and onRefresh call
 * loadDashboard, and its asynchronous callback stores the counts in the string fields and writes
 * them into the bound text views. onClick then reads those text views, not the fields, to decide
 * whether a tile opens a DashboardDetailFragment, starts the alert report or only shows a
 * snackbar. The firstLoad flag, cleared on the first response, chooses which request parameters
 * onResume sends.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.reports.AlertReport;

import app.map.ReportConfig;
import api.DashboardResponse;
import app.ui.BaseFragment;
import app.ui.binding.StatusDashboardBinding;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class DashboardFragment extends BaseFragment<StatusDashboardBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Last counts received from the server, kept as strings exactly as the JSON gave them; each
     * starts at "0" and keeps its old value when a response carries no data row.
     */
    private String running = "0";
    private String stop = "0";
    private String inactive = "0";
    private String idle = "0";
    private String noData = "0";
    private String total = "0";
    private String alerts = "0";
    /**
     * Stays true until a response arrives (success or not), so a failed first request makes the
     * next onResume send the "Open" parameters again.
     */
    private boolean firstLoad = true;

    public DashboardFragment() {
        super(DashboardBindingInflater.INSTANCE);
    }

    /**
     * Shows the progress bar and enqueues the request; it returns at once and the callback updates
     * the views later on the main thread.
     */
    private final void loadDashboard(String action, String userTime, String type, int id, String userName) {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        // Only catches exceptions thrown while building or enqueuing the call; if one occurs, no
        // callback runs and the progress bar shown above is not hidden here.
        try {
            getVtsService().getDashboardData("getDashboardData",
                    getHelper().getUserId(), null, false,
                    action, userTime, type, id, userName
            ).enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // The callback can arrive after the fragment is detached, when getBinding and
                    // getString would no longer be usable, so it stops here.
                    if (!isAdded()) return;
                    DashboardFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                    showToast(getString(com.taltator.avtrackpro.vts.R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    // Same detach guard as in onFailure, checked before anything touches the
                    // binding or resources.
                    if (!isAdded()) return;
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Cleared before the body is checked, so even a null body or a non-SUCCESS
                    // result counts as the first load having happened.
                    DashboardFragment.this.setFirstLoad(false);
                    getHelper().setFilter("");

                    DashboardFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                    Log.e("getDashboardData", response.body() + "");

                    // Exceptions here are printed and swallowed; a missing key makes get return
                    // null and getAsString throw, leaving setters already applied but none of the
                    // text views updated.
                    try {
                        DashboardResponse dashboardResponse = response.body();
                        if (dashboardResponse == null) {
                            showToast(getString(com.taltator.avtrackpro.vts.R.string.oops_something_wrong_server));
                            return;
                        }
                        String status = dashboardResponse.getResult();
                        // Only the exact string "SUCCESS" is accepted; any other result, including
                        // null, falls through to the error toast.
                        if (Intrinsics.areEqual(status, "SUCCESS")) {
                            ArrayList<JsonObject> it = dashboardResponse.getData();
                            // Only the first object of the data array is read; with an empty or
                            // missing array the fields keep their previous values and those are
                            // shown again below.
                            if (it != null && it.size() > 0) {
                                JsonObject object = it.get(0);
                                Intrinsics.checkNotNullExpressionValue(object, "it[0]");
                                String asString = object.get("RUNNING").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "`object`[\"RUNNING\"].asString");
                                setRunning(asString);
                                asString = object.get("STOP").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "`object`[\"STOP\"].asString");
                                setStop(asString);
                                asString = object.get("INACTIVE").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "`object`[\"INACTIVE\"].asString");
                                setInactive(asString);
                                asString = object.get("IDLE").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "`object`[\"IDLE\"].asString");
                                setIdle(asString);
                                asString = object.get("NODATA").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "`object`[\"NODATA\"].asString");
                                setNoData(asString);
                                asString = object.get("TOTAL").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "`object`[\"TOTAL\"].asString");
                                setTotal(asString);
                                asString = object.get("ALERTS").getAsString();
                                Intrinsics.checkNotNullExpressionValue(asString, "`object`[\"ALERTS\"].asString");
                                setAlerts(asString);
                            }
                            // Views are refreshed from the fields, not the JSON, so an empty data
                            // array still redraws the last known counts (or "0" before any data
                            // arrived).
                            DashboardFragment.this.getBinding().totalText.setText(DashboardFragment.this.getTotal());
                            DashboardFragment.this.getBinding().runningText.setText(DashboardFragment.this.getRunning());
                            DashboardFragment.this.getBinding().stopText.setText(DashboardFragment.this.getStop());
                            DashboardFragment.this.getBinding().idleText.setText(DashboardFragment.this.getIdle());
                            DashboardFragment.this.getBinding().inactiveText.setText(DashboardFragment.this.getInactive());
                            DashboardFragment.this.getBinding().noDataText.setText(DashboardFragment.this.getNoData());
                            DashboardFragment.this.getBinding().alertText.setText(DashboardFragment.this.getAlerts());
                        } else {
                            showToast(getString(com.taltator.avtrackpro.vts.R.string.oops_something_wrong_server));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounded rectangle in the alert colour; the radius is in pixels, not dp, so its look varies
     * with screen density.
     */
    private final void applyAlertBackground(View container) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(8.0F);
        backgroundDrawable.setColor(ContextCompat.getColor(requireContext(), com.taltator.avtrackpro.vts.R.color.cAlert));
        container.setBackground(backgroundDrawable);
    }

    /**
     * Replaces the view's background with a filled oval of the given ARGB colour, used behind each
     * count text.
     */
    private final void applyOvalBackground(View view, int color) {
        GradientDrawable oval = new GradientDrawable();
        // shape 1 is an oval
        oval.setShape(1);

        oval.setColor(color);
        view.setBackground(oval);
    }

    /**
     * Detaches click listeners for tiles whose entry is missing from ReportConfig's string list:
     * one entry gates all six status tiles, another gates the alert tile alone; it must run after
     * the listeners are set or they would be set again.
     */
    public final void disableUnauthorizedClicks() {
        if (!ReportConfig.instance.getStringList().contains("1243")) {
            getBinding().totalGroup.setOnClickListener(null);
            getBinding().runningGroup.setOnClickListener(null);
            getBinding().stopGroup.setOnClickListener(null);
            getBinding().inactiveGroup.setOnClickListener(null);
            getBinding().idleGroup.setOnClickListener(null);
            getBinding().noDataGroup.setOnClickListener(null);

        }
        if (!ReportConfig.instance.getStringList().contains("1212")) {
            getBinding().alertGroup.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // A new detail fragment is created on every click, even for branches that only show a
        // snackbar and return.
        Fragment destinationFragment = new DashboardDetailFragment();
        // The filter is cleared before any branch so the detail screen or alert report starts
        // unfiltered.
        getHelper().setFilter("");
        int id = v.getId();
        String str;
        if (id == com.taltator.avtrackpro.vts.R.id.vgTotal) {
            // The total tile opens the detail view without checking its count; commit() schedules
            // the transaction rather than running it, so the arguments set just after are in place
            // when the fragment is created.
            getParentFragmentManager().beginTransaction().replace(com.taltator.avtrackpro.vts.R.id.frame_container, destinationFragment).addToBackStack("11").commit();
            Bundle args = new Bundle();
            args.putString("status", "TOTAL");
            args.putBoolean(ReportConfig.instance.getDashboardAction(), true);
            destinationFragment.setArguments(args);
        } else if (id == com.taltator.avtrackpro.vts.R.id.vgRunning) {
            // Running opens only when its displayed text is neither empty nor "0"; otherwise a
            // short snackbar (duration -1 is Snackbar.LENGTH_SHORT) replaces navigation.
            if (!Intrinsics.areEqual((getBinding().runningText).getText().toString(), "") && !Intrinsics.areEqual((getBinding().runningText).getText().toString(), "0")) {
                getParentFragmentManager().beginTransaction().replace(com.taltator.avtrackpro.vts.R.id.frame_container, destinationFragment).addToBackStack("11").commit();
                Bundle args2 = new Bundle();
                args2.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                args2.putString("status", "RUNNING");
                destinationFragment.setArguments(args2);
            } else {
                str = getString(com.taltator.avtrackpro.vts.R.string.nodata_available);
                Snackbar.make(v, str, -1).show();
                return;
            }
        } else if (id == com.taltator.avtrackpro.vts.R.id.vgStop) {
            if (!Intrinsics.areEqual((getBinding().stopText).getText().toString(), "") && !Intrinsics.areEqual((getBinding().stopText).getText().toString(), "0")) {
                // Same check as running, but with a different back-stack name; back-stack names
                // differ between some branches.
                getParentFragmentManager().beginTransaction().replace(com.taltator.avtrackpro.vts.R.id.frame_container, destinationFragment).addToBackStack("14").commit();
                Bundle args2 = new Bundle();
                args2.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                args2.putString("status", "STOP");
                destinationFragment.setArguments(args2);
            } else {
                str = getString(com.taltator.avtrackpro.vts.R.string.nodata_available);
                Snackbar.make(v, str, -1).show();
                return;
            }
        } else if (id == com.taltator.avtrackpro.vts.R.id.vgInactive) {
            // Inactive follows the same empty-or-"0" rule against its own text view.
            if (!Intrinsics.areEqual((getBinding().inactiveText).getText().toString(), "") && !Intrinsics.areEqual((getBinding().inactiveText).getText().toString(), "0")) {
                getParentFragmentManager().beginTransaction().replace(com.taltator.avtrackpro.vts.R.id.frame_container, destinationFragment).addToBackStack("12").commit();
                Bundle args2 = new Bundle();
                args2.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                args2.putString("status", "INACTIVE");
                destinationFragment.setArguments(args2);
            } else {
                str = getString(com.taltator.avtrackpro.vts.R.string.nodata_available);
                Snackbar.make(v, str, -1).show();
                return;
            }
        } else if (id == com.taltator.avtrackpro.vts.R.id.vgIdle) {
            // Idle follows the same rule and reuses the running tile's back-stack name.
            if (!Intrinsics.areEqual((getBinding().idleText).getText().toString(), "") && !Intrinsics.areEqual((getBinding().idleText).getText().toString(), "0")) {
                getParentFragmentManager().beginTransaction().replace(com.taltator.avtrackpro.vts.R.id.frame_container, destinationFragment).addToBackStack("11").commit();
                Bundle args2 = new Bundle();
                args2.putBoolean(ReportConfig.instance.getDashboardAction(), true);
                args2.putString("status", "IDLE");
                destinationFragment.setArguments(args2);
            } else {
                str = getString(com.taltator.avtrackpro.vts.R.string.nodata_available);
                Snackbar.make(v, str, -1).show();
                return;
            }
        } else if (id == com.taltator.avtrackpro.vts.R.id.vgNoData) {
            // The no-data tile never navigates; it only shows a snackbar, whatever its count.
            str = getString(com.taltator.avtrackpro.vts.R.string.no_data);
            Snackbar.make(v, str, -1).show();
            return;
        } else if (id == com.taltator.avtrackpro.vts.R.id.vgAlert) {
            String alertValue = (getBinding().alertText).getText().toString();
            // Trim whitespace from both ends of the alert count
            int start = 0;
            // The loop trims chars with code 32 or less from both ends; for "  7 " start moves
            // 0→2, then end moves 3→2, giving subSequence(2, 3) = "7".
            int end = alertValue.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                // While no non-space char is found the start index is tested; after that only the
                // end index is moved inward.
                int index = (startFound) ? end : start;
                boolean isWhitespace = Intrinsics.compare((int) alertValue.charAt(index), (int) 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                } else if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            }
            // Empty or all-whitespace text leaves start one past end, so this yields "" rather
            // than throwing.
            String trimmedValue = alertValue.subSequence(start, end + 1).toString();
            // Only an exact "0" blocks the alert report; unlike the status tiles, empty text goes
            // on to the network check.
            if (Intrinsics.areEqual(trimmedValue, "0")) {
                str = getString(com.taltator.avtrackpro.vts.R.string.nodata_available);
                Snackbar.make(v, str, -1).show();
                return;
            } else if (isNetworkAvailable()) {
                getHelper().setFilter("");
                // The alert report opens as a separate activity, not as a fragment in the
                // container.
                startActivity(new Intent(getActivity(), AlertReport.class));
            } else {
                showNetworkUnavailable();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNetworkAvailable()) {
            // The first load sends "Open" with user time, type and name; later resumes send nulls
            // for all of these and id 0.
            if (this.firstLoad) {
                loadDashboard("Open", (getHelper().getUserTime()), "Overview", 0, getHelper().getUserName());
            } else {
                // Each resume requests fresh data, so returning from a detail screen reloads the
                // counts.
                loadDashboard(null, null, null, 0, null);
            }
        } else {
            showNetworkUnavailable();
        }
    }

    @Override
    public void onRefresh() {
        if (isNetworkAvailable()) {
            // A manual refresh always sends "Reset" with the user's time and name, whatever
            // firstLoad is.
            loadDashboard("Reset", (getHelper().getUserTime()), "Overview", 0, getHelper().getUserName());
        } else {
            showNetworkUnavailable();
        }
        // The swipe spinner is stopped right after the request is enqueued, not when it finishes;
        // the progress bar shown by loadDashboard tracks the actual request.
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every status tile gets this fragment as its listener first so disableUnauthorizedClicks
        // can then remove the ones not allowed.
        setHasOptionsMenu(false);
        setToolbarTitle(getString(com.taltator.avtrackpro.vts.R.string.DASHBOARD));
        (getBinding().refreshLayout).setColorSchemeColors(ResourcesCompat.getColor(this.getResources(), com.taltator.avtrackpro.vts.R.color.mapBlue, null), ResourcesCompat.getColor(this.getResources(), com.taltator.avtrackpro.vts.R.color.mapGreen, null), ResourcesCompat.getColor(this.getResources(), com.taltator.avtrackpro.vts.R.color.mapYellow, null));
        (getBinding().refreshLayout).setOnRefreshListener(this);

        (getBinding().totalGroup).setOnClickListener(this);
        (getBinding().runningGroup).setOnClickListener(this);
        (getBinding().stopGroup).setOnClickListener(this);
        (getBinding().inactiveGroup).setOnClickListener(this);
        (getBinding().idleGroup).setOnClickListener(this);
        (getBinding().noDataGroup).setOnClickListener(this);
        (getBinding().alertGroup).setOnClickListener(this);

        // Must follow the setOnClickListener calls above; run earlier, its nulls would be
        // overwritten.
        this.disableUnauthorizedClicks();

        // Each count text gets an oval in its status colour, while the alert tile gets a rounded
        // rectangle on the whole group instead.
        applyOvalBackground(getBinding().runningText, ContextCompat.getColor(this.requireContext(), com.taltator.avtrackpro.vts.R.color.cMoving));
        applyOvalBackground(getBinding().stopText, ContextCompat.getColor(this.requireContext(), com.taltator.avtrackpro.vts.R.color.cStop));
        applyOvalBackground(getBinding().idleText, ContextCompat.getColor(this.requireContext(), com.taltator.avtrackpro.vts.R.color.cIdle));
        applyOvalBackground(getBinding().inactiveText, ContextCompat.getColor(this.requireContext(), com.taltator.avtrackpro.vts.R.color.cInActive));
        applyOvalBackground(getBinding().noDataText, ContextCompat.getColor(this.requireContext(), com.taltator.avtrackpro.vts.R.color.cNoData));
        applyOvalBackground(getBinding().totalText, ContextCompat.getColor(this.requireContext(), com.taltator.avtrackpro.vts.R.color.cTotal));
        applyAlertBackground(getBinding().alertGroup);
    }

    private final String getRunning() {
        return running;
    }

    private final void setRunning(final String s) {
        running = s;
    }

    private final String getStop() {
        return stop;
    }

    private final void setStop(final String s) {
        stop = s;
    }

    private final String getInactive() {
        return inactive;
    }

    private final void setInactive(final String s) {
        inactive = s;
    }

    private final String getIdle() {
        return idle;
    }

    private final void setIdle(final String s) {
        idle = s;
    }

    private final String getNoData() {
        return noData;
    }

    private final void setNoData(final String s) {
        noData = s;
    }

    private final String getTotal() {
        return total;
    }

    private final void setTotal(final String s) {
        total = s;
    }

    private final String getAlerts() {
        return this.alerts;
    }

    private final void setAlerts(final String s) {
        this.alerts = s;
    }

    /**
     * Only the response callback calls this, which is what switches onResume from the "Open"
     * request to the null-parameter request.
     */
    private final void setFirstLoad(final boolean b) {
        this.firstLoad = b;
    }
}
