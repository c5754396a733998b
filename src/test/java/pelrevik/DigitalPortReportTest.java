package pelrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.digitalport.DigitalPortDetailActivity;

import app.map.MapScreenHelper;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Digital port summary from the drawer, and a port's events day by day. */
@RunWith(RobolectricTestRunner.class)
public class DigitalPortReportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void eachVehicleShowsItsPortsAndAPortOpensItsEventsByDay() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.DIGITAL_PORT_SUMMARY);
        // from yesterday's start to this minute
        Calendar from = Reports.yesterday(main);
        String[] range = Reports.range(main, from, MapScreenHelper.getUserCalendar(main));
        JsonArray expected = Reports.ask("getPelreVik", "user_id", "101", range[0], range[1], range[2], range[3]);

        RecyclerView list = main.findViewById(R.id.rv_digital_port);
        StandIn.await(() -> list.getAdapter().getItemCount() == expected.size());
        JsonObject vehicle = expected.get(0).getAsJsonObject();
        View row = Screens.row(list, 0);
        assertEquals(vehicle.get("VEHICLE_NO").getAsString(), Screens.text(row, R.id.tv_vehicle_no));
        ViewGroup ports = row.findViewById(R.id.panel_trip_view);
        JsonArray expectedPorts = vehicle.getAsJsonArray("PORTS");
        assertEquals(expectedPorts.size(), ports.getChildCount());
        // the vehicle number above its ports; each port's values on its line, apart
        assertTrue("the vehicle number is above its ports", row.findViewById(R.id.tv_vehicle_no).getBottom() <= ports.getTop());
        int[] beside = {R.id.tvPortName, R.id.tvOpenLabel, R.id.tvOpenLabel, R.id.tvOpenCount, R.id.tvOpenCount, R.id.tvOpenDuration,
                R.id.tvOpenDuration, R.id.tvCloseLabel, R.id.tvCloseLabel, R.id.tvCloseCount, R.id.tvCloseCount, R.id.tvCloseDuration};
        for (int i = 0; i < ports.getChildCount(); i++)
            for (int b = 0; b < beside.length; b += 2) Screens.beside(ports.getChildAt(i).findViewById(beside[b]), ports.getChildAt(i).findViewById(beside[b + 1]));
        for (int i = 0; i < expectedPorts.size(); i++) {
            JsonObject port = expectedPorts.get(i).getAsJsonObject();
            View shown = ports.getChildAt(i);
            assertTrue(port.get("PORT").getAsString() + " has no width to tap", shown.getWidth() > 0);
            assertEquals(port.get("PORT").getAsString(), Screens.text(shown, R.id.tvPortName));
            assertEquals(port.get("NO_OF_OPEN").getAsString(), Screens.text(shown, R.id.tvOpenCount));
            assertEquals(port.get("NO_OF_CLOSE").getAsString(), Screens.text(shown, R.id.tvCloseCount));
            assertEquals(port.get("OPEN_DURATION").getAsString(), Screens.text(shown, R.id.tvOpenDuration));
        }

        // the first port opens its events, one date button and page per day
        JsonObject port = expectedPorts.get(0).getAsJsonObject();
        Screens.tap(ports.getChildAt(0));
        DigitalPortDetailActivity detail = Session.next(DigitalPortDetailActivity.class).get();
        JsonArray days = Reports.ask("getDigitalPortDetailsData", "user_id", "101", "vehicle_id", vehicle.get("VEHICLE_ID").getAsString(),
                "port_no", port.get("PORT_NO").getAsString(), range[0], range[1], range[2], range[3]);
        RadioGroup dates = detail.findViewById(R.id.rgPortDate);
        StandIn.await(() -> dates.getChildCount() == days.size());
        Screens.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(MapScreenHelper.getDateFormat(main, "dd\nMMM").format(from.getTime()), ((TextView) dates.getChildAt(0)).getText().toString());
        int open = 0, events = 0;
        for (int day = 0; day < days.size(); day++) {
            ((TextView) dates.getChildAt(day)).performClick();
            Screens.settle();
            JsonObject shown = days.get(day).getAsJsonObject();
            assertEquals(shown.get("DATE").getAsString().replace(' ', '\n'), ((TextView) dates.getChildAt(day)).getText().toString());
            JsonArray dayEvents = shown.getAsJsonArray("events");
            int dayOpen = 0;
            for (JsonElement e : dayEvents) if (e.getAsJsonObject().get("is_open").getAsBoolean()) dayOpen++;
            Fragment page = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + day);
            assertEquals(String.valueOf(dayOpen), Screens.text(page.getView(), R.id.tvOpenCount));
            assertEquals(String.valueOf(dayEvents.size() - dayOpen), Screens.text(page.getView(), R.id.tvCloseCount));
            assertEquals(dayEvents.size(), ((RecyclerView) page.getView().findViewById(R.id.rv_digital_port_detail)).getAdapter().getItemCount());
            open += dayOpen;
            events += dayEvents.size();
        }
        // the days' events add up to the summary's counts of the port
        assertEquals(port.get("NO_OF_OPEN").getAsInt(), open);
        assertEquals(port.get("NO_OF_OPEN").getAsInt() + port.get("NO_OF_CLOSE").getAsInt(), events);
        assertTrue(events > 0);
    }
}
