/*
 * Drives the login screen: it checks the typed credentials, asks LoginViewModel to log in, and
 * reacts to the result by blocking the user, asking for an update, warning about licences, asking
 * for terms acceptance or opening the main screen. onCreate wires the views and fills the user
 * name suggestions from AutoCorrectDatabase. When the session is already logged in, onCreate logs
 * in again with the stored user name and password. The login button, the permission result for
 * request code 1 and the location rationale dialog all lead to attemptLogin, which checks the
 * network and server URL again before calling the view model. observeLoginState, registered at the
 * end of onCreate, turns each login result into dialogs or navigation, and the side flows cover
 * forgot password, the unique id dialog and changing server.
 */
package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.AutoCorrectItem
import com.taltator.flitrack.vts.models.LoginDetail
import com.taltator.flitrack.vts.widgets.VerticalTextView

import adapters.AutoCompleteAdapter
import api.ApiConfig
import api.ApiResponse
import app.common.RequestBuilder
import app.common.Result
import app.common.ResponseObserver
import app.map.MapScreenHelper
import app.map.Notifier
import app.ui.BaseActivity
import app.ui.binding.ActivityLoginBinding
import database.AutoCorrectDatabase
import dialog.ConfirmDialogHelper
import errors.ErrorHandler
import com.google.gson.JsonObject
import com.google.firebase.FirebaseApp
import viewmodel.LoginViewModel

import java.net.URI

class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    AdapterView.OnItemClickListener, TextWatcher, View.OnClickListener {
    /**
     * Set from shouldShowRequestPermissionRationale when READ_PHONE_STATE is denied; false means
     * the system will not ask again, so the user is sent to app settings instead.
     */
    private var showPhoneStateRationale = false
    /**
     * Set the same way for ACCESS_FINE_LOCATION; unlike the phone state case, a false value leads
     * to no further action.
     */
    private var showLocationRationale = false
    private var animation: Animation? = null
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; 0 means the
     * first press always shows the hint.
     */
    private var lastBackPressTime: Long = 0L
    private var autoCorrectDatabase: AutoCorrectDatabase? = null
    private var autoCorrectAdapter: AutoCompleteAdapter? = null
    /**
     * Holds the open forgot password dialog so that checkUserName's response handler can dismiss
     * it after a successful request.
     */
    private var forgotPasswordDialog: AlertDialog? = null
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Last submitted credentials; they start as empty strings so attemptLogin's non-null
     * assertions hold even before onClick fills them.
     */
    private var userName: String? = ""
    private var password: String? = ""
    /**
     * Sends the forgot password request on an IO thread with the user name and the project id from
     * sessionStore, and handles the reply on the main thread. The progress indicator is turned on
     * before the call and off in the response handler.
     */
    private fun checkUserName(str: String?) {
        this@LoginActivity.toggleProgress(true)
        vtsService.forgotPassword(
            RequestBuilder.buildRequestBody(
                Pair("user_name", str),
                Pair("project_id", sessionStore.getProjectId())
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleResponse(response: ApiResponse<JsonObject>) {
                    this@LoginActivity.toggleProgress(false)
                    // Only a successful reply closes the dialog, so after a failure the user can
                    // correct the name and submit again. The server message is shown in both
                    // cases.
                    if (response.isSuccess()) {
                        this@LoginActivity.forgotPasswordDialog!!.dismiss()
                    }
                    this@LoginActivity.showMessage(response.getMessage())
                }
            })
    }

    private fun observeLoginState() {
        // Each result first hides progress. A Success carries a pair: first is the server response
        // and second is a status string that selects BLOCK, SUCCESS or UPDATE handling. Any other
        // status string leaves the screen as it is. An Error goes to ErrorHandler.
        loginViewModel.loginResult.observe(this) { result ->
            toggleProgress(false)
            if (result is Result.Success) {
                // Dashboard titles are loaded for every successful result, before the status is
                // examined, so this also runs for BLOCK and UPDATE.
                loadDashboardTitles()
                val first = result.data.first
                val list = first.getData()
                // Only the first entry of the response data list is used as the login detail; a
                // null list gives a null detail.
                val loginDetail: LoginDetail? = if (list == null) null else list[0]!!
                // Terms acceptance counts as false when there is no login detail, and the flag is
                // passed on to the dialogs that may later open the main screen.
                val booleanValue = loginDetail?.isAcceptTerms ?: false
                when (result.data.second) {
                    "BLOCK" -> {
                        hideLoading()
                        val title = first.getTitle()
                       // The block dialog appears only when title, message and block button text
                       // are all present; if any is missing, loading is hidden and nothing is
                       // shown.
                       if (title!=null) {
                            val message = first.getMessage()
                           if (message!=null) {
                                val buttonText = first.getBlockButtonText()
                               if (buttonText!=null) {
                                    showAlertDialog(title, message, buttonText, "BLOCK", false)
                                }
                            }
                        }
                    }

                    "SUCCESS" -> {
                        val language = first.getLanguage()
                       // The language from the server is stored and then applied, in that order,
                       // so that screens opened afterwards use the new locale.
                       if (language!=null) {
                            setLanguage(language)
                            applyLocale()
                        }
                        this@LoginActivity.loadReportTitles()
                        // With remember checked, the user name stored for suggestions comes from
                        // the server's login detail, while the password comes from the field. A
                        // missing login detail fails the non-null assertion here.
                        if (this@LoginActivity.binding.checkboxRemember.isChecked) {
                            this@LoginActivity.autoCorrectDatabase!!.saveLogin(
                                loginDetail?.userName!!,
                                this@LoginActivity.binding.edPassword.text.toString()
                            )
                        }
                        val message = first.getMessage()
                        // A server message takes priority over the expiry check: it is shown as a
                        // licence warning, and its dialog listener receives the terms flag. For
                        // example, message present and isAnyVehicleExpire true gives this alert,
                        // not the show list dialog.
                        if (message != null) {
                            this@LoginActivity.showAlertDialog(
                                this@LoginActivity.getString(R.string.licence_warning),
                                message,
                                this@LoginActivity.getString(R.string.ok),
                                "ALERT",
                                booleanValue
                            )
                        } else if (loginDetail == null || !loginDetail.isAnyVehicleExpire) {
                            if (!booleanValue && "com.taltator.avtrackpro.vts" == "com.taltator.iactrackmatrics1.vts") {
                                this@LoginActivity.showTermsAndConditionsDialog()
                            } else {
                                this@LoginActivity.navigateTo(
                                    if ("com.taltator.avtrackpro.vts" == "com.gpsdeskmycab.vts") FindMyVehicle::class.java else MainActivity::class.java
                                )
                                // Clears the stored redirect target before finishing, so the next
                                // screen does not pick up an earlier redirect.
                                this@LoginActivity.sessionStore.setRedirectScreen("")
                                this@LoginActivity.finish()
                            }
                        } else {
                            this@LoginActivity.showLicenseWarning(
                                this@LoginActivity.getString(R.string.licence_warning),
                                this@LoginActivity.getString(R.string.some_of_your_vehicles_gets_expired),
                                this@LoginActivity.getString(R.string.ok),
                                this@LoginActivity.getString(R.string.show_list),
                                booleanValue
                            )
                        }
                    }

                    "UPDATE" -> {
                        this@LoginActivity.hideLoading()
                        val title = first.getTitle()
                        // Same rule as for BLOCK: the update dialog needs a title, a message and
                        // update button text, and it carries the type tag UPDATE to its listener.
                        if (title != null) {
                            val message = first.getMessage()
                            if (message != null) {
                                val buttonText = first.getUpdateButtonText()
                                if (buttonText != null) {
                                    this@LoginActivity.showAlertDialog(title, message, buttonText, "UPDATE", false)
                                }
                            }
                        }
                    }
                }
            } else if (result is Result.Error) {
                this@LoginActivity.hideLoading()
                ErrorHandler.handle(result, this@LoginActivity)
            }
        }
    }

    private fun showForgotPasswordDialog() {
        // A new dialog is built on each call and replaces the field, so the field always points to
        // the dialog currently shown.
        forgotPasswordDialog = AlertDialog.Builder(this, R.style.AlerDialogTheme).create()
        val inflate = View.inflate(this, R.layout.dialgo_forgot_password, null)
        forgotPasswordDialog!!.setView(inflate)
        forgotPasswordDialog!!.setCancelable(false)
        val editText = inflate.findViewById<EditText>(R.id.etUserName)
        val cardView = inflate.findViewById<CardView>(R.id.cdCancel)
        val cardView2 = inflate.findViewById<CardView>(R.id.cdSubmit)
        cardView.setOnClickListener { view -> forgotPasswordDialog!!.dismiss() }
        // Submit checks for an empty field first, then for network. Offline it only registers a
        // network callback and the dialog stays open.
        cardView2.setOnClickListener { view ->
            if (editText.length() == 0) {
                showMessage(getString(R.string.enter_user_name))
            } else if (isNetworkAvailable()) {
                // Trimming every character up to a space removes spaces and control characters at
                // both ends before the name is sent.
                checkUserName(editText.getText().toString().trim { it <= ' ' })
            } else {
                registerNetworkCallback()
            }
        }
        forgotPasswordDialog!!.show()
    }

    /**
     * Any failure, such as no app handling the VIEW intent or a malformed address, ends in a short
     * message instead of a crash.
     */
    private fun openUrl(url: String?) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Browser not found")
        }
    }

    /**
     * Plain information dialog with only a close button; it is shown when the user denied the
     * phone state permission and the system still allows a rationale.
     */
    private fun showUniqueIdPermissionDialog(str: String?, str2: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(str)
        builder.setMessage(str2)
        builder.setNegativeButton(
            getString(R.string.close),
            { dialogInterface, i -> dialogInterface.dismiss() }
        )
        builder.show()
    }

    /**
     * true shows the card view and stores the current notification ringtone (RingtoneManager type
     * 2 is TYPE_NOTIFICATION) in sessionStore, resetting the ringtone changed flag. false centers
     * the login layout horizontally and hides the card.
     */
    private fun setProgressVisible(z: Boolean) {
        if (z) {
            binding!!.cardView.setVisibility(View.VISIBLE)
            val actualDefaultRingtoneUri =
                RingtoneManager.getActualDefaultRingtoneUri(this, 2)
            // When no default notification ringtone is set, an empty URI is stored, so
            // sessionStore receives an empty string rather than null.
            val uri: Any = actualDefaultRingtoneUri ?: URI("")
            sessionStore.setRingtoneUri(uri.toString())
            sessionStore.setRingtoneChanged(false)
            return
        }
        binding!!.relativeLogin.setGravity(Gravity.CENTER_HORIZONTAL)
        binding!!.relativeLogin.requestLayout()
        binding!!.cardView.setVisibility(View.GONE)
    }

    /**
     * Wraps ConfirmDialogHelper's alert. The fourth argument tags the dialog type for
     * VersionCheckListener ("BLOCK", "UPDATE" or "ALERT"), and z passes the terms acceptance flag.
     */
    private fun showAlertDialog(str: String?, str2: String?, str3: String?, str4: String, z: Boolean) {
        ConfirmDialogHelper.showAlert(
            this,
            str,
            str2,
            str3,
            false,
            VersionCheckListener(str4, this, z)
        )
    }

    private fun showLicenseWarning(
        str: String?,
        str2: String?,
        str3: String?,
        str4: String?,
        z: Boolean
    ) {
        // Two-button licence dialog. Both buttons open the main screen with the same terms flag,
        // and they differ only in whether the expiry log report is requested.
        ConfirmDialogHelper.showConfirm(
            this,
            str,
            str2,
            str3,
            str4,
            false,
            object : ConfirmDialogHelper.Callback {
                override fun onOk() {
                    openMainScreen(z, false)
                }

                override fun onShowList() {
                    openMainScreen(z, true)
                }
            })
    }

    /**
     * Full screen, non-cancelable dialog (setLayout with -1, -1 is MATCH_PARENT for both sizes).
     * The user can only leave it by accepting the terms successfully.
     */
    private fun showTermsAndConditionsDialog() {
        val dialog = Dialog(this, R.style.MyDialogStyle)
        val inflate: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_tearms_and_condition, null)
        dialog.setCancelable(false)
        val button = inflate.findViewById<Button>(R.id.btn_tearms_condition)
        dialog.setContentView(inflate)
        val window = dialog.window
       if (window!=null) {
            window.setLayout(-1, -1)
        }
        button.setOnClickListener {
            if (isNetworkAvailable()) {
                toggleProgress(true)
                // The acceptance record sends the unique id, user id and user name from
                // sessionStore plus the current time in milliseconds.
                vtsService.addTermsAndCondition(
                    "addTermsAndCondition",
                    sessionStore.getUniqueId(),
                    sessionStore.getUserId(),
                    sessionStore.getUserName(),
                    System.currentTimeMillis()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ApiResponse<*>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(response: ApiResponse<*>) {
                            this@LoginActivity.toggleProgress(false)
                            // Only a successful reply dismisses the dialog and replaces this
                            // activity with MainActivity. A failed reply or a network error keeps
                            // the dialog up and shows the generic server error, so the user can
                            // tap again.
                            if (response.isSuccess()) {
                                dialog.dismiss()
                                this@LoginActivity.navigateTo(MainActivity::class.java)
                                this@LoginActivity.finish()
                                return
                            }
                            this@LoginActivity.showMessage(this@LoginActivity.getString(R.string.oops_something_wrong_server))
                        }

                        override fun onError(e: Throwable) {
                            this@LoginActivity.toggleProgress(false)
                            this@LoginActivity.showMessage(this@LoginActivity.getString(R.string.oops_something_wrong_server))
                        }

                        override fun onComplete() {}
                    })
            } else {
                registerNetworkCallback()
            }
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Closing the dialog branches on the title string. For the phone state rationale, login stops
     * with a permission message. For any other title, such as the location rationale, the login is
     * attempted anyway.
     */
    private fun showPermissionRationale(str: String, str2: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(str)
        builder.setMessage(str2)
        builder.setNegativeButton(
            getString(R.string.close),
            { dialogInterface, i ->
                dialogInterface.dismiss()
                if ((str == this@LoginActivity.getResources().getString(R.string.read_phone_state))) {
                    this@LoginActivity.showMessage(this@LoginActivity.getString(R.string.permission_application))
                } else {
                    this@LoginActivity.attemptLogin()
                }
            }
        )
        builder.show()
    }

    /**
     * Shared end point of the login paths. It hides the keyboard, registers a network callback
     * when offline, and refuses to log in while the stored server URL is empty. Progress is turned
     * on only after the view model call has been made.
     */
    private fun attemptLogin() {
        MapScreenHelper.hideKeyboard(this, binding.edPassword)
        if (isNetworkAvailable()) {
            if (sessionStore.getServerUrl() != "") {
                loginViewModel.login(
                    userName!!,
                    password!!,
                    MapScreenHelper(this)
                )
                toggleProgress(true)
                return
            }
            showMessage("Please Contact support team")
            return
        }
        registerNetworkCallback()
    }

    /**
     * z is the terms acceptance flag and z2 asks MainActivity to open the expiry log report,
     * through the isOpenExpiryLogReport extra. For example, openMainScreen(true, true) from the
     * show list button starts MainActivity with the extra set to true.
     */
    fun openMainScreen(z: Boolean, z2: Boolean) {
        if (!z && "com.taltator.avtrackpro.vts".contains("iactrackmatrics")) {
            showTermsAndConditionsDialog()
            return
        }
        startActivity(
            Intent(applicationContext, MainActivity::class.java)
                .putExtra("isOpenExpiryLogReport", z2)
        )
        finish()
    }

    @SuppressLint("ServiceCast")
    fun showUniqueIdDialogForImei(str: String?, str2: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(str)
        builder.setMessage(str2)
        builder.setPositiveButton(getString(R.string.copy)) { dialogInterface, i ->
            val clipboardManager =
                this@LoginActivity.getSystemService("clipboard") as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "imeiNo",
                    this@LoginActivity.sessionStore.getUniqueId()
                )
            )
            this@LoginActivity.showMessage(this@LoginActivity.getString(R.string.copied))
        }
        builder.show()
    }

    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    /**
     * Exit needs two presses within 3000 ms. For example, a first press at 10,000 ms stores that
     * time; a second press at 12,500 ms passes because 13,000 > 12,500, while one at 13,500 ms
     * only shows the hint again and restarts the window.
     */
    override fun onBackPressed() {
        if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        }
        showToast(getString(R.string.back_again_exit))
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * Login validation goes in order: empty user name, empty password, network, server URL. The
     * first failing check shows its message and stops. Offline, the request waits on a network
     * callback instead.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.btnLogin) {
            userName = binding!!.edUsername.getText().toString().trim({ it <= ' ' })
            password = binding!!.edPassword.getText().toString().trim({ it <= ' ' })
            if (userName == "") {
                showMessage(getString(R.string.enter_user_name))
                return
            } else if (password == "") {
                showMessage(getString(R.string.enter_password))
                return
            } else if (isNetworkAvailable()) {
                toggleProgress(true)
                // The server URL is checked here and again in attemptLogin. This branch also turns
                // progress back off, since progress was already switched on just above.
                if (sessionStore.getServerUrl() != "") {
                    attemptLogin()
                } else {
                    showMessage("Please Contact support team")
                    toggleProgress(false)
                }
            } else {
                registerNetworkCallback()
                return
            }
        } else if (view?.id == R.id.tv_change_server) {
            (getSystemService("notification") as NotificationManager).cancelAll()
            sessionStore.clear()
            ApiConfig.reset(this)
            try {
                val language = Resources.getSystem().configuration.locale.language
                Notifier().showMessage(this, language)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
            navigateTo(Activation::class.java)
        }
    }

    /**
     * This handler and the four after it each pass a fixed address to openUrl, so a device without
     * a suitable app shows a message instead of crashing.
     */
    fun onClickFb(view: View?) {
        openUrl("https://www.facebook.com/example.page")
    }

    fun onClickPaymentGetWay(view: View?) {
        openUrl("https://pages.razorpay.com/example-payment")
    }

    fun onClickTwitter(view: View?) {
        openUrl("https://twitter.com/ExamplePage")
    }

    fun onClickWhatsApp(view: View?) {
        openUrl("https://wa.me/10000000000")
    }

    fun onClickYouTube(view: View?) {
        openUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model must exist before any login call below, since both the stored login path
        // and observeLoginState use it.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        if ("com.taltator.avtrackpro.vts".contains("sigvts") || "com.taltator.avtrackpro.vts".contains("dsntracking")) {
            getWindow().setSoftInputMode(0)
        }
        val packageName = getPackageName()
        sessionStore.setPackageName(packageName)
        // Stores the package name first, then sets the card view from the session state: a user
        // who is not logged in gets the card and the ringtone snapshot.
        setProgressVisible(!sessionStore.isLoggedIn())
        if ("com.taltator.avtrackpro.vts" == "com.gpsdeskmycab.vts") {
            setStatusBarColor("#000000")
            // Soft input mode 3 keeps the keyboard hidden when the screen opens. The reset button
            // in this branch only clears both fields.
            window.setSoftInputMode(3)
            binding.layLoginActivity.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_login))
            binding.btnReset.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    binding.edUsername.setText("")
                    binding.edPassword.setText("")
                }
            })
        }
        binding.btnLogin.setOnClickListener(this)
        binding.tvChangeServer.setOnClickListener(this)
        autoCorrectDatabase = AutoCorrectDatabase(this)
        val allAutoCorrectItems = autoCorrectDatabase!!.getAllItems()
        // Both fields get the same input filter from alertHelper, so typed and pasted text is
        // filtered the same way.
        binding.edUsername.setFilters(
            arrayOf<InputFilter>(
                alertHelper.getInputFilter()
            )
        )
        binding.edPassword.setFilters(
            arrayOf<InputFilter>(
                alertHelper.getInputFilter()
            )
        )
        // A threshold of 1 shows saved user name suggestions after the first typed character.
        binding.edUsername.setThreshold(1)
        val autoCompleteAdapter = AutoCompleteAdapter(this)
        autoCorrectAdapter = autoCompleteAdapter
        // The adapter gets a copy of the saved logins read once at creation, so logins saved later
        // appear only after the screen is recreated.
        autoCompleteAdapter.setModels(ArrayList(allAutoCorrectItems))
        binding.edUsername.setAdapter(autoCorrectAdapter)
        binding.edUsername.setOnItemClickListener(this)
        binding.edUsername.addTextChangedListener(this)
        binding.btnImei.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showUniqueIdDialogForImei(
                    getString(R.string.unique_id),
                    sessionStore.getUniqueId()
                )
            }
        })
        binding.tvForgotPassword.setOnClickListener { showForgotPasswordDialog() }
        // These four packages share the same container animation; any other package name leaves
        // the container without animation.
        when (packageName) {
            "com.taltator.crystalgps.vts" -> {
                animation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.loginContainer.setAnimation(animation)
            }
            "com.taltator.gpsdraligner.vts" -> {
                animation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.loginContainer.setAnimation(animation)
            }
            "com.taltator.sahibgps.vts" -> {
                animation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.loginContainer.setAnimation(animation)
            }
            "com.taltator.gpsraja.vts" -> {
                animation = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.loginContainer.setAnimation(animation)
            }
        }
        binding.edPassword.setTransformationMethod(
            PasswordTransformationMethod()
        )
        // Log in again with the stored credentials
        if (sessionStore.isLoggedIn()) {
            // The stored credentials also go into the fields and into userName/password, so a
            // later attemptLogin or remember save uses the same values.
            userName = sessionStore.getUserName()
            password = sessionStore.getPassword()
            binding.edUsername.setText(userName)
            binding.edPassword.setText(password)
            if (isNetworkAvailable()) {
                loginViewModel.login(
                    userName!!,
                    password!!,
                    MapScreenHelper(this)
                )
                toggleProgress(true)
            } else {
                registerNetworkCallback()
                // Offline at start, the card view is forced visible while the network callback
                // waits for connectivity.
                setProgressVisible(true)
            }
        }
        // These packages play a five-second bounce-in on the detail panel once, since repeat(0)
        // means no repeats.
        when (packageName) {
            "com.taltator.sglgps.vts" -> {
                YoYo.with(Techniques.BounceInDown).duration(5000)
                    .repeat(0)
                    .playOn(findViewById(R.id.panel_detail))
            }
            "com.taltator.expresstraqr.vts" -> {
                YoYo.with(Techniques.BounceInDown).duration(5000)
                    .repeat(0)
                    .playOn(findViewById(R.id.panel_detail))
            }
            "com.taltator.gpssuraksha.vts" -> {
                YoYo.with(Techniques.BounceInDown).duration(5000)
                    .repeat(0)
                    .playOn(findViewById(R.id.panel_detail))
            }
            "com.taltator.transportagps.vts" -> {
                YoYo.with(Techniques.BounceInDown).duration(5000)
                    .repeat(0)
                    .playOn(findViewById(R.id.panel_detail))
            }
        }
        if (packageName == "com.taltator.gpsswastan.vts") {
            val loadAnimation = AnimationUtils.loadAnimation(
                this, R.anim.slide_to_up
            )
            loadAnimation.setDuration(1500)
            findViewById<View>(R.id.panel_detail)
                .startAnimation(loadAnimation)
        }
        if ("agrotika".equals("--", ignoreCase = true)) {
            val serverName =
                sessionStore.getServerName()
            val spannableStringBuilder =
                SpannableStringBuilder()
            spannableStringBuilder.append(
                getString(R.string.connected_to)
            )
            val length: Int = serverName.length
            val spannableString = SpannableString(serverName)
            val styleSpan =
                StyleSpan(Typeface.BOLD)
            spannableString.setSpan(
                if ("com.taltator.avtrackpro.vts".contains("sunrisetrack")) ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.colorLoginButton
                    )
                ) else ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.colorFlitrackBlue
                    )
                ), 0, length, 33
            )
            spannableString.setSpan(styleSpan, 0, length, 33)
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(spannableString)
            binding!!.tvConnectedTo.setText(spannableStringBuilder)
        } else {
            binding!!.linearLayout3.setVisibility(View.GONE)
        }
        ApiConfig.current = null
        if (packageName.equals("com.taltator.strax.vts", ignoreCase = true)) {
            binding.imgLogo.setScaleType(ImageView.ScaleType.FIT_XY)
            Glide.with(this).load(
                R.raw.strax_logo
            ).into(binding.imgLogo)
        }
        if (packageName.equals("com.taltator.samtracker.vts", ignoreCase = true)) {
            findViewById<VerticalTextView>(R.id.tv_support_no)
                .setTypeface(
                    Typeface.createFromAsset(
                        this.getAssets(),
                        "BankGthd.ttf"
                    )
                )
        }
        if (getPackageName() == "com.taltator.flitrack.vts") {
            FirebaseApp.initializeApp(this)
        }
        // The result observer is registered last, after any automatic login has already been
        // started above.
        observeLoginState()
    }

    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View,
        i: Int,
        j: Long
    ) {
        // Picking a suggestion fills both the password and the user name from the saved item; the
        // local names shadow the activity fields, which stay unchanged until the next onClick.
        val item = autoCorrectAdapter!!.getItem(i) as AutoCorrectItem
        val password = item.password
        val userName = item.userName
        binding!!.edPassword.setText(password)
        binding!!.edUsername.setText(userName)
    }

    override fun onRequestPermissionsResult(
        i: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        // Request code 1 is the login request, with READ_PHONE_STATE at index 0 and
        // ACCESS_FINE_LOCATION at index 1. Request code 2 is the phone state request for showing
        // the unique id. Results of 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        if (i != 1) {
            if (i == 2 && grantResults.size > 0) {
                if (grantResults[0] == 0) {
                    showUniqueIdDialogForImei(
                        getString(R.string.unique_id),
                        sessionStore.getUniqueId()
                    )
                } else if (grantResults[0] == -1) {
                    showPhoneStateRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")
                    if (showPhoneStateRationale) {
                        showUniqueIdPermissionDialog(
                            getString(R.string.unique_id),
                            getString(R.string.please_allow_unique_id_permission)
                        )
                    }
                }
            }
        } else if (grantResults.size > 0) {
            // Both permissions granted goes on to login when a server URL is stored; otherwise the
            // user is told to contact support and progress is hidden.
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                if (sessionStore.getServerUrl() != "") {
                    attemptLogin()
                } else {
                    showMessage("Please Contact support team")
                    toggleProgress(false)
                }
            } else if (grantResults[0] == -1) {
                showPhoneStateRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")
                if (showPhoneStateRationale) {
                    showPermissionRationale(
                        resources.getString(R.string.read_phone_state),
                        resources.getString(R.string.read_phone_description)
                    )
                }
                // A denied phone state permission without a rationale is treated as a permanent
                // refusal, so the app settings screen opens for a manual grant.
                if (!showPhoneStateRationale) {
                    openAppSettings()
                }
            } else if (grantResults[1] == -1) {
                // A denied location permission shows its rationale only when the system allows it.
                // Closing that rationale goes on to attemptLogin through showPermissionRationale.
                showLocationRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                if (showLocationRationale) {
                    showPermissionRationale(
                        resources.getString(R.string.location),
                        resources.getString(R.string.access_fine_location_description)
                    )
                }
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    companion object
}
