package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.SupportResellerBinding;

import functions.Function1;

import jvminternal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, SupportResellerBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, SupportResellerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/LaySupportResellerAndBelowBinding;",
                0);
    }

    @java.lang.Override()
    public final SupportResellerBinding invoke(LayoutInflater p0) {
        return SupportResellerBinding.inflate(p0);
    }
}
