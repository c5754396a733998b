/*
 * Compound tooltip view that inflates its layout into itself, looks up its icon, labels, values,
 * arrow and three groups, and configures them once from XML attributes. The constructor shows the
 * single value by default. Three boolean attributes can then switch to a total-and-last layout, a
 * driver group or an arrow, and each later switch overrides the visibility set by an earlier one.
 * Getters expose the views so callers can update them later; setters only swap the stored
 * reference.
 */
package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.taltator.avtrackpro.vts.R;


import kotlin.jvm.internal.Intrinsics;

public final class ToolTipContainer extends ConstraintLayout {

    /**
     * Every view field is assigned in the constructor from the inflated layout and stays non-null,
     * because the setters reject null.
     */
    private ImageView ivTooltip;
    private AppCompatTextView tvTooltipLabel;
    private AppCompatTextView tvToolTipValue;
    private AppCompatTextView tvToolTipTotalValue;
    private AppCompatTextView tvToolTipTotalLabel;
    private AppCompatTextView tvToolTipLastValue;
    private AppCompatTextView tvToolTipLastLabel;
    private AppCompatImageView ivTooltipArrow;
    private Group groupTvTotal;
    private Group groupTvLast;
    private Group groupDriver;


    /**
     * Requires non-null context and attrs; a null in either fails the Kotlin null check with an
     * exception, after the superclass constructor has already run.
     */
    public ToolTipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Attaches the inflated children to this view, which must happen before any findViewById
        // call below can find them.
        ViewGroup.inflate(context, R.layout.lay_tooltip_container, this);
        // Each lookup is checked for null and cast to the type the layout is expected to hold. A
        // missing id throws here rather than on first use, and a wrong view type fails the cast.
        View findViewById = findViewById(R.id.ivTooltip);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ivTooltip)");
        this.ivTooltip = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.tvTooltipLabel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tvTooltipLabel)");
        this.tvTooltipLabel = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.tvToolTipValue);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tvToolTipValue)");
        this.tvToolTipValue = (AppCompatTextView) findViewById3;
        View findViewById4 = findViewById(R.id.tvToolTipTotalValue);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tvToolTipTotalValue)");
        this.tvToolTipTotalValue = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.tvToolTipTotalLabel);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tvToolTipTotalLabel)");
        this.tvToolTipTotalLabel = (AppCompatTextView) findViewById5;
        View findViewById6 = findViewById(R.id.tvToolTipLastValue);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.tvToolTipLastValue)");
        this.tvToolTipLastValue = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.tvToolTipLastLabel);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.tvToolTipLastLabel)");
        this.tvToolTipLastLabel = (AppCompatTextView) findViewById7;
        View findViewById8 = findViewById(R.id.ivTooltipArrow);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.ivTooltipArrow)");
        this.ivTooltipArrow = (AppCompatImageView) findViewById8;
        View findViewById9 = findViewById(R.id.groupTvTotal);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.groupTvTotal)");
        this.groupTvTotal = (Group) findViewById9;
        View findViewById10 = findViewById(R.id.groupTvLast);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.groupTvLast)");
        this.groupTvLast = (Group) findViewById10;
        View findViewById11 = findViewById(R.id.groupDriver);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.groupDriver)");
        this.groupDriver = (Group) findViewById11;
        // The TypedArray is read by position within the ToolTipContainer styleable and must be
        // recycled once reading finishes.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.ToolTipContainer);
        Intrinsics.checkNotNullExpressionValue(attr, "context.obtainStyledAttr\u2026yleable.ToolTipContainer)");
        // Index 3 gives the icon, and indices 4, 7 and 5 give the main, total and last labels;
        // absent entries yield null, which clears the image or text.
        this.ivTooltip.setImageDrawable(attr.getDrawable(3));
        this.tvTooltipLabel.setText(attr.getString(4));
        this.tvToolTipTotalLabel.setText(attr.getString(7));
        this.tvToolTipLastLabel.setText(attr.getString(5));
        // Only the main value text is set unconditionally; the total and last values are filled
        // only when the index 2 flag is set.
        this.tvToolTipValue.setText(attr.getString(9));
        // Index 10 colours all three value views and index 11 both secondary labels, each
        // defaulting to colorEditText; the main label keeps its layout colour.
        this.tvToolTipValue.setTextColor(attr.getColor(10, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipTotalValue.setTextColor(attr.getColor(10, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipTotalLabel.setTextColor(attr.getColor(11, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipLastValue.setTextColor(attr.getColor(10, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipLastLabel.setTextColor(attr.getColor(11, ContextCompat.getColor(context, R.color.colorEditText)));
        // Baseline state: the single value is visible, and both secondary groups, the driver group
        // and the arrow are hidden.
        this.tvToolTipValue.setVisibility(View.VISIBLE);
        this.groupTvTotal.setVisibility(View.GONE);
        this.groupTvLast.setVisibility(View.GONE);
        this.groupDriver.setVisibility(View.GONE);
        this.ivTooltipArrow.setVisibility(View.GONE);

        // Switches to the total-and-last layout and hides the single value. For example, with
        // flags 2 and 0 both true, this block runs first, then the index 0 block hides the totals
        // again while the single value stays hidden.
        if (attr.getBoolean(2, false)) {
            this.groupTvTotal.setVisibility(View.VISIBLE);
            this.groupTvLast.setVisibility(View.VISIBLE);
            this.groupDriver.setVisibility(View.GONE);
            this.tvToolTipValue.setVisibility(View.GONE);
            this.ivTooltipArrow.setVisibility(View.GONE);
            this.tvToolTipTotalValue.setText(attr.getString(8));
            this.tvToolTipLastValue.setText(attr.getString(6));
        }
        // Shows the driver group without touching tvToolTipValue, so the single value stays
        // visible unless the index 2 flag already hid it.
        if (attr.getBoolean(1, false)) {
            this.groupTvTotal.setVisibility(View.GONE);
            this.groupTvLast.setVisibility(View.GONE);
            this.groupDriver.setVisibility(View.VISIBLE);
            this.ivTooltipArrow.setVisibility(View.GONE);
        }
        // This flag is checked last, so it wins over the other two flags for group and arrow
        // visibility.
        if (attr.getBoolean(0, false)) {
            this.groupTvTotal.setVisibility(View.GONE);
            this.groupTvLast.setVisibility(View.GONE);
            this.groupDriver.setVisibility(View.GONE);
            this.ivTooltipArrow.setVisibility(View.VISIBLE);
        }
        // Released only after every attribute read, since a recycled TypedArray must not be read
        // again.
        attr.recycle();
    }

    /**
     * Getters return the live child views, so callers can change text or visibility after
     * construction.
     */
    public final Group getGroupDriver() {
        return this.groupDriver;
    }

    public final Group getGroupTvLast() {
        return this.groupTvLast;
    }

    public final Group getGroupTvTotal() {
        return this.groupTvTotal;
    }

    public final ImageView getIvTooltip() {
        return this.ivTooltip;
    }

    public final AppCompatImageView getIvTooltipArrow() {
        return this.ivTooltipArrow;
    }

    public final AppCompatTextView getTvToolTipLastLabel() {
        return this.tvToolTipLastLabel;
    }

    public final AppCompatTextView getTvToolTipLastValue() {
        return this.tvToolTipLastValue;
    }

    public final AppCompatTextView getTvToolTipTotalLabel() {
        return this.tvToolTipTotalLabel;
    }

    public final AppCompatTextView getTvToolTipTotalValue() {
        return this.tvToolTipTotalValue;
    }

    public final AppCompatTextView getTvTooltipLabel() {
        return this.tvTooltipLabel;
    }

    public final AppCompatTextView getTvTooltipValue() {
        return this.tvToolTipValue;
    }

    /**
     * Setters replace only the stored reference, not the view in the layout, and they reject null;
     * afterwards the matching getter returns the new object.
     */
    public final void setGroupDriver(Group group) {
        Intrinsics.checkNotNullParameter(group, "<set-?>");
        this.groupDriver = group;
    }

    public final void setGroupTvLast(Group group) {
        Intrinsics.checkNotNullParameter(group, "<set-?>");
        this.groupTvLast = group;
    }

    public final void setGroupTvTotal(Group group) {
        Intrinsics.checkNotNullParameter(group, "<set-?>");
        this.groupTvTotal = group;
    }

    public final void setIvTooltip(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivTooltip = imageView;
    }

    public final void setIvTooltipArrow(AppCompatImageView appCompatImageView) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<set-?>");
        this.ivTooltipArrow = appCompatImageView;
    }

    public final void setTvToolTipLastLabel(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.tvToolTipLastLabel = appCompatTextView;
    }

    public final void setTvToolTipLastValue(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.tvToolTipLastValue = appCompatTextView;
    }

    public final void setTvToolTipTotalLabel(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.tvToolTipTotalLabel = appCompatTextView;
    }

    public final void setTvToolTipTotalValue(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.tvToolTipTotalValue = appCompatTextView;
    }

    public final void setTvTooltipLabel(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.tvTooltipLabel = appCompatTextView;
    }

    public final void setTvTooltipValue(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.tvToolTipValue = appCompatTextView;
    }
}
