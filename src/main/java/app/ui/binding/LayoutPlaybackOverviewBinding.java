/*
 * Binds the lay_playback_overview layout, whose root is a CardView, and exposes three image views
 * and two text views. inflate builds the tree from the layout resource, adds it to the parent when
 * asked, and passes the root to bind. bind casts the root first, then requires eight child views
 * in a fixed order, and throws a NullPointerException naming the first absent id. Three of those
 * views, ll_main, panel_vehicle and rl_vehicle_data, are checked but not kept. Only the
 * three-argument inflate exists, so callers always pass a parent argument, which may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LayoutPlaybackOverviewBinding implements ViewBinding {
    private final CardView rootView;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgVehicle;

    @NonNull
    public final TextView txtLocation;

    @NonNull
    public final TextView txtVNo;

    /**
     * The root arrives twice, as rootView and rootViewMain. Only the first is stored, and only
     * five of the eight child parameters become fields.
     */
    private LayoutPlaybackOverviewBinding(@NonNull CardView rootView,
                                          @NonNull CardView rootViewMain,
                                          @NonNull ImageView imgLocation,
                                          @NonNull ImageView imgPlay,
                                          @NonNull ImageView imgVehicle,
                                          @NonNull LinearLayout llMain,
                                          @NonNull LinearLayout panelVehicle,
                                          @NonNull RelativeLayout rlVehicleData,
                                          @NonNull TextView txtLocation,
                                          @NonNull TextView txtVNo) {
        this.rootView = rootView;
        this.imgLocation = imgLocation;
        this.imgPlay = imgPlay;
        this.imgVehicle = imgVehicle;
        this.txtLocation = txtLocation;
        this.txtVNo = txtVNo;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlaybackOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's own CardView root rather than
        // the parent, which is what bind casts.
        View root = inflater.inflate(R.layout.lay_playback_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaybackOverviewBinding bind(@NonNull View view) {
        int id;
        // The cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException even if every child id exists.
        CardView rootViewMain = (CardView) view;
        missing:
        {
            id = R.id.img_location;
            ImageView imgLocation = ViewBindings.findChildViewById(view, id);
            if (imgLocation == null) {
                break missing;
            }

            id = R.id.img_play;
            ImageView imgPlay = ViewBindings.findChildViewById(view, id);
            if (imgPlay == null) {
                break missing;
            }

            id = R.id.imgVehicle;
            ImageView imgVehicle = ViewBindings.findChildViewById(view, id);
            if (imgVehicle == null) {
                break missing;
            }

            // ll_main, panel_vehicle and rl_vehicle_data are looked up only to confirm they exist;
            // a missing one still aborts the bind with their id in the message.
            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(view, id);
            if (llMain == null) {
                break missing;
            }

            id = R.id.panel_vehicle;
            LinearLayout panelVehicle = ViewBindings.findChildViewById(view, id);
            if (panelVehicle == null) {
                break missing;
            }

            id = R.id.rl_vehicle_data;
            RelativeLayout rlVehicleData = ViewBindings.findChildViewById(view, id);
            if (rlVehicleData == null) {
                break missing;
            }

            id = R.id.txtLocation;
            TextView txtLocation = ViewBindings.findChildViewById(view, id);
            if (txtLocation == null) {
                break missing;
            }

            id = R.id.txtV_No;
            TextView txtVNo = ViewBindings.findChildViewById(view, id);
            if (txtVNo == null) {
                break missing;
            }

            return new LayoutPlaybackOverviewBinding(rootViewMain, rootViewMain, imgLocation, imgPlay,
                    imgVehicle, llMain, panelVehicle, rlVehicleData, txtLocation,
                    txtVNo);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
