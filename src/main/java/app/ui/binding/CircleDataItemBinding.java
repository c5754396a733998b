package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import k1.a_2;
import k1.b_2;

public final class CircleDataItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final TextView dataText;

  private CircleDataItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleImage,
      @NonNull TextView dataText) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.dataText = dataText;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static CircleDataItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.iv_2_circle;
      ImageView circleImage = b_2.a(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_data;
      TextView dataText = b_2.a(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      return new CircleDataItemBinding((ConstraintLayout) rootView, circleImage, dataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
