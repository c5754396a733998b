/*
 * Binds the find_near_by layout: a LinearLayout root holding a floating action button, plus and
 * minus images, an included toolbar, a map container, a radius seek bar and a radius text view.
 * inflate builds the tree unattached, adds it to the parent when asked, and calls bind. bind
 * resolves the ids in order, wraps the included toolbar view in a ToolbarBinding, and throws
 * naming the first missing id. The constructor then lays a second binding over the same toolbar
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FindNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvRadius;

  /**
   * Not looked up in bind; it is derived in the constructor from toolbar, so it addresses the same
   * view tree as that field.
   */
  @NonNull
  public final NearByToolbarBinding layToolbar;

  private FindNearByBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabShowHide, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus, @NonNull ToolbarBinding toolbar,
      @NonNull FrameLayout mapContainer, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvRadius) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.seekBar = seekBar;
    this.tvRadius = tvRadius;
    // Runs after toolbar is assigned and reads its root, so both toolbar fields wrap one view;
    // e.g. changing a child through layToolbar changes what toolbar sees, because there is only
    // one underlying view.
    this.layToolbar = NearByToolbarBinding.bind(toolbar.getRoot());
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params; a true attachToParent with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.find_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindNearByBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks with id still set to that lookup's id; e.g. if mapContainer is
    // absent, id is R.id.mapContainer, and sbRadius and tvRadius are never searched.
    missingId: {
      id = R.id.fab_show_hide;
      FloatingActionButton fabShowHide = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabShowHide == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind is reached only after the null check, so it never receives a null
      // root; the next assignment then reuses id for mapContainer.
      ToolbarBinding toolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.mapContainer;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.sbRadius;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      TextView tvRadius = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise, a different
      // failure from the missing-view exception below.
      return new FindNearByBinding((LinearLayout) rootView, fabShowHide, imgMinus, imgPlus, toolbar,
          mapContainer, seekBar, tvRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
