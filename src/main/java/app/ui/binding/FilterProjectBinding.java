/*
 * Binds a LinearLayout-rooted layout holding one radio button, found under the id rb, to a typed
 * field. This works either after inflate loads lay_filter_project or on a root the caller already
 * has.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class FilterProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private FilterProjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_filter_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterProjectBinding bind(@NonNull View rootView) {
    // With one required child, the id is used directly in both the lookup and the error message,
    // with no labeled block.
    AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.rb);
    if (radioButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the radio button is found, so a missing child is reported before a
    // wrong root type.
    return new FilterProjectBinding((LinearLayout) rootView, radioButton);
  }
}
