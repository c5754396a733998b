/*
 * Exposes the views of the lay_tracking_filter_dialog_contrainer layout, whose root is a
 * ConstraintLayout. Its fields cover a search field, an all-values checkbox row, a list with its
 * count, label and empty-data text, and a Group tied to the list area. inflate builds the tree and
 * passes it to bind, which resolves every id in turn and constructs the binding. The first id not
 * found stops the process with a NullPointerException that names it.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrackingFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnFilterListAll;

  @NonNull
  public final AppCompatCheckBox chkAllValue;

  @NonNull
  public final TextInputEditText edFilterSearch;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so toggling it shows or hides those views together.
   */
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

  /**
   * ivFilterDropDown, layFilterListAll, viewDivider, viewListDivider and viewSearchDivider must
   * exist for bind to succeed, yet no field keeps them after construction.
   */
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. Attachment happens below only on
    // request, and then parent must be non-null or addView throws.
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
    // A failed lookup breaks out to the error code after the block. Lookups run in a fixed order,
    // so with both btnFilterListAll and chkAllValue missing, the message names btnFilterListAll.
    missingId: {
      id = R.id.btnFilterListAll;
      // ViewBindings.findChildViewById searches the descendants of rootView, never rootView
      // itself, and yields null when no view has the id.
      View btnFilterListAll = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterListAll == null) {
        break missingId;
      }

      id = R.id.chkAllValue;
      AppCompatCheckBox chkAllValue = ViewBindings.findChildViewById(rootView, id);
      if (chkAllValue == null) {
        break missingId;
      }

      id = R.id.edFilterSearch;
      TextInputEditText edFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (edFilterSearch == null) {
        break missingId;
      }

      id = R.id.groupFilterList;
      // A Group is itself a View placed in the hierarchy, so it is found the same way as any
      // visible child.
      Group groupFilterList = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterList == null) {
        break missingId;
      }

      id = R.id.ivFilterDropDown;
      AppCompatImageView ivFilterDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDropDown == null) {
        break missingId;
      }

      id = R.id.layFilterList;
      ConstraintLayout layFilterList = ViewBindings.findChildViewById(rootView, id);
      if (layFilterList == null) {
        break missingId;
      }

      id = R.id.layFilterListAll;
      ConstraintLayout layFilterListAll = ViewBindings.findChildViewById(rootView, id);
      if (layFilterListAll == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvAllValue;
      AppCompatTextView tvAllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAllValue == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      AppCompatTextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvFilterLabel;
      AppCompatTextView tvFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterNoData;
      AppCompatTextView tvFilterNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNoData == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewListDivider;
      View viewListDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewListDivider == null) {
        break missingId;
      }

      id = R.id.viewSearchDivider;
      View viewSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type throws ClassCastException.
      return new TrackingFilterDialogBinding((ConstraintLayout) rootView, btnFilterListAll,
          chkAllValue, edFilterSearch, groupFilterList, ivFilterDropDown, layFilterList,
          layFilterListAll, rvFilter, searchLayout, tvAllValue, tvFilterCount, tvFilterLabel,
          tvFilterNoData, viewDivider, viewListDivider, viewSearchDivider);
    }
    // Reached only through a break. id still holds the failed lookup's value, and getResourceName
    // converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
