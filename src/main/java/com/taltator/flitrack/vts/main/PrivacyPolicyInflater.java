/*
 * Turns the privacy policy binding's inflate method into a single shared Function1 instance whose
 * invoke casts its argument to LayoutInflater and returns the inflated binding.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.PrivacyPolicyBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the privacy policy layout. */
final class PrivacyPolicyInflater
        extends FunctionReferenceImpl
        implements Function1 {

    public static final PrivacyPolicyInflater INSTANCE = new PrivacyPolicyInflater();

    PrivacyPolicyInflater() {
        // invoke never consults the reference metadata given here.
        super(1, PrivacyPolicyBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/PrivacyPolicyActivityBinding;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        return PrivacyPolicyBinding.inflate((LayoutInflater) p1);
    }
}
