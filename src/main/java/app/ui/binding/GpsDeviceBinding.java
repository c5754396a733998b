/*
 * Binds the GPS device fragment layout to typed fields, including a nested SearchInputBinding for
 * an included layout. inflate loads fragment_gps_device and passes the root to bind. bind first
 * finds the include's root by the id lay and builds the nested binding from it. It then checks the
 * six remaining children in order. A missing lay or any later child breaks out to a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

public final class GpsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a binding object, not a view. Reach the included layout's views through it.
   */
  @NonNull
  public final SearchInputBinding layoutInclude;

  @NonNull
  public final RelativeLayout panelProjectFilter;

  @NonNull
  public final ProgressBar pbReport;

  /**
   * Typed as the project widget BaseRecyclerView, so callers can use its members without a cast.
   */
  @NonNull
  public final BaseRecyclerView rvGpsDevice;

  @NonNull
  public final RecyclerView rvProjectFilter;

  @NonNull
  public final TextView tvNoDataAvailableDevice;

  private GpsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchInputBinding layoutInclude, @NonNull CoordinatorLayout layListView,
      @NonNull RelativeLayout panelProjectFilter, @NonNull ProgressBar pbReport,
      @NonNull BaseRecyclerView rvGpsDevice, @NonNull RecyclerView rvProjectFilter,
      @NonNull TextView tvNoDataAvailableDevice) {
    this.rootView = rootView;
    this.layoutInclude = layoutInclude;
    this.panelProjectFilter = panelProjectFilter;
    this.pbReport = pbReport;
    this.rvGpsDevice = rvGpsDevice;
    this.rvProjectFilter = rvProjectFilter;
    this.tvNoDataAvailableDevice = tvNoDataAvailableDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the new root as the return value. A true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The include's root is searched as a plain View because SearchInputBinding.bind takes a
      // View. It is found first so the nested binding exists before the later lookups.
      id = R.id.lay;
      View lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later child
      // turns out missing and this method then throws.
      SearchInputBinding layoutInclude = SearchInputBinding.bind(lay);

      id = R.id.layListView;
      CoordinatorLayout layListView = ViewBindings.findChildViewById(rootView, id);
      if (layListView == null) {
        break missingId;
      }

      id = R.id.panelProjectFilter;
      RelativeLayout panelProjectFilter = ViewBindings.findChildViewById(rootView, id);
      if (panelProjectFilter == null) {
        break missingId;
      }

      // The XML ids pb_report and rvGPSDevice differ in form from the fields pbReport and
      // rvGpsDevice. The constants must match the layout; the fields need not.
      id = R.id.pb_report;
      ProgressBar pbReport = ViewBindings.findChildViewById(rootView, id);
      if (pbReport == null) {
        break missingId;
      }

      id = R.id.rvGPSDevice;
      BaseRecyclerView rvGpsDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvGpsDevice == null) {
        break missingId;
      }

      id = R.id.rvProjectFilter;
      RecyclerView rvProjectFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectFilter == null) {
        break missingId;
      }

      id = R.id.tvNoDataAvailableDevice;
      TextView tvNoDataAvailableDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAvailableDevice == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so missing children are reported before a
      // wrong root type.
      return new GpsDeviceBinding((ConstraintLayout) rootView, layoutInclude, layListView,
          panelProjectFilter, pbReport, rvGpsDevice, rvProjectFilter, tvNoDataAvailableDevice);
    }
    // id holds the failed lookup. For example, a layout without rvProjectFilter yields a message
    // ending with id/rvProjectFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
