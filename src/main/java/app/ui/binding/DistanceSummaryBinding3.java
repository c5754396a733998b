/*
 * Holds typed references to the views of the lay_distance_summary layout, whose root is a
 * ConstraintLayout. inflate builds the view tree unattached, adds it to the parent only when
 * asked, and hands it to bind. bind resolves four child ids in a fixed order and either builds the
 * instance or throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DistanceSummaryBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final AppCompatTextView totalDistance;

  @NonNull
  public final AppCompatTextView vehicleNo;

  private DistanceSummaryBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vehicleIcon, @NonNull AppCompatTextView totalDistance,
      @NonNull AppCompatTextView vehicleNo, @NonNull CardView vehicleStatusRound) {
    this.rootView = rootView;
    this.vehicleIcon = vehicleIcon;
    this.totalDistance = totalDistance;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceSummaryBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets the inflater use parent only for layout params, while the
    // explicit addView below does the attaching; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.lay_distance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceSummaryBinding3 bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; e.g. a
    // missing tvTotalDistance leaves id equal to R.id.tvTotalDistance, and viewVehicleStatusRound
    // is never searched.
    missingId: {
      id = R.id.ivVehicle;
      AppCompatImageView vehicleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView totalDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView vehicleNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.viewVehicleStatusRound;
      CardView vehicleStatusRound = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusRound == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new DistanceSummaryBinding3((ConstraintLayout) rootView, vehicleIcon, totalDistance,
          vehicleNo, vehicleStatusRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
