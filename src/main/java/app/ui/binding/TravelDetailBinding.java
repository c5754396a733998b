/*
 * Binds the activity_travel_detail layout, a RelativeLayout root holding a DateRangeSelectView, a
 * RecyclerView, a progress bar and a no-data text. Both inflate forms end in bind. bind looks up
 * dateRangeView, lv_TravelDetailList, pbTravelDetail and tvNoData in that order and builds the
 * binding only when all four exist under the root. The first id not found stops the lookups and is
 * reported by resource name in a NullPointerException.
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

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TravelDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRange;

  @NonNull
  public final RecyclerView travelDetailList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView noDataText;

  private TravelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DateRangeSelectView dateRange, @NonNull RecyclerView travelDetailList,
      @NonNull ProgressBar progressBar, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.travelDetailList = travelDetailList;
    this.progressBar = progressBar;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root itself; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_travel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }
      id = R.id.lv_TravelDetailList;
      RecyclerView travelDetailList = ViewBindings.findChildViewById(rootView, id);
      if (travelDetailList == null) {
        break missingId;
      }
      id = R.id.pbTravelDetail;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Final lookup; if it alone fails, the message names tvNoData even though the other three
      // were found.
      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }
      // All four views are non-null here; the cast requires the root to be a RelativeLayout.
      return new TravelDetailBinding((RelativeLayout) rootView, dateRange, travelDetailList,
          progressBar, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
