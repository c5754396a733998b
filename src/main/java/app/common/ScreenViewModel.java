/*
 * ViewModel base that reads session values from the app's AppPreferences and builds API requests
 * from them. openMainScreen and openSecondaryScreen pick a screen id by fixed priority and store
 * it in the session. buildRequest makes a JSON body that starts with the session's user, project
 * and SubAction values and then adds the caller's pairs. getVtsService creates the API service
 * from the app-wide ApiConfig.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import api.ApiConfig;
import api.VtsService;

import com.taltator.flitrack.vts.extra.VTSApplication;

import java.util.ArrayList;

import app.map.AppPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Pair;

public class ScreenViewModel extends ViewModel {

    public ScreenViewModel() {
        super();
    }

    // Stores the first of the known dashboard screens that the user has
    public final void openMainScreen(@NonNull ArrayList<String> allScreenIds) {
        // Ids are checked in a fixed order, so the earliest match wins: with ["1749", "1694"] the
        // stored id is "1694". If none match, the stored id is left unchanged.
        if (allScreenIds.contains("1258")) {
            getSession().setDashboardScreenId("1258");
        } else if (allScreenIds.contains("1694")) {
            getSession().setDashboardScreenId("1694");
        } else if (allScreenIds.contains("1697")) {
            getSession().setDashboardScreenId("1697");
        } else if (allScreenIds.contains("1749")) {
            getSession().setDashboardScreenId("1749");
        }
    }

    // Stores the first of the known live tracking screens that the user has
    public final void openSecondaryScreen(@NonNull ArrayList<String> allScreenIds) {
        // Same rule: "1475" wins over "2032", and no match leaves the session untouched.
        if (allScreenIds.contains("1475")) {
            getSession().setLiveTrackingScreenId("1475");
        } else if (allScreenIds.contains("2032")) {
            getSession().setLiveTrackingScreenId("2032");
        }
    }

    public final @NonNull JsonObject buildRequest(
            @NonNull Pair<String, Object>... requestParams) {

        JsonObject body = new JsonObject();
        body.addProperty("user_id", getSession().getUserId());
        body.addProperty("project_id", getSession().getProjectId());
        body.addProperty("SubAction", getSession().getSubAction());

        // Values are typed the same way as in RequestBuilder's buildRequestBody. A pair keyed
        // user_id, project_id or SubAction replaces the session value added above.
        for (Pair<String, Object> param : requestParams) {
            String value = param.getSecond().toString();
            if (param.getSecond() instanceof Integer) {
                body.addProperty(param.getFirst(), Integer.parseInt(value));
            } else if (param.getSecond() instanceof Long) {
                body.addProperty(param.getFirst(), Long.parseLong(value));
            } else if (param.getSecond() instanceof Float) {
                body.addProperty(param.getFirst(), Float.parseFloat(value));
            } else if (param.getSecond() instanceof Double) {
                body.addProperty(param.getFirst(), Double.parseDouble(value));
            } else if (param.getSecond() instanceof Boolean) {
                body.addProperty(param.getFirst(), Boolean.parseBoolean(value));
            } else if (param.getSecond() instanceof JsonArray) {
                body.add(param.getFirst(), (JsonArray) param.getSecond());
            } else if (param.getSecond() instanceof JsonElement) {
                body.add(param.getFirst(), (JsonElement) param.getSecond());
            } else {
                body.addProperty(param.getFirst(), value);
            }
        }
        return body;
    }

    /**
     * Looked up through the factory on each call, with the application instance as its context.
     */
    public final AppPreferences getSession() {
        return AppPreferences.factory.getInstance(VTSApplication.Companion.getInstance());
    }

    public final @NonNull VtsService getVtsService() {
        // A service is created on each call from the ApiConfig for the application instance.
        return ApiConfig.getInstance(VTSApplication.Companion.getInstance()).create(VtsService.class);
    }

    public static final class Companion {
        private Companion() {}
    }

    static {
        new Companion();
    }

}
