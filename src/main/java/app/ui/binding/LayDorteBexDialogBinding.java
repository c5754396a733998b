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

import k1.a_2;
import k1.b_2;

public final class LayDorteBexDialogBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton applyFilterButton;

  @NonNull
  public final AppCompatButton cancelFilterButton;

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
  public LinearLayout a() {
    return rootView;
  }

  @NonNull
  public static LayDorteBexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDorteBexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.ViewIds.btnApplyFilter;
      AppCompatButton applyFilterButton = b_2.a(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnCancelFilter;
      AppCompatButton cancelFilterButton = b_2.a(rootView, id);
      if (cancelFilterButton == null) {
        break missingId;
      }

      id = R.ViewIds.layBottom;
      ConstraintLayout layBottom = b_2.a(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.ViewIds.mapDialogContainer;
      AppCompatImageView mapDialogContainer = b_2.a(rootView, id);
      if (mapDialogContainer == null) {
        break missingId;
      }

      id = R.ViewIds.rvFilter;
      RecyclerView filterList = b_2.a(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.ViewIds.tvDialogTitle;
      AppCompatTextView tvDialogTitle = b_2.a(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoData;
      AppCompatTextView tvNoData = b_2.a(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayDorteBexDialogBinding((LinearLayout) rootView, applyFilterButton,
          cancelFilterButton, layBottom, mapDialogContainer, filterList, tvDialogTitle, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
