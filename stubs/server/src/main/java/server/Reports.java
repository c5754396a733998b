/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * The reports of api.VtsService, each computed from the vehicles' position logs for the date range
 * the app sends: travel summary and detail, daily point log, stoppages and their summary, alerts,
 * trip-wise playback, fuel chart, estimated fuel, digital ports, temperature, railway patrol, geofence
 * trips, machine hours, RFID reads, licence expiry, service due dates, drivers; and the filter lists
 * (companies, branches, groups, vehicles).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Util.o;

final class Reports {
    private final State st;

    Reports(State st) {
        this.st = st;
    }

    void register(Map<String, Actions.Handler> a) {
        a.put("getVehicleList", this::vehicleList);
        a.put("getGarteDorDetail", this::dailyTravelDetail);
        a.put("getChartData", this::fuelChart);
        a.put("getPrireNor", this::travelSummary);
        a.put("getTravelDetailSummary", this::travelDetail);
        a.put("getStopPageDetailSummary", this::stoppageDetail);
        a.put("getPelreVik", this::portSummary);
        a.put("getDigitalPortDetailsData", this::portDetail);
        a.put("getMobileBrareRia", this::temperatureSummary);
        a.put("getSeltaDexSummary", this::patrolSummary);
        a.put("getSeltaDexDetail", this::patrolDetail);
        a.put("getGeofenceTripReportData", this::geofenceTrips);
        a.put("getEstimatedFuelSummaryReport", this::fuelEstimateSummary);
        a.put("getEstimatedFuelDetailReport", this::fuelEstimateDetail);
        a.put("getDriverInfoFleetGraud", this::drivers);
        a.put("getCompany", this::companies);
        a.put("getBranch", this::branches);
        a.put("getGroup", this::groups);
        a.put("getAllVehicle", this::allVehicles);
        a.put("getMobileBrareRiaDetail", this::temperatureDetail);
        a.put("getStopPageSummary", this::stoppageSummary);
        a.put("getQuavoVikSummary", this::patrolSummary);
        a.put("getRfIdReport", this::rfIdReads);
        a.put("getMachineSummary", this::machineSummary);
        a.put("getVehicleServiceInfo", this::serviceInfo);
        a.put("getAlertReport", this::alertReport);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** [from, to] of the request, to capped at now; defaults: today so far. */
    private long[] window(Req r, String fromKey, String toKey) {
        long now = st.now();
        Long from = r.time(fromKey, false), to = r.time(toKey, true);
        if (from == null) from = Util.startOfDay(now, r.zone);
        if (to == null || to > now) to = now;
        if (from > to) from = to;
        return new long[]{from, to};
    }

    private String dt(long t, ZoneId z) {
        return Util.fmt(t, z, Util.DATE_TIME);
    }

    private Data.Vehicle ownVehicle(Req r, String field) {
        Data.Vehicle v = st.vehicle(r.f(field));
        if (v == null) return null;
        return r.user == null || st.sees(r.user, v) ? v : null;
    }

    /** The user's vehicles narrowed by the id lists of the given fields (company, branch, group, vehicle). */
    private List<Data.Vehicle> filtered(Req r, List<Integer> companies, List<Integer> branches, List<Integer> groups, List<Integer> vehicles) {
        List<Data.Vehicle> out = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            if (companies != null && !companies.contains(v.company)) continue;
            if (branches != null && !branches.contains(v.branch)) continue;
            if (groups != null && !groups.contains(v.group)) continue;
            if (vehicles != null && !vehicles.contains(v.id)) continue;
            out.add(v);
        }
        return out;
    }

    private static List<Integer> nonZero(List<Integer> ids) {
        if (ids == null) return null;
        List<Integer> out = new ArrayList<>(ids);
        out.removeIf(i -> i == 0);
        return out.isEmpty() ? null : out;
    }

    private String speedUnit() {
        return st.data.settings.speedUnit;
    }

    // ---- vehicle lists and filters --------------------------------------------------------------

    private JsonElement vehicleList(Req r) {
        boolean fuelOnly = "FuelCalibration".equalsIgnoreCase(r.f("report_type"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            if (fuelOnly && v.fuel == null) continue;
            rows.add(o("VEHICLEID", v.id, "VEHICLENO", v.number, "VEHICLETYPE", v.type, "SPEED_UNIT", speedUnit(),
                    "VEHICLESTATUS", st.status(v)));
        }
        return r.ok(rows);
    }

    private JsonElement companies(Req r) {
        List<Integer> resellers = nonZero(r.ids("reseller_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Company c : st.data.companies) {
            if (!st.seesCompany(r.user, c.id)) continue;
            if (resellers != null && c.reseller != null && !resellers.contains(c.reseller)) continue;
            rows.add(o("COMPANYID", c.id, "COMPANYNAME", c.name));
        }
        return r.ok(rows);
    }

    private JsonElement branches(Req r) {
        List<Integer> companies = nonZero(r.ids("company_ids"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Branch b : st.data.branches) {
            if (!st.seesCompany(r.user, b.company) || (r.user.branches != null && !r.user.branches.contains(b.id))) continue;
            if (companies != null && !companies.contains(b.company)) continue;
            rows.add(o("branch_id", b.id, "branch_name", b.name, "company_id", b.company));
        }
        return r.ok(rows);
    }

    private JsonElement groups(Req r) {
        List<Integer> companies = nonZero(r.ids("company_id")), branches = nonZero(r.ids("branch_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Group g : st.data.groups) {
            if (!st.seesCompany(r.user, g.company) || (r.user.branches != null && !r.user.branches.contains(g.branch))) continue;
            if (companies != null && !companies.contains(g.company)) continue;
            if (branches != null && !branches.contains(g.branch)) continue;
            rows.add(o("GROUPID", g.id, "GROUPNAME", g.name));
        }
        return r.ok(rows);
    }

    private JsonElement allVehicles(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : filtered(r, nonZero(r.ids("company_id")), nonZero(r.ids("branch_id")), nonZero(r.ids("group_id")), null))
            rows.add(o("VEHICLEID", v.id, "VEHICLENO", v.number, "VEHICLETYPE", v.type));
        return r.ok(rows);
    }

    // ---- travel --------------------------------------------------------------------------------

    private JsonObject summaryRow(Data.Vehicle v, long from, long to, ZoneId z) {
        Tracks.Summary s = st.track(v).summary(from, to);
        return o("VEHICLE_ID", v.id, "COMPANY", st.companyName(v.company), "VEHICLE_TYPE", v.type, "VEHICLE_NUMBER", v.number,
                "RUNNINGDISTANCE", Util.dec(s.km, 2), "RUNNINGTIME", Util.hm(s.running), "STOPTIME", Util.hm(s.stop),
                "IDELTIME", Util.hm(s.idle), "INACTIVETIME", Util.hm(s.inactive), "AVGSPEED", String.valueOf(Math.round(s.avgSpeed())),
                "MAXSPEED", String.valueOf(s.maxSpeed), "SPEEDUNIT", speedUnit(), "ALERT", String.valueOf(s.alerts),
                "start_odometer", s.first == null ? 0.0 : round1(s.first.odo), "end_odometer", s.last == null ? 0.0 : round1(s.last.odo),
                "start_location", st.location(s.first), "end_location", st.location(s.last));
    }

    private static double round1(double d) {
        return Math.round(d * 10) / 10.0;
    }

    /**
     * Travel summary (and distance summary). The filter dialog's choices (company, branch, group,
     * vehicle) come in the fields vehicle, group, state and min_km; the distance summary sends its
     * vehicles, if any, in user_type. Fields without ids do not narrow.
     */
    private JsonElement travelSummary(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<Integer> vehicles = nonZero(r.ids("min_km"));
        if (vehicles == null) vehicles = nonZero(r.ids("user_type"));
        List<JsonObject> rows = new ArrayList<>();
        String range = Util.fmt(w[0], r.zone, Util.DATE) + " - " + Util.fmt(w[1], r.zone, Util.DATE);
        for (Data.Vehicle v : filtered(r, nonZero(r.ids("vehicle")), nonZero(r.ids("group")), nonZero(r.ids("state")), vehicles)) {
            JsonObject row = summaryRow(v, w[0], w[1], r.zone);
            row.addProperty("DATE", range);
            rows.add(row);
        }
        return r.ok(rows);
    }

    /** Day by day for one vehicle. */
    private JsonElement travelDetail(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (long day = Util.startOfDay(w[0], r.zone); day <= w[1]; day = Util.startOfDay(day + 26 * Util.HOUR, r.zone)) {
            long from = Math.max(day, w[0]), to = Math.min(Util.startOfDay(day + 26 * Util.HOUR, r.zone) - 1, w[1]);
            JsonObject row = summaryRow(v, from, to, r.zone);
            row.addProperty("DATE", Util.fmt(day, r.zone, Util.DATE));
            row.addProperty("day_start_odom", Math.round(row.get("start_odometer").getAsDouble()));
            row.addProperty("day_end_odom", Math.round(row.get("end_odometer").getAsDouble()));
            rows.add(row);
        }
        return r.ok(rows);
    }

    /** The point log of one vehicle: every report while moving, status changes, and hourly while standing. */
    private JsonElement dailyTravelDetail(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        long[] w = window(r, "from_date", "to_date");
        if ("1".equals(r.f("today")) || "true".equalsIgnoreCase(r.f("today"))) w = new long[]{Util.startOfDay(st.now(), r.zone), st.now()};
        List<JsonObject> rows = new ArrayList<>();
        Tracks.Fix prevRow = null;
        String prevStatus = null;
        for (Tracks.Fix f : st.track(v).between(w[0], w[1])) {
            String s = f.status();
            boolean keep = prevRow == null || f.speed > 0 || !s.equals(prevStatus) || f.t - prevRow.t >= Util.HOUR;
            if (!keep) continue;
            rows.add(o("VEHICLE_ID", v.id, "COMPANY", st.companyName(v.company), "VEHICLETYPE", v.type, "VEHICLE_NUMBER", v.number,
                    "DATETIME", dt(f.t, r.zone), "IGNITION", f.ign ? "ON" : "OFF", "STATUS", s,
                    "DISTANCE", Util.dec(prevRow == null ? 0 : Math.abs(f.odo - prevRow.odo), 2), "AVGSPEED", String.valueOf(f.speed),
                    "LOCATION", st.location(f), "LAT", f.lat, "LON", f.lon));
            prevRow = f;
            prevStatus = s;
        }
        return r.ok(rows);
    }

    /** The travel summary of the chosen vehicle (all the user's when none) with its stops: how many, the longest. */
    private JsonElement stoppageSummary(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        String range = Util.fmt(w[0], r.zone, Util.DATE) + " - " + Util.fmt(w[1], r.zone, Util.DATE);
        for (Data.Vehicle v : filtered(r, null, null, null, nonZero(r.ids("vehicle")))) {
            int stops = 0;
            long longest = 0;
            for (Tracks.Park p : st.track(v).parks(w[0], w[1])) {
                if (p.arrival.t < w[0]) continue;
                stops++;
                longest = Math.max(longest, (p.departure == null ? w[1] : Math.min(w[1], p.departure.t)) - p.arrival.t);
            }
            JsonObject row = summaryRow(v, w[0], w[1], r.zone);
            row.addProperty("DATE", range);
            row.addProperty("TOTALSTOP", String.valueOf(stops));
            row.addProperty("max_stop", Util.hm(longest));
            rows.add(row);
        }
        return r.ok(rows);
    }

    /** Per vehicle: engine hours (ignition on), working (moving), idle and inactive time; the time of its last report. */
    private JsonElement machineSummary(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            Tracks.Summary s = st.track(v).summary(w[0], w[1]);
            if (s.last == null) continue;
            rows.add(o("vehicle_id", v.id, "vehicle_no", v.number, "date_millies", s.last.t, "machine_hour", Util.hm(s.running + s.idle),
                    "working_hour", Util.hm(s.running), "idle_hour", Util.hm(s.idle), "inactive_hour", Util.hm(s.inactive)));
        }
        return r.ok(rows);
    }

    /** RFID reads of the weapons on the user's vehicles: a weapon's tag is read when its vehicle sets out. */
    private JsonElement rfIdReads(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Weapon x : st.data.weapons) {
            Data.Vehicle v = st.vehicle(x.vehicle);
            if (v == null || !st.sees(r.user, v)) continue;
            for (Tracks.Trip t : st.track(v).trips(w[0], w[1]))
                rows.add(o("WEAPON_ID", x.id, "RF_ID", x.rfId, "WEAPON_TYPE", x.type, "COMPANY", st.companyName(v.company),
                        "BRANCH", st.branchName(v.branch), "DATETIME", dt(t.start(), r.zone)));
        }
        return r.ok(rows);
    }

    /** Fitness certificate, insurance and tax due dates of the user's vehicles. */
    private JsonElement serviceInfo(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user))
            rows.add(o("VEHICLEID", String.valueOf(v.id), "VEHICLENO", v.number, "VEHICLETYPE", v.type, "CF", due(v.fitnessExpires, r),
                    "INSURANCE", due(v.insuranceExpires, r), "TAX", due(v.taxExpires, r)));
        return r.ok(rows);
    }

    private String due(String date, Req r) {
        LocalDate d = date == null ? null : st.relDate(date);
        return d == null ? "--" : Util.fmtDate(d, r.user.dateFormat);
    }

    // ---- stoppages and playback --------------------------------------------------------------

    private JsonElement stoppageDetail(Req r) {
        Data.Vehicle v = st.vehicle(r.f("vehicle_id"));
        if (v == null) return r.fail("Vehicle not found");
        long[] w = window(r, "from_date", "to_date");
        Tracks.Track tr = st.track(v);
        List<JsonObject> rows = new ArrayList<>();
        Tracks.Fix lastDeparture = null;
        int no = 0;
        for (Tracks.Park p : tr.parks(w[0], w[1])) {
            Tracks.Fix a = p.arrival, d = p.departure != null && p.departure.t <= w[1] ? p.departure : null;
            if (a.t < w[0]) { // already standing when the range opens: no stop of the range, as in the summary
                lastDeparture = d;
                continue;
            }
            long end = d == null ? w[1] : d.t;
            Tracks.Summary before = tr.summary(lastDeparture == null ? Math.max(w[0], a.t - Util.DAY) : lastDeparture.t, a.t);
            no++;
            rows.add(o("STOPNO", String.valueOf(no), "ARRIVAL", dt(a.t, r.zone), "DEPARTURE", d == null ? "--" : dt(d.t, r.zone),
                    "ARRIVALDATE", Util.fmt(a.t, r.zone, Util.DATE), "ARRIVALTIME", Util.fmt(a.t, r.zone, Util.TIME),
                    "DEPARTUREDATE", d == null ? "--" : Util.fmt(d.t, r.zone, Util.DATE), "DEPARTURETIME", d == null ? "--" : Util.fmt(d.t, r.zone, Util.TIME),
                    "LAT", String.valueOf(a.lat), "LON", String.valueOf(a.lon), "LOCATION", st.location(a),
                    "DURATION", Util.hm(end - a.t), "PARKING", Util.hm(end - a.t), "DISTANCE", Util.dec(before.km, 2),
                    "AVGSPEED", String.valueOf(Math.round(before.avgSpeed())), "MAXSPEED", String.valueOf(before.maxSpeed),
                    "SPEEDUNIT", speedUnit(), "NOOFALERT", String.valueOf(tr.alerts(a.t, end).size()), "MILLISECOND", String.valueOf(a.t)));
            lastDeparture = d;
        }
        return r.ok(rows);
    }

    private JsonObject alertJson(Tracks.Alert a, ZoneId z) {
        return o("type", a.type, "category", a.category, "start_lat", a.lat, "start_lon", a.lon, "end_lat", a.endLat, "end_lon", a.endLon,
                "alert_date", dt(a.t, z), "millis", a.t, "information", a.info, "start_location", st.location(a.lat, a.lon));
    }

    /** The alerts of the user's vehicles, or of vehicle_id only, newest first. */
    private JsonElement alertReport(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<Tracks.Alert> alerts = new ArrayList<>();
        Map<Tracks.Alert, Data.Vehicle> of = new java.util.HashMap<>();
        for (Data.Vehicle v : filtered(r, null, null, null, nonZero(r.ids("vehicle_id"))))
            for (Tracks.Alert a : st.track(v).alerts(w[0], w[1])) {
                alerts.add(a);
                of.put(a, v);
            }
        alerts.sort((a, b) -> Long.compare(b.t, a.t));
        List<JsonObject> rows = new ArrayList<>();
        for (Tracks.Alert a : alerts)
            rows.add(o("vehicle_number", of.get(a).number, "alert_datetime", dt(a.t, r.zone), "connected_entity", a.type, "ignition_type", a.info,
                    "location", st.location(a.lat, a.lon), "category_id", String.valueOf(a.category), "LAT", a.lat, "LON", a.lon));
        return r.ok(rows);
    }

    JsonElement tripWisePlayback(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        long now = st.now();
        String sm = r.f("start_millis"), em = r.f("end_millis");
        long from = sm == null || sm.isBlank() ? Util.startOfDay(now, r.zone) : Long.parseLong(sm.trim());
        long to = em == null || em.isBlank() ? now : Math.min(now, Long.parseLong(em.trim()));
        if (from > to) return r.fail("The start is after the end");
        Tracks.Track tr = st.track(v);
        Data.Driver driver = st.driver(v.driver);
        JsonArray trips = new JsonArray();
        int tripId = 0, alerts = 0;
        double km = 0;
        long running = 0;
        for (Tracks.Trip t : tr.trips(from, to)) {
            tripId++;
            JsonArray path = new JsonArray();
            for (Tracks.Fix f : t.path)
                path.add(o("status", f.status(), "lat", f.lat, "lon", f.lon, "angle", f.angle, "location", st.location(f),
                        "speed", String.valueOf(f.speed), "km", round3(f.odo), "millis", f.t, "speed_unit", speedUnit(),
                        "time", dt(f.t, r.zone), "odometer", Util.dec(f.odo, 1), "fuel", st.fuelText(v, f)));
            JsonArray idle = new JsonArray();
            for (Tracks.Fix[] i : t.idles())
                idle.add(o("duration", Util.hm(i[1].t - i[0].t), "start_date_time", dt(i[0].t, r.zone), "end_date_time", dt(i[1].t, r.zone),
                        "lat", i[0].lat, "lon", i[0].lon, "millis", i[0].t, "location", st.location(i[0])));
            JsonArray al = new JsonArray();
            for (Tracks.Alert a : tr.alerts(t.start(), t.end())) al.add(alertJson(a, r.zone));
            Tracks.Fix s = t.path.get(0), e = t.path.get(t.path.size() - 1);
            double tkm = t.km();
            long trun = t.runningMillis();
            trips.add(o("trip_id", tripId, "start_date", Util.fmt(s.t, r.zone, Util.DATE), "start_time", Util.fmt(s.t, r.zone, Util.TIME),
                    "end_date", Util.fmt(e.t, r.zone, Util.DATE), "end_time", Util.fmt(e.t, r.zone, Util.TIME),
                    "start_lat", s.lat, "start_lon", s.lon, "end_lat", e.lat, "end_lon", e.lon,
                    "start_location", st.location(s), "end_location", st.location(e), "no_of_alert", al.size(), "alerts", al,
                    "no_of_idle", idle.size(), "idle", idle, "path", path, "start_millis", s.t, "end_millis", e.t,
                    "date", Util.fmt(s.t, r.zone, Util.DATE), "total_distance", round3(tkm), "total_duration", Util.hm(e.t - s.t),
                    "avg_speed", trun <= 0 ? 0 : (int) Math.round(tkm / (trun / (double) Util.HOUR)), "driver_info", driver == null ? "" : driver.name));
            km += tkm;
            alerts += al.size();
            running += trun;
        }
        JsonArray stoppages = new JsonArray();
        int no = 0;
        double kmTotal = 0;
        long runTotal = 0;
        Tracks.Fix lastDeparture = null;
        for (Tracks.Park p : tr.parks(from, to)) {
            Tracks.Fix a = p.arrival, d = p.departure != null && p.departure.t <= to ? p.departure : null;
            if (a.t < from) {
                lastDeparture = d;
                continue; // already standing when the window opens: no arrival in it
            }
            Tracks.Summary leg = tr.summary(lastDeparture == null ? from : lastDeparture.t, a.t);
            kmTotal += leg.km;
            runTotal += leg.running;
            long end = d == null ? to : d.t;
            no++;
            stoppages.add(o("location", st.location(a), "lat", a.lat, "lon", a.lon, "halt", Util.hm(end - a.t), "stop_no", String.valueOf(no),
                    "duration", o("total_duration", Util.hm(runTotal), "from_last_stop", Util.hm(leg.running)),
                    "distance", o("total_distance", Util.dec(kmTotal, 2), "from_last_stop", Util.dec(leg.km, 2)),
                    "arrival", dt(a.t, r.zone), "departure", d == null ? "--" : dt(d.t, r.zone),
                    "avg_speed", (int) Math.round(leg.avgSpeed()), "max_speed", leg.maxSpeed, "no_of_alert", tr.alerts(a.t, end).size(),
                    "alerts", tr.alerts(a.t, end).size(), "arrival_date", Util.fmt(a.t, r.zone, Util.DATE), "arrival_time", Util.fmt(a.t, r.zone, Util.TIME),
                    "departure_date", d == null ? "--" : Util.fmt(d.t, r.zone, Util.DATE), "departure_time", d == null ? "--" : Util.fmt(d.t, r.zone, Util.TIME),
                    "millis", a.t));
            lastDeparture = d;
        }
        JsonArray inactive = new JsonArray();
        for (long[] g : tr.gaps(from, to)) {
            Tracks.Fix off = tr.at(g[0]), on = g[1] < 0 ? null : tr.at(g[1]);
            inactive.add(o("inactive_date_time", dt(g[0], r.zone), "inactive_location", st.location(off),
                    "active_date_time", on == null ? "--" : dt(on.t, r.zone), "active_location", on == null ? "--" : st.location(on),
                    "duration", Util.hm((g[1] < 0 ? to : g[1]) - g[0]), "lat", off.lat, "lon", off.lon, "millis", g[0]));
        }
        JsonObject item = o(
                "vehicle_info", o("distance_unit", speedUnit().split("/")[0], "speed_unit", speedUnit(), "vehicle_number", v.number,
                        "vehicle_type", v.type, "vehicle_id", v.id, "speed_limit", v.speedLimit),
                "trip_info", o("trips", trips.size(), "distance", (int) Math.round(km), "alerts", alerts, "time", Util.hm(running)),
                "trips", trips, "stoppages", stoppages, "inactive", inactive);
        return r.ok(item);
    }

    private static double round3(double d) {
        return Math.round(d * 1000) / 1000.0;
    }

    // ---- fuel ----------------------------------------------------------------------------------

    private JsonElement fuelChart(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        if (v.fuel == null) return r.ok(new JsonArray());
        long[] w = window(r, "from_date", "to_date");
        List<Tracks.Fix> fs = st.track(v).between(w[0], w[1]);
        int step = Math.max(1, fs.size() / 600);
        List<JsonObject> rows = new ArrayList<>();
        double startOdo = fs.isEmpty() ? 0 : fs.get(0).odo;
        for (int i = 0; i < fs.size(); i += step) {
            Tracks.Fix f = fs.get(i);
            double pct = f.fuel / v.fuel.capacity * 100;
            rows.add(o("time", dt(f.t, r.zone), "time_millis", String.valueOf(f.t), "distance", Util.dec(f.odo - startOdo, 2),
                    "ignition_attach", st.hasPort(v, "IGNITION"), "port_unit", "L", "fuel_percentage", Util.dec(pct, 1),
                    "voltage", Util.dec(0.5 + pct / 100 * 4, 2), "fuel", Util.dec(f.fuel, 1), "speed", String.valueOf(f.speed),
                    "ignition", f.ign ? 1 : 0));
        }
        return r.ok(rows);
    }

    private double kmPerL(Data.Vehicle v) {
        if (v.fuel != null) return v.fuel.kmPerL;
        switch (v.type.toLowerCase()) {
            case "truck": case "tanker": return 4;
            case "bus": return 5;
            case "bike": return 45;
            case "van": return 10;
            default: return 14;
        }
    }

    private double idleLPerH(Data.Vehicle v) {
        return v.fuel != null ? v.fuel.idleLPerH : 1.0;
    }

    private JsonElement fuelEstimateSummary(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<Integer> groups = nonZero(r.ids("group_id")), vehicles = nonZero(r.ids("vehicle_id")), drivers = nonZero(r.ids("driver_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : filtered(r, null, null, groups, vehicles)) {
            if (st.personal(v)) continue;
            if (drivers != null && (v.driver == null || !drivers.contains(v.driver))) continue;
            Tracks.Summary s = st.track(v).summary(w[0], w[1]);
            long working = s.running + s.idle;
            double litres = s.km / kmPerL(v) + s.idle / (double) Util.HOUR * idleLPerH(v);
            String basedOn = v.fuel != null ? v.fuel.estimate : "Distance";
            double avg = basedOn.equalsIgnoreCase("Duration")
                    ? (working <= 0 ? 0 : litres / (working / (double) Util.HOUR))
                    : (litres <= 0 ? 0 : s.km / litres);
            rows.add(o("object", v.number, "object_id", v.id, "distance", round3(s.km), "based_on", basedOn,
                    "working_duration", Util.hm(working), "avg_fuel", Math.round(avg * 100) / 100.0,
                    "fuel_consumption", Math.round(litres * 100) / 100.0, "branch", st.branchName(v.branch), "company", st.companyName(v.company)));
        }
        return r.ok(rows);
    }

    /** Trip by trip for one vehicle (the field fuel_type carries its object id). */
    private JsonElement fuelEstimateDetail(Req r) {
        Data.Vehicle v = ownVehicle(r, "fuel_type");
        if (v == null) return r.fail("Vehicle not found");
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (Tracks.Trip t : st.track(v).trips(w[0], w[1])) {
            Tracks.Fix s = t.path.get(0), e = t.path.get(t.path.size() - 1);
            long working = e.t - s.t, idle = working - t.runningMillis();
            double km = t.km(), litres = km / kmPerL(v) + idle / (double) Util.HOUR * idleLPerH(v);
            rows.add(o("date", Util.fmt(s.t, r.zone, Util.DATE), "start_time", Util.fmt(s.t, r.zone, Util.TIME), "start_location", st.location(s),
                    "end_time", Util.fmt(e.t, r.zone, Util.TIME), "end_location", st.location(e), "distance", round3(km),
                    "working_duration", Util.hm(working), "fuel_consumption", Math.round(litres * 100) / 100.0));
        }
        return r.ok(rows);
    }

    // ---- digital ports and temperature ---------------------------------------------------------

    private static final String[] DIGITAL = {"IGNITION", "AC", "DOOR", "POWER"};

    private boolean portOn(String port, Tracks.Fix f) {
        switch (port) {
            case "IGNITION": return f.ign;
            case "AC": return f.ac;
            case "DOOR": return f.door;
            default: return true;
        }
    }

    /** Runs of one port's state within [from, to]: {from, to, on(1/0), fromIdx, toIdx}. */
    private List<long[]> portRuns(List<Tracks.Fix> fs, String port, long to) {
        List<long[]> runs = new ArrayList<>();
        for (int i = 0; i < fs.size(); i++) {
            boolean on = portOn(port, fs.get(i));
            if (runs.isEmpty() || (runs.get(runs.size() - 1)[2] == 1) != on) {
                if (!runs.isEmpty()) {
                    runs.get(runs.size() - 1)[1] = fs.get(i).t;
                    runs.get(runs.size() - 1)[4] = i;
                }
                runs.add(new long[]{fs.get(i).t, to, on ? 1 : 0, i, fs.size() - 1});
            }
        }
        return runs;
    }

    private String portNo(Data.Vehicle v, String property) {
        String alloc = v.ports.get(property);
        Data.DeviceModel m = v.device == null ? null : st.deviceModel(v.device.model);
        if (m != null && alloc != null)
            for (Data.PortSpec p : m.ports)
                for (JsonElement a : p.allocations)
                    if (a.getAsJsonArray().get(1).getAsString().equals(alloc)) return a.getAsJsonArray().get(0).getAsString();
        return String.valueOf(java.util.Arrays.asList(DIGITAL).indexOf(property) + 1);
    }

    private JsonElement portSummary(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : filtered(r, null, null, null, nonZero(r.ids("vehicle")))) {
            List<Tracks.Fix> fs = st.track(v).from(w[0], w[1]);
            JsonArray ports = new JsonArray();
            int total = 0;
            for (String p : DIGITAL) {
                if (!st.hasPort(v, p)) continue;
                int open = 0, close = 0;
                long openMs = 0, closeMs = 0;
                for (long[] run : portRuns(fs, p, w[1])) {
                    if (run[2] == 1) {
                        open++;
                        openMs += run[1] - run[0];
                    } else {
                        close++;
                        closeMs += run[1] - run[0];
                    }
                }
                total += open + close;
                ports.add(o("PORT", p, "PORT_NO", portNo(v, p), "NO_OF_OPEN", String.valueOf(open), "NO_OF_CLOSE", String.valueOf(close),
                        "OPEN_DURATION", Util.hm(openMs), "CLOSE_DURATION", Util.hm(closeMs), "EVENTS", String.valueOf(open + close)));
            }
            if (ports.size() == 0) continue;
            rows.add(o("VEHICLE_ID", String.valueOf(v.id), "VEHICLE_NO", v.number, "TOTAL_ATTACHED_PORTS", String.valueOf(ports.size()),
                    "TOTAL_EVENTS", String.valueOf(total), "PORTS", ports));
        }
        return r.ok(rows);
    }

    private JsonElement portDetail(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        String want = r.f("port_no", "");
        String property = null;
        for (String p : DIGITAL) if (st.hasPort(v, p) && (portNo(v, p).equals(want) || p.equalsIgnoreCase(want))) property = p;
        if (property == null) return r.fail("Port " + want + " is not attached");
        long[] w = window(r, "from_date", "to_date");
        List<Tracks.Fix> fs = st.track(v).from(w[0], w[1]);
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (long[] run : portRuns(fs, property, w[1])) {
            String date = Util.fmt(run[0], r.zone, "dd MMM"); // the screen shows the two words on two lines
            byDate.computeIfAbsent(date, k -> new JsonArray()).add(o("start_time", dt(run[0], r.zone), "end_time", dt(run[1], r.zone),
                    "duration", Util.hm(run[1] - run[0]), "is_open", run[2] == 1,
                    "start_location", st.location(fs.get((int) run[3])), "end_location", st.location(fs.get((int) run[4]))));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byDate.entrySet()) rows.add(o("DATE", e.getKey(), "events", e.getValue()));
        return r.ok(rows);
    }

    private JsonElement temperatureSummary(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<Integer> companies = nonZero(r.ids("company_id")), vehicles = nonZero(r.ids("vehicle"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : filtered(r, companies, null, null, vehicles)) {
            if (v.temperature == null) continue;
            List<Tracks.Fix> fs = st.track(v).between(w[0], w[1]);
            if (fs.isEmpty()) continue;
            JsonObject row = temperatureRow(v, fs);
            row.addProperty("object_id", String.valueOf(v.id));
            row.addProperty("object_name", v.number);
            rows.add(row);
        }
        return r.ok(rows);
    }

    private JsonObject temperatureRow(Data.Vehicle v, List<Tracks.Fix> fs) {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, sum = 0, km = 0;
        for (int i = 0; i < fs.size(); i++) {
            Tracks.Fix f = fs.get(i);
            min = Math.min(min, f.temp);
            max = Math.max(max, f.temp);
            sum += f.temp;
            if (i > 0) km += Tracks.dist(fs.get(i - 1), f);
        }
        return o("port_id", Util.parseIntOr(portNo(v, "TEMP1"), 1),
                "port_name", "TEMP1", "avg_temp", Math.round(sum / fs.size() * 10) / 10.0, "min_temp", min, "max_temp", max,
                "temperature_unit", "C", "distance", round3(km), "distance_unit", "km",
                "start_location", st.location(fs.get(0)), "end_location", st.location(fs.get(fs.size() - 1)));
    }

    /** Day by day for one vehicle's temperature port. */
    private JsonElement temperatureDetail(Req r) {
        Data.Vehicle v = ownVehicle(r, "object_id");
        if (v == null || v.temperature == null) return r.fail("Vehicle not found");
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (long day = Util.startOfDay(w[0], r.zone); day <= w[1]; day = Util.startOfDay(day + 26 * Util.HOUR, r.zone)) {
            List<Tracks.Fix> fs = st.track(v).between(Math.max(day, w[0]), Math.min(Util.startOfDay(day + 26 * Util.HOUR, r.zone) - 1, w[1]));
            if (fs.isEmpty()) continue;
            JsonObject row = temperatureRow(v, fs);
            row.addProperty("date", Util.fmt(day, r.zone, Util.DATE));
            row.addProperty("millis", day);
            rows.add(row);
        }
        return r.ok(rows);
    }

    // ---- railway patrol --------------------------------------------------------------------------

    private JsonElement patrolSummary(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<Integer> companies = nonZero(r.ids("company")), branches = nonZero(r.ids("branch"));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : filtered(r, companies, branches, null, null)) {
            if (v.employee == null) continue;
            Tracks.Line line = st.lines.get(v.plan.route);
            Data.Route route = null;
            for (Data.Route x : st.data.routes) if (x.id.equals(v.plan.route)) route = x;
            Tracks.Track tr = st.track(v);
            Data.Driver d = st.driver(v.driver);
            for (long day = Util.startOfDay(w[0], r.zone); day <= w[1]; day = Util.startOfDay(day + 26 * Util.HOUR, r.zone)) {
                long from = Math.max(day, w[0]), to = Math.min(Util.startOfDay(day + 26 * Util.HOUR, r.zone) - 1, w[1]);
                List<Tracks.Trip> trips = tr.trips(from, to);
                Tracks.Summary s = tr.summary(from, to);
                List<String> visited = new ArrayList<>(), missed = new ArrayList<>();
                if (route != null) {
                    for (JsonElement pe : route.points) {
                        JsonArray p = pe.getAsJsonArray();
                        boolean seen = false;
                        for (Tracks.Trip t : trips)
                            for (Tracks.Fix f : t.path)
                                if (!seen && Util.km(f.lat, f.lon, p.get(1).getAsDouble(), p.get(2).getAsDouble()) < 0.15) seen = true;
                        (seen ? visited : missed).add(p.get(0).getAsString());
                    }
                }
                int stops = 0, longStops = 0;
                for (Tracks.Park p : tr.parks(from, to)) {
                    if (p.arrival.t < from) continue;
                    stops++;
                    if ((p.departure == null ? to : Math.min(to, p.departure.t)) - p.arrival.t > 10 * Util.MINUTE) longStops++;
                }
                Tracks.Fix first = trips.isEmpty() ? null : trips.get(0).path.get(0);
                Tracks.Fix last = trips.isEmpty() ? null : trips.get(trips.size() - 1).path.get(trips.get(trips.size() - 1).path.size() - 1);
                String status = trips.isEmpty() ? "Not Started" : missed.isEmpty() ? "Completed" : "Partially Completed";
                String start = route == null ? "" : route.points.get(0).getAsJsonArray().get(0).getAsString();
                String end = route == null ? "" : route.points.get(route.points.size() - 1).getAsJsonArray().get(0).getAsString();
                rows.add(o("vehicle_id", v.id, "employee_name", v.employee.name, "route_name", v.employee.routeName,
                        "device", v.device == null ? "" : v.device.imei, "device_name", v.device == null ? "NA" : v.device.name,
                        "start_point", start, "end_point", end, "actual_start_time", first == null ? "--" : dt(first.t, r.zone),
                        "actual_end_time", last == null ? "--" : dt(last.t, r.zone), "actual_total_km", round3(s.km),
                        "avg_speed", Math.round(s.avgSpeed() * 10) / 10.0, "speed_unit", speedUnit(),
                        "visited_point", String.join(", ", visited), "non_visited_point", String.join(", ", missed),
                        "stoppage_count", stops, "status", status,
                        "detail_start_time", first == null ? "--" : dt(from, r.zone), "detail_end_time", first == null ? "--" : dt(to, r.zone),
                        "date", Util.fmt(day, r.zone, Util.DATE), "allocated_km", line == null ? 0 : round3(line.length() * v.plan.trips.size()),
                        "allocated_trip", v.plan.trips.size(), "actual_trip", trips.size(), "employee_id", d == null ? v.id : d.id,
                        "actual_start_millis", first == null ? 0 : first.t, "actual_end_millis", last == null ? 0 : last.t,
                        "max_speed", s.maxSpeed, "stoppage_greater_then", longStops, "last_location", last == null ? "--" : st.location(last),
                        "allocated_start_time", planned(v, line, day, r.zone, true), "allocated_end_time", planned(v, line, day, r.zone, false)));
            }
        }
        String status = r.f("status", "");
        if (!status.isEmpty() && !status.equalsIgnoreCase("Open") && !status.equalsIgnoreCase("Filter") && !status.equalsIgnoreCase("All"))
            rows.removeIf(x -> !x.get("status").getAsString().equalsIgnoreCase(status));
        return r.ok(rows);
    }

    /** The day's first planned departure, or the last planned trip's arrival at the planned speed. */
    private String planned(Data.Vehicle v, Tracks.Line line, long day, ZoneId z, boolean start) {
        if (v.plan.trips.isEmpty()) return "--";
        List<String> times = new ArrayList<>(v.plan.trips);
        java.util.Collections.sort(times);
        LocalDate date = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(day), z);
        long t = date.atTime(java.time.LocalTime.parse(times.get(start ? 0 : times.size() - 1))).atZone(z).toInstant().toEpochMilli();
        if (!start && line != null) t += (long) (line.length() / Math.max(1, v.plan.speed) * Util.HOUR);
        return dt(t, z);
    }

    private JsonElement patrolDetail(Req r) {
        Data.Vehicle v = ownVehicle(r, "vehicle_id");
        if (v == null) return r.fail("Vehicle not found");
        long[] w = window(r, "from_date", "to_date");
        Data.Driver d = st.driver(v.driver);
        List<JsonObject> rows = new ArrayList<>();
        int no = 0;
        for (Tracks.Park p : st.track(v).parks(w[0], w[1])) {
            if (p.arrival.t < w[0]) continue;
            long end = p.departure == null || p.departure.t > w[1] ? w[1] : p.departure.t;
            no++;
            rows.add(o("stop_no", no, "start_time", dt(p.arrival.t, r.zone), "end_time", p.departure == null ? "--" : dt(end, r.zone),
                    "stop_duration", Util.hm(end - p.arrival.t), "location", st.location(p.arrival), "employee_id", d == null ? v.id : d.id));
        }
        return r.ok(rows);
    }

    // ---- geofence trips --------------------------------------------------------------------------

    private JsonElement geofenceTrips(Req r) {
        long[] w = window(r, "from_date", "to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : filtered(r, null, null, null, nonZero(r.ids("vehicle_ids")))) {
            List<Data.Geofence> fences = new ArrayList<>();
            for (Data.Geofence g : st.data.geofences) if (g.company == null || g.company == v.company) fences.add(g);
            Tracks.Track tr = st.track(v);
            Data.Geofence inFence = null, startFence = null;
            Tracks.Fix start = null;
            double lastKm = 0;
            Data.Driver driver = st.driver(v.driver);
            for (Tracks.Fix f : tr.between(w[0], w[1])) {
                Data.Geofence now = null;
                for (Data.Geofence g : fences) if (Tracks.contains(g, f.lat, f.lon)) now = g;
                if (inFence != null && now == null) { // left a fence: a trip starts
                    startFence = inFence;
                    start = f;
                } else if (now != null && inFence == null && start != null) { // reached a fence: the trip ends
                    Tracks.Summary s = tr.summary(start.t, f.t);
                    rows.add(o("company", st.companyName(v.company), "branch", st.branchName(v.branch), "vehicle", v.number,
                            "driver", driver == null ? "" : driver.name, "start_fence", startFence.name, "start_location", st.location(start),
                            "start_time", dt(start.t, r.zone), "end_fence", now.name, "end_location", st.location(f), "end_time", dt(f.t, r.zone),
                            "running", Util.hm(s.running), "distance", Util.dec(s.km, 2), "last_distance", Util.dec(lastKm, 2),
                            "idle", Util.hm(s.idle), "stop", Util.hm(s.stop), "start_position", start.lat + "," + start.lon,
                            "end_position", f.lat + "," + f.lon, "vehicle_id", String.valueOf(v.id), "start_millis", String.valueOf(start.t),
                            "end_millis", String.valueOf(f.t), "vehicle_type", v.type, "speed_unit", speedUnit()));
                    lastKm = s.km;
                    start = null;
                }
                inFence = now;
            }
        }
        return r.ok(rows);
    }

    // ---- expiry, drivers ---------------------------------------------------------------------------

    JsonElement expiryList(Req r) {
        LocalDate today = st.today();
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            LocalDate e = st.relDate(v.licenceExpires);
            if (e == null) continue;
            int status = e.isBefore(today) ? 0 : e.isBefore(today.plusDays(31)) ? 2 : 1;
            String text = status == 0 ? "Expired" : status == 2 ? "Expires in " + (e.toEpochDay() - today.toEpochDay()) + " days" : "Active";
            rows.add(o("name", v.number, "expiry_date", Util.fmtDate(e, r.user.dateFormat), "expiry_status", status, "status", text,
                    "vehicle_id", v.id));
        }
        return r.ok(rows);
    }

    private JsonElement drivers(Req r) {
        boolean all = r.b("all");
        List<JsonObject> rows = new ArrayList<>();
        java.util.Set<Integer> listed = new java.util.HashSet<>();
        for (Data.Vehicle v : st.vehiclesOf(r.user)) {
            Data.Driver d = st.driver(v.driver);
            if (d == null) continue;
            listed.add(d.id);
            rows.add(driverRow(d, v));
        }
        if (all) for (Data.Driver d : st.data.drivers) if (!listed.contains(d.id)) {
            boolean assigned = false;
            for (Data.Vehicle v : st.data.vehicles) if (v.driver != null && v.driver == d.id) assigned = true;
            if (!assigned) rows.add(driverRow(d, null));
        }
        return r.ok(rows);
    }

    private JsonObject driverRow(Data.Driver d, Data.Vehicle v) {
        LocalDate exp = st.relDate(d.licenceExpires);
        return o("employee", d.name, "employee_id", d.employeeId, "contact_no1", d.phone, "address", d.address, "gender", d.gender,
                "date_of_birth", d.birth, "date_of_joining", d.joined, "driving_experience_since", d.drivingSince,
                "image_of_employee", d.image, "licence_no", d.licenceNo, "licence_expire_date", exp == null ? "--" : Util.fmtDate(exp, Util.DATE),
                "vehicle_id", v == null ? "" : String.valueOf(v.id), "vehicle_no", v == null ? "" : v.number);
    }
}
