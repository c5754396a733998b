package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

    /** The numbers of the user's vehicles (of the named company, if one is given), in the stand-in's order. */
    public static List<String> vehicles(String user, String company) {
        State st = TrackingServer.state();
        List<String> out = new ArrayList<>();
        for (Data.Vehicle v : st.vehiclesOf(st.user(user)))
            if (company == null || st.companyName(v.company).equals(company)) out.add(v.number);
        return out;
    }

    /** Kilometres driven, in the reports' form ("12.34"). */
    public String km() {
        return String.format(Locale.ROOT, "%.2f", track.summary(from, to).km);
    }

    /** The first position of the range: its time ("dd-MM-yyyy HH:mm:ss"), place, latitude and longitude. */
    public Object[] firstPosition() {
        Tracks.Fix f = track.between(from, to).get(0);
        return new Object[]{Util.fmt(f.t, st.zone, Util.DATE_TIME), st.location(f), f.lat, f.lon};
    }

    /** Kilometres on the odometer from the range's first position to its last. */
    public double odometer() {
        List<Tracks.Fix> fs = track.between(from, to);
        return fs.get(fs.size() - 1).odo - fs.get(0).odo;
    }
}
