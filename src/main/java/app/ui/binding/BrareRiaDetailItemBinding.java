/*
 * Binds the views of the lay_temperature_summary_detail_item layout into one object that exposes
 * eight text views for a temperature summary row. inflate builds the view tree without attaching
 * it and optionally adds it to the parent. It then hands the root to bind, which looks up every
 * expected child in a fixed order and fails on the first one that is absent. The cards, arrow,
 * labels and plain divider views must exist but are not kept; only the root and the value text
 * views reach the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every instance has all eight
 * text fields non-null.
 */
public final class BrareRiaDetailItemBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView avgTempValue;

    public final AppCompatTextView distanceValue;

    public final AppCompatTextView endLocationValue;

    public final AppCompatTextView maxTempValue;

    public final AppCompatTextView minTempValue;

    public final AppCompatTextView startLocationValue;

    public final AppCompatTextView vehicleNo;

    public final AppCompatTextView vehicleTemperature;

    /**
     * Receives all twenty-three children bind found but stores only the root and eight text views;
     * the other parameters are dropped. To keep another view, change this signature and the call
     * in bind together. Field names drop the tv prefix of their ids, so tvVehicleNo lands in
     * vehicleNo and tvAvgTempValue in avgTempValue.
     */
    private BrareRiaDetailItemBinding(LinearLayout root, CardView cvAvgTemp,
            CardView cvMaxTemp, CardView cvMinTemp, AppCompatImageView ivArrow, View statusBorder,
            AppCompatTextView tvAvgTempLabel, AppCompatTextView avgTempValue,
            AppCompatTextView tvDistanceLabel, AppCompatTextView distanceValue,
            AppCompatTextView tvEndLocationLabel, AppCompatTextView endLocationValue,
            AppCompatTextView tvMaxTempLabel, AppCompatTextView maxTempValue,
            AppCompatTextView tvMinTempLabel, AppCompatTextView minTempValue,
            AppCompatTextView tvStartLocationLabel, AppCompatTextView startLocationValue,
            AppCompatTextView vehicleNo, AppCompatTextView vehicleTemperature, View view5,
            View viewAvgTemp, View viewMaxTemp, View viewMinTemp) {
        this.root = root;
        this.avgTempValue = avgTempValue;
        this.distanceValue = distanceValue;
        this.endLocationValue = endLocationValue;
        this.maxTempValue = maxTempValue;
        this.minTempValue = minTempValue;
        this.startLocationValue = startLocationValue;
        this.vehicleNo = vehicleNo;
        this.vehicleTemperature = vehicleTemperature;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BrareRiaDetailItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the returned view is the layout root itself rather than the
        // parent, while the parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.lay_temperature_summary_detail_item, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all twenty-three children are present. A child found under an id
     * but of another class makes its cast throw ClassCastException. A root that is not a
     * LinearLayout fails at the constructor call.
     */
    public static BrareRiaDetailItemBinding bind(View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the return, so control reaches the exception
        // code with id still holding the lookup that failed; the block itself can only end in
        // return.
        missingId: {
            id = R.id.cvAvgTemp;
            CardView cvAvgTemp = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvAvgTemp == null) {
                break missingId;
            }

            id = R.id.cvMaxTemp;
            CardView cvMaxTemp = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvMaxTemp == null) {
                break missingId;
            }

            id = R.id.cvMinTemp;
            CardView cvMinTemp = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvMinTemp == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.statusBorder;
            View statusBorder = ViewBindings.findChildViewById(rootView, id);
            if (statusBorder == null) {
                break missingId;
            }

            id = R.id.tvAvgTempLabel;
            AppCompatTextView tvAvgTempLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAvgTempLabel == null) {
                break missingId;
            }

            // The value lookups like this one feed the public fields; the label lookups between
            // them only check that the view exists.
            id = R.id.tvAvgTempValue;
            AppCompatTextView tvAvgTempValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAvgTempValue == null) {
                break missingId;
            }

            id = R.id.tvDistanceLabel;
            AppCompatTextView tvDistanceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceLabel == null) {
                break missingId;
            }

            id = R.id.tvDistanceValue;
            AppCompatTextView tvDistanceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceValue == null) {
                break missingId;
            }

            id = R.id.tvEndLocationLabel;
            AppCompatTextView tvEndLocationLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndLocationLabel == null) {
                break missingId;
            }

            id = R.id.tvEndLocationValue;
            AppCompatTextView tvEndLocationValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndLocationValue == null) {
                break missingId;
            }

            id = R.id.tvMaxTempLabel;
            AppCompatTextView tvMaxTempLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaxTempLabel == null) {
                break missingId;
            }

            id = R.id.tvMaxTempValue;
            AppCompatTextView tvMaxTempValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaxTempValue == null) {
                break missingId;
            }

            id = R.id.tvMinTempLabel;
            AppCompatTextView tvMinTempLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinTempLabel == null) {
                break missingId;
            }

            id = R.id.tvMinTempValue;
            AppCompatTextView tvMinTempValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinTempValue == null) {
                break missingId;
            }

            id = R.id.tvStartLocationLabel;
            AppCompatTextView tvStartLocationLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartLocationLabel == null) {
                break missingId;
            }

            id = R.id.tvStartLocationValue;
            AppCompatTextView tvStartLocationValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartLocationValue == null) {
                break missingId;
            }

            id = R.id.tvVehicleNo;
            AppCompatTextView tvVehicleNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNo == null) {
                break missingId;
            }

            id = R.id.tvVehicleTemperature;
            AppCompatTextView tvVehicleTemperature = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleTemperature == null) {
                break missingId;
            }

            // This and the three plain View lookups after it are presence checks only; none of
            // them is stored.
            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.viewAvgTemp;
            View viewAvgTemp = ViewBindings.findChildViewById(rootView, id);
            if (viewAvgTemp == null) {
                break missingId;
            }

            id = R.id.viewMaxTemp;
            View viewMaxTemp = ViewBindings.findChildViewById(rootView, id);
            if (viewMaxTemp == null) {
                break missingId;
            }

            id = R.id.viewMinTemp;
            View viewMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (viewMinTemp == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root cast happens here, after the
            // children, so a wrong root type surfaces as ClassCastException rather than a missing
            // view.
            return new BrareRiaDetailItemBinding((LinearLayout) rootView, cvAvgTemp,
                    cvMaxTemp, cvMinTemp, ivArrow, statusBorder, tvAvgTempLabel, tvAvgTempValue,
                    tvDistanceLabel, tvDistanceValue, tvEndLocationLabel, tvEndLocationValue,
                    tvMaxTempLabel, tvMaxTempValue, tvMinTempLabel, tvMinTempValue,
                    tvStartLocationLabel, tvStartLocationValue, tvVehicleNo, tvVehicleTemperature,
                    view5, viewAvgTemp, viewMaxTemp, viewMinTemp);
        }
        // id holds the first failing lookup in the order above. If both tvMaxTempLabel and
        // viewMinTemp are absent, only tvMaxTempLabel is named, in the package-qualified form
        // ending in :id/tvMaxTempLabel.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
