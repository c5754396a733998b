/*
 * A singleton Kotlin function reference that inflates a DriverBinding2 from a LayoutInflater;
 * DriverActivity passes INSTANCE to BaseActivity as its binding factory.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DriverBinding2;

final class DriverActivityInflater extends FunctionReferenceImpl implements Function1 {
    public static final DriverActivityInflater INSTANCE = new DriverActivityInflater();

    DriverActivityInflater() {
        super(1, DriverBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDriverBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument fails this check, and a non-LayoutInflater argument throws
        // ClassCastException at the cast.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DriverBinding2.inflate((LayoutInflater) p0);
    }
}
