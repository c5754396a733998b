/*
 * Gson maps a timezone name and an integer value from the keys timezone_name and timezone_value,
 * with no defaults, so missing keys leave the name null and the value 0.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeZoneBean {

    @SerializedName("timezone_name")
    @Expose
    private String timezoneName;

    @SerializedName("timezone_value")
    @Expose
    private int timezoneValue;

    public String getTimezoneName() {
        return this.timezoneName;
    }

    public int getTimezoneValue() {
        return this.timezoneValue;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneValue(int timezoneValue) {
        this.timezoneValue = timezoneValue;
    }
}
