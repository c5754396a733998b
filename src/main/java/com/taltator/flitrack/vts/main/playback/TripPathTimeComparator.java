/*
 * Orders trip Path points by their time using Kotlin's compareValues, with null times placed
 * first.
 */
package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Trip.Path;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TripPathTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Casting throws ClassCastException for elements that are not Path.
        return ComparisonsKt.compareValues(((Path) a).getTime(), ((Path) b).getTime());
    }
}
