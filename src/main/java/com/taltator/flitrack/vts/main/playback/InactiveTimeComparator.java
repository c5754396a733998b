/*
 * Orders Inactive playback items by their inactive date-time using Kotlin's compareValues, which
 * puts null values before non-null ones.
 */
package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Inactive;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InactiveTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Casting means any element that is not an Inactive throws ClassCastException during the
        // sort.
        return ComparisonsKt.compareValues(((Inactive) a).getInactiveDateTime(), ((Inactive) b).getInactiveDateTime());
    }
}
