/*
 * Inflates a SingleVehicleBinding from the supplied LayoutInflater, as a function object usable
 * wherever an inflater lambda is expected.
 */
package com.taltator.flitrack.vts.main

import android.view.LayoutInflater
import app.ui.binding.SingleVehicleBinding

internal object SingleVehicleBindingInflater : (LayoutInflater) -> SingleVehicleBinding {
    override fun invoke(inflater: LayoutInflater): SingleVehicleBinding {
        return SingleVehicleBinding.inflate(inflater)
    }
}
