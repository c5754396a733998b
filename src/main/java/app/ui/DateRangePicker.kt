package app.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.map.MapScreenHelper
import com.taltator.avtrackpro.vts.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Picks a from/to range: each end is picked as a date (and, with [showTime], a time); Apply hands the
 * range to the [DateRangeListener] when "to" is not before "from" and the range spans at most the
 * listener's maximum number of days.
 */
class DateRangePicker(context: Context, private var showTime: Boolean) : Dialog(context) {

    interface DateRangeListener {
        fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar)
        fun onCancelled() {}
        fun onDismissed() {}
        fun onDateRangeCancelled() {}
    }

    private val calFrom: Calendar = Calendar.getInstance()
    private val calTo: Calendar = Calendar.getInstance()
    private var listener: DateRangeListener? = null
    private var maxDays = 0
    private var showFromTime = true
    private var showToTime = true
    private var showSeconds = false
    private var endSelection = false
    private val tvFrom = TextView(context)
    private val tvTo = TextView(context)

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        tvFrom.setPadding(0, padding / 2, 0, padding / 2)
        tvTo.setPadding(0, padding / 2, 0, padding / 2)
        tvFrom.setOnClickListener { pick(calFrom, showFromTime) }
        tvTo.setOnClickListener { pick(calTo, showToTime) }
        root.addView(tvFrom)
        root.addView(tvTo)
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        val cancel = Button(context)
        cancel.text = context.getString(R.string.cancel)
        cancel.setOnClickListener {
            listener?.onCancelled()
            listener?.onDateRangeCancelled()
        }
        val apply = Button(context)
        apply.text = context.getString(R.string.apply)
        apply.setOnClickListener { apply() }
        buttons.addView(cancel)
        buttons.addView(apply)
        root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        setOnDismissListener { listener?.onDismissed() }
        updateLabels()
    }

    fun setRangeListener(listener: DateRangeListener, maxDays: Int) {
        this.listener = listener
        this.maxDays = maxDays
    }

    fun setListener(listener: DateRangeListener, maxDays: Int) = setRangeListener(listener, maxDays)

    fun setSelectedRange(from: Calendar, to: Calendar) {
        calFrom.timeInMillis = from.timeInMillis
        calTo.timeInMillis = to.timeInMillis
        updateLabels()
    }

    fun setDateRange(from: Calendar, to: Calendar) = setSelectedRange(from, to)

    fun showTime(show: Boolean) {
        showTime = show
        showFromTime = show
        showToTime = show
        updateLabels()
    }

    fun setShowTime(show: Boolean) = showTime(show)

    fun setShowFromTime(show: Boolean) {
        showFromTime = show
        updateLabels()
    }

    fun setShowToTime(show: Boolean) {
        showToTime = show
        updateLabels()
    }

    /** The days of a range are always picked: a range needs them, whatever [show] says. */
    fun showDate(show: Boolean) {
    }

    fun showSeconds(show: Boolean) {
        showSeconds = show
        updateLabels()
    }

    fun setShowSeconds(show: Boolean) = showSeconds(show)

    /** With [end] the "to" end is picked first when the picker opens. */
    fun setEndSelection(end: Boolean) {
        endSelection = end
    }

    override fun show() {
        super.show()
        if (endSelection) pick(calTo, showToTime) else pick(calFrom, showFromTime)
    }

    fun open() = show()

    fun showPicker() = show()

    fun close() = dismiss()

    fun dismissPicker() = dismiss()

    private fun pick(calendar: Calendar, withTime: Boolean) {
        DatePickerDialog(
            context,
            { _, year, month, day ->
                calendar.set(year, month, day)
                if (withTime && showTime) pickTime(calendar) else updateLabels()
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun pickTime(calendar: Calendar) {
        TimePickerDialog(
            context,
            { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                updateLabels()
            },
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
        ).show()
    }

    private fun apply() {
        if (!MapScreenHelper.isDateRangeValid(calFrom, calTo, context)) return
        if (maxDays > 0 && TimeUnit.MILLISECONDS.toDays(calTo.timeInMillis - calFrom.timeInMillis) >= maxDays) {
            Toast.makeText(context, context.getString(R.string.date_range_max_days, maxDays), Toast.LENGTH_SHORT).show()
            return
        }
        listener?.onDateRangeSelected(calFrom, calTo)
    }

    private fun updateLabels() {
        tvFrom.text = format(calFrom, showTime && showFromTime)
        tvTo.text = format(calTo, showTime && showToTime)
    }

    private fun format(calendar: Calendar, withTime: Boolean): String {
        val pattern = if (!withTime) "dd-MM-yyyy" else if (showSeconds) "dd-MM-yyyy HH:mm:ss" else "dd-MM-yyyy HH:mm"
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.time)
    }
}
