/*
 * Exposes the permission screen binding's inflate method as one shared one-argument Kotlin
 * function, which PermissionActivity's constructor passes to BaseActivity.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.PermissionActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the permission activity layout. */
final class PermissionActivityInflater
        extends FunctionReferenceImpl
        implements Function1 {

    public static final PermissionActivityInflater INSTANCE = new PermissionActivityInflater();

    PermissionActivityInflater() {
        super(1, PermissionActivityBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPermissionBinding;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to LayoutInflater, and anything else throws a ClassCastException.
        return PermissionActivityBinding.inflate((LayoutInflater) p1);
    }
}
