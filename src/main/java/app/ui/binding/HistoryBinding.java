/*
 * Wraps the view tree of R.layout.lay_history, whose root is a CardView, and exposes two image
 * views and three text views from it as public final fields. inflate builds the tree unattached,
 * attaches it to the parent on request, and passes it to bind, which checks the five ids in turn
 * and constructs the binding only if all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled from the view passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgFrom;

  @NonNull
  public final AppCompatImageView ivEngineStatus;

  @NonNull
  public final AppCompatTextView tvActionBy;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  private HistoryBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgFrom,
      @NonNull AppCompatImageView ivEngineStatus, @NonNull AppCompatTextView tvActionBy,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.imgFrom = imgFrom;
    this.ivEngineStatus = ivEngineStatus;
    this.tvActionBy = tvActionBy;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; attaching, if
    // requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // id tracks the current lookup; if tvDateTime were missing, the first three ids succeed, the
    // break leaves id at R.id.tvDateTime, and tvStatus is never looked up.
    missingId: {
      id = R.id.imgFrom;
      AppCompatImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.ivEngineStatus;
      AppCompatImageView ivEngineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineStatus == null) {
        break missingId;
      }

      id = R.id.tvActionBy;
      AppCompatTextView tvActionBy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBy == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All five views were found; the cast fails with ClassCastException if the root is not a
      // CardView.
      return new HistoryBinding((CardView) rootView, imgFrom, ivEngineStatus, tvActionBy,
          tvDateTime, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
