/*
 * Binds a dashboard layout whose root is a SwipeRefreshLayout, exposing a progress bar, seven
 * count texts and the group views that hold them. inflate builds the tree and passes its root to
 * bind. bind checks twenty-five child ids in a fixed order and throws at the first one missing,
 * naming it; the root itself is cast rather than looked up. Two pairs of fields share a view:
 * refreshLayout is the root returned by getRoot, and movingGroup is the same view as runningGroup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class StatusDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found under id pbDashboard.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the root returned by getRoot, because bind passes the root itself as
   * refreshLayout1.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Count texts are found under the tvAlert, tvIdle, tvInactive, tvNoData, tvRunning, tvStop and
   * tvTotal ids, matching these field names in order.
   */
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
   * Typed as LinearLayout, unlike the other status groups, so a view with id vgAlert of another
   * class throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout alertGroup;

  /**
   * Status groups are found under the vgIdle, vgInactive, vgNoData, vgRunning, vgStop and vgTotal
   * ids, in field order.
   */
  @NonNull
  public final RelativeLayout idleGroup;

  @NonNull
  public final RelativeLayout inactiveGroup;

  @NonNull
  public final RelativeLayout noDataGroup;

  @NonNull
  public final RelativeLayout runningGroup;

  @NonNull
  public final RelativeLayout stopGroup;

  @NonNull
  public final RelativeLayout totalGroup;

  /**
   * Found under id vg_dashboard.
   */
  @NonNull
  public final RelativeLayout dashboardGroup;

  /**
   * No separate lookup exists for this field; it is assigned the same view as runningGroup, so
   * visibility or listeners set through either field act on one view.
   */
  @NonNull
  public final RelativeLayout movingGroup;

  /**
   * Takes every view bind found, in lookup order. The nine container layouts (first, second,
   * third, pane and pane1 to pane5) must exist for bind to succeed, but no field keeps them.
   */
  private StatusDashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout first,
      @NonNull LinearLayout pane, @NonNull LinearLayout pane1, @NonNull LinearLayout pane2,
      @NonNull LinearLayout pane3, @NonNull LinearLayout pane4, @NonNull LinearLayout pane5,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout second,
      @NonNull SwipeRefreshLayout refreshLayout1, @NonNull LinearLayout third,
      @NonNull TextView alertText, @NonNull TextView idleText, @NonNull TextView inactiveText,
      @NonNull TextView noDataText, @NonNull TextView runningText, @NonNull TextView stopText,
      @NonNull TextView totalText, @NonNull LinearLayout alertGroup,
      @NonNull RelativeLayout vgDashboard, @NonNull RelativeLayout idleGroup,
      @NonNull RelativeLayout inactiveGroup, @NonNull RelativeLayout noDataGroup,
      @NonNull RelativeLayout runningGroup, @NonNull RelativeLayout stopGroup,
      @NonNull RelativeLayout totalGroup) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout1;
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
    this.noDataGroup = noDataGroup;
    this.runningGroup = runningGroup;
    this.stopGroup = stopGroup;
    this.totalGroup = totalGroup;
    this.dashboardGroup = vgDashboard;
    // Reuses the vgRunning view, so a later change that gives movingGroup its own view must also
    // add a lookup in bind and a constructor parameter.
    this.movingGroup = runningGroup;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the SwipeRefreshLayout root that bind
    // casts; with attachToParent true, parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.aditi_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the most recent id tried, so a break reports exactly the lookup that
    // returned null.
    missingId: {
      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.pane;
      LinearLayout pane = ViewBindings.findChildViewById(rootView, id);
      if (pane == null) {
        break missingId;
      }

      id = R.id.pane1;
      LinearLayout pane1 = ViewBindings.findChildViewById(rootView, id);
      if (pane1 == null) {
        break missingId;
      }

      id = R.id.pane2;
      LinearLayout pane2 = ViewBindings.findChildViewById(rootView, id);
      if (pane2 == null) {
        break missingId;
      }

      id = R.id.pane3;
      LinearLayout pane3 = ViewBindings.findChildViewById(rootView, id);
      if (pane3 == null) {
        break missingId;
      }

      id = R.id.pane4;
      LinearLayout pane4 = ViewBindings.findChildViewById(rootView, id);
      if (pane4 == null) {
        break missingId;
      }

      id = R.id.pane5;
      LinearLayout pane5 = ViewBindings.findChildViewById(rootView, id);
      if (pane5 == null) {
        break missingId;
      }

      id = R.id.pbDashboard;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The root is cast partway through the checks, after pbDashboard and second are found. A
      // root of another type therefore throws ClassCastException here, before third and all later
      // ids are checked; a layout missing tvAlert with a wrong root reports the cast, not the id.
      SwipeRefreshLayout refreshLayout1 = (SwipeRefreshLayout) rootView;

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      TextView inactiveText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveText == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.vgAlert;
      LinearLayout alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      id = R.id.vg_dashboard;
      RelativeLayout vgDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vgDashboard == null) {
        break missingId;
      }

      id = R.id.vgIdle;
      RelativeLayout idleGroup = ViewBindings.findChildViewById(rootView, id);
      if (idleGroup == null) {
        break missingId;
      }

      id = R.id.vgInactive;
      RelativeLayout inactiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (inactiveGroup == null) {
        break missingId;
      }

      id = R.id.vgNoData;
      RelativeLayout noDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.vgRunning;
      RelativeLayout runningGroup = ViewBindings.findChildViewById(rootView, id);
      if (runningGroup == null) {
        break missingId;
      }

      id = R.id.vgStop;
      RelativeLayout stopGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopGroup == null) {
        break missingId;
      }

      id = R.id.vgTotal;
      RelativeLayout totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and refreshLayout1 are one object.
      return new StatusDashboardBinding((SwipeRefreshLayout) rootView, first, pane, pane1, pane2,
          pane3, pane4, pane5, progressBar, second, refreshLayout1, third, alertText, idleText,
          inactiveText, noDataText, runningText, stopText, totalText, alertGroup, vgDashboard,
          idleGroup, inactiveGroup, noDataGroup, runningGroup, stopGroup, totalGroup);
    }
    // For example, a missing vg_dashboard gives a message ending in ":id/vg_dashboard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
