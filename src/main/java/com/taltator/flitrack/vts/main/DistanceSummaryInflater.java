package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import fb.l_2;

import gb.j_2;
import gb.k_2;

import app.ui.binding.DistanceSummaryBinding2;

final class DistanceSummaryInflater extends j_2 implements l_2<LayoutInflater, DistanceSummaryBinding2> {
    public static final DistanceSummaryInflater INSTANCE = new DistanceSummaryInflater();

    DistanceSummaryInflater() {
        super(1, DistanceSummaryBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDistanceSummaryBinding;", 0);
    }

    @Override
    public final DistanceSummaryBinding2 j(LayoutInflater p0) {
        k_2.e(p0, "p0");
        return DistanceSummaryBinding2.inflate(p0);
    }
}
