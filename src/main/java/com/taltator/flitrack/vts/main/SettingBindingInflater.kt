package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import com.taltator.flitrack.vts.databinding.ActivitySettingBinding

internal object SettingBindingInflater : (LayoutInflater) -> ActivitySettingBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }
}
