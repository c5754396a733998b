/*
 * Binds the activity_find_my_vehicle_detail layout, rooted in a ConstraintLayout, and exposes
 * ivToolbarRightIcon to callers. Both inflate paths end in bind. bind requires appbarLay,
 * ivToolbarIcon, ivToolbarRightIcon, map and tvToolbar to be present, checked in that order,
 * before the holder is built. A missing view stops the checks at that point and surfaces as a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class FindMyVehicleDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivToolbarRightIcon;

  private FindMyVehicleDetailBinding(ConstraintLayout rootView,
      ConstraintLayout appbarLay, ImageView ivToolbarIcon,
      ImageView ivToolbarRightIcon, FrameLayout map,
      AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.ivToolbarRightIcon = ivToolbarRightIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from. The root's own
   * layout_ attributes are therefore not turned into params until something later adds it to a
   * parent.
   */
  public static FindMyVehicleDetailBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is then added to it
   * with addView.
   */
  public static FindMyVehicleDetailBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_my_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FindMyVehicleDetailBinding bind(View rootView) {
    int id;
    // Checks run in the listed order, so if both map and tvToolbar are absent the message names
    // map, the earlier one.
    missingId: {
      id = R.id.appbarLay;
      ConstraintLayout appbarLay = ViewBindings.findChildViewById(rootView, id);
      if (appbarLay == null) {
        break missingId;
      }

      id = R.id.ivToolbarIcon;
      ImageView ivToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIcon == null) {
        break missingId;
      }

      id = R.id.ivToolbarRightIcon;
      ImageView ivToolbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new FindMyVehicleDetailBinding((ConstraintLayout) rootView, appbarLay, ivToolbarIcon,
          ivToolbarRightIcon, map, tvToolbar);
    }
    // For example, with ivToolbarIcon absent, id still holds R.id.ivToolbarIcon here, and the
    // message ends in that id's package:id/ivToolbarIcon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
