/*
 * Resolves an address string for a tooltip item inside a coroutine, handing its latitude,
 * longitude and stored location text to GeocodeUtils.resolveAddress.
 */
package com.taltator.flitrack.vts.main

import com.taltator.flitrack.vts.models.TooltipItem
import app.map.GeocodeUtils
import kotlinx.coroutines.CoroutineScope

internal class SingleVehicleLocationCoroutine(
    private val activity: SingleVehicleActivity,
    private val tooltipItem: TooltipItem
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return GeocodeUtils.resolveAddress(activity, tooltipItem.lat, tooltipItem.lon, tooltipItem.location)
    }
}
