/*
 * Describes one patrol point of interest that Gson loads from snake_case JSON keys: ids, point
 * number, tolerance, coordinates and two names. It is Serializable and declares getters only.
 * getPosition builds a LatLng from the two doubles on each call rather than storing one.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class PlayPatrolPoiItem implements Serializable {

    @SerializedName("address_book_id")
    private int addressBookId;

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category_name")
    private final String categoryName;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("place_name")
    private final String placeName;

    @SerializedName("point_no")
    private int pointNo;

    @SerializedName("sub_id")
    private int subId;

    @SerializedName("tolerance")
    private int tolerance;

    /**
     * Sets the two final name fields to empty strings, so an object whose JSON lacks them returns
     * "" rather than null. Gson's reflective mapping can still overwrite them when the keys are
     * present.
     */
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
