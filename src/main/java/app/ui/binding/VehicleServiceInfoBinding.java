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

import k1.a_2;
import k1.b_2;

public final class VehicleServiceInfoBinding implements a_2 {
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
  public RelativeLayout a() {
    return rootView;
  }

  @NonNull
  public static VehicleServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = R.id.laySearch;
      View laySearch = b_2.a(rootView, id);
      if (laySearch == null) {
        break missingId;
      }
      SearchBarBinding binding_laySearch = SearchBarBinding.bind(laySearch);

      id = R.id.progress_bar;
      ProgressBar progressBar = b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = b_2.a(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = b_2.a(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = b_2.a(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new VehicleServiceInfoBinding((RelativeLayout) rootView, binding_laySearch,
          progressBar, rvView, swipeRefresh, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
