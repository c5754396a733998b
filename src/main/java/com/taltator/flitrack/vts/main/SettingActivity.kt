/*
 * Builds the settings screen. onCreate copies the session's screen codes into
 * ReportConfig.stringList, wires clicks and switches to this activity, creates the port, alert,
 * start-up and map dialogs once, and hides rows whose codes are absent. Clicks go through onClick,
 * which opens those dialogs or other activities, and switch changes go through onCheckedChanged,
 * which writes straight to sessionStore. The start-up radio group and the port list hold pending
 * choices that reach sessionStore only after the server accepts them in updateMobileSetting.
 * Password change and deactivation each build a fresh dialog on demand, and both end by clearing
 * session data and finishing this activity and MainActivity.
 */
package com.taltator.flitrack.vts.main

import adapters.MapProviderAdapter
import adapters.PortListAdapter
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Resources
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import api.DashboardResponse
import app.ui.BaseActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.main.parkingmode.ParkingMapActivity
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.widgets.MyRadioGroup
import app.ui.binding.DialogAlertBinding
import app.ui.binding.DialogChangePasswordBinding
import app.ui.binding.DialogDisconnectBinding
import app.ui.binding.MapSettingsBinding
import app.ui.binding.PortSettingsDialogBinding
import app.ui.binding.SettingsBinding
import app.ui.binding.StartupScreenBinding
import dialog.BaseDialog
import app.map.MapScreenHelper
import app.map.Notifier
import app.map.ReportConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import touch.PortItemListener
import touch.PortSwipeCallback
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Implements four listener interfaces so one activity instance handles every click, switch toggle,
 * radio change and port drag. Handlers dispatch on view id, so a new control needs both a listener
 * registration and a matching id branch.
 */
class SettingActivity : BaseActivity<SettingsBinding>(
    SettingsBinding::inflate
), CompoundButton.OnCheckedChangeListener, View.OnClickListener,
    PortItemListener, MyRadioGroup.OnCheckedChangeListener {

    /**
     * Created in onCreate before initPortDialog, which gives it to the RecyclerView and the swipe
     * callback. updateMobileSetting reads its checked ports again once a port_info save succeeds.
     */
    internal var portAdapter: PortListAdapter? = null
    /**
     * Rebuilt by every showDisconnectDialog call; exitToActivation dismisses it if it is still
     * showing.
     */
    private var disconnectDialog: BaseDialog? = null
    /**
     * Replaced on every showChangePasswordDialog call; a successful change-password reply closes
     * whichever instance is current.
     */
    internal var changePasswordDialog: BaseDialog? = null
    /**
     * The port, alert, start-up and map dialogs are created once in onCreate and shown repeatedly.
     * onClick and updateMobileSetting dereference them with !!, so they must exist before any
     * click arrives.
     */
    internal var portDialog: BaseDialog? = null
    private var alertDialog: BaseDialog? = null
    internal var startUpDialog: BaseDialog? = null
    private var mapDialog: BaseDialog? = null

    /**
     * Set only by initPortDialog; onStartDrag depends on it being non-null.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Overwritten by the language field of a change-password reply, then used to decide whether
     * that reply's localMessage replaces its message.
     */
    internal var language: String = "en"

    internal var mapAdapter: MapProviderAdapter? = null
    private lateinit var startUpBinding: StartupScreenBinding
    /**
     * Screen code waiting to be saved: the radio handler sets it, the save menu sends it and a
     * successful reply stores it. It stays at "0", or at its last value, when the checked button
     * has no matching code in ReportConfig.stringList.
     */
    internal var startUpScreen: String = "0"

    private lateinit var changePasswordBinding: DialogChangePasswordBinding
    private lateinit var disconnectBinding: DialogDisconnectBinding
    private lateinit var alertBinding: DialogAlertBinding
    private lateinit var mapBinding: MapSettingsBinding
    private lateinit var portBinding: PortSettingsDialogBinding

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED; registering later throws.
     */
    private val ringtoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) handler@{
        // A cancelled picker leaves the stored sound and the label unchanged.
        if (it.resultCode != RESULT_OK) return@handler
        val uri: Uri? = it.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        // Only a non-null pick is saved. Its string form goes to sessionStore.customSound, which
        // openRingtonePicker and initAlertState parse back into a Uri.
        if (uri != null) {
            val value: String = uri.toString()
            sessionStore.customSound = value
            val ringtone = RingtoneManager.getRingtone(this, uri)
            val title: String = ringtone.getTitle(this)
            alertBinding.ringtoneText.text = title
            Log.e("ringtone", value + "\t" + title)
        }
    }

    /**
     * Sends the logout request with the current imei, FCM token and subAction. The arguments are
     * read when the call is built, so this must run before exitToActivation clears the session.
     */
    private fun callLogoutApi() {
        try {
            vtsService.doLogout(
                "doLogout",
                sessionStore.imei,
                "VTS",
                sessionStore.fcmToken,
                "Logout",
                "0",
                "Overview",
                0,
                sessionStore.subAction
            ).enqueue(SettingApiCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the password change and shows the progress indicator until either callback hides it.
     */
    private fun changePassword(oldPassword: String, newPassword: String) {
        try {
            toggleProgress(true)
            vtsService.changePassword(
                "changePassword", sessionStore.userId, sessionStore.userName, oldPassword,
                newPassword, "Update", "0", "Detail", sessionStore.userId, sessionStore.subAction
            ).enqueue(object :
                Callback<DashboardResponse> {
                override fun onFailure(
                    call: Call<DashboardResponse>,
                    t: Throwable
                ) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<DashboardResponse>,
                    response: Response<DashboardResponse>
                ) {
                    toggleProgress(false)

                    try {
                        val body = response.body()

                        // The text shown at the end comes from one of three paths: the success
                        // string, the server's error text, or the generic error when the body is
                        // null.
                        val message = if (body != null) {
                            if (body.language != null) {
                                language = body.language!!
                            }

                            // On success the user must sign in again. The dialog closes, the
                            // session is reset while keeping the server setting, this activity and
                            // MainActivity finish and LoginActivity opens; the success text is
                            // still shown afterwards.
                            if (body.result == "SUCCESS") {
                                if (changePasswordDialog != null) {
                                    if (changePasswordDialog!!.isShowing) {
                                        changePasswordDialog!!.dismiss()
                                    }
                                }

                                try {
                                    // The device's system locale, not the app's, picks the
                                    // language of Notifier's message. Failures there are only
                                    // logged, so the sign-out steps below still run.
                                    val systemLanguage = Resources.getSystem().configuration.locale.language
                                    Notifier().showMessage(applicationContext, systemLanguage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                sessionStore.resetKeepingServer()
                                finish()
                                MainActivity.instance.finish()
                                navigateTo(LoginActivity::class.java)

                                getString(R.string.password_change_successfully)
                            } else {
                                // A failed result shows the server's message. It is swapped for
                                // localMessage only when the language just received counts as
                                // local and localMessage is present; a local language with a null
                                // localMessage still shows message.
                                var text = body.message

                                if (MapScreenHelper.isLocalLanguage(language)) {
                                    if (body.localMessage != null) {
                                        text = body.localMessage
                                    }
                                }

                                text
                            }
                        } else {
                            getString(R.string.oops_something_wrong_server)
                        }

                        showMessage(message)
                    } catch (e: Exception) {
                        // Any exception while handling the reply shows a fixed "error" text
                        // instead of the server's message.
                        showMessage("error")
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Checks the radio button that matches the saved start-up screen code
    private fun updateStartUpSelection() {
        // Clearing first matters because the dialog is reused. If no branch below matches, no
        // button stays checked.
        startUpBinding.rgStartUp.uncheckAll()
        val reportConfig = ReportConfig
        // A saved code that the current screen list no longer holds is dropped, so a stale choice
        // is not shown as selected.
        if (!reportConfig.stringList.contains("" + sessionStore.startUpPosition)) {
            sessionStore.removeStartUpPosition()
        }
        // Position 1 picks the first available option in the order dashboard, status, live
        // tracking. For example, with the list [1243, 2032] and position 1, no dashboard code is
        // present but 1243 is, so rbStatus is checked.
        if (sessionStore.startUpPosition == 1) {
            if (!reportConfig.stringList.contains("1258") && !reportConfig.stringList.contains(
                    "1694"
                ) && !reportConfig.stringList.contains("1697") && !reportConfig.stringList.contains(
                    "1749"
                )
            ) {
                if (reportConfig.stringList.contains("1243")) {
                    startUpBinding.rbStatus.setChecked(true)
                } else if (reportConfig.stringList.contains("1475") || reportConfig.stringList.contains(
                        "2032"
                    )
                ) {
                    startUpBinding.rbLiveTracking.setChecked(true)
                }
            } else {
                startUpBinding.rbDashboard.setChecked(true)
            }
        } else when ("" + sessionStore.startUpPosition) {
            "1258", "1694", "1697", "1749" -> {
                startUpBinding.rbDashboard.setChecked(true)
            }

            "1243" -> {
                startUpBinding.rbStatus.setChecked(true)
            }

            "1475", "2032" -> {
                startUpBinding.rbLiveTracking.setChecked(true)
            }
        }
    }

    /**
     * deleteInstanceId blocks on network I/O, so its only caller runs it on the io scheduler. An
     * IOException is logged, not rethrown.
     */
    private fun deleteFirebaseInstanceId() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a fixed literal rather than reading the version name of the installed package.
     */
    private fun setVersionText() {
        binding.tvAppVersion.text = "V 2.7.39"
    }

    /**
     * Tears the account down in a fixed order. The dialog closes, notifications are cancelled, the
     * session and API configuration are cleared, a locale message is shown and the Firebase id is
     * deleted in the background; then MainActivity finishes, Activation starts and this activity
     * finishes.
     */
    private fun exitToActivation() {
        if (disconnectDialog != null) {
            if (disconnectDialog!!.isShowing) {
                disconnectDialog!!.dismiss()
            }
        }
        // The string is the NOTIFICATION_SERVICE name.
        val notificationManager = getSystemService("notification") as NotificationManager
        notificationManager.cancelAll()
        sessionStore.clearSession()
        ApiConfig.reset(this)
        try {
            val systemLanguage = Resources.getSystem().configuration.locale.language
            Notifier().showMessage(this, systemLanguage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The deletion runs on the io scheduler, and the screen is left without waiting for it
            // to finish.
            Completable.fromAction { deleteFirebaseInstanceId() }.subscribeOn(Schedulers.io()).subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MainActivity.instance.finish()
        startActivity(Intent(this, Activation::class.java))
        finish()
    }

    /**
     * Opens the system ringtone picker with the stored sound preselected, the silent entry hidden
     * and a default entry offered. The choice comes back through ringtoneLauncher.
     */
    private fun openRingtonePicker() {
        val intent = Intent("android.intent.action.RINGTONE_PICKER")
        intent.putExtra("android.intent.extra.ringtone.TITLE", "Select Ringtone")
        intent.putExtra("android.intent.extra.ringtone.TYPE", 2)
        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false)
        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true)
        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(sessionStore.customSound))
        ringtoneLauncher.launch(intent)
    }

    /**
     * Copies the stored alert settings into the switches. onClick detaches the switch listeners
     * around this call, so these setChecked calls do not write back to sessionStore or cascade
     * through onCheckedChanged.
     */
    private fun initAlertState() {
        val uri = Uri.parse(sessionStore.customSound)
        alertBinding.ringtoneText.text = RingtoneManager.getRingtone(this, uri).getTitle(this)
        if (sessionStore.customSoundEnabled) {
            alertBinding.customNotificationSwitch.setChecked(true)
            alertBinding.layChangeNotification.setVisibility(View.VISIBLE)
        } else {
            alertBinding.customNotificationSwitch.setChecked(false)
            alertBinding.layChangeNotification.setVisibility(View.GONE)
        }
        alertBinding.soundSwitch.setChecked(sessionStore.sound)
        alertBinding.vibrateSwitch.setChecked(sessionStore.vibrate)
        // With notifications off, every sub-switch is unchecked and disabled and the sound chooser
        // is hidden, whatever sound, vibrate and custom-sound values are stored.
        if (sessionStore.swStateValue) {
            alertBinding.notificationSwitch.setChecked(true)
        } else {
            alertBinding.soundSwitch.isEnabled = false
            alertBinding.vibrateSwitch.isEnabled = false
            alertBinding.soundSwitch.setChecked(false)
            alertBinding.vibrateSwitch.setChecked(false)
            alertBinding.notificationSwitch.setChecked(false)
            alertBinding.customNotificationSwitch.setChecked(false)
            alertBinding.customNotificationSwitch.isEnabled = false
            alertBinding.layChangeNotification.setVisibility(View.GONE)
        }
    }

    /**
     * Sets the visibility of the start-up options and of some screen rows from
     * ReportConfig.stringList. onCreate calls it only after that list is filled and the start-up
     * dialog is inflated.
     */
    private fun hideDeleteOptions() {
        try {
            val screens = ReportConfig.stringList
            // The dashboard option shows only when at least one of the four dashboard codes is
            // present.
            if (!screens.contains("1258") && !screens.contains("1694") && !screens.contains("1697") && !screens.contains("1749")) {
                startUpBinding.rbDashboard.setVisibility(View.GONE)
            } else {
                startUpBinding.rbDashboard.setVisibility(View.VISIBLE)
            }
            // When neither 1243 nor 1475 is present, the status option is hidden along with the
            // tvPort and view_alert views.
            if (!screens.contains("1243") && !screens.contains("1475")) {
                startUpBinding.rbStatus.setVisibility(View.GONE)
                findViewById<View>(R.id.tvPort).setVisibility(View.GONE)
                findViewById<View>(R.id.view_alert).setVisibility(View.GONE)
            }
            // Live tracking visibility checks only 1475, while updateStartUpSelection and the
            // radio handler also accept 2032.
            if (!screens.contains("1475")) {
                startUpBinding.rbLiveTracking.setVisibility(View.GONE)
                binding.viewLiveTracking.setVisibility(View.GONE)
            }
            if ("com.taltator.avtrackpro.vts".equals("com.taltator.findlotracker.vts", ignoreCase = true)) {
                startUpBinding.rbDashboard.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves one named setting on the server and commits the matching local state only after a
     * SUCCESS result. The name picks the branch: port_info (any case) stores the adapter's checked
     * ports and closes the port dialog, and every other name is handled as the start-up screen,
     * storing startUpScreen and closing that dialog.
     */
    private fun updateMobileSetting(settingName: String, value: String) {
        try {
            toggleProgress(true)
            vtsService.setMobileSetting(
                "setMobilesetting", sessionStore.userId, settingName, value,
                "Update", "0", "Detail", sessionStore.userId, sessionStore.subAction
            ).enqueue(object : Callback<DashboardResponse> {
                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(
                    call: Call<DashboardResponse>,
                    response: Response<DashboardResponse>
                ) {
                    toggleProgress(false)
                    try {
                        val body = response.body()
                        // A non-SUCCESS result and a null body show the same generic server error,
                        // and the dialog stays open so the user can retry.
                        val message = if (body != null) {
                            if (body.result == "SUCCESS") {
                                Log.e("Success : ", "Success port update")
                                if (settingName.equals("port_info", ignoreCase = true)) {
                                    // The ports are read from the adapter again at reply time
                                    // rather than taken from value.
                                    sessionStore.portInfo = portAdapter!!.getCheckedPorts()
                                    portDialog!!.dismiss()
                                    getString(R.string.port_save_successfully)
                                } else {
                                    sessionStore.saveStartUpPosition(startUpScreen)
                                    startUpDialog!!.dismiss()
                                    getString(R.string.startup_screen_changed_successfully)
                                }
                            } else {
                                getString(R.string.oops_something_wrong_server)
                            }
                        } else {
                            getString(R.string.oops_something_wrong_server)
                        }
                        showMessage(message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the form in order and shows the message of the first failure: old password, new
     * password, retype, match, then spaces. error starts as the old-password message, so an empty
     * old password falls straight through to it.
     */
    fun validateAndChangePassword() {
        val oldPassword: String = changePasswordBinding.oldPassword.getText().toString().trim { it <= ' ' }
        var error = R.string.please_enter_old_password
        if (oldPassword != "") {
            // Emptiness of the new fields is tested on untrimmed text, but the match compares
            // trimmed text, so "abc " and "abc" count as matching here.
            if (changePasswordBinding.newPassword.getText().toString() != "") {
                if (changePasswordBinding.typeNewPassword.getText().toString() != "") {
                    if (changePasswordBinding.newPassword.getText().toString().trim { it <= ' ' } == changePasswordBinding.typeNewPassword.getText().toString()
                            .trim { it <= ' ' }
                    ) {
                        if (MapScreenHelper.containsSpace(changePasswordBinding.newPassword) || MapScreenHelper.containsSpace(
                                changePasswordBinding.typeNewPassword
                            )
                        ) {
                            error = R.string.space_not_allowed_in_password
                        } else {
                            try {
                                MapScreenHelper.hideKeyboard(this, changePasswordBinding.oldPassword)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Both passing paths return before the final showMessage. Without a
                            // network only the network callback is registered and no message is
                            // shown.
                            if (this.isNetworkAvailable) {
                                changePassword(
                                    changePasswordBinding.oldPassword.text.toString()
                                        .trim { it <= ' ' },
                                    changePasswordBinding.newPassword.text.toString().trim { it <= ' ' })
                                return
                            }
                            registerNetworkCallback()
                            return
                        }
                    } else {
                        error = R.string.retype_password_doesn_match
                    }
                } else {
                    error = R.string.please_retype_new_password
                }
            } else {
                error = R.string.please_enter_new_password
            }
        }
        showMessage(getString(error))
    }

    /**
     * Builds a new dialog and binding on every call, so text typed in an earlier visit does not
     * carry over. Apply runs validateAndChangePassword against this binding.
     */
    fun showChangePasswordDialog() {
        try {
            changePasswordDialog =
                BaseDialog(this, R.style.FullScreenDialogUpDownAnimation)
            changePasswordDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            changePasswordBinding =
                DialogChangePasswordBinding.inflate(LayoutInflater.from(this))
            changePasswordDialog!!.setContentView(changePasswordBinding.root)
            // Not cancelable, so back presses and outside taps on the dialog do not dismiss it;
            // Cancel and a successful change do.
            changePasswordDialog!!.setCancelable(false)

            if (changePasswordBinding.oldPassword.length() > 0 || changePasswordBinding.newPassword.length() > 0 || changePasswordBinding.typeNewPassword.length() > 0) {
                changePasswordBinding.oldPassword.setCursorVisible(true)
                changePasswordBinding.oldPassword.setText("")
                changePasswordBinding.newPassword.setText("")
                changePasswordBinding.typeNewPassword.setText("")
            }

            changePasswordBinding.btnCancel.setOnClickListener {
                MapScreenHelper.hideKeyboard(this, changePasswordBinding.oldPassword)
                changePasswordDialog!!.dismiss()
            }
            changePasswordBinding.btnApply.setOnClickListener { validateAndChangePassword() }

            changePasswordDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation after swDeactivate is switched on.
     */
    private fun showDisconnectDialog() {
        disconnectDialog = BaseDialog(this, R.style.FullScreenDialogUpDownAnimation)
        disconnectDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        disconnectBinding = DialogDisconnectBinding.inflate(LayoutInflater.from(this))
        disconnectDialog!!.setContentView(disconnectBinding.root)
        disconnectDialog!!.setCancelable(false)

        // Cancel turns the switch back off. onCheckedChanged ignores the unchecked state, so this
        // does not reopen the dialog.
        disconnectBinding.cancelButton.setOnClickListener {
            disconnectDialog!!.dismiss()
            binding.swDeactivate.setChecked(false)
        }
        disconnectBinding.applyButton.setOnClickListener {
            // The logout is enqueued and the exit starts at once, without waiting for its reply.
            // Offline, the switch is reset so the user can try again.
            if (isNetworkAvailable) {
                callLogoutApi()
                exitToActivation()
            } else {
                registerNetworkCallback()
                binding.swDeactivate.setChecked(false)
            }
        }

        disconnectDialog!!.show()
    }

    /**
     * Built once. Its switches get listeners only when tvAlert is clicked, and initAlertState
     * fills them in.
     */
    fun initAlertDialog() {
        alertDialog = BaseDialog(this, R.style.FullScreenDialogSideAnimation)
        alertBinding = DialogAlertBinding.inflate(LayoutInflater.from(this))
        alertDialog!!.setContentView(alertBinding.root)

        alertBinding.toolbar.setNavigationOnClickListener { alertDialog!!.dismiss() }
    }

    /**
     * Built once in onCreate. The traffic checkbox reports through onCheckedChanged, and the
     * provider list is rebuilt from the JSON in mapProviderData.
     */
    fun initMapDialog() {
        val value: Boolean = sessionStore.isTrafficLayer
        mapDialog = BaseDialog(this, R.style.FullScreenDialogSideAnimation)
        mapBinding = MapSettingsBinding.inflate(LayoutInflater.from(this))
        mapDialog!!.setContentView(mapBinding.root)

        mapBinding.rvMapType.setLayoutManager(LinearLayoutManager(this))
        mapAdapter = MapProviderAdapter()
        mapBinding.rvMapType.setAdapter(mapAdapter)
        mapBinding.chkTraffic.setChecked(value)
        mapBinding.chkTraffic.setOnCheckedChangeListener(this)

        mapBinding.toolbar.setNavigationOnClickListener { mapDialog!!.dismiss() }

        // A missing or empty stored list leaves the adapter with no items.
        if (sessionStore.mapProviderData != null && !sessionStore.mapProviderData.equals("", ignoreCase = true)) {
            // The token's type tells Gson to build MapTypeBean elements for the list.
            val input: Type = SettingMapTypeListToken().type
            val mapProvidersList: ArrayList<MapTypeBean> =
                Gson().fromJson(sessionStore.mapProviderData, input)
            mapAdapter!!.setItems(mapProvidersList)
        }

        mapAdapter!!.setItemClickListener { _, item ->
            val provider = if (item.mapId != 1 && item.mapId != -1) {
                MapProvider.MAP_PROVIDER_OSM
            } else {
                MapProvider.MAP_PROVIDER_GOOGLE
            }
            sessionStore.mapProvider = provider
            val selectedMap = Gson().toJson(item)
            sessionStore.selectedMapType = selectedMap
            // mapChangeFlag and the RESULT_OK result are what signal a map change beyond this
            // screen.
            sessionStore.mapChangeFlag = 1
            // Every item whose mapId equals the clicked one is marked default and all others are
            // cleared. The whole list is then saved again, so the choice survives the next
            // initMapDialog parse.
            for (bean in mapAdapter!!.getItems()) {
                bean.isDefaultMap = bean.mapId == item.mapId
            }
            val mapList = Gson().toJson(mapAdapter?.getItems())
            sessionStore.mapProviderData = mapList
            setResult(RESULT_OK)
            mapAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Built once. Checking a radio button only updates startUpScreen; the save menu is what sends
     * it.
     */
    fun initStartUpDialog() {
        startUpDialog = BaseDialog(this, R.style.FullScreenDialogSideAnimation)
        startUpBinding = StartupScreenBinding.inflate(LayoutInflater.from(this))
        startUpBinding.rgStartUp.setOnCheckedChangeListener(this)
        startUpBinding.toolbar.setNavigationOnClickListener { startUpDialog!!.dismiss() }
        startUpBinding.toolbar.inflateMenu(R.menu.menu_save)
        startUpBinding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_save) {
                updateMobileSetting("startupscreen", startUpScreen)
            }
            // Returning false leaves the menu event unconsumed.
            false
        }
        startUpDialog!!.setContentView(startUpBinding.root)
    }

    /**
     * Requires portAdapter to exist already, because the RecyclerView and the swipe callback both
     * receive it here. A failure is logged and can leave itemTouchHelper unset.
     */
    fun initPortDialog() {
        try {
            portDialog = BaseDialog(this, R.style.FullScreenDialogSideAnimation)
            portBinding = PortSettingsDialogBinding.inflate(LayoutInflater.from(this))
            portDialog!!.setContentView(portBinding.root)

            portBinding.toolbar.setTitle(getString(R.string.port))

            portBinding.portsRecyclerView.setHasFixedSize(true)
            portBinding.portsRecyclerView.setAdapter(portAdapter)
            portBinding.portsRecyclerView.setLayoutManager(LinearLayoutManager(this))

            val portSwipeCallback: PortSwipeCallback = PortSwipeCallback(portAdapter)
            // The helper is kept so onStartDrag can start drags requested by the list items.
            itemTouchHelper = ItemTouchHelper(portSwipeCallback).also { it.attachToRecyclerView(portBinding.portsRecyclerView) }

            // The port note shows only when 1243 is present.
            if (!ReportConfig.stringList.contains("1243")) {
                portBinding.portNoteText.setVisibility(View.GONE)
            }

            portBinding.toolbar.setNavigationOnClickListener { portDialog!!.dismiss() }
            portBinding.toolbar.inflateMenu(R.menu.menu_apply)
            portBinding.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_apply) {
                    Log.e("CHECKDE_ITEM", portAdapter!!.getCheckedPorts())
                    // Offline, Apply does nothing: it neither saves nor registers a network
                    // callback.
                    if (isNetworkAvailable) {
                        updateMobileSetting("port_info", portAdapter!!.getCheckedPorts())
                    }
                }
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reached through PortItemListener. It fails if initPortDialog did not set itemTouchHelper.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper!!.startDrag(viewHolder)
    }

    /**
     * Closes the first showing dialog in the order start-up, alert, password, map, port, and
     * closes the activity only when none of them is open. The disconnect dialog is not checked
     * here.
     */
    override fun onBackPressed() {
        if (startUpDialog != null && startUpDialog!!.isShowing) {
            startUpDialog!!.dismiss()
        } else if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        } else if (changePasswordDialog != null && changePasswordDialog!!.isShowing) {
            changePasswordDialog!!.dismiss()
        } else if (mapDialog != null && mapDialog!!.isShowing) {
            mapDialog!!.dismiss()
        } else if (portDialog != null && portDialog!!.isShowing) {
            portDialog!!.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shared by every switch and the traffic checkbox. Each branch writes the new state straight
     * to sessionStore, so a programmatic setChecked while this listener is attached is also
     * stored.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.swCustomNotification -> {
                sessionStore.customSoundEnabled = isChecked
                val layout = if (isChecked) {
                    alertBinding.layChangeNotification
                } else {
                    alertBinding.layChangeNotification
                } as ViewGroup
                // 0 and 8 are the values of View.VISIBLE and View.GONE.
                layout.setVisibility(if (isChecked) 0 else 8)
            }

            R.id.chk_traffic -> sessionStore.isTrafficLayer = isChecked

            // Only switching on acts here; the disconnect dialog resets the switch itself.
            R.id.swDeactivate -> if (isChecked) {
                showDisconnectDialog()
            }

            R.id.swNotification -> {
                // Turning notifications on re-enables and checks sound and vibrate; turning them
                // off disables and unchecks both. Those setChecked calls come back into this
                // listener.
                if (isChecked) {
                    alertBinding.soundSwitch.isEnabled = true
                    alertBinding.vibrateSwitch.isEnabled = true
                    alertBinding.customNotificationSwitch.isEnabled = true
                    alertBinding.soundSwitch.setChecked(true)
                    alertBinding.vibrateSwitch.setChecked(true)
                } else {
                    alertBinding.soundSwitch.isEnabled = false
                    alertBinding.vibrateSwitch.isEnabled = false
                    alertBinding.customNotificationSwitch.isEnabled = false
                    alertBinding.soundSwitch.setChecked(false)
                    alertBinding.vibrateSwitch.setChecked(false)
                }
                // Custom sound is unchecked in both cases, so re-enabling notifications starts
                // with the custom sound off.
                alertBinding.customNotificationSwitch.setChecked(false)
                sessionStore.swStateValue = isChecked
            }

            R.id.swSound -> {
                sessionStore.sound = isChecked
            }

            R.id.swVibrate -> {
                sessionStore.vibrate = isChecked
            }

            else -> {}
        }
    }

    /**
     * Routes every click by id. The dialog rows rely on onCreate having built their dialogs,
     * because they are shown with !!.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.lay_change_notification -> {
                openRingtonePicker()
            }

            R.id.panelPermission -> {
                navigateTo(PermissionActivity::class.java)
            }

            // Needs a network. A user with rights level 2 gets the support contact screen with the
            // flag false; otherwise the normal-user support screen opens only when
            // isShowSupportDetail is set.
            R.id.panelSupportContact -> if (this.isNetworkAvailable) {
                if (sessionStore.userLevelRights == 2) {
                    startActivity(Intent(this, SupportContactActivity::class.java).putExtra(
                        ReportConfig.supportFlagKey,
                        false
                    ))
                } else if (sessionStore.userLevelRights > 2 && "com.taltator.avtrackpro.vts" == "com.taltator.aditi.vts") {
                    startActivity(
                        Intent(this, SupportContactActivity::class.java).putExtra(
                            ReportConfig.supportFlagKey, true
                        )
                    )
                } else if (sessionStore.isShowSupportDetail) {
                    navigateTo(SupportNormalUserActivity::class.java)
                }
            } else {
                this.registerNetworkCallback()
            }

            R.id.panel_parking -> {
                if (this.isNetworkAvailable) {
                    ReportConfig.isSelected = true
                    navigateTo(ParkingMapActivity::class.java)
                } else {
                    this.registerNetworkCallback()
                }
            }

            R.id.tvAlert -> {
                // Listeners are removed before initAlertState loads the stored values and added
                // back afterwards, so loading does not fire onCheckedChanged and overwrite the
                // stored settings.
                alertBinding.soundSwitch.setOnCheckedChangeListener(null)
                alertBinding.vibrateSwitch.setOnCheckedChangeListener(null)
                alertBinding.notificationSwitch.setOnCheckedChangeListener(null)
                alertBinding.customNotificationSwitch.setOnCheckedChangeListener(null)

                alertDialog!!.show()
                initAlertState()

                alertBinding.soundSwitch.setOnCheckedChangeListener(this)
                alertBinding.vibrateSwitch.setOnCheckedChangeListener(this)
                alertBinding.notificationSwitch.setOnCheckedChangeListener(this)
                alertBinding.customNotificationSwitch.setOnCheckedChangeListener(this)
                // The sound row's listener is attached here, not in initAlertDialog, so tapping it
                // only works once the alert dialog has been opened.
                alertBinding.layChangeNotification.setOnClickListener(this)
            }

            R.id.tvChangePass -> {
                showChangePasswordDialog()
            }

            R.id.tvPort -> {
                // Reloads the saved ports on each visit, which discards checks from an earlier
                // visit that were never saved.
                portAdapter!!.setPortData(sessionStore.portInfo)
                portDialog!!.show()
            }

            R.id.tvStartUp -> {
                // The selection is rebuilt from the saved position before showing; otherwise
                // unsaved radio changes from an earlier visit would remain.
                updateStartUpSelection()
                startUpDialog!!.show()
            }

            R.id.vg_map_Setting -> mapDialog!!.show()
            else -> {}
        }
    }

    /**
     * Order matters: portAdapter is built before initPortDialog, and ReportConfig.stringList is
     * filled before the dialog inits and the visibility checks that read it. startUpBinding exists
     * only after initStartUpDialog, so the rbStatus and hideDeleteOptions steps must stay after
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setTitle(R.string.settings)

        portAdapter = PortListAdapter(this, this)

        binding.swDeactivate.setOnCheckedChangeListener(this)
        binding.panelParking.setOnClickListener(this)
        binding.tvStartUp.setOnClickListener(this)
        binding.tvPort.setOnClickListener(this)
        binding.tvChangePass.setOnClickListener(this)
        binding.panelPermission.setOnClickListener(this)

        // Runtime permissions exist only from API 23, so the permission panel is hidden below it.
        if (Build.VERSION.SDK_INT < 23) {
            binding.panelPermission.setVisibility(View.GONE)
        } else {
            binding.panelPermission.setVisibility(View.VISIBLE)
        }

        // The support row is hidden when the user's rights level is not 2 and support details are
        // either switched off or the contact number and email are both at most one character long.
        // For example, rights 3 with details on, a number 12345 and an empty email keeps the row
        // visible.
        if (when ("com.taltator.avtrackpro.vts") {
                "com.taltator.libigpspro.vts", "com.taltator.dynamictrack.vts", "com.taltator.assiantrack.vts",
                "com.taltator.gomygps.vts", "com.taltator.zivotrack.vts", "com.taltator.fastlivegps.vts",
                "com.taltator.sanagpsplus.vts", "com.taltator.gaddisafetypro.vts", "com.taltator.skybluegps.vts",
                "com.taltator.gowtracker.vts", "com.taltator.sigmatrack.vts", "com.taltator.hallowedgps.vts",
                "com.taltator.biratgps.vts", "com.taltator.tukitracknepal.vts", "com.taltator.trackmyvehicle.vts",
                "com.taltator.tracklive.vts" -> true

                else -> false
            } || sessionStore.userLevelRights != 2 && "com.taltator.avtrackpro.vts" != "com.taltator.aditi.vts"
            && (!sessionStore.isShowSupportDetail || sessionStore.supportContactNo.length <= 1 && sessionStore.supportEmail.length <= 1)
        ) {
            binding.panelSupportContact.setVisibility(View.GONE)
            binding.lineSupportContact.setVisibility(View.GONE)
        } else {
            binding.panelSupportContact.setVisibility(View.VISIBLE)
            binding.lineSupportContact.setVisibility(View.VISIBLE)
        }
        sessionStore.isParkingModeEnabled
        binding.panelParking.setVisibility(View.GONE)
        binding.viewParking.setVisibility(View.GONE)
        binding.panelSupportContact.setOnClickListener(this)
        binding.tvAlert.setOnClickListener(this)

        try {
            val reportConfig = ReportConfig
            // The session's screen list is copied into ReportConfig, which every visibility check,
            // the start-up mapping and the port note read.
            reportConfig.stringList = ArrayList(sessionStore.screenInfo)
            findViewById<View>(R.id.vg_map_Setting).setOnClickListener(this)

            initPortDialog()
            initAlertDialog()
            initStartUpDialog()
            initMapDialog()

            if (sessionStore.packageName.equals(
                    "com.taltator.tracknovate.vts",
                    ignoreCase = true
                ) && sessionStore.userGroupId == 100
            ) {
                startUpBinding.rbStatus.setVisibility(View.GONE)
            }

            // The parking row stays hidden unless 1824 is in the list.
            if (!reportConfig.stringList.contains("1824")) {
                binding.panelParking.setVisibility(View.GONE)
            }
            // The start-up row appears when any of the six start-up codes is present.
            if (!reportConfig.stringList.contains("1258") && !reportConfig.stringList.contains("1694") && !reportConfig.stringList.contains(
                    "1697"
                ) && !reportConfig.stringList.contains("1749") && !reportConfig.stringList.contains("1475")
                && !reportConfig.stringList.contains("1243")
            ) {
                binding.tvStartUp.setVisibility(View.GONE)
                binding.lineStartUp.setVisibility(View.GONE)
            } else {
                binding.tvStartUp.setVisibility(View.VISIBLE)
                binding.lineStartUp.setVisibility(View.VISIBLE)
            }

            hideDeleteOptions()

            if (MapScreenHelper.isLiteApp("com.taltator.avtrackpro.vts") || MapScreenHelper.isBasicApp("com.taltator.avtrackpro.vts")) {
                binding.tvStartUp.setVisibility(View.GONE)
                findViewById<View>(R.id.line_start_up).setVisibility(View.GONE)
                findViewById<View>(R.id.view_port).setVisibility(View.GONE)
                findViewById<View>(R.id.tvPort).setVisibility(View.GONE)
            }

            if (MapScreenHelper.isRestrictedApp("com.taltator.avtrackpro.vts")) {
                findViewById<View>(R.id.tvPort).setVisibility(View.GONE)
                findViewById<View>(R.id.tvStartUp).setVisibility(View.GONE)
                findViewById<View>(R.id.tvStartUp).setVisibility(View.GONE)
                findViewById<View>(R.id.view_port).setVisibility(View.GONE)
                findViewById<View>(R.id.view_change_pwd).setVisibility(View.GONE)
            }

            if (!"agrotika".equals("--", ignoreCase = true)) {
                findViewById<View>(R.id.tvDeactivation).setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setVersionText()
        Log.e(
            "setting",
            ("  " + savedInstanceState + "size=" + ReportConfig.stringList.size + " ").trimIndent()
        )
        // subAction is cleared here, so every request sent from this screen carries an empty
        // subAction.
        sessionStore.subAction = ""
        RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)
    }

    override fun onDestroy() {
        super.onDestroy()
        ringtoneLauncher.unregister()
    }

    /**
     * Maps the checked radio button to the code sent on save. Dashboard takes the first present
     * code in the order 1258, 1694, 1697, 1749, and live tracking prefers 2032 over 1475. For
     * example, the list [1697, 1475] gives 1697 for dashboard and 1475 for live tracking; with no
     * matching code, startUpScreen keeps its previous value.
     */
    override fun onCheckedChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rbDashboard -> {
                if (ReportConfig.stringList.contains("1258")) {
                    startUpScreen = "1258"
                } else if (ReportConfig.stringList.contains("1694")) {
                    startUpScreen = "1694"
                } else if (ReportConfig.stringList.contains("1697")) {
                    startUpScreen = "1697"
                } else if (ReportConfig.stringList.contains("1749")) {
                    startUpScreen = "1749"
                }
            }

            R.id.rbStatus -> startUpScreen = "1243"

            R.id.rbLiveTracking -> {
                if (ReportConfig.stringList.contains("2032")) {
                    startUpScreen = "2032"
                } else if (ReportConfig.stringList.contains("1475")) {
                    startUpScreen = "1475"
                }
            }

            else -> {}
        }
    }
}
