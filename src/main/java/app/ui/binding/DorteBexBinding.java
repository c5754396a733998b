/*
 * Connects the lay_vehicle_expiry layout, whose root is a LinearLayout, to typed image and text
 * view fields. inflate builds the tree under a given parent and passes it to bind. bind requires
 * eleven child IDs and throws a NullPointerException naming the first one absent. Only five of the
 * found views are kept as public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * bind is the only way to create an instance, so the exposed fields always refer to views found
 * under the root.
 */
public final class DorteBexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final AppCompatImageView ivVehicleStatus;

    @NonNull
    public final AppCompatTextView tvExpireDate;

    @NonNull
    public final AppCompatTextView tvExpiryStatus;

    @NonNull
    public final AppCompatTextView tvVehicle;

    /**
     * The guideline, ivClock and plain View arguments are required by bind but not stored.
     */
    private DorteBexBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline1,
            @NonNull AppCompatImageView ivClock, @NonNull AppCompatImageView ivStatus,
            @NonNull AppCompatImageView ivVehicleStatus, @NonNull AppCompatTextView tvExpireDate,
            @NonNull AppCompatTextView tvExpiryStatus, @NonNull AppCompatTextView tvVehicle,
            @NonNull View vehicleStatusBorder, @NonNull View view5, @NonNull View viewBackground,
            @NonNull View viewVehicleStatusRound) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.ivVehicleStatus = ivVehicleStatus;
        this.tvExpireDate = tvExpireDate;
        this.tvExpiryStatus = tvExpiryStatus;
        this.tvVehicle = tvVehicle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, and parent is non-null, so the inflated root always
     * gets its LayoutParams from that container.
     */
    @NonNull
    public static DorteBexBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; attaching is done by hand
        // below when requested.
        final View view = inflater.inflate(R.layout.lay_vehicle_expiry, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Example: if ivClock is absent, id is R.id.ivClock at the break, and the message names that
     * ID. rootView must be a LinearLayout for the final cast to succeed.
     */
    @NonNull
    public static DorteBexBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips to the exception code after this block. The return at its end is
        // the only normal exit.
        missingId: {
            id = R.id.guideline1;
            // A Guideline is a ConstraintLayout positioning helper, yet bind still fails if it is
            // absent.
            final Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.ivClock;
            final AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, R.id.ivClock);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            final AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.ivStatus);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivVehicleStatus;
            final AppCompatImageView ivVehicleStatus = ViewBindings.findChildViewById(rootView, R.id.ivVehicleStatus);
            if (ivVehicleStatus == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            final AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, R.id.tvExpireDate);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tvExpiryStatus;
            final AppCompatTextView tvExpiryStatus = ViewBindings.findChildViewById(rootView, R.id.tvExpiryStatus);
            if (tvExpiryStatus == null) {
                break missingId;
            }

            id = R.id.tvVehicle;
            final AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, R.id.tvVehicle);
            if (tvVehicle == null) {
                break missingId;
            }

            id = R.id.vehicleStatusBorder;
            final View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, R.id.vehicleStatusBorder);
            if (vehicleStatusBorder == null) {
                break missingId;
            }

            id = R.id.view5;
            final View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            final View viewBackground = ViewBindings.findChildViewById(rootView, R.id.viewBackground);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.viewVehicleStatusRound;
            final View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, R.id.viewVehicleStatusRound);
            if (viewVehicleStatusRound == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view.
            return new DorteBexBinding((LinearLayout) rootView, guideline1, ivClock, ivStatus,
                    ivVehicleStatus, tvExpireDate, tvExpiryStatus, tvVehicle, vehicleStatusBorder,
                    view5, viewBackground, viewVehicleStatusRound);
        }
        // Turns the integer ID into its package:type/entry name so the message identifies the
        // view, for example ending in id/ivClock.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
