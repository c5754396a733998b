/*
 * Wraps the summary binding's inflate method as a one-argument Kotlin function. The untyped invoke
 * casts its argument and forwards to the typed overload, which does the inflation.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.DistanceSummaryBinding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the machine summary layout. */
final class MachineSummaryInflater
        extends FunctionReferenceImpl
        implements Function1 {

    public static final MachineSummaryInflater INSTANCE = new MachineSummaryInflater();

    MachineSummaryInflater() {
        super(1, DistanceSummaryBinding2.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;",
                0);
    }

    public DistanceSummaryBinding2 invoke(LayoutInflater p1) {
        return DistanceSummaryBinding2.inflate(p1);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-LayoutInflater argument fails here with a ClassCastException before any inflation
        // happens.
        return invoke((LayoutInflater) p1);
    }
}
