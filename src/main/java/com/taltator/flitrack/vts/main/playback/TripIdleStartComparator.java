/*
 * Orders trip Idle items by their start date-time using Kotlin's compareValues, which sorts nulls
 * before any non-null start.
 */
package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Trip.Idle;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TripIdleStartComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Each argument is cast to Idle, so other types throw ClassCastException.
        return ComparisonsKt.compareValues(((Idle) a).getStartDateTime(), ((Idle) b).getStartDateTime());
    }
}
