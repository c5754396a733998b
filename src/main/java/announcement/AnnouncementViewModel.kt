package announcement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.AnnouncementItem
import app.common.Result
import app.common.ScreenViewModel
import kotlinx.coroutines.launch

class AnnouncementViewModel : ScreenViewModel() {
    // Live data for announcement
    val announcements = MutableLiveData<Result<ArrayList<AnnouncementItem>>>()

    // Fetch announcement
    fun fetchAnnouncements() {
        // Launch coroutine
        viewModelScope.launch {
            try { // Build request
                // Session values are read on every call, so a changed user or project applies to
                // the next fetch.
                val request = buildRequest(
                    "user_id" to session.getUserId(),
                    "project_id" to session.getProjectId(),
                    "user_structure_level" to session.getUserStructureLevel()
                )

                // Make API call
                val response = getVtsService().getAnnouncementList(request)

                // Check if the response is successful
                if (response.isSuccess) {
                    // A successful response without data posts an empty list, not an error.
                    val announcementList: ArrayList<AnnouncementItem> =
                        response.data ?: ArrayList()

                    // Post success result to live data
                    announcements.postValue(Result.Success(announcementList))
                } else {
                    // Post error result to live data
                    announcements.postValue(Result.Error(IllegalStateException(response.message)))
                }
            } catch (e: Exception) { // Post error result to live data
                // Failures while building the request or calling the service end here, so each
                // fetch posts one result.
                announcements.postValue(Result.Error(e))
            }
        }
    }
}
