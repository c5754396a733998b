/*
 * Handles confirm-dialog buttons: positive asks the activity to open app settings, negative does
 * nothing.
 */
package com.taltator.flitrack.vts.main

import dialog.ConfirmDialogHelper

class SingleVehicleDialogListener internal constructor(
    private val activity: SingleVehicleActivity
) : ConfirmDialogHelper.Listener {

    override fun onNegativeClick() { }

    override fun onPositiveClick() {
        activity.openAppSettings()
    }
}
