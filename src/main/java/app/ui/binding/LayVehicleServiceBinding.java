/*
 * Binds the lay_vehicle_service layout, whose root is a CardView. bind looks up five children in a
 * fixed order, an image and four texts, and throws on the first one missing. Unlike the other
 * bindings here, every checked child is stored as a public field. inflate creates the tree and can
 * attach it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayVehicleServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from id img_vehicle.
   */
  @NonNull
  public final ImageView vehicleImage;

  /**
   * Filled from id tv_cf.
   */
  @NonNull
  public final TextView cfText;

  /**
   * Filled from id tv_insurance.
   */
  @NonNull
  public final TextView insuranceText;

  /**
   * Filled from id tv_tax.
   */
  @NonNull
  public final TextView taxText;

  /**
   * Filled from id tv_vehicle_number.
   */
  @NonNull
  public final TextView vehicleNumberText;

  private LayVehicleServiceBinding(@NonNull CardView rootView, @NonNull ImageView vehicleImage,
      @NonNull TextView cfText, @NonNull TextView insuranceText, @NonNull TextView taxText,
      @NonNull TextView vehicleNumberText) {
    this.rootView = rootView;
    this.vehicleImage = vehicleImage;
    this.cfText = cfText;
    this.insuranceText = insuranceText;
    this.taxText = taxText;
    this.vehicleNumberText = vehicleNumberText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_vehicle_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVehicleServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_vehicle;
      // The generic lookup casts to ImageView, so another view class with id img_vehicle throws
      // ClassCastException instead of breaking out.
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.tv_cf;
      TextView cfText = ViewBindings.findChildViewById(rootView, id);
      if (cfText == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView insuranceText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceText == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // The root must be a CardView; a layout rooted in any other class makes this cast throw.
      return new LayVehicleServiceBinding((CardView) rootView, vehicleImage, cfText, insuranceText,
          taxText, vehicleNumberText);
    }
    // For example, if tv_tax is absent, the first three lookups pass and the fourth breaks, so the
    // message names tv_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
