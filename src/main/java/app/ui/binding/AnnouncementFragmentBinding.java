/*
 * Binds the announcement fragment layout to typed fields so callers reach its list and empty-state
 * text without repeated id lookups. Callers either go through inflate, which loads
 * announcement_fragment and then delegates to bind, or pass an already inflated root straight to
 * bind. In both cases bind checks each required child in a fixed order and throws for the first
 * one it cannot find, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class AnnouncementFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvAnnouncement;

  @NonNull
  public final TextView txtNoDataAvailable;

  private AnnouncementFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinate, @NonNull LinearLayout llMain,
      @NonNull RecyclerView rvAnnouncement, @NonNull TextView txtNoDataAvailable) {
    this.rootView = rootView;
    this.rvAnnouncement = rvAnnouncement;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root layout params from it. Passing false makes the call
    // return the new root rather than the parent. Attaching is then done by addView only when
    // asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.announcement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    CoordinatorLayout coordinate = (CoordinatorLayout) rootView;
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rvAnnouncement;
      RecyclerView rvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvailable;
      TextView txtNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvailable == null) {
        break missingId;
      }

      return new AnnouncementFragmentBinding((CoordinatorLayout) rootView, coordinate, llMain,
          rvAnnouncement, txtNoDataAvailable);
    }
    // id still holds the last id tried. For a layout lacking only rvAnnouncement, llMain passes,
    // the block breaks with id = R.id.rvAnnouncement, and the message ends with id/rvAnnouncement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
