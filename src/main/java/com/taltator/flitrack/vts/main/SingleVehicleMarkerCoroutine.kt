/*
 * Shows, in an info window on the given marker, the distance from the vehicle's marker position to
 * a given point, in the activity's distance unit.
 */
package com.taltator.flitrack.vts.main

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SingleVehicleMarkerCoroutine(
    private val activity: SingleVehicleActivity,
    private val marker: Any,
    private val position: LatLng
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the distance from the vehicle's marker position is computed off the main thread
        val d = withContext(Dispatchers.Default) {
            // markerPosition must be non-null here, or the !! throws.
            activity.calculateDistance(activity.markerPosition!!, position)
        }
        activity.showDistanceInfoWindow(marker, d, activity.distanceUnit)
    }
}
