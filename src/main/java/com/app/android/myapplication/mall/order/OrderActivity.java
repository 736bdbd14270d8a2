/*
 * Shows the order list as four swipeable tabs. Each page is an OrderListFragment created with its
 * own status key: "0", "paid", "shipped" or "completed". TabUtils links the MagicIndicator to the
 * ViewPager using the item labels. The pager then opens on the tab index passed to
 * startOrderActivity. The title bar's right text opens FGOrderActivity with 0. onDestroy disposes
 * mDisposable only if it has been set, since nothing in this class assigns it.
 */
package com.app.android.myapplication.mall.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.order.FGOrderActivity;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.indicator.TabUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderActivity extends BaseActivity {


    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    private List<Fragment> fragments = new ArrayList<>();
    private CommonPagerAdapter pagerAdapter;
    /**
     * Labels pair with fragments by index, so this order must match the order of the add calls
     * below.
     */
    List<String> item = Arrays.asList("全部", "待发货", "待收货", "已完成");
    public Disposable mDisposable;
    private int position;


    public static void startOrderActivity(Context mContext, int position) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    public boolean greyTitle() {
        return true;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("我的订单");
        base_title.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FGOrderActivity.starter(mActivity,0);
            }
        });

        position = getIntent().getIntExtra("position", 0);
        // A limit of 6 exceeds the four pages, so every tab's fragment stays alive once created
        // and keeps its loaded list when the user swipes away.
        vpOrder.setOffscreenPageLimit(6);
        fragments.add(OrderListFragment.getInstance("0"));
        fragments.add(OrderListFragment.getInstance("paid"));
        fragments.add(OrderListFragment.getInstance("shipped"));
        fragments.add(OrderListFragment.getInstance("completed"));
        TabUtils.getOrderTab(mActivity, tabs, item, vpOrder);
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);

        // false jumps without a scroll animation. ViewPager clamps an out-of-range position into
        // 0..3.
        vpOrder.setCurrentItem(position,false);

    }


    @Override
    public void initData() {


    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_exchange_order;
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is public and never assigned here, so it may still be null.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }




}
