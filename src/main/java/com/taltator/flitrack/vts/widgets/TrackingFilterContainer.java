package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TrackingFilterDialogBinding;

import res.Styleables;

import gb.k_2;

public final class TrackingFilterContainer extends ConstraintLayout {

    private TrackingFilterDialogBinding bindingTracking;


    public TrackingFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        k_2.e(context, "context");
        k_2.e(attrs, "attrs");
        TrackingFilterDialogBinding inflate = TrackingFilterDialogBinding.inflate(LayoutInflater.from(context), this, true);
        k_2.d(inflate, "inflate(LayoutInflater.from(context),this,true)");
        this.bindingTracking = inflate;
        TypedArray attr = context.obtainStyledAttributes(attrs, Styleables.TrackingFilterContainer);
        k_2.d(attr, "context.obtainStyledAttr\u2026.TrackingFilterContainer)");
        this.bindingTracking.tvFilterLabel.setText(attr.getString(0));
        this.bindingTracking.edFilterSearch.setHint(attr.getString(1));
        attr.recycle();
    }

    public final TrackingFilterDialogBinding getBindingTracking() {
        return this.bindingTracking;
    }

    public final void setBindingTracking(TrackingFilterDialogBinding trackingFilterDialogBinding) {
        k_2.e(trackingFilterDialogBinding, "<set-?>");
        this.bindingTracking = trackingFilterDialogBinding;
    }
}
