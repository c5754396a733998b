/*
 * Gives typed access to a live-tracking screen with a map container, a progress bar and a tooltip
 * panel inside a CoordinatorLayout root. inflate builds the tree unattached, optionally adds it to
 * the parent, and calls bind. bind requires all three views. It wraps the tooltip panel in
 * PanelTooltipBinding and then casts the root. A missing view ends with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LiveTrackingWeaponBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * The FrameLayout is exposed as an empty container so callers can place map content into it at
   * runtime.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * A nested binding for the tooltip panel, giving typed access to views inside that panel.
   */
  @NonNull
  public final PanelTooltipBinding panelTooltip;

  @NonNull
  public final ProgressBar progressBar;

  private LiveTrackingWeaponBinding(@NonNull CoordinatorLayout root,
      @NonNull FrameLayout mapContainer, @NonNull PanelTooltipBinding panelTooltip,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.mapContainer = mapContainer;
    this.panelTooltip = panelTooltip;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveTrackingWeaponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name live_trackinng_weapon is used exactly as spelled; attachToRoot is
    // always false, and a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_trackinng_weapon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTrackingWeaponBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still naming the failed lookup, in the order map container, tooltip
    // panel, progress bar.
    missingId: {
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panel_tooltip;
      // Found as a plain View since only its id matters here; its typed children are resolved by
      // PanelTooltipBinding.
      View panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }
      // Runs only after the null check, and before the progress bar lookup, so a panel problem is
      // reached before a missing progress bar.
      PanelTooltipBinding binding_panelTooltip = PanelTooltipBinding.bind(panelTooltip);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new LiveTrackingWeaponBinding((CoordinatorLayout) rootView, mapContainer,
          binding_panelTooltip, progressBar);
    }
    // The failing id becomes its package:type/entry resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
