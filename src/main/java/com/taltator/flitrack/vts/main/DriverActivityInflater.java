package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import fb.l_2;

import gb.j_2;
import gb.k_2;

import app.ui.binding.DriverBinding2;

final class DriverActivityInflater extends j_2 implements l_2<LayoutInflater, DriverBinding2> {
    public static final DriverActivityInflater INSTANCE = new DriverActivityInflater();

    DriverActivityInflater() {
        super(1, DriverBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityDriverBinding;", 0);
    }

    @Override
    public final DriverBinding2 j(LayoutInflater p0) {
        k_2.e(p0, "p0");
        return DriverBinding2.inflate(p0);
    }
}
