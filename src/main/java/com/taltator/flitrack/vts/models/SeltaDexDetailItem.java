/*
 * One stop in a detail report, read from JSON and shown as a table row. Gson fills six fields from
 * snake_case keys; when a key is missing, the strings stay empty and the ints stay zero.
 * getTableRowData turns five of the fields into cells and leaves employeeId out, while the
 * companion's getTitleItems builds the column headers from string resources. Headers and cells
 * come in the same order: stop number, start time, stop duration, end time, location. A table that
 * pairs them by position therefore lines up, and adding or moving a column means editing both
 * methods together.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltator.avtrackpro.vts.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.table.TableRow;

import app.table.TableCell;
import app.table.TableHeader;

public final class SeltaDexDetailItem implements TableRow {

    /**
     * Single shared instance that carries the header builder; callers reach it as
     * SeltaDexDetailItem.Companion.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Expose
    @SerializedName("end_time")
    private String endTime = "";

    /**
     * Read from JSON and exposed through its getter, but given no column in the table row.
     */
    @Expose
    @SerializedName("employee_id")
    private int employeeId = 0;

    @Expose
    @SerializedName("location")
    private String location = "";

    @Expose
    @SerializedName("start_time")
    private String startTime = "";

    @Expose
    @SerializedName("stop_duration")
    private String stopDuration = "";

    @Expose
    @SerializedName("stop_no")
    private int stopNo = 0;

    /**
     * Stateless holder for the header builder, so one instance can be shared by all callers.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument and only delegates to the private constructor, so the static
         * field can create the instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a new list of five headers on each call. Each title is looked up through the
         * context, so the text follows the app's resources for the current locale. Each lookup
         * passes a runtime non-null check that throws if a title comes back null. The first and
         * last headers pass different numbers from the middle three, which share one set, so a new
         * middle column should copy that set.
         */
        public final ArrayList<TableHeader> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TableHeader> arrayList = new ArrayList<>();
            String string = context.getString(R.string.master_report_stop_no);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_stop_no)");
            arrayList.add(new TableHeader(string, 80, false, 17, null, null, false, 116, null));
            String string2 = context.getString(R.string.master_report_start_time);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026master_report_start_time)");
            arrayList.add(new TableHeader(string2, 0, false, 0, null, null, false, 126, null));
            String string3 = context.getString(R.string.master_report_stop_duration);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026ter_report_stop_duration)");
            arrayList.add(new TableHeader(string3, 0, false, 0, null, null, false, 126, null));
            String string4 = context.getString(R.string.master_report_end_time);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.master_report_end_time)");
            arrayList.add(new TableHeader(string4, 0, false, 0, null, null, false, 126, null));
            String string5 = context.getString(R.string.master_report_location);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.master_report_location)");
            arrayList.add(new TableHeader(string5, 200, false, 8388611, null, null, false, 116, null));
            return arrayList;
        }
    }

    public final int getEmployeeId() {
        return this.employeeId;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStopDuration() {
        return this.stopDuration;
    }

    public final int getStopNo() {
        return this.stopNo;
    }

    /**
     * Returns five cells in header order. stopNo goes through String.valueOf, so 3 shows as "3"
     * and an unset value shows as "0", while the empty-string defaults give blank cells.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> arrayList = new ArrayList<>();
        arrayList.add(new TableCell(String.valueOf(this.stopNo)));
        arrayList.add(new TableCell(this.startTime));
        arrayList.add(new TableCell(this.stopDuration));
        arrayList.add(new TableCell(this.endTime));
        arrayList.add(new TableCell(this.location));
        return arrayList;
    }

    public final void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Each String setter rejects null through the Kotlin runtime check; the int setters accept any
     * value.
     */
    public final void setEndTime(String endTime) {
        Intrinsics.checkNotNullParameter(endTime, "<set-?>");
        this.endTime = endTime;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setStopDuration(String stopDuration) {
        Intrinsics.checkNotNullParameter(stopDuration, "<set-?>");
        this.stopDuration = stopDuration;
    }

    public final void setStopNo(int stopNo) {
        this.stopNo = stopNo;
    }
}
