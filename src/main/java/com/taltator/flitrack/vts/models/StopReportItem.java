/*
 * Holds one vehicle's line of a stop report summary as values passed to a thirteen-argument
 * constructor. It carries no Gson annotations, so if it is ever turned into JSON its Java field
 * names become the keys. Apart from the int vehicleId, every value is a String, and the getters
 * and setters only read and replace fields.
 */
package com.taltator.flitrack.vts.models;

public class StopReportItem {
    private int vehicleId;
    private String company;
    private String vehicle;
    private String running;
    private String idle;
    private String stop;
    private String avg;
    private String max;
    private String alerts;
    private String totalstop;
    private String inactiveTime;

    /**
     * Twelve of the thirteen parameters are Strings, so arguments passed in the wrong order still
     * compile. The order is vehicleId, company, vehicle, distance, running, idle, stop, avg, max,
     * alerts, totalstop, inactiveTime, vehicleType. No argument is checked, so nulls are stored as
     * given.
     */
    public StopReportItem(int vehicleId, String company, String vehicle, String distance, String running, String idle, String stop, String avg, String max, String alerts, String totalstop, String inactiveTime, String vehicleType) {
        this.vehicleId = vehicleId;
        this.company = company;
        this.vehicle = vehicle;
        this.distance = distance;
        this.running = running;
        this.idle = idle;
        this.stop = stop;
        this.avg = avg;
        this.max = max;
        this.alerts = alerts;
        this.totalstop = totalstop;
        this.inactiveTime = inactiveTime;
        this.vehicleType = vehicleType;
    }

    /**
     * Declared below the constructor but still assigned by it; where a field appears in the source
     * has no effect on when the constructor sets it.
     */
    private String distance;
    private String vehicleType;

    public String getAlerts() {
        return alerts;
    }

    public String getAvg() {
        return avg;
    }

    public String getCompany() {
        return company;
    }

    public String getDistance() {
        return distance;
    }

    public String getIdle() {
        return idle;
    }

    public String getInactiveTime() {
        return inactiveTime;
    }

    public String getMax() {
        return max;
    }

    public String getRunning() {
        return running;
    }

    public String getStop() {
        return stop;
    }

    public String getTotalstop() {
        return totalstop;
    }

    public String getVehicle() {
        return vehicle;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setAlerts(String alerts) {
        this.alerts = alerts;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public void setInactiveTime(String inactiveTime) {
        this.inactiveTime = inactiveTime;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setTotalstop(String totalstop) {
        this.totalstop = totalstop;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
