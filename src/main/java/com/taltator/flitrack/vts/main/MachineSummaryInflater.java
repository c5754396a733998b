package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import com.taltator.flitrack.vts.databinding.ActivityDistanceSummaryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the machine summary layout. */
final class MachineSummaryInflater
        extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivityDistanceSummaryBinding> {

    public static final MachineSummaryInflater INSTANCE = new MachineSummaryInflater();

    MachineSummaryInflater() {
        super(1, ActivityDistanceSummaryBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;",
                0);
    }

    @Override
    public ActivityDistanceSummaryBinding invoke(LayoutInflater p1) {
        return ActivityDistanceSummaryBinding.inflate(p1);
    }
}
