package com.app.android.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.server.BackendServer;
import com.base.core.config.DefalutSp;
import com.base.core.net.RxManager;
import com.base.core.ui.ActivityHandler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Starts the backend replacement for a test class and points the app at it before the
 * Application is created; helpers to run the main thread until the replies are in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer();
        // Must be set before any test starts, because the Application, which picks up these hosts,
        // is created for each test after this point.
        System.setProperty("app.base.url", server.start());
        System.setProperty("app.upload.url", server.uploadHost());
    }

    @AfterClass
    public static void stopBackend() {
        // One server runs per test class, so all tests in a class share its accounts and data.
        server.stop();
    }

    /** The scheduled steps of request chains (io calls, replies to the main thread) not run yet. */
    private static final Set<Runnable> pending = ConcurrentHashMap.newKeySet();

    @Before
    public void trackRequests() {
        // Cleared so that steps left by an earlier test do not hold up this test's waits.
        pending.clear();
        // Every scheduled RxJava step is wrapped. The wrapper counts as pending from the moment it
        // is scheduled until its run ends, even if the step throws.
        RxJavaPlugins.setScheduleHandler(step -> new Runnable() {
            { pending.add(this); }

            @Override
            public void run() {
                try {
                    step.run();
                } finally {
                    pending.remove(this);
                }
            }
        });
    }

    /**
     * Lets the replies still on their way reach this test's screens (ten seconds at most: a chain
     * disposed on its way never runs its last step), and gives the next test its own event bus: the
     * screens are never destroyed, so they would otherwise take later tests' events.
     */
    @After
    public void closeScreens() throws Exception {
        // 500 rounds of at least 20 ms each make up the ten-second cap.
        for (int i = 0; i < 500 && !pending.isEmpty(); i++) {
            settle(20);
        }
        ActivityHandler.getInstance().finishAllActivity();
        // EventBus.getDefault() builds a new bus when this field is null, so the next test starts
        // with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main thread until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // idle runs every main-thread task that is due now, including replies posted from io
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The pause lets io threads finish their calls to the backend.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main thread until every request sent so far has its reply handled. */
    protected static void waitForReplies() {
        waitFor("the replies", pending::isEmpty);
    }

    /** Runs the main thread for a while, for replies that change nothing to wait for. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets a second pass, so the next tap is not taken for a double tap. */
    protected static void later() {
        // Advances the main looper's clock, which moves SystemClock past NoDoubleClickListener's
        // 800 ms interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts a screen of the given class and returns its Intent. */
    protected static Intent waitForStart(Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " to start", () -> {
            Intent intent;
            // Drains the queue of started intents until one matches; intents for other screens
            // before it are discarded.
            while ((intent = nextStarted()) != null) {
                // Intents without a component are skipped.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Never null here, because waitFor fails the test otherwise.
        return started[0];
    }

    /** Waits until the given text was shown as a toast. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /**
     * Signs a user of the backend replacement in: a token, then the app's own user-info request,
     * which also loads the config when none is stored (as the splash would have).
     */
    protected static void signIn(String phone) {
        // The token comes straight from the backend's accounts, skipping the login screens, so the
        // phone must belong to one of the server's accounts.
        DefalutSp.putToken(server.accounts.tokenFor(server.accounts.byPhone(phone)).get("token"));
        CommonContrl.getUserInfo(new RxManager(), null);
        waitFor("the signed-in user and the config", () -> KsstoreSp.getUserBean() != null && KsstoreSp.getConfig() != null);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The views of a screen, dialog, page or view. */
    protected static View root(Object on) {
        // Anything that is not a dialog, fragment or view is taken to be an Activity. A fragment
        // without a view gives null.
        return on instanceof Dialog ? ((Dialog) on).getWindow().getDecorView()
                : on instanceof Fragment ? ((Fragment) on).getView()
                : on instanceof View ? (View) on : ((Activity) on).getWindow().getDecorView();
    }

    protected static String text(Object on, int id) {
        // The id must belong to a TextView under on, or this throws.
        return ((TextView) root(on).findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text, or null. */
    protected static View find(Object on, String text) {
        View v = root(on);
        // Matches the whole text exactly, and the first hit in depth-first order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Hidden views are searched too.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The views of the dialog opened last. */
    protected static View dialog() {
        // Throws if no dialog has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
