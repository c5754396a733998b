package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.taltator.avtrackpro.vts.R;
import com.welratec.report.detail.widget.LabelView;

/** A report form row: a label above an editable value. */
public final class ReportDetailEditText extends LinearLayout {

    private final LabelView labelTextView;
    private final AppCompatEditText valueEditText;

    public ReportDetailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelTextView = new LabelView(context, null);
        labelTextView.applyStyle();
        valueEditText = new AppCompatEditText(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportDetailEditText);
        try {
            labelTextView.setAsteriskMark(typedArray.getBoolean(R.styleable.ReportDetailEditText_asteriskMark, false));
            labelTextView.setText(typedArray.getString(R.styleable.ReportDetailEditText_labelText));
            valueEditText.setText(typedArray.getString(R.styleable.ReportDetailEditText_valueText));
            valueEditText.setHint(typedArray.getString(R.styleable.ReportDetailEditText_android_hint));
        } finally {
            typedArray.recycle();
        }
        addView(labelTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(valueEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getValueText() {
        return valueEditText.getText() == null ? "" : valueEditText.getText().toString();
    }

    public void setValueText(String valueText) {
        valueEditText.setText(valueText);
    }
}
