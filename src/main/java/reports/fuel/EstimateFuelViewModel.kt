/*
 * Fetches estimated fuel summary and detail reports for a date range through the shared vtsService
 * with the session token, and publishes each outcome as a Result on LiveData. Callers set the date
 * and filter fields first; each load reads them when it builds its request.
 */
package reports.fuel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.Result
import app.common.ScreenViewModel
import app.utils.formatDate
import app.utils.toStartOfDay
import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel
import com.taltator.flitrack.vts.models.EstimatedFuelSummaryModel
import kotlinx.coroutines.launch
import java.util.Calendar

class EstimateFuelViewModel : ScreenViewModel() {

    /**
     * Null means no pending result: loadFuelSummary clears it once active observers have had the
     * value, so a later observer does not get the old result.
     */
    val summaryLiveData = MutableLiveData<Result<ArrayList<EstimatedFuelSummaryModel>>?>()
    val detailLiveData = MutableLiveData<Result<ArrayList<EstimatedFuelDetailModel>>?>()

    var endDate: Calendar = Calendar.getInstance()
    /**
     * By default the range runs from the start of the current day to the moment this view model
     * was created.
     */
    var startDate: Calendar = Calendar.getInstance().toStartOfDay()

    var groupId: String = ""
    var driverId: String = ""
    var vehicleId: String = "0"
    var typeId: String = "0"

    fun loadFuelSummary() {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchSummaryReport(
                    "getEstimatedFuelSummaryReport",
                    session.token,
                    startDate.formatDate(),
                    endDate.formatDate(),
                    groupId,
                    driverId,
                    vehicleId,
                    typeId
                )
                // A successful response with null data sets nothing, so the previous value stays.
                if (response.isSuccess) response.data?.let {
                    summaryLiveData.setValue(Result.Success(it))
                }
                else {
                    summaryLiveData.setValue(Result.Error(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                summaryLiveData.setValue(Result.Error(e))
            }

            // Reset the summary result after it has been posted
            if (summaryLiveData.hasActiveObservers()) summaryLiveData.setValue(null)
        }
    }

    /**
     * Only fuelType and the dates are sent; the group, driver, vehicle and type filters are not
     * used here.
     */
    fun loadFuelDetails(fuelType: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchDetailReport(
                    "getEstimatedFuelDetailReport",
                    session.token,
                    fuelType,
                    startDate.formatDate(),
                    endDate.formatDate()
                )
                if (response.isSuccess) response.data?.let {
                    // postValue hands the value to the main thread later, and detailLiveData is
                    // never reset to null.
                    detailLiveData.postValue(Result.Success(it))
                }
                else {
                    detailLiveData.postValue(Result.Error(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                detailLiveData.postValue(Result.Error(e))
            }
        }
    }
}
