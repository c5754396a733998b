/*
 * Holds one permission entry: a name, an integer value and a description, all set by the
 * constructor and changeable one by one through setters. No field is checked, so nulls and any int
 * pass through unchanged.
 */
package com.taltator.flitrack.vts.models;

public class PermissionItem {
    private String permissionName;
    private int permissionValue;
    private String permissionDescription;

    public PermissionItem(String permissionName, int permissionValue, String permissionDescription) {
        this.permissionName = permissionName;
        this.permissionValue = permissionValue;
        this.permissionDescription = permissionDescription;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public String getPermissionName() {
        return permissionName;
    }

    /**
     * Returns the stored int exactly as given, because no range is enforced.
     */
    public int getPermissionValue() {
        return permissionValue;
    }

    public void setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public void setPermissionValue(int permissionValue) {
        this.permissionValue = permissionValue;
    }
}
