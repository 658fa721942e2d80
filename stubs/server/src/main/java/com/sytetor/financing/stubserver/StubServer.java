package com.sytetor.financing.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server: the API that the app's *Model classes post to through
 * EasyHttp (base URL + "area/call/" + version), answering in the app's envelope
 * {"state", "message", "data"} from state held in memory and seeded from seed.json, and the small
 * placeholder files (splash image, update package) that its answers link to under /files/ (and the
 * sign-up agreement the app links on its web host, under /agree/).
 * Listens on 127.0.0.1 only. Run on its own: see README.md; in tests: {@link #start(int)}.
 */
public final class StubServer {

    /** One call: returns the data of a successful answer, or throws the refusal. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private static final Pattern VERSION = Pattern.compile("v?\\d+(\\.\\d+)*");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state = new State("/seed.json");
    /** Key: the path without the version suffix, e.g. "login/code". */
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final String url;

    private StubServer(int port) throws IOException {
        new StartArea(state).register(this);
        new HomeArea(state).register(this);
        new InvestArea(state).register(this);
        new FoundArea(state).register(this);
        new MineArea(state).register(this);
        new CunguanPages(state).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server in this process on the port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Port from args[0], default 0 = any free port; prints the URL it listens on. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + server.url());
    }

    /** The base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return url;
    }

    /** The server's state, for tests (SMS codes sent, clock, stop-service switch). */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.equals("/agree/userServiceAgreement.html")) { // the sign-up agreement, on the app's web host
                serveFile(ex, "user-service-agreement.html");
            } else {
                serveCall(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveCall(HttpExchange ex, String path) throws IOException {
        String key = path.replaceAll("^/+|/+$", "");
        String version = null;
        int slash = key.lastIndexOf('/');
        if (slash > 0 && VERSION.matcher(key.substring(slash + 1)).matches()) {
            version = key.substring(slash + 1);
            key = key.substring(0, slash);
        }
        Handler handler = routes.get(key);
        if (handler == null) {
            System.out.println(ex.getRequestMethod() + " " + path + " -> 404");
            send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        putForm(ex.getRequestURI().getRawQuery(), params);
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type == null || !type.startsWith("multipart/")) {
            putForm(body, params);
        }
        Call call = new Call(key, version, params, ex.getRequestHeaders(), url, bytes);
        JsonObject envelope = new JsonObject();
        RawReply raw = null;
        Redirect redirect = null;
        synchronized (state) {
            try {
                if (state.isStopService()) {
                    throw new ApiError(ApiError.STOPPED, "系统维护中，请稍后再试");
                }
                Object data = handler.handle(call);
                raw = data instanceof RawReply ? (RawReply) data : null;
                redirect = data instanceof Redirect ? (Redirect) data : null;
                envelope.addProperty("state", ApiError.OK);
                envelope.addProperty("message", "成功");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("state", e.state);
                envelope.addProperty("message", e.getMessage());
                envelope.add("data", GSON.toJsonTree(e.data));
            }
        }
        System.out.println(ex.getRequestMethod() + " " + path + " " + call + " -> " + envelope.get("state"));
        if (raw != null) {
            send(ex, 200, raw.contentType, raw.body);
            return;
        }
        if (redirect != null) {
            ex.getResponseHeaders().set("Location", redirect.location);
            send(ex, 302, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("..") ? null : StubServer.class.getResourceAsStream("/files/" + name);
        if (in == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        try (InputStream i = in) {
            bytes = i.readAllBytes();
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=UTF-8"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void putForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // an empty body value leaves the query's (the message page is posted as "?id=X" with id "")
            if (!value.isEmpty() || !params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
