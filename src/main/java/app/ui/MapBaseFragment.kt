package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import api.ApiConfig
import api.VtsService
import app.map.AppPreferences
import app.map.MapScreenHelper
import app.map.MarkerIconFactory
import app.map.NetworkDialogHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

/**
 * A fragment showing a Google map in the container [getContainerId] of its own layout (the subclass
 * inflates its layout itself). When the map is ready it is kept in [googleMap] and [onMapLoaded] is
 * called. Gives the subclass the session store, the tracking server's service, the marker icons and
 * the network state, as BaseFragment does.
 */
abstract class MapBaseFragment : Fragment(), OnMapReadyCallback {

    protected var googleMap: GoogleMap? = null

    /** Map icons of the vehicles, once the view exists. */
    protected var locationHelper: MarkerIconFactory? = null

    val helper: AppPreferences
        get() = AppPreferences.factory.obtain(requireContext())

    val vtsService: VtsService
        get() = ApiConfig.getInstance(requireContext()).create(VtsService::class.java)

    val isConnected: Boolean
        get() = NetworkDialogHelper.isNetworkAvailable(requireContext())

    /** The id of the view the map is put into. */
    abstract fun getContainerId(): Int

    /** Called once the map is ready to use. */
    open fun onMapLoaded() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationHelper = MarkerIconFactory(requireContext())
        var mapFragment = childFragmentManager.findFragmentById(getContainerId()) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(getContainerId(), mapFragment).commit()
        }
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        onMapLoaded()
    }

    override fun onDestroyView() {
        googleMap = null
        super.onDestroyView()
    }

    /** Tells the user [message]. */
    fun showAlert(message: String?) {
        if (context != null && message != null) MapScreenHelper.showToast(requireContext(), message)
    }
}
