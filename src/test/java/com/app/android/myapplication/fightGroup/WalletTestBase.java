/*
 * Shared helpers for the wallet tests: actions tap or type on a view found by id, and reads go to
 * views, BaseQuickAdapter data and the server's accounts and wallets. tap, tapRow, clickText and
 * confirm each call later() after the click, while type does not. SHOP and MEMBER are the two
 * phones the tests sign in with. Before each test the picture library's toast throttle is reset
 * through reflection.
 */
package com.app.android.myapplication.fightGroup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.server.Accounts;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

/** Taps, typing and reading on the wallet screens. */
abstract class WalletTestBase extends AppTestBase {

    static final String SHOP = "13800000000";
    static final String MEMBER = "13800138000";

    /** The pictures library's toast skips one within 1.5 s of the last, the last test's too. */
    @Before
    public void letToastsShowAgain() throws Exception {
        // Writes 0 into the private static field so the next toast is not dropped as too close to
        // an earlier one; setLong on a static field ignores the target, hence null.
        Field last = ToastUtils.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /**
     * Looks up the server-side account by phone; tests set cerStatus and cerName on the result
     * before signing in.
     */
    static Accounts.User user(String phone) {
        return server.accounts.byPhone(phone);
    }

    /**
     * currency names a wallet field such as "balance", "money" or "usable_balance".
     */
    static double balance(String phone, String currency) {
        return server.wallets.balance(user(phone), currency);
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Unlike tap, typing does not call later(); the next tap does.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        later();
    }

    /**
     * Assumes the RecyclerView uses a BaseQuickAdapter and returns its data list, not the visible
     * rows.
     */
    static List<?> rows(Activity screen, int list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row must
     * already be on screen.
     */
    static void tapRow(Activity screen, int list, int position) {
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        later();
    }

    static void clickText(View root, String text) {
        find(root, text).performClick();
        later();
    }

    /** Picks the same day (or month) of last year in the date picker on top. */
    static void pickLastYear() {
        // The picker is the latest dialog shown; its labels are matched by text, the year as the
        // current year minus one followed by 年.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(picker, (Calendar.getInstance().get(Calendar.YEAR) - 1) + "年");
        clickText(picker, "确定");
    }

    /** Taps 确定 in the confirm dialog on top. */
    static void confirm() {
        // tv_continue is the positive button of the confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_continue).performClick();
        later();
    }
}
