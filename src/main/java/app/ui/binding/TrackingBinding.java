/*
 * Holds typed references to the views of the tracking map screen: map action buttons, a status
 * filter card and list, count and name texts, and an included map-type panel. inflate builds
 * R.layout.fragment_tracking and hands the tree to bind. bind checks fifteen IDs in order, binds
 * the included panel through MapTypeDialogBinding, and only then creates the instance with a
 * CoordinatorLayout root. The first ID that cannot be found is named in the exception, so no
 * partly filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class TrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton locateMeButton;

  @NonNull
  public final AppCompatImageButton mapTypeButton;

  @NonNull
  public final AppCompatImageButton shareLocationButton;

  @NonNull
  public final CardView statusFilterCard;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Wraps the included layLiveTrackingMapFilter layout; its own views are reached through this
   * nested binding.
   */
  @NonNull
  public final MapTypeDialogBinding mapFilterPanel;

  @NonNull
  public final RecyclerView statusFilterList;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Takes the children that bind has already confirmed, in the same order as the lookups.
   */
  private TrackingBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView googleMapButton,
      @NonNull ImageView googleMapRouteButton, @NonNull AppCompatImageButton locateMeButton,
      @NonNull AppCompatImageButton mapTypeButton,
      @NonNull AppCompatImageButton shareLocationButton, @NonNull CardView statusFilterCard,
      @NonNull AppCompatImageView statusIcon, @NonNull MapTypeDialogBinding mapFilterPanel,
      @NonNull ConstraintLayout mainContainer, @NonNull FrameLayout mapContainer,
      @NonNull Group panelMapToolbar, @NonNull RecyclerView statusFilterList,
      @NonNull TextView collectDataText, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.locateMeButton = locateMeButton;
    this.mapTypeButton = mapTypeButton;
    this.shareLocationButton = shareLocationButton;
    this.statusFilterCard = statusFilterCard;
    this.statusIcon = statusIcon;
    this.mapFilterPanel = mapFilterPanel;
    this.statusFilterList = statusFilterList;
    this.countText = countText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root itself when attachToParent is true. A null
   * parent with true throws NullPointerException at addView.
   */
  @NonNull
  public static TrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout. Otherwise the cast in the final return throws
   * ClassCastException, and only after all fifteen lookups have succeeded.
   */
  @NonNull
  public static TrackingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any step below skips the return and lands on the error code with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.btn_google_map;
      ImageView googleMapButton = ViewBindings.findChildViewById(rootView, id);
      if (googleMapButton == null) {
        break missingId;
      }

      id = R.id.btn_google_map_route;
      ImageView googleMapRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (googleMapRouteButton == null) {
        break missingId;
      }

      id = R.id.btnLocateMe;
      AppCompatImageButton locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      AppCompatImageButton mapTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeButton == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      AppCompatImageButton shareLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationButton == null) {
        break missingId;
      }

      id = R.id.btnStatusFilter;
      CardView statusFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterCard == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.layLiveTrackingMapFilter;
      // Found as a plain View because it roots an included layout. The null check comes before
      // MapTypeDialogBinding.bind, so an absent include is reported as layLiveTrackingMapFilter.
      View mapFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterPanel == null) {
        break missingId;
      }
      MapTypeDialogBinding binding_mapFilterPanel = MapTypeDialogBinding.bind(mapFilterPanel);

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panel_map_toolbar;
      // Group is a ConstraintLayout helper, but it is looked up like any other view, so
      // panel_map_toolbar must be present too.
      Group panelMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelMapToolbar == null) {
        break missingId;
      }

      id = R.id.rvObjectStatusFilter;
      RecyclerView statusFilterList = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterList == null) {
        break missingId;
      }

      id = R.id.tv_collect_data;
      TextView collectDataText = ViewBindings.findChildViewById(rootView, id);
      if (collectDataText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new TrackingBinding((CoordinatorLayout) rootView, googleMapButton, googleMapRouteButton,
          locateMeButton, mapTypeButton, shareLocationButton, statusFilterCard, statusIcon,
          binding_mapFilterPanel, mainContainer, mapContainer, panelMapToolbar, statusFilterList,
          collectDataText, countText, nameText);
    }
    // Resolves the failing numeric ID to its full resource name. If tvCount and tvName are both
    // absent, the message names only tvCount, because tvCount is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
