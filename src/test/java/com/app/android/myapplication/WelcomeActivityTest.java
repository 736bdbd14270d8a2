/*
 * Robolectric tests of the splash screen, run against the local backend in `server`. Each test
 * sets the consent and login flags before building WelcomeActivity, because the screen picks its
 * path when it is created. Depending on those flags, the screen shows the privacy dialog, loads
 * the config, counts down on tv_time_djs and then opens the login or main screen. The config reply
 * arrives asynchronously, so the tests poll with waitFor and then advance the main looper's fake
 * clock to end the countdown.
 */
package com.app.android.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.login.LoginWithRegisterActivity;
import com.base.core.config.DefalutSp;
import com.base.core.net.RetrofitClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class WelcomeActivityTest extends AppTestBase {

    /** Runs the countdown through once the config's reply has started it (onComplete, after the config is saved). */
    private static void countDown(WelcomeActivity splash) {
        // The label's text ends in "秒" only once the countdown is running, so seeing that suffix
        // means the config reply has already arrived.
        TextView time = splash.findViewById(R.id.tv_time_djs);
        waitFor("the countdown", () -> time.getText().toString().endsWith("秒"));
        // Four seconds of scheduled main-looper time is enough in these tests for the countdown's
        // delayed posts to reach the end and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void firstLaunchAsksConsentThenLoadsConfigAndOpensLogin() {
        // Consent has not been stored yet, so creating the screen shows the privacy dialog, which
        // getLatestDialog returns as the most recently shown dialog.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tv_agree).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(KsstoreSp.getPrivacy());
        waitFor("the config", () -> KsstoreSp.getConfig() != null);
        // The saved config sets the CDN prefix to the test server's base URL followed by "cdn/".
        assertEquals(server.baseUrl() + "cdn/", DefalutSp.QnUrl());

        countDown(splash);
        assertEquals("跳过", ((TextView) splash.findViewById(R.id.tv_time_djs)).getText().toString());
        // The user is not signed in, so the countdown ends on the login screen.
        assertNotNull(waitForStart(LoginWithRegisterActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheCountdownGoesOnOnceWithTheLoginCheck() {
        KsstoreSp.setPrivacy(true);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView time = splash.findViewById(R.id.tv_time_djs);
        waitFor("the countdown", () -> time.getText().toString().endsWith("秒"));
        time.performClick();
        // The tap opens the next screen at once, without waiting for the countdown.
        assertEquals(LoginWithRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The countdown is run to its end anyway; a second start here would mean the tap and the
        // timer both opened the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
    }

    @Test
    public void backOnTheSplashOpensNoScreenLater() {
        KsstoreSp.setPrivacy(true);
        ActivityController<WelcomeActivity> counting = Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView time = counting.get().findViewById(R.id.tv_time_djs);
        waitFor("the countdown", () -> time.getText().toString().endsWith("秒"));
        counting.get().onBackPressed();
        // Destroying the controller does what the system does after back, so no leftover timer may
        // fire.
        counting.pause().stop().destroy();

        // and before the config's reply has come
        Robolectric.buildActivity(WelcomeActivity.class).setup().get().onBackPressed();
        // The late config reply is let in first, so a start that it would trigger is caught by the
        // check below.
        waitForReplies();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
    }

    @Test
    public void disagreeClosesTheApp() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(KsstoreSp.getPrivacy());
    }

    @Test
    public void laterLaunchOfSignedInUserSkipsConsentAndOpensMainWithDeepLinkExtras() {
        KsstoreSp.setPrivacy(true);
        DefalutSp.putIsLogin(true);
        // The link's query uses the key "storeid", but the test expects the extra to arrive on
        // MainActivity under "storeId".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("myapplication://open?goodsId=7&storeid=3"));
        // Confirms that the manifest routes this VIEW link to the splash screen.
        assertEquals(WelcomeActivity.class.getName(), link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        // Consent is already stored, so no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        waitFor("the config", () -> KsstoreSp.getConfig() != null);
        countDown(splash);
        Intent main = waitForStart(MainActivity.class);
        assertEquals("7", main.getStringExtra("goodsId"));
        assertEquals("3", main.getStringExtra("storeId"));
    }

    @Test
    public void failedConfigStillCountsDownToTheNextScreen() {
        KsstoreSp.setPrivacy(true);
        // Nothing listens on loopback port 1, so the config request fails.
        RetrofitClient.init("http://127.0.0.1:1/");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Each poll also advances the clock by 500 ms, so the countdown keeps running while the
        // test waits for it to open the login screen.
        waitFor("the failed request", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(LoginWithRegisterActivity.class.getName());
        });
    }
}
