/*
 * Holds one vehicle marker for Google Maps clustering. It implements ClusterItem with a stored
 * position and empty title and snippet, and also keeps the vehicle id, number, status, type,
 * heading and speed for the caller. Values come only from the constructors and setters, and
 * setPosition replaces the position that getPosition reports.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class LiveTrackingModel implements ClusterItem {
    private int vehicleId;
    private String vehicleNo;
    private String vehicleStatus;
    private String vehicleType;
    private LatLng position;
    private float angle;
    /**
     * Neither constructor sets this, so getSpeed returns null until setSpeed is called.
     */
    private String speed;
    /**
     * This constructor leaves angle at 0f. The six-argument overload below differs only in also
     * storing the angle.
     */
    public LiveTrackingModel(int vehicleId, String vehicleNo, String vehicleStatus, String vehicleType, LatLng position) {
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.vehicleStatus = vehicleStatus;
        this.vehicleType = vehicleType;
        this.position = position;
    }

    public LiveTrackingModel(int vehicleId, String vehicleNo, String vehicleStatus, String vehicleType, LatLng position, float angle) {
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.vehicleStatus = vehicleStatus;
        this.vehicleType = vehicleType;
        this.position = position;
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Returns the stored reference as given to the constructor or to setPosition. It is null if
     * null was passed.
     */
    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * Title and snippet are empty strings here, not null as in LiveTrackingItem.
     */
    @Override
    public String getSnippet() {
        return "";
    }

    public String getSpeed() {
        return speed;
    }

    @Override
    public String getTitle() {
        return "";
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
