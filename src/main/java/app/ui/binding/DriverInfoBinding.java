/*
 * Binds a layout rooted in a RelativeLayout that shows a driver's name, driver number and vehicle
 * number, two image views and an image progress bar. inflate builds the view tree and passes its
 * root to bind. bind requires eight child ids in turn and throws at the first one missing, naming
 * it. Only six of those children end up in public fields: panel_data and user_image must be
 * present for bind to succeed, but no field refers to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class DriverInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id img_call.
   */
  @NonNull
  public final ImageView callImage;

  /**
   * Found under id img_latter.
   */
  @NonNull
  public final ImageView latterImage;

  /**
   * Found under id pb_image.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView driverNoText;

  @NonNull
  public final TextView vehicleNumberText;

  /**
   * Receives every child view bind found, in lookup order; panelData and userImage are not
   * assigned to any field.
   */
  private DriverInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView callImage,
      @NonNull ImageView latterImage, @NonNull RelativeLayout panelData,
      @NonNull ProgressBar progressBar, @NonNull TextView driverNameText,
      @NonNull TextView driverNoText, @NonNull TextView vehicleNumberText,
      @NonNull FrameLayout userImage) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.latterImage = latterImage;
    this.progressBar = progressBar;
    this.driverNameText = driverNameText;
    this.driverNoText = driverNoText;
    this.vehicleNumberText = vehicleNumberText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind
    // needs; the parent only supplies layout params here. With attachToParent true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.lay_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so the code after the block can report the name of the view
    // that failed.
    missingId: {
      id = R.id.img_call;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.img_latter;
      ImageView latterImage = ViewBindings.findChildViewById(rootView, id);
      if (latterImage == null) {
        break missingId;
      }

      id = R.id.panel_data;
      RelativeLayout panelData = ViewBindings.findChildViewById(rootView, id);
      if (panelData == null) {
        break missingId;
      }

      id = R.id.pb_image;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.tv_driver_no;
      TextView driverNoText = ViewBindings.findChildViewById(rootView, id);
      if (driverNoText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.user_image;
      FrameLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast only after every child check has passed, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new DriverInfoBinding((RelativeLayout) rootView, callImage, latterImage, panelData,
          progressBar, driverNameText, driverNoText, vehicleNumberText, userImage);
    }
    // For example, if tv_driver_no is absent, the message names that id and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
