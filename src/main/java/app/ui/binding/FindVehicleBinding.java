/*
 * Maps the find-my-vehicle layout onto typed fields: a ConstraintLayout with an app bar, a search
 * field and a location text. inflate builds the tree and calls bind, which checks seven child ids
 * in order and throws on the first one absent before building the object. Only four of the seven
 * views found become public fields. The app bar container, left toolbar icon and toolbar title
 * must exist but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FindVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView findVehicleIcon;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final AppCompatTextView locationText;

  /**
   * appbarLay, toolbarIcon and toolbarText come in from bind and are dropped, so a change to the
   * parameter list must be matched in bind's call.
   */
  private FindVehicleBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout appbarLay,
      @NonNull AppCompatImageView findVehicleIcon, @NonNull ImageView toolbarIcon,
      @NonNull ImageView toolbarRightIcon, @NonNull AutoCompleteTextView searchInput,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView toolbarText) {
    this.root = root;
    this.findVehicleIcon = findVehicleIcon;
    this.toolbarRightIcon = toolbarRightIcon;
    this.searchInput = searchInput;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FindVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets a given parent supply layout params while
    // this method controls attachment; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lay_find_my_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves the failing id in place for the
      // error.
      id = R.id.appbarLay;
      ConstraintLayout appbarLay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLay == null) {
        break missingId;
      }

      id = R.id.ivFindVehicle;
      AppCompatImageView findVehicleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (findVehicleIcon == null) {
        break missingId;
      }

      id = R.id.ivToolbarIcon;
      ImageView toolbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.ivToolbarRightIcon;
      ImageView toolbarRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      // The view with this id must be an AutoCompleteTextView; any other type fails with
      // ClassCastException instead of the missing-view message.
      id = R.id.tvAutoComplete;
      AutoCompleteTextView searchInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView locationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView toolbarText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new FindVehicleBinding((ConstraintLayout) rootView, appbarLay, findVehicleIcon,
          toolbarIcon, toolbarRightIcon, searchInput, locationText, toolbarText);
    }
    // Example: with ivToolbarRightIcon absent, the first three lookups succeed, the fourth breaks,
    // and the message ends with the resource name of ivToolbarRightIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
