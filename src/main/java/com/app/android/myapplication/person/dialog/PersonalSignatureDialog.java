/*
 * Centered dialog for editing the user's personal signature. It is pre-filled from the stored user
 * and shows a running "count/200" label. Save posts the raw text as "sign" to the user-info update
 * endpoint. On success it stores the returned user, posts a RefreshUserInfo event and closes. The
 * constructor takes an Activity, and the save path casts it to BaseActivity to get its rxManager.
 */
package com.app.android.myapplication.person.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseDialog;
import com.example.common.widgets.DefaultWacher;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonalSignatureDialog extends BaseDialog {

    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * The activity is kept so the save request can pass its rxManager to the observer.
     */
    Context context;

    public PersonalSignatureDialog(Activity activity) {
        super(activity, Gravity.CENTER);
        context = activity;
    }

    @Override
    protected void initView() {
        String str = KsstoreSp.getUserBean().getSign();
        if (EmptyUtils.isNotEmpty(str)) {
            etSign.setText(str);
            // This puts the cursor after the pre-filled text.
            etSign.setSelection(str.length());
            // The watcher is added only after setText, so the pre-fill does not trigger it, and
            // the first count must be set here. This count uses the untrimmed length.
            tvNumber.setText(str.length() + "/200");
        }
        etSign.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String txt = etSign.getText().toString().trim();
                // Later counts use trimmed text, e.g. "  abc " shows "3/200".
                tvNumber.setText(txt.length() + "/200");
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sign = etSign.getText().toString();
                // An empty field shows a prompt and sends no request.
                if (EmptyUtils.isEmpty(sign)) {
                    ToastUtils.show("请输入个信签名");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // The value is sent untrimmed, exactly as typed.
                params.put("sign", sign);
                RetrofitClient.createApi(ApiStore.class)
                        .upDateUserInfo(params)
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<UserBean>(((BaseActivity) context).rxManager) {
                            @Override
                            protected void onSuccess(UserBean data) {
                                ToastUtils.show("个性签名修改成功");
                                // The stored user is updated before the event is posted, so
                                // subscribers that read KsstoreSp see the new signature.
                                KsstoreSp.saveUserBean(data);
                                EventBus.getDefault().post(new KSEventBusBean.RefreshUserInfo());
                                // The dialog closes only on success. onFailure is not overridden
                                // here, so a failed save leaves it open.
                                dismiss();
                            }
                        });
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_personal_signature;
    }
}
