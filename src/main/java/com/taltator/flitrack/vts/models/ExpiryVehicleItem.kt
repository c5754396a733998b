/*
 * Holds one vehicle's expiry record; Gson maps the JSON keys onto these fields, and any missing
 * field defaults to empty text or zero.
 */
package com.taltator.flitrack.vts.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpiryVehicleItem(
        @SerializedName("name")
        val vehicle: String = "",
        @SerializedName("expiry_date")
        val expireDate: String = "",
        @SerializedName("expiry_status")
        val expiryStatus: Int = 0,
        @SerializedName("status")
        val status: String = ""
) : Serializable
