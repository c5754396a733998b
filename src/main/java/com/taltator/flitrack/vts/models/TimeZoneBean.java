package com.taltator.flitrack.vts.models;

import v6.Expose;
import v6.SerializedName;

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
