package com.taltator.flitrack.vts.models

/** One vehicle's row of the distance summary: its number, type and the distance run. */
data class DistanceSummaryItem(
        val vehicleId: Int,
        val vehicleNo: String,
        val vehicleType: String,
        val distance: String,
        val distanceUnit: String
) {
    /** The distance as a number (0 when it is not one), for sorting. */
    fun getDistanceInDouble(): Double = distance.trim().toDoubleOrNull() ?: 0.0
}
