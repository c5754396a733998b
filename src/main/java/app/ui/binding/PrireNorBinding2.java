/*
 * Binds the lay_prirenor layout, a ConstraintLayout holding cards, borders, dividers and many text
 * views for a vehicle, its company, distance, average, max, alert, running, idle, stop and
 * inactive figures, and two rows of seven start and end values with locations. bind looks up
 * fifty-two child views in a fixed order, every one required, then passes them all to the private
 * constructor. Only the twenty-eight image and text views declared as fields are exposed for
 * callers to fill. A single missing id aborts the whole bind with a NullPointerException naming
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class PrireNorBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the inflated root to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView imgVehicle;

  /**
   * Fields whose ids use the tv_ prefix are renamed to camel case, so tvAlertValue here is found
   * through R.id.tv_alertValue.
   */
  public final TextView tvAlertValue;

  public final TextView tvAvgValue;

  public final TextView tvCompany;

  /**
   * tvDistanceUnit and tvDistanceValue come from R.id.tv_distanceUnit and R.id.tv_distanceValue
   * and are plain TextView lookups.
   */
  public final TextView tvDistanceUnit;

  public final TextView tvDistanceValue;

  /**
   * tvEndLocation and the seven tvEndValue fields come from AppCompatTextView lookups, so they
   * carry that narrower type rather than plain TextView.
   */
  public final AppCompatTextView tvEndLocation;

  /**
   * The seven end value views are named One to Seven but declared alphabetically: Five, Four, One,
   * Seven, Six, Three, Two. Pick them by name, never by declaration position.
   */
  public final AppCompatTextView tvEndValueFive;

  public final AppCompatTextView tvEndValueFour;

  public final AppCompatTextView tvEndValueOne;

  public final AppCompatTextView tvEndValueSeven;

  public final AppCompatTextView tvEndValueSix;

  public final AppCompatTextView tvEndValueThree;

  public final AppCompatTextView tvEndValueTwo;

  /**
   * tvIdleValue, tvInactiveValue, tvMaxValue, tvRunningValue and tvStopValue come from the tv_ ids
   * with the same stem. Their matching label views are looked up in bind but have no field here.
   */
  public final TextView tvIdleValue;

  public final TextView tvInactiveValue;

  public final TextView tvMaxValue;

  public final TextView tvRunningValue;

  /**
   * Start-side counterparts of the tvEnd fields, with the same AppCompatTextView type and the same
   * alphabetical declaration order.
   */
  public final AppCompatTextView tvStartLocation;

  public final AppCompatTextView tvStartValueFive;

  public final AppCompatTextView tvStartValueFour;

  public final AppCompatTextView tvStartValueOne;

  public final AppCompatTextView tvStartValueSeven;

  public final AppCompatTextView tvStartValueSix;

  public final AppCompatTextView tvStartValueThree;

  public final AppCompatTextView tvStartValueTwo;

  public final TextView tvStopValue;

  /**
   * Matched to R.id.tv_vehicle. It is checked forty-eighth in bind, so it is reached only once the
   * forty-seven earlier lookups have passed.
   */
  public final TextView tvVehicle;

  /**
   * Takes rootView and then one argument per lookup in bind, fifty-three in all, in the same
   * order. Many parameters share a type, so swapping two of them in the call would still compile
   * and bind the wrong view to a field.
   */
  private PrireNorBinding2(ConstraintLayout rootView,
      CardView cardEndOdometer, CardView cardIdle, CardView cardInactive,
      CardView cardRunning, CardView cardStartOdometer, CardView cardStop,
      View idleBorder, ImageView imgVehicle, View inactiveBorder,
      AppCompatImageView ivNext, LinearLayout llEndOdometer,
      LinearLayout llStartOdometer, View runningBorder,
      View statusBorder, View stopBorder, TextView tvAlertValue,
      TextView tvAvgValue, TextView tvAvgValueLabel,
      TextView tvCompany, TextView tvDistanceUnit,
      TextView tvDistanceValue, AppCompatTextView tvEndLocation,
      AppCompatTextView tvEndValueFive, AppCompatTextView tvEndValueFour,
      AppCompatTextView tvEndValueOne, AppCompatTextView tvEndValueSeven,
      AppCompatTextView tvEndValueSix, AppCompatTextView tvEndValueThree,
      AppCompatTextView tvEndValueTwo, TextView tvIdleLabel,
      TextView tvIdleValue, TextView tvInactiveLabel,
      TextView tvInactiveValue, TextView tvMaxValue,
      TextView tvMaxValueLabel, TextView tvRunningLabel,
      TextView tvRunningValue, AppCompatTextView tvStartLocation,
      AppCompatTextView tvStartValueFive, AppCompatTextView tvStartValueFour,
      AppCompatTextView tvStartValueOne, AppCompatTextView tvStartValueSeven,
      AppCompatTextView tvStartValueSix, AppCompatTextView tvStartValueThree,
      AppCompatTextView tvStartValueTwo, TextView tvStopLabel,
      TextView tvStopValue, TextView tvVehicle,
      View viewCentreDivider, View viewDivider, View viewRoundBorder,
      View viewRoundGray) {
    // Only rootView and the twenty-eight views declared as fields are stored; the remaining
    // arguments are not kept on the instance.
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.tvAlertValue = tvAlertValue;
    this.tvAvgValue = tvAvgValue;
    this.tvCompany = tvCompany;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvEndLocation = tvEndLocation;
    this.tvEndValueFive = tvEndValueFive;
    this.tvEndValueFour = tvEndValueFour;
    this.tvEndValueOne = tvEndValueOne;
    this.tvEndValueSeven = tvEndValueSeven;
    this.tvEndValueSix = tvEndValueSix;
    this.tvEndValueThree = tvEndValueThree;
    this.tvEndValueTwo = tvEndValueTwo;
    this.tvIdleValue = tvIdleValue;
    this.tvInactiveValue = tvInactiveValue;
    this.tvMaxValue = tvMaxValue;
    this.tvRunningValue = tvRunningValue;
    this.tvStartLocation = tvStartLocation;
    this.tvStartValueFive = tvStartValueFive;
    this.tvStartValueFour = tvStartValueFour;
    this.tvStartValueOne = tvStartValueOne;
    this.tvStartValueSeven = tvStartValueSeven;
    this.tvStartValueSix = tvStartValueSix;
    this.tvStartValueThree = tvStartValueThree;
    this.tvStartValueTwo = tvStartValueTwo;
    this.tvStopValue = tvStopValue;
    this.tvVehicle = tvVehicle;
  }

  /**
   * Hands back the same ConstraintLayout instance that bind received and cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PrireNorBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params. Attaching happens below with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_prirenor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the fifty-two lookups follows the same three steps: record the id, search below
   * rootView, and break out on null. The sequence is fixed, so the reported id is the first
   * missing one in this sequence, not in layout order.
   */
  public static PrireNorBinding2 bind(View rootView) {
    // Every break follows an assignment to id, which keeps it definitely assigned for its use
    // after the block.
    int id;
    missingId: {
      // The six card containers come first, so a layout missing every card reports
      // cardEndOdometer.
      id = R.id.cardEndOdometer;
      CardView cardEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardEndOdometer == null) {
        break missingId;
      }

      id = R.id.cardIdle;
      CardView cardIdle = ViewBindings.findChildViewById(rootView, id);
      if (cardIdle == null) {
        break missingId;
      }

      id = R.id.cardInactive;
      CardView cardInactive = ViewBindings.findChildViewById(rootView, id);
      if (cardInactive == null) {
        break missingId;
      }

      id = R.id.cardRunning;
      CardView cardRunning = ViewBindings.findChildViewById(rootView, id);
      if (cardRunning == null) {
        break missingId;
      }

      id = R.id.cardStartOdometer;
      CardView cardStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardStartOdometer == null) {
        break missingId;
      }

      id = R.id.cardStop;
      CardView cardStop = ViewBindings.findChildViewById(rootView, id);
      if (cardStop == null) {
        break missingId;
      }

      // findChildViewById is generic and the result is cast to the local's declared type. A view
      // whose id matches but whose class does not fails here with a ClassCastException rather than
      // later at use.
      id = R.id.idleBorder;
      View idleBorder = ViewBindings.findChildViewById(rootView, id);
      if (idleBorder == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.inactiveBorder;
      View inactiveBorder = ViewBindings.findChildViewById(rootView, id);
      if (inactiveBorder == null) {
        break missingId;
      }

      // ivNext must be an AppCompatImageView, a narrower type than the ImageView accepted for
      // imgVehicle.
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llEndOdometer;
      LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOdometer == null) {
        break missingId;
      }

      id = R.id.llStartOdometer;
      LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llStartOdometer == null) {
        break missingId;
      }

      id = R.id.runningBorder;
      View runningBorder = ViewBindings.findChildViewById(rootView, id);
      if (runningBorder == null) {
        break missingId;
      }

      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.stopBorder;
      View stopBorder = ViewBindings.findChildViewById(rootView, id);
      if (stopBorder == null) {
        break missingId;
      }

      // From here the ids mix tv_ prefixed value views with camel-case label views, but each local
      // is camel case, so R.id.tv_alertValue lands in tvAlertValue.
      id = R.id.tv_alertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_avgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      // Checks follow the camel-case local names in alphabetical order. That is why
      // tvAvgValueLabel sits between tv_avgValue and tv_company.
      id = R.id.tvAvgValueLabel;
      TextView tvAvgValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_distanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      // The seven end value lookups run Five, Four, One, Seven, Six, Three, Two. If One and Two
      // are both missing, the message names tvEndValueOne, since it is checked first.
      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndValueFive;
      AppCompatTextView tvEndValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFive == null) {
        break missingId;
      }

      id = R.id.tvEndValueFour;
      AppCompatTextView tvEndValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFour == null) {
        break missingId;
      }

      id = R.id.tvEndValueOne;
      AppCompatTextView tvEndValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueOne == null) {
        break missingId;
      }

      id = R.id.tvEndValueSeven;
      AppCompatTextView tvEndValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSeven == null) {
        break missingId;
      }

      id = R.id.tvEndValueSix;
      AppCompatTextView tvEndValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSix == null) {
        break missingId;
      }

      id = R.id.tvEndValueThree;
      AppCompatTextView tvEndValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueThree == null) {
        break missingId;
      }

      id = R.id.tvEndValueTwo;
      AppCompatTextView tvEndValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueTwo == null) {
        break missingId;
      }

      // Each label here is checked just before its tv_ value view, for example tvIdleLabel then
      // tv_idleValue, so a layout lacking both reports the label.
      id = R.id.tvIdleLabel;
      TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tv_idleValue;
      TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      id = R.id.tvInactiveLabel;
      TextView tvInactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_inactiveValue;
      TextView tvInactiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveValue == null) {
        break missingId;
      }

      // The order flips for the max pair: tv_maxValue precedes tvMaxValueLabel, because tvMaxValue
      // is a prefix of tvMaxValueLabel and sorts first.
      id = R.id.tv_maxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMaxValueLabel;
      TextView tvMaxValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValueLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      id = R.id.tv_runningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      // The start side repeats the end side's pattern: location first, then the seven values in
      // the same alphabetical order, Five through Two.
      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartValueFive;
      AppCompatTextView tvStartValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFive == null) {
        break missingId;
      }

      id = R.id.tvStartValueFour;
      AppCompatTextView tvStartValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFour == null) {
        break missingId;
      }

      id = R.id.tvStartValueOne;
      AppCompatTextView tvStartValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueOne == null) {
        break missingId;
      }

      id = R.id.tvStartValueSeven;
      AppCompatTextView tvStartValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSeven == null) {
        break missingId;
      }

      id = R.id.tvStartValueSix;
      AppCompatTextView tvStartValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSix == null) {
        break missingId;
      }

      id = R.id.tvStartValueThree;
      AppCompatTextView tvStartValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueThree == null) {
        break missingId;
      }

      id = R.id.tvStartValueTwo;
      AppCompatTextView tvStartValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueTwo == null) {
        break missingId;
      }

      // The stop pair returns to label-first order, since tvStopLabel sorts before tvStopValue.
      id = R.id.tvStopLabel;
      TextView tvStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLabel == null) {
        break missingId;
      }

      id = R.id.tv_stopValue;
      TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopValue == null) {
        break missingId;
      }

      // tv_vehicle is the last text view checked; four plain View lookups follow it.
      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The four view-prefixed ids sort after every tv name, so a missing one is reported only
      // when all text views are present.
      id = R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewRoundBorder;
      View viewRoundBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBorder == null) {
        break missingId;
      }

      id = R.id.viewRoundGray;
      View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundGray == null) {
        break missingId;
      }

      // Arguments are passed in lookup order, matching the constructor's parameters one for one.
      // The cast to ConstraintLayout throws a ClassCastException if the inflated root is another
      // type.
      return new PrireNorBinding2((ConstraintLayout) rootView, cardEndOdometer, cardIdle,
          cardInactive, cardRunning, cardStartOdometer, cardStop, idleBorder, imgVehicle,
          inactiveBorder, ivNext, llEndOdometer, llStartOdometer, runningBorder, statusBorder,
          stopBorder, tvAlertValue, tvAvgValue, tvAvgValueLabel, tvCompany, tvDistanceUnit,
          tvDistanceValue, tvEndLocation, tvEndValueFive, tvEndValueFour, tvEndValueOne,
          tvEndValueSeven, tvEndValueSix, tvEndValueThree, tvEndValueTwo, tvIdleLabel, tvIdleValue,
          tvInactiveLabel, tvInactiveValue, tvMaxValue, tvMaxValueLabel, tvRunningLabel,
          tvRunningValue, tvStartLocation, tvStartValueFive, tvStartValueFour, tvStartValueOne,
          tvStartValueSeven, tvStartValueSix, tvStartValueThree, tvStartValueTwo, tvStopLabel,
          tvStopValue, tvVehicle, viewCentreDivider, viewDivider, viewRoundBorder, viewRoundGray);
    }
    // With id left at the failing lookup, for example R.id.tv_stopValue when that view is absent,
    // getResourceName yields a package:id/tv_stopValue string, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
