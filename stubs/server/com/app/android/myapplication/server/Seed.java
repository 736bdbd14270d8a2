// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The backend's starting data, from seed.json beside this class.
 */
public class Seed {

    public final JsonObject root;

    private Seed(JsonObject root) {
        this.root = root;
    }

    static Seed load() {
        try (Reader reader = new InputStreamReader(Seed.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Seed(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json missing or unreadable", e);
        }
    }

    public JsonObject config() {
        return root.getAsJsonObject("config");
    }
}
