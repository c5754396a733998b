package app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The date-time text the tracking server takes in its reports' date ranges. */
fun Calendar.formatDate(): String = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(time)

/** This day at 00:00:00.000. */
fun Calendar.toStartOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
