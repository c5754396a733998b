package com.taltator.flitrack.vts.main.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.main.SingleVehicleActivity;

import app.ui.PlaybackSettingsDialog;

import server.Fleet;
import testing.LiveMap;
import testing.Maps;
import testing.Reports;
import testing.Screens;
import testing.Session;
import testing.StandIn;

/** Playback of a vehicle opened from live tracking: a day's trips and route, playing them, their speed, a day without data; its settings. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aDaysTripsAndRoutePlayAtTheChosenSpeedAndADayWithoutDataSaysSo() throws InterruptedException {
        String number = "MH01AB1234";
        SingleVehicleActivity vehicle = vehicle(number);
        // as on a slow network: the screen's first load (today) is answered only after the day the user picks
        CountDownLatch sent = new CountDownLatch(1), dayShown = new CountDownLatch(1);
        ExecutorService firstLoad = Executors.newSingleThreadExecutor();
        firstLoad.execute(() -> awaitQuietly(dayShown));
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> {
            RxJavaPlugins.setNewThreadSchedulerHandler(null);
            sent.countDown();
            return Schedulers.from(firstLoad);
        });
        Screens.tap(vehicle.findViewById(R.id.btnPlayback));
        PlaybackActivity playback = Session.next(PlaybackActivity.class).get();
        View screen = playback.getWindow().getDecorView();
        MapView map = Maps.map(playback);

        // yesterday: its trips in the sheet (its header on screen, the list once pulled up), its route on the map
        LocalDate day = LocalDate.now().minusDays(1);
        long from = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long to = day.atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<String[]> trips = Fleet.trips(number, from, to);
        List<double[]> path = Fleet.path(number, from, to);
        assertFalse(trips.isEmpty());
        StandIn.await(() -> sent.getCount() == 0);
        playback.findViewById(R.id.panelStartDateAndTime).performClick();
        Screens.pickRange(day, day);
        RecyclerView rows = playback.findViewById(R.id.rvPlaybackTrips);
        StandIn.await(() -> rows.getAdapter().getItemCount() == trips.size() && !Maps.lines(map).isEmpty());
        dayShown.countDown();
        firstLoad.shutdown();
        assertTrue(firstLoad.awaitTermination(20, TimeUnit.SECONDS));
        StandIn.await(() -> true);
        assertEquals(String.valueOf(trips.size()), Screens.text(screen, R.id.tvTotalTripValue));
        assertTrue(onScreen(playback.findViewById(R.id.tvTotalTripValue)));
        BottomSheetBehavior.from(playback.findViewById(R.id.panelBottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        for (int i = 0; i < trips.size(); i++) {
            View row = Screens.row(rows, i);
            assertEquals(trips.get(i)[0] + " " + trips.get(i)[1], Screens.text(row, R.id.tvTripStartEndTime));
            assertEquals(trips.get(i)[2], Screens.text(row, R.id.tvDistanceValue));
        }
        List<GeoPoint> route = Maps.lines(map).get(0).getActualPoints();
        assertEquals(path.size(), route.size());
        for (int i = 0; i < path.size(); i++) assertTrue(Maps.at(route.get(i), path.get(i)));

        // play: the controls over the map's foot, the vehicle's marker along the route
        BottomSheetBehavior.from(playback.findViewById(R.id.panelBottomSheet)).setState(BottomSheetBehavior.STATE_COLLAPSED);
        Screens.tap(playback.findViewById(R.id.btnPlayback));
        SeekBar progress = playback.findViewById(R.id.seekBar);
        idle(3000);
        int reached = progress.getProgress();
        assertTrue(reached > 1);
        assertTrue(Maps.markers(map).stream().anyMatch(m -> Maps.at(m.getPosition(), path.get(reached))));
        assertTrue(onScreen(map));
        assertTrue(onScreen(progress));

        // the slowest speed: a position each 0.8 s
        ViewGroup speeds = playback.findViewById(R.id.fabMain);
        speeds.getChildAt(0).performClick();
        playback.findViewById(R.id.fab_1x).performClick();
        int before = progress.getProgress();
        idle(4000);
        int moved = progress.getProgress() - before;
        assertTrue("moved " + moved, moved >= 4 && moved <= 6);

        // the bar dragged back to the route's second point: the vehicle's marker goes there
        playback.onStartTrackingTouch(progress);
        long there = Maps.markers(map).stream().filter(m -> Maps.at(m.getPosition(), path.get(1))).count();
        progress.setProgress(1);
        assertEquals(there + 1, Maps.markers(map).stream().filter(m -> Maps.at(m.getPosition(), path.get(1))).count());

        // a day long before the stand-in's log: nothing to play
        LocalDate empty = LocalDate.now().minusDays(10);
        playback.onBackPressed();
        playback.findViewById(R.id.panelStartDateAndTime).performClick();
        Screens.pickRange(empty, empty);
        StandIn.await(() -> playback.findViewById(R.id.tvNotTripFound).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("0", Screens.text(screen, R.id.tvTotalTripValue));
        assertEquals(playback.getString(R.string.playback_data_is_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowTheSavedStoppageAndSaveAnotherPicked() {
        SingleVehicleActivity vehicle = vehicle("MH01AB1234");
        int saved = Reports.data().getAsJsonObject("settings").getAsJsonObject("playback_customization").get("stoppage").getAsInt();
        Dialog settings = settings(vehicle);
        assertEquals(" >= " + saved + " min", Screens.text(settings.getWindow().getDecorView(), R.id.tvStoppage));
        Screens.beside(settings.findViewById(R.id.tvStoppageLabel), settings.findViewById(R.id.tvStoppage));
        close(settings);

        // closed unchanged, they stay as saved; another stoppage picked is shown, and saved as they close
        settings = settings(vehicle);
        assertEquals(" >= " + saved + " min", Screens.text(settings.getWindow().getDecorView(), R.id.tvStoppage));
        Screens.tap(settings.findViewById(R.id.viewStoppage));
        String picked = " >= " + (saved + 10) + " min";
        Screens.tap(Screens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rvStoppage), R.id.tvSpeedTitle, picked));
        assertEquals(picked, Screens.text(settings.getWindow().getDecorView(), R.id.tvStoppage));
        close(settings);

        // the stand-in keeps it: playback opened again shows it
        assertEquals(picked, Screens.text(settings(vehicle).getWindow().getDecorView(), R.id.tvStoppage));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDaysHeaderGivesItsTripsHoursAfterASecondLoadAndCoversNoTripRowAndTheLastTripScrollsIntoView() {
        String number = "MH01AB1234";
        Screens.tap(vehicle(number).findViewById(R.id.btnPlayback));
        PlaybackActivity playback = Session.next(PlaybackActivity.class).get();
        RecyclerView rows = playback.findViewById(R.id.rvPlaybackTrips);
        LocalDate first = LocalDate.now().minusDays(2);
        // the same two days loaded twice
        for (int load = 0; load < 2; load++) {
            playback.findViewById(R.id.panelStartDateAndTime).performClick();
            Screens.pickRange(first, first.plusDays(1));
            StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            StandIn.await(() -> true);
        }
        BottomSheetBehavior.from(playback.findViewById(R.id.panelBottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        Screens.settle();

        // each day's header stands between the day before's last trip and its own first: its date, its trips' hours, its alerts
        int row = 0;
        for (LocalDate day = first; !day.isAfter(first.plusDays(1)); day = day.plusDays(1)) {
            long from = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<String[]> trips = Fleet.trips(number, from, from + TimeUnit.HOURS.toMillis(24) - 1);
            long minutes = trips.stream().mapToLong(t -> Duration.between(LocalTime.parse(t[0]), LocalTime.parse(t[1])).toMinutes()).sum();
            Screens.row(rows, row);
            Screens.settle();
            float top = row == 0 ? 0 : rows.findViewHolderForAdapterPosition(row - 1).itemView.getBottom(), bottom = rows.findViewHolderForAdapterPosition(row).itemView.getTop();
            List<String> header = new ArrayList<>();
            for (Object[] t : drawn(rows)) if ((float) t[1] >= top && (float) t[2] <= bottom) header.add((String) t[0]);
            assertTrue(header.toString(), header.contains(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
            assertTrue(header.toString(), header.contains(String.format("%02d:%02d %s", minutes / 60, minutes % 60, playback.getString(R.string.hrs))));
            assertTrue(header.toString(), header.stream().anyMatch(t -> t.endsWith(" " + playback.getString(R.string.alerts))));
            row += trips.size();
        }

        // scrolled to its end, the list shows its last trip whole within the window
        View last = Screens.row(rows, row - 1);
        Screens.settle();
        Rect seen = new Rect();
        assertTrue(last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
    }

    /** Signs in and opens the vehicle's screen from its marker on live tracking. */
    private static SingleVehicleActivity vehicle(String number) {
        MainActivity main = Session.signIn("demo", "demo123").get();
        SingleVehicleActivity vehicle = LiveMap.openVehicle(LiveMap.open(main), String.valueOf(Fleet.id(number)), number).get();
        StandIn.await(() -> Screens.text(vehicle.getWindow().getDecorView(), R.id.tvVno).equals(number));
        return vehicle;
    }

    /** Taps the vehicle screen's Playback button, then playback's Settings; returns them once the saved settings are in. */
    private static Dialog settings(SingleVehicleActivity vehicle) {
        Screens.tap(vehicle.findViewById(R.id.btnPlayback));
        PlaybackActivity playback = Session.next(PlaybackActivity.class).get();
        Screens.menu(playback, R.id.menu_setting);
        Dialog settings = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PlaybackSettingsDialog && d.isShowing()).findFirst().get();
        StandIn.await(() -> !Screens.text(settings.getWindow().getDecorView(), R.id.tvStoppage).isEmpty());
        return settings;
    }

    /** The settings' Back arrow: they close once saved, if anything changed. */
    private static void close(Dialog settings) {
        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        View arrow = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) arrow = toolbar.getChildAt(i);
        assertNotNull("no Back arrow", arrow);
        Screens.tap(arrow);
        StandIn.await(() -> !settings.isShowing());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the phone's clock on. */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The lines of text the list draws: each text with its top and bottom on the list. */
    private static List<Object[]> drawn(RecyclerView list) {
        List<Object[]> out = new ArrayList<>();
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                float[] at = {x, y};
                getMatrix().mapPoints(at);
                out.add(new Object[]{text.subSequence(start, end).toString(), at[1] + paint.ascent(), at[1] + paint.descent()});
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawText((CharSequence) text, 0, text.length(), x, y, paint);
            }
        });
        return out;
    }

    /** Whether any of the view lies within the screen. */
    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }
}
