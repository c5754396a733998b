/*
 * Shows distance summaries in four tabs (today, yesterday, week, month) held in a ViewPager.
 * Selecting a tab recomputes the shared calFrom/calTo range, formats both ends with DateUtils,
 * hands them to that tab's fragment and rewrites the date label. The adapter's instantiateItem
 * keeps the four fragment fields pointing at the instances the pager actually attached. The first
 * load is posted after setup because registering the page listener does not report the initial
 * page.
 */
package com.taltator.flitrack.vts.main;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltator.avtrackpro.vts.R;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import app.map.DateUtils;

import app.map.MapScreenHelper;

import app.ui.BaseActivity;

import app.dashboard.DistanceSummaryFragment;

import app.ui.binding.DistanceSummaryBinding2;

public final class DistanceSummary extends BaseActivity<DistanceSummaryBinding2>
        implements ViewPager.OnPageChangeListener {

    private String[] tabTitle;
    /**
     * Passed only by the today tab; it becomes "Filter" once any other tab is selected and is
     * never reset, so later today loads pass "Filter".
     */
    private String currentLabel = "Open";

    public DistanceSummary() {
        super(DistanceSummaryInflater.INSTANCE);
    }


    /**
     * One range is shared by all tabs and overwritten on every selection; each fragment only
     * receives the formatted strings.
     */
    private Calendar calFrom;
    private Calendar calTo;
    private SimpleDateFormat sdfDisplay;

    private DistanceSummaryFragment todayFrag;
    private DistanceSummaryFragment yestFrag;
    private DistanceSummaryFragment weekFrag;
    private DistanceSummaryFragment monthFrag;

    // Adapter for the ViewPager tabs
    private final class SummaryPagerAdapter extends FragmentPagerAdapter {

        public SummaryPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // tabTitle has four entries, which matches the four positions handled by getItem.
            return tabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return todayFrag;
                case 1:
                    return yestFrag;
                case 2:
                    return weekFrag;
                case 3:
                    return monthFrag;
            }
            // Positions outside 0 to 3 end in the exception thrown by checkNotNull(null), and the
            // throw gives the method an ending on every path.
            Intrinsics.checkNotNull(null);
            throw new KotlinNothingValueException();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already held by the FragmentManager for this
            // position if there is one, otherwise it calls getItem. Storing that result lets
            // applyDateRange reach the attached instance instead of a freshly created one.
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    todayFrag = (DistanceSummaryFragment) item;
                    break;
                case 1:
                    yestFrag = (DistanceSummaryFragment) item;
                    break;
                case 2:
                    weekFrag = (DistanceSummaryFragment) item;
                    break;
                case 3:
                    monthFrag = (DistanceSummaryFragment) item;
                    break;
            }
            return item;
        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        enableHomeUp();
        setActionBarSubtitle(getString(R.string.DISTANCE_SUMMARY));

        /* ---------- date helpers ---------- */
        tabTitle = new String[]{
                getString(R.string.today),
                getString(R.string.yestrd),
                getString(R.string.week),
                getString(R.string.month)};

        // Each end of the range gets its own call, so the two fields can be moved independently.
        calFrom = MapScreenHelper.Companion.getUserCalendar(this);
        calTo = MapScreenHelper.Companion.getUserCalendar(this);

        MapScreenHelper.Companion.getDateFormat(this, "dd-MM-yyyy HH:mm:ss");
        sdfDisplay = MapScreenHelper.Companion.getDateFormat(this, getSessionStore().getDateFormat());

        /* ---------- date label defaults ---------- */
        calFrom.set(Calendar.SECOND, 0);
        calFrom.set(Calendar.MINUTE, 0);
        // The label starts at today's date at hour zero before any tab loads; milliseconds are
        // left as they were.
        calFrom.set(Calendar.HOUR_OF_DAY, 0);

        getBinding().tvDate.setText(sdfDisplay.format(calFrom.getTime()));

        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setAdapter(new SummaryPagerAdapter(getSupportFragmentManager()));

        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        // Registered after setupWithViewPager, so tab clicks that change the page reach
        // onPageSelected.
        getBinding().viewPager.addOnPageChangeListener(this);

        /* ------------ 4 fragments ---------------- */
        todayFrag = DistanceSummaryFragment.Companion.create();
        yestFrag = DistanceSummaryFragment.Companion.create();
        weekFrag = DistanceSummaryFragment.Companion.create();
        monthFrag = DistanceSummaryFragment.Companion.create();

        // Runs after the current message so the today tab loads once at startup.
        getBinding().viewPager.post(() -> onPageSelected(0));
    }

    /* ---------- date → fragment helper ---------- */
    private void applyDateRange(DistanceSummaryFragment frag, String label) {
        // Both ends are formatted at call time, after the caller has finished moving calFrom and
        // calTo.
        String fromApi = DateUtils.Companion.formatCalendar(calFrom);
        String toApi = DateUtils.Companion.formatCalendar(calTo);

        frag.loadDistanceSummary(fromApi, toApi, label);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /* ---------- tab selected → pull data ---------- */
    @Override
    public void onPageSelected(int tabIndex) {

        try {
            MapScreenHelper.Companion.hideKeyboard(getApplicationContext(), getBinding().tvDate);
        } catch (Exception e) {
            // A failure to hide the keyboard is printed and does not stop the data load.
            e.printStackTrace();
        }

        // The current moment, which each case turns into a range.
        Calendar cal = new GregorianCalendar();

        switch (tabIndex) {
            case 0: /* TODAY - this will automatically set from to midnight and to to current time */
                calFrom.setTime(MapScreenHelper.Companion.startOfDay(
                        cal.getTime(),this));
                // calTo becomes this very object, and later tabs then change it in place through
                // setTime.
                calTo = cal;

                applyDateRange(todayFrag,currentLabel);

                getBinding().tvDate.setText(sdfDisplay.format(calFrom.getTime()));

                break;

            case 1: /* YESTERDAY */
                // On 1 March, cal moves back to the last day of February, and both ends fall on
                // that day.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                calFrom.setTime(MapScreenHelper.Companion.startOfDay(
                        cal.getTime(), this));
                calTo.setTime(MapScreenHelper.Companion.endOfDay(
                        cal.getTime(), this));

                applyDateRange(yestFrag, "Filter");
                currentLabel="Filter";

                getBinding().tvDate.setText(sdfDisplay.format(calFrom.getTime()));
                break;

            case 2: /* WEEK */
                // Set the end date to the end of today
                calTo.setTime(MapScreenHelper.Companion.endOfDay(
                        cal.getTime(), this));

                // Start of today, then moved to the day after the calendar's first day of week
                calFrom.setTime(MapScreenHelper.Companion.startOfDay(
                        cal.getTime(),this));
                // With Sunday as the first day (1), this sets Monday (2) inside calFrom's week, so
                // on Wednesday 10 Jan the start becomes Monday 8 Jan 00:00.
                calFrom.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 1);
                // On a Sunday the Monday of that week lies after today's end, so the start moves
                // back seven days to the previous Monday.
                if (calFrom.after(calTo)) {
                    calFrom.add(Calendar.DAY_OF_MONTH, -7);
                }

                applyDateRange(weekFrag, "Filter");
                currentLabel="Filter";

                // Week and month show a start-to-end range, while the day tabs show only the
                // start.
                getBinding().tvDate.setText(sdfDisplay.format(calFrom.getTime()) + " - " + sdfDisplay.format(calTo.getTime()));
                break;

            case 3: /* MONTH */
                // Set the end date to the end of today
                calTo.setTime(MapScreenHelper.Companion.endOfDay(
                        cal.getTime(), this));

                // Calculate start of month (go back to first day of month)
                calFrom.setTime(MapScreenHelper.Companion.startOfDay(
                        cal.getTime(), this));
                // Keeps the midnight time from startOfDay, so 17 May 00:00 becomes 1 May 00:00.
                calFrom.set(Calendar.DAY_OF_MONTH, 1);

                applyDateRange(monthFrag, "Filter");
                currentLabel="Filter";

                getBinding().tvDate.setText(sdfDisplay.format(calFrom.getTime()) + " - " + sdfDisplay.format(calTo.getTime()));

                break;
        }
    }
}
