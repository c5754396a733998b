package dortebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.SupportNormalUserActivity;

import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The vehicle expiry list from the drawer: expired, expiring and active licences, and its status filter. */
@RunWith(RobolectricTestRunner.class)
public class VehicleExpiryReportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void expiredThenExpiringThenActiveAndTheFilterDialogNarrowsThem() {
        // each vehicle's licence state from the stand-in's data: expired, expiring within 30 days, active
        JsonObject data = Reports.data();
        LocalDate today = LocalDate.now(ZoneId.of(data.getAsJsonObject("settings").get("time_zone").getAsString()));
        List<List<String>> states = new ArrayList<>();
        for (int i = 0; i < 3; i++) states.add(new ArrayList<>());
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            String rel = v.get("licence_expires").getAsString();
            LocalDate expires = today.plusDays(Long.parseLong(rel.substring(0, rel.length() - 1)));
            long days = expires.toEpochDay() - today.toEpochDay();
            String date = expires.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            if (days < 0) states.get(0).add(v.get("number").getAsString() + "|" + date + "|Expired");
            else if (days <= 30) states.get(1).add(v.get("number").getAsString() + "|" + date + "|Expires in " + days + " days");
            else states.get(2).add(v.get("number").getAsString() + "|" + date + "|Active");
        }
        List<String> all = new ArrayList<>();
        for (List<String> state : states) all.addAll(state);

        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, R.string.vehicle_expiry);
        RecyclerView list = main.findViewById(R.id.rvVehicleList);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == all.size());
        assertEquals(all, shown(list));
        // a row is headed by its vehicle, its expiry date under it
        int[] vehicle = new int[2], date = new int[2];
        Screens.row(list, 0).findViewById(R.id.tvVehicle).getLocationInWindow(vehicle);
        Screens.row(list, 0).findViewById(R.id.tvExpireDate).getLocationInWindow(date);
        assertTrue(vehicle[1] < date[1]);

        // the filter dialog: all states checked; unchecking "all" and checking "expired" leaves the expired ones
        Screens.menu(main, R.id.menu_filter);
        Screens.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView filters = dialog.findViewById(R.id.rvFilter);
        Screens.settle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < filters.getAdapter().getItemCount(); i++) names.add(Screens.text(Screens.row(filters, i), R.id.tvValue));
        assertEquals(List.of(main.getString(R.string.all), main.getString(R.string.expired), main.getString(R.string.inactive_license),
                main.getString(R.string.active)), names);
        Screens.tap(Screens.row(filters, 0).findViewById(R.id.btnDialogListItem));
        Screens.tap(Screens.row(filters, 1).findViewById(R.id.btnDialogListItem));
        assertFalse(((CheckBox) Screens.row(filters, 0).findViewById(R.id.chkValue)).isChecked());
        assertTrue(((CheckBox) Screens.row(filters, 1).findViewById(R.id.chkValue)).isChecked());
        dialog.findViewById(R.id.btnApplyFilter).performClick();
        Screens.settle();
        assertEquals(states.get(0), shown(list));
        // "gj05" searched, then every state applied: the search is kept, its two vehicles shown
        ((EditText) main.findViewById(R.id.edSearch)).setText("gj05");
        Screens.menu(main, R.id.menu_filter);
        Screens.settle();
        Screens.tap(Screens.row(filters, 0).findViewById(R.id.btnDialogListItem));
        dialog.findViewById(R.id.btnApplyFilter).performClick();
        Screens.settle();
        all.removeIf(row -> !row.startsWith("GJ05"));
        assertEquals(all, shown(list));
    }

    @Test
    public void contactSupportStaysOnScreenBelowFleetsNineVehicles() {
        MainActivity main = Session.signIn("fleet", "fleet@123").get();
        Screens.drawer(main, R.string.vehicle_expiry);
        RecyclerView list = main.findViewById(R.id.rvVehicleList);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        Screens.tap(main.findViewById(R.id.btnSupport));
        SupportNormalUserActivity support = Session.next(SupportNormalUserActivity.class).get();
        assertEquals("AVTrackPro Support", Screens.text(support.getWindow().getDecorView(), R.id.tvSupportPersonName));
    }

    private static List<String> shown(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Screens.row(list, i);
            rows.add(Screens.text(row, R.id.tvVehicle) + "|" + Screens.text(row, R.id.tvExpireDate) + "|" + Screens.text(row, R.id.tvExpiryStatus));
        }
        return rows;
    }

}
