/*
 * Changes the seeded account's login password through ModifyPswActivity, checking the server's
 * stored password after each step. fill is public and static: it requests an SMS code, waits for
 * the sent toast, reads the code the server recorded for the fixed phone and the given scene, and
 * types it with the two passwords. The test shows that mismatched passwords leave the server
 * password unchanged, then that a matching pair updates it. It then checks that a request using
 * the token from before the change brings up the login-expired dialog.
 */
package com.app.android.myapplication.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.base.core.net.RxManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ModifyPswActivityTest extends AppTestBase {

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for the SMS code of the scene and types it with the two passwords. */
    public static void fill(Activity screen, String scene, String password, String again) {
        screen.findViewById(R.id.tv_get_code).performClick();
        // Waiting for the sent toast makes sure the server has recorded the code before smsCode
        // reads it.
        waitForToast("验证码已经发送到您的手机");
        type(screen, R.id.edt_code, server.smsCode("13800000000", scene));
        type(screen, R.id.edt_password, password);
        type(screen, R.id.edt_password_again, again);
    }

    @Test
    public void loginPasswordChangesWithSmsCodeAndTwoEqualPasswords() {
        signIn("13800000000");
        // The type extra 0 goes with the "modify-login-pass" scene passed to fill below.
        ModifyPswActivity screen = launch(ModifyPswActivity.class, new Intent().putExtra("type", 0));
        // bt_sure starts disabled while the fields are empty.
        assertFalse(screen.findViewById(R.id.bt_sure).isEnabled());
        fill(screen, "modify-login-pass", "newpass1", "newpass2");
        screen.findViewById(R.id.bt_sure).performClick();
        waitForToast("输入的两次密码不一致，请重新输入");
        // After the mismatch the server still holds the old password 123456.
        assertEquals("123456", server.accounts.byPhone("13800000000").password);

        type(screen, R.id.edt_password_again, "newpass1");
        later();
        screen.findViewById(R.id.bt_sure).performClick();
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        assertEquals("newpass1", server.accounts.byPhone("13800000000").password);
        // the token issued before the change is refused: the next request says 登录失效
        CommonContrl.getUserInfo(new RxManager(), null);
        waitFor("the login-expired dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
}
