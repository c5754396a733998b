package com.taltator.flitrack.vts.masterreport.seltadex;

import android.view.LayoutInflater;

import app.ui.binding.LayoutFragmentMasterDetailBinding;

import functions.Function1;

import internal.FunctionReference;
import internal.Intrinsics;

final class RailwayDetailBindingInflater extends FunctionReference
        implements Function1<LayoutInflater, LayoutFragmentMasterDetailBinding> {
    public static final RailwayDetailBindingInflater INSTANCE = new RailwayDetailBindingInflater();

    RailwayDetailBindingInflater() {
        super(1, LayoutFragmentMasterDetailBinding.class, "inflate",
              "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/LayFragmentMasterDetailBinding;",
              0);
    }

    @Override
    public final LayoutFragmentMasterDetailBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayoutFragmentMasterDetailBinding.inflate(inflater);
    }
}
