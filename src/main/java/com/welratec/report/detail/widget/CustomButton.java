package com.welratec.report.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.welratec.report.detail.widget.TextFormatter;

public class CustomButton extends AppCompatButton {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        String textFormatter = String.valueOf(text);
        textFormatter = TextFormatter.Companion.format(textFormatter);
        super.setText(textFormatter, type);
    }

}
