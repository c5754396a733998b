/*
 * Maps a project's name and id from the PROJECTNAME and PROJECTID JSON keys. The name starts empty
 * and the id starts as "16", and Gson leaves those defaults in place when a key is absent.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectFilterItem {

    @Expose
    @SerializedName("PROJECTNAME")
    private String projectName = "";

    @Expose
    @SerializedName("PROJECTID")
    private String projectId = "16";

    public final String getProjectId() {
        return projectId;
    }

    public final String getProjectName() {
        return projectName;
    }

    /**
     * Rejects null through the Kotlin runtime check, so the id stays a non-null string.
     */
    public final void setProjectId(String projectId) {
        Intrinsics.checkNotNullParameter(projectId, "<set-?>");
        this.projectId = projectId;
    }

    public final void setProjectName(String projectName) {
        Intrinsics.checkNotNullParameter(projectName, "<set-?>");
        this.projectName = projectName;
    }
}
