/*
 * Fetches banner ads over the network and wires them into a BannerViewPager. getBanner chains two
 * requests, first the adspace list and then the ads of one type, and delivers the ad list on the
 * main thread. initBaner subscribes to that, configures the pager, fills it with one image per ad
 * and opens a web page when an ad is clicked. setListener and setClick give a separate click path
 * that reads each ad's link and link type instead of its url and url type.
 */
package com.app.android.myapplication.comon.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager2.widget.ViewPager2;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.bean.AdBean;
import com.app.android.myapplication.bean.AdspaceBean;
import com.base.core.EmptyUtils;
import com.base.core.config.BaseResponse;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.WebActivity;
import com.example.common.banner.BannerAdapter;
import com.example.common.banner.BannerData;
import com.example.common.banner.NetViewHolder;
import com.example.common.utils.DensityUtil;
import com.example.common.utils.StringUtils;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 轮播图展示
 */
public class BannerUtils {



    /**
     * 轮播图  banner设置点击事件
     */
    public static void setListener(BannerViewPager<BannerData, NetViewHolder> mBannerViewPager, List<AdBean> adBeans, Context context) {
        // Position indexes straight into adBeans, so the list must hold the same ads in the same
        // order as the pages shown; a list shorter than the pager throws when a page past its end
        // is clicked.
        mBannerViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                AdBean bean = adBeans.get(position);
                setClick(bean, context);
            }
        });
    }

    /**
     * 轮播图 点击
     */
    public static void setClick(AdBean bean, Context context) {
        String url = bean.getLink();
        String link_type = bean.getLink_type();
        // An empty link ends the click here, whatever its link type is.
        if (EmptyUtils.isEmpty(url)) return;
        // Type "1" opens the link in WebActivity with an empty title and then posts an ADInside
        // event; any other type opens nothing.
        if ("1".equals(link_type)) {
            WebActivity.startToWEBActivity(context, url, "");
            EventBus.getDefault().post(new KSEventBusBean.ADInside());
        } else if ("2".equals(link_type)) {
            String[] split = bean.getLink().split("\\|");
        }
    }


    /**
     * 先请求广告位，再按类型获取轮播图
     *
     * @return 获取轮播图
     */
    public static Observable<List<AdBean>> getBanner(int index) {
        // Both requests run on io threads. The second request starts only once the adspace call
        // emits, and it does not read the AdspaceBean payload: the ad type it sends is the
        // caller's index. handleResult turns the second response into the List<AdBean> the flatMap
        // must return, and the final observeOn hands that list to the main thread.
        return RetrofitClient.createApi(ApiStore.class).adspaces()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<List<AdspaceBean>>, ObservableSource<List<AdBean>>>() {
                    @Override
                    public ObservableSource<List<AdBean>> apply(BaseResponse<List<AdspaceBean>> bean) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        // The caller's index becomes the type parameter unchanged, so index 2
                        // requests ads of type 2.
                        map.put("type", index);
                        return RetrofitClient.createApi(ApiStore.class).getMallAds(map).compose(RxHelper.handleResult());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    //设置首页banner
    public static void initBaner(RxManager rxManager, BannerViewPager<BannerData, NetViewHolder> mViewPager, int index) {
        // The pager is configured only inside onSuccess, so a failed request leaves it untouched
        // by this method.
        BannerUtils.getBanner(index)
                .subscribe(new BaseObserver<List<AdBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<AdBean> data) {
                        // Setup comes before refreshData: create() builds the configured pager,
                        // and only then is the image list pushed in. The pager auto-plays, changes
                        // page every 3000 ms with an 800 ms slide, and its indicator sliders sit 4
                        // dp apart, 4 dp wide when idle and 10 dp when selected, grey #333333
                        // against orange #FF761A.
                        mViewPager.setAutoPlay(true)
                                .setScrollDuration(800)
                                .setIndicatorStyle(4)
                                .setIndicatorSliderGap(DensityUtil.dp2px(4))
                                .setIndicatorSliderWidth(DensityUtil.dp2px(4), DensityUtil.dp2px(10))
                                .setIndicatorSliderColor(Color.parseColor("#333333"), Color.parseColor("#FF761A"))
                                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                                .setInterval(3000)
                                .setAdapter(new BannerAdapter())
                                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                                    @Override
                                    public void onPageClick(int position) {
                                        // Pages are built from data in the same order below, so
                                        // position maps back to the matching AdBean. Only url type
                                        // "1" with a non-empty url opens a web page; every other
                                        // case does nothing.
                                        AdBean bean = data.get(position);
                                        if (!StringUtils.isEmpty(bean.getUrl_type()) && !StringUtils.isEmpty(bean.getUrl())) {
                                            if (bean.getUrl_type().equals("1")) {
                                                //跳转网页链接
                                                WebActivity.startToWEBActivity(mViewPager.getContext(), bean.getUrl(), "");
                                            }
                                        }
                                    }
                                })
                                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                    @Override
                                    public void onPageSelected(int position) {
                                        // This only defers to the base class, so a page change has
                                        // no extra effect.
                                        super.onPageSelected(position);
                                    }
                                })
                                .create();
                        // Each ad contributes only its image, which keeps pager index i equal to
                        // data index i; an empty data list gives an empty pager.
                        List<BannerData> bannerBaseList = new ArrayList<>();
                        for (AdBean entity : data) {
                            bannerBaseList.add(new BannerData(entity.getImage()));
                        }
                        mViewPager.refreshData(bannerBaseList);
                    }
                });
    }

}
