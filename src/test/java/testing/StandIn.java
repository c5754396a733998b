package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import api.ApiConfig;
import app.map.AppPreferences;
import server.TrackingServer;

/**
 * The tracking-server stand-in, started in-process for a test on a free port; the app's saved server
 * address (its "baseUrl" setting) points at it, as activation's SERVERURL would.
 */
public final class StandIn extends ExternalResource {

    private String baseUrl;
    private final List<Activity> open = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        int port = TrackingServer.start(0, Path.of("stubs/server/data.json"));
        baseUrl = "http://127.0.0.1:" + port + "/";
        AppPreferences.setInstance(null);
        ApiConfig.remove(RuntimeEnvironment.getApplication());
        new AppPreferences(RuntimeEnvironment.getApplication()).setBaseUrl(baseUrl);
        Application device = RuntimeEnvironment.getApplication();
        // a device's own id, which Robolectric's device leaves unset
        Settings.Secure.putString(device.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b77");
        // and its default notification sound, a media file the device can play
        Uri sound = Uri.parse("content://media/internal/audio/media/1");
        RingtoneManager.setActualDefaultRingtoneUri(device, RingtoneManager.TYPE_NOTIFICATION, sound);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(device, sound), new ShadowMediaPlayer.MediaInfo());
        device.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { open.add(activity); }
            public void onActivityDestroyed(Activity activity) { open.remove(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
    }

    /** The test's end is its process's end: the screens still open close, and their timers with them. */
    @Override
    protected void after() {
        for (Activity activity : new ArrayList<>(open)) {
            try {
                Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) device().callActivityOnPause(activity);
                if (state.isAtLeast(Lifecycle.State.STARTED)) device().callActivityOnStop(activity);
                device().callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that fails to close still ends with the test
            }
        }
        // and the requests still on their way: their replies land in this test, not the next
        if (ApiConfig.apiClient != null) {
            Dispatcher calls = ((OkHttpClient) ApiConfig.apiClient.callFactory()).dispatcher();
            long end = System.currentTimeMillis() + 5_000;
            await(() -> calls.runningCallsCount() == 0 || System.currentTimeMillis() > end);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TrackingServer.stop();
    }

    private static Instrumentation device() {
        return InstrumentationRegistry.getInstrumentation();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on real sockets), moving its clock
     * as it waits, so layouts (frames), timers and delayed posts run as on a phone.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
