/*
 * Wraps the view tree of R.layout.lay_vehilce_distance_info_window, a LinearLayout root with three
 * text views of which one, tvEstDistance, is exposed as a public field. Both inflate overloads end
 * in bind, which requires all three ids before calling the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleDistanceInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEstDistance;

  private VehicleDistanceInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView infoWindowTail, @NonNull AppCompatTextView tvEstDistance,
      @NonNull AppCompatTextView tvEstDistanceTitle) {
    this.rootView = rootView;
    this.tvEstDistance = tvEstDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDistanceInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDistanceInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_vehilce_distance_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDistanceInfoWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // For example, if tvEstDistance is missing, infoWindowTail is found, id is left at
    // R.id.tvEstDistance, and the break skips both the tvEstDistanceTitle lookup and the return.
    missingId: {
      id = R.id.infoWindowTail;
      AppCompatTextView infoWindowTail = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowTail == null) {
        break missingId;
      }

      id = R.id.tvEstDistance;
      AppCompatTextView tvEstDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvEstDistance == null) {
        break missingId;
      }

      id = R.id.tvEstDistanceTitle;
      AppCompatTextView tvEstDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstDistanceTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new VehicleDistanceInfoWindowBinding((LinearLayout) rootView, infoWindowTail,
          tvEstDistance, tvEstDistanceTitle);
    }
    // The message carries the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
