package server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the running tracking-server stand-in holds, for the map screens' tests to compute what a screen must
 * show: its vehicles' generated position logs (trips, alerts, where each is now) and its POIs.
 */
public final class Fleet {

    private Fleet() {
    }

    private static State st() {
        return TrackingServer.state();
    }

    /** A vehicle's id. */
    public static int id(String vehicle) {
        return st().vehicle(vehicle).id;
    }

    /** The trips of a vehicle between two instants, as playback lists them: start and end time ("HH:mm:ss"), kilometres. */
    public static List<String[]> trips(String vehicle, long from, long to) {
        List<String[]> out = new ArrayList<>();
        for (Tracks.Trip t : st().track(st().vehicle(vehicle)).trips(from, to))
            out.add(new String[]{Util.fmt(t.start(), st().zone, Util.TIME), Util.fmt(t.end(), st().zone, Util.TIME),
                    String.valueOf(Math.round(t.km() * 1000) / 1000.0)});
        return out;
    }

    /** The positions of those trips, one after the other: latitude, longitude. */
    public static List<double[]> path(String vehicle, long from, long to) {
        List<double[]> out = new ArrayList<>();
        for (Tracks.Trip t : st().track(st().vehicle(vehicle)).trips(from, to))
            for (Tracks.Fix f : t.path) out.add(new double[]{f.lat, f.lon});
        return out;
    }

    /**
     * The alerts of the user's vehicles between two date-times as the app sends them (read in the user's time
     * zone), newest first: vehicle number, date-time, kind ("type\t-\tinformation"), place, latitude, longitude.
     */
    public static List<Object[]> alerts(String user, LocalDateTime from, LocalDateTime to) {
        State st = st();
        Data.User u = st.user(user);
        long a = from.atZone(st.zoneOf(u)).toInstant().toEpochMilli(), b = to.atZone(st.zoneOf(u)).toInstant().toEpochMilli();
        List<Object[]> out = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(u))
            for (Tracks.Alert al : st.track(v).alerts(a, Math.min(b, st.now()))) {
                int i = 0;
                while (i < times.size() && times.get(i) >= al.t) i++;
                times.add(i, al.t);
                out.add(i, new Object[]{v.number, Util.fmt(al.t, st.zoneOf(u), Util.DATE_TIME), al.type + "\t-\t" + al.info,
                        st.location(al.lat, al.lon), al.lat, al.lon});
            }
        return out;
    }

    /** Where each of the user's vehicles is now (those that have reported), by number: latitude, longitude. */
    public static Map<String, double[]> positions(String user) {
        Map<String, double[]> out = new LinkedHashMap<>();
        for (Data.Vehicle v : st().vehiclesOf(st().user(user))) {
            Tracks.Fix f = st().track(v).at(st().now());
            if (f != null) out.put(v.number, new double[]{f.lat, f.lon});
        }
        return out;
    }

    /** The place the stand-in names for a position. */
    public static String place(double[] position) {
        return st().location(position[0], position[1]);
    }

    /** The user's POIs within km of a point: latitude, longitude, id. */
    public static List<double[]> pois(String user, double[] point, double km) {
        List<double[]> out = new ArrayList<>();
        for (Data.Poi p : st().data.pois)
            if ((p.company == null || st().seesCompany(st().user(user), p.company)) && km(point, new double[]{p.lat, p.lon}) <= km)
                out.add(new double[]{p.lat, p.lon, p.id});
        return out;
    }

    /** Kilometres between two points, as the stand-in measures them. */
    public static double km(double[] a, double[] b) {
        return Util.km(a[0], a[1], b[0], b[1]);
    }
}
