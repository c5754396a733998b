package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import com.taltator.flitrack.vts.databinding.ActivityRouteInfoReportsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the route report layout. */
final class RoutInfoReportsActivityInflater
        extends FunctionReferenceImpl
        implements Function1<LayoutInflater, ActivityRouteInfoReportsBinding> {

    public static final RoutInfoReportsActivityInflater INSTANCE = new RoutInfoReportsActivityInflater();

    RoutInfoReportsActivityInflater() {
        super(1, ActivityRouteInfoReportsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityRouteInfoReportsBinding;", 0);
    }

    @Override
    public ActivityRouteInfoReportsBinding invoke(LayoutInflater p1) {
        return ActivityRouteInfoReportsBinding.inflate(p1);
    }
}
