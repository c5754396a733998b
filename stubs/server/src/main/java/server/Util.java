/*
 * Part of the tracking-server stand-in (stubs/server): a stand-in for the app's tracking server.
 * Small helpers: geometry (haversine, bearing), time formats and parsing, JSON building.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

final class Util {
    private Util() {
    }

    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;

    static final String DATE = "dd-MM-yyyy";
    static final String TIME = "HH:mm:ss";
    static final String DATE_TIME = "dd-MM-yyyy HH:mm:ss";

    // ---- geometry -------------------------------------------------------------------------------

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Initial bearing in degrees 0..359. */
    static int bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        int b = (int) Math.round(Math.toDegrees(Math.atan2(y, x)));
        return (b + 360) % 360;
    }

    /** Google's encoded polyline format. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lon = Math.round(p[1] * 1e5);
            encodeValue(lat - pLat, sb);
            encodeValue(lon - pLon, sb);
            pLat = lat;
            pLon = lon;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---- numbers and durations -----------------------------------------------------------------

    static String dec(double v, int places) {
        return String.format(Locale.ROOT, "%." + places + "f", v);
    }

    /** "HH:mm"; hours may exceed 24. */
    static String hm(long millis) {
        long m = Math.max(0, millis) / MINUTE;
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** "HH:mm:ss"; hours may exceed 24. */
    static String hms(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    /** "2 h 05 m" style text for tooltips. */
    static String words(long millis) {
        long m = Math.max(0, millis) / MINUTE;
        if (m >= 24 * 60) return (m / (24 * 60)) + " d " + ((m / 60) % 24) + " h";
        if (m >= 60) return (m / 60) + " h " + String.format(Locale.ROOT, "%02d", m % 60) + " m";
        return m + " m";
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0, q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr(String s, int dflt) {
        if (s == null) return dflt;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return dflt;
            }
        }
    }

    static double parseDoubleOr(String s, double dflt) {
        if (s == null) return dflt;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Ids out of a comma separated list ("1,2, 5"); null when the text holds no id at all. */
    static List<Integer> ids(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.isEmpty() || !t.matches("[0-9 ,\\[\\]\"]+")) return null;
        List<Integer> out = new ArrayList<>();
        for (String p : t.replaceAll("[\\[\\]\"]", "").split(",")) {
            p = p.trim();
            if (!p.isEmpty()) out.add(Integer.parseInt(p));
        }
        return out.isEmpty() ? null : out;
    }

    // ---- time -----------------------------------------------------------------------------------

    static String fmt(long millis, ZoneId zone, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(Instant.ofEpochMilli(millis).atZone(zone));
    }

    static long startOfDay(long millis, ZoneId zone) {
        return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
    }

    private static final String[] DATE_TIME_PATTERNS = {
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy hh:mm:ss a", "dd-MM-yyyy hh:mm a",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm",
            "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss.SSS"};
    private static final String[] DATE_PATTERNS = {"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "dd-MMM-yyyy", "MM/dd/yyyy"};

    /**
     * A time the app sent: epoch millis, or a date/time in one of the formats the screens use
     * ("dd-MM-yyyy HH:mm:ss" mostly). A bare date means its start, or its end when endOfDay.
     * Null when it cannot be read.
     */
    static Long parseTime(String s, ZoneId zone, boolean endOfDay) {
        if (s == null) return null;
        String t = s.trim();
        if (t.isEmpty()) return null;
        if (t.matches("\\d{11,14}")) return Long.parseLong(t);
        for (String p : DATE_TIME_PATTERNS) {
            try {
                return LocalDateTime.parse(t, DateTimeFormatter.ofPattern(p, Locale.ENGLISH)).atZone(zone).toInstant().toEpochMilli();
            } catch (Exception ignored) {
            }
        }
        for (String p : DATE_PATTERNS) {
            try {
                LocalDate d = LocalDate.parse(t, DateTimeFormatter.ofPattern(p, Locale.ENGLISH));
                LocalDateTime dt = endOfDay ? d.atTime(LocalTime.of(23, 59, 59)) : d.atStartOfDay();
                return dt.atZone(zone).toInstant().toEpochMilli();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * A date of the data file: "+30d" / "-10d" count days from today, else an absolute
     * "yyyy-MM-dd" or "dd-MM-yyyy". Null for null or "".
     */
    static LocalDate relDate(String s, LocalDate today) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim();
        if (t.matches("[+-]\\d+d")) return today.plusDays(Long.parseLong(t.substring(0, t.length() - 1)));
        for (String p : DATE_PATTERNS) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(p, Locale.ENGLISH));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    static String fmtDate(LocalDate d, String pattern) {
        return d == null ? "" : DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(d);
    }

    // ---- JSON ---------------------------------------------------------------------------------

    /** A JSON object from key/value pairs; values are converted with {@link #el(Object)}. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        return new JsonPrimitive(v.toString());
    }

    /** A member of a JSON body as text (numbers and booleans too); null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
