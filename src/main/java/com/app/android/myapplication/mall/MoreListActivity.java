/*
 * Shows a two-column grid of goods for one zone, loaded page by page from getSpus, with three tabs
 * that choose the ordering. The Intent built by start carries the zone, title and type. getAdapter
 * reads them, sets the title bar and creates the adapter, so it must run before loadListData,
 * which uses both zone and adapter. Each tab click updates the shared order_by and sort fields,
 * asks refreshLayout to refresh and recolors the tabs through resetTabUi. loadListData sends those
 * two fields with the request, then either replaces or appends the adapter data depending on
 * isRefresh.
 */
package com.app.android.myapplication.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.adapter.MoreListAdapter;
import com.app.android.myapplication.mall.data.GoodListBean;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.GridDecoration;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.FastGridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreListActivity extends BaseListActivity {
    /**
     * Zone id from the Intent extra, sent unchanged as the zone parameter of every request.
     */
    private String zone;
    /**
     * Sort key sent to the server: empty for the default tab, otherwise sales_volume or price.
     * Each tab handler compares it to tell a repeat tap from a switch to another tab.
     */
    private String order_by = "";
    /**
     * Direction sent with order_by, always desc or asc. It starts at desc and goes back to desc
     * whenever the user moves to a different tab.
     */
    private String sort = "desc";
    private MoreListAdapter adapter;

    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Holds the type extra. The initial 0 is replaced in getAdapter, where a missing extra gives
     * -1.
     */
    private int type = 0;


    /**
     * Builds the Intent whose extras getAdapter reads back; cate_id is stored under the key zone,
     * not cate_id.
     */
    public static void start(Context context,String cate_id, String title ,int type) {
        Intent intent = new Intent(context, MoreListActivity.class);
        intent.putExtra("zone", cate_id);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    public BaseQuickAdapter getAdapter() {
        base_title.setVisibility(View.VISIBLE);
        // zone and type get their values only here, and loadListData depends on this call having
        // set zone and adapter.
        zone = getIntent().getStringExtra("zone");
        type = getIntent().getIntExtra("type",-1);
        String title = getIntent().getStringExtra("title");
        base_title.setDefalutTtitle(title);
        adapter = new MoreListAdapter();
        // Only type 5 switches the adapter into deduction mode; any other value, including the -1
        // default, leaves it off.
        if(type==5)
         adapter.setDeduction(true);
         return adapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);//获取商品列表
        map.put("zone", zone);
        map.put("order_by",order_by);
        map.put("sort", sort);
        // cate_id is always sent empty, so the listing is narrowed by zone alone.
        map.put("cate_id", "");
        // Offset is 0 on a refresh, otherwise the number of items already shown; with 20 items
        // loaded, the next page starts at offset 20.
        map.put("offset",isRefresh ? 0 :adapter.getData().size());
        RetrofitClient.createApi(ApiStore.class)
                .getSpus(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodListBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodListBean> data) {
                        // setEnd receives every page, including an empty one, before the adapter
                        // is touched.
                        setEnd(data);
                        if (isRefresh) {
                            // An empty refresh returns early, so the items from the previous query
                            // stay in the adapter rather than being cleared.
                            if (EmptyUtils.isEmpty(data)) return;
                            adapter.setNewData(data);
                        } else {
                            // Load-more appends, so the next call's offset grows by data.size().
                            adapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // finishLoad is called here after the base failure handling; the success
                        // branch does not call it.
                        finishLoad();
                    }
                });
    }

    @Override
    public void initListener() {
        tv_zonghe.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping a different tab restarts at desc, while tapping the active tab flips
                // desc to asc and asc back to desc. For example, tapping price three times gives
                // desc, asc, desc.
                if (!order_by.equals("")) {
                    sort = "desc";
                } else if (sort.equals("desc")) {
                    sort = "asc";
                } else {
                    sort = "desc";
                }
                // order_by and sort are both set before autoRefresh, so a load started by that
                // refresh reads the new ordering.
                order_by = "";
                refreshLayout.autoRefresh();
                // Runs after sort has changed, so the price arrow shows the new direction.
                resetTabUi(0);
            }
        });
        tv_xiaoliang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Same toggle as the default tab, keyed on sales_volume.
                if (!order_by.equals("sales_volume")) {
                    sort = "desc";
                } else if (sort.equals("desc")) {
                    sort = "asc";
                } else {
                    sort = "desc";
                }
                order_by = "sales_volume";
                refreshLayout.autoRefresh();
                resetTabUi(1);
            }
        });
        tv_price.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Same toggle, keyed on price.
                if (!order_by.equals("price")) {
                    sort = "desc";
                } else if (sort.equals("desc")) {
                    sort = "asc";
                } else {
                    sort = "desc";
                }
                order_by = "price";
                refreshLayout.autoRefresh();
                resetTabUi(2);
            }
        });
    }
    /**
     * Colors the tab at position (0 default, 1 sales, 2 price) with price_color and the other two
     * with color_333333. Positions outside 0 to 2 change nothing.
     */
    public void resetTabUi(int position){
        int where = position;
        int colorRed =getResources().getColor(R.color.price_color);
        int colorBlack = getResources().getColor(R.color.color_333333);
        Drawable drawable = UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_default);
        Drawable drawable_down = UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_down);
        Drawable drawable_up = UIUtils.getCompoundDrawables(mActivity, R.drawable.youxuan_select_price_up);
        if(where==0){
            tv_zonghe.setTextColor(colorRed);
            tv_price.setTextColor(colorBlack);
            tv_xiaoliang.setTextColor(colorBlack);
            // Only the price tab carries an arrow, so selecting either other tab puts back its
            // neutral icon.
            tv_price.setCompoundDrawables(null,null,drawable,null);
        }else if(where==1){
            tv_zonghe.setTextColor(colorBlack);
            tv_price.setTextColor(colorBlack);
            tv_xiaoliang.setTextColor(colorRed);
            tv_price.setCompoundDrawables(null,null,drawable,null);
        }else if(where==2){
            tv_zonghe.setTextColor(colorBlack);
            tv_price.setTextColor(colorRed);
            tv_xiaoliang.setTextColor(colorBlack);
            // The arrow follows the current sort: desc shows the down icon, asc the up icon.
            if(sort.equals("desc")){
                tv_price.setCompoundDrawables(null,null,drawable_down,null);
            }else {
                tv_price.setCompoundDrawables(null,null,drawable_up,null);
            }
        }
    }
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns per row.
        return new FastGridLayoutManager(mActivity, 2);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new GridDecoration(false, 12, 2);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_more_list;
    }
}
