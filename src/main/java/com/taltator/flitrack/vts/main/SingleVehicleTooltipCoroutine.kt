/*
 * Writes a given tooltip string into the activity's tooltip panel text view when run as a
 * coroutine block.
 */
package com.taltator.flitrack.vts.main

import kotlinx.coroutines.CoroutineScope

internal class SingleVehicleTooltipCoroutine(
    private val activity: SingleVehicleActivity,
    private val tooltip: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.panelTooltip.tvTooltip.text = tooltip
    }
}
