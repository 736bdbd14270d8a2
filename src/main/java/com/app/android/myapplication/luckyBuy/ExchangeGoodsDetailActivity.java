/*
 * Shows one goods item loaded by id: its banner, price, stock, freight and an HTML description. It
 * also lets the user collect the item, pick an address and open a spec dialog that leads to an
 * order confirmation screen. The start helpers pass the id and an optional "zone" string as intent
 * extras. initUi reads the id, initData fetches the detail, and setUi then setuiData render it.
 * The SKU, amount and shop confirmed in the dialog are kept in fields, fed back into the dialog
 * and re-rendered by setuiData. The address arrives through onActivityResult or a SelectedAddress
 * event and is copied into each order bean.
 */
package com.app.android.myapplication.luckyBuy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.OrderSureActivity;
import com.app.android.myapplication.mall.ProductSkuDialog;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.GoodOrderBean;
import com.app.android.myapplication.mall.data.GoodsDetailBean;
import com.app.android.myapplication.mall.data.ShopBean;
import com.app.android.myapplication.mall.data.Sku;
import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.banner.BannerTool;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.MarkDownUtils;
import com.example.common.utils.StringUtils;
import com.example.common.utils.UIUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.zhpan.bannerview.BannerViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExchangeGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.ll_jg_jf)
    LinearLayout ll_jg_jf;
    @BindView(R.id.tv_price_cny)
    TextView tvPriceCny;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_yiqiang)
    TextView tv_yiqiang;
    @BindView(R.id.product_spe_web)
    WebView productSpeWeb;//商品详情
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_top_indicator)
    TextView tv_top_indicator;
    @BindView(R.id.baner)
    BannerViewPager baner;
    @BindView(R.id.pro_de_shouqing_img)
    ImageView shouqing_img;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Local copy of the server's collect flag: 0 means not collected and any other value means
     * collected. After the first load it is flipped locally on each successful collect call rather
     * than re-read from the server.
     */
    private int collect;
    /**
     * Stays 0 when the intent has no "id" extra, because getIntExtra is only reached when the
     * extra exists.
     */
    private int id;
    GoodsDetailBean goodsDetailBean;
    AddressBean addressBean;
    ProductSkuDialog dialog;

    /**
     * Starts at 1 and is replaced by the amount confirmed in the dialog, so reopening the dialog
     * shows the last chosen amount.
     */
    int amountOnly = 1;
    /**
     * Null means no spec is chosen, so the price falls back to the goods price and the stock to
     * the sum over all SKUs. It is set automatically only when the goods have exactly one SKU;
     * otherwise only the dialog sets it.
     */
    Sku selectSku = null;
    ShopBean shopBean;
    /**
     * Without a "zone" extra, setuiData hides the points layout and showBuyDialog routes to
     * ExchangeOrderSureActivity.
     */
    public static void start(Context context, int goodId) {
        Intent intent = new Intent(context, ExchangeGoodsDetailActivity.class);
        intent.putExtra("id", goodId);
        context.startActivity(intent);
    }

    /**
     * The zone travels as a String. "6" switches setuiData to the points-exchange layout, and any
     * non-null value routes the order to OrderSureActivity with "balancePay".
     */
    public static void start(Context context, int goodId, String zone) {
        Intent intent = new Intent(context, ExchangeGoodsDetailActivity.class);
        intent.putExtra("id", goodId);
        intent.putExtra("zone", zone);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", -1);
        }
        base_title.setVisibility(View.GONE);
        TransparentBar(base_title);
        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsultSource source = new ConsultSource("设置界面", "设置界面", "custom information string");
                Unicorn.openServiceActivity(mActivity, "星辰商城客服", source);
            }
        });
        int zone = getIntent().getIntExtra("zone", -1);
    }

    @Override
    public void initData() {
        // All of the UI depends on this response. Until onSuccess runs, goodsDetailBean is null,
        // so the collect tap and showBuyDialog return early.
        RetrofitClient.createApi(ApiStore.class).getGoodsDetail(id)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity,false))
                .subscribe(new BaseObserver<GoodsDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(GoodsDetailBean payload) {
                        goodsDetailBean = payload;
                        setUi();
                    }
                });

    }

    private void setUi() {
        // The icon is chosen from the flag here, and collect() keeps the icon and the flag in step
        // afterwards.
        collect = goodsDetailBean.getCollect();
        if (collect == 0) {
            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity, R.drawable.ic_detail_collect), null, null);
        } else {
            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity, R.drawable.ic_detail_collect_select), null, null);
        }

        // A merchant id of 0 hides the store entry; for any other id its visibility is left as the
        // layout sets it.
        if (goodsDetailBean.getMerchant_id() == 0) {
            tv_store.setVisibility(View.GONE);
        }

        List<String> bannerList = goodsDetailBean.getPics();
        BannerTool.setBannerProduct(mActivity, baner, bannerList);

        tvName.setText(goodsDetailBean.getName());
        tv_reward.setText("可用" + StringUtils.format2(goodsDetailBean.getDeduction_num()) + "个0豆抵用" + ConvertUtils.subToTwo(goodsDetailBean.getDeduction_cny()) + "元");

        // With several SKUs, selectSku stays null until the user confirms one in the dialog.
        // getSkus() must be non-null here and in setuiData.
        if(goodsDetailBean.getSkus().size()==1){
            selectSku = goodsDetailBean.getSkus().get(0);
        }
        setuiData();

        productSpeWeb.getSettings().setJavaScriptEnabled(true);
        // The description is converted from markdown to HTML. It is loaded with a null base URL,
        // so relative links in it have no base to resolve against.
        String creatHtmlPage = MarkDownUtils.getHtmlData(goodsDetailBean.getDetails());
        productSpeWeb.loadDataWithBaseURL(null, "" + creatHtmlPage, "text/html", "utf-8", null);
        ivShare.setVisibility(View.GONE);
    }

    private void setuiData() {
        // This switch uses the zone sent by the server, while the block further down uses the
        // "zone" string from the intent; the two are separate values.
        int zone = goodsDetailBean.getZone();
        switch (zone) {
            case 4:
                tvPriceCny.setVisibility(View.GONE);
                tvPriceCny.setText("¥" + ConvertUtils.subToTwo(goodsDetailBean.getRatio_price()));
                break;
            default:
                tvPriceCny.setVisibility(View.GONE);
                tvPrice.setTextColor(Color.parseColor("#FF761A"));
                break;
        }
        // For example, with no SKU chosen a goods price of 12.5 shows as the goods price through
        // subToTwo, and once a SKU is confirmed its selling price is shown instead.
        tvPrice.setText(selectSku == null ? "¥" + ConvertUtils.subToTwo(goodsDetailBean.getPrice()) : "¥" + ConvertUtils.subToTwo(selectSku.getSellingPrice()));
        // Example: SKUs with stock 3 and 0 give 3 before any selection. Picking the SKU with 0
        // then sets stock to 0, which disables the buy button and shows the sold-out image.
        int stock = 0;
        for (Sku sku : goodsDetailBean.getSkus()) {
            stock += sku.getStockQuantity();
        }

        if (selectSku != null) {
            stock = selectSku.getStockQuantity();
        }

        // Null or empty means normal buying. "6" shows goods_price and jf_num in the points
        // layout, and any other value shows the plain price with the buy label.
        String zoneSelect = getIntent().getStringExtra("zone");
        if (zoneSelect == null || zoneSelect.equals(""))  {
            ll_jg_jf.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
        } else if (zoneSelect.equals("6"))  {
            tvBuy.setText("立即兑换");
            ll_jg_jf.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);
            tvPrice2.setText(goodsDetailBean.getGoods_price());
            tv_jf.setText(goodsDetailBean.getJf_num());
        } else {
            tvBuy.setText("立即购买");
            ll_jg_jf.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
        }


        // This runs after the zone block, so the sold-out label overrides whichever button text
        // that block set.
        if (stock == 0) {
            tvBuy.setEnabled(false);
            tvBuy.setText("已告罄");
        } else {
            tvBuy.setEnabled(true);
        }

        tv_yiqiang.setText("已抢" + goodsDetailBean.getSales_volume() + "件");
        shouqing_img.setVisibility(stock == 0 ? View.VISIBLE : View.GONE);

        //运费
        tv_freight.setText(StringUtils.goodsFreight(goodsDetailBean.getTrans_fee(), goodsDetailBean.getNote()));

        // For server zones 1, 2, 3 and 10, the price text set above is replaced with convert_text,
        // even when tvPrice is hidden by the zone-6 branch.
        if (goodsDetailBean.getZone() == 1 || goodsDetailBean.getZone() == 2 || goodsDetailBean.getZone() == 3 || goodsDetailBean.getZone() == 10) {
            tvPrice.setText(goodsDetailBean.getConvert_text());
        }
    }

    //收藏
    private void collect(int productId) {
        // The same endpoint is called for both collect and uncollect. The request body only
        // carries {"id": productId}, and the flag decides how the result is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("id", productId);

        RetrofitClient.createApi(ApiStore.class).collect(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object object) {
                        // The toggle happens only on success, so a tap during a slow request can
                        // still send a second call based on the old flag.
                        if (collect == 0) {
                            collect = 1;
                            showMessage("收藏成功");
                            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity, R.drawable.ic_detail_collect_select), null, null);
                        } else {
                            collect = 0;
                            showMessage("取消成功");
                            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity, R.drawable.ic_detail_collect), null, null);
                        }
                    }

                    // On failure the flag and icon stay unchanged, and the base observer handles
                    // the message.
                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                    }
                });
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
        });
        tv_collect.setOnClickListener(v -> {
            // Guards against taps before initData's response has arrived.
            if (EmptyUtils.isEmpty(goodsDetailBean)) return;
            collect(goodsDetailBean.getId());
        });
        tv_address.setOnClickListener(view -> {
            // The picked address comes back through onActivityResult with result code 1000.
            AddressManageActivity.toAdressManageActivity(mActivity,true,addressBean);
        });
        tv_good_type.setOnClickListener(view -> showBuyDialog());
        tvBuy.setOnClickListener(view -> {
            showBuyDialog();
        });
        llKefu.setOnClickListener(view -> {
            CommonContrl.toKefu(mActivity);
        });
    }


    private void showBuyDialog() {
        if (EmptyUtils.isEmpty(goodsDetailBean)) return;
        // Dismisses any previous dialog first, so at most one spec dialog is alive and onDestroy
        // has one reference to clean up.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ProductSkuDialog(mActivity);

        // The callback stores the dialog's choices and re-renders, then requires a SKU before
        // building the order. The current fields are passed in so the dialog reopens with the last
        // selection.
        dialog.setData(goodsDetailBean, selectSku, shopBean, amountOnly, (selectSku, amount, shopBean) -> {
            this.selectSku = selectSku;
            this.amountOnly = amount;
            this.shopBean = shopBean;
            // Runs before the SKU check, so the page reflects the new choices even when the order
            // is refused.
            setuiData();
            if (EmptyUtils.isEmpty(this.selectSku)) {
                showError("请选择规格");
                return;
            }
            //里面有库存和数量
            GoodOrderBean goodOrderBean = new GoodOrderBean();
            goodOrderBean.setAmount(this.amountOnly);
            goodOrderBean.setGoodsDetailBean(goodsDetailBean);
            goodOrderBean.setSelectSku(this.selectSku);
            goodOrderBean.setAddressBean(addressBean);
            goodOrderBean.setShopBean(this.shopBean);
            // Only a null zone takes the normal route. An empty string counts as present here,
            // while setuiData treats it as absent.
            String zone = getIntent().getStringExtra("zone");
            if (zone == null) {
                //正常购物流程
                ExchangeOrderSureActivity.toOrderSureActivity(mActivity, goodOrderBean);
            } else {
                OrderSureActivity.toOrderSureActivity(mActivity,goodOrderBean,"","balancePay",zone);
            }

        }, rxManager);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bottom dialog from UIUtils is shared state, so it is dismissed here to avoid
        // outliving this activity.
        if (UIUtils.getBotDialog() != null && UIUtils.getBotDialog().isShowing())
            UIUtils.getBotDialog().dismiss();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_goods_detail_exchange;
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        // A completed order closes this page.
        if (event instanceof KSEventBusBean.OrderSuccess){
            finish();
        } else if (event instanceof KSEventBusBean.SelectedAddress) {
            KSEventBusBean.SelectedAddress sa = (KSEventBusBean.SelectedAddress) event;
            // Only the field is updated here, so the address label keeps its old text; the label
            // is set in onActivityResult.
            addressBean = sa.addressBean;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1000 means an address was picked, and data must then carry an
        // "addressBean" extra. The address is also posted on EventBus, so other listeners,
        // including this activity's onEvent, receive it.
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new KSEventBusBean.SelectedAddress(addressBean));

            tv_address.setText(addressBean.getAddress());
        }
    }
}
