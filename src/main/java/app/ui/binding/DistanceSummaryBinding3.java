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

import k1.a_2;
import k1.b_2;

public final class DistanceSummaryBinding3 implements a_2 {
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
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static DistanceSummaryBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = R.id.ivVehicle;
      AppCompatImageView vehicleIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView totalDistance = (AppCompatTextView) b_2.a(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView vehicleNo = (AppCompatTextView) b_2.a(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.viewVehicleStatusRound;
      CardView vehicleStatusRound = (CardView) b_2.a(rootView, id);
      if (vehicleStatusRound == null) {
        break missingId;
      }

      return new DistanceSummaryBinding3((ConstraintLayout) rootView, vehicleIcon, totalDistance,
          vehicleNo, vehicleStatusRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
