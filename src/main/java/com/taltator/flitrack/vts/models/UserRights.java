/*
 * Holds one user's access settings as Gson maps them from a JSON object: project id lists, three
 * validity flags, and a set of rights, date, time and time-zone strings, each kept exactly as
 * received. Fields are public and also have plain getters and setters, so callers may read or
 * write either way. No method parses, checks or derives one field from another, so any meaning of
 * the rights strings lives in the callers.
 */
package com.taltator.flitrack.vts.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills an instance through the implicit no-argument constructor and writes the fields
 * directly, so the getter and setter names play no part in which JSON key maps to which field.
 */
public class UserRights {

    @Expose
    @SerializedName("alNONSmartProjectIds")
    public List<String> alNONSmartProjectIds;

    /**
     * The smart project ids arrive both as this list and as the sSmartProjectIds string, and
     * nothing here keeps the two in step, so a caller that changes one must change the other
     * itself.
     */
    @Expose
    @SerializedName("alSmartProjectIds")
    public List<String> alSmartProjectIds;

    /**
     * The boolean fields are primitives, so an absent or null JSON value leaves them false; false
     * cannot tell a denied right from one that was never sent.
     */
    @Expose
    @SerializedName("bIsSmartProject")
    public boolean bIsSmartProject;

    @Expose
    @SerializedName("bIsValidAdminUser")
    public boolean bIsValidAdminUser;

    @Expose
    @SerializedName("bIsValidUser")
    public boolean bIsValidUser;

    @Expose
    @SerializedName("sAdminRights")
    public String sAdminRights;

    @Expose
    @SerializedName("sAlertRights")
    public String sAlertRights;

    /**
     * Gson matches keys exactly and case-sensitively, so sColummn, sCompanyRigts and
     * sVehiclerights must match the incoming keys character for character; any other spelling is
     * silently ignored and the field stays null.
     */
    @Expose
    @SerializedName("sColummn")
    public String sColummn;

    @Expose
    @SerializedName("sCompanyRigts")
    public String sCompanyRigts;

    @Expose
    @SerializedName("sLocationRights")
    public String sLocationRights;

    @Expose
    @SerializedName("sNonSmartProjectIds")
    public String sNonSmartProjectIds;

    @Expose
    @SerializedName("sResellerRights")
    public String sResellerRights;

    @Expose
    @SerializedName("sSmartProjectIds")
    public String sSmartProjectIds;

    @Expose
    @SerializedName("sTransporterRights")
    public String sTransporterRights;

    @Expose
    @SerializedName("sUserDateFormate")
    public String sUserDateFormate;

    @Expose
    @SerializedName("sUserLevelRights")
    public String sUserLevelRights;

    @Expose
    @SerializedName("sUserTimeFormate")
    public String sUserTimeFormate;

    @Expose
    @SerializedName("sUserTimeZone")
    public String sUserTimeZone;

    @Expose
    @SerializedName("sVehicleTypeRights")
    public String sVehicleTypeRights;

    @Expose
    @SerializedName("sVehiclerights")
    public String sVehiclerights;

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this object's state.
     */
    public List<String> getAlNONSmartProjectIds() {
        return this.alNONSmartProjectIds;
    }

    public List<String> getAlSmartProjectIds() {
        return this.alSmartProjectIds;
    }

    public String getsAdminRights() {
        return this.sAdminRights;
    }

    public String getsAlertRights() {
        return this.sAlertRights;
    }

    public String getsColummn() {
        return this.sColummn;
    }

    public String getsCompanyRigts() {
        return this.sCompanyRigts;
    }

    public String getsLocationRights() {
        return this.sLocationRights;
    }

    public String getsNonSmartProjectIds() {
        return this.sNonSmartProjectIds;
    }

    public String getsResellerRights() {
        return this.sResellerRights;
    }

    public String getsSmartProjectIds() {
        return this.sSmartProjectIds;
    }

    public String getsTransporterRights() {
        return this.sTransporterRights;
    }

    public String getsUserDateFormate() {
        return this.sUserDateFormate;
    }

    public String getsUserLevelRights() {
        return this.sUserLevelRights;
    }

    public String getsUserTimeFormate() {
        return this.sUserTimeFormate;
    }

    public String getsUserTimeZone() {
        return this.sUserTimeZone;
    }

    public String getsVehicleTypeRights() {
        return this.sVehicleTypeRights;
    }

    public String getsVehiclerights() {
        return this.sVehiclerights;
    }

    public boolean isbIsSmartProject() {
        return this.bIsSmartProject;
    }

    public boolean isbIsValidAdminUser() {
        return this.bIsValidAdminUser;
    }

    public boolean isbIsValidUser() {
        return this.bIsValidUser;
    }

    /**
     * Setters store the given value as is, with no null or format check, and the matching getter
     * then returns exactly that value, including null.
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

    public void setsLocationRights(String sLocationRights) {
        this.sLocationRights = sLocationRights;
    }

    public void setsNonSmartProjectIds(String sNonSmartProjectIds) {
        this.sNonSmartProjectIds = sNonSmartProjectIds;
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

    public void setsUserLevelRights(String sUserLevelRights) {
        this.sUserLevelRights = sUserLevelRights;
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
