package app.tracking

import com.google.android.gms.maps.GoogleMap

/** Camera moves of the tracking screens. */
class TrackingManager {
    /** Told when a camera animation ends or is cancelled. */
    interface DialogCallback : GoogleMap.CancelableCallback {
        override fun onFinish()
        override fun onCancel()
    }
}
