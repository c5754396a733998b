/*
 * Carries a vehicle's service record from JSON, with the id, number, type, CF, INSURANCE and TAX
 * values all held as unconverted strings.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

public class VehicleServiceBean {
    @SerializedName("CF")
    private String cf;
    @SerializedName("INSURANCE")
    private String insurance;
    @SerializedName("TAX")
    private String tax;
    /**
     * Held as a String, whereas VehicleItem reads the same VEHICLEID key as an int, so ids from
     * the two classes need converting before comparison.
     */
    @SerializedName("VEHICLEID")
    private String vehicleId;
    @SerializedName("VEHICLENO")
    private String vehicleNo;
    @SerializedName("VEHICLETYPE")
    private String vehicletype;

    public String getCf() {
        return cf;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getTax() {
        return tax;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }
}
