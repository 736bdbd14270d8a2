/*
 * Lists the user's group-buy orders for one status given at creation, 20 per page, and lets each
 * row open its details, copy its order number, claim its red packet, request shipping or start an
 * exchange for points. getAdapter reads the status, shows a header for status -2 (a red packet
 * count with a claim-all button) or status 2 (a win text), and wires the click handlers.
 * loadListData maps the status to the server query and either replaces or appends the adapter
 * data, depending on the inherited isRefresh flag. Every action that changes an order sets
 * isRefresh and reloads. onEvent does the same when a red packet claim or a finished exchange is
 * posted.
 */
package com.app.android.myapplication.fightGroup.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.adapter.FGOrderAdapter;
import com.app.android.myapplication.fightGroup.data.FGOrderBean;
import com.app.android.myapplication.fightGroup.data.ReceiveRedPacketBean;
import com.app.android.myapplication.fightGroup.dialog.ReceivePacketDialog;
import com.app.android.myapplication.fightGroup.score.FGGoodsTransferScoreActivity;
import com.app.android.myapplication.luckyBuy.data.RedPacketNumBean;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FGOrderJoinFragment extends BaseListFragment {


    /**
     * getAdapter makes view_open_packet (with tv_num and tv_draw) visible only for status -2 and
     * ll_yg_text (with tv_yg) only for status 2; for other statuses their visibility is left as
     * the layout sets it.
     */
    @BindView(R.id.view_open_packet)
    LinearLayout view_open_packet;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_draw)
    TextView tv_draw;

    @BindView(R.id.ll_yg_text)
    LinearLayout ll_yg_text;

    @BindView(R.id.tv_yg)
    TextView tv_yg;

    private FGOrderAdapter mAdapter;

    /**
     * Assigned from the arguments in getAdapter. The value -2 is never sent as it is: loadListData
     * turns it into server status 3 with red_packet_status "0".
     */
    private int status;
    /**
     * Handed to the adapter constructor as its initial data. On a refresh it is cleared only when
     * status is 1, and every loaded page is appended to it.
     */
    private List<FGOrderBean> mList = new ArrayList<>();
    /**
     * Stays 0 in this class and is only forwarded to the order details screen.
     */
    private int adSwitch = 0;

    /**
     * Stores status in the arguments bundle under "status", the key getAdapter reads back; Android
     * keeps arguments when it recreates a fragment, unlike a plain field.
     */
    public static FGOrderJoinFragment getInstance(int status) {
        FGOrderJoinFragment fragment = new FGOrderJoinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {

    }


    @Override
    public BaseQuickAdapter getAdapter() {
        // Assumes the fragment came from getInstance, since getArguments returns null when no
        // bundle was set. loadListData and the click handlers use the status assigned here.
        status = getArguments().getInt("status");
        titlebar.setVisibility(View.GONE);
        if (status == -2)
            view_open_packet.setVisibility(View.VISIBLE);

        if (status == 2) {
            ll_yg_text.setVisibility(View.VISIBLE);
        }

        // The adapter gets the status and the spell group's spellinteswitch config value, along
        // with the shared mList.
        mAdapter = new FGOrderAdapter(getActivity(), status, mList, KsstoreSp.getConfig().getSpell_group().spellinteswitch);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the row's order id, this fragment's status and adSwitch, with an empty
            // trailing string.
            FGOrderDetailsActivity.start(mActivity, mAdapter.getItem(position).getId(), status, adSwitch, "");
        });
        // Child clicks are told apart by view id: claim this order's packet, copy its order
        // number, request shipping, or open the points exchange with its pay amount and deduction.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_open_packet) {
                receiveRedPacket(mAdapter.getItem(position).getId());
            } else if (view.getId() == R.id.tv_order_number) {
                StringUtils.copyText(mActivity, mAdapter.getItem(position).getOrder_no());
            } else if (view.getId() == R.id.tv_apply_send) {
                wantShip(mAdapter.getItem(position).getId());
            } else if (view.getId() == R.id.tv_exchange) {
                FGOrderBean item = mAdapter.getItem(position);
                FGGoodsTransferScoreActivity.start(mActivity, item.getId(), item.getPay_amount(), item.getDeduct_inte());
            }
        });

        // Claim-all passes -1, which sends no order_id. With no rows loaded it only shows a
        // message and makes no server call.
        tv_draw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mAdapter.getData().size() > 0) {
                    receiveRedPacket(-1);
                } else {
                    showMessage("暂无可领取红包");
                }
            }
        });


        return mAdapter;
    }

    /**
     * The parameter shadows the status field. loadListData calls this only on a refresh and only
     * for status -2 or 2, and bindRefresh ties the request to refreshLayout.
     */
    private void getPacketNum(int status) {
        RetrofitClient.createApi(HappyBuyApi.class)
                .redPacketNum()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(refreshLayout))
                .subscribe(new BaseObserver<RedPacketNumBean>(rxManager) {
                    @Override
                    protected void onSuccess(RedPacketNumBean bean) {
                        // For example, with not_red_num 3 the status -2 header says 3 packets are
                        // waiting to be claimed; status 2 shows the server's win_text instead.
                        if (status == -2)
                            tv_num.setText("您当前有" + bean.not_red_num + "个红包待领取");


                        if (status == 2) {
                            tv_yg.setText(bean.win_text);
                        }
                    }
                });
    }

    /**
     * An orderId of -1 means the claim names no order, so the order_id key is left out of the
     * request body.
     */
    private void receiveRedPacket(int orderId) {
        Map<String, Object> map = new HashMap<>();
        if (orderId != -1)
            map.put("order_id", orderId);

        RetrofitClient.createApi(FGApiStore.class)
                .receiveRedPacket(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<ReceiveRedPacketBean>(rxManager) {
                    @Override
                    protected void onSuccess(ReceiveRedPacketBean bean) {
                        // Listeners for this event are notified, and this class's own onEvent also
                        // reloads on it.
                        EventBus.getDefault().post(new KSEventBusBean.ReceiveRedPacket());
                        new ReceivePacketDialog(mActivity, bean, 1).show();
                        // Forces a first-page reload, so the list is refreshed and, for status -2
                        // or 2, the header is fetched again.
                        isRefresh = true;
                        loadListData();
                    }

                    // Only delegates to the base class handler.
                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }
                });
    }


    /**
     * Asks for a won order to be shipped; the list reloads to show its new state.
     */
    private void wantShip(int orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // Only order_id is sent. Success sets isRefresh, so loadListData starts again from offset
        // 0.
        RetrofitClient.createApi(FGApiStore.class)
                .wantShip(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object bean) {
                        isRefresh = true;
                        loadListData();
                    }
                });
    }

    @Override
    public void loadListData() {
        // Example: status -2 on a refresh sends limit 20, status 3, offset 0 and red_packet_status
        // "0". Status 3 on its second page sends offset 20 and red_packet_status "".
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);

        // Status -2 has no server value of its own. It is sent as 3 and narrowed by
        // red_packet_status "0" below.
        if (status == -2)
            map.put("status", 3);
        else
            map.put("status", status);

        // A refresh starts from offset 0 and also reloads the header text for the two statuses
        // that show one.
        if (isRefresh) {
            map.put("offset", 0);
            if (status == -2 || status == 2) {
                getPacketNum(status);
            }
        } else {
            // Pages by count: the next offset is the number of rows already in the adapter, so 40
            // loaded rows ask for offset 40.
            map.put("offset", mAdapter.getData().size());
        }

        // Status 3 sends an empty red_packet_status and -2 sends "0"; both use server status 3.
        if (status == 3)
            map.put("red_packet_status", "");

        if (status == -2) {
            map.put("red_packet_status", "0");

        }


        RetrofitClient.createApi(FGApiStore.class)
                .orders(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<FGOrderBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<FGOrderBean> bean) {
                        setEnd(bean);
                        if (isRefresh) {
                            // mList is emptied here only for status 1, while the adapter's data is
                            // replaced with the new page for every status.
                            if (status == 1)
                                mList.clear();

                            mAdapter.setNewData(bean);
                        } else
                            mAdapter.addData(bean);

                        // Each page is appended to mList after the adapter update, whether or not
                        // this was a refresh.
                        mList.addAll(bean);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // finishLoad is called only on failure; on success the page goes through
                        // setEnd instead.
                        finishLoad();

                    }
                });
    }

    @Override
    public boolean needLazyload() {
        // Opts this fragment into the base class's lazy loading.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        // A red packet claimed anywhere, or an order exchanged for points, reloads the list from
        // the first page.
        if (event instanceof KSEventBusBean.ReceiveRedPacket || event instanceof KSEventBusBean.FGRefreshFinishOrder) {
            // isRefresh must be set before loadListData so the query uses offset 0 and the header
            // is fetched again.
            isRefresh = true;
            loadListData();
        }
    }

    @Override
    protected void firstLoad() {
        // The first load only calls initUi; no list request is made directly here.
        initUi();

    }

    @Override
    public int getContentLayout() {
        return R.layout.ftagment_top_bg_list;
    }
}
