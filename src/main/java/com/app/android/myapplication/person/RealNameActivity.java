/*
 * Screen where the user enters a name and an ID number for real-name verification. Both text
 * fields control whether the button is enabled through checkBt. The button sends both trimmed
 * values through senior. A successful reply updates the stored user record, posts three refresh
 * events and closes the screen. The three bound view fields must be filled before initListener
 * runs, because every listener reads them.
 */
package com.app.android.myapplication.person;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.CreInfoBean;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.bean.ZimData;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RealNameActivity extends BaseActivity {


    /**
     * Launches the screen with no extras, since nothing here reads from the intent.
     */
    public static void start(Context con) {
        Intent intent = new Intent(con, RealNameActivity.class);
        con.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("实名认证");
    }

    @Override
    public void initListener() {
        // Both watchers call checkBt after every edit, so the button always follows the current
        // contents of both fields together.
        etName.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkBt();
            }
        });
        etNum.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkBt();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed the same way checkBt trims them, so the text that enabled the
                // button is the text that gets sent.
                String cNum = etNum.getText().toString().trim();
                String cName = etName.getText().toString().trim();
                senior(cNum, cName);
            }
        });
    }

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn)
    Button btn;

    /**
     * 高级认证
     */
    private void senior(String cNum, String cName) {
        // The request body holds the name, the number and a fixed type of 3, and
        // JsonPostUtil.getNormalBody turns it into the posted body.
        Map<String, Object> map = new HashMap<>();
        map.put("certName", cName);
        map.put("certNo", cNum);
        map.put("type", 3);

        RetrofitClient.createApi(ApiStore.class)
                .senior(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<ZimData>(rxManager) {
                    @Override
                    protected void onSuccess(ZimData data) {
                        showMessage("认证成功");
                        // The stored user is marked with cer_status 1 and given a new CreInfoBean
                        // built from the submitted number and name. It is saved before the events
                        // are posted, so any handler that reads KsstoreSp sees the verified state.
                        UserBean user = KsstoreSp.getUserBean();
                        user.setCer_status(1);
                        CreInfoBean cre = new CreInfoBean();
                        cre.setIdcard_number(cNum);
                        cre.setName(cName);
                        user.setCer_info(cre);
                        KsstoreSp.saveUserBean(user);
                        EventBus.getDefault().post(new KSEventBusBean.RefreshUserInfo());
                        EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                        EventBus.getDefault().post(new KSEventBusBean.RefreshProductReceive());
                        finish();
                    }
                });

    }

    /**
     * The button is disabled first and re-enabled only when both trimmed fields pass
     * EmptyUtils.isNotEmpty. For example, a number typed while the name field is still blank
     * leaves the button off.
     */
    private void checkBt() {
        btn.setEnabled(false);

        String cName = etName.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(cName)) {
            String cNum = etNum.getText().toString().trim();
            if (EmptyUtils.isNotEmpty(cNum)) {
                btn.setEnabled(true);
            }
        }

    }
}
