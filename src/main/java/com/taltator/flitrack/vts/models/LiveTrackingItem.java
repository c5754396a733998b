/*
 * Carries one vehicle's live position and status as Gson parses it from upper-case JSON keys, and
 * serves it through the MapItem interface so map code can read id, number, type, status, angle and
 * position. Position comes in two forms built from the same lat and lon: a Google Maps LatLng and
 * an osmdroid GeoPoint, each created fresh on every call. The type value is not read from JSON; it
 * is taken from ReportConfig when the object is created.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import app.map.ReportConfig;

import app.map2.MapItem;

import org.osmdroid.util.GeoPoint;

public final class LiveTrackingItem implements MapItem, Serializable {
    private int type = ReportConfig.instance.getCurrentIndex();

    @Expose
    @SerializedName("ANGLE")
    private int angle;
    @Expose
    @SerializedName("inserted_time")
    private String insertedTime = "";
    /**
     * This and the other String fields start as empty strings, so a key missing from the JSON
     * leaves "" rather than null.
     */
    @Expose
    @SerializedName("ISCLUSTER")
    private String iscluster = "";
    @Expose
    @SerializedName("LAT")
    private double lat;
    @Expose
    @SerializedName("LON")
    private double lon;
    @Expose
    @SerializedName("VEHICLE_ID")
    private int vehicleId;

    @Expose
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";

    /**
     * Gson fills this field from either VEHICLETYPE or VEHICLE_TYPE when reading, and always
     * writes it back under VEHICLETYPE.
     */
    @Expose
    @SerializedName(value = "VEHICLETYPE", alternate = {"VEHICLE_TYPE"})
    private String vehicletype = "";
    @Expose
    @SerializedName("VEHICLESTATUS")
    private String vehiclestatus = "";

    public final GeoPoint getGeoPosition() {
        return new GeoPoint(lat, lon);
    }

    public final String getInsertedTime() {
        return insertedTime;
    }

    public final String getIscluster() {
        return iscluster;
    }


    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    @Override
    public int getAngle() {
        return angle;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    /**
     * Snippet and title are both null here, not empty strings as in LiveTrackingModel.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getVehicleId() {
        return vehicleId;
    }

    @Override
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    @Override
    public String getVehicleStatus() {
        return vehiclestatus;
    }

    @Override
    public String getVehicleType() {
        return vehicletype;
    }

    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public final void setIscluster(String iscluster) {
        this.iscluster = iscluster;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        // A null argument throws NullPointerException. The other setters accept null, so
        // vehicleNumber is the only field that a setter keeps non-null.
        Objects.requireNonNull(vehicleNumber);
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVehiclestatus(String vehiclestatus) {
        this.vehiclestatus = vehiclestatus;
    }

    public final void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }
}
