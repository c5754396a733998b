package com.welratec.report.detail.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

/** The label half of a report detail row. */
public class LabelView extends CustomTextView {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTypeface(Typeface.DEFAULT);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }
}
