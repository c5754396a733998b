package app.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.taltator.flitrack.vts.extra.MapProvider;
import com.taltator.flitrack.vts.extra.VTSApplication;
import com.taltator.flitrack.vts.models.DefaultItem;
import com.taltator.flitrack.vts.models.LoginDetail;
import com.taltator.flitrack.vts.models.LoginDetailUserRights;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {

    private final Context context;

    public AppPreferences(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;

        // preferences file name depends on the application id
        String spName = "com.taltator.avtrackpro.vts";

        if (ob.h_2.q("com.taltator.avtrackpro.vts","com.taltator.sahaj.vts",true)) {
            spName = "sahajVTSRename";
        } else if (ob.h_2.q("com.taltator.avtrackpro.vts","com.taltator.fleetsecurenew.vts",true)) {
            spName = "spFlitrackFCM";
        }

        AppPreferences.spName = spName;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "mContext.getSharedPrefer\u2026EF, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;

        SharedPreferences.Editor spEditor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(spEditor, "sp.edit()");
        this.editor = spEditor;
    }

    public static final Factory factory = new Factory(null);

    private static String spName = "newFlitrackSp";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private static AppPreferences instance;

    public static final AppPreferences getInstance() {
        return instance;
    }

    public static final void setInstance(AppPreferences appPreferences) {
        instance = appPreferences;
    }

    public static final AppPreferences obtain(Context context) {
        return factory.getOrCreate(context);
    }

    public final LoginDetail getLoginDetail() {
        String value = this.prefs.getString("Loginbean", "");
        LoginDetail loginDetail = null;
        if (!Intrinsics.areEqual(value, "")) {
            loginDetail = (LoginDetail) new Gson().fromJson(value, LoginDetail.class);
        }
        return loginDetail;
    }

    public final void setAppLanguage(String languageCode) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        this.editor.putString("appLanguage", languageCode).apply();
    }

    public final String getMapProvider() {
        return prefs.getString("mapProvider", "");
    }

    public final void setAppReviewCount(int nextCount) {
        this.editor.putInt("appReviewCount", nextCount).apply();
    }

    public final String getMapProviderData() {
        return prefs.getString("mapProviderData", "");
    }

    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.editor.putString("baseUrl", baseUrl).apply();
    }

    public final int getMapTypePosition() {
        return prefs.getInt("mapTypePosition", 0);
    }

    public final void setBatteryPercentage(boolean value) {
        try {
            LoginDetail loginDetailForMainScreen = getLoginDetail();
            Intrinsics.checkNotNull(loginDetailForMainScreen);
            loginDetailForMainScreen.setBatteryPercentage(value);
            saveLoginDetail(loginDetailForMainScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getPackageName() {
        return prefs.getString("packageName", "");
    }

    public final void setBatteryVoltage(boolean value) {
        try {
            LoginDetail loginDetailForMainScreen = getLoginDetail();
            Intrinsics.checkNotNull(loginDetailForMainScreen);
            loginDetailForMainScreen.setBatteryVoltage(value);
            saveLoginDetail(loginDetailForMainScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getParkingObjectData() {
        return prefs.getString("parkingObjectData", null);
    }

    public final void setCustomSound(String sound) {
        this.editor.putString("customSound", sound).apply();
    }

    public final Set<String> getParkingObjectIds() {
        Set<String> parkingObjectIds = prefs.getStringSet("parkingObjectIds", new q.b_2());
        q.b_2<String> arraySet = new q.b_2<>();
        return parkingObjectIds == null ? arraySet : parkingObjectIds;
    }

    public final void setCustomSoundEnabled(boolean status) {
        this.editor.putBoolean("isCustomSound", status).apply();
    }

    public final String getPortInfo() {
        String portInfo = "";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            portInfo = loginDetailForMainScreen.getPortInfo();
            Intrinsics.checkNotNullExpressionValue(portInfo, "{\n                loginD\u2026il.portInfo\n            }");
        }
        return portInfo;
    }

    public final void setDashboardScreenId(String screenId) {
        this.editor.putString("dashboardScreenId", screenId);
    }

    public final String getProjectId() {
        String projectId = prefs.getString("projectId", "16");
        if (projectId == null) {
            projectId = "";
        }
        return projectId;
    }

    public final void setDocumentTypes(ArrayList<DefaultItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putString("documentTypes", new Gson().toJson(value)).apply();
    }

    public final int getRefreshInterval() {
        return prefs.getInt("REFRESH_INTERVAL", 10000);
    }

    public final void setFcmSenderId(String fcmSenderId) {
        Intrinsics.checkNotNullParameter(fcmSenderId, "fcmSenderId");
        this.editor.putString("fcmSenderId", fcmSenderId).apply();
    }

    public final String getReSellerId() {
        String reSellerId = "0";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            reSellerId = loginDetailForMainScreen.getReSellerId();
            Intrinsics.checkNotNullExpressionValue(reSellerId, "{\n                loginD\u2026.reSellerId\n            }");
        }
        return reSellerId;
    }

    public final void setGeofence(boolean geoFenceStatus) {
        try {
            LoginDetail loginDetailForMainScreen = getLoginDetail();
            Intrinsics.checkNotNull(loginDetailForMainScreen);
            loginDetailForMainScreen.setGeofence(geoFenceStatus);
            saveLoginDetail(loginDetailForMainScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final MapProvider getSelectedMapProvider() {
        return MapProvider.values()[prefs.getInt("selectedMapProvider", 0)];
    }

    public final void setGpsModelId(String gpsId) {
        Intrinsics.checkNotNullParameter(gpsId, "gpsId");
        this.editor.putString("gpsModelId", gpsId).apply();
    }

    public final String getServerName() {
        String serverName = prefs.getString("SERVERNAME", "TRACKSERVER");
        return serverName == null ? "" : serverName;
    }

    public final void setIpAddress(String ip) {
        this.editor.putString("IPADDRESS", ip).apply();
    }

    public final int getStartUpPosition() {
        return prefs.getInt("startUpPosition", 1);
    }

    public final void setLiveTrackingScreenId(String screenId) {
        this.editor.putString("liveTrackingScreenId", screenId);
    }

    public final String getSubAction() {
        String subAction = prefs.getString("subAction", "");
        return subAction != null ? subAction : "";
    }

    public final void setLiveTrackingOpen(boolean status) {
        this.editor.putBoolean("isLiveTrackingOpen", status).apply();
    }

    public final String getSupportMobile() {
        String supportMobile = "";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            supportMobile = loginDetailForMainScreen.getSupportMobile();
            Intrinsics.checkNotNullExpressionValue(supportMobile, "{\n                loginD\u2026pportMobile\n            }");
        }
        return supportMobile;
    }

    public final void saveLoginDetail(LoginDetail loginDetail) {
        SharedPreferences.Editor editor = this.editor;
        String loginDetailBean = new Gson().toJson(loginDetail);
        Intrinsics.checkNotNullExpressionValue(loginDetailBean, "Gson().toJson(loginDetail)");
        // trim leading and trailing characters <= ' '
        boolean startFound = false;
        int startIndex = 0;
        int endIndex = loginDetailBean.length() - 1;

        while (startIndex <= endIndex) {
            int index = startFound ? endIndex : startIndex;
            int match = Intrinsics.compare(loginDetailBean.charAt(index), 32);
            boolean it = match <= 0;
            if (!startFound) {
                if (!it) {
                    startFound = true;
                } else {
                    startIndex++;
                }
            } else {
                if (!it) break;
                endIndex--;
            }
        }
        String s = loginDetailBean.subSequence(startIndex, endIndex + 1).toString();
        editor.putString("Loginbean", s).apply();
    }

    public final int getSupportLogo() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? 0 : loginDetailForMainScreen.getSupportLogo();
    }

    public final void setMapProvider(String provider) {
        this.editor.putString("mapProvider", provider).apply();
    }

    public final String getSupportEmail() {
        String supportEmail = "";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            supportEmail = loginDetailForMainScreen.getSupportEmail();
            Intrinsics.checkNotNullExpressionValue(supportEmail, "{\n                loginD\u2026upportEmail\n            }");
        }
        return supportEmail;
    }

    public final void setMapProviderData(String data) {
        this.editor.putString("mapProviderData", data).apply();
    }

    public final String getSupportName() {
        String supportName = "";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            supportName = loginDetailForMainScreen.getSupportName();
            Intrinsics.checkNotNullExpressionValue(supportName, "{\n                loginD\u2026supportName\n            }");
        }
        return supportName;
    }

    public final void setMapTypePosition(int position) {
        this.editor.putInt("mapTypePosition", position).apply();
    }

    public final boolean getSwState() {
        return this.prefs.getBoolean("swState", true);
    }

    public final void setShowMarkerLabel(boolean status) {
        try {
            LoginDetail loginDetailForMainScreen = getLoginDetail();
            Intrinsics.checkNotNull(loginDetailForMainScreen);
            loginDetailForMainScreen.setShowMarkerLabel(status);
            saveLoginDetail(loginDetailForMainScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getPassword() {
        String password = this.prefs.getString("Password", "");
        return password != null ? password : "";
    }

    public final void setPackageNameValue(String nameValue) {
        this.editor.putString("packageName", nameValue).apply();
    }

    public final String getDateFormat() {
        String dateFormat = "dd-MM-yyyy";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            dateFormat = loginDetailForMainScreen.getUserRights().getsUserDateFormate();
            Intrinsics.checkNotNullExpressionValue(dateFormat, "{\n                loginD\u2026teFormate()\n            }");
        }
        return dateFormat;
    }

    public final void setParkingObjectIds(ArrayList<String> list) {
        q.b_2<String> set = new q.b_2<>(list);
        this.editor.putStringSet("parkingObjectIds", set).apply();
    }

    public final String getDateTimeFormat() {
        return getDateFormat() + " " + getTimeFormat();
    }

    public final void setParkingSound(Boolean isEnabled) {
        SharedPreferences.Editor editor = this.editor;
        Intrinsics.checkNotNull(isEnabled);
        editor.putBoolean("parkingSound", isEnabled).apply();
    }

    public final int getUserGroupId() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        int userGroupId = 0;
        if (loginDetailForMainScreen != null) {
            String userGroupId2 = loginDetailForMainScreen.getUserGroupId();
            if (userGroupId2 != null) {
                userGroupId = Integer.parseInt(userGroupId2);
            }
        }
        return userGroupId;
    }

    public final void setPreviewMap(boolean status) {
        this.editor.putBoolean("previewMap", status).apply();
    }

    public final String getUserId() {
        String userId = "";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            userId = loginDetailForMainScreen.getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "{\n                loginDetail.userId\n            }");
        }
        return userId;
    }

    public final void setProjectId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.editor.putString("projectId", id).apply();
    }

    public final int getUserLevelRights() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        int sUserLevelRights = 5;
        if (loginDetailForMainScreen != null) {
            LoginDetailUserRights userRights = loginDetailForMainScreen.getUserRights();
            sUserLevelRights = userRights == null ? 5 : userRights.getsUserLevelRights();
        }
        return sUserLevelRights;
    }

    public final void setRefreshIntervalValue(int intervalValue) {
        // always stores the default interval; the argument is not used
        this.editor.putInt("REFRESH_INTERVAL", 10000).apply();
    }

    public final String getUserName() {
        String userName = prefs.getString("userName", "");
        return userName != null ? userName : "";
    }

    public final void setScreenInfo(ArrayList<String> screenInfo) {
        try {
            LoginDetail loginDetailForMainScreen = getLoginDetail();
            Intrinsics.checkNotNull(loginDetailForMainScreen);
            loginDetailForMainScreen.setScreenInfo(screenInfo);
            saveLoginDetail(loginDetailForMainScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getTimeFormat() {
        String timeFormat = "";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            MapScreenHelper.Companion utils = MapScreenHelper.Companion;
            String timeFormate = loginDetailForMainScreen.getTimeFormate();
            Intrinsics.checkNotNullExpressionValue(timeFormate, "loginDetail.timeFormate");
            timeFormat = utils.getTimeFormat(timeFormate);
        }
        return timeFormat;
    }

    public final void setSelectedMapProvider(MapProvider value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putInt("selectedMapProvider", value.ordinal()).apply();
    }

    public final void setFcmToken(String token) {
        this.editor.putString("fcmToken", token).apply();
    }

    public final String getTimeZone() {
        String timeZone = "Asia/Kolkata";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            timeZone = loginDetailForMainScreen.getTimeZone();
            Intrinsics.checkNotNullExpressionValue(timeZone, "{\n                loginD\u2026il.timeZone\n            }");
        }
        return timeZone;
    }

    public final void setServerIp(boolean isServerIp) {
        this.editor.putBoolean("serverIP", isServerIp).apply();
    }

    public final void setOverSpeed(int speed) {
        this.editor.putInt("overSpeed", speed).apply();
    }

    public final String getUserType() {
        String userType = "NormalUser";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            userType = loginDetailForMainScreen.getUserType();
            Intrinsics.checkNotNullExpressionValue(userType, "{\n                loginD\u2026il.userType\n            }");
        }
        return userType;
    }

    public final void setServerName(String serverName) {
        Intrinsics.checkNotNullParameter(serverName, "serverName");
        this.editor.putString("SERVERNAME", serverName).apply();
    }

    public final void saveServerConfig(String activationKey, String serverName, String ip, String fcmSenderId) {
        editor.putString("activationKey", activationKey);

        editor.putString("SERVERNAME", serverName);

        editor.putString("IPADDRESS", ip);

        editor.putString("fcmSenderId", fcmSenderId);

        editor.apply();
    }

    public final boolean hasActivationKey() {
        return prefs.contains("activationKey");
    }

    public final void setSound(boolean sound) {
        this.editor.putBoolean("sound", sound).apply();
    }

    public final boolean isLoggedIn() {
        return this.prefs.getBoolean("IsLoggedIn", false);
    }

    public final boolean isBatteryPercentage() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isBatteryPercentage();
    }

    public final void setStartUpPosition(String startposition) {
        Intrinsics.checkNotNullParameter(startposition, "startposition");
        SharedPreferences.Editor editor = this.editor;
        Number valueOf = Integer.valueOf(startposition);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(startposition)");
        editor.putInt("startUpPosition", valueOf.intValue()).apply();
    }

    public final void clearSession() {
        String userId = getUserId();
        prefs.edit().clear().apply();
        LoginDetail loginDetail = new LoginDetail();
        loginDetail.setUserId(userId);
        editor.putString("Loginbean", new Gson().toJson(loginDetail)).apply();
    }

    public final boolean isBatteryVoltage() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isBatteryVoltage();
    }

    public final void setSubAction(String subAction) {
        Intrinsics.checkNotNullParameter(subAction, "subAction");
        this.editor.putString("subAction", subAction);
        this.editor.apply();
    }

    public final void resetKeepingServer() {
        String serverName = prefs.getString("SERVERNAME", "");
        String ip = prefs.getString("IPADDRESS", "");
        String activationKey = prefs.getString("activationKey", "");
        String userId = getUserId();
        String baseUrl = prefs.getString("baseUrl", "");
        String fcmSenderId = prefs.getString("fcmSenderId", "");

        editor.clear().apply();

        editor.putString("SERVERNAME", serverName);

        editor.putString("IPADDRESS", ip);

        LoginDetail data = new LoginDetail();
        data.setUserId(userId);
        String dataJson = new Gson().toJson(data);
        Intrinsics.checkNotNullExpressionValue(dataJson, "Gson().toJson(data)");
        editor.putString("Loginbean", dataJson.trim());

        editor.putString("activationKey", activationKey);
        editor.putString("fcmSenderId", fcmSenderId);
        editor.putString("baseUrl", baseUrl);
        editor.putBoolean("serverIP", true);

        editor.apply();
    }

    public final boolean isCustomSoundEnabled() {
        return this.prefs.getBoolean("isCustomSound", false);
    }

    public final void setTrafficLayer(boolean status) {
        this.editor.putBoolean("trafficLayer", status).apply();
    }

    public final void saveLogin(LoginDetail loginDetail, String password) {
        Intrinsics.checkNotNullParameter(loginDetail, "loginDetail");

        SharedPreferences.Editor editor = this.editor;
        String loginDetailBean = new Gson().toJson(loginDetail);
        Intrinsics.checkNotNullExpressionValue(loginDetailBean, "Gson().toJson(loginDetail)");
        editor.putString("Loginbean", loginDetailBean.trim());

        this.editor.putBoolean("IsLoggedIn", true);

        this.editor.putString("userName", loginDetail.getUserName());

        this.editor.putString("Password", password);

        this.editor.apply();

        VTSApplication.Companion.getInstance().onLoginSaved();
    }

    public final boolean isSecurityPinEnable() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isSecurityPinEnable();
    }

    public final void setVibrate(boolean vibrateStatus) {
        this.editor.putBoolean("vibrate", vibrateStatus).apply();
    }

    public final String getActivationKey() {
        String activationKey = prefs.getString("activationKey", null);
        return activationKey == null ? "" : activationKey;
    }

    public final boolean isGeofence() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isGeofence();
    }

    public final Set<String> getScreenInfo() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen != null ? new q.b_2(loginDetailForMainScreen.getScreenInfo()) : new q.b_2<String>();
    }

    public final boolean isLiveTrackingOpen() {
        return prefs.getBoolean("isLiveTrackingOpen", false);
    }

    public final boolean isAppStatus() {
        return prefs.getBoolean("appStatus", false);
    }

    public final boolean isShowMarkerLabel() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isShowMarkerLabel();
    }

    public final String getAppLanguage() {
        String appLanguage = prefs.getString("appLanguage", "en");
        return appLanguage == null ? "" : appLanguage;
    }

    public final boolean isMobilfoxApp() {
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "mContext.packageName");
        return ob.h_2.H(packageName, "mobilfox", false, 2, null);
    }

    public final int getAppReviewCount() {
        return prefs.getInt("appReviewCount", 0);
    }

    public final boolean isPreviewMap() {
        return prefs.getBoolean("previewMap", false);
    }

    public final int nextAttachmentId() {
        int id = prefs.getInt("attachmentId", 0) - 1;
        editor.putInt("attachmentId", id).apply();
        return id;
    }

    public final boolean isServerIp() {
        return prefs.getBoolean("serverIP", true);
    }

    public final String getBaseUrl() {
        String baseUrl = prefs.getString("baseUrl", "http://www.tracking-server.example/");
        return baseUrl == null ? "" : baseUrl;
    }

    public final boolean isShowChangePassword() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isShowChangePassword();
    }

    public final String getCustomSound() {
        return prefs.getString("customSound", "");
    }

    public final boolean isShowSupportDetail() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isShowSupportDetail();
    }

    public final String getDashboardScreenId() {
        return prefs.getString("dashboardScreenId", "1258");
    }

    public final boolean isSmooth() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isSmooth();
    }

    public final ArrayList<DefaultItem> getDocumentTypes() {
        String documentTypes = prefs.getString("documentTypes", "");
        Object value = new Gson().fromJson(documentTypes != null ? documentTypes : "", new DefaultItemListType().getType());
        Intrinsics.checkNotNullExpressionValue(value, "Gson().fromJson(sp.getSt\u2026<DefaultItem>>() {}.type)");
        return (ArrayList) value;
    }

    public final boolean isSound() {
        return prefs.getBoolean("sound", true);
    }

    public final String getFcmSenderId() {
        String fcmSenderId = prefs.getString("fcmSenderId","");
        return fcmSenderId == null ? "" : fcmSenderId;
    }

    public final boolean isTrafficLayer() {
        return prefs.getBoolean("trafficLayer", false);
    }

    public final String getFcmToken() {
        String fcmToken = prefs.getString("fcmToken", "");
        return fcmToken == null ? "" : fcmToken;
    }

    public final boolean isVibrate() {
        return prefs.getBoolean("vibrate", true);
    }

    public final String getGeofenceData() {
        return prefs.getString("geofenceData", "[]");
    }

    public final void setSwStateValue(Boolean swState) {
        SharedPreferences.Editor editor = this.editor;
        Intrinsics.checkNotNull(swState);
        editor.putBoolean("swState", swState).apply();
    }

    public final String getGpsModelId() {
        String gpsModelId = prefs.getString("gpsModelId", "");
        return gpsModelId == null ? "" : gpsModelId;
    }

    public final void removeStartUpPosition() {
        editor.remove("startUpPosition").apply();
    }

    @SuppressLint("HardwareIds")
    public final String getImei() {
        String imei;
        if (prefs.contains("imeiN0")) {
            imei = prefs.getString("imeiN0", "");
        } else {
            String expression;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imei = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                expression = "{\n                Settin\u2026ANDROID_ID)\n            }";
            } else {
                imei = Build.SERIAL;
                expression = "{\n                Build.SERIAL\n            }";
            }
            Intrinsics.checkNotNullExpressionValue(imei, expression);

            editor.putString("imeiN0", imei).apply();
        }
        return imei;
    }

    public final void removeSpToken() {
        editor.remove("spToken").apply();
    }

    public final void setGeofenceData(String geofenceData) {
        this.editor.putString("geofenceData", geofenceData).apply();
    }

    public final String getLiveTrackingScreenId() {
        return prefs.getString("liveTrackingScreenId", "1475");
    }

    public final void setPortInfoValue(String strValue) {
        try {
            LoginDetail loginDetailForMainScreen = getLoginDetail();
            Intrinsics.checkNotNull(loginDetailForMainScreen);
            loginDetailForMainScreen.setPortInfo(strValue);
            saveLoginDetail(loginDetailForMainScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class Factory {

        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final AppPreferences getOrCreate(Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            if (AppPreferences.getInstance() == null) {
                AppPreferences.setInstance(new AppPreferences(mContext));
            }
            AppPreferences appPreferences = AppPreferences.getInstance();
            Intrinsics.checkNotNull(appPreferences);
            return appPreferences;
        }
    }
}
