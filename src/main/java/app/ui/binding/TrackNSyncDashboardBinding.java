/*
 * Binds the track-and-sync dashboard layout, rooted at a SwipeRefreshLayout, to typed fields.
 * These cover a circle menu, an alert icon and label, and status texts for running, idle, stop,
 * inactive and no-data. inflate loads tracknsync_dashboard and hands the root to bind. bind checks
 * twenty children in a fixed order and throws a NullPointerException for the first one missing.
 * The root is exposed both by getRoot and as refreshLayout, and both return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.circleMenu.CircleMenuView;

public final class TrackNSyncDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CircleMenuView circleMenu;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView lblAlert;

  /**
   * Same object as rootView because bind casts the root rather than searching for it. A refresh
   * listener set here or on getRoot reaches one view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtDasAlert;

  @NonNull
  public final TextView txtIdle;

  @NonNull
  public final TextView txtInactive;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtStop;

  /**
   * Parameters mirror bind's lookup order, with the root placed before txtDasAlert, where bind
   * casts it.
   */
  private TrackNSyncDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleMenuView circleMenu, @NonNull ImageView imgAlert,
      @NonNull FrameLayout imgBg, @NonNull ImageView ivIdle, @NonNull ImageView ivInactive,
      @NonNull ImageView ivNoData, @NonNull ImageView ivRunning, @NonNull ImageView ivStop,
      @NonNull TextView lblAlert, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView txtDasAlert, @NonNull TextView txtIdle, @NonNull TextView txtInactive,
      @NonNull TextView txtNoData, @NonNull TextView txtRunning, @NonNull TextView txtStop,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View vwHorizontal) {
    this.rootView = rootView;
    this.circleMenu = circleMenu;
    this.imgAlert = imgAlert;
    this.lblAlert = lblAlert;
    this.refreshLayout = refreshLayout;
    this.txtDasAlert = txtDasAlert;
    this.txtIdle = txtIdle;
    this.txtInactive = txtInactive;
    this.txtNoData = txtNoData;
    this.txtRunning = txtRunning;
    this.txtStop = txtStop;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackNSyncDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the new root as the return value. A true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tracknsync_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackNSyncDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With twenty lookups, the first failure hides any later ones. For example, a layout missing
    // both iv_idle and txtStop reports only iv_idle.
    missingId: {
      id = R.id.circle_menu;
      CircleMenuView circleMenu = ViewBindings.findChildViewById(rootView, id);
      if (circleMenu == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.img_bg;
      // findChildViewById is generic, so a view under img_bg that is not a FrameLayout throws
      // ClassCastException on assignment.
      FrameLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_idle;
      ImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.iv_inactive;
      ImageView ivInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivInactive == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_running;
      ImageView ivRunning = ViewBindings.findChildViewById(rootView, id);
      if (ivRunning == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.lblAlert;
      TextView lblAlert = ViewBindings.findChildViewById(rootView, id);
      if (lblAlert == null) {
        break missingId;
      }

      // findChildViewById never returns the root, so the root is cast here. A root that is not a
      // SwipeRefreshLayout throws ClassCastException at this point, after the first nine children
      // were found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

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

      // The constant R.id.txtNodata has a lower-case d while the field is txtNoData. The constant
      // has to match the layout spelling exactly.
      id = R.id.txtNodata;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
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

      // view1 through view4 and vw_horizontal must exist, but any view type is accepted for them.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.vw_horizontal;
      View vwHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vwHorizontal == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the object that getRoot and
      // refreshLayout return.
      return new TrackNSyncDashboardBinding((SwipeRefreshLayout) rootView, circleMenu, imgAlert,
          imgBg, ivIdle, ivInactive, ivNoData, ivRunning, ivStop, lblAlert, refreshLayout,
          txtDasAlert, txtIdle, txtInactive, txtNoData, txtRunning, txtStop, view1, view2, view3,
          view4, vwHorizontal);
    }
    // id holds the failed lookup. For example, a missing vw_horizontal leaves id =
    // R.id.vw_horizontal, so the message ends with id/vw_horizontal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
