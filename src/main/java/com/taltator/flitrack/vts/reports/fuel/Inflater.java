package com.taltator.flitrack.vts.reports.fuel;

import android.view.LayoutInflater;

import app.ui.binding.ActivityEstimateFuelDetailBinding;

import functions.Function1;

import internal.FunctionReferenceImpl;

// Reference to the binding's inflate method, handed to the base activity.
final class Inflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityEstimateFuelDetailBinding> {
    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        super(1, ActivityEstimateFuelDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityEstimateFuelDetailBinding;", 0);
    }

    @Override
    public final ActivityEstimateFuelDetailBinding invoke(LayoutInflater layoutInflater) {
        return ActivityEstimateFuelDetailBinding.inflate(layoutInflater);
    }
}
