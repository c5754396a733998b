/*
 * Holds direct references to the views of the announcement bottom sheet layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by id and fails on the first one that is absent. It
 * then wraps the CoordinatorLayout root and the found views in one object whose fields never
 * change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnnouncementSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageView bottomSheetImage;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * rootLayout is accepted but not stored; it is the same object as root, because bind passes the
   * cast rootView for both.
   */
  private AnnouncementSheetBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatImageView bottomSheetImage, @NonNull CoordinatorLayout rootLayout,
      @NonNull AppCompatButton closeButton, @NonNull TextView descriptionText) {
    this.root = root;
    this.bottomSheetImage = bottomSheetImage;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnnouncementSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and added afterwards, so a given parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.announcemet_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBottomSheet;
      AppCompatImageView bottomSheetImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout; any other type fails here with
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tvBottomSheetClose;
      AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetDesc;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new AnnouncementSheetBinding((CoordinatorLayout) rootView, bottomSheetImage, rootLayout,
          closeButton, descriptionText);
    }
    // Example: if the image and close button are found but tvBottomSheetDesc is not, id still
    // holds R.id.tvBottomSheetDesc, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
