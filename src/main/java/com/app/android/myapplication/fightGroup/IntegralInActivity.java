/*
 * Screen for transferring points in. initData loads the transfer config, which sets the input hint
 * with min_num and fills the info text. The button reads the trimmed amount, rejects an empty
 * entry and posts it as num. On success it publishes IntegralInSuccess on EventBus and shows a
 * toast. The three view fields are filled through the Butter Knife binding class.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.TransferredConfigBean;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IntegralInActivity extends BaseActivity {

    @BindView(R.id.et_jf_sl)
    EditText etJfsl;
    @BindView(R.id.bt_creat)
    Button btCreat;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, IntegralInActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_integral_in;
    }
    @Override
    public void initUi() {
        // The title comes from the base activity's base_title view.
        base_title.setDefalutTtitle("积分转入");
        btCreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String et_number = etJfsl.getText().toString().trim();
                // This handler checks only emptiness; the configured minimum appears only as the
                // hint.
                if (et_number.trim().equals("")) {
                    ToastUtils.s(mActivity, "数量不能为空");
                    return;
                }
                // The amount is sent as the trimmed text, not parsed into a number.
                orderConfirmReceipt(et_number);
            }
        });

    }

    @Override
    public void initData() {
        coinConfig();
    }

    @Override
    public void initListener() {
    }

    //积分转入
    private void orderConfirmReceipt(String num) {
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        RetrofitClient.createApi(ApiStore.class)
                .integralTransferred(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object bean) {
                        // Lets other subscribers react to the transfer. The activity stays open,
                        // so further transfers can be made.
                        EventBus.getDefault().post(new KSEventBusBean.IntegralInSuccess());
                        ToastUtils.s(mActivity, "转入成功");
                    }
                });
    }

    private void coinConfig() {
        Map<String, String> map = new HashMap<>();
        RetrofitClient.createApi(ApiStore.class)
                .transferredConfig()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TransferredConfigBean>(rxManager) {
                    @Override
                    protected void onSuccess(TransferredConfigBean bean) {
                        // The minimum is shown by concatenating min_num straight onto the label,
                        // for example "最小转入数量100".
                        etJfsl.setHint("最小转入数量" + bean.min_num);
                        tvContent.setText(bean.info);

                    }
                });
    }
}
