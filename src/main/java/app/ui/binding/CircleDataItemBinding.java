/*
 * Wraps an already inflated view whose ConstraintLayout root holds an image and a text child,
 * checks both in bind and keeps them as final fields. There is no inflate method here, so the
 * caller must create the root and pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleDataItemBinding implements ViewBinding {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDataItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_2_circle;
      // The generic lookup casts to the declared type, so a view with id iv_2_circle of another
      // class throws ClassCastException instead of breaking out.
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      // Both lookups succeeded, so both fields are non-null.
      return new CircleDataItemBinding((ConstraintLayout) rootView, circleImage, dataText);
    }
    // Reached only by a break, so id still holds the failing id. For example, if the image was
    // found but the text was not, id is tv_data and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
