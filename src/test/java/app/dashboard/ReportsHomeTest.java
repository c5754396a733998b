package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.DistanceSummary;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.RoutInfoReportsActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import app.gartedor.PlaybackFragment;
import app.gartedor.VehicleInfoFragment;
import stoppage.StoppageSummaryFragment;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The reports home, placed as the drawer branch of the builds that list it places it: each card opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ReportsHomeTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void eachCardOpensItsPage() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new ReportsHomeFragment()).commit();
        Screens.settle();
        JsonObject data = Reports.data();
        LocalDate today = LocalDate.now(ZoneId.of(data.getAsJsonObject("settings").get("time_zone").getAsString()));

        // the user has every report of the home: each card, of a finger's size, shows what it opens
        assertEquals(main.getString(R.string.DISTANCE_SUMMARY), label(main, R.id.cv_distance_summary));
        assertEquals(main.getString(R.string.STOPPAGE_SUMMARY), label(main, R.id.cv_stoppage_summary));
        assertEquals(main.getString(R.string.ALERT), label(main, R.id.cv_alert_report));
        assertEquals(main.getString(R.string.playback), label(main, R.id.cv_playback_report));
        assertEquals(main.getString(R.string.vehicle_info), label(main, R.id.cv_vehicle_info));
        assertEquals(main.getString(R.string.driver_info), label(main, R.id.cv_driver_info));

        Screens.tap(main.findViewById(R.id.cv_distance_summary));
        Session.next(DistanceSummary.class);
        Screens.tap(main.findViewById(R.id.cv_alert_report));
        Session.next(AlertReport.class);
        Screens.tap(main.findViewById(R.id.cv_stoppage_summary));
        assertTrue(page(RoutInfoReportsActivity.class) instanceof StoppageSummaryFragment);

        // playback: the user's vehicles to play back
        Screens.tap(main.findViewById(R.id.cv_playback_report));
        Fragment playback = page(RoutInfoReportsActivity.class);
        assertTrue(playback instanceof PlaybackFragment);
        List<String> numbers = new ArrayList<>();
        for (JsonElement v : data.getAsJsonArray("vehicles")) numbers.add(v.getAsJsonObject().get("number").getAsString());
        RecyclerView vehicles = playback.getView().findViewById(R.id.rvDashboardDetail);
        StandIn.await(() -> vehicles.getAdapter().getItemCount() == numbers.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < numbers.size(); i++) shown.add(Screens.text(Screens.row(vehicles, i), R.id.txtV_No));
        assertEquals(new HashSet<>(numbers), new HashSet<>(shown));

        // vehicle info: each vehicle's fitness certificate, insurance and tax due dates
        Screens.tap(main.findViewById(R.id.cv_vehicle_info));
        Fragment info = page(RoutInfoReportsActivity.class);
        assertTrue(info instanceof VehicleInfoFragment);
        RecyclerView services = info.getView().findViewById(R.id.rv_view);
        StandIn.await(() -> services.getAdapter().getItemCount() == numbers.size());
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        for (int i = 0; i < numbers.size(); i++) {
            JsonObject v = data.getAsJsonArray("vehicles").get(i).getAsJsonObject();
            assertEquals(numbers.get(i), Screens.text(Screens.row(services, i), R.id.tv_vehicle_number));
            String[] dues = {"fitness_expires", "insurance_expires", "tax_expires"};
            int[] columns = {R.id.tv_cf, R.id.tv_insurance, R.id.tv_tax};
            for (int d = 0; d < dues.length; d++) {
                String rel = v.has(dues[d]) ? v.get(dues[d]).getAsString() : "";
                String expected = rel.isEmpty() ? "--" : today.plusDays(Long.parseLong(rel.substring(0, rel.length() - 1))).format(dayFormat);
                assertEquals(expected, Screens.text(Screens.row(services, i), columns[d]));
            }
        }

        // driver info: the driver of each vehicle that has one
        Screens.tap(main.findViewById(R.id.cv_driver_info));
        Fragment drivers = page(RoutInfoReportsActivity.class);
        assertTrue(drivers instanceof DriverInfoFragment);
        Map<Integer, JsonObject> byId = new HashMap<>();
        for (JsonElement d : data.getAsJsonArray("drivers")) byId.put(d.getAsJsonObject().get("id").getAsInt(), d.getAsJsonObject());
        List<String> expectedDrivers = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.has("driver") || v.get("driver").isJsonNull()) continue;
            JsonObject d = byId.get(v.get("driver").getAsInt());
            expectedDrivers.add(d.get("name").getAsString() + "|" + d.get("phone").getAsString() + "|" + v.get("number").getAsString());
        }
        RecyclerView driverList = drivers.getView().findViewById(R.id.rv_list);
        StandIn.await(() -> driverList.getAdapter().getItemCount() == expectedDrivers.size());
        List<String> shownDrivers = new ArrayList<>();
        for (int i = 0; i < expectedDrivers.size(); i++)
            shownDrivers.add(Screens.text(Screens.row(driverList, i), R.id.tv_driver_name) + "|" + Screens.text(Screens.row(driverList, i), R.id.tv_driver_no) + "|"
                    + Screens.text(Screens.row(driverList, i), R.id.tv_vehicle_number));
        assertEquals(expectedDrivers, shownDrivers);
        // a pull reloads the list and its spinner ends
        SwipeRefreshLayout pull = drivers.getView().findViewById(R.id.swipe_refresh);
        pull.setRefreshing(true);
        ((DriverInfoFragment) drivers).onRefresh();
        StandIn.await(() -> !pull.isRefreshing() && driverList.getAdapter().getItemCount() == expectedDrivers.size());
        // a driver's call icon calls him
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.tap(Screens.row(driverList, 0).findViewById(R.id.img_call));
        assertEquals("tel:" + expectedDrivers.get(0).split("\\|")[1], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    private static String label(MainActivity main, int card) {
        View view = main.findViewById(card);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue("a card a finger can hit", view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density);
        return ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
    }

    /** The report page the card's screen shows. */
    private static Fragment page(Class<RoutInfoReportsActivity> screen) {
        RoutInfoReportsActivity reports = Session.next(screen).get();
        Screens.settle();
        return reports.getSupportFragmentManager().findFragmentById(R.id.frame_rout_info);
    }
}
