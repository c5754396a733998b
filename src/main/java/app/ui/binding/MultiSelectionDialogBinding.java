/*
 * Binds the multi-selection dialog layout, a ConstraintLayout with an app bar, a search view, a
 * recycler view and a toolbar view. bind looks up each required child in order. For the toolbar,
 * it hands the found view to ToolbarBinding.bind, so the toolbar field is a nested binding rather
 * than a single view. Any absent child stops bind with an exception naming that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

public final class MultiSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvData;

  @NonNull
  public final SearchView searchDataDialog;

  /**
   * Nested binding over the view found under the toolbar id; the toolbar's own views are read
   * through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private MultiSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull BaseRecyclerView rvData,
      @NonNull SearchView searchDataDialog, @NonNull ToolbarBinding toolbar,
      @NonNull View view9) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.searchDataDialog = searchDataDialog;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false to the three-argument form, so the root is created without parent layout
   * params and left unattached.
   */
  @NonNull
  public static MultiSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; attaching
    // is done by the addView below when requested.
    View root = inflater.inflate(R.layout.lay_dialog_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first child, in this
    // order, that is missing.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.rvData;
      BaseRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.searchDataDialog;
      SearchView searchDataDialog = ViewBindings.findChildViewById(rootView, id);
      if (searchDataDialog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is not stored directly; it is handed to
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before view9 is checked, so it runs even when that later lookup
      // fails.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MultiSelectionDialogBinding((ConstraintLayout) rootView, appBarLayout5, rvData,
          searchDataDialog, binding_toolbar, view9);
    }
    // id still holds the last id assigned, which is the view that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
