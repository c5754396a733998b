/*
 * Adapts a point of interest parsed by Gson to the MapItem interface. POI fields fill the
 * vehicle-named slots: the name as vehicle number, the address-book id as vehicle type, and the
 * numeric image id as vehicle id. Title, snippet and status return null, and angle returns 0.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import app.map.ReportConfig;

import app.map2.MapItem;

import com.google.gson.annotations.SerializedName;

public class PoiBean implements MapItem {

    @SerializedName("ADDRESSBOOKID")
    private String addressbookid;
    @SerializedName("IMAGEID")
    private String imageid;
    @SerializedName("LAT")
    private Double lat;
    @SerializedName("LON")
    private Double lon;
    @SerializedName("NAME")
    private String poiName;
    /**
     * Starts at ReportConfig.defaultCount and has neither a setter nor a JSON key, so getType
     * reports that value.
     */
    private int type = ReportConfig.defaultCount;

    public String getAddressbookid() {
        return addressbookid;
    }

    public String getImageid() {
        return imageid;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getPoiName() {
        return poiName;
    }

    @Override
    public int getAngle() {
        return 0;
    }

    @Override
    public LatLng getPosition() {
        // Unboxes lat and lon, so a POI whose LAT or LON key was missing throws
        // NullPointerException here.
        return new LatLng(lat, lon);
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getVehicleId() {
        // Integer.parseInt throws NumberFormatException when imageid is null or not a plain
        // decimal integer. For example, "12" gives 12 but "12a" fails.
        return Integer.parseInt(imageid);
    }

    @Override
    public String getVehicleNumber() {
        return poiName;
    }

    @Override
    public String getVehicleStatus() {
        return null;
    }

    @Override
    public String getVehicleType() {
        return addressbookid;
    }

    public void setAddressbookid(String addressbookid) {
        this.addressbookid = addressbookid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
