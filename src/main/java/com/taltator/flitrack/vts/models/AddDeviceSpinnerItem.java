package com.taltator.flitrack.vts.models;

import kotlin.jvm.internal.Intrinsics;

/** An id and its name, as offered by the device forms' pickers and filter lists. */
public final class AddDeviceSpinnerItem {
    private final int id;
    private final String name;
    private boolean isChecked;

    public AddDeviceSpinnerItem(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
