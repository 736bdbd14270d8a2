/*
 * Binds each OrderBean to an order-list row and builds that row's action buttons from the order's
 * status, type and refund flag. convert fills in the cover, the attribute text, the prices and the
 * type icon, then hands the button container to initButton, which clears it and appends views made
 * by the static button factories. Each factory inflates the same item_deal_bt layout, styles it
 * and attaches a click handler. The handler either starts another screen or calls an ApiStore
 * endpoint, with its BaseObserver bound to the caller's RxManager. Successful delete, cancel and
 * receipt calls post KSEventBusBean.RefreshOrder on the default EventBus so that subscribers can
 * reload the list.
 */
package com.app.android.myapplication.mall.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.data.OrderBean;
import com.app.android.myapplication.mall.order.refund.ApplyRefundActivity;
import com.app.android.myapplication.mall.order.refund.ApplyRefundDetailActivity;
import com.app.android.myapplication.mall.order.refund.ReturnGoodsActivity;
import com.app.android.myapplication.mall.order.refund.ReturnGoodsDetailActivity;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.pay.CashCollectionBean;
import com.example.common.pay.PayUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.widgets.CommonDailog;
import com.example.common.widgets.NoDoubleClickListener;
import com.hjq.toast.ToastUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row is inflated from item_order; mContext used throughout convert is the context held by
 * BaseQuickAdapter.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Passed to initButton for every row, so each BaseObserver created by a button click is
     * registered with the RxManager supplied by the adapter's owner.
     */
    RxManager rxManager;
    Activity activity;
    /**
     * The row layout is fixed here, so the adapter needs no layout argument.
     */
    public OrderAdapter(RxManager rxManager,Activity activity) {
        super(R.layout.item_order);
        this.rxManager = rxManager;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        ImageView iv_cover = helper.getView(R.id.img_cover);
        ImageView iv_type = helper.getView(R.id.iv_type);

        // item.getSpu_order() must be non-null here and below, because its getters are called
        // without a check.
        GlideUtil.loadImagePlace(mContext, item.getSpu_order().getSpu_pic(), iv_cover);

        // The attrs list must be non-null; an empty list leaves guige as the empty string.
        List<OrderBean.SpuOrderBean.AttrsBean> attrs = item.getSpu_order().getAttrs();

        // Joins attributes as name:value pairs separated by two spaces; for example [(color, red),
        // (size, M)] gives "color:red  size:M".
        String guige = "";
        for (int i = 0; i < attrs.size(); i++) {
            if (i == 0) {

                guige = attrs.get(i).getName() + ":" + attrs.get(i).getValue();
            } else {
                guige = guige + "  " + attrs.get(i).getName() + ":" + attrs.get(i).getValue();
            }
        }

        // The total price gets a ¥ prefix, the pay price is shown as returned, and the quantity is
        // prefixed with X (num 2 shows "X2"); the status label comes from status_str rather than
        // from the numeric status.
        helper.setText(R.id.tv_order_no, "订单编号:" + item.getOrder_no())
                .setText(R.id.tv_goods_name, item.getSpu_order().getSpu_name())
                .setText(R.id.tv_good_type, guige)
                .setText(R.id.tv_price, "¥" + item.getTotal_price())
                .setText(R.id.tv_actual_pay, item.getPay_price())

                .setText(R.id.tv_num, "X" + item.getSpu_order().getNum())
                .setText(R.id.tv_order_status, item.getStatus_str());


        // Types 2 and 3 share one drawable; any type without a case (such as 5) leaves the
        // ImageView's image as it was.
        switch (item.getType()){
            case 0:
                iv_type.setImageResource(R.drawable.ic_order_type_mall);
                break;
            case 1:
                iv_type.setImageResource(R.drawable.ic_order_type_seckill);
                break;
            case 2:
                iv_type.setImageResource(R.drawable.ic_order_type_store);
                break;
            case 3:
                iv_type.setImageResource(R.drawable.ic_order_type_store);
                break;
            case 4:
                iv_type.setImageResource(R.drawable.ic_order_type_fil);
                break;
            case 6:
                iv_type.setImageResource(R.drawable.ic_order_type_score);
                break;
        }

        // The reason view is visible only for status 4, and its visibility is set on every bind so
        // recycled rows reflect the current item.
        TextView tv_reason = helper.getView(R.id.tv_reason);
        if (item.getStatus() == 4) {
            tv_reason.setVisibility(View.VISIBLE);
        } else {
            tv_reason.setVisibility(View.GONE);

        }
        // A click shows the reason as a toast, but only when it is non-empty; null or "" does
        // nothing.
        tv_reason.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String reason = item.getReason();
                if (EmptyUtils.isNotEmpty(reason)) {
                    ToastUtils.show(reason);
                }
            }
        });
        // The buttons are rebuilt on every bind, because which buttons appear depends on the
        // current item.
        LinearLayout ll_deal = helper.getView(R.id.ll_deal);
        initButton(ll_deal, item, mContext, rxManager);
        // Row click: rtype 1 always opens order details; otherwise re_type 1 opens the refund
        // detail, any other positive re_type opens the return-goods detail, and zero or a negative
        // value falls back to order details.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳订单的详情页面或者售后的详情页面
                if (item.getRtype() == 1) {
                    // OrderDetailsActivity receives the id as a string, while both after-sales
                    // detail starters receive getId() directly.
                    OrderDetailsActivity.toOrderDetailsActivity(mContext, item.getId() + "", item.getOrder_no(), item.getExpress_no(), item.getExpress_name(), 0);
                } else {
                    if(item.getRe_type() > 0){
                        //售后订单
                        if(item.getRe_type()==1){
                            ApplyRefundDetailActivity.start(mContext,item.getId());
                        }else{
                            ReturnGoodsDetailActivity.start(mContext,item.getId());
                        }
                    }else{
                        //普通订单
                        OrderDetailsActivity.toOrderDetailsActivity(mContext, item.getId() + "", item.getOrder_no(), item.getExpress_no(), item.getExpress_name(), 0);
                    }

                }

            }
        });
    }


    /*布局按钮*/
    public static void initButton(LinearLayout ll_deal, OrderBean item, Context mContext, RxManager rxManager) {
        // Clearing first is required because rows are recycled; without it, buttons from earlier
        // bindings would pile up in the container.
        ll_deal.removeAllViews();

        // Buttons are added left to right in addView order. Status 0 gives getKefuBt, cancel
        // (skipped for type 4) and pay; status 1 gives only getKefuBt; status 2 gives getKefuBt
        // plus getWuliuBt and receipt (both skipped for type 4); status 3 and every other value
        // give delete, then getKefuBt.
        if (item.getStatus() == 0) {
            //待支付
            ll_deal.addView(getKefuBt(mContext));
            if(item.getType()!=4){
                ll_deal.addView(getCancelOrderBt(item, mContext, rxManager));
            }

            ll_deal.addView(getPayOrderBt(item, mContext, rxManager));
        } else if (item.getStatus() == 1) {
            //待发货
            ll_deal.addView(getKefuBt(mContext));
        } else if (item.getStatus() == 2) {
            //待收货
            ll_deal.addView(getKefuBt(mContext));
            if(item.getType()!=4){
                ll_deal.addView(getWuliuBt(mContext, item));

                ll_deal.addView(getSureOrderBt(mContext, item, rxManager));
            }
        } else if (item.getStatus() == 3) {
            ll_deal.addView(getDeleteBt(mContext, item, rxManager));
            ll_deal.addView(getKefuBt(mContext));
        } else {
            ll_deal.addView(getDeleteBt(mContext, item, rxManager));
            ll_deal.addView(getKefuBt(mContext));
        }

        // Refund entries are appended after the status buttons, and only for types 0 and 2:
        // is_refund 1 adds getTuikuan, 2 adds returnGoods, and other values add nothing. For
        // example, status 2, type 0 and is_refund 2 give getKefuBt, getWuliuBt, receipt and
        // returnGoods.
        if (item.getIs_refund() == 1) {
            //申请退款
            if (item.getType() == 0 || item.getType() == 2) {
                ll_deal.addView(getTuikuan(mContext, item));
            }
        } else if (item.getIs_refund() == 2) {
            //退换货入口
            if (item.getType() == 0 || item.getType() == 2) {
                ll_deal.addView(returnGoods(mContext, item));
            }
        }
    }

    /*删除按钮*/
    public static View getDeleteBt(Context mContext, OrderBean item, RxManager rxManager) {
        // Inflated with a null parent, so the container applies its own default layout params when
        // initButton adds the view.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        // Delete, getKefuBt and cancel use the gray shape with color_707070; the other buttons use
        // the stroke background with order_txt.
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.color_707070));
        tv_deal.setText("删除订单");
        tv_deal.setBackgroundResource(R.drawable.shape_gray_order_status);
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is shown before its texts and listener are set; the delete request
                // runs only from right(), and left() does nothing.
                CommonDailog commonDailog = new CommonDailog(mContext);
                commonDailog.show();
                commonDailog.setTitle("订单一旦删除，无法恢复 是否确认删除订单？", "");
                commonDailog.setLeft("暂不删除");
                commonDailog.setRight("确认删除");
                commonDailog.setListener(new CommonDailog.CommonListener() {
                    @Override
                    public void right() {
                        // The id is sent as a string; RxHelper.handleResult() unwraps the response
                        // before onSuccess, and only onSuccess is overridden here.
                        RetrofitClient.createApi(ApiStore.class).deleteOrder(item.getId() + "").
                                compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                            @Override
                            protected void onSuccess(Object o) {
                                ToastUtils.show("删除订单成功");
                                // Posting RefreshOrder, rather than removing the row locally,
                                // leaves the list update to whoever subscribes to that event.
                                EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                            }
                        });
                    }

                    @Override
                    public void left() {
                    }
                });
            }
        });
        return child;
    }

    /*联系客服按钮*/
    public static View getKefuBt(Context mContext) {
        // Takes no order, so this button is the same for every status and every row.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.color_707070));
        tv_deal.setText("联系客服");
        tv_deal.setBackgroundResource(R.drawable.shape_gray_order_status);
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The ConsultSource is built from constant strings only, so nothing from the order
                // is passed to the Unicorn service screen.
                ConsultSource source = new ConsultSource("设置界面", "设置界面", "custom information string");
                Unicorn.openServiceActivity(mContext, "示例商城客服", source);

            }
        });
        return child;
    }

    /*查看物流按钮*/
    public static View getWuliuBt(Context mContext, OrderBean item) {
        // Added only for status 2 on orders whose type is not 4.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        tv_deal.setText("查看物流");
        tv_deal.setBackgroundResource(R.drawable.bg_transparent_stroke_order_txt);
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.order_txt));
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the same id string, order number, express number, express name and
                // trailing 0 that the row click passes to OrderDetailsActivity.
                GiftLogisticActivity.startGiftLogisticActivity(mContext, "" + item.getId(), item.getOrder_no(), item.getExpress_no(), item.getExpress_name(), 0);

            }
        });


        return child;
    }

    /*确认收货按钮*/
    public static View getSureOrderBt(Context mContext, OrderBean item, RxManager rxManager) {
        // Built only beside getWuliuBt, so it shares the same status 2 and type-not-4 condition.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        tv_deal.setText("确认收货");
        tv_deal.setBackgroundResource(R.drawable.bg_transparent_stroke_order_txt);
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.order_txt));
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                /*弹出框*/
                CommonDailog commonDailog = new CommonDailog(mContext);
                commonDailog.show();
                // Receipt is confirmed only through right(); left() leaves the order untouched.
                commonDailog.setTitle("是否确认收货？", "");
                commonDailog.setLeft("取消");
                commonDailog.setRight("确认");
                commonDailog.show();
                commonDailog.setListener(new CommonDailog.CommonListener() {
                    @Override
                    public void right() {
                        // Unlike delete and cancel, receiptOrder takes getId() directly rather
                        // than a concatenated string.
                        RetrofitClient.createApi(ApiStore.class).receiptOrder(item.getId()).
                                compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                            @Override
                            protected void onSuccess(Object o) {
                                ToastUtils.show("确认收货成功");
                                // Success shows a toast and posts RefreshOrder, the same as delete
                                // and cancel.
                                EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                            }
                        });
                    }

                    @Override
                    public void left() {
                    }
                });

            }
        });

        return child;
    }

    /*取消订单按钮*/
    public static View getCancelOrderBt(OrderBean item, Context mContext, RxManager rxManager) {
        // initButton adds this only for status 0 orders whose type is not 4, so those orders get
        // no way to cancel from the list.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.color_707070));
        tv_deal.setText("取消订单");
        tv_deal.setBackgroundResource(R.drawable.shape_gray_order_status);
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                /*弹出框*/
                CommonDailog commonDailog = new CommonDailog(mContext);
                // Same confirm flow as delete: the dialog is shown, then configured, and only
                // right() sends the request.
                commonDailog.show();
                commonDailog.setTitle("订单一旦取消，无法恢复 是否确认取消订单？", "");
                commonDailog.setLeft("暂不取消");
                commonDailog.setRight("确认取消");
                commonDailog.setListener(new CommonDailog.CommonListener() {
                    @Override
                    public void right() {
                        // The id is sent as a string, as in deleteOrder.
                        RetrofitClient.createApi(ApiStore.class).postCancelOrder(item.getId() + "").
                                compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                            @Override
                            protected void onSuccess(Object o) {
                                ToastUtils.show("取消成功");
                                EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                            }
                        });
                    }

                    @Override
                    public void left() {
                    }
                });
            }
        });
        return child;
    }

    /*去支付按钮*/
    public static View getPayOrderBt(OrderBean item, Context mContext, RxManager rxManager) {
        // Paying has no confirmation dialog; a click requests payment data at once.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        tv_deal.setText("去支付");
        tv_deal.setBackgroundResource(R.drawable.bg_transparent_stroke_order_txt);
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.order_txt));
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // RxHelper.requestWithDlg(mContext, false) is composed after handleResult, so its
                // handling wraps the already unwrapped result stream.
                RetrofitClient.createApi(ApiStore.class).pay(item.getId())
                        .compose(RxHelper.handleResult()).compose(RxHelper.requestWithDlg(mContext, false))
                        .subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
                            @Override
                            protected void onSuccess(CashCollectionBean bean) {
                                // TextUtils.isEmpty treats null and "" alike, so a response
                                // without alipay_result goes to PAY_TYPE_WX, and any non-empty
                                // value goes to PAY_TYPE_ALI; the whole bean is handed to PayUtils
                                // in both cases.
                                if (TextUtils.isEmpty(bean.getAlipay_result())) {
                                    PayUtils.getInstance(mContext).pay(PayUtils.PAY_TYPE_WX, bean);
                                } else {
                                    PayUtils.getInstance(mContext).pay(PayUtils.PAY_TYPE_ALI, bean);
                                }
                            }
                        });

            }
        });

        return child;
    }

    /*退款按钮*/
    public static View getTuikuan(Context mContext, OrderBean item) {
        // Shown only when is_refund is 1 and the type is 0 or 2.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        tv_deal.setText("退款");
        tv_deal.setBackgroundResource(R.drawable.bg_transparent_stroke_order_txt);
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.order_txt));
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Makes no request here; the full OrderBean and false are handed to
                // ApplyRefundActivity, which handles the refund.
                ApplyRefundActivity.start(mContext, item, false);
            }
        });
        return child;
    }

    /*退货退款按钮*/
    public static View returnGoods(Context mContext, OrderBean item) {
        // Shown only when is_refund is 2 and the type is 0 or 2.
        View child = LayoutInflater.from(mContext).inflate(R.layout.item_deal_bt, null);
        TextView tv_deal = child.findViewById(R.id.tv_deal);
        tv_deal.setText("退货退款");
        tv_deal.setBackgroundResource(R.drawable.bg_transparent_stroke_order_txt);
        tv_deal.setTextColor(mContext.getResources().getColor(R.color.order_txt));
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Like getTuikuan, this only starts a screen, passing the whole item and false to
                // ReturnGoodsActivity.
                ReturnGoodsActivity.start(mContext, item, false);
            }
        });
        return child;
    }
}
