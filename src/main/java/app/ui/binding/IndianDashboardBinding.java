/*
 * Binds the indian_dashboard layout, whose root is a SwipeRefreshLayout, to typed fields. inflate
 * builds the tree and hands its root to bind. bind resolves the chart, the progress bar, the text
 * panel, six text views and seven panels by id, then either returns a new instance or throws
 * naming the first id not found. The root also serves as the swipeRefresh field, so getRoot and
 * swipeRefresh return the same object. The text fields pair by name with panel fields, as idleText
 * with idlePanel.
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

/**
 * Keeps every looked-up view except the text panel, each in a final field set once by the
 * constructor.
 */
public final class IndianDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the view with id chart, which is looked up as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout chartPanel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView idleText;

  @NonNull
  public final TextView ignOffText;

  @NonNull
  public final TextView inActiveText;

  @NonNull
  public final TextView movingText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RelativeLayout idlePanel;

  @NonNull
  public final RelativeLayout ignOffPanel;

  @NonNull
  public final RelativeLayout inActivePanel;

  @NonNull
  public final RelativeLayout movingPanel;

  @NonNull
  public final RelativeLayout noDataPanel;

  @NonNull
  public final RelativeLayout totalPanel;

  /**
   * Holds vg_dashboard. The vg_ and tv_ ids map to Panel and Text fields, and vgNoData and
   * tvNoData are spelled without underscores.
   */
  @NonNull
  public final RelativeLayout dashboardPanel;

  /**
   * Parameter order differs from field order: dashboardPanel comes before idlePanel here but is
   * assigned last. Only matching bind's call by position keeps each view in its field.
   */
  private IndianDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout chartPanel, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout textPanel,
      @NonNull TextView idleText, @NonNull TextView ignOffText, @NonNull TextView inActiveText,
      @NonNull TextView movingText, @NonNull TextView noDataText, @NonNull TextView totalText,
      @NonNull RelativeLayout dashboardPanel, @NonNull RelativeLayout idlePanel,
      @NonNull RelativeLayout ignOffPanel, @NonNull RelativeLayout inActivePanel,
      @NonNull RelativeLayout movingPanel, @NonNull RelativeLayout noDataPanel,
      @NonNull RelativeLayout totalPanel) {
    this.rootView = rootView;
    this.chartPanel = chartPanel;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.idleText = idleText;
    this.ignOffText = ignOffText;
    this.inActiveText = inActiveText;
    this.movingText = movingText;
    this.noDataText = noDataText;
    this.totalText = totalText;
    this.idlePanel = idlePanel;
    this.ignOffPanel = ignOffPanel;
    this.inActivePanel = inActivePanel;
    this.movingPanel = movingPanel;
    this.noDataPanel = noDataPanel;
    this.totalPanel = totalPanel;
    this.dashboardPanel = dashboardPanel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndianDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root and not the parent; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.indian_dashboard, parent, false);
    // With the flag true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndianDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it naming the failed view; checks run in
    // source order, so if both progress_bar and vg_total are absent the message names
    // progress_bar.
    missingId: {
      id = R.id.chart;
      RelativeLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException here, before text_panel and the later ids are checked, and not the
      // missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.text_panel;
      // text_panel must exist, but the constructor stores it in no field.
      LinearLayout textPanel = ViewBindings.findChildViewById(rootView, id);
      if (textPanel == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_ign_off;
      TextView tvIgnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnOff == null) {
        break missingId;
      }

      id = R.id.tv_in_active;
      TextView tvInActive = ViewBindings.findChildViewById(rootView, id);
      if (tvInActive == null) {
        break missingId;
      }

      id = R.id.tv_moving;
      TextView tvMoving = ViewBindings.findChildViewById(rootView, id);
      if (tvMoving == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vg_dashboard;
      RelativeLayout vgDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vgDashboard == null) {
        break missingId;
      }

      id = R.id.vg_idle;
      RelativeLayout vgIdle = ViewBindings.findChildViewById(rootView, id);
      if (vgIdle == null) {
        break missingId;
      }

      id = R.id.vg_ign_off;
      RelativeLayout vgIgnOff = ViewBindings.findChildViewById(rootView, id);
      if (vgIgnOff == null) {
        break missingId;
      }

      id = R.id.vg_in_active;
      RelativeLayout vgInActive = ViewBindings.findChildViewById(rootView, id);
      if (vgInActive == null) {
        break missingId;
      }

      id = R.id.vg_moving;
      RelativeLayout vgMoving = ViewBindings.findChildViewById(rootView, id);
      if (vgMoving == null) {
        break missingId;
      }

      id = R.id.vgNoData;
      RelativeLayout vgNoData = ViewBindings.findChildViewById(rootView, id);
      if (vgNoData == null) {
        break missingId;
      }

      id = R.id.vg_total;
      RelativeLayout vgTotal = ViewBindings.findChildViewById(rootView, id);
      if (vgTotal == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; it is the same object as swipeRefresh.
      return new IndianDashboardBinding((SwipeRefreshLayout) rootView, chart, progressBar,
          swipeRefresh, textPanel, tvIdle, tvIgnOff, tvInActive, tvMoving, tvNoData, tvTotal,
          vgDashboard, vgIdle, vgIgnOff, vgInActive, vgMoving, vgNoData, vgTotal);
    }
    // Runs only after a break; the numeric id becomes its resource name, such as one ending in
    // id/vg_total, so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
