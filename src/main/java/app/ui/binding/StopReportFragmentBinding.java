/*
 * Gives typed access to the stop report layout: a date range selector, a list and a no-data text
 * under a LinearLayout root. inflate builds the layout and hands it to bind. bind finds each child
 * by id in order and throws, naming the id, for the first one missing.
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

public final class StopReportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A widget class from the app's own date-range package; bind casts the view under dateRangeView
   * to it.
   */
  @NonNull
  public final DateRangeSelectView dateRangeView;

  /**
   * The field name differs from its id: it is found under rvStopReportList, so a search for the
   * field name will not find the layout entry.
   */
  @NonNull
  public final RecyclerView stopReportList;

  @NonNull
  public final TextView txtNoDataAvailable;

  private StopReportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView stopReportList,
      @NonNull TextView txtNoDataAvailable) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.stopReportList = stopReportList;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens by hand when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.stop_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopReportFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view, for example rvStopReportList if the date range view was found but the list was not.
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = (DateRangeSelectView) ViewBindings.findChildViewById(rootView, R.id.dateRangeView);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvStopReportList;
      RecyclerView stopReportList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvStopReportList);
      if (stopReportList == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvailable;
      TextView txtNoDataAvailable = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNoDataAvailable);
      if (txtNoDataAvailable == null) {
        break missingId;
      }

      return new StopReportFragmentBinding((LinearLayout) rootView, dateRangeView, stopReportList,
          txtNoDataAvailable);
    }
    // Only reached by a break; getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
