// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet screens' endpoints: balance and points records with their per-day summaries, the
 * withdrawal, transfer and points transfer-in rules (seed "wallet_config"), withdrawal requests,
 * payout accounts (bank card type 1, Alipay type 2; one bound per type, status 0 under review,
 * 1 usable), coupon orders paid by bank transfer with their vouchers, and contribution income.
 */
public class WalletApi {

    public static class Account {
        public int id;
        public int type;
        public String name;
        public String number;
        public String bank = "";
        public String subbranch = "";
        public int status = 1;
        transient int userId;
        transient boolean bound;
    }

    private final BackendServer server;
    private final JsonObject config;
    public final List<Account> accounts = new ArrayList<>();
    public final List<JsonObject> withdrawals = new ArrayList<>();
    public final List<JsonObject> couponOrders = new ArrayList<>();
    private final List<JsonObject> incomes = new ArrayList<>();

    WalletApi(BackendServer server) {
        this.server = server;
        JsonObject root = server.seed.root;
        config = root.getAsJsonObject("wallet_config");
        for (Map.Entry<String, JsonElement> own : root.getAsJsonObject("payout_accounts").entrySet()) {
            Accounts.User user = server.accounts.byPhone(own.getKey());
            for (JsonElement e : own.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Account account = add(user, o.get("type").getAsInt(), o.get("number").getAsString(),
                        o.get("bank").getAsString(), o.get("subbranch").getAsString());
                account.bound = o.get("bound").getAsBoolean();
            }
        }
        for (JsonElement e : root.getAsJsonArray("coupon_orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            order.addProperty("user_id", server.accounts.byPhone(order.remove("phone").getAsString()).id);
            order.addProperty("created_at", Clock.now());
            couponOrders.add(order);
        }
        for (Map.Entry<String, JsonElement> own : root.getAsJsonObject("income_logs").entrySet()) {
            for (JsonElement e : own.getValue().getAsJsonArray()) {
                JsonObject income = e.getAsJsonObject().deepCopy();
                income.addProperty("user_id", server.accounts.byPhone(own.getKey()).id);
                income.addProperty("created_at", Clock.now());
                incomes.add(income);
            }
        }
    }

    void register() {
        server.on("GET", "api/wallets/config", call -> {
            call.user();
            return coin(call.required("currency", "currency不能为空"));
        });
        server.on("GET", "spell_group/lucky/balance", call ->
                summary(call.user(), "1".equals(call.param("type")) ? "balance" : "money", call.param("startTime")));
        server.on("GET", "api/wallets/balance", call ->
                summary(call.user(), currency(call), call.param("startTime")));
        server.on("GET", "spell_group/lucky/log", call -> call.page(records(call, null)));
        server.on("GET", "api/wallets/balance/log", call -> call.page(records(call, currency(call))));

        server.on("GET", "spell_group/transfer/config", call -> config.get("transfer"));
        server.on("POST", "spell_group/transfer", this::giveBalance);
        server.on("GET", "api/integral/transferred-config", call -> config.get("integral_transferred"));
        server.on("POST", "api/integral/transferred", this::integralIn);
        server.on("POST", "spell_group/lucky/cash-transfer", this::cashTransfer);

        server.on("GET", "spell_group/lucky/withdrawal-config", call -> {
            JsonObject result = config.getAsJsonObject("withdrawal").deepCopy();
            result.addProperty("balance", server.wallets.balance(call.user(), "balance"));
            return result;
        });
        server.on("POST", "spell_group/lucky/cash-withdrawal", this::withdraw);

        server.on("GET", "spell_group/lucky/receive-payments", call -> {
            List<Account> bound = new ArrayList<>();
            for (Account a : own(call.user())) if (a.bound) bound.add(a);
            return bound;
        });
        server.on("GET", "spell_group/lucky/getpayments", call -> {
            List<Account> found = new ArrayList<>();
            for (Account a : own(call.user())) if (a.type == call.intParam("type", 1)) found.add(a);
            return found;
        });
        server.on("POST", "spell_group/lucky/putpayments", call -> {
            bind(account(call.user(), call.intParam("id", 0)));
            return null;
        });
        server.on("POST", "spell_group/lucky/receive-payments", call -> {
            Accounts.User user = call.user();
            int type = call.intParam("type", 1);
            String[] fields = accountFields(call, type);
            server.accounts.checkCode(user.phone, "tied-card", call.param("code"));
            bind(add(user, type, fields[0], fields[1], fields[2]));
            return null;
        });
        server.on("POST", "spell_group/lucky/editbankcard", call -> {
            Accounts.User user = call.user();
            Account account = account(user, call.intParam("id", 0));
            String[] fields = accountFields(call, account.type);
            server.accounts.checkCode(user.phone, "set-tied-card", call.param("code"));
            account.number = fields[0];
            account.bank = fields[1];
            account.subbranch = fields[2];
            // a changed account waits for review before it can be used again
            account.status = 0;
            return null;
        });

        server.on("GET", "spell_group/coupon/order-info", call -> {
            JsonObject order = couponOrder(call);
            JsonObject info = new JsonObject();
            info.addProperty("pay_amount", order.get("total_price").getAsString());
            info.addProperty("pay_image", order.get("pay_image").getAsString());
            info.addProperty("status", order.get("status").getAsInt());
            info.addProperty("fail_reason", order.get("fail_reason").getAsString());
            info.addProperty("status_str", couponStatus(order.get("status").getAsInt()));
            JsonObject result = new JsonObject();
            result.add("bank", config.get("payee"));
            result.add("info", info);
            return result;
        });
        server.on("POST", "spell_group/coupon/upload-image", call -> {
            JsonObject order = couponOrder(call);
            String image = call.required("pay_image", "请上传支付凭证");
            if (order.get("status").getAsInt() == 1) {
                throw ApiError.invalid("该订单已支付");
            }
            order.addProperty("pay_image", image);
            order.addProperty("status", 2);
            order.addProperty("fail_reason", "");
            return null;
        });

        server.on("GET", "api/wallets/income/freeze-log", call -> {
            Accounts.User user = call.user();
            String month = call.param("startTime");
            List<JsonObject> rows = new ArrayList<>();
            Map<String, Double> totals = new LinkedHashMap<>();
            for (String level : new String[]{"province", "city", "district", "job_workroom", "job_business_center"}) {
                totals.put(level, 0.0);
            }
            for (int i = incomes.size() - 1; i >= 0; i--) {
                JsonObject income = incomes.get(i);
                if (income.get("user_id").getAsInt() != user.id) continue;
                if (month != null && !income.get("created_at").getAsString().startsWith(month)) continue;
                rows.add(income);
                String level = income.get("level").getAsString();
                totals.put(level, totals.get(level) + income.get("amount").getAsDouble());
            }
            JsonObject total = new JsonObject();
            for (Map.Entry<String, Double> t : totals.entrySet()) {
                total.addProperty(t.getKey() + "_num", Wallets.money(t.getValue()));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", call.page(rows));
            result.put("total_list", total);
            return result;
        });
    }

    private static String currency(Call call) {
        String currency = call.param("currency");
        return currency == null || currency.isEmpty() ? "jf" : currency;
    }

    private JsonObject coin(String currency) {
        JsonObject coin = config.getAsJsonObject("coins").getAsJsonObject(currency);
        if (coin == null) throw ApiError.invalid("币种不存在");
        return coin;
    }

    /** One row per record type of the day: its title, count and sum. */
    private List<Map<String, Object>> summary(Accounts.User user, String currency, String day) {
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        for (Wallets.Log log : server.wallets.logs(user, currency)) {
            if (day != null && !log.createdAt.startsWith(day)) continue;
            Map<String, Object> row = byType.computeIfAbsent(log.type, t -> {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("type", t);
                r.put("title", log.title);
                r.put("num", 0);
                r.put("amount", 0.0);
                r.put("icon", "");
                return r;
            });
            row.put("num", (int) row.get("num") + 1);
            row.put("amount", (double) row.get("amount") + log.amount);
        }
        List<Map<String, Object>> rows = new ArrayList<>(byType.values());
        for (Map<String, Object> row : rows) row.put("amount", Wallets.money((double) row.get("amount")));
        return rows;
    }

    /** The user's records of the asked type (and day), of one currency or of all but points. */
    private List<Map<String, Object>> records(Call call, String currency) {
        Accounts.User user = call.user();
        String type = call.param("type");
        String day = call.param("startTime");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = server.wallets.logs.size() - 1; i >= 0; i--) {
            Wallets.Log log = server.wallets.logs.get(i);
            if (log.userId != user.id) continue;
            if (currency != null ? !currency.equals(log.currency) : log.currency.equals("jf")) continue;
            if (type != null && !type.isEmpty() && !type.equals(log.type)) continue;
            if (day != null && !day.isEmpty() && !log.createdAt.startsWith(day)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", log.title);
            row.put("created_at", log.createdAt);
            row.put("action", log.action);
            row.put("amount", Wallets.money(log.amount));
            row.put("icon", "");
            row.put("status", log.status);
            Map<String, Object> extend = new LinkedHashMap<>();
            extend.put("info", log.info);
            row.put("extend", extend);
            rows.add(row);
        }
        return rows;
    }

    private static double amount(Call call) {
        double num = call.doubleParam("num", 0);
        if (num <= 0) throw ApiError.invalid("请输入正确的数量");
        return num;
    }

    private static double number(JsonObject rules, String name) {
        return rules.get(name).getAsDouble();
    }

    /** Balance given to another user by phone; the fee comes off what the receiver gets. */
    private Object giveBalance(Call call) {
        Accounts.User user = call.user();
        JsonObject rules = config.getAsJsonObject("transfer");
        if (!"on".equals(rules.get("status").getAsString())) throw ApiError.invalid("转赠暂未开放");
        if (!"balance".equals(call.param("currency"))) throw ApiError.invalid("币种不支持转赠");
        double num = amount(call);
        if (num < number(rules, "min_balance")) {
            throw ApiError.invalid("最小转赠数量" + rules.get("min_balance").getAsString());
        }
        Accounts.User receiver = server.accounts.byPhone(call.required("phone", "对方手机号不能为空"));
        if (receiver == null) throw ApiError.invalid("对方账号不存在");
        if (receiver.id == user.id) throw ApiError.invalid("不能转赠给自己");
        double fee = Wallets.round(num * number(rules, "fee_rate") / 100);
        server.wallets.debit(user, "balance", num, "balance:transfer", "余额转赠").info =
                "转赠给" + receiver.phone + "，手续费" + Wallets.money(fee) + "元";
        server.wallets.credit(receiver, "balance", num - fee, "balance:transfer:in", "余额转入").info =
                "来自" + user.phone;
        return null;
    }

    /** Points moved in from the currency the rules name, one for one. */
    private Object integralIn(Call call) {
        Accounts.User user = call.user();
        JsonObject rules = config.getAsJsonObject("integral_transferred");
        double num = amount(call);
        if (num < number(rules, "min_num")) throw ApiError.invalid("最小转入数量" + rules.get("min_num").getAsString());
        server.wallets.debit(user, rules.get("from").getAsString(), num, "transferred_out:integral", "转出至积分");
        server.wallets.credit(user, "jf", num, "transferred_in:integral", "积分转入");
        return null;
    }

    /** Mall income moved into the balance, less the transfer fee. */
    private Object cashTransfer(Call call) {
        Accounts.User user = call.user();
        JsonObject rules = coin("mall_cny");
        double num = amount(call);
        if (num < number(rules, "transferUserMin")) {
            throw ApiError.invalid("最少转出" + Wallets.money(number(rules, "transferUserMin")));
        }
        double fee = Wallets.round(num * number(rules, "transferFee") + number(rules, "stobFee"));
        server.wallets.debit(user, "money", num, "shop:transfer", "商城收益转出").info = "手续费" + Wallets.money(fee) + "元";
        server.wallets.credit(user, "balance", num - fee, "shop:transfer:in", "商城收益转入");
        return null;
    }

    /**
     * A withdrawal request: the balance (or with type 1 the usable balance, confirmed by an SMS
     * code) is taken off at once and recorded under review; the fee comes off what is paid out.
     */
    private Object withdraw(Call call) {
        Accounts.User user = call.user();
        boolean usable = call.intParam("type", 0) == 1;
        if (usable) {
            server.accounts.checkCode(user.phone, "cnywithdrawal", call.required("code", "请输入验证码"));
        }
        JsonObject rules = usable ? coin("cny") : config.getAsJsonObject("withdrawal");
        if (!"on".equals(rules.get(usable ? "applyswitch" : "withdrawalSwitch").getAsString())) {
            throw ApiError.invalid("提现暂未开放");
        }
        Account account = account(user, call.intParam("payments_id", 0));
        if (!account.bound || account.status != 1) throw ApiError.invalid("提现账户不可用");
        double num = amount(call);
        if (num < number(rules, "withdrawalUserMin")) {
            throw ApiError.invalid("单笔提现最小金额" + Wallets.money(number(rules, "withdrawalUserMin")) + "元");
        }
        if (num > number(rules, "withdrawalUserDayMax")) {
            throw ApiError.invalid("单笔提现最大金额" + Wallets.money(number(rules, "withdrawalUserDayMax")) + "元");
        }
        if (num % number(rules, "multiple") != 0) {
            throw ApiError.invalid("提现金额需为" + rules.get("multiple").getAsString() + "的整倍数");
        }
        double fee = usable ? num * number(rules, "withdrawalFee") + number(rules, "extrFee")
                : num * number(rules, "withdrawalFee") / 100;
        fee = Wallets.round(fee);
        Wallets.Log log = usable
                ? server.wallets.debit(user, "usable_balance", num, "usable_balance:withdrawal", "可用余额提现")
                : server.wallets.debit(user, "balance", num, "balance:withdrawal", "余额提现");
        log.status = 0;
        log.info = "手续费" + Wallets.money(fee) + "元";
        JsonObject request = new JsonObject();
        request.addProperty("user_id", user.id);
        request.addProperty("payments_id", account.id);
        request.addProperty("num", num);
        request.addProperty("fee", fee);
        request.addProperty("status", 0);
        withdrawals.add(request);
        return null;
    }

    private Account add(Accounts.User user, int type, String number, String bank, String subbranch) {
        Account account = new Account();
        account.id = accounts.size() + 1;
        account.userId = user.id;
        account.type = type;
        account.name = user.cerName.isEmpty() ? user.name : user.cerName;
        account.number = number;
        account.bank = type == 1 ? bank : "支付宝";
        account.subbranch = subbranch;
        accounts.add(account);
        return account;
    }

    /** Makes the account the one its type pays out to. */
    private void bind(Account account) {
        for (Account a : accounts) {
            if (a.userId == account.userId && a.type == account.type) a.bound = a == account;
        }
    }

    private List<Account> own(Accounts.User user) {
        List<Account> found = new ArrayList<>();
        for (Account a : accounts) if (a.userId == user.id) found.add(a);
        return found;
    }

    public Account account(Accounts.User user, int id) {
        for (Account a : own(user)) if (a.id == id) return a;
        throw ApiError.invalid("提现账户不存在");
    }

    /** number, bank and sub-branch of an account form; the bank ones only for cards. */
    private static String[] accountFields(Call call, int type) {
        String number = call.required("number", type == 1 ? "请输入银行卡账号" : "请输入支付宝账号");
        if (type != 1) return new String[]{number, "", ""};
        return new String[]{number, call.required("bank", "请输入开户银行名称"), call.required("subbranch", "请输入开户支行名称")};
    }

    private JsonObject couponOrder(Call call) {
        Accounts.User user = call.user();
        String id = call.required("order_id", "订单不存在");
        for (JsonObject o : couponOrders) {
            if (o.get("order_id").getAsString().equals(id) && o.get("user_id").getAsInt() == user.id) return o;
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    private static String couponStatus(int status) {
        switch (status) {
            case -1:
                return "审核失败";
            case 1:
                return "审核成功";
            case 2:
                return "审核中";
            default:
                return "待上传凭证";
        }
    }
}
