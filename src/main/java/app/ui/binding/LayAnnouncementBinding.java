/*
 * Gives typed access to an announcement card with two images, a date label and a detail label.
 * Only the three-argument inflate overload exists, so callers always choose a parent and whether
 * to attach, which suits creating one card per list item. inflate passes the new tree to bind,
 * which requires each of the four views below the root and then casts the root to CardView. A
 * missing view ends with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LayAnnouncementBinding implements ViewBinding {
  /**
   * The card is the layout root and is exposed through getRoot, so a caller can place the whole
   * announcement by adding this view.
   */
  @NonNull
  private final CardView root;

  /**
   * Both image views and both labels are public, so callers set content on them directly without
   * further lookups.
   */
  @NonNull
  public final AppCompatImageView ivAnnouncementDetail;

  @NonNull
  public final AppCompatImageView ivMegaphone;

  @NonNull
  public final TextView tvAnnouncementDate;

  @NonNull
  public final TextView tvAnnouncementDetail;

  private LayAnnouncementBinding(@NonNull CardView root,
      @NonNull AppCompatImageView ivAnnouncementDetail, @NonNull AppCompatImageView ivMegaphone,
      @NonNull TextView tvAnnouncementDate, @NonNull TextView tvAnnouncementDetail) {
    this.root = root;
    this.ivAnnouncementDetail = ivAnnouncementDetail;
    this.ivMegaphone = ivMegaphone;
    this.tvAnnouncementDate = tvAnnouncementDate;
    this.tvAnnouncementDetail = tvAnnouncementDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only applies parent's layout params; attaching
    // happens below and needs a non-null parent whenever attachToParent is true. Passing
    // attachToParent false with a parent is the usual choice when the card will be handed to a
    // list container.
    View root = inflater.inflate(R.layout.lay_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block with id naming the first missing view in the order detail image,
    // megaphone image, date, detail text.
    missingId: {
      // The layout ids use underscores while the fields use camelCase, so a search by field name
      // will not find these ids.
      id = R.id.iv_announcement_detail;
      AppCompatImageView ivAnnouncementDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementDetail == null) {
        break missingId;
      }

      id = R.id.iv_megaphone;
      AppCompatImageView ivMegaphone = ViewBindings.findChildViewById(rootView, id);
      if (ivMegaphone == null) {
        break missingId;
      }

      id = R.id.tv_announcement_date;
      TextView tvAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.tv_announcement_detail;
      TextView tvAnnouncementDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new LayAnnouncementBinding((CardView) rootView, ivAnnouncementDetail, ivMegaphone,
          tvAnnouncementDate, tvAnnouncementDetail);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
