/*
 * Holds one device's sensor readings as Gson reads them from JSON. Each property is bound by
 * @SerializedName to its snake_case key, so the Kotlin names can differ from the names in the
 * JSON.
 */
package com.taltator.flitrack.vts.models

import com.google.gson.annotations.SerializedName

/**
 * Every reading is kept as a String, including numeric ones such as altitude, the voltages, hdop
 * and pdop, so callers must parse a value before doing any arithmetic or comparison on it. The
 * four doors are separate keys, not a list.
 */
data class SensorData(

    @SerializedName("altitude")
    val altitude: String,
    @SerializedName("angle")
    val angle: String,
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("battery_status")
    val batteryStatus: String,
    @SerializedName("battery_voltage")
    val batteryVoltage: String,
    @SerializedName("cell_id")
    val cellId: String,
    @SerializedName("cell_provider")
    val cellProvider: String,
    @SerializedName("cell_provider_port")
    val cellProviderPort: String,
    @SerializedName("door1")
    val door1: String,
    @SerializedName("door2")
    val door2: String,
    @SerializedName("door3")
    val door3: String,
    @SerializedName("door4")
    val door4: String,
    @SerializedName("extended_battery_voltage")
    val extendedBatteryVoltage: String,
    @SerializedName("external_power")
    val externalPower: String,
    @SerializedName("gsm")
    val gsm: String,
    @SerializedName("hdop")
    val hdop: String,
    @SerializedName("humidity")
    val humidity: String,
    @SerializedName("movement")
    val movement: String,
    @SerializedName("network_mode")
    val networkMode: String,
    @SerializedName("pdop")
    val pdop: String,
    @SerializedName("satellite")
    val satellite: String,
    @SerializedName("seat_belt")
    val seatBelt: String,
    @SerializedName("sleep_mode")
    val sleepMode: String
)
