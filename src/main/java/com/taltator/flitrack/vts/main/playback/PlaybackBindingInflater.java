package com.taltator.flitrack.vts.main.playback;

import android.view.LayoutInflater;

import databinding.ActivityPlaybackBinding;

import functions.Function1;

import internal.FunctionReference;
import internal.Intrinsics;

final class PlaybackBindingInflater extends FunctionReference
        implements Function1<LayoutInflater, ActivityPlaybackBinding> {
    public static final PlaybackBindingInflater INSTANCE = new PlaybackBindingInflater();

    PlaybackBindingInflater() {
        super(1, ActivityPlaybackBinding.class, "inflate",
              "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPlaybackBinding;", 0);
    }

    @Override
    public final ActivityPlaybackBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityPlaybackBinding.inflate(inflater);
    }
}
