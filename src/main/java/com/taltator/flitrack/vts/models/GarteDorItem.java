/*
 * Mutable holder for one vehicle's id, type and number, with optional trip details: date-time,
 * distance, average speed, ignition, location text, a Google Maps LatLng position, company name
 * and speed unit. The three constructors fill different subsets, and setters change single fields.
 * Any field a constructor does not set stays null.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

public class GarteDorItem {

    /**
     * All of these are stored as text, so speeds and distances need parsing before any arithmetic.
     */
    private String location, avgSpeed, distance, dateTime, vehicleType, vehicleNumber, ignition, companyName, speedUnit;
    private int vehicleId;
    private LatLng latlng;

    /**
     * Sets only id, type and number; every other field stays null.
     */
    public GarteDorItem(int vehicleId, String vehicleType, String vehicleNumber) {
        this.vehicleId = vehicleId;
        this.vehicleType = vehicleType;
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Same as the three-argument form, plus the speed unit.
     */
    public GarteDorItem(int vehicleId, String vehicleType, String vehicleNumber, String speedUnit) {
        this.vehicleId = vehicleId;
        this.vehicleType = vehicleType;
        this.vehicleNumber = vehicleNumber;
        this.speedUnit = speedUnit;
    }

    /**
     * Sets everything except the speed unit, which stays null unless setSpeedUnit is called.
     * Arguments run date-time, distance, average speed, ignition, location, position and company,
     * which differs from the field declaration order.
     */
    public GarteDorItem(int vehicleId, String vehicleType, String vehicleNumber, String dateTime, String distance, String avgSpeed, String ignition, String location, LatLng latlng, String companyName) {
        this.vehicleId = vehicleId;
        this.vehicleType = vehicleType;
        this.vehicleNumber = vehicleNumber;
        this.dateTime = dateTime;
        this.distance = distance;
        this.avgSpeed = avgSpeed;
        this.ignition = ignition;
        this.location = location;
        this.latlng = latlng;
        this.companyName = companyName;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    /**
     * Returns null unless the full constructor or setLatlng supplied a position.
     */
    public LatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns null unless the four-argument constructor or setSpeedUnit supplied it.
     */
    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
