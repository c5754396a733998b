/*
 * Binds the lay_traveldetail layout, rooted in a RelativeLayout, to typed references for its text
 * views. inflate builds the tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind looks up 45 child views by id in a fixed order. It throws a
 * NullPointerException naming the first absent one; otherwise it casts the root and calls the
 * constructor. The constructor keeps the root and 27 text views as public fields: eleven single
 * text views such as company, dateValue and distanceValue, plus a location and seven numbered
 * value fields each for start and end. The other 18 views must exist but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * Instances come only from bind, reached directly or through inflate, and hold only views that
 * were found. Because the fields are final, every public field stays non-null for the binding's
 * lifetime. The views belong to the inflated tree, not to this object.
 */
public final class LayoutTravelDetailBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as the RelativeLayout type that bind casts the root to.
     */
    private final RelativeLayout rootView;

    /**
     * Field names drop the tv or tv_ prefix of their ids. This one is bound to R.id.tv_alertValue,
     * and the others follow the same pattern; for example, endLocation is bound to
     * R.id.tvEndLocation and dateValue to R.id.tv_DateValue.
     */
    @NonNull public final TextView alertValue;

    @NonNull public final TextView avgValue;

    @NonNull public final TextView company;

    @NonNull public final TextView dateValue;

    @NonNull public final TextView distanceUnit;

    @NonNull public final TextView distanceValue;

    /**
     * The end group is endLocation plus seven end value fields named One to Seven, each an
     * AppCompatTextView bound to the tvEndValue id with the same number.
     */
    @NonNull public final AppCompatTextView endLocation;

    @NonNull public final AppCompatTextView endValueFive;

    @NonNull public final AppCompatTextView endValueFour;

    @NonNull public final AppCompatTextView endValueOne;

    @NonNull public final AppCompatTextView endValueSeven;

    @NonNull public final AppCompatTextView endValueSix;

    @NonNull public final AppCompatTextView endValueThree;

    @NonNull public final AppCompatTextView endValueTwo;

    @NonNull public final TextView idleValue;

    @NonNull public final TextView inactiveValue;

    @NonNull public final TextView maxValue;

    @NonNull public final TextView runningValue;

    /**
     * The start group mirrors the end group: startLocation plus seven startValue fields bound to
     * the tvStartValue ids with the same numbers.
     */
    @NonNull public final AppCompatTextView startLocation;

    @NonNull public final AppCompatTextView startValueFive;

    @NonNull public final AppCompatTextView startValueFour;

    @NonNull public final AppCompatTextView startValueOne;

    @NonNull public final AppCompatTextView startValueSeven;

    @NonNull public final AppCompatTextView startValueSix;

    @NonNull public final AppCompatTextView startValueThree;

    @NonNull public final AppCompatTextView startValueTwo;

    @NonNull public final TextView stopValue;

    /**
     * Takes the root and all 45 found views in the order bind lists them, but stores only the root
     * and the 27 public fields. The cards, the llEndOdometer and llStartOdometer layouts,
     * statusBorder, the label text views, view8 and the divider and border views are dropped once
     * bind has confirmed them. Many neighbouring parameters share a type, so swapping two
     * arguments compiles without error and binds a field to the wrong view.
     */
    private LayoutTravelDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardEndOdometer, @NonNull CardView cardStartOdometer,
            @NonNull LinearLayout llEndOdometer, @NonNull LinearLayout llStartOdometer,
            @NonNull View statusBorder, @NonNull TextView tvAlertLabel,
            @NonNull TextView alertValue, @NonNull TextView avgValue,
            @NonNull TextView tvAvgValueLabel, @NonNull TextView company,
            @NonNull TextView dateValue, @NonNull TextView distanceUnit,
            @NonNull TextView distanceValue, @NonNull AppCompatTextView endLocation,
            @NonNull AppCompatTextView endValueFive, @NonNull AppCompatTextView endValueFour,
            @NonNull AppCompatTextView endValueOne, @NonNull AppCompatTextView endValueSeven,
            @NonNull AppCompatTextView endValueSix, @NonNull AppCompatTextView endValueThree,
            @NonNull AppCompatTextView endValueTwo, @NonNull TextView tvIdleLabel,
            @NonNull TextView idleValue, @NonNull TextView tvInactiveLabel,
            @NonNull TextView inactiveValue, @NonNull TextView maxValue,
            @NonNull TextView tvMaxValueLabel, @NonNull TextView tvRunningLabel,
            @NonNull TextView runningValue, @NonNull AppCompatTextView startLocation,
            @NonNull AppCompatTextView startValueFive, @NonNull AppCompatTextView startValueFour,
            @NonNull AppCompatTextView startValueOne, @NonNull AppCompatTextView startValueSeven,
            @NonNull AppCompatTextView startValueSix, @NonNull AppCompatTextView startValueThree,
            @NonNull AppCompatTextView startValueTwo, @NonNull TextView tvStopLabel,
            @NonNull TextView stopValue, @NonNull View view8,
            @NonNull View viewCentreDivider, @NonNull View viewHorizontalDivider,
            @NonNull View viewRoundBorder, @NonNull View viewRoundGray,
            @NonNull View viewVerticalDivider) {
        // Only the declared fields are assigned. Exposing another view needs four matching
        // changes: a field, a parameter, a lookup in bind, and an argument in the same position of
        // the return call.
        this.rootView = rootView;
        this.alertValue = alertValue;
        this.avgValue = avgValue;
        this.company = company;
        this.dateValue = dateValue;
        this.distanceUnit = distanceUnit;
        this.distanceValue = distanceValue;
        this.endLocation = endLocation;
        this.endValueFive = endValueFive;
        this.endValueFour = endValueFour;
        this.endValueOne = endValueOne;
        this.endValueSeven = endValueSeven;
        this.endValueSix = endValueSix;
        this.endValueThree = endValueThree;
        this.endValueTwo = endValueTwo;
        this.idleValue = idleValue;
        this.inactiveValue = inactiveValue;
        this.maxValue = maxValue;
        this.runningValue = runningValue;
        this.startLocation = startLocation;
        this.startValueFive = startValueFive;
        this.startValueFour = startValueFour;
        this.startValueOne = startValueOne;
        this.startValueSeven = startValueSeven;
        this.startValueSix = startValueSix;
        this.startValueThree = startValueThree;
        this.startValueTwo = startValueTwo;
        this.stopValue = stopValue;
    }

    /**
     * Returns the same RelativeLayout that bind cast, which is also the root that inflate
     * produced.
     */
    @NonNull @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No overload without a parent exists, so callers pass null explicitly when the tree should
     * stay detached. With attachToParent true, the parent must be non-null because addView is
     * called on it.
     */
    @NonNull
    public static LayoutTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false: the parent only lends layout params, and inflate returns
        // the layout's own root. Letting inflate attach would make it return the parent instead,
        // and bind would then look up ids under the wrong view.
        View root = inflater.inflate(R.layout.lay_traveldetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id surfaces here as a NullPointerException from bind, after the root may
        // already have been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate. Each of the 45
     * steps searches the root's descendants for one id and must succeed. The steps run in a fixed
     * order and stop at the first miss, so each call reports only one missing id even when several
     * are absent. The root cast happens last, after every lookup has passed.
     */
    @NonNull
    public static LayoutTravelDetailBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, which is the value the error message
        // reads after a break.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the exception.
        // The block itself never completes normally, because it ends in a return.
        missingId: {
            // The two cards and the llEndOdometer and llStartOdometer layouts are checked first,
            // so a tree missing any of them fails before any text view is checked.
            id = R.id.cardEndOdometer;
            CardView cardEndOdometer = ViewBindings.findChildViewById(rootView, id);
            if (cardEndOdometer == null) {
                break missingId;
            }

            id = R.id.cardStartOdometer;
            CardView cardStartOdometer = ViewBindings.findChildViewById(rootView, id);
            if (cardStartOdometer == null) {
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

            id = R.id.statusBorder;
            View statusBorder = ViewBindings.findChildViewById(rootView, id);
            if (statusBorder == null) {
                break missingId;
            }

            // Labels and values are looked up side by side: tvAlertLabel is checked only for
            // presence, while tv_alertValue feeds the public alertValue field.
            id = R.id.tvAlertLabel;
            TextView tvAlertLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertLabel == null) {
                break missingId;
            }

            id = R.id.tv_alertValue;
            TextView alertValue = ViewBindings.findChildViewById(rootView, id);
            if (alertValue == null) {
                break missingId;
            }

            id = R.id.tv_avgValue;
            TextView avgValue = ViewBindings.findChildViewById(rootView, id);
            if (avgValue == null) {
                break missingId;
            }

            id = R.id.tvAvgValueLabel;
            TextView tvAvgValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgValueLabel == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }

            // Example: if a tree lacks both tv_DateValue and tvEndValueSeven, bind stops at this
            // step and the message names only tv_DateValue, because this lookup runs first.
            id = R.id.tv_DateValue;
            TextView dateValue = ViewBindings.findChildViewById(rootView, id);
            if (dateValue == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (distanceUnit == null) {
                break missingId;
            }

            id = R.id.tv_distanceValue;
            TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
            if (distanceValue == null) {
                break missingId;
            }

            id = R.id.tvEndLocation;
            AppCompatTextView endLocation = ViewBindings.findChildViewById(rootView, id);
            if (endLocation == null) {
                break missingId;
            }

            // End value ids are checked in the order Five, Four, One, Seven, Six, Three, Two
            // rather than numeric order. That order decides which id is reported when several are
            // missing.
            id = R.id.tvEndValueFive;
            AppCompatTextView endValueFive = ViewBindings.findChildViewById(rootView, id);
            if (endValueFive == null) {
                break missingId;
            }

            id = R.id.tvEndValueFour;
            AppCompatTextView endValueFour = ViewBindings.findChildViewById(rootView, id);
            if (endValueFour == null) {
                break missingId;
            }

            id = R.id.tvEndValueOne;
            AppCompatTextView endValueOne = ViewBindings.findChildViewById(rootView, id);
            if (endValueOne == null) {
                break missingId;
            }

            id = R.id.tvEndValueSeven;
            AppCompatTextView endValueSeven = ViewBindings.findChildViewById(rootView, id);
            if (endValueSeven == null) {
                break missingId;
            }

            id = R.id.tvEndValueSix;
            AppCompatTextView endValueSix = ViewBindings.findChildViewById(rootView, id);
            if (endValueSix == null) {
                break missingId;
            }

            id = R.id.tvEndValueThree;
            AppCompatTextView endValueThree = ViewBindings.findChildViewById(rootView, id);
            if (endValueThree == null) {
                break missingId;
            }

            id = R.id.tvEndValueTwo;
            AppCompatTextView endValueTwo = ViewBindings.findChildViewById(rootView, id);
            if (endValueTwo == null) {
                break missingId;
            }

            // Idle, inactive, running and stop each check the label before the value, while
            // average and maximum check the value before the label.
            id = R.id.tvIdleLabel;
            TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIdleLabel == null) {
                break missingId;
            }

            id = R.id.tv_idleValue;
            TextView idleValue = ViewBindings.findChildViewById(rootView, id);
            if (idleValue == null) {
                break missingId;
            }

            id = R.id.tvInactiveLabel;
            TextView tvInactiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInactiveLabel == null) {
                break missingId;
            }

            id = R.id.tv_inactiveValue;
            TextView inactiveValue = ViewBindings.findChildViewById(rootView, id);
            if (inactiveValue == null) {
                break missingId;
            }

            id = R.id.tv_maxValue;
            TextView maxValue = ViewBindings.findChildViewById(rootView, id);
            if (maxValue == null) {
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
            TextView runningValue = ViewBindings.findChildViewById(rootView, id);
            if (runningValue == null) {
                break missingId;
            }

            id = R.id.tvStartLocation;
            AppCompatTextView startLocation = ViewBindings.findChildViewById(rootView, id);
            if (startLocation == null) {
                break missingId;
            }

            // Start value ids follow the same non-numeric order as the end values: Five, Four,
            // One, Seven, Six, Three, Two.
            id = R.id.tvStartValueFive;
            AppCompatTextView startValueFive = ViewBindings.findChildViewById(rootView, id);
            if (startValueFive == null) {
                break missingId;
            }

            id = R.id.tvStartValueFour;
            AppCompatTextView startValueFour = ViewBindings.findChildViewById(rootView, id);
            if (startValueFour == null) {
                break missingId;
            }

            id = R.id.tvStartValueOne;
            AppCompatTextView startValueOne = ViewBindings.findChildViewById(rootView, id);
            if (startValueOne == null) {
                break missingId;
            }

            id = R.id.tvStartValueSeven;
            AppCompatTextView startValueSeven = ViewBindings.findChildViewById(rootView, id);
            if (startValueSeven == null) {
                break missingId;
            }

            id = R.id.tvStartValueSix;
            AppCompatTextView startValueSix = ViewBindings.findChildViewById(rootView, id);
            if (startValueSix == null) {
                break missingId;
            }

            id = R.id.tvStartValueThree;
            AppCompatTextView startValueThree = ViewBindings.findChildViewById(rootView, id);
            if (startValueThree == null) {
                break missingId;
            }

            id = R.id.tvStartValueTwo;
            AppCompatTextView startValueTwo = ViewBindings.findChildViewById(rootView, id);
            if (startValueTwo == null) {
                break missingId;
            }

            id = R.id.tvStopLabel;
            TextView tvStopLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLabel == null) {
                break missingId;
            }

            id = R.id.tv_stopValue;
            TextView stopValue = ViewBindings.findChildViewById(rootView, id);
            if (stopValue == null) {
                break missingId;
            }

            // The last six lookups are plain View objects, and none of them is exposed. They still
            // must exist for a binding to be created.
            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.viewCentreDivider;
            View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewCentreDivider == null) {
                break missingId;
            }

            id = R.id.viewHorizontalDivider;
            View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontalDivider == null) {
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

            id = R.id.viewVerticalDivider;
            View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalDivider == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all 45 lookups pass. A root of another
            // type with every id present therefore throws ClassCastException here rather than
            // NullPointerException.
            return new LayoutTravelDetailBinding((RelativeLayout) rootView, cardEndOdometer,
                    cardStartOdometer, llEndOdometer, llStartOdometer, statusBorder, tvAlertLabel,
                    alertValue, avgValue, tvAvgValueLabel, company, dateValue, distanceUnit,
                    distanceValue, endLocation, endValueFive, endValueFour, endValueOne,
                    endValueSeven, endValueSix, endValueThree, endValueTwo, tvIdleLabel, idleValue,
                    tvInactiveLabel, inactiveValue, maxValue, tvMaxValueLabel, tvRunningLabel,
                    runningValue, startLocation, startValueFive, startValueFour, startValueOne,
                    startValueSeven, startValueSix, startValueThree, startValueTwo, tvStopLabel,
                    stopValue, view8, viewCentreDivider, viewHorizontalDivider, viewRoundBorder,
                    viewRoundGray, viewVerticalDivider);
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException before any binding object exists, so a
        // caller catching that type also catches a tree that does not match the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
