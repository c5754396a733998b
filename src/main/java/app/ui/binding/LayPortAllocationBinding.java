/*
 * Binds the lay_port_allocation layout. bind requires a check box, a drop-down image, a spinner
 * and the spinner's container under a LinearLayout root. The check box, spinner and container are
 * kept as public fields, while the image is only checked for presence. inflate builds the tree and
 * can attach it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayPortAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id ch_property_name.
   */
  @NonNull
  public final CheckBox propertyNameCheckBox;

  @NonNull
  public final Spinner portSpinner;

  /**
   * Filled from the id spelled spinnnner_layout in the resources, so a layout that renames it to a
   * differently spelled id breaks bind.
   */
  @NonNull
  public final RelativeLayout spinnerLayout;

  private LayPortAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox propertyNameCheckBox, @NonNull ImageView imgDropDown,
      @NonNull Spinner portSpinner, @NonNull RelativeLayout spinnerLayout) {
    this.rootView = rootView;
    this.propertyNameCheckBox = propertyNameCheckBox;
    this.portSpinner = portSpinner;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPortAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lay_port_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPortAllocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ch_property_name;
      CheckBox propertyNameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (propertyNameCheckBox == null) {
        break missingId;
      }

      id = R.id.img_drop_down;
      // img_drop_down must exist, but the constructor does not keep it.
      ImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      id = R.id.sp_port;
      // The generic lookup casts to Spinner, so a view with id sp_port of another class throws
      // ClassCastException.
      Spinner portSpinner = ViewBindings.findChildViewById(rootView, id);
      if (portSpinner == null) {
        break missingId;
      }

      id = R.id.spinnner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new LayPortAllocationBinding((LinearLayout) rootView, propertyNameCheckBox,
          imgDropDown, portSpinner, spinnerLayout);
    }
    // For example, with img_drop_down missing, the second step breaks, so the message names
    // img_drop_down even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
