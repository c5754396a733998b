/*
 * Exposes the views of the vehicle_service_info layout, whose root is a RelativeLayout, as final
 * fields: a search bar, a progress bar, a RecyclerView, a SwipeRefreshLayout and a no-data text.
 * inflate passes the built tree to bind. bind checks each id in order, wraps the search bar in its
 * own SearchBarBinding and throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleServiceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchBarBinding laySearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoData;

  private VehicleServiceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchBarBinding laySearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.laySearch = laySearch;
    this.progressBar = progressBar;
    this.rvView = rvView;
    this.swipeRefresh = swipeRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. Attachment happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.vehicle_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleServiceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out to the error code after the block, so with both laySearch and
    // progress_bar missing, the message names laySearch.
    missingId: {
      id = R.id.laySearch;
      View laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }
      // The search bar is bound only after its view is found; an exception from
      // SearchBarBinding.bind is not caught here.
      SearchBarBinding binding_laySearch = SearchBarBinding.bind(laySearch);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new VehicleServiceInfoBinding((RelativeLayout) rootView, binding_laySearch,
          progressBar, rvView, swipeRefresh, tvNoData);
    }
    // Reached only through a break; id holds the failed lookup's value, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
