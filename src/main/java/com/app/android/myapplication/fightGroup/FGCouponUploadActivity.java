/*
 * Lets the user pay for a coupon order by bank transfer and submit a photo of the payment voucher.
 * couponOrderDetail fetches the order named by the "order_id" extra, fills the account and amount
 * views, and keeps the bean for the copy-on-tap account number. Tapping the voucher image picks
 * one photo, and uploadImg uploads it through QnUploadHelper, stores the returned path in
 * voucherPath and enables the pay button. Tapping pay sends order_id and that path through
 * uploadVoucher and closes the screen on success.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.QnUploadHelper;
import com.app.android.myapplication.fightGroup.data.CouponOrderDetailBean;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.PhotoPickUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FGCouponUploadActivity extends BaseActivity {

    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.iv_voucher)
    RoundedImageView ivVoucher;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private String orderId;

    /**
     * FGCouponOrderDetailActivity also opens this screen after a failed review, passing the same
     * order id.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, FGCouponUploadActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_coupon_upload;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("银行卡支付");
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initData() {
        couponOrderDetail();
    }

    @Override
    public void initListener() {
        ivVoucher.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the first picked item is used, and its compressed path, not the original,
                // is uploaded; cancelling does nothing.
                PhotoPickUtils.pickSingle(mActivity, true, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        uploadImg(result.get(0).getCompressPath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        tvPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Sends whatever voucherPath holds at tap time; in the code shown, uploadImg is
                // the only place that enables this button.
                uploadVoucher();
            }
        });
        tvAccountNum.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Until a fetch succeeds, the tap retries it instead of copying, so copying never
                // reads from a null bean.
                if(detailBean==null){
                   couponOrderDetail();
                } else {
                    StringUtils.copyText(mActivity, detailBean.getBank().account_number);
                }
            }
        });
    }

    /**
     * Null until couponOrderDetail succeeds; each later success replaces it.
     */
    private CouponOrderDetailBean detailBean;

    /**
     * Same request as the detail screen, but only the bank and amount views are filled; no review
     * status is shown here.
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
                        tvOrderAmount.setText("¥" + bean.getInfo().getPay_amount());
                    }
                });
    }

    /**
     * Remote path of the most recent successful upload; each new upload replaces it, and it stays
     * null until one succeeds.
     */
    private String voucherPath;

    private void uploadVoucher() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("pay_image", voucherPath);
        RetrofitClient.createApi(FGApiStore.class).uploadVoucher(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object result) {
                        // The message is shown first, then the screen closes, so leaving the
                        // screen is the only sign of success apart from the message.
                        showMessage("提交成功请等待审核");
                        finish();
                    }
                });
    }

    /**
     * url is the local compressed file path. An empty path from the helper is ignored, so the
     * previous voucher image, voucherPath and button state stay as they were.
     */
    private void uploadImg(String url) {
        QnUploadHelper.uploadPic(url, new BaseCallback<String>() {
            @Override
            public void response(String path) {
                if (EmptyUtils.isNotEmpty(path)) {
                    voucherPath = path;
                    tvPay.setEnabled(true);
                    GlideUtil.loadUserImage(ivVoucher, path, mActivity);
                }
            }
        });
    }
}
