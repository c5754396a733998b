/*
 * Holds one property's port assignment: the property's id, name and category, the list of port
 * choices offered for it, the chosen port's name, a checked flag and a port specification id.
 * Values arrive through one of two constructors and are then read and changed only through plain
 * getters and setters, none of which checks its input.
 */
package com.taltator.flitrack.vts.models;

import java.util.ArrayList;

public class PortAllocationItem {

    /**
     * Port choices for this property. The list passed in is stored by reference and getAlPortData
     * returns that same list, so a change made by the caller or through the getter shows up in
     * both places.
     */
    private ArrayList<AddDeviceSpinnerItem> alPortData;
    private boolean isChecked;
    private String devicePortSpeciId;
    private int propertyId;
    private String propertyName, propertyCategory;
    private String selectedPortName;

    /**
     * Short form: isChecked stays false, and devicePortSpeciId and selectedPortName stay null
     * until their setters are called.
     */
    public PortAllocationItem(int propertyId, String propertyName, String propertyCategory, ArrayList<AddDeviceSpinnerItem> alPortData) {
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.propertyCategory = propertyCategory;
        this.alPortData = alPortData;
    }

    /**
     * Full form. devicePortSpeciId comes before propertyId in the parameter list, unlike the field
     * order, and both it and selectedPortName may be passed as null since nothing checks them.
     */
    public PortAllocationItem(boolean isChecked, String devicePortSpeciId, int propertyId,
                              String propertyName, String propertyCategory, ArrayList<AddDeviceSpinnerItem> alPortData,
                              String selectedPortName) {
        this.isChecked = isChecked;
        this.propertyId = propertyId;
        this.devicePortSpeciId = devicePortSpeciId;
        this.propertyName = propertyName;
        this.propertyCategory = propertyCategory;
        this.alPortData = alPortData;
        this.selectedPortName = selectedPortName;
    }

    public ArrayList<AddDeviceSpinnerItem> getAlPortData() {
        return alPortData;
    }

    public String getDevicePortSpeciId() {
        return devicePortSpeciId;
    }

    public String getPropertyCategory() {
        return propertyCategory;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getSelectedPortName() {
        return selectedPortName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAlPortData(ArrayList<AddDeviceSpinnerItem> alPortData) {
        this.alPortData = alPortData;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDevicePortSpeciId(String devicePortSpeciId) {
        this.devicePortSpeciId = devicePortSpeciId;
    }

    public void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setSelectedPortName(String selectedPortName) {
        this.selectedPortName = selectedPortName;
    }
}
