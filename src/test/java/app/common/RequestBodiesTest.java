package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.models.LoginDetail;

import java.util.ArrayList;
import java.util.List;

import app.map.AppPreferences;
import items.TextListItem;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JSON bodies the app posts: typed values, the parking list rules and the session fields every screen request carries. */
@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {

    private static TextListItem vehicle(int id, double lat, double lon, boolean parking) {
        TextListItem item = new TextListItem();
        item.setObjectId(id);
        item.setLat(lat);
        item.setLon(lon);
        item.setParkingOn(parking);
        return item;
    }

    @Test
    public void bodyKeepsEachValuesJsonType() {
        JsonArray vehicles = new JsonArray();
        vehicles.add(7);
        JsonObject body = RequestBuilder.Companion.buildRequestBody(
                new Pair<>("user_id", "42"), new Pair<>("vehicle_id", 7), new Pair<>("lat", 18.5),
                new Pair<>("is_security_pin_enable", true), new Pair<>("vehicle_data", vehicles));
        assertTrue(body.get("user_id").getAsJsonPrimitive().isString());
        assertTrue(body.get("vehicle_id").getAsJsonPrimitive().isNumber());
        assertEquals(18.5, body.get("lat").getAsDouble(), 0);
        assertTrue(body.get("is_security_pin_enable").getAsJsonPrimitive().isBoolean());
        assertTrue(body.get("vehicle_data").isJsonArray());
    }

    @Test
    public void parkingRequestTurnsAllOffOrSetsTheChosenVehicle() {
        List<TextListItem> list = new ArrayList<>(List.of(vehicle(3, 18.5, 73.8, true), vehicle(0, 0, 0, false), vehicle(5, 19.0, 72.8, true)));
        JsonArray allOff = RequestBuilder.Companion.buildParkingRequest(new ArrayList<>(list));
        assertEquals(2, allOff.size());
        assertEquals(3, allOff.get(0).getAsJsonObject().get("vehicle_id").getAsInt());
        assertEquals(0, allOff.get(0).getAsJsonObject().get("parking_mode").getAsInt());

        JsonArray chosen = RequestBuilder.Companion.buildParkingRequest(new ArrayList<>(list), 5, list.get(2));
        assertEquals(1, chosen.size());
        JsonObject setting = chosen.get(0).getAsJsonObject();
        assertEquals(5, setting.get("vehicle_id").getAsInt());
        assertEquals(72.8, setting.get("lng").getAsDouble(), 0);
        assertEquals(1, setting.get("parking_mode").getAsInt());
    }

    @Test
    public void screenRequestsCarryTheSessionsUserAndProject() {
        AppPreferences.setInstance(null); // a store kept from an earlier test's application
        LoginDetail login = new LoginDetail();
        login.setUserId("42");
        login.setUserName("ravi");
        new AppPreferences(RuntimeEnvironment.getApplication()).saveLogin(login, "secret");

        JsonObject body = new ScreenViewModel().buildRequest(new Pair<>("customization_for", "playback"));
        assertEquals("42", body.get("user_id").getAsString());
        assertEquals("16", body.get("project_id").getAsString());
        assertTrue(body.has("SubAction"));
        assertEquals("playback", body.get("customization_for").getAsString());
    }
}
