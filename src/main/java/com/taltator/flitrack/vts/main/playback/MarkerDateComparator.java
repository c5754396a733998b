package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.PlayBackMarkerDetail;

import java.util.Comparator;

import comparisons.NumberUtils;

public final class MarkerDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return NumberUtils.compare(((PlayBackMarkerDetail) a).getDate(), ((PlayBackMarkerDetail) b).getDate());
    }
}
