/*
 * Unlike Android, the harness keeps its own screen stack. A covered screen only loses window focus
 * and is never paused or stopped, and after any start or finish only the screen on top is resumed
 * again.
 */
package com.app.android.myapplication.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.android.myapplication.server.BackendServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone (not a test): starts the backend replacement, launches the manifest's
 * launcher activity as the system does (or opens the link given as system property phone.link), then
 * reads commands from standard input, one a line: screen, tap &lt;id&gt; [n], tap "&lt;text&gt;",
 * type &lt;id&gt; &lt;text&gt;, pick &lt;file&gt;, back, wait &lt;seconds&gt;, shot &lt;file.png&gt;, quit.
 * A second of device time passes before each command. After each command it runs the main thread
 * until the replies are in and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    private static BackendServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Screens started for a result, each with the screen that asked. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private Toast lastToast;

    @BeforeClass
    public static void startBackend() throws Exception {
        // the Application reads it in onCreate, before the first screen
        server = new BackendServer();
        System.setProperty("app.base.url", server.start());
        System.setProperty("app.upload.url", server.uploadHost());
    }

    @Test
    public void run() throws Exception {
        Intent first = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String link = System.getProperty("phone.link", "");
        if (!link.isEmpty()) {
            // a link opens the screen that declares it, as the system does
            first = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            first.setComponent(first.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            if (first.getComponent() == null) throw new IllegalArgumentException("no screen takes " + link);
        }
        launch(first);
        settle();
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            try {
                // a person's taps are seconds apart
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                settle();
                command(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle();
            printScreen();
        }
        server.stop();
    }

    private void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "screen":
                break;
            case "tap":
                String rest = line.substring(4).trim();
                View target;
                if (rest.startsWith("\"")) {
                    target = byText(rest.replace("\"", ""));
                } else {
                    target = byId(parts[1], parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
                }
                while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                if (target == null) throw new IllegalArgumentException("no such view: " + rest);
                // a finger's tap does not reach a disabled view
                if (!target.isEnabled()) throw new IllegalArgumentException("disabled: " + rest);
                // The tap calls performClick on the first clickable view up the tree. Android's
                // touch dispatch, onTouchEvent and touch listeners, which a real finger's tap
                // would run, never run here.
                target.performClick();
                break;
            case "type":
                View field = byId(parts[1], 0);
                if (!(field instanceof EditText)) throw new IllegalArgumentException("not a text field: " + parts[1]);
                ((EditText) field).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "pick":
                pick(new File(line.substring(4).trim()));
                break;
            case "back":
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (top() != null) {
                    top().onBackPressed();
                }
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(parts[1]) * 1000)));
                break;
            case "shot":
                shot(parts[1]);
                break;
            default:
                System.out.println("! commands: screen, tap <id> [n], tap \"<text>\", type <id> <text>, pick <file>, back, wait <s>, shot <file.png>, quit");
        }
    }

    private ActivityController<? extends Activity> launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (top() != null) top().onWindowFocusChanged(false);
            controller.setup();
            stack.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread, starts and ends screens, until nothing is left to do for a while. */
    private void settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // the instrumentation logs each start twice: as an intent, and with its request code
                ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
                if (next.getComponent() != null) {
                    Activity caller = top();
                    Activity started = launch(next).get();
                    if (forResult != null && forResult.requestCode >= 0 && caller != null) callers.put(started, caller);
                } else {
                    // An intent without a component is only printed and nothing starts, whereas
                    // Android would resolve it to a matching activity or throw
                    // ActivityNotFoundException.
                    System.out.println("(system) " + next);
                }
                changed = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    stack.remove(c);
                    changed = true;
                    // a screen started for a result hands it to the screen that asked, as the system does
                    Activity caller = callers.remove(c.get());
                    if (caller != null && !caller.isDestroyed()) {
                        // The result reaches the caller only when the finished screen is destroyed
                        // here, through Robolectric's receiveResult. It is sent only for request
                        // codes of zero or more, as Android sends results only for such codes.
                        shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    if (!stack.isEmpty() && c == stack.get(stack.size() - 1)) continue;
                }
            }
            if (changed && top() != null) {
                stack.get(stack.size() - 1).resume();
            }
            quiet = changed || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    /** Answers the picture selector on top with that file, as a person choosing it in the gallery. */
    private void pick(File file) {
        Activity selector = top();
        if (selector == null || !selector.getClass().getName().startsWith("com.luck.picture.lib.")) {
            throw new IllegalStateException("the picture selector is not open");
        }
        if (!file.isFile()) throw new IllegalArgumentException("no such file: " + file);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<LocalMedia> chosen = new ArrayList<>();
        if (config.selectionMode == PictureConfig.MULTIPLE && config.selectionMedias != null) {
            chosen.addAll(config.selectionMedias);
        }
        if (chosen.size() >= Math.max(config.maxSelectNum, 1)) throw new IllegalStateException("already " + chosen.size() + " chosen");
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setCompressPath(file.getAbsolutePath());
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        chosen.add(media);
        if (PictureSelectionConfig.listener != null) {
            PictureSelectionConfig.listener.onResult(chosen);
        } else {
            selector.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        }
        selector.finish();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    private View byId(String name, int n) {
        int own = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        // the system's own ids, such as a dialog's button1
        int id = own != 0 ? own : RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "android");
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), v -> v.getId() == id && id != 0, found);
            if (!found.isEmpty()) break;
        }
        return n < found.size() ? found.get(n) : null;
    }

    private View byText(String text) {
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && found.isEmpty(); i--) {
            collect(roots.get(i), v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text), found);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private interface Match {
        boolean test(View v);
    }

    private static void collect(View v, Match match, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), match, out);
        }
    }

    private void printScreen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top() == null ? "(no screen)" : top().getClass().getSimpleName()).append('\n');
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            lastToast = toast;
        }
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) out.append("  -- dialog --\n");
            List<View> texts = new ArrayList<>();
            collect(roots.get(i), v -> v instanceof TextView, texts);
            for (View v : texts) {
                TextView tv = (TextView) v;
                String text = tv.getText().toString().replace('\n', ' ').trim();
                if (text.isEmpty() && tv instanceof EditText) {
                    text = "(" + (tv.getHint() == null ? "" : tv.getHint()) + ")";
                }
                if (text.isEmpty()) continue;
                out.append("  ").append(idName(v)).append(": ").append(text)
                        .append(tv.isEnabled() ? "" : " [disabled]").append('\n');
            }
        }
        System.out.print(out);
        System.out.flush();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    private void shot(String file) throws Exception {
        View root = roots().get(roots().size() - 1);
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("(saved " + file + " " + w + "x" + h + ")");
    }
}
