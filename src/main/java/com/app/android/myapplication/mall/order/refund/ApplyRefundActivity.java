/*
 * Refund application form for one order. start() puts the order and a resubmission flag into the
 * Intent, and initData reads them back to fill in the goods summary and, for a resubmission, the
 * earlier reason and remark. The reason comes from RefundReasonDialog and the explanation is typed
 * by the user. checkBtnStatus enables the submit button only while both are non-empty, and the
 * click handler checks both again. On success, refund() posts RefreshOrder, plus RevokeApplyOrder
 * for a resubmission, then opens the refund detail screen and finishes.
 */
package com.app.android.myapplication.mall.order.refund;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity {
    /**
     * The order goes in as a Serializable extra and is read back with getSerializableExtra under
     * the same "orderBean" key, so the keys here and in initData must match.
     */
    public static void start(Context context, OrderBean orderBean, boolean isRecommit) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("orderBean", orderBean);
        intent.putExtra("isRecommit", isRecommit);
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

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.ed_explain)
    EditText ed_explain;

    @BindView(R.id.btn_commit)
    Button btn_commit;

    private OrderBean orderBean;

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("退款");
    }

    private boolean isRecommit;

    @Override
    public void initData() {
        // spu_order and its attrs list are used without null checks, so the passed order must
        // carry them.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        isRecommit = getIntent().getBooleanExtra("isRecommit", false);
        GlideUtil.loadImagePlace(mActivity, orderBean.getSpu_order().getSpu_pic(), img_cover);
        List<OrderBean.SpuOrderBean.AttrsBean> attrsBeanList = orderBean.getSpu_order().getAttrs();
        String attrs = "";
        // Builds the attribute line from name:value pairs separated by two spaces; for example
        // [Color:Red, Size:M] becomes "Color:Red  Size:M", and an empty list leaves the text "".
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
        tv_order_status.setText(orderBean.getStatus_str());

        // The refund amount shown is the order's pay_price, the same value shown as the price
        // above.
        tv_amount.setText("¥" + orderBean.getPay_price());
        // A resubmission is prefilled from the order's earlier refund info, and the button is
        // enabled at once; the click handler still rejects an empty reason or explanation.
        if(isRecommit) {
            tv_reason.setText(orderBean.getRefund_info().getReason());
            ed_explain.setText(orderBean.getRefund_info().getRemark());

            btn_commit.setEnabled(true);
        }
    }

    /**
     * The same value is sent as re_type and passed to RefundReasonDialog, so the list of reasons
     * offered and the submitted refund type agree.
     */
    private final int type = 1;

    /**
     * Sends re_type, the selected reason text and the typed remark to the refund endpoint for this
     * order's id.
     */
    private void refund() {
        Map<String, Object> req = new HashMap<>();
        req.put("re_type", type);
        req.put("reason", tv_reason.getText().toString());
        req.put("remark", ed_explain.getText().toString());
        RetrofitClient.createApi(ApiStore.class).postRefundOrder(orderBean.getId(), req)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object goodsObjectBean) {
                        // RefreshOrder makes order lists reload. For a resubmission,
                        // RevokeApplyOrder makes the open ApplyRefundDetailActivity finish itself,
                        // so the old detail screen closes before start opens a new one with fresh
                        // data.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                        if(isRecommit) {
                            EventBus.getDefault().post(new KSEventBusBean.RevokeApplyOrder());
                        }
                        ApplyRefundDetailActivity.start(mActivity, orderBean.getId());
                        finish();
                    }
                });
    }

    /**
     * Runs after each reason pick and after every change to the explanation text, so the button
     * state follows both fields.
     */
    private void checkBtnStatus() {
        String resson = tv_reason.getText().toString();
        String body = ed_explain.getText().toString();
        if (!StringUtils.isEmpty(resson) && !StringUtils.isEmpty(body)) {
            btn_commit.setEnabled(true);
        } else {
            btn_commit.setEnabled(false);
        }
    }

    @Override
    public void initListener() {
        // The checks are repeated here because the button can already be enabled by the
        // resubmission prefill even if a field is empty.
        btn_commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (StringUtils.isEmpty(tv_reason.getText().toString())) {
                    showMessage("请选择退款原因");
                    return;
                }
                if (StringUtils.isEmpty(ed_explain.getText().toString())) {
                    showMessage("请填写退款说明");
                    return;
                }
                refund();
            }
        });
        tv_reason.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tap creates a new dialog; the chosen reason is written into tv_reason, and
                // the button state is then checked again.
                RefundReasonDialog dialog = new RefundReasonDialog(mActivity, type);
                dialog.setOnClick(new RefundReasonDialog.OnClick() {
                    @Override
                    public void onClick(String value) {
                        tv_reason.setText(value);
                        checkBtnStatus();
                    }
                });
                dialog.show();
            }
        });
        ed_explain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Only afterTextChanged is used: each edit of the explanation checks the button state
            // again.
            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnStatus();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_refund;
    }
}
