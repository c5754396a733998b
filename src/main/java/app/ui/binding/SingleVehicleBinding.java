/*
 * Wraps a view tree rooted in a CoordinatorLayout that holds map and locate buttons, a map
 * container, a tooltip panel, a progress bar, a running row and a bottom sheet. inflate builds the
 * tree from a layout resource and passes it to bind. bind looks each ID up beneath the root in
 * order and throws on the first absent one. Three entries are included layouts: for each, bind
 * first finds the include's root, then wraps it with that layout's own binding class. The
 * resulting binding objects become fields alongside the plain views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

/**
 * Objects exist only after bind succeeds, so every field, including the nested bindings, is
 * non-null.
 */
public final class SingleVehicleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnGoogleMap;

  @NonNull
  public final AppCompatImageButton btnGoogleMapRoute;

  @NonNull
  public final AppCompatImageButton btnLocateMe;

  @NonNull
  public final AppCompatImageButton btnLocateVehicle;

  @NonNull
  public final AppCompatImageButton btnMapType;

  /**
   * Holds the binding built from the included layout, not a raw view.
   */
  @NonNull
  public final MapTypeDialogBinding layLiveTrackingMapFilter;

  @NonNull
  public final PanelTooltipBinding panelTooltip;

  @NonNull
  public final AppCompatTextView tvCollectData;

  @NonNull
  public final ProgressBar progressTooltip;

  @NonNull
  public final LinearLayout layoutRunning;

  @NonNull
  public final AppCompatImageButton btnRecenter;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final SingleVehicleActionsBinding bottomSheet;

  /**
   * appBarLayout and mapContainer must exist for bind to succeed but are not kept. The assignments
   * below run in a different order from the parameters; each writes a separate field, so the order
   * has no effect.
   */
  private SingleVehicleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton btnGoogleMap,
      @NonNull AppCompatImageButton btnGoogleMapRoute, @NonNull AppCompatImageButton btnLocateMe,
      @NonNull AppCompatImageButton btnLocateVehicle, @NonNull AppCompatImageButton btnMapType,
      @NonNull MapTypeDialogBinding layLiveTrackingMapFilter, @NonNull FrameLayout mapContainer,
      @NonNull PanelTooltipBinding panelTooltip, @NonNull AppCompatTextView tvCollectData, @NonNull ProgressBar progressTooltip, @NonNull LinearLayout layoutRunning, @NonNull AppCompatImageButton btnRecenter, @NonNull AppCompatImageButton btnBack, @NonNull SingleVehicleActionsBinding bottomSheet) {
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnRecenter = btnRecenter;
    this.layoutRunning = layoutRunning;
    this.progressTooltip = progressTooltip;
    this.rootView = rootView;
    this.btnGoogleMap = btnGoogleMap;
    this.btnGoogleMapRoute = btnGoogleMapRoute;
    this.btnLocateMe = btnLocateMe;
    this.btnLocateVehicle = btnLocateVehicle;
    this.btnMapType = btnMapType;
    this.layLiveTrackingMapFilter = layLiveTrackingMapFilter;
    this.panelTooltip = panelTooltip;
    this.tvCollectData = tvCollectData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when parent is supplied, so the parent only informs layout
    // parameters and the branch below does any adding.
    View root = inflater.inflate(R.layout.activity_single_vehicle, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout; the cast is reached only after every lookup and nested
   * bind succeeds.
   */
  @NonNull
  public static SingleVehicleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_google_map;
      AppCompatImageButton btnGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleMap == null) {
        break missingId;
      }

      id = R.id.btn_google_map_route;
      AppCompatImageButton btnGoogleMapRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleMapRoute == null) {
        break missingId;
      }

      id = R.id.btnLocateMe;
      AppCompatImageButton btnLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateMe == null) {
        break missingId;
      }

      id = R.id.btnLocateVehicle;
      AppCompatImageButton btnLocateVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateVehicle == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      AppCompatImageButton btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.layLiveTrackingMapFilter;
      // Looked up as a plain View, since only its existence is checked here before the nested
      // bind.
      View layLiveTrackingMapFilter = ViewBindings.findChildViewById(rootView, id);
      if (layLiveTrackingMapFilter == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything this call throws surfaces ahead of a missing
      // map container or tooltip.
      MapTypeDialogBinding binding_layLiveTrackingMapFilter = MapTypeDialogBinding.bind(layLiveTrackingMapFilter);

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panel_tooltip;
      // Same pattern as the map filter include: check the include's root, then wrap it.
      View panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }
      PanelTooltipBinding binding_panelTooltip = PanelTooltipBinding.bind(panelTooltip);

      id = R.id.tvCollectData;
      AppCompatTextView tvCollectData = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectData == null) {
        break missingId;
      }

      id = R.id.progressTooltip;
      // Searched from the root like the plain views, so it is found wherever it sits beneath the
      // root.
      ProgressBar progressTooltip = ViewBindings.findChildViewById(rootView, id);
      if (progressTooltip == null) {
        break missingId;
      }

      id = R.id.layoutRunning;
      LinearLayout layoutRunning = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunning == null) {
        break missingId;
      }

      id = R.id.btnRecenter;
      AppCompatImageButton btnRecenter = ViewBindings.findChildViewById(rootView, id);
      if (btnRecenter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // The bottom sheet is another include; its binding is the last object built before the
      // constructor runs.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      SingleVehicleActionsBinding binding_bottomSheet = SingleVehicleActionsBinding.bind(bottomSheet);

      return new SingleVehicleBinding((CoordinatorLayout) rootView, appBarLayout, btnGoogleMap,
          btnGoogleMapRoute, btnLocateMe, btnLocateVehicle, btnMapType,
          binding_layLiveTrackingMapFilter, mapContainer, binding_panelTooltip, tvCollectData, progressTooltip, layoutRunning, btnRecenter, btnBack, binding_bottomSheet);
    }
    // For example, if the bottom sheet include is absent, id equals R.id.bottomSheet and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
