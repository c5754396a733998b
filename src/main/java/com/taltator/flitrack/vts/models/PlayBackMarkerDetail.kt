/*
 * Wraps one playback map marker: a timestamp, an index, an optional flag name, a kind label and a
 * generic payload. The payload is read through typed getters, and each one casts data to a single
 * TripWisePlaybackItem subtype, so callers must pick the getter that matches what data holds.
 */
package com.taltator.flitrack.vts.models

class PlayBackMarkerDetail<T>(
        var date: Long,
        type: String,
        var index: Int,
        var data: T,
        var flagName: String?
) {

    // Falls back to "typeStop" when no type has been set
    var type: String? = type
        get() {
            // The constructor takes a non-null String, so this fallback applies only after type is
            // later set to null.
            return field ?: "typeStop"
        }

    /**
     * The cast is unchecked; reading a getter whose type does not match data throws
     * ClassCastException.
     */
    val stopItem: TripWisePlaybackItem.Stoppage
        get() {
            return this.data as TripWisePlaybackItem.Stoppage
        }

    val idleItem: TripWisePlaybackItem.Trip.Idle
        get() {
            return this.data as TripWisePlaybackItem.Trip.Idle
        }

    val flagItem: TripWisePlaybackItem.Trip.Path
        get() {
            return this.data as TripWisePlaybackItem.Trip.Path
        }

    val alertDetail: TripWisePlaybackItem.Trip.Alert
        get() {
            return this.data as TripWisePlaybackItem.Trip.Alert
        }

    val inactiveItem: TripWisePlaybackItem.Inactive
        get() {
            return this.data as TripWisePlaybackItem.Inactive
        }

    /**
     * Performs the same cast to Path as flagItem.
     */
    val dataPointItem: TripWisePlaybackItem.Trip.Path
        get() {
            return this.data as TripWisePlaybackItem.Trip.Path
        }
}
