/*
 * Starts a WeChat or Alipay payment from the order data in a CashCollectionBean, chosen by an
 * integer type code. getInstance must run first, because it stores the context and activity in
 * static fields that both payment paths and the toast helper read. The WeChat path builds a PayReq
 * from the bean's wxpay data and hands it to the WeChat SDK, and no result comes back through this
 * class. The Alipay path calls the blocking payV2 on a new thread and posts the result map to a
 * static Handler. That Handler maps the result status to success, cancel or error on
 * PayListenerUtils.
 */
package com.example.common.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 封装支付的类
 */

public class PayUtils {

    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    public static final int PAY_TYPE_YUE = 3;
    /**
     * Shared by every caller, and each getInstance call overwrites mContext and mActivity with the
     * latest context.
     */
    private static PayUtils instance;
    private static Context mContext;
    private static FragmentActivity mActivity;
    private static String TAG = "PayUtils";

    private PayUtils() {
    }

    /**
     * The cast throws ClassCastException unless the context is a FragmentActivity.
     */
    public static PayUtils getInstance(Context context) {
        if (null == instance) {
            instance = new PayUtils();
        }
        mContext = context;
        mActivity = (FragmentActivity) context;
        return instance;
    }
    /**
     * Static, yet it depends on mActivity from an earlier getInstance call; any other type,
     * including PAY_TYPE_YUE, matches no case and does nothing.
     */
    public static void pay(int type, CashCollectionBean cashCollectionBean) {
        switch (type) {
            case PAY_TYPE_WX://微信
                toWXPay(cashCollectionBean);
                break;
            case PAY_TYPE_ALI://支付宝
                toAliPay(cashCollectionBean);
                break;
        }
    }


    /**
     * 微信支付
     */
    private static void toWXPay(CashCollectionBean cashCollectionBean) {
        // Every field is copied from the bean's wxpay object, so a bean without wxpay data fails
        // here with a NullPointerException.
        PayReq request = new PayReq();
        request.appId = cashCollectionBean.getWxpay().getAppid();
        request.partnerId = cashCollectionBean.getWxpay().getPartnerid();
        request.prepayId = cashCollectionBean.getWxpay().getPrepayid();
        request.packageValue = cashCollectionBean.getWxpay().getPackageX();
        request.nonceStr = cashCollectionBean.getWxpay().getNoncestr();
        request.timeStamp = cashCollectionBean.getWxpay().getTimestamp();
        request.sign = cashCollectionBean.getWxpay().getSign();

        // Registers the same appId that the request carries.
        IWXAPI iwxapi = getWxapi(cashCollectionBean.getWxpay().getAppid());

        iwxapi.sendReq(request);
    }

    private static IWXAPI getWxapi(String appId) {
        // The API is created with a null app id and then registered explicitly, and a new instance
        // is made on each payment.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
        wxapi.registerApp(appId);
        return wxapi;
    }


    /**
     * 支付宝支付
     *
     * @param cashCollectionBean
     */

    private static void toAliPay(CashCollectionBean cashCollectionBean) {
        // payV2 blocks until the Alipay flow ends, so it runs off the calling thread and hands its
        // result back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // The true argument asks the SDK to show its own loading indicator while it works.
                Map<String, String> result = alipay.payV2(cashCollectionBean.getAlipay_result(), true);
                Message msg = new Message();
                // The what value lets handleMessage tell this result apart from other messages.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
                Log.e(TAG, "aliresult--->" + result);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    static final int SDK_PAY_FLAG = 1001;

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * and that is where handleMessage runs.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // For example, "9000" calls addSuccess, "6001" calls addCancel, and any other
                    // value, null included, calls addError, since TextUtils.equals accepts nulls.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //支付宝成功
                        PayListenerUtils.getInstance(mContext).addSuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {//取消
                        PayListenerUtils.getInstance(mContext).addCancel();
                    } else {
                        PayListenerUtils.getInstance(mContext).addError();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Reads mContext, so it needs getInstance to have been called.
     */
    private static void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
