/*
 * Holds one group as Gson reads it, with GROUPID and GROUPNAME mapped to fields, plus a checked
 * flag that only setChecked changes.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GroupItem {
    @Expose
    @SerializedName("GROUPID")
    private int groupId;
    @Expose
    @SerializedName("GROUPNAME")
    private String groupName = "";
    private boolean isChecked;

    public final int getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
