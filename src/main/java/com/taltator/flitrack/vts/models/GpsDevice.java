/*
 * Describes one GPS device record as Gson maps it from upper-case JSON keys such as GPSDEVICEID
 * and IMEINUMBER. The record covers identity, owning company and location, model, vehicle, SIM,
 * dates, status, port count and odometer, plus a list of port specifications and a list of
 * documents. Every scalar is a String that starts empty, so absent keys give "" rather than null.
 * The class is Serializable, so a whole record, lists included, can pass through Java
 * serialization.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class GpsDevice implements Serializable {

    /**
     * GPS Device ID
     */
    @SerializedName("GPSDEVICEID")
    private String gpsDeviceId = "";

    /**
     * Model id, which is kept alongside the model name held in deviceModel.
     */
    @SerializedName("DEVICEMODELID")
    private String deviceModelId = "";

    /**
     * GPS Device Name
     */
    @SerializedName("DEVICENAME")
    private String deviceName = "";

    /**
     * Company name
     */
    @SerializedName("COMPANY")
    private String company = "";

    /**
     * Company ID
     */
    @SerializedName("COMPANYID")
    private String companyId = "";

    /**
     * Location
     */
    @SerializedName("LOCATION")
    private String location = "";

    /**
     * Location ID
     */
    @SerializedName("LOCATIONID")
    private String locationId = "";

    /**
     * GPS Model Name
     */
    @SerializedName("DEVICEMODEL")
    private String deviceModel = "";


    /**
     * Imei Number
     */
    @SerializedName("IMEINUMBER")
    private String imeiNumber = "";

    /**
     * Vehicle Number
     */
    @SerializedName("VEHICLENUMBER")
    private String vehicleNumber = "";

    /**
     * Vehicle ID
     */
    @SerializedName("VEHICLEID")
    private String vehicleId = "";


    /**
     * Vehicle Name
     */
    @SerializedName("VEHICLENAME")
    private String vehicleName = "";

    /**
     * Vehicle TYPE
     */
    @SerializedName("VEHICLE_TYPE")
    private String vehicleType = "";

    /**
     * Time Zone
     */
    @SerializedName("TIMEZONE")
    private String timezone = "";

    /**
     * Sim Number
     */
    @SerializedName("SIMNUMBER")
    private String simNumber = "";

    /**
     * Created date
     */
    @SerializedName("CREATEDDATE")
    private String createdDate = "";

    /**
     * Expired date
     */
    @SerializedName("EXPIREDATE")
    private String expireDate = "";

    /**
     * Activation Date
     */
    @SerializedName("ACTIVATIONDATE")
    private String activationDate = "";


    /**
     * Status Of GPS device
     */
    @SerializedName("STATUS")
    private String status = "";

    /**
     * Number of ports
     */
    @SerializedName("TOTALPORT")
    private String totalPort = "";

    /**
     * Vehicle Odometer Reading
     */
    @SerializedName("ODOMETER")
    private String odometer = "";

    /**
     * Port specification list
     *
     * @see PortSpecification
     */
    @SerializedName("PORTSPECIFICATION")
    private ArrayList<PortSpecification> portSpecification = new ArrayList<>();

    /**
     * Store list of all the document associated with GPS Device
     */
    private ArrayList<Document> document = new ArrayList<>();

    public String getActivationDate() {
        return this.activationDate;
    }

    public String getCompany() {
        return this.company;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDeviceModelId() {
        return this.deviceModelId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public ArrayList<Document> getDocument() {
        return this.document;
    }

    public String getExpireDate() {
        return this.expireDate;
    }

    public String getGpsDeviceId() {
        return this.gpsDeviceId;
    }

    public String getImeiNumber() {
        return this.imeiNumber;
    }

    public String getLocation() {
        return this.location;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public String getOdometer() {
        return this.odometer;
    }

    /**
     * Returns the held list, so changes made through it are seen by every holder of this object.
     * It starts empty unless the JSON or setPortSpecification replaces it.
     */
    public ArrayList<PortSpecification> getPortSpecification() {
        return this.portSpecification;
    }

    public String getSimNumber() {
        return this.simNumber;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTimezone() {
        return this.timezone;
    }

    /**
     * Port count and odometer are strings as received. Callers that need numbers must parse them,
     * and the empty default is not a number.
     */
    public String getTotalPort() {
        return this.totalPort;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleName() {
        return this.vehicleName;
    }

    public String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Stores the list reference as given; passing null makes getDocument return null instead of an
     * empty list.
     */
    public void setDocument(ArrayList<Document> document) {
        this.document = document;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setGpsDeviceId(String gpsDeviceId) {
        this.gpsDeviceId = gpsDeviceId;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    /**
     * Same rule as setDocument: the list is stored as is, null included, and later changes to it
     * show through getPortSpecification.
     */
    public void setPortSpecification(ArrayList<PortSpecification> portSpecification) {
        this.portSpecification = portSpecification;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTotalPort(String totalPort) {
        this.totalPort = totalPort;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

}
