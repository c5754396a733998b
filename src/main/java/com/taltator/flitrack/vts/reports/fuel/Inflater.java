/*
 * Single shared function object that turns a LayoutInflater into the fuel detail screen binding;
 * EstimateFuelDetail passes INSTANCE to its base class constructor.
 */
package com.taltator.flitrack.vts.reports.fuel;

import android.view.LayoutInflater;

import app.ui.binding.ActivityEstimateFuelDetailBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to the binding's inflate method, handed to the base activity.
final class Inflater extends FunctionReferenceImpl implements Function1 {
    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        super(1, ActivityEstimateFuelDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityEstimateFuelDetailBinding;", 0);
    }

    public final ActivityEstimateFuelDetailBinding invoke(LayoutInflater layoutInflater) {
        return ActivityEstimateFuelDetailBinding.inflate(layoutInflater);
    }

    /**
     * Untyped entry point required by Function1; it casts its argument, so a non-LayoutInflater
     * input throws ClassCastException.
     */
    @Override
    public Object invoke(Object p1) {
        return invoke((LayoutInflater) p1);
    }
}
