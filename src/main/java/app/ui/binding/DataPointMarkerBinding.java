/*
 * Binds the marker layout whose FrameLayout root holds a single image. inflate creates the tree
 * and passes it to bind, which finds the one required ImageView or throws an exception naming its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DataPointMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dataPointImage;

  private DataPointMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dataPointImage) {
    this.rootView = rootView;
    this.dataPointImage = dataPointImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: no layout params come from a parent, and addView is
    // never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; any attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_data_point_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPointMarkerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ivDataPoint;
      ImageView dataPointImage = ViewBindings.findChildViewById(rootView, id);
      if (dataPointImage == null) {
        break missingId;
      }

      // Casting the root means bind also throws ClassCastException if the given view is not a
      // FrameLayout.
      return new DataPointMarkerBinding((FrameLayout) rootView, dataPointImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
