/*
 * Sends a share-location request for a vehicle through the inherited vtsService and publishes the
 * outcome as a Result in LiveData. Callers invoke fetchShareLocation and observe shareLocation,
 * which gets Success with the returned item, or Error wrapping either the response message or a
 * thrown exception.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.taltator.flitrack.vts.models.ShareLocationItem
import app.common.Result
import app.common.ScreenViewModel
import kotlinx.coroutines.launch

class ShareLocationViewModel : ScreenViewModel() {

    /**
     * When a successful response has null data, no value is posted and observers keep the previous
     * one.
     */
    val shareLocation = MutableLiveData<Result<ShareLocationItem>>()

    fun fetchShareLocation(
        vehicleId: String,
        mobileNumber: String,
        email: String,
        minutes: Int,
        validity: Int,
        senderName: String,
        receiverName: String
    ) {
        // viewModelScope resumes on the main dispatcher, which setValue requires, and cancels the
        // request when the view model is cleared.
        viewModelScope.launch {
            try {
                // The keys are the request field names; minutes and validity stay Int values, not
                // strings.
                val bodyMap =
                    buildRequest(
                        Pair("vehicle_id", vehicleId),
                        Pair("mobile_number", mobileNumber),
                        Pair("email", email),
                        Pair("minutes", minutes),
                        Pair("validity_type", validity),
                        Pair("sender_name", senderName),
                        Pair("receiver_name", receiverName)
                    )

                val res = vtsService.sendShareLocation(bodyMap)

                if (res.isSuccess()) {
                    // Success
                    res.data?.let {
                        shareLocation.setValue(Result.Success(it))
                    } ?: return@launch

                } else {
                    // Error
                    shareLocation.setValue(
                        Result.Error(
                            IllegalStateException(res.message)
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception from building or sending the request reaches observers as
                // Result.Error instead of escaping the coroutine.
                e.printStackTrace()
                shareLocation.setValue(Result.Error(e))
            }
        }
    }
}
