/*
 * Builds the lucky-buy home screen: setup fires separate network requests for three goods zones,
 * the banner, system notices, jackpot totals and top categories, and each response fills its own
 * views through an observer tied to rxManager. Each goods list goes to its own adapter, keyed by a
 * zone code ("9", "5", "6"), and the same code is passed on when an item or "more" link opens
 * another screen. Pull-to-refresh reloads the banner, notices, jackpot and categories, but not the
 * goods lists. Shared state is the selected category (currentIndex and zone) and the isFirstShow
 * flag, which limits the notice dialog to one showing.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.MessageNoticeItem;
import com.app.android.myapplication.comon.utils.BannerUtils;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.fightGroup.FightGroupVIPActivity;
import com.app.android.myapplication.fightGroup.data.TopCategoryBean;
import com.app.android.myapplication.luckyBuy.adapter.HBCategoryAdapter;
import com.app.android.myapplication.luckyBuy.adapter.HBHomeGoodsAdapter2;
import com.app.android.myapplication.luckyBuy.adapter.HBHomeGoodsAdapter3;
import com.app.android.myapplication.luckyBuy.data.JackpotBean;
import com.app.android.myapplication.mall.MoreListActivity;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.app.android.myapplication.mall.view.BlockTextSwitcher;
import com.base.core.config.DefalutSp;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseFragment;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LuckyBuyHomeFragment extends BaseFragment {


    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.home_iv_voice)
    ImageView homeIvVoice;
    @BindView(R.id.view_notice_line)
    View viewNoticeLine;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.home_switcher)
    BlockTextSwitcher homeSwitcher;
    @BindView(R.id.view_notice)
    LinearLayout viewNotice;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.tv_more3)
    TextView tvMore3;
    @BindView(R.id.mRecyclerView3)
    RecyclerView mRecyclerView3;
    @BindView(R.id.iv_bg_2)
    ImageView ivBg2;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_look_auto)
    TextView tvLookAuto;
    @BindView(R.id.view_1)
    ConstraintLayout view1;
    @BindView(R.id.iv_bg_3)
    ImageView ivBg3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.view_2)
    ConstraintLayout view2;
    @BindView(R.id.iv_bg_4)
    ImageView ivBg4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.view_3)
    ConstraintLayout view3;
    @BindView(R.id.iv_bg_5)
    ImageView ivBg5;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_88)
    TextView tv88;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.view_category)
    ConstraintLayout viewCategory;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Single-selection list: the click handler in initUi keeps at most one item marked selected
     * and records its position in currentIndex.
     */
    private HBCategoryAdapter categoryAdapter;
    /**
     * mAdapter shows zone "9" in a three-column grid, mAdapter2 shows zone "5" in a horizontal
     * row, and mAdapter3 shows zone "6" in a vertical list.
     */
    private HBHomeGoodsAdapter3 mAdapter;
    private HBHomeGoodsAdapter3 mAdapter2;
    private HBHomeGoodsAdapter2 mAdapter3;
    /**
     * Id of the chosen top category, or -1 until a category is tapped; the refresh handler reads
     * it to choose between reloading categories and calling getGoods.
     */
    private int zone = -1;
    /**
     * Adapter position of the selected category, or -1 when none is selected.
     */
    private int currentIndex = -1;
    @BindView(R.id.banner_ads)
    BannerViewPager bannerAds;
    /**
     * Cleared once the notice dialog has been shown, so later notice loads, such as refreshes,
     * only update the switcher.
     */
    private boolean isFirstShow = true;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_happy_buy_new4;
    }



    @Override
    public void initUi() {


        //更新所有的用户数据
        CommonContrl.getUserInfo(rxManager, null);
        homeSwitcher.setTextStillTime(5000);

        // Each call starts a separate request for one zone; getHomeList routes the response to an
        // adapter by this string, so these codes must match the ones it checks.
        getHomeList("9");
        getHomeList("5");
        getHomeList("6");

        categoryAdapter = new HBCategoryAdapter();
        mAdapter = new HBHomeGoodsAdapter3();
        mAdapter2 = new HBHomeGoodsAdapter3();
        mAdapter3 = new HBHomeGoodsAdapter2();

        // Three columns; getHomeList caps zone "9" at 9 items, so the grid shows at most three
        // full rows.
        mRecyclerView1.setLayoutManager(new GridLayoutManager(mActivity, 3) {
        });
        mRecyclerView1.setAdapter(mAdapter);


        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
        });
        mRecyclerView2.setAdapter(mAdapter2);

        mRecyclerView3.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
        });
        mRecyclerView3.setAdapter(mAdapter3);


        // Keeps a single selection. Tapping the already selected item does nothing; otherwise the
        // previous item, if any, is unselected, the tapped one is selected and the whole list is
        // redrawn. Example: currentIndex 2, tap position 4, so item 2 is turned off, item 4 is
        // turned on, currentIndex becomes 4 and zone takes item 4's id.
        categoryAdapter.setOnItemClickListener((adapter, view, position1) -> {
            if (currentIndex == position1) {
                return;
            }
            if (currentIndex != -1) {
                categoryAdapter.getData().get(currentIndex).setSelect(false);
            }
            categoryAdapter.getData().get(position1).setSelect(true);
            currentIndex = position1;
            categoryAdapter.notifyDataSetChanged();
            TopCategoryBean topCategoryBean = categoryAdapter.getData().get(position1);

            // Only records the category here; no goods request is made on tap, and the next
            // refresh reads this value.
            zone = topCategoryBean.getId();

        });
        // Each item tap passes the tapped goods id together with the zone code of the list it came
        // from, which is the same code used to load that list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExchangeGoodsDetailActivity.start(mActivity, mAdapter.getItem(position).getId(), "9");

        });

        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            ExchangeGoodsDetailActivity.start(mActivity, mAdapter2.getItem(position).getId(), "5");
        });
        mAdapter3.setOnItemClickListener((adapter, view, position) -> ExchangeGoodsDetailActivity.start(mActivity, mAdapter3.getItem(position).getId(), "6"));

        //轮播
        BannerUtils.initBaner(rxManager, bannerAds, 1);
        getNotice();

        //获取奖金
        zoneJackpot();

        initTopCategoryData();
        //获取所有的数据
        baseSmart.setOnRefreshListener(refreshLayout1 -> {
            // Refresh reruns the banner, notice and jackpot loads; the three goods zones loaded by
            // getHomeList are not requested again.
            BannerUtils.initBaner(rxManager, bannerAds, 1);
            //获取轮播
            getNotice();
            //获取奖金
            zoneJackpot();
            //网络请求获取分类集合
            if (zone == -1) {
                // With no category chosen (zone -1) the category list is fetched again; once a
                // category is chosen, getGoods runs instead.
                initTopCategoryData();
            } else {
                getGoods();
            }
        });
        // Only pull-to-refresh is used on this screen; paging is switched off.
        baseSmart.setEnableLoadMore(false);

        // Each "more" link opens MoreListActivity with the same zone code as its preview list, a
        // section title, and -1 as the last argument.
        tvMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreListActivity.start(mActivity, "9", "科技优品门店专区", -1);

            }
        });
        tvMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreListActivity.start(mActivity, "5", "品牌区", -1);

            }
        });
        tvMore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreListActivity.start(mActivity, "6", "积分兑换区", -1);

            }
        });


        // When the stored launch value equals "1", the three panels view1, view2 and view3 are
        // hidden; any other value makes all three visible.
        if (DefalutSp.getLaunchHow().equals("1")){
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Only posts a HappyBuy event on the default EventBus; this fragment does nothing else on
        // the tap, so any reaction comes from that event's subscribers.
        tvMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EventBus.getDefault().post(new KSEventBusBean.HappyBuy());
            }
        });

        tvLookAuto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                FightGroupVIPActivity.start(mActivity);
            }
        });


        //监听滑动
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fades in the title background as the page scrolls: alpha is scrollY / 200, so 0 at
            // the top, 0.5 at 100 pixels and 1 at 200.
            viewTitleBg.setAlpha(scrollY / 200f);
        });
    }

    @Override
    public void initData() {


    }

    /**
     * Fetches the top category list through FGApiStore.zones(), composed with handleResult and
     * bindRefresh(baseSmart) in the same way as the other calls made on refresh.
     */
    private void initTopCategoryData() {
        RetrofitClient.createApi(FGApiStore.class)
                .zones()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<List<TopCategoryBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TopCategoryBean> data) {

                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);

                    }
                });
    }

    /**
     * Loads jackpot totals and writes up to four of them, formatted by StringUtils.format2, into
     * tv4, tv6, tv8 and tv88 in list order.
     */
    private void zoneJackpot() {
        RetrofitClient.createApi(HappyBuyApi.class)
                .zoneJackpot()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<List<JackpotBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<JackpotBean> data) {
                        // An empty list keeps the previous texts. A list longer than four matches
                        // no case below and also changes nothing.
                        if (data.size() == 0) {
                            return;
                        }
                        // Example: three entries put totals 0, 1 and 2 into tv4, tv6 and tv8, and
                        // tv88 keeps its old text.
                        switch (data.size()) {
                            case 1:
                                tv4.setText(StringUtils.format2(data.get(0).total));
                                break;
                            case 2:
                                tv4.setText(StringUtils.format2(data.get(0).total));
                                tv6.setText(StringUtils.format2(data.get(1).total));
                                break;
                            case 3:
                                tv4.setText(StringUtils.format2(data.get(0).total));
                                tv6.setText(StringUtils.format2(data.get(1).total));
                                tv8.setText(StringUtils.format2(data.get(2).total));
                                break;
                            case 4:
                                tv4.setText(StringUtils.format2(data.get(0).total));
                                tv6.setText(StringUtils.format2(data.get(1).total));
                                tv8.setText(StringUtils.format2(data.get(2).total));
                                tv88.setText(StringUtils.format2(data.get(3).total));

                                break;
                        }
                    }
                });
    }

    /**
     * 获取轮播
     */
    private void getNotice() {
        // Asks for the first page of system messages: offset 0, at most 20 items.
        Map<String, Object> params = new HashMap<>();
        params.put("limit", 20);
        params.put("types", "system");
        params.put("offset", 0);
        RetrofitClient.createApi(ApiStore.class)
                .getMes(params)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<List<MessageNoticeItem.NewestBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<MessageNoticeItem.NewestBean> data) {
                        // The switcher gets the whole list on every successful load, refreshes
                        // included.
                        homeSwitcher.setNotices(data);
                        // The dialog appears only on the first non-empty result for this fragment
                        // instance; an empty first result leaves isFirstShow true, so a later load
                        // can still show it.
                        if (isFirstShow && data.size() > 0) {
                            //需要显示弹窗
                            Map system = data.get(0).getSystem();
                            String content = "";
                            // The dialog text comes from the "content" entry of the first
                            // message's system map when that map exists, and otherwise from the
                            // message's own content.
                            if (system != null) {
                                content = system.get("content").toString();
                            } else {
                                content = data.get(0).getContent();
                            }

                            HomeMessageDialog homeMessageDialog = new HomeMessageDialog(mActivity, content);
                            homeMessageDialog.show();
                            // Cleared after show, so later loads do not open a second dialog.
                            isFirstShow = false;
                        }
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean message) {
        super.onEvent(message);
        // A received red packet changes the jackpot, so the totals are reloaded; every other event
        // is left to the base class.
        if (message instanceof KSEventBusBean.ReceiveRedPacket) {
            //奖池更新
            zoneJackpot();

        }
    }

    /**
     * Requests the first 10 goods of one zone with empty order, keyword and category filters and
     * ascending sort, then trims the list and routes it by zone. No bindRefresh is composed here,
     * so this call is not tied to the refresh layout.
     */
    public void getHomeList(String zone) {
        Map<String, Object> params = new HashMap<>();
        params.put("zone", zone);
        params.put("limit", 10);
        params.put("order_by", "");
        params.put("sort", "asc");
        params.put("keywords", "");
        params.put("offset", 0);
        params.put("cate_id", "");

        RetrofitClient.createApi(ApiStore.class)
                .getSpus(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodListBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodListBean> data) {

                        // data1 holds the trimmed copy used by zones "9" and "6"; zone "5" uses
                        // the full response.
                        List<GoodListBean> data1 = new ArrayList<>();
                        data1.clear();
                        // Zone "6" keeps the first 3 items. With 10 returned, indices 0 to 2 are
                        // kept and the rest are dropped.
                        if (zone.equals("6")) {
                            for (int i = 0; i < data.size(); i++) {
                                if (i < 3) {
                                    data1.add(data.get(i));
                                }
                            }
                        }
                        // Zone "9" keeps the first 9 items, which fills three rows of the
                        // three-column grid; a shorter list is kept whole.
                        if (zone.equals("9")) {
                            for (int i = 0; i < data.size(); i++) {
                                if (i < 9) {
                                    data1.add(data.get(i));
                                }
                            }
                            mAdapter.setNewData(data1);
                        }
                        // Zone "5" is shown untrimmed. A zone string other than "9", "5" or "6"
                        // updates no adapter.
                        if (zone.equals("5")) {
                            mAdapter2.setNewData(data);
                        }
                        if (zone.equals("6")) {
                            mAdapter3.setNewData(data1);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                    }
                });
    }

    /**
     * Called from the refresh handler in place of initTopCategoryData once zone is no longer -1.
     */
    private void getGoods() {

    }
}
