/*
 * One sample point of a fuel graph as parsed by Gson, holding timestamp strings, distance, fuel
 * level, voltage, speed and ignition state. Unlike the other models, its string fields have no
 * initializer, so they stay null when a key is absent, and the class does no formatting or
 * checking of its own.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelGraphData {

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * The millisecond timestamp is kept as a string; callers must parse it, for example with
     * Long.parseLong, before using it as a number.
     */
    @Expose
    @SerializedName("time_millis")
    private String timeMillis;

    @Expose
    @SerializedName("distance")
    private String distance;

    /**
     * Ignition is carried twice, as the boolean ignitionAttach and the int ignition; missing keys
     * leave them at false and 0.
     */
    @Expose
    @SerializedName("ignition_attach")
    private boolean ignitionAttach;

    @Expose
    @SerializedName("port_unit")
    private String portUnit;

    /**
     * fuel_percentage, voltage and fuel are independent strings; none is computed from another in
     * this class.
     */
    @Expose
    @SerializedName("fuel_percentage")
    private String fuelPercentage;

    @Expose
    @SerializedName("voltage")
    private String voltage;

    @Expose
    @SerializedName("fuel")
    private String fuel;

    @Expose
    @SerializedName("speed")
    private String speed;

    /**
     * An int, so a missing ignition key gives 0 rather than null.
     */
    @Expose
    @SerializedName("ignition")
    private int ignition;

    public String getTime() {
        return time;
    }

    public String getTimeMillis() {
        return timeMillis;
    }

    public String getDistance() {
        return distance;
    }

    public boolean getIgnitionAttach() {
        return ignitionAttach;
    }

    public String getPortUnit() {
        return portUnit;
    }

    public String getFuelPercentage() {
        return fuelPercentage;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getFuel() {
        return fuel;
    }

    public String getSpeed() {
        return speed;
    }

    public int getIgnition() {
        return ignition;
    }

    /**
     * Setters accept null, unlike the checked setters in the other models.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeMillis(String timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIgnitionAttach(boolean ignitionAttach) {
        this.ignitionAttach = ignitionAttach;
    }

    public void setPortUnit(String portUnit) {
        this.portUnit = portUnit;
    }

    public void setFuelPercentage(String fuelPercentage) {
        this.fuelPercentage = fuelPercentage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setIgnition(int ignition) {
        this.ignition = ignition;
    }
}
