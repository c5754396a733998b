/*
 * Binds the lay_stopdetail card to typed fields: a stop image plus arrival, departure, distance,
 * duration, location, parking and alert values. inflate builds the card, and bind resolves twenty
 * required children by id in a fixed order before wrapping the RelativeLayout root. Callers fill
 * the image and the nine value TextViews exposed as fields. bind also requires the label, divider,
 * border and next-arrow views, so removing any of them from the layout makes binding fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LayStopdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Value views, one per piece of card data; arrival and departure are each split into separate
   * date and time views.
   */
  @NonNull
  public final TextView alertValueText;

  @NonNull
  public final TextView arrivalDateText;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView departureDateText;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView distanceValueText;

  @NonNull
  public final TextView durationValueText;

  @NonNull
  public final TextView locationValueText;

  @NonNull
  public final TextView parkingValueText;

  @NonNull
  public final AppCompatImageView stopImage;

  /**
   * Twenty-one positional parameters: the root first, then the children in the same order bind
   * looks them up. Many share the TextView type, so a swapped argument would still compile and
   * wire the wrong view to a field.
   */
  private LayStopdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgStop, @NonNull AppCompatImageView ivNext,
      @NonNull View statusBorder, @NonNull TextView tvAlertLabel, @NonNull TextView tvAlertValue,
      @NonNull TextView tvArrDate, @NonNull TextView tvArrTime, @NonNull TextView tvArrivalLabel,
      @NonNull TextView tvDepDate, @NonNull TextView tvDepTime, @NonNull TextView tvDepartureLabel,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceValue,
      @NonNull TextView tvDurationLabel, @NonNull TextView tvDurationValue,
      @NonNull TextView tvLocationValue, @NonNull TextView tvParkingLabel,
      @NonNull TextView tvParkingValue, @NonNull View viewHorizontalDivider,
      @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.stopImage = imgStop;
    this.alertValueText = tvAlertValue;
    this.arrivalDateText = tvArrDate;
    this.arrivalTimeText = tvArrTime;
    this.departureDateText = tvDepDate;
    this.departureTimeText = tvDepTime;
    this.distanceValueText = tvDistanceValue;
    this.durationValueText = tvDurationValue;
    this.locationValueText = tvLocationValue;
    this.parkingValueText = tvParkingValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses parent for layout params only. addView happens afterwards and only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static LayStopdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_stopdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty lookups sets id before searching, and the first null leaves the labelled
   * block with id naming that view. Example: if tv_ParkingValue is absent, the seventeen lookups
   * before it succeed, and the message names tv_ParkingValue.
   */
  @NonNull
  public static LayStopdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgStop;
      AppCompatImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.tvAlertLabel;
      TextView tvAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertLabel == null) {
        break missingId;
      }

      // Ids mix two spellings, as with tvAlertLabel and tv_AlertValue. Lookups use these exact
      // resource names, so renaming an id in the layout requires the same change here.
      id = R.id.tv_AlertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_ArrDate;
      TextView tvArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrDate == null) {
        break missingId;
      }

      id = R.id.tv_ArrTime;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalLabel;
      TextView tvArrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLabel == null) {
        break missingId;
      }

      id = R.id.tv_DepDate;
      TextView tvDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepDate == null) {
        break missingId;
      }

      id = R.id.tv_DepTime;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tvDepartureLabel;
      TextView tvDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_DistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_DurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_LocationValue;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tvParkingLabel;
      TextView tvParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingLabel == null) {
        break missingId;
      }

      id = R.id.tv_ParkingValue;
      TextView tvParkingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingValue == null) {
        break missingId;
      }

      // Dividers are matched as plain View, so a view of any class with these ids satisfies the
      // lookup.
      id = R.id.viewHorizontalDivider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.viewVerticalDivider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      return new LayStopdetailBinding((RelativeLayout) rootView, imgStop, ivNext, statusBorder,
          tvAlertLabel, tvAlertValue, tvArrDate, tvArrTime, tvArrivalLabel, tvDepDate, tvDepTime,
          tvDepartureLabel, tvDistanceLabel, tvDistanceValue, tvDurationLabel, tvDurationValue,
          tvLocationValue, tvParkingLabel, tvParkingValue, viewHorizontalDivider,
          viewVerticalDivider);
    }
    // Reached only through a break; the failing id becomes its qualified resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
