/*
 * Wraps a screen layout whose root is a CoordinatorLayout and exposes its alert list,
 * pull-to-refresh view, empty-state text and two nested panel bindings as final fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child id in a fixed
 * order and stops with an exception naming the first one it cannot find. A binding object
 * therefore exists only after every lookup has succeeded, and its fields keep pointing at the same
 * views from then on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class AlertReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the view with id panel_date, not the raw view, so callers reach
   * the date panel's children through it.
   */
  @NonNull
  public final LayDateBinding panelDate;

  /**
   * Built from the view with id panel_search in the same way as panelDate.
   */
  @NonNull
  public final SearchBarBinding panelSearch;

  /**
   * Found under id rvAlert.
   */
  @NonNull
  public final RecyclerView alertList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView noDataText;

  private AlertReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mainAlertReport, @NonNull LayDateBinding panelDate,
      @NonNull SearchBarBinding panelSearch, @NonNull RecyclerView alertList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.panelDate = panelDate;
    this.panelSearch = panelSearch;
    this.alertList = alertList;
    this.swipeRefresh = swipeRefresh;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and that root is the view bind must receive; the parent still supplies
    // layout params. With attachToParent true, addView is called on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_alert_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id that failed.
    missingId: {
      id = R.id.mainAlertReport;
      FrameLayout mainAlertReport = ViewBindings.findChildViewById(rootView, id);
      if (mainAlertReport == null) {
        break missingId;
      }

      id = R.id.panel_date;
      View panelDate = ViewBindings.findChildViewById(rootView, id);
      if (panelDate == null) {
        break missingId;
      }
      LayDateBinding binding_panelDate = LayDateBinding.bind(panelDate);

      id = R.id.panel_search;
      View panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_panelSearch = SearchBarBinding.bind(panelSearch);

      id = R.id.rvAlert;
      RecyclerView alertList = ViewBindings.findChildViewById(rootView, id);
      if (alertList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtNodata;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new AlertReportBinding((CoordinatorLayout) rootView, mainAlertReport,
          binding_panelDate, binding_panelSearch, alertList, swipeRefresh, noDataText);
    }
    // getResourceName gives the full resource name; for a missing rvAlert, the message ends with
    // the package name followed by ":id/rvAlert".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
