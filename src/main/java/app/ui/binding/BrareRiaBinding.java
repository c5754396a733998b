/*
 * Binds a LinearLayout-rooted layout that holds a date range selector, a list and a no-data text
 * to typed fields. inflate loads lay_temrature_summary_fragment_master, not a layout named after
 * this class, and passes the root to bind. bind checks the three required children in order and
 * throws for the first one that is missing. A caller that already has the inflated root can call
 * bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;

public final class BrareRiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView rvBrareRia;

  @NonNull
  public final AppCompatTextView tvNoData;

  private BrareRiaBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView,
      @NonNull RecyclerView rvBrareRia, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.rvBrareRia = rvBrareRia;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrareRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root layout params from it. Passing false keeps the
    // return value as the new root. addView then attaches it only on request, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lay_temrature_summary_fragment_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrareRiaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run dateRangeView, rvBrareRia, tvNoData. If both of the last two are absent, only
    // rvBrareRia is reported, because the block is left at the first null.
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvBrareRia;
      RecyclerView rvBrareRia = ViewBindings.findChildViewById(rootView, id);
      if (rvBrareRia == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root other than a LinearLayout throws
      // ClassCastException here, even when all three children were found.
      return new BrareRiaBinding((LinearLayout) rootView, dateRangeView,
          rvBrareRia, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
