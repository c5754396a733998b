/*
 * Binds the settings dialog layout, rooted in a ConstraintLayout. It gives typed access to the
 * apply and cancel buttons, the rows and click targets for show-label, battery percentage, battery
 * voltage and geofence, and the check boxes that hold each setting. bind resolves every id the
 * layout must contain, one after another, and throws an exception naming the first one it misses.
 * Only when all lookups pass does it call the private constructor. The caller inflates the layout
 * and passes its root, since bind is the only factory.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class SettingsDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnApplySetting;

    @NonNull
    public final AppCompatButton btnCancelSetting;

    /**
     * btnGeofence and the btnLay* fields are typed as plain View, so only View members such as
     * setOnClickListener are available without a cast.
     */
    @NonNull
    public final View btnGeofence;

    @NonNull
    public final View btnLayBatterPercentage;

    @NonNull
    public final View btnLayBatterVoltage;

    @NonNull
    public final View btnLayShowLabel;

    /**
     * The check boxes hold the per-setting state. The show-label one uses the id chShowLabel,
     * while the others use the chk prefix.
     */
    @NonNull
    public final AppCompatCheckBox chShowLabel;

    @NonNull
    public final AppCompatCheckBox chkBatterPercentageValue;

    @NonNull
    public final AppCompatCheckBox chkBatterVoltageValue;

    @NonNull
    public final AppCompatCheckBox chkGeofenceValue;

    /**
     * These row containers are held separately from their btnLay* click targets.
     */
    @NonNull
    public final ConstraintLayout layBatterPercentage;

    @NonNull
    public final ConstraintLayout layBatterVoltage;

    @NonNull
    public final ConstraintLayout layShowLabel;

    /**
     * Takes one argument per view resolved in bind, in the same order as the lookups. Several
     * parameters share a type, such as View or ConstraintLayout, so a swapped argument in the call
     * from bind would still compile. Keep the order matched.
     */
    private SettingsDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnApplySetting, @NonNull AppCompatButton btnCancelSetting,
            @NonNull View btnGeofence, @NonNull View btnLayAllocatedRoute,
            @NonNull View btnLayBatterPercentage, @NonNull View btnLayBatterVoltage,
            @NonNull View btnLayShowLabel, @NonNull AppCompatCheckBox chShowLabel,
            @NonNull AppCompatCheckBox chkAllocatedRouteValue,
            @NonNull AppCompatCheckBox chkBatterPercentageValue,
            @NonNull AppCompatCheckBox chkBatterVoltageValue,
            @NonNull AppCompatCheckBox chkGeofenceValue, @NonNull AppCompatImageView ivDialogHeader,
            @NonNull ConstraintLayout layAllocatedRoute,
            @NonNull ConstraintLayout layBatterPercentage,
            @NonNull ConstraintLayout layBatterVoltage, @NonNull ConstraintLayout layBottom,
            @NonNull ConstraintLayout layGeofence, @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout layShowLabel, @NonNull NestedScrollView scroll,
            @NonNull AppCompatTextView tvAllocatedRouteValue,
            @NonNull AppCompatTextView tvBatterPercentageValue,
            @NonNull AppCompatTextView tvBatterVoltageValue,
            @NonNull AppCompatTextView tvDialogTitle,
            @NonNull AppCompatTextView tvGeofenceValue,
            @NonNull AppCompatTextView tvShowLabelValue) {
        this.rootView = rootView;
        this.btnApplySetting = btnApplySetting;
        this.btnCancelSetting = btnCancelSetting;
        this.btnGeofence = btnGeofence;
        this.btnLayBatterPercentage = btnLayBatterPercentage;
        this.btnLayBatterVoltage = btnLayBatterVoltage;
        this.btnLayShowLabel = btnLayShowLabel;
        this.chShowLabel = chShowLabel;
        this.chkBatterPercentageValue = chkBatterPercentageValue;
        this.chkBatterVoltageValue = chkBatterVoltageValue;
        this.chkGeofenceValue = chkGeofenceValue;
        this.layBatterPercentage = layBatterPercentage;
        this.layBatterVoltage = layBatterVoltage;
        this.layShowLabel = layShowLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Lookups run in the order below. A break at any step leaves id on the failed view and
        // skips to the throw. So if chkGeofenceValue is missing, the message ends in
        // id/chkGeofenceValue even when later views are missing too.
        missingId: {
            id = R.id.btnApplySetting;
            AppCompatButton btnApplySetting = ViewBindings.findChildViewById(rootView, id);
            if (btnApplySetting == null) {
                break missingId;
            }
            id = R.id.btnCancelSetting;
            AppCompatButton btnCancelSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSetting == null) {
                break missingId;
            }
            id = R.id.btnGeofence;
            View btnGeofence = ViewBindings.findChildViewById(rootView, id);
            if (btnGeofence == null) {
                break missingId;
            }
            // bind requires this view like any other; removing the id from the layout makes bind
            // throw at this step.
            id = R.id.btnLayAllocatedRoute;
            View btnLayAllocatedRoute = ViewBindings.findChildViewById(rootView, id);
            if (btnLayAllocatedRoute == null) {
                break missingId;
            }
            id = R.id.btnLayBatterPercentage;
            View btnLayBatterPercentage = ViewBindings.findChildViewById(rootView, id);
            if (btnLayBatterPercentage == null) {
                break missingId;
            }
            id = R.id.btnLayBatterVoltage;
            View btnLayBatterVoltage = ViewBindings.findChildViewById(rootView, id);
            if (btnLayBatterVoltage == null) {
                break missingId;
            }
            id = R.id.btnLayShowLabel;
            View btnLayShowLabel = ViewBindings.findChildViewById(rootView, id);
            if (btnLayShowLabel == null) {
                break missingId;
            }
            id = R.id.chShowLabel;
            AppCompatCheckBox chShowLabel = ViewBindings.findChildViewById(rootView, id);
            if (chShowLabel == null) {
                break missingId;
            }
            id = R.id.chkAllocatedRouteValue;
            AppCompatCheckBox chkAllocatedRouteValue = ViewBindings.findChildViewById(rootView, id);
            if (chkAllocatedRouteValue == null) {
                break missingId;
            }
            id = R.id.chkBatterPercentageValue;
            AppCompatCheckBox chkBatterPercentageValue = ViewBindings.findChildViewById(rootView, id);
            if (chkBatterPercentageValue == null) {
                break missingId;
            }
            id = R.id.chkBatterVoltageValue;
            AppCompatCheckBox chkBatterVoltageValue = ViewBindings.findChildViewById(rootView, id);
            if (chkBatterVoltageValue == null) {
                break missingId;
            }
            id = R.id.chkGeofenceValue;
            AppCompatCheckBox chkGeofenceValue = ViewBindings.findChildViewById(rootView, id);
            if (chkGeofenceValue == null) {
                break missingId;
            }
            // The header image must also exist, or bind fails here.
            id = R.id.ivDialogHeader;
            AppCompatImageView ivDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogHeader == null) {
                break missingId;
            }
            id = R.id.layAllocatedRoute;
            ConstraintLayout layAllocatedRoute = ViewBindings.findChildViewById(rootView, id);
            if (layAllocatedRoute == null) {
                break missingId;
            }
            id = R.id.layBatterPercentage;
            ConstraintLayout layBatterPercentage = ViewBindings.findChildViewById(rootView, id);
            if (layBatterPercentage == null) {
                break missingId;
            }
            id = R.id.layBatterVoltage;
            ConstraintLayout layBatterVoltage = ViewBindings.findChildViewById(rootView, id);
            if (layBatterVoltage == null) {
                break missingId;
            }
            id = R.id.layBottom;
            ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }
            id = R.id.layGeofence;
            ConstraintLayout layGeofence = ViewBindings.findChildViewById(rootView, id);
            if (layGeofence == null) {
                break missingId;
            }
            // The root is cast rather than looked up, because ViewBindings.findChildViewById only
            // searches the root's children and their subtrees. It is the same object later passed
            // as rootView. A root that is not a ConstraintLayout throws ClassCastException here,
            // before layShowLabel is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.layShowLabel;
            ConstraintLayout layShowLabel = ViewBindings.findChildViewById(rootView, id);
            if (layShowLabel == null) {
                break missingId;
            }
            // The scroll container must be present too; its id is the bare name scroll.
            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            // Each value text view is required. The lookups continue through the title and end
            // with tvShowLabelValue, so these views are the last to be checked.
            id = R.id.tvAllocatedRouteValue;
            AppCompatTextView tvAllocatedRouteValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAllocatedRouteValue == null) {
                break missingId;
            }
            id = R.id.tvBatterPercentageValue;
            AppCompatTextView tvBatterPercentageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterPercentageValue == null) {
                break missingId;
            }
            id = R.id.tvBatterVoltageValue;
            AppCompatTextView tvBatterVoltageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterVoltageValue == null) {
                break missingId;
            }
            id = R.id.tvDialogTitle;
            AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }
            id = R.id.tvGeofenceValue;
            AppCompatTextView tvGeofenceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGeofenceValue == null) {
                break missingId;
            }
            id = R.id.tvShowLabelValue;
            AppCompatTextView tvShowLabelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvShowLabelValue == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded, so no argument is null. rootView and
            // rootLayout are the same ConstraintLayout.
            return new SettingsDialogBinding((ConstraintLayout) rootView, btnApplySetting,
                    btnCancelSetting, btnGeofence, btnLayAllocatedRoute, btnLayBatterPercentage,
                    btnLayBatterVoltage, btnLayShowLabel, chShowLabel, chkAllocatedRouteValue,
                    chkBatterPercentageValue, chkBatterVoltageValue, chkGeofenceValue, ivDialogHeader,
                    layAllocatedRoute, layBatterPercentage, layBatterVoltage, layBottom, layGeofence,
                    rootLayout, layShowLabel, scroll, tvAllocatedRouteValue, tvBatterPercentageValue,
                    tvBatterVoltageValue, tvDialogTitle, tvGeofenceValue, tvShowLabelValue);
        }
        // Turns the id of the first missing view into its package:id/name form for the message. id
        // is definitely assigned here because every break follows an assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
