/*
 * A mutable filter option holding a name, a numeric id and a checked flag, built through
 * Kotlin-style default arguments.
 */
package com.taltator.flitrack.vts.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryFilterItem {
    private String typeName;
    private int id;
    private boolean isChecked;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three defaults apply: typeName "", id -1, isChecked
     * false.
     */
    public ExpiryFilterItem() {
        this(null, 0, false, 7, null);
    }

    public ExpiryFilterItem(String typeName, int id, boolean isChecked) {
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        this.typeName = typeName;
        this.id = id;
        this.isChecked = isChecked;
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public ExpiryFilterItem(String typeName, int id, boolean isChecked, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 keeps the given name and flag but replaces id with -1. The null typeName
        // sent by the no-argument constructor is swapped for "" before the checked constructor
        // runs, so it does not throw.
        this((defaultsMask & 1) != 0 ? "" : typeName, (defaultsMask & 2) != 0 ? -1 : id, (defaultsMask & 4) != 0 ? false : isChecked);
    }

    public final int getId() {
        return this.id;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTypeName(String typeName) {
        Intrinsics.checkNotNullParameter(typeName, "<set-?>");
        this.typeName = typeName;
    }
}
