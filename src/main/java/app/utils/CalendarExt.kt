package app.utils

import app.map.DateUtils
import java.util.Calendar

/** The calendar in the server's date-time form ([DateUtils.SERVER_DATE_TIME]). */
fun Calendar.formatDate(): String = DateUtils.formatCalendar(this)

/** This calendar set to 00:00:00.000 of its day. */
fun Calendar.toStartOfDay(): Calendar {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}
