/*
 * Binds the stoppage dialog: a ConstraintLayout root with an app bar, a stoppage RecyclerView and
 * a toolbar wrapped in its own nested ToolbarBinding. inflate builds the layout and calls bind.
 * bind checks the three child IDs in order, passes the toolbar view to ToolbarBinding.bind, and
 * throws, naming the first missing ID, if any lookup here fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

public final class PlaybackStoppageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID rvStoppage, not under a name matching the field.
   */
  @NonNull
  public final RecyclerView stoppageList;

  /**
   * Holds the nested binding rather than the raw toolbar view, so toolbar children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private PlaybackStoppageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView stoppageList,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.stoppageList = stoppageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the dialog root; addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playback_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackStoppageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvStoppage;
      RecyclerView stoppageList = ViewBindings.findChildViewById(rootView, id);
      if (stoppageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all three IDs here are found. Anything ToolbarBinding.bind throws passes
      // straight out, bypassing the message built below.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new PlaybackStoppageBinding((ConstraintLayout) rootView, appBarLayout, stoppageList,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
