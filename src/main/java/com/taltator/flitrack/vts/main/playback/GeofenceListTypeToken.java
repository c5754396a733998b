/*
 * Captures the generic type ArrayList of GeofenceDataBean at runtime so that Gson can read a JSON
 * array into that exact list type.
 */
package com.taltator.flitrack.vts.main.playback;

import com.taltator.flitrack.vts.models.GeofenceDataBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class GeofenceListTypeToken extends TypeToken<ArrayList<GeofenceDataBean>> {
    GeofenceListTypeToken() {}
}
