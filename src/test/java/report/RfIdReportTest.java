package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;

import server.Logs;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** The RFID report, placed as the drawer branch of the builds that list it places it: each weapon read in the range. */
@RunWith(RobolectricTestRunner.class)
public class RfIdReportTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void eachReadShowsItsWeaponTagCompanyBranchAndTime() {
        MainActivity main = Session.signIn("demo", "demo123").get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new RfIdReportFragment()).commit();
        Screens.settle();
        // yesterday, the whole day
        Calendar from = Reports.yesterday(main), to = Reports.yesterday(main);
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        Reports.range(main, from, to);

        // each weapon of the data file is read as its vehicle sets out on a trip
        JsonObject data = Reports.data();
        List<String> expected = new ArrayList<>();
        LocalDate day = LocalDate.of(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH));
        for (JsonElement e : data.getAsJsonArray("weapons")) {
            JsonObject weapon = e.getAsJsonObject();
            JsonObject vehicle = find(data, "vehicles", weapon.get("vehicle").getAsInt());
            String company = find(data, "companies", vehicle.get("company").getAsInt()).get("name").getAsString();
            String branch = find(data, "branches", vehicle.get("branch").getAsInt()).get("name").getAsString();
            for (String[] trip : new Logs(vehicle.get("number").getAsString(), day, day).trips())
                expected.add(weapon.get("type").getAsString() + "( " + weapon.get("id").getAsString() + " )|" + weapon.get("rf_id").getAsString() + "|"
                        + main.getString(R.string.company) + " :  " + company + "|" + main.getString(R.string.branch) + " :  " + branch + "|" + trip[0] + " " + trip[1]);
        }
        assertTrue(expected.size() > 0);
        RecyclerView list = main.findViewById(R.id.rv_report);
        StandIn.await(() -> list.getAdapter().getItemCount() == expected.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < expected.size(); i++) {
            View row = Screens.row(list, i);
            shown.add(Screens.text(row, R.id.tv_weapon_type) + "|" + Screens.text(row, R.id.tv_rf_id) + "|" + Screens.text(row, R.id.tv_company) + "|"
                    + Screens.text(row, R.id.tv_branch) + "|" + ((TextView) row.findViewById(R.id.tv_date_time)).getHint());
        }
        assertEquals(expected, shown);
    }

    private static JsonObject find(JsonObject data, String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError("no " + list + " " + id);
    }
}
