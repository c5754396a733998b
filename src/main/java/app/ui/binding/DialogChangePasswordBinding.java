/*
 * Binds the dialog_change_password layout. inflate builds the tree, and bind looks up twelve
 * children in a fixed order and fails on the first one absent. The constructor keeps the two
 * action texts and the three password fields as public fields. The cards, icon, title and the
 * three text-input layouts are only required to exist; they are not stored, so code that needs
 * them must look them up itself.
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
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.PasswordEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Holds the view found under id reyTypeNewPass.
   */
  @NonNull
  public final PasswordEditText typeNewPassword;

  /**
   * Holds the view found under id txtNewPass.
   */
  @NonNull
  public final PasswordEditText newPassword;

  /**
   * Holds the view found under id txtOldPass.
   */
  @NonNull
  public final PasswordEditText oldPassword;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnApply, @NonNull AppCompatTextView btnCancel,
      @NonNull CardView cdApply, @NonNull CardView cdCancel, @NonNull AppCompatImageView ivChangePass,
      @NonNull PasswordEditText typeNewPassword, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout tilOldPassword,
      @NonNull AppCompatTextView tvTitle, @NonNull PasswordEditText newPassword,
      @NonNull PasswordEditText oldPassword) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.typeNewPassword = typeNewPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout parameters from a parent and is attached
    // nowhere, since attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; adding to parent happens only on the next line, and only if asked.
    // Passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cdApply;
      CardView cdApply = ViewBindings.findChildViewById(rootView, id);
      if (cdApply == null) {
        break missingId;
      }

      id = R.id.cdCancel;
      CardView cdCancel = ViewBindings.findChildViewById(rootView, id);
      if (cdCancel == null) {
        break missingId;
      }

      id = R.id.ivChangePass;
      AppCompatImageView ivChangePass = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePass == null) {
        break missingId;
      }

      id = R.id.reyTypeNewPass;
      // The generic lookup casts to PasswordEditText, so a view with this id but of another class
      // throws ClassCastException here rather than breaking out.
      PasswordEditText typeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (typeNewPassword == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tilOldPassword;
      TextInputLayout tilOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtNewPass;
      PasswordEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.txtOldPass;
      PasswordEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // All twelve lookups passed, so every argument is non-null. The root must be a LinearLayout
      // or the cast throws.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnApply, btnCancel, cdApply,
          cdCancel, ivChangePass, typeNewPassword, tilConfirmPassword, tilNewPassword,
          tilOldPassword, tvTitle, newPassword, oldPassword);
    }
    // Only the first gap is reported. If both btnCancel and tilNewPassword are absent, the lookup
    // stops at btnCancel, the second step, and only that name reaches the message. The next
    // missing id shows up only after this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
