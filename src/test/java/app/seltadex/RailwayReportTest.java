package app.seltadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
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
import com.taltator.flitrack.vts.masterreport.seltadex.MasterSeltaDexDetail;

import app.map.MapScreenHelper;
import server.Logs;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The railway employee report from the drawer: its rows, search, filter panel and a row's stops. */
@RunWith(RobolectricTestRunner.class)
public class RailwayReportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void employeeDaysSearchFilterPanelAndADaysStops() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.RAILWAY_EMPLOYEE_REPORT);
        Calendar from = Reports.yesterday(main);
        String[] range = Reports.range(main, from, MapScreenHelper.getUserCalendar(main));
        JsonArray days = Reports.ask("getSeltaDexSummary", "user_id", "101", range[0], range[1], range[2], range[3], "status", "Filter");
        View table = main.findViewById(R.id.fixTableLayout);
        StandIn.await(() -> Reports.rowCount(table) == days.size());
        // the employee's patrol yesterday, then today
        JsonObject yesterday = days.get(0).getAsJsonObject();
        assertEquals(Reports.data().getAsJsonArray("vehicles").get(10).getAsJsonObject().getAsJsonObject("employee").get("name").getAsString(),
                yesterday.get("employee_name").getAsString());
        assertEquals(Arrays.asList(yesterday.get("employee_name").getAsString(), yesterday.get("device_name").getAsString(),
                yesterday.get("route_name").getAsString(), yesterday.get("status").getAsString(), yesterday.get("actual_start_time").getAsString(),
                yesterday.get("actual_end_time").getAsString(), yesterday.get("start_point").getAsString(), yesterday.get("end_point").getAsString(),
                String.valueOf(yesterday.get("actual_total_km").getAsDouble()), yesterday.get("avg_speed").getAsDouble() + " " + yesterday.get("speed_unit").getAsString(),
                yesterday.get("stoppage_count").getAsString(), yesterday.get("visited_point").getAsString(),
                yesterday.get("non_visited_point").getAsString(), yesterday.get("device").getAsString()), Reports.cells(table, 0));

        // a search narrows the rows, and clearing it brings them all back
        EditText search = main.findViewById(R.id.edSearch);
        search.setText("no such employee");
        Screens.settle();
        assertEquals(0, Reports.rowCount(table));
        search.setText("");
        Screens.settle();
        assertEquals(days.size(), Reports.rowCount(table));

        // the filter panel: branches need a company first; a tap on the dimmed overlay closes the panel
        Screens.menu(main, R.id.menu_filter);
        ListView companies = main.findViewById(R.id.lvCompany);
        StandIn.await(() -> companies.getAdapter() != null && companies.getAdapter().getCount() > 1);
        main.findViewById(R.id.btnBranch).performClick();
        assertEquals(main.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        // a company picked shows its row checked (a finger's row), a second tap unchecks it
        for (boolean picked : new boolean[] {true, false}) {
            companies.performItemClick(companies.getChildAt(1), 1, 1);
            Screens.settle();
            Checkable row = (Checkable) companies.getChildAt(1);
            assertTrue(row.isChecked() == picked && companies.getChildAt(1).getHeight() >= 48 * main.getResources().getDisplayMetrics().density);
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.filterPanel).getVisibility());
        View overlay = main.findViewById(R.id.ivOverlay);
        assertTrue(overlay.isShown() && overlay.getWidth() > 0 && overlay.getHeight() > 0);
        overlay.performClick();
        assertEquals(View.GONE, main.findViewById(R.id.filterPanel).getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());

        // a search, then the filter panel's Apply: the new reply's rows the search keeps; cleared, all of them
        search.setText(yesterday.get("actual_start_time").getAsString());
        Screens.settle();
        List<List<String>> found = new ArrayList<>();
        for (int i = 0; i < Reports.rowCount(table); i++) found.add(Reports.cells(table, i));
        assertTrue(found.size() > 0 && found.size() < days.size());
        Screens.menu(main, R.id.menu_filter);
        Screens.tap(main.findViewById(R.id.btnFilterApply));
        StandIn.await(() -> Reports.rowCount(table) == found.size());
        for (int i = 0; i < found.size(); i++) assertEquals(found.get(i), Reports.cells(table, i));
        search.setText("");
        Screens.settle();
        assertEquals(days.size(), Reports.rowCount(table));
        // and a search that keeps no row, then Apply: cleared, each row once
        search.setText("no such employee");
        Screens.settle();
        Screens.menu(main, R.id.menu_filter);
        Screens.tap(main.findViewById(R.id.btnFilterApply));
        Screens.loaded();
        search.setText("");
        Screens.settle();
        assertEquals(days.size(), Reports.rowCount(table));

        // yesterday's row opens its stops: those the employee's log has begun that day, as many as the row counts
        String number = Reports.data().getAsJsonArray("vehicles").get(10).getAsJsonObject().get("number").getAsString();
        LocalDate day = LocalDate.of(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH));
        List<Object[]> stops = new Logs(number, day, day).stops();
        assertTrue(stops.size() > 0);
        assertEquals(String.valueOf(stops.size()), Reports.cells(table, 0).get(10));
        ShadowToast.reset();
        Reports.tapRow(table, 0);
        MasterSeltaDexDetail detail = Session.next(MasterSeltaDexDetail.class).get();
        View stopTable = detail.findViewById(R.id.fixTableLayout);
        StandIn.await(() -> Reports.rowCount(stopTable) == stops.size() || ShadowToast.getTextOfLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < stops.size(); i++) {
            List<String> shown = Reports.cells(stopTable, i);
            assertEquals(List.of(String.valueOf(i + 1), stops.get(i)[0] + " " + stops.get(i)[1], stops.get(i)[2]),
                    List.of(shown.get(0), shown.get(1), shown.get(4)));
        }
    }
}
