package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import app.map.ReportConfig;

import app.map2.MapItem;

import json.SerializedKey;

public class PoiBean implements MapItem {

    @SerializedKey("ADDRESSBOOKID")
    private String addressbookid;
    @SerializedKey("IMAGEID")
    private String imageid;
    @SerializedKey("LAT")
    private Double lat;
    @SerializedKey("LON")
    private Double lon;
    @SerializedKey("NAME")
    private String poiName;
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
