/*
 * Compound filter view that inflates its tracking filter binding into itself and fills its label
 * and search hint from XML attributes. Callers reach the child views through the exposed binding.
 */
package com.taltator.flitrack.vts.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TrackingFilterDialogBinding;

import com.taltator.avtrackpro.vts.R;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingFilterContainer extends ConstraintLayout {

    private TrackingFilterDialogBinding bindingTracking;


    /**
     * attrs must be non-null; the Kotlin null check throws otherwise.
     */
    public TrackingFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Passing this with attachToParent set to true adds the inflated views as children of this
        // layout.
        TrackingFilterDialogBinding inflate = TrackingFilterDialogBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context),this,true)");
        this.bindingTracking = inflate;
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.TrackingFilterContainer);
        Intrinsics.checkNotNullExpressionValue(attr, "context.obtainStyledAttr\u2026.TrackingFilterContainer)");
        // Index 0 supplies the label text and index 1 the search hint; a missing attribute yields
        // null, which leaves that text or hint empty.
        this.bindingTracking.tvFilterLabel.setText(attr.getString(0));
        this.bindingTracking.edFilterSearch.setHint(attr.getString(1));
        attr.recycle();
    }

    public final TrackingFilterDialogBinding getBindingTracking() {
        return this.bindingTracking;
    }

    /**
     * Swapping the binding changes only what the getter returns; the views already inflated stay
     * in place.
     */
    public final void setBindingTracking(TrackingFilterDialogBinding trackingFilterDialogBinding) {
        Intrinsics.checkNotNullParameter(trackingFilterDialogBinding, "<set-?>");
        this.bindingTracking = trackingFilterDialogBinding;
    }
}
