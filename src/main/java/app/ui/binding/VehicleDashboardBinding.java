/*
 * Binds the vehicle dashboard layout, whose root is a SwipeRefreshLayout holding seven panels, an
 * alert count view and six count and ratio pairs named all, idle, inactive, no data, running and
 * stop. inflate builds the layout and calls bind. bind checks each child ID in a fixed order and
 * throws, naming the first missing one, so every field of a returned binding is non-null. The root
 * is reachable twice, through getRoot() and swipeRefresh, which hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class VehicleDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The seven panels are looked up in the order alert, all, idle, inactive, no data, running,
   * stop, before any text view. A missing panel is therefore reported even if text views are
   * missing too.
   */
  @NonNull
  public final RelativeLayout panelAlert;

  @NonNull
  public final RelativeLayout panelAll;

  @NonNull
  public final RelativeLayout panelIdle;

  @NonNull
  public final RelativeLayout panelInactive;

  @NonNull
  public final RelativeLayout panelNoData;

  @NonNull
  public final RelativeLayout panelRunning;

  @NonNull
  public final RelativeLayout panelStop;

  /**
   * Holds the same object as rootView and getRoot(); it is taken from the root itself, never
   * looked up as a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Alert is the only name with a count view and no matching ratio view; its text view is checked
   * first among the text views.
   */
  @NonNull
  public final TextView alertCount;

  /**
   * From here on, each name has a count view and a ratio view, looked up count first and then
   * ratio. The names go in the order all, idle, inactive, no data, running, stop.
   */
  @NonNull
  public final TextView allVehicleCount;

  @NonNull
  public final TextView allVehicleRatio;

  @NonNull
  public final TextView idleVehicleCount;

  @NonNull
  public final TextView idleVehicleRatio;

  @NonNull
  public final TextView inactiveVehicleCount;

  @NonNull
  public final TextView inactiveVehicleRatio;

  @NonNull
  public final TextView noDataVehicleCount;

  @NonNull
  public final TextView noDataVehicleRatio;

  @NonNull
  public final TextView runningVehicleCount;

  @NonNull
  public final TextView runningVehicleRatio;

  @NonNull
  public final TextView stopVehicleCount;

  @NonNull
  public final TextView stopVehicleRatio;

  /**
   * Takes 22 views in the same order bind finds them, with the root arriving twice, as rootView
   * and as swipeRefresh.
   */
  private VehicleDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout panelAlert, @NonNull RelativeLayout panelAll,
      @NonNull RelativeLayout panelIdle, @NonNull RelativeLayout panelInactive,
      @NonNull RelativeLayout panelNoData, @NonNull RelativeLayout panelRunning,
      @NonNull RelativeLayout panelStop, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView alertCount, @NonNull TextView allVehicleCount,
      @NonNull TextView allVehicleRatio, @NonNull TextView idleVehicleCount,
      @NonNull TextView idleVehicleRatio, @NonNull TextView inactiveVehicleCount,
      @NonNull TextView inactiveVehicleRatio, @NonNull TextView noDataVehicleCount,
      @NonNull TextView noDataVehicleRatio, @NonNull TextView runningVehicleCount,
      @NonNull TextView runningVehicleRatio, @NonNull TextView stopVehicleCount,
      @NonNull TextView stopVehicleRatio) {
    this.rootView = rootView;
    this.panelAlert = panelAlert;
    this.panelAll = panelAll;
    this.panelIdle = panelIdle;
    this.panelInactive = panelInactive;
    this.panelNoData = panelNoData;
    this.panelRunning = panelRunning;
    this.panelStop = panelStop;
    this.swipeRefresh = swipeRefresh;
    this.alertCount = alertCount;
    this.allVehicleCount = allVehicleCount;
    this.allVehicleRatio = allVehicleRatio;
    this.idleVehicleCount = idleVehicleCount;
    this.idleVehicleRatio = idleVehicleRatio;
    this.inactiveVehicleCount = inactiveVehicleCount;
    this.inactiveVehicleRatio = inactiveVehicleRatio;
    this.noDataVehicleCount = noDataVehicleCount;
    this.noDataVehicleRatio = noDataVehicleRatio;
    this.runningVehicleCount = runningVehicleCount;
    this.runningVehicleRatio = runningVehicleRatio;
    this.stopVehicleCount = stopVehicleCount;
    this.stopVehicleRatio = stopVehicleRatio;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SwipeRefreshLayout root itself. A null
    // parent together with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.maruti_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDashboardBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookup order is the seven panels, then the root cast, then tv_alert_count, then the twelve
    // count and ratio views. A layout missing both panel_stop and tv_alert_count reports
    // panel_stop.
    missingId: {
      id = R.id.panel_alert;
      RelativeLayout panelAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelAlert == null) {
        break missingId;
      }

      id = R.id.panel_all;
      RelativeLayout panelAll = ViewBindings.findChildViewById(rootView, id);
      if (panelAll == null) {
        break missingId;
      }

      id = R.id.panel_idle;
      RelativeLayout panelIdle = ViewBindings.findChildViewById(rootView, id);
      if (panelIdle == null) {
        break missingId;
      }

      id = R.id.panel_inactive;
      RelativeLayout panelInactive = ViewBindings.findChildViewById(rootView, id);
      if (panelInactive == null) {
        break missingId;
      }

      id = R.id.panel_no_data;
      RelativeLayout panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }

      id = R.id.panel_running;
      RelativeLayout panelRunning = ViewBindings.findChildViewById(rootView, id);
      if (panelRunning == null) {
        break missingId;
      }

      id = R.id.panel_stop;
      RelativeLayout panelStop = ViewBindings.findChildViewById(rootView, id);
      if (panelStop == null) {
        break missingId;
      }

      // The root is this view itself, not a child, so it is cast instead of looked up. If it is
      // another type, ClassCastException is thrown here, after the panel checks have passed,
      // instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // id changes only at lookups, so the cast above never leaves a stale ID; if tv_alert_count
      // is absent, the break happens with id set to it.
      id = R.id.tv_alert_count;
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.tv_all_vehicle_count;
      TextView allVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (allVehicleCount == null) {
        break missingId;
      }

      id = R.id.tv_all_vehicle_ratio;
      TextView allVehicleRatio = ViewBindings.findChildViewById(rootView, id);
      if (allVehicleRatio == null) {
        break missingId;
      }

      id = R.id.tv_idle_vehicle_count;
      TextView idleVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (idleVehicleCount == null) {
        break missingId;
      }

      id = R.id.tv_idle_vehicle_ratio;
      TextView idleVehicleRatio = ViewBindings.findChildViewById(rootView, id);
      if (idleVehicleRatio == null) {
        break missingId;
      }

      id = R.id.tv_inactive_vehicle_count;
      TextView inactiveVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (inactiveVehicleCount == null) {
        break missingId;
      }

      id = R.id.tv_inactive_vehicle_ratio;
      TextView inactiveVehicleRatio = ViewBindings.findChildViewById(rootView, id);
      if (inactiveVehicleRatio == null) {
        break missingId;
      }

      id = R.id.tv_no_data_vehicle_count;
      TextView noDataVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (noDataVehicleCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data_vehicle_ratio;
      TextView noDataVehicleRatio = ViewBindings.findChildViewById(rootView, id);
      if (noDataVehicleRatio == null) {
        break missingId;
      }

      id = R.id.tv_running_vehicle_count;
      TextView runningVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (runningVehicleCount == null) {
        break missingId;
      }

      id = R.id.tv_running_vehicle_ratio;
      TextView runningVehicleRatio = ViewBindings.findChildViewById(rootView, id);
      if (runningVehicleRatio == null) {
        break missingId;
      }

      id = R.id.tv_stop_vehicle_count;
      TextView stopVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (stopVehicleCount == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all nineteen child lookups succeeded.
      id = R.id.tv_stop_vehicle_ratio;
      TextView stopVehicleRatio = ViewBindings.findChildViewById(rootView, id);
      if (stopVehicleRatio == null) {
        break missingId;
      }

      // This cast repeats the one already taken for swipeRefresh, so it passes whenever that one
      // did.
      return new VehicleDashboardBinding((SwipeRefreshLayout) rootView, panelAlert, panelAll,
          panelIdle, panelInactive, panelNoData, panelRunning, panelStop, swipeRefresh, alertCount,
          allVehicleCount, allVehicleRatio, idleVehicleCount, idleVehicleRatio, inactiveVehicleCount,
          inactiveVehicleRatio, noDataVehicleCount, noDataVehicleRatio, runningVehicleCount,
          runningVehicleRatio, stopVehicleCount, stopVehicleRatio);
    }
    // The message is the fixed prefix followed by the package:type/entry name, for example ending
    // :id/tv_stop_vehicle_ratio. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
