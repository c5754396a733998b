package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import json.SerializedKey;

public final class PlayPatrolPoiItem implements Serializable {

    @SerializedKey("address_book_id")
    private int addressBookId;

    @SerializedKey("category_id")
    private int categoryId;

    @SerializedKey("category_name")
    private final String categoryName;

    @SerializedKey("lat")
    private double lat;

    @SerializedKey("lng")
    private double lng;

    @SerializedKey("place_name")
    private final String placeName;

    @SerializedKey("point_no")
    private int pointNo;

    @SerializedKey("sub_id")
    private int subId;

    @SerializedKey("tolerance")
    private int tolerance;

    public PlayPatrolPoiItem() {
        placeName = "";
        categoryName = "";
    }

    // Getters
    public final int getAddressBookId() {
        return this.addressBookId;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final int getPointNo() {
        return this.pointNo;
    }

    public final LatLng getPosition() {
        return new LatLng(this.lat, this.lng);
    }

    public final int getSubId() {
        return this.subId;
    }

    public final int getTolerance() {
        return this.tolerance;
    }
}
