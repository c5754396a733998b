package com.taltator.flitrack.vts.reports.stoppage;

import android.view.LayoutInflater;

import app.ui.binding.StopDetailFragmentBinding;

import functions.Function1;

import internal.FunctionReferenceImpl;

// Reference to the binding's inflate method, handed to the base activity.
final class Inflater extends FunctionReferenceImpl implements Function1<LayoutInflater, StopDetailFragmentBinding> {
    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        super(1, StopDetailFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/StopDetailFragmentBinding;", 0);
    }

    @Override
    public final StopDetailFragmentBinding invoke(LayoutInflater layoutInflater) {
        return StopDetailFragmentBinding.inflate(layoutInflater);
    }
}
