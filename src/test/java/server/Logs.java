package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * What the running tracking-server stand-in holds, for tests to compute what a report must show: its
 * data (users, companies, vehicles) and one vehicle's generated position log over a range of days,
 * read as its reports read a request's dates (in its time zone, from the first day's start to the last
 * day's end, not past now).
 */
public final class Logs {

    private final State st = TrackingServer.state();
    private final Tracks.Track track;
    private final long from, to;

    public Logs(String vehicle, LocalDate first, LocalDate last) {
        track = st.track(st.vehicle(vehicle));
        from = first.atStartOfDay(st.zone).toInstant().toEpochMilli();
        to = Math.min(st.now(), last.plusDays(1).atStartOfDay(st.zone).toInstant().toEpochMilli() - 1000);
    }

    /**
     * The numbers of the user's vehicles, in the stand-in's order: all (null), those of a company (its
     * name), or those with a "temperature" or a "fuel" sensor.
     */
    public static List<String> vehicles(String user, String which) {
        State st = TrackingServer.state();
        List<String> out = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(st.user(user)))
            if (which == null || st.companyName(v.company).equals(which) || which.equals("temperature") && v.temperature != null
                    || which.equals("fuel") && v.fuel != null) out.add(v.number);
        return out;
    }

    /** Kilometres driven, in the reports' form ("12.34"). */
    public String km() {
        return Util.dec(track.summary(from, to).km, 2);
    }

    /** The first position of the range: its time ("dd-MM-yyyy HH:mm:ss"), place, latitude, longitude and litres of fuel ("12.3"). */
    public Object[] firstPosition() {
        Tracks.Fix f = track.between(from, to).get(0);
        return new Object[]{Util.fmt(f.t, st.zone, Util.DATE_TIME), st.location(f), f.lat, f.lon, Util.dec(f.fuel, 1)};
    }

    /** Kilometres on the odometer from the range's first position to its last. */
    public double odometer() {
        List<Tracks.Fix> fs = track.between(from, to);
        return fs.get(fs.size() - 1).odo - fs.get(0).odo;
    }

    /** The stops begun in the range (ignition off a minute or more): arrival date, time, place, latitude, longitude. */
    public List<Object[]> stops() {
        List<Object[]> out = new ArrayList<>();
        for (Tracks.Park p : track.parks(from, to))
            if (p.arrival.t >= from) out.add(new Object[]{Util.fmt(p.arrival.t, st.zone, Util.DATE), Util.fmt(p.arrival.t, st.zone, Util.TIME),
                    st.location(p.arrival), p.arrival.lat, p.arrival.lon});
        return out;
    }

    /** The temperature over the range's positions, as the reports write it: average (to a tenth), lowest, highest. */
    public double[] temperature() {
        double sum = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        List<Tracks.Fix> fs = track.between(from, to);
        for (Tracks.Fix f : fs) {
            sum += f.temp;
            min = Math.min(min, f.temp);
            max = Math.max(max, f.temp);
        }
        return new double[]{Math.round(sum / fs.size() * 10) / 10.0, min, max};
    }

    /** Kilometres driven to a thousandth ("26.065") and the time with the engine on, moving or idle ("HH:mm"). */
    public String[] kmAndWorking() {
        Tracks.Summary s = track.summary(from, to);
        return new String[]{String.valueOf(Math.round(s.km * 1000) / 1000.0), Util.hm(s.running + s.idle)};
    }

    /** The trips (ignition on until off) of the range: date, start time, kilometres to a thousandth. */
    public List<String[]> trips() {
        List<String[]> out = new ArrayList<>();
        for (Tracks.Trip t : track.trips(from, to))
            out.add(new String[]{Util.fmt(t.start(), st.zone, Util.DATE), Util.fmt(t.start(), st.zone, Util.TIME), String.valueOf(Math.round(t.km() * 1000) / 1000.0)});
        return out;
    }
}
