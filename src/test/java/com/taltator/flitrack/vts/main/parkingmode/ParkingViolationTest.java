package com.taltator.flitrack.vts.main.parkingmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.fcm.FirebaseMessegingReceiver;

import app.map.ReportConfig;
import server.Fleet;
import testing.Maps;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** A parking violation pushed to the app: the violation screen, and the parking map it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ParkingViolationTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aViolationPushOpensTheViolationWhoseMapListsTheParkedVehicleFirst() throws Exception {
        Session.signIn("demo", "demo123");
        String parked = "MH01CD5566";
        Map<String, double[]> at = Fleet.positions("demo");
        FirebaseMessegingReceiver receiver = Robolectric.setupService(FirebaseMessegingReceiver.class);
        push(receiver, parked);

        // the full-screen alarm the notification opens: the vehicle
        ParkingViolationActivity violation = alarm(null).get();
        RecyclerView violated = violation.findViewById(R.id.rv_violation_object);
        assertEquals(1, violated.getAdapter().getItemCount());
        assertEquals(parked, Screens.text(Screens.row(violated, 0), R.id.tv_object_no));

        // its map: the fleet, the parked vehicle first and blinking, at its place
        violation.findViewById(R.id.btn_view_on_map).performClick();
        ParkingMapActivity parking = Session.next(ParkingMapActivity.class).get();
        RecyclerView rows = parking.findViewById(R.id.rvObject);
        StandIn.await(() -> rows.getAdapter().getItemCount() == at.size());
        View first = Screens.row(rows, 0);
        assertEquals(parked, Screens.text(first, R.id.tv_object_no));
        assertEquals(Fleet.place(at.get(parked)), Screens.text(first, R.id.tv_address));
        assertEquals(1f, first.findViewById(R.id.bg_blink).getAlpha(), 0);
        List<Marker> markers = Maps.markers(Maps.map(parking));
        assertEquals(at.size(), markers.size());
        String id = String.valueOf(Fleet.id(parked));
        assertTrue(Maps.at(markers.stream().filter(m -> id.equals(m.getTitle())).findFirst().get().getPosition(), at.get(parked)));
        // the list's last row, tapped, brings the map to its vehicle
        View last = Screens.row(rows, at.size() - 1);
        Screens.tap(last);
        StandIn.await(() -> Maps.at((GeoPoint) Maps.map(parking).getMapCenter(), at.get(Screens.text(last, R.id.tv_object_no))));
    }

    @Test
    public void aSecondViolationJoinsTheViolationScreenShowing() throws Exception {
        Session.signIn("demo", "demo123");
        FirebaseMessegingReceiver receiver = Robolectric.setupService(FirebaseMessegingReceiver.class);
        push(receiver, "MH01CD5566");
        ActivityController<ParkingViolationActivity> violation = alarm(null);
        push(receiver, "MH01AB1234");
        assertSame("a second violation screen opened", violation, alarm(violation));
        assertEquals(List.of("MH01CD5566", "MH01AB1234"), Screens.rows(violation.get().findViewById(R.id.rv_violation_object), R.id.tv_object_no));
    }

    /** The stand-in's push of a parking violation, handed over as FCM does: on a worker thread. */
    private static void push(FirebaseMessegingReceiver receiver, String vehicle) throws InterruptedException {
        RemoteMessage push = new RemoteMessage.Builder("1075315212283@fcm.googleapis.com")
                .addData("title", "Parking").addData("body", vehicle + " left its parking place")
                .addData("alert_type", String.valueOf(ReportConfig.typeDetail))
                .addData("vehicle_id", String.valueOf(Fleet.id(vehicle))).addData("vehicle_no", vehicle).build();
        Thread fcm = new Thread(() -> receiver.onMessageReceived(push));
        fcm.start();
        fcm.join();
    }

    /**
     * The violation screen the alarm's full-screen intent opens, as Android opens it: the screen on top gets the
     * intent (onNewIntent) when the manifest makes it singleTop, else a new screen starts.
     */
    private static ActivityController<ParkingViolationActivity> alarm(ActivityController<ParkingViolationActivity> top) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Notification alarm = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> n.fullScreenIntent != null).findFirst().get();
        alarm.fullScreenIntent.send();
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkingViolationActivity.class.getName(), intent.getComponent().getClassName());
        if (top != null && app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            top.newIntent(intent);
            return top;
        }
        return Robolectric.buildActivity(ParkingViolationActivity.class, intent).setup();
    }
}
