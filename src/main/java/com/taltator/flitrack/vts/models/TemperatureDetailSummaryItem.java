/*
 * Describes one timed temperature reading with its location, speed, ignition status and AC status,
 * read from JSON by Gson, and renders it as a table row. getTableRowData emits six cells (time,
 * temperature, AC status, ignition status, speed, location) and Companion.getTitleItems emits six
 * headers in that same order. The columns stay aligned only while both lists change together. The
 * time is stored as a raw long and is formatted only when read through getTime.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import app.table.TableRow;

import com.taltator.avtrackpro.vts.R;

import app.table.TableCell;
import app.table.TableHeader;

import java.io.Serializable;
import java.util.ArrayList;

import app.map.MapScreenHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TemperatureDetailSummaryItem implements Serializable, TableRow {

    /**
     * The single shared Companion; its private constructor makes this field the only instance.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("temperature_value")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private double temperatureValue;

    @SerializedName("location")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String location = "";

    @SerializedName("speed")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private double speed;

    @SerializedName("ignition_status")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String ignitionStatus = "";

    @SerializedName("ac_status")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String acStatus = "";

    /**
     * Raw timestamp. No getter returns it as is; it is read only through the formatted getTime.
     */
    @SerializedName("time")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private long time;

    @SerializedName("temperature_unit")
    @Expose(
            serialize = true,
            deserialize = true
    )
    private String temperatureUnit = "";

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final String getIgnitionStatus() {
        return this.ignitionStatus;
    }

    public final String getLocation() {
        return this.location;
    }

    public final double getSpeed() {
        return this.speed;
    }

    /**
     * The time cell comes from getTime. The temperature is joined to its unit with no space, so
     * 4.5 and "°C" give "4.5°C". Speed uses String.valueOf(double), so 40 shows as "40.0". The AC
     * and ignition statuses are copied as received.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList cells = new ArrayList();
        cells.add(new TableCell(this.getTime()));
        StringBuilder builder = new StringBuilder();
        cells.add(new TableCell(builder.append(this.temperatureValue).append(this.temperatureUnit).toString()));
        cells.add(new TableCell(this.acStatus));
        cells.add(new TableCell(this.ignitionStatus));
        cells.add(new TableCell(String.valueOf(this.speed)));
        cells.add(new TableCell(this.location));
        return cells;
    }

    public final String getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final double getTemperatureValue() {
        return this.temperatureValue;
    }

    /**
     * Formats time with the pattern "HH:mm:ss" through MapScreenHelper. No date part is shown, so
     * readings from different days can display the same text.
     */
    public final String getTime() {
        return MapScreenHelper.Companion.formatTime("HH:mm:ss", this.time);
    }

    public final void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public final void setIgnitionStatus(String ignitionStatus) {
        this.ignitionStatus = ignitionStatus;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public final void setTemperatureValue(double temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    /**
     * Takes the same raw long that getTime later formats.
     */
    public final void setTime(long time) {
        this.time = time;
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Reads six titles from string resources through context. The temperature value header
         * passes 160 as the second argument, and the AC status and location headers pass 200; all
         * three pass 124 as the eighth. The time, ignition and speed headers pass 0 with 126.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            ArrayList headers = new ArrayList();
            String title = context.getString(R.string.master_report_temprature_time);
            headers.add(new TableHeader(title, 0, false, 0, null, null, false, 126, null));
            title = context.getString(R.string.master_report_temprature_value);
            headers.add(new TableHeader(title, 160, false, 0, null, null, false, 124, null));
            title = context.getString(R.string.master_report_temprature_ac_status);
            headers.add(new TableHeader(title, 200, false, 0, null, null, false, 124, null));
            title = context.getString(R.string.master_report_temprature_ignition_status);
            headers.add(new TableHeader(title, 0, false, 0, null, null, false, 126, null));
            title = context.getString(R.string.master_report_temprature_speed);
            headers.add(new TableHeader(title, 0, false, 0, null, null, false, 126, null));
            title = context.getString(R.string.master_report_temprature_location);
            headers.add(new TableHeader(title, 200, false, 0, null, null, false, 124, null));
            return headers;
        }

    }
}
