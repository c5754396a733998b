package app.dashboard

import app.tracking.TrackingManager

class LiveTrackingFragment2 {
    class DialogCallbacks internal constructor(private val fragment: LiveTrackingFragment2) : TrackingManager.DialogCallback {
        override fun onCancel() {
            fragment.setInitialCameraSet(false)
        }

        override fun onFinish() {
            fragment.setInitialCameraSet(true)
        }
    }

}
