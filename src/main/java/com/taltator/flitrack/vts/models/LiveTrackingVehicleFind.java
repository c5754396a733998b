/*
 * Holds one vehicle record from a find result as Gson reads it, using the same JSON keys as
 * LiveTrackingItem plus DATA_STATUS. Every field is a String, numeric values included, and none
 * has a default. A key absent from the JSON therefore leaves its field null, and each getter may
 * return null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTrackingVehicleFind {

    @Expose
    @SerializedName("ANGLE")
    private String angle;
    @Expose
    @SerializedName("DATA_STATUS")
    private String dataStatus;
    @Expose
    @SerializedName("inserted_time")
    private String insertedTime;
    @Expose
    @SerializedName("ISCLUSTER")
    private String isCluster;
    /**
     * Latitude, longitude, vehicle id and angle are kept as text. Gson's String adapter also
     * accepts JSON numbers here, so callers must parse these values before doing arithmetic.
     */
    @Expose
    @SerializedName("LAT")
    private String lat;
    @Expose
    @SerializedName("LON")
    private String lon;
    @Expose
    @SerializedName("VEHICLE_ID")
    private String vehicleId;
    @Expose
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber;
    /**
     * Only the VEHICLETYPE key is read here. There is no VEHICLE_TYPE alternate as in
     * LiveTrackingItem.
     */
    @Expose
    @SerializedName("VEHICLETYPE")
    private String vehicleType;
    /**
     * The JSON key is VEHICLESTATUS, while the field and its accessors use the spelling
     * vehiclreStatus.
     */
    @Expose
    @SerializedName("VEHICLESTATUS")
    private String vehiclreStatus;

    public String getAngle() {
        return angle;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public String getInsertedTime() {
        return insertedTime;
    }

    public String getIsCluster() {
        return isCluster;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehiclreStatus() {
        return vehiclreStatus;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public void setIsCluster(String isCluster) {
        this.isCluster = isCluster;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehiclreStatus(String vehiclreStatus) {
        this.vehiclreStatus = vehiclreStatus;
    }
}
