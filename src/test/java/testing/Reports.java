package testing;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import com.taltator.avtrackpro.vts.R;

import app.map.MapScreenHelper;
import server.TrackingServer;

/**
 * Report screens as a user drives them beyond testing.Screens (a report table's rows, the date-then-time
 * picker), and the stand-in's data file and replies, to compute what they should show.
 */
public final class Reports {

    private Reports() {
    }

    /** How many rows a report table (FixTableLayout) shows. */
    public static int rowCount(View table) {
        return ((RecyclerView) table.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The texts of a report table's row, column by column. */
    public static List<String> cells(View table, int position) {
        ViewGroup row = (ViewGroup) Screens.row(table.findViewById(R.id.recyclerView), position);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) texts.add(Screens.text(row.getChildAt(i), android.R.id.text1));
        return texts;
    }

    /** Taps a report table's row on its first cell, as a finger does. */
    public static void tapRow(View table, int position) {
        RecyclerView rows = table.findViewById(R.id.leftViews);
        View row = Screens.row(rows, position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    /** Taps a date button and picks that day and time in the date, then time, dialog it opens. */
    public static void pick(View button, Calendar when) {
        Screens.tap(button);
        Screens.settle();
        Screens.pickDay(LocalDate.of(when.get(Calendar.YEAR), when.get(Calendar.MONTH) + 1, when.get(Calendar.DAY_OF_MONTH)));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** Yesterday's start in the user's time zone. */
    public static Calendar yesterday(Activity screen) {
        Calendar from = MapScreenHelper.getUserCalendar(screen);
        from.add(Calendar.DATE, -1);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        return from;
    }

    /**
     * Picks the report's range with its date buttons once the screen has loaded, applies it and waits for its
     * reply: the range as the stand-in's form fields.
     */
    public static String[] range(Activity screen, Calendar from, Calendar to) {
        Screens.loaded();
        pick(screen.findViewById(R.id.btnFromDate), from);
        pick(screen.findViewById(R.id.btnToDate), to);
        Screens.tap(screen.findViewById(R.id.btnApply));
        Screens.loaded();
        SimpleDateFormat form = MapScreenHelper.getDateFormat(screen, "dd-MM-yyyy HH:mm:00");
        return new String[] {"from_date", form.format(from.getTime()), "to_date", form.format(to.getTime())};
    }

    /** The stand-in's data file. */
    public static JsonObject data() {
        try {
            return JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The data rows of the stand-in's reply to an action (form fields as name, value, ...). */
    public static JsonArray ask(String action, String... fields) {
        try {
            StringBuilder form = new StringBuilder("action=").append(action);
            for (int i = 0; i + 1 < fields.length; i += 2)
                form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(TrackingServer.baseUrlOfRunning() + "api").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
