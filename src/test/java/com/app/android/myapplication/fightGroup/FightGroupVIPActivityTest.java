/*
 * Checks the membership card screen against the test server's member store. It covers buying a
 * card with the wallet balance, reading the purchase back, and how an expired or an active card is
 * shown. Tests change the server's Member object directly before opening the screen. open()
 * returns only once the status button shows the expected text and pending replies are handled.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.dialog.PayTypeDialog;
import com.app.android.myapplication.server.Accounts;
import com.app.android.myapplication.server.Members;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class FightGroupVIPActivityTest extends AppTestBase {

    private FightGroupVIPActivity open(String status) {
        waitFor("the config", () -> KsstoreSp.getConfig() != null);
        FightGroupVIPActivity screen = launch(FightGroupVIPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FightGroupVIPActivity.class));
        waitFor("the membership", () -> status.equals(text(screen, R.id.tv_status_btn)));
        waitForReplies();
        return screen;
    }

    @Test
    public void theCardIsOpenedWithTheBalanceAndListedInTheRecords() {
        signIn("13800000000");
        Accounts.User user = server.accounts.byPhone("13800000000");
        FightGroupVIPActivity screen = open("去开通");
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        screen.findViewById(R.id.tv_unlock).performClick();
        // Waits until the latest dialog is the pay-type one before reading its views.
        waitFor("the pay types", () -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        View payTypes = dialog();
        assertEquals("幸运购支付", text(payTypes, R.id.tv_bank));
        assertEquals("(余额1000.00)", text(payTypes, R.id.tv_balance));
        // Only the balance option is offered; the WeChat row is gone.
        assertEquals(View.GONE, payTypes.findViewById(R.id.view_wechat).getVisibility());
        payTypes.findViewById(R.id.tv_pay).performClick();
        // Paying asks for one more confirmation before the card opens.
        dialog().findViewById(R.id.tv_continue).performClick();
        waitForToast("开通成功");
        waitFor("the active card", () -> "生效中".equals(text(screen, R.id.tv_status_txt)));
        // The card runs 30 days from today, with the date shown in the ISO form LocalDate prints.
        assertEquals("您的会员将于" + LocalDate.now().plusDays(30) + "到期", text(screen, R.id.tv_explain_data));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_explain_data).getVisibility());
        // 1000 − 39 = 961, so the card costs the ¥39.00 that the record shows.
        assertEquals(961, server.wallets.balance(user, "balance"), 0.001);
        assertEquals(1, server.members.status(user));

        later();
        screen.findViewById(R.id.iv_more).performClick();
        FGBuyVipRecordActivity records = launch(FGBuyVipRecordActivity.class, waitForStart(FGBuyVipRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.base_list);
        waitFor("the record", () -> find(list, "月卡") != null);
        assertNotNull(find(list, "¥39.00"));
    }

    @Test
    public void anExpiredCardAsksForRenewalAndAnActiveOneClosesAutoJoin() {
        signIn("13700000002");
        Members.Member member = server.members.member(server.accounts.byPhone("13700000002"));
        // Three days past the end date gives the 3 in the lost-privilege text.
        member.overTime = LocalDate.now().minusDays(3).toString();
        FightGroupVIPActivity screen = open("去续费");
        assertEquals("已失效", text(screen, R.id.tv_status_txt));
        assertEquals("亲，你已经失去特权3天啦~", text(screen, R.id.tv_explain_txt));

        // The same Member object is changed again before a fresh screen is opened, so the new
        // screen reads the active state.
        member.overTime = LocalDate.now().plusDays(5).toString();
        member.autoStatus = 1;
        FightGroupVIPActivity active = open("去续费");
        assertEquals("生效中", text(active, R.id.tv_status_txt));
        active.findViewById(R.id.iv_switch).performClick();
        // Polling the shared Member object shows that the switch reached the server and turned
        // auto-join off.
        waitFor("auto-join closed", () -> member.autoStatus == 0);
    }
}
