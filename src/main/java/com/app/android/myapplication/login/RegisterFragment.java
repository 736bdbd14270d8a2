/*
 * Registration page hosted in LoginWithRegisterActivity. The user enters phone, SMS code, invite
 * code and password and ticks the agreement box. On submit the code is first checked with the
 * server; only if that returns ok is the account registered, the token stored, a login event
 * posted, the user profile fetched, and MainActivity started with any extras the host activity was
 * launched with. initUi copies those extras into fields, initData wires text watchers to
 * checkStatus, and initListener wires the checkbox, the two links and the submit button.
 */
package com.app.android.myapplication.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.MainActivity;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.widget.IdentifyCodeTool;
import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseFragment;
import com.base.core.ui.WebActivity;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.UIUtils;
import com.example.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.tv_log)
    TextView tv_log;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.edt_password_code)
    EditText edtPasswordCode;

    /**
     * These extras are copied from the host activity's intent in initUi and passed on to
     * MainActivity after registration, each only when non-empty.
     */
    private String goodsId;
    private String storeId;
    private String videoId;
    private String sku_id;
    private String tb_id;
    private String inviteCode;
    private String auctionGoodsId;
    private String helpGoldCode;

    /**
     * Agreement tick state, flipped by iv_check; checkStatus keeps submit disabled while it is
     * false.
     */
    public boolean isCheck = false;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initUi() {
        goodsId = getActivity().getIntent().getStringExtra("goodsId");
        storeId = getActivity().getIntent().getStringExtra("storeId");
        videoId = getActivity().getIntent().getStringExtra("videoId");
        sku_id = getActivity().getIntent().getStringExtra("sku_id");
        tb_id = getActivity().getIntent().getStringExtra("tb_id");
        inviteCode = getActivity().getIntent().getStringExtra("inviteCode");
        auctionGoodsId = getActivity().getIntent().getStringExtra("auctionGoodsId");
        helpGoldCode = getActivity().getIntent().getStringExtra("helpGoldCode");
    }

    @Override
    public void initData() {
        UIUtils.setColorSpanAtColor(tv_log, tv_log.getText().toString(), "立即登录", getResources().getColor(R.color.price_color));
        // Phone, code and invite code are watched, but the password field is not; the password is
        // checked only when submit is clicked.
        edtPhone.addTextChangedListener(new DefaultWacher() {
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
        edtInviteCode.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });
    }

    @Override
    public void initListener() {
        // Flips isCheck, swaps the icon to match, and re-runs checkStatus so the change reaches
        // the button at once.
        iv_check.setOnClickListener(v -> {
            isCheck = !isCheck;
            if (isCheck) {
                iv_check.setImageResource(R.drawable.ic_address_check);
            } else {
                iv_check.setImageResource(R.drawable.ic_address_uncheck);
            }
            checkStatus();
        });

        // Both text links open a WebActivity page with a fixed title.
        tv_agreement.setOnClickListener(v -> WebActivity.startToWEBActivity(mActivity, "https://app.example/agreement", "用户协议"));
        tv_privacy.setOnClickListener(v -> WebActivity.startToWEBActivity(mActivity, "https://docs.qq.com/doc/DSlJ3YXhoa0dvYXFM", "隐私政策"));
        btReset.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                final String phonenum = edtPhone.getText().toString();
                final String code = edtCode.getText().toString();
                final String inviteCode = edtInviteCode.getText().toString();
                final String password = edtPasswordCode.getText().toString();

                // Stops on an empty password; the next check refuses anything under six
                // characters, e.g. "abc12" (5) is refused and "abc123" (6) passes.
                if (password.equals("") && password != null) {
                    showMessage("密码不能为空");
                    return;
                }
                if (password.length() < 6) {
                    showMessage("密码不能小于6位");
                    return;
                }

                // Checks the SMS code against the "register" scene before registering. Phone, code
                // and invite code are captured as finals at click time, so the later callback
                // registers with what was typed when the button was pressed.
                Map<String, Object> param = new HashMap<>();
                param.put("scene", "register");
                param.put("code", code);
                param.put("phone", phonenum);
                RetrofitClient.createApi(ApiStore.class)
                        .getAuthCheck(param)
                        .compose(RxHelper.handleResult())
                        .compose(RxHelper.requestWithDlg(mActivity, false))
                        .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                            @Override
                            protected void onSuccess(Map<String, Object> map) {
                                // The "ok" entry is parsed from its string form, so only a
                                // case-insensitive "true" leads on to doRegister; any other value
                                // does nothing further.
                                boolean ok = Boolean.parseBoolean(map.get("ok").toString());
                                if (ok) {
                                    doRegister(phonenum, code, inviteCode);
                                }
                            }
                        });
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_log})
    public void onViewClicked(View view) {
        // Bound through the generated binding to both the get-code and log-in texts. The get-code
        // branch needs a trimmed phone of exactly 11 characters, e.g. "12345" (5) is refused
        // before doGetCode runs.
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = edtPhone.getText().toString().trim();
                if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // Both arguments are passed empty; doGetCode reads the phone from the field
                // itself.
                doGetCode("", "");
                break;
            // The cast throws unless this fragment sits in LoginWithRegisterActivity.
            case R.id.tv_log: //去登陆
                ((LoginWithRegisterActivity) getActivity()).change(LoginWithRegisterActivity.PAGE_LOGIN);
                break;
        }


    }

    //注册
    private void doRegister(String phone, String code, String invite_code) {
        // The password is read from the field now, not at click time. The button is disabled while
        // the request runs and is enabled again only in onFailure; on success the host activity
        // finishes instead.
        String password = edtPasswordCode.getText().toString();
        btReset.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("invite_code", invite_code);
        params.put("password", password);
        RetrofitClient.createApi(ApiStore.class)
                .register(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> map) {
                        // The token is saved before the login event is posted and before the
                        // user-info request is made.
                        DefalutSp.putToken(map.get("token"));
                        EventBus.getDefault().post(new KSEventBusBean.LoginSuccess());

                        CommonContrl.getUserInfo(rxManager, new CommonContrl.UserInfoListener() {
                            @Override
                            public void getUserInfo(UserBean userBean) {
                                // launch_how is saved only when non-empty; otherwise any value
                                // saved earlier is left in place.
                                String launch_how = userBean.getLaunch_how();
                                if (!launch_how.isEmpty()) {
                                    DefalutSp.setLaunchHow(launch_how);
                                }

                                // Each extra is added only when non-empty. sku_id and tb_id go as
                                // a pair, so if either is empty neither is sent. The invite code
                                // passed on is the one the user typed.
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                if (!TextUtils.isEmpty(goodsId)) {
                                    intent.putExtra("goodsId", goodsId);
                                }
                                if (!TextUtils.isEmpty(storeId)) {
                                    intent.putExtra("storeId", storeId);
                                }
                                if (!TextUtils.isEmpty(videoId)) {
                                    intent.putExtra("videoId", videoId);
                                }
                                if (!TextUtils.isEmpty(invite_code)) {
                                    intent.putExtra("inviteCode", invite_code);
                                }
                                if (!TextUtils.isEmpty(sku_id) && !TextUtils.isEmpty(tb_id)) {
                                    intent.putExtra("sku_id", sku_id);
                                    intent.putExtra("tb_id", tb_id);
                                }
                                if (!TextUtils.isEmpty(auctionGoodsId)) {
                                    intent.putExtra("auctionGoodsId", auctionGoodsId);
                                }
                                if (!TextUtils.isEmpty(helpGoldCode)) {
                                    intent.putExtra("helpGoldCode", helpGoldCode);
                                }
                                // Finishing the host after starting MainActivity removes the
                                // login/register screen from the back stack.
                                startActivity(intent);
                                mActivity.finish();
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        btReset.setEnabled(true);
                    }
                });


    }


    /**
     * Both parameters are ignored and the trimmed phone field is used instead. The "register"
     * scene here matches the scene sent by the code check on submit.
     */
    private void doGetCode(String phone, String code) {
        String phoneStr = edtPhone.getText().toString().trim();
        if (EmptyUtils.isEmpty(phoneStr)) {
            showMessage("请输入手机号");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneStr);
        params.put("scene", "register");
        RetrofitClient.createApi(ApiStore.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("验证码已经发送到您的手机");
                        // After a successful send, the get-code view is handed to
                        // IdentifyCodeTool.startTime.
                        IdentifyCodeTool.startTime(tvGetCode);
                    }

                });
    }

    /**
     * Submit is enabled only when phone, code and invite code are all non-empty and the agreement
     * is ticked. For example, all three filled but isCheck false keeps it disabled, so the invite
     * code counts as required here.
     */
    public void checkStatus() {
        String phones = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        String invite_code = edtInviteCode.getText().toString();
        if (EmptyUtils.isEmpty(phones) || EmptyUtils.isEmpty(code) || EmptyUtils.isEmpty(invite_code) || !isCheck) {
            btReset.setEnabled(false);
        } else {
            btReset.setEnabled(true);
        }
    }
}
