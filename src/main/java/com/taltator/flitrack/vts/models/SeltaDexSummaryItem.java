/*
 * One trip summary in a master report, read from JSON and shown as a table row. Gson fills
 * eighteen fields from snake_case keys; missing keys leave empty strings, zeros, or "NA" for the
 * device name. getTableRowData turns fifteen of those fields into fourteen cells, merging average
 * speed with its unit and leaving the two detail times and vehicleId out. getTitleItems builds
 * fourteen headers in the same order. The two lists line up only by position, so adding, moving or
 * dropping a column means editing both. The class is Serializable, and every field is a String or
 * a primitive.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltator.avtrackpro.vts.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.table.TableRow;

import app.table.TableCell;
import app.table.TableHeader;

public final class SeltaDexSummaryItem implements Serializable, TableRow {

    /**
     * Shared stateless instance that holds the header builder; the static getTitleItems at the end
     * of the class forwards to it.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Expose
    @SerializedName("actual_end_time")
    private String actualEndTime = "";

    @Expose
    @SerializedName("actual_start_time")
    private String actualStartTime = "";

    /**
     * Shown through String.valueOf, so a value of 12 appears as "12.0" and an unset one as "0.0".
     */
    @Expose
    @SerializedName("actual_total_km")
    private double actualTotalKm = 0.0d;

    /**
     * Appears only combined with speedUnit in a single cell; its setter is setAvg_speed.
     */
    @Expose
    @SerializedName("avg_speed")
    private double avgSpeed = 0.0d;

    /**
     * Appended after a single space to avgSpeed; when this is empty, the speed cell keeps a
     * trailing space, for example "40.5 ".
     */
    @Expose
    @SerializedName("speed_unit")
    private String speedUnit = "";

    /**
     * The two detail times and vehicleId are read from JSON and have getters, but they have no
     * column in the table.
     */
    @Expose
    @SerializedName("detail_end_time")
    private String detailEndTime = "";

    @Expose
    @SerializedName("detail_start_time")
    private String detailStartTime = "";

    @Expose
    @SerializedName("device")
    private String device = "";

    /**
     * Defaults to "NA" rather than an empty string, so a record without device_name shows "NA" in
     * the second column.
     */
    @Expose
    @SerializedName("device_name")
    private String deviceName = "NA";

    @Expose
    @SerializedName("employee_name")
    private String employeeName = "";

    @Expose
    @SerializedName("end_point")
    private String endPoint = "";

    @Expose
    @SerializedName("non_visited_point")
    private String nonVisitedPoint = "";

    @Expose
    @SerializedName("route_name")
    private String routeName = "";

    @Expose
    @SerializedName("start_point")
    private String startPoint = "";

    @Expose
    @SerializedName("status")
    private String status = "";

    /**
     * Shown through String.valueOf, so zero appears as "0" rather than as a blank cell.
     */
    @Expose
    @SerializedName("stoppage_count")
    private int stoppageCount = 0;

    @Expose
    @SerializedName("visited_point")
    private String visitedPoint = "";

    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId = 0;

    /**
     * Keeps no state; its one method builds a fresh header list on every call.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the private constructor so that the static
         * field can build the instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds fourteen headers in row order, reading each title from resources through the
         * context; a null title fails the runtime check and throws. The headers fall into three
         * groups by the numbers they pass. The two actual times and the visited and non-visited
         * columns share one set. Total km, average speed and stoppage count share a second. The
         * names, route, status, start and end points and device share a third. A new column keeps
         * the table consistent by copying the values of the group it resembles.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TableHeader> arrayList = new ArrayList<>();
            String string = context.getString(R.string.master_report_employee_name);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ter_report_employee_name)");
            arrayList.add(new TableHeader(string, 0, false, 8388611, null, null, false, 118, null));
            // This title comes from R.string.device_name, unlike the others, which all use
            // master_report_ strings.
            String string2 = context.getString(R.string.device_name);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.device_name)");
            arrayList.add(new TableHeader(string2, 0, false, 8388611, null, null, false, 118, null));
            String string3 = context.getString(R.string.master_report_route_names);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026aster_report_route_names)");
            arrayList.add(new TableHeader(string3, 0, false, 8388611, null, null, false, 118, null));
            String string4 = context.getString(R.string.master_report_status);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.master_report_status)");
            arrayList.add(new TableHeader(string4, 0, false, 8388611, null, null, false, 118, null));
            String string5 = context.getString(R.string.master_report_actual_start_time);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri\u2026report_actual_start_time)");
            arrayList.add(new TableHeader(string5, 0, false, 0, null, null, false, 126, null));
            String string6 = context.getString(R.string.master_report_actual_end_time);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.stri\u2026r_report_actual_end_time)");
            arrayList.add(new TableHeader(string6, 0, false, 0, null, null, false, 126, null));
            String string7 = context.getString(R.string.master_report_start_point);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.stri\u2026aster_report_start_point)");
            arrayList.add(new TableHeader(string7, 0, false, 8388611, null, null, false, 118, null));
            String string8 = context.getString(R.string.master_report_end_point);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.stri\u2026.master_report_end_point)");
            arrayList.add(new TableHeader(string8, 0, false, 8388611, null, null, false, 118, null));
            String string9 = context.getString(R.string.master_report_actual_total_km);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.stri\u2026r_report_actual_total_km)");
            // Distance, speed and stoppage count pass a different number from the text columns,
            // which keeps these three columns set up alike.
            arrayList.add(new TableHeader(string9, 0, false, 8388613, null, null, false, 118, null));
            String string10 = context.getString(R.string.master_report_avg_speed);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.stri\u2026.master_report_avg_speed)");
            arrayList.add(new TableHeader(string10, 0, false, 8388613, null, null, false, 118, null));
            String string11 = context.getString(R.string.master_report_stopage_count);
            Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.stri\u2026ter_report_stopage_count)");
            arrayList.add(new TableHeader(string11, 0, false, 8388613, null, null, false, 118, null));
            String string12 = context.getString(R.string.master_report_visited_point);
            Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.stri\u2026ter_report_visited_point)");
            arrayList.add(new TableHeader(string12, 0, false, 0, null, null, false, 126, null));
            String string13 = context.getString(R.string.master_report_non_visited_point);
            Intrinsics.checkNotNullExpressionValue(string13, "context.getString(R.stri\u2026report_non_visited_point)");
            arrayList.add(new TableHeader(string13, 0, false, 0, null, null, false, 126, null));
            // The last header labels the column filled from the device field, which is separate
            // from the device name column second in the list.
            String string14 = context.getString(R.string.master_report_device);
            Intrinsics.checkNotNullExpressionValue(string14, "context.getString(R.string.master_report_device)");
            arrayList.add(new TableHeader(string14, 0, false, 8388611, null, null, false, 118, null));
            return arrayList;
        }
    }

    public final String getActualEndTime() {
        return this.actualEndTime;
    }

    public final String getActualStartTime() {
        return this.actualStartTime;
    }

    public final double getActualTotalKm() {
        return this.actualTotalKm;
    }

    public final double getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getDetailEndTime() {
        return this.detailEndTime;
    }

    public final String getDetailStartTime() {
        return this.detailStartTime;
    }

    public final String getDevice() {
        return this.device;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getEmployeeName() {
        return this.employeeName;
    }

    public final String getEndPoint() {
        return this.endPoint;
    }

    public final String getNonVisitedPoint() {
        return this.nonVisitedPoint;
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final String getSpeedUnit() {
        return this.speedUnit;
    }

    public final String getStartPoint() {
        return this.startPoint;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getStoppageCount() {
        return this.stoppageCount;
    }

    /**
     * Builds the fourteen cells in header order. Example: avgSpeed 40.5 with speedUnit "km/h"
     * gives "40.5 km/h". A whole-number speed of 40 gives "40.0 km/h", because the double is
     * turned into text during concatenation.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        return CollectionsKt.arrayListOf(new TableCell[]{new TableCell(this.employeeName), new TableCell(this.deviceName), new TableCell(this.routeName), new TableCell(this.status), new TableCell(this.actualStartTime), new TableCell(this.actualEndTime), new TableCell(this.startPoint), new TableCell(this.endPoint), new TableCell(String.valueOf(this.actualTotalKm)), new TableCell(this.avgSpeed + " " +this.speedUnit), new TableCell(String.valueOf(this.stoppageCount)), new TableCell(this.visitedPoint), new TableCell(this.nonVisitedPoint), new TableCell(this.device)});
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVisitedPoint() {
        return this.visitedPoint;
    }

    /**
     * String setters reject null through the Kotlin runtime check; the double and int setters
     * accept any value.
     */
    public final void setActualEndTime(String actualEndTime) {
        Intrinsics.checkNotNullParameter(actualEndTime, "<set-?>");
        this.actualEndTime = actualEndTime;
    }

    public final void setActualStartTime(String actualStartTime) {
        Intrinsics.checkNotNullParameter(actualStartTime, "<set-?>");
        this.actualStartTime = actualStartTime;
    }

    public final void setActualTotalKm(double actualTotalKm) {
        this.actualTotalKm = actualTotalKm;
    }

    /**
     * Sets the value that appears in front of speedUnit in the speed cell.
     */
    public final void setAvg_speed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final void setDetailEndTime(String detailEndTime) {
        Intrinsics.checkNotNullParameter(detailEndTime, "<set-?>");
        this.detailEndTime = detailEndTime;
    }

    public final void setDetailStartTime(String detailStartTime) {
        Intrinsics.checkNotNullParameter(detailStartTime, "<set-?>");
        this.detailStartTime = detailStartTime;
    }

    public final void setDevice(String device) {
        Intrinsics.checkNotNullParameter(device, "<set-?>");
        this.device = device;
    }

    public final void setDeviceName(String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final void setEmployeeName(String employeeName) {
        Intrinsics.checkNotNullParameter(employeeName, "<set-?>");
        this.employeeName = employeeName;
    }

    public final void setEndPoint(String endPoint) {
        Intrinsics.checkNotNullParameter(endPoint, "<set-?>");
        this.endPoint = endPoint;
    }

    public final void setNonVisitedPoint(String nonVisitedPoint) {
        Intrinsics.checkNotNullParameter(nonVisitedPoint, "<set-?>");
        this.nonVisitedPoint = nonVisitedPoint;
    }

    public final void setRouteName(String routeName) {
        Intrinsics.checkNotNullParameter(routeName, "<set-?>");
        this.routeName = routeName;
    }

    public final void setSpeedUnit(String speedUnit) {
        Intrinsics.checkNotNullParameter(speedUnit, "<set-?>");
        this.speedUnit = speedUnit;
    }

    public final void setStartPoint(String startPoint) {
        Intrinsics.checkNotNullParameter(startPoint, "<set-?>");
        this.startPoint = startPoint;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setStoppageCount(int stoppageCount) {
        this.stoppageCount = stoppageCount;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVisitedPoint(String visitedPoint) {
        Intrinsics.checkNotNullParameter(visitedPoint, "<set-?>");
        this.visitedPoint = visitedPoint;
    }

    /** The report table's column titles (Kotlin callers name them on the class). */
    public static ArrayList<TableHeader> getTitleItems(Context context) {
        // Forwards to the shared companion, so both ways of calling it return a newly built list
        // with the same titles.
        return Companion.getTitleItems(context);
    }
}
