package app.map

import java.util.Calendar
import java.util.Date

/**
 * Dates the reports send and show: the server's date-time form, today's bounds and the user's
 * date formats.
 */
class DateUtils {
    companion object {
        /** The form the server takes dates in. */
        const val SERVER_DATE_TIME = "dd-MM-yyyy HH:mm:ss"

        /** Java callers name the companion DateUtils.companion too. */
        @JvmField
        val companion: Companion = this

        /** [calendar] in the server's date-time form, in the calendar's own time zone. */
        @JvmStatic
        fun formatCalendar(calendar: Calendar): String {
            val format = MapScreenHelper.getDateFormat(null, SERVER_DATE_TIME)
            format.timeZone = calendar.timeZone
            return format.format(calendar.time)
        }

        /** [date] written with [pattern]. */
        @JvmStatic
        fun formatDate(pattern: String, date: Date): String = MapScreenHelper.formatDate(pattern, date.time)

        /** [millis] written with [pattern]. */
        @JvmStatic
        fun formatMillis(pattern: String, millis: Long): String = MapScreenHelper.formatDate(pattern, millis)

        /** A date the server sent ([SERVER_DATE_TIME]) written with [pattern]; unreadable text stays as it is. */
        @JvmStatic
        fun reformatDate(pattern: String, date: String?): String = MapScreenHelper.reformatDate(pattern, date)

        /** Today, 00:00:00.000. */
        @JvmStatic
        fun startOfDay(): Calendar {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar
        }

        /** Today, 23:59:59.000. */
        @JvmStatic
        fun endOfToday(): Calendar {
            val calendar = startOfDay()
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            return calendar
        }
    }
}
