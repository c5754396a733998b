/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * The server actions of api.VtsService: activation, login and account, dashboards and live
 * tracking, the single-vehicle tooltip, commands, parking, sharing, geofences, near-by vehicles
 * and POIs, Google-Directions-like routes; the reports are in Reports, device admin in Admin.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Util.o;

final class Actions {

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    private final State st;
    private final Reports reports;
    private final Admin admin;
    /** form actions (POST api, field "action") */
    private final Map<String, Handler> actions = new HashMap<>();
    /** their own paths (JSON bodies, multipart, GET with query) */
    private final Map<String, Handler> paths = new HashMap<>();
    /** actions that need a known user (user_id) */
    private final java.util.Set<String> open = java.util.Set.of("getToConnectStatus", "doLogin", "doLogout", "addTermsAndCondition",
            "getUsers", "getLocation", "getGPSDeviceModel", "getPortSpecification", "getVTSTheme", "getTimeZoneData",
            "getStopPageDetailSummary");

    Actions(State st) {
        this.st = st;
        this.reports = new Reports(st);
        this.admin = new Admin(st);
        actions.put("getToConnectStatus", this::activation);
        actions.put("doLogin", this::login);
        actions.put("addTermsAndCondition", this::terms);
        actions.put("doLogout", this::logout);
        actions.put("changePassword", this::changePassword);
        actions.put("setMobilesetting", this::mobileSetting);
        actions.put("getDashboardData", this::dashboard);
        actions.put("getLiveTrackingData", this::liveTracking);
        actions.put("getToolTipData", this::tooltip);
        actions.put("setTooltip", this::setTooltip);
        actions.put("setGeofenceTooltip", this::setGeofenceTooltip);
        actions.put("getGeofenceData", this::geofences);
        actions.put("getFindNearByData", this::nearBy);
        actions.put("getPOIInRange", this::poiInRange);
        actions.put("addTrip", this::addTrip);
        actions.put("getTracknovateTrip", this::lastTrip);
        actions.put("getImmobilizeAndSecurityHistory", this::commandHistory);
        actions.put("getCommandStatus", this::commandStatus);
        actions.put("getParkingMapObjectData", this::parkingObjects);
        reports.register(actions);
        admin.register(actions);

        paths.put("forgotPassword", this::forgotPassword);
        paths.put("postCommand", this::postCommand);
        paths.put("tripWisePlayback", reports::tripWisePlayback);
        paths.put("fetchCustomization", this::fetchCustomization);
        paths.put("saveCustomization", this::saveCustomization);
        paths.put("getDorteBexList", reports::expiryList);
        paths.put("getAnnouncementList", this::announcements);
        paths.put("postParkingMode", this::postParkingMode);
        paths.put("sendShareLocation", this::shareLocation);
        paths.put("getDocumentTypes", admin::documentTypes);
        paths.put("uploadDocument", admin::uploadDocument);
        paths.put("json", this::directions);
    }

    /** The reply to a request, by its last path segment; null for an unknown path. */
    JsonElement dispatch(Req r, String last) throws Exception {
        if (last.isEmpty()) {
            return o("status", "SUCCESS", "result", "SUCCESS", "server", "tracking-server stand-in", "base_url", st.baseUrl,
                    "time", Util.fmt(st.now(), st.zone, Util.DATE_TIME), "time_zone", st.zone.getId());
        }
        if (last.equals(VtsPaths.ACTION)) {
            String action = r.f("action");
            Handler h = action == null ? null : actions.get(action);
            if (h == null) {
                JsonObject o = r.fail("Unknown action: " + action);
                o.addProperty("_http", 400);
                return o;
            }
            if (!open.contains(action) && r.user == null) return r.fail("Unknown user");
            return h.handle(r);
        }
        Handler h = paths.get(last);
        if (h == null) return null;
        if (!last.equals("json") && !last.equals("tripWisePlayback") && !last.equals("postParkingMode") && !last.equals("uploadDocument")
                && !last.equals("forgotPassword") && r.user == null) return r.fail("Unknown user");
        return h.handle(r);
    }

    /** The literal paths of the protocol. */
    static final class VtsPaths {
        static final String ACTION = "api";
    }

    // ---- activation, login, account ------------------------------------------------------------

    private JsonElement activation(Req r) {
        String key = r.f("activation_key", "").trim();
        for (Data.ActivationKey k : st.data.activationKeys) {
            if (k.key.equalsIgnoreCase(key)) {
                return r.ok(List.of(o("SERVERNAME", k.serverName, "IPADDRESS", k.ipAddress, "SENDERID", k.senderId,
                        "SERVERURL", k.serverUrl == null ? st.baseUrl : k.serverUrl)));
            }
        }
        return r.fail(key.isEmpty() ? "Please enter the activation key" : "Invalid activation key: " + key);
    }

    private JsonElement login(Req r) {
        String name = r.f("user_name", "").trim();
        Data.User u = null;
        for (Data.User x : st.data.users) if (x.userName.equalsIgnoreCase(name)) u = x;
        if (u == null) return r.fail(name.isEmpty() ? "Please enter the user name" : "User " + name + " does not exist");
        if (!u.password.equals(r.f("password", ""))) return r.fail("Invalid password");
        Data.Settings s = st.data.settings;
        if (u.blocked) {
            return o("status", "BLOCK", "result", "BLOCK", "title", s.blockTitle, "message", s.blockMessage,
                    "blockButtonText", s.blockButton, "language", s.language);
        }
        String version = r.f("app_version", "0");
        if (Util.compareVersions(version, u.minAppVersion != null ? u.minAppVersion : s.minAppVersion) < 0) {
            return o("status", "UPDATE", "result", "UPDATE", "title", s.updateTitle, "message", s.updateMessage,
                    "updateButtonText", s.updateButton, "language", s.language);
        }
        // the re-login a notification triggers (MainActivity.fetchLoginDetails) sends no token: the one held stays
        if (r.f("fcm_token") != null) u.fcmToken = r.f("fcm_token");
        u.loginId = String.valueOf(u.id) + "-" + (st.nextId++);
        u.lastLogin = st.now();
        r.user = u;
        r.zone = st.zoneOf(u);
        return r.ok(List.of(loginDetail(r, u)), u.licenceMessage);
    }

    JsonObject loginDetail(Req r, Data.User u) {
        Data.Settings s = st.data.settings;
        LocalDate today = st.today();
        boolean anyExpired = false;
        for (Data.Vehicle v : st.vehiclesOf(u)) {
            LocalDate e = st.relDate(v.licenceExpires);
            if (e != null && e.isBefore(today)) anyExpired = true;
        }
        StringBuilder companies = new StringBuilder();
        for (Data.Company c : st.data.companies) if (st.seesCompany(u, c.id)) companies.append(companies.length() == 0 ? "" : ",").append(c.id);
        StringBuilder vehicles = new StringBuilder();
        for (Data.Vehicle v : st.vehiclesOf(u)) vehicles.append(vehicles.length() == 0 ? "" : ",").append(v.id);
        String project = s.project.getOrDefault("id", "16");
        JsonObject rights = o(
                "sSmartProjectIds", project, "sNonSmartProjectIds", "", "alSmartProjectIds", List.of(project), "alNONSmartProjectIds", List.of(),
                "sAdminRights", u.type.equals("admin") ? "1" : "0", "sTransporterRights", "", "sLocationRights",
                u.branches == null ? "" : join(u.branches), "sUserTimeZone", st.zoneOf(u).getId(),
                "sUserTimeFormate", u.timeFormat.equals("12") ? "hh:mm:ss a" : "HH:mm:ss", "bIsUserActionStoreAllow", true,
                "sUserDateFormate", u.dateFormat, "sResellerRights", String.valueOf(u.reseller), "sCompanyRigts", companies.toString(),
                "sVehicleTypeRights", "", "sVehiclerights", vehicles.toString(), "sAlertRights", "1,2,3,4", "bIsSmartProject", true,
                "sUserName", u.userName, "sColummn", "", "sUserId", String.valueOf(u.id), "bIsValidUser", true, "sPhoneNo", u.phone,
                "bIsValidAdminUser", u.type.equals("admin"), "sEmailId", u.email, "sUserLevelRights", u.level);
        Map<String, String> support = s.support;
        JsonObject detail = o(
                "ACTIVATED", true,
                "is_any_vehicle_expire", anyExpired,
                "support_name", support.getOrDefault("name", ""),
                "support_email", support.getOrDefault("email", ""),
                "support_call", support.getOrDefault("call", ""),
                "restrict_change_password", u.restrictChangePassword,
                "is_security_pin_enable", u.securityPinEnabled,
                "PRIVACYPOLICYURL", st.baseUrl + "privacy",
                "maps", st.data.maps.deepCopy(),
                "PORTINFO", u.portInfo,
                "STARTUPSCREEN", u.startupScreen,
                "USERNAME", u.userName,
                "USERID", String.valueOf(u.id),
                "USERTYPE", u.type,
                "USERRIGHTS", rights,
                "USERGROUPID", String.valueOf(u.level),
                "SCREENINFO", new ArrayList<>(st.screensOf(u)),
                "RESELLERID", String.valueOf(u.reseller),
                "TIMEFORMAT", u.timeFormat,
                "TIME_ZONE", st.zoneOf(u).getId(),
                "SERVER_TIME", st.now(),
                "geofence_tooltip", u.geofenceTooltip,
                "vehicle_icon", u.vehicleIcon,
                "show_primary", u.showPrimary,
                "show_secondary", u.showSecondary,
                "is_accept_terms", u.termsAccepted,
                "LOGINID", u.loginId,
                "NAME", u.name,
                "PROJECTID", project);
        // show_support_detail, support_logo, is_smooth, the battery tooltips, show_marker_label, ISPRIVACYPOLICYURL
        for (Map.Entry<String, JsonElement> e : s.loginFlags.entrySet()) detail.add(e.getKey(), e.getValue());
        if (u.loginFlags != null) for (Map.Entry<String, JsonElement> e : u.loginFlags.entrySet()) detail.add(e.getKey(), e.getValue());
        return detail;
    }

    static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : ids) sb.append(sb.length() == 0 ? "" : ",").append(i);
        return sb.toString();
    }

    private JsonElement terms(Req r) {
        Data.User u = st.user(r.f("user_id"));
        if (u == null) u = st.user(r.f("user_name"));
        if (u == null) return r.fail("Unknown user");
        u.termsAccepted = true;
        return r.ok(o("user_id", u.id, "accepted_at", r.f("accepted_at", String.valueOf(st.now()))), "Terms and conditions accepted");
    }

    private JsonElement forgotPassword(Req r) {
        String name = r.f("user_name", "").trim();
        Data.User u = null;
        for (Data.User x : st.data.users) if (x.userName.equalsIgnoreCase(name)) u = x;
        if (u == null) return r.fail("User " + name + " does not exist");
        String mail = u.email == null || u.email.isEmpty() ? "your registered e-mail" : u.email.replaceAll("(?<=.).(?=[^@]*@)", "*");
        return r.ok(o("user_name", u.userName), "The password has been sent to " + mail);
    }

    private JsonElement logout(Req r) {
        String loginId = r.f("login_id", "");
        for (Data.User u : st.data.users) {
            if (loginId.equals(u.loginId) || loginId.equals(String.valueOf(u.id))) {
                u.loginId = null;
                u.fcmToken = null;
            }
        }
        return r.ok(List.of(), "Logged out");
    }

    private JsonElement changePassword(Req r) {
        Data.User u = r.user;
        String oldP = r.f("old_password", ""), newP = r.f("new_password", "");
        if (!u.password.equals(oldP)) return r.fail("The old password is not correct");
        if (u.restrictChangePassword) return r.fail("You may not change the password");
        if (newP.length() < 4) return r.fail("The new password needs 4 characters or more");
        if (newP.contains(" ")) return r.fail("Spaces are not allowed in the password");
        u.password = newP;
        return r.ok(List.of(), "Password changed successfully");
    }

    private JsonElement mobileSetting(Req r) {
        Data.User u = r.user;
        String name = r.f("setting_name", ""), value = r.f("setting_value", "");
        switch (name.toLowerCase()) {
            case "startupscreen":
                if (!st.screensOf(u).contains(value)) return r.fail("Screen " + value + " is not allowed for this user");
                u.startupScreen = value;
                break;
            case "port_info":
                u.portInfo = value;
                break;
            default:
                return r.fail("Unknown setting: " + name);
        }
        return r.ok(List.of(o("setting_name", name, "setting_value", value)), "Setting saved");
    }

    // ---- dashboards and live tracking ----------------------------------------------------------

    private JsonElement dashboard(Req r) {
        List<Data.Vehicle> vs = st.vehiclesOf(r.user);
        if (r.b("is_temp_report")) vs.removeIf(v -> v.temperature == null);
        String status = r.f("status");
        if (status == null || status.isBlank()) {
            Map<String, Integer> count = new HashMap<>();
            for (String s : new String[]{"RUNNING", "STOP", "IDLE", "INACTIVE", "NODATA"}) count.put(s, 0);
            int alerts = 0;
            long now = st.now(), dayStart = Util.startOfDay(now, r.zone);
            for (Data.Vehicle v : vs) {
                count.merge(st.status(v), 1, Integer::sum);
                alerts += st.track(v).alerts(dayStart, now).size();
            }
            return r.ok(List.of(o("TOTAL", vs.size(), "RUNNING", count.get("RUNNING"), "STOP", count.get("STOP"), "IDLE", count.get("IDLE"),
                    "INACTIVE", count.get("INACTIVE"), "NODATA", count.get("NODATA"), "ALERTS", alerts)));
        }
        String want = status.trim().toUpperCase();
        List<JsonObject> rows = new ArrayList<>();
        long now = st.now(), dayStart = Util.startOfDay(now, r.zone);
        for (Data.Vehicle v : vs) {
            boolean take = want.equals("TOTAL") || want.equals("ALL") || st.status(v).equals(want)
                    || (want.equals("ALERTS") && !st.track(v).alerts(dayStart, now).isEmpty());
            if (take) rows.add(st.dashboardRow(v, r.zone));
        }
        return r.ok(rows);
    }

    /**
     * Live tracking. The filter dialog hands its choices over as (company, branch, group, vehicle)
     * into the fields from, group, to, vehicle: each, when it holds ids, narrows the list.
     */
    private JsonElement liveTracking(Req r) {
        List<Integer> companies = r.ids("from"), branches = r.ids("group"), groups = r.ids("to"), vehicles = r.ids("vehicle");
        List<JsonObject> items = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            if (companies != null && !companies.contains(v.company)) continue;
            if (branches != null && !branches.contains(v.branch)) continue;
            if (groups != null && !groups.contains(v.group)) continue;
            if (vehicles != null && !vehicles.contains(v.id)) continue;
            if (st.track(v).at(st.now()) == null) continue; // never reported: nothing to place on the map
            items.add(st.liveItem(v, r.zone));
        }
        return r.ok(items);
    }

    private Data.Vehicle ownVehicle(Req r, String field) {
        Data.Vehicle v = st.vehicle(r.f(field));
        return v != null && st.sees(r.user, v) ? v : null;
    }

    private JsonElement tooltip(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        settleCommands(v);
        JsonObject t = st.tooltip(v, r.zone);
        // the weapon screen knows a soldier without a driver by "NONUMBER" (LiveTrackingFragment2's soldier button)
        if ("WEAPON".equals(r.f("app_type")) && t.getAsJsonArray("DRIVER_INFO").size() == 0)
            t.getAsJsonArray("DRIVER_INFO").add(o("DRIVER_IMG", "0", "DRIVER_NAME", "", "DRIVER_NO", "NONUMBER", "DRIVER_NO2", "NONUMBER"));
        return r.ok(List.of(t));
    }

    private JsonElement setTooltip(Req r) {
        r.user.showPrimary = r.b("show_primary");
        r.user.showSecondary = r.b("show_secondary");
        return r.ok(o("show_primary", r.user.showPrimary, "show_secondary", r.user.showSecondary));
    }

    private JsonElement setGeofenceTooltip(Req r) {
        r.user.geofenceTooltip = r.b("geofence_tooltip");
        if (r.f("vehicle_icon") != null) r.user.vehicleIcon = r.b("vehicle_icon");
        return r.ok(List.of(o("geofence_tooltip", r.user.geofenceTooltip, "vehicle_icon", r.user.vehicleIcon)));
    }

    private JsonElement geofences(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String name = r.f("geo_name", "").trim().toLowerCase();
        for (Data.Geofence g : st.data.geofences) {
            if (g.company != null && !st.seesCompany(r.user, g.company)) continue;
            if (!name.isEmpty() && !g.name.toLowerCase().contains(name)) continue;
            JsonArray pts = new JsonArray();
            double lat = g.lat, lon = g.lon;
            if (g.type == 2 && g.points != null) {
                lat = 0;
                lon = 0;
                for (double[] p : g.points) {
                    pts.add(o("LAT", p[0], "LON", p[1]));
                    lat += p[0] / g.points.length;
                    lon += p[1] / g.points.length;
                }
            } else {
                for (int i = 0; i < 24; i++) { // the circle as a polygon too
                    double a = 2 * Math.PI * i / 24, dLat = g.radius / 111_320.0 * Math.cos(a);
                    double dLon = g.radius / (111_320.0 * Math.cos(Math.toRadians(g.lat))) * Math.sin(a);
                    pts.add(o("LAT", g.lat + dLat, "LON", g.lon + dLon));
                }
            }
            out.add(o("GEOID", g.id, "GEONAME", g.name, "GEOTYPE", g.type, "REGION", g.type == 1 ? g.radius : 0,
                    "fill_color", g.fillColor == null ? "" : g.fillColor, "stroke_color", g.strokeColor == null ? "" : g.strokeColor,
                    "GEOPOINT", pts, "LAT", lat, "LON", lon));
        }
        return r.ok(out);
    }

    private JsonElement nearBy(Req r) {
        Data.Vehicle center = ownVehicle(r, "vehicle_id");
        if (center == null) return r.fail("Vehicle not found");
        Tracks.Fix c = st.track(center).at(st.now());
        if (c == null) return r.fail("The vehicle has no position yet");
        double radius = r.i("radius_km", 5);
        List<JsonObject> out = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            if (v.id == center.id) continue;
            Tracks.Fix f = st.track(v).at(st.now());
            if (f == null || Util.km(c.lat, c.lon, f.lat, f.lon) > radius) continue;
            JsonObject item = st.liveItem(v, r.zone);
            item.addProperty("DISTANCE", Util.dec(Util.km(c.lat, c.lon, f.lat, f.lon), 2));
            out.add(item);
        }
        return r.ok(out);
    }

    private JsonElement poiInRange(Req r) {
        double lat = Util.parseDoubleOr(r.f("lat"), 0), lon = Util.parseDoubleOr(r.f("lon"), 0), radius = r.i("radius_km", 5);
        List<JsonObject> out = new ArrayList<>();
        for (Data.Poi p : st.data.pois) {
            if (p.company != null && !st.seesCompany(r.user, p.company)) continue;
            if (Util.km(lat, lon, p.lat, p.lon) <= radius)
                out.add(o("ADDRESSBOOKID", String.valueOf(p.id), "IMAGEID", p.image, "LAT", p.lat, "LON", p.lon, "NAME", p.name,
                        "DISTANCE", Util.dec(Util.km(lat, lon, p.lat, p.lon), 2)));
        }
        return r.ok(out);
    }

    // ---- single vehicle: trips, commands -------------------------------------------------------

    private JsonElement addTrip(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        long when = Long.parseLong(r.f("time_millis", String.valueOf(st.now())));
        JsonObject trip = o("trip_id", st.nextId++, "time_millis", when, "description", r.f("description", ""), "user_id", r.user.id);
        v.trips.add(trip);
        return r.ok(List.of(trip), "Trip added");
    }

    private JsonElement lastTrip(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        JsonObject last = v.trips.isEmpty() ? null : v.trips.get(v.trips.size() - 1);
        return r.ok(List.of(o("DATETIME", last == null ? "--" : last.get("time_millis").getAsString(),
                "INFORMATION", last == null ? v.number : last.get("description").getAsString(),
                "DATEFORMAT", r.user.dateFormat, "TIMEFORMAT", r.user.timeFormat.equals("12") ? "hh:mm a" : "HH:mm")));
    }

    /** Commands sent to a reporting device are executed 15 s later. */
    void settleCommands(Data.Vehicle v) {
        for (Data.Command c : st.data.commands) {
            if (c.vehicle != v.id || !"send".equals(c.status) || st.now() - c.millis < 15_000) continue;
            c.status = "success";
            if (c.type.equals("I")) v.immobilizeStatus = c.command;
            else v.securityStatus = c.command;
        }
    }

    private JsonElement commandHistory(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        settleCommands(v);
        String type = r.f("type", "I");
        List<Data.Command> cmds = new ArrayList<>(st.data.commands);
        cmds.sort((a, b) -> Long.compare(b.millis, a.millis));
        List<JsonObject> out = new ArrayList<>();
        for (Data.Command c : cmds) {
            if (c.vehicle != v.id || !c.type.equalsIgnoreCase(type)) continue;
            out.add(o("command", c.command, "status", c.status.toUpperCase(),
                    "fail_reason", c.failReason == null ? "" : c.failReason, "remark", c.remark == null ? "" : c.remark,
                    "time", Util.fmt(c.millis, r.zone, Util.DATE_TIME), "user_name", c.user));
        }
        return r.ok(out);
    }

    private JsonObject commandState(Req r, Data.Vehicle v, String type) {
        String statusNow = st.status(v);
        Data.Command last = null;
        for (Data.Command c : st.data.commands) if (c.vehicle == v.id && c.type.equals(type) && (last == null || c.millis >= last.millis)) last = c;
        String current = type.equals("I") ? v.immobilizeStatus : v.securityStatus;
        String status, message;
        if (statusNow.equals("INACTIVE") || statusNow.equals("NODATA")) {
            status = "inactive";
            message = "The vehicle is inactive: commands cannot be sent now";
        } else if (last == null) {
            status = "--";
            message = "No command sent yet";
        } else if (last.status.equals("send")) {
            status = "ok";
            message = "Command " + last.command + " sent at " + Util.fmt(last.millis, r.zone, Util.DATE_TIME) + ", waiting for the device";
        } else if (last.status.equals("fail")) {
            status = "fail";
            message = last.failReason == null || last.failReason.isEmpty() ? "Command failed" : last.failReason;
        } else {
            status = "success";
            message = "Command " + last.command + " executed at " + Util.fmt(last.millis + 15_000, r.zone, Util.DATE_TIME);
        }
        return o("last_action", last == null ? "--" : last.command, "current_status", current, "status", status, "message", message);
    }

    private JsonElement commandStatus(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        settleCommands(v);
        JsonObject bean = new JsonObject();
        if (v.immobilize) bean.add("immobilize", commandState(r, v, "I"));
        if (v.security) bean.add("security", commandState(r, v, "S"));
        return r.ok(bean);
    }

    private JsonElement postCommand(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        settleCommands(v);
        String type = r.f("type", "I").toUpperCase(), command = r.f("status", "On");
        if (type.equals("I") && !v.immobilize || type.equals("S") && !v.security)
            return r.fail("The device of " + v.number + " does not support this command");
        String s = st.status(v);
        if (s.equals("INACTIVE") || s.equals("NODATA")) return r.fail("The vehicle is inactive: the command cannot be sent");
        if (r.user.securityPinEnabled && !r.f("security_pin", "").equals(r.user.securityPin)) return r.fail("Invalid security PIN");
        for (Data.Command c : st.data.commands)
            if (c.vehicle == v.id && c.type.equals(type) && "send".equals(c.status)) return r.fail("A command is already waiting for the device");
        Data.Command c = new Data.Command();
        c.vehicle = v.id;
        c.type = type;
        c.command = command.equalsIgnoreCase("on") ? "On" : "Off";
        c.status = "send";
        c.millis = st.now();
        c.user = r.user.userName;
        c.remark = "M";
        st.data.commands.add(c);
        return r.ok(o("vehicle_id", v.id, "type", type, "status", c.command), "Command sent");
    }

    // ---- playback customization ----------------------------------------------------------------

    private JsonElement fetchCustomization(Req r) {
        JsonObject c = r.user.playbackCustomization != null ? r.user.playbackCustomization : st.data.settings.playbackCustomization;
        return r.ok(c.deepCopy());
    }

    private JsonElement saveCustomization(Req r) {
        String details = r.f("customization_details");
        if (details == null || details.isBlank()) return r.fail("Nothing to save");
        JsonElement e = r.body != null && r.body.has("customization_details") && r.body.get("customization_details").isJsonObject()
                ? r.body.get("customization_details") : JsonParser.parseString(details);
        if (!e.isJsonObject()) return r.fail("Customization must be a JSON object");
        JsonObject merged = st.data.settings.playbackCustomization.deepCopy();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) merged.add(en.getKey(), en.getValue());
        r.user.playbackCustomization = merged;
        return r.ok(merged, "Settings saved");
    }

    // ---- announcements, parking, sharing -------------------------------------------------------

    private JsonElement announcements(Req r) {
        List<Object[]> found = new ArrayList<>();
        for (Data.Announcement a : st.data.announcements) {
            if (a.companies != null) {
                boolean any = false;
                for (Integer c : a.companies) any |= st.seesCompany(r.user, c);
                if (!any) continue;
            }
            LocalDate d = st.relDate(a.date);
            found.add(new Object[]{d, a});
        }
        found.sort((x, y) -> ((LocalDate) y[0]).compareTo((LocalDate) x[0]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] x : found) {
            Data.Announcement a = (Data.Announcement) x[1];
            out.add(o("id", a.id, "date", Util.fmtDate((LocalDate) x[0], r.user.dateFormat), "time", a.time, "detail", a.detail,
                    "image_url", a.imageUrl == null ? "" : a.imageUrl, "priority", a.priority));
        }
        return r.ok(out);
    }

    private JsonElement parkingObjects(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            Tracks.Fix f = st.track(v).at(st.now());
            if (f == null) continue;
            out.add(o("object_id", v.id, "object_number", v.number, "object_type", v.type, "object_status", st.status(v),
                    "imei_no", v.device == null ? "" : v.device.imei, "lat", f.lat, "lon", f.lon, "angle", f.angle,
                    "location", st.location(f), "is_parking", v.parking));
        }
        return r.ok(out);
    }

    private JsonElement postParkingMode(Req r) {
        Data.User u = r.user;
        String fcm = r.f("fcm_key");
        if (u == null && fcm != null) for (Data.User x : st.data.users) if (fcm.equals(x.fcmToken)) u = x;
        JsonArray list = r.body != null && r.body.has("vehicle_data") && r.body.get("vehicle_data").isJsonArray()
                ? r.body.getAsJsonArray("vehicle_data") : new JsonArray();
        if (list.size() == 0) return r.fail("No vehicle given");
        List<JsonObject> done = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            Data.Vehicle v = st.vehicle(Util.str(item, "vehicle_id"));
            if (v == null || (u != null && !st.sees(u, v))) return r.fail("Vehicle not found: " + Util.str(item, "vehicle_id"));
            boolean on = "1".equals(Util.str(item, "parking_mode")) || "true".equalsIgnoreCase(Util.str(item, "parking_mode"));
            Tracks.Fix f = st.track(v).at(st.now());
            v.parking = on;
            v.parkingSince = st.now();
            v.parkingLat = f == null ? Util.parseDoubleOr(Util.str(item, "lat"), 0) : f.lat;
            v.parkingLon = f == null ? Util.parseDoubleOr(Util.str(item, "lng"), 0) : f.lon;
            done.add(o("vehicle_id", v.id, "parking_mode", on ? 1 : 0));
        }
        return r.ok(o("vehicle_data", done), "Parking mode updated");
    }

    private JsonElement shareLocation(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        int minutes = r.i("minutes", 60);
        String validity = r.f("validity_type", "1"); // 1 minutes, 2 hours, 3 days
        long span = validity.equals("2") ? minutes * Util.HOUR : validity.equals("3") ? minutes * Util.DAY : minutes * Util.MINUTE;
        if (span <= 0) return r.fail("Please choose how long the link stays valid");
        String mobile = r.f("mobile_number", ""), email = r.f("email", "");
        if (mobile.isBlank() && email.isBlank()) return r.fail("Please enter a mobile number or an e-mail address");
        String token = UUID.nameUUIDFromBytes((v.id + ":" + st.now() + ":" + st.nextId++).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
        st.shares.put(token, o("vehicle_id", v.id, "expires", st.now() + span, "sender", r.f("sender_name", r.user.name),
                "receiver", r.f("receiver_name", ""), "mobile", mobile, "email", email));
        String link = st.baseUrl + "share/" + token;
        return r.ok(o("link", link, "sms_status", mobile.isBlank() ? "NA" : mobile.matches("\\+?\\d{10,13}") ? "SENT" : "FAILED",
                "email_status", email.isBlank() ? "NA" : email.contains("@") ? "SENT" : "FAILED"), "Location shared");
    }

    // ---- Google Directions stand-in -------------------------------------------------------------

    /** A driving route between origin and destination ("lat,lng"): along the streets' grid, via a corner. */
    private JsonElement directions(Req r) {
        double[] a = latLng(r.f("origin")), b = latLng(r.f("destination"));
        if (a == null || b == null)
            return o("status", "INVALID_REQUEST", "error_message", "origin and destination must be \"lat,lng\"", "routes", new JsonArray());
        List<double[]> pts = new ArrayList<>();
        double[] corner = {a[0], b[1]};
        int n = 12;
        for (int i = 0; i <= n; i++) pts.add(new double[]{a[0] + (corner[0] - a[0]) * i / n, a[1] + (corner[1] - a[1]) * i / n});
        for (int i = 1; i <= n; i++) pts.add(new double[]{corner[0] + (b[0] - corner[0]) * i / n, corner[1] + (b[1] - corner[1]) * i / n});
        double km = Util.km(a[0], a[1], corner[0], corner[1]) + Util.km(corner[0], corner[1], b[0], b[1]);
        long seconds = Math.round(km / 30.0 * 3600);
        JsonObject leg = o("distance", o("text", Util.dec(km, 1) + " km", "value", Math.round(km * 1000)),
                "duration", o("text", Math.max(1, seconds / 60) + " mins", "value", seconds),
                "start_address", st.location(a[0], a[1]), "end_address", st.location(b[0], b[1]),
                "start_location", o("lat", a[0], "lng", a[1]), "end_location", o("lat", b[0], "lng", b[1]));
        JsonObject route = o("summary", "via " + st.location(corner[0], corner[1]), "legs", List.of(leg),
                "overview_polyline", o("points", Util.encodePolyline(pts)));
        return o("status", "OK", "routes", List.of(route));
    }

    private static double[] latLng(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- pages the replies link to -------------------------------------------------------------

    /** {http code, content type, bytes} for share links, images, documents and the privacy policy. */
    Object[] page(Req r, String last) {
        if (last.equals("showimage.jsp")) return new Object[]{200, "image/png", TrackingServer.PIXEL};
        if (r.path.startsWith("documents/")) return admin.documentFile(r);
        if (last.equals("supportcontact.jsp")) return supportPage(r);
        if (last.equals("privacy")) {
            String html = "<html><body><h1>Privacy policy</h1><p>" + st.data.settings.project.getOrDefault("name", "")
                    + " stores the positions of the vehicles of your company to show them to you.</p></body></html>";
            return new Object[]{200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        String token = r.path.substring(r.path.indexOf('/') + 1);
        JsonObject share = st.shares.get(token);
        if (share == null) return new Object[]{404, "application/json", r.fail("Unknown link").toString().getBytes(StandardCharsets.UTF_8)};
        if (st.now() > share.get("expires").getAsLong())
            return new Object[]{410, "application/json", r.fail("This link has expired").toString().getBytes(StandardCharsets.UTF_8)};
        Data.Vehicle v = st.vehicle(share.get("vehicle_id").getAsInt());
        JsonObject item = st.liveItem(v, st.zone);
        item.addProperty("valid_until", Util.fmt(share.get("expires").getAsLong(), st.zone, Util.DATE_TIME));
        return new Object[]{200, "application/json", r.ok(item).toString().getBytes(StandardCharsets.UTF_8)};
    }

    /**
     * jsp/supportcontact.jsp?userId=..&isDistributor=..: the support contacts of the user's reseller, or of the
     * distributor above that reseller when isDistributor is true.
     */
    private Object[] supportPage(Req r) {
        Data.User u = st.user(r.f("userId"));
        Data.Reseller reseller = null;
        for (Data.Reseller x : st.data.resellers) if (u != null && x.id == u.reseller) reseller = x;
        if (reseller != null && r.b("isDistributor")) {
            Data.Reseller of = reseller;
            reseller = null;
            for (Data.Reseller x : st.data.distributors) if (of.distributor != null && x.id == of.distributor) reseller = x;
        }
        if (reseller == null) {
            String html = "<html><body><p>" + (u == null ? "Unknown user" : "No support contact") + "</p></body></html>";
            return new Object[]{404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Support contacts of " + reseller.name + "</h1><table>");
        for (Data.Contact c : reseller.support) {
            html.append("<tr><td>").append(c.name).append("</td><td><a href=\"tel:").append(c.phone).append("\">").append(c.phone)
                    .append("</a></td><td><a href=\"mailto:").append(c.email).append("\">").append(c.email).append("</a></td></tr>");
        }
        html.append("</table></body></html>");
        return new Object[]{200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8)};
    }
}
