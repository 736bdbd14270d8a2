// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The group-buy membership (the auto-buy card): each user's last day and member number, whether
 * auto-join is on, the benefits and packages on offer (seed group_member) and the purchase records.
 */
public class Members {

    public static class Member {
        /** Last day of the membership, yyyy-MM-dd; null while never opened. */
        public String overTime;
        public String memberNo;
        /** 1 while auto-join is on: an auto-buy turns it on, close-auto off. */
        public int autoStatus;
    }

    private final BackendServer server;
    private final Map<Integer, Member> members = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();

    Members(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "spell_group/member/index", call -> index(call.user()));
        server.on("POST", "spell_group/member/openMember", this::open);
        server.on("POST", "spell_group/order/close-auto", call -> {
            member(call.user()).autoStatus = 0;
            return null;
        });
        server.on("GET", "spell_group/member/order", call -> {
            Accounts.User user = call.user();
            List<JsonObject> own = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).get("user_id").getAsInt() == user.id) own.add(records.get(i));
            }
            // purchases paid by bank transfer, waiting for or past their voucher's review
            for (JsonObject o : server.walletApi.couponOrders) {
                if (o.get("user_id").getAsInt() != user.id) continue;
                JsonObject row = o.deepCopy();
                row.add("pay_time", o.get("created_at"));
                own.add(row);
            }
            return call.page(own);
        });
    }

    public Member member(Accounts.User user) {
        return members.computeIfAbsent(user.id, id -> new Member());
    }

    /** 0 never opened, 1 active up to and including its last day, 2 expired. */
    public int status(Accounts.User user) {
        String over = member(user).overTime;
        if (over == null) return 0;
        return LocalDate.parse(over).isBefore(LocalDate.now()) ? 2 : 1;
    }

    public boolean active(Accounts.User user) {
        return status(user) == 1;
    }

    /** Auto-join works only while the membership is active. */
    public boolean autoJoining(Accounts.User user) {
        return active(user) && member(user).autoStatus == 1;
    }

    private JsonObject offer() {
        return server.seed.root.getAsJsonObject("group_member");
    }

    private JsonObject index(Accounts.User user) {
        Member member = member(user);
        int status = status(user);
        JsonObject index = new JsonObject();
        index.addProperty("status", status);
        index.addProperty("is_member", status == 1);
        index.addProperty("over_time", member.overTime == null ? "" : member.overTime);
        index.addProperty("over_days", status == 2 ? ChronoUnit.DAYS.between(LocalDate.parse(member.overTime), LocalDate.now()) : 0);
        index.addProperty("member_no", member.memberNo == null ? "" : member.memberNo);
        index.addProperty("auto_status", member.autoStatus);
        index.add("member_config", offer().get("config"));
        index.add("member_goods", offer().get("goods"));
        return index;
    }

    /** Opens or renews with the balance: the package's days run on from the last day while active. */
    private Object open(Call call) {
        Accounts.User user = call.user();
        if (!"balancePay".equals(call.param("pay_type"))) throw ApiError.invalid("暂不支持该支付方式");
        JsonObject goods = null;
        for (JsonElement e : offer().getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == call.intParam("member_goods_id", 0)) goods = e.getAsJsonObject();
        }
        if (goods == null) throw ApiError.invalid("请选择会员套餐");
        server.wallets.debit(user, "balance", goods.get("price").getAsDouble(), "spell_group:member",
                "开通" + goods.get("name").getAsString());
        Member member = member(user);
        LocalDate from = active(user) ? LocalDate.parse(member.overTime) : LocalDate.now();
        member.overTime = from.plusDays(goods.get("days").getAsInt()).toString();
        if (member.memberNo == null) member.memberNo = String.format("VIP%06d", user.id);
        user.vip = true;
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.id);
        // 4: paid with the balance
        record.addProperty("pay_type", 4);
        record.addProperty("title", goods.get("name").getAsString());
        record.addProperty("pay_time", Clock.now());
        record.addProperty("total_price", goods.get("price").getAsString());
        records.add(record);
        return null;
    }
}
