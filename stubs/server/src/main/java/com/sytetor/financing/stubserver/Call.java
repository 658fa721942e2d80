package com.sytetor.financing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the server: its path without the version suffix, the suffix itself, the
 * parameters (query string and form or JSON body) and where the member's ticket and the device's
 * cid are read from.
 */
public final class Call {

    private static final Pattern COOKIE_TICKET = Pattern.compile("(?:^|;)\\s*ticket=([^;]*)");

    /** The path without leading slash and without the version suffix, e.g. "login/code". */
    public final String path;
    /** The last path segment when it is a version ("v1.1.0", "2.0"), else null. */
    public final String version;
    private final Map<String, String> params;
    private final Headers headers;
    private final String baseUrl;
    private final byte[] body;

    Call(String path, String version, Map<String, String> params, Headers headers, String baseUrl, byte[] body) {
        this.path = path;
        this.version = version;
        this.params = params;
        this.headers = headers;
        this.baseUrl = baseUrl;
        this.body = body;
    }

    /** The parameter trimmed, or null when absent or blank. */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** The ticket: header "ticket", else parameter "ticket", else cookie "ticket" (web pages). */
    public String ticket() {
        String t = headers.getFirst("ticket");
        if (t == null || t.isEmpty()) {
            t = param("ticket");
        }
        if (t == null) {
            String cookie = headers.getFirst("Cookie");
            Matcher m = cookie == null ? null : COOKIE_TICKET.matcher(cookie);
            t = m != null && m.find() ? m.group(1).trim() : null;
        }
        return t == null || t.isEmpty() ? null : t;
    }

    /** The device id issued by common/startup: header "cid", else parameter "cid". */
    public String cid() {
        String c = headers.getFirst("cid");
        return c == null || c.isEmpty() ? param("cid") : c;
    }

    /** The request header's first value, or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The request body as sent (a multipart upload is only here, not in the parameters). */
    public byte[] body() {
        return body;
    }

    /** An absolute URL on this server for a path relative to its root, e.g. "files/splash.png". */
    public String url(String relative) {
        return baseUrl + relative;
    }

    /** A copy of seed data with "{base}" in its strings replaced by this server's URL. */
    public JsonElement resolve(JsonElement seed) {
        if (seed.isJsonPrimitive() && seed.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(seed.getAsString().replace("{base}", baseUrl));
        }
        if (seed.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray()) {
                copy.add(resolve(e));
            }
            return copy;
        }
        if (seed.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), resolve(e.getValue()));
            }
            return copy;
        }
        return seed;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
