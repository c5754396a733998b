/*
 * Holds one stop of a playback report, mapped by Gson from upper-case JSON keys plus the
 * lower-case millis and spdUnit keys. Coordinates are doubles and default to 0.0 when absent.
 * Every other value, including distance, duration, speed and totals, is kept as text. Only STOPNO
 * starts as an empty string, so the other String getters return null when their key is missing.
 * Setters store values unchecked.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

public class PlayStopItem {

    /**
     * Field names match the JSON keys exactly, and the getter and setter names follow the
     * upper-case spelling too, so a rename has to keep all three aligned.
     */
    @SerializedName("LAT")
    private double LAT;

    @SerializedName("LON")
    private double LON;

    @SerializedName("STOPNO")
    private String STOPNO = "";

    @SerializedName("LOCATION")
    private String LOCATION;

    @SerializedName("ARRIVAL")
    private String ARRIVAL;

    @SerializedName("DEPARTURE")
    private String DEPARTURE;

    @SerializedName("DISTANCE")
    private String DISTANCE;

    @SerializedName("DURATION")
    private String DURATION;

    @SerializedName("PARKING")
    private String PARKING;

    /**
     * The alert count arrives as a string, so it must be parsed before any comparison; a missing
     * key leaves null, not "0".
     */
    @SerializedName("NOOFALERT")
    private String NOOFALERT;

    @SerializedName("AVGSPEED")
    private String AVGSPEED;

    @SerializedName("TOTALDURATION")
    private String TOTALDURATION;

    @SerializedName("TOTALDISTANCE")
    private String TOTALDISTANCE;

    @SerializedName("millis")
    private String millis;

    @SerializedName("spdUnit")
    private String spdUnit;

    // Getters and Setters
    public String getARRIVAL() {
        return ARRIVAL;
    }

    public String getAVGSPEED() {
        return AVGSPEED;
    }

    public String getDEPARTURE() {
        return DEPARTURE;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public String getDURATION() {
        return DURATION;
    }

    /**
     * Returns 0.0 when LAT was absent from the JSON. Because 0.0 is also a valid coordinate,
     * callers cannot tell a missing value from a real one.
     */
    public double getLAT() {
        return LAT;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public double getLON() {
        return LON;
    }

    public String getMillis() {
        return millis;
    }

    public String getNOOFALERT() {
        return NOOFALERT;
    }

    public String getPARKING() {
        return PARKING;
    }

    public String getSTOPNO() {
        return STOPNO;
    }

    public String getSpdUnit() {
        return spdUnit;
    }

    public String getTOTALDISTANCE() {
        return TOTALDISTANCE;
    }

    public String getTOTALDURATION() {
        return TOTALDURATION;
    }

    public void setARRIVAL(String ARRIVAL) {
        this.ARRIVAL = ARRIVAL;
    }

    public void setAVGSPEED(String AVGSPEED) {
        this.AVGSPEED = AVGSPEED;
    }

    public void setDEPARTURE(String DEPARTURE) {
        this.DEPARTURE = DEPARTURE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public void setLON(double LON) {
        this.LON = LON;
    }

    public void setMillis(String millis) {
        this.millis = millis;
    }

    public void setNOOFALERT(String NOOFALERT) {
        this.NOOFALERT = NOOFALERT;
    }

    public void setPARKING(String PARKING) {
        this.PARKING = PARKING;
    }

    /**
     * Accepts null, which would undo the empty-string default that STOPNO otherwise keeps.
     */
    public void setSTOPNO(String STOPNO) {
        this.STOPNO = STOPNO;
    }

    public void setSpdUnit(String spdUnit) {
        this.spdUnit = spdUnit;
    }

    public void setTOTALDISTANCE(String TOTALDISTANCE) {
        this.TOTALDISTANCE = TOTALDISTANCE;
    }

    public void setTOTALDURATION(String TOTALDURATION) {
        this.TOTALDURATION = TOTALDURATION;
    }
}
