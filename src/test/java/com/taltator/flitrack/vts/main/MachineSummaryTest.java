package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.R;

import app.map.MapScreenHelper;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The machine summary from the drawer: its period tabs and each machine's hours. */
@RunWith(RobolectricTestRunner.class)
public class MachineSummaryTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void periodTabsShowEachMachinesHours() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.MACHINE_SUMMARY);
        MachineSummary summary = Session.next(MachineSummary.class).get();
        TabLayout tabs = summary.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(List.of(summary.getString(R.string.today), summary.getString(R.string.yestrd), summary.getString(R.string.week),
                summary.getString(R.string.month)), titles);

        // today: a row for each machine that reported since midnight
        Calendar now = MapScreenHelper.getUserCalendar(summary);
        String today = MapScreenHelper.getDateFormat(summary, "dd-MM-yyyy").format(now.getTime());
        JsonArray todays = Reports.ask("getMachineSummary", "user_id", "101", "from_date", today + " 00:00:00",
                "to_date", MapScreenHelper.getDateFormat(summary, "dd-MM-yyyy HH:mm:ss").format(now.getTime()));
        RecyclerView todayRows = page(summary, 0);
        StandIn.await(() -> todayRows.getAdapter().getItemCount() == todays.size());
        assertEquals(today, ((TextView) summary.findViewById(R.id.tvDate)).getText().toString());

        // yesterday's tab: the whole day, each machine's machine, working, idle and inactive hours
        tabs.getTabAt(1).view.performClick();
        Screens.settle();
        now.add(Calendar.DATE, -1);
        String yesterday = MapScreenHelper.getDateFormat(summary, "dd-MM-yyyy").format(now.getTime());
        JsonArray machines = Reports.ask("getMachineSummary", "user_id", "101", "from_date", yesterday + " 00:00:00",
                "to_date", yesterday + " 23:59:59");
        assertTrue(machines.size() > 0);
        RecyclerView rows = page(summary, 1);
        StandIn.await(() -> rows.getAdapter().getItemCount() == machines.size());
        assertEquals(yesterday, ((TextView) summary.findViewById(R.id.tvDate)).getText().toString());
        for (int i = 0; i < machines.size(); i++) {
            JsonObject machine = machines.get(i).getAsJsonObject();
            View row = Screens.row(rows, i);
            assertEquals(machine.get("vehicle_no").getAsString(), Screens.text(row, R.id.tv_vehicle_no));
            assertEquals(machine.get("machine_hour").getAsString(), Screens.text(row, R.id.tv_machine_value));
            Screens.beside(row.findViewById(R.id.tv_machine_label), row.findViewById(R.id.tv_machine_value));
            assertEquals(machine.get("working_hour").getAsString(), Screens.text(row, R.id.tv_working_hr_value));
            assertEquals(machine.get("idle_hour").getAsString(), Screens.text(row, R.id.tv_idle_value));
            assertEquals(machine.get("inactive_hour").getAsString(), Screens.text(row, R.id.tv_inactive_value));
        }
    }

    private static RecyclerView page(MachineSummary summary, int position) {
        Fragment page = summary.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return page.getView().findViewById(R.id.rvMachine);
    }

}
