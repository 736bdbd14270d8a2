/*
 * Shows a gift order's shipment tracking. One of two static starters packs the ids, courier
 * number, courier name, type and optionally an order number into the Intent. initUi reads them
 * into fields, fills the header views and sets up a vertical list backed by LogisticAdapter.
 * initData sends the id and type to getGiftLogistic and hands the returned tracking entries to
 * that adapter, so initUi must have run before the response arrives.
 */
package com.app.android.myapplication.mall.order;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.LogisticBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftLogisticActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_express_no)
    TextView tv_express_no;
    @BindView(R.id.logistic_list)
    RecyclerView logisticList;
    LogisticAdapter adapter;
    String id;
    String express_no;
    String express_name;
    private int type;

    public static void startGiftLogisticActivity(Context mContext, String id, String express_no, String express_name, int type) {
        Intent intent = new Intent(mContext, GiftLogisticActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("express_no", express_no);
        intent.putExtra("express_name", express_name);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Same as the five-argument starter but also passes order_no, which is the only way the
     * header's order-number view gets filled.
     */
    public static void startGiftLogisticActivity(Context mContext, String id, String order_no, String express_no, String express_name, int type) {
        Intent intent = new Intent(mContext, GiftLogisticActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_no", order_no);
        intent.putExtra("express_no", express_no);
        intent.putExtra("express_name", express_name);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    public void initUi() {

        base_title.setDefalutTtitle("物流详情");

        id = getIntent().getStringExtra("id");
        express_no = getIntent().getStringExtra("express_no");
        express_name = getIntent().getStringExtra("express_name");
        // Falls back to 0 only if the extra is absent; both starters always put it.
        type = getIntent().getIntExtra("type", 0);

        // order_no is only passed by the six-argument starter
        String order_no = getIntent().getStringExtra("order_no");
        // A null or empty order number leaves tvNumber with whatever text the layout gives it.
        if (order_no != null && !order_no.equals("")) {
            tvNumber.setText(order_no);
        }
        tv_express_no.setText(express_no);
        tvStyle.setText(express_name);


        logisticList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LogisticAdapter(R.layout.item_logistic);
        logisticList.setAdapter(adapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_logistic;
    }

    @Override
    public void initData() {

        // Only type goes into the parameter map; id is passed to the API as its own argument.
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        RetrofitClient.createApi(ApiStore.class).getGiftLogistic(id,map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<LogisticBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<LogisticBean> data) {
                        // Replaces the whole list with the response; it reads the adapter created
                        // in initUi.
                        adapter.setNewData(data);
                    }
                });
    }

    @Override
    public void initListener() {

    }


}
