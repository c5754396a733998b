/*
 * Holds one per-vehicle line of an estimated fuel summary, filled by Gson from JSON keys such as
 * object, distance, avg_fuel and company, and exposes it as table cells. Unlike the detail row it
 * also implements Serializable, so instances can go through Java serialization. Its Companion
 * builds eight headers in the order object, company, branch, distance, working duration, average
 * fuel, based on, fuel consumption, and getTableRowData returns cells in that same order; the two
 * lists line up only by position, not by name.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import app.table.TableRow;

import com.taltator.avtrackpro.vts.R;

import app.table.TableHeader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import app.table.TableCell;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EstimatedFuelSummaryModel implements TableRow, Serializable {

    /**
     * Single header-builder instance, created with a null marker that its constructor ignores.
     */
    public final static Companion Companion = new Companion(null);

    /**
     * The JSON key object maps to objectNumber, which fills the first cell; object_id is a
     * separate integer that no cell shows.
     */
    @Expose
    @SerializedName("object")
    private String objectNumber = "";
    /**
     * An int, so a missing object_id leaves 0.
     */
    @Expose
    @SerializedName("object_id")
    private int objectId;

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final int getObjectId() {
        return this.objectId;
    }

    public final void setObjectNumber(String objectNumber) {
        // Throws on null, so the setter path cannot put null into a field that starts as "".
        Intrinsics.checkNotNullParameter(objectNumber, "<set-?>");
        this.objectNumber = objectNumber;
    }

    public final void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    /**
     * Primitive double: a missing distance key leaves 0.0, which the row shows as "0.0".
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Shown as plain text in the seventh column, right before fuel consumption.
     */
    @Expose
    @SerializedName("based_on")
    private String basedOn = "";

    public final String getBasedOn() {
        return this.basedOn;
    }

    public final void setBasedOn(String basedOn) {
        Intrinsics.checkNotNullParameter(basedOn, "<set-?>");
        this.basedOn = basedOn;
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

    /**
     * Defaults to 0.0 when avg_fuel is absent; it is read from the JSON, not computed from
     * distance or fuel consumption here.
     */
    @Expose
    @SerializedName("avg_fuel")
    private double avgFuel;

    public final double getAvgFuel() {
        return this.avgFuel;
    }

    public final void setAvgFuel(double avgFuel) {
        this.avgFuel = avgFuel;
    }

    @Expose
    @SerializedName("fuel_consumption")
    private double fuelConsumption;

    public final double getFuelConsumption() {
        return this.fuelConsumption;
    }

    public final void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    /**
     * Branch and company are declared after the numeric fields but appear second and third in both
     * the header list and the row.
     */
    @Expose
    @SerializedName("branch")
    private String branch = "";

    public final String getBranch() {
        return this.branch;
    }

    public final void setBranch(String branch) {
        Intrinsics.checkNotNullParameter(branch, "<set-?>");
        this.branch = branch;
    }

    @Expose
    @SerializedName("company")
    private String company = "";

    public final String getCompany() {
        return this.company;
    }

    public final void setCompany(String company) {
        Intrinsics.checkNotNullParameter(company, "<set-?>");
        this.company = company;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        /**
         * Builds a new list each call, resolving every title through the given context so it
         * follows that context's configuration; each getString result is checked for null before
         * being wrapped.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TableHeader> arrayList = new ArrayList<>();
            String objectTitle = context.getString(R.string.master_report_object);
            Intrinsics.checkNotNullExpressionValue(objectTitle, "context.getString(R.string.master_report_object)");
            // The header order set here is the contract with getTableRowData: moving an add in one
            // method needs the same move in the other.
            arrayList.add(new TableHeader(objectTitle, 0, false, 0, null, null, false, 126, null));
            String companyTitle = context.getString(R.string.company);
            Intrinsics.checkNotNullExpressionValue(companyTitle, "context.getString(R.string.company)");
            arrayList.add(new TableHeader(companyTitle, 0, false, 8388611, null, null, false, 118, null));
            String branchTitle = context.getString(R.string.branch);
            Intrinsics.checkNotNullExpressionValue(branchTitle, "context.getString(R.string.branch)");
            arrayList.add(new TableHeader(branchTitle, 0, false, 8388611, null, null, false, 118, null));
            String distanceTitle = context.getString(R.string.distance);
            Intrinsics.checkNotNullExpressionValue(distanceTitle, "context.getString(R.string.distance)");
            arrayList.add(new TableHeader(distanceTitle, 0, false, 8388613, null, null, false, 118, null));
            String workingDurationTitle = context.getString(R.string.working_duration);
            Intrinsics.checkNotNullExpressionValue(workingDurationTitle, "context.getString(R.string.working_duration)");
            arrayList.add(new TableHeader(workingDurationTitle, 0, false, 0, null, null, false, 126, null));
            String averageFuelTitle = context.getString(R.string.average_fuel_consumption);
            // The second argument of checkNotNullExpressionValue is only the message text used if
            // getString returned null.
            Intrinsics.checkNotNullExpressionValue(averageFuelTitle, "context.getString(R.stri…average_fuel_consumption)");
            arrayList.add(new TableHeader(averageFuelTitle, 0, false, 8388613, null, null, false, 118, null));
            String basedOnTitle = context.getString(R.string.fuel_consumption_based_on);
            Intrinsics.checkNotNullExpressionValue(basedOnTitle, "context.getString(R.stri…uel_consumption_based_on)");
            // The based-on header is seventh, matching basedOn at the seventh cell.
            arrayList.add(new TableHeader(basedOnTitle, 0, false, 8388611, null, null, false, 118, null));
            String fuelConsumptionTitle = context.getString(R.string.fuel_consumption);
            Intrinsics.checkNotNullExpressionValue(fuelConsumptionTitle, "context.getString(R.string.fuel_consumption)");
            arrayList.add(new TableHeader(fuelConsumptionTitle, 0, false, 8388613, null, null, false, 118, null));
            return arrayList;
        }
    }

    @Override
    public ArrayList<TableCell> getTableRowData() {
        // A fresh list on every call; company and branch come right after the object number to
        // match the header order rather than the order the fields are declared in.
        ArrayList<TableCell> arrayList = new ArrayList<>();
        arrayList.add(new TableCell(objectNumber));
        arrayList.add(new TableCell(company));
        arrayList.add(new TableCell(branch));
        arrayList.add(new TableCell(distance + ""));
        arrayList.add(new TableCell(workingDuration));
        // avgFuel goes through Double.toString, so 4.25 shows as "4.25" and a missing avg_fuel as
        // "0.0".
        arrayList.add(new TableCell(avgFuel + ""));
        arrayList.add(new TableCell(basedOn));
        // Last cell, under the fuel consumption header; same double-to-text conversion, with no
        // rounding.
        arrayList.add(new TableCell(fuelConsumption + ""));
        return arrayList;
    }

}
