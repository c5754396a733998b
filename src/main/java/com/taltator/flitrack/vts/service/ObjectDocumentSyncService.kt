/*
 * Uploads the vehicle document attachments stored in the local Room database to the server while
 * running as a foreground service. Each start request posts the progress notification, then
 * launches one IO coroutine that reads every stored attachment and sends it as a multipart
 * request. An attachment is marked uploaded only when the response is not an error. The
 * notification manager and builder are set in showSyncNotification and reused by the upload loop,
 * so that method must run first. Progress is shown under id 1000, and the finish message under
 * NOTIFICATION_ID before the service stops itself.
 */
package com.taltator.flitrack.vts.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.map.AppPreferences
import app.map.ReportConfig
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.roomdatabase.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import api.ApiConfig
import api.VtsService

class ObjectDocumentSyncService : Service() {
    /**
     * Both stay null until showSyncNotification assigns them. The upload coroutine reads them with
     * safe calls, so progress updates are dropped if they are unset.
     */
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * This is resolved again on every access rather than cached. The !! throws a
     * NullPointerException if getDatabase returns null.
     */
    private val database: AppDatabase
        get() = AppDatabase.getDatabase(this)!!

    private val repository: AppPreferences
        get() = AppPreferences.getInstance(this)

    /**
     * Each access builds the service again from ApiConfig's instance, so every upload call uses a
     * freshly created one.
     */
    private val vTSService: VtsService
        get() = ApiConfig.getInstance(baseContext).create(VtsService::class.java)

    /**
     * Wraps a plain string as a text/plain part for the multipart upload.
     */
    private fun createTextBody(value: String): RequestBody =
        value.toRequestBody("text/plain".toMediaType())

    private fun showSyncNotification() {
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        // From Android 8.0 a notification must name an existing channel. The channel is created
        // only if it is absent, with IMPORTANCE_NONE, the lowest importance level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager?.getNotificationChannel(
                    NOTIFICATION_CHANNEL_ID
                ) == null
            ) {
                notificationManager?.createNotificationChannel(
                    NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_NONE
                    )
                )
            }
            notificationBuilder?.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder?.setColor(ContextCompat.getColor(this, R.color.colorFlitrackBlue))
            notificationBuilder?.setContentTitle(getString(R.string.app_name))
            notificationBuilder?.setContentText(getString(R.string.attachment_upload_text))
            val notification = notificationBuilder?.build()
            // This makes the service a foreground service. The id 1000 is the same one the upload
            // loop later updates with progress.
            startForeground(1000, notification)
        } else {
            notificationBuilder?.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder?.setColor(ContextCompat.getColor(this, R.color.colorFlitrackBlue))
            notificationBuilder?.setContentTitle(getString(R.string.app_name))
            notificationBuilder?.setContentText(getString(R.string.attachment_upload_text))
            val notification = notificationBuilder?.build()
            startForeground(1000, notification)
        }
        notificationManager?.notify(1000, notificationBuilder?.build())
    }

    private fun syncVehicleDocument() {
        // Runs on the IO dispatcher because the Room query, the file reads and the network call
        // all block.
        CoroutineScope(Dispatchers.IO).launch {
            val dao = database.attachmentDetailDao

            val attachmentList = dao.getAll()

            // An empty queue asks the service to stop at once, and the loop below then has nothing
            // to iterate.
            if (attachmentList.isEmpty()) {
                stopSelf()
            }
            var counter = 0
            for (attachment in attachmentList) {

                val file = File(attachment.filePath)
                // The server path is objectId/fileName. For example, object 42 with
                // /storage/x/scan.pdf gives 42/scan.pdf.
                val filePath = attachment.objectId.toString() + "/" + file.name
                val multipartBody = if (attachment.type == ReportConfig.imageType) {
                    MultipartBody.Part.createFormData(
                        "data",
                        file.name,
                        file.asRequestBody("image/*".toMediaType())
                    )
                } else {
                    MultipartBody.Part.createFormData(
                        "data",
                        file.name,
                        file.asRequestBody("application/pdf".toMediaType())
                    )
                }

                val filePathBody = createTextBody(filePath)
                val fileTypeBody = createTextBody(repository.getDateFormat())
                val documentDescriptionBody = createTextBody(attachment.description)
                val documentTypeBody = createTextBody(attachment.documentTypeId.toString())
                val expiryDateBody = createTextBody(attachment.expiryDate)
                val companyIdBody =
                    createTextBody(AppPreferences.getInstance(this@ObjectDocumentSyncService).projectId)
                val remarksBody = createTextBody(attachment.remarks)

                try {
                    val response = vTSService.uploadDocument(
                        attachment.objectId,
                        attachment.entityId,
                        attachment.documentId,
                        remarksBody,
                        filePathBody,
                        fileTypeBody,
                        documentDescriptionBody,
                        documentTypeBody,
                        expiryDateBody,
                        companyIdBody,
                        multipartBody
                    )
                    // A non-error response sets uploaded and writes the row back through the DAO,
                    // so the stored attachment records the upload.
                    if (!response.isError) {
                        Log.e("DocumentUpload", "Fail")
                        attachment.uploaded = true
                        database.attachmentDetailDao.updateAttachment(attachment)
                    } else {
                        // A refused attachment stays in the queue for the next sync, and still counts toward the end
                        Log.e("DocumentUpload", "Fail")
                    }

                    // Counts both uploaded and refused attachments, but not ones that threw. For
                    // example, with 3 attachments, progress after the second is 2 / 3 * 100 =
                    // 66.67, which toInt shows as 66.
                    counter = counter + 1
                    val progress =
                        counter.toDouble() / attachmentList.size.toDouble() * 100
                    // On the last attachment the bar is removed and the completion text is posted
                    // under NOTIFICATION_ID (1001), a separate notification from the foreground
                    // one. Then the service is asked to stop.
                    if (counter == attachmentList.size) {
                        notificationBuilder?.setProgress(0, 0, false)
                        notificationManager?.notify(1000, notificationBuilder?.build())
                        notificationBuilder?.setContentText(getString(R.string.attachment_upload_completed_text))
                        notificationManager?.notify(
                            NOTIFICATION_ID,
                            notificationBuilder?.build()
                        )
                        stopSelf()
                    } else {
                        notificationBuilder?.setProgress(100, progress.toInt(), false)
                        notificationManager?.notify(1000, notificationBuilder?.build())
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    notificationBuilder?.setProgress(0, 0, false)
                    notificationManager?.notify(1000, notificationBuilder?.build())
                    notificationBuilder?.setContentText(getString(R.string.attachment_upload_completed_text))
                    notificationManager?.notify(NOTIFICATION_ID, notificationBuilder?.build())
                    stopSelf()
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showSyncNotification()
        syncVehicleDocument()
        // START_STICKY asks the system to recreate the service after it is killed. That calls
        // onStartCommand again with a null intent and restarts the sync.
        return START_STICKY
    }

    companion object {
        /**
         * This id is for the completion message; the foreground progress notification uses the
         * literal 1000.
         */
        const val NOTIFICATION_ID = 1001
        const val NOTIFICATION_CHANNEL_ID = "com.taltator.avtrackpro.vts_notification_id"
        const val NOTIFICATION_CHANNEL_NAME = "com.taltator.avtrackpro.vts_notification_name"
    }
}
