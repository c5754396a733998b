/*
 * Maps one dated group of port events from JSON with upper-case keys: a DATE string and an EVENTS
 * list whose entries each record on and off times, on and off locations and a duration. Every
 * value stays the raw text from the response, with no parsing or validation.
 */
package com.taltator.flitrack.vts.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DigitalPortDetailItem implements Serializable {
    @SerializedName("DATE")
    private String date;
    @SerializedName("EVENTS")
    private ArrayList<Events> events;

    public String getDate() {
        return this.date;
    }

    public ArrayList<Events> getEvents() {
        return this.events;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEvents(ArrayList<Events> events) {
        this.events = events;
    }

    /**
     * One on/off span; its keys are upper-case like the outer class, unlike the lower-case
     * start/end keys of DigitalPortDetailItemNew.
     */
    public static class Events {
        @SerializedName("DURATION")
        private String duration;
        @SerializedName("OFF_LOCATION")
        private String offLocation;
        @SerializedName("OFF_TIME")
        private String offTime;
        @SerializedName("ON_LOCATION")
        private String onLocation;
        @SerializedName("ON_TIME")
        private String onTime;

        public String getDuration() {
            return this.duration;
        }

        public String getOffLocation() {
            return this.offLocation;
        }

        public String getOffTime() {
            return this.offTime;
        }

        public String getOnLocation() {
            return this.onLocation;
        }

        public String getOnTime() {
            return this.onTime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setOffLocation(String offLocation) {
            this.offLocation = offLocation;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public void setOnLocation(String onLocation) {
            this.onLocation = onLocation;
        }

        public void setOnTime(String onTime) {
            this.onTime = onTime;
        }
    }
}
