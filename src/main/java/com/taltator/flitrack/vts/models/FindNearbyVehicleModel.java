/*
 * Holds one vehicle's latest status record, with Gson mapping upper-case JSON keys to fields.
 * Every reading, including speed, lat and lon, is kept as a string defaulting to "", and vehicleId
 * is the only integer field. getPosition turns the lat and lon strings into a LatLng, substituting
 * (0, 0) for unusable coordinates; the other members only store and return values.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FindNearbyVehicleModel {
    @SerializedName("GSM_STRENGTH")
    @Expose
    private String gsmStrength = "";

    public final String getGsmStrength() {
        return this.gsmStrength;
    }

    public final void setGsmStrength(String gsmStrength) {
        // Throws on null, so only non-null text can be stored through the setters.
        Intrinsics.checkNotNullParameter(gsmStrength, "<set-?>");
        this.gsmStrength = gsmStrength;
    }

    @SerializedName("SEATPORT")
    @Expose
    private String seatport = "";

    public final String getSeatport() {
        return this.seatport;
    }

    public final void setSeatport(String seatport) {
        Intrinsics.checkNotNullParameter(seatport, "<set-?>");
        this.seatport = seatport;
    }

    @SerializedName("DURATION")
    @Expose
    private String duration = "";

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    /**
     * Battery percentage and voltage are kept as text exactly as received; callers must parse them
     * before doing arithmetic.
     */
    @SerializedName("INTERNALBATTERYPERCENTAGE")
    @Expose
    private String internalbatterypercentage = "";

    public final String getInternalbatterypercentage() {
        return this.internalbatterypercentage;
    }

    public final void setInternalbatterypercentage(String internalbatterypercentage) {
        Intrinsics.checkNotNullParameter(internalbatterypercentage, "<set-?>");
        this.internalbatterypercentage = internalbatterypercentage;
    }

    @SerializedName("INTERNALBATTERYVOLTAGE")
    @Expose
    private String internalbatteryvoltage = "";

    public final String getInternalbatteryvoltage() {
        return this.internalbatteryvoltage;
    }

    public final void setInternalbatteryvoltage(String internalbatteryvoltage) {
        Intrinsics.checkNotNullParameter(internalbatteryvoltage, "<set-?>");
        this.internalbatteryvoltage = internalbatteryvoltage;
    }

    @SerializedName("BATTERYSTATUS")
    @Expose
    private String batterystatus = "";

    public final String getBatterystatus() {
        return this.batterystatus;
    }

    public final void setBatterystatus(String batterystatus) {
        Intrinsics.checkNotNullParameter(batterystatus, "<set-?>");
        this.batterystatus = batterystatus;
    }

    /**
     * Speed and its unit arrive as separate strings; nothing in this class applies the unit to the
     * speed value.
     */
    @SerializedName("SPEEDUNIT")
    @Expose
    private String speedunit = "";

    public final String getSpeedunit() {
        return this.speedunit;
    }

    public final void setSpeedunit(String speedunit) {
        Intrinsics.checkNotNullParameter(speedunit, "<set-?>");
        this.speedunit = speedunit;
    }

    @SerializedName("SPEED")
    @Expose
    private String speed = "";

    public final String getSpeed() {
        return this.speed;
    }

    public final void setSpeed(String speed) {
        Intrinsics.checkNotNullParameter(speed, "<set-?>");
        this.speed = speed;
    }

    @SerializedName("GPS")
    @Expose
    private String gps = "";

    public final String getGps() {
        return this.gps;
    }

    public final void setGps(String gps) {
        Intrinsics.checkNotNullParameter(gps, "<set-?>");
        this.gps = gps;
    }

    @SerializedName("DOOR")
    @Expose
    private String door = "";

    public final String getDoor() {
        return this.door;
    }

    public final void setDoor(String door) {
        Intrinsics.checkNotNullParameter(door, "<set-?>");
        this.door = door;
    }

    @SerializedName("POWER")
    @Expose
    private String power = "";

    public final String getPower() {
        return this.power;
    }

    public final void setPower(String power) {
        Intrinsics.checkNotNullParameter(power, "<set-?>");
        this.power = power;
    }

    /**
     * Fuel, AC, ignition, power and door states are raw strings that this class does not
     * interpret.
     */
    @SerializedName("FUEL")
    @Expose
    private String fuel = "";

    public final String getFuel() {
        return this.fuel;
    }

    public final void setFuel(String fuel) {
        Intrinsics.checkNotNullParameter(fuel, "<set-?>");
        this.fuel = fuel;
    }

    @SerializedName("AC")
    @Expose
    private String ac = "";

    public final String getAc() {
        return this.ac;
    }

    public final void setAc(String ac) {
        Intrinsics.checkNotNullParameter(ac, "<set-?>");
        this.ac = ac;
    }

    @SerializedName("IGNITION")
    @Expose
    private String ignition = "";

    public final String getIgnition() {
        return this.ignition;
    }

    public final void setIgnition(String ignition) {
        Intrinsics.checkNotNullParameter(ignition, "<set-?>");
        this.ignition = ignition;
    }

    @SerializedName("LOCATION")
    @Expose
    private String location = "";

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    /**
     * lat and lon stay strings until getPosition parses them; the text "--" in either one makes
     * getPosition return (0, 0).
     */
    @SerializedName("LAT")
    @Expose
    private String lat = "";

    public final String getLat() {
        return this.lat;
    }

    public final void setLat(String lat) {
        Intrinsics.checkNotNullParameter(lat, "<set-?>");
        this.lat = lat;
    }

    @SerializedName("LON")
    @Expose
    private String lon = "";

    public final String getLon() {
        return this.lon;
    }

    public final void setLon(String lon) {
        Intrinsics.checkNotNullParameter(lon, "<set-?>");
        this.lon = lon;
    }

    @SerializedName("VEHICLETYPE")
    @Expose
    private String vehicletype = "";

    public final String getVehicletype() {
        return this.vehicletype;
    }

    public final void setVehicletype(String vehicletype) {
        Intrinsics.checkNotNullParameter(vehicletype, "<set-?>");
        this.vehicletype = vehicletype;
    }

    @SerializedName("VEHICLESTATUS")
    @Expose
    private String vehiclestatus = "";

    public final String getVehiclestatus() {
        return this.vehiclestatus;
    }

    public final void setVehiclestatus(String vehiclestatus) {
        Intrinsics.checkNotNullParameter(vehiclestatus, "<set-?>");
        this.vehiclestatus = vehiclestatus;
    }

    /**
     * Two received-time strings are kept side by side; this class neither compares nor parses
     * them.
     */
    @SerializedName("CONT_DATA_RECEIVED_TIME")
    @Expose
    private String contDataReceivedTime = "";

    public final String getContDataReceivedTime() {
        return this.contDataReceivedTime;
    }

    public final void setContDataReceivedTime(String contDataReceivedTime) {
        Intrinsics.checkNotNullParameter(contDataReceivedTime, "<set-?>");
        this.contDataReceivedTime = contDataReceivedTime;
    }

    @SerializedName("DATA_RECEIVED_TIME")
    @Expose
    private String dataReceivedTime = "";

    public final String getDataReceivedTime() {
        return this.dataReceivedTime;
    }

    public final void setDataReceivedTime(String dataReceivedTime) {
        Intrinsics.checkNotNullParameter(dataReceivedTime, "<set-?>");
        this.dataReceivedTime = dataReceivedTime;
    }

    /**
     * TIME and DATE are separate strings and are not combined into one timestamp here.
     */
    @SerializedName("TIME")
    @Expose
    private String time = "";

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    @SerializedName("DATE")
    @Expose
    private String date = "";

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    @SerializedName("DRIVER_NO")
    @Expose
    private String driverNo = "";

    public final String getDriverNo() {
        return this.driverNo;
    }

    public final void setDriverNo(String driverNo) {
        Intrinsics.checkNotNullParameter(driverNo, "<set-?>");
        this.driverNo = driverNo;
    }

    @SerializedName("VEHICLE_NUMBER")
    @Expose
    private String vehicleNumber = "";

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * A missing VEHICLE_ID leaves 0, and a JSON value that is not a number makes Gson fail the
     * whole parse.
     */
    @SerializedName("VEHICLE_ID")
    @Expose
    private int vehicleId;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    // Falls back to (0, 0) when the coordinates are empty or hold the "--" placeholder.
    public final LatLng getPosition() {
        // The checks run left to right and stop at the first true one. Example: lat "--" with lon
        // "77.5" gives (0, 0); lat "12.97" with lon "77.59" gives (12.97, 77.59). Any other text,
        // including an empty lon, goes to Double.parseDouble and throws NumberFormatException if
        // it is not a number.
        if (Intrinsics.areEqual(this.lat, "") || StringsKt.contains(this.lat, "--", false) || StringsKt.contains(this.lon, "--", false)) {
            return new LatLng(0.0, 0.0);
        }
        // A new LatLng is built on every call, so a change made through setLat or setLon shows up
        // on the next call.
        return new LatLng(Double.parseDouble(this.lat), Double.parseDouble(this.lon));
    }

    /**
     * Declared after getPosition but mapped like the other fields; Gson does not depend on the
     * order of declaration.
     */
    @SerializedName("IMEINO")
    @Expose
    private String imeino = "";

    public final String getImeino() {
        return imeino;
    }

    public final void setImeino(String imeino) {
        Intrinsics.checkNotNullParameter(imeino, "<set-?>");
        this.imeino = imeino;
    }
}
