package app.map2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.map.AppPreferences
import com.google.android.gms.maps.GoogleMap

/** The map settings a map fragment reads from the session: map type, labels, and its loading state. */
class MapSettingsViewModel(application: Application) : AndroidViewModel(application) {
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private val session: AppPreferences
        get() = AppPreferences.factory.obtain(getApplication())

    /** The Google map type of the stored map type id. */
    fun getMapType(): Int {
        val typeId = session.mapTypeId
        return if (typeId in GoogleMap.MAP_TYPE_NORMAL..GoogleMap.MAP_TYPE_HYBRID) typeId else GoogleMap.MAP_TYPE_NORMAL
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    fun isShowVehicleLabel(): Boolean = session.isShowMarkerLabel

    /** The selected map (its JSON, a MapTypeBean). */
    fun getMapTypeJson(): String = session.mapTypeJson ?: ""
}
