package stopreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import app.common.Result
import app.common.ScreenViewModel
import com.taltator.flitrack.vts.models.StopReportDetailItem
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Loads one vehicle's stoppages (place, arrival, departure, duration) over a range for the stop detail screen. */
class StopDetailViewModel : ScreenViewModel() {

    private val result = MutableLiveData<Result<ArrayList<StopReportDetailItem>>>()
    private val disposables = CompositeDisposable()

    fun getResult(): LiveData<Result<ArrayList<StopReportDetailItem>>> = result

    fun fetchSummary(
        action: String,
        vehicleId: Int,
        fromDate: String,
        toDate: String,
        logAction: String,
        screenId: String,
        logType: String,
        logId: Int,
        extra: String?
    ) {
        vtsService.getStopPageDetailSummary(action, vehicleId, fromDate, toDate, logAction, screenId, logType, logId, extra)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<ArrayList<StopReportDetailItem>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(response: ApiResponse<ArrayList<StopReportDetailItem>>) {
                    val data = response.data
                    if (response.isSuccess && data != null) {
                        result.value = Result.Success(data)
                    } else {
                        result.value = Result.Error(IllegalStateException(response.errorMessage))
                    }
                }

                override fun onError(e: Throwable) {
                    result.value = Result.Error(Exception(e))
                }

                override fun onComplete() {
                }
            })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
