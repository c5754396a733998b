/*
 * Binds the lay_port layout. bind requires a check box, a handle image, a line view and a
 * port-name text under a ConstraintLayout root. Only the check box and the text are kept as public
 * fields. inflate creates the tree and can attach it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id checkbox.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Filled from id tv_port_name.
   */
  @NonNull
  public final AppCompatTextView portNameText;

  private LayPortBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatImageView handleView, @NonNull View line1,
      @NonNull AppCompatTextView portNameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.portNameText = portNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lay_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.handleView;
      // handleView and line1 are required but dropped by the constructor; line1 is a plain View,
      // so any widget class under that id passes.
      AppCompatImageView handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_port_name;
      AppCompatTextView portNameText = ViewBindings.findChildViewById(rootView, id);
      if (portNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new LayPortBinding((ConstraintLayout) rootView, checkBox, handleView, line1,
          portNameText);
    }
    // For example, if handleView is absent, the second lookup breaks and the message names
    // handleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
