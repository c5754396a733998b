/*
 * Adapts the static SupportResellerBinding.inflate to a one-argument Kotlin function: invoke casts
 * its argument to LayoutInflater and returns the new binding, and the shared INSTANCE is passed to
 * the support activity's base constructor.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.SupportResellerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, SupportResellerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/LaySupportResellerAndBelowBinding;",
                0);
    }

    @java.lang.Override()
    public final Object invoke(Object p0) {
        return SupportResellerBinding.inflate((LayoutInflater) p0);
    }
}
