package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.FirebaseApp;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.Activation;
import com.taltator.flitrack.vts.main.LoginActivity;
import com.taltator.flitrack.vts.main.MainActivity;

import adapters.DrawerAdapter;

/**
 * The way in, as a user takes it: the launcher (Activation) against the tracking-server stand-in,
 * the login screen with a user's credentials, and the screen the login opens.
 */
public final class Session {

    private Session() {
    }

    /** The activity the app started last, built and resumed; fails if it is not of the given class. */
    public static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * The app's process start, as Android makes it and Robolectric leaves out: a process of its own (no
     * FirebaseApp of an earlier test) and the manifest's content providers (FirebaseInitProvider sets Firebase
     * up from the app's resources). Then the launcher.
     */
    public static ActivityController<Activation> launch() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        try {
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(Activation.class).setup();
    }

    /** Activation, then the login screen: returns it with the credentials typed in, not yet sent. */
    public static ActivityController<LoginActivity> loginScreen(String user, String password) {
        launch();
        ActivityController<LoginActivity> login = next(LoginActivity.class);
        ((EditText) login.get().findViewById(R.id.edUsername)).setText(user);
        ((EditText) login.get().findViewById(R.id.edPassword)).setText(password);
        return login;
    }

    /** Signs the user in through the screens and returns the main screen the login opens. */
    public static ActivityController<MainActivity> signIn(String user, String password) {
        launch();
        return logIn(next(LoginActivity.class).get(), user, password);
    }

    /** Logs in on this login screen; past the licence notice (if shown) to the main screen it opens. */
    public static ActivityController<MainActivity> logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edUsername)).setText(user);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        Screens.tap(login.findViewById(R.id.btnLogin));
        AlertDialog notice = alert();
        if (notice != null) {
            // the licence notice (some vehicles expired): its OK opens the start screen, Show list the expired vehicles
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return next(MainActivity.class);
    }

    /** Waits for the login's answer: the alert it shows, or null when it opened the next screen straight away. */
    public static AlertDialog alert() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null || showing() != null);
        return showing();
    }

    private static AlertDialog showing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** The labels of the main screen's drawer, as its list shows them. */
    public static List<String> drawer(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_drawer);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        DrawerAdapter adapter = (DrawerAdapter) list.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) labels.add(adapter.getItem(i));
        return labels;
    }

    /** Logs out from the drawer's header and confirms: the screen it opens next. */
    public static void logOut(MainActivity main) {
        main.findViewById(R.id.txtLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnApply).performClick();
    }
}
