/*
 * Holds typed references to one inflated dashboard status layout: the alert, idle, inactive,
 * no-data, running, stop and total rows, and the text views inside them. inflate builds the view
 * tree from its layout resource, attaches it to a parent only if asked, then hands the root to
 * bind. bind looks up each required child by id in a fixed order. It returns a binding holding
 * them all, or throws an exception naming the first id it did not find. The root must be a
 * SwipeRefreshLayout, and that same object is exposed both by getRoot() and as refreshLayout.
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

import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardStatusBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot(). It is the same object as refreshLayout, because bind
   * casts the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Filled from the view with id imgAlert, so the layout's view under that id must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final TextView alertLabel;

  @NonNull
  public final RelativeLayout idleLayout;

  @NonNull
  public final RelativeLayout inactiveLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final RelativeLayout runningLayout;

  @NonNull
  public final RelativeLayout stopLayout;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView idleText;

  @NonNull
  public final TextView inactiveText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView runningText;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView totalText;

  /**
   * Private, and bind is its only caller, reached after every lookup has succeeded, so no field of
   * a constructed binding is null.
   */
  private DashboardStatusBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout alertLayout, @NonNull TextView alertLabel,
      @NonNull RelativeLayout idleLayout, @NonNull RelativeLayout inactiveLayout,
      @NonNull RelativeLayout noDataLayout, @NonNull RelativeLayout runningLayout,
      @NonNull RelativeLayout stopLayout, @NonNull RelativeLayout totalLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView alertText,
      @NonNull TextView idleText, @NonNull TextView inactiveText, @NonNull TextView noDataText,
      @NonNull TextView runningText, @NonNull TextView stopText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertLabel = alertLabel;
    this.idleLayout = idleLayout;
    this.inactiveLayout = inactiveLayout;
    this.noDataLayout = noDataLayout;
    this.runningLayout = runningLayout;
    this.stopLayout = stopLayout;
    this.totalLayout = totalLayout;
    this.refreshLayout = refreshLayout;
    this.alertText = alertText;
    this.idleText = idleText;
    this.inactiveText = inactiveText;
    this.noDataText = noDataText;
    this.runningText = runningText;
    this.stopText = stopText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root takes layout params from parent when one is
    // given but is not yet added to it; the addView below does any attaching.
    View root = inflater.inflate(R.layout.lay_dashboard_sigvtsngt, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardStatusBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its resource name.
    int id;
    // id is assigned before each lookup, so when a lookup breaks out of this labeled block, id
    // still holds the failed id for the error message. Because lookups run in this order, only the
    // first missing view is reported when several are absent.
    missingId: {
      id = R.id.imgAlert;
      // findChildViewById takes its result type from this assignment, so a view that exists under
      // this id but is not a RelativeLayout throws ClassCastException here instead of taking the
      // missing-id path.
      RelativeLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.lblAlert;
      TextView alertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertLabel == null) {
        break missingId;
      }

      id = R.id.rl_idle;
      RelativeLayout idleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idleLayout == null) {
        break missingId;
      }

      id = R.id.rl_inactive;
      RelativeLayout inactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLayout == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rl_running;
      RelativeLayout runningLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningLayout == null) {
        break missingId;
      }

      id = R.id.rl_stop;
      RelativeLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.rl_Total;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. A root that is not a SwipeRefreshLayout therefore
      // throws ClassCastException here, once the eight layout lookups above have passed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.txtDasAlert;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.txtIdle;
      TextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.txtInactive;
      TextView inactiveText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveText == null) {
        break missingId;
      }

      id = R.id.txtNodata;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.txtStop;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new DashboardStatusBinding((SwipeRefreshLayout) rootView, alertLayout, alertLabel,
          idleLayout, inactiveLayout, noDataLayout, runningLayout, stopLayout, totalLayout,
          refreshLayout, alertText, idleText, inactiveText, noDataText, runningText, stopText,
          totalText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so if txtStop
    // were the only absent view, the message would end in id/txtStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
