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

import k1.a_2;
import k1.b_2;

public final class ParkingMapBinding implements a_2 {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BaseRecyclerView vehicleList;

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
  public ConstraintLayout a() {
    return root;
  }

  @NonNull
  public static ParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.ViewIds.appBarLayout10;
      AppBarLayout appBarLayout = (AppBarLayout) b_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.bottom_sheet;
      FrameLayout bottomSheet = (FrameLayout) b_2.a(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.ViewIds.guideLine;
      Guideline guideLine = (Guideline) b_2.a(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.ViewIds.guideLine1;
      Guideline guideLine1 = (Guideline) b_2.a(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.map_parking;
      FrameLayout mapParking = (FrameLayout) b_2.a(rootView, id);
      if (mapParking == null) {
        break missingId;
      }

      id = R.ViewIds.no_data_view;
      RelativeLayout noDataView = (RelativeLayout) b_2.a(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.ViewIds.rvObject;
      BaseRecyclerView vehicleList = (BaseRecyclerView) b_2.a(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoData;
      TextView noDataText = (TextView) b_2.a(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new ParkingMapBinding((ConstraintLayout) rootView, appBarLayout, bottomSheet,
          guideLine, guideLine1, mapParking, noDataView, vehicleList, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
