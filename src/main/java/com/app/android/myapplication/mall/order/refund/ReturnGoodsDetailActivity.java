/*
 * Shows one return or refund request for an order and lets the user act on it. start puts the
 * order id into the Intent, and initData reads it back. getDetail fetches the order, stores it in
 * orderBean and calls setUi, which fills in the goods, the refund amounts, a status header, a
 * four-step progress bar and a voucher image grid. Every listener except contact-service reads
 * orderBean, so until a fetch succeeds a tap only starts another fetch. Revoking deletes the
 * refund order, posts a refresh event and closes the screen, and incoming events either close the
 * screen or fetch again.
 */
package com.app.android.myapplication.mall.order.refund;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.common.utils.GridDecoration;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.FullyGridLayoutManager;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    /**
     * Made visible at the start of every setUi call, so the progress bar appears only after an
     * order has loaded.
     */
    @BindView(R.id.view_progress)
    ConstraintLayout view_progress;
    /**
     * Connector lines between the step markers view_1..view_4. setUi paints a line dark red once
     * both steps it joins are reached.
     */
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.view_4)
    View view_4;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;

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

    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_amount_2)
    TextView tv_amount_2;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_explain)
    TextView tv_explain;

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.view_img)
    LinearLayout view_img;
    /**
     * Bound from the rcy_img id, not from an id matching the field name.
     */
    @BindView(R.id.rcy_img)
    RecyclerView recyclerView;
    @BindView(R.id.btn_contact_service)
    Button btn_contact_service;
    @BindView(R.id.btn_revoke_apply)
    Button btn_revoke_apply;
    @BindView(R.id.btn_modify)
    Button btn_modify;

    /**
     * Set in initData before getDetail runs, because setUi reads every colour through it.
     */
    private Resources mRes;
    /**
     * Taken from the Intent extra and 0 when the extra is absent. getOrder receives it as a
     * string.
     */
    private int orderId;
    /**
     * Null until the first successful fetch and replaced on each later one. The click handlers
     * test it before use.
     */
    private OrderBean orderBean;

    /**
     * Callers start the screen this way so that the "orderId" extra key always matches the one
     * initData reads.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ReturnGoodsDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("详情");
    }

    @Override
    public void initData() {
        // A missing extra yields 0, and the fetch is still sent with "0".
        orderId = getIntent().getIntExtra("orderId", 0);

        mRes = getResources();
        getDetail();
    }

    private void getDetail() {
        // The int id becomes a string, so 42 is sent as "42". Only onSuccess is overridden here,
        // so a failed fetch leaves orderBean and the screen as they were.
        RetrofitClient.createApi(ApiStore.class).getOrder(orderId + "")
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<OrderBean>(rxManager) {
                    @Override
                    protected void onSuccess(OrderBean bean) {
                        orderBean = bean;
                        setUi();
                    }
                });
    }

    @Override
    public void initListener() {
        // This is the one button that does not need orderBean, so it works before the order has
        // loaded.
        btn_contact_service.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonContrl.toKefu(mActivity);
            }
        });

        btn_revoke_apply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Before an order has loaded, the tap starts a fetch and is otherwise dropped. The
                // user has to tap again once data arrives.
                if (orderBean == null) {
                    getDetail();
                    return;
                }
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                // deleteRefundOrder runs only from the confirm callback. The dialog texts are set
                // after show() is called.
                dialog.setOnClick(() -> {
                    deleteRefundOrder();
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
                // Routing follows return_status. For 1 or 6 the edit screen opens with true. For 2
                // the info-entry screen opens. For 3 to 5 the info-detail screen opens. Any other
                // value does nothing.
                switch (orderBean.getReturn_status()) {
                    case 1:
                    case 6:
                        ReturnGoodsActivity.start(mActivity, orderBean, true);
                        break;
                    case 2:
                        ReturnGoodsInfoActivity.start(mActivity, orderBean);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        ReturnGoodsInfoDetailActivity.start(mActivity, orderBean);
                        break;
                }
            }
        });

        tv_order_no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (orderBean == null) {
                    getDetail();
                    return;
                }
                StringUtils.copyText(mActivity, orderBean.getOrder_no());
            }
        });
    }

    /**
     * Assumes getSpu_order() and getRefund_info() are non-null. setUi runs again after each
     * refetch and only changes the views that the current status touches.
     */
    private void setUi() {
        view_progress.setVisibility(View.VISIBLE);

        GlideUtil.loadImagePlace(mActivity, orderBean.getSpu_order().getSpu_pic(), img_cover);

        // Attributes are joined as name:value pairs with two spaces between them. For example
        // [color:red, size:L] gives "color:red  size:L". An empty list leaves the text "".
        List<OrderBean.SpuOrderBean.AttrsBean> attrs = orderBean.getSpu_order().getAttrs();
        String type = "";
        for (int i = 0; i < attrs.size(); i++) {
            if (i == 0) {
                type = attrs.get(i).getName() + ":" + attrs.get(i).getValue();
            } else {
                type = type + "  " + attrs.get(i).getName() + ":" + attrs.get(i).getValue();
            }
        }
        tv_goods_name.setText(orderBean.getSpu_order().getSpu_name());
        tv_good_type.setText(type);
        // Values are concatenated as returned, after the "¥" prefix, with no formatting applied.
        tv_price.setText("¥" + orderBean.getPay_price());
        tv_num.setText("X" + orderBean.getSpu_order().getNum());

        // The same refund amount fills both the header and the detail row.
        tv_amount.setText("¥" + orderBean.getRefund_info().getRefund_amount());
        tv_amount_2.setText("¥" + orderBean.getRefund_info().getRefund_amount());

        tv_order_no.setText(orderBean.getOrder_no());
        tv_reason.setText(orderBean.getRefund_info().getReason());
        tv_explain.setText(orderBean.getRefund_info().getRemark());

        switch (orderBean.getReturn_status()) {
            case 1:
                tv_status.setText("售后中");
                iv_status.setImageResource(R.drawable.ic_refund_wait);
                tv_intro.setText("您已成功发起退货/退款申请，请耐心等待商家处理");
                break;
            // The revoke button stays visible only for statuses 1 and 2. Every later status hides
            // it.
            case 2:
                tv_status.setText("售后中");
                iv_status.setImageResource(R.drawable.ic_refund_wait);
                tv_intro.setText("商家已同意您的退货/退款申请，快去填写物流信息吧～");
                btn_modify.setText("去退货");
                view_1.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                tv_1.setTextColor(mRes.getColor(R.color.dark_red));
                break;
            case 3:
                tv_status.setText("售后中");
                iv_status.setImageResource(R.drawable.ic_refund_wait);
                tv_intro.setText("等待商家确认收货");
                btn_revoke_apply.setVisibility(View.GONE);
                btn_modify.setText("退货信息");

                tv_1.setTextColor(mRes.getColor(R.color.color_333333));
                tv_2.setTextColor(mRes.getColor(R.color.dark_red));

                view_1.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_2.setBackgroundResource(R.drawable.bg_white_stroke_red_10);

                view_line_1.setBackgroundColor(mRes.getColor(R.color.dark_red));
                break;
            case 4:
                tv_status.setText("售后中");
                tv_intro.setText("商家已确认，请等待退款");
                iv_status.setImageResource(R.drawable.ic_refund_wait);
                btn_revoke_apply.setVisibility(View.GONE);
                btn_modify.setText("退货信息");

                tv_1.setTextColor(mRes.getColor(R.color.color_333333));
                tv_2.setTextColor(mRes.getColor(R.color.color_333333));
                tv_3.setTextColor(mRes.getColor(R.color.dark_red));

                view_1.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_2.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_3.setBackgroundResource(R.drawable.bg_white_stroke_red_10);

                view_line_1.setBackgroundColor(mRes.getColor(R.color.dark_red));
                view_line_2.setBackgroundColor(mRes.getColor(R.color.dark_red));
                break;
            case 5:
                tv_status.setText("退款成功");
                iv_status.setImageResource(R.drawable.ic_refund_success);
                // On success the intro line shows the refund time instead of a fixed message.
                tv_intro.setText(orderBean.getRefund_info().getRefund_at());
                btn_revoke_apply.setVisibility(View.GONE);
                btn_modify.setText("退货信息");

                tv_1.setTextColor(mRes.getColor(R.color.color_333333));
                tv_2.setTextColor(mRes.getColor(R.color.color_333333));
                tv_3.setTextColor(mRes.getColor(R.color.color_333333));
                tv_4.setTextColor(mRes.getColor(R.color.dark_red));

                view_1.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_2.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_3.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_4.setBackgroundResource(R.drawable.bg_white_stroke_red_10);

                view_line_1.setBackgroundColor(mRes.getColor(R.color.dark_red));
                view_line_2.setBackgroundColor(mRes.getColor(R.color.dark_red));
                view_line_3.setBackgroundColor(mRes.getColor(R.color.dark_red));
                break;
            case 6:
                tv_status.setText("退款失败");
                // On failure the intro line shows the merchant's reject reason.
                tv_intro.setText(orderBean.getRefund_info().getReject_reason());
                iv_status.setImageResource(R.drawable.ic_refund_fail);
                btn_modify.setText("重新申请");
                btn_revoke_apply.setVisibility(View.GONE);
                tv_4.setText("退货/退款\n失败");

                tv_1.setTextColor(mRes.getColor(R.color.color_333333));
                tv_2.setTextColor(mRes.getColor(R.color.color_333333));
                tv_3.setTextColor(mRes.getColor(R.color.color_333333));
                tv_4.setTextColor(mRes.getColor(R.color.dark_red));

                view_1.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_2.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_3.setBackgroundResource(R.drawable.bg_white_stroke_red_10);
                view_4.setBackgroundResource(R.drawable.bg_white_stroke_red_10);

                view_line_1.setBackgroundColor(mRes.getColor(R.color.dark_red));
                view_line_2.setBackgroundColor(mRes.getColor(R.color.dark_red));
                view_line_3.setBackgroundColor(mRes.getColor(R.color.dark_red));
                break;
        }

        // A null or empty voucher list leaves view_img at whatever visibility the layout gives it.
        if (orderBean.getRefund_info().getVouchers() != null &&
                orderBean.getRefund_info().getVouchers().size() > 0) {
            view_img.setVisibility(View.VISIBLE);

            // A new adapter and layout manager are installed on each call, so a refetch replaces
            // the grid contents.
            DynamicChildImageAdapter adapter = new DynamicChildImageAdapter();
            // The grid has 4 columns and its own scrolling is turned off.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false);
            manager.setScrollEnabled(false);
            recyclerView.setLayoutManager(manager);
            // setUi runs again after a refresh; add the spacing only once
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridDecoration(false, 5, 4));
            }
            recyclerView.setAdapter(adapter);

            adapter.setNewData(orderBean.getRefund_info().getVouchers());
        }
    }

    private void deleteRefundOrder() {
        // The delete call uses orderBean.getId(), not orderId. The revoke listener makes sure
        // orderBean is non-null before the dialog can call this.
        RetrofitClient.createApi(ApiStore.class).deleteRefundOrder(orderBean.getId())
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object bean) {
                        showMessage("撤销成功");
                        // RefreshOrder is posted before finish(), so the event is sent before this
                        // screen closes.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                        finish();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean result) {
        super.onEvent(result);
        if (result instanceof KSEventBusBean.RevokeApplyOrder) {
            finish();
        }
        if (result instanceof KSEventBusBean.PostExpressOrder) {
            getDetail();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_refund_detail;
    }

}
