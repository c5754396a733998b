/*
 * Orders Stoppage playback items by arrival time in milliseconds using Kotlin's compareValues, so
 * an earlier arrival comes first and a null value comes before any number.
 */
package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Stoppage;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StoppageArrivalComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // An element of another type throws ClassCastException.
        return ComparisonsKt.compareValues(((Stoppage) a).getArrivalMillis(), ((Stoppage) b).getArrivalMillis());
    }
}
