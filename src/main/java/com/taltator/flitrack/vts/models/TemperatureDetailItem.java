/*
 * Describes one temperature-sensor entry for a date: port, average, minimum and maximum
 * temperature, distance, and start and end locations, read from JSON by Gson. It renders itself as
 * a table row. getTableRowData emits seven cells and Companion.getTitleItems emits seven headers
 * in the same order (date, distance, average, minimum, maximum, start location, end location), so
 * the two lists line up column by column and must change together. portId, portName and millis are
 * stored but appear in neither list. String fields default to "" and numeric fields to zero when
 * their key is absent.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import app.table.TableRow;

import com.taltator.avtrackpro.vts.R;

import app.table.TableCell;
import app.table.TableHeader;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TemperatureDetailItem implements Serializable, TableRow {

    /**
     * The single Companion instance; its private constructor leaves this field as the only way to
     * reach header building.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("port_id")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private int portId;

    @SerializedName("port_name")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String portName = "";

    @SerializedName("avg_temp")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private double avgTemp;

    @SerializedName("min_temp")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private double minTemp;

    @SerializedName("max_temp")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private double maxTemp;

    @SerializedName("end_location")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String endLocation = "";

    @SerializedName("start_location")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String startLocation = "";

    /**
     * Stored as a long and left out of the table; only getMillis and setMillis use it.
     */
    @SerializedName("millis")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private long millis;

    @SerializedName("temperature_unit")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String temperatureUnit = "";

    @SerializedName("distance")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private double distance;

    @SerializedName("distance_unit")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String distanceUnit = "";

    @SerializedName("date")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String date = "";

    public final double getAvgTemp() {
        return this.avgTemp;
    }

    public final String getDate() {
        return this.date;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final double getMaxTemp() {
        return this.maxTemp;
    }

    public final long getMillis() {
        return this.millis;
    }

    public final double getMinTemp() {
        return this.minTemp;
    }

    public final int getPortId() {
        return this.portId;
    }

    public final String getPortName() {
        return this.portName;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    /**
     * Builds the cells in the header order. Numbers go through StringBuilder.append(double), which
     * formats like Double.toString. A distance of 12.0 with unit "km" becomes "12.0 km", with a
     * space. An avgTemp of 25.5 with unit "°C" becomes "25.5°C", with none. Very small or very
     * large values come out in exponent form, such as 1.0E-4.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList cells = new ArrayList();
        cells.add(new TableCell(this.date));
        StringBuilder builder = new StringBuilder();
        cells.add(new TableCell(builder.append(this.distance).append(" ").append(this.distanceUnit).toString()));
        // A fresh builder for each cell keeps the previous cell's text out of the next one.
        builder = new StringBuilder();
        cells.add(new TableCell(builder.append(this.avgTemp).append(this.temperatureUnit).toString()));
        builder = new StringBuilder();
        cells.add(new TableCell(builder.append(this.minTemp).append(this.temperatureUnit).toString()));
        builder = new StringBuilder();
        cells.add(new TableCell(builder.append(this.maxTemp).append(this.temperatureUnit).toString()));
        // Locations are added as stored, so a missing key shows as an empty cell.
        cells.add(new TableCell(this.startLocation));
        cells.add(new TableCell(this.endLocation));
        return cells;
    }

    public final String getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final void setAvgTemp(double avgTemp) {
        this.avgTemp = avgTemp;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public final void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public final void setMillis(long millis) {
        this.millis = millis;
    }

    public final void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public final void setPortId(int portId) {
        this.portId = portId;
    }

    public final void setPortName(String portName) {
        this.portName = portName;
    }

    public final void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public final void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Looks up each title from string resources through context, which therefore must be
         * non-null. The average temperature, start location and end location headers pass 200 as
         * the second argument and 124 as the eighth; the other four pass 0 and 126. When
         * reordering columns, move each header's arguments with its title.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            ArrayList headers = new ArrayList();
            String title = context.getString(R.string.master_report_date);
            headers.add(new TableHeader(title, 0, false, 0, null, null, false, 126, null));
            title = context.getString(R.string.master_report_distance);
            headers.add(new TableHeader(title, 0, false, 0, null, null, false, 126, null));
            title = context.getString(R.string.master_report_avg_temprature);
            headers.add(new TableHeader(title, 200, false, 0, null, null, false, 124, null));
            title = context.getString(R.string.master_report_min_temprature);
            headers.add(new TableHeader(title, 0, false, 0, null, null, false, 126, null));
            title = context.getString(R.string.master_report_max_temprature);
            headers.add(new TableHeader(title, 0, false, 0, null, null, false, 126, null));
            title = context.getString(R.string.master_report_start_location);
            headers.add(new TableHeader(title, 200, false, 0, null, null, false, 124, null));
            title = context.getString(R.string.master_report_end_location);
            headers.add(new TableHeader(title, 200, false, 0, null, null, false, 124, null));
            return headers;
        }

    }
}
