/*
 * Covers withdrawal from the balance (FGBalanceWithdrawActivity) and from the usable balance
 * (FGUsableBalanceWithdrawActivity). open marks the account verified, signs in and waits until
 * tv_confirm is enabled after the config loads. withdraw types an amount, taps confirm, accepts
 * the dialog and waits for the refusal toast. SHOP starts with 1000 and no bound card but a saved
 * card to pick, and MEMBER has a bound card but too little balance. The last test adds a fee
 * dialog that needs an SMS code for scene "cnywithdrawal".
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.LuckyLogBean;
import com.app.android.myapplication.fightGroup.dialog.ChooseBankDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class WithdrawTest extends WalletTestBase {

    private FGBalanceWithdrawActivity open(String phone) {
        // Set before signIn so the session carries the verified status.
        user(phone).cerStatus = 1;
        signIn(phone);
        FGBalanceWithdrawActivity screen = launch(FGBalanceWithdrawActivity.class, intent(FGBalanceWithdrawActivity.class));
        waitFor("the config", () -> screen.findViewById(R.id.tv_confirm).isEnabled());
        return screen;
    }

    private void withdraw(FGBalanceWithdrawActivity screen, String amount, String refusal) {
        type(screen, R.id.et_custom_amount, amount);
        tap(screen, R.id.tv_confirm);
        confirm();
        waitForToast(refusal);
    }

    @Test
    public void pickTheSavedCardAndWithdrawAPreset() {
        FGBalanceWithdrawActivity screen = open(SHOP);
        assertEquals("1000.00", text(screen, R.id.tv_balance));
        // While no card is bound, the number row shows a prompt starting with this text.
        waitFor("the accounts", () -> text(screen, R.id.tv_number).startsWith("您还没有绑定银行卡"));
        tap(screen, R.id.tv_confirm);
        waitForToast("请绑定银行卡账号");

        tap(screen, R.id.view_info);
        // The saved cards come in a ChooseBankDialog; its confirm picks the card, and the confirm
        // dialog after it binds the card.
        waitFor("the saved cards", () -> ShadowDialog.getLatestDialog() instanceof ChooseBankDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        confirm();
        waitForToast("绑定成功");
        assertEquals("6217000010002000", text(screen, R.id.tv_number));

        // Picks preset row 1; the balance goes from 1000 to 700, so 300 is withdrawn, and the
        // request sent carries a fee of 3.
        tapRow(screen, R.id.recycler_view, 1);
        tap(screen, R.id.tv_confirm);
        confirm();
        waitForToast("提现成功，请注意查看支付宝或银行卡账号");
        assertEquals(700, balance(SHOP, "balance"), 0.001);
        // The server keeps each withdrawal request body; the last one belongs to this withdrawal.
        List<JsonObject> requests = server.walletApi.withdrawals;
        assertEquals(3, requests.get(requests.size() - 1).get("fee").getAsDouble(), 0.001);
        waitFor("the new balance", () -> text(screen, R.id.tv_balance).equals("700.00"));

        tap(screen, R.id.tv_record);
        FGBalanceWithdrawRecordActivity records = launch(FGBalanceWithdrawRecordActivity.class,
                waitForStart(FGBalanceWithdrawRecordActivity.class));
        waitFor("the request", () -> rows(records, R.id.base_list).size() == 1);
        // A new request is listed with status 0.
        assertEquals(0, ((LuckyLogBean) rows(records, R.id.base_list).get(0)).getStatus());
    }

    @Test
    public void withdrawChecksAmountAccountAndBalance() {
        FGBalanceWithdrawActivity screen = open(MEMBER);
        // MEMBER already has this card bound, so the form starts on it.
        waitFor("the bound card", () -> text(screen, R.id.tv_number).equals("6228480010203040"));
        tap(screen, R.id.tv_confirm);
        waitForToast("请输入自定义提现金额");
        // 150 fails the multiple-of-100 rule, 50 fails the 100 minimum, and 100 passes both but
        // exceeds the balance.
        withdraw(screen, "150", "提现金额需为100的整倍数");
        withdraw(screen, "50", "单笔提现最小金额100.00元");
        withdraw(screen, "100", "余额不足");
        // With Alipay chosen, confirm asks for an Alipay account, since MEMBER has none bound.
        tap(screen, R.id.tv_ali_pay);
        tap(screen, R.id.tv_confirm);
        waitForToast("请绑定支付宝账号");
    }

    @Test
    public void usableBalanceWithdrawalFromTheBalanceScreenNeedsTheSmsCode() {
        signIn(MEMBER);
        // The type extra 1 shows the usable balance, whose withdraw button opens the SMS-checked
        // screen.
        FGMyBalanceActivity balance = launch(FGMyBalanceActivity.class, intent(FGMyBalanceActivity.class).putExtra("type", 1));
        waitFor("the withdraw button", () -> balance.findViewById(R.id.tv_withdraw).getVisibility() == View.VISIBLE);
        tap(balance, R.id.tv_withdraw);
        FGUsableBalanceWithdrawActivity screen = launch(FGUsableBalanceWithdrawActivity.class,
                waitForStart(FGUsableBalanceWithdrawActivity.class));
        waitFor("the usable balance", () -> text(screen, R.id.tv_balance).equals("300.00"));
        waitFor("the account", () -> text(screen, R.id.tv_number).equals("6228480010203040"));
        waitFor("the go-ahead", () -> screen.findViewById(R.id.tv_confirm).isEnabled());

        type(screen, R.id.et_custom_amount, "100");
        tap(screen, R.id.tv_confirm);
        confirm();
        // After the confirm dialog, a second dialog shows the fee (2.0 for 100) and takes the SMS
        // code.
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("手续费2.0元", text(code, R.id.tv_fee));
        code.findViewById(R.id.tv_confirm).performClick();
        // Confirming with an empty code is refused with this toast.
        waitForToast("请输入验证码");
        code.findViewById(R.id.tv_send_code).performClick();
        waitFor("the SMS code", () -> server.smsCode(MEMBER, "cnywithdrawal") != null);
        ((android.widget.EditText) code.findViewById(R.id.et_code)).setText(server.smsCode(MEMBER, "cnywithdrawal"));
        code.findViewById(R.id.tv_confirm).performClick();
        waitForToast("提现成功，请注意查看支付宝或银行卡账号");
        // 300 minus 100 gives 200, so the fee is not taken from usable_balance.
        assertEquals(200, balance(MEMBER, "usable_balance"), 0.001);
        waitFor("the new usable balance", () -> text(screen, R.id.tv_balance).equals("200.00"));
    }
}
