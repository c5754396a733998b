/*
 * Models a parked object read from JSON and exposes it to map code through MapItem. Gson fills the
 * position, angle, status, type and parking flag from snake_case keys. The MapItem methods map the
 * object fields onto vehicle terms: objectId becomes the vehicle id and objectNumber the vehicle
 * number. The type field is not read from a named key; an instance initializer copies
 * ReportConfig.instance.getCurrentIndex() each time an object is built.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import app.map.ReportConfig;

import app.map2.MapItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ParkingObjectBean implements MapItem {
    @Expose
    @SerializedName("angle")
    private float angle;
    @Expose
    @SerializedName("imei_no")
    private String imeiNo;
    /**
     * A missing "lat" or "lon" key leaves 0.0, so getPosition then reports the point 0,0.
     */
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("lon")
    private double lon;
    /**
     * Filled from "is_parking" and read through isParkingOnOff.
     */
    @Expose
    @SerializedName("is_parking")
    private boolean isParkingOnOff;
    @Expose
    @SerializedName("object_id")
    private int objectId;
    @Expose
    @SerializedName("object_number")
    private String objectNumber;
    @Expose
    @SerializedName("object_status")
    private String objectStatus;
    @Expose
    @SerializedName("object_type")
    private String objectType;
    private int type;

    {
        // Runs on every construction, Gson's included, because the class has an implicit
        // no-argument constructor. It captures the index current at that moment, so a later change
        // in ReportConfig does not reach objects already built.
        type = ReportConfig.instance.getCurrentIndex();
    }


    public final String getImeiNo() {
        return imeiNo;
    }

    public final double getLat() {
        return lat;
    }

    public final String getLocation() {
        return location;
    }

    public final double getLon() {
        return lon;
    }

    public final int getObjectId() {
        return objectId;
    }

    public final String getObjectNumber() {
        return objectNumber;
    }

    public final String getObjectStatus() {
        return objectStatus;
    }

    public final String getObjectType() {
        return objectType;
    }

    /**
     * This bean supplies no snippet text, so MapItem callers get null.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    /**
     * Likewise returns null, so MapItem callers get no title from this bean.
     */
    @Override
    public String getTitle() {
        return null;
    }


    @Override
    public int getAngle() {
        // The cast truncates toward zero: an angle of 89.9 gives 89 and -10.7 gives -10.
        return (int) this.angle;
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on each call. LatLng clamps latitude to the range -90 to 90 and
        // wraps longitude into -180 to 180, so a stored lon of 190 is reported as -170.
        return new LatLng(this.lat, this.lon);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getVehicleId() {
        // Reports objectId as the vehicle id, so the same number serves both views.
        return this.objectId;
    }

    @Override
    public String getVehicleNumber() {
        return this.objectNumber;
    }


    @Override
    public String getVehicleStatus() {
        return this.objectStatus;
    }


    @Override
    public String getVehicleType() {
        return this.objectType;
    }

    public final boolean isParkingOnOff() {
        return this.isParkingOnOff;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public final void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public final void setObjectStatus(String objectStatus) {
        this.objectStatus = objectStatus;
    }

    public final void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public final void setParkingOnOff(boolean isParkingOnOff) {
        this.isParkingOnOff = isParkingOnOff;
    }
}
