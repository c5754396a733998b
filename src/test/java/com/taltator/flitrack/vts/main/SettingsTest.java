package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;

import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The screens of the drawer's Settings and Privacy Policy: start-up screen, permissions, support, the policy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final StandIn server = new StandIn();

    private static SettingActivity settings(MainActivity main) {
        Screens.drawer(main, "Settings");
        return Session.next(SettingActivity.class).get();
    }

    /** The toolbar's back arrow (its navigation button). */
    private static View backArrow(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) return bar.getChildAt(i);
        throw new AssertionError("the toolbar has no back arrow");
    }

    private static MainActivity switchUser(MainActivity main, String user, String password) {
        Session.logOut(main);
        return Session.logIn(Session.next(LoginActivity.class).get(), user, password).get();
    }

    @Test
    public void startUpScreenSavedIsTheScreenTheNextLoginOpens() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        SettingActivity settings = settings(main);
        Screens.tap(settings.findViewById(R.id.tvStartUp));
        Dialog startUp = ShadowDialog.getLatestDialog();
        startUp.findViewById(R.id.rbStatus).performClick();
        ((Toolbar) startUp.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        StandIn.await(() -> !startUp.isShowing());
        assertEquals("Startup screen changed successfully", ShadowToast.getTextOfLatestToast());
        settings.finish();

        main = switchUser(main, "demo", "demo123");
        assertEquals("Vehicle Status", StartTest.screen(main).getTag());
    }

    @Test
    public void customSoundRowOpensTheRingtonePickerAndEachDialogClosesByItsBackArrow() {
        SettingActivity settings = settings(Session.signIn("demo", "demo123").get());
        Screens.tap(settings.findViewById(R.id.tvAlert));
        Dialog alert = ShadowDialog.getLatestDialog();
        Screens.tap(alert.findViewById(R.id.swCustomNotification));
        Screens.tap(alert.findViewById(R.id.lay_change_notification));
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(settings).getNextStartedActivity().getAction());

        // each of the four dialogs closes by its toolbar's back arrow
        for (int row : new int[] {R.id.tvAlert, R.id.vg_map_Setting, R.id.tvStartUp, R.id.tvPort}) {
            if (row != R.id.tvAlert) Screens.tap(settings.findViewById(row));
            Dialog dialog = ShadowDialog.getLatestDialog();
            Screens.tap(backArrow(dialog.findViewById(R.id.toolbar)));
            assertFalse(settings.getResources().getResourceEntryName(row), dialog.isShowing());
        }
    }

    @Test
    public void permissionsListTheirRows() {
        Screens.tap(settings(Session.signIn("demo", "demo123").get()).findViewById(R.id.panelPermission));
        ViewGroup rows = Session.next(PermissionActivity.class).get().findViewById(R.id.rv_permission_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_permission_name)).getText() + ": "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.tv_permission_description)).getText());
        }
        assertEquals(List.of("Camera: The app uses the camera to photograph vehicle documents.", "Location: Location access"), shown);
    }

    @Test
    public void privacyPolicyLoadsTheLoginsUrl() {
        Screens.drawer(Session.signIn("demo", "demo123").get(), "Privacy Policy");
        WebView page = Session.next(PrivacyPolicy.class).get().findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "privacy", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void supportShowsTheResellersPageOrTheLoginsDetails() throws Exception {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.tap(settings(main).findViewById(R.id.panelSupportContact));
        SupportNormalUserActivity details = Session.next(SupportNormalUserActivity.class).get();
        assertEquals("AVTrackPro Support", ((TextView) details.findViewById(R.id.tvSupportPersonName)).getText().toString());
        assertEquals("support@avtrackpro.example", ((TextView) details.findViewById(R.id.tvSupportMailValue)).getText().toString());
        assertEquals("+91 22 4000 1234", ((TextView) details.findViewById(R.id.tvSupportMobile)).getText().toString());
        // the phone row dials the number, the e-mail row writes to the address
        Screens.tap(details.findViewById(R.id.viewMobileClick));
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+91 22 4000 1234", dial.getAction() + " " + dial.getDataString());
        Screens.tap(details.findViewById(R.id.viewMailClick));
        Intent mail = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:support@avtrackpro.example", mail.getAction() + " " + mail.getDataString());
        // the support person's picture, full screen, and its close
        Screens.tap(details.findViewById(R.id.ivSupportPersonProfile));
        Screens.tap(details.findViewById(R.id.ivClose));
        assertFalse(details.findViewById(R.id.panelImageFullScreen).isShown());

        // the reseller's page, after a logout, from the server the app is activated on
        main = switchUser(main, "reseller", "reseller123");
        Screens.tap(settings(main).findViewById(R.id.panelSupportContact));
        SupportContactActivity contact = Session.next(SupportContactActivity.class).get();
        WebView page = contact.findViewById(R.id.wvSupportContact);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "jsp/supportcontact.jsp?userId=105&isDistributor=false", url);
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Taltator Telematics") && html.contains("Ravi Kulkarni") && html.contains("+91 98200 22222"));
        Screens.tap(backArrow(contact.findViewById(R.id.toolbar)));
        assertTrue(contact.isFinishing());

        // a user whose login hides the support details has no Contact support
        main = switchUser(main, "coastal", "coastal123");
        assertEquals(View.GONE, settings(main).findViewById(R.id.panelSupportContact).getVisibility());
    }
}
