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

import k1.a_2;
import k1.b_2;

public final class LayGpsDeviceItemBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deviceModel;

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
  public LinearLayout a() {
    return rootView;
  }

  @NonNull
  public static LayGpsDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.ViewIds.ivArrow;
      AppCompatImageView ivArrow = b_2.a(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.ViewIds.ivVehicle;
      AppCompatImageView ivVehicle = b_2.a(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.ViewIds.tvDeviceModel;
      AppCompatTextView deviceModel = b_2.a(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.ViewIds.tvVehicleNo;
      AppCompatTextView vehicleNo = b_2.a(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      return new LayGpsDeviceItemBinding((LinearLayout) rootView, ivArrow, ivVehicle, deviceModel,
          vehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
