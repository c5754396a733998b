/*
 * Opens one report screen chosen by the ScreenName string extra and places the matching fragment
 * in the frame_rout_info container once the toolbar and up button are set. The binding comes from
 * the shared inflater passed to BaseActivity, and the keyboard is hidden whenever the screen
 * pauses.
 */
package com.taltator.flitrack.vts.main;

import android.os.Bundle;

import app.dashboard.DriverInfoFragment;
import app.gartedor.PlaybackFragment;
import app.gartedor.VehicleInfoFragment;
import app.map.MapScreenHelper;
import app.ui.BaseActivity;

import com.taltator.avtrackpro.vts.R;
import app.ui.binding.RouteInfoReportsBinding;

import stoppage.StoppageSummaryFragment;

/** Hosts the report fragment selected via the ScreenName extra intent. */
public final class RoutInfoReportsActivity extends BaseActivity<RouteInfoReportsBinding> {

    /** Passes the layout inflater to the base activity. */
    public RoutInfoReportsActivity() {
        super(RoutInfoReportsActivityInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();

        String screenName = getIntent().getStringExtra("ScreenName");
        // With no extra, or with an unrecognised name through the default branch, the frame stays
        // empty while the toolbar still shows.
        if (screenName == null) {
            return;
        }

        // Matching uses String.equals, so names are case-sensitive; for example, "Playback" falls
        // through to default.
        switch (screenName) {
            case "playback":
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_rout_info, new PlaybackFragment()).commit();
                break;
            case "driverInfo":
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_rout_info, new DriverInfoFragment()).commit();
                break;
            case "vehicleInfo":
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_rout_info, new VehicleInfoFragment()).commit();
                break;
            case "stoppageSummary":
                StoppageSummaryFragment tripsFragment = new StoppageSummaryFragment();
                Bundle bundle = new Bundle();
                // The vehicle id is copied only when present, and the fragment always receives a
                // bundle, which may be empty.
                if (getIntent().getStringExtra("vehicleId") != null) {
                    bundle.putString("vehicleId", getIntent().getStringExtra("vehicleId"));
                }
                tripsFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_rout_info, tripsFragment).commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the frame view to the helper so the soft keyboard is hidden as the screen pauses.
        MapScreenHelper.Companion.hideKeyboard(getApplicationContext(), getBinding().frameRoutInfo);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
