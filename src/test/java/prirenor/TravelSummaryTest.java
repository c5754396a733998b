package prirenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.travel.TravelDetail;
import com.taltator.flitrack.vts.widgets.TrackingFilterContainer;

import server.Logs;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The travel summary from the drawer: a row a vehicle, its days behind it, the filter dialog narrowing the rows. */
@RunWith(RobolectricTestRunner.class)
public class TravelSummaryTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void rowsGiveEachVehiclesDistanceOpenItsDaysAndTheFilterNarrowsThem() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.TRAVEL_SUMMARY);
        RecyclerView rows = main.findViewById(R.id.rvPrireNor);
        List<String> all = Logs.vehicles("demo", null);
        StandIn.await(() -> rows.getAdapter().getItemCount() == all.size());

        // two past days: each row gives the vehicle's distance over them
        LocalDate last = LocalDate.now().minusDays(1), first = last.minusDays(1);
        main.findViewById(R.id.dateRangeView).performClick();
        Screens.pickDay(first);
        Screens.pickDay(last);
        StandIn.await(() -> rows.getAdapter().getItemCount() == all.size());
        View truck = Screens.row(rows, R.id.tv_vehicle, "MH43EF9012");
        assertEquals(new Logs("MH43EF9012", first, last).km(), Screens.text(truck, R.id.tv_distanceValue));
        // each value on the line of its label, the alert count's "Alert" too, and the odometers on one line each
        assertEquals(main.getString(R.string.alert), Screens.text(truck, R.id.tvAlertLabel));
        int[] beside = {R.id.tv_distanceValue, R.id.tv_distanceUnit, R.id.tvRunningLabel, R.id.tv_runningValue, R.id.tvIdleLabel, R.id.tv_idleValue,
                R.id.tvStopLabel, R.id.tv_stopValue, R.id.tvInactiveLabel, R.id.tv_inactiveValue, R.id.tvAvgValueLabel, R.id.tv_avgValue,
                R.id.tvMaxValueLabel, R.id.tv_maxValue, R.id.tvAlertLabel, R.id.tv_alertValue,
                R.id.tvStartValueOne, R.id.tvStartValueSeven, R.id.tvEndValueOne, R.id.tvEndValueSeven};
        for (int i = 0; i < beside.length; i += 2) Screens.beside(truck.findViewById(beside[i]), truck.findViewById(beside[i + 1]));

        // the row opens its days
        Screens.tap(truck);
        TravelDetail detail = Session.next(TravelDetail.class).get();
        RecyclerView days = detail.findViewById(R.id.lv_TravelDetailList);
        StandIn.await(() -> days.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            LocalDate day = first.plusDays(i);
            View row = Screens.row(days, i);
            assertEquals(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), Screens.text(row, R.id.tv_DateValue));
            assertEquals(new Logs("MH43EF9012", day, day).km(), Screens.text(row, R.id.tv_distanceValue));
            Screens.beside(row.findViewById(R.id.tvRunningLabel), row.findViewById(R.id.tv_runningValue));
        }

        // the filter dialog: one company's vehicles
        Screens.menu(main, R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        TrackingFilterContainer companies = filter.findViewById(R.id.layFilterCompany);
        companies.performClick();
        RecyclerView companyRows = companies.getBindingTracking().rvFilter;
        StandIn.await(() -> companyRows.getAdapter().getItemCount() > 0);
        // a tap on the company's row checks it and counts it
        View coastalRow = Screens.row(companyRows, R.id.tvValue, "Coastal Logistics");
        Screens.tap(coastalRow.findViewById(R.id.btnDialogListItem));
        assertTrue(((CheckBox) coastalRow.findViewById(R.id.chkValue)).isChecked());
        assertEquals("1", companies.getBindingTracking().tvFilterCount.getText().toString());
        filter.findViewById(R.id.btnApply).performClick();
        List<String> coastal = Logs.vehicles("demo", "Coastal Logistics");
        StandIn.await(() -> rows.getAdapter().getItemCount() == coastal.size());
        for (int i = 0; i < coastal.size(); i++) assertEquals(coastal.get(i), Screens.text(Screens.row(rows, i), R.id.tv_vehicle));
    }

    /** The range of the summaries (travel, stoppage, temperature, estimated fuel): its end is a day from the start to a week on. */
    @Test
    public void theRangeOffersNoEndBeforeItsStartNorPastAWeek() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.TRAVEL_SUMMARY);
        LocalDate start = LocalDate.now().minusDays(20);
        main.findViewById(R.id.dateRangeView).performClick();
        Screens.pickDay(start);
        DatePicker end = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(start, LocalDate.ofInstant(Instant.ofEpochMilli(end.getMinDate()), ZoneId.systemDefault()));
        assertEquals(start.plusDays(6), LocalDate.ofInstant(Instant.ofEpochMilli(end.getMaxDate()), ZoneId.systemDefault()));
    }
}
