package com.taltator.flitrack.vts.main.playback;

import android.view.LayoutInflater;

import app.ui.binding.PlaybackActivityBinding;

import functions.Function1;

import internal.FunctionReference;
import internal.Intrinsics;

final class PlaybackBindingInflater extends FunctionReference
        implements Function1<LayoutInflater, PlaybackActivityBinding> {
    public static final PlaybackBindingInflater INSTANCE = new PlaybackBindingInflater();

    PlaybackBindingInflater() {
        super(1, PlaybackActivityBinding.class, "inflate",
              "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPlaybackBinding;", 0);
    }

    @Override
    public final PlaybackActivityBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return PlaybackActivityBinding.inflate(inflater);
    }
}
