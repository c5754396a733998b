package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltator.flitrack.vts.models.LoginDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session the screens read back after a login, and what logout / change of server keep of it. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private AppPreferences store;
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        AppPreferences.setInstance(null);
        store = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    private static LoginDetail login() {
        LoginDetail detail = new LoginDetail();
        detail.setUserId("42");
        detail.setUserName("ravi");
        detail.setTimeZone("Asia/Kolkata");
        detail.setScreenInfo(new ArrayList<>(Arrays.asList("1258", "1243")));
        return detail;
    }

    @Test
    public void savedLoginIsReadBackAsTheSession() {
        store.saveLogin(login(), "secret");

        AppPreferences reopened = new AppPreferences(RuntimeEnvironment.getApplication());
        assertTrue(reopened.isLoggedIn());
        assertEquals("ravi", reopened.getUserName());
        assertEquals("secret", reopened.getPassword());
        assertEquals("42", reopened.getLoginDetail().getUserId());
        // screen rights come from the login
        assertTrue(reopened.getScreenIds().contains("1243"));
        assertFalse(reopened.getScreenIds().contains("1212"));
        // the login's time zone becomes the app's
        assertEquals("Asia/Kolkata", TimeZone.getDefault().getID());
    }

    @Test
    public void logoutKeepsOnlyTheUserId() {
        store.saveServerConfig("agrotika", "SERVER1", "10.0.0.1", "sender");
        store.saveLogin(login(), "secret");

        store.clearSession();

        assertFalse(store.isLoggedIn());
        assertEquals("", store.getUserName());
        assertEquals("", store.getPassword());
        assertFalse(store.hasActivationKey());
        assertEquals("42", store.getUserId());
    }

    @Test
    public void resetKeepsTheServerAndActivation() {
        store.saveServerConfig("agrotika", "SERVER1", "10.0.0.1", "sender");
        store.setBaseUrl("http://tracking.example/");
        store.saveLogin(login(), "secret");

        store.resetKeepingServer();

        assertFalse(store.isLoggedIn());
        assertEquals("", store.getUserName());
        assertTrue(store.hasActivationKey());
        assertEquals("agrotika", store.getActivationKey());
        assertEquals("SERVER1", store.getServerName());
        assertEquals("http://tracking.example/", store.getBaseUrl());
        assertEquals("sender", store.getFcmSenderId());
        assertEquals("42", store.getUserId());
    }
}
