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

import res.Styleables;

import gb.k_2;

public final class ToolTipContainer extends ConstraintLayout {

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


    public ToolTipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        k_2.e(context, "context");
        k_2.e(attrs, "attrs");
        ViewGroup.inflate(context, R.layout.lay_tooltip_container, this);
        View findViewById = findViewById(R.id.ivTooltip);
        k_2.d(findViewById, "findViewById(R.id.ivTooltip)");
        this.ivTooltip = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.tvTooltipLabel);
        k_2.d(findViewById2, "findViewById(R.id.tvTooltipLabel)");
        this.tvTooltipLabel = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.tvToolTipValue);
        k_2.d(findViewById3, "findViewById(R.id.tvToolTipValue)");
        this.tvToolTipValue = (AppCompatTextView) findViewById3;
        View findViewById4 = findViewById(R.id.tvToolTipTotalValue);
        k_2.d(findViewById4, "findViewById(R.id.tvToolTipTotalValue)");
        this.tvToolTipTotalValue = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.tvToolTipTotalLabel);
        k_2.d(findViewById5, "findViewById(R.id.tvToolTipTotalLabel)");
        this.tvToolTipTotalLabel = (AppCompatTextView) findViewById5;
        View findViewById6 = findViewById(R.id.tvToolTipLastValue);
        k_2.d(findViewById6, "findViewById(R.id.tvToolTipLastValue)");
        this.tvToolTipLastValue = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.tvToolTipLastLabel);
        k_2.d(findViewById7, "findViewById(R.id.tvToolTipLastLabel)");
        this.tvToolTipLastLabel = (AppCompatTextView) findViewById7;
        View findViewById8 = findViewById(R.id.ivTooltipArrow);
        k_2.d(findViewById8, "findViewById(R.id.ivTooltipArrow)");
        this.ivTooltipArrow = (AppCompatImageView) findViewById8;
        View findViewById9 = findViewById(R.id.groupTvTotal);
        k_2.d(findViewById9, "findViewById(R.id.groupTvTotal)");
        this.groupTvTotal = (Group) findViewById9;
        View findViewById10 = findViewById(R.id.groupTvLast);
        k_2.d(findViewById10, "findViewById(R.id.groupTvLast)");
        this.groupTvLast = (Group) findViewById10;
        View findViewById11 = findViewById(R.id.groupDriver);
        k_2.d(findViewById11, "findViewById(R.id.groupDriver)");
        this.groupDriver = (Group) findViewById11;
        TypedArray attr = context.obtainStyledAttributes(attrs, Styleables.ToolTipContainer);
        k_2.d(attr, "context.obtainStyledAttr\u2026yleable.ToolTipContainer)");
        this.ivTooltip.setImageDrawable(attr.getDrawable(3));
        this.tvTooltipLabel.setText(attr.getString(4));
        this.tvToolTipTotalLabel.setText(attr.getString(7));
        this.tvToolTipLastLabel.setText(attr.getString(5));
        this.tvToolTipValue.setText(attr.getString(9));
        this.tvToolTipValue.setTextColor(attr.getColor(10, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipTotalValue.setTextColor(attr.getColor(10, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipTotalLabel.setTextColor(attr.getColor(11, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipLastValue.setTextColor(attr.getColor(10, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipLastLabel.setTextColor(attr.getColor(11, ContextCompat.getColor(context, R.color.colorEditText)));
        this.tvToolTipValue.setVisibility(View.VISIBLE);
        this.groupTvTotal.setVisibility(View.GONE);
        this.groupTvLast.setVisibility(View.GONE);
        this.groupDriver.setVisibility(View.GONE);
        this.ivTooltipArrow.setVisibility(View.GONE);

        if (attr.getBoolean(2, false)) {
            this.groupTvTotal.setVisibility(View.VISIBLE);
            this.groupTvLast.setVisibility(View.VISIBLE);
            this.groupDriver.setVisibility(View.GONE);
            this.tvToolTipValue.setVisibility(View.GONE);
            this.ivTooltipArrow.setVisibility(View.GONE);
            this.tvToolTipTotalValue.setText(attr.getString(8));
            this.tvToolTipLastValue.setText(attr.getString(6));
        }
        if (attr.getBoolean(1, false)) {
            this.groupTvTotal.setVisibility(View.GONE);
            this.groupTvLast.setVisibility(View.GONE);
            this.groupDriver.setVisibility(View.VISIBLE);
            this.ivTooltipArrow.setVisibility(View.GONE);
        }
        if (attr.getBoolean(0, false)) {
            this.groupTvTotal.setVisibility(View.GONE);
            this.groupTvLast.setVisibility(View.GONE);
            this.groupDriver.setVisibility(View.GONE);
            this.ivTooltipArrow.setVisibility(View.VISIBLE);
        }
        attr.recycle();
    }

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

    public final void setGroupDriver(Group group) {
        k_2.e(group, "<set-?>");
        this.groupDriver = group;
    }

    public final void setGroupTvLast(Group group) {
        k_2.e(group, "<set-?>");
        this.groupTvLast = group;
    }

    public final void setGroupTvTotal(Group group) {
        k_2.e(group, "<set-?>");
        this.groupTvTotal = group;
    }

    public final void setIvTooltip(ImageView imageView) {
        k_2.e(imageView, "<set-?>");
        this.ivTooltip = imageView;
    }

    public final void setIvTooltipArrow(AppCompatImageView appCompatImageView) {
        k_2.e(appCompatImageView, "<set-?>");
        this.ivTooltipArrow = appCompatImageView;
    }

    public final void setTvToolTipLastLabel(AppCompatTextView appCompatTextView) {
        k_2.e(appCompatTextView, "<set-?>");
        this.tvToolTipLastLabel = appCompatTextView;
    }

    public final void setTvToolTipLastValue(AppCompatTextView appCompatTextView) {
        k_2.e(appCompatTextView, "<set-?>");
        this.tvToolTipLastValue = appCompatTextView;
    }

    public final void setTvToolTipTotalLabel(AppCompatTextView appCompatTextView) {
        k_2.e(appCompatTextView, "<set-?>");
        this.tvToolTipTotalLabel = appCompatTextView;
    }

    public final void setTvToolTipTotalValue(AppCompatTextView appCompatTextView) {
        k_2.e(appCompatTextView, "<set-?>");
        this.tvToolTipTotalValue = appCompatTextView;
    }

    public final void setTvTooltipLabel(AppCompatTextView appCompatTextView) {
        k_2.e(appCompatTextView, "<set-?>");
        this.tvTooltipLabel = appCompatTextView;
    }

    public final void setTvTooltipValue(AppCompatTextView appCompatTextView) {
        k_2.e(appCompatTextView, "<set-?>");
        this.tvToolTipValue = appCompatTextView;
    }
}
