/*
 * Preserves ArrayList<GeofenceDataBean> as a Gson type token for deserializing geofence lists.
 */
package com.taltator.flitrack.vts.main

import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.GeofenceDataBean

class SingleVehicleGeofenceListToken internal constructor() : TypeToken<ArrayList<GeofenceDataBean>>()
