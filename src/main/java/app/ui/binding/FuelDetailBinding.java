/*
 * Wraps the card inflated from lay_fuel_detail and gives callers typed references to its text
 * views for date, fuel used, distance, start and end time and place, and working time. inflate
 * builds the view tree and hands it to bind. bind looks up twenty-one child IDs in a fixed order
 * and throws, naming the first ID it cannot find; if all are found, it builds the binding through
 * the private constructor. Every reference is final and set once, and getRoot returns the same
 * card for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

// View binding for lay_fuel_detail.
public final class FuelDetailBinding implements ViewBinding {

    /**
     * bind casts the view it is given to CardView, so the layout's root element must be a card;
     * otherwise bind throws ClassCastException, but only after every child lookup has succeeded.
     */
    private final CardView rootView;

    /**
     * Callers get only these eight views, each final and filled once by the constructor from the
     * results of bind's lookups.
     */
    public final TextView dateText;
    public final TextView fuelConsumptionText;
    public final TextView distanceText;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView startLocationText;
    public final TextView endLocationText;
    public final TextView workingDurationText;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already been
     * checked as non-null; it keeps the root and the eight text views.
     */
    private FuelDetailBinding(
            CardView rootView,
            Guideline guideline,
            AppCompatImageView ivClock,
            AppCompatImageView ivEndTime,
            AppCompatImageView ivRoad,
            AppCompatImageView ivStartTime,
            LinearLayout literBackgroundView,
            View middleLine,
            View statusBorder,
            TextView dateText,
            TextView distanceText,
            TextView endLocationText,
            TextView endTimeText,
            TextView tvFuelConsumedLabel,
            TextView fuelConsumptionText,
            TextView tvHrsLabel,
            AppCompatTextView tvKmLabel,
            TextView tvLtrLabel,
            TextView startLocationText,
            TextView startTimeText,
            TextView workingDurationText,
            View viewDivider) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.fuelConsumptionText = fuelConsumptionText;
        this.distanceText = distanceText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.startLocationText = startLocationText;
        this.endLocationText = endLocationText;
        this.workingDurationText = workingDurationText;
    }

    /**
     * The view is inflated with attachToParent false and then added by hand, so parent still
     * supplies layout params during inflation. When attachToParent is true, parent must be
     * non-null or addView throws. The result comes from bind, so a layout that lacks a required ID
     * also fails here.
     */
    public static FuelDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_fuel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the ID in id before its lookup, so when a null result breaks out of the
     * labelled block, id still names the absent view. Lookups run in a fixed order and stop at the
     * first absence: with tvDistance and tvEndTime both absent, only tvDistance is reported,
     * because its check comes first.
     */
    public static FuelDetailBinding bind(View rootView) {
        int id;
        // The labelled block is the single exit for every failure. The success path returns from
        // inside it, so reaching the code after the block always means some lookup returned null.
        missingId: {
        id = R.id.guideline;
        // findChildViewById searches the views beneath rootView and returns null when the ID is
        // absent. The result type is taken from the assignment, so a view of another class fails
        // with ClassCastException rather than producing null.
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            break missingId;
        }
        id = R.id.ivClock;
        AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
        if (ivClock == null) {
            break missingId;
        }
        id = R.id.ivEndTime;
        AppCompatImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
        if (ivEndTime == null) {
            break missingId;
        }
        id = R.id.ivRoad;
        AppCompatImageView ivRoad = ViewBindings.findChildViewById(rootView, id);
        if (ivRoad == null) {
            break missingId;
        }
        id = R.id.ivStartTime;
        AppCompatImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
        if (ivStartTime == null) {
            break missingId;
        }
        id = R.id.literBackgroundView;
        LinearLayout literBackgroundView = ViewBindings.findChildViewById(rootView, id);
        if (literBackgroundView == null) {
            break missingId;
        }
        id = R.id.middleLine;
        View middleLine = ViewBindings.findChildViewById(rootView, id);
        if (middleLine == null) {
            break missingId;
        }
        id = R.id.statusBorder;
        View statusBorder = ViewBindings.findChildViewById(rootView, id);
        if (statusBorder == null) {
            break missingId;
        }
        id = R.id.tvDate;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            break missingId;
        }
        id = R.id.tvDistance;
        TextView distanceText = ViewBindings.findChildViewById(rootView, id);
        if (distanceText == null) {
            break missingId;
        }
        id = R.id.tvEndLocation;
        TextView endLocationText = ViewBindings.findChildViewById(rootView, id);
        if (endLocationText == null) {
            break missingId;
        }
        id = R.id.tvEndTime;
        TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
        if (endTimeText == null) {
            break missingId;
        }
        id = R.id.tvFuelConsumedLabel;
        TextView tvFuelConsumedLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvFuelConsumedLabel == null) {
            break missingId;
        }
        id = R.id.tvFuelConsumption;
        TextView fuelConsumptionText = ViewBindings.findChildViewById(rootView, id);
        if (fuelConsumptionText == null) {
            break missingId;
        }
        id = R.id.tvHrsLabel;
        TextView tvHrsLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvHrsLabel == null) {
            break missingId;
        }
        id = R.id.tvKmLabel;
        AppCompatTextView tvKmLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvKmLabel == null) {
            break missingId;
        }
        id = R.id.tvLtrLabel;
        TextView tvLtrLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvLtrLabel == null) {
            break missingId;
        }
        id = R.id.tvStartLocation;
        TextView startLocationText = ViewBindings.findChildViewById(rootView, id);
        if (startLocationText == null) {
            break missingId;
        }
        id = R.id.tvStartTime;
        TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
        if (startTimeText == null) {
            break missingId;
        }
        id = R.id.tvWorkingDuration;
        TextView workingDurationText = ViewBindings.findChildViewById(rootView, id);
        if (workingDurationText == null) {
            break missingId;
        }
        id = R.id.viewDivider;
        View viewDivider = ViewBindings.findChildViewById(rootView, id);
        if (viewDivider == null) {
            break missingId;
        }

        return new FuelDetailBinding((CardView) rootView, guideline, ivClock, ivEndTime, ivRoad,
                ivStartTime, literBackgroundView, middleLine, statusBorder, dateText, distanceText,
                endLocationText, endTimeText, tvFuelConsumedLabel, fuelConsumptionText, tvHrsLabel,
                tvKmLabel, tvLtrLabel, startLocationText, startTimeText, workingDurationText,
                viewDivider);
        }
        // getResourceName gives the full package:type/name form, so an absent tvDistance yields a
        // message ending in id/tvDistance, thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same card that was passed to bind, typed as CardView instead of View.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
