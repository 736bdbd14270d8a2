/*
 * Shows the user's real-name verification state in two rows and sends taps to the next step.
 * initData starts two independent requests. getSenior stores infoBean and fills the name, ID
 * number and "verified" labels. paymentList stores the first payment entry of type 1 in bankBean.
 * Both click handlers read these cached fields, so a tap that comes before getSenior has returned
 * only re-sends the request. Event-bus messages re-run the matching request, and the card-binding
 * path runs getBankList, then ChooseBankDialog, then putPayments, which sets bankBean on success.
 */
package com.app.android.myapplication.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.AuthInfoBean;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.fightGroup.FGBalanceWithdrawBindActivity;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.app.android.myapplication.fightGroup.dialog.ChooseBankDialog;
import com.app.android.myapplication.home.util.ViewTools;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdAuthInfoActivity extends BaseActivity {

    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_goto_auth_1)
    TextView tvGotoAuth1;
    @BindView(R.id.view_1)
    ConstraintLayout view1;
    @BindView(R.id.tv_goto_auth_2)
    TextView tvGotoAuth2;
    @BindView(R.id.view_2)
    ConstraintLayout view2;

    /**
     * Stays null until getSenior succeeds, and both click handlers treat null as "not loaded yet".
     */
    private AuthInfoBean infoBean;//实名认证的信息
    /**
     * Stays null until paymentList finds a type 1 entry or putPayments succeeds; while null, the
     * second row asks the user to bind a card.
     */
    private PaymentBean bankBean;//银行卡信息

    /**
     * Passes no extras, because everything this screen shows is fetched by its own requests.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,IdAuthInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {

    }


    @Override
    public void initData() {
        base_title.setDefalutTtitle("实名认证");
        getSenior();//请求实名认证的信息
        paymentList();
        // The second row is hidden here whatever the verification state is, although its click
        // handler is still set in initListener.
        view2.setVisibility(View.GONE);//隐藏第二个view
    }

    @Override
    public void initListener() {
        tvGotoAuth1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // If the info has not loaded yet, the tap only retries the request and does
                // nothing else.
                if(infoBean==null){
                    getSenior();
                    return;
                }
                // auth_status 1 means already verified (see the note in getSenior), so the first
                // row ignores the tap.
                if(infoBean.auth_status==1){
                    return;
                }
                RealNameActivity.start(mActivity);
            }
        });
        tvGotoAuth2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(infoBean==null){
                    getSenior();
                    return;
                }
                // Second-level verification needs first-level verification, so auth_status 0 stops
                // here with a toast.
                if(infoBean.auth_status==0){
                    showMessage("请先进行初级实名认证");
                    return;
                }
                if(infoBean.senior_auth_status==1){
                    // Already senior-verified: opens UploadInfoActivity with true and the stored
                    // front and back ID card values.
                    UploadInfoActivity.start(mActivity,true,infoBean.id_card_front,infoBean.id_card_back);
                    return;
                }
                // With no bank card cached, a confirm dialog offers binding; confirming runs
                // getBankList instead of opening the upload screen.
                if(bankBean==null){
                    CommonTipDialog dialog=new CommonTipDialog(mActivity);
                    dialog.show();
                    dialog.setInfoTxt("请先绑定银行卡");
                    dialog.setContinueTxt("去绑定");
                    dialog.setGiveUpTxt("取消");
                    dialog.setOnClick(()-> getBankList());
                    return;
                }
                // The first level is verified, the senior level is not, and a card exists, so the
                // upload screen opens with false and empty image values.
                UploadInfoActivity.start(mActivity,false,"","");
            }
        });
    }

    /**
     * 银行卡列表
     */
    private void paymentList() {
        // Runs with the loading dialog flag set to false. bankBean is only ever set here, never
        // cleared, so if no type 1 entry comes back, an earlier value is kept.
        RetrofitClient.createApi(FGApiStore.class)
                .paymentList()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> data) {
                        // Takes the first entry whose type is 1; for types [2, 1, 1] the second
                        // element is stored and the loop stops.
                        for (PaymentBean b: data){
                            if(b.getType()==1){
                                bankBean=b;
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 实名认证的信息
     */
    private void getSenior(){
        RetrofitClient.createApi(ApiStore.class)
                .getSenior()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity,false))
                .subscribe(new BaseObserver<AuthInfoBean>(rxManager) {
                    @Override
                    protected void onSuccess(AuthInfoBean bean) {
                        // Stored before the status checks, so the click handlers get the data even
                        // when neither level is verified. Labels are only ever changed to "已认证",
                        // never changed back.
                        infoBean=bean;
                        //0没有认证1已认证
                        if(bean.auth_status==1){
                            tvGotoAuth1.setText("已认证");
                            ViewTools.setDrawableRight(tvGotoAuth1,0,mActivity);
                            tvRealName.setText(bean.real_name);
                            tvIdNumber.setText(bean.id_card);
                        }
                        if(bean.senior_auth_status==1){
                            tvGotoAuth2.setText("已认证");
                            ViewTools.setDrawableRight(tvGotoAuth2,0,mActivity);
                        }

                    }
                });
    }
    /**
     * Asks for the payment list filtered with type 1. A non-empty list opens a picker; an empty
     * list sends the user to the bind-card screen.
     */
    private void getBankList(){
        Map<String,Object> map=new HashMap<>();
        map.put("type",1);
        RetrofitClient.createApi(FGApiStore.class)
                .get_payments(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity,false))
                .subscribe(new BaseObserver<List<PaymentBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PaymentBean> data) {
                        if(data.size()>0){
                            // The picker passes the chosen entry into a confirm dialog that shows
                            // the last 4 characters of its number; confirming calls putPayments
                            // with that entry.
                            new ChooseBankDialog(mActivity,data,(PaymentBean paymentBean)->{
                                CommonTipDialog dialog=new CommonTipDialog(mActivity);
                                dialog.setOnClick(()->{
                                    putPayments(paymentBean);
                                });
                                dialog.show();
                                dialog.setInfoTxt("确定要绑定尾号"+ StringUtils.getLastStr(paymentBean.getNumber(),4)+"这张银行卡吗？\n");
                                dialog.setGiveUpTxt("再想想");
                                dialog.setContinueTxt("确定");
                            },1).show();
                        }else{
                            //去绑定银行卡
                            FGBalanceWithdrawBindActivity.start(mActivity,1,null);
                        }
                    }
                });
    }


    /**
     * Sends only the entry's id. On success it caches the entry in bankBean, so the next tap on
     * the second row goes on to the upload screen.
     */
    private void putPayments(PaymentBean paymentBean) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("id",paymentBean.getId());
        RetrofitClient.createApi(FGApiStore.class)
                .putPayments(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity,false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("绑定成功");
                        bankBean=paymentBean;
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_id_auth_info;
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // RefreshProductReceive reloads the verification info; FGBindPayment reloads the payment
        // list so bankBean picks up a newly bound card.
        if(eventBusBean instanceof KSEventBusBean.RefreshProductReceive){
            getSenior();
        }else if(eventBusBean instanceof KSEventBusBean.FGBindPayment){
            paymentList();
        }
    }

}
