/*
 * Wraps the static LayoutFragmentMasterDetailBinding.inflate method as a one-argument Kotlin
 * function object, exposed as the shared INSTANCE that MasterSeltaDexDetail passes to its base
 * class. The typed invoke does the work, and the Object overload adapts generic Function1 calls to
 * it.
 */
package com.taltator.flitrack.vts.masterreport.seltadex;

import android.view.LayoutInflater;

import app.ui.binding.LayoutFragmentMasterDetailBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class RailwayDetailBindingInflater extends FunctionReferenceImpl
        implements Function1 {
    public static final RailwayDetailBindingInflater INSTANCE = new RailwayDetailBindingInflater();

    RailwayDetailBindingInflater() {
        super(1, LayoutFragmentMasterDetailBinding.class, "inflate",
              "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/LayFragmentMasterDetailBinding;",
              0);
    }

    /**
     * Throws Kotlin's null-parameter exception for a null inflater before inflating.
     */
    public final LayoutFragmentMasterDetailBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayoutFragmentMasterDetailBinding.inflate(inflater);
    }

    @Override
    public Object invoke(Object p1) {
        // Casts and delegates to the typed overload, so a non-LayoutInflater argument throws
        // ClassCastException.
        return invoke((LayoutInflater) p1);
    }
}
