/*
 * Wraps the dashboard layout, whose root is a SwipeRefreshLayout, in a view binding that holds
 * direct references to its status text views, marker views and support number view. inflate builds
 * the layout and passes its root to bind. bind looks up each required child by id in a fixed order
 * and throws as soon as one is absent, so a returned binding has every field filled. The
 * constructor is private, so instances only come from bind. getRoot returns the same object as
 * swipeRefreshLayout, because the layout root is itself the refresh container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.VerticalTextView;

/**
 * Every public field is final and set once in the constructor, so callers read views from here
 * instead of searching the tree again with findViewById.
 */
public final class DashboardBinding2 implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; it refers to the same instance as
   * swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * bind assigns the looked-up view to this type. A view with this id that is of any other class
   * therefore fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VerticalTextView tvSupportNo;

  @NonNull
  public final TextView txtDasAlert;

  @NonNull
  public final TextView txtIdle;

  @NonNull
  public final TextView txtInactive;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtStop;

  @NonNull
  public final TextView txtTotal;

  /**
   * The view fields here and below are plain Views, so any view class in the layout satisfies the
   * lookup and only its presence is checked.
   */
  @NonNull
  public final View viewAlert;

  @NonNull
  public final View viewIdle;

  @NonNull
  public final View viewInactive;

  @NonNull
  public final View viewRunning;

  @NonNull
  public final View viewStop;

  @NonNull
  public final View viewTotal;

  @NonNull
  public final View viewAlertBg;

  @NonNull
  public final View viewIdleBg;

  @NonNull
  public final View viewInactiveBg;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null as
   * annotated. It stores references to the views and does not create new ones.
   */
  private DashboardBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull Guideline guidelineVertical1, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llSupport, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull VerticalTextView tvSupportNo, @NonNull TextView txtDasAlert,
      @NonNull TextView txtIdle, @NonNull TextView txtInactive, @NonNull TextView txtRunning,
      @NonNull TextView txtStop, @NonNull TextView txtTotal, @NonNull View viewAlert,
      @NonNull View viewAlertBg, @NonNull View viewIdle, @NonNull View viewIdleBg,
      @NonNull View viewInactive, @NonNull View viewInactiveBg, @NonNull View viewRunning,
      @NonNull View viewRunningBg, @NonNull View viewStop, @NonNull View viewStopBg,
      @NonNull View viewTotal, @NonNull View viewTotalBg) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSupportNo = tvSupportNo;
    this.txtDasAlert = txtDasAlert;
    this.txtIdle = txtIdle;
    this.txtInactive = txtInactive;
    this.txtRunning = txtRunning;
    this.txtStop = txtStop;
    this.txtTotal = txtTotal;
    this.viewAlert = viewAlert;
    this.viewIdle = viewIdle;
    this.viewInactive = viewInactive;
    this.viewRunning = viewRunning;
    this.viewStop = viewStop;
    this.viewTotal = viewTotal;
    this.viewAlertBg = viewAlertBg;
    this.viewIdleBg = viewIdleBg;
    this.viewInactiveBg = viewInactiveBg;
  }

  /**
   * Returns the root narrowed to SwipeRefreshLayout, so callers need no cast to use refresh
   * features.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return the parent
    // instead of the layout root. A given parent still lets the inflater build the root's layout
    // params.
    View root = inflater.inflate(R.layout.samtracker_dashboard, parent, false);
    // Attaching calls parent.addView, so a non-null parent is needed whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added. A layout missing a required view throws only after the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate. It either returns a complete
   * binding or throws; it never returns a partial one.
   */
  @NonNull
  public static DashboardBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each step assigns id before its lookup, so after a break id names the view that was not
    // found. Lookups run in the written order, so when several views are absent the first in this
    // order is the one reported.
    missingId: {
      id = R.id.guideline_horizontal;
      // findChildViewById searches the children of rootView and not rootView itself. That is why
      // the root is taken by a cast further down instead of by id.
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.guideline_vertical1;
      Guideline guidelineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical1 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      // The root itself serves as swipeRefreshLayout. The cast throws ClassCastException if the
      // layout root is another class, and that can only happen after the five lookups above
      // succeed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_support_no;
      VerticalTextView tvSupportNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportNo == null) {
        break missingId;
      }

      id = R.id.txtDasAlert;
      TextView txtDasAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtDasAlert == null) {
        break missingId;
      }

      id = R.id.txtIdle;
      TextView txtIdle = ViewBindings.findChildViewById(rootView, id);
      if (txtIdle == null) {
        break missingId;
      }

      id = R.id.txtInactive;
      TextView txtInactive = ViewBindings.findChildViewById(rootView, id);
      if (txtInactive == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView txtRunning = ViewBindings.findChildViewById(rootView, id);
      if (txtRunning == null) {
        break missingId;
      }

      id = R.id.txtStop;
      TextView txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_alert_bg;
      View viewAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBg == null) {
        break missingId;
      }

      id = R.id.view_idle;
      View viewIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewIdle == null) {
        break missingId;
      }

      id = R.id.view_idle_bg;
      View viewIdleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleBg == null) {
        break missingId;
      }

      id = R.id.view_inactive;
      View viewInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewInactive == null) {
        break missingId;
      }

      id = R.id.view_inactive_bg;
      View viewInactiveBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInactiveBg == null) {
        break missingId;
      }

      id = R.id.view_running;
      View viewRunning = ViewBindings.findChildViewById(rootView, id);
      if (viewRunning == null) {
        break missingId;
      }

      id = R.id.view_running_bg;
      View viewRunningBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningBg == null) {
        break missingId;
      }

      id = R.id.view_stop;
      View viewStop = ViewBindings.findChildViewById(rootView, id);
      if (viewStop == null) {
        break missingId;
      }

      id = R.id.view_stop_bg;
      View viewStopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStopBg == null) {
        break missingId;
      }

      id = R.id.view_total;
      View viewTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewTotal == null) {
        break missingId;
      }

      id = R.id.view_total_bg;
      View viewTotalBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBg == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and swipeRefreshLayout end
      // up referencing one object.
      return new DashboardBinding2((SwipeRefreshLayout) rootView, guidelineHorizontal,
          guidelineVertical, guidelineVertical1, imgLogo, llSupport, swipeRefreshLayout,
          tvSupportNo, txtDasAlert, txtIdle, txtInactive, txtRunning, txtStop, txtTotal, viewAlert,
          viewAlertBg, viewIdle, viewIdleBg, viewInactive, viewInactiveBg, viewRunning,
          viewRunningBg, viewStop, viewStopBg, viewTotal, viewTotalBg);
    }
    // Turns the numeric id left by the failed step into its resource name. For example, a missing
    // view_stop ends the block with id equal to R.id.view_stop, and the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; its message is the
    // only place that says which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
