/*
 * Binds the lay_vehicle_expiry_dialog layout to LayDorteBexDialogBinding. inflate creates the
 * tree, and bind requires seven children in order and throws on the first absent one. Only the two
 * filter buttons and the filter list become public fields. The bottom bar, image, title and
 * no-data text must exist but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayDorteBexDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id btnApplyFilter.
   */
  @NonNull
  public final AppCompatButton applyFilterButton;

  /**
   * Filled from id btnCancelFilter.
   */
  @NonNull
  public final AppCompatButton cancelFilterButton;

  /**
   * Filled from id rvFilter.
   */
  @NonNull
  public final RecyclerView filterList;

  private LayDorteBexDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyFilterButton, @NonNull AppCompatButton cancelFilterButton,
      @NonNull ConstraintLayout layBottom, @NonNull AppCompatImageView mapDialogContainer,
      @NonNull RecyclerView filterList, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.cancelFilterButton = cancelFilterButton;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDorteBexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDorteBexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is lay_vehicle_expiry_dialog; its ids must match the seven lookups in
    // bind.
    View root = inflater.inflate(R.layout.lay_vehicle_expiry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDorteBexDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      AppCompatButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.btnCancelFilter;
      AppCompatButton cancelFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilterButton == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.mapDialogContainer;
      // The view under mapDialogContainer must be an AppCompatImageView; another class there
      // throws ClassCastException through the generic cast instead of breaking out.
      AppCompatImageView mapDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapDialogContainer == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      // tvNoData is required too, so a layout without a no-data text cannot bind even though the
      // text is not stored.
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Every lookup succeeded; the LinearLayout cast still fails for any other root type.
      return new LayDorteBexDialogBinding((LinearLayout) rootView, applyFilterButton,
          cancelFilterButton, layBottom, mapDialogContainer, filterList, tvDialogTitle, tvNoData);
    }
    // For example, if rvFilter is the only one missing, five lookups pass before it breaks, and
    // the message names rvFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
