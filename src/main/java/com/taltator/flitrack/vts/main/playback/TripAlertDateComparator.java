/*
 * Orders trip Alert items by their alert date using Kotlin's compareValues, which places null
 * dates before any non-null dates.
 */
package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Trip.Alert;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TripAlertDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Non-Alert elements throw ClassCastException when cast.
        return ComparisonsKt.compareValues(((Alert) a).getAlertDate(), ((Alert) b).getAlertDate());
    }
}
