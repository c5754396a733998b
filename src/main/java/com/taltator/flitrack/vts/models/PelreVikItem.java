/*
 * Maps a per-vehicle port summary: vehicle id and number, totals of attached ports and events, and
 * a PORTS list whose entries each give a port's name and number with counts and durations of open
 * and closed states. All counts, totals and durations arrive and stay as strings, so arithmetic on
 * them needs parsing first. Every field carries @Expose and an upper-case key.
 */
package com.taltator.flitrack.vts.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PelreVikItem {

    public static class Ports {
        @SerializedName("CLOSE_DURATION")
        @Expose
        private String closeDuration;

        /**
         * A single string here, not a list, unlike the EVENTS lists of the digital port classes.
         */
        @SerializedName("EVENTS")
        @Expose
        private String events;

        /**
         * Counts are strings; Integer.parseInt on a non-numeric or null value throws, so callers
         * that add them up must handle that.
         */
        @SerializedName("NO_OF_CLOSE")
        @Expose
        private String noOfClose;

        @SerializedName("NO_OF_OPEN")
        @Expose
        private String noOfOpen;

        @SerializedName("OPEN_DURATION")
        @Expose
        private String openDuration;

        /**
         * PORT and PORT_NO are separate keys, one mapped to port and the other to portNo, both as
         * text.
         */
        @SerializedName("PORT")
        @Expose
        private String port;

        @SerializedName("PORT_NO")
        @Expose
        private String portNo;

        public String getCloseDuration() {
            return this.closeDuration;
        }

        public String getEvents() {
            return this.events;
        }

        public String getNoOfClose() {
            return this.noOfClose;
        }

        public String getNoOfOpen() {
            return this.noOfOpen;
        }

        public String getOpenDuration() {
            return this.openDuration;
        }

        public String getPort() {
            return this.port;
        }

        public String getPortNo() {
            return this.portNo;
        }

        public void setCloseDuration(String closeDuration) {
            this.closeDuration = closeDuration;
        }

        public void setEvents(String events) {
            this.events = events;
        }

        public void setNoOfClose(String noOfClose) {
            this.noOfClose = noOfClose;
        }

        public void setNoOfOpen(String noOfOpen) {
            this.noOfOpen = noOfOpen;
        }

        public void setOpenDuration(String openDuration) {
            this.openDuration = openDuration;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setPortNo(String portNo) {
            this.portNo = portNo;
        }
    }

    /**
     * Null when the response lacks PORTS; it is not initialized to an empty list.
     */
    @SerializedName("PORTS")
    @Expose
    private ArrayList<Ports> ports;

    /**
     * Totals are stored as sent and are not checked against the size of ports or against the
     * per-port counts.
     */
    @SerializedName("TOTAL_ATTACHED_PORTS")
    @Expose
    private String totalAttachedPorts;

    @SerializedName("TOTAL_EVENTS")
    @Expose
    private String totalEvents;

    @SerializedName("VEHICLE_ID")
    @Expose
    private String vehicleId;

    @SerializedName("VEHICLE_NO")
    @Expose
    private String vehicleNo;

    public ArrayList<Ports> getPorts() {
        return this.ports;
    }

    public String getTotalAttachedPorts() {
        return this.totalAttachedPorts;
    }

    public String getTotalEvents() {
        return this.totalEvents;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleNo() {
        return this.vehicleNo;
    }

    public void setPorts(ArrayList<Ports> ports) {
        this.ports = ports;
    }

    public void setTotalAttachedPorts(String totalAttachedPorts) {
        this.totalAttachedPorts = totalAttachedPorts;
    }

    public void setTotalEvents(String totalEvents) {
        this.totalEvents = totalEvents;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
