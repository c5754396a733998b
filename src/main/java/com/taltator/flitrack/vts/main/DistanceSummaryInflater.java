/*
 * A singleton Kotlin function reference that turns a LayoutInflater into a DistanceSummaryBinding2
 * by calling that class's static inflate.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DistanceSummaryBinding2;

final class DistanceSummaryInflater extends FunctionReferenceImpl implements Function1 {
    public static final DistanceSummaryInflater INSTANCE = new DistanceSummaryInflater();

    DistanceSummaryInflater() {
        // Arity 1, owner class, method name and JVM signature describe the referenced inflate for
        // Kotlin reflection and equality.
        super(1, DistanceSummaryBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;", 0);
    }

    public final DistanceSummaryBinding2 invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DistanceSummaryBinding2.inflate(p0);
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped Function1 entry point; a non-LayoutInflater argument throws ClassCastException
        // at the cast.
        return invoke((LayoutInflater) p1);
    }
}
