/*
 * Binds an already built playback info panel whose root is a RelativeLayout. There is no inflate
 * method, so callers must pass in a view they obtained themselves. bind looks up nine layout
 * containers, two floating action buttons and five text views in a fixed order, and throws naming
 * the first missing id. Only the buttons, the text views and the root reach public fields; the
 * containers only show that the layout is complete.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaybackInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as container, because bind passes rootView for
     * both.
     */
    private final RelativeLayout rootLayout;

    public final FloatingActionButton playbackButton;

    public final FloatingActionButton soldierButton;

    /**
     * Not a child view: bind fills it from the root itself, so container and getRoot() return the
     * same view for every instance.
     */
    public final RelativeLayout container;

    public final TextView distanceText;

    public final TextView durationText;

    public final TextView locationText;

    public final TextView speedText;

    public final TextView standByText;

    /**
     * Maps fabPlayBack to playbackButton, fabSoldier to soldierButton and the root parameter to
     * container. The layouts b and c, the panels and right are accepted but not stored.
     */
    private PlaybackInfoBinding(RelativeLayout rootLayout, LinearLayout layoutB, LinearLayout layoutC,
            FloatingActionButton fabPlayBack, FloatingActionButton fabSoldier,
            LinearLayout panelData, LinearLayout panelDistance, LinearLayout panelDuration,
            LinearLayout panelFuel, RelativeLayout panelInfo, LinearLayout panelSpeed,
            LinearLayout right, RelativeLayout root, TextView distanceText, TextView durationText,
            TextView locationText, TextView speedText, TextView standByText) {
        this.rootLayout = rootLayout;
        this.playbackButton = fabPlayBack;
        this.soldierButton = fabSoldier;
        this.container = root;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.locationText = locationText;
        this.speedText = speedText;
        this.standByText = standByText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Requires rootView to be a RelativeLayout containing all sixteen ids. The first missing id
     * raises NullPointerException, and a child of the wrong class raises ClassCastException at its
     * cast.
     */
    public static PlaybackInfoBinding bind(View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The ids b and c are used as they stand; both must resolve to LinearLayout children.
            id = R.id.b;
            LinearLayout layoutB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = R.id.c;
            LinearLayout layoutC = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutC == null) {
                break missingId;
            }

            id = R.id.fabPlayBack;
            FloatingActionButton fabPlayBack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabPlayBack == null) {
                break missingId;
            }

            id = R.id.fabSoldier;
            FloatingActionButton fabSoldier = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabSoldier == null) {
                break missingId;
            }

            id = R.id.panel_data;
            LinearLayout panelData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelData == null) {
                break missingId;
            }

            id = R.id.panelDistance;
            LinearLayout panelDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelDistance == null) {
                break missingId;
            }

            id = R.id.panelDuration;
            LinearLayout panelDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelDuration == null) {
                break missingId;
            }

            id = R.id.panelFuel;
            LinearLayout panelFuel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelFuel == null) {
                break missingId;
            }

            // Unlike the other panels this one must be a RelativeLayout, or the cast fails.
            id = R.id.panel_info;
            RelativeLayout panelInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelInfo == null) {
                break missingId;
            }

            id = R.id.panelSpeed;
            LinearLayout panelSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelSpeed == null) {
                break missingId;
            }

            id = R.id.right;
            LinearLayout right = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            // Not a lookup, so id is not updated and no null check is needed. The cast throws
            // ClassCastException here if the root is not a RelativeLayout, before the text view
            // lookups run.
            RelativeLayout root = (RelativeLayout) rootView;

            // From here the text ids map to differently named fields, so tvDistance becomes
            // distanceText and tv_speed becomes speedText.
            id = R.id.tvDistance;
            TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tvStandBy;
            TextView tvStandBy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStandBy == null) {
                break missingId;
            }

            // rootView reaches the constructor twice: once cast here for getRoot, and once through
            // root, which becomes container.
            return new PlaybackInfoBinding((RelativeLayout) rootView, layoutB, layoutC, fabPlayBack, fabSoldier,
                    panelData, panelDistance, panelDuration, panelFuel, panelInfo, panelSpeed, right,
                    root, tvDistance, tvDuration, tvLocation, tvSpeed, tvStandBy);
        }
        // Because lookup order is fixed, a panel missing both panel_data and tvStandBy reports
        // panel_data.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
