package com.welratec.report.detail.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.taltator.avtrackpro.vts.R;

/** The value half of a report detail row; an end arrow marks a value that opens a picker. */
public class ValueView extends CustomTextView {

    public ValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndDrawable(boolean show) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, show ? R.drawable.down_arrow : 0, 0);
    }

    public void applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTypeface(Typeface.DEFAULT_BOLD);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }
}
