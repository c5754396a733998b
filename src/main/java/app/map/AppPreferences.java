/*
 * Keeps the app's settings in one Android SharedPreferences file, reached through a single lazily
 * built instance from Factory.getOrCreate. Plain settings are read straight from prefs and written
 * through one editor made in the constructor, so a put left without apply() is committed by the
 * next setter that applies. The logged-in user's data is stored as Gson JSON under Loginbean.
 * saveLogin and saveLoginDetail write it, getLoginDetail parses it, and many getters and setters
 * read or change one field of it, using defaults when no login is stored. clearSession and
 * resetKeepingServer wipe the file and rewrite a minimal login holding the user id;
 * resetKeepingServer also keeps the server settings. Most of the later methods forward to these
 * readers and writers under other names.
 */
package app.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.taltator.flitrack.vts.extra.MapProvider;
import com.taltator.flitrack.vts.extra.VTSApplication;
import com.taltator.flitrack.vts.models.DefaultItem;
import com.taltator.flitrack.vts.models.LoginDetail;
import com.taltator.flitrack.vts.models.LoginDetailUserRights;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The constructor is public, but callers normally go through the static factory so they share one
 * instance, one prefs handle and one editor.
 */
public final class AppPreferences {

    /**
     * Kept for the life of the shared instance, so the context of the first caller is the one
     * held; isMobilfoxApp, getImei and isNightMode read it.
     */
    private final Context context;

    /**
     * Opens the preferences file in private mode and takes one editor from it. Both fields are
     * final, so every read and write of this instance goes to that file. A null context throws
     * before anything is opened.
     */
    public AppPreferences(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;

        // preferences file name depends on the application id
        String spName = "com.taltator.avtrackpro.vts";

        if (StringsKt.equals("com.taltator.avtrackpro.vts","com.taltator.sahaj.vts",true)) {
            spName = "sahajVTSRename";
        } else if (StringsKt.equals("com.taltator.avtrackpro.vts","com.taltator.fleetsecurenew.vts",true)) {
            spName = "spFlitrackFCM";
        }

        AppPreferences.spName = spName;
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "mContext.getSharedPrefer\u2026EF, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;

        // One editor serves the whole instance: setters queue changes on it, and each apply()
        // commits whatever is pending, including puts that other setters queued without applying.
        SharedPreferences.Editor spEditor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(spEditor, "sp.edit()");
        this.editor = spEditor;
    }

    /**
     * Shared factory; its getOrCreate fills the static instance field on first use.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Overwritten with the opened file's name each time the constructor runs.
     */
    private static String spName = "newFlitrackSp";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    /**
     * Null until the first getOrCreate or setInstance; after setInstance(null) the next
     * getOrCreate builds a new instance and rereads the file.
     */
    private static AppPreferences instance;

    /**
     * Returns the cached instance without creating one, so it is null before any getOrCreate.
     */
    public static final AppPreferences getInstance() {
        return instance;
    }

    public static final void setInstance(AppPreferences appPreferences) {
        instance = appPreferences;
    }

    /**
     * Same as Factory.getOrCreate, as are the two static getters below: the context only matters
     * on the very first call.
     */
    public static final AppPreferences obtain(Context context) {
        return factory.getOrCreate(context);
    }

    // Java callers name the factory AppPreferences.Companion
    public static final Factory Companion = factory;

    public static final AppPreferences getInstance(Context context) {
        return factory.getOrCreate(context);
    }

    public static final AppPreferences getApplicationPreference(Context context) {
        return factory.getOrCreate(context);
    }

    /**
     * Returns null when Loginbean is absent or empty; otherwise Gson parses it, and text that is
     * not valid JSON makes fromJson throw. Each call parses again and returns a new object, so
     * changes to it persist only after saveLoginDetail.
     */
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

    // the selected map provider (Google / OSM); the selected map itself (MapTypeBean JSON) is getSelectedMapType()
    public final MapProvider getMapProvider() {
        return getSelectedMapProvider();
    }

    public final void setAppReviewCount(int nextCount) {
        this.editor.putInt("appReviewCount", nextCount).apply();
    }

    /**
     * Has its own key, separate from the selectedMapProvider ordinal and from the mapProvider JSON
     * that getSelectedMapType reads.
     */
    public final String getMapProviderData() {
        return prefs.getString("mapProviderData", "");
    }

    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.editor.putString("baseUrl", baseUrl).apply();
    }

    /**
     * Index that defaults to 0; getMapTypeId and setMapTypeId read and write the same key.
     */
    public final int getMapTypePosition() {
        return prefs.getInt("mapTypePosition", 0);
    }

    /**
     * Read-modify-write of the stored login. With no login stored, checkNotNull throws, the catch
     * prints the error and nothing is written. The whole login is serialized again, so its other
     * fields keep their stored values.
     */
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

    /**
     * Same read-modify-write as setBatteryPercentage, applied to the battery-voltage flag.
     */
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

    /**
     * Defaults to null, not "", so callers must handle a missing value.
     */
    public final String getParkingObjectData() {
        return prefs.getString("parkingObjectData", null);
    }

    public final void setCustomSound(String sound) {
        this.editor.putString("customSound", sound).apply();
    }

    /**
     * Returns the stored set itself when present; the empty fallback is used only if getStringSet
     * yields null. A set from getStringSet must not be modified, so copy it before changing it.
     */
    public final Set<String> getParkingObjectIds() {
        Set<String> parkingObjectIds = prefs.getStringSet("parkingObjectIds", new ArraySet());
        ArraySet<String> arraySet = new ArraySet<>();
        return parkingObjectIds == null ? arraySet : parkingObjectIds;
    }

    public final void setCustomSoundEnabled(boolean status) {
        this.editor.putBoolean("isCustomSound", status).apply();
    }

    /**
     * Empty only when no login is stored. A stored login whose portInfo is null makes
     * checkNotNullExpressionValue throw; the getters for reseller id, support details, user id,
     * time zone and user type follow the same rule.
     */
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

    /**
     * Defaults to "16" when the key is absent and never returns null.
     */
    public final String getProjectId() {
        String projectId = prefs.getString("projectId", "16");
        if (projectId == null) {
            projectId = "";
        }
        return projectId;
    }

    /**
     * Serialized by Gson as a JSON array; getDocumentTypes reads it back.
     */
    public final void setDocumentTypes(ArrayList<DefaultItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putString("documentTypes", new Gson().toJson(value)).apply();
    }

    /**
     * Stored as an int and widened to long; the value is 10000 when the key is absent.
     */
    public final long getRefreshInterval() {
        return prefs.getInt("REFRESH_INTERVAL", 10000);
    }

    public final void setFcmSenderId(String fcmSenderId) {
        Intrinsics.checkNotNullParameter(fcmSenderId, "fcmSenderId");
        this.editor.putString("fcmSenderId", fcmSenderId).apply();
    }

    /**
     * Returns "0" only when no login is stored; a login whose reseller id is null throws, as in
     * getPortInfo.
     */
    public final String getReSellerId() {
        String reSellerId = "0";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            reSellerId = loginDetailForMainScreen.getReSellerId();
            Intrinsics.checkNotNullExpressionValue(reSellerId, "{\n                loginD\u2026.reSellerId\n            }");
        }
        return reSellerId;
    }

    /**
     * Same read-modify-write as setBatteryPercentage; with no stored login the change is dropped.
     */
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

    /**
     * Stored as the enum ordinal, so reordering the MapProvider constants changes what old stored
     * values mean. An ordinal outside values() throws ArrayIndexOutOfBoundsException. When unset,
     * the first constant is returned.
     */
    public final MapProvider getSelectedMapProvider() {
        return MapProvider.values()[prefs.getInt("selectedMapProvider", 0)];
    }

    public final void setGpsModelId(String gpsId) {
        Intrinsics.checkNotNullParameter(gpsId, "gpsId");
        this.editor.putString("gpsModelId", gpsId).apply();
    }

    /**
     * Returns TRACKSERVER when the key is absent and "" only if the read yields null.
     */
    public final String getServerName() {
        String serverName = prefs.getString("SERVERNAME", "TRACKSERVER");
        return serverName == null ? "" : serverName;
    }

    public final void setIpAddress(String ip) {
        this.editor.putString("IPADDRESS", ip).apply();
    }

    /**
     * Defaults to 1 when unset or after removeStartUpPosition.
     */
    public final int getStartUpPosition() {
        return prefs.getInt("startUpPosition", 1);
    }

    public final void setLiveTrackingScreenId(String screenId) {
        this.editor.putString("liveTrackingScreenId", screenId);
    }

    /**
     * Every alias getter further down reads this one key, so all of them return the same text.
     */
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

    /**
     * Serializes the whole object with Gson and stores it under Loginbean, which getLoginDetail
     * and every login-backed getter read. The loop below trims both ends as String.trim does,
     * removing leading and trailing characters up to U+0020.
     */
    public final void saveLoginDetail(LoginDetail loginDetail) {
        SharedPreferences.Editor editor = this.editor;
        String loginDetailBean = new Gson().toJson(loginDetail);
        Intrinsics.checkNotNullExpressionValue(loginDetailBean, "Gson().toJson(loginDetail)");
        // trim leading and trailing characters <= ' '
        boolean startFound = false;
        int startIndex = 0;
        int endIndex = loginDetailBean.length() - 1;

        // Example: for " {} " (length 4), index 0 is a space, so startIndex becomes 1. The '{'
        // sets startFound. endIndex 3 is a space and drops to 2, then '}' breaks the loop, and
        // subSequence(1, 3) gives "{}".
        while (startIndex <= endIndex) {
            // Before the first non-blank character is found, the left end is checked; after that,
            // the right end.
            int index = startFound ? endIndex : startIndex;
            // Any char up to the space compares as <= 0, including control characters such as
            // newline.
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
        // Input that is all blank leaves startIndex past endIndex and yields "", which
        // getLoginDetail then treats as no login.
        String s = loginDetailBean.subSequence(startIndex, endIndex + 1).toString();
        editor.putString("Loginbean", s).apply();
    }

    /**
     * Returns 0 when no login is stored; otherwise returns the login's own int value.
     */
    public final int getSupportLogo() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? 0 : loginDetailForMainScreen.getSupportLogo();
    }

    public final void setMapProvider(MapProvider provider) {
        setSelectedMapProvider(provider);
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

    /**
     * Defaults to true when never set; getSwStateValue and isNotificationEnabled read this key.
     */
    public final boolean getSwState() {
        return this.prefs.getBoolean("swState", true);
    }

    /**
     * Same read-modify-write as setBatteryPercentage, applied to the marker-label flag.
     */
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

    /**
     * Returns the password string stored by saveLogin, or "" when none was stored.
     */
    public final String getPassword() {
        String password = this.prefs.getString("Password", "");
        return password != null ? password : "";
    }

    public final void setPackageNameValue(String nameValue) {
        this.editor.putString("packageName", nameValue).apply();
    }

    /**
     * The default pattern applies only when no login is stored. With a login, getUserRights() is
     * used without a null check, so the login must carry user rights, and a null date format
     * throws.
     */
    public final String getDateFormat() {
        String dateFormat = "dd-MM-yyyy";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            dateFormat = loginDetailForMainScreen.getUserRights().getsUserDateFormate();
            Intrinsics.checkNotNullExpressionValue(dateFormat, "{\n                loginD\u2026teFormate()\n            }");
        }
        return dateFormat;
    }

    /**
     * Copying into an ArraySet drops duplicates and does not keep order, so [a, a, b] is stored as
     * {a, b}.
     */
    public final void setParkingObjectIds(ArrayList<String> list) {
        ArraySet<String> set = new ArraySet<>(list);
        this.editor.putStringSet("parkingObjectIds", set).apply();
    }

    /**
     * With no login stored, getDateFormat gives dd-MM-yyyy and getTimeFormat gives "", so the
     * result is "dd-MM-yyyy " with a trailing space.
     */
    public final String getDateTimeFormat() {
        return getDateFormat() + " " + getTimeFormat();
    }

    /**
     * A null Boolean throws at checkNotNull before anything is queued; isParkingModeEnabled reads
     * this key back.
     */
    public final void setParkingSound(Boolean isEnabled) {
        SharedPreferences.Editor editor = this.editor;
        Intrinsics.checkNotNull(isEnabled);
        editor.putBoolean("parkingSound", isEnabled).apply();
    }

    /**
     * Returns 0 with no login or a null group id; a non-numeric id such as "" makes parseInt throw
     * NumberFormatException.
     */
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

    /**
     * Source for getToken, getAccessToken and the other user-id aliases below; returns "" when no
     * login is stored.
     */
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

    /**
     * Returns 5 when no login is stored or the login has no user rights; otherwise returns the
     * level from those rights.
     */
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

    /**
     * saveLogin writes this key from loginDetail.getUserName(), apart from the Loginbean JSON, so
     * it is kept until a clear.
     */
    public final String getUserName() {
        String userName = prefs.getString("userName", "");
        return userName != null ? userName : "";
    }

    /**
     * Same read-modify-write as setBatteryPercentage, applied to the screen list.
     */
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

    /**
     * Returns "" when no login is stored. Otherwise the login's time format code goes through
     * MapScreenHelper.Companion.getTimeFormat; a null code throws before that call.
     */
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

    /**
     * Stores the ordinal, which getSelectedMapProvider uses as an index into values().
     */
    public final void setSelectedMapProvider(MapProvider value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.editor.putInt("selectedMapProvider", value.ordinal()).apply();
    }

    public final void setFcmToken(String token) {
        this.editor.putString("fcmToken", token).apply();
    }

    /**
     * Falls back to a fixed region id only when no login is stored.
     */
    public final String getTimeZone() {
        String timeZone = "Asia/Kolkata";
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        if (loginDetailForMainScreen != null) {
            timeZone = loginDetailForMainScreen.getTimeZone();
            Intrinsics.checkNotNullExpressionValue(timeZone, "{\n                loginD\u2026il.timeZone\n            }");
        }
        return timeZone;
    }

    /**
     * isServerIp reads this key with a default of true, and resetKeepingServer always writes true.
     */
    public final void setServerIp(boolean isServerIp) {
        this.editor.putBoolean("serverIP", isServerIp).apply();
    }

    public final void setOverSpeed(int speed) {
        this.editor.putInt("overSpeed", speed).apply();
    }

    /**
     * Returns NormalUser only when no login is stored; follows the same null rule as getPortInfo.
     */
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

    /**
     * Queues four keys and commits them with one apply(), so the four values land together. Puts
     * that other setters left pending on the shared editor are committed here as well.
     */
    public final void saveServerConfig(String activationKey, String serverName, String ip, String fcmSenderId) {
        editor.putString("activationKey", activationKey);

        editor.putString("SERVERNAME", serverName);

        editor.putString("IPADDRESS", ip);

        editor.putString("fcmSenderId", fcmSenderId);

        editor.apply();
    }

    /**
     * Checks that the key exists, not what it holds: a stored empty string counts, and
     * resetKeepingServer stores one when no key was saved before.
     */
    public final boolean hasActivationKey() {
        return prefs.contains("activationKey");
    }

    public final void setSound(boolean sound) {
        this.editor.putBoolean("sound", sound).apply();
    }

    /**
     * True only after saveLogin; both clear methods drop the key and do not write it again.
     */
    public final boolean isLoggedIn() {
        return this.prefs.getBoolean("IsLoggedIn", false);
    }

    public final boolean isBatteryPercentage() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isBatteryPercentage();
    }

    /**
     * Parses the text with Integer.valueOf, so "2" stores 2; non-numeric text throws
     * NumberFormatException and nothing is written.
     */
    public final void setStartUpPosition(String startposition) {
        Intrinsics.checkNotNullParameter(startposition, "startposition");
        SharedPreferences.Editor editor = this.editor;
        Number valueOf = Integer.valueOf(startposition);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(startposition)");
        editor.putInt("startUpPosition", valueOf.intValue()).apply();
    }

    /**
     * Reads the user id first, because the clear wipes Loginbean. The clear runs on a fresh editor
     * with its own apply(). The shared editor then writes a new LoginDetail holding only that id,
     * so isLoggedIn turns false while getUserId still returns the old id. The cached imeiN0, the
     * activation key and the server settings are cleared too.
     */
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

    /**
     * Reads each value to keep before clearing. A key that was missing comes back as "" (the
     * getString default), so afterwards hasActivationKey is true and getBaseUrl returns "" instead
     * of its built-in default.
     */
    public final void resetKeepingServer() {
        String serverName = prefs.getString("SERVERNAME", "");
        String ip = prefs.getString("IPADDRESS", "");
        String activationKey = prefs.getString("activationKey", "");
        String userId = getUserId();
        String baseUrl = prefs.getString("baseUrl", "");
        String fcmSenderId = prefs.getString("fcmSenderId", "");

        // The clear is applied on its own first, and the rewrites follow in a second apply(), so
        // the wipe comes before them.
        editor.clear().apply();

        editor.putString("SERVERNAME", serverName);

        editor.putString("IPADDRESS", ip);

        LoginDetail data = new LoginDetail();
        data.setUserId(userId);
        String dataJson = new Gson().toJson(data);
        Intrinsics.checkNotNullExpressionValue(dataJson, "Gson().toJson(data)");
        // Only the user id is carried into the new login; every other login field holds whatever a
        // new LoginDetail holds.
        editor.putString("Loginbean", dataJson.trim());

        editor.putString("activationKey", activationKey);
        editor.putString("fcmSenderId", fcmSenderId);
        editor.putString("baseUrl", baseUrl);
        // serverIP is set to true whatever its value was before.
        editor.putBoolean("serverIP", true);

        editor.apply();
    }

    public final boolean isCustomSoundEnabled() {
        return this.prefs.getBoolean("isCustomSound", false);
    }

    public final void setTrafficLayer(boolean status) {
        this.editor.putBoolean("trafficLayer", status).apply();
    }

    /**
     * Writes the login JSON, the logged-in flag, the user name and the password with one apply().
     * apply() updates the in-memory values at once, so onLoginSaved runs after the new values can
     * be read through this instance.
     */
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

    /**
     * Returns "" both when unset and when an empty key is stored; hasActivationKey tells the two
     * cases apart.
     */
    public final String getActivationKey() {
        String activationKey = prefs.getString("activationKey", null);
        return activationKey == null ? "" : activationKey;
    }

    public final boolean isGeofence() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isGeofence();
    }

    /**
     * Builds a new ArraySet on each call, so callers may change it without touching the stored
     * login; duplicates in the stored list collapse into one.
     */
    public final Set<String> getScreenInfo() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen != null ? new ArraySet(loginDetailForMainScreen.getScreenInfo()) : new ArraySet<String>();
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

    /**
     * Defaults to en; getLanguage and getLanguageTag read the same key.
     */
    public final String getAppLanguage() {
        String appLanguage = prefs.getString("appLanguage", "en");
        return appLanguage == null ? "" : appLanguage;
    }

    /**
     * Case-sensitive substring test (ignoreCase false) on the running package name, not on the
     * stored packageName key.
     */
    public final boolean isMobilfoxApp() {
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "mContext.packageName");
        return StringsKt.contains(packageName, "mobilfox", false);
    }

    public final int getAppReviewCount() {
        return prefs.getInt("appReviewCount", 0);
    }

    public final boolean isPreviewMap() {
        return prefs.getBoolean("previewMap", false);
    }

    /**
     * Counts down from 0 and persists: the first call returns -1, the next -2, and so on, and a
     * clear starts again at -1. After Integer.MIN_VALUE the subtraction wraps to
     * Integer.MAX_VALUE.
     */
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

    /**
     * Returns a fixed default id when unset; getUserTime through getVehicleNo all return this
     * value.
     */
    public final String getDashboardScreenId() {
        return prefs.getString("dashboardScreenId", "1258");
    }

    public final boolean isSmooth() {
        LoginDetail loginDetailForMainScreen = getLoginDetail();
        return loginDetailForMainScreen == null ? false : loginDetailForMainScreen.isSmooth();
    }

    /**
     * An absent or empty value parses to null in Gson, which gives a new empty list. Otherwise the
     * type from DefaultItemListType tells Gson to build DefaultItem elements, and malformed JSON
     * throws from fromJson.
     */
    public final ArrayList<DefaultItem> getDocumentTypes() {
        String documentTypes = prefs.getString("documentTypes", "");
        Object value = new Gson().fromJson(documentTypes != null ? documentTypes : "", new DefaultItemListType().getType());
        if (value == null) {
            return new ArrayList<>();
        }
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

    /**
     * Defaults to "[]", an empty JSON array.
     */
    public final String getGeofenceData() {
        return prefs.getString("geofenceData", "[]");
    }

    /**
     * A null Boolean throws at checkNotNull before any write.
     */
    public final void setSwStateValue(Boolean swState) {
        SharedPreferences.Editor editor = this.editor;
        Intrinsics.checkNotNull(swState);
        editor.putBoolean("swState", swState).apply();
    }

    public final String getGpsModelId() {
        String gpsModelId = prefs.getString("gpsModelId", "");
        return gpsModelId == null ? "" : gpsModelId;
    }

    /**
     * After removal, getStartUpPosition falls back to 1.
     */
    public final void removeStartUpPosition() {
        editor.remove("startUpPosition").apply();
    }

    /**
     * Worked out once and cached under imeiN0: from API 29 (Q) it is ANDROID_ID from
     * Settings.Secure, below that Build.SERIAL. Later calls return the cached value until
     * clearSession or resetKeepingServer wipes it, after which it is worked out again.
     */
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
            // A null id from either source throws here, before it could be cached.
            Intrinsics.checkNotNullExpressionValue(imei, expression);

            // Cached so that the next call takes the contains branch.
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

    /**
     * Returns a fixed default id when the key is unset.
     */
    public final String getLiveTrackingScreenId() {
        return prefs.getString("liveTrackingScreenId", "1475");
    }

    /**
     * Same read-modify-write as setBatteryPercentage, applied to portInfo; setPortInfo forwards
     * here.
     */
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

    // ---------------------------------------------------------------------------------------------
    // Names the screens use for the values above: each screen reads a stored value by a name of its own,
    // and each name below returns the value it stands for (loginId and languageId, which MainActivity sends
    // in doLogout and changePassword, are the imei and subAction SettingActivity sends in the same requests:
    // getLoginId() returns getImei(), getLanguageId() returns getSubAction()).

    // the logged-in user id: the server knows the user only by it (the user_id these callers fill)
    public final String getToken() {
        // All seven getters down to getRequestParams return getUserId, so each returns "" when no
        // login is stored.
        return getUserId();
    }

    public final String getAccessToken() {
        return getUserId();
    }

    public final String getSessionKey() {
        return getUserId();
    }

    public final String getSessionToken() {
        return getUserId();
    }

    public final String getUserIdHashed() {
        return getUserId();
    }

    public final String getUserToken() {
        return getUserId();
    }

    public final String getRequestParams() {
        return getUserId();
    }

    // the user's reseller: EditGpsDevice asks the device models by it, as AddDeviceActivity does with reSellerId
    public final String getUserKey() {
        // Returns the same value, with the same "0" fallback, as getReSellerId.
        return getReSellerId();
    }

    // the dashboard's screen id (set at login from the user's screens), logged with a dashboard request
    // where the other screens log their own screen id
    public final String getUserTime() {
        // getUserTime, getFilterValue, getLogParam, getEndDate, getTenantId and getVehicleNo all
        // return the stored dashboard screen id or its fixed default.
        return getDashboardScreenId();
    }

    public final String getFilterValue() {
        return getDashboardScreenId();
    }

    public final String getLogParam() {
        return getDashboardScreenId();
    }

    public final String getEndDate() {
        return getDashboardScreenId();
    }

    public final String getTenantId() {
        return getDashboardScreenId();
    }

    public final String getVehicleNo() {
        return getDashboardScreenId();
    }

    // the sub action (navigation source, e.g. "From Tree") logged with a request and cleared after the reply:
    // the last field of the log, where SettingActivity and AddDeviceActivity send getSubAction()
    public final String getLanguageId() {
        // Every getter from here to getLoadingMessage reads the single subAction key and returns
        // "" when it is unset.
        return getSubAction();
    }

    public final String getKeyword() {
        return getSubAction();
    }

    public final String getExtraValue() {
        return getSubAction();
    }

    public final String getLogExtra() {
        return getSubAction();
    }

    public final String getBranch() {
        return getSubAction();
    }

    public final String getVehicleIdColValue() {
        return getSubAction();
    }

    public final String getWhiteLabel() {
        return getSubAction();
    }

    public final String getSearchQuery() {
        return getSubAction();
    }

    public final String getPushNotificationTokenId() {
        return getSubAction();
    }

    public final String getOverviewValue() {
        return getSubAction();
    }

    public final String getReportOption() {
        return getSubAction();
    }

    public final String getCompanyId() {
        return getSubAction();
    }

    public final String getClientInfo() {
        return getSubAction();
    }

    public final String getSessionOwner() {
        return getSubAction();
    }

    public final String getSearchText() {
        return getSubAction();
    }

    public final String getReportFilter() {
        return getSubAction();
    }

    public final String getMessage() {
        return getSubAction();
    }

    public final String getLoadingMessage() {
        return getSubAction();
    }

    /**
     * Every setter from here to setSelectedFilter writes the same subAction key, so the last write
     * wins: setSearchText("x") followed by getMessage() returns "x". A null argument makes
     * setSubAction throw.
     */
    public final void setNavigationSource(String source) {
        setSubAction(source);
    }

    public final void setSearchText(String value) {
        setSubAction(value);
    }

    public final void setFilterText(String value) {
        setSubAction(value);
    }

    public final void setFilter(String value) {
        setSubAction(value);
    }

    public final void setPendingLog(String value) {
        setSubAction(value);
    }

    public final void setStatusMessage(String value) {
        setSubAction(value);
    }

    public final void setActionName(String value) {
        setSubAction(value);
    }

    public final void setDashboardState(String value) {
        setSubAction(value);
    }

    public final void setDashboardFilter(String value) {
        setSubAction(value);
    }

    public final void setStatusFilter(String value) {
        setSubAction(value);
    }

    public final void setServerTime(String value) {
        setSubAction(value);
    }

    public final void setErrorMessage(String value) {
        setSubAction(value);
    }

    public final void setReportFilter(String value) {
        setSubAction(value);
    }

    public final void setMessage(String value) {
        setSubAction(value);
    }

    public final void setLastRequest(String value) {
        setSubAction(value);
    }

    public final void setLoadingText(String value) {
        setSubAction(value);
    }

    public final void setLoadingMessage(String value) {
        setSubAction(value);
    }

    public final void setResponseMessage(String value) {
        setSubAction(value);
    }

    public final void setRedirectScreen(String value) {
        setSubAction(value);
    }

    public final void setSelectedFilter(String value) {
        setSubAction(value);
    }

    /**
     * clearSelection and markDataLoaded both store "", which every subAction getter then returns.
     */
    public final void clearSelection() {
        setSubAction("");
    }

    public final void markDataLoaded() {
        setSubAction("");
    }

    // vehicles counted by the last dashboard / live-tracking reply
    public final void setVehicleCount(int count) {
        // setTotalVehicleCount, setTotalVehicles, setTotalCount and updateTotal all write this
        // same key.
        this.editor.putInt("vehicleCount", count).apply();
    }

    public final void setTotalVehicleCount(int count) {
        setVehicleCount(count);
    }

    public final void setTotalVehicles(int count) {
        setVehicleCount(count);
    }

    public final void setTotalCount(int count) {
        setVehicleCount(count);
    }

    public final void updateTotal(int count) {
        setVehicleCount(count);
    }

    // language
    public final String getLanguage() {
        return getAppLanguage();
    }

    public final String getLanguageTag() {
        return getAppLanguage();
    }

    // the project: back to "16" with the cached data dropped, as AddDeviceActivity does with setReloadFlag
    public final String getLanguageCode() {
        // Reads and writes projectId: after setLanguageCode("7"), getProjectId, getClientId and
        // getSelectedProjectId all return "7".
        return getProjectId();
    }

    public final void setLanguageCode(String languageCode) {
        setProjectId(languageCode);
    }

    // formats
    public final String getDatePattern() {
        return getDateFormat();
    }

    public final String getTimePattern() {
        return getTimeFormat();
    }

    // device, server and package; the device's id goes where LoginViewModel and SettingActivity send getImei()
    public final String getLoginId() {
        // Returns the cached device id from getImei; the first call works it out and caches it.
        return getImei();
    }

    public final String getUniqueId() {
        return getImei();
    }

    public final String getServerUrl() {
        return getBaseUrl();
    }

    /**
     * Returns the token stored by setFcmToken, or "" when unset.
     */
    public final String getFcmKey() {
        return getFcmToken();
    }

    /**
     * These three read the stored packageName key, not the running package name that isMobilfoxApp
     * tests.
     */
    public final String getAppPackage() {
        return getPackageName();
    }

    public final String getAppPackageName() {
        return getPackageName();
    }

    public final String getAppPackageId() {
        return getPackageName();
    }

    public final void setPackageName(String packageName) {
        setPackageNameValue(packageName);
    }

    // the project ("16" unless the GPS-device screen picked another)
    public final String getClientId() {
        return getProjectId();
    }

    public final String getSelectedProjectId() {
        return getProjectId();
    }

    public final void setSelectedProjectId(String projectId) {
        setProjectId(projectId);
    }

    public final void setReloadFlag(String projectId) {
        setProjectId(projectId);
    }

    // change of server: back to activation, as SettingActivity's deactivation does
    public final void clear() {
        // Same effect as clearSession: only the user id is kept, inside a fresh login.
        clearSession();
    }

    // sounds and notifications
    public final void setRingtoneUri(String uri) {
        // Stores the text under customSound, which getCustomSound returns.
        setCustomSound(uri);
    }

    public final void setRingtoneChanged(boolean changed) {
        setCustomSoundEnabled(changed);
    }

    public final boolean getCustomSoundEnabled() {
        return isCustomSoundEnabled();
    }

    public final boolean getSound() {
        return isSound();
    }

    public final boolean getVibrate() {
        return isVibrate();
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public final Boolean getSwStateValue() {
        return getSwState();
    }

    public final boolean isNotificationEnabled() {
        return getSwState();
    }

    // the parking flag the first commit stores with setParkingSound(isEnabled)
    public final boolean isParkingModeEnabled() {
        return prefs.getBoolean("parkingSound", false);
    }

    // start-up screen
    public final int getDefaultScreenId() {
        // Defaults to 1. setDefaultScreenId and saveStartUpPosition parse their text as
        // setStartUpPosition does, so non-numeric text throws.
        return getStartUpPosition();
    }

    public final void setDefaultScreenId(String screenId) {
        setStartUpPosition(screenId);
    }

    public final void saveStartUpPosition(String startPosition) {
        setStartUpPosition(startPosition);
    }

    // ports
    public final String getPortInfoValue() {
        return getPortInfo();
    }

    public final void setPortInfo(String portInfo) {
        setPortInfoValue(portInfo);
    }

    // maps
    public final String getSelectedMapType() {
        // The mapProvider key holds the map type JSON; the provider enum is the separate
        // selectedMapProvider ordinal. Returns "" when unset.
        return prefs.getString("mapProvider", "");
    }

    public final void setSelectedMapType(String mapTypeJson) {
        this.editor.putString("mapProvider", mapTypeJson).apply();
    }

    public final String getMapType() {
        return getSelectedMapType();
    }

    public final String getMapTypeJson() {
        return getSelectedMapType();
    }

    public final String getMapTypesJson() {
        return getSelectedMapType();
    }

    public final int getMapTypeId() {
        return getMapTypePosition();
    }

    public final void setMapTypeId(int typeId) {
        setMapTypePosition(typeId);
    }

    /**
     * A stored counter that defaults to 0; within this class only setMapChangeFlag changes it.
     */
    public final int getMapChangeFlag() {
        return prefs.getInt("mapChangeFlag", 0);
    }

    public final void setMapChangeFlag(int flag) {
        this.editor.putInt("mapChangeFlag", flag).apply();
    }

    public final boolean isTrafficEnabled() {
        return isTrafficLayer();
    }

    // the device's night mode, by which the map bases pick their night styles
    public final boolean isNightMode() {
        // Masks uiMode with UI_MODE_NIGHT_MASK; only UI_MODE_NIGHT_YES gives true, so NIGHT_NO and
        // NIGHT_UNDEFINED both give false. It reads the kept context's configuration on each call.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public final String getGeofenceJson() {
        return getGeofenceData();
    }

    public final boolean isAutoRefresh() {
        return prefs.getBoolean("autoRefresh", false);
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        this.editor.putBoolean("autoRefresh", autoRefresh).apply();
    }

    /**
     * Writes false to isLiveTrackingOpen.
     */
    public final void resetLiveTrackingState() {
        setLiveTrackingOpen(false);
    }

    // tooltip options of the login
    public final boolean isTooltipEnabled() {
        // These four go to the stored login's geofence flag, and the next two to its marker-label
        // flag; the setters drop the change when no login is stored.
        return isGeofence();
    }

    public final void setTooltipEnabled(boolean enabled) {
        setGeofence(enabled);
    }

    public final boolean isGeofenceVisible() {
        return isGeofence();
    }

    public final void setShowGeofence(boolean show) {
        setGeofence(show);
    }

    public final boolean isVehicleIconEnabled() {
        return isShowMarkerLabel();
    }

    public final void setVehicleIconEnabled(boolean enabled) {
        setShowMarkerLabel(enabled);
    }

    /**
     * isBatteryPercentageEnabled and isSecondOptionEnabled share one flag, as do
     * isBatteryVoltageEnabled and isThirdOptionEnabled; setShowPrimaryInfo and
     * setShowSecondaryInfo write them.
     */
    public final boolean isBatteryPercentageEnabled() {
        return isBatteryPercentage();
    }

    public final boolean isBatteryVoltageEnabled() {
        return isBatteryVoltage();
    }

    public final boolean isSecondOptionEnabled() {
        return isBatteryPercentage();
    }

    public final boolean isThirdOptionEnabled() {
        return isBatteryVoltage();
    }

    public final void setShowPrimaryInfo(boolean show) {
        setBatteryPercentage(show);
    }

    public final void setShowSecondaryInfo(boolean show) {
        setBatteryVoltage(show);
    }

    // the login's is_smooth: SingleVehicleActivity animates its marker (animateMarker) by it
    public final boolean isDriverInfoVisible() {
        return isSmooth();
    }

    // own setting, which neither the login reply nor a screen sets
    public final boolean isInactiveRestricted() {
        return prefs.getBoolean("inactiveRestricted", false);
    }

    // user and support
    public final boolean isChangePasswordHidden() {
        return isShowChangePassword();
    }

    public final boolean isSecurityPinEnabled() {
        return isSecurityPinEnable();
    }

    public final int getUserStructureLevel() {
        return getUserLevelRights();
    }

    public final Set<String> getScreenIds() {
        return getScreenInfo();
    }

    public final int getReviewCount() {
        return getAppReviewCount();
    }

    public final String getSupportContactNo() {
        return getSupportMobile();
    }

    // the support person's picture: its image id on the server (MarkerIconFactory.loadImage builds the url)
    public final int getSupportImageUrl() {
        return getSupportLogo();
    }

    // the support contact, as SettingActivity decides on its support panel
    public final boolean hasParentUser() {
        return isShowSupportDetail();
    }

    public final String getParentMobile() {
        return getSupportMobile();
    }

    public final String getParentEmail() {
        return getSupportEmail();
    }

    // GPS devices
    // the device model picked in EditGpsDevice, cleared before another device is opened
    public final String getSelectedDeviceModelId() {
        return getGpsModelId();
    }

    public final String getSelectedDeviceId() {
        return getGpsModelId();
    }

    public final void setSelectedDeviceId(String deviceId) {
        setGpsModelId(deviceId);
    }

    public final void setSelectedDeviceModelId(String modelId) {
        setGpsModelId(modelId);
    }

    // own setting, which neither the login reply nor a screen sets
    public final String getVehicleImage() {
        String vehicleImage = prefs.getString("vehicleImage", "");
        return vehicleImage == null ? "" : vehicleImage;
    }

    /**
     * Copies into an ArrayList to match the parameter type of setDocumentTypes, which stores the
     * list as JSON.
     */
    public final void saveDefaultItems(List<DefaultItem> items) {
        setDocumentTypes(new ArrayList<>(items));
    }

    // parking mode
    public final void savePriorityIds(Collection<String> ids) {
        // Copies any collection into a list for setParkingObjectIds, which then drops duplicates.
        setParkingObjectIds(new ArrayList<>(ids));
    }

    /**
     * AppPreferences builds its single factory through the public constructor that takes a
     * DefaultConstructorMarker; that constructor only runs the private one.
     */
    public static final class Factory {

        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final AppPreferences getInstance(Context mContext) {
            return getOrCreate(mContext);
        }

        public final AppPreferences obtain(Context mContext) {
            return getOrCreate(mContext);
        }

        /**
         * Builds the instance on the first call with that call's context and returns the same
         * object afterwards, ignoring later contexts. A null context throws even when an instance
         * already exists.
         */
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
