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
import com.taltator.flitrack.vts.models.PrireNorItem;
import com.taltator.flitrack.vts.reports.travel.TravelDetail;
import com.taltator.flitrack.vts.widgets.TrackingFilterContainer;

import adapters.PrireNorAdapter;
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
        // closed, opened again, a search typed and cleared: each company once
        int served = companyRows.getAdapter().getItemCount();
        companies.performClick();
        companies.performClick();
        StandIn.await(() -> companies.getBindingTracking().groupFilterList.isShown());
        companies.getBindingTracking().edFilterSearch.setText("co");
        companies.getBindingTracking().edFilterSearch.setText("");
        assertEquals(served, companyRows.getAdapter().getItemCount());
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

    /** Scrolled to the end and back, each row shows its own vehicle's odometers, not those the recycled row showed before. */
    @Test
    public void scrolledBackEachRowShowsItsOwnOdometers() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.TRAVEL_SUMMARY);
        RecyclerView rows = main.findViewById(R.id.rvPrireNor);
        int count = Logs.vehicles("demo", null).size();
        StandIn.await(() -> rows.getAdapter().getItemCount() == count);
        PrireNorAdapter adapter = (PrireNorAdapter) rows.getAdapter();
        for (int i = count - 1; i >= 0; i--) {
            PrireNorItem item = adapter.getItem(i);
            View row = Screens.row(rows, i);
            assertEquals(item.getVehicleNumber(), digits((long) item.getStartOdometer()) + " " + digits((long) item.getStopOdometer()),
                    odometer(row, R.id.tvStartValueOne, R.id.tvStartValueTwo, R.id.tvStartValueThree, R.id.tvStartValueFour,
                            R.id.tvStartValueFive, R.id.tvStartValueSix, R.id.tvStartValueSeven) + " "
                            + odometer(row, R.id.tvEndValueOne, R.id.tvEndValueTwo, R.id.tvEndValueThree, R.id.tvEndValueFour,
                            R.id.tvEndValueFive, R.id.tvEndValueSix, R.id.tvEndValueSeven));
        }
    }

    /** An odometer's digits as its row writes them: none for a leading digit the value lacks (and for 0). */
    private static String digits(long value) {
        return value > 0 ? String.valueOf(value) : "";
    }

    /** The digits an odometer's seven views show, left to right. */
    private static String odometer(View row, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(Screens.text(row, id));
        return shown.toString();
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
