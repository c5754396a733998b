/*
 * Serializable record of one port specification read from JSON: Gson maps the upper-case keys onto
 * four String fields, the specification id, property name, reading type and port allocation. Each
 * field starts as an empty string, which stays when a key is missing because Gson runs the
 * no-argument constructor. Each setter rejects null through the Kotlin runtime check, so a value
 * set through a setter is never null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PortSpecification implements Serializable {

    @SerializedName("DEVICEPORTSPECIFICATIONID")
    private String devicePortSpecificationId = "";

    @SerializedName("PROPERTYNAME")
    private String propertyName = "";

    @SerializedName("READINGTYPE")
    private String readingType = "";

    @SerializedName("PORTALLOCATION")
    private String portAllocation = "";


    public final String getDevicePortSpecificationId() {
        return devicePortSpecificationId;
    }

    public final String getPortAllocation() {
        return portAllocation;
    }

    public final String getPropertyName() {
        return propertyName;
    }

    public final String getReadingType() {
        return readingType;
    }

    public final void setDevicePortSpecificationId(String devicePortSpecificationId) {
        Intrinsics.checkNotNullParameter(devicePortSpecificationId, "<set-?>");
        this.devicePortSpecificationId = devicePortSpecificationId;
    }

    public final void setPortAllocation(String portAllocation) {
        Intrinsics.checkNotNullParameter(portAllocation, "<set-?>");
        this.portAllocation = portAllocation;
    }

    public final void setPropertyName(String propertyName) {
        Intrinsics.checkNotNullParameter(propertyName, "<set-?>");
        this.propertyName = propertyName;
    }

    public final void setReadingType(String readingType) {
        Intrinsics.checkNotNullParameter(readingType, "<set-?>");
        this.readingType = readingType;
    }
}
