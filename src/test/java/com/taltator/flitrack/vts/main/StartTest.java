package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.R;

import app.map.AppPreferences;
import testing.Session;
import testing.StandIn;

/** Start, activation, login and the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void activationAndLoginOpenTheMainScreenWithTheUsersScreens() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        AppPreferences prefs = AppPreferences.getInstance(main);
        assertEquals("101", prefs.getUserId());
        RecyclerView drawer = main.findViewById(R.id.rv_drawer);
        StandIn.await(() -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() > 0);
        assertTrue(drawer.getAdapter().getItemCount() > 4);
    }
}
