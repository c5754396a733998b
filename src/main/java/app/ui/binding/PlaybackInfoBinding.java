package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltator.avtrackpro.vts.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class PlaybackInfoBinding implements ViewBinding {
    private final RelativeLayout rootLayout;

    public final FloatingActionButton playbackButton;

    public final FloatingActionButton soldierButton;

    public final RelativeLayout container;

    public final TextView distanceText;

    public final TextView durationText;

    public final TextView locationText;

    public final TextView speedText;

    public final TextView standByText;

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

    public static PlaybackInfoBinding bind(View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.b;
            LinearLayout layoutB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = R.ViewIds.c;
            LinearLayout layoutC = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutC == null) {
                break missingId;
            }

            id = R.ViewIds.fabPlayBack;
            FloatingActionButton fabPlayBack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabPlayBack == null) {
                break missingId;
            }

            id = R.ViewIds.fabSoldier;
            FloatingActionButton fabSoldier = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabSoldier == null) {
                break missingId;
            }

            id = R.ViewIds.panel_data;
            LinearLayout panelData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelData == null) {
                break missingId;
            }

            id = R.ViewIds.panelDistance;
            LinearLayout panelDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelDistance == null) {
                break missingId;
            }

            id = R.ViewIds.panelDuration;
            LinearLayout panelDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelDuration == null) {
                break missingId;
            }

            id = R.ViewIds.panelFuel;
            LinearLayout panelFuel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelFuel == null) {
                break missingId;
            }

            id = R.ViewIds.panel_info;
            RelativeLayout panelInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelInfo == null) {
                break missingId;
            }

            id = R.ViewIds.panelSpeed;
            LinearLayout panelSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelSpeed == null) {
                break missingId;
            }

            id = R.ViewIds.right;
            LinearLayout right = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            RelativeLayout root = (RelativeLayout) rootView;

            id = R.ViewIds.tvDistance;
            TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.ViewIds.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.ViewIds.tvLocation;
            TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.ViewIds.tv_speed;
            TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.ViewIds.tvStandBy;
            TextView tvStandBy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStandBy == null) {
                break missingId;
            }

            return new PlaybackInfoBinding((RelativeLayout) rootView, layoutB, layoutC, fabPlayBack, fabSoldier,
                    panelData, panelDistance, panelDuration, panelFuel, panelInfo, panelSpeed, right,
                    root, tvDistance, tvDuration, tvLocation, tvSpeed, tvStandBy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
