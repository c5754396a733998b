/*
 * Binds the sheet_live_track_vehicle layout, which holds a title, a close image and a RecyclerView
 * list, to typed fields. inflate builds the tree, and bind resolves the three children by id
 * before wrapping the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class SheetLiveTrackVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView vehicleList;

  /**
   * Parameter order follows the lookup order in bind, not the field order: the list is the third
   * argument and the title the fourth.
   */
  private SheetLiveTrackVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseVehicleList, @NonNull RecyclerView rvVehicleList,
      @NonNull TextView tvVehicleListTitle) {
    this.rootView = rootView;
    this.closeImage = imgCloseVehicleList;
    this.vehicleList = rvVehicleList;
    this.titleText = tvVehicleListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the view is not
   * attached.
   */
  @NonNull
  public static SheetLiveTrackVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveTrackVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_live_track_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView comes back with no adapter or layout manager set here, so the caller must
   * supply both before any items appear.
   */
  @NonNull
  public static SheetLiveTrackVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_close_vehicle_list;
      ImageView imgCloseVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseVehicleList == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_list;
      RecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleList == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_list_title;
      TextView tvVehicleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleListTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded; the cast requires the root to be a
      // LinearLayout.
      return new SheetLiveTrackVehicleBinding((LinearLayout) rootView, imgCloseVehicleList,
          rvVehicleList, tvVehicleListTitle);
    }
    // id still holds the lookup that broke out, for example rv_vehicle_list when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
