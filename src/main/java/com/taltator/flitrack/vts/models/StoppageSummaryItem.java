/*
 * Holds one summary row read from JSON by Gson: company, vehicle number and date, running, idle,
 * stop and inactive time, distance, speeds, alerts and stop counts, all kept as Strings. Each
 * field starts as "", so a key absent from the response leaves an empty string rather than null,
 * as long as Gson builds the object through the class's implicit no-argument constructor, which
 * runs those initializers. The @Expose marks, with both directions true, matter only when the Gson
 * instance excludes unannotated fields; in that case every field here is still read and written.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** @noinspection unused*/
public final class StoppageSummaryItem {

    @SerializedName("COMPANY")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String company = "";

    @SerializedName("VEHICLE_NUMBER")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String vehicleNumber = "";

    @SerializedName("DATE")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String date = "";

    /**
     * AVGSPEED and MAXSPEED arrive as text without a separate numeric type; SPEEDUNIT further down
     * holds their unit.
     */
    @SerializedName("AVGSPEED")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String avgSpeed = "";

    @SerializedName("RUNNINGTIME")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String runningTime = "";

    @SerializedName("INACTIVETIME")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String inactiveTime = "";

    @SerializedName("RUNNINGDISTANCE")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String runningDistance = "";

    @SerializedName("MAXSPEED")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String maxSpeed = "";

    /**
     * Bound to the key "IDELTIME" exactly as written, so searching the response for the field name
     * idleTime will not find the key.
     */
    @SerializedName("IDELTIME")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String idleTime = "";

    @SerializedName("STOPTIME")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String stopTime = "";

    @SerializedName("ALERT")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String alert = "";

    @SerializedName("TOTALSTOP")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String totalStop = "";

    /**
     * The only lower-case key in this class; "MAX_STOP" in a response would not fill it.
     */
    @SerializedName("max_stop")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String maxStop = "";

    /**
     * Unit label sent beside the speed fields, so callers join it to AVGSPEED or MAXSPEED when
     * showing them.
     */
    @SerializedName("SPEEDUNIT")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String speedUnit = "";

    @SerializedName("VEHICLE_TYPE")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String vehicleType = "";

    /**
     * A String here, unlike the int vehicleId in StopReportItem, so comparing the two needs a
     * conversion.
     */
    @SerializedName("VEHICLE_ID")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String vehicleId = "";

    /**
     * Getters and setters are final on a final class and only read or replace fields. A setter
     * given null overrides the "" default, so the no-null guarantee holds only for untouched
     * fields.
     */
    public final String getAlert() {
        return this.alert;
    }

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getIdleTime() {
        return this.idleTime;
    }

    public final String getInactiveTime() {
        return this.inactiveTime;
    }

    public final String getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getMaxStop() {
        return this.maxStop;
    }

    public final String getRunningDistance() {
        return this.runningDistance;
    }

    public final String getRunningTime() {
        return this.runningTime;
    }

    public final String getSpeedUnit() {
        return this.speedUnit;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    public final String getTotalStop() {
        return this.totalStop;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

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

    public final void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public final void setInactiveTime(String inactiveTime) {
        this.inactiveTime = inactiveTime;
    }

    public final void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final void setMaxStop(String maxStop) {
        this.maxStop = maxStop;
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

    public final void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public final void setTotalStop(String totalStop) {
        this.totalStop = totalStop;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
