/*
 * Holds one day's travel summary for a vehicle, filled through the constructor and read or
 * replaced through getters and setters. Each measure is kept as the string passed in, with no
 * parsing or unit handling, while the two odometer readings are boxed Long values that may be
 * null.
 */
package com.taltator.flitrack.vts.models;

public class TravelItem {
    private String date;
    private String distance;
    private String running;
    private String idle;
    private String stop;
    private String inactive;
    private String avg;
    private String max;
    private String alert;
    private String VEHICLE_NUMBER;
    private String COMPANY;
    private String Vehicle_type;

    /**
     * Can return null when null was passed to the constructor; unboxing that to long throws
     * NullPointerException.
     */
    public Long getDayStartOdom() {
        return dayStartOdom;
    }

    public void setDayStartOdom(Long dayStartOdom) {
        this.dayStartOdom = dayStartOdom;
    }

    public Long getDayEndOdom() {
        return dayEndOdom;
    }

    public void setDayEndOdom(Long dayEndOdom) {
        this.dayEndOdom = dayEndOdom;
    }

    /**
     * Boxed so a day with no reading can be held as null rather than 0.
     */
    private Long dayStartOdom;
    private Long dayEndOdom;

    private String startLocation;
    private String endLocation;

    /**
     * Takes its values by position in the same order as the field declarations; the first twelve
     * are all String, so swapping two of them still compiles and silently stores values under the
     * wrong names.
     */
    public TravelItem(String date, String distance, String running, String idle, String stop, String inactive, String avg, String max, String alert, String vEHICLE_NUMBER, String cOMPANY,String vehicle_type, Long dayStartOdom, Long dayEndOdom, String startLocation, String endLocation) {
        this.date = date;
        this.distance = distance;
        this.running = running;
        this.idle = idle;
        this.stop = stop;
        this.inactive = inactive;
        this.avg = avg;
        this.max = max;
        this.alert = alert;
        // No this qualifier is needed here because the parameter differs from the field only in
        // letter case.
        VEHICLE_NUMBER = vEHICLE_NUMBER;
        COMPANY = cOMPANY;
        // Vehicle_type, like the other strings, is stored without trimming or checks, so null
        // passes through to the getter.
        Vehicle_type=vehicle_type;
        this.dayStartOdom = dayStartOdom;
        this.dayEndOdom = dayEndOdom;
        this.startLocation = startLocation;
        this.endLocation = endLocation;

    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String cOMPANY) {
        COMPANY = cOMPANY;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getInactive() {
        return inactive;
    }

    public void setInactive(String inactive) {
        this.inactive = inactive;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getVEHICLE_NUMBER() {
        return VEHICLE_NUMBER;
    }

    public void setVEHICLE_NUMBER(String vEHICLE_NUMBER) {
        VEHICLE_NUMBER = vEHICLE_NUMBER;
    }

    public String getVehicle_type() {
        return Vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.Vehicle_type = vehicle_type;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

}
