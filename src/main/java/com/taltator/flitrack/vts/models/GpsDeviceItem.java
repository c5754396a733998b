/*
 * Holds a GPS device's details in a plain Serializable object. A single constructor takes every
 * string field, and the attachment list is added afterwards through setDocuments. Unlike the
 * Gson-mapped GpsDevice, this class has no JSON annotations, stores the port specification as one
 * string, and uses the names vehicleNo and gpsDeviceName. Every getter returns its field as stored
 * except getActivationDate, which swaps a null or empty value for a display placeholder.
 */
package com.taltator.flitrack.vts.models;

import attachment.AttachmentItem;

import java.io.Serializable;
import java.util.ArrayList;

////////////////////////////////////////////////////////////////////
// PROGRAM      : GpsDeviceItem
// PURPOSE      : An entity that represents a GPS Device
////////////////////////////////////////////////////////////////////
public class GpsDeviceItem
        implements Serializable {

    /**
     * The constructor stores its arguments unchecked, so any of these string fields may be null.
     */
    private String gpsDeviceId;

    private String gpsDeviceName;

    private String companyId;

    private String company;

    private String locationId;

    private String location;

    private String deviceModel;

    private String deviceModelId;

    private String imeiNumber;

    private String vehicleNo;

    private String vehicleId;
    private String vehicleName;
    private String simNumber;
    private String createdDate;
    private String activationDate;
    private String status;
    private String totalPort;
    /**
     * A single string here, not a list of port objects as in GpsDevice.
     */
    private String portSpecification;
    private String expireDate;
    private String timeZone;
    /**
     * Not a constructor parameter, so it stays null until setDocuments is called, and getDocuments
     * returns null before that. Java serialization of this object also needs AttachmentItem to be
     * serializable.
     */
    private ArrayList<AttachmentItem> documents;

    /**
     * The parameter order puts vehicleId before vehicleNo, the reverse of the field declarations.
     * Both are Strings, so swapped arguments compile without error.
     */
    public GpsDeviceItem(String gpsDeviceId, String gpsDeviceName,
                         String companyId, String company, String locationId,
                         String location, String deviceModel, String deviceModelId,
                         String imeiNumber, String vehicleId, String
                                 vehicleNo, String vehicleName, String simNumber,
                         String createdDate, String activationDate,
                         String status, String totalPort,
                         String portSpecification, String expireDate, String timeZone) {
        this.gpsDeviceId = gpsDeviceId;
        this.gpsDeviceName = gpsDeviceName;
        this.companyId = companyId;
        this.company = company;
        this.locationId = locationId;
        this.location = location;
        this.deviceModel = deviceModel;
        this.deviceModelId = deviceModelId;
        this.imeiNumber = imeiNumber;
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.vehicleName = vehicleName;
        this.simNumber = simNumber;
        this.createdDate = createdDate;
        this.activationDate = activationDate;
        this.status = status;
        this.totalPort = totalPort;
        this.portSpecification = portSpecification;
        this.expireDate = expireDate;
        this.timeZone = timeZone;
    }

    /**
     * Returns "--" when the date is null or empty: null gives "--", and "" gives "--". Comparing
     * with "" by equalsIgnoreCase matches only the empty string, so a single space is returned
     * unchanged as " ".
     */
    public String getActivationDate() {
        return (activationDate != null &&
                !activationDate.equalsIgnoreCase("")) ?
                activationDate : "--";
    }

    public String getCompany() {
        return this.company;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    /**
     * No placeholder here, unlike getActivationDate; a null or empty created date is returned as
     * stored.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public ArrayList<AttachmentItem> getDocuments() {
        return documents;
    }

    public String getExpireDate() {
        return this.expireDate;
    }

    public String getGpsDeviceId() {
        return this.gpsDeviceId;
    }

    public String getGpsDeviceName() {
        return this.gpsDeviceName;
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

    public String getPortSpecification() {
        return this.portSpecification;
    }

    public String getSimNumber() {
        return this.simNumber;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public String getTotalPort() {
        return this.totalPort;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleName() {
        return this.vehicleName;
    }

    public String getVehicleNo() {
        return this.vehicleNo;
    }

    /**
     * Stores the value as given, null or empty included; the "--" placeholder is applied only on
     * read, by getActivationDate.
     */
    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedDate(String s) {
        createdDate = s;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    /**
     * Stores the list reference itself, so later changes to that list show through getDocuments;
     * null is accepted.
     */
    public void setDocuments(ArrayList<AttachmentItem> documents) {
        this.documents = documents;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setGpsDeviceId(String gpsDeviceId) {
        this.gpsDeviceId = gpsDeviceId;
    }

    public void setGpsDeviceName(String gpsDeviceName) {
        this.gpsDeviceName = gpsDeviceName;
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

    public void setPortSpecification(String portSpecification) {
        this.portSpecification = portSpecification;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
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

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
