/*
 * Binds the dialog_disconnect layout. inflate creates the tree, and bind requires seven children
 * in order and throws on the first one missing. The constructor keeps just the apply and cancel
 * texts as public fields; the cards, icon and two titles are checked for presence and then
 * dropped.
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

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDisconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id btnApply.
   */
  @NonNull
  public final AppCompatTextView applyButton;

  /**
   * Filled from the view with id btnCancel.
   */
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so a true attachToParent needs a non-null parent.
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
      id = R.id.btnApply;
      AppCompatTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.ivIcon;
      // ivIcon must be an AppCompatImageView; the unchecked generic cast throws ClassCastException
      // for any other class with this id.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The card, icon and title views passed here are not kept by the constructor; their lookups
      // above serve only to make bind fail when the layout lacks them.
      return new DialogDisconnectBinding((LinearLayout) rootView, applyButton, cancelButton, cdApply,
          cdCancel, ivIcon, tvSubTitle, tvTitle);
    }
    // For example, with only tvSubTitle absent, the first five lookups pass and the sixth breaks,
    // so the message names tvSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
