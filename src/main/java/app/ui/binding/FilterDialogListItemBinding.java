/*
 * Binds one filter dialog list row, a ConstraintLayout with a clickable view, a check box and a
 * value text, to typed fields. inflate loads lay_filter_dialog_list_item and passes the root to
 * bind. bind checks the children in order and throws a NullPointerException naming the first
 * absent one. The root is reached by a cast, which sits between the child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class FilterDialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget kind under the id btnDialogListItem satisfies bind.
   */
  @NonNull
  public final View btnDialogListItem;

  @NonNull
  public final AppCompatCheckBox chkValue;

  @NonNull
  public final AppCompatTextView tvValue;

  private FilterDialogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnDialogListItem, @NonNull AppCompatCheckBox chkValue,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.btnDialogListItem = btnDialogListItem;
    this.chkValue = chkValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent supplies layout params while keeping the new root as the return
    // value. A true attach flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_filter_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDialogListItem;
      View btnDialogListItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogListItem == null) {
        break missingId;
      }

      id = R.id.chkValue;
      AppCompatCheckBox chkValue = ViewBindings.findChildViewById(rootView, id);
      if (chkValue == null) {
        break missingId;
      }

      // Child lookups never match the root, so it is cast here. This cast runs before tvValue is
      // checked, so a root that is not a ConstraintLayout throws ClassCastException even when
      // tvValue is also absent.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FilterDialogListItemBinding((ConstraintLayout) rootView, btnDialogListItem,
          chkValue, layout, tvValue);
    }
    // id holds the failed lookup. For example, a row without chkValue yields a message ending with
    // id/chkValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
