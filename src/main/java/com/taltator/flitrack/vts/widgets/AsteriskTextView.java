/*
 * Shows the text set on this view followed by a space and a red asterisk, built once when the view
 * is created.
 */
package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class AsteriskTextView extends TextView {



    String asterisk = "*";
    SpannableStringBuilder spannableText = new SpannableStringBuilder();

    public AsteriskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has applied the layout attributes, so getText() already returns
        // the text given in XML.
        appendAsterisk();
    }


    public void appendAsterisk() {
        try {
            spannableText.append(getText());
            spannableText.append(" ");
            // The span covers only the asterisk: for "Name", start is 5 and end is 6, so "Name "
            // keeps its normal colour.
            int red_start = spannableText.length();
            spannableText.append(asterisk);
            int red_end = spannableText.length();
            spannableText.setSpan(new ForegroundColorSpan(Color.RED), red_start, red_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
