/*
 * Holds one geofence as Gson reads it from or writes it to JSON: its name, numeric type, region
 * value, fill and stroke colours, and an ordered list of coordinate points held in the nested
 * GEOPOINT class. Each field maps to the key in its @SerializedName, and the @Expose marks only
 * matter when the Gson instance is built to require them.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root object class model containing fields like as geoname,geotype
 * and list of geopoints
 */
public final class GeofenceDataBean {
    /**
     * Geofence name
     */
    @Expose
    @SerializedName("GEONAME")
    private String geoname = "";

    /**
     * Geofence type
     */
    @Expose
    @SerializedName("GEOTYPE")
    private int geotype;

    /**
     * Geofence region
     */
    @Expose
    @SerializedName("REGION")
    private double region;

    /**
     * Fill color of geofence
     */
    @Expose
    @SerializedName("fill_color")
    private String fillColor = "";

    /**
     * Stroke color of geofence
     */
    @Expose
    @SerializedName("stroke_color")
    private String strokeColor = "";


    /**
     * Geofence points (coordinates)
     */
    @Expose
    @SerializedName("GEOPOINT")
    private List<GEOPOINT> geopoint = new ArrayList<>();


    /**
     * Gson uses the implicit no-arg constructor, so the field initializers run. A JSON object
     * without REGION or GEOTYPE therefore leaves these at 0, and the strings stay empty rather
     * than null.
     */
    public double getRegion() {
        return region;
    }

    public void setRegion(double region) {
        this.region = region;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getGeoname() {
        return geoname;
    }

    public void setGeoname(String geoname) {
        this.geoname = geoname;
    }

    /**
     * Returns the held list itself, not a copy, so points added through it change this bean. The
     * list starts empty, not null.
     */
    public List<GEOPOINT> getGeopoint() {
        return geopoint;
    }

    /**
     * Replaces the list reference outright; passing null makes getGeopoint return null.
     */
    public void setGeopoint(List<GEOPOINT> geopoint) {
        this.geopoint = geopoint;
    }

    public int getGeotype() {
        return geotype;
    }

    public void setGeotype(int geotype) {
        this.geotype = geotype;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * child JSON object that represent coordinates
     */
    public static final class GEOPOINT {

        //geo latitude
        @Expose
        @SerializedName("LAT")
        private double lat;

        //geo longitude
        @Expose
        @SerializedName("LON")
        private double lon;

        /**
         * Latitude and longitude come from the LAT and LON keys as doubles and stay 0 when those
         * keys are absent.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
