package com.app.android.myapplication;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.luckyBuy.ExchangeGoodsActivity;
import com.app.android.myapplication.luckyBuy.GroupPatFragment;
import com.app.android.myapplication.luckyBuy.HBOrderFragment;
import com.app.android.myapplication.luckyBuy.HBPersonFragment;
import com.app.android.myapplication.luckyBuy.LuckyBuyHomeFragment;
import com.app.android.myapplication.mall.GoodsDetailActivity;
import com.base.core.config.EventBusBean;
import com.base.core.ui.BaseActivity;

/**
 * The main screen, opened after the splash or a login: a bottom tab bar over home, group-buy goods,
 * exchange goods, group orders and mine. A tab's page is added the first time it is chosen, then
 * shown and hidden, so the pages keep their user-visible hint (HBPersonFragment loads lazily on it).
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_GROUP = 1;
    public static final int TAB_EXCHANGE = 2;
    public static final int TAB_ORDER = 3;
    public static final int TAB_MINE = 4;

    /** The main screen while it lives; a deep link closes it so the new one gets the extras. */
    public static Activity currentMain;

    /**
     * Fresh pages. After a restore, initUi swaps in the ones the fragment manager already holds,
     * found by the tag "page" + index.
     */
    private final Fragment[] pages = {new LuckyBuyHomeFragment(), new GroupPatFragment(),
            new ExchangeGoodsActivity(), new HBOrderFragment(), new HBPersonFragment()};
    /**
     * tabIds[i] is the tab of pages[i]. Both arrays must keep the order of the TAB_ constants.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_group, R.id.tab_exchange, R.id.tab_order, R.id.tab_mine};
    private int current = -1;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initUi() {
        currentMain = this;
        base_title.setVisibility(View.GONE);
        for (int i = 0; i < pages.length; i++) {
            // The tag must match the one select adds with, or a restored page would be added again
            // on top of the old one.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) {
                pages[i] = restored;
            }
        }
        select(TAB_HOME);
    }

    @Override
    public void initData() {
        String goodsId = getIntent().getStringExtra("goodsId");
        if (!TextUtils.isEmpty(goodsId)) {
            GoodsDetailActivity.start(this, Integer.parseInt(goodsId), getIntent().getStringExtra("inviteCode"));
        }
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabIds.length; i++) {
            // A per-iteration copy, so each listener keeps its own tab number.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> select(index));
        }
    }

    public void select(int index) {
        // Choosing the shown tab again does nothing, so no empty transaction is committed. current
        // starts at -1, so the first call always runs.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // Only pages that were added can be hidden. The others have never been shown.
            if (i != index && pages[i].isAdded()) {
                transaction.hide(pages[i]);
            }
        }
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.fl_main, pages[index], "page" + index);
        }
        // commitNow applies the change before returning, so isAdded is already true for the next
        // select.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = findViewById(tabIds[i]);
            tab.setSelected(i == index);
            tab.setTextColor(getResources().getColor(i == index ? R.color.themeColor : R.color.color_666666));
        }
    }

    /** "More" on the home page leads to the group-buy goods. */
    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        if (event instanceof KSEventBusBean.HappyBuy) {
            select(TAB_GROUP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer main screen took its place, so a late onDestroy of an old
        // screen keeps the new one.
        if (currentMain == this) {
            currentMain = null;
        }
    }
}
