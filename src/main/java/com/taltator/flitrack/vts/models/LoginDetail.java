/*
 * Holds the session settings Gson reads from the login response: user identity and rights, feature
 * flags for tooltips and security, support contact details, map settings, the screen list and time
 * settings. Several getters replace a missing value with a fallback instead of returning it: the
 * privacy policy URL, server time, time format, time zone and screen list. Other object and string
 * fields have no default and are null when their key is absent. Booleans default to false,
 * support_logo to 0 and the support text fields to empty strings.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.map.ReportConfig;

import maps.MapsSettings;

public class LoginDetail {

    @Expose
    @SerializedName("ACTIVATED")
    private boolean isActivated;

    public boolean isAnyVehicleExpire() {
        return isAnyVehicleExpire;
    }

    public void setAnyVehicleExpire(boolean anyVehicleExpire) {
        isAnyVehicleExpire = anyVehicleExpire;
    }

    @Expose
    @SerializedName("is_any_vehicle_expire")
    private boolean isAnyVehicleExpire;

    @Expose
    @SerializedName("support_logo")
    private int supportLogo = 0;
    @Expose
    @SerializedName("support_name")
    private String supportName = "";
    @Expose
    @SerializedName("support_email")
    private String supportEmail = "";
    @Expose
    @SerializedName("support_call")
    private String supportMobile = "";

    /**
     * This flag is read from the restrict_change_password key, and isShowChangePassword returns it
     * unchanged.
     */
    @Expose
    @SerializedName("restrict_change_password")
    private boolean isShowChangePassword;
    @Expose
    @SerializedName("is_security_pin_enable")
    private boolean isSecurityPinEnable;
    /**
     * ISPRIVACYPOLICYURL is kept as a String rather than a boolean, and getIsPrivacyPolicyUrl
     * returns it unchanged.
     */
    @Expose
    @SerializedName("ISPRIVACYPOLICYURL")
    private String isPrivacyPolicyUrl;

    @Expose
    @SerializedName("PRIVACYPOLICYURL")
    private String privacyPolicyUrl;

    /**
     * This nested MapsSettings object is null when the "maps" key is absent, and getMaps has no
     * fallback.
     */
    @Expose
    @SerializedName("maps")
    private MapsSettings maps;

    @Expose
    @SerializedName("PORTINFO")
    private String portInfo;

    @Expose
    @SerializedName("STARTUPSCREEN")
    private String startupScreen;


    @Expose
    @SerializedName("USERNAME")
    private String userName;
    @Expose
    @SerializedName("USERID")
    private String userId;
    @Expose
    @SerializedName("USERTYPE")
    private String userType;
    /**
     * This nested LoginDetailUserRights object is null when USERRIGHTS is missing, and
     * getUserRights returns it as is.
     */
    @Expose
    @SerializedName("USERRIGHTS")
    private LoginDetailUserRights userRights;
    @Expose
    @SerializedName("USERGROUPID")
    private String userGroupId;
    /**
     * SCREENINFO is a JSON array of strings. Read it through getScreenInfo, which never returns
     * null.
     */
    @Expose
    @SerializedName("SCREENINFO")
    private ArrayList<String> screenInfo;
    @Expose
    @SerializedName("RESELLERID")
    private String reSellerId;

    @Expose
    @SerializedName("TIMEFORMAT")
    private String timeFormate;
    @Expose
    @SerializedName("TIME_ZONE")
    private String timeZone;

    @Expose
    @SerializedName("SERVER_TIME")
    private long serverTime;

    /**
     * Reads the same ACTIVATED flag as isActivated. There is no separate terms field, so
     * setActivated changes both results.
     */
    public boolean isAcceptTerms() {
        return isActivated;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isBatteryPercentage() {
        return isBatteryPercentage;
    }

    public boolean isBatteryVoltage() {
        return isBatteryVoltage;
    }

    public void setBatteryPercentage(boolean batteryPercentage) {
        isBatteryPercentage = batteryPercentage;
    }

    public void setBatteryVoltage(boolean batteryVoltage) {
        isBatteryVoltage = batteryVoltage;
    }

    @Expose
    @SerializedName("battery_voltage_tooltip")
    private boolean isBatteryVoltage;

    @Expose
    @SerializedName("battery_percentage_tooltip")
    private boolean isBatteryPercentage;

    public boolean isSmooth() {
        return isSmooth;
    }

    public void setSmooth(boolean smooth) {
        isSmooth = smooth;
    }

    @Expose
    @SerializedName("is_smooth")
    private boolean isSmooth;

    public boolean isGeofence() {
        return isGeofence;
    }

    public void setGeofence(boolean geofence) {
        isGeofence = geofence;
    }

    @Expose
    @SerializedName("geofence_tooltip")
    private boolean isGeofence;

    public boolean isShowSupportDetail() {
        return showSupportDetail;
    }

    public void setShowSupportDetail(boolean showSupportDetail) {
        this.showSupportDetail = showSupportDetail;
    }

    @Expose
    @SerializedName("show_support_detail")
    private boolean showSupportDetail;

    public boolean isShowMarkerLabel() {
        return showMarkerLabel;
    }

    public void setShowMarkerLabel(boolean showMarkerLabel) {
        this.showMarkerLabel = showMarkerLabel;
    }

    @Expose
    @SerializedName("show_marker_label")
    private boolean showMarkerLabel;

    public boolean isSecurityPinEnable() {
        return isSecurityPinEnable;
    }

    public void setSecurityPinEnable(boolean securityPinEnable) {
        isSecurityPinEnable = securityPinEnable;
    }

    public MapsSettings getMaps() {
        return maps;
    }

    public void setMaps(MapsSettings maps) {
        this.maps = maps;
    }

    public String getPortInfo() {
        return portInfo;
    }

    public void setPortInfo(String portInfo) {
        this.portInfo = portInfo;
    }

    public String getStartupScreen() {
        return startupScreen;
    }

    public void setStartupScreen(String startupScreen) {
        this.startupScreen = startupScreen;
    }

    public String getIsPrivacyPolicyUrl() {
        return isPrivacyPolicyUrl;
    }

    public void setIsPrivacyPolicyUrl(String isPrivacyPolicyUrl) {
        this.isPrivacyPolicyUrl = isPrivacyPolicyUrl;
    }

    /**
     * When PRIVACYPOLICYURL is absent, this falls back to the static
     * ReportConfig.privacyPolicyUrl. Only null triggers the fallback, so an empty string from the
     * JSON is returned as is.
     */
    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl == null ? ReportConfig.privacyPolicyUrl : privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public boolean isShowChangePassword() {
        return isShowChangePassword;
    }

    public void setShowChangePassword(boolean showChangePassword) {
        isShowChangePassword = showChangePassword;
    }

    public void setScreenInfo(ArrayList<String> screenInfo) {
        this.screenInfo = screenInfo;
    }

    /**
     * A serverTime of 0, which a missing SERVER_TIME leaves, is replaced by the device clock in
     * milliseconds at the moment of the call, so two calls can return different values. Any
     * non-zero value is returned unchanged.
     */
    public long getServerTime() {
        return serverTime == 0 ? System.currentTimeMillis() : serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Null becomes "12". Any other value, including an empty string, is returned unchanged.
     */
    public String getTimeFormate() {
        return timeFormate == null ? "12" : timeFormate;
    }

    public void setTimeFormate(String timeFormate) {
        this.timeFormate = timeFormate;
    }

    /**
     * Null becomes the zone ID "Asia/Kolkata". A value from the JSON or from setTimeZone is passed
     * through without any check that it names a valid zone.
     */
    public String getTimeZone() {
        return timeZone == null ? "Asia/Kolkata" : timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getReSellerId() {
        return reSellerId;
    }

    public void setReSellerId(String reSellerId) {
        this.reSellerId = reSellerId;
    }

    /**
     * When screenInfo is null, each call returns a new empty list that is not stored, so items
     * added to it are lost. Once a list is set, the same list is returned and changes to it
     * persist.
     */
    public ArrayList<String> getScreenInfo() {
        return screenInfo == null ? new ArrayList<>() : screenInfo;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public LoginDetailUserRights getUserRights() {
        return userRights;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRights(LoginDetailUserRights userRights) {
        this.userRights = userRights;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getSupportLogo() {
        return supportLogo;
    }

    public void setSupportLogo(int supportLogo) {
        this.supportLogo = supportLogo;
    }

    public String getSupportName() {
        return supportName;
    }

    public void setSupportName(String supportName) {
        this.supportName = supportName;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getSupportMobile() {
        return supportMobile;
    }

    public void setSupportMobile(String supportMobile) {
        this.supportMobile = supportMobile;
    }
}
