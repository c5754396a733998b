/*
 * Holds one row of an estimated fuel detail report, filled from JSON by Gson through the
 * @SerializedName keys, and turns it into table cells. The static Companion builds the header list
 * from string resources, and getTableRowData emits one cell per field in the same column order:
 * date, start time, start location, end time, end location, distance, working duration, fuel
 * consumption. The two lists are tied only by position, so a column added to one must go in at the
 * same index in the other.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import app.table.TableRow;

import com.taltator.avtrackpro.vts.R;

import app.table.TableHeader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.table.TableCell;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements TableRow so the row's values can be read as a list of cells through getTableRowData.
 */
public final class EstimatedFuelDetailModel implements TableRow {

    /**
     * Single holder for the header builder; its constructor ignores the DefaultConstructorMarker
     * argument, so null is passed here.
     */
    public final static Companion Companion = new Companion(null);

    /**
     * String fields start as empty strings rather than null, so their getters return "" for keys
     * missing from the JSON when Gson creates the object through the implicit no-argument
     * constructor.
     */
    @Expose
    @SerializedName("date")
    private String date = "";

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        // Throws on null, so the setter path never stores null into a field that starts out as "".
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    @Expose
    @SerializedName("start_time")
    private String startTime = "";

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    @Expose
    @SerializedName("start_location")
    private String startLocation = "";

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    @Expose
    @SerializedName("end_time")
    private String endTime = "";

    public final String getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(String endTime) {
        Intrinsics.checkNotNullParameter(endTime, "<set-?>");
        this.endTime = endTime;
    }

    @Expose
    @SerializedName("end_location")
    private String endLocation = "";

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final void setEndLocation(String endLocation) {
        Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
        this.endLocation = endLocation;
    }

    /**
     * Numeric fields are primitive doubles, so a missing distance or fuel_consumption key leaves
     * 0.0 rather than null.
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    public final double getDistance() {
        return this.distance;
    }

    /**
     * No range check is made, so negative values or NaN are stored and later shown as they are.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
    }

    @Expose
    @SerializedName("working_duration")
    private String workingDuration = "";

    public final String getWorkingDuration() {
        return this.workingDuration;
    }

    public final void setWorkingDuration(String workingDuration) {
        Intrinsics.checkNotNullParameter(workingDuration, "<set-?>");
        this.workingDuration = workingDuration;
    }

    @Expose
    @SerializedName("fuel_consumption")
    private double fuelConsumption;

    public final double getFuelConsumption() {
        return fuelConsumption;
    }

    public final void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a new list on every call, resolving each title through the given context so the
         * headers follow the context's current configuration, such as its language.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TableHeader> arrayList = new ArrayList<>();
            String dateTitle = context.getString(R.string.master_report_date);
            // checkNotNullExpressionValue throws if getString returned null; the second argument
            // is only the text used in that error.
            Intrinsics.checkNotNullExpressionValue(dateTitle, "context.getString(R.string.master_report_date)");
            arrayList.add(new TableHeader(dateTitle, 0, false, 0, null, null, false, 126, null));
            String startTimeTitle = context.getString(R.string.master_report_start_time);
            Intrinsics.checkNotNullExpressionValue(startTimeTitle, "context.getString(R.stri…master_report_start_time)");
            arrayList.add(new TableHeader(startTimeTitle, 0, false, 17, null, null, false, 118, null));
            String startLocationTitle = context.getString(R.string.master_report_start_location);
            Intrinsics.checkNotNullExpressionValue(startLocationTitle, "context.getString(R.stri…er_report_start_location)");
            // The start and end location headers are the only ones given 200 as the second
            // argument; every other header passes 0.
            arrayList.add(new TableHeader(startLocationTitle, 200, false, 8388611, null, null, false, 116, null));
            String endTimeTitle = context.getString(R.string.master_report_end_time);
            Intrinsics.checkNotNullExpressionValue(endTimeTitle, "context.getString(R.string.master_report_end_time)");
            arrayList.add(new TableHeader(endTimeTitle, 0, false, 8388613, null, null, false, 118, null));
            String endLocationTitle = context.getString(R.string.master_report_end_location);
            Intrinsics.checkNotNullExpressionValue(endLocationTitle, "context.getString(R.stri…ster_report_end_location)");
            arrayList.add(new TableHeader(endLocationTitle, 200, false, 8388611, null, null, false, 116, null));
            String distanceTitle = context.getString(R.string.distance);
            Intrinsics.checkNotNullExpressionValue(distanceTitle, "context.getString(R.string.distance)");
            arrayList.add(new TableHeader(distanceTitle, 0, false, 8388613, null, null, false, 118, null));
            String workingDurationTitle = context.getString(R.string.working_duration);
            Intrinsics.checkNotNullExpressionValue(workingDurationTitle, "context.getString(R.string.working_duration)");
            arrayList.add(new TableHeader(workingDurationTitle, 0, false, 0, null, null, false, 126, null));
            String fuelConsumptionTitle = context.getString(R.string.fuel_consumption);
            Intrinsics.checkNotNullExpressionValue(fuelConsumptionTitle, "context.getString(R.string.fuel_consumption)");
            arrayList.add(new TableHeader(fuelConsumptionTitle, 0, false, 8388613, null, null, false, 118, null));
            return arrayList;
        }
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        // A fresh list is built on each call, and the cell order must match getTitleItems so each
        // value lands under its own header.
        ArrayList<TableCell> arrayList = new ArrayList<>();
        // String fields are passed to the cell as stored, so a missing key shows as an empty cell.
        arrayList.add(new TableCell(date));
        arrayList.add(new TableCell(startTime));
        arrayList.add(new TableCell(startLocation));
        arrayList.add(new TableCell(endTime));
        arrayList.add(new TableCell(endLocation));
        // Concatenating with "" uses Double.toString: 12.5 becomes "12.5", 3.0 becomes "3.0" and
        // 12345678.0 becomes "1.2345678E7", with no rounding and no unit.
        arrayList.add(new TableCell(distance + ""));
        arrayList.add(new TableCell(workingDuration));
        // Same conversion as distance, so a fuel_consumption missing from the JSON shows as "0.0".
        arrayList.add(new TableCell(fuelConsumption + ""));
        return arrayList;
    }
}
