/*
 * Handles login and device activation against the remote service and reports each outcome through
 * LiveData that the screen observes. login makes sure an FCM token is in the session, fetching one
 * off the main thread with RxJava when it is empty, and then calls performLoginOperation, which
 * makes the service call in viewModelScope and branches on the response status. On SUCCESS the
 * first LoginDetail is copied into ReportConfig and the session, screens are opened, the startup
 * position is chosen, map data is saved and loaded, and only then is loginResult set.
 * performActivation turns an activation key into a server record, points ApiConfig at its URL and
 * stores the server configuration.
 */
package viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import api.ApiConfig
import api.ApiResponse
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.LoginDetail
import app.common.Result
import app.common.ScreenViewModel
import java.io.IOException
import java.util.concurrent.Callable
import kotlinx.coroutines.launch
import app.map.MapScreenHelper
import app.map.ReportConfig
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginViewModel : ScreenViewModel() {

    /**
     * Pairs the raw response with its status string ("UPDATE", "BLOCK" or "SUCCESS") so the
     * observer can branch; any other status, and any exception, posts Result.Error instead.
     */
    val loginResult = MutableLiveData<Result<Pair<ApiResponse<ArrayList<LoginDetail>>, String>>>()
    /**
     * On success this carries the server record; errors carry the code "1" for a non-SUCCESS
     * status and "2" for a thrown exception.
     */
    val activationResult = MutableLiveData<Result<JsonObject>>()

    /**
     * Retrieve FCM token for the sender id stored in session
     */
    private fun loadFcmToken(): String = loadTokenFlowable(session.fcmSenderId)

    /**
     * Reads session.fcmToken when it runs, so login must store any fetched token before calling
     * this.
     */
    private fun performLoginOperation(
        username: String,
        password: String,
        utility: MapScreenHelper
    ) {
        // The coroutine runs on the main dispatcher of viewModelScope, which is what lets the
        // setValue calls below work. It is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {

                val res = vtsService
                    .callService(
                        "doLogin", username, password, session.fcmToken,
                        session.imei, "2.7.39", "com.taltator.avtrackpro.vts", "android",
                        true, false, "Login",
                        "0", "Detail", 0, "",
                        "16", MapScreenHelper.deviceId()
                    )

                // UPDATE and BLOCK are posted as Success, not as errors, so the observer decides
                // how to react to them.
                when (res.status) {

                    "UPDATE" -> loginResult.setValue(
                        Result.Success(
                            res to "UPDATE"
                        )
                    )

                    "BLOCK" -> loginResult.setValue(
                        Result.Success(
                            res to "BLOCK"
                        )
                    )

                    "SUCCESS" -> {
                        // When data is null the coroutine returns and nothing is posted to
                        // loginResult. An empty list also posts nothing.
                        res.data?.let { listUser ->

                            if (listUser.size > 0) {
                                // Only the first LoginDetail is used. Any further entries are
                                // ignored.
                                val loginDetail = listUser[0]

                                val report = ReportConfig

                                // set privacy policy URL to Report Config
                                ReportConfig.privacyPolicyUrl = loginDetail.privacyPolicyUrl.toString()

                                // Store screen info list into instance
                                report.stringList = loginDetail.screenInfo

                                session.portInfoValue = loginDetail.portInfo

                                // Both open calls read report.stringList, so the screen list must
                                // be assigned before them.
                                openMainScreen(report.stringList)

                                openSecondaryScreen(report.stringList)

                                // App StartUp Position
                                val startupPos = loginDetail.startupScreen
                                // An empty startupScreen leaves the startup position already
                                // stored in the session unchanged.
                                if (!startupPos.equals("", ignoreCase = true)) {
                                    if ("com.taltator.avtrackpro.vts".contains("samplefleet")) {
                                        if (startupPos.equals("1243", ignoreCase = true)) {
                                            session.setStartUpPosition(startupPos)
                                        } else if (
                                            report.stringList.contains("1258") ||
                                            report.stringList.contains("1694") ||
                                            report.stringList.contains("1697") ||
                                            report.stringList.contains("1749")
                                        ) {
                                            // Any of these screen ids switches the start screen to 1475
                                            session.setStartUpPosition("1475")
                                        } else {
                                            session.setStartUpPosition(startupPos)
                                        }
                                    } else {
                                        session.setStartUpPosition(startupPos)
                                    }
                                }

                                // Credentials and map data are saved before loginResult is set, so
                                // an observer reacting to SUCCESS finds the login already stored.
                                session.saveLogin(loginDetail, password)

                                saveMapsAndNotify(loginDetail = loginDetail, utility = utility)

                                loginResult.setValue(Result.Success(res to "SUCCESS"))
                            }
                        } ?: return@launch
                    }

                    else -> loginResult.setValue(
                        Result.Error(
                            IllegalStateException(res.message ?: "")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, whether from the service call or from the session writes above,
                // becomes Result.Error.
                loginResult.setValue(Result.Error(e))
            }
        }
    }


    /**
     * Perform login API call with user credentials and device info
     */
    fun login(
        username: String,
        password: String,
        utility: MapScreenHelper
    ) {
        try {
            // Check if FCM token exists in session
            if (session.fcmToken.isEmpty()) {
                // getToken blocks, so the lookup is wrapped in fromCallable and runs on the io
                // scheduler. The result comes back on the main thread, so login then starts from
                // the same thread as in the else branch.
                Single.fromCallable(Callable<String> { this@LoginViewModel.loadFcmToken() })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<String> {
                        // The Disposable is not kept, so the token lookup is not cancelled if the
                        // ViewModel is cleared.
                        override fun onSubscribe(d: Disposable) {
                        }

                        // loadTokenFlowable already turns an IOException into "", so this path
                        // sees other failures. Login then goes ahead with the empty token still in
                        // the session.
                        override fun onError(e: Throwable) {
                            // On error, proceed with empty token
                            performLoginOperation(username, password, utility)
                        }

                        override fun onSuccess(fcmToken: String) {
                            // Store token in session
                            session.fcmToken = fcmToken
                            performLoginOperation(username, password, utility)
                        }
                    })
            } else {
                // Use existing token
                performLoginOperation(username, password, utility)
            }
        } catch (e: Exception) {
            // This catch covers only failures thrown while setting up the Rx chain. Later errors
            // are handled in onError or inside the coroutine.
            e.printStackTrace()
            loginResult.setValue(Result.Error(e))
        }
    }

    /**
     * Perform activation API call
     */
    fun performActivation(
        activationKey: String
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.getConnectStatus("getToConnectStatus", activationKey)

                when (response.status) {

                    "SUCCESS" -> {
                        // Only the first record is read. SERVERNAME, IPADDRESS and SERVERURL are
                        // read unconditionally, so a missing key throws and is posted as error
                        // "2".
                        response.data?.let { list ->

                            val jRecord = list[0]

                            val userAccountName = jRecord.get("SERVERNAME").asString
                            val ipAddress = jRecord.get("IPADDRESS").asString
                            // SENDERID is optional; when it is absent, the fixed default below is
                            // saved as the sender id.
                            val senderId = if (jRecord.has("SENDERID")) {
                                jRecord.get("SENDERID").asString
                            } else {
                                "YOUR_FCM_SENDER_ID"
                            }

                            ApiConfig.baseUrl = jRecord.get("SERVERURL").asString

                            session.baseUrl = ApiConfig.baseUrl

                            // This is cleared after the new base URL is written to both ApiConfig
                            // and the session. The key is then saved trimmed of surrounding
                            // characters at or below a space, although the untrimmed key was the
                            // one sent to the service.
                            ApiConfig.service = null
                            // Save server configuration to session
                            session.saveServerConfig(
                                activationKey.trim { it <= ' ' },
                                userAccountName,
                                ipAddress,
                                senderId
                            )

                            // This is posted only after the server configuration has been saved.
                            activationResult.setValue(Result.Success(jRecord))

                        } ?: return@launch
                    }

                    else -> activationResult.setValue(
                        Result.Error(
                            IllegalStateException(response.message ?: ""), "1"
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activationResult.setValue(Result.Error(e, "2"))
            }
        }
    }

    /**
     * A blocking call that must not run on the main thread. A null token or an IOException yields
     * "", and other exceptions reach the caller.
     */
    private fun loadTokenFlowable(senderId: String): String {
        var token = ""
        try {
            token = FirebaseInstanceId.getInstance().getToken(senderId.trim { it <= ' ' }, "FCM") ?: ""
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The token is logged in full, prefixed with "s".
        Log.d("TAG", "s$token")
        return token
    }

    /**
     * Maps is stored as a JSON string only when it is non-null. Otherwise the previous
     * mapProviderData stays, and loadMapSettings runs in both cases.
     */
    private fun saveMapsAndNotify(
        loginDetail: LoginDetail,
        utility: MapScreenHelper
    ) {
        // Save map provider data from Maps object using Gson
        if (loginDetail.maps != null) {
            val gson = Gson()
            val mapsJson: String = gson.toJson(loginDetail.maps)
            session.mapProviderData = mapsJson
        }

        utility.loadMapSettings()
    }
}
