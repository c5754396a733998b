package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Trip.Idle;

import java.util.Comparator;

import comparisons.NumberUtils;

public final class TripIdleStartComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return NumberUtils.compare(((Idle) a).getStartDateTime(), ((Idle) b).getStartDateTime());
    }
}
