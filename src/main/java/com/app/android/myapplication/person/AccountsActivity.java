package com.app.android.myapplication.person;

import android.view.View;
import android.widget.TextView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.login.ModifyPswActivity;
import com.app.android.myapplication.person.dialog.NichenDialog;
import com.app.android.myapplication.person.dialog.PersonalSignatureDialog;
import com.base.core.config.EventBusBean;
import com.base.core.ui.BaseActivity;
import com.example.common.widgets.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Account screen opened from Settings: shows the stored phone, and lets the user change the
 * nickname, the personal signature and the pay password.
 */
public class AccountsActivity extends BaseActivity {

    private TextView tvPhone;
    private TextView tvName;
    private TextView tvSign;
    private TextView tvPayPsw;

    @Override
    public int getContentLayout() {
        return R.layout.activity_accounts;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("账号管理");
        tvPhone = findViewById(R.id.tv_phone);
        tvName = findViewById(R.id.tv_name);
        tvSign = findViewById(R.id.tv_sign);
        tvPayPsw = findViewById(R.id.tv_pay_psw);
    }

    @Override
    public void initData() {
        // Draws the stored user at once; onResume then fetches a fresh copy from the server.
        showUser();
    }

    /** Reloads the user each time the screen shows, so a pay password set meanwhile shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // The callback ignores the returned user and redraws from KsstoreSp.
        CommonContrl.getUserInfo(rxManager, user -> showUser());
    }

    @Override
    public void initListener() {
        //修改昵称
        tvName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NichenDialog dialog = new NichenDialog(mActivity);
                dialog.setLister(name -> updateName(name));
                // The dialog's views exist only once it is shown, so the texts are set after show().
                dialog.show();
                dialog.setTitleTxt("修改昵称");
                dialog.setEtHint("请输入昵称");
            }
        });
        //个性签名
        tvSign.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new PersonalSignatureDialog(mActivity).show();
            }
        });
        //支付密码
        tvPayPsw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ModifyPswActivity.start(mActivity, 1);
            }
        });
    }

    /**
     * PATCH api/user with the new name; CommonContrl saves the returned user and posts
     * RefreshUserInfo, which redraws the rows here.
     */
    private void updateName(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        CommonContrl.upDataUserInfo(rxManager, params, data -> showMessage("昵称修改成功"));
    }

    /**
     * Fills the rows from the stored user; a missing user leaves them empty.
     */
    private void showUser() {
        UserBean user = KsstoreSp.getUserBean();
        if (user == null) {
            // Returns before touching the views, so the rows keep whatever text they already had.
            return;
        }
        // nonNull keeps a missing field from showing as the word "null" after the label.
        tvPhone.setText("手机号    " + nonNull(user.getPhone()));
        tvName.setText("昵称    " + nonNull(user.getName()));
        tvSign.setText("个性签名    " + nonNull(user.getSign()));
        // The row text follows paypass_status: the "change" wording once a pay password exists,
        // the "set" wording before.
        tvPayPsw.setText(user.isPaypass_status() ? "修改支付密码" : "设置支付密码");
    }

    private String nonNull(String s) {
        // Turns null into "", so string concatenation never yields the text "null".
        return s == null ? "" : s;
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Other events get only the base handling.
        if (eventBusBean instanceof KSEventBusBean.RefreshUserInfo) {
            showUser();
        }
    }
}
