/*
 * Orders PlayBackMarkerDetail objects by their date using Kotlin's compareValues, so a null date
 * sorts before any non-null date.
 */
package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.PlayBackMarkerDetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MarkerDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast, so a list holding another type fails with ClassCastException.
        return ComparisonsKt.compareValues(((PlayBackMarkerDetail) a).getDate(), ((PlayBackMarkerDetail) b).getDate());
    }
}
