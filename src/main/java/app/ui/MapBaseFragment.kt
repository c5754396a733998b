package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import api.ApiConfig
import api.VtsService
import app.map.AppPreferences
import app.map.MarkerIconFactory
import app.map.NetworkDialogHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

/**
 * A fragment that shows a Google map in the container [getContainerId] of its own view; [onMapLoaded]
 * is called once the map is ready (not while Google Play services are missing).
 */
abstract class MapBaseFragment : Fragment(), OnMapReadyCallback {
    protected var googleMap: GoogleMap? = null

    /** The vehicles' marker icons. */
    protected var locationHelper: MarkerIconFactory? = null

    val helper: AppPreferences
        get() = AppPreferences.factory.obtain(requireContext())

    val vtsService: VtsService
        get() = ApiConfig.getInstance(requireContext()).create(VtsService::class.java)

    val isConnected: Boolean
        get() = NetworkDialogHelper.isNetworkAvailable(requireContext())

    abstract fun getContainerId(): Int

    open fun onMapLoaded() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationHelper = MarkerIconFactory(requireContext())
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(getContainerId(), mapFragment).commit()
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        onMapLoaded()
    }
}
