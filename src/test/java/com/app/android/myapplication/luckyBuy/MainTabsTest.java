/*
 * Drives MainActivity's tabs and the zone "more" list against the test server's data. open signs
 * in, launches the main screen, selects a tab and returns the visible fragment in fl_main, so each
 * test works on the page it asked for. count reads adapter data rather than child views, and
 * tapRow waits for a row's view holder before clicking it. Tests that change server data, such as
 * extra goods or launchHow, undo the change in finally so later tests see the original fixtures.
 */
package com.app.android.myapplication.luckyBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.app.android.myapplication.AppTestBase;
import com.app.android.myapplication.MainActivity;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.FGGoodsDetailActivity;
import com.app.android.myapplication.fightGroup.FGMyBalanceActivity;
import com.app.android.myapplication.fightGroup.score.FGScoreActivity;
import com.app.android.myapplication.fightGroup.FightGroupVIPActivity;
import com.app.android.myapplication.home.SettingActivity;
import com.app.android.myapplication.person.PersonIncomeRecordActivity;
import com.app.android.myapplication.person.message.MessageHomeActivity;
import com.app.android.myapplication.mall.MoreListActivity;
import com.app.android.myapplication.mall.adapter.MoreListAdapter;
import com.app.android.myapplication.mall.order.OrderActivity;
import com.base.core.config.DefalutSp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainTabsTest extends AppTestBase {

    private MainActivity main;

    /**
     * Returns the first fragment in fl_main that is not hidden. It throws an AssertionError if
     * select left no such page.
     */
    private Fragment open(int tab) {
        signIn("13800000000");
        main = launch(MainActivity.class, new Intent());
        main.select(tab);
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.fl_main && !page.isHidden()) return page;
        }
        throw new AssertionError("no page shown");
    }

    /**
     * The generic return is an unchecked cast, so a wrong target type fails with
     * ClassCastException where the result is used.
     */
    private static <T extends View> T view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /** The items of a list (not its empty view's row). */
    private static int count(RecyclerView list) {
        // A null adapter counts as 0 so waitFor can poll before the list is set up. Reading the
        // adapter's data skips the empty view's row, which getChildCount would include. The cast
        // requires a BaseQuickAdapter.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition stays null until the row has been laid out.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Depth-first search for the first ViewPager2 under v, returning null if there is none. The
     * banner's pager sits somewhere inside banner_ads, so it is found this way.
     */
    private static ViewPager2 pager(View v) {
        if (v instanceof ViewPager2) return (ViewPager2) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager2 found = pager(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsBannerNoticeJackpotAndZoneGoodsThatOpenTheirScreens() {
        Fragment home = open(MainActivity.TAB_HOME);
        RecyclerView zone9 = view(home, R.id.mRecyclerView1);
        // The three home zone lists hold 3, 2 and 2 goods.
        waitFor("the three zone lists", () -> count(zone9) == 3 && count(view(home, R.id.mRecyclerView2)) == 2
                && count(view(home, R.id.mRecyclerView3)) == 2);
        waitFor("the jackpot", () -> "99.00".equals(text(home, R.id.tv_4)));
        waitFor("the banner", () -> pager(view(home, R.id.banner_ads)).getAdapter() != null);
        // Home shows a HomeMessageDialog notice, and its content is compared after trimming.
        waitFor("the first notice", () -> ShadowDialog.getLatestDialog() instanceof HomeMessageDialog);
        assertEquals("拼团专区本周上新，快来参与。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().trim());

        // Row 1 of the zone 9 list opens goods 102 with the zone extra "9".
        tapRow(zone9, 1);
        Intent detail = waitForStart(ExchangeGoodsDetailActivity.class);
        assertEquals(102, detail.getIntExtra("id", 0));
        assertEquals("9", detail.getStringExtra("zone"));
        view(home, R.id.tv_more1).performClick();
        assertEquals("9", waitForStart(MoreListActivity.class).getStringExtra("zone"));
        view(home, R.id.tv_look_auto).performClick();
        waitForStart(FightGroupVIPActivity.class);
    }

    @Test
    public void moreListsAZoneSortedAndPaged() {
        // Adds 35 copies of goods 105 with ids 500 to 534, prices 10 to 44 and the same name. With
        // the 2 zone 5 goods already there, the list totals 37: a first page of 20, then 37 after
        // loading more.
        for (int i = 0; i < 35; i++) {
            JsonObject extra = server.catalog.goods(105).deepCopy();
            extra.addProperty("id", 500 + i);
            // The price is stored as a string, as in the copied fixture.
            extra.addProperty("price", String.valueOf(10 + i));
            extra.addProperty("name", "品牌袜子");
            server.catalog.goods.add(extra);
        }
        try {
            signIn("13800000000");
            MoreListActivity more = launch(MoreListActivity.class, new Intent().putExtra("zone", "5").putExtra("title", "品牌区"));
            RecyclerView list = more.findViewById(R.id.base_list);
            waitFor("the first page", () -> count(list) == 20);

            more.findViewById(R.id.tv_price).performClick();
            // After the tap on tv_price, the fixture goods 品牌双肩包 must come first, above the copies
            // priced up to 44.
            waitFor("the dearest first", () -> count(list) == 20
                    && ((MoreListAdapter) list.getAdapter()).getData().get(0).getName().equals("品牌双肩包"));
            ((SmartRefreshLayout) more.findViewById(R.id.base_smart)).autoLoadMore();
            waitFor("the second page", () -> count(list) == 37);
        } finally {
            // Removes every goods with an id of 500 or above, which covers all 35 copies.
            server.catalog.goods.removeIf(g -> g.get("id").getAsInt() >= 500);
        }
    }

    @Test
    public void reviewLaunchHidesTheJackpotPanels() {
        // launchHow is set before signing in, so the sign-in stores "1", as DefalutSp shows. With
        // that value view_2 is gone, and finally puts back "0".
        server.accounts.byPhone("13800000000").launchHow = "1";
        try {
            signIn("13800000000");
            assertEquals("1", DefalutSp.getLaunchHow());
            Fragment home = open(MainActivity.TAB_HOME);
            assertEquals(View.GONE, view(home, R.id.view_2).getVisibility());
        } finally {
            server.accounts.byPhone("13800000000").launchHow = "0";
        }
    }

    @Test
    public void groupBuyListsTheSelectedZoneAndOpensItsGoods() {
        Fragment group = open(MainActivity.TAB_GROUP);
        RecyclerView goods = view(group, R.id.base_list);
        RecyclerView zones = view(group, R.id.rv_category);
        // The first zone is selected at the start and holds 2 goods; tapping zone row 1 leaves 1.
        waitFor("zone 1 goods", () -> count(zones) == 2 && count(goods) == 2);

        tapRow(zones, 1);
        waitFor("zone 2 goods", () -> count(goods) == 1);
        tapRow(goods, 0);
        // The tapped row shows a 3-person team and opens goods 203.
        assertEquals("3人团", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.tv_team_num));
        assertEquals(203, waitForStart(FGGoodsDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void groupOrdersTabsListOrdersByStatus() {
        Fragment orders = open(MainActivity.TAB_ORDER);
        ViewPager pages = view(orders, R.id.vp_order);
        // The order pager has four pages. A ViewPager creates the current page and its neighbour,
        // so at least 2 child fragments are waited for before the list is read.
        assertEquals(4, pages.getAdapter().getCount());
        waitFor("the order pages", () -> orders.getChildFragmentManager().getFragments().size() >= 2);
        RecyclerView joined = view(orders.getChildFragmentManager().getFragments().get(0), R.id.base_list);
        waitFor("the joined order", () -> count(joined) == 1);

        pages.setCurrentItem(1);
        // Child fragment 1 belongs to pager page 1, whose list must hold 2 orders.
        RecyclerView won = view(orders.getChildFragmentManager().getFragments().get(1), R.id.base_list);
        waitFor("the won orders", () -> count(won) == 2);
    }

    @Test
    public void mineShowsAssetsAndBadgesRefreshesAndOpensItsEntries() {
        Fragment mine = open(MainActivity.TAB_MINE);
        // The user id, the balance and the amount to be received all come from separate data, so
        // the test waits for all three.
        waitFor("the user and the assets", () -> "1000.00".equals(text(mine, R.id.tv_balance))
                && "ID:1".equals(text(mine, R.id.tv_uid)) && "4.95".equals(text(mine, R.id.tv_will_take)));
        waitFor("the service badge", () -> "S服务商".equals(text(mine, R.id.tv_market)));

        // Crediting 20 to the seeded balance of 1000.00 must show 1020.00 after a pull-to-refresh.
        server.wallets.credit(server.accounts.byPhone("13800000000"), "balance", 20, "test", "充值");
        ((SmartRefreshLayout) view(mine, R.id.base_smart)).autoRefresh();
        waitFor("the refreshed balance", () -> "1020.00".equals(text(mine, R.id.tv_balance)));

        ((View) view(mine, R.id.tv_received).getParent()).performClick();
        // The click goes to tv_received's parent, and the started income record screen gets status
        // 1.
        assertEquals(1, waitForStart(PersonIncomeRecordActivity.class).getIntExtra("status", -1));
        view(mine, R.id.iv_message).performClick();
        waitForStart(MessageHomeActivity.class);
        view(mine, R.id.fl_order_2).performClick();
        assertEquals(1, waitForStart(OrderActivity.class).getIntExtra("position", -1));
        RecyclerView grid = view(mine, R.id.mRecyclerView_icon);
        // Grid position 1 opens the balance screen with type 2, position 3 opens the score screen,
        // and the last position opens settings.
        tapRow(grid, 1);
        assertEquals(2, waitForStart(FGMyBalanceActivity.class).getIntExtra("type", 0));
        tapRow(grid, 3);
        waitForStart(FGScoreActivity.class);
        tapRow(grid, count(grid) - 1);
        waitForStart(SettingActivity.class);
    }
}
