/*
 * Carries one stoppage of a playback trip for display: a map coordinate, text fields for times,
 * distance, duration, speed, status and alert, and an optional bitmap. The constructor fills every
 * field except the image. The image stays null until setStoppageImage is called, so readers of
 * getStoppageImage must handle null. All values are held as given, with no parsing or checks.
 */
package com.taltator.flitrack.vts.models;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

public class PlayBackStoppageBean {

    private LatLng coordinate;
    /**
     * Times, distance and durations are stored as display strings rather than numbers, so any
     * arithmetic on them needs parsing by the caller.
     */
    private String arrivalTime, departureTime, parkingTime, distance, duration, location;
    private String displaySpeed, stoppageStatus, alert;
    private Bitmap stoppageImage;


    /**
     * Parameter order differs from field declaration order: location comes before distance, and
     * departure before arrival. Positional callers must follow this signature, not the field list,
     * because swapping two String arguments still compiles.
     */
    public PlayBackStoppageBean(LatLng coordinate, String location, String distance, String duration, String parkingTime, String departureTime, String arrivalTime, String displaySpeed, String stoppageStatus, String alert) {
        this.coordinate = coordinate;
        this.location = location;
        this.distance = distance;
        this.duration = duration;
        this.parkingTime = parkingTime;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.displaySpeed = displaySpeed;
        this.stoppageStatus = stoppageStatus;
        this.alert = alert;
    }


    public String getAlert() {
        return alert;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDisplaySpeed() {
        return displaySpeed;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getLocation() {
        return location;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    /**
     * Returns null unless setStoppageImage ran first.
     */
    public Bitmap getStoppageImage() {
        return stoppageImage;
    }

    public String getStoppageStatus() {
        return stoppageStatus;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCoordinate(LatLng coordinate) {
        this.coordinate = coordinate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDisplaySpeed(String displaySpeed) {
        this.displaySpeed = displaySpeed;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setStoppageImage(Bitmap stoppageImage) {
        this.stoppageImage = stoppageImage;
    }

    public void setStoppageStatus(String stoppageStatus) {
        this.stoppageStatus = stoppageStatus;
    }
}
