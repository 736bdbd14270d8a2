/*
 * Covers the app's reaction to a refused token. With a stored token and the login flag set, a
 * user-info request ends in a login-expired alert; its positive button opens
 * LoginWithRegisterActivity and clears the flag. On the login screen with no token, the same
 * request shows no alert.
 */
package com.base.core.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.MainActivity;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.login.LoginWithRegisterActivity;
import com.base.core.config.DefalutSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class BaseObserverTest extends AppTestBase {

    @Test
    public void refusedTokenShowsLoginExpiredAndLeadsToLogin() {
        // Both values are stored before MainActivity is built, so the request below carries a
        // token the test expects the backend to refuse.
        DefalutSp.putToken("no-longer-valid");
        DefalutSp.putIsLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonContrl.getUserInfo(main.rxManager, null);
        waitFor("the login-expired dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(waitForStart(LoginWithRegisterActivity.class));
        assertFalse(DefalutSp.getIsLogin());
    }

    @Test
    public void noLoginExpiredDialogOverTheLoginScreenWithoutToken() {
        LoginWithRegisterActivity login = Robolectric.buildActivity(LoginWithRegisterActivity.class).setup().get();
        CommonContrl.getUserInfo(login.rxManager, null);
        // Waits for the backend replies first, so an alert caused by a reply would already be
        // recorded when the null check runs.
        waitForReplies();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
