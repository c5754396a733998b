/*
 * Binds the stooppage_map layout: a RelativeLayout root holding an alert detail card with clock
 * and location icons, a location row, a map container, a top app bar, three alert text views and
 * two plain border views. The one-argument inflate delegates with a null parent and no attaching.
 * The three-argument form inflates, adds the tree to the parent when asked, and calls bind. bind
 * checks eleven ids in order and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StopPageMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView alertDetail;

  @NonNull
  public final ConstraintLayout location;

  @NonNull
  public final AppCompatTextView alertDateTime;

  @NonNull
  public final AppCompatTextView alertLocation;

  @NonNull
  public final AppCompatTextView alertTypeAndLocation;

  private StopPageMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView alertDetail,
      @NonNull AppCompatImageView clockIcon, @NonNull AppCompatImageView locationIcon,
      @NonNull ConstraintLayout location, @NonNull FrameLayout mapContainer,
      @NonNull AppBarLayout panelTop, @NonNull AppCompatTextView alertDateTime,
      @NonNull AppCompatTextView alertLocation, @NonNull AppCompatTextView alertTypeAndLocation,
      @NonNull View vehicleStatusBorder, @NonNull View viewStrokeRound) {
    this.rootView = rootView;
    this.alertDetail = alertDetail;
    this.location = location;
    this.alertDateTime = alertDateTime;
    this.alertLocation = alertLocation;
    this.alertTypeAndLocation = alertTypeAndLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopPageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no parent to generate layout params from, so the root's own
    // layout_ attributes are not applied; false keeps the call away from addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopPageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the optional addView below needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.stooppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopPageMapBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // Lookups run in a fixed sequence; e.g. if panel_top is absent, the break leaves id at
    // R.id.panel_top and the five ids after it are never searched.
    missingId: {
      id = R.id.cvAlertDetail;
      CardView alertDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (alertDetail == null) {
        break missingId;
      }

      id = R.id.ivClock;
      AppCompatImageView clockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView locationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.layLocation;
      // Looked up as a ConstraintLayout; a view with this id of another type throws
      // ClassCastException at the cast instead of the missing-view exception.
      ConstraintLayout location = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panel_top;
      AppBarLayout panelTop = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      id = R.id.tvAlertDateTime;
      AppCompatTextView alertDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertDateTime == null) {
        break missingId;
      }

      id = R.id.tvAlertLocation;
      AppCompatTextView alertLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertLocation == null) {
        break missingId;
      }

      id = R.id.tvAlertTypeAndLocation;
      AppCompatTextView alertTypeAndLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTypeAndLocation == null) {
        break missingId;
      }

      id = R.id.vehicleStatusBorder;
      // Both border views are fetched as plain View without a cast, so any widget type under those
      // ids passes; only their presence is enforced.
      View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusBorder == null) {
        break missingId;
      }

      id = R.id.viewStrokeRound;
      View viewStrokeRound = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeRound == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast demands a RelativeLayout and
      // throws ClassCastException otherwise.
      return new StopPageMapBinding((RelativeLayout) rootView, alertDetail, clockIcon, locationIcon,
          location, mapContainer, panelTop, alertDateTime, alertLocation, alertTypeAndLocation,
          vehicleStatusBorder, viewStrokeRound);
    }
    // getResourceName converts the integer id into its package-qualified name; an id unknown to
    // these resources makes it throw Resources.NotFoundException instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
