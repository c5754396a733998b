/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * The live state: the data file's objects, the clock, each vehicle's position log, the users'
 * sessions and shared links, and the views of a vehicle the replies are built from (status,
 * dashboard row, live-tracking item, tooltip). All replies are computed from here.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;

import static server.Util.o;

final class State {
    final Data data;
    final Path dataFile;
    final ZoneId zone;
    final LongSupplier clock;
    final long t0;
    final long inactiveMs;
    long horizon;
    String baseUrl = "http://127.0.0.1/";

    final Map<Integer, Tracks.Track> tracks = new HashMap<>();
    final Map<String, Tracks.Line> lines = new HashMap<>();
    final List<Object[]> places = new ArrayList<>(); // {name, lat, lon}
    final Map<String, JsonObject> shares = new LinkedHashMap<>();
    int nextId = 100_000;

    State(Data data, Path dataFile, LongSupplier clockOrNull) {
        this.data = data;
        this.dataFile = dataFile;
        this.zone = ZoneId.of(data.settings.timeZone);
        if (clockOrNull != null) {
            this.clock = clockOrNull;
        } else if (data.settings.now != null && !data.settings.now.isEmpty()) {
            long fixed = Util.parseTime(data.settings.now, zone, false);
            this.clock = () -> fixed;
        } else {
            this.clock = System::currentTimeMillis;
        }
        this.t0 = clock.getAsLong() / Util.MINUTE * Util.MINUTE;
        this.inactiveMs = data.settings.inactiveAfterMinutes * Util.MINUTE;
        for (Data.Route r : data.routes) {
            double[][] pts = new double[r.points.size()][];
            for (int i = 0; i < pts.length; i++) {
                JsonArray p = r.points.get(i).getAsJsonArray();
                pts[i] = new double[]{p.get(1).getAsDouble(), p.get(2).getAsDouble()};
                places.add(new Object[]{p.get(0).getAsString(), pts[i][0], pts[i][1]});
            }
            lines.put(r.id, new Tracks.Line(pts));
        }
        for (Data.Poi p : data.pois) places.add(new Object[]{p.name, p.lat, p.lon});
        for (Data.Geofence g : data.geofences) if (g.type == 1) places.add(new Object[]{g.name, g.lat, g.lon});
        for (Data.Command c : data.commands) c.millis = relTime(c.time);
        List<Data.Command> byTime = new ArrayList<>(data.commands);
        byTime.sort((a, b) -> Long.compare(a.millis, b.millis));
        for (Data.Command c : byTime) {
            Data.Vehicle v = vehicle(c.vehicle);
            if (v == null || !"success".equals(c.status)) continue;
            if ("I".equals(c.type)) v.immobilizeStatus = c.command;
            else v.securityStatus = c.command;
        }
        generate(t0 + Util.DAY);
    }

    long now() {
        return clock.getAsLong();
    }

    LocalDate today() {
        return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(now()), zone);
    }

    /** "-2d" style times of the data file: so many days before the start, else a date/time. */
    long relTime(String s) {
        if (s == null) return t0;
        if (s.trim().matches("[+-]\\d+d")) return t0 + Long.parseLong(s.trim().replace("d", "")) * Util.DAY;
        Long t = Util.parseTime(s, zone, false);
        return t == null ? t0 : t;
    }

    LocalDate relDate(String s) {
        return Util.relDate(s, LocalDate.ofInstant(java.time.Instant.ofEpochMilli(t0), zone));
    }

    /** (Re)builds every log up to the horizon; the past stays the same (same start, same plans). */
    void generate(long newHorizon) {
        horizon = newHorizon;
        for (Data.Vehicle v : data.vehicles) generate(v);
    }

    void generate(Data.Vehicle v) {
        List<Data.Geofence> fences = new ArrayList<>();
        for (Data.Geofence g : data.geofences) if (g.company == null || g.company == v.company) fences.add(g);
        Tracks.Line line = v.plan.route == null ? null : lines.get(v.plan.route);
        tracks.put(v.id, Tracks.generate(v, line, fences, zone, t0, horizon, data.settings.historyDays, inactiveMs));
    }

    /** Keeps the logs ahead of the clock. */
    void tick() {
        if (now() > horizon - Util.HOUR) generate(now() + Util.DAY);
    }

    Tracks.Track track(Data.Vehicle v) {
        return tracks.computeIfAbsent(v.id, k -> new Tracks.Track(inactiveMs));
    }

    // ---- lookups ------------------------------------------------------------------------------

    Data.User user(String idOrName) {
        if (idOrName == null || idOrName.isBlank()) return null;
        String s = idOrName.trim();
        for (Data.User u : data.users) if (String.valueOf(u.id).equals(s) || s.equalsIgnoreCase(u.userName)) return u;
        return null;
    }

    Data.Vehicle vehicle(int id) {
        for (Data.Vehicle v : data.vehicles) if (v.id == id) return v;
        return null;
    }

    Data.Vehicle vehicle(String idOrImei) {
        if (idOrImei == null) return null;
        String s = idOrImei.trim();
        for (Data.Vehicle v : data.vehicles)
            if (String.valueOf(v.id).equals(s) || (v.device != null && s.equals(v.device.imei)) || s.equalsIgnoreCase(v.number)) return v;
        return null;
    }

    Data.Company company(int id) {
        for (Data.Company c : data.companies) if (c.id == id) return c;
        return null;
    }

    Data.Branch branch(int id) {
        for (Data.Branch b : data.branches) if (b.id == id) return b;
        return null;
    }

    Data.Group group(int id) {
        for (Data.Group g : data.groups) if (g.id == id) return g;
        return null;
    }

    Data.Driver driver(Integer id) {
        if (id == null) return null;
        for (Data.Driver d : data.drivers) if (d.id == id) return d;
        return null;
    }

    Data.DeviceModel deviceModel(int id) {
        for (Data.DeviceModel m : data.deviceModels) if (m.id == id) return m;
        return null;
    }

    Data.TimeZoneDef timeZone(int id) {
        for (Data.TimeZoneDef z : data.timeZones) if (z.id == id) return z;
        return null;
    }

    String companyName(int id) {
        Data.Company c = company(id);
        return c == null ? "" : c.name;
    }

    String branchName(int id) {
        Data.Branch b = branch(id);
        return b == null ? "" : b.name;
    }

    boolean sees(Data.User u, Data.Vehicle v) {
        if (u == null) return false;
        if (u.companies != null && !u.companies.contains(v.company)) return false;
        if (u.branches != null && !u.branches.contains(v.branch)) return false;
        return u.vehicles == null || u.vehicles.contains(v.id);
    }

    boolean seesCompany(Data.User u, int company) {
        return u != null && (u.companies == null || u.companies.contains(company));
    }

    List<Data.Vehicle> vehiclesOf(Data.User u) {
        List<Data.Vehicle> out = new ArrayList<>();
        for (Data.Vehicle v : data.vehicles) if (sees(u, v)) out.add(v);
        return out;
    }

    List<String> screensOf(Data.User u) {
        return u.screens != null ? u.screens : data.screens;
    }

    ZoneId zoneOf(Data.User u) {
        return u == null || u.timeZone == null ? zone : ZoneId.of(u.timeZone);
    }

    // ---- places -------------------------------------------------------------------------------

    /** A readable location: the nearest named place of routes, POIs and geofences. */
    String location(double lat, double lon) {
        Object[] best = null;
        double bestKm = Double.MAX_VALUE;
        for (Object[] p : places) {
            double k = Util.km(lat, lon, (Double) p[1], (Double) p[2]);
            if (k < bestKm) {
                bestKm = k;
                best = p;
            }
        }
        if (best == null) return Util.dec(lat, 5) + ", " + Util.dec(lon, 5);
        if (bestKm < 0.3) return "Near " + best[0] + ", Maharashtra";
        return Util.dec(bestKm, 1) + " km from " + best[0] + ", Maharashtra";
    }

    String location(Tracks.Fix f) {
        return f == null ? "--" : location(f.lat, f.lon);
    }

    String nearestPoi(double lat, double lon, Data.Vehicle v) {
        Data.Poi best = null;
        double bestKm = 2.0;
        for (Data.Poi p : data.pois) {
            if (p.company != null && p.company != v.company) continue;
            double k = Util.km(lat, lon, p.lat, p.lon);
            if (k < bestKm) {
                bestKm = k;
                best = p;
            }
        }
        return best == null ? "--" : best.name + " (" + Util.dec(bestKm, 1) + " km)";
    }

    // ---- vehicle views ------------------------------------------------------------------------

    String status(Data.Vehicle v) {
        return track(v).status(now());
    }

    /** Since when the vehicle is in its present status (ms). */
    long statusSince(Data.Vehicle v) {
        Tracks.Track tr = track(v);
        long now = now();
        Tracks.Fix last = tr.at(now);
        if (last == null) return now;
        String st = tr.status(now);
        if (st.equals("INACTIVE")) return last.t;
        int i = tr.upper(now) - 1;
        while (i > 0 && tr.fixes.get(i - 1).status().equals(st) && tr.fixes.get(i).t - tr.fixes.get(i - 1).t <= inactiveMs) i--;
        return tr.fixes.get(i).t;
    }

    boolean hasPort(Data.Vehicle v, String port) {
        return v.ports != null && v.ports.containsKey(port);
    }

    String portValue(Data.Vehicle v, String port, Tracks.Fix f, String status) {
        if (port.equals("GPS")) return f == null ? "NA" : status.equals("INACTIVE") ? "OFF" : "ON";
        if (!hasPort(v, port) || f == null) return "NA";
        switch (port) {
            case "IGNITION":
                return f.ign ? "ON" : "OFF";
            case "AC":
                return f.ac ? "ON" : "OFF";
            case "DOOR":
                return f.door ? "ON" : "OFF";
            case "POWER":
                return status.equals("INACTIVE") ? "OFF" : "ON";
            case "FUEL":
                return "ON";
            case "SEATBELT":
                return f.speed > 0 ? "ON" : "OFF";
            default:
                return "NA";
        }
    }

    /** Battery of a personal tracker: drains through the day. */
    int batteryPercent(Tracks.Fix f) {
        if (f == null) return 0;
        long sinceMidnight = f.t - Util.startOfDay(f.t, zone);
        return (int) Math.max(5, 100 - sinceMidnight * 3 / Util.HOUR);
    }

    boolean personal(Data.Vehicle v) {
        return v.type.equalsIgnoreCase("Male") || v.type.equalsIgnoreCase("Female") || v.type.equalsIgnoreCase("Personal Tracker");
    }

    String fuelText(Data.Vehicle v, Tracks.Fix f) {
        return v.fuel == null || f == null ? "NA" : Util.dec(f.fuel, 1);
    }

    /** A row of the dashboard's vehicle lists (and the near-by list). */
    JsonObject dashboardRow(Data.Vehicle v, ZoneId z) {
        long now = now();
        Tracks.Track tr = track(v);
        Tracks.Fix f = tr.at(now);
        String st = tr.status(now);
        Data.Driver d = driver(v.driver);
        JsonObject r = o(
                "VEHICLE_ID", v.id,
                "VEHICLE_NUMBER", v.number,
                "VEHICLETYPE", v.type,
                "VEHICLESTATUS", st,
                "LOCATION", location(f),
                "DATA_RECEIVED_TIME", f == null ? "--" : Util.fmt(f.t, z, Util.DATE_TIME),
                "CONT_DATA_RECEIVED_TIME", f == null ? "--" : Util.fmt(f.t, z, Util.DATE_TIME),
                "DATE", f == null ? "--" : Util.fmt(f.t, z, Util.DATE),
                "TIME", f == null ? "--" : Util.fmt(f.t, z, Util.TIME),
                "LAT", f == null ? "0.0" : Util.dec(f.lat, 6),
                "LON", f == null ? "0.0" : Util.dec(f.lon, 6),
                "IMEINO", v.device == null ? "" : v.device.imei,
                "DRIVER_NO", d == null ? "" : d.phone,
                "IGNITION", portValue(v, "IGNITION", f, st),
                "AC", portValue(v, "AC", f, st),
                "DOOR", portValue(v, "DOOR", f, st),
                "POWER", portValue(v, "POWER", f, st),
                "GPS", portValue(v, "GPS", f, st),
                "FUEL", portValue(v, "FUEL", f, st),
                "TANK", v.fuel == null || f == null ? "NA" : Util.dec(f.fuel, 1) + " L",
                "SEATPORT", portValue(v, "SEATBELT", f, st),
                "SPEED", (f == null ? 0 : f.speed) + " " + data.settings.speedUnit,
                "SPEEDUNIT", data.settings.speedUnit,
                "IMMOBILIZE", v.immobilize ? v.immobilizeStatus : "NA",
                "SECURITY", v.security ? v.securityStatus : "NA",
                "BATTERYSTATUS", personal(v) ? String.valueOf(batteryPercent(f)) : "NA",
                "INTERNALBATTERYPERCENTAGE", personal(v) ? String.valueOf(batteryPercent(f)) : "NA",
                "INTERNALBATTERYVOLTAGE", f == null ? "NA" : Util.dec(f.ign ? 4.1 : 3.9, 1),
                "GSM_STRENGTH", f == null ? "0" : "4",
                "DURATION", f == null ? "--" : Util.hm(now - statusSince(v)));
        if (v.temperature != null && f != null) {
            r.addProperty("TEMPERATURE", Util.dec(f.temp, 1));
            r.addProperty("UNIT", "C");
        }
        return r;
    }

    /** An item of the live-tracking map. */
    JsonObject liveItem(Data.Vehicle v, ZoneId z) {
        long now = now();
        Tracks.Track tr = track(v);
        Tracks.Fix f = tr.at(now);
        String st = tr.status(now);
        return o("VEHICLE_ID", v.id,
                "VEHICLE_NUMBER", v.number,
                "VEHICLETYPE", v.type,
                "VEHICLESTATUS", st,
                "DATA_STATUS", st,
                "LAT", f == null ? 0.0 : f.lat,
                "LON", f == null ? 0.0 : f.lon,
                "ANGLE", f == null ? 0 : f.angle,
                "SPEED", f == null ? 0 : f.speed,
                "LOCATION", location(f),
                "ISCLUSTER", "1",
                "inserted_time", f == null ? "--" : Util.fmt(f.t, z, Util.DATE_TIME));
    }

    /** The single-vehicle tooltip. */
    JsonObject tooltip(Data.Vehicle v, ZoneId z) {
        long now = now();
        Tracks.Track tr = track(v);
        Tracks.Fix f = tr.at(now);
        Tracks.Fix prev = tr.before(now);
        String st = tr.status(now);
        long dayStart = Util.startOfDay(now, z);
        Tracks.Summary today = tr.summary(dayStart, now);
        List<Tracks.Trip> trips = tr.trips(dayStart - Util.DAY, now);
        Tracks.Trip lastTrip = trips.isEmpty() ? null : trips.get(trips.size() - 1);
        List<Tracks.Park> parks = tr.parks(now - 2 * Util.DAY, now);
        Tracks.Park lastPark = null;
        for (Tracks.Park p : parks) if (p.departure != null) lastPark = p;
        Data.Driver d = driver(v.driver);
        Data.DeviceModel model = v.device == null ? null : deviceModel(v.device.model);
        LocalDate licence = relDate(v.licenceExpires);
        JsonArray temps = new JsonArray();
        if (v.temperature != null && f != null)
            temps.add(o("TEMPERATURE", Util.dec(f.temp, 1), "TEMPERATURE_PORT", "TEMP1", "UNIT", "C", "battery", "", "battery_port", ""));
        JsonArray drivers = new JsonArray();
        if (d != null) drivers.add(o("DRIVER_IMG", d.image, "DRIVER_NAME", d.name, "DRIVER_NO", d.phone, "DRIVER_NO2", d.phone2));
        int battery = batteryPercent(f);
        JsonObject sensor = o("altitude", "14", "angle", f == null ? "0" : String.valueOf(f.angle), "area_code", "404",
                "battery_status", personal(v) ? String.valueOf(battery) : "NA", "battery_voltage", f == null ? "NA" : Util.dec(f.ign ? 13.9 : 12.6, 1),
                "cell_id", "2" + v.id + "07", "cell_provider", "Jio", "cell_provider_port", "405", "door1", portValue(v, "DOOR", f, st),
                "door2", "NA", "door3", "NA", "door4", "NA", "extended_battery_voltage", "NA", "external_power", portValue(v, "POWER", f, st),
                "gsm", "4", "hdop", "0.9", "humidity", "NA", "movement", f != null && f.speed > 0 ? "1" : "0", "network_mode", "4G",
                "pdop", "1.2", "satellite", f == null ? "0" : "11", "seat_belt", portValue(v, "SEATBELT", f, st), "sleep_mode", "0");
        JsonObject r = o(
                "VEHICLE_ID", v.id,
                "VEHICLE_NUMBER", v.number,
                "VEHICLETYPE", v.type,
                "VEHICLESTATUS", st,
                "IMEINO", v.device == null ? "" : v.device.imei,
                "DEVICEMODEL", model == null ? "" : model.name,
                "GENDER", personal(v) ? v.type : "",
                "LAT", f == null ? 0.0 : f.lat,
                "LON", f == null ? 0.0 : f.lon,
                "ANGLE", String.valueOf(f == null ? 0 : f.angle),
                "SPEED", String.valueOf(f == null ? 0 : f.speed),
                "SPEEDUNIT", data.settings.speedUnit,
                "isSpeed", f != null,
                "FUEL", fuelText(v, f),
                "FUELUNIT", v.fuel == null ? "" : "L",
                "LOCATION", location(f),
                "nearest_poi", f == null ? "--" : nearestPoi(f.lat, f.lon, v),
                "INTERNALBATTERYPERCENTAGE", personal(v) ? String.valueOf(battery) : "NA",
                "INTERNALBATTERYVOLTAGE", f == null ? "NA" : Util.dec(f.ign ? 4.1 : 3.9, 1),
                "BATTERYPERCENT", personal(v) ? String.valueOf(battery) : "NA",
                "ISIMMOBILIZE", v.immobilize ? "TRUE" : "FALSE",
                "ISSECURITY", v.security ? "TRUE" : "FALSE",
                "IMMOBILIZE", v.immobilize ? v.immobilizeStatus : "NA",
                "SECURITY", v.security ? v.securityStatus : "NA",
                "IMMOBILIZESTATUS", v.immobilizeStatus,
                "SECURITYSTATUS", v.securityStatus,
                "AVG_SPEED", String.valueOf(Math.round(today.avgSpeed())),
                "MAX_SPEED", String.valueOf(today.maxSpeed),
                "DATA_RECEIVED_TIME", f == null ? "--" : Util.fmt(f.t, z, Util.DATE_TIME),
                "data_received_millis", f == null ? 0L : f.t,
                "NOOFPORT", String.valueOf(v.ports.size()),
                "IGNITIONPORT", portValue(v, "IGNITION", f, st),
                "ACPORT", portValue(v, "AC", f, st),
                "POWERPORT", portValue(v, "POWER", f, st),
                "GPSPORT", portValue(v, "GPS", f, st),
                "DOORPORT", portValue(v, "DOOR", f, st),
                "FUELPORT", portValue(v, "FUEL", f, st),
                "SEATPORT", portValue(v, "SEATBELT", f, st),
                "ODOMETER", f == null ? "0" : Util.dec(f.odo, 1),
                "ALERT", String.valueOf(today.alerts),
                "TRAVELDURATION", Util.hm(today.running),
                "TRAVELDISTANCE", Util.dec(today.km, 2),
                "STOPDURATION", Util.hm(today.stop),
                "LASTPARKDURATION", lastPark == null ? "00:00" : Util.hm(lastPark.departure.t - lastPark.arrival.t),
                "LASTRUNNINGDURATION", lastTrip == null ? "00:00" : Util.hm(lastTrip.end() - lastTrip.start()),
                "LASTRUNNINGDISTANCE", lastTrip == null ? "0.00" : Util.dec(lastTrip.km(), 2),
                "stop_since", st.equals("STOP") ? Util.words(now - statusSince(v)) : "",
                "VEHICLE_LICENCE_EXPIRE", licence == null ? "--" : Util.fmtDate(licence, Util.DATE),
                "ISCLUSTER", "1",
                "DRIVER_INFO", drivers,
                "TEMPERATURE_DATA", temps,
                "sensor_data", sensor,
                "is_sms_configured", true,
                "is_email_configured", true,
                "ble_voltage", "");
        if (prev != null) r.add("last_location", o("lat", prev.lat, "lon", prev.lon, "time_millis", prev.t));
        return r;
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
