package testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;

import app.ui.DateRangePicker;
import app.ui.LoadingDialog;

/** A user's taps on the screens: drawer entries, toolbar menu items, list rows, date pickers. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper a little (layout passes, posted work). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, as a user must, until no loading dialog holds the screen: the replies it waits for have landed. */
    public static void loaded() {
        StandIn.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /**
     * Taps a control as a finger does: scrolled into view where a list or a scrolling panel holds it, it must
     * be shown, be at least 8 dp each way (no line), lie within its window and not be cut off by the panels
     * around it; then it is clicked.
     */
    public static void tap(View control) {
        settle();
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        settle();
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " is not shown", control.isShown());
        int finger = Math.round(8 * control.getResources().getDisplayMetrics().density);
        assertTrue(name + " has no size a finger can hit", control.getWidth() >= finger && control.getHeight() >= finger);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        View window = control.getRootView();
        assertTrue(name + " lies outside the window, at " + at[0] + "," + at[1],
                at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
        Rect seen = new Rect();
        assertTrue(name + " is cut off by its panels", control.getGlobalVisibleRect(seen)
                && seen.width() == control.getWidth() && seen.height() == control.getHeight());
        control.performClick();
    }

    /** Opens the drawer with the toolbar's menu button and taps the entry with this title. */
    public static void drawer(MainActivity main, int title) {
        drawer(main, main.getString(title));
    }

    /** Opens the drawer with the toolbar's menu button and taps the entry with this label. */
    public static void drawer(MainActivity main, String label) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        int position = Session.drawer(main).indexOf(label);
        assertTrue(label + " is not in the drawer", position >= 0);
        tap(row(main.findViewById(R.id.rv_drawer), position));
        StandIn.await(() -> true);
    }

    /** Opens a report whose vehicle picker opens by itself once its vehicles are in; returns the picker. */
    public static Dialog vehiclePicker(MainActivity main, int title) {
        drawer(main, title);
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvObject)).getAdapter().getItemCount() > 0);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the toolbar's action with this menu id. */
    public static void menu(Activity activity, int id) {
        settle();
        View item = activity.findViewById(id);
        assertNotNull("no menu item " + activity.getResources().getResourceEntryName(id), item);
        item.performClick();
        settle();
    }

    /** The list's row at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text each row of a list shows in the view of the given id. */
    public static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }

    /** The list's row whose view 'id' shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text.contentEquals(((TextView) row.findViewById(id)).getText())) return row;
        }
        throw new AssertionError("no row showing " + text);
    }

    /** The text of view 'id' in a row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Checks that a value is shown on its label's line, right of it and apart from it, as a reader finds it. */
    public static void beside(View label, View value) {
        int[] l = new int[2], v = new int[2];
        label.getLocationInWindow(l);
        value.getLocationInWindow(v);
        assertTrue(value.getResources().getResourceEntryName(value.getId()) + " is not beside " + label.getResources().getResourceEntryName(label.getId()),
                value.isShown() && v[0] > l[0] + label.getWidth() && Math.abs(v[1] + value.getHeight() / 2 - l[1] - label.getHeight() / 2) <= label.getHeight() / 2);
    }

    /** Picks a day in the date picker that is showing and confirms it. */
    public static void pickDay(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * In the date range picker that is showing (app.ui.DateRangePicker): picks the first and the last day, then Apply,
     * and waits for the loading it starts.
     */
    public static void pickRange(LocalDate first, LocalDate last) {
        DateRangePicker range = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DateRangePicker && d.isShowing()) range = (DateRangePicker) d;
        assertNotNull("no date range picker showing", range);
        // its view holds the "from" and "to" labels, then Cancel and Apply; it opens on its "from" day
        ViewGroup view = (ViewGroup) ((ViewGroup) range.findViewById(android.R.id.content)).getChildAt(0);
        if (!(ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing()))
            view.getChildAt(0).performClick();
        pickDay(first);
        view.getChildAt(1).performClick();
        pickDay(last);
        ((ViewGroup) view.getChildAt(2)).getChildAt(1).performClick();
        settle();
        loaded();
    }
}
