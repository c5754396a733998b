/*
 * Binds a small ConstraintLayout showing a date icon, date and time texts and a vertical line.
 * bind is the only entry point: it checks four child ids in order and keeps just the date and time
 * texts as fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * dateIcon and verticalLine are required by bind but not stored.
   */
  private TripDateTimeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView dateIcon,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull View verticalLine) {
    this.root = root;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TripDateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The icon is found by the id appCompatImageView3, so renaming that id in the layout
      // requires the same change here.
      id = R.id.appCompatImageView3;
      AppCompatImageView dateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine;
      // Found as a plain View with no cast, so a view of any type with this id passes the check.
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout fails here after all four
      // lookups succeed.
      return new TripDateTimeBinding((ConstraintLayout) rootView, dateIcon, dateText, timeText,
          verticalLine);
    }
    // Example: with tvTime absent, id holds R.id.tvTime and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
