/*
 * Screen that changes either the login password or the payment password, chosen by the integer
 * "type" extra passed through start(). initUi reads that extra once into the type field and sets
 * the title and hints. Later steps branch on the same field: which verification-code scene
 * doGetCode requests, and whether the confirm button calls modifyLoginPsw or modifyPayPsw. Three
 * text watchers call checkStatus, so the confirm button is enabled only while the new password,
 * its repeat and the code are all non-empty. Both submit methods send the same password/code map
 * and close the screen on success.
 */
package com.app.android.myapplication.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.comon.widget.IdentifyCodeTool;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登陆密码/支付密码
 */
public class ModifyPswActivity extends BaseActivity {
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_password_again)
    EditText edtPasswordAgain;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_sure)
    Button btSure;


    /**
     * Set once in initUi from the intent; only 0 selects login-password mode, so any other value,
     * e.g. 5, behaves like 1.
     */
    private int type;  //0：修改登陆密码 1：修改支付密码

    /**
     * Launches this screen with the mode under the "type" key; initUi reads the same key back, so
     * the two must stay in step.
     */
    public static void start(Context context, int type) {
        Intent to = new Intent(context, ModifyPswActivity.class);
        to.putExtra("type", type);
        context.startActivity(to);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_modify_psw;
    }


    @Override
    public void initUi() {
        // Falls back to 0 when the extra is absent, so a launch that skips start() opens in
        // login-password mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            base_title.setDefalutTtitle("修改登录密码");
            edtPassword.setHint("请输入新登录密码");
            edtPasswordAgain.setHint("确认登录密码");
        } else {
            base_title.setDefalutTtitle("修改支付密码");
            edtPassword.setHint("请输入新支付密码");
            edtPasswordAgain.setHint("确认支付密码");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // All three fields share the same watcher body, so the button state is recomputed after
        // every edit to any of them.
        edtPasswordAgain.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });

        edtCode.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });

        edtPassword.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });

        tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                doGetCode();
            }
        });

        btSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Compares the raw strings, so a trailing space in only one field counts as a
                // mismatch and stops here before any network request is made.
                if (!edtPassword.getText().toString().equals(edtPasswordAgain.getText().toString())) {
                    showMessage("输入的两次密码不一致，请重新输入");
                    return;
                }
                if (type == 0) {
                    modifyLoginPsw();
                } else {
                    modifyPayPsw();
                }

            }
        });
    }

    /**
     * Sends the new password and the SMS code as a plain map, composing handleResult before
     * requestWithDlg. Only onSuccess is overridden, so failures go to BaseObserver's own handling
     * and the screen stays open for another try.
     */
    private void modifyLoginPsw() {
        Map<String, Object> params = new HashMap<>();
        params.put("password", edtPassword.getText().toString());
        params.put("code", edtCode.getText().toString());
        RetrofitClient.createApi(ApiStore.class)
                .modifyLoginPsw(params)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("修改成功");
                        ModifyPswActivity.this.finish();
                    }

                });
    }

    /**
     * Same request shape and success handling as modifyLoginPsw; only the endpoint differs.
     */
    private void modifyPayPsw() {
        Map<String, Object> params = new HashMap<>();
        params.put("password", edtPassword.getText().toString());
        params.put("code", edtCode.getText().toString());
        RetrofitClient.createApi(ApiStore.class)
                .modifyPayPsw(params)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("修改成功");
                        ModifyPswActivity.this.finish();
                    }

                });

    }


    /**
     * The scene string tells the server which operation the code is for, so it must follow type.
     * The phone comes from the stored user profile, not from an input field, so a saved user is
     * needed. On success the get-code view is handed to IdentifyCodeTool.startTime.
     */
    private void doGetCode() {
        Map<String, Object> params = new HashMap<>();
        if (type == 0) {
            //重置登录密码的验证码通道
            params.put("scene", "modify-login-pass");
        } else {
            //设置新的支付密码验证码通道
            params.put("scene", "set-pay-pass");
        }
        params.put("phone", KsstoreSp.getUserBean().getPhone());
        RetrofitClient.createApi(ApiStore.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("验证码已经发送到您的手机");
                        IdentifyCodeTool.startTime(tvGetCode);
                    }

                });
    }

    /**
     * Only checks that the three fields are non-empty; whether the two passwords match is checked
     * on click, not here.
     */
    public void checkStatus() {
        String code = edtCode.getText().toString();
        String psw1 = edtPassword.getText().toString();
        String psw2 = edtPasswordAgain.getText().toString();
        if (EmptyUtils.isEmpty(code) || EmptyUtils.isEmpty(psw1) || EmptyUtils.isEmpty(psw2)) {
            btSure.setEnabled(false);
        } else {
            btSure.setEnabled(true);
        }
    }

    private void loginOut(Context context) {
    }
}
