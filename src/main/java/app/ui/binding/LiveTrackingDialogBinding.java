/*
 * Wraps the lay_dialog layout, whose root is a CardView, and resolves four included sub-layouts
 * into their own binding objects. Both inflate methods build the view tree and end in bind. bind
 * looks up each include by id in a fixed order and hands the found view to the matching nested
 * binding's bind. The first include that cannot be found stops the lookup and raises a
 * NullPointerException naming its resource, so a layout edit that drops or renames an id fails at
 * bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveTrackingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FilterDialogBinding liveTrackingFilter;

  @NonNull
  public final SettingsDialogBinding liveTrackingSettingFilter;

  @NonNull
  public final VehicleSearchBinding vehicleSelection;


  private LiveTrackingDialogBinding(@NonNull CardView rootView,
      @NonNull LayDorteBexDialogBinding expiryVehicleSelection,
                                    @NonNull FilterDialogBinding liveTrackingFilter,
      @NonNull SettingsDialogBinding liveTrackingSettingFilter,
      @NonNull VehicleSearchBinding vehicleSelection) {
    this.rootView = rootView;
    this.liveTrackingFilter = liveTrackingFilter;
    this.liveTrackingSettingFilter = liveTrackingSettingFilter;
    this.vehicleSelection = vehicleSelection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTrackingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTrackingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not handed to the inflater; the tree is built detached and added by hand
    // below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_dialog, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTrackingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.layExpiryVehicleSelection;
      View expiryVehicleSelection = ViewBindings.findChildViewById(rootView, id);
      if (expiryVehicleSelection == null) {
        break missingId;
      }
      LayDorteBexDialogBinding expiryVehicleSelection0 = LayDorteBexDialogBinding.bind(expiryVehicleSelection);


      id = R.id.layLiveTrackingFilter;
      View liveTrackingFilter = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingFilter == null) {
        break missingId;
      }
      FilterDialogBinding liveTrackingFilter0 = FilterDialogBinding.bind(liveTrackingFilter);

      id = R.id.layLiveTrackingSettingFilter;
      View liveTrackingSettingFilter = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingSettingFilter == null) {
        break missingId;
      }
      SettingsDialogBinding liveTrackingSettingFilter0 = SettingsDialogBinding.bind(liveTrackingSettingFilter);

      id = R.id.layVehicleSelection;
      View vehicleSelection = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelection == null) {
        break missingId;
      }

      VehicleSearchBinding vehicleSelection0 = VehicleSearchBinding.bind(vehicleSelection);

      // The root is cast to CardView, so bind throws ClassCastException for a root of another
      // type.
      return new LiveTrackingDialogBinding((CardView) rootView, expiryVehicleSelection0, liveTrackingFilter0, liveTrackingSettingFilter0,
              vehicleSelection0);
    }
    // getResourceName returns the package:type/entry form, e.g. ending in id/layLiveTrackingFilter
    // when that include was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
