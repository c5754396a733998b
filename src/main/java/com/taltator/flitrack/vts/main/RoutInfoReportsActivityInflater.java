/*
 * Wraps the route report binding's inflate method as the shared Function1 that
 * RoutInfoReportsActivity hands to BaseActivity. The untyped invoke casts to LayoutInflater and
 * forwards to the typed overload, which does the inflation.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.ui.binding.RouteInfoReportsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the route report layout. */
final class RoutInfoReportsActivityInflater
        extends FunctionReferenceImpl
        implements Function1 {

    public static final RoutInfoReportsActivityInflater INSTANCE = new RoutInfoReportsActivityInflater();

    RoutInfoReportsActivityInflater() {
        // Arity 1 and the owner, name and signature are reference metadata only, and neither
        // invoke reads them.
        super(1, RouteInfoReportsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityRouteInfoReportsBinding;", 0);
    }

    public RouteInfoReportsBinding invoke(LayoutInflater p1) {
        return RouteInfoReportsBinding.inflate(p1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((LayoutInflater) p1);
    }
}
