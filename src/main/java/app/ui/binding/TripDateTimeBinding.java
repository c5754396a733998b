package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import k1.a_2;
import k1.b_2;

public final class TripDateTimeBinding implements a_2 {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  private TripDateTimeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView dateIcon,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull View verticalLine) {
    this.root = root;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return root;
  }

  @NonNull
  public static TripDateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.appCompatImageView3;
      AppCompatImageView dateIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      AppCompatTextView dateText = (AppCompatTextView) b_2.a(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.ViewIds.tvTime;
      AppCompatTextView timeText = (AppCompatTextView) b_2.a(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.ViewIds.viewVerticalLine;
      View verticalLine = b_2.a(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new TripDateTimeBinding((ConstraintLayout) rootView, dateIcon, dateText, timeText,
          verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
