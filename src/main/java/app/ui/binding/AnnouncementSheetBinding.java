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

import k1.a_2;
import k1.b_2;

public final class AnnouncementSheetBinding implements a_2 {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageView bottomSheetImage;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView descriptionText;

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
  public CoordinatorLayout a() {
    return root;
  }

  @NonNull
  public static AnnouncementSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.ViewIds.ivBottomSheet;
      AppCompatImageView bottomSheetImage = (AppCompatImageView) b_2.a(rootView, id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.ViewIds.tvBottomSheetClose;
      AppCompatButton closeButton = (AppCompatButton) b_2.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.tvBottomSheetDesc;
      TextView descriptionText = (TextView) b_2.a(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new AnnouncementSheetBinding((CoordinatorLayout) rootView, bottomSheetImage, rootLayout,
          closeButton, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
