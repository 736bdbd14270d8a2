/*
 * A bottom dialog where the user picks one payment method and reports it as an integer code. In
 * initView, switches from KsstoreSp's stored config hide the rows of disabled channels and choose
 * a default, with the first enabled channel in the order WeChat, Alipay, code 7, then the bank or
 * balance rows winning. Which balance or bank row appears depends on whether fightGroupData is
 * given and on its payType. A click listener on each row makes the choice exclusive by swapping
 * check icons, and the pay button passes the final code to the OnClick set through setOnClick,
 * then dismisses.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.home.util.ViewTools;
import com.base.core.ui.BaseDialog;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;

/**
 * 支付 对话框
 */
public class PayTypeDialog extends BaseDialog {

    @BindView(R.id.iv_wechat_status)
    ImageView ivWechatStatus;

    @BindView(R.id.iv_union_pay_status)
    ImageView ivUnionPayStatus;

    @BindView(R.id.iv_ali_status)
    ImageView ivAliStatus;
    @BindView(R.id.iv_bank_status)
    ImageView ivBankStatus;
    @BindView(R.id.iv_online_status)
    ImageView ivOnlineStatus;

    @BindView(R.id.iv_auction_balance_status)
    ImageView ivAuctionBalanceStatus;
    @BindView(R.id.view_union_pay)
    RelativeLayout viewUnionPay;

    @BindView(R.id.view_ali)
    RelativeLayout viewAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view_bank)
    RelativeLayout viewBank;
    @BindView(R.id.view_online)
    RelativeLayout viewOnline;

    @BindView(R.id.view_auction_balance)
    RelativeLayout viewAuctionBalance;
    @BindView(R.id.view_line_union_pay)
    View viewLineUnionPay;

    @BindView(R.id.view_line_ali)
    View view_line_ali;

    @BindView(R.id.view_line_wechat)
    View view_line_wechat;

    @BindView(R.id.view_wechat)
    RelativeLayout viewWechat;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_auction_balance)
    TextView tvAuctionBalance;
    @BindView(R.id.view_line_online)
    View viewLineOnline;
    @BindView(R.id.view_line_auction_balance)
    View viewLineAuctionBalance;
    /**
     * Must be set through setOnClick before the pay button is tapped, since its handler calls this
     * without a null check.
     */
    private OnClick onClick;

    /**
     * 1=微信 2支付宝 5=线上 3=银行卡  6 拍卖豆支付
     */
    private int payType=-1;
    /**
     * May be null; null or not decides which bank or balance rows exist and whether code 3 is
     * reported as 4.
     */
    private MyFightGroupData fightGroupData;
    public PayTypeDialog(Context context, MyFightGroupData fightGroupData) {
        super(context, Gravity.BOTTOM);
        this.fightGroupData=fightGroupData;
    }


    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void initView() {

        // A switch counts as enabled only when it equals "on". payType starts at -1 (no choice),
        // and each block below takes the default only while it is still -1, so earlier channels
        // win. Example: both WeChat switches off and an Alipay switch on gives payType 2 with the
        // Alipay icon checked.
        ApiConfig apiConfig= KsstoreSp.getConfig();

        // Either of two switches keeps the WeChat row; choosing it as default sets payType 1 but
        // leaves the icons as they are.
        if(apiConfig.getSpell_group().getSandPay_WeChat().equals("on"))
        {
            payType=1;
        }else
        {
            if(apiConfig.getSpell_group().getWeChatPay().equals("on"))
            {
                payType=1;
            }else
            {
                viewWechat.setVisibility(View.GONE);
                view_line_wechat.setVisibility(View.GONE);
            }

        }
        // Alipay follows the same two-switch pattern, and when it becomes the default its icon is
        // checked and the others are unchecked.
        if(apiConfig.getSpell_group().getSandPay_aliPay().equals("on"))
        {
            if(payType==-1)
            {
                payType=2;
                ivAliStatus.setImageResource(R.drawable.ic_friend_check);
                ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
            }

        }else
        {
            if(apiConfig.getSpell_group().getAliPay().equals("on"))
            {
                if(payType==-1)
                {
                    payType=2;
                    ivAliStatus.setImageResource(R.drawable.ic_friend_check);
                    ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                    ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
                    ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
                }
            }else
            {
                viewAli.setVisibility(View.GONE);
                view_line_ali.setVisibility(View.GONE);
            }

        }

        // The getSandPayBankSwitch setting alone controls the viewUnionPay row, whose code is 7.
        if(apiConfig.getSpell_group().getSandPayBankSwitch().equals("on"))
        {
            if(payType==-1)
            {
                payType=7;
                ivUnionPayStatus.setImageResource(R.drawable.ic_friend_check);
                ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
            }
        }
        else
        {
            viewUnionPay.setVisibility(View.GONE);
            viewLineUnionPay.setVisibility(View.GONE);
        }
        if(fightGroupData!=null)
        {
            // A group-data payType of 0 reuses the bank row as a balance-payment row; any other
            // value hides the bank row and offers the auction-balance row instead.
            if(fightGroupData.payType==0)
            {
                if(apiConfig.getSpell_group().getBalancePay().equals("on"))
                {
                    if(payType==-1)
                    {
                        payType=3;
                        ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                        ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
                        ivBankStatus.setImageResource(R.drawable.ic_friend_check);
                        ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
                    }
                    // Relabels the bank row and shows the balance from fightGroupData.balance,
                    // parsed with Double.valueOf and formatted by StringUtils.format2.
                    tvBank.setText("幸运购支付");
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalance.setText("(余额"+ StringUtils.format2(Double.valueOf(fightGroupData.balance))+")");
                    ViewTools.setDrawableLeft(tvBank, R.drawable.ic_cash_logo, context);
                }else
                {
                    viewBank.setVisibility(View.GONE);
                    view_line_ali.setVisibility(View.GONE);
                }
            }else
            {
                viewBank.setVisibility(View.GONE);
                // The auction-balance row and its divider are shown only when the luck_auction
                // balance switch is "on", with code 6 as the fallback default.
                if(apiConfig.getLuck_auction().getBalancePay().equals("on"))
                {
                    if(payType==-1)
                    {
                        payType=6;
                        ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                        ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
                        ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
                        ivAuctionBalanceStatus.setImageResource(R.drawable.ic_friend_check);
                    }
                    tvAuctionBalance.setText("(余额"+ StringUtils.format2(Double.valueOf(fightGroupData.luck_balance))+")");
                    viewAuctionBalance.setVisibility(View.VISIBLE);
                    viewLineAuctionBalance.setVisibility(View.VISIBLE);
                }else
                {
                    viewAuctionBalance.setVisibility(View.GONE);
                    viewLineAuctionBalance.setVisibility(View.GONE);
                }
            }

        }else
        {
            // Without group data the bank row depends on getBankPay and, when chosen as default,
            // means code 3.
            if(apiConfig.getSpell_group().getBankPay().equals("on"))
            {
                if(payType==-1)
                {
                    payType=3;
                    ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                    ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
                    ivBankStatus.setImageResource(R.drawable.ic_friend_check);
                    ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
                }
            }else
            {
                viewBank.setVisibility(View.GONE);
                viewLineUnionPay.setVisibility(View.GONE);
            }
        }

        // Each row's handler works the same way: it ignores a tap on the row already selected,
        // otherwise it stores that row's code and checks its own icon while unchecking the other
        // five. The first three rows use plain lambdas, and the rest use NoDoubleClickListener.
        viewUnionPay.setOnClickListener(view -> {
            if (payType == 7) {
                return;
            }
            payType = 7;
            ivUnionPayStatus.setImageResource(R.drawable.ic_friend_check);
            ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivAuctionBalanceStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        viewAli.setOnClickListener(view -> {
            if (payType == 2) {
                return;
            }
            payType = 2;
            ivAliStatus.setImageResource(R.drawable.ic_friend_check);
            ivUnionPayStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivAuctionBalanceStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        viewWechat.setOnClickListener(view -> {
            if (payType == 1) {
                return;
            }
            payType = 1;
            ivWechatStatus.setImageResource(R.drawable.ic_friend_check);
            ivUnionPayStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
            ivAuctionBalanceStatus.setImageResource(R.drawable.ic_friend_uncheck);
        });
        viewBank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (payType == 3) {
                    return;
                }
                payType = 3;
                ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivUnionPayStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivBankStatus.setImageResource(R.drawable.ic_friend_check);
                ivAuctionBalanceStatus.setImageResource(R.drawable.ic_friend_uncheck);
            }
        });
        viewAuctionBalance.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (payType == 6) {
                    return;
                }
                payType = 6;
                ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivUnionPayStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivOnlineStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivAuctionBalanceStatus.setImageResource(R.drawable.ic_friend_check);
            }
        });
        // No code in initView hides this row or picks code 5 as a default, so 5 can only come from
        // tapping it.
        viewOnline.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (payType == 5) {
                    return;
                }
                payType = 5;
                ivWechatStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivUnionPayStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivAliStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivBankStatus.setImageResource(R.drawable.ic_friend_uncheck);
                ivOnlineStatus.setImageResource(R.drawable.ic_friend_check);
                ivAuctionBalanceStatus.setImageResource(R.drawable.ic_friend_uncheck);
            }
        });
        // With group data, code 3 stands for the balance row and is reported as 4. In every other
        // case the raw payType is passed on, and it can still be -1 when no channel was enabled
        // and nothing was tapped. Both paths dismiss afterwards.
        tvPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (fightGroupData != null && payType==3) {
                    onClick.onClick(4);
                    dismiss();
                }else
                {
                    onClick.onClick(payType);
                    dismiss();
                }

            }
        });
        // Closing dismisses without calling onClick, so the listener never hears of a cancel.
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_pay_type;
    }

    @Override
    protected boolean isMach() {
        return true;
    }


    /**
     * Beyond the codes listed below, this dialog can also report 7 for the viewUnionPay row, 4 for
     * the group balance row and -1 when nothing is selected.
     */
    public interface OnClick {
        /**
         * 点击确定
         *
         *             1=微信 2支付宝 5=线上 3=银行卡  6 拍卖豆支付
         */
        void onClick(int payType);
    }
}
