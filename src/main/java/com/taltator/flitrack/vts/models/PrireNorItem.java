/*
 * Holds one row of a per-vehicle report whose fields are bound to JSON keys through Gson's
 * @SerializedName. The getters and setters only read or replace the stored value, with no
 * conversion or validation. Most values, including speeds, times, distances and the date, stay as
 * the text the JSON carries; only the two odometer readings are doubles and the vehicle id is an
 * int. String fields start as empty strings and numbers as 0, so a key missing from the JSON
 * leaves those defaults in place rather than null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PrireNorItem implements Serializable {
    /**
     * The two odometer readings are doubles read from lowercase keys, unlike the uppercase keys
     * below, and the value under "end_odometer" lands in stopOdometer: {"start_odometer": 1200.5,
     * "end_odometer": 1310.0} gives getStartOdometer() 1200.5 and getStopOdometer() 1310.0.
     */
    @SerializedName("start_odometer")
    private double startOdometer;
    @SerializedName("end_odometer")
    private double stopOdometer;

    /**
     * Primitive int, so a missing VEHICLE_ID leaves 0, and Gson rejects a fractional value such as
     * 7.5 instead of truncating it.
     */
    @SerializedName("VEHICLE_ID")
    private int vehicleId;
    @SerializedName("COMPANY")
    private String company = "";
    @SerializedName("VEHICLE_TYPE")
    private String vehicleType = "";
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";
    @SerializedName("STOPTIME")
    private String stopTime = "";
    /**
     * Distances, times and speeds are kept as the raw JSON text; nothing in this class parses
     * them, and speedUnit is stored separately and never applied to the speed strings here.
     */
    @SerializedName("RUNNINGDISTANCE")
    private String runningDistance = "";
    @SerializedName("RUNNINGTIME")
    private String runningTime = "";
    @SerializedName("AVGSPEED")
    private String avgSpeed = "";
    @SerializedName("MAXSPEED")
    private String maxSpeed = "";
    @SerializedName("SPEEDUNIT")
    private String speedUnit = "";
    @SerializedName("IDELTIME")
    private String idelTime = "";
    @SerializedName("INACTIVETIME")
    private String inactiveTime = "";
    @SerializedName("ALERT")
    private String alert = "";
    @SerializedName("DATE")
    private String date = "";

    @SerializedName("start_location")
    private String startLocation = "";
    @SerializedName("end_location")
    private String endLocation = "";

    public final String getAlert() {
        return alert;
    }

    public final String getAvgSpeed() {
        return avgSpeed;
    }

    public final String getCompany() {
        return company;
    }

    public final String getDate() {
        return date;
    }

    public final String getEndLocation() {
        return endLocation;
    }

    public final String getIdelTime() {
        return idelTime;
    }

    public final String getInactiveTime() {
        return inactiveTime;
    }

    public final String getMaxSpeed() {
        return maxSpeed;
    }

    public final String getRunningDistance() {
        return runningDistance;
    }

    public final String getRunningTime() {
        return runningTime;
    }

    public final String getSpeedUnit() {
        return speedUnit;
    }

    public final String getStartLocation() {
        return startLocation;
    }

    public final double getStartOdometer() {
        return startOdometer;
    }

    public final double getStopOdometer() {
        return stopOdometer;
    }

    public final String getStopTime() {
        return stopTime;
    }

    public final int getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNumber() {
        return vehicleNumber;
    }

    public final String getVehicleType() {
        return vehicleType;
    }

    /**
     * Setters store their argument without checks, so passing null replaces the empty-string
     * default and the matching getter then returns null.
     */
    public final void setAlert(String alert) {
        this.alert = alert;
    }

    public final void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public final void setIdelTime(String idelTime) {
        this.idelTime = idelTime;
    }

    public final void setInactiveTime(String inactiveTime) {
        this.inactiveTime = inactiveTime;
    }

    public final void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final void setRunningDistance(String runningDistance) {
        this.runningDistance = runningDistance;
    }

    public final void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public final void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public final void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public final void setStartOdometer(double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public final void setStopOdometer(double stopOdometer) {
        this.stopOdometer = stopOdometer;
    }

    public final void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
