/*
 * Shows a paged list of orders, optionally filtered by a status string passed in through the
 * fragment arguments. Each load asks the order-list API for 20 orders: a refresh starts at offset
 * 0 and replaces the adapter data, and any other load starts at the current item count and
 * appends. The fragment registers itself as a payment result listener when the adapter is built
 * and unregisters in onDestroy. After a successful payment it posts a RefreshOrder event, and its
 * own onEvent answers that event by reloading from the first page.
 */
package com.app.android.myapplication.mall.order;

import android.os.Bundle;
import android.view.View;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends BaseListFragment implements PayResultListener {
    OrderAdapter orderAdapter;
    String status_type;

    /**
     * The status goes into the arguments Bundle under "status_type" rather than a field, so it is
     * still there when Android recreates the fragment; getAdapter reads it back under the same
     * key.
     */
    public static OrderListFragment getInstance(String status_type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("status_type", status_type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onEvent(EventBusBean result) {
        super.onEvent(result);
        // RefreshOrder is posted by this fragment after a payment and by the refund screens after
        // a submit or revoke. Setting isRefresh first makes loadListData use offset 0 and replace
        // the list instead of appending to it.
        if (result instanceof KSEventBusBean.RefreshOrder) {
            isRefresh = true;
            loadListData();
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // This registration is paired with removeListener in onDestroy. status_type is only
        // assigned in this method, so until getAdapter has run, loadListData sends no status
        // filter.
        PayListenerUtils.getInstance(mActivity).addListener(this);
        titlebar.setVisibility(View.GONE);
        orderAdapter = new OrderAdapter(rxManager, mActivity);
        recyclerView.setAdapter(orderAdapter);
        status_type = getArguments().getString("status_type");
        return orderAdapter;
    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    @Override
    public void loadListData() {
        Map req = new HashMap();
        req.put("limit", 20);
        // A null or empty status leaves out the "status" key, so the request is not filtered by
        // status.
        if (EmptyUtils.isNotEmpty(status_type)) {
            req.put("status", status_type);
        }
        // Offset paging by item count: with 40 orders already shown, a load-more sends offset 40
        // and limit 20, which asks for items 40 to 59.
        if (isRefresh) {
            req.put("offset", 0);
        } else {
            req.put("offset", orderAdapter.getData().size());
        }
        RetrofitClient.createApi(ApiStore.class).getOrderList(req)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<OrderBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<OrderBean> orderBeanList) {
                        // The page goes to setEnd before the adapter is updated.
                        setEnd(orderBeanList);
                        if (isRefresh) {
                            // On refresh the page replaces everything in the adapter; otherwise it
                            // is appended after the existing items.
                            orderAdapter.setNewData(orderBeanList);
                        } else {
                            orderAdapter.addData(orderBeanList);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // On failure the adapter data is left as it was, and only finishLoad runs
                        // after the base handling.
                        finishLoad();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mActivity).removeListener(this);
    }

    @Override
    public void onPaySuccess() {
        showError("支付成功");
        // The event also reaches this fragment's own onEvent, which reloads the list from offset
        // 0.
        EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
    }

    @Override
    protected void firstLoad() {
        initUi();
    }

    @Override
    public int getEmptyImg() {
        return R.drawable.empty_img_nolist;
    }

    @Override
    public int getContentLayout() {
        return R.layout.ftagment_top_bg_list;
    }

    @Override
    public void onPayError() {
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("交易取消");
    }
}
