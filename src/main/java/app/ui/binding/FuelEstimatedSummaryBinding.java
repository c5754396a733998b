/*
 * Binds the lay_fuel_estimated_summary layout, whose root is a CardView. inflate builds the tree
 * and passes its root to bind. bind checks each required child id in a fixed order, then either
 * returns a new instance holding the root and six value text views, or throws naming the first id
 * not found. Only the three-argument inflate exists here, so callers always state the parent and
 * whether to attach. Callers read the views through the public fields and the card through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * The six exposed text views have field names that differ from their ids; averageFuelText is the
 * view with id tvAverageFuelConsumption, and workingDurationText is tvWorkingDuration.
 */
public final class FuelEstimatedSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds tvAverageFuelConsumption; the separate tv_AvgConsumptionLabel view is only checked for
   * presence.
   */
  @NonNull
  public final TextView averageFuelText;

  /**
   * Holds tvDistance, while tvDistanceLabel and tvKmLabel are separate views that are only
   * checked.
   */
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  /**
   * Holds tvFuelConsumption; tvFuelConsumedLabel, tvLiter and tvLtrLabel are other views kept in
   * no field.
   */
  @NonNull
  public final TextView fuelConsumptionText;

  @NonNull
  public final TextView vehicleNumberText;

  @NonNull
  public final TextView workingDurationText;

  /**
   * Takes the root plus every view bind found, in lookup order, but keeps only the six value text
   * views; labels, the arrow image, the divider and fuelConsumedView must exist yet are not
   * stored.
   */
  private FuelEstimatedSummaryBinding(@NonNull CardView rootView, @NonNull View fuelConsumedView,
      @NonNull ImageView ivNext, @NonNull TextView averageFuelText,
      @NonNull TextView tvAvgConsumptionLabel, @NonNull TextView tvBasedOnDuration,
      @NonNull TextView distanceText, @NonNull TextView tvDistanceLabel,
      @NonNull TextView durationText, @NonNull TextView tvDurationLabel,
      @NonNull TextView tvFuelConsumedLabel, @NonNull TextView fuelConsumptionText,
      @NonNull TextView tvHrsLabel, @NonNull TextView tvKmLabel, @NonNull TextView tvLiter,
      @NonNull TextView tvLtrLabel, @NonNull TextView vehicleNumberText,
      @NonNull TextView workingDurationText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.averageFuelText = averageFuelText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.fuelConsumptionText = fuelConsumptionText;
    this.vehicleNumberText = vehicleNumberText;
    this.workingDurationText = workingDurationText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelEstimatedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated CardView and not the parent;
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.lay_fuel_estimated_summary, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelEstimatedSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view; if both ivNext
    // and tvDuration are absent, the message reports ivNext because it is checked first.
    missingId: {
      id = R.id.fuelConsumedView;
      View fuelConsumedView = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumedView == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Local names follow the ids; they take their field names only when passed positionally to
      // the constructor.
      id = R.id.tvAverageFuelConsumption;
      TextView tvAverageFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageFuelConsumption == null) {
        break missingId;
      }

      id = R.id.tv_AvgConsumptionLabel;
      TextView tvAvgConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgConsumptionLabel == null) {
        break missingId;
      }

      id = R.id.tvBasedOnDuration;
      TextView tvBasedOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBasedOnDuration == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumedLabel;
      TextView tvFuelConsumedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumedLabel == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumption;
      TextView tvFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumption == null) {
        break missingId;
      }

      id = R.id.tvHrsLabel;
      TextView tvHrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHrsLabel == null) {
        break missingId;
      }

      id = R.id.tvKmLabel;
      TextView tvKmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKmLabel == null) {
        break missingId;
      }

      id = R.id.tvLiter;
      TextView tvLiter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiter == null) {
        break missingId;
      }

      id = R.id.tvLtrLabel;
      TextView tvLtrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLtrLabel == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvWorkingDuration;
      TextView tvWorkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDuration == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly: many neighbours share
      // the TextView type, so a swap would still compile but put the wrong view in a field.
      return new FuelEstimatedSummaryBinding((CardView) rootView, fuelConsumedView, ivNext,
          tvAverageFuelConsumption, tvAvgConsumptionLabel, tvBasedOnDuration, tvDistance,
          tvDistanceLabel, tvDuration, tvDurationLabel, tvFuelConsumedLabel, tvFuelConsumption,
          tvHrsLabel, tvKmLabel, tvLiter, tvLtrLabel, tvVehicleNumber, tvWorkingDuration,
          viewDivider);
    }
    // Runs only after a break; the numeric id becomes its resource name, such as one ending in
    // id/viewDivider when the divider is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
