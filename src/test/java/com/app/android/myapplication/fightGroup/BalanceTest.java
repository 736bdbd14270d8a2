/*
 * Tests the wallet screens end to end: gifting balance to another phone, moving group-buy points
 * into the points balance, and paging through record lists. Each flow starts on a balance screen,
 * opens the entry screen that screen starts, and submits. It then checks the server's balances and
 * the day's summary row back on the first screen, and taps into that row's record list. SHOP
 * starts with 1000.00 balance and 500.00 points. MEMBER's balance is read first so its check stays
 * relative.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.FightGroupBalanceData;
import com.app.android.myapplication.fightGroup.data.LuckyLogBean;

import org.junit.Test;

import java.util.Calendar;

public class BalanceTest extends WalletTestBase {

    @Test
    public void giftToAPhoneGrowsTheReceiversBalanceAndShowsInTheDay() {
        signIn(SHOP);
        double received = balance(MEMBER, "balance");
        FGMyBalanceActivity screen = launch(FGMyBalanceActivity.class, intent(FGMyBalanceActivity.class).putExtra("type", 1));
        waitFor("the balance", () -> text(screen, R.id.tv_balance).equals("1000.00"));
        waitFor("the gift button", () -> screen.findViewById(R.id.tv_balance_zz).getVisibility() == View.VISIBLE);
        tap(screen, R.id.tv_balance_zz);

        // The gift screen is launched from the intent the balance screen started, so it receives
        // the extras that screen passed.
        BalanceInActivity gift = launch(BalanceInActivity.class, waitForStart(BalanceInActivity.class));
        waitFor("the config", () -> text(gift, R.id.tv_sxf).equals("手续费2%"));
        assertEquals("最小转赠数量10", ((EditText) gift.findViewById(R.id.et_jf_sl)).getHint().toString());
        type(gift, R.id.et_jf_sl, "100");
        type(gift, R.id.et_phone, MEMBER);
        tap(gift, R.id.bt_creat);
        // The gift goes through a confirmation step before its result toast appears.
        confirm();
        waitForToast("转增成功");
        assertEquals(900, balance(SHOP, "balance"), 0.001);
        // Worked numbers: sending 100 costs the sender exactly 100, so 1000 becomes 900. With the
        // 2% fee the receiver gets 100 − 2 = 98.
        assertEquals(received + 98, balance(MEMBER, "balance"), 0.001);

        waitFor("the new balance", () -> text(screen, R.id.tv_balance).equals("900.00"));
        waitFor("the day's row", () -> rows(screen, R.id.base_list).size() == 1);
        FightGroupBalanceData day = (FightGroupBalanceData) rows(screen, R.id.base_list).get(0);
        assertEquals("余额转赠", day.getTitle());
        // One gift today gives one grouped row with a count of 1.
        assertEquals(1, day.getNum());
        tapRow(screen, R.id.base_list, 0);
        FGOrderRecordActivity records = launch(FGOrderRecordActivity.class, waitForStart(FGOrderRecordActivity.class));
        waitFor("the record", () -> rows(records, R.id.base_list).size() == 1);
        LuckyLogBean record = (LuckyLogBean) rows(records, R.id.base_list).get(0);
        assertEquals("100.00", record.getAmount());
        // The 2.00 fee is 2% of the 100.00 amount.
        assertEquals("转赠给" + MEMBER + "，手续费2.00元", record.getExtend().getInfo());

        // a day of last year has no records
        tap(screen, R.id.tv_date);
        pickLastYear();
        waitFor("the empty day", () -> rows(screen, R.id.base_list).isEmpty());
        // The date label must be written year first, followed by a dash.
        assertTrue(text(screen, R.id.tv_date).startsWith((Calendar.getInstance().get(Calendar.YEAR) - 1) + "-"));
    }

    @Test
    public void giftChecksAmountReceiverAndBalance() {
        signIn(SHOP);
        BalanceInActivity gift = launch(BalanceInActivity.class, intent(BalanceInActivity.class));
        type(gift, R.id.et_phone, MEMBER);
        tap(gift, R.id.bt_creat);
        // An empty amount is refused without a confirm step, while each case below passes the
        // confirm step before its toast.
        waitForToast("数量不能为空");
        // Each case is amount, receiver phone and expected toast: below the minimum of 10, a phone
        // with no account, and more than the balance holds.
        String[][] cases = {{"5", MEMBER, "最小转赠数量10"}, {"20", "13999999999", "对方账号不存在"},
                {"50000", MEMBER, "余额不足"}};
        for (String[] c : cases) {
            type(gift, R.id.et_jf_sl, c[0]);
            type(gift, R.id.et_phone, c[1]);
            tap(gift, R.id.bt_creat);
            confirm();
            waitForToast(c[2]);
        }
    }

    @Test
    public void recordListsLoadTheNextPage() {
        signIn(MEMBER);
        // 25 credits of 1 each make 25 records: a first page of 20, then the remaining 5 on
        // load-more.
        for (int i = 0; i < 25; i++) {
            server.wallets.credit(user(MEMBER), "balance", 1, "balance:withdrawal:fail", "提现失败退回");
        }
        FGBalanceWithdrawRecordActivity screen = launch(FGBalanceWithdrawRecordActivity.class,
                intent(FGBalanceWithdrawRecordActivity.class).putExtra("type", "balance:withdrawal:fail"));
        waitFor("the first page", () -> rows(screen, R.id.base_list).size() == 20);
        // The call must report that it started a load. The next wait then needs the second page
        // appended to the first, not replacing it.
        assertTrue(screen.refreshLayout.autoLoadMore());
        waitFor("the second page", () -> rows(screen, R.id.base_list).size() == 25);
    }

    @Test
    public void transferInRaisesThePointsAndShowsInTheDay() {
        signIn(SHOP);
        JFBalanceActivity screen = launch(JFBalanceActivity.class, intent(JFBalanceActivity.class));
        waitFor("the points", () -> text(screen, R.id.tv_balance).equals("500.00"));
        tap(screen, R.id.tv_jf_zr_txt);

        IntegralInActivity in = launch(IntegralInActivity.class, waitForStart(IntegralInActivity.class));
        // At 1:1, moving 50 points in raises the points balance by exactly 50.
        waitFor("the config", () -> text(in, R.id.tv_content).equals("拼团积分按1:1转入积分余额"));
        assertEquals("最小转入数量10", ((EditText) in.findViewById(R.id.et_jf_sl)).getHint().toString());
        type(in, R.id.et_jf_sl, "50");
        tap(in, R.id.bt_creat);
        waitForToast("转入成功");
        // 500 + 50 = 550 points, and the "ticket" balance must read 70 afterwards.
        assertEquals(550, balance(SHOP, "jf"), 0.001);
        assertEquals(70, balance(SHOP, "ticket"), 0.001);

        waitFor("the new points", () -> text(screen, R.id.tv_balance).equals("550.00"));
        waitFor("the day's row", () -> rows(screen, R.id.base_list).size() == 1);
        assertEquals("积分转入", ((FightGroupBalanceData) rows(screen, R.id.base_list).get(0)).getTitle());
        tapRow(screen, R.id.base_list, 0);
        FGOrderRecordActivity records = launch(FGOrderRecordActivity.class, waitForStart(FGOrderRecordActivity.class));
        waitFor("the record", () -> rows(records, R.id.base_list).size() == 1);
        assertEquals("50.00", ((LuckyLogBean) rows(records, R.id.base_list).get(0)).getAmount());
    }

    @Test
    public void transferInChecksTheAmount() {
        signIn(SHOP);
        IntegralInActivity in = launch(IntegralInActivity.class, intent(IntegralInActivity.class));
        tap(in, R.id.bt_creat);
        waitForToast("数量不能为空");
        // Transfer-in has no confirm step, so each bad amount is refused right after the tap:
        // empty, below 10, then more than can be moved.
        type(in, R.id.et_jf_sl, "5");
        tap(in, R.id.bt_creat);
        waitForToast("最小转入数量10");
        type(in, R.id.et_jf_sl, "1000");
        tap(in, R.id.bt_creat);
        waitForToast("余额不足");
    }
}
