/*
 * Binds the driver info fragment layout under a RelativeLayout root: a search area, a progress
 * bar, a recycler list, a swipe-to-refresh container and no-data text. inflate inflates the layout
 * and hands it to bind, which checks ids in a fixed order and wraps the search area in its own
 * SearchInputBinding. A missing view, either here or inside the search area, stops binding with a
 * NullPointerException naming that view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class DriverInfoBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view with id laySearch; the search field is reached through
   * laySearch.edSearch.
   */
  @NonNull
  public final SearchInputBinding laySearch;

  @NonNull
  public final ProgressBar pbList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Keeps four views and the nested binding. The LinearLayout t and txtNoDataAvailable must exist
   * for bind to reach this call, but they are not stored.
   */
  private DriverInfoBinding2(@NonNull RelativeLayout rootView, @NonNull SearchInputBinding laySearch,
      @NonNull ProgressBar pbList, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout t,
      @NonNull TextView tvNoData, @NonNull TextView txtNoDataAvailable) {
    this.rootView = rootView;
    this.laySearch = laySearch;
    this.pbList = pbList;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind receives the layout root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverInfoBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.laySearch;
      View laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups. If the search area lacks one of
      // its own views, SearchInputBinding.bind throws with that inner id, and pbList and the later
      // ids are never checked.
      SearchInputBinding binding_laySearch = SearchInputBinding.bind(laySearch);

      id = R.id.pbList;
      ProgressBar pbList = ViewBindings.findChildViewById(rootView, id);
      if (pbList == null) {
        break missingId;
      }

      // This id is written in snake_case while the field is camelCase; the lookup must use the
      // layout's spelling.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvailable;
      TextView txtNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvailable == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a RelativeLayout for this
      // cast to work.
      return new DriverInfoBinding2((RelativeLayout) rootView, binding_laySearch, pbList, rvList,
          swipeRefresh, t, tvNoData, txtNoDataAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
