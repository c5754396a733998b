/*
 * Carries one stop of a stop report, filled by Gson from upper-case JSON keys. Every value is kept
 * as the String received, including coordinates, speeds, distance, duration and counts, so any
 * arithmetic or map use needs parsing by the caller. The fields have no default values, so a key
 * missing from the response leaves its field null. Implementing Serializable lets whole instances
 * go through Java serialization, and every field is a String, which serializes too.
 */
package com.taltator.flitrack.vts.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class StopReportDetailItem implements Serializable {

    @SerializedName("STOPNO")
    private String stopno;

    /**
     * ARRIVAL, ARRIVALDATE and ARRIVALTIME are three independent keys. Nothing here derives the
     * date or time parts from the combined value, so each stays null if its own key is missing.
     */
    @SerializedName("ARRIVAL")
    private String arrival;

    /**
     * Latitude here and LON below stay text; a blank or non-numeric value surfaces only when a
     * caller parses it.
     */
    @SerializedName("LAT")
    private String lat;

    @SerializedName("PARKING")
    private String parking;

    /**
     * The unit label is kept apart from AVGSPEED and MAXSPEED, so a display that needs units must
     * join them itself.
     */
    @SerializedName("SPEEDUNIT")
    private String speedunit;

    @SerializedName("DISTANCE")
    private String distance;

    @SerializedName("ARRIVALDATE")
    private String arrivaldate;

    @SerializedName("ARRIVALTIME")
    private String arrivaltime;

    @SerializedName("DEPARTUREDATE")
    private String departuredate;

    @SerializedName("DEPARTURETIME")
    private String departuretime;

    @SerializedName("LOCATION")
    private String location;

    @SerializedName("AVGSPEED")
    private String avgspeed;

    /**
     * Kept as text like the rest; converting it to a number is left to the caller.
     */
    @SerializedName("MILLISECOND")
    private String millisecond;

    @SerializedName("DURATION")
    private String duration;

    /**
     * DEPARTURE, DEPARTUREDATE and DEPARTURETIME mirror the arrival trio and are filled
     * independently of each other.
     */
    @SerializedName("DEPARTURE")
    private String departure;

    @SerializedName("LON")
    private String lon;

    /**
     * Alert count as text, for example "3", or null when the key is absent.
     */
    @SerializedName("NOOFALERT")
    private String noofalert;

    @SerializedName("MAXSPEED")
    private String maxspeed;

    public String getArrival() {
        return arrival;
    }
    public String getArrivaldate() {
        return arrivaldate;
    }
    public String getArrivaltime() {
        return arrivaltime;
    }
    public String getAvgspeed() {
        return avgspeed;
    }
    public String getDeparture() {
        return departure;
    }
    public String getDeparturedate() {
        return departuredate;
    }
    public String getDeparturetime() {
        return departuretime;
    }
    public String getDistance() {
        return distance;
    }
    public String getDuration() {
        return duration;
    }
    public String getLat() {
        return lat;
    }
    public String getLocation() {
        return location;
    }
    public String getLon() {
        return lon;
    }
    public String getMaxspeed() {
        return maxspeed;
    }
    public String getMillisecond() {
        return millisecond;
    }
    public String getNoofalert() {
        return noofalert;
    }
    public String getParking() {
        return parking;
    }
    public String getSpeedunit() {
        return speedunit;
    }
    public String getStopno() {
        return stopno;
    }
    public void setArrival(String arrival) {
        this.arrival = arrival;
    }
    public void setArrivaldate(String arrivaldate) {
        this.arrivaldate = arrivaldate;
    }
    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }
    public void setAvgspeed(String avgspeed) {
        this.avgspeed = avgspeed;
    }
    public void setDeparture(String departure) {
        this.departure = departure;
    }
    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }
    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public void setDuration(String duration) {
        this.duration = duration;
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
    public void setMaxspeed(String maxspeed) {
        this.maxspeed = maxspeed;
    }
    public void setMillisecond(String millisecond) {
        this.millisecond = millisecond;
    }
    public void setNoofalert(String noofalert) {
        this.noofalert = noofalert;
    }
    public void setParking(String parking) {
        this.parking = parking;
    }
    public void setSpeedunit(String speedunit) {
        this.speedunit = speedunit;
    }
    public void setStopno(String stopno) {
        this.stopno = stopno;
    }

}
