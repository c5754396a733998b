package com.taltator.flitrack.vts.masterreport.seltadex;

import android.view.LayoutInflater;

import databinding.LayFragmentMasterDetailBinding;

import functions.Function1;

import internal.FunctionReference;
import internal.Intrinsics;

final class RailwayDetailBindingInflater extends FunctionReference
        implements Function1<LayoutInflater, LayFragmentMasterDetailBinding> {
    public static final RailwayDetailBindingInflater INSTANCE = new RailwayDetailBindingInflater();

    RailwayDetailBindingInflater() {
        super(1, LayFragmentMasterDetailBinding.class, "inflate",
              "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/LayFragmentMasterDetailBinding;",
              0);
    }

    @Override
    public final LayFragmentMasterDetailBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayFragmentMasterDetailBinding.inflate(inflater);
    }
}
