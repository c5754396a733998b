package com.taltator.flitrack.vts.widgets.daterange;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The report screens' date range: shows "from - to" and, when tapped, asks for the start and
 * then the end day. A range is at most maxDays long; a new range is reported to the listener.
 */
public class DateRangeSelectView extends LinearLayout {

    private static final String DAY_PATTERN = "dd MMM yyyy";

    private final AppCompatTextView rangeText;
    private Calendar fromDateTime;
    private Calendar toDateTime;
    private int maxDays = 7;
    private Function2<? super Calendar, ? super Calendar, Unit> onDateRangeSelect;

    public DateRangeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        rangeText = new AppCompatTextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        rangeText.setPadding(padding, padding, padding, padding);
        addView(rangeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        reset();
        setOnClickListener(v -> pickFromDate());
    }

    /** Today, from its first to its last second. */
    public void reset() {
        fromDateTime = Calendar.getInstance();
        startOfDay(fromDateTime);
        toDateTime = Calendar.getInstance();
        endOfDay(toDateTime);
        setDateRangeText(getDateRangeTextFromCalender());
    }

    public void setDateRange(long fromMillis, long toMillis) {
        fromDateTime.setTimeInMillis(fromMillis);
        toDateTime.setTimeInMillis(toMillis);
        setDateRangeText(getDateRangeTextFromCalender());
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public Calendar getFromDateTime() {
        return fromDateTime;
    }

    public Calendar getToDateTime() {
        return toDateTime;
    }

    public String getDateRangeText() {
        return rangeText.getText().toString();
    }

    public void setDateRangeText(String text) {
        rangeText.setText(text);
    }

    public String getDateRangeTextFromCalender() {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
        return format.format(fromDateTime.getTime()) + " - " + format.format(toDateTime.getTime());
    }

    public void setOnDateRangeSelect(Function2<? super Calendar, ? super Calendar, Unit> listener) {
        this.onDateRangeSelect = listener;
    }

    private void pickFromDate() {
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            Calendar from = Calendar.getInstance();
            from.set(year, month, day);
            startOfDay(from);
            pickToDate(from);
        }, fromDateTime.get(Calendar.YEAR), fromDateTime.get(Calendar.MONTH), fromDateTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickToDate(Calendar from) {
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            Calendar to = Calendar.getInstance();
            to.set(year, month, day);
            endOfDay(to);
            select(from, to);
        }, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(from.getTimeInMillis());
        Calendar last = (Calendar) from.clone();
        last.add(Calendar.DAY_OF_MONTH, maxDays - 1);
        dialog.getDatePicker().setMaxDate(last.getTimeInMillis());
        dialog.show();
    }

    private void select(Calendar from, Calendar to) {
        fromDateTime = from;
        toDateTime = to;
        setDateRangeText(getDateRangeTextFromCalender());
        if (onDateRangeSelect != null) {
            onDateRangeSelect.invoke(fromDateTime, toDateTime);
        }
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static void endOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }
}
