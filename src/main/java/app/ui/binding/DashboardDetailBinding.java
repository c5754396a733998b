/*
 * Holds typed references to the views of the dashboard_detail layout, whose root is a FrameLayout.
 * inflate builds the view tree and hands its root to bind. bind looks up each required child by id
 * in a fixed order and constructs the holder only when every lookup succeeds. The first id that
 * cannot be found is turned into its resource name and thrown inside a NullPointerException, so
 * callers get either a fully populated binding or none at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class DashboardDetailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SearchBarBinding laySearch;

  public final ProgressBar pbDD;

  public final RecyclerView rvDashboardDetail;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView txtNoDataAvalable;

  private DashboardDetailBinding(FrameLayout rootView, SearchBarBinding laySearch,
      ListView lvDashboardDetail, ProgressBar pbDD,
      RecyclerView rvDashboardDetail, SwipeRefreshLayout swipeRefresh,
      TextView txtNoDataAvalable) {
    this.rootView = rootView;
    this.laySearch = laySearch;
    this.pbDD = pbDD;
    this.rvDashboardDetail = rvDashboardDetail;
    this.swipeRefresh = swipeRefresh;
    this.txtNoDataAvalable = txtNoDataAvalable;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates unattached, so the parent only supplies layout params for the root. When
   * attachToParent is true, the root is attached afterwards with addView, which requires parent to
   * be non-null in that case.
   */
  public static DashboardDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardDetailBinding bind(View rootView) {
    // Each lookup stores its id here before searching, so after a break this still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.laySearch;
      View laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }
      // The included search bar is wrapped in its own SearchBarBinding right after its presence
      // check, before the list lookup runs.
      SearchBarBinding binding_laySearch = SearchBarBinding.bind(laySearch);

      id = R.id.lvDashboardDetail;
      ListView lvDashboardDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDashboardDetail == null) {
        break missingId;
      }

      id = R.id.pbDD;
      ProgressBar pbDD = ViewBindings.findChildViewById(rootView, id);
      if (pbDD == null) {
        break missingId;
      }

      id = R.id.rvDashboardDetail;
      RecyclerView rvDashboardDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardDetail == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvalable;
      TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvalable == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new DashboardDetailBinding((FrameLayout) rootView, binding_laySearch, lvDashboardDetail,
          pbDD, rvDashboardDetail, swipeRefresh, txtNoDataAvalable);
    }
    // Reached only through a break, because the block always ends in a return. The label and this
    // local share a name but live in separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
