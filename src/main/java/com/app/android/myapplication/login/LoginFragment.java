/*
 * Checks the typed phone and password, then sends them as a JSON body to the login call and saves
 * the returned token. It then posts LoginSuccess on the event bus and loads the user profile. Only
 * when the profile arrives does it open MainActivity and close the host activity. The register
 * link asks the host to switch pages.
 */
package com.app.android.myapplication.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.MainActivity;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseFragment;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Login page: phone and password. The host's extras are handed on to the main screen.
 */
public class LoginFragment extends BaseFragment {

    private EditText edtPhone;
    private EditText edtPassword;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void initUi() {
        edtPhone = rootView.findViewById(R.id.edt_phone);
        edtPassword = rootView.findViewById(R.id.edt_password);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        rootView.findViewById(R.id.bt_login).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                login();
            }
        });
        // getActivity() is cast, so this fragment must sit inside LoginWithRegisterActivity.
        rootView.findViewById(R.id.tv_register).setOnClickListener(
                v -> ((LoginWithRegisterActivity) getActivity()).change(LoginWithRegisterActivity.PAGE_REGISTER));
    }

    private void login() {
        String phone = edtPhone.getText().toString().trim();
        // The phone is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        String password = edtPassword.getText().toString();
        // Only the length is checked. "138 0000 0000" keeps its inner spaces after trimming, has
        // length 13 and is rejected.
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            showMessage("请输入正确的手机号");
            return;
        }
        if (EmptyUtils.isEmpty(password)) {
            showMessage("密码不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        RetrofitClient.createApi(ApiStore.class)
                .login(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> map) {
                        // String.valueOf stores the text "null" if the reply has no token key. The
                        // token is saved before the profile request below is sent.
                        DefalutSp.putToken(String.valueOf(map.get("token")));
                        EventBus.getDefault().post(new KSEventBusBean.LoginSuccess());
                        // A null profile ends here without navigating, so the user stays on the
                        // login page with the token already saved.
                        CommonContrl.getUserInfo(rxManager, bean -> {
                            if (bean == null) {
                                return;
                            }
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            // Nothing is copied when the host was started without extras.
                            if (getActivity().getIntent().getExtras() != null) {
                                intent.putExtras(getActivity().getIntent().getExtras());
                            }
                            startActivity(intent);
                            // Finishing the host keeps Back on the main screen from returning to
                            // the login page.
                            mActivity.finish();
                        });
                    }
                });
    }
}
