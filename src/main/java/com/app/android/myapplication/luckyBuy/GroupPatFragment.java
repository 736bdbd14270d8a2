/*
 * Shows a banner, a row of zone categories and a paged list of goods for the selected zone. The
 * first loadListData call runs while zone is -1, so it sets up the banner and requests the zones.
 * When that succeeds, the first zone is selected and loadListData runs again, this time asking for
 * goods in pages of 20. Tapping another category changes zone and currentIndex, sets isRefresh and
 * reloads, and a goods response is dropped if the zone has changed since its request. getAdapter
 * creates both adapters, so it must run before any response arrives, because the callbacks use
 * them.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.BannerUtils;
import com.app.android.myapplication.fightGroup.FGGoodsDetailActivity;
import com.app.android.myapplication.fightGroup.data.FGGoodsBean;
import com.app.android.myapplication.fightGroup.data.TopCategoryBean;
import com.app.android.myapplication.luckyBuy.adapter.GPGoodsAdapter;
import com.app.android.myapplication.luckyBuy.adapter.HBCategoryAdapter;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.widgets.FastGridLayoutManager;
import com.zhpan.bannerview.BannerViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPatFragment extends BaseListFragment {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_ads)
    BannerViewPager bannerAds;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    /**
     * -1 means the zones are not loaded yet; any other value is the id of the selected zone, sent
     * with each goods request.
     */
    private int zone = -1;
    private HBCategoryAdapter categoryAdapter;
    private GPGoodsAdapter mAdapter;
    /**
     * Index of the selected entry in categoryAdapter, or -1 before the zones have loaded.
     */
    private int currentIndex = -1;

    @Override
    public void loadListData() {

        if(zone == -1){
            // Runs only on the zone-less path, so the banner is set up once per zone load rather
            // than on every page.
            BannerUtils.initBaner(rxManager,bannerAds, 6);
            initTopCategoryData();
        }else {
            Map<String, Object> m = new HashMap<>();
            m.put("limit", 20);
            if (isRefresh) {
                // A refresh starts at the first item, and a load-more uses the number of items
                // already shown, e.g. with 40 items the next request asks for offset 40.
                m.put("offset", 0);
            } else {
                m.put("offset", mAdapter.getData().size());
            }
            m.put("zone", zone);
            // Zone and refresh mode are captured at request time, since a category tap can change
            // both fields before the response comes back.
            final int requestZone = zone;
            final boolean refresh = isRefresh;
            RetrofitClient.createApi(FGApiStore.class).getFGGoods(m).compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<FGGoodsBean>>(rxManager) {
                @Override
                protected void onSuccess(List<FGGoodsBean> data) {
                    // A response for a zone that is no longer selected is dropped.
                    if (requestZone != zone)
                        return;
                    setEnd(data);
                    // A refresh replaces the list, while a load-more appends to it, as the
                    // request was made.
                    if (refresh) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                }

                @Override
                protected void onFailure(String msg, int code) {
                    super.onFailure(msg, code);
                }
            });
        }
    }

    private void initTopCategoryData() {
        RetrofitClient.createApi(FGApiStore.class).zones().compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<TopCategoryBean>>(rxManager) {
            @Override
            protected void onSuccess(List<TopCategoryBean> data) {

                // An empty zone list leaves zone at -1 and no adapter on rvCategory, so no goods
                // are requested.
                if (data.isEmpty()) {
                    return;
                }
                // More than four zones scroll in one horizontal row; four or fewer share a grid
                // with one column per zone, e.g. three zones give three columns.
                if (data.size()>4){
                    rvCategory.setLayoutManager(new LinearLayoutManager(mActivity,
                            LinearLayoutManager.HORIZONTAL, false));
                }else {
                    rvCategory.setLayoutManager(new FastGridLayoutManager(mActivity, data.size()));
                }
                // The first zone is marked as selected and becomes the current zone, which matches
                // the state a category tap would produce.
                data.get(0).setSelect(true);
                zone = data.get(0).getId();
                currentIndex = 0;
                rvCategory.setAdapter(categoryAdapter);
                categoryAdapter.setNewData(data);
                // With zone now set, this call takes the goods branch and fetches the first zone's
                // list.
                loadListData();
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_group_pat;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The base class calls this before loading, so the title bar is hidden and both adapters
        // and their click handlers are created here.
        titlebar.setVisibility(View.GONE);
        categoryAdapter = new HBCategoryAdapter();
        mAdapter = new GPGoodsAdapter();
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the category that is already selected does nothing, so the list is not
            // reloaded.
            if(currentIndex == position){
                return;
            }
            // The old selection is cleared only when one exists; -1 means nothing was selected
            // yet.
            if(currentIndex != -1){
                categoryAdapter.getData().get(currentIndex).setSelect(false);
            }
            categoryAdapter.getData().get(position).setSelect(true);
            currentIndex = position;
            categoryAdapter.notifyDataSetChanged();
            zone = categoryAdapter.getData().get(position).getId();
            // The new zone is forced into refresh mode, so its first page replaces the old list
            // and its offset starts at 0.
            isRefresh = true;
            loadListData();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the goods detail page using the id of the tapped item.
            FGGoodsDetailActivity.start(mActivity, mAdapter.getItem(position).getId());
        });
        return mAdapter;
    }

}
