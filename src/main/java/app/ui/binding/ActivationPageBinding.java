/*
 * Gives typed access to the views of the activation page layout: an activate button, a key entry
 * field, a logo, the root layout itself and a radio group. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each required child by id in a fixed order and throws on the first
 * one it cannot find. The constructor only assigns references, so all lookups and checks finish
 * before an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.PasswordEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivationPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActive;

  @NonNull
  public final PasswordEditText edActivationKey;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RadioGroup rgStartUp;

  private ActivationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActive, @NonNull PasswordEditText edActivationKey,
      @NonNull AppCompatImageView imgLogo, @NonNull ConstraintLayout layout,
      @NonNull RadioGroup rgStartUp, @NonNull RadioButton server1, @NonNull RadioButton server2,
      @NonNull RadioButton server3) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.edActivationKey = edActivationKey;
    this.imgLogo = imgLogo;
    this.layout = layout;
    this.rgStartUp = rgStartUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here and the view is added by hand afterwards. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, if btnActive is found but edActivationKey is not, control leaves the
    // block with id equal to R.id.edActivationKey, and the button found so far is dropped.
    missingId: {
      id = R.id.btnActive;
      AppCompatButton btnActive = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnActive);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.edActivationKey;
      PasswordEditText edActivationKey = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.edActivationKey);
      if (edActivationKey == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgLogo);
      if (imgLogo == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as the layout field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rgStartUp;
      RadioGroup rgStartUp = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rgStartUp);
      if (rgStartUp == null) {
        break missingId;
      }

      id = R.id.server1;
      RadioButton server1 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.server1);
      if (server1 == null) {
        break missingId;
      }

      id = R.id.server2;
      RadioButton server2 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.server2);
      if (server2 == null) {
        break missingId;
      }

      id = R.id.server3;
      RadioButton server3 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.server3);
      if (server3 == null) {
        break missingId;
      }

      return new ActivationPageBinding((ConstraintLayout) rootView, btnActive, edActivationKey,
          imgLogo, layout, rgStartUp, server1, server2, server3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
