package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.dialogs.ConfirmDialogHelper
import app.ui.BaseFragment
import app.ui.binding.TrackingBinding
import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.GeofenceDataBean
import java.util.ArrayList

class LiveTrackingFragment : BaseFragment<TrackingBinding>(TrackingBindingInflater) {

    class ConfirmListener internal constructor(private val fragment: LiveTrackingFragment) : ConfirmDialogHelper.Listener {
        override fun onConfirm() {
            fragment.openAppSettings()
        }

        override fun onCancel() {}
    }

    internal object TrackingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TrackingBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TrackingBinding {
            return TrackingBinding.inflate(p1, p2, p3)
        }
    }

    class GeofenceListType internal constructor() : TypeToken<ArrayList<GeofenceDataBean>>()

    class AnimationEndHider internal constructor(private val fragment: LiveTrackingFragment) :
        Animation.AnimationListener {
        override fun onAnimationEnd(p0: Animation?) {
            fragment.binding.statusFilterList.visibility = View.GONE
        }

        override fun onAnimationRepeat(p0: Animation?) {}

        override fun onAnimationStart(p0: Animation?) {}
    }
}
