/*
 * Binds activity_route_info_reports, a LinearLayout whose one required child is the FrameLayout
 * frame_rout_info. inflate builds the tree detached and calls bind, which checks that id and
 * throws a NullPointerException naming it when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RouteInfoReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameRoutInfo;

  private RouteInfoReportsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameRoutInfo) {
    this.rootView = rootView;
    this.frameRoutInfo = frameRoutInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInfoReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteInfoReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot only controls the addView call below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_info_reports, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInfoReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_rout_info;
      FrameLayout frameRoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameRoutInfo == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new RouteInfoReportsBinding((LinearLayout) rootView, frameRoutInfo);
    }
    // The only possible message here ends with id/frame_rout_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
