/*
 * Inflates a SettingsBinding from whatever LayoutInflater the caller passes, packaged as a
 * reusable function object.
 */
package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.ui.binding.SettingsBinding

internal object SettingBindingInflater : (LayoutInflater) -> SettingsBinding {
    override fun invoke(inflater: LayoutInflater): SettingsBinding {
        return SettingsBinding.inflate(inflater)
    }
}
