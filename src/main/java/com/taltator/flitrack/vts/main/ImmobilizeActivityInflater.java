/*
 * Adapts the binding's static inflate method into a one-argument Kotlin function object, so code
 * that expects a Function1 can build the immobilize layout's binding from a LayoutInflater.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.ActivationImmobilizeBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the immobilize activity. */
final class ImmobilizeActivityInflater
        extends FunctionReferenceImpl
        implements Function1 {

    public static final ImmobilizeActivityInflater INSTANCE = new ImmobilizeActivityInflater();

    ImmobilizeActivityInflater() {
        // Arity 1, the owner class, the method name and the signature are stored only as reference
        // metadata, and invoke never reads them.
        super(1, ActivationImmobilizeBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivationImmobilizeBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1) {
        return ActivationImmobilizeBinding.inflate((LayoutInflater) p1);
    }
}
