/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * One request as the handlers see it: the form fields (or query parameters), the JSON body, the
 * multipart parts, the user it acts for; and the reply envelopes of the app's protocol
 * (api.ApiResponse, api.DashboardResponse and api.ApiResult all read "status"/"result").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> fields = new LinkedHashMap<>();
    JsonObject body;
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    final State st;
    Data.User user;
    ZoneId zone;

    Req(State st, String method, String path) {
        this.st = st;
        this.method = method;
        this.path = path;
    }

    /** A field of the form, the query or the JSON body; null when absent. */
    String f(String key) {
        String v = fields.get(key);
        if (v == null && body != null) v = Util.str(body, key);
        return v;
    }

    String f(String key, String dflt) {
        String v = f(key);
        return v == null ? dflt : v;
    }

    int i(String key, int dflt) {
        return Util.parseIntOr(f(key), dflt);
    }

    boolean b(String key) {
        String v = f(key);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("y"));
    }

    /** A date/time field, in the user's time zone; null when absent or unreadable. */
    Long time(String key, boolean endOfDay) {
        return Util.parseTime(f(key), zone, endOfDay);
    }

    List<Integer> ids(String key) {
        return Util.ids(f(key));
    }

    // ---- replies ------------------------------------------------------------------------------

    /** SUCCESS with data (a list for DashboardResponse rows, or any payload for ApiResponse). */
    JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("result", "SUCCESS");
        o.addProperty("language", st.data.settings.language);
        if (data != null) o.add("data", Util.el(data));
        return o;
    }

    JsonObject ok(Object data, String message) {
        JsonObject o = ok(data);
        if (message != null) {
            o.addProperty("message", message);
            o.addProperty("localMessage", message);
        }
        return o;
    }

    JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ERROR");
        o.addProperty("result", "ERROR");
        o.addProperty("message", message);
        o.addProperty("localMessage", message);
        o.addProperty("language", st.data.settings.language);
        return o;
    }

    static JsonArray list(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
