/*
 * Connects LuckyBuyHomeFragment's view fields to views inside the root view it is given, and later
 * clears them. The constructor looks up each field's view by id, with a type check where the field
 * is a specific class, and stores the fragment as target. unbind nulls target and then every
 * field, so any call after that point sees no views. Each binding is created once for each root
 * view and unbound once.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.view.BlockTextSwitcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * target is set only between construction and unbind; a null target marks that the bindings have
 * already been cleared.
 */
public class LuckyBuyHomeFragment_ViewBinding implements Unbinder {
  private LuckyBuyHomeFragment target;

  /**
   * No decor-view constructor exists here; the caller passes the fragment's inflated root, and
   * every lookup below searches inside it. Each assignment is independent, so the order of the
   * lookups does not matter.
   */
  public LuckyBuyHomeFragment_ViewBinding(LuckyBuyHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class; the
    // description string names the field in that error message.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bannerAds = Utils.findRequiredViewAsType(source, R.id.banner_ads, "field 'bannerAds'", BannerViewPager.class);
    target.homeIvVoice = Utils.findRequiredViewAsType(source, R.id.home_iv_voice, "field 'homeIvVoice'", ImageView.class);
    // viewNoticeLine is a plain View field, so no class check is needed; findRequiredView only
    // requires that the id exists.
    target.viewNoticeLine = Utils.findRequiredView(source, R.id.view_notice_line, "field 'viewNoticeLine'");
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.homeSwitcher = Utils.findRequiredViewAsType(source, R.id.home_switcher, "field 'homeSwitcher'", BlockTextSwitcher.class);
    target.viewNotice = Utils.findRequiredViewAsType(source, R.id.view_notice, "field 'viewNotice'", LinearLayout.class);
    target.ivBg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg_2, "field 'ivBg2'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvLookAuto = Utils.findRequiredViewAsType(source, R.id.tv_look_auto, "field 'tvLookAuto'", TextView.class);
    target.ivBg3 = Utils.findRequiredViewAsType(source, R.id.iv_bg_3, "field 'ivBg3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", ConstraintLayout.class);
    target.ivBg4 = Utils.findRequiredViewAsType(source, R.id.iv_bg_4, "field 'ivBg4'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", ConstraintLayout.class);
    target.ivBg5 = Utils.findRequiredViewAsType(source, R.id.iv_bg_5, "field 'ivBg5'", ImageView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv88 = Utils.findRequiredViewAsType(source, R.id.tv_88, "field 'tv88'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", ConstraintLayout.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.viewCategory = Utils.findRequiredViewAsType(source, R.id.view_category, "field 'viewCategory'", ConstraintLayout.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Plain View field bound without a class check, like viewNoticeLine.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView3, "field 'mRecyclerView3'", RecyclerView.class);
    target.tvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'tvMore1'", TextView.class);
    target.tvMore2 = Utils.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
    target.tvMore3 = Utils.findRequiredViewAsType(source, R.id.tv_more3, "field 'tvMore3'", TextView.class);
  }

  @Override
  public void unbind() {
    LuckyBuyHomeFragment target = this.target;
    // Calling unbind twice reaches this check and throws, because target was already cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that even if a later step threw, a repeat call would
    // still be refused.
    this.target = null;

    // From here every bound field is set to null, so the fragment no longer holds its views; any
    // code that touches these fields after unbind finds null.
    target.ivTopBg = null;
    target.tvTitle = null;
    target.bannerAds = null;
    target.homeIvVoice = null;
    target.viewNoticeLine = null;
    target.tvHot = null;
    target.homeSwitcher = null;
    target.viewNotice = null;
    target.ivBg2 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvLookAuto = null;
    target.ivBg3 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.view1 = null;
    target.ivBg4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.view2 = null;
    target.ivBg5 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv88 = null;
    target.view3 = null;
    target.tv9 = null;
    target.tvMore = null;
    target.viewCategory = null;
    target.mRecyclerView1 = null;
    target.baseSmart = null;
    target.scrollView = null;
    target.viewTitleBg = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.tvMore1 = null;
    target.tvMore2 = null;
    target.tvMore3 = null;
  }
}
