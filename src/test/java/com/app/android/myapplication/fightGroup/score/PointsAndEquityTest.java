/*
 * Covers the points, coupons, equity-exchange and balance-to-points screens, each test signed in
 * as 13800000000 with the real-name status it needs. Screens are built with Robolectric directly,
 * and open builds the next one from the intent the previous screen started. Unlike the wallet
 * helpers, tap here calls later() before clicking, so work queued by the previous step runs first.
 * Checks read text through texts, which joins the text of every shown TextView with "|", and
 * compare server balances such as spell_inte before and after.
 */
package com.app.android.myapplication.fightGroup.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.order.FGOrderActivity;
import com.app.android.myapplication.fightGroup.order.FGOrderJoinFragment;
import com.app.android.myapplication.person.IdAuthInfoActivity;
import com.app.android.myapplication.server.Accounts;
import com.base.core.ui.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class PointsAndEquityTest extends AppTestBase {

    /**
     * cerStatus is set on the server account before signIn; 1 lets the equity exchange reach the
     * signing page, and 0 leads to the real-name prompt.
     */
    private static Accounts.User signInAs(int cerStatus) {
        Accounts.User user = server.accounts.byPhone("13800000000");
        user.cerStatus = cerStatus;
        signIn(user.phone);
        return user;
    }

    private static double balance(Accounts.User user, String currency) {
        return server.wallets.balance(user, currency);
    }

    /** Every text shown under the view, one string. */
    private static String texts(View view) {
        // A hidden TextView adds nothing; a shown one adds its text and "|", as in
        // "+|2.00|消耗余额200.00|".
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + "|" : "";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // waitForStart gives the intent the last screen started; setup takes the new activity
        // through create, start and resume.
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    private static void tap(Activity screen, int id) {
        // Runs pending work first, so the click sees the state left by the previous step.
        later();
        screen.findViewById(id).performClick();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
    }

    @Test
    public void couponsAndPointsShowBalanceAndRecordsOfPickedDay() {
        signInAs(0);
        FGScoreActivity points = Robolectric.buildActivity(FGScoreActivity.class).setup().get();
        waitFor("points balance and records", () -> text(points, R.id.tv_balance).equals("120.00")
                && texts(points.findViewById(R.id.base_list)).contains("拼团奖励"));
        assertFalse(texts(points.findViewById(R.id.base_list)).contains("拼团抵扣"));

        DeductionActivity coupons = Robolectric.buildActivity(DeductionActivity.class).setup().get();
        waitFor("coupon records of today", () -> text(coupons, R.id.tv_balance).equals("60.00")
                && texts(coupons.findViewById(R.id.base_list)).contains("优惠券发放"));
        // Three days back is 3 × 86,400,000 ms; the second argument is passed as 0.
        coupons.onDateSet(new Date(System.currentTimeMillis() - 3 * 86400000L), 0);
        waitFor("coupon records of the picked day", () -> texts(coupons.findViewById(R.id.base_list)).contains("下单抵扣"));
        assertFalse(texts(coupons.findViewById(R.id.base_list)).contains("优惠券发放"));
    }

    @Test
    public void equityExchangeOpensSigningPageAndRecords() throws Exception {
        Accounts.User user = signInAs(1);
        DeductionActivity coupons = Robolectric.buildActivity(DeductionActivity.class).setup().get();
        tap(coupons, R.id.tv_exchange_equity);
        ActivityController<FGStockActivity> stockScreen = Robolectric.buildActivity(FGStockActivity.class,
                waitForStart(FGStockActivity.class)).setup();
        FGStockActivity stock = stockScreen.get();
        // The account starts with no shares, and nobody has exchanged yet.
        waitFor("the holdings", () -> text(stock, R.id.tv_hold_stock).equals("当前持股0.00股"));
        assertEquals("2.00", text(stock, R.id.tv_price));
        assertEquals("已有0人参与兑换", text(stock, R.id.tv_join_num));

        tap(stock, R.id.tv_exchange_stock);
        FGTransferEquityActivity exchange = open(FGTransferEquityActivity.class);
        // Read after the screen opens, so the checks below are relative to the account's current
        // points.
        double points = balance(user, "spell_inte");
        // The screen shows the spell_inte balance with two decimals.
        waitFor("the lucky points", () -> text(exchange, R.id.tv_income_value).equals(String.format("幸运购积分：%.2f", points)));
        ((EditText) exchange.findViewById(R.id.et_amount)).setText("100");
        // Typing 100 updates the share figure to 5.00 without any tap.
        assertEquals("5.00", text(exchange, R.id.tv_income));
        tap(exchange, R.id.tv_transfer);
        Intent web = waitForStart(WebActivity.class);
        // The points are taken before the signing page opens.
        assertEquals(points - 100, balance(user, "spell_inte"), 0.001);
        // The page at the url extra is fetched and must mention the 5.00 shares.
        try (InputStream page = new URL(web.getStringExtra("url")).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("兑换股权5.00股"));
        }

        exchange.findViewById(R.id.rl_right_base).performClick();
        FGTransferEquityRecordActivity records = open(FGTransferEquityRecordActivity.class);
        waitFor("the equity record", () -> texts(records.findViewById(R.id.base_list)).contains("幸运购积分兑换股权|"));
        assertTrue(texts(records.findViewById(R.id.base_list)).contains("消耗幸运购积分100.00"));
        // The holdings are expected to refresh on resume, now 5.00 shares and one participant.
        stockScreen.pause().resume();
        waitFor("the new holdings", () -> text(stock, R.id.tv_hold_stock).equals("当前持股5.00股"));
        assertEquals("已有1人参与兑换", text(stock, R.id.tv_join_num));
    }

    @Test
    public void equityChecksSwitchAmountAndRealName() {
        // The switch is off only while signing in, and finally turns it back on so later tests see
        // it on even if sign-in throws.
        JsonObject config = server.seed.config().getAsJsonObject("spell_group");
        config.addProperty("equityswitch", "off");
        Accounts.User user;
        try {
            user = signInAs(0);
        } finally {
            config.addProperty("equityswitch", "on");
        }
        DeductionActivity coupons = Robolectric.buildActivity(DeductionActivity.class).setup().get();
        // With the switch off the button is hidden, yet a click still reports 暂未开放.
        assertEquals(View.GONE, coupons.findViewById(R.id.tv_exchange_equity).getVisibility());
        tap(coupons, R.id.tv_exchange_equity);
        waitForToast("暂未开放");

        FGTransferEquityActivity exchange = Robolectric.buildActivity(FGTransferEquityActivity.class,
                new Intent().putExtra("price1", 2.0).putExtra("price2", 10.0)).setup().get();
        // Waits until the points have loaded, shown as anything other than 幸运购积分：0.
        waitFor("the lucky points", () -> !text(exchange, R.id.tv_income_value).equals("幸运购积分：0"));
        tap(exchange, R.id.tv_transfer);
        waitForToast("请输入数量");
        // Empty, "0" and "." are each refused with the same toast; ShadowToast.reset before each
        // tap makes every wait need a new toast.
        EditText amount = exchange.findViewById(R.id.et_amount);
        amount.setText("0");
        ShadowToast.reset();
        tap(exchange, R.id.tv_transfer);
        waitForToast("请输入数量");
        amount.setText(".");
        ShadowToast.reset();
        tap(exchange, R.id.tv_transfer);
        waitForToast("请输入数量");

        double points = balance(user, "spell_inte");
        // An amount above the points balance is capped to that balance while it is typed.
        amount.setText("100000");
        assertEquals(points, Double.parseDouble(amount.getText().toString()), 0.001);
        tap(exchange, R.id.tv_transfer);
        // With cerStatus 0 the exchange stops at a real-name prompt; accepting it opens
        // IdAuthInfoActivity, and no points are spent.
        assertEquals("你还未实名认证，去认证?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_info)).getText().toString());
        confirm();
        waitForStart(IdAuthInfoActivity.class);
        assertEquals(points, balance(user, "spell_inte"), 0.001);
    }

    @Test
    public void balanceBecomesLuckyPointsWithRecords() {
        Accounts.User user = signInAs(0);
        DeductionActivity coupons = Robolectric.buildActivity(DeductionActivity.class).setup().get();
        tap(coupons, R.id.tv_transfer);
        FGTransferScoreActivity transfer = open(FGTransferScoreActivity.class);
        waitFor("the balance", () -> text(transfer, R.id.tv_income_value).equals("余额：1000.00"));
        EditText amount = transfer.findViewById(R.id.et_amount);
        // 5000 exceeds the 1000 balance and is replaced by "1000.0", the balance written as a
        // double.
        amount.setText("5000");
        assertEquals("1000.0", amount.getText().toString());
        amount.setText("200");
        // 200 of balance gives 2.00 points, and the balance falls from 1000 to 800.
        assertEquals("2.00", text(transfer, R.id.tv_income));
        double points = balance(user, "spell_inte");
        tap(transfer, R.id.tv_transfer);
        confirm();
        waitForToast("兑换成功");
        assertEquals(800.0, balance(user, "balance"), 0.001);
        assertEquals(points + 2, balance(user, "spell_inte"), 0.001);

        transfer.findViewById(R.id.rl_right_base).performClick();
        FGTransferScoreRecordActivity records = open(FGTransferScoreRecordActivity.class);
        // The record row shows "+", the points gained and the balance spent.
        waitFor("the exchange record", () -> texts(records.findViewById(R.id.base_list)).contains("+|2.00|消耗余额200.00|"));

        // Opened from the points screen, the same exchange screen uses mall income (300.00)
        // instead of the balance.
        FGScoreActivity ticket = Robolectric.buildActivity(FGScoreActivity.class).setup().get();
        tap(ticket, R.id.tv_transfer);
        FGTransferScoreActivity income = open(FGTransferScoreActivity.class);
        waitFor("the mall income", () -> text(income, R.id.tv_income_value).equals("商城收益：300.00"));
    }

    @Test
    public void wonOrderBecomesLuckyPointsFromItsRow() {
        Accounts.User user = signInAs(0);
        // position 1 opens the won-orders tab, whose fragment has status 2.
        FGOrderActivity orders = Robolectric.buildActivity(FGOrderActivity.class, new Intent().putExtra("position", 1)).setup().get();
        View[] list = new View[1];
        View[] button = new View[1];
        waitFor("the row's exchange button", () -> {
            for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
                // getView is null until the fragment is created, so the wait keeps scanning.
                if (page instanceof FGOrderJoinFragment && page.getArguments().getInt("status") == 2 && page.getView() != null) list[0] = page.getView();
            }
            // The assignment stores the button inside the condition; the wait ends once a shown
            // 兑换积分 text is under that tab.
            return list[0] != null && (button[0] = find(list[0], "兑换积分")) != null;
        });
        button[0].performClick();
        FGGoodsTransferScoreActivity transfer = open(FGGoodsTransferScoreActivity.class);
        // This won order is worth 50.00 points.
        assertEquals("50.00", text(transfer, R.id.tv_income));
        double points = balance(user, "spell_inte");
        tap(transfer, R.id.tv_transfer);
        confirm();
        waitForToast("兑换成功");
        assertEquals(points + 50, balance(user, "spell_inte"), 0.001);
        // The row then reads 已兑换 and states the points gained.
        waitFor("the exchanged row", () -> texts(list[0]).contains("已兑换|") && texts(list[0]).contains("成功获得50.00幸运购积分"));
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given string;
     * returns null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
