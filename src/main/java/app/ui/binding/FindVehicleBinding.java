package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import k1.a_2;
import k1.b_2;

public final class FindVehicleBinding implements a_2 {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView findVehicleIcon;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final AppCompatTextView locationText;

  private FindVehicleBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout appbarLay,
      @NonNull AppCompatImageView findVehicleIcon, @NonNull ImageView toolbarIcon,
      @NonNull ImageView toolbarRightIcon, @NonNull AutoCompleteTextView searchInput,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView toolbarText) {
    this.root = root;
    this.findVehicleIcon = findVehicleIcon;
    this.toolbarRightIcon = toolbarRightIcon;
    this.searchInput = searchInput;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return root;
  }

  @NonNull
  public static FindVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_find_my_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.appbarLay;
      ConstraintLayout appbarLay = (ConstraintLayout) b_2.a(rootView, id);
      if (appbarLay == null) {
        break missingId;
      }

      id = R.ViewIds.ivFindVehicle;
      AppCompatImageView findVehicleIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (findVehicleIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivToolbarIcon;
      ImageView toolbarIcon = (ImageView) b_2.a(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivToolbarRightIcon;
      ImageView toolbarRightIcon = (ImageView) b_2.a(rootView, id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvAutoComplete;
      AutoCompleteTextView searchInput = (AutoCompleteTextView) b_2.a(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.ViewIds.tvLocation;
      AppCompatTextView locationText = (AppCompatTextView) b_2.a(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.ViewIds.tvToolbar;
      AppCompatTextView toolbarText = (AppCompatTextView) b_2.a(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new FindVehicleBinding((ConstraintLayout) rootView, appbarLay, findVehicleIcon,
          toolbarIcon, toolbarRightIcon, searchInput, locationText, toolbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
