package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import com.taltator.flitrack.vts.databinding.ActivitySingleVehicleBinding

internal object SingleVehicleBindingInflater : (LayoutInflater) -> ActivitySingleVehicleBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySingleVehicleBinding {
        return ActivitySingleVehicleBinding.inflate(inflater)
    }
}
