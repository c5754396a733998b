package com.taltator.flitrack.vts.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.SettingActivity;
import com.taltator.flitrack.vts.main.parkingmode.ParkingViolationActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import app.map.ReportConfig;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Push messages: the notifications they post and the screens those open. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final StandIn server = new StandIn();

    /** Hands a data message to the app's messaging service as FCM does: on a worker thread. */
    private static void deliver(FirebaseMessegingReceiver receiver, String... keysAndValues) throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        Thread fcm = new Thread(() -> receiver.onMessageReceived(new RemoteMessage.Builder("1075315212283@fcm.googleapis.com").setData(data).build()));
        fcm.start();
        fcm.join();
    }

    /** The posted notification showing the text. */
    private static Notification showing(List<Notification> posted, String text) {
        for (Notification n : posted) if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        throw new AssertionError("no notification shows " + text);
    }

    /** Taps a notification: the system UI sends its content intent, or its full-screen intent when it has none. */
    private static void tap(Notification n) throws PendingIntent.CanceledException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        (n.contentIntent != null ? n.contentIntent : n.fullScreenIntent).send();
    }

    @Test
    public void alertAnnouncementAndParkingPushesPostNotificationsThatOpenTheirScreens() throws Exception {
        Session.signIn("demo", "demo123");
        FirebaseMessegingReceiver receiver = Robolectric.setupService(FirebaseMessegingReceiver.class);
        deliver(receiver, "title", "Overspeed", "body", "MH01AB1234 overspeed: 72 km/h", "alert_type", "1", "sound", "Normal",
                "vehicle_id", "1", "vehicle_no", "MH01AB1234");
        deliver(receiver, "title", "Announcement", "body", "Server maintenance tonight", "alert_type", String.valueOf(ReportConfig.typeAnnouncement),
                "attachment_url", "jsp/showimage.jsp?imageId=7");
        deliver(receiver, "title", "Parking", "body", "MH01AB1234 left its parking place", "alert_type", String.valueOf(ReportConfig.typeDetail),
                "vehicle_id", "1", "vehicle_no", "MH01AB1234");

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(3, posted.size());
        for (Notification n : posted) {
            assertNotNull(n.getSmallIcon());
            assertEquals(receiver.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE));
        }
        Notification alert = showing(posted, "MH01AB1234 overspeed: 72 km/h");
        Notification announcement = showing(posted, "Server maintenance tonight");
        Notification parking = showing(posted, receiver.getString(R.string.parking_violate));
        // the alert rings with the sound it names, the announcement shows its picture from the server
        assertEquals(Uri.parse("android.resource://" + receiver.getPackageName() + "/raw/normal"), manager.getNotificationChannel(alert.getChannelId()).getSound());
        assertNotNull("the announcement's picture", announcement.extras.get(Notification.EXTRA_PICTURE));

        tap(alert);
        Session.next(MainActivity.class);
        Session.next(AlertReport.class);

        tap(announcement);
        MainActivity main = Session.next(MainActivity.class).get();
        RecyclerView announcements = main.findViewById(R.id.rvAnnouncement);
        StandIn.await(() -> announcements.getAdapter().getItemCount() > 0);

        tap(parking);
        ParkingViolationActivity violation = Session.next(ParkingViolationActivity.class).get();
        assertEquals("MH01AB1234", ((TextView) Screens.row(violation.findViewById(R.id.rv_violation_object), 0).findViewById(R.id.tv_object_no)).getText().toString());
    }

    @Test
    public void withTheSoundOffAnAlertPostsASilentNotification() throws Exception {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, "Settings");
        SettingActivity settings = Session.next(SettingActivity.class).get();
        Screens.tap(settings.findViewById(R.id.tvAlert));
        Dialog alert = ShadowDialog.getLatestDialog();
        SwitchCompat sound = alert.findViewById(R.id.swSound);
        Screens.tap(sound);
        assertFalse(sound.isChecked());

        FirebaseMessegingReceiver receiver = Robolectric.setupService(FirebaseMessegingReceiver.class);
        deliver(receiver, "title", "Overspeed", "body", "MH01AB1234 overspeed: 72 km/h", "alert_type", "1", "sound", "Normal",
                "vehicle_id", "1", "vehicle_no", "MH01AB1234");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification posted = showing(shadowOf(manager).getAllNotifications(), "MH01AB1234 overspeed: 72 km/h");
        assertNull(manager.getNotificationChannel(posted.getChannelId()).getSound());
    }
}
