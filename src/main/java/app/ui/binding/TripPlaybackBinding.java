/*
 * Binds an already inflated trip playback panel: a playback button, start and end date sections
 * each held as a nested TripDateTimeBinding, a trip list, a no-trip message, and four total value
 * labels for trips, distance, duration and alerts. Only bind creates an instance. It walks
 * twenty-three child IDs in order, builds the two nested bindings from the views it finds, and
 * throws naming the first absent ID; otherwise it stores final references, and getRoot returns the
 * root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

// View binding for the trip playback panel; the root view is also passed as the playback panel.
public final class TripPlaybackBinding implements ViewBinding {

    /**
     * Set by casting the view given to bind; a root of any other class fails at that cast.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView playbackButton;
    public final FrameLayout endDatePanel;
    public final ConstraintLayout playbackDatePanel;
    public final FrameLayout startDatePanel;
    public final ConstraintLayout tripDetailPanel;
    /**
     * Nested bindings built from the child views found at playBackEndDateSelection and
     * playBackStartDateSelection; callers reach the inner views through these objects, not through
     * fields of this class.
     */
    public final TripDateTimeBinding endDateSelection;
    public final TripDateTimeBinding startDateSelection;
    public final RecyclerView tripsRecyclerView;
    public final AppCompatTextView noTripFoundText;
    public final AppCompatTextView totalAlertValueText;
    public final AppCompatTextView totalDistanceValueText;
    public final AppCompatTextView totalDurationValueText;
    public final AppCompatTextView totalTripValueText;

    /**
     * Private, so bind is the only way in and every argument has already been found non-null. It
     * keeps the root, the four panels, the two nested bindings, the list, the no-trip text and the
     * four value labels.
     */
    private TripPlaybackBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView playbackButton,
            View line1,
            View line2,
            View line3,
            FrameLayout endDatePanel,
            ConstraintLayout playbackDatePanel,
            ConstraintLayout playbackPanel,
            FrameLayout startDatePanel,
            ConstraintLayout tripDetailPanel,
            TripDateTimeBinding endDateSelection,
            TripDateTimeBinding startDateSelection,
            RecyclerView tripsRecyclerView,
            AppCompatTextView noTripFoundText,
            AppCompatTextView tvTotalAlertLabel,
            AppCompatTextView totalAlertValueText,
            AppCompatTextView tvTotalDistanceLabel,
            AppCompatTextView totalDistanceValueText,
            AppCompatTextView tvTotalDurationLabel,
            AppCompatTextView totalDurationValueText,
            AppCompatTextView tvTotalTripLabel,
            AppCompatTextView totalTripValueText,
            View viewDashLine1,
            View viewDashLine2,
            View viewHorizontal) {
        this.rootLayout = rootLayout;
        this.playbackButton = playbackButton;
        this.endDatePanel = endDatePanel;
        this.playbackDatePanel = playbackDatePanel;
        this.startDatePanel = startDatePanel;
        this.tripDetailPanel = tripDetailPanel;
        this.endDateSelection = endDateSelection;
        this.startDateSelection = startDateSelection;
        this.tripsRecyclerView = tripsRecyclerView;
        this.noTripFoundText = noTripFoundText;
        this.totalAlertValueText = totalAlertValueText;
        this.totalDistanceValueText = totalDistanceValueText;
        this.totalDurationValueText = totalDurationValueText;
        this.totalTripValueText = totalTripValueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Works only on a view tree inflated elsewhere. id is assigned before each lookup, so a break
     * leaves it naming the absent view. The first absent ID in the listed order is the one
     * reported: if both tvTotalAlertValue and tvTotalTripValue are gone, tvTotalAlertValue is
     * named because it is checked earlier.
     */
    public static TripPlaybackBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.btnPlayback;
        AppCompatImageView playbackButton = ViewBindings.findChildViewById(rootView, id);
        if (playbackButton == null) {
            break missingId;
        }
        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            break missingId;
        }
        id = R.id.line2;
        View line2 = ViewBindings.findChildViewById(rootView, id);
        if (line2 == null) {
            break missingId;
        }
        id = R.id.line3;
        View line3 = ViewBindings.findChildViewById(rootView, id);
        if (line3 == null) {
            break missingId;
        }
        id = R.id.panelEndDateAndTime;
        FrameLayout endDatePanel = ViewBindings.findChildViewById(rootView, id);
        if (endDatePanel == null) {
            break missingId;
        }
        id = R.id.panelPlaybackDate;
        ConstraintLayout playbackDatePanel = ViewBindings.findChildViewById(rootView, id);
        if (playbackDatePanel == null) {
            break missingId;
        }
        // This cast sits between the panelPlaybackDate and panelStartDateAndTime lookups, so a
        // root of the wrong class throws ClassCastException before any later lookup runs.
        ConstraintLayout playbackPanel = (ConstraintLayout) rootView;
        id = R.id.panelStartDateAndTime;
        FrameLayout startDatePanel = ViewBindings.findChildViewById(rootView, id);
        if (startDatePanel == null) {
            break missingId;
        }
        id = R.id.panelTripDetail;
        ConstraintLayout tripDetailPanel = ViewBindings.findChildViewById(rootView, id);
        if (tripDetailPanel == null) {
            break missingId;
        }
        id = R.id.playBackEndDateSelection;
        // Only the included section's root is looked up here. It must be non-null before
        // TripDateTimeBinding.bind is called, so that call never receives null.
        View endDateSelectionRoot = ViewBindings.findChildViewById(rootView, id);
        if (endDateSelectionRoot == null) {
            break missingId;
        }
        // The nested bind runs as soon as its root is found, ahead of the start date lookup. If it
        // throws, that failure surfaces before the rest of this panel is checked.
        TripDateTimeBinding endDateSelection = TripDateTimeBinding.bind(endDateSelectionRoot);
        // id is reset to the start date ID before its lookup, so an absent start section is
        // reported under its own name and not under the end section's.
        id = R.id.playBackStartDateSelection;
        View startDateSelectionRoot = ViewBindings.findChildViewById(rootView, id);
        if (startDateSelectionRoot == null) {
            break missingId;
        }
        TripDateTimeBinding startDateSelection = TripDateTimeBinding.bind(startDateSelectionRoot);
        id = R.id.rvPlaybackTrips;
        RecyclerView tripsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (tripsRecyclerView == null) {
            break missingId;
        }
        id = R.id.tvNotTripFound;
        AppCompatTextView noTripFoundText = ViewBindings.findChildViewById(rootView, id);
        if (noTripFoundText == null) {
            break missingId;
        }
        id = R.id.tvTotalAlertLabel;
        AppCompatTextView tvTotalAlertLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalAlertLabel == null) {
            break missingId;
        }
        id = R.id.tvTotalAlertValue;
        AppCompatTextView totalAlertValueText = ViewBindings.findChildViewById(rootView, id);
        if (totalAlertValueText == null) {
            break missingId;
        }
        id = R.id.tvTotalDistanceLabel;
        AppCompatTextView tvTotalDistanceLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalDistanceLabel == null) {
            break missingId;
        }
        id = R.id.tvTotalDistanceValue;
        AppCompatTextView totalDistanceValueText = ViewBindings.findChildViewById(rootView, id);
        if (totalDistanceValueText == null) {
            break missingId;
        }
        id = R.id.tvTotalDurationLabel;
        AppCompatTextView tvTotalDurationLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalDurationLabel == null) {
            break missingId;
        }
        id = R.id.tvTotalDurationValue;
        AppCompatTextView totalDurationValueText = ViewBindings.findChildViewById(rootView, id);
        if (totalDurationValueText == null) {
            break missingId;
        }
        id = R.id.tvTotalTripLabel;
        AppCompatTextView tvTotalTripLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalTripLabel == null) {
            break missingId;
        }
        id = R.id.tvTotalTripValue;
        AppCompatTextView totalTripValueText = ViewBindings.findChildViewById(rootView, id);
        if (totalTripValueText == null) {
            break missingId;
        }
        id = R.id.viewDashLine1;
        View viewDashLine1 = ViewBindings.findChildViewById(rootView, id);
        if (viewDashLine1 == null) {
            break missingId;
        }
        id = R.id.viewDashLine2;
        View viewDashLine2 = ViewBindings.findChildViewById(rootView, id);
        if (viewDashLine2 == null) {
            break missingId;
        }
        id = R.id.viewHorizontal;
        View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
        if (viewHorizontal == null) {
            break missingId;
        }

        // playbackPanel and the cast root are the same instance, passed in two parameter slots.
        return new TripPlaybackBinding(
                (ConstraintLayout) rootView,
                playbackButton,
                line1,
                line2,
                line3,
                endDatePanel,
                playbackDatePanel,
                playbackPanel,
                startDatePanel,
                tripDetailPanel,
                endDateSelection,
                startDateSelection,
                tripsRecyclerView,
                noTripFoundText,
                tvTotalAlertLabel,
                totalAlertValueText,
                tvTotalDistanceLabel,
                totalDistanceValueText,
                tvTotalDurationLabel,
                totalDurationValueText,
                tvTotalTripLabel,
                totalTripValueText,
                viewDashLine1,
                viewDashLine2,
                viewHorizontal);
        }
        // Here id holds the ID whose lookup returned null. getResourceName turns it into
        // package:type/name, so an absent trip list gives a message ending in id/rvPlaybackTrips,
        // thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
