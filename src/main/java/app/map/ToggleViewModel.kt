package app.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A switch shared by MainActivity and the live-tracking screen ("locate me"). */
class ToggleViewModel : ViewModel() {
    val toggleLiveData: MutableLiveData<Boolean> = MutableLiveData()
}
