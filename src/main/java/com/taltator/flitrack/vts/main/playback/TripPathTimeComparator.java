package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Trip.Path;

import java.util.Comparator;

import comparisons.NumberUtils;

public final class TripPathTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return NumberUtils.compare(((Path) a).getTime(), ((Path) b).getTime());
    }
}
