/*
 * Binds a search panel rooted in a ConstraintLayout with a text input, a TextInputLayout, a
 * progress bar, a RecyclerView list, a no-data text and two divider views. Only bind is provided,
 * so it works on a tree that already exists, such as the include that LiveTrackingDialogBinding
 * passes in from layVehicleSelection. bind checks seven child ids in order and reports the first
 * absent one by resource name in a NullPointerException.
 */
package app.ui.binding;

import com.taltator.avtrackpro.vts.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id edVehicle.
   */
  @NonNull
  public final TextInputEditText vehicleEditText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by id rvObject.
   */
  @NonNull
  public final RecyclerView vehicleList;

  /**
   * Found by id tvNoData, the same id name RouteInfoDashboardBinding uses; each lookup searches
   * only under its own root, so the two do not clash.
   */
  @NonNull
  public final AppCompatTextView noDataText;


  /**
   * Arguments follow the lookup order in bind.
   */
  private VehicleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText vehicleEditText, @NonNull ProgressBar progressBar,
                               @NonNull RecyclerView vehicleList, @NonNull TextInputLayout searchVehicle,
                               @NonNull AppCompatTextView noDataText, @NonNull View bottomSearchDivider,
                               @NonNull View topSearchDivider) {
    this.rootView = rootView;
    this.vehicleEditText = vehicleEditText;
    this.progressBar = progressBar;
    this.vehicleList = vehicleList;

    this.noDataText = noDataText;

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static VehicleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the failing id, so the error path below can
    // name it.
    missingId: {
      id = R.id.edVehicle;
      TextInputEditText vehicleEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEditText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvObject;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.id.searchVehicle;
      TextInputLayout searchVehicle = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.viewBottomSearchDivider;
      View bottomSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearchDivider == null) {
        break missingId;
      }

      id = R.id.viewTopSearchDivider;
      View topSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (topSearchDivider == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
      return new VehicleSearchBinding((ConstraintLayout) rootView, vehicleEditText, progressBar,
              vehicleList, searchVehicle, noDataText, bottomSearchDivider, topSearchDivider);
    }
    // With only viewTopSearchDivider missing, the message ends with id/viewTopSearchDivider, as it
    // is the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
