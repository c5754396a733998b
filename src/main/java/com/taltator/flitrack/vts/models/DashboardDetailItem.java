/*
 * Holds one vehicle's dashboard snapshot: identity, status, raw coordinate strings, port readings,
 * battery, speed, temperature and a separately collected address. Each of the three constructors
 * fills a different subset of fields and leaves the rest null until a setter runs, so what a
 * getter returns depends on which constructor built the object. The coordinate getters turn the
 * placeholder "--" into zero so a position can still be produced, and getPosition parses both
 * strings into a LatLng. The string form of the object is the vehicle number alone.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

public class DashboardDetailItem {

    private String acPort;
    private String batteryStatus;
    private String dataReceiveTime;
    private String doorPort;
    private String driverNo;
    private String duration;
    private String fuelPort;
    /**
     * Starts false under every constructor and changes only through setGoogleAddressCollected; it
     * is kept apart from googleLocation, which no constructor sets.
     */
    private Boolean isGoogleAddressCollected = false;
    private String googleLocation;
    private String gpsPort;
    private String ignPort;
    private String imeiNo;
    private String immobilize;
    private String internalBatteryPercentage;
    /**
     * Latitude and longitude are kept as the received text, which may be "--" or empty; the
     * getters below convert them only when read.
     */
    private String lat;
    private String location;
    private String lon;
    private String pwrPort;
    private String security;
    private String speed;
    private String tankPort;
    private String tempPort;
    private String temperature;
    private String temperatureUnit;
    private int vehicleId;
    private String vehicleNumber;
    private String vehicleStatus;
    private String vehicleType;

    /**
     * Builds a minimal item with identity, type, status and coordinates only; vehicleType comes
     * before vehicleStatus here, the reverse of the other two constructors, and swapped arguments
     * still compile because both are strings.
     */
    public DashboardDetailItem(int vehicleId, String vehicleNumber, String vehicleType, String vehicleStatus, String lat, String lon) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.vehicleType = vehicleType;
        this.vehicleStatus = vehicleStatus;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Fills every field except googleLocation and the address flag; the parameter order differs
     * from the field order, with status and location before type, and all readings are passed as
     * strings exactly as received.
     */
    public DashboardDetailItem(int vehicleId, String vehicleNumber, String vehicleStatus, String location, String vehicleType,
                               String driverNo, String lat, String lon, String imeiNo, String ignPort, String acPort, String fuelPort,
                               String pwrPort, String tankPort, String doorPort, String tempPort, String gpsPort, String immobilize,
                               String security, String dataReceiveTime, String batteryStatus, String speed, String temperature,
                               String temperatureUnit, String duration, String internalBatteryPercentage) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.vehicleStatus = vehicleStatus;
        this.location = location;
        this.vehicleType = vehicleType;
        this.driverNo = driverNo;
        this.lat = lat;
        this.lon = lon;
        this.imeiNo = imeiNo;
        this.ignPort = ignPort;
        this.acPort = acPort;
        this.fuelPort = fuelPort;
        this.pwrPort = pwrPort;
        this.tankPort = tankPort;
        this.doorPort = doorPort;
        this.tempPort = tempPort;
        this.gpsPort = gpsPort;
        this.immobilize = immobilize;
        this.security = security;
        this.dataReceiveTime = dataReceiveTime;
        this.speed = speed;
        this.batteryStatus = batteryStatus;
        this.temperature = temperature;
        this.temperatureUnit = temperatureUnit;
        this.duration = duration;
        this.internalBatteryPercentage = internalBatteryPercentage;
    }

    /**
     * Leaves lat and lon null, so getLat, getLon and getPosition need setLat and setLon to have
     * run first, since each of them calls a method on the stored string.
     */
    public DashboardDetailItem(int vehicleId, String vehicleNumber, String vehicleStatus, String location, String vehicleType) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.vehicleStatus = vehicleStatus;
        this.location = location;
        this.vehicleType = vehicleType;
    }

    public String getAcPort() {
        return this.acPort;
    }

    public String getBatteryStatus() {
        return this.batteryStatus;
    }

    public String getDataReceiveTime() {
        return this.dataReceiveTime;
    }

    public String getDoorPort() {
        return this.doorPort;
    }

    public String getDriverNo() {
        return this.driverNo;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getFuelPort() {
        return this.fuelPort;
    }

    public Boolean getGoogleAddressCollected() {
        return this.isGoogleAddressCollected;
    }

    public String getGoogleLocation() {
        return this.googleLocation;
    }

    public String getGpsPort() {
        return this.gpsPort;
    }

    public String getIgnPort() {
        return this.ignPort;
    }

    public String getImeiNo() {
        return this.imeiNo;
    }

    public String getImmobilize() {
        return this.immobilize;
    }

    public String getInternalBatteryPercentage() {
        return this.internalBatteryPercentage;
    }

    /**
     * Maps only the exact text "--" to "0.0" and returns anything else unchanged, e.g. "--" gives
     * "0.0" while "12.97" is returned as is; an empty string is not mapped, and lat must be
     * non-null.
     */
    public String getLat() {
        return this.lat.equals("--") ? "0.0" : this.lat;
    }

    public String getLocation() {
        return this.location;
    }

    /**
     * Same rule as getLat applied to lon: only an exact "--" becomes "0.0".
     */
    public String getLon() {
        return this.lon.equals("--") ? "0.0" : this.lon;
    }

    /**
     * Returns (0.0, 0.0) when lat is empty or either coordinate contains "--" anywhere, a looser
     * test than the exact match in getLat; otherwise both strings go through Double.parseDouble,
     * so lat "12.97" and lon "77.59" give LatLng(12.97, 77.59), while any other non-numeric text,
     * an empty lon included, throws NumberFormatException.
     */
    public LatLng getPosition() {
        return (this.lat.equals("") || this.lat.contains("--") || this.lon.contains("--")) ? new LatLng(0.0d, 0.0d) : new LatLng(Double.parseDouble(this.lat), Double.parseDouble(this.lon));
    }

    public String getPwrPort() {
        return this.pwrPort;
    }

    public String getSecurity() {
        return this.security;
    }

    public String getSpeed() {
        return this.speed;
    }

    public String getTankPort() {
        return this.tankPort;
    }

    public String getTempPort() {
        return this.tempPort;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public String getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public int getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public String getVehicleStatus() {
        return this.vehicleStatus;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public void setAcPort(String acPort) {
        this.acPort = acPort;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setDataReceiveTime(String dataReceiveTime) {
        this.dataReceiveTime = dataReceiveTime;
    }

    public void setDoorPort(String doorPort) {
        this.doorPort = doorPort;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFuelPort(String fuelPort) {
        this.fuelPort = fuelPort;
    }

    public void setGoogleAddressCollected(Boolean isGoogleAddressCollected) {
        this.isGoogleAddressCollected = isGoogleAddressCollected;
    }

    public void setGoogleLocation(String googleLocation) {
        this.googleLocation = googleLocation;
    }

    public void setGpsPort(String gpsPort) {
        this.gpsPort = gpsPort;
    }

    public void setIgnPort(String ignPort) {
        this.ignPort = ignPort;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public void setImmobilize(String immobilize) {
        this.immobilize = immobilize;
    }

    public void setInternalBatteryPercentage(String internalBatteryPercentage) {
        this.internalBatteryPercentage = internalBatteryPercentage;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPwrPort(String pwrPort) {
        this.pwrPort = pwrPort;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTankPort(String tankPort) {
        this.tankPort = tankPort;
    }

    public void setTempPort(String tempPort) {
        this.tempPort = tempPort;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Returns only the vehicle number, so anything that shows this object through toString
     * displays that number and nothing else.
     */
    @Override
    public String toString() {
        return this.vehicleNumber;
    }
}
