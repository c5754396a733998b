/*
 * Shows a machine summary split into four date periods, each on its own pager tab backed by a
 * SummaryFragment. When a tab is selected, onPageSelected works out a start and end calendar for
 * that period, passes them with a filter label to the tab's fragment through applyFilter, and
 * writes the period into the date text. The pager adapter and onPageSelected share the four
 * fragment fields, so both must agree on the tab order Today, Yesterday, Week, Month.
 */
package com.taltator.flitrack.vts.main;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gartedor.SummaryFragment;
import app.map.MapScreenHelper;
import app.ui.BaseActivity;

import com.taltator.avtrackpro.vts.R;
import app.ui.binding.DistanceSummaryBinding2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

/** Machine summary with Today / Yesterday / Week / Month tabs. */
public final class MachineSummary extends BaseActivity<DistanceSummaryBinding2> implements ViewPager.OnPageChangeListener {

    /**
     * Titles in page order; index 0 to 3 here must match the cases in onPageSelected and the
     * adapter, and its length sets the tab count.
     */
    private String[] tabTitle;
    private SimpleDateFormat dateFormat;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Starts as "Open" and becomes "Filter" once Yesterday, Week or Month is chosen, after which
     * the Today tab also passes "Filter".
     */
    private String currentFilter = "Open";

    /**
     * Created in onCreate and replaced by the adapter with whatever fragments the FragmentManager
     * actually shows.
     */
    private SummaryFragment todayFragment, weekFragment, monthFragment, yesterdayFragment;

    /** Passes the layout inflater to the base activity. */
    public MachineSummary() {
        super(MachineSummaryInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        setActionBarSubtitle(getString(R.string.MACHINE_SUMMARY));

        // Four summary periods, one per tab.
        tabTitle = new String[]{getString(R.string.today), getString(R.string.yestrd),
                getString(R.string.week), getString(R.string.month)};

        startCalendar = MapScreenHelper.Companion.getCalendar(this);
        endCalendar = MapScreenHelper.Companion.getCalendar(this);
        dateFormat = MapScreenHelper.Companion.getDateFormat(this, "dd-MM-yyyy");

        assert startCalendar != null;
        // Clears the time of day so the first date text shows today's start.
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        getBinding().tvDate.setText(dateFormat.format(startCalendar.getTime()));

        // Keeps one page on each side alive while paging.
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setAdapter(new MachineSummaryPagerAdapter(getSupportFragmentManager()));
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        getBinding().viewPager.addOnPageChangeListener(this);

        // These must be set before the pager asks getItem for them, since getItem rejects null
        // fields.
        todayFragment = SummaryFragment.factory.create();
        yesterdayFragment = SummaryFragment.factory.create();
        weekFragment = SummaryFragment.factory.create();
        monthFragment = SummaryFragment.factory.create();

        // ViewPager reports no selection for its first page, so the Today range is applied by
        // hand, queued on the view so it runs after onCreate returns.
        getBinding().viewPager.post(() -> onPageSelected(0));
    }

    @Override
    public void onPageSelected(int index) {
        try {
            MapScreenHelper.Companion.hideKeyboard(getApplicationContext(), getBinding().tvDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Holds the current moment; every period is derived from it.
        Calendar cal = new GregorianCalendar();

        switch (index) {
            case 0: // Today
                assert startCalendar != null;
                startCalendar.setTime(MapScreenHelper.Companion.getDayStart(cal.getTime(), this));
                // Today ends at the current moment rather than at midnight, and endCalendar now
                // refers to this new calendar object.
                endCalendar = cal;
                applyFilter(todayFragment, currentFilter);
                break;

            case 1: // Yesterday
                cal.add(Calendar.DATE, -1);
                assert startCalendar != null;
                startCalendar.setTime(MapScreenHelper.Companion.getDayStart(cal.getTime(), this));
                assert endCalendar != null;
                endCalendar.setTime(MapScreenHelper.Companion.getDayEnd(cal.getTime(), this));
                // Yesterday runs from that day's start to its end; like Today, it falls through to
                // show only the start date.
                applyFilter(yesterdayFragment, "Filter");
                currentFilter = "Filter";
                break;

            case 2: // Week
                assert endCalendar != null;
                endCalendar.setTime(MapScreenHelper.Companion.getDayEnd(cal.getTime(), this));
                assert startCalendar != null;
                startCalendar.setTime(MapScreenHelper.Companion.getDayStart(cal.getTime(), this));
                // Moves to the day after the locale's first weekday within the current week; with
                // Sunday-first weeks that is Monday.
                startCalendar.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 1);
                // With Sunday-first weeks, on a Sunday that Monday is tomorrow, after the end, so
                // seven days are subtracted to reach the previous Monday.
                if (startCalendar.after(endCalendar)) {
                    startCalendar.add(Calendar.DAY_OF_MONTH, -7);
                }
                applyFilter(weekFragment, "Filter");
                currentFilter = "Filter";
                getBinding().tvDate.setText(dateFormat.format(startCalendar.getTime()) + " - "
                        + dateFormat.format(endCalendar.getTime()));
                return;

            case 3: // Month
                assert endCalendar != null;
                endCalendar.setTime(MapScreenHelper.Companion.getDayEnd(cal.getTime(), this));
                assert startCalendar != null;
                startCalendar.setTime(MapScreenHelper.Companion.getDayStart(cal.getTime(), this));
                // The month range starts on day 1 of the current month and ends at the end of
                // today.
                startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                applyFilter(monthFragment, "Filter");
                currentFilter = "Filter";
                getBinding().tvDate.setText(dateFormat.format(startCalendar.getTime()) + " - "
                        + dateFormat.format(endCalendar.getTime()));
                return;

            default:
                return;
        }
        // Only Today and Yesterday reach this line and show a single date; the other cases return
        // after writing a range.
        getBinding().tvDate.setText(dateFormat.format(startCalendar.getTime()));
    }

    private void applyFilter(SummaryFragment f, String checked) {
        // Throws if a fragment or calendar is still null, rather than passing nulls on.
        Intrinsics.checkNotNull(f);
        Intrinsics.checkNotNull(startCalendar);
        Intrinsics.checkNotNull(endCalendar);
        // The fragment receives the shared calendar objects themselves, which later tab changes
        // modify.
        f.setDateRange(startCalendar, endCalendar, checked);
    }

    @Override
    public void onPageScrolled(int position, float posOffset, int posOffsetPx) {
        // no-op
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    /** Always four tabs: Today / Yesterday / Week / Month. */
    private final class MachineSummaryPagerAdapter extends FragmentPagerAdapter {

        public MachineSummaryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager restores an existing fragment, it is returned instead of
            // one from getItem, so the fields are pointed at it to keep later applyFilter calls
            // reaching the visible page.
            Object item = super.instantiateItem(container, position);
            if (item instanceof SummaryFragment) {
                SummaryFragment f = (SummaryFragment) item;
                switch (position) {
                    case 0: todayFragment = f; break;
                    case 1: yesterdayFragment = f; break;
                    case 2: weekFragment = f; break;
                    case 3: monthFragment = f; break;
                    default: break;
                }
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    Intrinsics.checkNotNull(todayFragment);
                    return todayFragment;
                case 1:
                    Intrinsics.checkNotNull(yesterdayFragment);
                    return yesterdayFragment;
                case 2:
                    Intrinsics.checkNotNull(weekFragment);
                    return weekFragment;
                case 3:
                    Intrinsics.checkNotNull(monthFragment);
                    return monthFragment;
                default:
                    // Not reached while getCount returns four.
                    return new Fragment();
            }
        }
    }
}
