/*
 * Binds a list item layout rooted in a ConstraintLayout that holds a blinking background view, an
 * object image, a parking switch, and address and object number texts. inflate builds the view
 * tree and passes its root to bind. bind looks up seven ids in a fixed order and throws at the
 * first one missing, naming it. cd_view and lay must be present for bind to succeed, but only the
 * other five children and the root are kept in fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class ParkingObjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id bg_blink and typed as plain View, so a view of any class with that id satisfies
   * the lookup.
   */
  @NonNull
  public final View bgBlinkView;

  /**
   * Found under id iv_object.
   */
  @NonNull
  public final AppCompatImageView objectImage;

  /**
   * Found under id sw_park.
   */
  @NonNull
  public final SwitchCompat parkSwitch;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Found under id tv_object_no.
   */
  @NonNull
  public final AppCompatTextView objectNoText;

  /**
   * Receives all seven children in lookup order; cd_view and lay are not assigned to any field.
   */
  private ParkingObjectItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBlinkView,
      @NonNull LinearLayout cd_view, @NonNull AppCompatImageView objectImage,
      @NonNull ConstraintLayout lay, @NonNull SwitchCompat parkSwitch,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView objectNoText) {
    this.rootView = rootView;
    this.bgBlinkView = bgBlinkView;
    this.objectImage = objectImage;
    this.parkSwitch = parkSwitch;
    this.addressText = addressText;
    this.objectNoText = objectNoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; with attachToParent
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.lay_parking_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingObjectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place for the
    // message.
    missingId: {
      id = R.id.bg_blink;
      View bgBlinkView = ViewBindings.findChildViewById(rootView, id);
      if (bgBlinkView == null) {
        break missingId;
      }

      id = R.id.cd_view;
      LinearLayout cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.iv_object;
      AppCompatImageView objectImage = ViewBindings.findChildViewById(rootView, id);
      if (objectImage == null) {
        break missingId;
      }

      id = R.id.lay;
      ConstraintLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.sw_park;
      SwitchCompat parkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (parkSwitch == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_object_no;
      AppCompatTextView objectNoText = ViewBindings.findChildViewById(rootView, id);
      if (objectNoText == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found, so a wrong root type shows up as
      // a ClassCastException only in a layout that passes all the id checks.
      return new ParkingObjectItemBinding((ConstraintLayout) rootView, bgBlinkView, cdView,
          objectImage, lay, parkSwitch, addressText, objectNoText);
    }
    // For example, if both sw_park and tv_address are missing, only sw_park is named, because
    // lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
