/*
 * Holds one RFID record as six plain strings: weapon id, RFID tag, weapon type, company, branch
 * and date-time. All six are set by the one constructor and can be changed through setters, which
 * do no checks.
 */
package com.taltator.flitrack.vts.models;

public class RfIdItem {

    /**
     * dateTime is kept as text; nothing in the class parses or validates it.
     */
    private String weaponId, rfId, branch, company, weaponType, dateTime;

    /**
     * Arguments arrive in the order weaponId, rfId, weaponType, company, branch, dateTime, which
     * is not the field order. Since all six are Strings, passing two of them swapped still
     * compiles and goes unnoticed.
     */
    public RfIdItem(String weaponId, String rfId, String weaponType, String company, String branch, String dateTime) {
        this.weaponId = weaponId;
        this.rfId = rfId;
        this.weaponType = weaponType;
        this.company = company;
        this.branch = branch;
        this.dateTime = dateTime;
    }

    public String getBranch() {
        return branch;
    }

    public String getCompany() {
        return company;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getRfId() {
        return rfId;
    }

    public String getWeaponId() {
        return weaponId;
    }

    public String getWeaponType() {
        return weaponType;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setRfId(String rfId) {
        this.rfId = rfId;
    }

    public void setWeaponId(String weaponId) {
        this.weaponId = weaponId;
    }

    public void setWeaponType(String weaponType) {
        this.weaponType = weaponType;
    }
}
