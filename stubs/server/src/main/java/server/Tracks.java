/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * Each vehicle's position log: generated deterministically from its plan in the data file (route,
 * daily trip times, the state it is in now) over the history days before the server's start and
 * on into the future, and read back only up to the current time. Trips, parks (stoppages), idle
 * periods, inactive gaps, distances and alerts are all computed from the log.
 */
package server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Tracks {
    private Tracks() {
    }

    /** One position report of a device. */
    static final class Fix {
        final long t;
        final double lat, lon;
        final int speed, angle;
        final boolean ign, door, ac;
        final double odo, fuel, temp;

        Fix(long t, double lat, double lon, int speed, int angle, boolean ign, boolean door, boolean ac, double odo, double fuel, double temp) {
            this.t = t;
            this.lat = lat;
            this.lon = lon;
            this.speed = speed;
            this.angle = angle;
            this.ign = ign;
            this.door = door;
            this.ac = ac;
            this.odo = odo;
            this.fuel = fuel;
            this.temp = temp;
        }

        String status() {
            return speed > 0 ? "RUNNING" : ign ? "IDLE" : "STOP";
        }
    }

    static final class Alert {
        final long t;
        final String type;
        final int category;
        final double lat, lon;
        double endLat, endLon;
        final String info;

        Alert(long t, String type, int category, double lat, double lon, String info) {
            this.t = t;
            this.type = type;
            this.category = category;
            this.lat = lat;
            this.lon = lon;
            this.endLat = lat;
            this.endLon = lon;
            this.info = info;
        }
    }

    /** Ignition on until ignition off: the fixes from the first with ignition on to the one that turns it off. */
    static final class Trip {
        final List<Fix> path = new ArrayList<>();

        long start() {
            return path.get(0).t;
        }

        long end() {
            return path.get(path.size() - 1).t;
        }

        double km() {
            double k = 0;
            for (int i = 1; i < path.size(); i++) k += dist(path.get(i - 1), path.get(i));
            return k;
        }

        int maxSpeed() {
            int m = 0;
            for (Fix f : path) m = Math.max(m, f.speed);
            return m;
        }

        long runningMillis() {
            long r = 0;
            for (int i = 1; i < path.size(); i++) if (path.get(i - 1).speed > 0) r += path.get(i).t - path.get(i - 1).t;
            return r;
        }

        /** Idle periods (ignition on, not moving) of a minute or more: [start, end] pairs of fixes. */
        List<Fix[]> idles() {
            List<Fix[]> out = new ArrayList<>();
            Fix first = null;
            for (int i = 0; i < path.size(); i++) {
                Fix f = path.get(i);
                boolean idle = f.ign && f.speed == 0;
                if (idle && first == null) first = f;
                if (!idle && first != null) {
                    if (f.t - first.t >= Util.MINUTE) out.add(new Fix[]{first, f});
                    first = null;
                }
            }
            if (first != null && path.get(path.size() - 1).t - first.t >= Util.MINUTE) out.add(new Fix[]{first, path.get(path.size() - 1)});
            return out;
        }
    }

    /** Ignition off from arrival until departure (null while still parked). */
    static final class Park {
        Fix arrival;
        Fix departure;
    }

    static double dist(Fix a, Fix b) {
        return Util.km(a.lat, a.lon, b.lat, b.lon);
    }

    /** A vehicle's log and what is derived from it. */
    static final class Track {
        final List<Fix> fixes = new ArrayList<>();
        final List<Alert> alerts = new ArrayList<>();
        final List<long[]> refuels = new ArrayList<>();
        final long inactiveMs;

        Track(long inactiveMs) {
            this.inactiveMs = inactiveMs;
        }

        /** Index of the first fix later than t. */
        int upper(long t) {
            int lo = 0, hi = fixes.size();
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                if (fixes.get(mid).t <= t) lo = mid + 1;
                else hi = mid;
            }
            return lo;
        }

        /** The last fix at or before t. */
        Fix at(long t) {
            int i = upper(t);
            return i == 0 ? null : fixes.get(i - 1);
        }

        /** The fix before the last one at or before t. */
        Fix before(long t) {
            int i = upper(t);
            return i < 2 ? null : fixes.get(i - 2);
        }

        List<Fix> between(long from, long to) {
            int a = upper(from - 1), b = upper(to);
            return a >= b ? new ArrayList<>() : new ArrayList<>(fixes.subList(a, b));
        }

        /** The fixes of [from, to], led by the state at 'from' (the last earlier fix, re-timed to 'from'). */
        List<Fix> from(long from, long to) {
            List<Fix> fs = between(from, to);
            Fix prior = at(from - 1);
            if (prior != null && from - prior.t <= inactiveMs && (fs.isEmpty() || fs.get(0).t > from))
                fs.add(0, new Fix(from, prior.lat, prior.lon, prior.speed, prior.angle, prior.ign, prior.door, prior.ac, prior.odo, prior.fuel, prior.temp));
            return fs;
        }

        String status(long now) {
            Fix f = at(now);
            if (f == null) return "NODATA";
            if (now - f.t > inactiveMs) return "INACTIVE";
            return f.status();
        }

        List<Alert> alerts(long from, long to) {
            List<Alert> out = new ArrayList<>();
            for (Alert a : alerts) if (a.t >= from && a.t <= to) out.add(a);
            return out;
        }

        /** Trips overlapping [from, to], paths clipped to it. */
        List<Trip> trips(long from, long to) {
            List<Trip> out = new ArrayList<>();
            Trip cur = null;
            Fix prev = null;
            for (Fix f : between(from, to)) {
                if (cur != null && prev != null && f.t - prev.t > inactiveMs) {
                    out.add(cur);
                    cur = null;
                }
                if (f.ign || f.speed > 0) {
                    if (cur == null) cur = new Trip();
                    cur.path.add(f);
                } else if (cur != null) {
                    cur.path.add(f);
                    out.add(cur);
                    cur = null;
                }
                prev = f;
            }
            if (cur != null) out.add(cur);
            out.removeIf(tr -> tr.path.size() < 2);
            return out;
        }

        /** Parks overlapping [from, to] (departure null while still parked at 'to'). */
        List<Park> parks(long from, long to) {
            List<Park> out = new ArrayList<>();
            Park cur = null;
            int startIdx = upper(from - 1);
            // a park already going on at 'from' starts at its real arrival
            if (startIdx > 0 && !fixes.get(startIdx - 1).ign) {
                int i = startIdx - 1;
                while (i > 0 && !fixes.get(i - 1).ign && fixes.get(i).t - fixes.get(i - 1).t <= inactiveMs) i--;
                cur = new Park();
                cur.arrival = fixes.get(i);
            }
            int end = upper(to);
            Fix prev = startIdx > 0 ? fixes.get(startIdx - 1) : null;
            for (int i = startIdx; i < end; i++) {
                Fix f = fixes.get(i);
                if (cur != null && prev != null && f.t - prev.t > inactiveMs) {
                    cur.departure = prev;
                    out.add(cur);
                    cur = null;
                }
                if (!f.ign) {
                    if (cur == null) {
                        cur = new Park();
                        cur.arrival = f;
                    }
                } else if (cur != null) {
                    cur.departure = f;
                    out.add(cur);
                    cur = null;
                }
                prev = f;
            }
            if (cur != null) out.add(cur);
            out.removeIf(p -> p.departure != null && p.departure.t - p.arrival.t < Util.MINUTE);
            return out;
        }

        /** Gaps without reports longer than the inactive limit within [from, to]: {from, to (or -1 while inactive)}. */
        List<long[]> gaps(long from, long to) {
            List<long[]> out = new ArrayList<>();
            List<Fix> fs = between(from, to);
            Fix prior = at(from - 1);
            if (prior != null && !fs.isEmpty() && fs.get(0).t - prior.t > inactiveMs) out.add(new long[]{prior.t, fs.get(0).t});
            for (int i = 1; i < fs.size(); i++)
                if (fs.get(i).t - fs.get(i - 1).t > inactiveMs) out.add(new long[]{fs.get(i - 1).t, fs.get(i).t});
            Fix last = at(to);
            if (last != null && to - last.t > inactiveMs) out.add(new long[]{last.t, -1});
            return out;
        }

        Summary summary(long from, long to) {
            Summary s = new Summary();
            List<Fix> fs = between(from, to);
            Fix gov = at(from);
            long cursor = from;
            List<Fix> all = new ArrayList<>(fs);
            if (!all.isEmpty() && all.get(0).t == from) all.remove(0);
            for (int i = 0; i <= all.size(); i++) {
                long next = i < all.size() ? all.get(i).t : to;
                s.add(gov, cursor, next, inactiveMs);
                if (i < all.size()) gov = all.get(i);
                cursor = next;
            }
            for (int i = 1; i < fs.size(); i++) s.km += dist(fs.get(i - 1), fs.get(i));
            for (Fix f : fs) s.maxSpeed = Math.max(s.maxSpeed, f.speed);
            s.first = fs.isEmpty() ? at(from) : fs.get(0);
            s.last = fs.isEmpty() ? at(to) : fs.get(fs.size() - 1);
            s.alerts = alerts(from, to).size();
            return s;
        }
    }

    static final class Summary {
        long running, idle, stop, inactive;
        double km;
        int maxSpeed;
        int alerts;
        Fix first, last;

        void add(Fix gov, long a, long b, long inactiveMs) {
            if (b <= a) return;
            if (gov == null) {
                inactive += b - a;
                return;
            }
            long activeUntil = Math.max(a, Math.min(b, gov.t + inactiveMs));
            long d = activeUntil - a;
            if (gov.speed > 0) running += d;
            else if (gov.ign) idle += d;
            else stop += d;
            inactive += b - activeUntil;
        }

        double avgSpeed() {
            return running <= 0 ? 0 : km / (running / (double) Util.HOUR);
        }
    }

    // ---- generation ---------------------------------------------------------------------------

    /** A route as a polyline with cumulative distances (km). */
    static final class Line {
        final double[][] pts;
        final double[] cum;

        Line(double[][] pts) {
            this.pts = pts;
            cum = new double[pts.length];
            for (int i = 1; i < pts.length; i++) cum[i] = cum[i - 1] + Util.km(pts[i - 1][0], pts[i - 1][1], pts[i][0], pts[i][1]);
        }

        double length() {
            return cum[cum.length - 1];
        }

        int segment(double s) {
            int i = 1;
            while (i < cum.length - 1 && cum[i] < s) i++;
            return i;
        }

        double[] at(double s) {
            s = Math.max(0, Math.min(length(), s));
            int i = segment(s);
            double segLen = cum[i] - cum[i - 1];
            double f = segLen <= 0 ? 0 : (s - cum[i - 1]) / segLen;
            return new double[]{pts[i - 1][0] + f * (pts[i][0] - pts[i - 1][0]), pts[i - 1][1] + f * (pts[i][1] - pts[i - 1][1])};
        }

        int heading(double s, int dir) {
            int i = segment(Math.max(0, Math.min(length(), s)));
            double[] a = pts[i - 1], b = pts[i];
            return dir > 0 ? Util.bearing(a[0], a[1], b[0], b[1]) : Util.bearing(b[0], b[1], a[0], a[1]);
        }
    }

    /** Simulates one vehicle along its plan. */
    static final class Sim {
        private static final long DRIVE_STEP = 30_000L, IDLE_STEP = 60_000L, PARK_STEP = 10 * Util.MINUTE;

        final Data.Vehicle v;
        final Line line;
        final Track track;
        final List<Data.Geofence> fences;
        final ZoneId zone;
        long t;
        double s;
        int dir = 1;
        int angle;
        double odo;
        double fuel;
        boolean acOn;
        long doorFrom = Long.MAX_VALUE, doorTo = Long.MAX_VALUE;
        boolean overspeed;
        Alert overspeedAlert;
        boolean tempHigh;
        boolean[] inside;
        int tripNo;

        Sim(Data.Vehicle v, Line line, List<Data.Geofence> fences, ZoneId zone, long inactiveMs) {
            this.v = v;
            this.line = line;
            this.fences = fences;
            this.zone = zone;
            this.track = new Track(inactiveMs);
            this.odo = 10_000 + v.id * 7_313 % 40_000;
            this.fuel = v.fuel == null ? 0 : v.fuel.capacity * 0.8;
        }

        double temperature(long time, boolean ign) {
            if (v.temperature == null) return 0;
            double phase = 2 * Math.PI * (time % (3 * Util.HOUR)) / (3.0 * Util.HOUR) + v.id;
            return v.temperature.setpoint + v.temperature.amplitude * Math.sin(phase) + (ign ? 0 : 1.0);
        }

        void emit(int speed, boolean ign) {
            double[] p = line.at(s);
            // each vehicle keeps its own lane / parking spot, a few metres beside the route
            p[0] += (v.id % 7 - 3) * 0.00012;
            p[1] += ((v.id / 7) % 5 - 2) * 0.00012;
            boolean door = v.ports.containsKey("DOOR") && t >= doorFrom && t < doorTo;
            boolean ac = v.ports.containsKey("AC") && ign && acOn;
            double temp = Math.round(temperature(t, ign) * 10) / 10.0;
            Fix f = new Fix(t, p[0], p[1], speed, angle, ign, door, ac, odo, Math.max(0, fuel), temp);
            Fix prev = track.fixes.isEmpty() ? null : track.fixes.get(track.fixes.size() - 1);
            checkAlerts(prev, f);
            track.fixes.add(f);
        }

        private void checkAlerts(Fix prev, Fix f) {
            if (f.speed > v.speedLimit && !overspeed) {
                overspeed = true;
                overspeedAlert = new Alert(f.t, "Overspeed", 1, f.lat, f.lon, "Speed " + f.speed + " km/h, limit " + v.speedLimit + " km/h");
                track.alerts.add(overspeedAlert);
            } else if (f.speed <= v.speedLimit && overspeed) {
                overspeed = false;
                overspeedAlert.endLat = f.lat;
                overspeedAlert.endLon = f.lon;
            }
            if (inside == null) {
                inside = new boolean[fences.size()];
                for (int i = 0; i < fences.size(); i++) inside[i] = contains(fences.get(i), f.lat, f.lon);
            } else {
                for (int i = 0; i < fences.size(); i++) {
                    boolean in = contains(fences.get(i), f.lat, f.lon);
                    if (in != inside[i]) {
                        inside[i] = in;
                        track.alerts.add(new Alert(f.t, in ? "Geofence In" : "Geofence Out", 2, f.lat, f.lon,
                                (in ? "Entered " : "Left ") + fences.get(i).name));
                    }
                }
            }
            if (prev != null && f.door && !prev.door)
                track.alerts.add(new Alert(f.t, "Door Open", 3, f.lat, f.lon, "Door opened"));
            if (v.temperature != null) {
                boolean high = f.temp > v.temperature.high;
                if (high && !tempHigh)
                    track.alerts.add(new Alert(f.t, "High Temperature", 4, f.lat, f.lon, "Temperature " + f.temp + " °C above " + v.temperature.high + " °C"));
                tempHigh = high;
            }
        }

        void park(long until) {
            if (t >= until) return;
            doorFrom = t + 2 * Util.MINUTE;
            doorTo = t + 5 * Util.MINUTE;
            boolean refuel = v.fuel != null && fuel < v.fuel.capacity * 0.3;
            long refuelAt = t + 15 * Util.MINUTE;
            long next;
            while (t < until) {
                emit(0, false);
                next = Math.min(t + PARK_STEP, until);
                if (doorFrom > t && doorFrom < next) next = doorFrom;
                else if (doorTo > t && doorTo < next) next = doorTo;
                if (refuel && refuelAt > t && refuelAt < next) next = refuelAt;
                t = next;
                if (refuel && t >= refuelAt) {
                    refuel = false;
                    double before = fuel;
                    fuel = v.fuel.capacity * 0.95;
                    track.refuels.add(new long[]{t, Math.round(fuel - before)});
                }
            }
        }

        void idle(long duration) {
            long until = t + duration;
            while (t < until) {
                emit(0, true);
                long step = Math.min(IDLE_STEP, until - t);
                if (v.fuel != null) fuel -= v.fuel.idleLPerH * step / (double) Util.HOUR;
                t += step;
            }
        }

        int speedAt(long time) {
            double f = 0.8 + 0.4 * Math.sin(2 * Math.PI * (time % (9 * Util.MINUTE)) / (9.0 * Util.MINUTE) + v.id * 1.3);
            return (int) Math.max(1, Math.round(v.plan.speed * f));
        }

        /** Drive to the end of the route (loop=false) or back and forth until 'until' (loop=true). */
        void drive(boolean loop, long until) {
            tripNo++;
            acOn = tripNo % 2 == 0;
            doorFrom = doorTo = Long.MAX_VALUE;
            double total = line.length();
            boolean halfIdleDone = false;
            while (t < until) {
                int sp = speedAt(t);
                angle = line.heading(s, dir);
                emit(sp, true);
                double ds = sp * DRIVE_STEP / (double) Util.HOUR;
                t += DRIVE_STEP;
                double before = s;
                s += dir * ds;
                odo += ds;
                if (v.fuel != null) {
                    fuel -= ds / v.fuel.kmPerL;
                    if (fuel < v.fuel.capacity * 0.1) {
                        double b = fuel;
                        fuel = v.fuel.capacity * 0.9;
                        track.refuels.add(new long[]{t, Math.round(fuel - b)});
                    }
                }
                if (!loop && !halfIdleDone && (before - total / 2) * (s - total / 2) <= 0) {
                    halfIdleDone = true;
                    idle(2 * Util.MINUTE);
                }
                if (s >= total || s <= 0) {
                    s = Math.max(0, Math.min(total, s));
                    dir = -dir;
                    if (!loop) return;
                }
            }
        }
    }

    static boolean contains(Data.Geofence g, double lat, double lon) {
        if (g.type == 2 && g.points != null && g.points.length >= 3) {
            boolean in = false;
            for (int i = 0, j = g.points.length - 1; i < g.points.length; j = i++) {
                double[] a = g.points[i], b = g.points[j];
                if ((a[0] > lat) != (b[0] > lat) && lon < (b[1] - a[1]) * (lat - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
            }
            return in;
        }
        return Util.km(g.lat, g.lon, lat, lon) * 1000 <= g.radius;
    }

    /**
     * The log of one vehicle: history days of its daily trips, then, around the start time t0, the
     * state its plan asks for now (running, idle, stop; inactive vehicles fall silent days before;
     * vehicles without data never report), until the horizon.
     */
    static Track generate(Data.Vehicle v, Line line, List<Data.Geofence> fences, ZoneId zone, long t0, long horizon, int historyDays, long inactiveMs) {
        Sim sim = new Sim(v, line, fences, zone, inactiveMs);
        String mode = v.plan.now == null ? "stop" : v.plan.now.toLowerCase();
        if (mode.equals("nodata") || line == null) return sim.track;
        long histStart = Util.startOfDay(t0 - historyDays * Util.DAY, zone);
        long histEnd = mode.equals("inactive") ? t0 - v.plan.lastSeenDays * Util.DAY - 3 * Util.HOUR : t0 - 6 * Util.HOUR;
        sim.t = histStart;
        double cruise = Math.max(1, v.plan.speed);
        long tripEstimate = (long) (line.length() / (cruise * 0.8) * Util.HOUR) + 10 * Util.MINUTE;
        List<String> times = new ArrayList<>(v.plan.trips);
        Collections.sort(times);
        for (LocalDate d = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(histStart), zone);
             !d.atStartOfDay(zone).toInstant().isAfter(java.time.Instant.ofEpochMilli(histEnd)); d = d.plusDays(1)) {
            for (String hhmm : times) {
                long dep = d.atTime(LocalTime.parse(hhmm)).atZone(zone).toInstant().toEpochMilli();
                if (dep - 4 * Util.MINUTE < sim.t + Util.MINUTE || dep + tripEstimate > histEnd) continue;
                sim.park(dep - 4 * Util.MINUTE);
                sim.idle(4 * Util.MINUTE);
                sim.drive(false, Long.MAX_VALUE);
            }
        }
        sim.park(histEnd);
        switch (mode) {
            case "running":
                sim.park(t0 - 45 * Util.MINUTE);
                sim.idle(3 * Util.MINUTE);
                sim.drive(true, horizon);
                break;
            case "idle":
                sim.park(t0 - 2 * Util.HOUR);
                sim.idle(3 * Util.MINUTE);
                sim.drive(false, t0 - 25 * Util.MINUTE);
                sim.park(t0 - 20 * Util.MINUTE);
                sim.idle(horizon - sim.t);
                break;
            case "stop":
                sim.park(t0 - 2 * Util.HOUR - 15 * Util.MINUTE);
                sim.idle(3 * Util.MINUTE);
                sim.drive(false, t0 - 30 * Util.MINUTE);
                sim.park(horizon);
                break;
            default: // inactive: silent since histEnd
                break;
        }
        return sim.track;
    }
}
