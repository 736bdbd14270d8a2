/*
 * Shows the membership purchase and renewal screen. initData fetches member_index into vipData,
 * and setUI switches labels on its status and fills the benefit and goods lists. A buy tap goes
 * through showBuy, which may first reload data or assets via lucky(), and then through
 * PayTypeDialog. Type 4 confirms and pays through openMember; every other type goes through
 * sandOpenMember. Results come back through the PayResultListener callbacks, a deep-link payCode
 * in onNewIntent, or onActivityResult. Every success path ends in paySuccess, which updates the
 * stored user and re-fetches after a delay. The pay listener is registered in initUi and removed,
 * along with any pending refresh, in onDestroy.
 */
package com.app.android.myapplication.fightGroup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.databinding.ActivityFightGroupVipBinding;
import com.app.android.myapplication.fightGroup.adapter.FightGroupVIPAdapter;
import com.app.android.myapplication.fightGroup.adapter.FightGroupVIPBenefitAdapter;
import com.app.android.myapplication.fightGroup.data.FightGroupVIPData;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.fightGroup.dialog.PayTypeDialog;
import com.app.android.myapplication.home.util.UIHandler;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.WebActivity;
import com.example.common.pay.CashCollectionBean;
import com.example.common.pay.PayListenerUtils;
import com.example.common.pay.PayResultListener;
import com.example.common.utils.ScreenUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.pay.paytypelibrary.base.OrderInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FightGroupVIPActivity extends BaseActivity implements PayResultListener {
    /**
     * Assigned in initUi by DataBindingUtil.setContentView and used by every later method to reach
     * the views.
     */
    private ActivityFightGroupVipBinding mBinding;
    private FightGroupVIPAdapter mAdapter;
    private FightGroupVIPBenefitAdapter mBenefitAdapter;
    /**
     * Stays null until the first member_index success in initData. setUI, the switch click,
     * openMember and paySuccess all read its status.
     */
    private FightGroupVIPData vipData;
    /**
     * Assets from lucky(), passed to PayTypeDialog. showBuy fetches it first while it is still
     * null.
     */
    private MyFightGroupData fightGroupData;
    /**
     * Created lazily in paySuccess and kept, so that onDestroy can remove the same instance from
     * UIHandler.
     */
    private MyRunnable myRunnable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FightGroupVIPActivity.class));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(fl_bar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fight_group_vip;
    }

    /**
     * Request code that onActivityResult matches to read the UnionPay pay_result. Request code 100
     * carries an OrderInfo instead.
     */
    public static final int UNION_CODE=10;
    private ApiConfig config;
    /**
     * Both switch statuses are read once from the stored config when initUi runs.
     */
    private int auto_spell_switch_status;
    private int auto_spell_switch_status_auction;
    @Override
    public void initUi() {
        config = KsstoreSp.getConfig();
        auto_spell_switch_status = KsstoreSp.getConfig().getSpell_group().auto_spell_switch_status;
        auto_spell_switch_status_auction = KsstoreSp.getConfig().getLuck_auction().auto_spell_switch_status;

        // Inflates the layout from getContentLayout through data binding, so the views are reached
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, getContentLayout());
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(manager);
        // The first item gets a 16dp left gap and every item a 6dp right gap. Three goods
        // therefore lay out as 16 | item | 6 | item | 6 | item | 6.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.left = (int) ScreenUtils.dp2Px(mActivity, 16);
                }
                outRect.right = (int) ScreenUtils.dp2Px(mActivity, 6);
            }
        });
        mAdapter = new FightGroupVIPAdapter(mActivity);
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setHeaderAndEmpty(true);
        // Starts with an empty list; setUI supplies the goods once member_index returns.
        mAdapter.setNewData(null);
        // Only records the selection. showBuy and showDialog read getSelectPosition later to pick
        // the member_goods id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPosition(position);
        });
        mBenefitAdapter = new FightGroupVIPBenefitAdapter(mActivity);
        mBenefitAdapter.bindToRecyclerView(mBinding.rvBenefit);
        mBenefitAdapter.setHeaderAndEmpty(true);
        mBenefitAdapter.setNewData(null);


        // Makes this activity receive onPaySuccess, onPayError and onPayCancel; onDestroy undoes
        // it.
        PayListenerUtils.getInstance(this).addListener(this);
        // Pull-to-refresh reruns the full member_index load. Load-more is disabled, because the
        // goods list is a single horizontal row.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void initData() {
        // The request is bound to the refresh layout through RxHelper.bindRefresh, and the result
        // replaces vipData before setUI runs.
        RetrofitClient.createApi(FGApiStore.class)
                .member_index()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(mBinding.smartRefreshLayout))
                .subscribe(new BaseObserver<FightGroupVIPData>(rxManager) {
                    @Override
                    protected void onSuccess(FightGroupVIPData data) {
                        FightGroupVIPActivity.this.vipData = data;
                        setUI();
                    }
                });
    }

    /**
     * Status 0 means no membership, 1 an active one expiring at over_time, and 2 an expired one,
     * with over_days since expiry. Any other status leaves the labels untouched. Goods are only
     * replaced when the list is non-empty, so an empty response keeps the previous goods and
     * selection.
     */
    private void setUI() {
        switch (vipData.status) {
            case 0:
                mBinding.tvExplainData.setVisibility(View.INVISIBLE);
                mBinding.tvStatusBtn.setText("去开通");
                mBinding.tvStatusTxt.setVisibility(View.GONE);
                mBinding.tvExplainTxt.setText("购买开鑫购自动卡，开启自动购");
                mBinding.tvUnlock.setText("开通会员");
                mBinding.gpSwitch.setVisibility(View.GONE);
                mBinding.gpSwitchAuction.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.tvExplainData.setVisibility(View.VISIBLE);
                mBinding.gpSwitch.setVisibility(View.VISIBLE);
                mBinding.gpSwitchAuction.setVisibility(View.VISIBLE);
                mBinding.tvExplainData.setText("您的会员将于" + vipData.over_time + "到期");
                mBinding.tvStatusBtn.setText("去续费");
                mBinding.tvStatusTxt.setVisibility(View.VISIBLE);
                mBinding.tvStatusTxt.setText("生效中");
                mBinding.tvExplainTxt.setText("NO:" + vipData.member_no);
                mBinding.tvUnlock.setText("立即续费");

                break;
            case 2:
                mBinding.tvExplainData.setVisibility(View.VISIBLE);
                mBinding.gpSwitch.setVisibility(View.VISIBLE);
                mBinding.gpSwitchAuction.setVisibility(View.VISIBLE);
                mBinding.tvExplainData.setText("您的会员已于" + vipData.over_time + "到期");
                mBinding.tvStatusBtn.setText("去续费");
                mBinding.tvStatusTxt.setVisibility(View.VISIBLE);
                mBinding.tvStatusTxt.setText("已失效");
                mBinding.tvExplainTxt.setText("亲，你已经失去特权" + vipData.over_days + "天啦~");
                mBinding.tvUnlock.setText("立即续费");
                break;
        }
        if (vipData.member_config != null && vipData.member_config.size() > 0) {
            mBenefitAdapter.setNewData(vipData.member_config);
        } else {
            // The benefit list is hidden together with its title label when member_config is null
            // or empty.
            mBinding.rvBenefit.setVisibility(View.GONE);
            mBinding.tvPowerTxt.setVisibility(View.GONE);
        }
        if (vipData.member_goods != null && vipData.member_goods.size() > 0) {
            mAdapter.setNewData(vipData.member_goods);
        }
    }

    @Override
    public void initListener() {
        mBinding.icReturn.setOnClickListener(v -> finish());
        // The unlock button and the status button below both lead to showBuy.
        // NoDoubleClickListener filters rapid repeated taps so that only one purchase flow starts.
        mBinding.tvUnlock.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBuy();
            }
        });
        mBinding.tvStatusBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBuy();
            }
        });
        // Opens the purchase record list.
        mBinding.ivMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FGBuyVipRecordActivity.start(mActivity);
            }
        });
        // Status 1 with auto_status 1 calls close_auto. Status 1 with auto off only shows a toast,
        // and so does status 2. Status 0 does nothing here, because setUI hides the switch groups
        // then.
        mBinding.ivSwitch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (vipData.status) {
                    case 1:
                        if (vipData.auto_status == 1) {
                            close_auto();
                        } else {
                            ToastUtils.show("请前往开鑫购，开启自动购");
                        }
                        break;
                    case 2:
                        ToastUtils.show("开通尊享会员享受权益");
                        break;
                }
            }
        });
    }

    /**
     * Gates the purchase in order. With no selected goods item it reloads data and returns, so the
     * user must tap again. With no assets yet, getMyAssets(true) opens the dialog itself once they
     * arrive. Otherwise the dialog opens at once.
     */
    private void showBuy() {
        if (mAdapter.getItem(mAdapter.getSelectPosition()) == null) {
            initData();
            return;
        }
        if (fightGroupData == null) {
            getMyAssets(true);
            return;
        }
        showDialog();
    }

    /**
     * The pay-type picker (its choices follow the config; 4 is the balance, which openMember pays),
     * then the confirm.
     */
    private void showDialog() {
        PayTypeDialog payTypeDialog = new PayTypeDialog(mActivity, fightGroupData);
        payTypeDialog.setOnClick(payType -> {
            // The selected goods id is read when the pay type is chosen, not when the dialog
            // opens, so the current selection is the one paid for.
            if (payType != 4) {
                sandOpenMember(payType, mAdapter.getItem(mAdapter.getSelectPosition()).id);
                return;
            }
            // Balance payment takes an extra confirmation step before openMember runs.
            CommonTipDialog dialog = new CommonTipDialog(mActivity);
            dialog.setOnClick(() -> {
                openMember(mAdapter.getItem(mAdapter.getSelectPosition()).id);
            });
            dialog.show();
            dialog.setInfoTxt("确定去支付吗？");
            dialog.setGiveUpTxt("取消");
            dialog.setContinueTxt("确定");
        });
        payTypeDialog.show();
    }

    /**
     * With show true, the pay dialog opens after the assets load. openMember passes false, which
     * only refreshes the cached assets after a purchase.
     */
    private void getMyAssets(boolean show) {
        RetrofitClient.createApi(FGApiStore.class)
                .lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData data) {
                        fightGroupData = data;
                        if (show) {
                            showDialog();
                        }
                    }
                });
    }
/**
 * Sends member_goods_id and pay_type. For type 1 the returned sand_str_result is opened in
 * WebActivity, and the result returns later through onNewIntent or the listener.
 */
private void sandOpenMember(int type,int id) {
    Map<String, Object> map = new HashMap<>();
    map.put("member_goods_id", id);
    map.put("pay_type", type);
    RetrofitClient.createApi(FGApiStore.class)
            .sandOpenMember(map)
            .compose(RxHelper.handleResult())
            .compose(RxHelper.requestWithDlg(mActivity, false))
            .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                @Override
                protected void onSuccess(CashCollectionBean bean) {
                    if (type==1){
                        WebActivity.startToWEBActivity(mActivity,bean.getSand_str_result(),"");
                    }else {
                        String sand_str_result = new Gson().toJson(bean.getSand_result());
                    }
                }

                @Override
                protected void onFailure(String msg, int errorCode) {
                    super.onFailure(msg, errorCode);

                }
            });
}

    /**
     * On success it turns auto off locally, setting auto_status to 0 and the switch icon to off,
     * without reloading member_index.
     */
    private void close_auto() {
        RetrofitClient.createApi(FGApiStore.class)
                .close_auto()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        vipData.auto_status = 0;
                        mBinding.ivSwitch.setImageResource(R.drawable.ic_fg_lucky_buy_switch_off);
                    }
                });
    }

    /**
     * Balance payment, sent with pay_type "balancePay". The success message is picked from the
     * status before the reload: status 0 gives the first-opening message, and any other status
     * gives the renewal one.
     */
    private void openMember(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", "balancePay");
        map.put("member_goods_id", id);
        RetrofitClient.createApi(FGApiStore.class)
                .openMember(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                    @Override
                    protected void onSuccess(CashCollectionBean bean) {

                        if (vipData.status == 0) {
                            showMessage("开通成功");
                        } else {
                            showMessage("续费成功");
                        }
                        UserBean userBean = KsstoreSp.getUserBean();
                        userBean.setSpell_group_vip(true);
                        KsstoreSp.saveUserBean(userBean);
                        // Reloads the membership state and silently refreshes the assets, so the
                        // next purchase uses fresh data.
                        initData();
                        getMyAssets(false);
                    }

                    @Override
                    protected void onFailure(String msg, int errorCode) {
                        super.onFailure(msg, errorCode);
                    }
                });
    }

    /**
     * Static so that it can be called with any context. tn is the trade number that
     * onActivityResult takes from OrderInfo.
     */
    public static void startUnionpay(Context context, String tn) {
        //打开银联界面，固定写法
        UPPayAssistEx.startPay(context, null, null, tn, "00");
    }

    /**
     * Launches a WeChat mini program with the order data. An OrderInfo whose mini program type is
     * not numeric makes Integer.parseInt throw NumberFormatException.
     */
    public static void startWxpay(Context context, OrderInfo ordertnfo) {
        //打开微信小程序
        Log.e("111", ordertnfo.toString());
        String app_id = ordertnfo.getWxAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, app_id);
        msgApi.registerApp(app_id);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ordertnfo.getGhOriId();//拉取的微信小程序原始id
        // The token is appended directly after the path url, so the path url must carry its own
        // separator. For example, "pages/pay?" plus "token_id=abc" gives "pages/pay?token_id=abc".
        req.path = ordertnfo.getPathUrl() + "token_id=" + ordertnfo.getTokenId();//拉起小程序页面的可带参路径
        req.miniprogramType = Integer.parseInt(ordertnfo.getMiniProgramType());// 拉起小程序的类型
        msgApi.sendReq(req);
    }

    @Override
    public void onPaySuccess() {
        paySuccess();
    }

    /**
     * Shared by three paths: the pay listener, a deep link with payCode "2", and a UnionPay
     * "success". It marks the stored user as a member, then picks the message from vipData.status
     * as it was before the refresh.
     */
    private void paySuccess() {
        UserBean userBean = KsstoreSp.getUserBean();
        userBean.setSpell_group_vip(true);
        KsstoreSp.saveUserBean(userBean);
        if (vipData.status == 0) {
            showMessage("开通成功");
        } else {
            showMessage("续费成功");
        }
        if (myRunnable == null) {
            myRunnable = new MyRunnable(this);

        }
        // initData runs 800 ms later through the runnable, not directly.
        UIHandler.get().postDelayed(myRunnable, 800);
    }

    /**
     * Static and weakly referenced, so the delayed post does not keep a finished activity alive.
     * If the activity has been collected, run does nothing.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<FightGroupVIPActivity> mActivityReference;

        private MyRunnable(FightGroupVIPActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            FightGroupVIPActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.initData();
            }

        }
    }

    @Override
    public void onPayError() {
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("交易取消");
    }

    /**
     * Unregisters the pay listener and drops any refresh still pending from paySuccess, so it
     * cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
        if (myRunnable != null) {
            UIHandler.get().removeCallbacks(myRunnable);
        }
    }

    /**
     * Handles a payment return that arrives as a new intent carrying a URI. Only payCode "2"
     * counts as success; any other value is just logged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String payCode = data.getQueryParameter("payCode");
            Log.e(TAG, "payCode:" + payCode);
            if ("2".equals(payCode)) {
                paySuccess();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "requestCode:" + requestCode);
        // A null intent or a result other than RESULT_OK is ignored before the request code is
        // examined.
        if (data == null) {
            return;
        }
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // A non-empty token id routes to the WeChat mini program, and otherwise a non-empty
            // trade number routes to UnionPay. With neither, nothing starts.
            case 100:
                //跳转到第三方App
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                if (orderInfo != null) {
                    if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                        //微信支付
                        startWxpay(mActivity, orderInfo);

                    } else if (!TextUtils.isEmpty(orderInfo.getTradeNo())) {
                        //银联
                        startUnionpay(mActivity, orderInfo.getTradeNo());
                    }
                }
                break;
            // Maps the UnionPay pay_result. "success" runs paySuccess and leaves msg empty. "fail"
            // and "cancel" get their own messages, and any other value or null gets the generic
            // error text.
            case UNION_CODE:
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("pay_result");
                Log.i(TAG, "result:" + result);
                String msg = "";
                if (result != null) {
                    if (result.equalsIgnoreCase("success")) {
                        paySuccess();
                    } else if (result.equalsIgnoreCase("fail")) {
                        msg = "支付失败";
                    } else if (result.equalsIgnoreCase("cancel")) {
                        msg = "用户取消支付";
                    } else {
                        msg = "支付异常";
                    }
                } else {
                    msg = "支付异常";
                }
                // msg is empty only after success, so the alert is shown only for failure,
                // cancellation or an unknown result.
                if (StringUtils.isEmpty(msg)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(msg).setInverseBackgroundForced(true);
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }
}
