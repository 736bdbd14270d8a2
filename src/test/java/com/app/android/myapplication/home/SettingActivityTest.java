/*
 * Drives the settings screen as a signed-in user and checks where each tap leads. Every test
 * starts from open(), which signs the fixed phone in and launches a fresh SettingActivity. The
 * tests then click rows and check the activity that was started, the latest dialog, or the stored
 * session values. The last test checks that both log-out and account deletion clear the stored
 * token and user before the login screen starts.
 */
package com.app.android.myapplication.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.login.LoginWithRegisterActivity;
import com.app.android.myapplication.login.ModifyPswActivity;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.person.AboutHtActivity;
import com.app.android.myapplication.person.AccountsActivity;
import com.app.android.myapplication.person.IdAuthInfoActivity;
import com.app.android.myapplication.person.RuleActivity;
import com.base.core.config.DefalutSp;
import com.base.core.ui.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends AppTestBase {

    /**
     * Signing in before the launch means the screen starts with a session. The log-out test calls
     * this twice, because the first flow leaves the screen finishing.
     */
    private SettingActivity open() {
        signIn("13800000000");
        return launch(SettingActivity.class, new Intent());
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.commom_title_base)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity screen = open();
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so a new
        // row needs its target at the same index.
        int[] rows = {R.id.tv_login_psw, R.id.tv_auth, R.id.tv_address, R.id.tv_account_manage, R.id.tv_about};
        Class<?>[] screens = {ModifyPswActivity.class, IdAuthInfoActivity.class, AddressManageActivity.class,
                AccountsActivity.class, AboutHtActivity.class};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            // asSubclass turns the Class<?> element into the Activity subtype waitForStart takes.
            // It throws ClassCastException if an entry is not an Activity.
            waitForStart(screens[i].asSubclass(Activity.class));
            later();
        }

        // The service row opens an alert dialog rather than a screen, so it is checked through the
        // latest alert dialog's title.
        screen.findViewById(R.id.tv_server).performClick();
        assertEquals("示例商城客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void privacyPageAndUserAgreementShowTheirTexts() {
        SettingActivity screen = open();
        // Both rows are clicked only once KsstoreSp.getConfigTxt() returns non-null.
        waitFor("the agreement text", () -> KsstoreSp.getConfigTxt() != null);
        screen.findViewById(R.id.tv_protocol).performClick();
        // waitForStart hands back the started Intent, which is then launched as a real activity so
        // its title and web view can be read.
        WebActivity web = launch(WebActivity.class, waitForStart(WebActivity.class));
        assertEquals("隐私政策", title(web));
        assertEquals("https://docs.example/doc/privacy-policy",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        later();
        screen.findViewById(R.id.tv_agreement).performClick();
        RuleActivity rule = launch(RuleActivity.class, waitForStart(RuleActivity.class));
        assertEquals("用户协议", title(rule));
        // The agreement is loaded as HTML data rather than a URL, so the check reads the last
        // loadDataWithBaseURL call. The HTML is also the assert message, so a failure prints the
        // page.
        String html = shadowOf((WebView) rule.findViewById(R.id.product_spe_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>示例商城用户协议</h3>"));
    }

    @Test
    public void logOutAndDeleteAccountReturnToTheLoginScreen() {
        SettingActivity screen = open();
        screen.findViewById(R.id.tv_log_out).performClick();
        waitForStart(LoginWithRegisterActivity.class);
        assertTrue(screen.isFinishing());
        // After log-out the token reads as an empty string rather than null.
        assertEquals("", DefalutSp.getToken());
        assertFalse(DefalutSp.getIsLogin());
        assertNull(KsstoreSp.getUserBean());

        // The first screen is finishing, so deletion needs a new sign-in and a new screen.
        screen = open();
        screen.findViewById(R.id.tv_zh).performClick();
        // Deletion first shows a confirmation dialog whose tv_info carries the title, and
        // tv_continue confirms it.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("注销账号", ((TextView) ask.findViewById(R.id.tv_info)).getText().toString());
        ask.findViewById(R.id.tv_continue).performClick();
        waitForToast("已提交，一个工作日之内，我们会删除用户所有数据。");
        waitForStart(LoginWithRegisterActivity.class);
        assertEquals("", DefalutSp.getToken());
        assertNull(KsstoreSp.getUserBean());
    }
}
