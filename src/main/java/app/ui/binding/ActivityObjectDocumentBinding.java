/*
 * Gives typed access to an inflated object-document screen: a list and an empty-state label. Both
 * inflate overloads hand the new tree to bind. bind checks that the app bar, the list and the
 * label exist below the root, then casts the root to ConstraintLayout. If any of them is missing,
 * it throws a NullPointerException naming that view's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

public final class ActivityObjectDocumentBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot, so callers reach the tree through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvObjectDocument;

  @NonNull
  public final AppCompatTextView tvNoData;

  private ActivityObjectDocumentBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvObjectDocument,
      @NonNull AppCompatTextView tvNoData) {
    this.root = root;
    this.rvObjectDocument = rvObjectDocument;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityObjectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root's layout params are not taken from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params;
    // attaching is done by the addView step below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_object_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the lookup that failed, so the error
    // after the block names the first missing view in the order app bar, list, label.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when rootView is not a ViewGroup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvObjectDocument;
      RecyclerView rvObjectDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvObjectDocument == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all three children were found.
      return new ActivityObjectDocumentBinding((ConstraintLayout) rootView, appBarLayout,
          rvObjectDocument, tvNoData);
    }
    // Turns the failing id into its package:type/entry resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
