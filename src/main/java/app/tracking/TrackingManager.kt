package app.tracking

import com.google.android.gms.maps.GoogleMap

/** The weapon-tracking map's helpers: [DialogCallback] is told how a camera move on the map ended. */
class TrackingManager {

    /** Told when an animated camera move finishes or is cancelled (GoogleMap.CancelableCallback). */
    interface DialogCallback : GoogleMap.CancelableCallback {
        override fun onFinish()
        override fun onCancel()
    }
}
