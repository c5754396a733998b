/*
 * Binds a fuel summary layout whose root is a LinearLayout, exposing a date range selector, the
 * summary list and a no-data text. inflate builds the tree and passes its root to bind. bind
 * checks the child ids in order and throws, naming the first missing one. The root is cast and
 * passed into the constructor twice, once as rootView and once as rootLayout, so both arguments
 * are the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;

public final class EstimateFuelSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  /**
   * Found under id rvFuelSummary.
   */
  @NonNull
  public final RecyclerView fuelSummaryList;

  /**
   * Found under id tvNoData.
   */
  @NonNull
  public final TextView noDataText;

  private EstimateFuelSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView fuelSummaryList,
      @NonNull LinearLayout rootLayout, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.fuelSummaryList = fuelSummaryList;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateFuelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_estimate_fuel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateFuelSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvFuelSummary;
      RecyclerView fuelSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (fuelSummaryList == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a LinearLayout throws
      // ClassCastException here, after dateRangeView and rvFuelSummary have been found but before
      // tvNoData is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and rootLayout are one object.
      return new EstimateFuelSummaryBinding((LinearLayout) rootView, dateRangeView, fuelSummaryList,
          rootLayout, noDataText);
    }
    // For example, a layout without tvNoData produces a message ending in ":id/tvNoData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
