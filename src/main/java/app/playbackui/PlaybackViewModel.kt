/*
 * Loads and saves the user's playback customization through vtsService and reports each outcome on
 * its own LiveData. Loading publishes the returned record to userSettingsLiveData. Saving builds a
 * JSON string by copying values from playbackSettingLiveData onto the object parsed from
 * settingsJson, then posts that string as customization_details. Both settingsJson and
 * playbackSettingLiveData must be set before saveUserPlaybackSettings is called.
 */
package app.playbackui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.Result
import app.common.ScreenViewModel
import com.google.gson.JsonObject as JsonRecord
import com.taltator.flitrack.vts.models.PlaybackSettingItem
import kotlinx.coroutines.launch
import org.json.JSONObject

class PlaybackViewModel : ScreenViewModel() {
    /**
     * Holds Success with the returned record, or Error with either the thrown exception or the
     * response message wrapped in IllegalStateException.
     */
    val userSettingsLiveData = MutableLiveData<Result<JsonRecord?>?>()
    val saveResultLiveData = MutableLiveData<Result<Any?>?>()
    val playbackSettingLiveData = MutableLiveData<PlaybackSettingItem?>()
    /**
     * JSON object text used as the template for saving. Only keys it already contains are
     * overwritten, and no new keys are added. If it does not parse, the exception is caught in
     * saveUserPlaybackSettings and reported as Error.
     */
    var settingsJson: String = ""

    fun loadUserPlaybackSettings() {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchCustomization(
                    buildRequest(
                        "user_id" to session.getUserId(),
                        "project_id" to session.getProjectId(),
                        "customization_for" to "playback"
                    )
                )

                val record = response.data
                // Both conditions are required, so a successful response whose data is null is
                // still reported as Error.
                if (response.isSuccessful && record != null) {
                    userSettingsLiveData.value = Result.Success<JsonRecord?>(record)
                } else {
                    userSettingsLiveData.value = Result.Error<JsonRecord?>(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                userSettingsLiveData.value = Result.Error<JsonRecord?>(e)
            }
        }
    }

    fun saveUserPlaybackSettings() {
        viewModelScope.launch {
            try {
                val response = vtsService.saveCustomization(
                    buildRequest(
                        "user_id" to session.getUserId(),
                        "project_id" to session.getProjectId(),
                        "customization_details" to toCustomizationJson(),
                        "customization_for" to "playback"
                    )
                )

                if (response.isSuccessful) {
                    // Wraps the whole response rather than its data, so observers only learn that
                    // the save succeeded.
                    saveResultLiveData.value = Result.Success<Any?>(response)
                } else {
                    saveResultLiveData.value = Result.Error<Any?>(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveResultLiveData.value = Result.Error<Any?>(e)
            }
        }
    }

    private fun toCustomizationJson(): String {
        // If no setting has been posted, an empty string is sent as customization_details, and the
        // request still goes out.
        val setting = playbackSettingLiveData.value ?: return ""
        val settings = JSONObject(this.settingsJson)

        // A child key is written only when its parent flag key exists. For example,
        // {"show_stoppage":true,"stoppage":5} with showStoppage=false and stoppage=10 becomes
        // {"show_stoppage":false,"stoppage":10}. A lone "stoppage" key is left unchanged.
        if (settings.has("show_stoppage")) {
            settings.put("show_stoppage", setting.showStoppage)
            if (settings.has("stoppage")) settings.put("stoppage", setting.stoppage)
        }
        if (settings.has("apply_speed")) {
            settings.put("apply_speed", setting.applySpeed)
            if (settings.has("speed")) settings.put("speed", setting.speed)
            if (settings.has("speed_type")) settings.put("speed_type", setting.speedType)
        }
        if (settings.has("show_alert")) {
            settings.put("show_alert", setting.showAlert)
        }
        if (settings.has("show_idle")) {
            settings.put("show_idle", setting.showIdle)
            if (settings.has("idle")) settings.put("idle", setting.idle)
        }
        if (settings.has("show_inactive")) {
            settings.put("show_inactive", setting.showInactive)
        }
        if (settings.has("show_route")) {
            settings.put("show_route", setting.showRoute)
        }
        if (settings.has("show_datapoints")) {
            settings.put("show_datapoints", setting.showdatapoints)
        }

        return settings.toString()
    }
}
