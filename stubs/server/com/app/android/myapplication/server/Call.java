// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: query, JSON body, path parameters and the caller's token.
 */
public class Call {

    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final JsonObject body;
    final List<String> pathParams;
    private final String token;
    private final Accounts accounts;

    Call(String method, String path, String rawQuery, String rawBody, String authorization,
         List<String> pathParams, Accounts accounts) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.accounts = accounts;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        JsonElement parsed = rawBody == null || rawBody.trim().isEmpty() ? null : new JsonParser().parse(rawBody);
        this.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        this.token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The i-th {placeholder} of the route's path. */
    public String pathParam(int i) {
        return pathParams.get(i);
    }

    public int pathInt(int i) {
        return Integer.parseInt(pathParams.get(i));
    }

    /** The signed-in caller; a missing or unknown token is refused with 401. */
    public Accounts.User user() {
        Accounts.User user = accounts.byToken(token);
        if (user == null) {
            throw new ApiError(ApiError.UNAUTHORIZED, "登录失效，请重新登录");
        }
        return user;
    }

    /** A parameter from the JSON body or, failing that, the query; null when absent. */
    public String param(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    public String required(String name, String message) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.invalid(message);
        }
        return value.trim();
    }

    public int intParam(String name, int defaultValue) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        return (int) Double.parseDouble(value);
    }

    public double doubleParam(String name, double defaultValue) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.invalid("金额格式不正确");
        }
    }

    /** offset/limit paging of a list, as the list screens ask for it. */
    public <T> List<T> page(List<T> all) {
        int offset = Math.max(0, intParam("offset", 0));
        int limit = intParam("limit", 30);
        if (offset >= all.size()) {
            return new java.util.ArrayList<>();
        }
        return new java.util.ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }
}
