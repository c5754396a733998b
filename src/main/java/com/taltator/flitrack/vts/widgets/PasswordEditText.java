/*
 * Edit text that strips a fixed set of quote, percent, ampersand, angle-bracket and backslash
 * characters from typed or pasted input, and caps the text length. The constructor sets a default
 * limit. applyAttributes then reads the styled limit and installs both filters, with the character
 * filter running before the length filter.
 */
package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.taltator.avtrackpro.vts.R;

public class PasswordEditText extends AppCompatEditText {
    private int maxLength;
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This limit survives only when no attribute set is passed; when attributes are present, a
        // missing value falls back to 50 instead.
        this.maxLength = 100;
        PasswordEditText.this.applyAttributes(context,attrs);
    }

    private void applyAttributes(Context context,AttributeSet attrs){
        //Apply Custom Attributes
        if (attrs!=null){
            TypedArray attributes=context.getTheme().obtainStyledAttributes(attrs,R.styleable.PasswordEditText,0,0);
            try{
                this.maxLength =attributes.getInt(0,50);
            }finally {
                attributes.recycle();
            }
        }

        //apply filters
        setFilters(new InputFilter[]{
                charFilter,
                new InputFilter.LengthFilter(maxLength
                )
        });
    }

     /**
      * This field is initialised as soon as super() returns, so it already exists when the
      * constructor calls applyAttributes. For an inserted "a<b" it returns "ab"; returning null
      * leaves input with no blocked characters unchanged.
      */
     InputFilter charFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            char[] characters = {'\'','"','%','&','<','>','"','\\'};
            for(int i = start; i < end; i++){
                if (new String(characters).contains(String.valueOf(source.charAt(i)))) {
                    // keep only the allowed characters of the inserted text
                    StringBuilder filtered = new StringBuilder();
                    for (int j = start; j < end; j++) {
                        if (!new String(characters).contains(String.valueOf(source.charAt(j)))) {
                            filtered.append(source.charAt(j));
                        }
                    }
                    return filtered;
                }
            }

            return null;
        }
    };
}
