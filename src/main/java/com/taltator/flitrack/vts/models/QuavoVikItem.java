/*
 * Represents one row of a route or trip master report, mapped by Gson from snake_case JSON and
 * rendered as a table through TableRow. getTableRowData turns the fields into 18 cells, and the
 * companion's getTitleItems builds the 18 matching headers from string resources, so both lists
 * must keep the same order and length. Numbers become text through String.valueOf or
 * concatenation, speeds get the unit appended, and the last column joins the actual start and end
 * times. String setters reject null; numeric setters accept any value.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import app.table.TableRow;

import com.taltator.avtrackpro.vts.R;

import app.table.TableCell;
import app.table.TableHeader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

public final class QuavoVikItem implements TableRow {
    /**
     * Static holder for getTitleItems, so headers can be built from a Context without an item
     * instance.
     */
    public static final Companion Companion = new Companion(null);
    @Expose
    @SerializedName("actual_total_km")
    private double actualTotalKm;
    @Expose
    @SerializedName("actual_trip")
    private int actualTrip;
    @Expose
    @SerializedName("allocated_km")
    private double allocatedKm;
    @Expose
    @SerializedName("allocated_trip")
    private int allocatedTrip;
    @Expose
    @SerializedName("avg_speed")
    private double avgSpeed;
    /**
     * employeeId and vehicleId have getters and setters but are not part of the table row.
     */
    @Expose
    @SerializedName("employee_id")
    private int employeeId;
    /**
     * The millis fields come from the actual_*_millis keys and are not shown in the table; only
     * the actual_start_time and actual_end_time text reaches the row.
     */
    @Expose
    @SerializedName("actual_end_millis")
    private long endTimeMillis;
    @Expose
    @SerializedName("max_speed")
    private double maxSpeed;
    @Expose
    @SerializedName("actual_start_millis")
    private long startTimeMillis;
    /**
     * Fills the column titled by master_report_stoppage_10min, printed as a plain integer.
     */
    @Expose
    @SerializedName("stoppage_greater_then")
    private int stoppageGreaterThen;
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;
    /**
     * String fields default to "", so an absent key renders an empty cell. An explicit JSON null
     * bypasses these defaults because Gson writes fields directly, and in the speed cells a null
     * unit would print as "null".
     */
    @Expose
    @SerializedName("speed_unit")
    private String speedUnit = "";
    @Expose
    @SerializedName("last_location")
    private String lastLocation = "";
    @Expose
    @SerializedName("end_point")
    private String endPoint = "";
    @Expose
    @SerializedName("start_point")
    private String startPoint = "";
    @Expose
    @SerializedName("actual_end_time")
    private String actualEndTime = "";
    @Expose
    @SerializedName("allocated_end_time")
    private String allocatedEndTime = "";
    @Expose
    @SerializedName("actual_start_time")
    private String actualStartTime = "";
    @Expose
    @SerializedName("allocated_start_time")
    private String allocatedStartTime = "";
    @Expose
    @SerializedName("route_name")
    private String routeName = "";
    @Expose
    @SerializedName("employee_name")
    private String employeeName = "";
    /**
     * Unlike the other strings, this one defaults to "NA", so a row without device_name shows NA
     * in the device column.
     */
    @Expose
    @SerializedName("device_name")
    private String deviceName = "NA";

    // Getters
    public final String getActualEndTime() {
        return this.actualEndTime;
    }

    public final String getActualStartTime() {
        return this.actualStartTime;
    }

    public final double getActualTotalKm() {
        return this.actualTotalKm;
    }

    public final int getActualTrip() {
        return this.actualTrip;
    }

    public final String getAllocatedEndTime() {
        return this.allocatedEndTime;
    }

    public final double getAllocatedKm() {
        return this.allocatedKm;
    }

    public final String getAllocatedStartTime() {
        return this.allocatedStartTime;
    }

    public final int getAllocatedTrip() {
        return this.allocatedTrip;
    }

    public final double getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final int getEmployeeId() {
        return this.employeeId;
    }

    public final String getEmployeeName() {
        return this.employeeName;
    }

    public final String getEndPoint() {
        return this.endPoint;
    }

    /**
     * Returns the raw long from actual_end_millis, or 0 when the key was absent.
     */
    public final long getEndTimeMillis() {
        return this.endTimeMillis;
    }

    public final String getLastLocation() {
        return this.lastLocation;
    }

    public final double getMaxSpeed() {
        return this.maxSpeed;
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

    public final long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    public final int getStoppageGreaterThen() {
        return this.stoppageGreaterThen;
    }

    /**
     * Builds a new list on each call, in the exact order of the headers from getTitleItems.
     * Doubles print through String.valueOf, so 12 km appears as "12.0". Speeds add a space and the
     * unit: 62.5 and "km/h" give "62.5 km/h", or "62.5 " with an empty unit. The last cell joins
     * actualStartTime and actualEndTime with one space.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        return CollectionsKt.arrayListOf(new TableCell(this.employeeName), new TableCell(this.deviceName), new TableCell(this.routeName), new TableCell(this.allocatedStartTime), new TableCell(this.actualStartTime), new TableCell(this.allocatedEndTime), new TableCell(this.actualEndTime), new TableCell(this.startPoint), new TableCell(this.endPoint), new TableCell(String.valueOf(this.allocatedKm)), new TableCell(String.valueOf(this.actualTotalKm)), new TableCell(String.valueOf(this.allocatedTrip)), new TableCell(String.valueOf(this.actualTrip)), new TableCell(this.maxSpeed + " " + this.speedUnit), new TableCell(this.avgSpeed + " " + this.speedUnit), new TableCell(String.valueOf(this.stoppageGreaterThen)), new TableCell(this.lastLocation), new TableCell(this.actualStartTime + " " + this.actualEndTime));
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    // Setters
    public final void setActualEndTime(String actualEndTime) {
        // Throws on null before assigning, so values set through code stay non-null; the same
        // guard appears in every String setter below.
        Intrinsics.checkNotNullParameter(actualEndTime, "<set-?>");
        this.actualEndTime = actualEndTime;
    }

    public final void setActualStartTime(String actualStartTime) {
        Intrinsics.checkNotNullParameter(actualStartTime, "<set-?>");
        this.actualStartTime = actualStartTime;
    }

    /**
     * Accepts any double, including negatives and NaN, and the table prints whatever is stored;
     * NaN shows as "NaN".
     */
    public final void setActualTotalKm(double actualTotalKm) {
        this.actualTotalKm = actualTotalKm;
    }

    public final void setActualTrip(int actualTrip) {
        this.actualTrip = actualTrip;
    }

    public final void setAllocatedEndTime(String allocatedEndTime) {
        Intrinsics.checkNotNullParameter(allocatedEndTime, "<set-?>");
        this.allocatedEndTime = allocatedEndTime;
    }

    public final void setAllocatedKm(double allocatedKm) {
        this.allocatedKm = allocatedKm;
    }

    public final void setAllocatedStartTime(String allocatedStartTime) {
        Intrinsics.checkNotNullParameter(allocatedStartTime, "<set-?>");
        this.allocatedStartTime = allocatedStartTime;
    }

    public final void setAllocatedTrip(int allocatedTrip) {
        this.allocatedTrip = allocatedTrip;
    }

    public final void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    /**
     * Also accepts "", which replaces the NA default and leaves the device cell empty.
     */
    public final void setDeviceName(String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public final void setEmployeeName(String employeeName) {
        Intrinsics.checkNotNullParameter(employeeName, "<set-?>");
        this.employeeName = employeeName;
    }

    public final void setEndPoint(String endPoint) {
        Intrinsics.checkNotNullParameter(endPoint, "<set-?>");
        this.endPoint = endPoint;
    }

    public final void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public final void setLastLocation(String lastLocation) {
        Intrinsics.checkNotNullParameter(lastLocation, "<set-?>");
        this.lastLocation = lastLocation;
    }

    public final void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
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

    public final void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    /**
     * Stored as given; the table column shows it through String.valueOf, so 3 becomes "3".
     */
    public final void setStoppageGreaterThen(int stoppageGreaterThen) {
        this.stoppageGreaterThen = stoppageGreaterThen;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    // Companion object
    public static final class Companion {
        /**
         * The private constructor limits creation to the static Companion field. The public
         * overload taking a DefaultConstructorMarker only forwards here, and that field passes
         * null for the marker.
         */
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a list of TableHeader items for the report.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            // Rejects a null context before any resource lookup.
            Intrinsics.checkNotNullParameter(context, "context");
            // Headers are appended in row order, so index i here labels cell i of getTableRowData.
            // Insert or remove a header only together with the matching cell.
            ArrayList<TableHeader> arrayList = new ArrayList();

            String string = context.getString(R.string.master_report_employee_name);
            // Each getString result is checked for null; if a lookup returned none, it throws with
            // the quoted expression text as the message.
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ter_report_employee_name)");
            // The name, route, point and last-location headers all use this same argument set, so
            // changing the layout of one text column means editing each of them.
            arrayList.add(new TableHeader(string, 0, false, 8388611, null, null, false, 118, null));

            string = context.getString(R.string.device_name);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.device_name)");
            arrayList.add(new TableHeader(string, 0, false, 8388611, null, null, false, 118, null));

            string = context.getString(R.string.master_report_route_names);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…aster_report_route_names)");
            arrayList.add(new TableHeader(string, 0, false, 8388611, null, null, false, 118, null));

            string = context.getString(R.string.master_report_allocated_start_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ort_allocated_start_time)");
            // The allocated start, actual start and allocated end time headers pass 160 as the
            // second argument, where every other header passes 0.
            arrayList.add(new TableHeader(string, 160, false, 0, null, null, false, 124, null));

            string = context.getString(R.string.master_report_actual_start_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…report_actual_start_time)");
            arrayList.add(new TableHeader(string, 160, false, 0, null, null, false, 124, null));

            string = context.getString(R.string.master_report_allocated_end_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…eport_allocated_end_time)");
            arrayList.add(new TableHeader(string, 160, false, 0, null, null, false, 124, null));

            string = context.getString(R.string.master_report_actual_end_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…r_report_actual_end_time)");
            // The actual end time header uses the same argument set as the numeric count columns
            // below, not the set of the three time headers above it.
            arrayList.add(new TableHeader(string, 0, false, 0, null, null, false, 126, null));

            string = context.getString(R.string.master_report_start_point);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…aster_report_start_point)");
            arrayList.add(new TableHeader(string, 0, false, 8388611, null, null, false, 118, null));

            string = context.getString(R.string.master_report_end_point);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….master_report_end_point)");
            arrayList.add(new TableHeader(string, 0, false, 8388611, null, null, false, 118, null));

            string = context.getString(R.string.master_report_allocated_km);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ster_report_allocated_km)");
            arrayList.add(new TableHeader(string, 0, false, 0, null, null, false, 126, null));

            string = context.getString(R.string.master_report_actual_km);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….master_report_actual_km)");
            arrayList.add(new TableHeader(string, 0, false, 0, null, null, false, 126, null));

            string = context.getString(R.string.master_report_allocated_trip);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…er_report_allocated_trip)");
            arrayList.add(new TableHeader(string, 0, false, 0, null, null, false, 126, null));

            string = context.getString(R.string.master_report_actual_trip);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…aster_report_actual_trip)");
            arrayList.add(new TableHeader(string, 0, false, 0, null, null, false, 126, null));

            string = context.getString(R.string.master_report_max_speed);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….master_report_max_speed)");
            // The two speed headers share a fourth argument, 8388613, that no other header uses;
            // their cells hold value and unit, such as "62.5 km/h".
            arrayList.add(new TableHeader(string, 0, false, 8388613, null, null, false, 118, null));

            string = context.getString(R.string.master_report_avg_speed);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….master_report_avg_speed)");
            arrayList.add(new TableHeader(string, 0, false, 8388613, null, null, false, 118, null));

            // Labels the stoppageGreaterThen cell, which is the sixteenth column.
            string = context.getString(R.string.master_report_stoppage_10min);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…er_report_stoppage_10min)");
            arrayList.add(new TableHeader(string, 0, false, 0, null, null, false, 126, null));

            string = context.getString(R.string.master_report_last_location);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ter_report_last_location)");
            arrayList.add(new TableHeader(string, 0, false, 8388611, null, null, false, 118, null));

            // The last header labels the cell that joins the actual start and end times, and it is
            // the only header that ends with 122 in the eighth argument.
            string = context.getString(R.string.playback);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.playback)");
            arrayList.add(new TableHeader(string, 0, false, 0, null, null, false, 122, null));

            // Returns a fresh list of 18 headers on each call, so callers may modify it without
            // affecting later calls.
            return arrayList;
        }
    }
}
