/*
 * Refund application detail for one order. start() passes only the order id; initData fetches the
 * full order and setUi renders the goods, the refund reason and remark, and a status block chosen
 * by return_status. The buttons let the user contact service, revoke the application through a
 * confirmation dialog, reopen the form to modify or reapply, or copy the order number. Revoking
 * posts RefreshOrder and finishes the screen. A RevokeApplyOrder event, posted after a resubmitted
 * form succeeds, also finishes this screen.
 */
package com.app.android.myapplication.mall.order.refund;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款申请详情
 */
public class ApplyRefundDetailActivity extends BaseActivity {
    /**
     * Only the id is passed, so the screen always shows the order as the server currently returns
     * it.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ApplyRefundDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @BindView(R.id.img_cover)
    ImageView img_cover;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @BindView(R.id.tv_good_type)
    TextView tv_good_type;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_explain)
    TextView tv_explain;

    @BindView(R.id.btn_modify)
    Button btn_modify;

    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.btn_contact_service)
    Button btn_contact_service;

    @BindView(R.id.tv_amount_2)
    TextView tv_amount_2;

    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.btn_revoke_apply)
    Button btn_revoke_apply;

    @BindView(R.id.view_progress)
    ConstraintLayout view_progress;

    private int orderId;

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("详情");
    }

    private OrderBean orderBean;

    @Override
    public void initData() {
        // A missing extra gives id 0, which is still sent to the order API.
        orderId = getIntent().getIntExtra("orderId", 0);
        getDetail();
    }

    private void getDetail() {
        // The order id goes to the API as a string, for example 1024 becomes "1024".
        RetrofitClient.createApi(ApiStore.class).getOrder(orderId + "")
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<OrderBean>(rxManager) {
                    @Override
                    protected void onSuccess(OrderBean orderBean1) {
                        // orderBean stays null until this callback runs, and the click handlers
                        // check for that.
                        orderBean = orderBean1;
                        setUi();
                    }
                });
    }

    @Override
    public void initListener() {
        btn_contact_service.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonContrl.toKefu(mActivity);
            }
        });
        btn_revoke_apply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Before the detail has loaded, or if the fetch failed, a tap only asks for the
                // detail again and does nothing else; the same guard is used for the modify and
                // order-number taps.
                if (orderBean == null) {
                    getDetail();
                    return;
                }
                // The revoke request is sent only from the dialog's OnClick callback, not when the
                // button is tapped.
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                dialog.setOnClick(new CommonTipDialog.OnClick() {
                    @Override
                    public void onClick() {
                        deleteRefundOrder();
                    }
                });
                dialog.show();
                dialog.setInfoTxt("确定取消退款申请吗？");
                dialog.setGiveUpTxt("取消");
                dialog.setContinueTxt("确定");
            }
        });
        btn_modify.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (orderBean == null) {
                    getDetail();
                    return;
                }
                // Reopens the form in resubmission mode with the current order. When that form
                // succeeds it posts RevokeApplyOrder, which finishes this screen.
                ApplyRefundActivity.start(mActivity, orderBean, true);
            }
        });
        tv_order_no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (orderBean == null) {
                    getDetail();
                    return;
                }
                // Copies the order number from the loaded order, not from the text shown in
                // tv_order_no.
                StringUtils.copyText(mActivity, orderBean.getOrder_no());
            }
        });
    }

    private void setUi() {
        GlideUtil.loadImagePlace(mActivity, orderBean.getSpu_order().getSpu_pic(), img_cover);
        List<OrderBean.SpuOrderBean.AttrsBean> attrsBeanList = orderBean.getSpu_order().getAttrs();
        String attrs = "";
        for (int i = 0; i < attrsBeanList.size(); i++) {
            if (i == 0) {
                attrs = attrsBeanList.get(i).getName() + ":" + attrsBeanList.get(i).getValue();
            } else {
                attrs = attrs + "  " + attrsBeanList.get(i).getName() + ":" + attrsBeanList.get(i).getValue();
            }
        }
        tv_goods_name.setText(orderBean.getSpu_order().getSpu_name());
        tv_good_type.setText(attrs);
        tv_price.setText("¥" + orderBean.getPay_price());
        tv_num.setText("X" + orderBean.getSpu_order().getNum());

        tv_amount.setText("¥" + orderBean.getPay_price());
        tv_amount_2.setText("¥" + orderBean.getPay_price());
        tv_order_no.setText(orderBean.getOrder_no());
        tv_reason.setText(orderBean.getRefund_info().getReason());
        tv_explain.setText(orderBean.getRefund_info().getRemark());


        // 1 (in progress) keeps both action buttons. 2 (refunded) shows the refund time and hides
        // revoke and modify. 3 (rejected) shows the rejection reason, relabels modify as reapply,
        // and hides revoke. Any other value leaves the status text, icon, intro and buttons as the
        // layout defines them.
        switch (orderBean.getReturn_status()) {
            case 1:
                tv_status.setText("售后中");
                iv_status.setImageResource(R.drawable.ic_refund_wait);
                tv_intro.setText("您已成功发起退款申请，请耐心等待商家处理");
                break;
            case 2:
                tv_status.setText("退款成功");
                iv_status.setImageResource(R.drawable.ic_refund_success);
                tv_intro.setText(orderBean.getRefund_info().getRefund_at());
                btn_revoke_apply.setVisibility(View.GONE);
                btn_modify.setVisibility(View.GONE);
                break;
            case 3:
                tv_status.setText("退款失败");
                tv_intro.setText(orderBean.getRefund_info().getReject_reason());
                iv_status.setImageResource(R.drawable.ic_refund_fail);
                btn_modify.setText("重新申请");
                btn_revoke_apply.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Revokes the refund application for the loaded order; on success it tells order lists to
     * reload and closes this screen.
     */
    private void deleteRefundOrder() {
        RetrofitClient.createApi(ApiStore.class).deleteRefundOrder(orderBean.getId())
                .compose(RxHelper.<Object>handleResult())
                .compose(RxHelper.<Object>requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object goodsObjectBean) {
                        showMessage("撤销成功");
                        EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                        finish();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean result) {
        super.onEvent(result);
        // Only RevokeApplyOrder closes the screen; other events get only the base handling.
        if (result instanceof KSEventBusBean.RevokeApplyOrder) {
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_refund_detail;
    }
}
