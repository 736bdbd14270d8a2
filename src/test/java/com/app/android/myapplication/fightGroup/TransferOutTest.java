/*
 * Moves mall income (FGMyBalanceActivity with type 2) into the wallet balance and checks the fee,
 * both server balances and the transfer record. Moving 100 out of 300 leaves 200 in "money", while
 * "balance" grows by 99 because the dialog shows a 1.0 fee. Empty input and "." are refused first,
 * both with the same toast.
 */
package com.app.android.myapplication.fightGroup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.LuckyLogBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TransferOutTest extends WalletTestBase {

    @Test
    public void mallIncomeMovesToTheBalanceLessTheFee() {
        signIn(SHOP);
        // Read before the transfer so the check below is relative to whatever balance the account
        // starts with.
        double before = balance(SHOP, "balance");
        FGMyBalanceActivity income = launch(FGMyBalanceActivity.class, intent(FGMyBalanceActivity.class).putExtra("type", 2));
        waitFor("the income", () -> text(income, R.id.tv_balance).equals("300.00"));
        waitFor("the transfer button", () -> income.findViewById(R.id.tv_withdraw).getVisibility() == View.VISIBLE);
        assertEquals("转出", text(income, R.id.tv_withdraw));
        tap(income, R.id.tv_withdraw);

        FGTransferBalanceActivity screen = launch(FGTransferBalanceActivity.class, waitForStart(FGTransferBalanceActivity.class));
        waitFor("the income", () -> text(screen, R.id.tv_balance).equals("可转出：¥300.00"));
        tap(screen, R.id.tv_transfer);
        waitForToast("请输入数量");
        type(screen, R.id.et_num, ".");
        // Clears the recorded toasts, so the same refusal text must be shown again by this tap.
        ShadowToast.reset();
        tap(screen, R.id.tv_transfer);
        waitForToast("请输入数量");
        type(screen, R.id.et_num, "100");
        tap(screen, R.id.tv_transfer);
        // A valid amount opens a fee dialog; the transfer goes out only on its confirm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("手续费1.0元", text(dialog, R.id.tv_fee));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("转出成功");
        assertEquals(200, balance(SHOP, "money"), 0.001);
        assertEquals(before + 99, balance(SHOP, "balance"), 0.001);
        waitFor("the new income", () -> text(screen, R.id.tv_balance).equals("可转出：¥200.00"));

        // iv_more opens the list of transfer records.
        tap(screen, R.id.iv_more);
        FGTransferBalanceRecordActivity records = launch(FGTransferBalanceRecordActivity.class,
                waitForStart(FGTransferBalanceRecordActivity.class));
        waitFor("the record", () -> rows(records, R.id.base_list).size() == 1);
        assertEquals("商城收益转出", ((LuckyLogBean) rows(records, R.id.base_list).get(0)).getTitle());
    }
}
