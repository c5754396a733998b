/*
 * Holds the email status, link and SMS status of a location share, filled by Gson from the JSON
 * keys named on each field.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLocationItem implements Serializable {

    /**
     * Fields start as empty strings, so a JSON object that omits a key leaves "" rather than null.
     */
    @SerializedName("email_status")
    private String emailStatus = "";

    @SerializedName("link")
    private String link = "";

    @SerializedName("sms_status")
    private String smsStatus = "";

    public final String getEmailStatus() {
        return this.emailStatus;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getSmsStatus() {
        return this.smsStatus;
    }

    public final void setEmailStatus(String emailStatus) {
        // The null check throws before assignment, so a setter never stores null.
        Intrinsics.checkNotNullParameter(emailStatus, "<set-?>");
        this.emailStatus = emailStatus;
    }

    public final void setLink(String link) {
        Intrinsics.checkNotNullParameter(link, "<set-?>");
        this.link = link;
    }

    public final void setSmsStatus(String smsStatus) {
        Intrinsics.checkNotNullParameter(smsStatus, "<set-?>");
        this.smsStatus = smsStatus;
    }
}
