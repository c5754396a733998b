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

import com.taltator.avtrackpro.vts.R;

import k1.a_2;
import k1.b_2;

public final class DialogDisconnectBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView applyButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  private DialogDisconnectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView applyButton, @NonNull AppCompatTextView cancelButton,
      @NonNull CardView cdApply, @NonNull CardView cdCancel, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout a() {
    return rootView;
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisconnectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.btnApply;
      AppCompatTextView applyButton = b_2.a(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnCancel;
      AppCompatTextView cancelButton = b_2.a(rootView, id);
      if (cancelButton == null) {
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

      id = R.ViewIds.ivIcon;
      AppCompatImageView ivIcon = b_2.a(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = b_2.a(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      AppCompatTextView tvTitle = b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDisconnectBinding((LinearLayout) rootView, applyButton, cancelButton, cdApply,
          cdCancel, ivIcon, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
