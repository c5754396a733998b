/*
 * Runs the activation screen, where the user gives a server name and the app asks LoginViewModel
 * to activate against it. A name can come from the text field, from a radio group or from a
 * preset, and it is kept in serverName so that retries resend the same value. Results arrive
 * through the observed activationResult. On success the screen moves on to LoginActivity. On some
 * errors it steps through BuildConfig.SERVER_URL_ARRAY, saving each URL as the base URL and trying
 * again before it shows the error. If a stored activation key already exists and the network is
 * up, activation is skipped and LoginActivity opens at once.
 */
package com.taltator.flitrack.vts.main

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.ui.BaseActivity
import com.bumptech.glide.Glide
import com.taltator.avtrackpro.vts.R
import app.common.Result
import com.taltator.avtrackpro.vts.BuildConfig
import app.ui.binding.ActivationPageBinding
import errors.ErrorHandler
import org.json.JSONException
import com.google.firebase.FirebaseApp
import app.map.MapScreenHelper
import app.map.Notifier
import viewmodel.LoginViewModel

class Activation : BaseActivity<ActivationPageBinding>(ActivationPageBinding::inflate), View.OnClickListener {
    /**
     * Position of the next fallback URL in BuildConfig.SERVER_URL_ARRAY. It only moves forward on
     * retryable errors and goes back to 0 once every URL has failed.
     */
    private var serverUrlIndex = 0
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Last requested server name, shared by onClick, performLogin and the retry path in
     * handleLoginResult.
     */
    private var serverName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val packageName = packageName
        if ("com.taltator.avtrackpro.vts" == "com.gpsdeskmycab.vts") {
            setStatusBarColor("#000000")
        }
        if ("com.taltator.avtrackpro.vts" == "com.taltator.strax.vts") {
            binding.imgLogo.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(this)
                .load(R.raw.strax_logo)
                .into(binding.imgLogo)
        }
        if (!"agrotika".equals("--", ignoreCase = true)) {
            binding.layout.visibility = View.GONE
        }
        try {
            val locale = Resources.getSystem().configuration.locale.language
            val notifier = Notifier()
            notifier.showMessage(this, locale)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        sessionStore.setPackageNameValue(packageName)

        binding.btnActive.setOnClickListener(this)
        if (isNetworkAvailable()) {
            // A stored key means activation already happened, so this screen closes and hands over
            // to login.
            if (sessionStore.hasActivationKey()) {
                finish()
                navigateTo(LoginActivity::class.java)
            } else {
                ApiConfig.remove(this)
                if (!"agrotika".equals("--", ignoreCase = true)) {
                    binding.edActivationKey.setText("agrotika")
                    serverName = "agrotika"
                    submitLogin(serverName)
                }
            }
        } else {
            showMessage(getString(R.string.please_turn_on_internet))
            finish()
        }

        if (packageName == "com.taltator.flitrack.vts") FirebaseApp.initializeApp(this)

        // Registered after submitLogin may already have started, but LiveData passes the latest
        // value to an observer once the activity is active, so an early result is not lost.
        observeLoginResult()
    }

    override fun onClick(v: View) {
        // The source of the name depends on the package: the checked radio button's text, a label
        // mapped from the radio position, or the trimmed text field.
        val serverName = if (packageName.equals("com.taltator.ans", ignoreCase = true)) {
            val selectedRadioButton = binding.rgStartUp.findViewById<RadioButton>(binding.rgStartUp.checkedRadioButtonId)
            selectedRadioButton.text.toString().trim { it <= ' ' }
        } else if ("com.taltator.avtrackpro.vts".equals("com.taltator.sahaj.vts", ignoreCase = true)) {
            getSelectedProductName()
        } else {
            binding.edActivationKey.text.toString().trim { it <= ' ' }
        }
        this.serverName = serverName
        // An empty or blank-trimmed name stops here with a message and sends no request.
        if (TextUtils.isEmpty(serverName)) showMessage(getString(R.string.please_enter_server_name)) else loginOnUiThread()
    }

    private fun loginOnUiThread() {
        try {
            // Called from onClick, which already runs on the UI thread, so runOnUiThread runs
            // performLogin right away.
            runOnUiThread { performLogin(this) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun performLogin(mContext: Activity) {
        MapScreenHelper.hideKeyboard(mContext, binding.edActivationKey)
        if (isNetworkAvailable()) {
            toggleProgress(true)
            submitLogin(serverName)
        } else {
            // With no network nothing is submitted; a network callback is registered instead.
            registerNetworkCallback()
        }
    }

    private fun getSelectedProductName(): String {
        val checkedId = binding.rgStartUp.checkedRadioButtonId
        val selectedView = findViewById<View>(checkedId)
        val selectedIndex = binding.rgStartUp.indexOfChild(selectedView)
        // The label is chosen by the checked button's child position in rgStartUp, so these
        // entries must match the group's button order.
        val labels = arrayOf("Sahaj", "heritage", "SahajPolice")

        return labels[selectedIndex]
    }

    private fun getSelectedRadioText(): String {
        val selectedId = binding.rgStartUp.checkedRadioButtonId
        val selectedRadioButton = findViewById<View>(selectedId) as RadioButton
        return selectedRadioButton.text.toString()
    }

    private fun submitLogin(serverName: String?) {
        // Requires a non-null serverName; callers set it before this point.
        loginViewModel.performActivation(serverName!!)
        toggleProgress(true)
    }

    private fun observeLoginResult() {
        loginViewModel.activationResult.observe(this) { result -> handleLoginResult(this, result) }
    }

    private fun handleLoginResult(mContext: Activity, result: Result<*>) {
        toggleProgress(false)
        when (result) {
            is Result.Success<*> -> {
                if ("com.taltator.avtrackpro.vts".equals("com.taltator.sahaj.vts", ignoreCase = true)) sessionStore.setServerName(getSelectedRadioText())
                navigateTo(LoginActivity::class.java)
                finish()
            }

            is Result.Error<*> -> {
                // The current base URL is cleared on every error, so the next attempt uses the URL
                // just saved in the session.
                ApiConfig.currentBaseUrl = null
                // JSON and IllegalStateException failures are shown at once and not retried
                // against other servers.
                if (result.exception is JSONException || result.exception is IllegalStateException) {
                    toggleProgress(false)
                    ApiConfig.remove(mContext)
                    ErrorHandler.showError(result, mContext)
                } else {
                    // Example with three URLs: failures one to three save indices 0, 1 and 2 and
                    // resubmit; the fourth failure finds index 3 equal to size, resets it and
                    // shows the error.
                    if (serverUrlIndex < BuildConfig.SERVER_URL_ARRAY.size) {
                        sessionStore.setBaseUrl(BuildConfig.SERVER_URL_ARRAY.get(serverUrlIndex))
                        serverUrlIndex++
                        submitLogin(serverName)
                    } else {
                        toggleProgress(false)
                        serverUrlIndex = 0
                        ApiConfig.remove(mContext)
                        ErrorHandler.showError(result, mContext)
                    }
                }
            }
        }
    }
}
