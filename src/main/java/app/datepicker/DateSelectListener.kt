package app.datepicker

import java.util.Date

/** Told the date and time the user picked in a [DateTimePicker]. */
interface DateSelectListener {
    fun onDateSelected(date: Date)
}
