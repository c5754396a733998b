/*
 * Maps one dated group of port events in a second JSON shape: the date still uses the upper-case
 * DATE key, but the list and its fields use lower-case keys, name the span ends start and end
 * instead of on and off, and add an is_open flag. Every field carries @Expose, so the mapping is
 * the same whether or not the Gson instance is set to exclude unexposed fields.
 */
package com.taltator.flitrack.vts.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DigitalPortDetailItemNew {

    public static class Events {

        @SerializedName("duration")
        @Expose
        private String duration;

        @SerializedName("end_location")
        @Expose
        private String endLocation;

        @SerializedName("end_time")
        @Expose
        private String endTime;

        /**
         * A primitive, so a response without is_open leaves it false rather than null.
         */
        @SerializedName("is_open")
        @Expose
        private boolean isOpen;

        @SerializedName("start_location")
        @Expose
        private String startLocation;

        @SerializedName("start_time")
        @Expose
        private String startTime;

        public String getDuration() {
            return duration;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean getIsOpen() {
            return isOpen;
        }

        public String getStartLocation() {
            return startLocation;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    @SerializedName("DATE")
    @Expose
    private String date;

    /**
     * Lower-case "events", unlike the DATE key beside it and the upper-case EVENTS key of
     * DigitalPortDetailItem; a payload that uses the other casing leaves this list null.
     */
    @SerializedName("events")
    @Expose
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
}
