package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;

import api.ApiConfig;
import app.map.AppPreferences;

import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The main screen's shell: the user's drawer, change password, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public final StandIn server = new StandIn();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** The app's process ends and starts again: what it held in memory (the server's address) is gone, its settings kept. */
    private static void restart() {
        RxJavaPlugins.reset();
        ApiConfig.remove(RuntimeEnvironment.getApplication());
        AppPreferences.setInstance(null);
    }

    @Test
    public void drawerHoldsTheUsersScreens() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        assertEquals(new HashSet<>(Arrays.asList("Dashboard", "Live Tracking", "Vehicle Status", "Travel Summary",
                "Daily Travel Detail", "Stoppage Summary", "Alert", "Temperature Report", "Fuel Graph", "Estimated Fuel",
                "GPS Device", "Digital Port Summary", "Railway Employee Report", "Patrolman Report", "Geofence Trip Summary",
                "Announcements", "Machine Summary", "Distance Summary", "Vehicle expiry", "Settings", "Privacy Policy")),
                new HashSet<>(Session.drawer(main)));
        assertEquals("demo", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        MainActivity main = Session.signIn("coastal", "coastal123").get();
        main.findViewById(R.id.tvChangePass).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txtOldPass)).setText("coastal123");
        ((TextView) dialog.findViewById(R.id.txtNewPass)).setText("coastal456");
        ((TextView) dialog.findViewById(R.id.reyTypeNewPass)).setText("coastal456");
        Screens.tap(dialog.findViewById(R.id.btnApply));
        Session.next(LoginActivity.class);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        // the app started again logs in at the same server
        restart();
        main = Session.signIn("coastal", "coastal456").get();
        assertEquals("coastal", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void logoutGoesBackToTheLoginWithTheSessionCleared() throws Exception {
        MainActivity main = Session.signIn("demo", "demo123").get();
        // the background work of the logout (the FCM instance id's deletion) on a thread the test can wait for
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        ExecutorService background = Executors.newSingleThreadExecutor();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(background));

        main.findViewById(R.id.txtLogout).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnApply));
        LoginActivity login = Session.next(LoginActivity.class).get();
        background.shutdown();
        assertTrue(background.awaitTermination(20, TimeUnit.SECONDS));
        assertEquals("[]", unhandled.toString());
        assertTrue(main.isFinishing());
        assertEquals("", ((TextView) login.findViewById(R.id.edUsername)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.edPassword)).getText().toString());

        // the app started again logs in at the same server, to its start screen
        restart();
        main = Session.signIn("demo", "demo123").get();
        assertEquals("Dashboard", StartTest.screen(main).getTag());
    }
}
