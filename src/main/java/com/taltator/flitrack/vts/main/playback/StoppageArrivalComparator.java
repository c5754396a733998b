package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Stoppage;

import java.util.Comparator;

import comparisons.NumberUtils;

public final class StoppageArrivalComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return NumberUtils.compare(((Stoppage) a).getArrivalMillis(), ((Stoppage) b).getArrivalMillis());
    }
}
