/*
 * Binds one row of the lay_travel_daily layout: a LinearLayout with a vehicle image, an ignition
 * icon, and company, date-time, location, distance and average-speed texts. bind looks up
 * seventeen child IDs in a fixed order and builds the holder only if all are present. Seven of
 * them, plus the root, become public fields; the other ten are checked and then dropped. inflate
 * relies on bind for all of these checks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class GarteDorItemBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Public fields are final and assigned once in the constructor, so they stay tied to this
     * row's views for the life of the holder.
     */
    public final ImageView imgVehicle;

    public final AppCompatImageView ivIgnition;

    public final TextView tvAvgSpeedValue;

    public final AppCompatTextView tvCompanyName;

    public final AppCompatTextView tvDateTime;

    public final TextView tvDistanceValue;

    public final AppCompatTextView txtLocation;

    /**
     * Takes every looked-up view in bind's order but stores only seven; the labels, calendar and
     * location icons, dividers, guidelines and status views are only required to exist.
     */
    private GarteDorItemBinding(LinearLayout root, View companyDivider, View guideLine,
            Guideline guideline2, ImageView imgVehicle, AppCompatImageView ivCalendar,
            AppCompatImageView ivIgnition, AppCompatImageView ivLocation, TextView tvAvgSpeedLabel,
            TextView tvAvgSpeedValue, AppCompatTextView tvCompanyName, AppCompatTextView tvDateTime,
            TextView tvDistanceLabel, TextView tvDistanceValue, AppCompatTextView txtLocation,
            View vehicleStatusBorder, View viewObjectStatusSuffix, View viewVehicleStatusRound) {
        // root is the rootView given to bind, after its LinearLayout cast.
        this.root = root;
        this.imgVehicle = imgVehicle;
        this.ivIgnition = ivIgnition;
        this.tvAvgSpeedValue = tvAvgSpeedValue;
        this.tvCompanyName = tvCompanyName;
        this.tvDateTime = tvDateTime;
        this.tvDistanceValue = tvDistanceValue;
        this.txtLocation = txtLocation;
    }

    /**
     * Returns the LinearLayout that inflate created or bind received; every bound view lives
     * beneath it.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates lay_travel_daily detached, so the returned View is the row root and not parent;
     * when attachToParent is true, parent must be non-null and receives the row through addView.
     */
    public static GarteDorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_travel_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reassigns id before searching, so on failure id names exactly the view that was
     * missing, and later IDs are not searched.
     */
    public static GarteDorItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The order matters only for which missing ID gets reported: if companyDivider and
            // txtLocation are both absent, the message names companyDivider.
            id = R.id.companyDivider;
            View companyDivider = ViewBindings.findChildViewById(rootView, id);
            if (companyDivider != null) {
                id = R.id.guideLine;
                // guideLine is declared as a plain View, so a view of any type with that ID
                // passes. guideline2 is typed Guideline, so the assignment from the generic lookup
                // throws ClassCastException if that view is of another type.
                View guideLine = ViewBindings.findChildViewById(rootView, id);
                if (guideLine != null) {
                    id = R.id.guideline2;
                    Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
                    if (guideline2 != null) {
                        id = R.id.imgVehicle;
                        ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
                        if (imgVehicle != null) {
                            id = R.id.ivCalendar;
                            AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
                            if (ivCalendar != null) {
                                id = R.id.ivIgnition;
                                // ivIgnition is kept as a field, unlike ivCalendar and ivLocation,
                                // which are only checked.
                                AppCompatImageView ivIgnition = ViewBindings.findChildViewById(rootView, id);
                                if (ivIgnition != null) {
                                    id = R.id.ivLocation;
                                    AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
                                    if (ivLocation != null) {
                                        id = R.id.tvAvgSpeedLabel;
                                        TextView tvAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAvgSpeedLabel != null) {
                                            id = R.id.tvAvgSpeedValue;
                                            TextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
                                            if (tvAvgSpeedValue != null) {
                                                id = R.id.tvCompanyName;
                                                AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
                                                if (tvCompanyName != null) {
                                                    id = R.id.tvDateTime;
                                                    AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDateTime != null) {
                                                        id = R.id.tvDistanceLabel;
                                                        TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvDistanceLabel != null) {
                                                            id = R.id.tvDistanceValue;
                                                            TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvDistanceValue != null) {
                                                                id = R.id.txtLocation;
                                                                AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
                                                                if (txtLocation != null) {
                                                                    id = R.id.vehicleStatusBorder;
                                                                    View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
                                                                    if (vehicleStatusBorder != null) {
                                                                        id = R.id.viewObjectStatusSuffix;
                                                                        View viewObjectStatusSuffix = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewObjectStatusSuffix != null) {
                                                                            id = R.id.viewVehicleStatusRound;
                                                                            View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewVehicleStatusRound != null) {
                                                                                // Reached only when all seventeen lookups succeed;
                                                                                // the cast requires the row root to be a
                                                                                // LinearLayout.
                                                                                return new GarteDorItemBinding((LinearLayout) rootView, companyDivider, guideLine, guideline2, imgVehicle, ivCalendar, ivIgnition, ivLocation, tvAvgSpeedLabel, tvAvgSpeedValue, tvCompanyName, tvDateTime, tvDistanceLabel, tvDistanceValue, txtLocation, vehicleStatusBorder, viewObjectStatusSuffix, viewVehicleStatusRound);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This break is the single exit for every failed lookup; each nested if falls through
            // to it when its view is null.
            break missingId;
        }
        // getResourceName turns the numeric id back into its resource name for the message; for
        // example, a missing tvDateTime produces a message naming the tvDateTime ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
