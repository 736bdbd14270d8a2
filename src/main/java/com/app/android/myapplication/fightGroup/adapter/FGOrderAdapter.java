/*
 * Binds joined group-buy order rows for one list status, which chooses the panels shown: failure
 * and red packet details, exchange and delivery state, or the red packet entry. Delivery buttons
 * open a confirmation dialog whose confirm callback sends a request and, on success, posts a
 * ReceiveRedPacket event on EventBus. Every bound holder is recorded so that notifyText can
 * refresh countdown text or drop rows whose close seconds reach zero. notifyText reads the per-row
 * data from mList.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.fightGroup.data.FGOrderBean;
import com.app.android.myapplication.fightGroup.order.FGGiftLogisticActivity;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.LogUtils;
import com.example.common.utils.StringUtils;
import com.example.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * 参团订单
 * </pre>
 */
public class FGOrderAdapter extends BaseQuickAdapter<FGOrderBean, BaseViewHolder> {
    /**
     * The list status selects the layout branch: 3 shows the failure panel, 2 the exchange and
     * delivery state with the exchange or score footer, -2 the red packet entry.
     */
    private int status;
    /**
     * The Activity used for image loading, dialogs, request dialogs and starting the logistics
     * screen. Only the second constructor sets it.
     */
    public Activity mContext;
    /**
     * Row data that notifyText reads by layout position. It must line up with the adapter's rows
     * so those lookups hit the right item.
     */
    private List<FGOrderBean> mList;
    /**
     * Holders collected in convert and scanned by notifyText for their countdown views.
     */
    private List<BaseViewHolder> mViewHolder = new ArrayList<>();
    /**
     * Only "on" shows the exchange button, and only for status 2 rows whose express status is 4.
     */
    private String exchangeSwitch;

    public FGOrderAdapter( int status, List<FGOrderBean> list ,String exchangeSwitch) {
        super(R.layout.item_fg_order_join);
        this.status = status;
        this.exchangeSwitch = exchangeSwitch;
        this.mList = list;
    }

    public FGOrderAdapter(Activity context, int status, List<FGOrderBean> list , String exchangeSwitch) {
        super(R.layout.item_fg_order_join);
        this.status = status;
        this.exchangeSwitch = exchangeSwitch;
        this.mList = list;
        this.mContext = context ;
    }

    /**
     * Runs once per row bind. Which panels show depends on the adapter-wide status, so every row
     * in one list takes the same layout branch.
     */
    @Override
    protected void convert(BaseViewHolder helper, FGOrderBean item) {
        mViewHolder.add(helper);
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        RelativeLayout viewRedPacket = helper.getView(R.id.view_red_packet);
        TextView tvOpenPacket = helper.getView(R.id.tv_buy_num);
        LinearLayout viewBottom = helper.getView(R.id.view_bottom);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvExchange = helper.getView(R.id.tv_exchange);

        // Only the first picture is used as the cover, so pics must hold at least one entry.
        GlideUtil.loadImagePlace(mContext, item.getPics().get(0), imgCover);

        RelativeLayout rl_failure = helper.getView(R.id.rl_failure);
        // Status 3 shows the failure panel. It is hidden for every other status so that a recycled
        // row doesn't carry it over.
        if (status == 3) {
            rl_failure.setVisibility(View.VISIBLE);
            TextView tv_failure_time = helper.getView(R.id.tv_failure_time);
            TextView tv_red_envelope_state  = helper.getView(R.id.tv_red_envelope_state);
            // When DefalutSp.getLaunchHow() returns "1", the red packet state, receive time and
            // amount are all hidden. Any other value shows them.
            if(DefalutSp.getLaunchHow().equals("1")){
                tv_red_envelope_state.setVisibility(View.GONE);
                tv_failure_time.setVisibility(View.GONE);
            }else {
                tv_red_envelope_state.setVisibility(View.VISIBLE);
                tv_failure_time.setVisibility(View.VISIBLE);
            }
            TextView tv_red_envelope_value  = helper.getView(R.id.tv_red_envelope_value);
            if(DefalutSp.getLaunchHow().equals("1")){
                tv_red_envelope_value.setVisibility(View.GONE);
            }else {
                tv_red_envelope_value.setVisibility(View.VISIBLE);
            }
            String failurTime = item.red_packet_receive_time;

            if (failurTime == null||failurTime.equals("null")) {
                tv_failure_time.setText("-");
            }
            // red_packet_status 0 means not received and shows a dash for the time. Any other
            // value counts as received, and red_packet_receive_time is appended to the label.
            if (item.red_packet_status==0){
                tv_red_envelope_state.setText("未领红包");
                tv_failure_time.setText("领取时间：-");
            }else {
                tv_red_envelope_state.setText("已领红包");
                tv_failure_time.setText("领取时间：" + failurTime);
            }
            tv_red_envelope_value.setText("￥" +item.red_packet_amount);
        } else {
            rl_failure.setVisibility(View.GONE);
        }

        TextView tv_deliver_goods  = helper.getView(R.id.tv_deliver_goods);
        TextView tv_logistics  = helper.getView(R.id.tv_logistics);
        TextView tv_status  = helper.getView(R.id.tv_status);
        // For status 2, deduct_status 1 marks the order as exchanged and hides both action
        // buttons. Otherwise the row follows express_status 0 to 3.
        if (status == 2) {
            int deduct_status = item.deduct_status;
            int express_status = item.express_status;
           //已兑换
            if (deduct_status == 1){
                tv_status.setText("已兑换");
                tv_status.setTextColor(Color.parseColor("#2ABC67"));
                tv_deliver_goods.setVisibility(View.GONE);
                tv_logistics.setVisibility(View.GONE);
            }else {
               //未兑换
                switch (express_status){
                    // Not shipped: the button reads 发货 and asks for confirmation before the ship
                    // request is sent.
                    case 0://未发货
                           tv_status.setText("未发货");
                           tv_deliver_goods.setText("发货");
                           tv_status.setTextColor(Color.parseColor("#666666"));
                           tv_deliver_goods.setVisibility(View.VISIBLE);
                           // The listener captures this row's item and views. It is replaced each
                           // time the row is rebound.
                           tv_deliver_goods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String id = item.getId()+"";
                                showDialogExpress(id,tv_deliver_goods,tv_status);
                            }
                        });
                           tv_deliver_goods.setTextSize(14);
                           tv_logistics.setVisibility(View.GONE);
                        break;
                    // Awaiting shipment: no action is offered, only the orange status text.
                    case 1://待发货
                            tv_status.setText("待发货");
                            tv_status.setTextColor(Color.parseColor("#F16E26"));
                            tv_deliver_goods.setTextSize(14);
                            tv_deliver_goods.setVisibility(View.GONE);
                            tv_logistics.setVisibility(View.GONE);
                        break;
                    // Shipped: the button becomes 确认收货 at 12sp next to a 12sp logistics link. The
                    // link opens the logistics screen with the order id and order number.
                    case 2://已发货
                            tv_status.setText("已发货");
                            tv_deliver_goods.setText("确认收货");
                            tv_status.setTextColor(Color.parseColor("#F16E26"));
                            tv_deliver_goods.setVisibility(View.VISIBLE);
                            tv_deliver_goods.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String id = item.getId()+"";
                                    showDialogReceipt(id,tv_deliver_goods,tv_status);
                                }
                            });
                            tv_deliver_goods.setTextSize(12);
                            tv_logistics.setTextSize(12);
                            tv_logistics.setVisibility(View.VISIBLE);
                            tv_logistics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   //点击查看物流
                                    FGGiftLogisticActivity.starter(mContext,item.getId(),item.getOrder_no(),"",1);
                                }
                            });
                        break;
                    // Completed: only the logistics link stays.
                    case 3://已完成
                        tv_status.setText("已完成");
                        tv_status.setTextColor(Color.parseColor("#2ABC67"));
                        tv_deliver_goods.setVisibility(View.GONE);
                        tv_logistics.setVisibility(View.VISIBLE);
                        tv_logistics.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击查看物流
                                FGGiftLogisticActivity.starter(mContext,item.getId(),item.getOrder_no(),"",1);
                            }
                        });
                        tv_deliver_goods.setTextSize(12);
                        tv_logistics.setTextSize(12);
                        break;
                    // Any other express status clears the status text and hides both buttons.
                    default:
                        tv_status.setText("");
                        tv_deliver_goods.setVisibility(View.GONE);
                        tv_logistics.setVisibility(View.GONE);
                        break;
                }
            }
        }


        // Spell type 0 is a manual purchase; any other value shows automatic.
        if (item.getSpell_type() == 0) {
            //手动
            tvType.setText("手动购");
        } else  {
            //自动
            tvType.setText("自动购");
        }
        // When StringUtils.isEmpty judges the SKU attribute string empty, the type line stays
        // blank.
        String str = "";
        if (!StringUtils.isEmpty(item.getSku_attrs_str())) {
            str = item.getSku_attrs_str();
        }
        
        tvOldPrice.setText("¥" + item.getOrig_price());

        // The original price is shown struck through beside the paid amount.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // These four child ids are registered for the adapter's item-child click callback, so taps
        // on them are handled by whoever listens there, not in this class.
        helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrder_no())
                .setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_price, "¥" + item.getPay_amount())
                .setText(R.id.tv_pay_time, item.getCreated_at())
                .setText(R.id.tv_good_type,str)
                .addOnClickListener(R.id.tv_open_packet)
                .addOnClickListener(R.id.tv_order_number)
                .addOnClickListener(R.id.tv_apply_send)
                .addOnClickListener(R.id.tv_exchange);

        // For status -2, the red packet entry shows only while red_packet_status is 0, i.e. not
        // yet received.
        if (status == -2) {
            if (item.red_packet_status==0){
                viewRedPacket.setVisibility(View.VISIBLE);
            }else {
                viewRedPacket.setVisibility(View.GONE);
            }
        } else {
            viewRedPacket.setVisibility(View.GONE);
            // For status 2, express status 4 shows the bottom bar, with the exchange button only
            // when the switch is on. Express status 5 shows the earned points formatted by
            // StringUtils.format2. Other values hide both.
            if (status == 2) {
                LogUtils.e("快递状态："+item.getExpress_status());
                if (item.getExpress_status() == 4){
                    if (exchangeSwitch.equals("on")){
                        tvExchange.setVisibility(View.VISIBLE);
                    }else {
                        tvExchange.setVisibility(View.GONE);
                    }
                    viewBottom.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.GONE);
                }else if(item.getExpress_status() ==5){
                    viewBottom.setVisibility(View.GONE);
                    tvScore.setVisibility(View.VISIBLE);
                    tvScore.setText("成功获得" + StringUtils.format2(item.getDeduct_inte()) + "幸运购积分");
                }else {
                    viewBottom.setVisibility(View.GONE);
                    tvScore.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Walks the recorded holders, and for each one still at a position reads that row's close
     * seconds from mList. At zero the row is removed from the adapter and from mList, its holder
     * is dropped, and the method returns, so at most one row goes per call. Otherwise
     * TimeUtils.surplusTime writes the remaining time into the hour, minute and second views. With
     * a null mList nothing happens.
     */
    public void notifyText() {
        if(mList == null){
            return;
        }
        for (int a = 0; a < mViewHolder.size(); a++) {
            // A layout position below 0 means the holder is not currently laid out, so it is
            // skipped.
            if (mViewHolder.get(a).getLayoutPosition() >= 0) {
                if (mList.get(mViewHolder.get(a).getLayoutPosition()).getClose_seconds() == 0) {
                    remove(mViewHolder.get(a).getLayoutPosition());
                    mList.remove(mViewHolder.get(a).getLayoutPosition());
                    mViewHolder.remove(a);
                    // Returning here stops the loop from going on over lists whose indexes have
                    // just shifted.
                    return;
                }
                TimeUtils.surplusTime(mList.get(mViewHolder.get(a).getLayoutPosition()).getClose_seconds(), mViewHolder.get(a).getView(R.id.tv_time_hour), mViewHolder.get(a).getView(R.id.tv_time_min)
                        , mViewHolder.get(a).getView(R.id.tv_time_sec));
            }
        }
    }

    /**
     * Sends order_id to the ship confirmation endpoint through the shared result handling and
     * request dialog. On success it posts ReceiveRedPacket and changes no view here.
     */
    private void orderConfirmExpress(String order_id,TextView tv_deliver_goods,TextView tv_status) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        RetrofitClient.createApi(ApiStore.class).orderConfirmExpress(params)
                .compose(RxHelper.<Object>handleResult())
                .compose(RxHelper.requestWithDlg(mContext.getApplicationContext(),false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object bean) {
                        EventBus.getDefault().post(new KSEventBusBean.ReceiveRedPacket());

                    }
                });
    }
    /**
     * Same request flow for receipt confirmation. On success it hides this row's button before
     * posting ReceiveRedPacket.
     */
    private void orderConfirmReceipt(String order_id,TextView tv_deliver_goods,TextView tv_status) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        RetrofitClient.createApi(ApiStore.class).orderConfirmReceipt(params)
                .compose(RxHelper.<Object>handleResult())
                .compose(RxHelper.requestWithDlg(mContext.getApplicationContext(),false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object bean) {
                        tv_deliver_goods.setVisibility(View.GONE);
                        EventBus.getDefault().post(new KSEventBusBean.ReceiveRedPacket());

                    }
                });
    }

    /**
     * Shows a confirmation dialog on mContext. The ship request is sent only from the dialog's
     * onClick callback.
     */
    public void showDialogExpress(String order_id,TextView tv_deliver_goods,TextView tv_status) {
        CommonTipDialog dialog = new CommonTipDialog (mContext);
        dialog.setOnClick(() -> {
            //request
            orderConfirmExpress(order_id,tv_deliver_goods,tv_status);
        });
        dialog.show();
        dialog.setInfoTxt("是否确认要发货?");
        dialog.setGiveUpTxt("取消");
        dialog.setContinueTxt("确认");
    }

    /**
     * Same dialog flow for receipt: confirming runs orderConfirmReceipt for this order.
     */
    public void showDialogReceipt(String order_id,TextView tv_deliver_goods,TextView tv_status) {
        CommonTipDialog dialog = new CommonTipDialog (mContext);
        dialog.setOnClick(() -> {
            //request
            orderConfirmReceipt(order_id,tv_deliver_goods,tv_status);
        });
        dialog.show();
        dialog.setInfoTxt("是否确认收货？");
        dialog.setGiveUpTxt("取消");
        dialog.setContinueTxt("确认");
    }

}
