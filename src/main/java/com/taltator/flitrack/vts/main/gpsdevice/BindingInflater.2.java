package com.taltator.flitrack.vts.main.gpsdevice;

import android.view.LayoutInflater;

import collections.FunctionReferenceImpl;
import app.collections.Intrinsics;

import databinding.ActivityObjectDocumentDialogBinding;

import functions.Function1;

// Function reference to ActivityObjectDocumentDialogBinding.inflate(LayoutInflater)
final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityObjectDocumentDialogBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, ActivityObjectDocumentDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityObjectDocumentDialogBinding;", 0);
    }

    @Override
    public final ActivityObjectDocumentDialogBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityObjectDocumentDialogBinding.inflate(layoutInflater);
    }
}
