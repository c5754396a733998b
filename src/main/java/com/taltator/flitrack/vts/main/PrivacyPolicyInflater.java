package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import com.taltator.flitrack.vts.databinding.PrivacyPolicyActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the privacy policy layout. */
final class PrivacyPolicyInflater
        extends FunctionReferenceImpl
        implements Function1<LayoutInflater, PrivacyPolicyActivityBinding> {

    public static final PrivacyPolicyInflater INSTANCE = new PrivacyPolicyInflater();

    PrivacyPolicyInflater() {
        super(1, PrivacyPolicyActivityBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/PrivacyPolicyActivityBinding;", 0);
    }

    @Override
    public PrivacyPolicyActivityBinding invoke(LayoutInflater p1) {
        return PrivacyPolicyActivityBinding.inflate(p1);
    }
}
