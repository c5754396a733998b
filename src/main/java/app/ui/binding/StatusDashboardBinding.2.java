/*
 * Wraps the views of the status dashboard layout so callers reach them through typed final fields
 * instead of repeated id lookups. A caller either inflates the layout through inflate, which then
 * hands the new view to bind, or passes an already inflated root straight to bind. bind looks up
 * each required child in a fixed order and stops at the first one missing, throwing with that
 * view's resource name. Only when every lookup succeeds does it call the private constructor. The
 * root view must itself be a SwipeRefreshLayout, because bind casts it for both the root and the
 * refreshLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusDashboardBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same rootView object here and as refreshLayout, so both
     * fields point to one view.
     */
    private final SwipeRefreshLayout root;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The seven text views are filled in bind from tv_alert, tv_idle, tv_inactive, tvNoData,
     * tv_running, tv_stop and tv_total, in that order of fields. runningText comes from
     * tv_running.
     */
    public final TextView alertText;

    public final TextView idleText;

    public final TextView inactiveText;

    public final TextView noDataText;

    public final TextView runningText;

    public final TextView stopText;

    public final TextView totalText;

    /**
     * alertGroup is the only group typed LinearLayout. If the layout changes the type of vg_alert,
     * the cast in bind throws ClassCastException. Of the groups, movingGroup is bound from
     * vg_moving and inactiveGroup from vg_in_active.
     */
    public final LinearLayout alertGroup;

    public final RelativeLayout idleGroup;

    public final RelativeLayout inactiveGroup;

    public final RelativeLayout movingGroup;

    public final RelativeLayout noDataGroup;

    public final RelativeLayout stopGroup;

    public final RelativeLayout totalGroup;

    /**
     * Reached only from bind after every lookup has succeeded, so none of the arguments is null.
     */
    private StatusDashboardBinding(SwipeRefreshLayout root, ImageView bgLogo, View line,
            ProgressBar progressBar, SwipeRefreshLayout refreshLayout, TextView alertText,
            TextView idleText, TextView inactiveText, TextView noDataText, TextView runningText,
            TextView stopText, TextView totalText, LinearLayout alertGroup,
            RelativeLayout dashboardGroup, RelativeLayout idleGroup, RelativeLayout inactiveGroup,
            RelativeLayout movingGroup, RelativeLayout noDataGroup, RelativeLayout stopGroup,
            RelativeLayout totalGroup) {
        this.root = root;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.alertText = alertText;
        this.idleText = idleText;
        this.inactiveText = inactiveText;
        this.noDataText = noDataText;
        this.runningText = runningText;
        this.stopText = stopText;
        this.totalText = totalText;
        this.alertGroup = alertGroup;
        this.idleGroup = idleGroup;
        this.inactiveGroup = inactiveGroup;
        this.movingGroup = movingGroup;
        this.noDataGroup = noDataGroup;
        this.stopGroup = stopGroup;
        this.totalGroup = totalGroup;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false so that the parent only supplies layout parameters, then
     * adds the view itself when asked. If attachToParent is true, parent must be non-null or
     * addView throws NullPointerException.
     */
    public static StatusDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ambica_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gives callers either a complete binding or an exception, never null. A required child that
     * is absent ends in NullPointerException.
     */
    public static StatusDashboardBinding bind(View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Each break jumps out of the labelled block past the return, so control reaches the throw
        // with id still holding the lookup that failed. For example, if both tv_idle and tv_stop
        // are missing, tv_idle is checked first and only its name is reported.
        missingId: {
            id = R.ViewIds.bg_logo;
            ImageView bgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgLogo == null) {
                break missingId;
            }

            id = R.ViewIds.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.ViewIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // rootView is cast directly rather than searched. A root of any other type throws
            // ClassCastException here instead of producing the missing-view message.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.ViewIds.tv_alert;
            TextView tvAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.ViewIds.tv_idle;
            TextView tvIdle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIdle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_inactive;
            TextView tvInactive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInactive == null) {
                break missingId;
            }

            id = R.ViewIds.tvNoData;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.ViewIds.tv_running;
            TextView tvRunning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRunning == null) {
                break missingId;
            }

            id = R.ViewIds.tv_stop;
            TextView tvStop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            id = R.ViewIds.tv_total;
            TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.ViewIds.vg_alert;
            LinearLayout vgAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgAlert == null) {
                break missingId;
            }

            // vg_dashboard must be present for bind to succeed. It is handed to the constructor as
            // dashboardGroup.
            id = R.ViewIds.vg_dashboard;
            RelativeLayout vgDashboard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgDashboard == null) {
                break missingId;
            }

            id = R.ViewIds.vg_idle;
            RelativeLayout vgIdle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgIdle == null) {
                break missingId;
            }

            id = R.ViewIds.vg_in_active;
            RelativeLayout vgInActive = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgInActive == null) {
                break missingId;
            }

            id = R.ViewIds.vg_moving;
            RelativeLayout vgMoving = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgMoving == null) {
                break missingId;
            }

            id = R.ViewIds.vg_no_data;
            RelativeLayout vgNoData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgNoData == null) {
                break missingId;
            }

            id = R.ViewIds.vg_stop;
            RelativeLayout vgStop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgStop == null) {
                break missingId;
            }

            id = R.ViewIds.vg_total;
            RelativeLayout vgTotal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (vgTotal == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, while refreshLayout carries the
            // earlier cast of the same object.
            return new StatusDashboardBinding((SwipeRefreshLayout) rootView, bgLogo, line,
                    progressBar, refreshLayout, tvAlert, tvIdle, tvInactive, tvNoData, tvRunning,
                    tvStop, tvTotal, vgAlert, vgDashboard, vgIdle, vgInActive, vgMoving, vgNoData,
                    vgStop, vgTotal);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
