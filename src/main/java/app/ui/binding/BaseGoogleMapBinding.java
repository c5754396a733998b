/*
 * Gives typed access to the map layout's root and its scale view, so callers need no lookups of
 * their own. inflate builds the layout and hands it to bind. bind resolves each required child in
 * turn and either returns a binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.taltator.avtrackpro.vts.R;

public final class BaseGoogleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapScaleView baseMapScaleView;

  private BaseGoogleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseMapContainer, @NonNull MapScaleView baseMapScaleView) {
    this.rootView = rootView;
    this.baseMapScaleView = baseMapScaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout rather than
    // the parent, while the parent can still supply layout params. Attaching happens by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_base_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseGoogleMapBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.baseMapContainer;
      FrameLayout baseMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseMapContainer == null) {
        break missingId;
      }

      id = R.id.baseMapScaleView;
      MapScaleView baseMapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (baseMapScaleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here even when both children exist.
      return new BaseGoogleMapBinding((ConstraintLayout) rootView, baseMapContainer,
          baseMapScaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
