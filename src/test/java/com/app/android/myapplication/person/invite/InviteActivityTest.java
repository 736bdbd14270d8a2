/*
 * Exercises InviteActivity against the fake backend. For one account it checks the displayed name,
 * phone and code, and what tapping the code and the share link puts on the clipboard. It also
 * checks that the poster button opens InviteDialog once two posters are uploaded. For another
 * account it checks the invite records and the contribution total.
 */
package com.app.android.myapplication.person.invite;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InviteActivityTest extends AppTestBase {

    private InviteActivity open(String phone) {
        signIn(phone);
        return launch(InviteActivity.class, new Intent());
    }

    /**
     * Reads the clipboard's current text, so each check sees what the click just before it copied.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void inviterCodeCopiesAndPosters() {
        InviteActivity screen = open("13700000011");
        View page = screen.getWindow().getDecorView();
        assertEquals("示例店长", text(page, R.id.tv_name));
        assertEquals("13800000000", text(page, R.id.tv_phone));
        assertEquals("WANG11", text(page, R.id.tv_code));

        screen.findViewById(R.id.tv_code).performClick();
        waitForToast("复制成功");
        assertEquals("WANG11", clipboard(screen));
        screen.findViewById(R.id.tv_share_url).performClick();
        // The share text ends in a registration link whose code query parameter is the code shown
        // above, so this copy replaces the bare code copied earlier.
        assertEquals("快来和我一起逛示例商城吧\n下载链接:https://app.example/share/register?code=WANG11", clipboard(screen));

        screen.findViewById(R.id.tv_share_poster).performClick();
        // The dialog appears only after asynchronous work, so the test polls for it. Its 1/2 index
        // and the two uploads under the code's poster prefix show that two posters were made.
        waitFor("the posters", () -> ShadowDialog.getLatestDialog() instanceof InviteDialog);
        Dialog posters = ShadowDialog.getLatestDialog();
        assertEquals("1/2", text(posters.getWindow().getDecorView(), R.id.tv_index));
        assertEquals(2, server.uploads.files.keySet().stream().filter(k -> k.startsWith("poster/WANG11-")).count());
    }

    @Test
    public void recordsListTheUsersWhoRegisteredWithTheCode() {
        InviteActivity screen = open("13800000000");
        RecyclerView list = screen.findViewById(R.id.base_list);
        // Both counts must reach 2, because the adapter can hold the data before the RecyclerView
        // has laid out the rows read below.
        waitFor("the records", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("我的贡献值36", text(screen.getWindow().getDecorView(), R.id.tv_title_bottom));
        View newest = list.getChildAt(0);
        assertEquals("小李", text(newest, R.id.tv_name));
        // The listed phone is masked: the first three and last four digits are kept, and the
        // middle four are replaced by asterisks.
        assertEquals("137****0012", text(newest, R.id.tv_phone));
        assertEquals("16", text(newest, R.id.tv_order));
        assertEquals("小王", text(list.getChildAt(1), R.id.tv_name));
    }
}
