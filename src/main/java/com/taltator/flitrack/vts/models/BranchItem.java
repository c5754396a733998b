/*
 * Gson-mapped branch record whose id and name come from the JSON keys branch_id and branch_name,
 * plus a local isChecked selection flag. The name setter rejects null, and the id is a plain int.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BranchItem {
    @SerializedName("branch_id")
    @Expose
    private int branchId;
    @SerializedName("branch_name")
    @Expose
    private String branchName = "";
    private boolean isChecked;

    public final int getBranchId() {
        return this.branchId;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public final void setBranchName(String branchName) {
        Intrinsics.checkNotNullParameter(branchName, "<set-?>");
        this.branchName = branchName;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
