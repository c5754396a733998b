package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import com.taltator.flitrack.vts.databinding.ActivityPermissionBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the permission activity layout. */
final class PermissionActivityInflater
        extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivityPermissionBinding> {

    public static final PermissionActivityInflater INSTANCE = new PermissionActivityInflater();

    PermissionActivityInflater() {
        super(1, ActivityPermissionBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPermissionBinding;", 0);
    }

    @Override
    public ActivityPermissionBinding invoke(LayoutInflater p1) {
        return ActivityPermissionBinding.inflate(p1);
    }
}
