package com.welratec.report.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welratec.report.detail.widget.TextFormatter;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean asteriskMark;

    public void setAsteriskMark(boolean asteriskMark) {
        this.asteriskMark = asteriskMark;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        String textFormatter = String.valueOf(text);
        textFormatter = TextFormatter.Companion.format(textFormatter);
        CharSequence cs = textFormatter;
        super.setText(appendAsterisk(cs), type);
    }

    // Appends a red " *" to mark the field as required
    private CharSequence appendAsterisk(CharSequence text) {
        if (text != null && asteriskMark) {
            try {
                SpannableString span = new SpannableString(passThrough(text + " *"));
                span.setSpan(new ForegroundColorSpan(Color.RED), span.length() - 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = span;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    private CharSequence passThrough(CharSequence charSequence) {
        return charSequence;
    }
}
