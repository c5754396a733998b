/*
 * Gives typed access to a small info view with alert type, alert date-time and location labels,
 * stacked in a LinearLayout root. Both inflate overloads build the view unattached by default and
 * pass it to bind. bind checks that all three labels exist below the root before building the
 * object. A missing label ends with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LayInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The three labels are the only public views, and callers set their text directly.
   */
  @NonNull
  public final TextView tvAlertDateTime;

  @NonNull
  public final TextView tvAlertType;

  @NonNull
  public final TextView tvLocation;

  private LayInfoWindowBinding(@NonNull LinearLayout root, @NonNull TextView tvAlertDateTime,
      @NonNull TextView tvAlertType, @NonNull TextView tvLocation) {
    this.root = root;
    this.tvAlertDateTime = tvAlertDateTime;
    this.tvAlertType = tvAlertType;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building the view without any parent, for a caller that will place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the addView step below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup, checked in the order date-time, type, location, so
    // the error names the first label that is missing.
    missingId: {
      // The id tv_alertdatetime maps to the field tvAlertDateTime, so the id and field spellings
      // differ.
      id = R.id.tv_alertdatetime;
      TextView tvAlertDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDateTime == null) {
        break missingId;
      }

      id = R.id.tv_alerttype;
      TextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayInfoWindowBinding((LinearLayout) rootView, tvAlertDateTime, tvAlertType,
          tvLocation);
    }
    // The failing id is reported by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
