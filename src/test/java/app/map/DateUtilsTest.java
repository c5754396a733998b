package app.map;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dates the reports send to the server and show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    @Test
    public void calendarsAreSentInTheServerFormInTheirOwnZone() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 14, 7, 9);

        assertEquals("05-03-2024 14:07:09", DateUtils.formatCalendar(calendar));
    }

    @Test
    public void todaySpansMidnightToOneSecondBeforeMidnight() {
        Calendar now = Calendar.getInstance();
        Calendar start = DateUtils.startOfDay();
        Calendar end = DateUtils.endOfToday();

        assertEquals(now.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(now.get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR));
        assertEquals("00:00:00.000", DateUtils.formatDate("HH:mm:ss.SSS", start.getTime()));
        assertEquals("23:59:59", DateUtils.formatMillis("HH:mm:ss", end.getTimeInMillis()));
        assertEquals(24L * 60 * 60 * 1000 - 1000, end.getTimeInMillis() - start.getTimeInMillis());
    }

    @Test
    public void serverDatesAreShownInTheUsersFormatAndOtherTextAsItIs() {
        assertEquals("2024/03/05", DateUtils.reformatDate("yyyy/MM/dd", "05-03-2024 14:07:09"));
        assertEquals("--", DateUtils.reformatDate("yyyy/MM/dd", "--"));
        assertEquals("31-02-2024 10:00:00", DateUtils.reformatDate("yyyy/MM/dd", "31-02-2024 10:00:00"));
    }
}
