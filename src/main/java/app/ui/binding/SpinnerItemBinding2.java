/*
 * Binds the lay_spinner layout, whose root is itself a TextView. The root and textView therefore
 * refer to the same object, and bind performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltator.avtrackpro.vts.R;

public final class SpinnerItemBinding2 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private SpinnerItemBinding2(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView root itself; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lay_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding2 bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so a null root is caught here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. rootView is cast again in
    // the constructor call, so both fields hold one instance.
    TextView textView = (TextView) rootView;

    return new SpinnerItemBinding2((TextView) rootView, textView);
  }
}
