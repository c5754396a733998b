package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Inactive;

import java.util.Comparator;

import comparisons.NumberUtils;

public final class InactiveTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return NumberUtils.compare(((Inactive) a).getInactiveDateTime(), ((Inactive) b).getInactiveDateTime());
    }
}
