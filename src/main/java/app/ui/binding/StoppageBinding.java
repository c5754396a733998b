/*
 * Wraps a ConstraintLayout root holding a selection image and a title text, and exposes both plus
 * the root itself as typed fields. inflate builds the tree from a layout resource. bind checks the
 * two IDs in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class StoppageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectedStoppage;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout stoppageLayout;

  @NonNull
  public final AppCompatTextView tvStoppageTitle;

  private StoppageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectedStoppage, @NonNull ConstraintLayout stoppageLayout,
      @NonNull AppCompatTextView tvStoppageTitle) {
    this.rootView = rootView;
    this.ivSelectedStoppage = ivSelectedStoppage;
    this.stoppageLayout = stoppageLayout;
    this.tvStoppageTitle = tvStoppageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_stoppage, parent, false);
    // parent must be non-null when attachToParent is true; the inflate call above only borrows its
    // layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivSelectedStoppage;
      AppCompatImageView ivSelectedStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedStoppage == null) {
        break missingId;
      }

      // The root is taken as stoppageLayout without a lookup, so id still holds
      // ivSelectedStoppage's ID. A root of another type throws ClassCastException here, before the
      // title lookup.
      ConstraintLayout stoppageLayout = (ConstraintLayout) rootView;

      id = R.id.tvStoppageTitle;
      AppCompatTextView tvStoppageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageTitle == null) {
        break missingId;
      }

      return new StoppageBinding((ConstraintLayout) rootView, ivSelectedStoppage, stoppageLayout,
          tvStoppageTitle);
    }
    // For example, a tree lacking the title leaves id at R.id.tvStoppageTitle, whose full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
