/*
 * Inflates a label and value pair of text views into this layout, fills both from the
 * FuelToolTipContainer styleable attributes given in XML, and exposes the two views through
 * getters and setters.
 */
package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;


public final class FuelTooltipContainer extends ConstraintLayout {

    public FuelTooltipContainer(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        // inflate attaches the layout's views to this container, so the findViewById calls that
        // follow search inside it.
        inflate(context, R.layout.lay_fuel_tooltip_container, this);

        View findViewById = findViewById(R.id.tvFuelTooltipLabel);
        tvFuelTooltipLabel = (AppCompatTextView) findViewById;

        View findViewById2 = findViewById(R.id.tvFuelTooltipValue);
        tvFuelTooltipValue = (AppCompatTextView) findViewById2;

        // Index 0 becomes the label and index 1 the value, following the attribute order of the
        // styleable; an attribute left out of the XML gives null text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FuelToolTipContainer);

        tvFuelTooltipLabel.setText(typedArray.getString(0));
        tvFuelTooltipValue.setText(typedArray.getString(1));

        // The array is recycled only after both values have been read, and it must not be used
        // afterwards.
        typedArray.recycle();
    }

    private AppCompatTextView tvFuelTooltipLabel;
    public final AppCompatTextView getTvFuelTooltipLabel() {
        return tvFuelTooltipLabel;
    }

    /**
     * This only swaps the held reference; the view already shown in the layout is not changed.
     */
    public final void setTvFuelTooltipLabel(AppCompatTextView appCompatTextView) {
        this.tvFuelTooltipLabel = appCompatTextView;
    }

    private AppCompatTextView tvFuelTooltipValue;
    public final AppCompatTextView getTvFuelTooltipValue() {
        return tvFuelTooltipValue;
    }

    public final void setTvFuelTooltipValue(AppCompatTextView appCompatTextView) {
        this.tvFuelTooltipValue = appCompatTextView;
    }

}
