/*
 * Binds the lay_driver layout, whose root is a CardView, and exposes the root through getRoot and
 * the tvDriverNo text view as a field. inflate passes the root to bind. bind requires both the
 * call and tvDriverNo views to exist under the root and throws NullPointerException naming the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DriverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView driverNumber;

  private DriverBinding(@NonNull CardView rootView, @NonNull ImageView call,
      @NonNull CardView cardView, @NonNull TextView driverNumber) {
    this.rootView = rootView;
    this.driverNumber = driverNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.lay_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }
      // Taken from the root itself by a cast, not by an id lookup, so it needs no null check but
      // does require the root to be a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.tvDriverNo;
      TextView driverNumber = ViewBindings.findChildViewById(rootView, id);
      if (driverNumber == null) {
        break missingId;
      }

      return new DriverBinding((CardView) rootView, call, cardView, driverNumber);
    }
    // id holds either call or tvDriverNo, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
