/*
 * Stand-in for the app's backend server, which cannot be had. A small HTTP server on 127.0.0.1 that
 * answers the ApiService paths the app's jobs call, in the MOBILEAPPLICATION / MobileApplication
 * envelopes of the app's DTOs, computing every answer from the request and the state in Store
 * (seeded from stubs/server/seed.json). Started in-process by the README's start command and the
 * tests. Each area of the app registers its paths in its own *Routes class, listed in AREAS.
 */
package com.app.bmddigital.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendStub {
    /** What a path answers: the envelope's inner object, or a whole JSON document for raw pages. */
    public interface Route {
        Object handle(Call call);
    }

    /** One request: the path, the headers, the parsed body and the user its auth key belongs to. */
    public static final class Call {
        public final String path;
        public final JsonObject body;
        public final Map<String, String> headers = new HashMap<>();
        public final String query;

        Call(String path, String query, JsonObject body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The request's envelope object (MOBILEAPPLICATION, MobileApplication or the body itself). */
        public JsonObject app() {
            for (String k : new String[]{"MOBILEAPPLICATION", "MobileApplication", "mobileApplication"}) {
                if (body.has(k) && body.get(k).isJsonObject()) return body.getAsJsonObject(k);
            }
            return body;
        }

        /** A string field of the envelope, "" when absent. */
        public String field(String key) {
            JsonElement e = app().get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The user whose issued auth key the Authentication header carries, or null. */
        public Store.User user() {
            return Store.get().byAuthKey(headers.get("authentication"));
        }
    }

    /** Paths (below /mobile/) to their routes. */
    static final Map<String, Route> ROUTES = new HashMap<>();

    /** Every area's routes: each registers its paths through route(...). */
    private static final Runnable[] AREAS = {
            HomeRoutes::register,
            RechargeRoutes::register,
            MemberRoutes::register,
            AepsRoutes::register,
            DmtRoutes::register,
            WalletRoutes::register,
            ProfileRoutes::register,
            ShopRoutes::register,
            HistoryRoutes::register,
    };

    private static HttpServer server;
    private static String baseUrl;

    private BackendStub() {
    }

    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /**
     * Starts the server once (port 0 takes a free one), seeds the state, and sets the settings the
     * native stand-in reads so the app talks to this server. Returns the app's base URL.
     */
    public static synchronized String start(int port) {
        if (server != null) return baseUrl;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Runnable area : AREAS) area.run();
        server.createContext("/", BackendStub::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        baseUrl = host + "mobile/";
        Store.get().reset();
        Settings.apply(host, baseUrl);
        return baseUrl;
    }

    /** Seeds the state anew, and sets each path back to its area's route. */
    public static void reset() {
        for (Runnable area : AREAS) area.run();
        Store.get().reset();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = path.startsWith("/mobile/") ? path.substring("/mobile/".length()) : path.substring(1);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        if (text.trim().startsWith("{")) body = new JsonParser().parse(text).getAsJsonObject();
        Call call = new Call(key, ex.getRequestURI().getRawQuery(), body);
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        Route route = ROUTES.get(key);
        Object answer;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (route == null) {
            answer = Json.fail("Unknown path " + key);
        } else {
            try {
                synchronized (Store.get()) {
                    answer = route.handle(call);
                }
            } catch (RuntimeException e) {
                // A route that fails answers as a server does: an HTTP error status.
                status = 500;
                answer = "Internal Server Error";
            }
        }
        byte[] out;
        if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            out = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
