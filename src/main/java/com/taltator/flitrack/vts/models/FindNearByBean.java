/*
 * Wraps a map position, an integer kind tag and a payload of any type T as a marker-cluster item,
 * so different kinds of payload can be clustered on one map and told apart by the tag.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

public class FindNearByBean<T> implements ClusterItem {

    /**
     * Values meant for type; the constructors and setType accept any int without checking it
     * against these.
     */
    public static int TYPE_VEHICLE = 0;
    public static int TYPE_POI = 1;

    private LatLng position;
    private int type;
    private float angle;

    private T data;

    /**
     * This constructor leaves angle at its default of 0.0f.
     */
    public FindNearByBean(LatLng latLng, int type, T data) {
        this.position = latLng;
        this.type = type;
        this.data = data;
    }

    public FindNearByBean(LatLng latLng, int type, T data, float angle) {
        this.position = latLng;
        this.type = type;
        this.data = data;
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }

    public T getData() {
        return data;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * Title and snippet are always empty, so all item-specific details are reached through
     * getData.
     */
    @Override
    public String getSnippet() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }


    public int getType() {
        return type;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
