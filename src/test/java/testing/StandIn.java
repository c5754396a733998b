package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import api.ApiConfig;
import app.map.AppPreferences;
import server.TrackingServer;

/**
 * The tracking-server stand-in, started in-process for a test on a free port; the app's saved server
 * address (its "baseUrl" setting) points at it, as activation's SERVERURL would.
 */
public final class StandIn extends ExternalResource {

    private String baseUrl;

    @Override
    protected void before() throws Throwable {
        int port = TrackingServer.start(0, Path.of("stubs/server/data.json"));
        baseUrl = "http://127.0.0.1:" + port + "/";
        AppPreferences.setInstance(null);
        ApiConfig.remove(RuntimeEnvironment.getApplication());
        new AppPreferences(RuntimeEnvironment.getApplication()).setBaseUrl(baseUrl);
        // a device's own id, which Robolectric's device leaves unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b77");
    }

    @Override
    protected void after() {
        TrackingServer.stop();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Runs the main looper until the condition holds (replies arrive on real sockets). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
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
