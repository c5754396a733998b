/*
 * Binds the lay_multiselection_dialog_item row, which holds a check box, a type icon and a name,
 * to typed fields. inflate builds the row, and bind resolves four required children by id before
 * wrapping the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LayMultiselectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView typeIcon;

  /**
   * Private, so only bind creates it. The parameter order differs from the field order: the type
   * icon is the third argument and the name text is the fifth, and bind must pass them that way.
   */
  private LayMultiselectionDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView typeIcon,
      @NonNull LinearLayout panelType, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.typeIcon = typeIcon;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation. The row is added to it only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static LayMultiselectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_multiselection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run chMain, ivType, panelType, then tvName, and the first null breaks out with id
   * still set to that entry. For example, a row lacking tvName throws with tvName in the message.
   * A root that is not a RelativeLayout fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static LayMultiselectionDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chMain;
      AppCompatCheckBox chMain = ViewBindings.findChildViewById(rootView, id);
      if (chMain == null) {
        break missingId;
      }

      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.panelType;
      LinearLayout panelType = ViewBindings.findChildViewById(rootView, id);
      if (panelType == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayMultiselectionDialogItemBinding((RelativeLayout) rootView, chMain, ivType,
          panelType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
