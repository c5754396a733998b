/*
 * Binds a LinearLayout-rooted layout into typed fields: a date range selector, a list and a
 * no-data text. The three-argument inflate creates the tree from travel_summary_fragment and calls
 * bind. bind checks three child ids in order and throws on the first one absent.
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

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrireNorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView prireNorList;

  @NonNull
  public final TextView noDataText;

  /**
   * rootLayout is the same object as root, since bind passes the cast rootView for both, and it is
   * not stored.
   */
  private PrireNorBinding(@NonNull LinearLayout root,
      @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView prireNorList,
      @NonNull LinearLayout rootLayout, @NonNull TextView noDataText) {
    this.root = root;
    this.dateRangeView = dateRangeView;
    this.prireNorList = prireNorList;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrireNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate form, so callers without a parent pass null and false; true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.travel_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrireNorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = (DateRangeSelectView) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvPrireNor;
      RecyclerView prireNorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (prireNorList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with ClassCastException after
      // the first two lookups have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvNoData;
      TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new PrireNorBinding((LinearLayout) rootView, dateRangeView, prireNorList,
          rootLayout, noDataText);
    }
    // Example: with rvPrireNor absent, the break leaves id at R.id.rvPrireNor and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
