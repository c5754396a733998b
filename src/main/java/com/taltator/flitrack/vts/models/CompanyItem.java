/*
 * Gson-mapped company record whose id and name come from the JSON keys COMPANYID and COMPANYNAME,
 * plus a local isChecked selection flag. The name setter rejects null through Kotlin's Intrinsics
 * check.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyItem {
    @SerializedName("COMPANYID")
    @Expose
    private int companyId;
    @SerializedName("COMPANYNAME")
    @Expose
    private String companyName = "";
    private boolean isChecked;

    public final int getCompanyId() {
        return this.companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }
}
