/*
 * Holds typed references to a filter dialog's views: apply and cancel buttons, a header group,
 * five TrackingFilterContainer sections, a progress bar and the bottom button bar. Only bind is
 * offered, so the caller inflates the ConstraintLayout-rooted view elsewhere and passes it in.
 * bind checks thirteen child ids in order. It returns a binding only when all are present, and
 * otherwise throws an exception naming the first missing one.
 */
package app.ui.binding;

import com.taltator.avtrackpro.vts.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;


import com.taltator.flitrack.vts.widgets.TrackingFilterContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * A ConstraintLayout Group, which applies its own visibility changes to every view it
   * references, so toggling it shows or hides those views as a unit.
   */
  @NonNull
  public final Group headerGroup;

  /**
   * All five filter sections are the custom TrackingFilterContainer class, so each view under
   * these ids must be that class, or bind throws ClassCastException.
   */
  @NonNull
  public final TrackingFilterContainer filterBasedOnContainer;

  @NonNull
  public final TrackingFilterContainer filterBranchContainer;

  @NonNull
  public final TrackingFilterContainer filterCompanyContainer;

  @NonNull
  public final TrackingFilterContainer filterGroupByContainer;

  @NonNull
  public final TrackingFilterContainer filterObjectContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to the view with id layBottom. The field name differs from the id, so search the layout
   * for layBottom when editing it.
   */
  @NonNull
  public final ConstraintLayout layButtons;

  /**
   * Private, and bind is its only caller, reached only after every lookup has succeeded.
   */
  private FilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatButton cancelButton,
      @NonNull Group headerGroup, @NonNull AppCompatImageView iconView,
      @NonNull ConstraintLayout layBottom, @NonNull TrackingFilterContainer filterBasedOnContainer,
      @NonNull TrackingFilterContainer filterBranchContainer,
      @NonNull TrackingFilterContainer filterCompanyContainer,
      @NonNull TrackingFilterContainer filterGroupByContainer,
      @NonNull TrackingFilterContainer filterObjectContainer,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.headerGroup = headerGroup;
    this.filterBasedOnContainer = filterBasedOnContainer;
    this.filterBranchContainer = filterBranchContainer;
    this.filterCompanyContainer = filterCompanyContainer;
    this.filterGroupByContainer = filterGroupByContainer;
    this.filterObjectContainer = filterObjectContainer;
    this.progressBar = progressBar;
    this.layButtons = layBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The given view must be the already inflated ConstraintLayout root of this dialog; a root of
   * another type throws ClassCastException at the final cast.
   */
  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found;
    // the first missing id in this order is the one reported.
    missingId: {
      id = R.id.btnApply;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.groupDialogHeader;
      // Group extends View, so it is found by id like any widget.
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.ivDialogHeader;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layFilterBasedOn;
      TrackingFilterContainer filterBasedOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterBasedOnContainer == null) {
        break missingId;
      }

      id = R.id.layFilterBranch;
      TrackingFilterContainer filterBranchContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterBranchContainer == null) {
        break missingId;
      }

      id = R.id.layFilterCompany;
      TrackingFilterContainer filterCompanyContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterCompanyContainer == null) {
        break missingId;
      }

      id = R.id.layFilterGroupBy;
      TrackingFilterContainer filterGroupByContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupByContainer == null) {
        break missingId;
      }

      id = R.id.layFilterObject;
      TrackingFilterContainer filterObjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterObjectContainer == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progressFilter;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above breaks out on null.
      return new FilterDialogBinding((ConstraintLayout) rootView, applyButton, cancelButton,
          headerGroup, iconView, layBottom, filterBasedOnContainer, filterBranchContainer,
          filterCompanyContainer, filterGroupByContainer, filterObjectContainer, scrollView,
          progressBar, titleView);
    }
    // Resolves the numeric id to its resource name through the root's Resources, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
