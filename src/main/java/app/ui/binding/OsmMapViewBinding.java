/*
 * Binds the lay_osm_map_view layout, a ConstraintLayout root containing an osmdroid MapView and a
 * MapScaleView. inflate inflates the layout without attaching it, adds it to parent only on
 * request, and hands the root to bind. bind finds mapScaleView and then mapView, and throws
 * NullPointerException with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.taltator.avtrackpro.vts.R;

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OsmMapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapScaleView mapScale;

  @NonNull
  public final MapView osmMap;

  private OsmMapViewBinding(@NonNull ConstraintLayout rootView, @NonNull MapScaleView mapScale,
      @NonNull MapView osmMap) {
    this.rootView = rootView;
    this.mapScale = mapScale;
    this.osmMap = osmMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsmMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent only supplies
    // layout params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lay_osm_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OsmMapViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.mapScaleView;
      MapScaleView mapScale = ViewBindings.findChildViewById(rootView, id);
      if (mapScale == null) {
        break missingId;
      }
      id = R.id.mapView;
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      // Both views are non-null here; the cast requires the root to be a ConstraintLayout.
      return new OsmMapViewBinding((ConstraintLayout) rootView, mapScale, osmMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
