package app.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.playback.PlaybackActivity;

import app.map.MapScreenHelper;
import app.map.ReportConfig;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The geofence trip summary from the drawer: the vehicle choice, its trips in every column, search, a trip's playback. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTripReportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void chosenVehiclesTripsShowEveryColumnAndOpenTheirPlayback() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.GEOFENCE_TRIP_SUMMARY);
        ListView vehicles = main.findViewById(R.id.lvVehicle);
        StandIn.await(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() > 10);
        // no vehicle, then more than ten, are refused
        main.findViewById(R.id.btnFilterApply).performClick();
        assertEquals(main.getString(R.string.please_select_vehicle), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i <= 10; i++) vehicles.performItemClick(vehicles.getChildAt(i), i, i);
        main.findViewById(R.id.btnFilterApply).performClick();
        assertEquals(main.getString(R.string.maximum_vehicle), ShadowToast.getTextOfLatestToast());
        // the first and the fifth vehicle, from yesterday's start to this minute
        for (int i = 1; i <= 10; i++) if (i != 4) vehicles.performItemClick(vehicles.getChildAt(i), i, i);
        main.findViewById(R.id.btnFilterApply).performClick();
        String[] range = Reports.range(main, Reports.yesterday(main), MapScreenHelper.getUserCalendar(main));
        JsonArray trips = Reports.ask("getGeofenceTripReportData", "user_id", "101", range[0], range[1], range[2], range[3], "vehicle_ids", "1,5");
        assertTrue(trips.size() > 1);
        View table = main.findViewById(R.id.fixTableLayout);
        StandIn.await(() -> Reports.rowCount(table) == trips.size());

        // every column has a width, and shows the trip's values
        ViewGroup titles = (ViewGroup) ((ViewGroup) table.findViewById(R.id.titleView)).getChildAt(0);
        assertEquals(15, titles.getChildCount());
        for (int i = 0; i < titles.getChildCount(); i++) assertTrue("column " + i, titles.getChildAt(i).getWidth() > 0);
        for (int i = 0; i < trips.size(); i++) assertEquals(columns(trips.get(i).getAsJsonObject()), Reports.cells(table, i));

        // a search on the branch column narrows the trips; clearing it brings them all back
        String branch = trips.get(trips.size() - 1).getAsJsonObject().get("branch").getAsString();
        List<List<String>> inBranch = new ArrayList<>();
        for (JsonElement trip : trips) if (trip.getAsJsonObject().get("branch").getAsString().equals(branch)) inBranch.add(columns(trip.getAsJsonObject()));
        EditText search = main.findViewById(R.id.edSearch);
        search.setText(branch);
        Screens.settle();
        assertEquals(inBranch.size(), Reports.rowCount(table));
        assertTrue(inBranch.size() < trips.size());
        search.setText("");
        Screens.settle();
        assertEquals(trips.size(), Reports.rowCount(table));

        // the search, then the filter panel's Apply: the new reply's trips the search keeps; cleared, all of them
        search.setText(branch);
        Screens.menu(main, R.id.menu_filter);
        Screens.tap(main.findViewById(R.id.btnFilterApply));
        StandIn.await(() -> Reports.rowCount(table) == inBranch.size());
        for (int i = 0; i < inBranch.size(); i++) assertEquals(inBranch.get(i), Reports.cells(table, i));
        search.setText("");
        Screens.settle();
        assertEquals(trips.size(), Reports.rowCount(table));

        // a trip plays back from its start to its end
        JsonObject first = trips.get(0).getAsJsonObject();
        Reports.tapRow(table, 0);
        PlaybackActivity player = Session.next(PlaybackActivity.class).get();
        Intent playback = player.getIntent();
        assertEquals(first.get("vehicle_id").getAsInt(), playback.getIntExtra("vehicleId", 0));
        assertEquals(first.get("start_millis").getAsLong(), playback.getLongExtra(ReportConfig.INSTANCE.getFromDate(), 0));
        assertEquals(first.get("end_millis").getAsLong(), playback.getLongExtra(ReportConfig.INSTANCE.getToDate(), 0));
        StandIn.await(() -> true);
        assertEquals(first.get("start_time").getAsString().substring(0, 10), Screens.text(player.findViewById(R.id.playBackStartDateSelection), R.id.tvDate));
        assertEquals(first.get("end_time").getAsString().substring(0, 10), Screens.text(player.findViewById(R.id.playBackEndDateSelection), R.id.tvDate));
    }

    private static List<String> columns(JsonObject trip) {
        List<String> values = new ArrayList<>();
        for (String key : Arrays.asList("company", "branch", "vehicle", "driver", "start_fence", "start_location", "start_time",
                "end_fence", "end_location", "end_time", "distance", "running", "idle", "stop"))
            values.add(trip.get(key).getAsString());
        values.add("");
        return values;
    }
}
