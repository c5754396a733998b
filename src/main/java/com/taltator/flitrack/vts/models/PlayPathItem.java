/*
 * Models one point of a playback path that Gson reads from short JSON keys. Coordinates are
 * doubles; speed, time, distance, angle, location, status and millis are kept as strings. String
 * fields start as empty strings, so absent keys read as "" instead of null, and each String setter
 * rejects null through the Intrinsics check. getPosition turns the two doubles into a fresh LatLng
 * on each call.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PlayPathItem {

    @SerializedName("lat")
    private double lat;

    /**
     * The JSON key is "lon" while the field and its accessors use lng, so renaming this field must
     * keep the annotation value.
     */
    @SerializedName("lon")
    private double lng;

    /**
     * Gson writes fields directly and skips the setters, so an explicit JSON null still replaces
     * the empty default.
     */
    @SerializedName("spd")
    private String spd = "";

    @SerializedName("spdUnit")
    private String spdUnit = "";

    @SerializedName("tm")
    private String tm = "";

    @SerializedName("km")
    private String km = "";

    @SerializedName("agl")
    private String agl = "";

    @SerializedName("loc")
    private String loc = "";

    @SerializedName("sts")
    private String sts = "";

    @SerializedName("millis")
    private String millis = "";

    // Getters
    public final String getAgl() {
        return this.agl;
    }

    public final String getKm() {
        return this.km;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getLoc() {
        return this.loc;
    }

    public final String getMillis() {
        return this.millis;
    }

    /**
     * Returns the position as a LatLng object.
     */
    public final LatLng getPosition() {
        // Builds a new LatLng each time, so the result never tracks later setLat or setLng calls.
        // A point with absent coordinates comes back as 0.0, 0.0.
        return new LatLng(this.lat, this.lng);
    }

    public final String getSpd() {
        return this.spd;
    }

    public final String getSpdUnit() {
        return this.spdUnit;
    }

    public final String getSts() {
        return this.sts;
    }

    public final String getTm() {
        return this.tm;
    }

    // Setters
    public final void setAgl(String agl) {
        // Passing null throws here before the field changes, which keeps the non-null value
        // intact; the same guard repeats in each String setter below.
        Intrinsics.checkNotNullParameter(agl, "<set-?>");
        this.agl = agl;
    }

    public final void setKm(String km) {
        Intrinsics.checkNotNullParameter(km, "<set-?>");
        this.km = km;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setLoc(String loc) {
        Intrinsics.checkNotNullParameter(loc, "<set-?>");
        this.loc = loc;
    }

    public final void setMillis(String millis) {
        Intrinsics.checkNotNullParameter(millis, "<set-?>");
        this.millis = millis;
    }

    public final void setSpd(String spd) {
        Intrinsics.checkNotNullParameter(spd, "<set-?>");
        this.spd = spd;
    }

    public final void setSpdUnit(String spdUnit) {
        Intrinsics.checkNotNullParameter(spdUnit, "<set-?>");
        this.spdUnit = spdUnit;
    }

    public final void setSts(String sts) {
        Intrinsics.checkNotNullParameter(sts, "<set-?>");
        this.sts = sts;
    }

    public final void setTm(String tm) {
        Intrinsics.checkNotNullParameter(tm, "<set-?>");
        this.tm = tm;
    }
}
