package announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;

import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Announcements: the list, an announcement's sheet, the search. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void announcementsShowTheirTextInRowsSheetAndSearch() throws IOException {
        // the demo user sees every company's announcements
        List<String> texts = new ArrayList<>();
        for (JsonElement a : JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject().getAsJsonArray("announcements")) {
            texts.add(a.getAsJsonObject().get("detail").getAsString());
        }
        Collections.sort(texts);

        MainActivity main = Session.signIn("demo", "demo123").get();
        Screens.drawer(main, main.getString(R.string.ANNOUNCEMENT_DETAIL));
        RecyclerView list = main.findViewById(R.id.rvAnnouncement);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = Screens.rows(list, R.id.tv_announcement_detail);
        Collections.sort(rows);
        assertEquals(texts, rows);

        // a row opens its sheet with the whole text, its picture leaving room for the text and Close
        String pictured = "New fuel report: estimated fuel consumption is now available.";
        Screens.row(list, R.id.tv_announcement_detail, pictured).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        StandIn.await(() -> ((ImageView) sheet.findViewById(R.id.ivBottomSheet)).getDrawable() != null);
        assertEquals(pictured, ((TextView) sheet.findViewById(R.id.tvBottomSheetDesc)).getText().toString());
        Screens.tap(sheet.findViewById(R.id.tvBottomSheetClose));
        assertFalse(sheet.isShowing());

        // the toolbar's search finds announcements by their words
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        assertNotNull("the toolbar's search", item);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("monsoon", true);
        StandIn.await(() -> list.getAdapter().getItemCount() < texts.size());
        List<String> matching = new ArrayList<>();
        for (String text : texts) if (text.toLowerCase().contains("monsoon")) matching.add(text);
        assertEquals(matching, Screens.rows(list, R.id.tv_announcement_detail));

        // a search without a match says so; clearing the search shows every announcement again
        SearchView search = (SearchView) item.getActionView();
        search.setQuery("hailstorm", true);
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        TextView noData = main.findViewById(R.id.txtNoDataAvailable);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("No match found for hailstorm", noData.getText().toString());
        Screens.tap(search.findViewById(androidx.appcompat.R.id.search_close_btn));
        StandIn.await(() -> list.getAdapter().getItemCount() == texts.size());
        assertEquals(View.GONE, noData.getVisibility());
    }
}
