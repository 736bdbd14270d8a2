/*
 * Drives the payout-account screens end to end: binding an Alipay account with an SMS code and
 * then editing it, the required fields of the bank-card form, and the settings row that opens the
 * saved card. Accounts are signed in as real-name verified, and the bind screen is expected to
 * prefill et_name with the account's cerName. Each SMS step waits until the server has issued a
 * code for the phone and scene, then types that code back.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.app.android.myapplication.home.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PayoutAccountTest extends WalletTestBase {

    /**
     * Sets cerStatus 1 and a name on the server account before signIn, so the session sees them;
     * the first test expects this name prefilled on the bind form.
     */
    private static void signInVerified(String phone) {
        user(phone).cerStatus = 1;
        user(phone).cerName = "张三";
        signIn(phone);
    }

    /**
     * The scene must match what the screen requests: "tied-card" for a first bind, "set-tied-card"
     * for an edit; otherwise smsCode stays null and the wait never succeeds.
     */
    private static void sendCodeAndConfirm(FGBalanceWithdrawBindActivity screen, String scene) {
        tap(screen, R.id.tv_send_code);
        waitFor("the SMS code", () -> server.smsCode(SHOP, scene) != null);
        type(screen, R.id.et_code, server.smsCode(SHOP, scene));
        tap(screen, R.id.tv_confirm);
    }

    @Test
    public void bindAlipayWithTheSmsCodeThenAnEditWaitsForReview() {
        signInVerified(SHOP);
        FGBalanceWithdrawActivity withdraw = launch(FGBalanceWithdrawActivity.class, intent(FGBalanceWithdrawActivity.class));
        // tv_confirm is expected to become enabled only once the withdraw config has loaded.
        waitFor("the config", () -> withdraw.findViewById(R.id.tv_confirm).isEnabled());
        tap(withdraw, R.id.tv_ali_pay);
        tap(withdraw, R.id.view_info);
        FGBalanceWithdrawBindActivity bind = launch(FGBalanceWithdrawBindActivity.class,
                waitForStart(FGBalanceWithdrawBindActivity.class));
        assertEquals("张三", text(bind, R.id.et_name));
        type(bind, R.id.et_account, "pay@example.com");
        tap(bind, R.id.tv_confirm);
        // Confirming with no code typed is refused with this toast.
        waitForToast("请输入验证码");
        sendCodeAndConfirm(bind, "tied-card");
        waitForToast("绑定成功");
        waitFor("the bound Alipay", () -> text(withdraw, R.id.tv_number).equals("pay@example.com"));

        // Tapping the account row again opens the bind screen in edit mode, prefilled with the
        // bound account.
        tap(withdraw, R.id.view_info);
        FGBalanceWithdrawBindActivity edit = launch(FGBalanceWithdrawBindActivity.class,
                waitForStart(FGBalanceWithdrawBindActivity.class));
        assertEquals("pay@example.com", text(edit, R.id.et_account));
        type(edit, R.id.et_account, "new@example.com");
        sendCodeAndConfirm(edit, "set-tied-card");
        waitForToast("修改已提交，待审核！");
        waitFor("the edited Alipay", () -> text(withdraw, R.id.tv_number).equals("new@example.com"));
        // A valid amount is still refused while the edited Alipay account awaits review.
        type(withdraw, R.id.et_custom_amount, "100");
        tap(withdraw, R.id.tv_confirm);
        waitForToast("支付宝信息正在审核，暂不能提现");
    }

    @Test
    public void aBankCardNeedsItsBankAndBranch() {
        signInVerified(SHOP);
        // The type extra 1 switches the form to a bank card, whose bank name and branch are
        // checked in that order.
        FGBalanceWithdrawBindActivity bind = launch(FGBalanceWithdrawBindActivity.class,
                intent(FGBalanceWithdrawBindActivity.class).putExtra("type", 1));
        type(bind, R.id.et_account, "6222000000001111");
        tap(bind, R.id.tv_confirm);
        waitForToast("请输入开户银行名称");
        type(bind, R.id.et_bank_name, "中国银行");
        tap(bind, R.id.tv_confirm);
        waitForToast("请输入开户支行名称");
    }

    @Test
    public void settingsBankRowOpensTheBoundCard() {
        signIn(MEMBER);
        SettingActivity settings = launch(SettingActivity.class, intent(SettingActivity.class));
        // No dialog still showing is taken as the sign that the bound card has loaded.
        waitFor("the bound card", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        tap(settings, R.id.tv_bank);
        Intent edit = waitForStart(FGBalanceWithdrawBindActivity.class);
        // MEMBER already has this card on the server, and it arrives as the serialized bean extra.
        assertEquals("6228480010203040", ((PaymentBean) edit.getSerializableExtra("bean")).getNumber());
    }
}
