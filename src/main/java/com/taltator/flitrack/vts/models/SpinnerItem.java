/*
 * A choice for a drop-down list. It holds an id and display text, read from the JSON keys id and
 * name, plus an optional image resource id, image URL and checked flag. Every constructor first
 * sets the three String fields to empty strings, so any that are not passed in stay empty rather
 * than null. Every constructor that takes arguments rejects a null id or text through the Kotlin
 * runtime check, as does the four-argument form for the image URL.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItem {
    /**
     * Stays 0 unless the three- or four-argument constructor or setImageId sets it.
     */
    private int imageId;

    @SerializedName("id")
    private String spinnerId;

    private String imageUrl;

    @SerializedName("name")
    private String spinnerText;

    private boolean isChecked;

    /**
     * Gson can call this no-argument constructor, so JSON that lacks id or name leaves those
     * fields as empty strings.
     */
    public SpinnerItem() {
        this.spinnerId = "";
        this.spinnerText = "";
        this.imageUrl = "";
    }

    /**
     * The empty-string assignments run first and are then overwritten by the arguments, which have
     * already passed the null checks, so no String field ends up null.
     */
    public SpinnerItem(String spinnerId, String spinnerText) {
        Intrinsics.checkNotNullParameter(spinnerId, "spinnerId");
        Intrinsics.checkNotNullParameter(spinnerText, "spinnerText");
        this.spinnerId = "";
        this.spinnerText = "";
        this.imageUrl = "";
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
    }



    /**
     * Leaves imageUrl empty and isChecked false.
     */
    public SpinnerItem(String spinnerId, String spinnerText, int imageId) {
        Intrinsics.checkNotNullParameter(spinnerId, "spinnerId");
        Intrinsics.checkNotNullParameter(spinnerText, "spinnerText");
        this.spinnerId = "";
        this.spinnerText = "";
        this.imageUrl = "";
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.imageId = imageId;
    }

    /**
     * The only form that sets imageUrl at construction; isChecked stays false.
     */
    public SpinnerItem(String spinnerId, String spinnerText, int imageId, String imageUrl) {
        Intrinsics.checkNotNullParameter(spinnerId, "spinnerId");
        Intrinsics.checkNotNullParameter(spinnerText, "spinnerText");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.spinnerId = "";
        this.spinnerText = "";
        this.imageUrl = "";
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    /**
     * Leaves imageId at 0 and imageUrl empty.
     */
    public SpinnerItem(String spinnerId, String spinnerText, boolean isChecked) {
        Intrinsics.checkNotNullParameter(spinnerId, "spinnerId");
        Intrinsics.checkNotNullParameter(spinnerText, "spinnerText");
        this.spinnerId = "";
        this.spinnerText = "";
        this.imageUrl = "";
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.isChecked = isChecked;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getSpinnerId() {
        return this.spinnerId;
    }

    public final String getSpinnerText() {
        return this.spinnerText;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * The String setters reject null, keeping the non-null guarantee that the constructors give.
     */
    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setSpinnerId(String spinnerId) {
        Intrinsics.checkNotNullParameter(spinnerId, "<set-?>");
        this.spinnerId = spinnerId;
    }

    public final void setSpinnerText(String spinnerText) {
        Intrinsics.checkNotNullParameter(spinnerText, "<set-?>");
        this.spinnerText = spinnerText;
    }
}
