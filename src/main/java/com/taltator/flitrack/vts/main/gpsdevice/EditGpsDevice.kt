package com.taltator.flitrack.vts.main.gpsdevice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.api.ApiResponse
import app.ui.BaseActivity
import app.ui.binding.ActivityEditGpsDeviceBinding
import com.taltator.flitrack.vts.service.ObjectDocumentSyncService
import kotlinx.coroutines.CoroutineScope

class EditGpsDevice : BaseActivity<ActivityEditGpsDeviceBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityEditGpsDeviceBinding
        get() = BindingInflater

    private lateinit var data: GpsCompanyItems

    private object BindingInflater : (LayoutInflater) -> ActivityEditGpsDeviceBinding {
        override fun invoke(inflater: LayoutInflater): ActivityEditGpsDeviceBinding {
            return ActivityEditGpsDeviceBinding.inflate(inflater)
        }
    }

    // Starts the document sync and returns the edited device to the caller
    class UpdateSuccessHandler(
        private val activity: EditGpsDevice
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(Intent(activity, ObjectDocumentSyncService::class.java))
            } else {
                activity.startService(Intent(activity, ObjectDocumentSyncService::class.java))
            }

            activity.showMessage(activity.getString(R.string.device_data_updated_successfully))

            val returnIntent = Intent().apply {
                putExtra("data", activity.data)
            }
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }

    class UpdateErrorMessageHandler(
        private val response: ApiResponse<Any>,
        private val activity: EditGpsDevice
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val errorMessage = response.message ?: activity.getString(R.string.oops_something_wrong_server)
            activity.showMessage(errorMessage)
        }
    }

    class UpdateExceptionHandler(
        private val activity: EditGpsDevice,
        private val exception: Exception
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.showMessage(exception.message)
        }
    }

    class UpdateProgressHider(
        private val activity: EditGpsDevice
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.toggleProgress(false)
        }
    }
}
