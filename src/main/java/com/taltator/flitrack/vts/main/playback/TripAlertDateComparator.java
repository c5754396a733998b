package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem.Trip.Alert;

import java.util.Comparator;

import comparisons.NumberUtils;

public final class TripAlertDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return NumberUtils.compare(((Alert) a).getAlertDate(), ((Alert) b).getAlertDate());
    }
}
