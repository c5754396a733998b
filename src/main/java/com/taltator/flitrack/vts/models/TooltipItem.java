/*
 * Holds one tracked vehicle's latest status as read by Gson, which fills each field from the JSON
 * key named in its SerializedName annotation. Many getters replace a null field with a fixed
 * placeholder string, and the rest return the raw field, so code that reads the public fields
 * directly can see null where the matching getter would show a placeholder. Nested holders carry
 * per-port temperature readings, driver details and the last known position. clone builds an
 * independent copy by writing the object to JSON and reading it back. Two check methods turn the
 * presence of port fields into the int codes 8 or 0.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, and LastLocation, TEMPERATURE_DATA and DRIVER_INFO do too, so lists of
 * them travel with this object under Java serialization.
 */
public class TooltipItem implements Serializable {
    @SerializedName("IMEINO")
    public String IMEINO;
    @SerializedName("DEVICEMODEL")
    public String DEVICEMODEL;
    /**
     * Private with a getter that has no default, so a response without this key yields null from
     * getVEHICLETYPE.
     */
    @SerializedName("VEHICLETYPE")
    private String VEHICLETYPE;
    @SerializedName("SPEED")
    public String SPEED;
    @SerializedName("SPEEDUNIT")
    public String SPEEDUNIT;
    @SerializedName("FUEL")
    public String FUEL;
    @SerializedName("FUELUNIT")
    public String FUELUNIT;
    @SerializedName("LOCATION")
    public String LOCATION;
    @SerializedName("INTERNALBATTERYPERCENTAGE")
    private String INTERNALBATTERYPERCENTAGE;
    @SerializedName("INTERNALBATTERYVOLTAGE")
    private String INTERNALBATTERYVOLTAGE;
    @SerializedName("BATTERYPERCENT")
    public String BATTERYPERCENT;
    @SerializedName("ISIMMOBILIZE")
    public String ISIMMOBILIZE;
    @SerializedName("ISSECURITY")
    public String ISSECURITY;
    @SerializedName("GENDER")
    public String GENDER;
    @SerializedName("AVG_SPEED")
    public String AVG_SPEED;
    @SerializedName("MAX_SPEED")
    public String MAX_SPEED;
    @SerializedName("DATA_RECEIVED_TIME")
    public String DATA_RECEIVED_TIME;
    @SerializedName("NOOFPORT")
    public String NOOFPORT;
    @SerializedName("IGNITIONPORT")
    public String IGNITIONPORT;
    @SerializedName("ACPORT")
    public String ACPORT;
    @SerializedName("POWERPORT")
    public String POWERPORT;
    @SerializedName("GPSPORT")
    public String GPSPORT;
    @SerializedName("DOORPORT")
    public String DOORPORT;
    @SerializedName("FUELPORT")
    public String FUELPORT;
    @SerializedName("SEATPORT")
    public String SEATPORT;
    @SerializedName("ODOMETER")
    public String ODOMETER;
    @SerializedName("ALERT")
    public String ALERT;
    @SerializedName("TRAVELDURATION")
    public String TRAVELDURATION;
    @SerializedName("TRAVELDISTANCE")
    public String TRAVELDISTANCE;
    /**
     * Stays null when the response has no TEMPERATURE_DATA key; the getter hands out this same
     * list, so a caller that edits it changes this object.
     */
    @SerializedName("TEMPERATURE_DATA")
    private ArrayList<TEMPERATURE_DATA> TEMPERATURE_DATA;
    @SerializedName("STOPDURATION")
    public String STOPDURATION;
    @SerializedName("LASTPARKDURATION")
    public String LASTPARKDURATION;
    @SerializedName("LASTRUNNINGDURATION")
    public String LASTRUNNINGDURATION;
    @SerializedName("LASTRUNNINGDISTANCE")
    public String LASTRUNNINGDISTANCE;
    @SerializedName("VEHICLESTATUS")
    public String VEHICLESTATUS;
    @SerializedName("IMMOBILIZESTATUS")
    public String IMMOBILIZESTATUS;
    @SerializedName("SECURITYSTATUS")
    public String SECURITYSTATUS;
    @SerializedName("VEHICLE_LICENCE_EXPIRE")
    public String VEHICLE_LICENCE_EXPIRE;
    /**
     * A primitive double, so a missing key leaves 0.0 here and getPosition then returns the point
     * (0, 0).
     */
    @SerializedName("LAT")
    public double LAT;
    @SerializedName("LON")
    public double LON;
    @SerializedName("ANGLE")
    public String ANGLE;
    @SerializedName("DRIVER_INFO")
    public ArrayList<DRIVER_INFO> DRIVER_INFO;
    @SerializedName("ISCLUSTER")
    public String ISCLUSTER;
    @SerializedName("IMMOBILIZE")
    public String IMMOBILIZE;
    @SerializedName("SECURITY")
    public String SECURITY;
    @SerializedName("VEHICLE_NUMBER")
    public String VEHICLE_NUMBER;
    /**
     * A primitive int, so a missing key reads back as 0 rather than null.
     */
    @SerializedName("VEHICLE_ID")
    public int VEHICLE_ID;
    @SerializedName("sensor_data")
    private SensorData sensorData;
    /**
     * These primitive booleans read as false whenever their keys are absent from the JSON.
     */
    @SerializedName("is_sms_configured")
    public boolean isSMSConfigured;
    @SerializedName("is_email_configured")
    public boolean isEmailConfigured;
    @SerializedName("isSpeed")
    public boolean isSpeed;
    @SerializedName("stop_since")
    public String StopSince;
    @SerializedName("nearest_poi")
    private String nearestPOI;

    public boolean isEmailConfigured() {
        return isEmailConfigured;
    }

    public void setEmailConfigured(boolean emailConfigured) {
        isEmailConfigured = emailConfigured;
    }

    public boolean isSMSConfigured() {
        return isSMSConfigured;
    }

    public void setSMSConfigured(boolean SMSConfigured) {
        isSMSConfigured = SMSConfigured;
    }

    /**
     * Builds a new LatLng on each call from the current LAT and LON, so later setLAT or setLON
     * calls show up in the next result.
     */
    public LatLng getPosition() {
        return new LatLng(LAT, LON);
    }

    public String getVEHICLE_LICENCE_EXPIRE() {
        // Setting the field back to null through the setter brings the "--" placeholder back,
        // since the default is applied only at read time.
        return VEHICLE_LICENCE_EXPIRE == null ? "--" : VEHICLE_LICENCE_EXPIRE;
    }

    public String getVEHICLE_NUMBER() {
        return VEHICLE_NUMBER;
    }

    public int getVEHICLE_ID() {
        return VEHICLE_ID;
    }

    public String getIMEINO() {
        // Returns "0" in place of null, so a caller cannot tell a missing IMEI from one sent as
        // "0".
        return IMEINO == null ? "0" : IMEINO;
    }

    public String getDEVICEMODEL() {
        return DEVICEMODEL == null ? "NODATA" : DEVICEMODEL;
    }

    public String getVEHICLETYPE() {
        return VEHICLETYPE;
    }

    public String getSPEED() {
        return SPEED == null ? "0" : SPEED;
    }

    public void setSPEED(String SPEED) {
        this.SPEED = SPEED;
    }

    public String getSPEEDUNIT() {
        // A null unit falls back to "Km/h"; setSPEEDUNIT(null) restores that fallback.
        return SPEEDUNIT == null ? "Km/h" : SPEEDUNIT;
    }

    public void setSPEEDUNIT(String SPEEDUNIT) {
        this.SPEEDUNIT = SPEEDUNIT;
    }

    public String getFUEL() {
        return FUEL == null ? "0" : FUEL;
    }

    public String getFUELUNIT() {
        return FUELUNIT == null ? "Ltr" : FUELUNIT;
    }

    public String getLOCATION() {
        return LOCATION == null ? "--" : LOCATION;
    }

    public String getINTERNALBATTERYPERCENTAGE() {
        // The battery getters use upper-case "NA", while the port getters below use lower-case
        // "na", so a text check for one placeholder will not match the other.
        return INTERNALBATTERYPERCENTAGE == null ? "NA" : INTERNALBATTERYPERCENTAGE;
    }

    public String getINTERNALBATTERYVOLTAGE() {
        return INTERNALBATTERYVOLTAGE == null ? "NA" : INTERNALBATTERYVOLTAGE;
    }

    public String getBATTERYPERCENT() {
        return BATTERYPERCENT == null ? "NA" : BATTERYPERCENT;
    }

    public String getISIMMOBILIZE() {
        // The fallback is the text "FALSE", not a boolean, so callers compare strings.
        return ISIMMOBILIZE == null ? "FALSE" : ISIMMOBILIZE;
    }

    public String getISSECURITY() {
        return ISSECURITY == null ? "FALSE" : ISSECURITY;
    }

    public String getGENDER() {
        return GENDER;
    }

    public String getAVG_SPEED() {
        return AVG_SPEED;
    }

    public void setAVG_SPEED(String AVG_SPEED) {
        this.AVG_SPEED = AVG_SPEED;
    }

    public String getMAX_SPEED() {
        return MAX_SPEED;
    }

    public void setMAX_SPEED(String MAX_SPEED) {
        this.MAX_SPEED = MAX_SPEED;
    }

    public String getDATA_RECEIVED_TIME() {
        return DATA_RECEIVED_TIME == null ? "00:00" : DATA_RECEIVED_TIME;
    }

    public String getNOOFPORT() {
        return NOOFPORT;
    }

    public String getIGNITIONPORT() {
        // Only null gets the "na" fallback; an empty string is returned unchanged.
        return IGNITIONPORT == null ? "na" : IGNITIONPORT;
    }

    public String getACPORT() {
        return ACPORT == null ? "na" : ACPORT;
    }

    public String getPOWERPORT() {
        return POWERPORT == null ? "na" : POWERPORT;
    }

    public String getGPSPORT() {
        return GPSPORT == null ? "na" : GPSPORT;
    }

    public String getDOORPORT() {
        return DOORPORT == null ? "na" : DOORPORT;
    }

    public String getFUELPORT() {
        return FUELPORT == null ? "na" : FUELPORT;
    }

    public String getSEATPORT() {
        // Unlike the other port getters this one has no fallback and can return null.
        return SEATPORT;
    }

    public String getODOMETER() {
        return ODOMETER == null ? "0" : ODOMETER;
    }

    public String getALERT() {
        return ALERT == null ? "0" : ALERT;
    }

    public String getTRAVELDURATION() {
        return TRAVELDURATION == null ? "00:00" : TRAVELDURATION;
    }

    public String getTRAVELDISTANCE() {
        return TRAVELDISTANCE == null ? "0" : TRAVELDISTANCE;

    }

    public ArrayList<TEMPERATURE_DATA> getTEMPERATURE_DATA() {
        return TEMPERATURE_DATA;
    }

    public String getSTOPDURATION() {
        return STOPDURATION == null ? "00:00" : STOPDURATION;
    }

    public String getLASTPARKDURATION() {
        return LASTPARKDURATION == null ? "00:00" : LASTPARKDURATION;
    }

    public String getLASTRUNNINGDURATION() {
        return LASTRUNNINGDURATION == null ? "00:00" : LASTRUNNINGDURATION;
    }

    public String getLASTRUNNINGDISTANCE() {
        return LASTRUNNINGDISTANCE == null ? "0" : LASTRUNNINGDISTANCE;

    }

    public String getVEHICLESTATUS() {
        return VEHICLESTATUS;
    }

    public String getIMMOBILIZESTATUS() {
        return IMMOBILIZESTATUS;
    }

    public String getSECURITYSTATUS() {
        return SECURITYSTATUS;
    }


    public double getLAT() {
        return LAT;
    }

    public double getLON() {
        return LON;
    }

    public String getANGLE() {
        return ANGLE;
    }

    public ArrayList<DRIVER_INFO> getDRIVER_INFO() {
        return DRIVER_INFO;
    }

    public String getISCLUSTER() {
        return ISCLUSTER;
    }

    public String getIMMOBILIZE() {
        return IMMOBILIZE;
    }

    public String getSECURITY() {
        return SECURITY;
    }

    // 8 when no port value is present at all, else 0
    public int getAllPortCheck() {
        // Reads the raw fields rather than the getters, because most port getters turn null into
        // "na" and would never look absent. An empty string counts as present, so a lone SEATPORT
        // of "" gives 0; NOOFPORT plays no part.
        if (IGNITIONPORT == null && ACPORT == null && POWERPORT == null && GPSPORT == null && DOORPORT == null && FUELPORT == null && SEATPORT == null)
            return 8;
        else
            return 0;
    }

    /**
     * The same test for the fuel port alone: FUELPORT "" gives 0 and null gives 8.
     */
    public int getFuelportCheck() {
        if (FUELPORT != null)
            return 0;
        else
            return 8;
    }


    public String getBleVoltage() {
        return bleVoltage;
    }

    public void setBleVoltage(String bleVoltage) {
        this.bleVoltage = bleVoltage;
    }

    /**
     * Starts as "", and Gson keeps that value when the JSON has no ble_voltage key, because the
     * class has a no-arg constructor that runs field initializers.
     */
    @SerializedName("ble_voltage")
    public String bleVoltage = "";

    /**
     * Boxed Long starting at 0L; setDataReceivedMillis(null) is accepted, after which the getter
     * returns null and unboxing it to long would throw NullPointerException.
     */
    @SerializedName("data_received_millis")
    public Long dataReceivedMillis = 0L;

    public void setDataReceivedMillis(Long dataReceivedMillis) {
        this.dataReceivedMillis = dataReceivedMillis;
    }

    public Long getDataReceivedMillis() {
        return dataReceivedMillis;
    }

    @SerializedName("last_location")
    public LastLocation lastLocation;

    public void setLastLocation(LastLocation lastLocation) {
        this.lastLocation = lastLocation;
    }

    public LastLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; the boxed fields start at
     * 0.0 and 0L and keep those values when their keys are missing.
     */
    public static class LastLocation implements Serializable {
        @SerializedName("lat")
        public Double lat = 0.0;

        @SerializedName("lon")
        public Double lon = 0.0;

        @SerializedName("time_millis")
        public Long timeMillis = 0L;
    }

    public SensorData getSensorData() {
        return sensorData;
    }

    public void setSensorData(SensorData sensorData) {
        this.sensorData = sensorData;
    }


    /**
     * One entry per reported temperature port; battery and batteryPort start as "" and stay empty
     * when the entry omits those keys.
     */
    public static class TEMPERATURE_DATA implements Serializable {
        @SerializedName("TEMPERATURE")
        public String TEMPERATURE;
        @SerializedName("TEMPERATURE_PORT")
        public String TEMPERATURE_PORT;
        @SerializedName("UNIT")
        public String UNIT;
        @SerializedName("battery")
        public String battery = "";
        @SerializedName("battery_port")
        public String batteryPort = "";
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing TooltipItem; its fields
     * are package-private and other packages reach them only through these accessors.
     */
    public class DRIVER_INFO implements Serializable {
        @SerializedName("DRIVER_IMG")
        String DRIVERIMG;
        @SerializedName("DRIVER_NAME")
        String DRIVER_NAME;
        @SerializedName("DRIVER_NO")
        String DRIVER_NO;
        @SerializedName("DRIVER_NO2")
        String DRIVER_NO2;

        public String getDRIVERIMG() {
            // A null image yields "0", matching the IMEI fallback style, while an empty string is
            // returned unchanged.
            return DRIVERIMG == null ? "0" : DRIVERIMG;
        }

        public void setDRIVERIMG(String DRIVERIMG) {
            this.DRIVERIMG = DRIVERIMG;
        }

        public String getDRIVER_NAME() {
            // Returns "" for null, so callers can display the name without a null check.
            return DRIVER_NAME == null ? "" : DRIVER_NAME;
        }

        public void setDRIVER_NAME(String DRIVER_NAME) {
            this.DRIVER_NAME = DRIVER_NAME;
        }

        public String getDRIVER_NO() {
            // Treats null and "" alike and returns "NONUMBER" for both; a value of only spaces is
            // not caught and is returned as is.
            return DRIVER_NO == null || DRIVER_NO.equals("") ? "NONUMBER" : DRIVER_NO;
        }

        public void setDRIVER_NO(String DRIVER_NO) {
            this.DRIVER_NO = DRIVER_NO;
        }

        public String getDRIVER_NO2() {
            // Same rule as getDRIVER_NO, applied to the second number.
            return DRIVER_NO2 == null || DRIVER_NO2.equals("") ? "NONUMBER" : DRIVER_NO2;
        }

        public void setDRIVER_NO2(String DRIVER_NO2) {
            this.DRIVER_NO2 = DRIVER_NO2;
        }
    }

    public void setVEHICLE_NUMBER(String VEHICLE_NUMBER) {
        this.VEHICLE_NUMBER = VEHICLE_NUMBER;
    }

    public void setVEHICLE_ID(int VEHICLE_ID) {
        this.VEHICLE_ID = VEHICLE_ID;
    }

    public void setIMEINO(String IMEINO) {
        this.IMEINO = IMEINO;
    }

    public void setDEVICEMODEL(String DEVICEMODEL) {
        this.DEVICEMODEL = DEVICEMODEL;
    }

    public void setVEHICLETYPE(String VEHICLETYPE) {
        this.VEHICLETYPE = VEHICLETYPE;
    }

    public void setFUEL(String FUEL) {
        this.FUEL = FUEL;
    }

    public void setFUELUNIT(String FUELUNIT) {
        this.FUELUNIT = FUELUNIT;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public void setINTERNALBATTERYPERCENTAGE(String INTERNALBATTERYPERCENTAGE) {
        this.INTERNALBATTERYPERCENTAGE = INTERNALBATTERYPERCENTAGE;
    }

    public void setINTERNALBATTERYVOLTAGE(String INTERNALBATTERYVOLTAGE) {
        this.INTERNALBATTERYVOLTAGE = INTERNALBATTERYVOLTAGE;
    }

    public void setBATTERYPERCENT(String BATTERYPERCENT) {
        this.BATTERYPERCENT = BATTERYPERCENT;
    }

    public void setISIMMOBILIZE(String ISIMMOBILIZE) {
        this.ISIMMOBILIZE = ISIMMOBILIZE;
    }

    public void setISSECURITY(String ISSECURITY) {
        this.ISSECURITY = ISSECURITY;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public void setDATA_RECEIVED_TIME(String DATA_RECEIVED_TIME) {
        this.DATA_RECEIVED_TIME = DATA_RECEIVED_TIME;
    }

    public void setNOOFPORT(String NOOFPORT) {
        this.NOOFPORT = NOOFPORT;
    }

    public void setIGNITIONPORT(String IGNITIONPORT) {
        this.IGNITIONPORT = IGNITIONPORT;
    }

    public void setACPORT(String ACPORT) {
        this.ACPORT = ACPORT;
    }

    public void setPOWERPORT(String POWERPORT) {
        this.POWERPORT = POWERPORT;
    }

    public void setGPSPORT(String GPSPORT) {
        this.GPSPORT = GPSPORT;
    }

    public void setDOORPORT(String DOORPORT) {
        this.DOORPORT = DOORPORT;
    }

    public void setFUELPORT(String FUELPORT) {
        this.FUELPORT = FUELPORT;
    }

    public void setSEATPORT(String SEATPORT) {
        this.SEATPORT = SEATPORT;
    }

    public void setODOMETER(String ODOMETER) {
        this.ODOMETER = ODOMETER;
    }

    public void setALERT(String ALERT) {
        this.ALERT = ALERT;
    }

    public void setTRAVELDURATION(String TRAVELDURATION) {
        this.TRAVELDURATION = TRAVELDURATION;
    }

    public void setTRAVELDISTANCE(String TRAVELDISTANCE) {
        this.TRAVELDISTANCE = TRAVELDISTANCE;
    }

    public void setTEMPERATURE_DATA(ArrayList<TEMPERATURE_DATA> TEMPERATURE_DATA) {
        this.TEMPERATURE_DATA = TEMPERATURE_DATA;
    }

    public void setSTOPDURATION(String STOPDURATION) {
        this.STOPDURATION = STOPDURATION;
    }

    public void setLASTPARKDURATION(String LASTPARKDURATION) {
        this.LASTPARKDURATION = LASTPARKDURATION;
    }

    public void setLASTRUNNINGDURATION(String LASTRUNNINGDURATION) {
        this.LASTRUNNINGDURATION = LASTRUNNINGDURATION;
    }

    public void setLASTRUNNINGDISTANCE(String LASTRUNNINGDISTANCE) {
        this.LASTRUNNINGDISTANCE = LASTRUNNINGDISTANCE;
    }

    public void setVEHICLESTATUS(String VEHICLESTATUS) {
        this.VEHICLESTATUS = VEHICLESTATUS;
    }

    public void setIMMOBILIZESTATUS(String IMMOBILIZESTATUS) {
        this.IMMOBILIZESTATUS = IMMOBILIZESTATUS;
    }

    public void setSECURITYSTATUS(String SECURITYSTATUS) {
        this.SECURITYSTATUS = SECURITYSTATUS;
    }

    public void setVEHICLE_LICENCE_EXPIRE(String VEHICLE_LICENCE_EXPIRE) {
        this.VEHICLE_LICENCE_EXPIRE = VEHICLE_LICENCE_EXPIRE;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public void setLON(double LON) {
        this.LON = LON;
    }

    public void setANGLE(String ANGLE) {
        this.ANGLE = ANGLE;
    }

    public void setDRIVER_INFO(ArrayList<DRIVER_INFO> DRIVER_INFO) {
        this.DRIVER_INFO = DRIVER_INFO;
    }

    public void setISCLUSTER(String ISCLUSTER) {
        this.ISCLUSTER = ISCLUSTER;
    }

    public void setIMMOBILIZE(String IMMOBILIZE) {
        this.IMMOBILIZE = IMMOBILIZE;
    }

    public void setSECURITY(String SECURITY) {
        this.SECURITY = SECURITY;
    }

    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }


    /**
     * Reads the isSpeed field filled from the "isSpeed" key; false when the key is absent.
     */
    public boolean isSpeed() {
        return isSpeed;
    }

    public String getNearestPOI() {
        return nearestPOI;
    }

    public void setNearestPOI(String nearestPOI) {
        this.nearestPOI = nearestPOI;
    }

    // deep copy through a JSON round trip
    @Override
    public TooltipItem clone() {
        // Gson leaves null fields out of the JSON by default, so during fromJson fields with
        // initializers keep them: a null bleVoltage comes back as "" and a null dataReceivedMillis
        // as 0L. Lists and nested objects are rebuilt from the text, so changing the copy leaves
        // the source untouched.
        final String json = new Gson().toJson(this, TooltipItem.class);
        return new Gson().fromJson(json, TooltipItem.class);
    }
}
