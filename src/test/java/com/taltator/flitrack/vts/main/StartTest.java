package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;

import adapters.ExpiryVehicleAdapter;
import app.map.AppPreferences;
import server.TrackingServer;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Start, activation and login: the way in, its refusals and the licence notice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final StandIn server = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void activationReachesTheLoginOrShowsTheServersRefusal() throws Exception {
        Session.launch();
        Session.next(LoginActivity.class);

        // a server that does not know the build's key "agrotika"
        Path data = Files.createTempFile("data", ".json");
        data.toFile().deleteOnExit();
        Files.writeString(data, Files.readString(Path.of("stubs/server/data.json")).replace("\"key\": \"agrotika\"", "\"key\": \"other\""));
        int port = TrackingServer.start(0, data);
        AppPreferences prefs = new AppPreferences(app);
        prefs.clear();
        prefs.setBaseUrl("http://127.0.0.1:" + port + "/");
        Session.launch();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid activation key: agrotika", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void loginRefusesAWrongPasswordABlockedUserAndAnOldApp() {
        LoginActivity login = Session.loginScreen("demo", "demo12").get();
        readDown(login.findViewById(R.id.edUsername), login.findViewById(R.id.edPassword), login.findViewById(R.id.btnLogin));
        Screens.tap(login.findViewById(R.id.btnLogin));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.edUsername)).setText("blocked");
        ((TextView) login.findViewById(R.id.edPassword)).setText("blocked123");
        Screens.tap(login.findViewById(R.id.btnLogin));
        AlertDialog block = Session.alert();
        assertEquals("Your account is blocked. Please contact your service provider.", message(block));
        block.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(login::isFinishing);

        login = Session.loginScreen("outdated", "outdated123").get();
        Screens.tap(login.findViewById(R.id.btnLogin));
        assertEquals("This version of the app is no longer supported. Please update to continue.", message(Session.alert()));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void licenceNoticeOpensTheStartScreenOrTheExpiredVehicles() {
        LoginActivity login = Session.loginScreen("demo", "demo123").get();
        Screens.tap(login.findViewById(R.id.btnLogin));
        AlertDialog notice = Session.alert();
        assertEquals("Some of your vehicles have expired.", message(notice));
        assertEquals("OK", notice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Dashboard", screen(Session.next(MainActivity.class).get()).getTag());

        // the remembered login, at the next start: Show list
        Session.launch();
        Session.next(LoginActivity.class);
        notice = Session.alert();
        assertEquals("Show list", notice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Fragment report = screen(Session.next(MainActivity.class).get());
        assertEquals("Vehicle expiry", report.getTag());
        RecyclerView list = report.requireView().findViewById(R.id.rvVehicleList);
        ExpiryVehicleAdapter rows = (ExpiryVehicleAdapter) list.getAdapter();
        StandIn.await(() -> rows.getItemCount() > 0);
        for (int i = 0; i < rows.getItemCount(); i++) assertEquals("Expired", rows.getItem(i).getStatus());
    }

    /** The views stand one under the other in this order, as a user reads them. */
    private static void readDown(View... views) {
        Screens.settle();
        int[] above = new int[2], below = new int[2];
        for (int i = 1; i < views.length; i++) {
            views[i - 1].getLocationInWindow(above);
            views[i].getLocationInWindow(below);
            assertTrue(views[i].getResources().getResourceEntryName(views[i].getId()) + " is not under " + views[i - 1].getResources().getResourceEntryName(views[i - 1].getId()),
                    below[1] >= above[1] + views[i - 1].getHeight());
        }
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static Fragment screen(MainActivity main) {
        StandIn.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
