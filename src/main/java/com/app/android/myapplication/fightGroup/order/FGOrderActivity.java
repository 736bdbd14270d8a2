/*
 * Order screen that pages through order lists by status, with a MagicIndicator tab strip over a
 * ViewPager. initUi builds fragments for status codes 1, 2 and 3. It adds a red-packet page with
 * code -2 only when the DefalutSp launch flag is not "1", and it picks the matching label list so
 * the tab and page counts agree. The page given by starter's position extra is shown without
 * animation.
 */
package com.app.android.myapplication.fightGroup.order;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.base.core.config.DefalutSp;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.indicator.TabUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FGOrderActivity extends BaseActivity {
  @BindView(R.id.tabs)
  MagicIndicator tabs;
  @BindView(R.id.vp_order)
  ViewPager vpOrder;
  private CommonPagerAdapter pagerAdapter;
  private List<Fragment> fragments = new ArrayList<>();
  /**
   * These four labels pair with the four fragments created when the red-packet page is present.
   * item2 is used when it is not.
   */
  List<String> item = Arrays.asList("订购中", "已订购", "已失败", "领取红包");
  List<String> item2 = Arrays.asList("订购中", "已订购", "已失败");
  private int position;

  public static void starter(Context context, int position) {
    Intent intent = new Intent(context, FGOrderActivity.class);
    intent.putExtra("position", position);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_exchange_order;
  }

  @Override
  public void initListener() {

  }

  @Override
  public boolean greyTitle() {
    return true;
  }

  @Override
  public void initUi() {
    base_title.setDefalutTtitle("订购订单");
    position = getIntent().getIntExtra("position", 0);
    // There are at most four pages, so a limit of 4 keeps all of them alive while switching tabs.
    vpOrder.setOffscreenPageLimit(4);
    fragments.add(FGOrderJoinFragment.getInstance(1));
    fragments.add(FGOrderJoinFragment.getInstance(2));
    fragments.add(FGOrderJoinFragment.getInstance(3));

    // getLaunchHow must not return null here, since equals is called on its result.
    if (DefalutSp.getLaunchHow().equals("1")) {
      TabUtils.getFGTab(mActivity, tabs, item2, vpOrder);
    } else {
      fragments.add(FGOrderJoinFragment.getInstance(-2));
      TabUtils.getFGTab(mActivity, tabs, item, vpOrder);
    }

    pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
    vpOrder.setAdapter(pagerAdapter);
    // ViewPager clamps the index to the page range. For example, position 3 with launch flag "1"
    // has only three pages, so it opens the last one, index 2.
    vpOrder.setCurrentItem(position, false);
  }

  @Override
  public void initData() {
  }

  public Disposable mDisposable;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes whatever subscription is stored in mDisposable after the base teardown, then clears
    // it so a repeat call does nothing.
    if (mDisposable != null) {
      mDisposable.dispose();
      mDisposable = null;
    }
  }
}
