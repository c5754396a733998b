/*
 * Wraps the static PlaybackActivityBinding.inflate method as a one-argument Kotlin function object
 * so that it can be passed wherever a Function1 from LayoutInflater to binding is expected; the
 * single shared INSTANCE is the only object created.
 */
package com.taltator.flitrack.vts.main.playback;

import android.view.LayoutInflater;

import app.ui.binding.PlaybackActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PlaybackBindingInflater extends FunctionReferenceImpl
        implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final PlaybackBindingInflater INSTANCE = new PlaybackBindingInflater();

    PlaybackBindingInflater() {
        super(1, PlaybackActivityBinding.class, "inflate",
              "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityPlaybackBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        // A null inflater fails here with Kotlin's null-parameter exception, before inflation is
        // attempted.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return PlaybackActivityBinding.inflate((LayoutInflater) inflater);
    }
}
