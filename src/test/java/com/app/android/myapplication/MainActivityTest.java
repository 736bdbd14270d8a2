/*
 * Drives the main screen through its bottom tabs and its launch intents against the test server.
 * Pages sit as fragments in the fl_main container, and switching tabs is expected to hide and show
 * existing fragments, so coming back to a tab returns the same instance. A goodsId extra on the
 * launch intent should open goods detail at once, and a HappyBuy event on the default EventBus
 * should switch the visible page.
 */
package com.app.android.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.luckyBuy.GroupPatFragment;
import com.app.android.myapplication.luckyBuy.HBPersonFragment;
import com.app.android.myapplication.luckyBuy.LuckyBuyHomeFragment;
import com.app.android.myapplication.mall.GoodsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    /**
     * Returns the first fragment in fl_main that is not hidden, or null when none was added or
     * every one is hidden.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.fl_main && !page.isHidden()) return page;
        }
        return null;
    }

    @Test
    public void tabsShowTheirPagesAndMineLoadsWithoutLosingItsState() {
        signIn("13800000000");
        MainActivity main = launch(MainActivity.class, new Intent());
        assertSame(main, MainActivity.currentMain);
        assertTrue(shown(main) instanceof LuckyBuyHomeFragment);

        main.findViewById(R.id.tab_mine).performClick();
        HBPersonFragment mine = (HBPersonFragment) shown(main);
        waitFor("the mine page's user", () -> "示例店长".equals(text(mine, R.id.tv_name)));

        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        // assertSame rather than a type check, because a new HBPersonFragment here would mean the
        // loaded page state was dropped.
        assertSame(mine, shown(main));
        assertTrue(mine.getUserVisibleHint());
    }

    @Test
    public void moreOnHomeLeadsToGroupBuyAndDeepLinkedGoodsOpens() {
        signIn("13800000000");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("goodsId", "104");
        MainActivity main = launch(MainActivity.class, link);
        Intent detail = waitForStart(GoodsDetailActivity.class);
        // The string extra "104" must reach the detail screen as the int 104; the default 0 would
        // mean the id went missing.
        assertEquals(104, detail.getIntExtra("id", 0));

        EventBus.getDefault().post(new KSEventBusBean.HappyBuy());
        assertTrue(shown(main) instanceof GroupPatFragment);
    }
}
