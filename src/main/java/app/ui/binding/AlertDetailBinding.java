/*
 * Wraps the view tree of R.layout.lay_alert_detail, exposing its LinearLayout root through getRoot
 * and five descendant views as public final fields. inflate builds the tree without attaching it,
 * adds it to the parent on request, and passes it to bind; callers that already hold an inflated
 * tree can call bind directly. bind looks up fourteen child ids and reaches the private
 * constructor only when every lookup succeeds, so a constructed instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout to fill this, so a
   * root of another type fails with ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor; each public field refers to the same view object that bind found
   * beneath rootView.
   */
  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatTextView tvAlertDateTime;

  @NonNull
  public final AppCompatTextView tvAlertTypeAndLocation;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private AlertDetailBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivClock, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatTextView tvAlertDateTime, @NonNull AppCompatTextView tvAlertTypeAndLocation,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvVehicleNo,
      @NonNull View vehicleStatusBorder, @NonNull View view5, @NonNull View viewBackground,
      @NonNull View viewStrokeRound, @NonNull View viewVehicleStatusRound) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.tvAlertDateTime = tvAlertDateTime;
    this.tvAlertTypeAndLocation = tvAlertTypeAndLocation;
    this.tvLocation = tvLocation;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, which bind
    // needs, rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.lay_alert_detail, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing. For
    // example, if ivClock is absent, guideline1, ivAlert and ivArrow are found, id is set to
    // R.id.ivClock, the break skips the return, and the ten later ids are never looked up.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvAlertDateTime;
      AppCompatTextView tvAlertDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDateTime == null) {
        break missingId;
      }

      id = R.id.tvAlertTypeAndLocation;
      AppCompatTextView tvAlertTypeAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTypeAndLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.vehicleStatusBorder;
      View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusBorder == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewStrokeRound;
      View viewStrokeRound = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeRound == null) {
        break missingId;
      }

      id = R.id.viewVehicleStatusRound;
      View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleStatusRound == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new AlertDetailBinding((LinearLayout) rootView, guideline1, ivAlert, ivArrow, ivClock,
          ivLocation, tvAlertDateTime, tvAlertTypeAndLocation, tvLocation, tvVehicleNo,
          vehicleStatusBorder, view5, viewBackground, viewStrokeRound, viewVehicleStatusRound);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
