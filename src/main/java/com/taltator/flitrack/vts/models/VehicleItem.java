/*
 * Pairs a vehicle's numeric id and number, read by Gson from the VEHICLEID and VEHICLENO keys,
 * with a checked flag for selection.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VehicleItem {

    private boolean isChecked;

    @Expose
    @SerializedName("VEHICLEID")
    private int vehicelId;

    @Expose
    @SerializedName("VEHICLENO")
    private String vehicleName = "";

    public final int getVehicelId() {
        return this.vehicelId;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setVehicelId(int vehicelId) {
        this.vehicelId = vehicelId;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }
}
