package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltator.avtrackpro.vts.R;

import k1.a_2;
import k1.b_2;

public final class TrackingFilterDialogBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnFilterListAll;

  @NonNull
  public final AppCompatCheckBox chkAllValue;

  @NonNull
  public final TextInputEditText edFilterSearch;

  @NonNull
  public final Group groupFilterList;

  @NonNull
  public final ConstraintLayout layFilterList;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final AppCompatTextView tvAllValue;

  @NonNull
  public final AppCompatTextView tvFilterCount;

  @NonNull
  public final AppCompatTextView tvFilterLabel;

  @NonNull
  public final AppCompatTextView tvFilterNoData;

  private TrackingFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnFilterListAll, @NonNull AppCompatCheckBox chkAllValue,
      @NonNull TextInputEditText edFilterSearch, @NonNull Group groupFilterList,
      @NonNull AppCompatImageView ivFilterDropDown, @NonNull ConstraintLayout layFilterList,
      @NonNull ConstraintLayout layFilterListAll, @NonNull RecyclerView rvFilter,
      @NonNull TextInputLayout searchLayout, @NonNull AppCompatTextView tvAllValue,
      @NonNull AppCompatTextView tvFilterCount, @NonNull AppCompatTextView tvFilterLabel,
      @NonNull AppCompatTextView tvFilterNoData, @NonNull View viewDivider,
      @NonNull View viewListDivider, @NonNull View viewSearchDivider) {
    this.rootView = rootView;
    this.btnFilterListAll = btnFilterListAll;
    this.chkAllValue = chkAllValue;
    this.edFilterSearch = edFilterSearch;
    this.groupFilterList = groupFilterList;
    this.layFilterList = layFilterList;
    this.rvFilter = rvFilter;
    this.searchLayout = searchLayout;
    this.tvAllValue = tvAllValue;
    this.tvFilterCount = tvFilterCount;
    this.tvFilterLabel = tvFilterLabel;
    this.tvFilterNoData = tvFilterNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static TrackingFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tracking_filter_dialog_contrainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnFilterListAll;
      View btnFilterListAll = b_2.a(rootView, id);
      if (btnFilterListAll == null) {
        break missingId;
      }

      id = R.id.chkAllValue;
      AppCompatCheckBox chkAllValue = b_2.a(rootView, id);
      if (chkAllValue == null) {
        break missingId;
      }

      id = R.id.edFilterSearch;
      TextInputEditText edFilterSearch = b_2.a(rootView, id);
      if (edFilterSearch == null) {
        break missingId;
      }

      id = R.id.groupFilterList;
      Group groupFilterList = b_2.a(rootView, id);
      if (groupFilterList == null) {
        break missingId;
      }

      id = R.id.ivFilterDropDown;
      AppCompatImageView ivFilterDropDown = b_2.a(rootView, id);
      if (ivFilterDropDown == null) {
        break missingId;
      }

      id = R.id.layFilterList;
      ConstraintLayout layFilterList = b_2.a(rootView, id);
      if (layFilterList == null) {
        break missingId;
      }

      id = R.id.layFilterListAll;
      ConstraintLayout layFilterListAll = b_2.a(rootView, id);
      if (layFilterListAll == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = b_2.a(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = b_2.a(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvAllValue;
      AppCompatTextView tvAllValue = b_2.a(rootView, id);
      if (tvAllValue == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      AppCompatTextView tvFilterCount = b_2.a(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvFilterLabel;
      AppCompatTextView tvFilterLabel = b_2.a(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterNoData;
      AppCompatTextView tvFilterNoData = b_2.a(rootView, id);
      if (tvFilterNoData == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = b_2.a(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewListDivider;
      View viewListDivider = b_2.a(rootView, id);
      if (viewListDivider == null) {
        break missingId;
      }

      id = R.id.viewSearchDivider;
      View viewSearchDivider = b_2.a(rootView, id);
      if (viewSearchDivider == null) {
        break missingId;
      }

      return new TrackingFilterDialogBinding((ConstraintLayout) rootView, btnFilterListAll,
          chkAllValue, edFilterSearch, groupFilterList, ivFilterDropDown, layFilterList,
          layFilterListAll, rvFilter, searchLayout, tvAllValue, tvFilterCount, tvFilterLabel,
          tvFilterNoData, viewDivider, viewListDivider, viewSearchDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
