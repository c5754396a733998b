/*
 * Pairs a vehicle's option menu entries with its required config data and optional video data,
 * read by Gson from their snake_case keys.
 */
package com.taltator.flitrack.vts.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class SingleVehicleOptionItem(
    @SerializedName("options")
    var options: ArrayList<OptionMenuItem>,
    @SerializedName("video_data")
    var videoData: VideoData? = null,
    @SerializedName("config_data")
    var configData: ConfigData,
) : Serializable
