// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Points and what they turn into: the currency logs, exchanges into lucky points (幸运购积分), equity
 * bought with lucky points (signed on a contract page served here under equity/sign/), recharge
 * orders (unpaid until a payment that never comes here) and the exchange zones' vouchers, spent on
 * exchange goods. Exchange orders are kept here, apart from the shop's orders.
 */
public class Points {

    private final BackendServer server;
    private final JsonObject equity;
    private final JsonObject recharge;
    private final Map<Integer, Double> holdings = new HashMap<>();
    private final List<JsonObject> equityLogs = new ArrayList<>();
    private final Map<String, JsonObject> contracts = new HashMap<>();
    public final List<JsonObject> rechargeOrders = new ArrayList<>();
    /** Exchange vouchers per user and zone (zone 10 counts under 4). */
    private final Map<Integer, JsonObject> vouchers = new HashMap<>();

    Points(BackendServer server) {
        this.server = server;
        JsonObject seed = server.seed.root.getAsJsonObject("points");
        equity = seed.getAsJsonObject("equity");
        recharge = seed.getAsJsonObject("recharge");
        for (JsonElement e : seed.getAsJsonArray("logs")) {
            JsonObject o = e.getAsJsonObject();
            Wallets.Log log = new Wallets.Log();
            log.id = server.wallets.logs.size() + 1;
            log.userId = server.accounts.byPhone(o.get("phone").getAsString()).id;
            log.currency = o.get("currency").getAsString();
            log.action = o.get("action").getAsInt();
            log.amount = o.get("amount").getAsDouble();
            log.type = o.get("type").getAsString();
            log.title = o.get("title").getAsString();
            log.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() - o.get("days_ago").getAsLong() * 86400000L));
            server.wallets.logs.add(log);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("vouchers").entrySet()) {
            vouchers.put(server.accounts.byPhone(e.getKey()).id, e.getValue().getAsJsonObject().deepCopy());
        }
        // won group orders whose goods the user may take as lucky points instead of delivery
        for (JsonElement e : seed.getAsJsonArray("won_orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject order = server.groupBuy.newOrder(server.accounts.byPhone(o.get("phone").getAsString()),
                    server.groupBuy.product(o.get("product_id").getAsInt()), o.get("sku_id").getAsInt(), 1, 0);
            order.addProperty("status", 2);
            order.addProperty("express_status", 4);
            order.addProperty("deduct_inte", o.get("deduct_inte").getAsDouble());
        }
    }

    void register() {
        server.on("GET", "api/wallets/logs", call -> {
            Accounts.User user = call.user();
            String day = call.param("startTime");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Wallets.Log log : server.wallets.logs(user, call.required("currency", "currency不能为空"))) {
                if (day != null && !day.isEmpty() && !log.createdAt.startsWith(day)) continue;
                Map<String, Object> row = new HashMap<>();
                row.put("id", log.id);
                row.put("icon", "");
                row.put("title", log.title);
                row.put("type", log.type);
                row.put("action", log.action);
                row.put("status", log.status);
                row.put("target_id", 0);
                row.put("amount", log.amount);
                row.put("currency", log.currency);
                row.put("created_at", log.createdAt);
                rows.add(row);
            }
            return call.page(rows);
        });
        server.on("GET", "spell_group/lucky/inte-log", call -> {
            Accounts.User user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (Wallets.Log log : server.wallets.logs(user, "spell_inte")) {
                if (!log.type.equals(call.param("type"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", log.id);
                row.addProperty("user_id", user.id);
                row.addProperty("action", log.action);
                row.addProperty("type", log.type);
                row.addProperty("amount", Wallets.money(log.amount));
                row.addProperty("status", log.status);
                row.addProperty("title", log.title);
                row.addProperty("created_at", log.createdAt);
                JsonObject extend = new JsonObject();
                extend.addProperty("info", log.info);
                row.add("extend", extend);
                rows.add(row);
            }
            return call.page(rows);
        });
        server.on("POST", "spell_group/lucky/shop-to-inte", this::shopToInte);
        server.on("POST", "spell_group/order/deduct-inte", this::orderToInte);
        server.on("POST", "api/user/equity/init", call -> {
            Accounts.User user = call.user();
            JsonObject init = equity.deepCopy();
            init.addProperty("amount", Wallets.money(holdings.getOrDefault(user.id, 0.0)));
            init.addProperty("part_stats_num", holdings.size());
            return init;
        });
        server.on("POST", "api/user/equity/exchange", this::equityExchange);
        server.on("POST", "api/user/equity/logs", call -> {
            Accounts.User user = call.user();
            List<JsonObject> own = new ArrayList<>();
            for (int i = equityLogs.size() - 1; i >= 0; i--) {
                if (equityLogs.get(i).get("user_id").getAsInt() == user.id) own.add(equityLogs.get(i));
            }
            return call.page(own);
        });
        server.on("GET", "spell_group/recharge/index", call -> {
            call.user();
            return recharge;
        });
        server.on("POST", "spell_group/recharge", this::rechargeOrder);
        server.on("GET", "spell_group/recharge/records", call -> {
            Accounts.User user = call.user();
            List<JsonObject> own = new ArrayList<>();
            for (int i = rechargeOrders.size() - 1; i >= 0; i--) {
                if (rechargeOrders.get(i).get("user_id").getAsInt() == user.id) own.add(rechargeOrders.get(i));
            }
            return call.page(own);
        });
        server.on("GET", "luck_blind_box/lucky", call -> {
            Accounts.User user = call.user();
            JsonObject box = new JsonObject();
            box.addProperty("user_id", user.id);
            box.addProperty("spell_group_balance", server.wallets.balance(user, "balance"));
            return box;
        });
        server.on("GET", "spell_group/order/convert-num", call -> {
            JsonObject own = vouchers(call.user());
            JsonArray zones = new JsonArray();
            for (String zone : own.keySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("zone_id", Integer.parseInt(zone));
                row.addProperty("convert_num", own.get(zone).getAsInt());
                row.addProperty("text", own.get(zone).getAsInt() + "张兑换券");
                row.addProperty("info", "可用兑换券：" + own.get(zone).getAsInt() + "张");
                zones.add(row);
            }
            return zones;
        });
    }

    /** Balance (type 1) or mall income (type 2) into lucky points at the configured rate. */
    private Object shopToInte(Call call) {
        Accounts.User user = call.user();
        double num = call.doubleParam("num", 0);
        if (num <= 0) throw ApiError.invalid("请输入数量");
        boolean income = call.intParam("type", 1) == 2;
        JsonObject config = server.seed.config().getAsJsonObject("spell_group");
        double rate = config.get(income ? "voucher_value" : "balance_value").getAsDouble();
        String type = income ? "shopping:income:exchange" : "balance:income:exchange";
        String source = income ? "商城收益" : "余额";
        server.wallets.debit(user, income ? "money" : "balance", num, type, source + "兑换幸运购积分");
        Wallets.Log log = server.wallets.credit(user, "spell_inte", down(num / rate), type, source + "兑换幸运购积分");
        log.info = "消耗" + source + Wallets.money(num);
        return new JsonObject();
    }

    /** A won group order taken as lucky points instead of its goods. */
    private Object orderToInte(Call call) {
        Accounts.User user = call.user();
        int id = call.intParam("order_id", 0);
        for (JsonObject o : server.groupBuy.mine(user)) {
            if (o.get("id").getAsInt() != id) continue;
            if (o.get("status").getAsInt() != 2 || o.get("express_status").getAsInt() != 4) {
                throw ApiError.invalid("该订单不可兑换");
            }
            Wallets.Log log = server.wallets.credit(user, "spell_inte", o.get("deduct_inte").getAsDouble(),
                    "goods:income:exchange", "订单兑换幸运购积分");
            log.info = "订单" + o.get("order_no").getAsString();
            o.addProperty("deduct_status", 1);
            o.addProperty("express_status", 5);
            return new JsonObject();
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    /** Lucky points into equity; the user signs the contract on the page of sign_url. */
    private Object equityExchange(Call call) {
        Accounts.User user = call.user();
        double amount = call.doubleParam("amount", 0);
        if (amount <= 0) throw ApiError.invalid("请输入数量");
        if (user.cerStatus != 1) throw ApiError.invalid("请先实名认证");
        double shares = down(amount / equity.get("equity_to_rmb_ratio").getAsDouble()
                / equity.get("rmb_to_inte_ratio").getAsDouble());
        server.wallets.debit(user, "spell_inte", amount, "equity:exchange", "兑换股权");
        holdings.merge(user.id, shares, (a, b) -> Wallets.round(a + b));
        JsonObject log = new JsonObject();
        log.addProperty("id", equityLogs.size() + 1);
        log.addProperty("user_id", user.id);
        log.addProperty("log_info", "幸运购积分兑换股权");
        log.addProperty("action", 1);
        log.addProperty("amount", Wallets.money(shares));
        log.addProperty("source_type", 3);
        JsonObject extend = new JsonObject();
        extend.addProperty("from_amount", Wallets.money(amount));
        extend.addProperty("from_action", 2);
        extend.addProperty("info", "消耗幸运购积分" + Wallets.money(amount));
        log.add("extend", extend);
        log.addProperty("created_at", Clock.now());
        equityLogs.add(log);
        String no = UUID.randomUUID().toString().replace("-", "");
        JsonObject contract = log.deepCopy();
        contract.addProperty("name", user.cerName);
        contracts.put(no, contract);
        JsonObject result = new JsonObject();
        result.addProperty("sign_url", server.baseUrl() + "equity/sign/" + no);
        return result;
    }

    /** The contract page of an exchange; false for any other request. */
    boolean serve(HttpExchange exchange, String method, String path) throws IOException {
        if (!method.equals("GET") || !path.startsWith("equity/sign/")) return false;
        JsonObject c = contracts.get(path.substring(12));
        String html = c == null ? "<html><body>合同不存在</body></html>"
                : "<html><body><h3>股权兑换协议</h3><p>" + c.get("name").getAsString() + "以幸运购积分"
                + c.getAsJsonObject("extend").get("from_amount").getAsString() + "兑换股权" + c.get("amount").getAsString()
                + "股。</p></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(c == null ? 404 : 200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
        return true;
    }

    /** An unpaid recharge order and what the chosen channel's SDK is handed. */
    private Object rechargeOrder(Call call) {
        Accounts.User user = call.user();
        int price = call.intParam("pay_price", 0);
        int min = recharge.get("min_price").getAsInt();
        int max = recharge.get("max_price").getAsInt();
        if (price < min || price > max) throw ApiError.invalid("单笔充值金额最低" + min + "，最高" + max);
        String payType = call.param("pay_type");
        JsonElement on = payType == null || payType.isEmpty() ? null : recharge.getAsJsonObject("pay_type").get(payType);
        if (on == null || !"on".equals(on.getAsString())) throw ApiError.invalid("请选择支付方式");
        JsonObject order = new JsonObject();
        order.addProperty("id", rechargeOrders.size() + 1);
        order.addProperty("user_id", user.id);
        order.addProperty("order_no", "RC" + (100000 + rechargeOrders.size() + 1));
        order.addProperty("pay_amount", Wallets.money(price));
        order.addProperty("pay_type", payType);
        order.addProperty("status", 0);
        order.addProperty("created_at", Clock.now());
        rechargeOrders.add(order);
        JsonObject cashier = new JsonObject();
        cashier.addProperty("mer_order_no", order.get("order_no").getAsString());
        cashier.addProperty("order_amt", order.get("pay_amount").getAsString());
        cashier.addProperty("goods_name", "余额充值");
        JsonObject result = new JsonObject();
        result.addProperty("order_id", order.get("id").getAsString());
        if (payType.equals("alipay")) {
            result.addProperty("alipay_result", "out_trade_no=" + order.get("order_no").getAsString()
                    + "&total_amount=" + order.get("pay_amount").getAsString() + "&subject=余额充值");
        } else if (payType.equals("hmalipay")) {
            result.add("hm_result", cashier);
        } else {
            result.add("sd_result", cashier);
        }
        return result;
    }

    private JsonObject vouchers(Accounts.User user) {
        return vouchers.computeIfAbsent(user.id, id -> {
            JsonObject none = new JsonObject();
            for (String zone : new String[]{"1", "2", "3", "4"}) none.addProperty(zone, 0);
            return none;
        });
    }

    /** Exchange goods of zone 1, 2, 3 or 10 for that zone's vouchers, one per piece. */
    /** Uses up the exchange vouchers an exchange of num pieces of the SKU costs, or refuses. */
    public void spendVouchers(Accounts.User user, int skuId, int num) {
        for (JsonObject g : server.catalog.goods) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                if (e.getAsJsonObject().get("id").getAsInt() != skuId) continue;
                int zone = g.get("zone").getAsInt();
                if (zone != 1 && zone != 2 && zone != 3 && zone != 10) throw ApiError.invalid("该商品不可兑换");
                if (e.getAsJsonObject().get("stockQuantity").getAsInt() < num) throw ApiError.invalid("库存不足");
                JsonObject own = vouchers(user);
                String key = zone == 10 ? "4" : String.valueOf(zone);
                if (own.get(key).getAsInt() < num) throw ApiError.invalid("兑换券不足");
                own.addProperty(key, own.get(key).getAsInt() - num);
                return;
            }
        }
        throw ApiError.invalid("请选择商品规格");
    }

    /** Two decimals, rounded down, as the app previews the result. */
    private static double down(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).doubleValue();
    }
}
