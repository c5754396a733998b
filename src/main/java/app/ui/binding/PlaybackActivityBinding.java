/*
 * Binds the activity_playback screen, a CoordinatorLayout holding an app bar, a map-type button, a
 * map container and four included panels, each wrapped in its own nested binding. inflate builds
 * the tree detached and calls bind. bind resolves seven child ids in order and passes each
 * included panel's root to MapTypeDialogBinding, PlaybackPanelBinding, TripPlaybackBinding or
 * PlaybackTooltipBinding. The first id not found ends the lookups and is reported by resource name
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaybackActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageButton mapTypeButton;

    /**
     * Bound from the include with id layLiveTrackingMapFilter.
     */
    @NonNull
    public final MapTypeDialogBinding liveTrackingMapFilter;

    @NonNull
    public final PlaybackPanelBinding playbackController;

    /**
     * Bound from the include with id panelBottomSheet.
     */
    @NonNull
    public final TripPlaybackBinding bottomSheet;

    @NonNull
    public final PlaybackTooltipBinding playbackTooltip;

    /**
     * Arguments follow the lookup order in bind, so mapContainer sits between the controller panel
     * and the bottom sheet.
     */
    private PlaybackActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
                                    @NonNull AppCompatImageButton mapTypeButton, @NonNull MapTypeDialogBinding liveTrackingMapFilter,
                                    @NonNull PlaybackPanelBinding playbackController, @NonNull FrameLayout mapContainer,
                                    @NonNull TripPlaybackBinding bottomSheet, @NonNull PlaybackTooltipBinding playbackTooltip) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.mapTypeButton = mapTypeButton;
        this.liveTrackingMapFilter = liveTrackingMapFilter;
        this.playbackController = playbackController;
        this.bottomSheet = bottomSheet;
        this.playbackTooltip = playbackTooltip;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaybackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot only controls the addView call below, so passing true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_playback, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to the failing id, so the error path below
        // can name it.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnMapType;
            AppCompatImageButton mapTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeButton == null) {
                break missingId;
            }

            id = R.id.layLiveTrackingMapFilter;
            View liveTrackingMapFilterView = ViewBindings.findChildViewById(rootView, id);
            if (liveTrackingMapFilterView == null) {
                break missingId;
            }
            // Only the include's root is checked here; the views inside it are resolved by
            // MapTypeDialogBinding.bind.
            MapTypeDialogBinding liveTrackingMapFilter = MapTypeDialogBinding.bind(liveTrackingMapFilterView);

            id = R.id.layPlaybackController;
            View playbackControlerView = ViewBindings.findChildViewById(rootView, id);
            if (playbackControlerView == null) {
                break missingId;
            }

            // Same pattern: the local view is found by layPlaybackController, and
            // PlaybackPanelBinding binds its contents.
            PlaybackPanelBinding playbackController = PlaybackPanelBinding.bind(playbackControlerView);

            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.panelBottomSheet;
            View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetView == null) {
                break missingId;
            }
            TripPlaybackBinding bottomSheet = TripPlaybackBinding.bind(bottomSheetView);

            id = R.id.panelPlaybackTooltip;
            View toolTipView = ViewBindings.findChildViewById(rootView, id);
            if (toolTipView == null) {
                break missingId;
            }
            // The local is named toolTipSheet but becomes the playbackTooltip field.
            PlaybackTooltipBinding toolTipSheet = PlaybackTooltipBinding.bind(toolTipView);

            // The root must be a CoordinatorLayout or this cast throws ClassCastException.
            return new PlaybackActivityBinding((CoordinatorLayout) rootView, appBarLayout, mapTypeButton,
                    liveTrackingMapFilter, playbackController, mapContainer, bottomSheet, toolTipSheet);
        }
        // With btnMapType absent, the message ends with id/btnMapType, since appBarLayout was
        // found before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
