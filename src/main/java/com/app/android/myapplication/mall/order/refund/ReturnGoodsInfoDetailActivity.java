/*
 * Read-only screen for a return that has already been shipped. It shows the courier name and
 * tracking number from the order's refund info, the return address fetched from the server, and a
 * list of logistics trace entries. initData fills the two courier labels, attaches a
 * LogisticAdapter to the RecyclerView, and then starts the address request and the logistics
 * request one after the other without waiting for either. Tapping the name, phone, address or copy
 * icon copies the matching address value.
 */
package com.app.android.myapplication.mall.order.refund;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.LogisticBean;
import com.app.android.myapplication.mall.data.OrderAddressBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.app.android.myapplication.mall.order.LogisticAdapter;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnGoodsInfoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_copy_address)
    ImageView iv_copy_address;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R.id.tv_express_no)
    TextView tv_express_no;
    @BindView(R.id.logistic_list)
    RecyclerView logisticList;
    private OrderBean orderBean;
    /**
     * Created and attached in initData before getLogistic is called, so the request's success
     * callback always has an adapter to fill.
     */
    private LogisticAdapter adapter;
    private OrderAddressBean addressBean;

    public static void start(Context context, OrderBean bean) {
        Intent intent = new Intent(context, ReturnGoodsInfoDetailActivity.class);
        intent.putExtra("orderBean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_return_goods_info_detail;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("退货物流详情");
    }

    @Override
    public void initData() {
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        // These two labels come straight from the intent's order, with no network call.
        // getRefund_info() must be non-null here.
        tv_express_company.setText(orderBean.getRefund_info().getExpress_name());
        tv_express_no.setText(orderBean.getRefund_info().getExpress_no());
        // The layout manager and adapter are set before getLogistic, whose onSuccess replaces the
        // adapter data.
        logisticList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LogisticAdapter(R.layout.item_logistic);
        logisticList.setAdapter(adapter);
        getAddressInfo();
        getLogistic();
    }

    @Override
    public void initListener() {
        tv_address_name.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                copyTxt(1);
            }
        });
        tv_address_phone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                copyTxt(2);
            }
        });
        tv_address.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                copyTxt(3);
            }
        });
        iv_copy_address.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                copyTxt(3);
            }
        });
    }

    /**
     * Same mapping as the entry screen: 1 copies the consignee, 2 the phone and 3 the address. If
     * the address has not loaded yet, the tap only requests it again.
     */
    private void copyTxt(int type) {
        if (addressBean == null) {
            getAddressInfo();
            return;
        }
        switch (type) {
            case 1:
                StringUtils.copyText(mActivity, addressBean.getConsignee());
                break;
            case 2:
                StringUtils.copyText(mActivity, addressBean.getTel());
                break;
            case 3:
                StringUtils.copyText(mActivity, addressBean.getAddress());
                break;
            default:
                break;
        }
    }

    /**
     * Sends type 2 and passes the order id as a string, built by concatenating it with "". The
     * call shows a loading dialog, and on success the returned list replaces the adapter's data.
     */
    private void getLogistic() {
        Map map = new HashMap();
        map.put("type", 2);
        RetrofitClient.createApi(ApiStore.class)
                .getGiftLogistic(orderBean.getId() + "", map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<LogisticBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<LogisticBean> data) {
                        adapter.setNewData(data);
                    }
                });
    }

    /**
     * Stores the address in addressBean and fills the four labels. Without a success response,
     * addressBean stays null and copyTxt keeps retrying.
     */
    private void getAddressInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderBean.getId());
        RetrofitClient.createApi(ApiStore.class)
                .getOrderAddress(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<OrderAddressBean>(rxManager) {
                    @Override
                    protected void onSuccess(OrderAddressBean data) {
                        addressBean = data;
                        tv_address_name.setText(data.getConsignee());
                        tv_address_phone.setText(data.getTel());
                        tv_address.setText(data.getAddress());
                        tv_explain.setText(data.getDescription());
                    }
                });
    }
}
