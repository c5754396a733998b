/*
 * Gives typed access to a vehicle row's image and number text inside a RelativeLayout root.
 * inflate creates the view and defers to bind, which looks up the two children in order and
 * throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LiveTrackVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final TextView tvVehicleNumber;

  private LiveTrackVehicleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVehicle,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTrackVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new layout root itself. addView runs only on
    // request, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.lay_live_track_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTrackVehicleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.img_vehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so a root of another type fails with
      // ClassCastException even when both children were found.
      return new LiveTrackVehicleBinding((RelativeLayout) rootView, imgVehicle, tvVehicleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
