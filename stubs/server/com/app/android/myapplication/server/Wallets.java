// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's money and points, one balance per currency, with a log row for every change.
 * Currencies: balance (余额), money (商城收益), usable_balance, freeze_money, jf (积分), spell_inte
 * (幸运购积分), ticket (拼团积分), deduct_ticket (优惠券), tg_balance, luck_balance.
 */
public class Wallets {

    public static class Log {
        public int id;
        public int userId;
        public String currency;
        /** 1 money in, 2 money out. */
        public int action;
        public double amount;
        public String type;
        public String title;
        public String info = "";
        public int status = 1;
        public String createdAt = Clock.now();
    }

    private final Map<Integer, Map<String, Double>> balances = new HashMap<>();
    public final List<Log> logs = new ArrayList<>();

    Wallets(BackendServer server) {
        com.google.gson.JsonObject start = server.seed.root.getAsJsonObject("wallets");
        for (Accounts.User user : server.accounts.users) {
            com.google.gson.JsonObject own = start.getAsJsonObject(user.phone);
            if (own == null) continue;
            for (String currency : own.keySet()) {
                balances(user.id).put(currency, own.get(currency).getAsDouble());
            }
        }
    }

    private Map<String, Double> balances(int userId) {
        return balances.computeIfAbsent(userId, id -> new HashMap<>());
    }

    public double balance(Accounts.User user, String currency) {
        return balances(user.id).getOrDefault(currency, 0.0);
    }

    public Log credit(Accounts.User user, String currency, double amount, String type, String title) {
        return change(user, currency, amount, 1, type, title);
    }

    /** Takes the amount off, or refuses when the balance is smaller. */
    public Log debit(Accounts.User user, String currency, double amount, String type, String title) {
        if (amount <= 0) {
            throw ApiError.invalid("金额必须大于0");
        }
        if (balance(user, currency) + 1e-9 < amount) {
            throw ApiError.invalid("余额不足");
        }
        return change(user, currency, -amount, 2, type, title);
    }

    private Log change(Accounts.User user, String currency, double delta, int action, String type, String title) {
        balances(user.id).put(currency, round(balance(user, currency) + delta));
        Log log = new Log();
        log.id = logs.size() + 1;
        log.userId = user.id;
        log.currency = currency;
        log.action = action;
        log.amount = Math.abs(delta);
        log.type = type;
        log.title = title;
        logs.add(log);
        return log;
    }

    /** The user's log rows of one currency, newest first. */
    public List<Log> logs(Accounts.User user, String currency) {
        List<Log> own = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Log log = logs.get(i);
            if (log.userId == user.id && log.currency.equals(currency)) own.add(log);
        }
        return own;
    }

    public static double round(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Two decimals, as the app shows money. */
    public static String money(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
