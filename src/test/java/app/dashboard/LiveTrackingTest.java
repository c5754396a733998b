package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.SingleVehicleActivity;
import com.taltator.flitrack.vts.models.LiveTrackingItem;

import testing.LiveMap;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Live tracking from the drawer: the fleet's markers, a status chip, a cluster's vehicle list, a marker's vehicle. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void markersChipsListAndVehicle() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        LiveTrackingFragment live = LiveMap.open(main);
        Set<String> reporting = new TreeSet<>(), running = new TreeSet<>();
        for (JsonElement e : LiveMap.ask(server, "action", "getLiveTrackingData", "user_id", "101").getAsJsonArray("data")) {
            JsonObject v = e.getAsJsonObject();
            reporting.add(v.get("VEHICLE_ID").getAsString());
            if (v.get("VEHICLESTATUS").getAsString().equalsIgnoreCase("running")) running.add(v.get("VEHICLE_ID").getAsString());
        }
        assertEquals(reporting, LiveMap.markers(live));

        // the status card opens the chips; "Running" leaves the running vehicles on the map
        Screens.tap(main.findViewById(R.id.btnStatusFilter));
        chip(main, "Running").performClick();
        assertEquals(running, LiveMap.markers(live));
        assertEquals("Running", live.getBinding().nameText.getText().toString());
        assertEquals(String.valueOf(running.size()), live.getBinding().countText.getText().toString());
        Screens.tap(main.findViewById(R.id.btnStatusFilter));
        chip(main, "All").performClick();
        assertEquals(reporting, LiveMap.markers(live));

        // a cluster's tap lists its vehicles
        StaticCluster cluster = null;
        for (StaticCluster c : live.getOsmClusterer().clusterer(live.getOsmMapView())) if (c.getSize() > 1) cluster = c;
        LiveMap.tap(live, cluster);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Total - " + cluster.getSize(), ((TextView) sheet.findViewById(R.id.tv_vehicle_list_title)).getText().toString());
        assertEquals(cluster.getSize(), ((RecyclerView) sheet.findViewById(R.id.rv_vehicle_list)).getAdapter().getItemCount());
        Screens.tap(sheet.findViewById(R.id.img_close_vehicle_list));
        assertFalse(sheet.isShowing());

        // a lone marker opens its vehicle
        StaticCluster lone = null;
        for (StaticCluster c : live.getOsmClusterer().clusterer(live.getOsmMapView())) if (c.getSize() == 1) lone = c;
        LiveMap.tap(live, lone);
        SingleVehicleActivity vehicle = Session.next(SingleVehicleActivity.class).get();
        LiveTrackingItem item = (LiveTrackingItem) vehicle.getIntent().getSerializableExtra("openTooltipModel");
        assertEquals(lone.getItem(0).getTitle(), String.valueOf(item.getVehicleId()));
        assertEquals(item.getVehicleNumber(), vehicle.getSupportActionBar().getSubtitle().toString());
    }

    private static View chip(MainActivity main, String label) {
        RecyclerView chips = main.findViewById(R.id.rvObjectStatusFilter);
        StandIn.await(() -> chips.isShown() && chips.getChildCount() > 0);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView name = chips.getChildAt(i).findViewById(R.id.tvName);
            if (name != null && name.getText().toString().equals(label)) return chips.getChildAt(i);
        }
        throw new AssertionError("no chip " + label);
    }
}
