/*
 * Gson model pairing an object's integer id with its number string, read from "object_id" and
 * "object_number". When a key is missing, the id stays 0 and the number stays null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkedObjectBean {
    @Expose
    @SerializedName("object_id")
    private int objectId;
    @Expose
    @SerializedName("object_number")
    private String objectNumber;


    public int getObjectId() {
        return objectId;
    }

    public String getObjectNumber() {
        return objectNumber;
    }


    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }
}
