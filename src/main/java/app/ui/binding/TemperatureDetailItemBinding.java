/*
 * Binds a temperature detail list item rooted in a LinearLayout, exposing AC and ignition port
 * icons and texts for location, speed, time and vehicle temperature. inflate builds the tree and
 * passes its root to bind. bind looks up thirteen child ids in order and throws, naming the first
 * one missing. Seven of those children are required but kept in no field: a guideline, two icons,
 * a status border, two labels and a plain view. They still make bind fail if the layout drops
 * them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class TemperatureDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id ivAcPort.
   */
  @NonNull
  public final AppCompatImageView acPortImage;

  /**
   * Found under id ivIgnitionPort.
   */
  @NonNull
  public final AppCompatImageView ignitionPortImage;

  /**
   * Found under id tvLocation.
   */
  @NonNull
  public final AppCompatTextView locationText;

  /**
   * Found under id tvSpeedValue.
   */
  @NonNull
  public final AppCompatTextView speedValueText;

  /**
   * Found under id tvTime.
   */
  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Found under id tvVehicleTemperature.
   */
  @NonNull
  public final AppCompatTextView vehicleTemperatureText;

  /**
   * Receives all thirteen children in lookup order; only acPortImage, ignitionPortImage and the
   * four text views are assigned to fields.
   */
  private TemperatureDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline3, @NonNull AppCompatImageView acPortImage,
      @NonNull AppCompatImageView ignitionPortImage, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivSpeed, @NonNull View statusBorder,
      @NonNull AppCompatTextView tvAcPortLabel, @NonNull AppCompatTextView tvIgnitionPortLabel,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView speedValueText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView vehicleTemperatureText,
      @NonNull View view5) {
    this.rootView = rootView;
    this.acPortImage = acPortImage;
    this.ignitionPortImage = ignitionPortImage;
    this.locationText = locationText;
    this.speedValueText = speedValueText;
    this.timeText = timeText;
    this.vehicleTemperatureText = vehicleTemperatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind casts; with
    // attachToParent true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.lay_temperature_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Setting id before each lookup lets the code after the block turn the failing id into a
    // readable name.
    missingId: {
      // The first check is for a ConstraintLayout Guideline. A view with this id of another class
      // throws ClassCastException at this assignment instead of taking the missing-view path.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivAcPort;
      AppCompatImageView acPortImage = ViewBindings.findChildViewById(rootView, id);
      if (acPortImage == null) {
        break missingId;
      }

      id = R.id.ivIgnitionPort;
      AppCompatImageView ignitionPortImage = ViewBindings.findChildViewById(rootView, id);
      if (ignitionPortImage == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      AppCompatImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      // statusBorder and, further down, view5 are typed as plain View, so any view class with
      // those ids passes.
      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.tvAcPortLabel;
      AppCompatTextView tvAcPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPortLabel == null) {
        break missingId;
      }

      id = R.id.tvIgnitionPortLabel;
      AppCompatTextView tvIgnitionPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionPortLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      AppCompatTextView speedValueText = ViewBindings.findChildViewById(rootView, id);
      if (speedValueText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvVehicleTemperature;
      AppCompatTextView vehicleTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTemperatureText == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Constructs only after all thirteen lookups succeed; the unkept views are passed along in
      // the same order they were found.
      return new TemperatureDetailItemBinding((LinearLayout) rootView, guideline3, acPortImage,
          ignitionPortImage, ivLocation, ivSpeed, statusBorder, tvAcPortLabel, tvIgnitionPortLabel,
          locationText, speedValueText, timeText, vehicleTemperatureText, view5);
    }
    // For example, a layout without tvTime gives a message ending in ":id/tvTime", and ids after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
