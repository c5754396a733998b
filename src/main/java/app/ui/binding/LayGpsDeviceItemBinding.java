/*
 * Binds the lay_gps_device_item layout. bind requires two image views and two texts under a
 * LinearLayout root and stops at the first one missing. The device-model and vehicle-number texts
 * are kept as public fields; the arrow and vehicle images are only checked. inflate creates the
 * tree and can attach it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayGpsDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id tvDeviceModel.
   */
  @NonNull
  public final AppCompatTextView deviceModel;

  /**
   * Filled from id tvVehicleNo.
   */
  @NonNull
  public final AppCompatTextView vehicleNo;

  private LayGpsDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivVehicle,
      @NonNull AppCompatTextView deviceModel, @NonNull AppCompatTextView vehicleNo) {
    this.rootView = rootView;
    this.deviceModel = deviceModel;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGpsDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_gps_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGpsDeviceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // ivArrow and ivVehicle are looked up and passed on but never stored; their only effect is
      // to make bind fail when either is absent.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      AppCompatTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another class makes the cast throw.
      return new LayGpsDeviceItemBinding((LinearLayout) rootView, ivArrow, ivVehicle, deviceModel,
          vehicleNo);
    }
    // For example, if only tvVehicleNo is absent, the fourth step breaks and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
