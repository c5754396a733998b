/*
 * Binds one permission row, a ConstraintLayout holding an icon and texts for a permission's name
 * and description, to typed fields. inflate loads lay_permission_list and passes the root to bind.
 * bind requires all three children and throws a NullPointerException naming the first one it
 * cannot find. The root itself is reached by a cast only after every child is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class PermissionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  @NonNull
  public final AppCompatTextView tvPermissionName;

  private PermissionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPermission,
      @NonNull AppCompatTextView tvPermissionDescription,
      @NonNull AppCompatTextView tvPermissionName) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the new root as the return value.
    // Attaching is left to addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The XML ids are snake case (iv_permission, tv_permission_description, tv_permission_name)
    // and the fields are their camel-case forms. Renaming in the layout means changing these
    // constants.
    missingId: {
      id = R.id.iv_permission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_description;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      AppCompatTextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all three
      // children were found.
      return new PermissionListBinding((ConstraintLayout) rootView, ivPermission,
          tvPermissionDescription, tvPermissionName);
    }
    // id holds the failed lookup. For example, a row missing only tv_permission_name passes the
    // first two checks and reports id/tv_permission_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
