package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.taltator.avtrackpro.vts.R.color;
import com.taltator.avtrackpro.vts.R.dimen;
import com.taltator.avtrackpro.vts.R.styleable;

import com.welratec.report.detail.widget.LabelView;
import com.welratec.report.detail.widget.ValueView;

import com.welratec.report.detail.widget.TooltipDialog;

public final class ReportDetailTextView extends LinearLayout {

    private String labelText;
    private String labelToolTipText;
    private boolean asteriskMark;
    private LabelView labelTextView;
    private int labelTextColor;
    private int labelTextGravity;
    private ValueView valueTextView;
    private String valueText = "";
    private int valueTextColor;
    private boolean valueClickDisabled;
    private Function0<Unit> onValueTextViewClick;
    private boolean arrowShow = true;

    public ReportDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init(context);
    }

    private LinearLayout createRow(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(1f);
        setupValue(context);
        setupLabel(context);
        linearLayout.addView(labelTextView);
        linearLayout.addView(createDivider(context));
        linearLayout.addView(valueTextView);
        return linearLayout;
    }

    private void setupLabel(Context context) {
        int height = getDimensionPx(dimen.rowHeight);
        labelTextView = new LabelView(context, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0.7f);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        if (labelTextView != null) labelTextView.setLayoutParams(layoutParams);
        if (labelTextView != null) labelTextView.setTextColor(labelTextColor);
        if (labelTextView != null) labelTextView.setAsteriskMark(asteriskMark);
        if (labelTextView != null) labelTextView.setText(labelText);
        if (labelTextView != null) labelTextView.setGravity(labelTextGravity);
        if (labelTextView != null) labelTextView.applyStyle();
        LabelView labelTextView = this.labelTextView;
        if (labelTextView != null) labelTextView.setOnClickListener(v -> {
            CharSequence charSequence = labelToolTipText;
            if (charSequence == null || charSequence.length() == 0) {
                return;
            }
            new TooltipDialog(context, labelText, labelToolTipText).show();
        });
    }

    private void setupValue(Context context) {
        int height = getDimensionPx(dimen.rowHeight);
        valueTextView = new ValueView(context, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0.3f);
        if (valueTextView != null) valueTextView.setLayoutParams(layoutParams);
        updateValueState(valueClickDisabled, true);
        if (valueTextView != null) valueTextView.setEndDrawable(arrowShow);
        if (valueTextView != null) valueTextView.setText(valueText);
        if (valueTextView != null) valueTextView.applyStyle();
        if (valueTextView != null) valueTextView.setGravity(Gravity.CENTER_VERTICAL);
        if (valueTextView != null) valueTextView.setOnClickListener(v -> {
            if (!valueClickDisabled) {
                Function0<Unit> onValueTextViewClickListener = getOnValueTextViewClick();
                if (onValueTextViewClickListener != null) {
                    onValueTextViewClickListener.invoke();
                }
            }
        });
    }

    private int getPixelValueFromDp() {
        float dimension = getResources().getDimension(dimen.dividerSize);
        return (int) dimension;
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View divider = new View(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = getPixelValueFromDp();
        divider.setBackgroundColor(ContextCompat.getColor(context, color.dividerColor));
        divider.setLayoutParams(layoutParams);
        addView(createRow(context));
        addView(divider);
    }

    private int getDimensionPx(int id) {
        return (int) getResources().getDimension(id);
    }

    private View createDivider(Context context) {
        View divider = new View(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = getPixelValueFromDp();
        divider.setBackgroundColor(ContextCompat.getColor(context, color.dividerColor));
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.ReportDetailTextView);
        try {
            labelText = typedArray.getString(styleable.ReportDetailTextView_labelText);
            labelToolTipText = typedArray.getString(styleable.ReportDetailTextView_labelToolTipText);
            typedArray.getInt(styleable.ReportDetailTextView_valueTextStyle, ContextCompat.getColor(getContext(), color.valueStyleDefault));
            typedArray.getInt(styleable.ReportDetailTextView_labelTextStyle, ContextCompat.getColor(getContext(), color.labelStyleDefault));
            valueText = typedArray.getString(styleable.ReportDetailTextView_valueText);
            labelTextColor = typedArray.getColor(styleable.ReportDetailTextView_labelTextColor, ContextCompat.getColor(getContext(), color.labelTextColorDefault));
            valueTextColor = typedArray.getColor(styleable.ReportDetailTextView_valueTextColor, ContextCompat.getColor(getContext(), color.valueTextColorDefault));
            valueClickDisabled = typedArray.getBoolean(styleable.ReportDetailTextView_valueClickDisabled, false);
            asteriskMark = typedArray.getBoolean(styleable.ReportDetailTextView_asteriskMark, false);
            labelTextGravity = typedArray.getInt(styleable.ReportDetailTextView_labelTextGravity, Gravity.CENTER_VERTICAL);
            arrowShow = typedArray.getBoolean(styleable.ReportDetailTextView_arrowShow, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public String getLabelText() {
        return labelText;
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public int getLabelTextGravity() {
        return labelTextGravity;
    }

    public LabelView getLabelTextView() {
        return labelTextView;
    }

    public Function0<Unit> getOnValueTextViewClick() {
        return onValueTextViewClick;
    }

    public String getValueText() {
        return valueText;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public ValueView getValueTextView() {
        return valueTextView;
    }

    // A disabled value is drawn in the disabled color and ignores clicks
    public void updateValueState(boolean isValueDisable, boolean isEndIconVisible) {
        valueClickDisabled = isValueDisable;
        if (isValueDisable) {
            if (valueTextView != null) valueTextView.setEndDrawable(!isEndIconVisible);
            if (valueTextView != null)
                valueTextView.setTextColor(ContextCompat.getColor(getContext(), color.disabledValueColor));
        } else {
            if (valueTextView != null) valueTextView.setEndDrawable(!isEndIconVisible);
            if (valueTextView != null) valueTextView.setTextColor(valueTextColor);
        }
    }

    public void setArrowShow(boolean arrowShow) {
        this.arrowShow = arrowShow;
        if (valueTextView != null) valueTextView.setEndDrawable(arrowShow);
    }

    public void setAsteriskMark(boolean asteriskMark) {
        this.asteriskMark = asteriskMark;
        if (labelTextView != null) labelTextView.setAsteriskMark(asteriskMark);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        if (labelTextView != null) labelTextView.setText(labelText);
        if (labelTextView != null) labelTextView.setAsteriskMark(asteriskMark);
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        if (labelTextView != null) labelTextView.setTextColor(labelTextColor);
    }

    public void setLabelTextGravity(int labelTextGravity) {
        this.labelTextGravity = labelTextGravity;
        if (labelTextView != null) labelTextView.setGravity(labelTextGravity);
    }

    public void setLabelTextView(LabelView labelTextView) {
        this.labelTextView = labelTextView;
    }

    public void setLabelTooltipText(String tooltipText) {
        this.labelToolTipText = tooltipText;
    }

    public void setOnValueTextViewClick(Function0<Unit> listener) {
        onValueTextViewClick = listener;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
        if (valueTextView != null) valueTextView.setText(valueText);
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
        if (valueTextView != null) valueTextView.setTextColor(valueTextColor);
    }

    public void setValueTextView(ValueView valueTextView) {
        this.valueTextView = valueTextView;
    }
}
