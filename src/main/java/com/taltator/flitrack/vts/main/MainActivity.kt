/*
 * Runs the main screen: a sliding drawer menu around one fragment container, plus dialogs for
 * logout, password change and in-app updates. onCreate calls initViews, which copies session data
 * into fields and into the shared Constants.screenIds, fills the drawer from those ids, and opens
 * a first screen through showDefaultFragment. Drawer taps in onItemClick then route through
 * openFragmentByTag or start other activities. The current container fragment, its tag and the
 * screen-id list are shared state that these methods read and overwrite. Network work goes through
 * vtsService, and Play Core handles on-demand language install and flexible app updates.
 */
package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.firebase.iid.FirebaseInstanceId
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.DrawerItem
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.LoginDetail
import com.taltator.flitrack.vts.reports.AlertReport

import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener

import dialog.BaseDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import adapters.DrawerAdapter

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import app.ui.binding.DialogChangePasswordBinding
import app.ui.binding.MainBinding

import app.map.Notifier
import app.map.MapScreenHelper
import app.map.Constants
import app.map.ToggleViewModel
import app.map.ReportConfig

import app.ui.BaseActivity

import app.common.ResponseObserver

import api.ApiResponse
import api.DashboardResponse
import api.DataCache

import app.dashboard.LiveTrackingFragment
import app.dashboard.LiveTrackingFragment2
import app.dashboard.DashboardFragment
import app.dashboard.DashboardFragment3
import app.dashboard.DashboardFragment4
import app.dashboard.CompactDashboardFragment
import app.dashboard.DashboardFragment9
import app.dashboard.AmbicaDashboardFragment
import app.dashboard.DashboardFragment8
import app.dashboard.DashboardFragment6
import app.dashboard.DetailedDashboardFragment
import app.dashboard.DashboardFragment2
import app.dashboard.DashboardFragment5
import app.dashboard.DashboardFragment7
import app.dashboard.SamtrackerDashboardFragment
import app.dashboard.DashboardDetailFragment
import app.dashboard.NearbyMapFragment
import app.dashboard.GpsDeviceOverviewFragment
import app.dashboard.ReportsHomeFragment

import app.gartedor.GarteDorFragment
import app.gartedor.FuelGraphFragment
import report.RfIdReportFragment
import prirenor.PrireNorFragment
import stoppage.StoppageSummaryFragment
import app.brareria.BrareRiaFragment
import pelrevik.PelreVikFragment
import app.seltadex.SeltaDexFragment
import quavovik.QuavoVikFragment
import fuelestimate.EstimateFuelFragment
import app.geofence.GeofenceTripSummaryFragment
import dortebex.DorteBexFragment
import announcement.AnnouncementFragment

import com.google.gson.GsonBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.tasks.OnSuccessListener
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder

import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Acts as its own click listener for the drawer header's change-password and logout labels and for
 * the dashboard overlay. It is also the drawer adapter's row listener. As the
 * InstallStateUpdatedListener, it is registered with the update manager only after a flexible
 * update flow has been started from showUpdateDialog.
 */
class MainActivity : BaseActivity<MainBinding>(MainBinding::inflate), View.OnClickListener,
    DrawerAdapter.OnItemClickListener, InstallStateUpdatedListener {

    /**
     * Holds the tag last passed to openFragmentByTag. It is set even when that call starts an
     * activity instead of a fragment. settingsLauncher reads it to decide whether to rebuild live
     * tracking after the settings screen returns.
     */
    private var currentScreenId: String? = null

    /**
     * Assigned from supportFragmentManager in initViews. Any path that opens a fragment before
     * initViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * Copied from the session store in initViews. selectDrawerItems and showDefaultFragment
     * compare it against fixed package strings to pick build-specific drawers and first screens.
     * selectDrawerItems accepts null and falls back to the default list.
     */
    private var appPackage: String? = null

    /**
     * The fragment most recently created for the container. Inside openFragmentByTag it is written
     * as this.fragment because a local val with the same name shadows it. When a tag matches no
     * creating branch there, whatever instance this field already holds is placed again. If
     * nothing was ever assigned, reading it throws.
     */
    private lateinit var fragment: Fragment

    /**
     * Set, together with phoneNumber, only when the contact label is tapped in onDialNumberClick.
     */
    private var dialIntent: Intent? = null

    private var phoneNumber: String? = null

    private var drawerAdapter: DrawerAdapter? = null

    /**
     * Armed by the first back press on the root screen and cleared 2000 ms later by
     * clearBackPressedFlag. While it is true, onBackPressed hands the press to the framework,
     * which finishes the activity when the back stack is empty.
     */
    private var exitPending = false

    /**
     * Replaced with a new dialog on every showLogoutDialog call. logoutAndRestart and the cancel
     * button dismiss whichever instance was created last.
     */
    private var logoutDialog: BaseDialog? = null

    /**
     * Holds a value taken from Constants.ALL_SCREEN_IDS_HASHTABLE and later used as a fragment
     * tag. Because it is a field, a later showDefaultFragment run that finds no allowed id keeps
     * the previous value instead of falling back to null.
     */
    private var screenTitle: String? = null

    /**
     * Starts as "en" and is overwritten by the language field of a change-password response.
     * Before the error text is picked, it decides whether MapScreenHelper.isLocalLanguage lets the
     * server's localMessage replace the plain message.
     */
    private var language2: String = "en"

    /**
     * Both flags are read from intent extras, once in initViews and again in onNewIntent. The
     * notification flag is checked before the announcement flag, so when both are set only the
     * notification path runs.
     */
    private var openFromNotification = false
    private var openWithExtra = false

    /**
     * Obtained through ViewModelProvider with this activity as owner. Any fragment that asks this
     * activity's provider for ToggleViewModel therefore gets the same instance.
     */
    var viewModel: ToggleViewModel? = null

    /**
     * Set by setBackNavigationIcon. While it is true, the toolbar navigation button behaves like
     * the back key instead of toggling the drawer.
     */
    private var backNavigation = false
    private var disposable: Disposable? = null

    /**
     * Created only when initAppUpdate finds a network. If it stays null, the calls on it in
     * onResume, completeUpdate and showUpdateDialog are skipped through the safe-call operator.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Built in initViews. installStateListener checks ::slidingRootNav.isInitialized to tell
     * whether initViews has already run.
     */
    private lateinit var slidingRootNav: SlidingRootNav

    private var changePasswordDialog: BaseDialog? = null
    /**
     * Read from the "isOpenExpiryLogReport" extra in initViews. When a default screen title was
     * found, this flag makes showDefaultFragment open the vehicle-expiry screen with filter "0"
     * instead.
     */
    private var openExpiryLog = false

    /**
     * Set in onCreate when the session's language tag is not among the installed split languages.
     * installStateListener uses it to decide whether a failed or cancelled install should build
     * the views.
     */
    private var needsLanguageInstall = false


    /**
     * Inflated again on each showChangePasswordDialog call. submitChangePassword reads these
     * views, so it may only run from that dialog's apply button.
     */
    private lateinit var bindDialogChangePassword: DialogChangePasswordBinding

    /**
     * Created in onCreate before initViews. It is the manager that requestOnDemandLanguage starts
     * installs on and that onDestroy unregisters installStateListener from.
     */
    private lateinit var mSplitInstallManager: SplitInstallManager

    /**
     * Passed as the request code to startUpdateFlowForResult when the user accepts the flexible
     * update.
     */
    private val updateRequestCode = 1001

    /**
     * Registered while the activity is being constructed, because activity-result launchers must
     * be registered before the activity is started. Only a RESULT_OK from the settings screen has
     * an effect, and only when the current screen is live tracking.
     */
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == RESULT_OK) {
                // In that case openFragmentByTag finds the visible live-tracking fragment, resets
                // the stored live-tracking state and replaces it with a new instance, so the new
                // settings take effect. Every other screen is left untouched.
                when {
                    currentScreenId.equals(Constants.LIVE_TRACKING, true) -> {
                       openFragmentByTag(Constants.LIVE_TRACKING, null, false)
                    }
                }
            }
        }

    /**
     * Wraps each title in a DrawerItem with the icon from getDrawerIcon and keeps the given order.
     * Nothing happens when drawerAdapter is still null.
     */
    private fun populateDrawer(items: Array<String>) {
        val mutableItems = ArrayList<DrawerItem>()
        items.forEach { item ->
            mutableItems.add(DrawerItem(item, getDrawerIcon(item)))
        }
        drawerAdapter?.setDrawerItems(mutableItems)
    }


    /**
     * Runs the checks in order, and the first failing one picks the message shown at the end. For
     * example, old "abc", new "a b" and retype "a b" pass the emptiness and match checks and stop
     * at the space check. When every check passes, the else branch returns on both of its paths,
     * so showMessage only ever shows validation errors.
     */
    private fun submitChangePassword() {
        val messageRes = when {
            // Only the old password is trimmed before its emptiness test. The other two fields
            // count as filled as soon as they hold any character.
            bindDialogChangePassword.oldPassword.text.toString().trim() == "" -> {
                R.string.please_enter_old_password
            }

            bindDialogChangePassword.newPassword.text.toString() == "" -> {
                R.string.please_enter_new_password
            }

            bindDialogChangePassword.typeNewPassword.text.toString() == "" -> {
                R.string.please_retype_new_password
            }

            // trim with it <= ' ' strips leading and trailing spaces and control characters from
            // both fields. For example, "pass " and "pass" count as matching, and the request
            // later sends the trimmed value.
            bindDialogChangePassword.newPassword.text.toString()
                .trim { it <= ' ' } != bindDialogChangePassword.typeNewPassword.text.toString().trim { it <= ' ' } -> {
                R.string.retype_password_doesn_match
            }

            MapScreenHelper.containsSpace(bindDialogChangePassword.newPassword)
                    || MapScreenHelper.containsSpace(bindDialogChangePassword.typeNewPassword) -> {
                R.string.space_not_allowed_in_password
            }

            else -> {
                // The keyboard is hidden before the request, and a failure to hide it is only
                // logged so the request still goes out.
                try {
                    MapScreenHelper.hideKeyboard(
                        applicationContext,
                        bindDialogChangePassword.oldPassword
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // With a network, the trimmed old password and the retyped new password are sent;
                // the earlier match check makes the retyped value equal the trimmed new one.
                // Without a network, only registerNetworkCallback runs, no message is shown, and
                // the dialog stays open.
                if (isNetworkAvailable) {
                    val oldPass = bindDialogChangePassword.oldPassword.text.toString().trim()
                    val newPass = bindDialogChangePassword.typeNewPassword.text.toString().trim()
                    changePasswordRequest(oldPass, newPass)
                    return
                } else {
                    registerNetworkCallback()
                    return
                }
            }
        }

        showMessage(getString(messageRes))
    }


    /**
     * Tears down the signed-in state in this order: it dismisses any logout dialog, calls
     * resetKeepingServer on the session store, and cancels every notification this app has posted.
     * It then calls Notifier.showMessage with the system locale's language and starts the Firebase
     * instance-id deletion in the background. Finally it finishes this activity and opens
     * LoginActivity.
     */
    private fun logoutAndRestart() {
        if (logoutDialog != null) {
            logoutDialog!!.dismiss()
        }
        sessionStore.resetKeepingServer()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        try {
            // Resources.getSystem() supplies the device's system locale, not a locale set on this
            // app's own configuration.
            Notifier().showMessage(
                applicationContext,
                Resources.getSystem().configuration.locale.language
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // deleteInstanceId blocks, so it runs on the IO scheduler and may still be running
            // after this activity has finished. subscribe() has no error callback, so anything
            // other than the IOException caught inside goes to RxJava's global error handler.
            Completable.fromAction { deleteFirebaseInstanceId() }.subscribeOn(Schedulers.io()).subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
        startActivity(Intent(applicationContext, LoginActivity::class.java))
    }

    /**
     * The call's arguments are read from the session store while the call is being built, which
     * happens before logoutAndRestart resets that store. That is why both callers invoke this
     * method first. The request is enqueued asynchronously, and the local logout goes ahead
     * without waiting for it.
     */
    private fun callLogoutApi() {
        try {
            vtsService.doLogout(
                "doLogout",
                sessionStore.loginId,
                "VTS",
                sessionStore.projectId,
                "Logout",
                "0",
                "Overview",
                0,
                sessionStore.languageId
            ).enqueue(LogoutCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new dialog and a new binding on each call. setCancelable(false) means back presses
     * and outside taps don't close it, so only Cancel or a successful change removes it. Any
     * exception while building it is only logged.
     */
    private fun showChangePasswordDialog() {
        try {
            changePasswordDialog = BaseDialog(this, R.style.FullScreenDialogUpDownAnimation)

            changePasswordDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)

            bindDialogChangePassword = DialogChangePasswordBinding.inflate(LayoutInflater.from(this))

            changePasswordDialog!!.setContentView(bindDialogChangePassword.root)


            changePasswordDialog!!.setCancelable(false)

            if (bindDialogChangePassword.oldPassword.length() > 0
                || bindDialogChangePassword.newPassword.length() > 0
                || bindDialogChangePassword.newPassword.length() > 0
            ) {

                bindDialogChangePassword.oldPassword.setCursorVisible(true)
                bindDialogChangePassword.oldPassword.setText("")
                bindDialogChangePassword.newPassword.setText("")
                bindDialogChangePassword.typeNewPassword.setText("")
            }


            // Hides the keyboard through the old-password field and then dismisses the dialog. The
            // entered text is discarded along with this binding.
            bindDialogChangePassword.btnCancel.setOnClickListener { v ->
                MapScreenHelper.hideKeyboard(
                    applicationContext,
                    bindDialogChangePassword.oldPassword
                )
                changePasswordDialog!!.dismiss()
            }
            bindDialogChangePassword.btnApply.setOnClickListener {
                submitChangePassword()
            }
            changePasswordDialog!!.show()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows progress, sends the change asynchronously, and both callbacks turn progress off first.
     * On "SUCCESS" the user is logged out locally and sent to the login screen. Otherwise the
     * server's message is shown, the local message if the language calls for it, or a generic
     * server error when the body is null.
     */
    private fun changePasswordRequest(oldPass: String, newPass: String) {

        try {
            toggleProgress(true)


            vtsService.changePassword(
                "changePassword",
                sessionStore.userId,
                sessionStore.userName,
                oldPass,
                newPass,
                "Update",
                "0",
                "Detail",
                sessionStore.userId,
                sessionStore.languageId
            ).enqueue(object : Callback<DashboardResponse> {
                override fun onResponse(
                    call: Call<DashboardResponse>,
                    response: Response<DashboardResponse>,
                ) {
                    toggleProgress(false)
                    try {
                        val responseData = response.body()
                        val message = if (responseData != null) {
                            if (responseData.language != null) {
                                // The language is stored before branching, so the local-message
                                // choice below uses the language from this response rather than a
                                // stale one.
                                language2 = responseData.language!!
                            }
                            // Unlike fetchLoginDetails, which ignores case, this comparison is
                            // case-sensitive.
                            if (responseData.result == "SUCCESS") {
                                changePasswordDialog?.let { if (it.isShowing) it.dismiss() }
                                try {
                                    Notifier().showMessage(
                                        applicationContext,
                                        Resources.getSystem().configuration.locale.language
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The session is reset and this activity finished before the
                                // success message is shown, so the user has to sign in again with
                                // the new password.
                                sessionStore.resetKeepingServer()
                                finish()
                                navigateTo(LoginActivity::class.java)
                                getString(R.string.password_change_successfully)
                            } else {
                                var text = responseData.message
                                if (MapScreenHelper.isLocalLanguage(language2) && responseData.localMessage != null) {
                                    text = responseData.localMessage
                                }
                                text
                            }
                        } else {
                            getString(R.string.oops_something_wrong_server)
                        }

                        showMessage(message)
                    } catch (e: Exception) {
                        // A failure while reading the response shows the literal text "error";
                        // progress has already been hidden above.
                        showMessage("error")
                        e.printStackTrace()
                    }
                }

                // A transport failure gets the generic server message, and the dialog stays open
                // so the user can retry.
                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    toggleProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only with a network, it asks Play Core for update info. The dialog appears only when an
     * update is available and the flexible type is allowed, so an update that only allows the
     * immediate type never prompts.
     */
    private fun initAppUpdate() {
        if (isNetworkAvailable) {
            appUpdateManager = AppUpdateManagerFactory.create(this)

            val task = appUpdateManager?.appUpdateInfo
            task?.addOnSuccessListener(
                OnSuccessListener<AppUpdateInfo> { result ->
                    Log.e("kp", "" + result.updateAvailability())

                    if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        showUpdateDialog(result)
                    }
                }
            )
        }
    }

    /**
     * Deletes the Firebase instance id. This blocks, so logoutAndRestart runs it through
     * Completable on an IO thread. An IOException is logged and swallowed.
     */
    private fun deleteFirebaseInstanceId() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Registered in requestOnDemandLanguage and unregistered in onDestroy. On INSTALLED it hides
     * the loading indicator and offers an Apply action that calls recreate(), so the activity
     * reloads its resources with the new language. Statuses not listed here, such as downloading,
     * are ignored.
     */
    private val installStateListener: SplitInstallStateUpdatedListener = SplitInstallStateUpdatedListener { state ->
        when (state.status()) {

            SplitInstallSessionStatus.INSTALLED -> {
                hideLoading()
                Snackbar.make(
                    binding.root,
                    getString(R.string.language_installed_message),
                    Snackbar.LENGTH_LONG
                )
                    .setAction(getString(R.string.apply)) { recreate() }
                    .show()
            }

            // Every end state other than success hides the loading indicator. initViews is the
            // only place that sets slidingRootNav, so views are built here only when a language
            // install was needed and that method has never run.
            SplitInstallSessionStatus.FAILED,
            SplitInstallSessionStatus.CANCELED,
            SplitInstallSessionStatus.CANCELING -> {
                hideLoading()
                if (needsLanguageInstall && !::slidingRootNav.isInitialized) {
                    initViews()
                }
            }
        }
    }


    /**
     * Calls doLogin again with the stored credentials to get fresh screen permissions; it is used
     * only when opened from a notification with a network. subscribeOn moves the request to the IO
     * scheduler wherever it is placed in the chain, and observeOn delivers the callbacks on the
     * main thread.
     */
    private fun fetchLoginDetails() {
        vtsService.doLogin(
            "doLogin",
            sessionStore.userName,
            sessionStore.password,
            sessionStore.projectId,
            sessionStore.loginId,
            "2.7.39",
            "com.taltator.avtrackpro.vts",
            "android",
            false,
            false,
            null,
            null,
            null,
            0,
            null,
            "16",
            MapScreenHelper.getDeviceId()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResponse<ArrayList<LoginDetail>>> {

                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(response: ApiResponse<ArrayList<LoginDetail>>) {
                    // The status comparison ignores case. A SUCCESS response whose data is null
                    // does nothing, so the drawer and the first screen are never set up on that
                    // path.
                    if (response.status.equals("SUCCESS", ignoreCase = true)) {
                        response.data?.let { loginDetails ->
                            if (loginDetails.size == 0) {
                                showError(response.message)
                                if (isNetworkAvailable) {
                                    callLogoutApi()
                                    logoutAndRestart()
                                }
                                return
                            }

                            refreshUserData()

                            sessionStore.setScreenInfo(
                                loginDetails[0].screenInfo
                            )

                            // Only the first detail entry is used. Its screenInfo goes to both the
                            // session store and the shared Constants.screenIds, which the drawer
                            // builders and showDefaultFragment read right after.
                            Constants.screenIds = loginDetails[0].screenInfo

                            loadUserPreferences()
                            selectDrawerItems()
                            showDefaultFragment()
                        }
                    } else {
                        showMessage(getString(R.string.oops_something_wrong_server))
                    }
                }

                override fun onError(throwable: Throwable) {
                    showServerError()
                }

                override fun onComplete() {
                    // no-op
                }
            })
    }

    /**
     * The overlay is shown while the menu is open and hidden here. This keeps it in step with the
     * menu, since a tap on the overlay also calls this method.
     */
    private fun closeDrawer() {
        slidingRootNav.closeMenu()
        binding.viewDashboardOverlay.visibility = View.GONE
    }

    /**
     * Matches the title against localized strings, so it relies on the same locale that produced
     * the titles. The first matching branch wins. Any title not listed, such as the version line
     * built by buildTrackNSyncDrawerItems, gets the dashboard icon.
     */
    private fun getDrawerIcon(item: String): Int {
        // Map the string resources to drawer icon resources
        return when (item) {
            getString(R.string.DASHBOARD) -> R.drawable.dashboard
            getString(R.string.LIVE_TRACKING) -> R.drawable.live_tracking
            getString(R.string.VEHICLE_STATUS) -> R.drawable.status
            getString(R.string.DASHBOARD) -> R.drawable.travel_summary
            getString(R.string.DAILY_TRAVEL_DETAIL) -> R.drawable.daily_travel_detail
            getString(R.string.STOPPAGE_SUMMARY) -> R.drawable.stopage_summary
            getString(R.string.ALERT) -> R.drawable.drawer_alert
            getString(R.string.DISTANCE_SUMMARY) -> R.drawable.distance_summary
            getString(R.string.SUPPORT) -> R.drawable.support
            getString(R.string.GPS_DEVICE) -> R.drawable.gps_device
            getString(R.string.SYSTEM_LOG) -> R.drawable.system_log
            getString(R.string.SETTINGS) -> R.drawable.setting_drawer
            getString(R.string.DEVICE_SETTINGS) -> R.drawable.gps_device
            getString(R.string.PRIVACY_POLICY) -> R.drawable.privacy_policy
            getString(R.string.WEAPON_TRACKING) -> R.drawable.live_tracking
            getString(R.string.RF_ID_REPORT) -> R.drawable.rfid_report
            getString(R.string.TEMPERATURE_REPORT) -> R.drawable.temprature_report
            getString(R.string.FUEL_GRAPH) -> R.drawable.fuel_drawer
            getString(R.string.log_out) -> R.drawable.logout
            getString(R.string.near_by_vehicle) -> R.drawable.nearby_vehicles
            getString(R.string.reports) -> R.drawable.reports
            getString(R.string.DIGITAL_PORT_SUMMARY) -> R.drawable.digital_port
            getString(R.string.MACHINE_SUMMARY) -> R.drawable.daily_travel_detail
            getString(R.string.PATROL_MAN_REPORT) -> R.drawable.drawer_petrolman
            getString(R.string.RAILWAY_EMPLOYEE_REPORT) -> R.drawable.drawer_rail_employee
            getString(R.string.GEOFENCE_TRIP_SUMMARY) -> R.drawable.drawer_geofence_trip
            getString(R.string.vehicle_expiry) -> R.drawable.ic_vehicle_expiry
            getString(R.string.ESTIMATE_FUEL) -> R.drawable.ic_estimate_fuel
            else ->
                if (item.contains("2.7.39")) {
                    R.drawable.dashboard
                } else {
                    R.drawable.dashboard
                }
        }
    }


    /**
     * Updates the flag and the icon together. This keeps the icon consistent with what
     * onNavigationClick will do on the next tap.
     */
    fun setBackNavigationIcon(showBack: Boolean) {
        backNavigation = showBack
        if (showBack) {
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        } else {
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_navigation)
        }
    }

    /**
     * The public counterpart of closeDrawer. It shows the overlay, and a tap on the overlay closes
     * the menu again.
     */
    fun openDrawer() {
        slidingRootNav.openMenu()
        binding.viewDashboardOverlay.visibility = View.VISIBLE
    }

    /**
     * instance is assigned in onCreate, so it points to the most recently created MainActivity.
     * Reading it before any onCreate has run throws, because it is lateinit.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: MainActivity
    }


    /**
     * true hides the support action bar and false shows it. The !! throws if no support action bar
     * has been set.
     */
    fun setActionBarHomeEnabled(enabled: Boolean) {
        if (enabled) {
            supportActionBar!!.hide()
        } else {
            supportActionBar!!.show()
        }
    }

    /**
     * Looks up the row's title and compares it against localized strings, so the titles must come
     * from the same resources. With a network, the first matching branch opens a fragment by tag,
     * replaces the container directly, or starts an activity. Without one, only
     * registerNetworkCallback runs. The drawer is closed in both cases.
     */
    override fun onItemClick(position: Int) {
        val drawerItem = drawerAdapter!!.getItem(position)


        if (isNetworkAvailable) {

            // When the stored language code differs from "16", it is set to "16" and
            // DataCache.data is cleared. This check runs on every drawer tap made with a network.
            if (sessionStore.languageCode != "16") {
                sessionStore.languageCode = "16"
                DataCache.data = null
            }

            when (drawerItem) {
                getString(R.string.DASHBOARD) -> {

                    openFragmentByTag(
                        Constants.DASHBOARD,
                        null,
                        false
                    )

                }

                getString(R.string.LIVE_TRACKING) -> {
                    openFragmentByTag(
                        Constants.LIVE_TRACKING,
                        null,
                        false
                    )
                }

                getString(R.string.VEHICLE_STATUS) -> {
                    openFragmentByTag(
                        Constants.VEHICLE_STATUS,
                        null,
                        false
                    )
                }
                getString(R.string.TRAVEL_SUMMARY) -> {
                    openFragmentByTag(
                        Constants.TRAVEL_SUMMARY,
                        null,
                        false
                    )
                }

                getString(R.string.DAILY_TRAVEL_DETAIL) -> {

                    openFragmentByTag(
                        Constants.DAILY_TRAVEL_DETAIL,
                        null,
                        false
                    )

                }


                getString(R.string.STOPPAGE_SUMMARY) -> {

                    openFragmentByTag(
                        Constants.STOPPAGE_SUMMARY,
                        null,
                        false
                    )

                }

                getString(R.string.DISTANCE_SUMMARY) -> {
                    openFragmentByTag(
                        Constants.DISTANCE_SUMMARY,
                        null,
                        false
                    )
                }

                // Alerts open a separate activity, so the container keeps its current fragment.
                getString(R.string.ALERT) -> {

                    navigateTo(AlertReport::class.java)

                }

                getString(R.string.SUPPORT) -> {

                    openFragmentByTag(
                        Constants.SUPPORT,
                        null,
                        false
                    )

                }


                getString(R.string.SYSTEM_LOG) -> {

                    openFragmentByTag(
                        Constants.SYSTEM_LOG,
                        null,
                        false
                    )

                }

                getString(R.string.GPS_DEVICE) -> {

                    openFragmentByTag(
                        Constants.GPS_DEVICE,
                        null,
                        false
                    )

                }

                getString(R.string.FUEL_GRAPH) -> {

                    openFragmentByTag(
                        Constants.FUEL_GRAPH,
                        null,
                        false
                    )

                }

                // Started through settingsLauncher, so that a RESULT_OK from settings can rebuild
                // the live-tracking screen.
                getString(R.string.SETTINGS) -> {
                    settingsLauncher.launch(Intent(applicationContext, SettingActivity::class.java))
                }

                getString(R.string.PRIVACY_POLICY) -> {

                    startActivity(Intent(applicationContext, PrivacyPolicy::class.java))

                }


                // This branch and the RF-ID branch replace the container without a tag. Because of
                // that, findFragmentByTag cannot find these fragments later, and currentScreenId
                // is not updated.
                getString(R.string.WEAPON_TRACKING) -> {

                    fragment = LiveTrackingFragment2()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()

                }

                getString(R.string.RF_ID_REPORT) -> {

                    fragment =
                        RfIdReportFragment()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()

                }

                getString(R.string.TEMPERATURE_REPORT) -> {

                    openFragmentByTag(
                        Constants.TEMPERATURE_REPORT,
                        null,
                        false
                    )

                }


                // Reports and nearby vehicles are created inline and not stored in the fragment
                // field. A later lookup by tag therefore never finds them either.
                getString(R.string.reports) -> {

                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, ReportsHomeFragment())
                        .commit()
                }

                getString(R.string.near_by_vehicle) -> {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, NearbyMapFragment())
                        .commit()
                }

                getString(R.string.MACHINE_SUMMARY) -> {
                    navigateTo(MachineSummary::class.java)
                }


                getString(R.string.log_out) -> {
                    showLogoutDialog()
                }

                getString(R.string.DIGITAL_PORT_SUMMARY) -> {
                    openFragmentByTag(
                        Constants.DIGITAL_PORT_SUMMARY,
                        null,
                        false
                    )
                }

                getString(R.string.PATROL_MAN_REPORT) -> {
                    openFragmentByTag(
                        Constants.PATROL_MAN_REPORT,
                        null,
                        false
                    )
                }

                getString(R.string.RAILWAY_EMPLOYEE_REPORT) -> {
                    openFragmentByTag(Constants.RAILWAY_EMPLOYEE_REPORT, null, false)
                }

                getString(R.string.ESTIMATE_FUEL) -> {
                    openFragmentByTag(Constants.ESTIMATE_FUEL, null, false)
                }

                getString(R.string.GEOFENCE_TRIP_SUMMARY) -> {
                    openFragmentByTag(Constants.GEOFENCE_TRIP_SUMMARY, null, false)
                }

                getString(R.string.vehicle_expiry) -> {
                    openFragmentByTag(Constants.VEHICLE_EXPIRY, null, false)
                }

                getString(R.string.ANNOUNCEMENT_DETAIL) -> {
                    openFragmentByTag(
                        Constants.ANNOUNCEMENT_DETAIL,
                        null,
                        false
                    )

                }
            }

            // This runs after every branch above, including ones that start activities. It
            // overwrites the empty source that openFragmentByTag sets for vehicle status.
            sessionStore.setNavigationSource("From Tree")
        } else {
            registerNetworkCallback()
        }

        closeDrawer()
    }

    /**
     * Reuses the dialog_disconnect layout with log-out texts and icon and makes it non-cancelable,
     * so only its two buttons close it. A new dialog is built on every call.
     */
    fun showLogoutDialog() {
        logoutDialog = BaseDialog(this, R.style.FullScreenDialogUpDownAnimation)
        logoutDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val dialogView = View.inflate(this, R.layout.dialog_disconnect, null)

        logoutDialog!!.setContentView(dialogView)
        logoutDialog!!.setCancelable(false)

        val btnCancel = dialogView.findViewById<AppCompatTextView>(R.id.btnCancel)
        val btnApply = dialogView.findViewById<AppCompatTextView>(R.id.btnApply)
        val title = dialogView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val subTitle = dialogView.findViewById<AppCompatTextView>(R.id.tvSubTitle)
        val icon = dialogView.findViewById<AppCompatImageView>(R.id.ivIcon)

        title.text = getString(R.string.log_out)
        subTitle.text = getString(R.string.are_you_sure_want_to_log_out)
        icon.setImageResource(R.drawable.ic_logout)

        btnCancel.setOnClickListener { v -> onLogoutCancelClick(v) }
        btnApply.setOnClickListener { v -> onLogoutConfirmClick(v) }

        logoutDialog!!.show()
    }

    /**
     * Receives callbacks only after showUpdateDialog has registered this activity. When the
     * flexible update has finished downloading, it asks the user to install; every other install
     * status is ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * Shows the screen for screenTag. If a fragment with that tag is visible, it is refreshed:
     * live tracking and vehicle status get new instances, and anything else has its view rebuilt.
     * Otherwise a stale fragment with the tag is removed, and a new fragment is chosen and placed
     * under the tag, so the next call can find it. Tags that map to activities return early.
     */
    fun openFragmentByTag(screenTag: String?, bundle: Bundle?, addToBackStack: Boolean) {

        val fragment: Fragment? = fragmentManager.findFragmentByTag(screenTag)

        currentScreenId = screenTag

        when {
            // Example: tapping Dashboard while the dashboard is showing takes this branch and
            // falls through to the detach/attach case below.
            fragment != null && fragment.isVisible -> {

                when (screenTag) {
                    Constants.LIVE_TRACKING -> {
                        sessionStore.resetLiveTrackingState()
                    }
                }

                val transaction: FragmentTransaction =
                    when (screenTag) {
                        Constants.VEHICLE_STATUS -> {
                            this.fragment = DashboardDetailFragment()
                            sessionStore.setNavigationSource("")
                            if (addToBackStack) {
                                fragmentManager.beginTransaction()
                                    .replace(R.id.frame_container, this.fragment, screenTag)
                                    .addToBackStack(null)
                            } else {
                                fragmentManager.beginTransaction()
                                    .replace(R.id.frame_container, this.fragment, screenTag)
                            }
                        }

                        // Live tracking always gets a new instance with the optional bundle. This
                        // path never adds it to the back stack, whatever addToBackStack says.
                        Constants.LIVE_TRACKING -> {
                            this.fragment = LiveTrackingFragment().apply {
                                bundle?.let { this.setArguments(it) }
                            }
                            fragmentManager.beginTransaction()
                                .replace(
                                    R.id.frame_container,
                                    this.fragment,
                                    screenTag
                                )

                        }
                        else -> {
                            // Detaching and attaching in one transaction destroys and recreates
                            // the fragment's view while keeping the same instance and its
                            // arguments.
                            fragmentManager.beginTransaction()
                                .detach(fragment)
                                .attach(fragment)
                        }
                    }
                // A plain commit here throws IllegalStateException if it runs after the activity's
                // state has been saved, unlike the commitAllowingStateLoss used below.
                transaction.commit()
            }

            else -> {
                // A fragment that is added but not visible is removed in its own transaction
                // first. Transactions run in commit order, so it is gone before the replace below
                // runs.
                if (fragment != null && fragment.isAdded) {
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
                }

                when (screenTag) {
                    // The when subject below is a fixed string literal that matches none of the
                    // listed strings, so this build always creates DashboardFragment.
                    Constants.DASHBOARD -> {
                        // The dashboard layout depends on the app build
                        this.fragment = when ("com.taltator.avtrackpro.vts") {
                            "com.taltator.fleetsecurenew.vts" -> DashboardFragment4()
                            "com.taltator.aditi.vts", "com.taltator.uctracking.vts", "com.taltator.demyto1.vts" ->
                                CompactDashboardFragment()
                            "com.taltator.indiantrucker.vts" -> DashboardFragment9()
                            "com.taltator.ambica.vts" -> AmbicaDashboardFragment()
                            "com.taltator.rychletracking.vts" -> DashboardFragment8()
                            "com.taltator.eyesline.vts" -> DashboardFragment6()
                            "com.taltator.maruti.vts", "com.taltator.roadgps.vts", "com.taltator.meeragps.vts",
                            "com.taltator.avtrack1.vts", "com.taltator.sunrisetrack.vts", "com.taltator.jvntrack.vts",
                            "com.taltator.evttrack.vts", "com.taltator.narigpstrack.vts", "com.taltator.jiatrack.vts",
                            "com.taltator.jyvefleet.vts" -> DetailedDashboardFragment()
                            "com.taltator.ans.vts", "com.taltator.godeye.vts", "com.taltator.sarvam.vts", "com.taltator.afh.vts",
                            "com.taltator.roadtrack.vts", "com.taltator.gandhi.vts", "com.taltator.marveltechsoft.vts",
                            "com.taltator.iot.vts", "com.taltator.shivgps.vts", "com.taltator.mappingvts.vts",
                            "com.taltator.nexusa.vts", "com.taltator.sktracker.vts", "com.taltator.libigpspro.vts",
                            "com.taltator.consistrack.vts", "com.taltator.luomeravts.vts", "com.taltator.navicon.vts",
                            "com.taltator.gomygps.vts", "com.taltator.iwaytrackgps.vts", "com.taltator.assiantrack.vts",
                            "com.taltator.actrack.vts", "com.taltator.dynamictrack.vts", "com.taltator.ensgpstracker.vts",
                            "com.taltator.nactracking.vts", "com.taltator.hbgadget.vts", "com.taltator.prioschautomation.vts",
                            "com.taltator.mtrack.vts", "com.taltator.sevendztrack.vts", "com.taltator.autokraft.vts",
                            "com.taltator.grishaenterprises.vts", "com.taltator.mtrackers.vts",
                            "com.taltator.anupamsecurity.vts", "com.taltator.dsntracking.vts", "com.taltator.globalgps.vts",
                            "com.taltator.thetelephonegps.vts", "com.taltator.kwicktrackingsolutions.vts",
                            "com.taltator.yantrickgpssolutions.vts", "com.taltator.avtrack.vts", "com.taltator.sanagpsplus.vts",
                            "com.taltator.rcpl.vts", "com.taltator.fastlivegps.vts", "com.taltator.ogatracking.vts",
                            "com.taltator.trackmatrixgpssolution.vts", "com.taltator.skybluegps.vts",
                            "com.taltator.zivotrack.vts", "com.taltator.secretvisiongps.vts", "com.taltator.vtteamgps.vts",
                            "com.taltator.sigmatrack.vts", "com.taltator.gaddisafetypro.vts", "com.taltator.dynamicsgps.vts",
                            "com.taltator.bridgewaytracking.vts", "com.taltator.noblegpstrackers.vts",
                            "com.taltator.optimizertrack.vts", "com.taltator.marutiautotracking.vts",
                            "com.taltator.tukitracknepal.vts", "com.taltator.trackmyvehicle.vts", "com.taltator.tracklive.vts",
                            "com.taltator.volca.vts", "com.taltator.navictrack.vts", "com.taltator.tracbull.vts",
                            "com.taltator.gaditrack.vts", "com.taltator.gttrack.vts", "com.taltator.thirdeyetracker.vts",
                            "com.taltator.ensiscoseals.vts", "com.taltator.trackvts.vts", "com.taltator.freebird.vts",
                            "com.taltator.sapastelematics.vts", "com.taltator.goicar.vts" -> DashboardFragment3()
                            "com.taltator.routeinfotechtrackingsolution.vts" -> DashboardFragment2()
                            "com.taltator.easysecuregpsindia.vts" -> DashboardFragment5()
                            "com.taltator.tracknsync.vts" -> DashboardFragment7()
                            "com.taltator.samtracker.vts" -> SamtrackerDashboardFragment()
                            else -> DashboardFragment()
                        }
                    }

                    // The stored live-tracking state is reset before the new fragment is created,
                    // just as on the refresh path above.
                    Constants.LIVE_TRACKING -> {
                        sessionStore.resetLiveTrackingState()
                        this.fragment = LiveTrackingFragment().apply {
                            bundle?.let { this.setArguments(it) }
                        }
                    }

                    // The navigation source is cleared here, but onItemClick sets it to "From
                    // Tree" afterwards when the tap came from the drawer.
                    Constants.VEHICLE_STATUS -> {
                        this.fragment = DashboardDetailFragment()
                        sessionStore.setNavigationSource("")
                        bundle?.let { this.fragment.setArguments(it) }
                    }

                    Constants.TRAVEL_SUMMARY -> {
                        this.fragment = PrireNorFragment()
                    }

                    Constants.DAILY_TRAVEL_DETAIL -> {
                        this.fragment = GarteDorFragment()
                    }

                    Constants.STOPPAGE_SUMMARY -> {
                        this.fragment = StoppageSummaryFragment().apply {
                            bundle?.let { this.setArguments(it) }
                        }
                    }

                    Constants.WEAPON_TRACKING -> {
                        this.fragment = LiveTrackingFragment2()
                    }

                    // This branch and the alert and machine-summary branches start an activity and
                    // return. The closeDrawer call at the end is skipped, and onItemClick closes
                    // the drawer itself.
                    Constants.DISTANCE_SUMMARY -> {
                        navigateTo(DistanceSummary::class.java)
                        return
                    }

                    Constants.ALERT -> {
                        navigateTo(AlertReport::class.java)
                        return
                    }

                    Constants.RF_ID_REPORT -> {
                        this.fragment = RfIdReportFragment()
                    }

                    Constants.GPS_DEVICE -> {
                        this.fragment = GpsDeviceOverviewFragment()
                    }

                    Constants.FUEL_GRAPH -> {
                        this.fragment = FuelGraphFragment()
                    }

                    Constants.TEMPERATURE_REPORT -> {
                        this.fragment = BrareRiaFragment()
                    }

                    Constants.MACHINE_SUMMARY -> {
                        navigateTo(MachineSummary::class.java)
                        return
                    }

                    Constants.DIGITAL_PORT_SUMMARY -> {
                        this.fragment = PelreVikFragment()
                    }

                    Constants.RAILWAY_EMPLOYEE_REPORT -> {
                        this.fragment = SeltaDexFragment()
                    }

                    Constants.PATROL_MAN_REPORT -> {
                        this.fragment = QuavoVikFragment()
                    }

                    Constants.ESTIMATE_FUEL -> {
                        this.fragment = EstimateFuelFragment()
                    }

                    Constants.GEOFENCE_TRIP_SUMMARY -> {
                        this.fragment = GeofenceTripSummaryFragment()
                    }

                    Constants.VEHICLE_EXPIRY -> {
                        this.fragment = DorteBexFragment().apply {
                            bundle?.let { this.setArguments(it) }
                        }
                    }

                    Constants.ANNOUNCEMENT_DETAIL -> {
                        this.fragment = AnnouncementFragment()
                    }
                }

                // Replacing with the tag is what lets a later findFragmentByTag call recognize
                // this screen. Back-stack entries are added only when the caller asks for them.
                val transaction: FragmentTransaction = if (addToBackStack) {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, this.fragment, screenTag)
                        .addToBackStack(null)
                } else {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, this.fragment, screenTag)
                }
                // commitAllowingStateLoss does not throw when this runs after state has been
                // saved, for example from the login response callback. If that happens, the change
                // can be lost when the activity is restored.
                transaction.commitAllowingStateLoss()
            }
        }

        closeDrawer()
    }

    /**
     * Picks the first screen. Some fixed package values get live tracking, placed without a tag.
     * Otherwise the session's default screen id is used when it is allowed, or else the first
     * table key that is allowed. The resulting title is then used as a fragment tag, so it only
     * opens a screen when it equals a tag that openFragmentByTag handles.
     */
    fun showDefaultFragment() {
        when {
            appPackage == "com.taltator.gpsdeskretail.vts" -> {
                fragment = LiveTrackingFragment()
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .commit()
            }

            appPackage.equals("com.taltator.weapon.vts", true) -> {
                fragment = LiveTrackingFragment2()
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .commit()
            }

            appPackage!!.contains("findme") -> {
                fragment = LiveTrackingFragment()
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .commit()
            }

            // Applies only when the allowed ids include "1475". If the stored default id is not
            // allowed, the default is overwritten with "1475" and live tracking is placed without
            // a tag.
            appPackage.equals("com.taltator.findlotracker.vts", true) && Constants.screenIds
                .contains("1475") -> {
                if (Constants.screenIds.contains(sessionStore.defaultScreenId.toString())) {
                    screenTitle = Constants.ALL_SCREEN_IDS_HASHTABLE[sessionStore.defaultScreenId.toString()]
                    openFragmentByTag(screenTitle, null, false)
                } else {
                    sessionStore.setDefaultScreenId("1475")
                    fragment = LiveTrackingFragment()
                    fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()
                }
            }


            else -> {
                // Example: allowed ids ["1228", "1475"] with a stored default of 1300. 1300 is not
                // allowed, so the loop takes the title of the first key, in the table's key-set
                // order, that is in the list.
                val set = Constants.ALL_SCREEN_IDS_HASHTABLE.keys
                if (Constants.screenIds.contains(sessionStore.defaultScreenId.toString())) {
                    screenTitle = Constants.ALL_SCREEN_IDS_HASHTABLE[sessionStore.defaultScreenId.toString()]
                } else {
                    for (e in set) {
                        if (Constants.screenIds.contains(e)) {
                            screenTitle = Constants.ALL_SCREEN_IDS_HASHTABLE[e]
                            break
                        }
                    }
                }

                when (screenTitle) {
                    // No allowed screen: the container stays empty and a welcome text with a
                    // background is shown instead.
                    null -> {
                        binding.tvWelcome.text = getString(R.string.welcome)
                        binding.lvMain.setBackgroundResource(R.drawable.background)
                        binding.tvWelcome.visibility = View.VISIBLE
                    }

                    // The temperature screen gets a bundle with isTempReport true and status
                    // "TOTAL".
                    getString(R.string.TEMPERATURE_REPORT) -> {
                        val b = Bundle()
                        b.putBoolean("isTempReport", true)
                        b.putString("status", "TOTAL")
                        openFragmentByTag(Constants.TEMPERATURE_REPORT, b, false)
                    }

                    else -> {
                        // The expiry-log extra takes priority over every found title except the
                        // temperature one.
                        if (openExpiryLog) {
                            screenTitle = Constants.VEHICLE_EXPIRY
                            val b = Bundle()
                            b.putString(Constants.REPORT_FILTER_KEY, "0")
                            openFragmentByTag(screenTitle, b, false)
                        } else {

                            openFragmentByTag(screenTitle, null, false)
                        }

                    }
                }
            }
        }
    }


    /**
     * The drawer is checked first, so a back press with the menu open only closes it. Example: on
     * the root screen, a press at 0 s shows the toast, and a second press at 1.5 s exits. A press
     * at 2.5 s shows the toast again, because the flag was cleared at 2 s.
     */
    override fun onBackPressed() {
        try {
            when {

                slidingRootNav.isMenuOpened() -> {
                    closeDrawer()
                }

                fragmentManager.backStackEntryCount > 0 || exitPending -> {
                    super.onBackPressed()
                }

                else -> {
                    exitPending = true
                    Toast.makeText(this, getString(R.string.back_again_exit), Toast.LENGTH_SHORT)
                        .show()

                    Handler(Looper.getMainLooper()).postDelayed(::clearBackPressedFlag, 2000)
                }


            }
        } catch (e: Exception) {
            // Any exception from the checks or the framework call is only logged, so the press is
            // consumed.
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            // The header's change-password label opens the dialog. initViews hides that label's
            // group when the session marks change password as hidden.
            R.id.tvChangePass -> {
                showChangePasswordDialog()
            }

            // Without a network, tapping logout in the header does nothing and shows no message.
            R.id.txtLogout -> {
                if (isNetworkAvailable) {
                    showLogoutDialog()
                }
            }

            R.id.viewDashboardOverlay ->
                closeDrawer()


        }
    }

    /**
     * instance is set before initViews, so fragments created during initViews can already reach
     * this activity. The views are built before the language check, so the screen appears while
     * any missing language split is still being requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this

        mSplitInstallManager = SplitInstallManagerFactory.create(this)
        initViews()

        if (!mSplitInstallManager.installedLanguages
                .contains(sessionStore.languageTag)
        ) {
            needsLanguageInstall = true
            requestOnDemandLanguage()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the stored disposable if one is set. The network subscriptions elsewhere in
        // this activity are not stored in it.
        disposable?.dispose()
        mSplitInstallManager.unregisterListener(installStateListener)
    }

    /**
     * Reads the extras from the new intent directly. Unlike initViews, it neither refetches login
     * details nor updates openExpiryLog.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openFromNotification = intent.getBooleanExtra("openFromNotificationBar", false)
        openWithExtra = intent.getBooleanExtra(Constants.OPEN_ANNOUNCEMENT, false)
        when {
            openFromNotification -> {
                // Alerts open only when the session's screen ids contain "1212"; otherwise a
                // notification intent changes nothing.
                if (sessionStore.screenIds.contains("1212")) {
                    sessionStore.setNavigationSource("")
                    navigateTo(AlertReport::class.java)
                }
            }

            openWithExtra -> openFragmentByTag(Constants.ANNOUNCEMENT_DETAIL, null, false)
        }
        if (slidingRootNav.isMenuOpened()) closeDrawer()
    }


    /**
     * Re-checks the update state on every resume, so a flexible update that finished downloading
     * in the background still gets the install prompt. Nothing happens when appUpdateManager is
     * null.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { result ->
            if (result.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
        }
    }

    // The screens the user may open, and their titles, from the session.
    private fun loadUserPreferences() {
        // The list is copied, so later changes to the session's list do not reach
        // ReportConfig.stringList until this method runs again.
        ReportConfig.stringList = ArrayList(sessionStore.screenIds)
        loadDashboardTitles()
        loadReportTitles()
    }

    // Counts this start of the main screen towards the in-app review prompt.
    private fun refreshUserData() {
        sessionStore.setAppReviewCount(sessionStore.reviewCount + 1)
    }

    /**
     * Posted with a 2000 ms delay by onBackPressed to end the double-press window.
     */
    private fun clearBackPressedFlag() {
        exitPending = false
    }

    /**
     * Uses the currently focused view's window token. When nothing has focus, the keyboard is left
     * as it is.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    /**
     * Order matters: the fragment manager and the drawer must exist before any screen is opened.
     * Constants.screenIds must be set before selectDrawerItems and showDefaultFragment read it.
     * Geofence data, the update check, map settings and the review prompt then run on every call,
     * even when the notification path has just called finish().
     */
    private fun initViews() {
        appPackage = sessionStore.appPackage

        fragmentManager = supportFragmentManager
        viewModel = ViewModelProvider(this)[ToggleViewModel::class.java]

        // The drag listener rounds the content card as the menu slides. For example, a slide
        // offset of 0.5 gives a radius of 50, and a closed menu gives 0.
        slidingRootNav = SlidingRootNavBuilder(this).withToolbarMenuToggle(binding.toolbar.toolbar).withMenuOpened(false)
            .withMenuLayout(R.layout.lay_drawer)
            .addDragListener { slideOffset ->
                binding.cardView.setRadius(slideOffset * 100)
            }.inject()

        val locale = resources.configuration.locale
        // Locale equality compares language, country and variant, so only region-less locales with
        // these language codes put the drawer on the right.
        if (locale == Locale("ar") || locale == Locale("iw") || locale == Locale("fa")) {
            slidingRootNav.getLayout().setGravity(SlideGravity.RIGHT)
        } else {
            slidingRootNav.getLayout().setGravity(SlideGravity.LEFT)
        }


        // These header views are looked up after inject(), which adds the lay_drawer menu layout
        // that contains them.
        val userName = findViewById<TextView>(R.id.tvUserName)
        val logout = findViewById<TextView>(R.id.txtLogout)
        userName.text = sessionStore.userName
        logout.setOnClickListener(this)
        val tvChangePass = findViewById<TextView>(R.id.tvChangePass)
        val groupChangePass = findViewById<Group>(R.id.groupChangePass)
        tvChangePass.setOnClickListener(this)
        binding.viewDashboardOverlay.setOnClickListener(this)


        if (sessionStore.isChangePasswordHidden) {
            groupChangePass.visibility = View.GONE
        } else {
            groupChangePass.visibility = View.VISIBLE
        }

        val mRecyclerView = findViewById<RecyclerView>(R.id.rv_drawer)
        val mLayoutManager =
            if ("com.taltator.avtrackpro.vts".contains("eyesline")) {
                GridLayoutManager(this, 3)
            } else {
                LinearLayoutManager(this)
            }
        mRecyclerView.layoutManager = mLayoutManager

        drawerAdapter = DrawerAdapter(sessionStore.userName, this, this)
        mRecyclerView.adapter = drawerAdapter


        val txtToolFree = findViewById<TextView>(R.id.txttollfree)
        // The contact label becomes visible only for these two package values. For any other
        // value, it keeps whatever the layout sets.
        if (appPackage == "com.taltator.trackindia.vts") {
            txtToolFree.text = getString(R.string.toll_free) + " : " + "1800-000-0000"
            txtToolFree.visibility = View.VISIBLE
        }
        if (appPackage == "com.taltator.avtrackpro.vts") {
            txtToolFree.text = getString(R.string.avtrackpro_contact)
            txtToolFree.visibility = View.VISIBLE
        }


        // Copied from the session so the drawer builders and showDefaultFragment below see the
        // stored ids. fetchLoginDetails can replace this list later.
        Constants.screenIds = ArrayList(
            sessionStore.screenIds
        )

        setupToolbar()
        setBackNavigationIcon(false)
        binding.toolbar.toolbar.setTitleTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.colorEditText
            )
        )


        if (appPackage == "com.taltator.trackindia.vts") {
            txtToolFree.setOnClickListener { v -> onDialNumberClick(v) }
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { v -> onNavigationClick(v) }


        openFromNotification =
            intent.getBooleanExtra("openFromNotificationBar", false)
        openExpiryLog = intent.getBooleanExtra("isOpenExpiryLogReport", false)
        openWithExtra = intent.getBooleanExtra(Constants.OPEN_ANNOUNCEMENT, false)

        when {
            // With a network, the login refresh runs asynchronously, and the drawer and first
            // screen are set up only when its response arrives. AlertReport is opened right away
            // based on the ids already stored. Without a network, a message is shown and finish()
            // is called, but the rest of this method still runs.
            openFromNotification -> {
                if (isNetworkAvailable) {
                    fetchLoginDetails()
                    if (sessionStore.screenIds.contains("1212")) {
                        navigateTo(AlertReport::class.java)
                    }
                } else {
                    showMessage(getString(R.string.no_internet))
                    finish()
                }
            }

            // The announcement path opens its screen without calling loadUserPreferences or
            // selectDrawerItems.
            openWithExtra -> openFragmentByTag(Constants.ANNOUNCEMENT_DETAIL, null, false)

            else -> {
                loadUserPreferences()
                refreshUserData()
                selectDrawerItems()

                showDefaultFragment()
            }
        }

        fetchGeofenceData()

        initAppUpdate()

        MapScreenHelper(this).loadMapSettings()

        Log.d("App Review Count", "" + sessionStore.reviewCount)
        // Opens the review dialog once the stored count reaches 10. refreshUserData adds one each
        // time the normal start path or a successful login refresh runs.
        if (sessionStore.reviewCount >= 10) {
            MapScreenHelper.showReviewDialog(this)
        }
    }

    /**
     * An indefinite snackbar stays on screen until its Install action is used. That action calls
     * completeUpdate.
     */
    private fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(
            binding.containerMain,
            getString(R.string.update_app_download),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.install)) {
            completeUpdate()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.ActionBar))
        snackbar.show()

    }

    /**
     * completeUpdate asks Play Core to install the downloaded flexible update. The listener
     * registered in showUpdateDialog is then removed.
     */
    private fun completeUpdate() {
        appUpdateManager?.completeUpdate()
        appUpdateManager?.unregisterListener(this)

    }

    private fun requestOnDemandLanguage() {
        Log.e("app bundle", "app bundle: requestOnDemandLanguage ")

        // Requests only the language from the session's language tag. installStateListener reacts
        // to the outcome.
        val request = SplitInstallRequest.newBuilder()
            .addLanguage(Locale.forLanguageTag(sessionStore.languageTag))
            .build()

        mSplitInstallManager.startInstall(request)
        mSplitInstallManager.registerListener(installStateListener)
    }

    /**
     * Back mode takes precedence over the drawer toggle. The keyboard is hidden after every tap,
     * whichever action ran.
     */
    private fun onNavigationClick(v: View) {
        when {
            backNavigation -> {
                onBackPressed()
            }

            slidingRootNav.isMenuClosed() -> {
                openDrawer()
            }

            else -> {
                closeDrawer()
            }
        }
        hideKeyboard()
    }

    private fun onDialNumberClick(v: View) {
        phoneNumber = "1800-000-0000"
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent!!.data = Uri.parse("tel:$phoneNumber")
        startActivity(dialIntent)
    }

    /**
     * Stores the user's geofence list in the session as JSON. Without a network, it only calls
     * registerNetworkCallback.
     */
    private fun fetchGeofenceData() {
        if (isNetworkAvailable) {
            vtsService.getGeofenceData(
                "getGeofenceData",
                sessionStore.userId,
                "",
                "",
                "",
                0,
                ""
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponse<ArrayList<GeofenceDataBean>>>(this) {
                    override fun handleResponse(responseObject: ApiResponse<ArrayList<GeofenceDataBean>>) {
                        val data = responseObject.data
                        val geofenceListJson = GsonBuilder().disableHtmlEscaping().create().toJson(data)
                        sessionStore.setGeofenceData(geofenceListJson)
                    }
                })
        } else {
            registerNetworkCallback()
        }
    }


    /**
     * Fixed package values get fixed resource arrays or custom builders. A user group id of 100 on
     * one package gets its own array. Every other case, including a null package, uses the default
     * builder, and the chosen titles are passed to populateDrawer.
     */
    private fun selectDrawerItems() {
        val items = if (appPackage != null) {
            when (appPackage) {
                "com.taltator.weapon.vts" -> {
                    resources.getStringArray(R.array.drawer_weapon)
                }

                "com.taltator.tracknsync.vts" -> {
                    buildTrackNSyncDrawerItems()
                }

                "com.taltator.routeinfotechtrackingsolution.vts" -> {
                    buildRouteDrawerItems()
                }

                "com.taltator.findme.vts" -> {
                    resources.getStringArray(R.array.drawer_findme)
                }

                "com.taltator.gpsdeskretail.vts" -> {
                    resources.getStringArray(R.array.drawer_gps_desk_retail)
                }

                "com.taltator.tracknovate.vts" -> {
                    if (sessionStore.userGroupId == 100) {
                        resources.getStringArray(R.array.drawer_vender_special_group)
                    } else {
                        buildDefaultDrawerItems()
                    }
                }

                else -> {
                    buildDefaultDrawerItems().also {
                        populateDrawer(it)
                    }
                }
            }
        } else {
            buildDefaultDrawerItems().also {
                populateDrawer(it)
            }
        }
        populateDrawer(items)
    }

    /**
     * The set keeps insertion order and drops duplicates. Allowed table titles come first in
     * key-set order, then distance summary when "1228" is allowed, then the fixed entries. A title
     * already present keeps its earlier position. If an exception occurs, the titles collected so
     * far are returned.
     */
    private fun buildDefaultDrawerItems(): Array<String> {
        val drawerItems = mutableSetOf<String>()
        try {
            Constants.ALL_SCREEN_IDS_HASHTABLE.keys.forEach {
                if (Constants.screenIds.contains(it)) {
                    drawerItems.add(Constants.ALL_SCREEN_IDS_HASHTABLE[it].toString())
                }
            }
            if (Constants.screenIds.contains("1228")) {
                drawerItems.add(getString(R.string.DISTANCE_SUMMARY))
            }
            drawerItems.add(getString(R.string.ANNOUNCEMENT_DETAIL))
            drawerItems.add(getString(R.string.vehicle_expiry))
            drawerItems.add(getString(R.string.SETTINGS))
            drawerItems.add(getString(R.string.PRIVACY_POLICY))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawerItems.toTypedArray()
    }

    private fun buildTrackNSyncDrawerItems(): Array<String> {
        // Despite its name, cyear holds the whole current date in day.month.year form for the
        // version line added at the end.
        val cyear: String = SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault()
        ).format(System.currentTimeMillis())
        // Same order and duplicate rules as buildDefaultDrawerItems, without the announcement
        // entry, and with log-out and a version line added at the end.
        val drawerItems = mutableSetOf<String>()
        try {
            Constants.ALL_SCREEN_IDS_HASHTABLE.keys.forEach {
                if (Constants.screenIds.contains(it)) {
                    drawerItems.add(Constants.ALL_SCREEN_IDS_HASHTABLE[it].toString())
                }
            }
            if (Constants.screenIds.contains("1228")) {
                drawerItems.add(getString(R.string.DISTANCE_SUMMARY))
            }
            drawerItems.add(getString(R.string.vehicle_expiry))
            drawerItems.add(getString(R.string.SETTINGS))
            drawerItems.add(getString(R.string.PRIVACY_POLICY))
            drawerItems.add(getString(R.string.log_out))
            drawerItems.add("V 2.7.39 | $cyear")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawerItems.toTypedArray()
    }

    private fun buildRouteDrawerItems(): Array<String> {
        // A list, not a set, so duplicate titles are kept, and the swap below works by index.
        val drawerItems = mutableListOf<String>()
        var changePositionData = -1
        try {
            Constants.ALL_SCREEN_IDS_HASHTABLE.keys.forEach {
                if (Constants.screenIds.contains(it)) {
                    drawerItems.add(Constants.ALL_SCREEN_IDS_HASHTABLE[it].toString())
                    if (it == "1780") {
                        // This stores the list size right after adding the entry for "1780", which
                        // is that entry's index plus one, the index of the entry that will follow
                        // it.
                        changePositionData = drawerItems.size
                    }
                }
            }
            if (Constants.screenIds.contains("1228")
                || Constants.screenIds.contains("1217")
                || Constants.screenIds.contains("1475")
                || Constants.screenIds.contains("1212")
                || Constants.screenIds.contains("1243")
            ) {
                drawerItems.add(getString(R.string.reports))
            }
            // Swap the entry of screen 1780 with the entry that follows it
            if (changePositionData != -1) {
                // Example: with [A, X, B], where X is the "1780" entry, changePositionData is 2,
                // and swapping indices 2 and 1 gives [A, B, X].
                Collections.swap(
                    drawerItems,
                    changePositionData,
                    changePositionData - 1
                )
            }
            if (Constants.screenIds.contains("1292")) {
                drawerItems.add(getString(R.string.near_by_vehicle))
            }
            drawerItems.add(getString(R.string.SETTINGS))
            drawerItems.add(getString(R.string.PRIVACY_POLICY))
            drawerItems.add(getString(R.string.log_out))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawerItems.toTypedArray()
    }


    /**
     * Only closes the dialog; the session is left as it is.
     */
    private fun onLogoutCancelClick(v: View?) {
        logoutDialog!!.dismiss()
    }

    /**
     * Without a network, a message is shown and the dialog stays open.
     */
    private fun onLogoutConfirmClick(v: View?) {
        if (isNetworkAvailable) {
            callLogoutApi()
            logoutAndRestart()
        } else {
            showMessage(getString(R.string.no_internet))
        }
    }

    /**
     * On OK, it starts the flexible update flow and registers this activity so onStateUpdate hears
     * when the download is done. If starting the flow throws, the listener is removed again.
     * Cancel just closes the dialog.
     */
    private fun showUpdateDialog(appUpdateInfo: AppUpdateInfo?) {

        val dialog = AlertDialog.Builder(this, R.style.MyDialogStyle)
        dialog.setTitle(getString(R.string.new_version_title))
        dialog.setMessage(getString(R.string.new_version_message))
        dialog.setIcon(R.mipmap.ic_launcher)
        dialog.setPositiveButton(R.string.ok) { dialog, which ->
            appUpdateInfo?.let {
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                        it,
                        AppUpdateType.FLEXIBLE,
                        this@MainActivity,
                        updateRequestCode
                    )
                    appUpdateManager?.registerListener(this@MainActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    appUpdateManager?.unregisterListener(this)
                }
                dialog.dismiss()
            }
        }
        dialog.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        val alert = dialog.create()
        alert.show()

    }

    // The result of the logout request is not used.
    private class LogoutCallback<T> : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
        }
    }


}
