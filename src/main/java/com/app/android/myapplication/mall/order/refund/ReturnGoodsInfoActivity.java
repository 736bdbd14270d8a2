/*
 * Screen where the buyer enters the return shipment for an order whose refund is already under
 * way. initData reads the order passed by start and fetches the return address, which fills four
 * labels and the addressBean field that the copy taps read. The courier comes from a dialog and
 * the tracking number is typed in, and each change re-runs checkBtnStatus to enable or disable the
 * submit button. Submitting posts re_type 2 with the refund reason, remark, vouchers and courier
 * fields, then posts two EventBus events and closes the screen.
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
import com.app.android.myapplication.mall.data.OrderAddressBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReturnGoodsInfoActivity extends BaseActivity {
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
    @BindView(R.id.ed_express_no)
    EditText ed_express_no;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    private OrderBean orderBean;
    private OrderAddressBean addressBean;
    /**
     * Both are set together by the courier dialog callback and stay null until a courier is
     * picked; refund sends them as they are.
     */
    private String expressName, expressCode;

    /**
     * The order goes in under the key "orderBean", which initData reads back with
     * getSerializableExtra, so the two keys must stay the same.
     */
    public static void start(Context context, OrderBean bean) {
        Intent intent = new Intent(context, ReturnGoodsInfoActivity.class);
        intent.putExtra("orderBean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_return_goods_info;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("退货");
    }

    @Override
    public void initData() {
        // orderBean has to be set before getAddressInfo runs, because that method reads
        // orderBean.getId().
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        getAddressInfo();
    }

    @Override
    public void initListener() {
        tv_express_company.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ExpressCompanyDialog dialog = new ExpressCompanyDialog(mActivity);
                // The callback gets the display name and the code. The name is also written to the
                // label because checkBtnStatus reads the label text, not expressName.
                dialog.setOnClick((s, s2) -> {
                    expressName = s;
                    expressCode = s2;
                    tv_express_company.setText(s);
                    checkBtnStatus();
                });
                dialog.show();
            }
        });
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
        btn_commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                refund();
            }
        });
        // Only afterTextChanged does work, so the button state is checked again after every edit
        // to the tracking number.
        ed_express_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnStatus();
            }
        });
    }

    /**
     * Disables the button unless both the courier label and the tracking-number box hold text. For
     * example, a picked courier with an empty number gives isEmpty true for the second value, so
     * the button is disabled.
     */
    private void checkBtnStatus() {
        String str = tv_express_company.getText().toString();
        String str2 = ed_express_no.getText().toString();
        if (StringUtils.isEmpty(str) || StringUtils.isEmpty(str2)) {
            btn_commit.setEnabled(false);
        } else {
            btn_commit.setEnabled(true);
        }
    }

    /**
     * Type 1 copies the consignee, 2 the phone and 3 the address, and any other value does
     * nothing. If the address has not loaded yet, the tap only starts the request again and copies
     * nothing.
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
     * Sends the order id and, on success, stores the result in addressBean and fills the four
     * address labels. No failure handler is set here, so after a failed request addressBean stays
     * null and the next copy tap retries.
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

    /**
     * Reads getRefund_info() several times without a null check, so the order passed to start must
     * carry refund info. Unlike the address fetch, this request goes through requestWithDlg.
     */
    private void refund() {
        Map<String, Object> map = new HashMap<>();
        map.put("re_type", 2);
        map.put("reason", orderBean.getRefund_info().getReason());
        map.put("remark", orderBean.getRefund_info().getRemark());
        map.put("express_code", expressCode);
        map.put("express_name", expressName);
        map.put("express_no", ed_express_no.getText().toString());
        // The vouchers key is added only when the list is non-null and holds at least one entry;
        // otherwise it is left out of the request.
        if (orderBean.getRefund_info().getVouchers() != null && orderBean.getRefund_info().getVouchers().size() > 0) {
            map.put("vouchers", orderBean.getRefund_info().getVouchers());
        }
        RetrofitClient.createApi(ApiStore.class)
                .postRefundOrder(orderBean.getId(), map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("填写物流成功");
                        // Both events are posted before finish so that listening screens can
                        // reload the order state.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                        EventBus.getDefault().post(new KSEventBusBean.PostExpressOrder());
                        finish();
                    }
                });
    }
}
