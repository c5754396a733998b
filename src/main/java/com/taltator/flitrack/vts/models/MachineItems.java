/*
 * Carries one vehicle's machine-hour figures as a Serializable Gson model whose fields map to
 * snake_case JSON keys. The hour figures are kept as strings and passed back unchanged, so any
 * arithmetic on them needs parsing first.
 */
package com.taltator.flitrack.vts.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MachineItems implements Serializable {

    /**
     * A long, so millisecond-scale counts beyond the int range fit; a missing key leaves 0.
     */
    @SerializedName("date_millies")
    private long dateMillies;
    /**
     * Kept as text exactly as received; no format is checked or enforced here.
     */
    @SerializedName("inactive_hour")
    private String inactiveHour;
    @SerializedName("machine_hour")
    private String machineHour;
    @SerializedName("idle_hour")
    private String idleHour;
    /**
     * A missing key leaves 0, since the field is a primitive int.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle_no")
    private String vehicleNo;
    @SerializedName("working_hour")
    private String workingHour;

    public long getDateMillies() {
        return dateMillies;
    }

    public String getIdleHour() {
        return idleHour;
    }

    public String getInactiveHour() {
        return inactiveHour;
    }

    public String getMachineHour() {
        return machineHour;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getWorkingHour() {
        return workingHour;
    }

    public void setDateMillies(long dateMillies) {
        this.dateMillies = dateMillies;
    }

    public void setIdleHour(String idleHour) {
        this.idleHour = idleHour;
    }

    public void setInactiveHour(String inactiveHour) {
        this.inactiveHour = inactiveHour;
    }

    public void setMachineHour(String machineHour) {
        this.machineHour = machineHour;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setWorkingHour(String workingHour) {
        this.workingHour = workingHour;
    }
}
