/*
 * Holds typed references to a status-count dashboard: a progress bar, text views for the idle,
 * inactive, no-data, running, stop and total counts, and the layout group around each count.
 * inflate creates the tree from its layout resource, adds it to a parent only if asked, and calls
 * bind. bind resolves fourteen child ids in order and returns a binding only when all exist.
 * Otherwise it throws an exception with the first missing id. The SwipeRefreshLayout root also
 * serves as refreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatroDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView idleText;

  @NonNull
  public final TextView inactiveText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView runningText;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout idleGroup;

  @NonNull
  public final LinearLayout inactiveGroup;

  @NonNull
  public final LinearLayout noDataGroup;

  @NonNull
  public final LinearLayout runningGroup;

  @NonNull
  public final LinearLayout stopGroup;

  /**
   * Unlike the other five groups, this one is a RelativeLayout, so the view under vgTotal must be
   * of that type.
   */
  @NonNull
  public final RelativeLayout totalGroup;

  private MatroDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView totalImage, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView idleText,
      @NonNull TextView inactiveText, @NonNull TextView noDataText, @NonNull TextView runningText,
      @NonNull TextView stopText, @NonNull TextView totalText, @NonNull LinearLayout idleGroup,
      @NonNull LinearLayout inactiveGroup, @NonNull LinearLayout noDataGroup,
      @NonNull LinearLayout runningGroup, @NonNull LinearLayout stopGroup,
      @NonNull RelativeLayout totalGroup) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.idleText = idleText;
    this.inactiveText = inactiveText;
    this.noDataText = noDataText;
    this.runningText = runningText;
    this.stopText = stopText;
    this.totalText = totalText;
    this.idleGroup = idleGroup;
    this.inactiveGroup = inactiveGroup;
    this.noDataGroup = noDataGroup;
    this.runningGroup = runningGroup;
    this.stopGroup = stopGroup;
    this.totalGroup = totalGroup;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, then adds the root to parent only when attachToParent is true; parent
   * must be non-null in that case.
   */
  @NonNull
  public static MatroDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matro_dashaboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatroDashboardBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.imgTotal;
      ImageView totalImage = ViewBindings.findChildViewById(rootView, id);
      if (totalImage == null) {
        break missingId;
      }

      id = R.id.pbDashboard;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong type therefore throws
      // ClassCastException after imgTotal and pbDashboard are found but before any count view is
      // checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvIdle;
      TextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      TextView inactiveText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveText == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.vgIdle;
      // findChildViewById takes its result type from this assignment, so an idle group that is not
      // a LinearLayout fails with ClassCastException rather than the missing-id message.
      LinearLayout idleGroup = ViewBindings.findChildViewById(rootView, id);
      if (idleGroup == null) {
        break missingId;
      }

      id = R.id.vgInactive;
      LinearLayout inactiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (inactiveGroup == null) {
        break missingId;
      }

      id = R.id.vgNoData;
      LinearLayout noDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.vgRunning;
      LinearLayout runningGroup = ViewBindings.findChildViewById(rootView, id);
      if (runningGroup == null) {
        break missingId;
      }

      id = R.id.vgStop;
      LinearLayout stopGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopGroup == null) {
        break missingId;
      }

      id = R.id.vgTotal;
      RelativeLayout totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new MatroDashboardBinding((SwipeRefreshLayout) rootView, totalImage, progressBar,
          refreshLayout, idleText, inactiveText, noDataText, runningText, stopText, totalText,
          idleGroup, inactiveGroup, noDataGroup, runningGroup, stopGroup, totalGroup);
    }
    // For example, if the layout lacked vgStop, id would hold R.id.vgStop here and the message
    // would end with id/vgStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
