/*
 * Shows a two-column grid of exchangeable goods split across four tabs, which set zone to 1, 2, 3
 * or 10. A tab tap updates the tab styling, stores its zone and calls loadListData with isRefresh
 * set, which reloads the first page and the zone hint text. loadListData sends limit, zone and
 * offset parameters, fetches goods, and either replaces or appends the adapter data. Each response
 * is tied to the zone it was requested for. Tapping a goods item opens ExchangeGoodsDetailActivity
 * with that item's id.
 */
package com.app.android.myapplication.luckyBuy;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.luckyBuy.adapter.ExchangeGoodsAdapter;
import com.app.android.myapplication.luckyBuy.data.ConvertNumBean;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.base.core.widget.BaseTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 兑换商品
 *
 */
public class ExchangeGoodsActivity extends BaseListFragment {

    @BindView(R.id.titlebar)
    BaseTitleBar titlebar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_1)
    FrameLayout view1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.view_2)
    FrameLayout view2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.view_3)
    FrameLayout view3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.view_4)
    FrameLayout view4;
    @BindView(R.id.view_open_packet)
    LinearLayout viewOpenPacket;
    /**
     * Created in getAdapter, then read by the item click listener and by loadListData for the
     * paging offset and the results.
     */
    private ExchangeGoodsAdapter mAdapter;
    /**
     * Zone sent with each goods request; it starts at 1, the same value the first tab sets, so
     * tapping the first tab before any other does nothing.
     */
    private int zone = 1;

    @Override
    public int getContentLayout() {
        return R.layout.activity_exchange_goods2;
    }

    /**
     * Also sets up the list: hides the title bar, lays the recycler view out as a vertical grid of
     * two columns, and makes item taps open the detail screen. It uses titlebar and recyclerView,
     * so both must already be bound when the base class asks for the adapter.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setVisibility(View.GONE);
        mAdapter = new ExchangeGoodsAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExchangeGoodsDetailActivity.start(mActivity, mAdapter.getItem(position).getId());


        });

        return mAdapter;
    }


    @Override
    public void initListener() {

        // All four tab listeners follow one pattern: return at once if their zone is already
        // selected, otherwise store the zone, show only their underline, set their label bold at
        // size 16 and the others plain at 15, and reload from the first page. Every label is set
        // to #ffffff, so the selected tab differs only in weight, size and underline.
        view1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Skips a reload of the zone already shown, which would refetch the first page and
                // reset the list for no change.
                if (zone == 1) {
                    return;
                }
                zone = 1;

                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                viewLine3.setVisibility(View.INVISIBLE);
                viewLine4.setVisibility(View.INVISIBLE);
                tv1.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv2.getPaint().setTypeface(Typeface.DEFAULT);
                tv3.getPaint().setTypeface(Typeface.DEFAULT);
                tv4.getPaint().setTypeface(Typeface.DEFAULT);
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv4.setTextColor(Color.parseColor("#ffffff"));
                tv1.setTextSize(16);
                tv2.setTextSize(15);
                tv3.setTextSize(15);
                tv4.setTextSize(15);

                //加载列表
                isRefresh = true;
                // Setting isRefresh first makes loadListData send offset 0, refresh the hint text,
                // and replace the adapter data rather than append to it.
                loadListData();
            }
        });
        view2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (zone == 2) {
                    return;
                }
                zone = 2;

                viewLine2.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.INVISIBLE);
                viewLine3.setVisibility(View.INVISIBLE);
                viewLine4.setVisibility(View.INVISIBLE);
                tv2.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv1.getPaint().setTypeface(Typeface.DEFAULT);
                tv3.getPaint().setTypeface(Typeface.DEFAULT);
                tv4.getPaint().setTypeface(Typeface.DEFAULT);

                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv4.setTextColor(Color.parseColor("#ffffff"));

                tv2.setTextSize(16);
                tv1.setTextSize(15);
                tv3.setTextSize(15);
                tv4.setTextSize(15);

                //加载列表
                isRefresh = true;
                loadListData();
            }
        });
        view3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (zone == 3) {
                    return;
                }
                zone = 3;

                viewLine3.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                viewLine1.setVisibility(View.INVISIBLE);
                viewLine4.setVisibility(View.INVISIBLE);
                tv3.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv2.getPaint().setTypeface(Typeface.DEFAULT);
                tv1.getPaint().setTypeface(Typeface.DEFAULT);
                tv4.getPaint().setTypeface(Typeface.DEFAULT);

                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv4.setTextColor(Color.parseColor("#ffffff"));

                tv3.setTextSize(16);
                tv4.setTextSize(15);
                tv2.setTextSize(15);
                tv1.setTextSize(15);

                //加载列表
                isRefresh = true;
                loadListData();
            }
        });
        view4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The fourth tab uses zone 10, not 4; convertNum maps it to the zone 4 hint.
                if (zone == 10) {
                    return;
                }
                zone = 10;

                viewLine4.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                viewLine1.setVisibility(View.INVISIBLE);
                viewLine3.setVisibility(View.INVISIBLE);
                tv4.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv3.getPaint().setTypeface(Typeface.DEFAULT);
                tv2.getPaint().setTypeface(Typeface.DEFAULT);
                tv1.getPaint().setTypeface(Typeface.DEFAULT);

                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv4.setTextColor(Color.parseColor("#ffffff"));

                tv4.setTextSize(16);
                tv3.setTextSize(15);
                tv2.setTextSize(15);
                tv1.setTextSize(15);

                //加载列表
                isRefresh = true;
                loadListData();
            }
        });
    }

    @Override
    public void loadListData() {
        Map<String, Object> params = new HashMap<>();
        // The page size comes from the base class. The offset is 0 on refresh and otherwise the
        // number of items already shown; for example, 20 loaded items give offset 20 for the next
        // page.
        params.put("limit", DEFAULT_PAGE_SIZE);
        params.put("zone", zone);
        params.put("offset", isRefresh ? 0 : mAdapter.getData().size());
        // Zone and the refresh flag are copied now because both fields can change before the
        // response arrives, for example if another tab is tapped in the meantime.
        final int requestZone = zone;
        final boolean refresh = isRefresh;

        // The hint text is fetched only along with a fresh first page, not while paging.
        if (isRefresh)
            convertNum();

        RetrofitClient.createApi(ApiStore.class).getSpus(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodListBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodListBean> data) {
                        // A response for a zone that is no longer selected is dropped.
                        if (requestZone != zone)
                            return;
                        setEnd(data);
                        // The refresh flag captured when the request was made decides between
                        // replacing and appending.
                        if (refresh)
                            mAdapter.setNewData(data);
                        else
                            mAdapter.addData(data);
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // After the base class handles the failure, finishLoad ends the loading
                        // state; the adapter data is left as it was.
                        super.onFailure(msg, code);
                        finishLoad();
                    }
                });
    }

    /**
     * 获取当前兑换区的提示信息
     */
    private void convertNum() {

        // Fetches hint entries for all zones and shows the one whose zone_id equals the current
        // zone; when nothing matches, tvNum gets empty text.
        RetrofitClient.createApi(HappyBuyApi.class).convertNum()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ConvertNumBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<ConvertNumBean> data) {

                        String info = "";
                        for (ConvertNumBean bean : data) {
                            // The first matching entry wins; later entries with the same zone_id
                            // are ignored.
                            if (bean.zone_id == zone){
                                info = bean.info;
                                break;
                            }
                        }
                        // For zone 10 the lookup is repeated for zone_id 4, replacing any earlier
                        // match; if no zone 4 entry exists, the earlier result stays.
                        if (zone == 10) // 区域10显示区域4的信息
                            for (ConvertNumBean bean : data) {
                                if (bean.zone_id == 4){
                                    info = bean.info;
                                    break;
                                }
                            }
                        // The zone read here is its value when the response arrives, not when the
                        // request was sent, so a tab change in between shows the new zone's hint.
                        tvNum.setText(info);
                    }
                });
    }
}
