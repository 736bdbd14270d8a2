/*
 * Serialises a map with Gson into a request body marked as UTF-8 JSON.
 */
package com.base.core.net;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds JSON request bodies.
 */
public class JsonPostUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getNormalBody(Map<String, Object> map) {
        // A new Gson instance is created for each body.
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
