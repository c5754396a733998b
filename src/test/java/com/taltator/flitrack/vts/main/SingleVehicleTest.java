package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.playback.PlaybackActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import testing.LiveMap;
import testing.Maps;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** A vehicle opened from live tracking's map: its tooltip and buttons, sharing it, its driver and a call to him, its immobilizer. */
@RunWith(RobolectricTestRunner.class)
public class SingleVehicleTest {

    @Rule
    public final StandIn server = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tooltipFollowsTheVehicleAndEachButtonOpensItsScreen() {
        SingleVehicleActivity screen = open("demo", "demo123", "101", "4");
        JsonObject t = tooltip("101", "4");
        assertEquals(t.get("LOCATION").getAsString(), text(screen, R.id.tvLocation));
        StandIn.await(() -> seen(screen.findViewById(R.id.tvLocation)));
        assertFalse(screen.findViewById(R.id.fabPlayBack).getGlobalVisibleRect(new Rect())); // weapon tracking's, not this screen's
        assertEquals(t.get("SPEED").getAsString() + " " + t.get("SPEEDUNIT").getAsString(), text(screen, R.id.tvSpeed));
        assertEquals(t.get("ODOMETER").getAsString(), text(screen, R.id.tvOdometer));
        assertEquals(t.get("ALERT").getAsString(), text(screen, R.id.tvAlert));
        // the user's ports (IGNITION,AC,POWER,GPS,DOOR,FUEL), ignition's colour by its state
        ViewGroup ports = screen.findViewById(R.id.llTelemetry);
        assertEquals(6, ports.getChildCount());
        TextView ignition = ports.getChildAt(0).findViewById(R.id.tv_port_name);
        assertEquals("Ignition", ignition.getText().toString());
        int state = t.get("IGNITIONPORT").getAsString().equals("ON") ? R.color.running : R.color.stop;
        assertEquals(screen.getColor(state), ignition.getCurrentTextColor());
        // it fetches the tooltip again on the next tick (its progress goes after the second reply)
        StandIn.await(() -> screen.findViewById(R.id.progressTooltip).getVisibility() == View.GONE);

        assertOpens(screen, R.id.btnShare, ShareLocationActivity.class);
        assertOpens(screen, R.id.btnPlayback, PlaybackActivity.class);
        if (t.get("ALERT").getAsString().equals("0")) {
            Screens.tap(screen.findViewById(R.id.btnAlert));
            assertEquals(screen.getString(R.string.no_alert_is_available), ShadowToast.getTextOfLatestToast());
        } else {
            assertOpens(screen, R.id.btnAlert, AlertReport.class);
        }
        Screens.tap(screen.findViewById(R.id.linear_ttSetting)); // the tooltip panel's immobilizer row
        assertEquals(ImmobilizeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertOpens(screen, R.id.btnDriver, DriverActivity.class);

        // buttons whose job this build has not are not shown
        for (int none : new int[]{R.id.btnNearby, R.id.btnTemperature, R.id.btnHistory, R.id.btnGeofence, R.id.btnExtraFeature})
            assertFalse(screen.findViewById(none).isShown());
        // navigate: the route to the vehicle in a maps app
        Screens.tap(screen.findViewById(R.id.btnNavigate));
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("http://maps.google.com/maps?daddr=" + t.get("LAT").getAsDouble() + "," + t.get("LON").getAsDouble(), route.getDataString());
        // report: the stoppage summary of this vehicle alone
        Screens.tap(screen.findViewById(R.id.btnReport));
        RoutInfoReportsActivity reports = Session.next(RoutInfoReportsActivity.class).get();
        RecyclerView stops = reports.findViewById(R.id.rvStopReportList);
        StandIn.await(() -> stops.getAdapter().getItemCount() > 0);
        assertEquals(List.of(t.get("VEHICLE_NUMBER").getAsString()), Screens.rows(stops, R.id.tv_vehicle));
        // recenter: the tooltip (the panelLocation branch) folds to its header and location, and opens again
        View immobilizer = screen.findViewById(R.id.linear_ttSetting);
        assertTrue(seen(immobilizer));
        Screens.tap(screen.findViewById(R.id.btnRecenter));
        StandIn.await(() -> !immobilizer.getGlobalVisibleRect(new Rect()));
        assertTrue(seen(screen.findViewById(R.id.tvLocation)));
        Screens.tap(screen.findViewById(R.id.btnRecenter));
        StandIn.await(() -> seen(immobilizer));
        // back: to the map of all vehicles
        Screens.tap(screen.findViewById(R.id.btnBack));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStoppedVehiclesHeaderIsClearLocateVehicleCentresOnItAndItsSettingsRowsToggleTheirBoxes() {
        SingleVehicleActivity screen = open("demo", "demo123", "101", "4"); // stopped: it never moves on the map
        JsonObject t = tooltip("101", "4");
        // "Collecting data" lies over the map, not over the tooltip's header (its expiry, its stop since)
        View collecting = screen.findViewById(R.id.tvCollectData);
        assertTrue(collecting.isShown());
        assertFalse(Rect.intersects(onScreen(collecting), onScreen(screen.findViewById(R.id.tooltipHeader))));
        // the map dragged away, Locate me, then Locate vehicle: the map centred on the vehicle again
        MapView map = Maps.map(screen);
        map.getController().setCenter(new GeoPoint(20.5, 78.9));
        Screens.tap(screen.findViewById(R.id.btnLocateMe));
        Screens.tap(screen.findViewById(R.id.btnLocateVehicle));
        GeoPoint vehicle = new GeoPoint(t.get("LAT").getAsDouble(), t.get("LON").getAsDouble());
        StandIn.await(() -> vehicle.distanceToAsDouble(map.getMapCenter()) < 10); // a few of the map's pixels
        // the toolbar's settings: a tap on each row flips its check box
        Screens.menu(screen, R.id.menu_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        int[][] rows = {{R.id.btnGeofence, R.id.chkGeofenceValue}, {R.id.btnLayBatterPercentage, R.id.chkBatterPercentageValue},
                {R.id.btnLayBatterVoltage, R.id.chkBatterVoltageValue}};
        for (int[] row : rows) {
            CheckBox box = settings.findViewById(row[1]);
            boolean was = box.isChecked();
            Screens.tap(settings.findViewById(row[0]));
            assertEquals(!was, box.isChecked());
        }
        // battery percentage and voltage off: the vehicle's screen opened again shows neither value nor label
        Screens.tap(settings.findViewById(R.id.btnApplySetting));
        StandIn.await(() -> !screen.findViewById(R.id.panelPrimaryInfo).isShown());
        SingleVehicleActivity again = Robolectric.buildActivity(SingleVehicleActivity.class, screen.getIntent()).setup().get();
        StandIn.await(() -> text(again, R.id.tvVno).equals(t.get("VEHICLE_NUMBER").getAsString()));
        assertFalse(again.findViewById(R.id.panelPrimaryInfo).isShown() || again.findViewById(R.id.panelSecondaryInfo).isShown());
        // its external power stays, beside its label
        assertEquals(t.get("POWERPORT").getAsString(), text(again, R.id.tvExternalPower));
        assertTrue(again.findViewById(R.id.tvExternalPowerLabel).isShown());
        Screens.beside(again.findViewById(R.id.tvExternalPowerLabel), again.findViewById(R.id.tvExternalPower));
    }

    @Test
    public void aRunningVehiclesSpeedIsOnItsScreen() {
        SingleVehicleActivity screen = open("demo", "demo123", "101", "1");
        JsonObject t = tooltip("101", "1");
        assertEquals("RUNNING", t.get("VEHICLESTATUS").getAsString());
        StandIn.await(() -> seen(screen.findViewById(R.id.tvSpeed)));
        assertTrue(text(screen, R.id.tvSpeed).endsWith(" " + t.get("SPEEDUNIT").getAsString()));
    }

    @Test
    public void shareAsksForAContactAndMakesALinkValidForTheChosenTime() throws Exception {
        SingleVehicleActivity vehicle = open("demo", "demo123", "101", "4");
        Screens.tap(vehicle.findViewById(R.id.btnShare));
        ShareLocationActivity share = Session.next(ShareLocationActivity.class).get();
        share.findViewById(R.id.btnShareLocation).performClick();
        assertEquals(share.getString(R.string.enter_mobile_or_email), ShadowToast.getTextOfLatestToast());

        ((ReportDetailTextView) share.findViewById(R.id.rdTvValidity)).getValueTextView().performClick();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1); // Hours
        ((ReportDetailEditText) share.findViewById(R.id.rdEtMinutes)).setValueText("2");
        ((ReportDetailEditText) share.findViewById(R.id.rdEtMobileNumber)).setValueText("9820012345");
        share.findViewById(R.id.btnShareLocation).performClick();
        TextView link = share.findViewById(R.id.tvShareLink);
        StandIn.await(() -> link.getText().length() > 0);
        Screens.tap(share.findViewById(R.id.btnPickup));
        assertEquals(share.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        long expected = System.currentTimeMillis() + 2 * 3_600_000L;

        JsonObject opened = JsonParser.parseString(new String(new URL(link.getText().toString()).openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        long validUntil = LocalDateTime.parse(opened.get("valid_until").getAsString(), DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))
                .atZone(ZoneId.of("Asia/Kolkata")).toInstant().toEpochMilli();
        assertTrue(opened.get("valid_until").getAsString(), Math.abs(validUntil - expected) < 120_000);
    }

    @Test
    public void driverShowsTheNameAndNumbersAndCallDialsTheChosenOne() {
        SingleVehicleActivity vehicle = open("demo", "demo123", "101", "2");
        JsonObject driver = tooltip("101", "2").getAsJsonArray("DRIVER_INFO").get(0).getAsJsonObject();
        Screens.tap(vehicle.findViewById(R.id.btnDriver));
        DriverActivity screen = Session.next(DriverActivity.class).get();
        assertEquals(driver.get("DRIVER_NAME").getAsString(), text(screen, R.id.tv_driver_name));
        RecyclerView numbers = screen.findViewById(R.id.rv_driver);
        assertEquals(2, numbers.getChildCount());
        assertEquals(driver.get("DRIVER_NO").getAsString(), ((TextView) numbers.getChildAt(0).findViewById(R.id.tvDriverNo)).getText().toString());
        assertEquals(driver.get("DRIVER_NO2").getAsString(), ((TextView) numbers.getChildAt(1).findViewById(R.id.tvDriverNo)).getText().toString());

        // call: the driver's two numbers to choose from, the chosen one dialled
        Screens.tap(vehicle.findViewById(R.id.btnCall));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(driver.get("DRIVER_NO2").getAsString(), choice.getListView().getItemAtPosition(1));
        choice.getListView().performItemClick(choice.getListView().getChildAt(1), 1, 1);
        Screens.tap(choice.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + driver.get("DRIVER_NO2").getAsString(), dial.getDataString());
    }

    @Test
    public void immobilizeRefusesAWrongPinSendsWithTheRightOneAndShowsItInTheHistory() {
        // the fleet manager sends commands with the security PIN 4321; vehicle 2's last command failed
        SingleVehicleActivity vehicle = open("fleet", "fleet@123", "102", "2");
        Screens.tap(vehicle.findViewById(R.id.linear_ttSetting));
        ImmobilizeActivity screen = Session.next(ImmobilizeActivity.class).get();
        Button send = screen.findViewById(R.id.btn_imb);
        StandIn.await(() -> send.getText().toString().startsWith("Turn"));
        assertEquals("Turn On Immobilize", send.getText().toString());

        Screens.tap(send);
        pin("1111");
        StandIn.await(() -> "Invalid security PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send.isEnabled());
        Screens.tap(send);
        pin("4321");
        StandIn.await(() -> !send.isEnabled());

        Screens.tap(screen.findViewById(R.id.img_imb_history));
        RecyclerView history = screen.findViewById(R.id.rv_history);
        StandIn.await(() -> history.getChildCount() == 2);
        View sent = history.getChildAt(0), failed = history.getChildAt(1);
        assertEquals("Result : Send", Screens.text(sent, R.id.tvStatus));
        assertEquals("by : fleet", Screens.text(sent, R.id.tvActionBy));
        assertEquals(R.drawable.ic_lock, shadowOf(((android.widget.ImageView) sent.findViewById(R.id.ivEngineStatus)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, sent.findViewById(R.id.imgFrom).getVisibility());
        assertEquals("Result : Fail", Screens.text(failed, R.id.tvStatus));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.imgFrom).getVisibility());
        Screens.tap(screen.findViewById(R.id.img_close_history));
        StandIn.await(() -> !history.getGlobalVisibleRect(new Rect()));
    }

    /** Signs in, opens live tracking from the drawer and taps the vehicle's marker; returns its screen once its tooltip is shown. */
    private SingleVehicleActivity open(String user, String password, String userId, String vehicleId) {
        MainActivity main = Session.signIn(user, password).get();
        String number = tooltip(userId, vehicleId).get("VEHICLE_NUMBER").getAsString();
        SingleVehicleActivity screen = LiveMap.openVehicle(LiveMap.open(main), vehicleId, number).get();
        StandIn.await(() -> text(screen, R.id.tvVno).equals(number));
        return screen;
    }

    private JsonObject tooltip(String userId, String vehicleId) {
        return LiveMap.ask(server, "action", "getToolTipData", "user_id", userId, "vehicle_id", vehicleId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private void assertOpens(SingleVehicleActivity screen, int button, Class<?> next) {
        Screens.tap(screen.findViewById(button));
        assertEquals(next.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void pin(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edPassword)).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Rect onScreen(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    /** Whether the whole view is on the screen, as the user reads it. */
    private static boolean seen(View v) {
        Rect r = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
