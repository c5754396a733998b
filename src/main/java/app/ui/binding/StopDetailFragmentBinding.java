/*
 * Binds the stop_detail_fragment layout, a LinearLayout root holding a DateRangeSelectView, a
 * RecyclerView and a no-data text. The one-argument inflate forwards with no parent. The
 * three-argument form inflates the layout, optionally attaches it and calls bind. bind looks up
 * dateRangeView, rvStopDetailList and txtNoDataAvalable in that order and builds the binding only
 * if all are found; otherwise it throws NullPointerException naming the first missing id.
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

public final class StopDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRange;

  @NonNull
  public final RecyclerView rvStopDetailList;

  @NonNull
  public final TextView noDataText;

  private StopDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRange, @NonNull RecyclerView rvStopDetailList,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.rvStopDetailList = rvStopDetailList;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached; attachToParent
    // is false, so parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_detail_fragment, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }
      id = R.id.rvStopDetailList;
      RecyclerView rvStopDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvStopDetailList == null) {
        break missingId;
      }
      // Last required lookup; if only this view is absent, the message names txtNoDataAvalable
      // even though the first two were found.
      id = R.id.txtNoDataAvalable;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new StopDetailFragmentBinding((LinearLayout) rootView, dateRange, rvStopDetailList,
          noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
