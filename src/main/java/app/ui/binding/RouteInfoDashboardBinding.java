/*
 * Binds route_info_dashboard, whose root is a SwipeRefreshLayout holding a circle view, a pie
 * chart, and containers with text views named for total, running, idle, stop, alert and no-data.
 * inflate builds the tree detached and calls bind. bind looks up fourteen child ids in order, and
 * the root itself is reused as refreshLayout instead of being found by id. The first missing id
 * ends the lookups and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.taltator.avtrackpro.vts.R;

import com.taltator.flitrack.vts.widgets.CircleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RouteInfoDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PieChart pieChart;




  /**
   * Same object as rootView: bind sets it from the cast root, not from an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final CardView vgAlert;

  /**
   * Unlike the other vg_ containers this one is a RelativeLayout, so code that treats every
   * container as a CardView must handle it separately.
   */
  @NonNull
  public final RelativeLayout vgIdle;

  @NonNull
  public final CardView vgNoData;

  @NonNull
  public final CardView vgRunning;

  @NonNull
  public final CardView vgStop;

  @NonNull
  public final CardView vgTotal;

  /**
   * Arguments follow the lookup order in bind, with refreshLayout placed after pieChart, where the
   * root is reused.
   */
  private RouteInfoDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleView circleIdle, @NonNull PieChart pieChart,
                                    @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvAlert,
      @NonNull TextView tvIdle, @NonNull TextView tvNoData, @NonNull TextView tvRunning,
      @NonNull TextView tvStop, @NonNull TextView tvTotal,
      @NonNull CardView vgAlert, @NonNull RelativeLayout vgIdle, @NonNull CardView vgNoData,
      @NonNull CardView vgRunning, @NonNull CardView vgStop, @NonNull CardView vgTotal) {
    this.rootView = rootView;
    this.pieChart = pieChart;

    this.refreshLayout = refreshLayout;
    this.tvAlert = tvAlert;
    this.tvIdle = tvIdle;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvTotal = tvTotal;
    this.vgAlert = vgAlert;
    this.vgIdle = vgIdle;
    this.vgNoData = vgNoData;
    this.vgRunning = vgRunning;
    this.vgStop = vgStop;
    this.vgTotal = vgTotal;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInfoDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached and added by hand only when attachToRoot is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.route_info_dashboard, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInfoDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the failing id for the error path below.
    missingId: {
      // circle_idle is the first required id, so a layout without it fails here before any other
      // lookup.
      id = R.id.circle_idle;
      CircleView circleIdle = ViewBindings.findChildViewById(rootView, id);
      if (circleIdle == null) {
        break missingId;
      }


      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The root doubles as the refresh layout. This cast and the one in the constructor call both
      // need a SwipeRefreshLayout root, otherwise they throw ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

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

      // This id is tvNoData in camel case, unlike the snake_case tv_ ids around it.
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vg_alert;
      CardView vgAlert = ViewBindings.findChildViewById(rootView, id);
      if (vgAlert == null) {
        break missingId;
      }

      id = R.id.vg_idle;
      // vg_idle is fetched as a RelativeLayout, so a view of a different type under this id throws
      // ClassCastException at this assignment.
      RelativeLayout vgIdle = ViewBindings.findChildViewById(rootView, id);
      if (vgIdle == null) {
        break missingId;
      }

      id = R.id.vg_no_data;
      CardView vgNoData = ViewBindings.findChildViewById(rootView, id);
      if (vgNoData == null) {
        break missingId;
      }

      id = R.id.vg_running;
      CardView vgRunning = ViewBindings.findChildViewById(rootView, id);
      if (vgRunning == null) {
        break missingId;
      }

      id = R.id.vg_stop;
      CardView vgStop = ViewBindings.findChildViewById(rootView, id);
      if (vgStop == null) {
        break missingId;
      }

      id = R.id.vg_total;
      CardView vgTotal = ViewBindings.findChildViewById(rootView, id);
      if (vgTotal == null) {
        break missingId;
      }

      return new RouteInfoDashboardBinding((SwipeRefreshLayout) rootView, circleIdle, pieChart,
              refreshLayout, tvAlert, tvIdle, tvNoData, tvRunning, tvStop, tvTotal, vgAlert, vgIdle,
              vgNoData, vgRunning, vgStop, vgTotal);
    }
    // If tv_stop were the first id missing, the message would end with id/tv_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
