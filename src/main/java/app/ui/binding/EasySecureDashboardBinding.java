/*
 * Binds the easy_secure_dashboard layout to typed fields. inflate builds the view tree, and bind
 * looks up each required child by id in a fixed order, stopping at the first one that is absent.
 * Five children are wrapped in CircleDataItemBinding instances, so each panel's own children are
 * resolved from that panel. The root must be a SwipeRefreshLayout, and it serves both as getRoot's
 * result and as the refreshLayout field. Every field is final, so a binding keeps the same view
 * objects for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * Holds references only and changes no view after bind returns, so callers set text, icons and
 * listeners through the public fields.
 */
public final class EasySecureDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to this type, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  /**
   * Each panel field holds the CircleDataItemBinding built from the view found by id, not the raw
   * included view.
   */
  @NonNull
  public final CircleDataItemBinding idlePanel;

  @NonNull
  public final CircleDataItemBinding inactivePanel;

  @NonNull
  public final ConstraintLayout mainPanel;

  @NonNull
  public final CircleDataItemBinding noDataPanel;

  @NonNull
  public final CircleDataItemBinding runningPanel;

  @NonNull
  public final CircleDataItemBinding stopPanel;

  /**
   * Same instance as rootView, because bind passes the cast root for both, so a refresh listener
   * set here is attached to the root layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView alertCountText;

  @NonNull
  public final AppCompatImageView handIdleIcon;

  @NonNull
  public final AppCompatImageView handInactiveIcon;

  @NonNull
  public final AppCompatImageView handNoDataIcon;

  @NonNull
  public final AppCompatImageView handStopIcon;

  @NonNull
  public final AppCompatImageView totalIcon;

  @NonNull
  public final TextView totalText;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   * Arguments are positional and must follow this exact order; several share the
   * AppCompatImageView or CircleDataItemBinding type, so swapping them would still compile.
   */
  private EasySecureDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout imgBg, @NonNull AppCompatImageView iv5,
      @NonNull ImageView ivAlert, @NonNull AppCompatImageView ivHandIdle,
      @NonNull AppCompatImageView ivHandInactive, @NonNull AppCompatImageView ivHandNoData,
      @NonNull AppCompatImageView ivHandStop, @NonNull AppCompatImageView ivTotal,
      @NonNull CircleDataItemBinding panelIdle, @NonNull CircleDataItemBinding panelInactive,
      @NonNull ConstraintLayout panelMain, @NonNull CircleDataItemBinding panelNoData,
      @NonNull CircleDataItemBinding panelRunning, @NonNull CircleDataItemBinding panelStop,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvAlertCount,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.alertIcon = ivAlert;
    this.idlePanel = panelIdle;
    this.inactivePanel = panelInactive;
    this.mainPanel = panelMain;
    this.noDataPanel = panelNoData;
    this.runningPanel = panelRunning;
    this.stopPanel = panelStop;
    this.refreshLayout = refreshLayout;
    this.alertCountText = tvAlertCount;
    this.handIdleIcon = ivHandIdle;
    this.handInactiveIcon = ivHandInactive;
    this.handNoDataIcon = ivHandNoData;
    this.handStopIcon = ivHandStop;
    this.totalIcon = ivTotal;
    this.totalText = tvTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed with attach set to false, so it supplies layout params without the view
   * being added. addView then runs only when attachToParent is true, which makes a non-null parent
   * a precondition in that case. The result always goes through bind, so a layout lacking any
   * listed id fails here.
   */
  @NonNull
  public static EasySecureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.easy_secure_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a break leaves the labelled block it still holds
   * the id that failed. Example: if iv_total is absent, every lookup up to iv_hand_stop succeeds,
   * id equals R.id.iv_total, and the message names that resource.
   */
  @NonNull
  public static EasySecureDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_bg;
      ConstraintLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_5;
      AppCompatImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_hand_idle;
      AppCompatImageView ivHandIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandIdle == null) {
        break missingId;
      }

      id = R.id.iv_hand_inactive;
      AppCompatImageView ivHandInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivHandInactive == null) {
        break missingId;
      }

      id = R.id.iv_hand_no_data;
      AppCompatImageView ivHandNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivHandNoData == null) {
        break missingId;
      }

      id = R.id.iv_hand_stop;
      AppCompatImageView ivHandStop = ViewBindings.findChildViewById(rootView, id);
      if (ivHandStop == null) {
        break missingId;
      }

      id = R.id.iv_total;
      AppCompatImageView ivTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivTotal == null) {
        break missingId;
      }

      id = R.id.panel_idle;
      View panelIdle = ViewBindings.findChildViewById(rootView, id);
      if (panelIdle == null) {
        break missingId;
      }
      // Binding the panel right after its null check runs the panel's own lookups before the later
      // ids in this method are checked.
      CircleDataItemBinding binding_panelIdle = CircleDataItemBinding.bind(panelIdle);

      id = R.id.panel_inactive;
      View panelInactive = ViewBindings.findChildViewById(rootView, id);
      if (panelInactive == null) {
        break missingId;
      }
      CircleDataItemBinding binding_panelInactive = CircleDataItemBinding.bind(panelInactive);

      id = R.id.panel_main;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.panel_no_data;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      CircleDataItemBinding binding_panelNoData = CircleDataItemBinding.bind(panelNoData);

      id = R.id.panel_running;
      View panelRunning = ViewBindings.findChildViewById(rootView, id);
      if (panelRunning == null) {
        break missingId;
      }
      CircleDataItemBinding binding_panelRunning = CircleDataItemBinding.bind(panelRunning);

      id = R.id.panel_stop;
      View panelStop = ViewBindings.findChildViewById(rootView, id);
      if (panelStop == null) {
        break missingId;
      }
      CircleDataItemBinding binding_panelStop = CircleDataItemBinding.bind(panelStop);

      // The root itself serves as the refresh layout, so no id lookup is made for it. The cast
      // throws ClassCastException if the root is another view type.
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_alert_count;
      TextView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new EasySecureDashboardBinding((SwipeRefreshLayout) rootView, imgBg, iv5, ivAlert,
          ivHandIdle, ivHandInactive, ivHandNoData, ivHandStop, ivTotal, binding_panelIdle,
          binding_panelInactive, panelMain, binding_panelNoData, binding_panelRunning,
          binding_panelStop, pullToRefresh, tvAlertCount, tvTotal);
    }
    // Reached only through a break. getResourceName turns the failing id into its qualified
    // package:type/entry name for the message, and it throws Resources.NotFoundException for an id
    // it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
