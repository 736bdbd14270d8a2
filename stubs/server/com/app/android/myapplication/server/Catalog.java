// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The shop's goods (spus with their SKUs, by zone) and the ads of the banners.
 */
public class Catalog {

    private final BackendServer server;
    public final List<JsonObject> goods = new ArrayList<>();
    public final List<JsonObject> ads = new ArrayList<>();

    Catalog(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed.root.getAsJsonArray("goods")) goods.add(e.getAsJsonObject());
        for (JsonElement e : server.seed.root.getAsJsonArray("ads")) ads.add(e.getAsJsonObject());
    }

    void register() {
        server.on("GET", "api/ad/pos", call -> {
            JsonArray positions = new JsonArray();
            for (JsonObject ad : ads) {
                int type = ad.get("type").getAsInt();
                boolean known = false;
                for (JsonElement p : positions) known |= p.getAsJsonObject().get("type").getAsInt() == type;
                if (!known) {
                    JsonObject position = new JsonObject();
                    position.addProperty("type", type);
                    positions.add(position);
                }
            }
            return positions;
        });
        server.on("GET", "api/ads", call -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject ad : ads) {
                if (String.valueOf(ad.get("type").getAsInt()).equals(call.param("type"))) shown.add(ad);
            }
            return shown;
        });
        server.on("GET", "api/spus", this::list);
        server.on("GET", "api/spus/{id}", call -> detail(call.user(), goods(call.pathInt(0))));
    }

    private Object list(Call call) {
        List<JsonObject> found = new ArrayList<>();
        String zone = call.param("zone");
        String keywords = call.param("keywords");
        for (JsonObject g : goods) {
            if (zone != null && !zone.isEmpty() && !zone.equals(g.get("zone").getAsString())) continue;
            if (keywords != null && !keywords.isEmpty() && !g.get("name").getAsString().contains(keywords)) continue;
            found.add(g);
        }
        String orderBy = call.param("order_by");
        Comparator<JsonObject> order = Comparator.comparingInt(g -> g.get("id").getAsInt());
        if ("price".equals(orderBy)) {
            order = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        } else if ("sales_volume".equals(orderBy)) {
            order = Comparator.comparingInt(g -> g.get("sales_volume").getAsInt());
        }
        found.sort("desc".equals(call.param("sort")) ? order.reversed() : order);
        return call.page(found);
    }

    public JsonObject goods(int id) {
        for (JsonObject g : goods) {
            if (g.get("id").getAsInt() == id) return g;
        }
        throw new ApiError(ApiError.NOT_FOUND, "商品不存在");
    }

    /** The goods with what depends on the asking user. */
    protected JsonObject detail(Accounts.User user, JsonObject g) {
        JsonObject d = g.deepCopy();
        d.addProperty("collect", server.shop.collected(user, d.get("id").getAsInt()) ? 1 : 0);
        return d;
    }

    /** The SKU of a goods, or a refusal. */
    public JsonObject sku(JsonObject g, int skuId) {
        for (JsonElement e : g.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("id").getAsInt() == skuId) return e.getAsJsonObject();
        }
        throw ApiError.invalid("请选择商品规格");
    }
}
