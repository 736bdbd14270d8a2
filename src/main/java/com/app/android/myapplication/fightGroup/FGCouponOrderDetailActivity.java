/*
 * Shows one coupon order's bank payment details and its review status. start passes the order id
 * as the "order_id" extra. initUi stores it, and couponOrderDetail sends it; the success callback
 * fills the account, amount and voucher views and picks a status header. The response is kept in
 * detailBean so that tapping the account number copies it, and until a fetch succeeds the same tap
 * retries the request. A failed review makes the status block open FGCouponUploadActivity for the
 * same order and close this screen.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.CouponOrderDetailBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class FGCouponOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.view_1)
    LinearLayout view1;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_voucher)
    RoundedImageView ivVoucher;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.view_bank)
    LinearLayout viewBank;

    private String orderId;

    /**
     * The extra key here must match the one read in initUi; otherwise orderId stays null and the
     * request sends a null order id.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, FGCouponOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_details_fg_coupon;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("详情");
        // Read here so that couponOrderDetail, called from initData, has an id to send; a missing
        // extra gives null.
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initData() {
        couponOrderDetail();
    }

    @Override
    public void initListener() {
        // While detailBean is null, because no fetch has succeeded yet, a tap reruns the fetch
        // instead of copying, so the copy never reads from a null bean.
        tvAccountNum.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(detailBean==null){
                   couponOrderDetail();
                } else {
                    StringUtils.copyText(mActivity, detailBean.getBank().account_number);
                }
            }
        });
    }

    /**
     * Null until the first successful response; each later success replaces it.
     */
    private CouponOrderDetailBean detailBean;

    /**
     * Sends {order_id: orderId}, passes the result through handleResult and requestWithDlg, and
     * overrides only onSuccess, so views and detailBean change only when a response succeeds.
     */
    private void couponOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        RetrofitClient.createApi(FGApiStore.class).couponOrderDetail(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<CouponOrderDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(CouponOrderDetailBean bean) {
                        detailBean = bean;
                        tvAccountNum.setText(bean.getBank().account_number);
                        tvAccountName.setText(bean.getBank().account_name);
                        tvBankName.setText(bean.getBank().bank);
                        // The amount is shown as the server sends it with a yuan sign in front; a
                        // pay_amount of 99.00 shows as ¥99.00.
                        tvOrderAmount.setText("¥" + bean.getInfo().getPay_amount());
                        GlideUtil.loadUserImage(ivVoucher, bean.getInfo().getPay_image(), mActivity);
                        //审核状态：-1审核失败 1审核成功 2审核中
                        switch (bean.getInfo().getStatus()) {
                            case -1:
                                ivStatus.setImageResource(R.drawable.ic_status_fail);
                                tvStatus.setText("审核失败！请重新提交！");
                                tvReason.setVisibility(View.VISIBLE);
                                // An empty failure reason shows a placeholder instead of a blank
                                // line.
                                if (StringUtils.isEmpty(bean.getInfo().getFail_reason())) {
                                    tvReason.setText("暂无");
                                } else {
                                    tvReason.setText(bean.getInfo().getFail_reason());
                                }
                                // Tapping the failed status submits a new voucher.
                                view1.setOnClickListener(v -> {
                                    FGCouponUploadActivity.start(mActivity, orderId);
                                    finish();
                                });
                                break;
                            case 1:
                                ivStatus.setImageResource(R.drawable.ic_status_success);
                                tvStatus.setText("审核成功");
                                tvReason.setVisibility(View.VISIBLE);
                                tvReason.setText("您购买的优惠券已到账");
                                break;
                            case 2:
                                ivStatus.setImageResource(R.drawable.ic_status_review);
                                // Unlike the other two cases, the heading here comes from the
                                // server's status_str rather than fixed text.
                                tvStatus.setText(bean.getInfo().getStatus_str());
                                tvReason.setVisibility(View.VISIBLE);
                                tvReason.setText("审核中请耐心等待审核结果");
                                break;
                        }
                    }
                });
    }
}
