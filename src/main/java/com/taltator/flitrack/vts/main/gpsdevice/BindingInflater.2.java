package com.taltator.flitrack.vts.main.gpsdevice;

import android.view.LayoutInflater;

import collections.FunctionReferenceImpl;
import app.collections.Intrinsics;

import app.ui.binding.ObjectDocumentDialogBinding;

import functions.Function1;

// Function reference to ObjectDocumentDialogBinding.inflate(LayoutInflater)
final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ObjectDocumentDialogBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, ObjectDocumentDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityObjectDocumentDialogBinding;", 0);
    }

    @Override
    public final ObjectDocumentDialogBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ObjectDocumentDialogBinding.inflate(layoutInflater);
    }
}
