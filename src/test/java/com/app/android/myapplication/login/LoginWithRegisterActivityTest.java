/*
 * Exercises the combined login and register screen through its two fragments. open builds the
 * activity from an intent and stores it in the screen field, which every helper reads, so open
 * must come first in each test. Register flows ask the test server for an SMS code, read it back
 * with server.smsCode, fill the register page, and then check the stored session and the server's
 * account records. Login flows type credentials on the login page. The last test checks switching
 * between the pages and the colour of the switch link.
 */
package com.app.android.myapplication.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.MainActivity;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.server.Accounts;
import com.base.core.config.DefalutSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginWithRegisterActivityTest extends AppTestBase {

    /**
     * Set only by open(); the page helpers fail with a NullPointerException until it has run.
     */
    private LoginWithRegisterActivity screen;

    /**
     * The login page is taken as fragment index 0 and the register page as index 1, so these
     * helpers depend on the order in which the activity adds its fragments.
     */
    private View registerPage() {
        return screen.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private View loginPage() {
        return screen.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(LoginWithRegisterActivity.class, intent).setup().get();
    }

    /** Fills the register page as a new user with the given phone, password and SMS code. */
    private void fillRegister(String phone, String code, String password) {
        // Every field is filled, including the fixed invite code SHOP01 that the first test traces
        // back to an account. iv_check is clicked once, after which the first test expects
        // bt_reset to be enabled.
        View page = registerPage();
        type(page, R.id.edt_phone, phone);
        type(page, R.id.edt_code, code);
        type(page, R.id.edt_invite_code, "SHOP01");
        type(page, R.id.edt_password_code, password);
        page.findViewById(R.id.iv_check).performClick();
    }

    private String requestCode(String phone) {
        View page = registerPage();
        type(page, R.id.edt_phone, phone);
        page.findViewById(R.id.tv_get_code).performClick();
        // Polls until the server has recorded a code for this phone under the "register" scene,
        // then returns that code.
        waitFor("the SMS code", () -> server.smsCode(phone, "register") != null);
        return server.smsCode(phone, "register");
    }

    @Test
    public void registerWithCodeAndInviteOpensMainScreen() {
        // goodsId 12 is passed in so the test can check that the same extra reaches MainActivity
        // after registering.
        open(new Intent(RuntimeEnvironment.getApplication(), LoginWithRegisterActivity.class).putExtra("goodsId", "12"));
        screen.change(LoginWithRegisterActivity.PAGE_REGISTER);
        String code = requestCode("13900000001");
        fillRegister("13900000001", code, "secret1");
        assertTrue(registerPage().findViewById(R.id.bt_reset).isEnabled());

        registerPage().findViewById(R.id.bt_reset).performClick();
        Intent main = waitForStart(MainActivity.class);
        assertEquals("12", main.getStringExtra("goodsId"));
        assertTrue(screen.isFinishing());
        assertTrue(DefalutSp.getIsLogin());
        assertEquals("13900000001", KsstoreSp.getUserBean().getPhone());
        Accounts.User user = server.accounts.byPhone("13900000001");
        // The new user's inviterId must equal the id of the account whose invite code is SHOP01.
        // The cast unboxes inviterId, so a null inviter fails with a NullPointerException rather
        // than an assert message.
        assertEquals(server.accounts.byCode("SHOP01").id, (int) user.inviterId);
    }

    @Test
    public void registerChecksPhonePasswordAndCode() {
        open(new Intent());
        screen.change(LoginWithRegisterActivity.PAGE_REGISTER);
        View page = registerPage();

        // A seven-digit phone is rejected with a toast before any code is requested.
        type(page, R.id.edt_phone, "1390000");
        page.findViewById(R.id.tv_get_code).performClick();
        waitForToast("请输入正确的手机号");

        String code = requestCode("13900000002");
        // "12345" has five characters, one short of the six-character minimum the toast asks for.
        fillRegister("13900000002", code, "12345");
        page.findViewById(R.id.bt_reset).performClick();
        waitForToast("密码不能小于6位");

        type(page, R.id.edt_password_code, "secret2");
        later();
        // Picks a code that surely differs from the real one: if the server sent 000000 the test
        // types 111111, and otherwise it types 000000.
        type(page, R.id.edt_code, "000000".equals(code) ? "111111" : "000000");
        page.findViewById(R.id.bt_reset).performClick();
        // A wrong code must leave no account for the phone and start no activity, so the test
        // waits for the server replies before checking both.
        waitForReplies();
        assertNull(server.accounts.byPhone("13900000002"));
        assertNull(nextStarted());
    }

    @Test
    public void loginOpensMainScreenAndWrongPasswordShowsServerMessage() {
        open(new Intent());
        View page = loginPage();
        type(page, R.id.edt_phone, "13800000000");
        type(page, R.id.edt_password, "wrong-pass");
        page.findViewById(R.id.bt_login).performClick();
        // The toast shows the server's message for a wrong password, and the login flag stays
        // false.
        waitForToast("手机号或密码错误");
        assertFalse(DefalutSp.getIsLogin());

        // 123456 is the seeded account's password, which ModifyPswActivityTest also reads from the
        // server.
        type(page, R.id.edt_password, "123456");
        later();
        page.findViewById(R.id.bt_login).performClick();
        assertNotNull(waitForStart(MainActivity.class));
        assertTrue(DefalutSp.getIsLogin());
        assertEquals("示例店长", KsstoreSp.getUserBean().getName());
    }

    @Test
    public void pagesSwitchBetweenLoginAndRegister() {
        open(new Intent());
        assertTrue(loginPage().isShown());
        assertFalse(registerPage().isShown());

        loginPage().findViewById(R.id.tv_register).performClick();
        waitFor("the register page", () -> registerPage().isShown());

        // tv_log's text is a Spanned. Its first ForegroundColorSpan must use the price_color
        // resource.
        Spanned link = (Spanned) ((TextView) registerPage().findViewById(R.id.tv_log)).getText();
        assertEquals(screen.getResources().getColor(R.color.price_color),
                link.getSpans(0, link.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        registerPage().findViewById(R.id.tv_log).performClick();
        // Both pages are checked because the switch is only complete once login is shown and
        // register is hidden.
        waitFor("the login page", () -> loginPage().isShown() && !registerPage().isShown());
    }
}
