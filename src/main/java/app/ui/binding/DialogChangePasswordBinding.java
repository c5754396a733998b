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

import k1.a_2;
import k1.b_2;

public final class DialogChangePasswordBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final PasswordEditText typeNewPassword;

  @NonNull
  public final PasswordEditText newPassword;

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
  public LinearLayout a() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.ViewIds.btnApply;
      AppCompatTextView btnApply = b_2.a(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.ViewIds.btnCancel;
      AppCompatTextView btnCancel = b_2.a(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.cdApply;
      CardView cdApply = b_2.a(rootView, id);
      if (cdApply == null) {
        break missingId;
      }

      id = R.ViewIds.cdCancel;
      CardView cdCancel = b_2.a(rootView, id);
      if (cdCancel == null) {
        break missingId;
      }

      id = R.ViewIds.ivChangePass;
      AppCompatImageView ivChangePass = b_2.a(rootView, id);
      if (ivChangePass == null) {
        break missingId;
      }

      id = R.ViewIds.reyTypeNewPass;
      PasswordEditText typeNewPassword = b_2.a(rootView, id);
      if (typeNewPassword == null) {
        break missingId;
      }

      id = R.ViewIds.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = b_2.a(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.ViewIds.tilNewPassword;
      TextInputLayout tilNewPassword = b_2.a(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.ViewIds.tilOldPassword;
      TextInputLayout tilOldPassword = b_2.a(rootView, id);
      if (tilOldPassword == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      AppCompatTextView tvTitle = b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.txtNewPass;
      PasswordEditText newPassword = b_2.a(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.ViewIds.txtOldPass;
      PasswordEditText oldPassword = b_2.a(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      return new DialogChangePasswordBinding((LinearLayout) rootView, btnApply, btnCancel, cdApply,
          cdCancel, ivChangePass, typeNewPassword, tilConfirmPassword, tilNewPassword,
          tilOldPassword, tvTitle, newPassword, oldPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
