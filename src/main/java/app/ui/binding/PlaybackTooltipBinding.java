/*
 * Connects the playback tooltip layout to typed view references. bind receives an already inflated
 * root view and looks up each required child by resource id in a fixed order. It then hands every
 * view it found to the private constructor, which keeps the root and the views that have public
 * fields. If any lookup returns null, bind stops there and throws a NullPointerException naming
 * the missing id, so a returned binding holds only non-null views. Callers inflate the layout
 * first, call bind once, then read the public fields and getRoot; nothing is looked up again
 * afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * Holds references to the views of one inflated tooltip layout. Instances are made only through
 * bind because the constructor is private, and every field is final, so the references never
 * change after binding.
 */
public final class PlaybackTooltipBinding implements ViewBinding {
  /**
   * Image view found under R.id.ivVehicleLocation; like every public field here, it is set once in
   * the constructor and is non-null after a successful bind.
   */
  public final AppCompatImageView ivVehicleLocation;

  /**
   * Container found under R.id.panelToolTipTripPointDetail and the only LinearLayout kept as a
   * field; the other LinearLayouts bind finds are checked for presence but not stored.
   */
  public final LinearLayout panelToolTipTripPointDetail;

  public final TextView tvAlert;

  /**
   * Bound to the id tv_arr_date, whose snake_case spelling differs from the field name; tvArrTime,
   * tvDepDate and tvDepTime follow the same pattern with tv_arr_time, tv_dep_date and tv_dep_time.
   */
  public final TextView tvArrDate;

  public final TextView tvArrTime;

  public final TextView tvAvgSpeed;

  public final TextView tvDateTime;

  public final TextView tvDepDate;

  public final TextView tvDepTime;

  public final TextView tvLastDistance;

  public final TextView tvLastDuration;

  public final TextView tvLocation;

  public final TextView tvParking;

  public final TextView tvTotalDistance;

  public final TextView tvTotalDuration;

  /**
   * Root of the bound layout, returned by getRoot; it is the same object that was passed to bind,
   * after the cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Receives every view bind resolved, in the order bind looked them up, but stores only the root
   * and the views that have matching fields. The remaining parameters are not kept, yet bind still
   * fails if any of them is absent from the layout. The first two arguments are the same object:
   * the cast rootView and root.
   */
  private PlaybackTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatImageView ivDateTime,
      @NonNull AppCompatImageView ivVehicleLocation, @NonNull LinearLayout layPlaybackTooltip,
      @NonNull NestedScrollView nscPlaybackTooltip, @NonNull ConstraintLayout panelAlert,
      @NonNull ConstraintLayout panelAvgSpeed, @NonNull ConstraintLayout panelAvgTime,
      @NonNull ConstraintLayout panelDeptTime, @NonNull ConstraintLayout panelDistance,
      @NonNull ConstraintLayout panelDuration, @NonNull ConstraintLayout panelImageDistance,
      @NonNull ConstraintLayout panelImageDuration, @NonNull ConstraintLayout panelImageTime,
      @NonNull ConstraintLayout panelLastDuration, @NonNull ConstraintLayout panelLastKm,
      @NonNull ConstraintLayout panelLastTotalDuration,
      @NonNull ConstraintLayout panelLastTotalStop, @NonNull ConstraintLayout panelLocation,
      @NonNull ConstraintLayout panelParking, @NonNull ConstraintLayout panelParkingSpeedAlert,
      @NonNull ConstraintLayout panelTime, @NonNull LinearLayout panelToolTipTripPointDetail,
      @NonNull LinearLayout playbackTooltipData, @NonNull View tooltipHandler,
      @NonNull TextView ttAvgSpeedLabel, @NonNull TextView ttFuelLabel,
      @NonNull TextView ttParkingLabel, @NonNull TextView tvAlert, @NonNull TextView tvArrDate,
      @NonNull TextView tvArrTime, @NonNull TextView tvArrTimeLabel, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvDateTime, @NonNull TextView tvDepDate, @NonNull TextView tvDepTime,
      @NonNull TextView tvDeptTimeLabel, @NonNull TextView tvDistance,
      @NonNull TextView tvDuration, @NonNull TextView tvLastDistance,
      @NonNull TextView tvLastDistanceLabel, @NonNull TextView tvLastDuration,
      @NonNull TextView tvLastDurationLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvParking, @NonNull TextView tvTime, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDistanceLabel, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalDurationLabel, @NonNull View viewAlertDivider,
      @NonNull View viewArrTimeDivider, @NonNull View viewDeptTimeDivider,
      @NonNull View viewLastDurationDivider, @NonNull View viewLastStopDivider,
      @NonNull View viewParkingDivider, @NonNull View viewTotalDurationDivider,
      @NonNull View viewTotalStopDivider) {
    // These assignments alone decide which views a caller can reach. Exposing another view needs
    // both a field declaration and an assignment here from the parameter that bind already fills.
    this.rootView = rootView;
    this.ivVehicleLocation = ivVehicleLocation;
    this.panelToolTipTripPointDetail = panelToolTipTripPointDetail;
    this.tvAlert = tvAlert;
    this.tvArrDate = tvArrDate;
    this.tvArrTime = tvArrTime;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDateTime = tvDateTime;
    this.tvDepDate = tvDepDate;
    this.tvDepTime = tvDepTime;
    this.tvLastDistance = tvLastDistance;
    this.tvLastDuration = tvLastDuration;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by the constructor, which is the same view that was passed to bind.
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the first cast in the block throws
   * ClassCastException before any lookup runs. Each lookup result is typed by the local it is
   * assigned to. A view that exists under the id but has an incompatible class therefore fails
   * with ClassCastException at that assignment rather than with the missing-view error.
   */
  @NonNull
  public static PlaybackTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and jump to the shared
    // error path below, with id still holding the id that failed. The block can only be left by a
    // break or by the return at its end.
    missingId: {
      // Kept as a separate local only to fill the constructor's second parameter; it refers to the
      // same object as the cast rootView passed first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one here is reported. Example: with ivDateTime present and
      // ivVehicleLocation absent, id is left as R.id.ivVehicleLocation at the break, and the error
      // names that id.
      id = R.id.ivDateTime;
      AppCompatImageView ivDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTime == null) {
        break missingId;
      }

      id = R.id.ivVehicleLocation;
      AppCompatImageView ivVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleLocation == null) {
        break missingId;
      }

      // layPlaybackTooltip and nscPlaybackTooltip are only checked for presence; the constructor
      // stores neither.
      id = R.id.layPlaybackTooltip;
      LinearLayout layPlaybackTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackTooltip == null) {
        break missingId;
      }

      id = R.id.nscPlaybackTooltip;
      NestedScrollView nscPlaybackTooltip = ViewBindings.findChildViewById(rootView, id);
      if (nscPlaybackTooltip == null) {
        break missingId;
      }

      // None of the panel ConstraintLayouts from here on is stored, except
      // panelToolTipTripPointDetail. Removing any of them from the layout still makes bind throw.
      id = R.id.panelAlert;
      ConstraintLayout panelAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelAlert == null) {
        break missingId;
      }

      id = R.id.panelAvgSpeed;
      ConstraintLayout panelAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelAvgSpeed == null) {
        break missingId;
      }

      id = R.id.panelAvgTime;
      ConstraintLayout panelAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (panelAvgTime == null) {
        break missingId;
      }

      id = R.id.panelDeptTime;
      ConstraintLayout panelDeptTime = ViewBindings.findChildViewById(rootView, id);
      if (panelDeptTime == null) {
        break missingId;
      }

      id = R.id.panelDistance;
      ConstraintLayout panelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelDistance == null) {
        break missingId;
      }

      id = R.id.panelDuration;
      ConstraintLayout panelDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelDuration == null) {
        break missingId;
      }

      id = R.id.panelImageDistance;
      ConstraintLayout panelImageDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelImageDistance == null) {
        break missingId;
      }

      id = R.id.panelImageDuration;
      ConstraintLayout panelImageDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelImageDuration == null) {
        break missingId;
      }

      id = R.id.panelImageTime;
      ConstraintLayout panelImageTime = ViewBindings.findChildViewById(rootView, id);
      if (panelImageTime == null) {
        break missingId;
      }

      id = R.id.panelLastDuration;
      ConstraintLayout panelLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelLastDuration == null) {
        break missingId;
      }

      id = R.id.panelLastKm;
      ConstraintLayout panelLastKm = ViewBindings.findChildViewById(rootView, id);
      if (panelLastKm == null) {
        break missingId;
      }

      id = R.id.panelLastTotalDuration;
      ConstraintLayout panelLastTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelLastTotalDuration == null) {
        break missingId;
      }

      id = R.id.panelLastTotalStop;
      ConstraintLayout panelLastTotalStop = ViewBindings.findChildViewById(rootView, id);
      if (panelLastTotalStop == null) {
        break missingId;
      }

      id = R.id.panelLocation;
      ConstraintLayout panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }

      id = R.id.panelParking;
      ConstraintLayout panelParking = ViewBindings.findChildViewById(rootView, id);
      if (panelParking == null) {
        break missingId;
      }

      id = R.id.panelParkingSpeedAlert;
      ConstraintLayout panelParkingSpeedAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelParkingSpeedAlert == null) {
        break missingId;
      }

      id = R.id.panelTime;
      ConstraintLayout panelTime = ViewBindings.findChildViewById(rootView, id);
      if (panelTime == null) {
        break missingId;
      }

      // Unlike the surrounding panels, this view is stored and exposed through the public field of
      // the same name.
      id = R.id.panelToolTipTripPointDetail;
      LinearLayout panelToolTipTripPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelToolTipTripPointDetail == null) {
        break missingId;
      }

      id = R.id.playbackTooltipData;
      LinearLayout playbackTooltipData = ViewBindings.findChildViewById(rootView, id);
      if (playbackTooltipData == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under this id passes the type check.
      id = R.id.tooltipHandler;
      View tooltipHandler = ViewBindings.findChildViewById(rootView, id);
      if (tooltipHandler == null) {
        break missingId;
      }

      id = R.id.ttAvgSpeedLabel;
      TextView ttAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ttAvgSpeedLabel == null) {
        break missingId;
      }

      id = R.id.ttFuelLabel;
      TextView ttFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ttFuelLabel == null) {
        break missingId;
      }

      id = R.id.ttParkingLabel;
      TextView ttParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ttParkingLabel == null) {
        break missingId;
      }

      // From here on, the TextView ids mix names that match their fields with snake_case ids such
      // as tv_arr_date. Each local takes the field-style name regardless of how the id is spelled.
      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_arr_date;
      TextView tvArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrDate == null) {
        break missingId;
      }

      id = R.id.tv_arr_time;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tvArrTimeLabel;
      TextView tvArrTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_dep_date;
      TextView tvDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepDate == null) {
        break missingId;
      }

      id = R.id.tv_dep_time;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tvDeptTimeLabel;
      TextView tvDeptTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTimeLabel == null) {
        break missingId;
      }

      // The id tv_distance yields the local tvDistance, which is not stored; only tvLastDistance
      // and tvTotalDistance become fields.
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLastDistance;
      TextView tvLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDistance == null) {
        break missingId;
      }

      id = R.id.tvLastDistanceLabel;
      TextView tvLastDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvLastDuration;
      TextView tvLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDuration == null) {
        break missingId;
      }

      id = R.id.tvLastDurationLabel;
      TextView tvLastDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvParking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      // Same pattern for tv_time: it is checked for presence and passed on as tvTime, but not
      // kept.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceLabel;
      TextView tvTotalDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationLabel;
      TextView tvTotalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationLabel == null) {
        break missingId;
      }

      // The divider views are declared as plain View and none of them is stored. Any layout that
      // lacks one of them still fails to bind.
      id = R.id.viewAlertDivider;
      View viewAlertDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertDivider == null) {
        break missingId;
      }

      id = R.id.viewArrTimeDivider;
      View viewArrTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewArrTimeDivider == null) {
        break missingId;
      }

      id = R.id.viewDeptTimeDivider;
      View viewDeptTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDeptTimeDivider == null) {
        break missingId;
      }

      id = R.id.viewLastDurationDivider;
      View viewLastDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLastDurationDivider == null) {
        break missingId;
      }

      id = R.id.viewLastStopDivider;
      View viewLastStopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLastStopDivider == null) {
        break missingId;
      }

      id = R.id.viewParkingDivider;
      View viewParkingDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewParkingDivider == null) {
        break missingId;
      }

      id = R.id.viewTotalDurationDivider;
      View viewTotalDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalDurationDivider == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every required view has been found and the
      // constructor call below receives no null.
      id = R.id.viewTotalStopDivider;
      View viewTotalStopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalStopDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share the type TextView or
      // ConstraintLayout, so a swapped pair would compile and silently bind the wrong view to a
      // field.
      return new PlaybackTooltipBinding((ConstraintLayout) rootView, root, ivDateTime,
          ivVehicleLocation, layPlaybackTooltip, nscPlaybackTooltip, panelAlert, panelAvgSpeed,
          panelAvgTime, panelDeptTime, panelDistance, panelDuration, panelImageDistance,
          panelImageDuration, panelImageTime, panelLastDuration, panelLastKm, panelLastTotalDuration,
          panelLastTotalStop, panelLocation, panelParking, panelParkingSpeedAlert, panelTime,
          panelToolTipTripPointDetail, playbackTooltipData, tooltipHandler, ttAvgSpeedLabel,
          ttFuelLabel, ttParkingLabel, tvAlert, tvArrDate, tvArrTime, tvArrTimeLabel, tvAvgSpeed,
          tvDateTime, tvDepDate, tvDepTime, tvDeptTimeLabel, tvDistance, tvDuration,
          tvLastDistance, tvLastDistanceLabel, tvLastDuration, tvLastDurationLabel, tvLocation,
          tvParking, tvTime, tvTotalDistance, tvTotalDistanceLabel, tvTotalDuration,
          tvTotalDurationLabel, viewAlertDivider, viewArrTimeDivider, viewDeptTimeDivider,
          viewLastDurationDivider, viewLastStopDivider, viewParkingDivider,
          viewTotalDurationDivider, viewTotalStopDivider);
    }
    // Reached only through a break, so id is the id of the lookup that failed. getResourceName
    // turns it into a package:type/entry string for the message, and would itself throw
    // Resources.NotFoundException if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. For a
    // missing tvAlert, for example, the message ends with the resource name that ends in
    // id/tvAlert.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
