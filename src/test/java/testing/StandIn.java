package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
    }

    @Override
    protected void after() {
        TrackingServer.stop();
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
