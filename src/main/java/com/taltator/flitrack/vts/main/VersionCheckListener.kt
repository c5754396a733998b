package com.taltator.flitrack.vts.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import dialog.ConfirmDialogHelper

/**
 * The button of the login gates' alert (LoginActivity.showAlertDialog): on "UPDATE" it opens the app's
 * store page and closes the login, on "BLOCK" it closes the login, on "ALERT" (the licence warning) the
 * user goes on to the main screen.
 */
class VersionCheckListener(
    private val type: String,
    private val activity: LoginActivity,
    private val acceptedTerms: Boolean
) : ConfirmDialogHelper.ActionListener {

    override fun onAction() {
        when (type) {
            "UPDATE" -> {
                val packageName = activity.packageName
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    )
                }
                activity.finish()
            }

            "BLOCK" -> activity.finish()

            else -> activity.openMainScreen(acceptedTerms, false)
        }
    }
}
