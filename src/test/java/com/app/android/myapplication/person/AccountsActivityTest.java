/*
 * Checks the account screen's edit flows against the fake server: a nickname saved trimmed, a
 * signature refused when empty and then saved, and a pay password set through the password screen.
 * The checks cover both the server record and the label shown on the screen. The password case
 * keeps the account screen paused while the password screen is in front, then resumes it so it
 * loads the user again.
 */
package com.app.android.myapplication.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.login.ModifyPswActivity;
import com.app.android.myapplication.login.ModifyPswActivityTest;
import com.app.android.myapplication.server.Accounts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AccountsActivityTest extends AppTestBase {

    /**
     * Signs in the seed user, then launches the account screen with an empty intent.
     */
    private AccountsActivity open() {
        signIn("13800000000");
        return launch(AccountsActivity.class, new Intent());
    }

    @Test
    public void nicknameAndSignatureAreSaved() {
        AccountsActivity screen = open();
        Accounts.User user = server.accounts.byPhone("13800000000");
        screen.findViewById(R.id.tv_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(" 新昵称 ");
        dialog.findViewById(R.id.bt_right).performClick();
        waitForToast("昵称修改成功");
        assertEquals("新昵称", user.name);
        assertEquals("昵称    新昵称", text(screen, R.id.tv_name));

        // later() runs pending work before the signature dialog is opened.
        later();
        screen.findViewById(R.id.tv_sign).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        EditText et = sign.findViewById(R.id.et_sign);
        et.setText("");
        sign.findViewById(R.id.tv_save).performClick();
        waitForToast("请输入个信签名");
        // An empty signature shows a prompt toast, and the dialog stays open.
        assertTrue(sign.isShowing());

        et.setText("天天好心情");
        sign.findViewById(R.id.tv_save).performClick();
        waitForToast("个性签名修改成功");
        assertEquals("天天好心情", user.sign);
        assertEquals("个性签名    天天好心情", text(screen, R.id.tv_sign));
    }

    @Test
    public void payPasswordIsSetFromTheAccountScreen() {
        signIn("13800000000");
        // A controller is kept so the screen can be paused while the password screen is in front
        // and resumed afterwards.
        ActivityController<AccountsActivity> shown = Robolectric.buildActivity(AccountsActivity.class, new Intent()).setup();
        AccountsActivity screen = shown.get();
        waitForReplies();
        // With no pay password, the label offers to set one; after saving, the resumed screen
        // offers to change it.
        assertEquals("设置支付密码", text(screen, R.id.tv_pay_psw));
        screen.findViewById(R.id.tv_pay_psw).performClick();
        shown.pause();
        ModifyPswActivity psw = launch(ModifyPswActivity.class, waitForStart(ModifyPswActivity.class));
        // The password screen shows the same title whether a password is being set or changed.
        assertEquals("修改支付密码", text(psw, R.id.commom_title_base));

        // Reuses the form filler from ModifyPswActivityTest with the set mode and two matching
        // entries.
        ModifyPswActivityTest.fill(psw, "set-pay-pass", "246810", "246810");
        psw.findViewById(R.id.bt_sure).performClick();
        waitForToast("修改成功");
        assertEquals("246810", server.accounts.byPhone("13800000000").payPassword);
        shown.resume();
        waitFor("the reloaded user", () -> text(screen, R.id.tv_pay_psw).equals("修改支付密码"));
    }
}
