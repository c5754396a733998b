/*
 * Binds the item_map_provider layout. bind requires three children under a RelativeLayout root: a
 * divider-like view, a radio button and a text. The radio button and text are kept as public
 * fields, while line1 is only checked for presence. inflate builds the tree and can attach it to a
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMapProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton nameRadioButton;

  @NonNull
  public final AppCompatTextView nameText;

  private ItemMapProviderBinding(@NonNull RelativeLayout rootView, @NonNull View line1,
      @NonNull AppCompatRadioButton nameRadioButton, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.nameRadioButton = nameRadioButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapProviderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.line1;
      // line1 is fetched as a plain View, so any widget class with that id passes this check.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rbName;
      // The view under id rbName becomes nameRadioButton, and the one under tvName becomes
      // nameText; a view of another class under these ids throws ClassCastException.
      AppCompatRadioButton nameRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nameRadioButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ItemMapProviderBinding((RelativeLayout) rootView, line1, nameRadioButton,
          nameText);
    }
    // For example, if line1 exists but rbName does not, the second step breaks and the message
    // names rbName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
