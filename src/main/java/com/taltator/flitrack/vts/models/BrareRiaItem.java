/*
 * Maps one JSON record of a per-object temperature and distance report into fields through Gson,
 * and turns it into a table row for display. The companion's getTitleItems builds the eight column
 * headers from string resources, and getTableRowData builds the eight matching cells for one item.
 * Both lists must keep the same order: object, average, minimum and maximum temperature, distance,
 * start location, end location, port. The setters let code change any field after parsing, and the
 * string setters keep the rule that no string field is null.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import app.table.TableRow;

import com.taltator.avtrackpro.vts.R;

import app.table.TableCell;
import app.table.TableHeader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable lets a whole item be written out and restored as one object, and TableRow is the
 * interface that getTableRowData overrides.
 */
public final class BrareRiaItem implements Serializable, TableRow {

    /**
     * Temperatures are bare numbers with no unit; temperatureUnit is appended to each of them only
     * when the row is rendered.
     */
    @SerializedName("avg_temp")
    @Expose
    private double avgTemp;

    @SerializedName("distance")
    @Expose
    private double distance;

    /**
     * String fields start as empty strings, and since the class has a no-argument constructor,
     * Gson keeps these values for keys missing from the JSON, so rendering gets an empty string
     * rather than null.
     */
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit = "";

    @SerializedName("end_location")
    @Expose
    private String endLocation = "";

    @SerializedName("max_temp")
    @Expose
    private double maxTemp;

    @SerializedName("min_temp")
    @Expose
    private double minTemp;

    @SerializedName("object_id")
    @Expose
    private String objectId = "";

    @SerializedName("object_name")
    @Expose
    private String objectName = "";

    /**
     * portId is parsed and settable but never shown in the row; only portName becomes a cell.
     */
    @SerializedName("port_id")
    @Expose
    private int portId;

    @SerializedName("port_name")
    @Expose
    private String portName = "";

    @SerializedName("start_location")
    @Expose
    private String startLocation = "";

    @SerializedName("temperature_unit")
    @Expose
    private String temperatureUnit = "";
    /**
     * The single shared Companion instance; the null marker only selects the public constructor.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor and never reads the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new list on each call from the context's string resources, so the titles follow
         * the context's current locale; a null context throws at the parameter check.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TableHeader> headerList = new ArrayList<>();
            String string = context.getString(R.string.master_report_object);
            // Throws at once if getString returned null, with the expression text as the message.
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_object)");
            // Constructor arguments other than the title differ from column to column, so when
            // reordering headers, move each header's whole argument set together with its title.
            headerList.add(new TableHeader(string, 0, false, 0, null, null, false, 126, null));
            String string2 = context.getString(R.string.master_report_avg_temprature);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026er_report_avg_temprature)");
            headerList.add(new TableHeader(string2, 200, false, 0, null, null, false, 124, null));
            String string3 = context.getString(R.string.master_report_min_temprature);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026er_report_min_temprature)");
            headerList.add(new TableHeader(string3, 0, false, 0, null, null, false, 126, null));
            String string4 = context.getString(R.string.master_report_max_temprature);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri\u2026er_report_max_temprature)");
            headerList.add(new TableHeader(string4, 0, false, 0, null, null, false, 126, null));
            String string5 = context.getString(R.string.master_report_distance);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.master_report_distance)");
            headerList.add(new TableHeader(string5, 0, false, 0, null, null, false, 126, null));
            String string6 = context.getString(R.string.master_report_start_location);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.stri\u2026er_report_start_location)");
            headerList.add(new TableHeader(string6, 200, false, 8388611, null, null, false, 116, null));
            String string7 = context.getString(R.string.master_report_end_location);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.stri\u2026ster_report_end_location)");
            headerList.add(new TableHeader(string7, 200, false, 8388611, null, null, false, 116, null));
            String string8 = context.getString(R.string.master_report_port);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.master_report_port)");
            // The port header comes last, matching the portName cell that getTableRowData adds
            // last.
            headerList.add(new TableHeader(string8, 0, false, 8388611, null, null, false, 118, null));
            return headerList;
        }
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        // Each string setter throws on null through checkNotNullParameter, which keeps the
        // non-null rule set up by the empty defaults; the numeric setters have no check.
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final void setEndLocation(String endLocation) {
        Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
        this.endLocation = endLocation;
    }

    public final double getAvgTemp() {
        return this.avgTemp;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final double getMaxTemp() {
        return this.maxTemp;
    }

    public final double getMinTemp() {
        return this.minTemp;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final void setObjectId(String objectId) {
        Intrinsics.checkNotNullParameter(objectId, "<set-?>");
        this.objectId = objectId;
    }

    public final String getObjectName() {
        return this.objectName;
    }

    public final void setObjectName(String objectName) {
        Intrinsics.checkNotNullParameter(objectName, "<set-?>");
        this.objectName = objectName;
    }

    public final int getPortId() {
        return this.portId;
    }

    public final void setPortId(int portId) {
        this.portId = portId;
    }

    public final String getPortName() {
        return this.portName;
    }

    public final void setPortName(String portName) {
        Intrinsics.checkNotNullParameter(portName, "<set-?>");
        this.portName = portName;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    public final String getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final void setTemperatureUnit(String temperatureUnit) {
        Intrinsics.checkNotNullParameter(temperatureUnit, "<set-?>");
        this.temperatureUnit = temperatureUnit;
    }

    public final void setAvgTemp(double avgTemp) {
        this.avgTemp = avgTemp;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public final void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    /**
     * Builds a new list of eight cells on every call from the current field values, so changes
     * made through the setters show up the next time the row is built.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList table = new ArrayList();
        table.add(new TableCell(this.objectName));
        // Temperatures go through StringBuilder with no separator, so the number and unit join
        // directly: avgTemp 25.5 with unit "°C" gives "25.5°C", and a whole value such as 25
        // prints through Double.toString as "25.0°C".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.avgTemp);
        stringBuilder.append(this.temperatureUnit);
        table.add(new TableCell(stringBuilder.toString()));
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(this.minTemp);
        stringBuilder2.append(this.temperatureUnit);
        table.add(new TableCell(stringBuilder2.toString()));
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(this.maxTemp);
        stringBuilder3.append(this.temperatureUnit);
        table.add(new TableCell(stringBuilder3.toString()));
        // Distance is joined with a space instead: 12.0 and "km" give "12.0 km", while a null
        // distanceUnit would give "12.0 null".
        table.add(new TableCell(this.distance + " " + this.distanceUnit));
        // The locations and the port name are shown as given, with no formatting.
        table.add(new TableCell(this.startLocation));
        table.add(new TableCell(this.endLocation));
        table.add(new TableCell(this.portName));
        return table;
    }
}
