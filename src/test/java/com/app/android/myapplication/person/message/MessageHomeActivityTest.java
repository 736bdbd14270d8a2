/*
 * Follows the follow-notice path end to end. The message home lists the notice type with its
 * unread count and latest text, and a tap starts MessageNoticeActivity with type follow. Opening
 * that screen clears the unread badge, and the follow-back button changes the backend's follow
 * state. The title bar's right action, once confirmed, clears the notices.
 */
package com.app.android.myapplication.person.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.R;
import com.app.android.myapplication.server.Accounts;
import com.base.core.widget.BaseTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessageHomeActivityTest extends AppTestBase {

    @Test
    public void noticeTypeOpensItsListMarkedReadWithFollowBackAndClear() {
        signIn("13800000000");
        Accounts.User me = server.accounts.byPhone("13800000000");
        Accounts.User fan = server.accounts.byPhone("13700000011");
        RecyclerView types = launch(MessageHomeActivity.class, new Intent()).findViewById(R.id.rv_message);
        // The counts come from the backend after launch, so the test waits until the first row's
        // unread badge is shown before reading it.
        waitFor("the unread counts", () -> types.getChildCount() > 0 && types.getChildAt(0).findViewById(R.id.tv_unread).isShown());
        assertEquals("粉丝", text(types.getChildAt(0), R.id.tv_title));
        assertEquals("1", text(types.getChildAt(0), R.id.tv_unread));
        assertEquals("小王关注了你", text(types.getChildAt(0), R.id.tv_des));

        types.getChildAt(0).performClick();
        // Robolectric records the started intent without launching it, so the test starts the
        // notice screen itself from that intent while the home screen stays open.
        Intent open = waitForStart(MessageNoticeActivity.class);
        assertEquals("follow", open.getStringExtra("type"));
        MessageNoticeActivity notices = launch(MessageNoticeActivity.class, open);
        RecyclerView list = notices.findViewById(R.id.base_list);
        waitFor("the follow notice", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_status) != null);
        // The home screen is still alive, so its badge is expected to hide once the notice list
        // has been opened.
        waitFor("the type marked read", () -> !types.getChildAt(0).findViewById(R.id.tv_unread).isShown());
        assertEquals("小王", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("+ 回关", text(list.getChildAt(0), R.id.tv_status));

        list.getChildAt(0).findViewById(R.id.tv_status).performClick();
        waitFor("互相关注", () -> "互相关注".equals(text(list.getChildAt(0), R.id.tv_status)));
        assertTrue(server.person.isFollowing(me, fan.id));
        // Following back also leaves the fan exactly one follow notice on the backend.
        assertEquals(1, server.notices.of(fan, "follow").size());

        ((BaseTitleBar) notices.findViewById(R.id.titlebar)).rlRight.performClick();
        // tv_right in the latest dialog is taken as the confirm button. Clearing empties both the
        // adapter and the signed-in user's follow notices on the backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor("the cleared list", () -> ((MessageNoticeAdapter) list.getAdapter()).getData().isEmpty());
        assertTrue(server.notices.of(me, "follow").isEmpty());
    }
}
