/*
 * Wraps ActivityObjectDocumentBinding.inflate as a one-argument Kotlin function for the document
 * activity's base constructor; the untyped invoke casts its argument to LayoutInflater and
 * delegates to the typed overload, which returns the inflated binding.
 */
package com.taltator.flitrack.vts.main.gpsdevice;

import android.view.LayoutInflater;

import app.ui.binding.ActivityObjectDocumentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, ActivityObjectDocumentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityObjectDocumentBinding;",
                0);
    }

    @java.lang.Override()
    public Object invoke(Object p0) {
        return invoke((LayoutInflater) p0);
    }

    public final ActivityObjectDocumentBinding invoke(LayoutInflater p0) {
        return ActivityObjectDocumentBinding.inflate(p0);
    }
}
