/*
 * Mutable, Serializable holder for one alert record: vehicle number, alert date-time, ignition
 * type, location text, category id, latitude and longitude, and connected entity. The constructor
 * sets every field at once and each setter replaces a single field, with no checks. Implementing
 * Serializable lets instances pass through Java serialization, for example in an Intent extra or a
 * Bundle.
 */
package com.taltator.flitrack.vts.models;

import java.io.Serializable;

public class AlertDetailItem implements Serializable {

    private String vehicle_number;
    /**
     * Kept as unparsed text, so ordering or arithmetic on it needs parsing by the caller.
     */
    private String alert_datetime;
    private String ignition_type;
    private String location;
    private String category_id;
    /**
     * Plain doubles, so they default to 0.0 and cannot represent a missing coordinate.
     */
    private double LAT,LON;
    private String connected_entity;

    /**
     * Arguments follow the field order, with the coordinates as the sixth and seventh. Nothing
     * checks the strings, so any of them may be null.
     */
    public AlertDetailItem(String vehicle_number, String alert_datetime, String ignition_type, String location, String category_id, double LAT, double LON, String connected_entity) {
        this.vehicle_number = vehicle_number;
        this.alert_datetime = alert_datetime;
        this.ignition_type = ignition_type;
        this.location = location;
        this.category_id = category_id;
        this.LAT = LAT;
        this.LON = LON;
        this.connected_entity = connected_entity;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getAlert_datetime() {
        return alert_datetime;
    }

    public void setAlert_datetime(String alert_datetime) {
        this.alert_datetime = alert_datetime;
    }

    public String getIgnition_type() {
        return ignition_type;
    }

    public void setIgnition_type(String ignition_type) {
        this.ignition_type = ignition_type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public double getLAT() {
        return LAT;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public double getLON() {
        return LON;
    }

    public void setLON(double LON) {
        this.LON = LON;
    }

    public String getConnected_entity() {
        return connected_entity;
    }

    public void setConnected_entity(String connected_entity) {
        this.connected_entity = connected_entity;
    }
}
