package com.app.android.myapplication.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Group-buy: its zones, products and each user's group orders. An order is 1 joined (waiting for
 * the draw), 2 won (an order to ship: express_status 0 asked to ship, 1 shipping wanted, 2 shipped,
 * 3 received) or 3 not won, with a red packet to claim (red_packet_status 0) or claimed (1).
 */
public class GroupBuy {

    private final BackendServer server;
    public final List<JsonObject> zones = new ArrayList<>();
    public final List<JsonObject> products = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();

    GroupBuy(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed.root.getAsJsonArray("group_zones")) zones.add(e.getAsJsonObject());
        for (JsonElement e : server.seed.root.getAsJsonArray("group_products")) products.add(e.getAsJsonObject());
        for (JsonElement e : server.seed.root.getAsJsonArray("group_orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject order = newOrder(server.accounts.byPhone(o.get("phone").getAsString()),
                    product(o.get("product_id").getAsInt()), o.get("sku_id").getAsInt(), 1, 0);
            order.addProperty("status", o.get("status").getAsInt());
            if (o.has("express_status")) order.addProperty("express_status", o.get("express_status").getAsInt());
            if (o.has("red_packet_amount")) order.addProperty("red_packet_amount", o.get("red_packet_amount").getAsString());
        }
    }

    void register() {
        server.on("GET", "spell_group/zones", call -> zones);
        server.on("GET", "spell_group/zone/products", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : products) {
                if (p.get("zone_id").getAsString().equals(call.param("zone"))) found.add(p);
            }
            return call.page(found);
        });
        server.on("GET", "spell_group/order/orders", call -> {
            Accounts.User user = call.user();
            int status = call.intParam("status", 1);
            String packet = call.param("red_packet_status");
            List<JsonObject> found = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                if (o.get("user_id").getAsInt() != user.id || o.get("status").getAsInt() != status) continue;
                if (packet != null && !packet.isEmpty() && !packet.equals(o.get("red_packet_status").getAsString())) continue;
                found.add(o);
            }
            return call.page(found);
        });
        server.on("GET", "spell_group/order/red-packet", call -> {
            Accounts.User user = call.user();
            JsonObject result = new JsonObject();
            result.addProperty("not_red_num", unclaimed(user).size());
            int won = 0;
            for (JsonObject o : mine(user)) won += o.get("status").getAsInt() == 2 ? 1 : 0;
            result.addProperty("win_text", "已成功订购" + won + "单");
            return result;
        });
        server.on("GET", "spell_group/zone-jackpot", call -> {
            JsonArray jackpots = new JsonArray();
            for (JsonObject zone : zones) {
                double pool = 0;
                for (JsonObject o : orders) {
                    if (product(o.get("goods_id").getAsInt()).get("zone_id").getAsInt() == zone.get("id").getAsInt()
                            && o.get("status").getAsInt() == 1) {
                        pool += o.get("pay_amount").getAsDouble();
                    }
                }
                JsonObject jackpot = new JsonObject();
                jackpot.addProperty("key", zone.get("id").getAsInt());
                jackpot.addProperty("name", zone.get("name").getAsString());
                jackpot.addProperty("total", Wallets.money(pool));
                jackpots.add(jackpot);
            }
            return jackpots;
        });
        server.on("GET", "spell_group/user/asset", call -> {
            Accounts.User user = call.user();
            Wallets w = server.wallets;
            double waiting = 0;
            for (JsonObject o : unclaimed(user)) waiting += o.get("red_packet_amount").getAsDouble();
            JsonObject asset = new JsonObject();
            asset.addProperty("balance", Wallets.money(w.balance(user, "balance")));
            asset.addProperty("freeze_money", Wallets.money(w.balance(user, "freeze_money")));
            asset.addProperty("not_red_packet", Wallets.money(waiting));
            asset.addProperty("red_packet", Wallets.money(w.balance(user, "red_packet")));
            asset.addProperty("ticket", Wallets.money(w.balance(user, "ticket")));
            asset.addProperty("deduct_ticket", Wallets.money(w.balance(user, "deduct_ticket")));
            return asset;
        });
        server.on("GET", "spell_group/lucky", call -> lucky(call.user()));
    }

    /** The user's group-buy summary: balances of every currency and order counts. */
    public JsonObject lucky(Accounts.User user) {
        Wallets w = server.wallets;
        JsonObject lucky = new JsonObject();
        lucky.addProperty("id", user.id);
        lucky.addProperty("user_id", user.id);
        lucky.addProperty("balance", Wallets.money(w.balance(user, "balance")));
        lucky.addProperty("money", Wallets.money(w.balance(user, "money")));
        lucky.addProperty("jf_balance", Wallets.money(w.balance(user, "jf")));
        lucky.addProperty("usable_balance", w.balance(user, "usable_balance"));
        lucky.addProperty("tg_balance", Wallets.money(w.balance(user, "tg_balance")));
        lucky.addProperty("luck_balance", Wallets.money(w.balance(user, "luck_balance")));
        lucky.addProperty("freeze_money", Wallets.money(w.balance(user, "freeze_money")));
        lucky.addProperty("deduct_balance", Wallets.money(w.balance(user, "deduct_ticket")));
        lucky.addProperty("spell_inte", w.balance(user, "spell_inte"));
        lucky.addProperty("market", user.market);
        lucky.addProperty("job_role", user.jobRole);
        lucky.addProperty("perform_show", user.performShow);
        int[] counts = new int[4];
        for (JsonObject o : mine(user)) counts[o.get("status").getAsInt()]++;
        lucky.addProperty("spell_in", counts[1]);
        lucky.addProperty("win_num", counts[2]);
        lucky.addProperty("fail_num", counts[3]);
        lucky.addProperty("red_packet_num", unclaimed(user).size());
        lucky.addProperty("is_win", counts[2] > 0);
        lucky.addProperty("choice_num", user.choiceNum);
        return lucky;
    }

    public JsonObject product(int id) {
        for (JsonObject p : products) {
            if (p.get("id").getAsInt() == id) return p;
        }
        throw new ApiError(ApiError.NOT_FOUND, "商品不存在");
    }

    public List<JsonObject> mine(Accounts.User user) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("user_id").getAsInt() == user.id) own.add(o);
        }
        return own;
    }

    /** Not-won orders whose red packet is still to claim. */
    public List<JsonObject> unclaimed(Accounts.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : mine(user)) {
            if (o.get("status").getAsInt() == 3 && o.get("red_packet_status").getAsInt() == 0) found.add(o);
        }
        return found;
    }

    /** A new joined order (status 1) of a product's SKU. */
    public JsonObject newOrder(Accounts.User user, JsonObject product, int skuId, int num, int spellType) {
        JsonObject sku = null;
        for (JsonElement e : product.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("id").getAsInt() == skuId) sku = e.getAsJsonObject();
        }
        if (sku == null) throw ApiError.invalid("请选择商品规格");
        StringBuilder attrs = new StringBuilder();
        for (JsonElement a : sku.getAsJsonArray("attributes")) {
            if (attrs.length() > 0) attrs.append(" ");
            attrs.append(a.getAsJsonObject().get("value").getAsString());
        }
        double price = sku.get("group_price").getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("id", orders.size() + 1);
        order.addProperty("user_id", user.id);
        order.addProperty("goods_id", product.get("id").getAsInt());
        order.addProperty("sku_id", skuId);
        order.addProperty("order_no", "SG" + (100000 + orders.size() + 1));
        order.addProperty("name", product.get("name").getAsString());
        order.add("pics", product.get("pics").deepCopy());
        order.addProperty("orig_price", product.get("price").getAsString());
        order.addProperty("price", Wallets.money(price));
        order.addProperty("num", num);
        order.addProperty("pay_amount", Wallets.money(price * num));
        order.addProperty("spell_type", spellType);
        order.addProperty("sku_attrs_str", attrs.toString());
        order.addProperty("status", 1);
        order.addProperty("express_status", 0);
        order.addProperty("deduct_status", 0);
        order.addProperty("deduct_inte", 0);
        order.addProperty("red_packet_status", 0);
        order.addProperty("red_packet_amount", Wallets.money(price * num * product.get("red_packet_rate").getAsDouble()));
        order.addProperty("red_packet_receive_time", "");
        order.addProperty("spell_std_user_num", product.get("spell_std_user_num").getAsInt());
        order.addProperty("join_quantity_title", product.get("spell_std_user_num").getAsInt() + "人团");
        order.addProperty("created_at", Clock.now());
        orders.add(order);
        return order;
    }
}
