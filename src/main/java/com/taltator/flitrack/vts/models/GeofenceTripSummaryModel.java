/*
 * Models one geofence trip summary row for a report table. Gson fills the string fields from the
 * JSON keys in their @SerializedName, and getTableRowData turns a row into display cells. The
 * nested Companion builds the matching column titles from Android string resources, and the static
 * getTitleItems forwards to it. Cells and titles are matched only by position, so a column added,
 * removed or moved in one list must be changed at the same index in the other. Several fields,
 * such as the positions, millis, vehicle id and type, speed unit and last distance, are carried
 * for callers but never appear as cells.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;
import android.view.Gravity;

import app.table.TableRow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltator.avtrackpro.vts.R;

import app.table.TableCell;
import app.table.TableHeader;

import java.util.ArrayList;

/**
 * This class contain list of fields to show data in tabular format
 */
public final class GeofenceTripSummaryModel implements TableRow {

    /**
     * Single shared instance that holds the title builder; its private constructor means no other
     * instance can be made.
     */
    public static final Companion Companion = new Companion();

    @Expose
    @SerializedName("company")
    private String company = "";

    @Expose
    @SerializedName("branch")
    private String branch = "";

    @Expose
    @SerializedName("vehicle")
    private String vehicle = "";

    @Expose
    @SerializedName("driver")
    private String driver = "";

    @Expose
    @SerializedName("start_fence")
    private String startFence = "";

    @Expose
    @SerializedName("start_location")
    private String startLocation = "";

    @Expose
    @SerializedName("start_time")
    private String startTime = "";

    @Expose
    @SerializedName("end_fence")
    private String endFence = "";

    @Expose
    @SerializedName("end_location")
    private String endLocation = "";

    @Expose
    @SerializedName("end_time")
    private String endTime = "";

    @Expose
    @SerializedName("running")
    private String running = "";

    @Expose
    @SerializedName("distance")
    private String distance = "";

    @Expose
    @SerializedName("last_distance")
    private String lastDistance = "";

    @Expose
    @SerializedName("idle")
    private String idle = "";

    @Expose
    @SerializedName("stop")
    private String stop = "";

    @Expose
    @SerializedName("start_position")
    private String startPosition = "";

    @Expose
    @SerializedName("end_position")
    private String endPosition = "";

    /**
     * The vehicle id and the start and end millis are kept as strings and default to "0" rather
     * than empty. A value parsed from them is then 0 when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId = "0";

    @Expose
    @SerializedName("start_millis")
    private String startMillis = "0";

    @Expose
    @SerializedName("end_millis")
    private String endMillis = "0";

    @Expose
    @SerializedName("vehicle_type")
    private String vehicleType = "";

    /**
     * Defaults to "km/h" when the JSON has no speed_unit key; no cell of the row shows it.
     */
    @Expose
    @SerializedName("speed_unit")
    private String speedUnit = "km/h";

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getEndFence() {
        return endFence;
    }

    public void setEndFence(String endFence) {
        this.endFence = endFence;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(String endMillis) {
        this.endMillis = endMillis;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getLastDistance() {
        return lastDistance;
    }

    public void setLastDistance(String lastDistance) {
        this.lastDistance = lastDistance;
    }

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getStartFence() {
        return startFence;
    }

    public void setStartFence(String startFence) {
        this.startFence = startFence;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(String startMillis) {
        this.startMillis = startMillis;
    }

    public String getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Builds a fresh list on each call, with one cell per title in the same order as
     * Companion.getTitleItems: 15 cells for 15 titles. Index 3 holds the driver under the Employee
     * title. Distance comes before running, idle and stop, matching the title order.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> header = new ArrayList<>();
        header.add(new TableCell(company));
        header.add(new TableCell(branch));
        header.add(new TableCell(vehicle));
        header.add(new TableCell(driver));
        header.add(new TableCell(startFence));
        header.add(new TableCell(startLocation));
        header.add(new TableCell(startTime));
        header.add(new TableCell(endFence));
        header.add(new TableCell(endLocation));
        header.add(new TableCell(endTime));
        header.add(new TableCell(distance));
        header.add(new TableCell(running));
        header.add(new TableCell(idle));
        header.add(new TableCell(stop));
        // Blank cell at index 14 for the Playback title. Without it the row would be one cell
        // shorter than the title list.
        header.add(new TableCell(""));
        return header;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public static final class Companion {

        /**
         * Private, so the static Companion field stays the only instance.
         */
        private Companion() {
        }

        /**
         * This function generate list of Table header item required to show the items
         *
         * @param context context used to get string item
         * @return list of titles
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            // Initialize List
            ArrayList<TableHeader> header = new ArrayList<>();

            // Company
            String company = context.getString(R.string.company);
            // Company is one of the titles built with the one-argument constructor. The text
            // columns that follow pass 0, false, Gravity.START and three further values
            // explicitly.
            header.add(new TableHeader(company));

            // Branch
            String branch = context.getString(R.string.branch);
            header.add(new TableHeader(branch, 0, false,
                    Gravity.START, null, null, false));

            // Vehicle
            String vehicle = context.getString(R.string.vehicle);
            header.add(new TableHeader(vehicle, 0, false,
                    Gravity.START, null, null, false));

            // Employee
            String employee = context.getString(R.string.employee);
            header.add(new TableHeader(employee, 0, false,
                    Gravity.START, null, null, false));

            // Start fence
            String startFence = context.getString(R.string.start_fence);
            header.add(new TableHeader(startFence, 0, false,
                    Gravity.START, null, null, false));

            // Start location
            String startLocation = context.getString(R.string.master_report_start_location);
            // The start and end location titles pass 200 where the other text columns pass 0; that
            // second argument is their only difference from those columns.
            header.add(new TableHeader(startLocation, 200, false,
                    Gravity.START, null, null, false));

            // Start time
            String startTime = context.getString(R.string.master_report_start_time);
            // The start and end time titles use the two-argument form with 200 and leave the
            // remaining arguments to that constructor.
            header.add(new TableHeader(startTime, 200));

            // End fence
            String endFence = context.getString(R.string.end_fence);
            header.add(new TableHeader(endFence, 0, false,
                    Gravity.START, null, null, false));

            // End location
            String endLocation = context.getString(R.string.master_report_end_location);
            header.add(new TableHeader(endLocation, 200, false,
                    Gravity.START, null, null, false));

            // End time
            String endTime = context.getString(R.string.master_report_end_time);
            header.add(new TableHeader(endTime, 200));

            // Distance
            String distance = context.getString(R.string.distance);
            // Distance is the only title given Gravity.END, Android's end-side alignment constant,
            // instead of Gravity.START.
            header.add(new TableHeader(distance, 0, false,
                    Gravity.END, null, null, false));

            // Running
            String running = context.getString(R.string.running);
            // Running, idle, stop and playback use the one-argument form, like company.
            header.add(new TableHeader(running));

            // Idle
            String idle = context.getString(R.string.idle);
            header.add(new TableHeader(idle));

            // Stop
            String stop = context.getString(R.string.stop);
            header.add(new TableHeader(stop));

            // Playback
            String playback = context.getString(R.string.playback);
            // No field backs the Playback title; getTableRowData puts an empty cell at this index
            // to keep the positions aligned.
            header.add(new TableHeader(playback));
            return header;
        }
    }

    /** The report table's column titles (Kotlin callers name them on the class). */
    public static ArrayList<TableHeader> getTitleItems(Context context) {
        // Delegates to the singleton so Java callers can use a plain static call instead of going
        // through the Companion field.
        return Companion.getTitleItems(context);
    }
}
