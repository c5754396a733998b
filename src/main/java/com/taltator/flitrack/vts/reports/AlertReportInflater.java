package com.taltator.flitrack.vts.reports;

import android.view.LayoutInflater;

import app.ui.binding.AlertReportBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binding factory for the alert report layout. */
final class AlertReportInflater
        extends FunctionReferenceImpl
        implements Function1 {

    public static final AlertReportInflater INSTANCE = new AlertReportInflater();

    AlertReportInflater() {
        super(1, AlertReportBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/AlertReportBinding;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        return AlertReportBinding.inflate((LayoutInflater) p1);
    }
}
