package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's server (its maker's API gateway, which can't be had here), on the JDK's
 * HTTP server at a free port of this machine. Tests and the start command run it in-process and set
 * the app's server setting, the system property {@value #SETTING}, to {@link #baseUrl()}.
 *
 * Each feature adds its calls with {@link #route}; a call given a rel is listed in the link
 * registry (GET application) with an href back at this server. Every answer is computed from the
 * request and the in-memory state of the feature classes (Accounts, ...); nothing is canned.
 */
public final class StandInServer {
    /** The app's server setting: the base URL that NetworkModule, SseEndpoints and the ASR hub use. */
    public static final String SETTING = "zigap.server";
    /** Path of the app's API under its base URL. */
    public static final String API = "/api/v1.9/";

    /** One call: the parsed request, and what the handler answers. */
    public interface Handler {
        void handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method, path, rel;
        final boolean authed;
        final Handler handler;

        Route(String method, String path, String rel, boolean authed, Handler handler) {
            this.method = method;
            this.path = path;
            this.rel = rel;
            this.authed = authed;
            this.handler = handler;
        }
    }

    public final Gson gson = new Gson();
    public final Accounts accounts = new Accounts(this);
    public final Chats chats = new Chats(this);
    public final Music music = new Music(this);
    public final VoiceClones voiceClones = new VoiceClones(this);
    public final Profiles profiles = new Profiles(this);
    public final Finance finance = new Finance(this);
    /** The server's settings that the application answer carries ("setting": asrConfig, the cloning limits...); none until set. */
    public final Map<String, Object> setting = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final Tls tls = new Tls();
    private final Asr asr;

    /** The one startAndPointAppAtIt started last; the app's stream addresses are fixed once read. */
    private static StandInServer current;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        route("GET", "application", null, false, this::links);
        route("GET", "application/update", null, false, this::update);
        accounts.register();
        chats.register();
        music.register();
        voiceClones.register();
        profiles.register();
        finance.register();
        asr = new Asr(this, tls.serverSocket());
    }

    /** Starts a server on a free local port. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    private static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    /** Starts one, points the app's server setting at it, and has this JVM trust its certificate. */
    public static StandInServer startAndPointAppAtIt() throws IOException {
        // A fresh server takes the last one's port: the app keeps its SSE addresses for the JVM's life.
        int port = 0;
        if (current != null) {
            port = current.http.getAddress().getPort();
            current.stop();
        }
        StandInServer server = start(port);
        current = server;
        System.setProperty(SETTING, server.baseUrl());
        server.tls.trustInThisJvm();
        return server;
    }

    public void stop() throws IOException {
        http.stop(0);
        asr.stop();
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() {
        return origin() + API;
    }

    /**
     * Adds a call. path is relative to {@link #API} unless it starts with "/"; a segment "{}" matches
     * any one segment. A call given a rel is listed in the link registry. An authed call answers 401
     * unless the request carries a live access token (Token-Header, or Authorization: Bearer).
     */
    public void route(String method, String path, String rel, boolean authed, Handler handler) {
        routes.add(new Route(method, path.startsWith("/") ? path : API + path, rel, authed, handler));
    }

    /** Rels the app reads from the user's profile (Profile.links) rather than from the registry. */
    public static final Set<String> PROFILE_RELS = Set.of("userSubscriptions", "planDurations", "getOrderDetail",
            "getChargeOrder", "verifyGiftCode", "chargePrice", "redirectbank", "share", "ApplyMore");

    /** The links of the registered calls, each href pointing back at this server. */
    public List<Map<String, String>> links(boolean profile) {
        List<Map<String, String>> links = new ArrayList<>();
        for (Route r : routes) {
            if (r.rel != null && PROFILE_RELS.contains(r.rel) == profile) {
                Map<String, String> link = new LinkedHashMap<>();
                link.put("rel", r.rel);
                link.put("href", origin() + r.path);
                links.add(link);
            }
        }
        if (!profile) {
            Map<String, String> link = new LinkedHashMap<>();
            link.put("rel", "persianspeech");
            link.put("href", asr.hub());
            links.add(link);
        }
        return links;
    }

    /** Set by a test to put the service in maintenance: the update check then says so. */
    public volatile boolean maintenance;
    /** The maintenance mode the update check gives while in maintenance (none unless set). */
    public volatile Integer maintenanceMode;

    /** The update check of the splash screen: the version the app sent, and the maintenance flag. */
    private void update(Call call) throws IOException {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("version", call.query("version"));
        update.put("has", false);
        update.put("force", false);
        update.put("isMaintenanceModeEnabled", maintenance);
        if (maintenance && maintenanceMode != null) update.put("maintenanceMode", maintenanceMode);
        call.json(200, update);
    }

    /** The link registry that the app reads after login (ApplicationApiResponse). */
    private void links(Call call) throws IOException {
        JsonObject body = new JsonObject();
        body.add("links", gson.toJsonTree(links(false)));
        if (!setting.isEmpty()) body.add("setting", gson.toJsonTree(setting));
        call.json(200, body);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(this, exchange);
            String[] given = exchange.getRequestURI().getPath().split("/");
            boolean pathKnown = false;
            for (Route r : routes) {
                if (!matches(r.path.split("/"), given, call)) continue;
                pathKnown = true;
                if (!r.method.equals(exchange.getRequestMethod())) continue;
                if (r.authed && call.user() == null) {
                    call.error(401, "Unauthorized");
                } else {
                    r.handler.handle(call);
                }
                return;
            }
            call.error(pathKnown ? 405 : 404, "No such call: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        } catch (RuntimeException e) {
            new Call(this, exchange).error(400, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private static boolean matches(String[] pattern, String[] given, Call call) {
        if (pattern.length != given.length) return false;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("{}")) params.add(given[i]);
            else if (!pattern[i].equalsIgnoreCase(given[i])) return false;
        }
        call.pathParams = params;
        return true;
    }

    /** One request, with helpers to read it and to answer. */
    public static final class Call {
        public final StandInServer server;
        public final HttpExchange exchange;
        public List<String> pathParams = new ArrayList<>();
        private JsonObject body;

        Call(StandInServer server, HttpExchange exchange) {
            this.server = server;
            this.exchange = exchange;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw == null) return null;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
            return null;
        }

        /** The JSON object the request carries ({} when it has none). */
        public JsonObject body() throws IOException {
            if (body == null) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
                body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        public String bodyString(String name) throws IOException {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The access token the request carries, as the app sends it. */
        public String accessToken() {
            String token = header("Token-Header");
            String auth = header("Authorization");
            if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
            if ((token == null || token.isEmpty())) token = query("access_token");
            return token;
        }

        /** The phone number of the user whose live access token the request carries, else null. */
        public String user() {
            return server.accounts.userOf(accessToken());
        }

        public void json(int status, Object value) throws IOException {
            byte[] bytes = server.gson.toJson(value).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }

        /** Answers plain text (a refusal's message where the app reads the body as its message). */
        public void text(int status, String text) throws IOException {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }

        public void error(int status, String message) throws IOException {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", status);
            error.put("message", message);
            json(status, error);
        }

        /** Opens an event stream; write events with {@link #event}. */
        public OutputStream sse() throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.getResponseHeaders().set("Cache-Control", "no-cache");
            exchange.sendResponseHeaders(200, 0);
            return exchange.getResponseBody();
        }

        /** Writes one server-sent event (an event line when name is given, then the data line). */
        public void event(OutputStream out, String name, Object data) throws IOException {
            StringBuilder text = new StringBuilder();
            if (name != null) text.append("event: ").append(name).append('\n');
            String json = data instanceof String ? (String) data : server.gson.toJson(data);
            for (String line : json.split("\n", -1)) text.append("data: ").append(line).append('\n');
            out.write(text.append('\n').toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
