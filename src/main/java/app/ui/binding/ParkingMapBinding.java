/*
 * Wraps the parking map fragment layout: a ConstraintLayout root with an app bar, a bottom sheet,
 * a map container, guidelines and no-data views around a vehicle list. inflate creates the tree
 * and passes it to bind, which checks eight child ids in order and stops at the first one absent.
 * Only the vehicle list is kept as a field. Every other child is required at bind time but
 * reachable afterwards only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BaseRecyclerView vehicleList;

  /**
   * Receives every view bind found, but stores only root and vehicleList.
   */
  private ParkingMapBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout bottomSheet, @NonNull Guideline guideLine,
      @NonNull Guideline guideLine1, @NonNull FrameLayout mapParking,
      @NonNull RelativeLayout noDataView, @NonNull BaseRecyclerView vehicleList,
      @NonNull TextView noDataText) {
    this.root = root;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the three-argument form is needed to attach it or to give it parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Guidelines are looked up like the other views, so removing one from the layout makes bind
      // throw even though it is not kept.
      id = R.id.guideLine;
      Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.map_parking;
      FrameLayout mapParking = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapParking == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      RelativeLayout noDataView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rvObject;
      // The list must be a BaseRecyclerView; a view of another type with this id fails the cast
      // with ClassCastException.
      BaseRecyclerView vehicleList = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new ParkingMapBinding((ConstraintLayout) rootView, appBarLayout, bottomSheet,
          guideLine, guideLine1, mapParking, noDataView, vehicleList, noDataText);
    }
    // Reaching here means one lookup failed; id holds that lookup's id, for instance R.id.tvNoData
    // when only the no-data text is absent, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
