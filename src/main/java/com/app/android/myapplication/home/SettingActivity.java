/*
 * Settings screen that sends each row tap to another screen, a web page, the customer-service
 * chat, logout or bank-card binding. On start it fires two requests: one saves config text and one
 * fills bankBean from the user's payment methods. bankBean decides what the bank row does. With no
 * card cached, the bank row fetches cards and offers a choice dialog, and confirming a card binds
 * it through putPayments, which then caches it. A bind event received in onEvent reloads the
 * payment list so bankBean follows changes made on other screens.
 */
package com.app.android.myapplication.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.ApiInfoTxtBean;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.FGBalanceWithdrawBindActivity;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.app.android.myapplication.fightGroup.dialog.ChooseBankDialog;
import com.app.android.myapplication.login.LoginWithRegisterActivity;
import com.app.android.myapplication.login.ModifyPswActivity;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.app.android.myapplication.person.AboutHtActivity;
import com.app.android.myapplication.person.AccountsActivity;
import com.app.android.myapplication.person.IdAuthInfoActivity;
import com.app.android.myapplication.person.RuleActivity;
import com.base.core.config.DefalutSp;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.WebActivity;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.StringUtils;
import com.hjq.toast.ToastUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.tv_account_manage)
    TextView tv_account_manage;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_help_center)
    TextView tv_help_center;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.tv_server)
    TextView tv_server;
    @BindView(R.id.tv_log_out)
    TextView tv_log_out;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_login_psw)
    TextView tvLoginPsw;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    private UserBean userBean;
    /**
     * Payment with type 1 (bank card) found by paymentList, or the card just bound by putPayments.
     * It stays null until one is found, and while null the bank row takes the fetch-and-choose
     * path.
     */
    private PaymentBean bankBean;

    /**
     * Needs no extras, so callers only supply a Context to open the screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("设置");
    }

    @Override
    public void initData() {
        userBean = KsstoreSp.getUserBean();
        // Both requests start here without waiting on each other. Their results land only on
        // success, so a tap before paymentList returns still sees bankBean as null.
        getApiConfigTxtInfo();

        paymentList();
    }


    @Override
    public void initListener() {
        tvLoginPsw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ModifyPswActivity.start(mActivity,0);
            }
        });
        //实名认证
        tv_auth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IdAuthInfoActivity.start(mActivity);
            }
        });
        //地址管理
        tv_address.setOnClickListener(view -> {
            AddressManageActivity.toAdressManageActivity(mActivity,false,null);

        });

        //账号管理
        tv_account_manage.setOnClickListener(view -> {
            mActivity.startNewActivity(AccountsActivity.class);
        });


        //隐私政策
        tv_protocol.setOnClickListener(view -> {
            WebActivity.startToWEBActivity(this, "https://docs.example/doc/privacy-policy", "隐私政策");
        });

        //用户协议 (the text getApiConfigTxtInfo saves)
        findViewById(R.id.tv_agreement).setOnClickListener(view -> {
            RuleActivity.toRuleActivity(mActivity, "用户");
        });

        //在线客服
        tv_server.setOnClickListener(view -> {
            // Tags the consultation with this settings screen as its source before opening the
            // customer-service chat.
            ConsultSource source = new ConsultSource("设置界面", "设置界面", "custom information string");
            Unicorn.openServiceActivity(mActivity, "示例商城客服", source);
        });

        //关于
        tv_about.setOnClickListener(view -> {
            mActivity.startNewActivity(AboutHtActivity.class);
        });

        //注销登录
        tv_log_out.setOnClickListener(view -> {
            // Local sign-out; see loginOut for the order of steps.
            loginOut(mActivity);
        });

        //绑定银行卡
        tvBank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // No cached card: fetch the bank cards and let the user pick one or add a new one.
                if(bankBean == null){
                    getBankList();
                }else{
                    // With a cached card, the bind screen opens only when status is non-zero;
                    // status 0 makes the tap do nothing.
                    if(bankBean.status !=0){
                        FGBalanceWithdrawBindActivity.start(mActivity,1,bankBean);
                    }
                }
            }
        });

        //注销账号
        tvZh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account deletion reuses the confirm dialog. Confirming only runs the local
                // logout and shows a toast saying data will be removed within one working day. As
                // with every CommonTipDialog here, the texts are set after show().
                CommonTipDialog commonTipDialog = new CommonTipDialog(SettingActivity.this);
                commonTipDialog.setOnClick(() -> {
                    loginOut(mActivity);
                    ToastUtils.show("已提交，一个工作日之内，我们会删除用户所有数据。");
                });
                commonTipDialog.show();
                commonTipDialog.setInfoTxt("注销账号");
                commonTipDialog.setGiveUpTxt("取消");
                commonTipDialog.setContinueTxt("确认");
            }
        });
    }

    /**
     * Caches the first payment whose type is 1 and stops looking. For example, types [2, 1, 1]
     * cache the second entry. If no entry has type 1, bankBean keeps its earlier value, which is
     * null on the first load.
     */
    private void paymentList() {
        RetrofitClient.createApi(FGApiStore.class)
                .paymentList()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> payments) {
                        for (PaymentBean bean : payments) {
                            if (bean.getType() == 1) { //type 1 银行卡
                                bankBean = bean;
                                break;
                            }

                        }
                    }
                });
    }

    /**
     * Stores the server's config text with KsstoreSp; this screen only writes it and never reads
     * it back.
     */
    private void getApiConfigTxtInfo() {
        RetrofitClient.createApi(ApiStore.class)
                .getApiConfigTxtInfo()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<ApiInfoTxtBean>(rxManager) {
                    @Override
                    protected void onSuccess(ApiInfoTxtBean bean) {
                        KsstoreSp.saveConfigTxt(bean);
                    }
                });
    }
    //注销登录
    private void loginOut(Context context) {
        // Makes no server request. The login flag, token and cached user are cleared first. Then
        // every activity ActivityHandler tracks is finished, and the login screen is started from
        // the passed context.
        DefalutSp.putIsLogin(false);
        DefalutSp.putToken("");
        KsstoreSp.saveUserBean(null);
        ActivityHandler.getInstance().finishAllActivity();
        context.startActivity(new Intent(context, LoginWithRegisterActivity.class));
    }

    @Override
    public void onEvent(EventBusBean eventBean) {
        super.onEvent(eventBean);
        if (eventBean instanceof KSEventBusBean.FGBindPayment) {
            paymentList();
        }
    }

    /**
     * Asks only for type 1 payments. A non-empty list opens the choice dialog, and picking a card
     * asks for confirmation before putPayments binds it. An empty list opens the bind screen with
     * a null card so a new one can be added.
     */
    private void getBankList() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("type", 1);
        RetrofitClient.createApi(FGApiStore.class)
                .get_payments(requestParams)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> list) {
                        if (list.size() > 0) {
                            ChooseBankDialog paymentDialog = new ChooseBankDialog(mActivity, list, bean -> {
                                CommonTipDialog commonTipDialog = new CommonTipDialog(mActivity);
                                // The card is bound only after the confirm button is pressed;
                                // dismissing the dialog leaves nothing changed.
                                commonTipDialog.setOnClick(() -> putPayments(bean,1));
                                commonTipDialog.show();
                                commonTipDialog.setInfoTxt("确定要绑定尾号" + StringUtils.getLastStr(bean.getNumber(),4) + "这张银行卡吗？\n");
                                commonTipDialog.setGiveUpTxt("再想想");
                                commonTipDialog.setContinueTxt("确定");
                            }, 1);
                            paymentDialog.show();
                        } else {
                            FGBalanceWithdrawBindActivity.start(mActivity, 1, null);
                        }

                    }
                });
    }
    /**
     * Binds the chosen payment by its id. With next_action_type 1, the only value passed here, the
     * card is also cached in bankBean. The next bank-row tap then opens the bind screen instead of
     * fetching the list again. Any other value would only show the message.
     */
    private void putPayments(PaymentBean bean, int next_action_type) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", bean.getId());
        RetrofitClient.createApi(FGApiStore.class)
                .putPayments(requestParams)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object msg) {
                        showMessage("绑定成功");

                        if (next_action_type == 1) {
                            bankBean = bean;
                        }
                    }
                });
    }

}
