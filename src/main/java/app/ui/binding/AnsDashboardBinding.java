/*
 * Exposes the views of the ans_dashboard layout, whose root is a SwipeRefreshLayout, as final
 * fields. inflate builds the tree and hands it to bind. bind resolves each status icon and label,
 * the progress bar and the pie chart by id, then constructs the binding. The first id that is not
 * found aborts with a NullPointerException naming it. getRoot and the swipeRefresh field return
 * the same SwipeRefreshLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnsDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivIdle;

  @NonNull
  public final AppCompatImageView ivInactive;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivRunning;

  @NonNull
  public final AppCompatImageView ivStop;

  @NonNull
  public final ImageView ivTotal;

  @NonNull
  public final ProgressBar progressBar;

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
  public final TextView tvTotalAlert;

  /**
   * The trailing view parameter is required by bind but kept in no field.
   */
  private AnsDashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivAlert,
      @NonNull AppCompatImageView ivIdle, @NonNull AppCompatImageView ivInactive,
      @NonNull AppCompatImageView ivNoData, @NonNull AppCompatImageView ivRunning,
      @NonNull AppCompatImageView ivStop, @NonNull ImageView ivTotal,
      @NonNull ProgressBar progressBar, @NonNull PieChart pieChart,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAlert, @NonNull TextView tvIdle,
      @NonNull TextView tvInactive, @NonNull TextView tvNoData, @NonNull TextView tvRunning,
      @NonNull TextView tvStop, @NonNull TextView tvTotalAlert, @NonNull View view) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivIdle = ivIdle;
    this.ivInactive = ivInactive;
    this.ivNoData = ivNoData;
    this.ivRunning = ivRunning;
    this.ivStop = ivStop;
    this.ivTotal = ivTotal;
    this.progressBar = progressBar;
    this.pieChart = pieChart;
    this.swipeRefresh = swipeRefresh;
    this.tvAlert = tvAlert;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvTotalAlert = tvTotalAlert;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the root being attached; attachment is done below and
    // needs a non-null parent when attachToParent is true, otherwise addView throws.
    View root = inflater.inflate(R.layout.ans_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnsDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out to the error code after the block. Because the order is fixed,
    // when several ids are missing the first checked is reported; for example, with both iv_alert
    // and iv_idle absent the message names iv_alert.
    missingId: {
      id = R.id.iv_alert;
      // ViewBindings.findChildViewById searches descendants of rootView but never rootView itself,
      // returning null when nothing matches.
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_idle;
      AppCompatImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.iv_inactive;
      AppCompatImageView ivInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivInactive == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_running;
      AppCompatImageView ivRunning = ViewBindings.findChildViewById(rootView, id);
      if (ivRunning == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_total;
      ImageView ivTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivTotal == null) {
        break missingId;
      }

      id = R.id.pbDashboard;
      // The progressBar field is filled from the pbDashboard id, so here the field name and the id
      // name differ.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById never matches
      // the root itself; a root of another type throws ClassCastException here.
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

      id = R.id.tv_total_alert;
      TextView tvTotalAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlert == null) {
        break missingId;
      }

      // The id named view is still required, so a layout without it makes bind fail even though no
      // field exposes that view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This second cast repeats the one used for swipeRefresh, so rootView and swipeRefresh end
      // up as the same object.
      return new AnsDashboardBinding((SwipeRefreshLayout) rootView, ivAlert, ivIdle, ivInactive,
          ivNoData, ivRunning, ivStop, ivTotal, progressBar, pieChart, swipeRefresh, tvAlert,
          tvIdle, tvInactive, tvNoData, tvRunning, tvStop, tvTotalAlert, view);
    }
    // Reached only through a break, with id still holding the failed lookup's value;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
