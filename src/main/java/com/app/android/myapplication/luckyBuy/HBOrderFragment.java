/*
 * Shows order lists in four pages of a ViewPager, with a tab indicator above them. Each page is an
 * FGOrderJoinFragment created with its own integer argument. The labels in item are matched to the
 * pages by index.
 */
package com.app.android.myapplication.luckyBuy;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.order.FGOrderJoinFragment;
import com.base.core.ui.BaseFragment;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.indicator.TabUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HBOrderFragment extends BaseFragment {
    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Tab labels, in the same order as the fragments added in initUi; both lists must change
     * together.
     */
    List<String> item = Arrays.asList("参与中", "已订购", "已失败","领取红包");
    private List<Fragment> fragments = new ArrayList<>();
    private CommonPagerAdapter pagerAdapter;
    private int position;

    @Override
    public int getContentLayout() {
        return R.layout.activity_lucky_order;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        // A limit of four pages on each side keeps all four pages alive, so they are not rebuilt
        // when the user switches tabs.
        vpOrder.setOffscreenPageLimit(4);
        fragments.add(FGOrderJoinFragment.getInstance(1));
        fragments.add(FGOrderJoinFragment.getInstance(2));
        fragments.add(FGOrderJoinFragment.getInstance(3));
        fragments.add(FGOrderJoinFragment.getInstance(-2));
        // The tabs are linked to vpOrder before its adapter is set, and the pager drives tab
        // selection.
        TabUtils.getFGTab(mActivity, tabs, item, vpOrder);
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);
        vpOrder.setCurrentItem(position, false);
    }
}
