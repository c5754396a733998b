package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;

import app.map.MapScreenHelper;
import testing.Reports;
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
        Reports.settle();
        Calendar from = MapScreenHelper.getUserCalendar(main), to = MapScreenHelper.getUserCalendar(main);
        from.add(Calendar.DATE, -1);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        Reports.pick(main.findViewById(R.id.btnFromDate), from);
        Reports.pick(main.findViewById(R.id.btnToDate), to);
        main.findViewById(R.id.btnApply).performClick();
        SimpleDateFormat form = MapScreenHelper.getDateFormat(main, "dd-MM-yyyy HH:mm:00");
        JsonArray reads = Reports.ask("getRfIdReport", "user_id", "101", "from_date", form.format(from.getTime()), "to_date", form.format(to.getTime()));
        // the weapons of the data file, each read when its vehicle set out
        Map<String, String> tags = new HashMap<>();
        for (JsonElement w : Reports.data().getAsJsonArray("weapons")) tags.put(w.getAsJsonObject().get("id").getAsString(), w.getAsJsonObject().get("rf_id").getAsString());
        assertTrue(reads.size() >= tags.size());

        RecyclerView list = main.findViewById(R.id.rv_report);
        StandIn.await(() -> list.getAdapter().getItemCount() == reads.size());
        for (int i = 0; i < reads.size(); i++) {
            JsonObject read = reads.get(i).getAsJsonObject();
            View row = Reports.row(list, i);
            assertEquals(tags.get(read.get("WEAPON_ID").getAsString()), Reports.text(row, R.id.tv_rf_id));
            assertEquals(read.get("WEAPON_TYPE").getAsString() + "( " + read.get("WEAPON_ID").getAsString() + " )", Reports.text(row, R.id.tv_weapon_type));
            assertEquals(main.getString(R.string.company) + " :  " + read.get("COMPANY").getAsString(), Reports.text(row, R.id.tv_company));
            assertEquals(main.getString(R.string.branch) + " :  " + read.get("BRANCH").getAsString(), Reports.text(row, R.id.tv_branch));
            assertEquals(read.get("DATETIME").getAsString(), ((TextView) row.findViewById(R.id.tv_date_time)).getHint().toString());
        }
    }

}
