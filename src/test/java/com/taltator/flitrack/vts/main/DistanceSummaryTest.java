package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.taltator.avtrackpro.vts.R;

import server.Logs;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The distance summary from the drawer: today, yesterday, this week and this month, each vehicle's distance. */
@RunWith(RobolectricTestRunner.class)
public class DistanceSummaryTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void eachTabGivesEachVehiclesDistanceOverItsDays() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.DISTANCE_SUMMARY);
        DistanceSummary summary = Session.next(DistanceSummary.class).get();
        TabLayout tabs = summary.findViewById(R.id.tab_layout);
        ViewPager pages = summary.findViewById(R.id.view_pager);
        TextView days = summary.findViewById(R.id.tvDate);
        List<String> all = Logs.vehicles("demo", null);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        for (int tab = 0; tab < 4; tab++) {
            tabs.getTabAt(tab).view.performClick();
            Screens.settle();
            RecyclerView list = summary.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pages.getId() + ":" + tab)
                    .requireView().findViewById(R.id.recycler_view);
            StandIn.await(() -> list.getAdapter().getItemCount() == all.size());
            String[] range = days.getText().toString().split(" - ");
            LocalDate first = LocalDate.parse(range[0], shown), last = range.length > 1 ? LocalDate.parse(range[1], shown) : first;
            String km = new Logs("MH43EF9012", first, last).km();
            assertEquals(tabs.getTabAt(tab).getText() + " " + days.getText(), km + "km",
                    Screens.text(Screens.row(list, R.id.tvVehicleNo, "MH43EF9012"), R.id.tvTotalDistance));
        }
    }

    @Test
    public void aTurnedScreenStillFillsItsTabs() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.DISTANCE_SUMMARY);
        ActivityController<DistanceSummary> controller = Session.next(DistanceSummary.class);
        controller.recreate();
        DistanceSummary summary = controller.get();
        ViewPager pages = summary.findViewById(R.id.view_pager);
        ((TabLayout) summary.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        Screens.settle();
        RecyclerView list = summary.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pages.getId() + ":1")
                .requireView().findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == Logs.vehicles("demo", null).size());
    }
}
