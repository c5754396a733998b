/*
 * Connects the lay_playback_trip_item layout to typed fields, creating one binding for each
 * inflated view tree. inflate builds the tree under a given parent and passes it to bind. bind
 * looks up twenty-five child IDs in a fixed order and ends through the missingId helper as soon as
 * one is absent. When all are found, it builds the binding around the root ConstraintLayout and
 * keeps the trip header, address, driver and stat value views as fields. The remaining icons,
 * labels, lines and panel are only checked for presence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * View binding for lay_playback_trip_item.xml.
 */
public final class PlaybackTripItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    // ── Trip ──────────────────────────────────────────────────────────────────
    @NonNull public final AppCompatImageView ivSingleTrip;
    @NonNull public final AppCompatTextView  tvTripCount;
    @NonNull public final AppCompatTextView  tvTripStartEndTime;

    // ── Addresses and driver ──────────────────────────────────────────────────
    @NonNull public final AppCompatTextView   tvSourceAddress;
    @NonNull public final AppCompatTextView   tvDestinationAddress;
    @NonNull public final AppCompatTextView   tvDriverName;

    // ── Stat values ───────────────────────────────────────────────────────────
    @NonNull public final AppCompatTextView   tvDistanceValue;
    /**
     * Of each stat's label, value and icon views, only the value view is kept as a field.
     */
    @NonNull public final AppCompatTextView   tvRunningValue;
    @NonNull public final AppCompatTextView   tvAvgSpeedValue;
    @NonNull public final AppCompatTextView   tvAlertValue;

    /**
     * Parameters follow the same order as the lookups in bind. Nearly all are AppCompatTextView,
     * so swapping two of them, such as tvAlertLabel and tvAlertValue, would still compile but
     * attach the wrong view to a field.
     */
    private PlaybackTripItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAlert,
            @NonNull AppCompatImageView ivAvgSpeed,
            @NonNull AppCompatImageView ivDistance,
            @NonNull AppCompatImageView ivRunning,
            @NonNull AppCompatImageView ivSingleTrip,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull ConstraintLayout panelAddress,
            @NonNull AppCompatTextView tvAlertLabel,
            @NonNull AppCompatTextView tvAlertValue,
            @NonNull AppCompatTextView tvAvgSpeedLabel,
            @NonNull AppCompatTextView tvAvgSpeedValue,
            @NonNull AppCompatTextView tvDestinationAddress,
            @NonNull AppCompatTextView tvDistanceLabel,
            @NonNull AppCompatTextView tvDistanceValue,
            @NonNull AppCompatTextView tvDriverLabel,
            @NonNull AppCompatTextView tvDriverName,
            @NonNull AppCompatTextView tvRunningLabel,
            @NonNull AppCompatTextView tvRunningValue,
            @NonNull AppCompatTextView tvSourceAddress,
            @NonNull AppCompatTextView tvTripCount,
            @NonNull AppCompatTextView tvTripStartEndTime,
            @NonNull View viewDashLine,
            @NonNull View viewSolidRound,
            @NonNull View viewStrokeRound) {

        // No null checks are needed because bind passes only views it has confirmed exist.
        this.rootView             = rootView;
        this.ivSingleTrip         = ivSingleTrip;
        this.tvTripCount          = tvTripCount;
        this.tvTripStartEndTime   = tvTripStartEndTime;
        this.tvSourceAddress      = tvSourceAddress;
        this.tvDestinationAddress = tvDestinationAddress;
        this.tvDriverName         = tvDriverName;
        this.tvDistanceValue      = tvDistanceValue;
        this.tvRunningValue       = tvRunningValue;
        this.tvAvgSpeedValue      = tvAvgSpeedValue;
        this.tvAlertValue         = tvAlertValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view object that bind received.
        return rootView;
    }

    /**
     * parent must be non-null; it supplies the LayoutParams and is the target when attachToParent
     * is true.
     */
    @NonNull
    public static PlaybackTripItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that root is the inflated item, not the parent; attaching is
        // done explicitly below.
        View root = inflater.inflate(R.layout.lay_playback_trip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs in both cases, so a missing ID fails here even after the view has been added
        // to the parent.
        return bind(root);
    }

    /**
     * Each lookup is checked immediately, and the first null ends bind with an exception naming
     * its ID. Example: if ivAlert and ivAvgSpeed are found but ivDistance is absent, id is
     * R.id.ivDistance when missingId runs.
     */
    @NonNull
    public static PlaybackTripItemBinding bind(@NonNull View rootView) {
        // One variable serves both the lookup and the error report, so the reported ID always
        // matches the one searched for.
        int id;

        id = R.id.ivAlert;
        AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
        // The throw keyword here is never reached, because missingId throws first. Writing it
        // makes the branch visibly end, so later code can rely on ivAlert being non-null.
        if (ivAlert == null) throw missingId(rootView, id);

        id = R.id.ivAvgSpeed;
        AppCompatImageView ivAvgSpeed = ViewBindings.findChildViewById(rootView, id);
        if (ivAvgSpeed == null) throw missingId(rootView, id);

        id = R.id.ivDistance;
        AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
        if (ivDistance == null) throw missingId(rootView, id);

        id = R.id.ivRunning;
        AppCompatImageView ivRunning = ViewBindings.findChildViewById(rootView, id);
        if (ivRunning == null) throw missingId(rootView, id);

        id = R.id.ivSingleTrip;
        AppCompatImageView ivSingleTrip = ViewBindings.findChildViewById(rootView, id);
        if (ivSingleTrip == null) throw missingId(rootView, id);

        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) throw missingId(rootView, id);

        id = R.id.line2;
        View line2 = ViewBindings.findChildViewById(rootView, id);
        if (line2 == null) throw missingId(rootView, id);

        // A nested ConstraintLayout that bind requires; it is passed to the constructor but not
        // kept as a field.
        id = R.id.panelAddress;
        ConstraintLayout panelAddress = ViewBindings.findChildViewById(rootView, id);
        if (panelAddress == null) throw missingId(rootView, id);

        id = R.id.tvAlertLabel;
        AppCompatTextView tvAlertLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvAlertLabel == null) throw missingId(rootView, id);

        id = R.id.tvAlertValue;
        AppCompatTextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
        if (tvAlertValue == null) throw missingId(rootView, id);

        id = R.id.tvAvgSpeedLabel;
        AppCompatTextView tvAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvAvgSpeedLabel == null) throw missingId(rootView, id);

        id = R.id.tvAvgSpeedValue;
        AppCompatTextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
        if (tvAvgSpeedValue == null) throw missingId(rootView, id);

        id = R.id.tvDestinationAddress;
        AppCompatTextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvDestinationAddress == null) throw missingId(rootView, id);

        id = R.id.tvDistanceLabel;
        AppCompatTextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvDistanceLabel == null) throw missingId(rootView, id);

        id = R.id.tvDistanceValue;
        AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
        if (tvDistanceValue == null) throw missingId(rootView, id);

        id = R.id.tvDriverLabel;
        AppCompatTextView tvDriverLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvDriverLabel == null) throw missingId(rootView, id);

        id = R.id.tvDriverName;
        AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
        if (tvDriverName == null) throw missingId(rootView, id);

        id = R.id.tvRunningLabel;
        AppCompatTextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvRunningLabel == null) throw missingId(rootView, id);

        id = R.id.tvRunningValue;
        AppCompatTextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
        if (tvRunningValue == null) throw missingId(rootView, id);

        id = R.id.tvSourceAddress;
        AppCompatTextView tvSourceAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvSourceAddress == null) throw missingId(rootView, id);

        id = R.id.tvTripCount;
        AppCompatTextView tvTripCount = ViewBindings.findChildViewById(rootView, id);
        if (tvTripCount == null) throw missingId(rootView, id);

        id = R.id.tvTripStartEndTime;
        AppCompatTextView tvTripStartEndTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTripStartEndTime == null) throw missingId(rootView, id);

        id = R.id.viewDashLine;
        View viewDashLine = ViewBindings.findChildViewById(rootView, id);
        if (viewDashLine == null) throw missingId(rootView, id);

        id = R.id.viewSolidRound;
        View viewSolidRound = ViewBindings.findChildViewById(rootView, id);
        if (viewSolidRound == null) throw missingId(rootView, id);

        id = R.id.viewStrokeRound;
        View viewStrokeRound = ViewBindings.findChildViewById(rootView, id);
        if (viewStrokeRound == null) throw missingId(rootView, id);

        // Reached only after all twenty-five lookups succeeded. The cast requires the layout root
        // to be a ConstraintLayout.
        return new PlaybackTripItemBinding(
                (ConstraintLayout) rootView,
                ivAlert, ivAvgSpeed, ivDistance, ivRunning, ivSingleTrip,
                line1, line2, panelAddress,
                tvAlertLabel, tvAlertValue, tvAvgSpeedLabel, tvAvgSpeedValue,
                tvDestinationAddress, tvDistanceLabel, tvDistanceValue,
                tvDriverLabel, tvDriverName, tvRunningLabel, tvRunningValue,
                tvSourceAddress, tvTripCount, tvTripStartEndTime,
                viewDashLine, viewSolidRound, viewStrokeRound
        );
    }

    /**
     * No value is ever returned: the body throws on every path, so callers receive the
     * NullPointerException built below, or a Resources.NotFoundException if the ID has no name.
     */
    @NonNull
    private static IllegalStateException missingId(@NonNull View rootView, int id) {
        // Resolves the ID to package:type/entry form, for example ending in id/ivDistance, so the
        // message is readable rather than a raw integer.
        String name = rootView.getResources().getResourceName(id);
        // Thrown from inside the helper, so the caller's own throw statement never executes.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
