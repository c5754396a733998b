package testing;

import static org.junit.Assert.fail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;

import adapters.DrawerAdapter;

/** What a user reads off a list and taps on it, scrolling to each row as a user does. */
public final class Screens {

    private Screens() {
    }

    /** Row i of a list, scrolled into view. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text each row of a list shows in the view of the given id. */
    public static List<String> rows(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /** Taps the main screen's drawer item of the given label. */
    public static void openDrawerItem(MainActivity main, String label) {
        RecyclerView drawer = main.findViewById(R.id.rv_drawer);
        DrawerAdapter items = (DrawerAdapter) drawer.getAdapter();
        for (int i = 0; i < items.getItemCount(); i++) {
            if (label.equals(items.getItem(i))) {
                row(drawer, i).performClick();
                StandIn.await(() -> true);
                return;
            }
        }
        fail("no drawer item " + label);
    }
}
