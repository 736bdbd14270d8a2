// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mall side of each user: collected goods, delivery addresses (one default per user) and shop
 * orders. An order is 0 unpaid, 1 paid (to ship), 2 shipped, 3 received or 4 closed; it keeps its
 * delivery and return-shipment records and its after-sale request (re_type 1 refund, return_status
 * 1 waiting, 2 refunded, 3 refused; re_type 2 return, return_status 1 waiting, 2 agreed, 3 sent
 * back, 4 received, 5 refunded, 6 refused).
 */
public class Shop {

    public static class Address {
        public int id;
        public String name;
        public String phone;
        public String area;
        public String address;
        public String province;
        public String city;
        public String districts;
        public String county = "";
        public int is_default;
        transient int userId;
    }

    public static class Step {
        public String desc;
        public String time = Clock.now();

        Step(String desc) {
            this.desc = desc;
        }
    }

    public static class Refund {
        public String reason;
        public String remark;
        public String refund_amount;
        public List<String> vouchers = new ArrayList<>();
        public String refund_at = "";
        public String reject_reason = "";
        public String express_code = "";
        public String express_name = "";
        public String express_no = "";
    }

    public static class Order {
        public int id;
        public String order_no;
        public String total_price;
        public String pay_price;
        public int status;
        public String status_str;
        /** 0 mall goods, 6 exchanged goods. */
        public int type;
        public String reason = "";
        public int Rtype;
        public int re_type;
        public int is_refund;
        public int return_status;
        public String express_no = "";
        public String express_name = "";
        public JsonObject spu_order = new JsonObject();
        public Refund refund_info;
        public Address address;
        public String created_at = Clock.now();
        transient int userId;
        public transient int skuId;
        transient int num;
        /** Delivery records (type 0) and return-shipment records (type 2), newest first. */
        public transient List<Step> logistics = new ArrayList<>();
        public transient List<Step> returnLogistics = new ArrayList<>();
    }

    private static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "已关闭"};

    private final BackendServer server;
    private final Map<Integer, Set<Integer>> collects = new HashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** The merchant's address that returned goods go to. */
    public final JsonObject returnAddress;

    Shop(BackendServer server) {
        this.server = server;
        Gson gson = new Gson();
        JsonObject seed = server.seed.root;
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            Address a = gson.fromJson(e, Address.class);
            a.userId = server.accounts.byPhone(e.getAsJsonObject().get("user").getAsString()).id;
            save(a);
        }
        for (JsonElement e : seed.getAsJsonArray("shop_orders")) {
            JsonObject o = e.getAsJsonObject();
            Accounts.User user = server.accounts.byPhone(o.get("user").getAsString());
            Order order = place(user, o.get("sku_id").getAsInt(), o.get("num").getAsInt(), defaultAddress(user));
            order.status = o.get("status").getAsInt();
            if (o.has("express_no")) {
                order.express_name = o.get("express_name").getAsString();
                order.express_no = o.get("express_no").getAsString();
                for (JsonElement step : o.getAsJsonArray("logistics")) order.logistics.add(new Step(step.getAsString()));
            }
            if (o.has("refund_info")) {
                // an after-sale request the merchant has already answered
                order.re_type = o.get("re_type").getAsInt();
                order.return_status = o.get("return_status").getAsInt();
                order.refund_info = gson.fromJson(o.get("refund_info"), Refund.class);
            }
        }
        returnAddress = seed.getAsJsonObject("return_address");
    }

    void register() {
        server.on("POST", "api/shop/collect", call -> {
            Set<Integer> own = collects.computeIfAbsent(call.user().id, id -> new HashSet<>());
            int id = server.catalog.goods(call.intParam("id", 0)).get("id").getAsInt();
            if (!own.remove(id)) own.add(id);
            return null;
        });
        server.on("GET", "api/shop/integral-config", call -> {
            JsonObject config = server.seed.root.getAsJsonObject("integral_config").deepCopy();
            config.addProperty("balance", Wallets.money(server.wallets.balance(call.user(), "balance")));
            config.addProperty("jf_balance", Wallets.money(server.wallets.balance(call.user(), "jf")));
            return config;
        });

        server.on("GET", "api/receiving-addresses", call -> {
            List<Address> own = new ArrayList<>();
            for (Address a : addresses) if (a.userId == call.user().id) own.add(a);
            return own;
        });
        server.on("POST", "api/receiving-addresses", call -> {
            Address a = new Address();
            a.userId = call.user().id;
            return fill(a, call);
        });
        server.on("PUT", "api/receiving-addresses/{id}", call -> fill(address(call), call));
        server.on("DELETE", "api/receiving-addresses/{id}", call -> addresses.remove(address(call)));
        server.on("PUT", "api/setdefault-addresses/{id}", call -> {
            Address a = address(call);
            a.is_default = 1;
            return save(a);
        });
        server.on("GET", "api/getdefault-addresses", call -> defaultAddress(call.user()));

        server.on("POST", "api/shop/orders", this::postOrder);
        server.on("POST", "api/shop/convert", call -> {
            if (call.intParam("num", 0) <= 0) throw ApiError.invalid("请输入兑换数量");
            server.points.spendVouchers(call.user(), call.intParam("sku_id", 0), call.intParam("num", 0));
            Order order = place(call.user(), call.intParam("sku_id", 0), call.intParam("num", 1), orderAddress(call));
            order.type = 6;
            order.pay_price = "0.00";
            paid(order);
            return null;
        });
        server.on("GET", "api/shop/orders", call -> {
            String wanted = call.param("status");
            int status = "paid".equals(wanted) ? 1 : "shipped".equals(wanted) ? 2 : "completed".equals(wanted) ? 3 : -1;
            List<Order> found = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId == call.user().id && (status < 0 || o.status == status)) found.add(show(o));
            }
            return call.page(found);
        });
        server.on("GET", "api/shop/orders/{id}", call -> show(order(call)));
        server.on("GET", "api/shop/orders/{id}/status", call -> {
            Map<String, Integer> status = new LinkedHashMap<>();
            status.put("status", order(call).status);
            return status;
        });
        server.on("PUT", "api/shop/orders/{order_no}/cancel", call -> {
            Order o = order(call);
            if (o.status != 0) throw ApiError.invalid("订单已支付，无法取消");
            o.status = 4;
            o.reason = "用户取消订单";
            return null;
        });
        server.on("POST", "api/shop/orders/{id}/pay", call -> {
            Order o = order(call);
            if (o.status != 0) throw ApiError.invalid("订单已支付");
            // paid through the payment provider's app, which answers unpaid here
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("order_id", o.id + "");
            pay.put("alipay_result", "app_id=0&biz_content=" + o.order_no);
            return pay;
        });
        server.on("POST", "api/shop/orders/{id}/receipt", call -> {
            Order o = order(call);
            if (o.status != 2) throw ApiError.invalid("订单未发货");
            o.status = 3;
            o.logistics.add(0, new Step("已签收，感谢使用"));
            return null;
        });
        server.on("DELETE", "api/shop/orders/{id}", call -> {
            Order o = order(call);
            if (o.status != 3 && o.status != 4) throw ApiError.invalid("该订单不能删除");
            return orders.remove(o);
        });
        server.on("GET", "api/shop/orders/{id}/logistics", call ->
                call.intParam("type", 0) == 2 ? order(call).returnLogistics : order(call).logistics);

        server.on("POST", "api/shop/orders/{order_id}/refund", this::refund);
        server.on("DELETE", "api/shop/orders/{order_id}/refund", call -> {
            Order o = order(call);
            if (o.return_status != 1 && (o.re_type != 2 || o.return_status != 2)) throw ApiError.invalid("售后已处理，无法撤销");
            o.re_type = 0;
            o.return_status = 0;
            o.refund_info = null;
            return null;
        });
        server.on("GET", "api/consignees", call -> {
            mine(order(call.intParam("id", 0)), call);
            return returnAddress;
        });
    }

    /**
     * A refund (re_type 1) or return (re_type 2) request, made anew or again after a refusal; or,
     * once the merchant agreed to a return, the return shipment (express_no).
     */
    private Object refund(Call call) {
        Order o = show(order(call));
        int reType = call.intParam("re_type", 0);
        if (call.body.has("express_no")) {
            if (o.re_type != 2 || o.return_status != 2) throw ApiError.invalid("商家尚未同意退货");
            String no = call.required("express_no", "请填写物流单号");
            o.refund_info.express_code = call.required("express_code", "请选择物流公司");
            o.refund_info.express_name = call.required("express_name", "请选择物流公司");
            o.refund_info.express_no = no;
            o.return_status = 3;
            o.returnLogistics.add(0, new Step("买家已寄出，" + o.refund_info.express_name + " " + o.refund_info.express_no));
            return null;
        }
        boolean again = o.re_type == reType && (o.return_status == 1 || o.return_status == (reType == 1 ? 3 : 6));
        if (!again && (reType == 0 || o.is_refund != reType)) throw ApiError.invalid("该订单不能申请售后");
        Refund r = new Refund();
        r.reason = call.required("reason", "请选择退款原因");
        r.remark = call.required("remark", "请填写退款说明");
        double paid = Double.parseDouble(o.pay_price);
        double amount = call.doubleParam("refund_amount", paid);
        if (amount <= 0 || amount > paid) throw ApiError.invalid("退款金额不能大于实付金额");
        r.refund_amount = Wallets.money(amount);
        if (call.body.has("vouchers")) {
            for (JsonElement v : call.body.getAsJsonArray("vouchers")) r.vouchers.add(v.getAsString());
        }
        o.re_type = reType;
        o.return_status = 1;
        o.refund_info = r;
        return null;
    }

    private Object postOrder(Call call) {
        Accounts.User user = call.user();
        Order order = place(user, call.intParam("sku_id", 0), call.intParam("num", 1), orderAddress(call));
        // zone 9: the coupon takes deduct_num per piece off the price
        double coupon = "1".equals(call.param("is_used"))
                ? Double.parseDouble(sku(order.skuId)[0].get("deduct_num").getAsString()) * order.num : 0;
        double pay = Double.parseDouble(order.total_price) - coupon;
        order.pay_price = Wallets.money(pay);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("order_id", order.id + "");
        String payType = call.param("pay_type");
        if ("balancePay".equals(payType)) {
            try {
                if (coupon > server.wallets.balance(user, "deduct_ticket")) throw ApiError.invalid("优惠券不足");
                server.wallets.debit(user, "balance", pay, "balance:expend:shop", "商城购物");
            } catch (ApiError e) {
                orders.remove(order);
                throw e;
            }
            if (coupon > 0) server.wallets.debit(user, "deduct_ticket", coupon, "deduct_ticket:expend:shop", "购物抵扣");
            paid(order);
        } else {
            // third-party channels: the order waits for a payment that the provider's app makes
            JsonObject cashier = new JsonObject();
            cashier.addProperty("order_no", order.order_no);
            cashier.addProperty("pay_type", payType);
            result.put("sand_result", cashier);
        }
        return result;
    }

    /** Marks the order paid: its goods leave the stock. */
    private void paid(Order o) {
        o.status = 1;
        JsonObject[] found = sku(o.skuId);
        found[1].addProperty("stockQuantity", found[1].get("stockQuantity").getAsInt() - o.num);
        found[0].addProperty("sales_volume", found[0].get("sales_volume").getAsInt() + o.num);
    }

    /** A new unpaid order of one SKU for the user, delivered to the given address. */
    public Order place(Accounts.User user, int skuId, int num, Address address) {
        JsonObject[] found = sku(skuId);
        JsonObject goods = found[0];
        JsonObject sku = found[1];
        if (num < 1) throw ApiError.invalid("商品数量不能为0");
        if (num > sku.get("stockQuantity").getAsInt()) throw ApiError.invalid("库存不足");
        Order o = new Order();
        o.id = orders.isEmpty() ? 1 : orders.get(orders.size() - 1).id + 1;
        o.order_no = "SO" + Clock.today().replace("-", "") + String.format("%05d", o.id);
        o.userId = user.id;
        o.skuId = skuId;
        o.num = num;
        o.address = address;
        // what the checkout shows and takes: price × quantity (the freight is shown apart)
        double total = Double.parseDouble(sku.get("sellingPrice").getAsString()) * num;
        o.total_price = Wallets.money(total);
        o.pay_price = o.total_price;
        o.spu_order.addProperty("spu_pic", goods.getAsJsonArray("pics").get(0).getAsString());
        o.spu_order.addProperty("spu_name", goods.get("name").getAsString());
        o.spu_order.addProperty("num", num);
        JsonArray attrs = new JsonArray();
        for (JsonElement e : sku.getAsJsonArray("attributes")) {
            JsonObject attr = new JsonObject();
            attr.add("name", e.getAsJsonObject().get("key"));
            attr.add("value", e.getAsJsonObject().get("value"));
            attrs.add(attr);
        }
        o.spu_order.add("attrs", attrs);
        orders.add(o);
        return o;
    }

    /** The order as the app reads it, with the texts and offers that follow from its state. */
    Order show(Order o) {
        o.status_str = STATUS[o.status];
        o.is_refund = o.re_type > 0 || o.type != 0 ? 0 : o.status == 1 ? 1 : o.status == 2 || o.status == 3 ? 2 : 0;
        return o;
    }

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) return o;
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    Order order(Call call) {
        return mine(order(call.pathInt(0)), call);
    }

    private Order mine(Order o, Call call) {
        if (o.userId != call.user().id) throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        return o;
    }

    /** The goods and the SKU of a SKU id. */
    JsonObject[] sku(int skuId) {
        for (JsonObject g : server.catalog.goods) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                if (e.getAsJsonObject().get("id").getAsInt() == skuId) return new JsonObject[]{g, e.getAsJsonObject()};
            }
        }
        throw ApiError.invalid("请选择商品规格");
    }

    public boolean collected(Accounts.User user, int goodsId) {
        return collects.getOrDefault(user.id, new HashSet<>()).contains(goodsId);
    }

    /** The user's default address, or null (the app then asks for an address). */
    public Address defaultAddress(Accounts.User user) {
        for (Address a : addresses) {
            if (a.userId == user.id && a.is_default == 1) return a;
        }
        return null;
    }

    private Address orderAddress(Call call) {
        for (Address a : addresses) {
            if (a.id == call.intParam("address_id", 0) && a.userId == call.user().id) return a;
        }
        throw ApiError.invalid("请选择收货地址");
    }

    private Address address(Call call) {
        for (Address a : addresses) {
            if (a.id == call.pathInt(0) && a.userId == call.user().id) return a;
        }
        throw new ApiError(ApiError.NOT_FOUND, "地址不存在");
    }

    private Address fill(Address a, Call call) {
        a.name = call.required("name", "请输入收货人姓名");
        a.phone = call.required("phone", "请输入正确的电话号码");
        if (a.phone.length() != 11) throw ApiError.invalid("请输入正确的电话号码");
        a.area = call.required("area", "请选择区域");
        a.address = call.required("address", "请输入详细地址");
        a.province = call.param("province");
        a.city = call.param("city");
        a.districts = call.param("districts");
        a.is_default = call.intParam("is_default", 0);
        return save(a);
    }

    /** Adds or keeps the address; a default one takes the mark from the user's others. */
    private Address save(Address a) {
        if (!addresses.contains(a)) {
            a.id = addresses.isEmpty() ? 1 : addresses.get(addresses.size() - 1).id + 1;
            addresses.add(a);
        }
        if (a.is_default == 1) {
            for (Address other : addresses) {
                if (other != a && other.userId == a.userId) other.is_default = 0;
            }
        }
        return a;
    }
}
