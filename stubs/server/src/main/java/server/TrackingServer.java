/*
 * The tracking-server stand-in (stubs/server): a stand-in for the app's tracking server, which
 * cannot be had here. A small HTTP server (the JDK's com.sun.net.httpserver and Gson) speaking the
 * protocol of the app's Retrofit interface api.VtsService:
 *   POST {base}api                 form posts naming the server action in the field "action"
 *   POST {base}forgotPassword, postCommand, fetchCustomization, saveCustomization, getDorteBexList,
 *        getAnnouncementList, postParkingMode, sendShareLocation, getDocumentTypes   (JSON bodies)
 *   POST {base}uploadDocument      multipart
 *   GET  {base}tripWisePlayback    query parameters
 *   GET  {any path}/json           Google Directions (origin, destination "lat,lng"), e.g. /maps/api/directions/json
 * and, for what the replies link to: GET share/{token}, documents/{id}[/{file}], jsp/showimage.jsp, jsp/supportcontact.jsp, privacy.
 * Every reply is computed from the state loaded from the data file (data.json beside it).
 *
 * Standalone: mvn -q test-compile exec:java@server -Dserver.port=8585 -Dserver.data=stubs/server/data.json
 *             (or: java server.TrackingServer --port 8585 --data stubs/server/data.json [--host 127.0.0.1])
 * In tests:   int port = TrackingServer.start(0, Path.of("stubs/server/data.json")); ... TrackingServer.stop();
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.LongSupplier;

public final class TrackingServer {

    private static TrackingServer current;

    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool;
    private final State state;
    private final Actions actions;
    private final boolean verbose;

    private TrackingServer(String host, int port, Path dataFile, LongSupplier clock, boolean verbose) throws IOException {
        this.state = new State(Data.load(dataFile), dataFile, clock);
        this.actions = new Actions(state);
        this.verbose = verbose;
        this.http = HttpServer.create(new InetSocketAddress(host, 0), 0);
        this.front = new ServerSocket(port, 50, InetAddress.getByName(host));
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "tracking-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        Thread accept = new Thread(() -> relayAll(host), "tracking-server-front");
        accept.setDaemon(true);
        accept.start();
        state.baseUrl = "http://" + host + ":" + port() + "/";
    }

    /** Opens a server on host:port (0: a free port) with the data file; clock null: the system clock. */
    public static TrackingServer open(String host, int port, Path dataFile, LongSupplier clock) throws IOException {
        return new TrackingServer(host, port, dataFile, clock, false);
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The base URL the app is pointed at (and that activation hands out), ending in "/". */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void close() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- the in-process API for tests ---------------------------------------------------------

    /** Starts the stand-in on 127.0.0.1:port (0: a free port); returns the bound port. */
    public static synchronized int start(int port, Path dataFile) throws IOException {
        return start("127.0.0.1", port, dataFile);
    }

    public static synchronized int start(String host, int port, Path dataFile) throws IOException {
        stop();
        current = open(host, port, dataFile, null);
        return current.port();
    }

    public static synchronized void stop() {
        if (current != null) current.close();
        current = null;
    }

    /** The running stand-in's state (null when stopped): tests compute from it what a report must show. */
    static synchronized State state() {
        return current == null ? null : current.state;
    }

    /** The running stand-in's base URL, e.g. "http://127.0.0.1:8585/"; null when stopped. */
    public static synchronized String baseUrlOfRunning() {
        return current == null ? null : current.baseUrl();
    }

    // ---- standalone ---------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("server.host", "127.0.0.1");
        int port = Integer.parseInt(System.getProperty("server.port", "8585"));
        String data = System.getProperty("server.data", "stubs/server/data.json");
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            String v = a.contains("=") ? a.substring(a.indexOf('=') + 1) : (i + 1 < args.length ? args[i + 1] : null);
            boolean inline = a.contains("=");
            String k = inline ? a.substring(0, a.indexOf('=')) : a;
            switch (k) {
                case "--port": port = Integer.parseInt(v); break;
                case "--data": data = v; break;
                case "--host": host = v; break;
                default: throw new IllegalArgumentException("unknown option " + a + " (use --port N --data FILE --host HOST)");
            }
            if (!inline) i++;
        }
        TrackingServer s = new TrackingServer(host, port, Path.of(data), null, true);
        System.out.println("Tracking-server stand-in at " + s.baseUrl() + " (data " + data + ", "
                + s.state.data.vehicles.size() + " vehicles, " + s.state.data.users.size() + " users)");
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(s::close));
        forever.await();
    }

    // ---- requests -----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        String what = "";
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            String last = path.contains("/") ? path.substring(path.lastIndexOf('/') + 1) : path;
            String method = ex.getRequestMethod().toUpperCase();
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct;
            JsonElement reply;
            synchronized (state) {
                state.tick();
                Req r = new Req(state, method, path);
                parseQuery(uri.getRawQuery(), r.fields);
                if (ct.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8), r.fields);
                else if (ct.startsWith("multipart/form-data")) parseMultipart(body, ct, r);
                else if (body.length > 0 && ct.contains("json")) {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) r.body = e.getAsJsonObject();
                }
                r.user = state.user(r.f("user_id"));
                if (r.user == null) r.user = state.user(r.f("log_user_id"));
                if (r.user == null) r.user = state.user(r.f("filter_user_id"));
                r.zone = state.zoneOf(r.user);
                what = method + " /" + path + (r.f("action") != null ? " action=" + r.f("action") : "");
                if (path.startsWith("share/") || path.startsWith("documents/") || last.equals("showimage.jsp") || last.equals("supportcontact.jsp") || last.equals("privacy")) {
                    Object[] page = actions.page(r, last);
                    code = (Integer) page[0];
                    contentType = (String) page[1];
                    out = (byte[]) page[2];
                    respond(ex, code, contentType, out);
                    log(what, code);
                    return;
                }
                reply = actions.dispatch(r, last);
            }
            if (reply == null) {
                code = 404;
                reply = JsonParser.parseString("{\"status\":\"ERROR\",\"result\":\"ERROR\",\"message\":\"Not found: /" + path.replace("\"", "") + "\"}");
            } else if (reply.isJsonObject() && reply.getAsJsonObject().has("_http")) {
                code = reply.getAsJsonObject().remove("_http").getAsInt();
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
            if (verbose && reply.isJsonObject()) {
                JsonObject o = reply.getAsJsonObject();
                what += " -> " + (o.has("status") ? o.get("status").getAsString() : "") + (o.has("message") && !o.get("message").isJsonNull() ? " (" + o.get("message").getAsString() + ")" : "");
            }
        } catch (Exception e) {
            code = 500;
            JsonObject o = new JsonObject();
            o.addProperty("status", "ERROR");
            o.addProperty("result", "ERROR");
            o.addProperty("message", "Server error: " + e);
            out = o.toString().getBytes(StandardCharsets.UTF_8);
            if (verbose) e.printStackTrace();
        }
        respond(ex, code, contentType, out);
        log(what, code);
    }

    /*
     * The port the app talks to. The JDK's HttpServer answers a path starting with "//" with 400, where a
     * web server merges the slashes and answers the resource: each request's head reaches it with its
     * path's leading slashes merged (and the connection closed after the reply), the rest as it comes.
     */
    private void relayAll(String host) {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                Thread t = new Thread(() -> relay(client, host), "tracking-server-relay");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client, String host) {
        try (client; Socket back = new Socket(host, http.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int c, ends = 0; ends < 4 && (c = in.read()) >= 0; ends = c == '\r' || c == '\n' ? ends + 1 : 0) head.write(c);
            if (head.size() == 0) return;
            String h = head.toString(StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/+", "$1/")
                    .replaceAll("(?im)^Connection:.*\r\n", "").replaceFirst("\r\n", "\r\nConnection: close\r\n");
            OutputStream out = back.getOutputStream();
            out.write(h.getBytes(StandardCharsets.ISO_8859_1));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException ignored) {
                }
            }, "tracking-server-relay");
            up.setDaemon(true);
            up.start();
            back.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private void log(String what, int code) {
        if (verbose) System.out.println(code + " " + what);
    }

    private static void respond(HttpExchange ex, int code, String contentType, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** multipart/form-data: text parts become fields (Gson-encoded strings unquoted), file parts files. */
    static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4, contentEnd = next - 2;
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, Math.max(contentStart, contentEnd));
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, filename);
                } else {
                    String v = new String(content, StandardCharsets.UTF_8);
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        try {
                            v = JsonParser.parseString(v).getAsString();
                        } catch (Exception ignored) {
                        }
                    }
                    r.fields.put(name, v);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 1x1 transparent PNG: the picture behind every image id. */
    static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
}
