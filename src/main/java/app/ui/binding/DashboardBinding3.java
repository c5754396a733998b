/*
 * Wraps a view tree whose root is a SwipeRefreshLayout holding a PieChart, five CircleView
 * instances, text views and row containers, and gives typed access to those views. inflate builds
 * the tree from a layout resource and passes it to bind. bind looks each required view up by ID
 * beneath the root, stops at the first one absent, and only then calls the private constructor.
 * Callers reach the views through the public final fields and the root through getRoot; nothing is
 * looked up again after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.CircleView;

/**
 * Instances come only from bind, so every field is set and non-null for the life of the object.
 */
public final class DashboardBinding3 implements ViewBinding {
  /**
   * The root view; the same object is also exposed as swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgTotal;

  @NonNull
  public final RelativeLayout panelMain;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final LinearLayout vgAlert;

  @NonNull
  public final RelativeLayout vgIdle;

  @NonNull
  public final RelativeLayout vgInactive;

  @NonNull
  public final RelativeLayout vgNoData;

  @NonNull
  public final RelativeLayout vgRunning;

  @NonNull
  public final RelativeLayout vgStop;

  /**
   * Receives every view bind found, including the circle views and the chart container, but keeps
   * only those exposed as fields; the rest matter only in that bind refuses a tree lacking them.
   */
  private DashboardBinding3(@NonNull SwipeRefreshLayout rootView, @NonNull CircleView circleIdle,
      @NonNull CircleView circleInactive, @NonNull CircleView circleNoData,
      @NonNull CircleView circleRunning, @NonNull CircleView circleStop,
      @NonNull FrameLayout containerChart, @NonNull ImageView imgTotal,
      @NonNull RelativeLayout panelMain, @NonNull PieChart pieChart,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAlert, @NonNull TextView tvIdle,
      @NonNull TextView tvInactive, @NonNull TextView tvNoData, @NonNull TextView tvRunning,
      @NonNull TextView tvStop, @NonNull LinearLayout vgAlert, @NonNull RelativeLayout vgIdle,
      @NonNull RelativeLayout vgInactive, @NonNull RelativeLayout vgNoData,
      @NonNull RelativeLayout vgRunning, @NonNull RelativeLayout vgStop) {
    this.rootView = rootView;
    this.imgTotal = imgTotal;
    this.panelMain = panelMain;
    this.pieChart = pieChart;
    this.swipeRefresh = swipeRefresh;
    this.tvAlert = tvAlert;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.vgAlert = vgAlert;
    this.vgIdle = vgIdle;
    this.vgInactive = vgInactive;
    this.vgNoData = vgNoData;
    this.vgRunning = vgRunning;
    this.vgStop = vgStop;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters for the
    // root, while the branch below decides whether to add it.
    View root = inflater.inflate(R.layout.eyesline_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, but requires it to be a
   * SwipeRefreshLayout. Lookups run in a fixed order and stop at the first miss.
   */
  @NonNull
  public static DashboardBinding3 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every successful path ends in the return inside this block; a break jumps past it to the
    // exception, with id still holding the ID of the view just searched.
    missingId: {
      id = R.id.circle_idle;
      // Searches the views below rootView for the ID; a null result means the tree lacks it.
      CircleView circleIdle = ViewBindings.findChildViewById(rootView, id);
      if (circleIdle == null) {
        break missingId;
      }

      id = R.id.circle_inactive;
      CircleView circleInactive = ViewBindings.findChildViewById(rootView, id);
      if (circleInactive == null) {
        break missingId;
      }

      id = R.id.circle_no_data;
      CircleView circleNoData = ViewBindings.findChildViewById(rootView, id);
      if (circleNoData == null) {
        break missingId;
      }

      id = R.id.circle_running;
      CircleView circleRunning = ViewBindings.findChildViewById(rootView, id);
      if (circleRunning == null) {
        break missingId;
      }

      id = R.id.circle_stop;
      CircleView circleStop = ViewBindings.findChildViewById(rootView, id);
      if (circleStop == null) {
        break missingId;
      }

      id = R.id.container_chart;
      FrameLayout containerChart = ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      id = R.id.img_total;
      ImageView imgTotal = ViewBindings.findChildViewById(rootView, id);
      if (imgTotal == null) {
        break missingId;
      }

      id = R.id.panelMain;
      RelativeLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh, so no lookup runs and id keeps the pie chart's ID.
      // A root of another type fails here with ClassCastException, before any text view is
      // checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_running;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.vg_alert;
      LinearLayout vgAlert = ViewBindings.findChildViewById(rootView, id);
      if (vgAlert == null) {
        break missingId;
      }

      id = R.id.vg_idle;
      RelativeLayout vgIdle = ViewBindings.findChildViewById(rootView, id);
      if (vgIdle == null) {
        break missingId;
      }

      // The field vgInactive is filled from the vg_in_active ID, whose spelling differs from the
      // tv_inactive ID used above.
      id = R.id.vg_in_active;
      RelativeLayout vgInactive = ViewBindings.findChildViewById(rootView, id);
      if (vgInactive == null) {
        break missingId;
      }

      id = R.id.vg_no_data;
      RelativeLayout vgNoData = ViewBindings.findChildViewById(rootView, id);
      if (vgNoData == null) {
        break missingId;
      }

      id = R.id.vg_running;
      RelativeLayout vgRunning = ViewBindings.findChildViewById(rootView, id);
      if (vgRunning == null) {
        break missingId;
      }

      id = R.id.vg_stop;
      RelativeLayout vgStop = ViewBindings.findChildViewById(rootView, id);
      if (vgStop == null) {
        break missingId;
      }

      // The cast repeats the type check made for swipeRefresh, so the root and swipeRefresh fields
      // point to the same view.
      return new DashboardBinding3((SwipeRefreshLayout) rootView, circleIdle, circleInactive,
          circleNoData, circleRunning, circleStop, containerChart, imgTotal, panelMain, pieChart,
          swipeRefresh, tvAlert, tvIdle, tvInactive, tvNoData, tvRunning, tvStop, vgAlert, vgIdle,
          vgInactive, vgNoData, vgRunning, vgStop);
    }
    // getResourceName returns the full package:type/entry name. For example, if the tv_idle view
    // is absent, id equals R.id.tv_idle and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; IDs after it are never looked up once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
