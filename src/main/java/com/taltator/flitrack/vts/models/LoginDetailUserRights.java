/*
 * Holds the user-rights part of a login response as a Gson-bound model, with each field read from
 * the JSON key given in its @SerializedName. It covers project id sets, several rights strings,
 * date, time and zone preferences, contact details and validity flags. Most getters return the
 * stored value unchanged. Three getters substitute defaults when nothing was stored: the date
 * format, the time format and the user level. The stored field keeps its raw value, so only reads
 * through those getters see the default.
 */
package com.taltator.flitrack.vts.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDetailUserRights {
    /**
     * Smart project ids arrive twice, as one string here and as the list alSmartProjectIds below;
     * nothing in this class keeps the two in step, so setting one leaves the other as it was.
     */
    @Expose
    @SerializedName("sSmartProjectIds")
    private String sSmartProjectIds;
    @Expose
    @SerializedName("sNonSmartProjectIds")
    private String sNonSmartProjectIds;
    /**
     * Stays null when the key is missing, because the field has no initializer.
     */
    @Expose
    @SerializedName("alSmartProjectIds")
    private List<String> alSmartProjectIds;
    /**
     * The JSON key uses "NON" in capitals, unlike the string form "sNonSmartProjectIds"; the key
     * must match exactly for Gson to fill this list.
     */
    @Expose
    @SerializedName("alNONSmartProjectIds")
    private List<String> alNONSmartProjectIds;
    @Expose
    @SerializedName("sAdminRights")
    private String sAdminRights;
    @Expose
    @SerializedName("sTransporterRights")
    private String sTransporterRights;
    @Expose
    @SerializedName("sLocationRights")
    private String sLocationRights;
    @Expose
    @SerializedName("sUserTimeZone")
    private String sUserTimeZone;
    /**
     * Read through getsUserTimeFormate, which turns a missing value into a default; the field
     * itself stays null.
     */
    @Expose
    @SerializedName("sUserTimeFormate")
    private String sUserTimeFormate;
    /**
     * Primitive flags like this one read false when their key is absent, because Gson leaves the
     * field at its zero value.
     */
    @Expose
    @SerializedName("bIsUserActionStoreAllow")
    private boolean bIsUserActionStoreAllow;
    @Expose
    @SerializedName("sUserDateFormate")
    private String sUserDateFormate;
    @Expose
    @SerializedName("sResellerRights")
    private String sResellerRights;
    @Expose
    @SerializedName("sCompanyRigts")
    private String sCompanyRigts;
    @Expose
    @SerializedName("sVehicleTypeRights")
    private String sVehicleTypeRights;
    @Expose
    @SerializedName("sVehiclerights")
    private String sVehiclerights;
    @Expose
    @SerializedName("sAlertRights")
    private String sAlertRights;
    @Expose
    @SerializedName("bIsSmartProject")
    private boolean bIsSmartProject;
    @Expose
    @SerializedName("sUserName")
    private String sUserName;
    @Expose
    @SerializedName("sColummn")
    private String sColummn;
    @Expose
    @SerializedName("sUserId")
    private String sUserId;
    /**
     * A response without this key yields false, which is the same as an explicit false.
     */
    @Expose
    @SerializedName("bIsValidUser")
    private boolean bIsValidUser;
    @Expose
    @SerializedName("sPhoneNo")
    private String sPhoneNo;
    @Expose
    @SerializedName("bIsValidAdminUser")
    private boolean bIsValidAdminUser;
    @Expose
    @SerializedName("sEmailId")
    private String sEmailId;
    /**
     * Despite the "s" prefix, this is an int, so the JSON value must be a number; a missing key
     * leaves 0, which the getter turns into 5.
     */
    @Expose
    @SerializedName("sUserLevelRights")
    private int sUserLevelRights;

    /**
     * Returns the stored list itself, so a caller that changes it changes this object; the result
     * is null when the key was absent.
     */
    public List<String> getAlNONSmartProjectIds() {
        return alNONSmartProjectIds;
    }

    public List<String> getAlSmartProjectIds() {
        return alSmartProjectIds;
    }

    public String getsAdminRights() {
        return sAdminRights;
    }

    public String getsAlertRights() {
        return sAlertRights;
    }

    public String getsColummn() {
        return sColummn;
    }

    public String getsCompanyRigts() {
        return sCompanyRigts;
    }

    public String getsEmailId() {
        return sEmailId;
    }

    public String getsLocationRights() {
        return sLocationRights;
    }

    public String getsNonSmartProjectIds() {
        return sNonSmartProjectIds;
    }

    public String getsPhoneNo() {
        return sPhoneNo;
    }

    public String getsResellerRights() {
        return sResellerRights;
    }

    public String getsSmartProjectIds() {
        return sSmartProjectIds;
    }

    public String getsTransporterRights() {
        return sTransporterRights;
    }

    /**
     * Falls back to "dd-MM-yyyy" only on null; an empty string is returned as it is, not replaced.
     */
    public String getsUserDateFormate() {
        return sUserDateFormate == null ? "dd-MM-yyyy" : sUserDateFormate;
    }

    public String getsUserId() {
        return sUserId;
    }

    /**
     * 0 is treated as unset: after setsUserLevelRights(0) this returns 5, after
     * setsUserLevelRights(3) it returns 3. Negative values pass through unchanged, and 0 can never
     * be read back.
     */
    public int getsUserLevelRights() {
        return sUserLevelRights == 0 ? 5 : sUserLevelRights;
    }

    public String getsUserName() {
        return sUserName;
    }

    /**
     * Falls back to "hh:mm" only on null; an empty string is returned unchanged.
     */
    public String getsUserTimeFormate() {
        return sUserTimeFormate == null ? "hh:mm" : sUserTimeFormate;
    }

    public String getsUserTimeZone() {
        return sUserTimeZone;
    }

    public String getsVehicleTypeRights() {
        return sVehicleTypeRights;
    }

    public String getsVehiclerights() {
        return sVehiclerights;
    }

    public boolean isbIsSmartProject() {
        return bIsSmartProject;
    }

    public boolean isbIsUserActionStoreAllow() {
        return bIsUserActionStoreAllow;
    }

    public boolean isbIsValidAdminUser() {
        return bIsValidAdminUser;
    }

    public boolean isbIsValidUser() {
        return bIsValidUser;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setAlNONSmartProjectIds(List<String> alNONSmartProjectIds) {
        this.alNONSmartProjectIds = alNONSmartProjectIds;
    }

    public void setAlSmartProjectIds(List<String> alSmartProjectIds) {
        this.alSmartProjectIds = alSmartProjectIds;
    }

    public void setbIsSmartProject(boolean bIsSmartProject) {
        this.bIsSmartProject = bIsSmartProject;
    }

    public void setbIsUserActionStoreAllow(boolean bIsUserActionStoreAllow) {
        this.bIsUserActionStoreAllow = bIsUserActionStoreAllow;
    }

    public void setbIsValidAdminUser(boolean bIsValidAdminUser) {
        this.bIsValidAdminUser = bIsValidAdminUser;
    }

    public void setbIsValidUser(boolean bIsValidUser) {
        this.bIsValidUser = bIsValidUser;
    }

    public void setsAdminRights(String sAdminRights) {
        this.sAdminRights = sAdminRights;
    }

    public void setsAlertRights(String sAlertRights) {
        this.sAlertRights = sAlertRights;
    }

    public void setsColummn(String sColummn) {
        this.sColummn = sColummn;
    }

    public void setsCompanyRigts(String sCompanyRigts) {
        this.sCompanyRigts = sCompanyRigts;
    }

    public void setsEmailId(String sEmailId) {
        this.sEmailId = sEmailId;
    }

    public void setsLocationRights(String sLocationRights) {
        this.sLocationRights = sLocationRights;
    }

    public void setsNonSmartProjectIds(String sNonSmartProjectIds) {
        this.sNonSmartProjectIds = sNonSmartProjectIds;
    }

    public void setsPhoneNo(String sPhoneNo) {
        this.sPhoneNo = sPhoneNo;
    }

    public void setsResellerRights(String sResellerRights) {
        this.sResellerRights = sResellerRights;
    }

    public void setsSmartProjectIds(String sSmartProjectIds) {
        this.sSmartProjectIds = sSmartProjectIds;
    }

    public void setsTransporterRights(String sTransporterRights) {
        this.sTransporterRights = sTransporterRights;
    }

    public void setsUserDateFormate(String sUserDateFormate) {
        this.sUserDateFormate = sUserDateFormate;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    /**
     * Storing 0 here makes the getter report 5.
     */
    public void setsUserLevelRights(int sUserLevelRights) {
        this.sUserLevelRights = sUserLevelRights;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public void setsUserTimeFormate(String sUserTimeFormate) {
        this.sUserTimeFormate = sUserTimeFormate;
    }

    public void setsUserTimeZone(String sUserTimeZone) {
        this.sUserTimeZone = sUserTimeZone;
    }

    public void setsVehicleTypeRights(String sVehicleTypeRights) {
        this.sVehicleTypeRights = sVehicleTypeRights;
    }

    public void setsVehiclerights(String sVehiclerights) {
        this.sVehiclerights = sVehiclerights;
    }
}
