package app.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Date

/**
 * A date-then-time picker: the date dialog, then the time dialog; the picked moment goes to the
 * [DateSelectListener]. Made with its [Builder] on a fragment manager or a screen.
 */
class DateTimePicker : DialogFragment() {
    private var fragmentManager0: FragmentManager? = null
    private var listener: DateSelectListener? = null
    private var initialDate: Date = Date()
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var is12Hour = false
    private var theme = 0
    private var indicatorColor = 0

    /** Shows the picker. */
    fun show() {
        val manager = fragmentManager0 ?: return
        show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        calendar.time = initialDate
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                pickTime(calendar)
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        minDate?.let { dialog.datePicker.minDate = it.time }
        maxDate?.let { dialog.datePicker.maxDate = it.time }
        return dialog
    }

    private fun pickTime(calendar: Calendar) {
        val context = context ?: return
        TimePickerDialog(
            context,
            { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                listener?.onDateSelected(calendar.time)
            },
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), !is12Hour
        ).show()
    }

    class Builder {
        private val manager: FragmentManager?

        constructor(fragmentManager: FragmentManager) {
            manager = fragmentManager
        }

        /** On a screen: the picker is shown through its fragment manager. */
        constructor(context: Context) {
            manager = (context as? FragmentActivity)?.supportFragmentManager
        }

        private var listener: DateSelectListener? = null
        private var initialDate: Date = Date()
        private var minDate: Date? = null
        private var maxDate: Date? = null
        private var is12Hour = false
        private var theme = 0
        private var indicatorColor = 0

        fun setListener(listener: DateSelectListener) = apply { this.listener = listener }
        fun setInitialDate(date: Date) = apply { initialDate = date }
        fun setSelectedDate(date: Date) = setInitialDate(date)
        fun setDate(date: Date) = setInitialDate(date)
        fun setTheme(theme: Int) = apply { this.theme = theme }
        fun setMode(mode: Int) = setTheme(mode)
        fun setTimeFormat(is12Hour: Boolean) = apply { this.is12Hour = is12Hour }
        fun setUse12Hour(is12Hour: Boolean) = setTimeFormat(is12Hour)
        fun setIs12HourFormat(is12Hour: Boolean) = setTimeFormat(is12Hour)
        fun setMinDate(date: Date) = apply { minDate = date }
        fun setMaxDate(date: Date) = apply { maxDate = date }
        fun setIndicatorColor(color: Int) = apply { indicatorColor = color }
        fun setAccentColor(color: Int) = setIndicatorColor(color)
        fun setColor(color: Int) = setIndicatorColor(color)

        fun build(): DateTimePicker = DateTimePicker().also {
            it.fragmentManager0 = manager
            it.listener = listener
            it.initialDate = initialDate
            it.minDate = minDate
            it.maxDate = maxDate
            it.is12Hour = is12Hour
            it.theme = theme
            it.indicatorColor = indicatorColor
        }
    }

    companion object {
        private const val TAG = "DateTimePicker"
    }
}
