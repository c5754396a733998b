package com.taltator.flitrack.vts.main.gpsdevice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.adapter.DevicePortAdapter
import com.taltator.flitrack.vts.api.ApiConfig
import app.map.ReportConfig
import app.ui.BaseActivity
import app.ui.binding.AddDeviceActivityBinding
import com.taltator.flitrack.vts.service.ObjectDocumentSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddDeviceActivity : BaseActivity<AddDeviceActivityBinding>() {
    override val bindingInflater: (LayoutInflater) -> AddDeviceActivityBinding
        get() = BindingInflater

    // Selections sent along with the add-device request
    private var resellerId: String = ""

    private var companyId: Int = 0

    private var branchId: Int = 0

    private var userId: Int = 0

    private var themeId: Int = 0

    private var userGroupId: Int = 0

    private var vehicleModelId: Int = 0

    private var deviceModelId: Int = 0

    private var expireDate: String = "yyyy-MM-dd"

    private var portAdapter: DevicePortAdapter? = null

    private object BindingInflater : (LayoutInflater) -> AddDeviceActivityBinding {
        override fun invoke(inflater: LayoutInflater): AddDeviceActivityBinding {
            return AddDeviceActivityBinding.inflate(inflater)
        }
    }

    class SaveDeviceRequest(
        private val activity: AddDeviceActivity,
        private val deviceName: String,
        private val imeiNumber: String,
        private val simNumber: String,
        private val mobileNumber: String,
        private val password: String,
        private val vehicleName: String,
        private val vehicleNumber: String,
        private val notes: String,
        private val remarks: String,
        private val deviceSerial: String
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {

            val api = activity.vtsService

            val resellerId = activity.resellerId
            val userId = activity.companyId
            val userRoleId = activity.branchId
            val createdBy = activity.userId
            val themeId = activity.themeId

            val userGroupId = activity.userGroupId
            val vehicleModelId = activity.vehicleModelId
            val deviceModelId = activity.deviceModelId
            val expireDate = activity.expireDate

            val portAdapter = activity.portAdapter!!
            val portJson = portAdapter.toPortDataJson()

            val call = api.setAddDeviceData(action = "setAddDeviceData",
                reseller_id =  resellerId ,
                user_id =  userId,
                device_name =  deviceName,
                user_role_id =  userRoleId,
                imei_number =  imeiNumber,
                created_by =  createdBy,
                sim_number =  simNumber,
                mobile_number =  mobileNumber,
                password =  password,
                theme_id =  themeId,
                user_group_id =  userGroupId,
                vehicle_registration_number =  vehicleName,
                vehicle_number =  vehicleNumber,
                vehicle_model =  vehicleModelId,
                notes =  notes,
                remarks =  remarks,
                device_model =  deviceModelId,
                vehicle_image =  activity.getSessionStore().getVehicleImage(),
                expire_date =  expireDate,
                port_data =  portJson,
                serialNumber = deviceSerial,
                fileType = "Insert",
                formId = "1131",
                formName = "Detail",
                id = 0,
                token = activity.getSessionStore().getToken()
            )

            withContext(Dispatchers.Main) {
                try {
                    activity.toggleProgress(false)

                    if (call.isSuccess) {
                        val response = call
                        if (response.data != null) {
                            CoroutineScope(Dispatchers.IO).launch {
                                // Log vehicle_id if response has data
                                response.data?.let { data ->
                                    val vehicleId = data.get("vehicle_id").asInt
                                    Log.e("VehicleId", vehicleId.toString())

                                    if (ReportConfig.attachmentList.isNotEmpty()) {
                                        ReportConfig.attachmentList.forEach {
                                            it.vehicleId = vehicleId
                                        }
                                    }
                                }

                                if (ReportConfig.attachmentList.isNotEmpty()) {

                                    val itemsToInsert = ReportConfig.attachmentList.filter {
                                        (!it.isUploaded() && !it.isDeleted())
                                    }

                                    val database = activity.appDatabase
                                    database?.getAttachmentDetailDao()?.insertAll(itemsToInsert)

                                }

                                withContext(Dispatchers.Main) {
                                    val intent = Intent(activity, ObjectDocumentSyncService::class.java)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        activity.startForegroundService(intent)
                                    } else {
                                        activity.startService(intent)
                                    }

                                    activity.getSessionStore().setReloadFlag("16")
                                    ApiConfig.cachedData = null

                                    activity.showMessage(activity.getString(R.string.success))

                                    activity.setResult(Activity.RESULT_OK)
                                    activity.finish()
                                }
                            }
                        } else {
                            activity.getSessionStore().setReloadFlag("16")
                            ApiConfig.cachedData = null
                            activity.showMessage(activity.getString(R.string.oops_something_wrong_server))
                        }
                    } else {
                        val errorMessage = call.errorMessage ?: activity.getString(R.string.try_again)
                        activity.showMessage(errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
