/*
 * Binds a header row to its vehicle number text and trip panel. inflate reads
 * R.layout.lay_digital_port_summary_item_header, and bind resolves both children by id before
 * wrapping the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LayPelreVikItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tripPanel;

  @NonNull
  public final AppCompatTextView vehicleNoText;

  /**
   * Called only by bind after both lookups have succeeded, so neither field is ever null.
   */
  private LayPelreVikItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelTripView, @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.tripPanel = panelTripView;
    this.vehicleNoText = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The row is added to parent only when attachToParent is true; otherwise parent may be null.
   */
  @NonNull
  public static LayPelreVikItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_digital_port_summary_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * panel_trip_view is checked before tv_vehicle_no, so if both are absent the error names
   * panel_trip_view. The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayPelreVikItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.panel_trip_view;
      LinearLayout panelTripView = ViewBindings.findChildViewById(rootView, id);
      if (panelTripView == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      return new LayPelreVikItemHeaderBinding((LinearLayout) rootView, panelTripView,
          tvVehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
