package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.DriverActivity;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.playback.PlaybackActivity;
import com.taltator.flitrack.vts.models.LiveTrackingModel;

import testing.LiveMap;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Weapon tracking, placed as the weapon builds' drawer branch places it: a soldier's tooltip, and his name and numbers. */
@RunWith(RobolectricTestRunner.class)
public class WeaponTrackingTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aSoldiersTooltipAndTheSoldierButtonShowsHisNameAndNumbers() throws Exception {
        MainActivity main = Session.signIn("demo", "demo123").get();
        LiveTrackingFragment2 live = new LiveTrackingFragment2();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, live).commit();
        StandIn.await(() -> true);
        assertEquals(main.getString(R.string.tracking), main.getSupportActionBar().getTitle().toString());

        JsonObject row = tapSoldier(live, 2);
        assertEquals(row.get("VEHICLE_NUMBER").getAsString(), main.getSupportActionBar().getTitle().toString());
        // the refresh fetches its tooltip: the screen shows the stand-in's (it moves: until they meet)
        StandIn.await(() -> shown(main).equals(expected(tooltip(2))));
        // the map is in and fills the screen (as a map takes all its container gives it), the soldier's sheet over it:
        // his location and speed are seen in the sheet, its buttons take a finger
        ViewGroup map = main.findViewById(R.id.map_container);
        StandIn.await(() -> map.getChildCount() > 0);
        assertEquals(main.findViewById(R.id.frame_container).getHeight(), map.getHeight());
        assertTrue(seen(main, R.id.tvWeaponLocation) && seen(main, R.id.tvWeaponSpeed));
        Screens.tap(main.findViewById(R.id.fabPlayBack));
        Intent playback = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(2, playback.getIntExtra("vehicleId", 0));

        Screens.tap(main.findViewById(R.id.fabSoldier));
        DriverActivity screen = Session.next(DriverActivity.class).get();
        JsonObject driver = tooltip(2).getAsJsonArray("DRIVER_INFO").get(0).getAsJsonObject();
        assertEquals(driver.get("DRIVER_NAME").getAsString(), ((TextView) screen.findViewById(R.id.tv_driver_name)).getText().toString());
        RecyclerView numbers = screen.findViewById(R.id.rv_driver);
        assertEquals(2, numbers.getChildCount());
        assertEquals(driver.get("DRIVER_NO").getAsString(), ((TextView) numbers.getChildAt(0).findViewById(R.id.tvDriverNo)).getText().toString());
        assertEquals(driver.get("DRIVER_NO2").getAsString(), ((TextView) numbers.getChildAt(1).findViewById(R.id.tvDriverNo)).getText().toString());
    }

    @Test
    public void theSoldierButtonOfASoldierWithoutADriverSaysHisNumberIsNotAvailable() throws Exception {
        MainActivity main = Session.signIn("demo", "demo123").get();
        LiveTrackingFragment2 live = new LiveTrackingFragment2();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, live).commit();
        StandIn.await(() -> true);
        tapSoldier(live, 6); // MH02GH3344, no driver
        StandIn.await(() -> shown(main).equals(expected(tooltip(6))));

        Screens.tap(main.findViewById(R.id.fabSoldier));
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(ShadowToast.showedToast(main.getString(R.string.soldier_mobile_number_is_not_available)));
    }

    /**
     * Taps the soldier's marker: its map is Google's only, which needs Play services, so his marker as the map would
     * hand it to the fragment's tap listener, tagged with the model the fragment makes of the stand-in's live row.
     */
    private JsonObject tapSoldier(LiveTrackingFragment2 live, int id) throws ReflectiveOperationException {
        JsonObject row = null;
        for (JsonElement e : LiveMap.ask(server, "action", "getLiveTrackingData", "user_id", "101").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("VEHICLE_ID").getAsInt() == id) row = e.getAsJsonObject();
        live.onMarkerClick(marker(new LiveTrackingModel(id, row.get("VEHICLE_NUMBER").getAsString(), row.get("VEHICLESTATUS").getAsString(),
                row.get("VEHICLETYPE").getAsString(), new LatLng(row.get("LAT").getAsDouble(), row.get("LON").getAsDouble()))));
        return row;
    }

    /** The tooltip the weapon screen asks the stand-in for. */
    private JsonObject tooltip(int id) {
        return LiveMap.ask(server, "action", "getToolTipData", "user_id", "101", "vehicle_id", String.valueOf(id), "app_type", "WEAPON")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static List<String> expected(JsonObject t) {
        return Arrays.asList(t.get("VEHICLE_NUMBER").getAsString(), t.get("DATA_RECEIVED_TIME").getAsString(), t.get("LOCATION").getAsString(),
                t.get("TRAVELDISTANCE").getAsString(), t.get("TRAVELDURATION").getAsString(), t.get("STOPDURATION").getAsString(),
                t.get("SPEED").getAsString() + t.get("SPEEDUNIT").getAsString());
    }

    private static List<String> shown(MainActivity main) {
        return Arrays.asList(String.valueOf(main.getSupportActionBar().getTitle()), String.valueOf(main.getSupportActionBar().getSubtitle()),
                text(main, R.id.tvWeaponLocation), text(main, R.id.tvTravelDistance), text(main, R.id.tvTravelDuration), text(main, R.id.tvStopDuration),
                text(main, R.id.tvWeaponSpeed));
    }

    /** Whether the whole view is on the screen, in the soldier's sheet. */
    private static boolean seen(MainActivity main, int id) {
        View v = main.findViewById(id);
        Rect r = new Rect();
        return v.isShown() && v.getParent().getParent() == main.findViewById(R.id.tooltipWeapon) && v.getGlobalVisibleRect(r)
                && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** A Google map's marker (its remote side answers nothing) carrying the tag. */
    private static Marker marker(Object tag) throws ReflectiveOperationException {
        Class<?> remote = Marker.class.getConstructors()[0].getParameterTypes()[0];
        return (Marker) Marker.class.getConstructors()[0].newInstance(Proxy.newProxyInstance(remote.getClassLoader(), new Class<?>[]{remote},
                (proxy, m, args) -> m.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(tag) : m.getReturnType() == int.class ? 0 : null));
    }
}
