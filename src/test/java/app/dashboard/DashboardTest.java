package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.SingleVehicleActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The dashboard (the demo user's start screen) and the vehicle status list. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final StandIn server = new StandIn();

    /** The demo user's vehicles in the stand-in's data: their numbers by the state their plan puts them in now, and all. */
    private static Map<String, List<String>> fleet() throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        List<JsonElement> companies = new ArrayList<>();
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("user_name").getAsString().equals("demo")) u.getAsJsonObject().getAsJsonArray("companies").forEach(companies::add);
        }
        Map<String, List<String>> fleet = new TreeMap<>();
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (!companies.contains(v.get("company"))) continue;
            for (String state : new String[]{v.getAsJsonObject("plan").get("now").getAsString().toUpperCase(), "TOTAL"}) {
                fleet.computeIfAbsent(state, s -> new ArrayList<>()).add(v.get("number").getAsString());
            }
        }
        return fleet;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    /** The main screen's vehicle list, once its rows have come. */
    private static RecyclerView vehicleList(MainActivity main) {
        StandIn.await(() -> main.findViewById(R.id.pbDD) != null && main.findViewById(R.id.pbDD).getVisibility() != View.VISIBLE);
        return main.findViewById(R.id.rvDashboardDetail);
    }

    @Test
    public void tilesCountTheFleetAndOpenTheirLists() throws IOException {
        Map<String, List<String>> fleet = fleet();
        MainActivity main = Session.signIn("demo", "demo123").get();
        StandIn.await(() -> main.findViewById(R.id.pbDashboard).getVisibility() != View.VISIBLE);
        assertEquals(String.valueOf(fleet.get("TOTAL").size()), text(main, R.id.tvTotal));
        assertEquals(String.valueOf(fleet.get("RUNNING").size()), text(main, R.id.tvRunning));
        assertEquals(String.valueOf(fleet.get("STOP").size()), text(main, R.id.tvStop));
        assertEquals(String.valueOf(fleet.get("IDLE").size()), text(main, R.id.tvIdle));
        assertEquals(String.valueOf(fleet.get("INACTIVE").size()), text(main, R.id.tvInactive));
        assertEquals(String.valueOf(fleet.get("NODATA").size()), text(main, R.id.tvNoData));

        // the alert tile opens the day's alert report, a row for each alert it counts (none yet just after midnight: it stays)
        String alerts = text(main, R.id.tvAlert);
        main.findViewById(R.id.vgAlert).performClick();
        if (alerts.equals("0")) {
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } else {
            AlertReport report = Session.next(AlertReport.class).get();
            RecyclerView rows = report.findViewById(R.id.rvAlert);
            StandIn.await(() -> rows.getAdapter().getItemCount() > 0 || report.findViewById(R.id.txtNodata).getVisibility() == View.VISIBLE);
            assertEquals(alerts, String.valueOf(rows.getAdapter().getItemCount()));
        }

        // a tile opens the list of its vehicles
        main.findViewById(R.id.vgStop).performClick();
        assertEquals(sorted(fleet.get("STOP")), sorted(Screens.rows(vehicleList(main), R.id.txtV_No)));
    }

    @Test
    public void aScreenPickedWhileTheCountsReloadOpensAndTheLateCountsAreDropped() throws IOException {
        MainActivity main = Session.signIn("demo", "demo123").get();
        StandIn.await(() -> main.findViewById(R.id.pbDashboard).getVisibility() != View.VISIBLE);
        // a pull to refresh, and at once another screen from the drawer, before the counts come
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        View row = Screens.row(main.findViewById(R.id.rv_drawer), Session.drawer(main).indexOf(main.getString(R.string.VEHICLE_STATUS)));
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).onRefresh();
        row.performClick();
        assertEquals(sorted(fleet().get("TOTAL")), sorted(Screens.rows(vehicleList(main), R.id.txtV_No)));
    }

    @Test
    public void vehicleStatusListsTheFleetSearchesAndOpensAVehicle() throws IOException {
        Map<String, List<String>> fleet = fleet();
        List<String> all = sorted(fleet.get("TOTAL"));
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, main.getString(R.string.VEHICLE_STATUS));
        RecyclerView list = vehicleList(main);
        assertEquals(all, sorted(Screens.rows(list, R.id.txtV_No)));

        EditText search = main.findViewById(R.id.edSearch);
        List<String> matching = new ArrayList<>();
        for (String number : all) if (number.contains("MH01")) matching.add(number);
        search.setText("MH01");
        StandIn.await(() -> list.getAdapter().getItemCount() != all.size());
        assertEquals(matching, sorted(Screens.rows(list, R.id.txtV_No)));

        search.setText("ZZ99");
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoDataAvalable).getVisibility());
        assertEquals(main.getString(R.string.no_match_found_for) + " ZZ99", text(main, R.id.txtNoDataAvalable));

        // a row opens its vehicle
        search.setText("");
        StandIn.await(() -> list.getAdapter().getItemCount() == all.size());
        String running = fleet.get("RUNNING").get(0);
        Screens.row(list, Screens.rows(list, R.id.txtV_No).indexOf(running)).performClick();
        SingleVehicleActivity vehicle = Session.next(SingleVehicleActivity.class).get();
        assertEquals(running, vehicle.getTitle().toString());
    }
}
