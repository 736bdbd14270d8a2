// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Group-buy: its zones, products and each user's group orders. An order is 1 joined (waiting for
 * the draw), 2 won (an order to ship: express_status 4 to ship or take as points, 0 asked to ship,
 * 1 shipping wanted, 2 shipped, 3 received, 5 taken as points) or 3 not won, with a red packet to claim (red_packet_status 0) or claimed (1).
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
            // the seed's other keys (status, express_status, red_packet_amount, express_no, ...) as given
            for (String key : o.keySet()) {
                if (!key.equals("phone") && !key.equals("product_id") && !key.equals("sku_id")) order.add(key, o.get(key));
            }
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
        server.on("GET", "spell_group/zone/product/show/{id}", call -> detail(call.user(), product(call.pathInt(0))));
        server.on("GET", "spell_group/lucky/goods-win", call -> {
            Accounts.User user = call.user();
            JsonObject product = product(call.intParam("goods_id", 0));
            JsonObject sku = sku(product, call.intParam("sku_id", 0));
            JsonObject win = new JsonObject();
            win.addProperty("win_num", winNum(user, product, sku));
            win.addProperty("pay_price", sku.get("group_price").getAsString());
            win.addProperty("jf_price", product.get("jf_price").getAsInt());
            win.addProperty("jf_deduct_rate", product.get("jf_deduct_rate").getAsInt());
            win.addProperty("jf_balance", Wallets.money(server.wallets.balance(user, "jf")));
            return win;
        });
        server.on("POST", "spell_group/order/pay", this::pay);
        server.on("POST", "spell_group/order/receive-red-packet", this::receiveRedPacket);
        server.on("POST", "spell_group/order/want-ship", call -> express(own(call), 4, 0));
        server.on("POST", "spell_group/order/confirm-express", call -> express(own(call), 0, 1));
        server.on("POST", "spell_group/order/confirm-receipt", call -> express(own(call), 2, 3));
        server.on("POST", "spell_group/order/logistics-info", call -> delivery(own(call)));
        server.on("GET", "spell_group/order/details", call -> delivery(own(call)));
    }

    /** A product as its detail screen shows it to the user: the open group's members, what the user may do. */
    private JsonObject detail(Accounts.User user, JsonObject product) {
        JsonObject detail = product.deepCopy();
        JsonArray joined = new JsonArray();
        for (JsonObject o : openGroup(product)) {
            Accounts.User member = server.accounts.byId(o.get("user_id").getAsInt());
            JsonObject seat = new JsonObject();
            seat.addProperty("id", member.id);
            seat.addProperty("name", member.name);
            seat.addProperty("avatar", member.avatar);
            joined.add(seat);
        }
        detail.add("join_users", joined);
        // auto_buy: 0 not a member (auto-buy offers the membership), 1 may buy automatically
        detail.addProperty("auto_buy", server.members.active(user) ? 1 : 0);
        // buy: 0 auto-join is on, 1 may buy, 2 today's quantity is used up
        detail.addProperty("buy", server.members.autoJoining(user) ? 0 : winNum(user, product, null) > 0 ? 1 : 2);
        return detail;
    }

    /** How many more of the product the user may join today (win_limit a day), within the SKU's stock. */
    private int winNum(Accounts.User user, JsonObject product, JsonObject sku) {
        int left = product.get("win_limit").getAsInt();
        for (JsonObject o : mine(user)) {
            if (o.get("goods_id").getAsInt() == product.get("id").getAsInt()
                    && o.get("created_at").getAsString().startsWith(Clock.today())) {
                left -= o.get("num").getAsInt();
            }
        }
        return Math.max(0, sku == null ? left : Math.min(left, sku.get("stockQuantity").getAsInt()));
    }

    /**
     * Joins with a balance payment: group price × num off the balance, or with payment_type 1 the
     * jf_deduct_rate share of it in points (jf_price yuan a point). Third-party channels can't be
     * had here. An auto-buy (spell_type 1) needs the membership and turns auto-join on.
     */
    private Object pay(Call call) {
        Accounts.User user = call.user();
        JsonObject product = product(call.intParam("goods_id", 0));
        JsonObject sku = sku(product, call.intParam("sku_id", 0));
        call.required("address_id", "请选择收货地址");
        if (!"balancePay".equals(call.param("pay_type"))) throw ApiError.invalid("暂不支持该支付方式");
        int spellType = call.intParam("spell_type", 0);
        if (spellType == 1 && !server.members.active(user)) throw ApiError.invalid("请先开通会员");
        int num = call.intParam("num", 1);
        int left = winNum(user, product, sku);
        if (left <= 0) throw ApiError.invalid("今日参与次数已用完");
        if (num < 1 || num > left) throw ApiError.invalid("该商品最大购买数量" + left);
        double amount = sku.get("group_price").getAsDouble() * num;
        double points = 0;
        if (call.intParam("payment_type", 0) == 1) {
            double share = amount * product.get("jf_deduct_rate").getAsInt() / 100;
            points = Wallets.round(share / product.get("jf_price").getAsInt());
            amount -= share;
            if (server.wallets.balance(user, "jf") < points) throw ApiError.invalid("积分不足");
        }
        server.wallets.debit(user, "balance", Wallets.round(amount), "spell_group:pay", "拼团支付");
        if (points > 0) server.wallets.debit(user, "jf", points, "spell_group:pay", "拼团积分抵扣");
        JsonObject order = newOrder(user, product, sku.get("id").getAsInt(), num, spellType);
        order.addProperty("pay_amount", Wallets.money(amount));
        order.addProperty("deduct_inte", points);
        order.addProperty("address_id", call.intParam("address_id", 0));
        order.addProperty("note", call.param("note") == null ? "" : call.param("note"));
        sku.addProperty("stockQuantity", sku.get("stockQuantity").getAsInt() - num);
        product.addProperty("stock", product.get("stock").getAsInt() - num);
        product.addProperty("sales_volume", product.get("sales_volume").getAsInt() + num);
        if (spellType == 1) server.members.member(user).autoStatus = 1;
        draw(product);
        JsonObject result = new JsonObject();
        result.addProperty("order_id", order.get("id").getAsInt());
        result.addProperty("order_no", order.get("order_no").getAsString());
        return result;
    }

    /** A product's open group: its joined orders, in the order they joined. */
    private List<JsonObject> openGroup(JsonObject product) {
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("goods_id").getAsInt() == product.get("id").getAsInt() && o.get("status").getAsInt() == 1) group.add(o);
        }
        return group;
    }

    /**
     * The draw, once a product's open group has spell_std_user_num orders: the first to join (the
     * group's head) wins, an order to ship; the others are not won, paid back, and get their red
     * packet to claim.
     */
    private void draw(JsonObject product) {
        int size = product.get("spell_std_user_num").getAsInt();
        List<JsonObject> group = openGroup(product);
        if (group.size() < size) return;
        group = group.subList(0, size);
        JsonObject winner = group.get(0);
        for (JsonObject o : group) {
            o.addProperty("status", o == winner ? 2 : 3);
            if (o == winner) continue;
            Accounts.User user = server.accounts.byId(o.get("user_id").getAsInt());
            server.wallets.credit(user, "balance", o.get("pay_amount").getAsDouble(), "spell_group:refund", "拼团未中退款");
            double points = o.get("deduct_inte").getAsDouble();
            if (points > 0) server.wallets.credit(user, "jf", points, "spell_group:refund", "拼团积分退回");
        }
    }

    /** Claims the red packet of one not-won order (order_id) or all of them into the balance. */
    private Object receiveRedPacket(Call call) {
        Accounts.User user = call.user();
        List<JsonObject> packets = call.param("order_id") == null ? unclaimed(user) : List.of(own(call));
        if (packets.isEmpty()) throw ApiError.invalid("暂无可领取红包");
        double total = 0;
        for (JsonObject o : packets) {
            if (o.get("status").getAsInt() != 3 || o.get("red_packet_status").getAsInt() != 0) throw ApiError.invalid("红包已领取");
            total += o.get("red_packet_amount").getAsDouble();
        }
        for (JsonObject o : packets) {
            o.addProperty("red_packet_status", 1);
            o.addProperty("red_packet_receive_time", Clock.now());
        }
        server.wallets.credit(user, "balance", total, "spell_group:red_packet", "拼团红包");
        server.wallets.credit(user, "red_packet", total, "spell_group:red_packet", "拼团红包");
        JsonObject result = new JsonObject();
        result.addProperty("total_amount", Wallets.money(total));
        return result;
    }

    /** The caller's order named by order_id. */
    private JsonObject own(Call call) {
        int id = call.intParam("order_id", 0);
        for (JsonObject o : mine(call.user())) {
            if (o.get("id").getAsInt() == id) return o;
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    /**
     * Moves a won order's delivery on: shipping wanted instead of points (4 → 0), asked to ship
     * (0 → 1) or received (2 → 3, once shipped).
     */
    private Object express(JsonObject order, int from, int to) {
        if (order.get("status").getAsInt() != 2 || order.get("express_status").getAsInt() != from) {
            throw ApiError.invalid("订单状态已变更");
        }
        order.addProperty("express_status", to);
        return null;
    }

    /** The order's delivery: courier, tracking number and tracking steps (empty until shipped). */
    private JsonObject delivery(JsonObject order) {
        JsonObject address = new JsonObject();
        address.add("express_name", order.get("express_name"));
        address.add("express_no", order.get("express_no"));
        address.add("logistics", order.get("logistics"));
        JsonObject detail = new JsonObject();
        detail.add("address", address);
        return detail;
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
        JsonObject sku = sku(product, skuId);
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
        order.addProperty("express_name", "");
        order.addProperty("express_no", "");
        order.add("logistics", new JsonArray());
        order.addProperty("created_at", Clock.now());
        orders.add(order);
        return order;
    }

    public JsonObject sku(JsonObject product, int skuId) {
        for (JsonElement e : product.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("id").getAsInt() == skuId) return e.getAsJsonObject();
        }
        throw ApiError.invalid("请选择商品规格");
    }
}
