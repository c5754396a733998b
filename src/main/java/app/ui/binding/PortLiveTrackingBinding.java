/*
 * Wraps the view tree of R.layout.lay_port_live_tracking, a ConstraintLayout root holding an image
 * view and a text view that are exposed as public final fields. inflate builds the tree and passes
 * it to bind, which finds both children by id and treats the root itself as the container view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PortLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPort;

  @NonNull
  public final TextView tvPortName;

  private PortLiveTrackingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPort,
      @NonNull ConstraintLayout containerPortLiveTracking, @NonNull TextView tvPortName) {
    this.rootView = rootView;
    this.imgPort = imgPort;
    this.tvPortName = tvPortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.lay_port_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortLiveTrackingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.img_port;
      ImageView imgPort = ViewBindings.findChildViewById(rootView, id);
      if (imgPort == null) {
        break missingId;
      }

      // Taken from the root by cast because the id lookup searches only beneath rootView; it sits
      // after the img_port lookup, so a wrong root type fails only once img_port has been found.
      ConstraintLayout containerPortLiveTracking = (ConstraintLayout) rootView;

      id = R.id.tv_port_name;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      return new PortLiveTrackingBinding((ConstraintLayout) rootView, imgPort,
          containerPortLiveTracking, tvPortName);
    }
    // Only img_port or tv_port_name can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
