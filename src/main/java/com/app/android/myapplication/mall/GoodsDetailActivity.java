/*
 * Shows one product's detail page and starts its purchase. start() puts the goods id, invite code
 * and optionally a zone into the Intent. initUi reads them, initData fetches the detail, and the
 * success handler stores it and calls setUi, which fills the fixed parts and then setuiData for
 * price and stock. The buy and type taps open a ProductSkuDialog whose callback saves the chosen
 * SKU, quantity and shop, reruns setuiData and opens order confirmation. The address arrives
 * through onActivityResult or a SelectedAddress event, and an OrderSuccess event closes the
 * screen.
 */
package com.app.android.myapplication.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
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
import com.example.common.widgets.NoDoubleClickListener;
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

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_cny)
    TextView tvPriceCny;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_yiqiang)
    TextView tv_yiqiang;
    @BindView(R.id.product_spe_web)
    WebView productSpeWeb;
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
     * Stays 0 when the Intent has no id extra, because initUi reads it only when present; initData
     * then requests goods 0.
     */
    private int id;
    private String invite_code;
    /**
     * Local copy of the favourite state: 0 means not collected, anything else collected; collect()
     * flips it after each successful request.
     */
    private int collect;
    /**
     * Quantity last confirmed in the buy dialog; starts at 1 and is handed back to the next dialog
     * so it reopens with the same count.
     */
    int amountOnly=1;
    /**
     * Null until the goods have exactly one SKU or the dialog returns one; while null, setuiData
     * shows the goods price and the stock summed over all SKUs.
     */
    Sku selectSku=null;
    /**
     * Zone from the Intent, 0 when the three-argument start() was used; it drives the buy label
     * and the zone sent with the order, not the price display.
     */
    private int zone;
    /**
     * Captured on the first setuiData call, which comes after initUi may have set the zone 6 label
     * and before any sold-out text is written.
     */
    private CharSequence buyLabel;

    public static void start(Context context, int id, String invite_code) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("invite_code", invite_code);
        context.startActivity(intent);
    }

    public static void start(Context context, int id, String invite_code,int zone) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("invite_code", invite_code);
        intent.putExtra("zone", zone);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initUi() {
        // The hasExtra checks keep the field default 0 when an extra is missing; the -1 fallback
        // is returned only when the extra exists but is not an int.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", -1);
        }
        if(getIntent().hasExtra("zone")){
            zone = getIntent().getIntExtra("zone", -1);
        }
        invite_code = getIntent().getStringExtra("invite_code");

        base_title.setVisibility(View.GONE);
        TransparentBar(base_title);
        // Only zone 6 changes the label; any other value keeps the layout text, and whichever text
        // is here becomes buyLabel.
        if (zone!=-1) {
            if (zone==6) {
                tvBuy.setText("立即兑换");
            }
        }

    }

    /**
     * Shop choice returned by the buy dialog; null until the first callback, then passed back into
     * the dialog and into the order.
     */
    ShopBean shopBean;
    @Override
    public void initData() {

        // The result is stored in the field before setUi runs because setUi and setuiData read the
        // field, not a parameter.
        RetrofitClient.createApi(ApiStore.class).getGoodsDetail(id)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<GoodsDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(GoodsDetailBean t) {
                        goodsDetailBean = t;
                        setUi();
                    }


                });
    }

    /**
     * Null until the detail request succeeds; showBuyDialog returns early while it is null.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * At most one dialog is held: showBuyDialog and onDestroy dismiss and drop the previous one.
     */
    ProductSkuDialog dialog;

    private void setUi() {
        collect = goodsDetailBean.getCollect();
        if(collect==0){
            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity,R.drawable.ic_detail_collect) , null, null);
        }else {
            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity,R.drawable.ic_detail_collect_select) , null, null);
        }

        // A merchant id of 0 hides the store entry; otherwise the layout's visibility is left as
        // it is.
        if(goodsDetailBean.getMerchant_id()==0){
            tv_store.setVisibility(View.GONE);
        }


        List<String> list = goodsDetailBean.getPics();
        BannerTool.setBannerProduct(mActivity, baner, list);
        tvName.setText(goodsDetailBean.getName());
        tv_reward.setText("可用"+ StringUtils.format2(goodsDetailBean.getDeduction_num())+"个0豆抵用"+ConvertUtils.subToTwo(goodsDetailBean.getDeduction_cny())+"元");
        // With exactly one SKU it is preselected so price and stock reflect it at once; with
        // several, selection waits for the dialog. The SKU list must be non-null here and in
        // setuiData.
        if(goodsDetailBean.getSkus().size()==1){
            selectSku = goodsDetailBean.getSkus().get(0);
        }
        setuiData();

        WebSettings webSettings = productSpeWeb.getSettings();
        // JavaScript is on for the HTML built from the details text, which loads with no base URL,
        // so relative links in it have nothing to resolve against.
        webSettings.setJavaScriptEnabled(true);
        String data = MarkDownUtils.getHtmlData(goodsDetailBean.getDetails());
        productSpeWeb.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);

        ivShare.setVisibility(View.GONE);
    }

    /**
     * Refreshes the price and stock views; it runs from setUi and again after every dialog
     * callback, so it must give the same result when repeated.
     */
    private void setuiData(){
        // This local shadows the zone field: price colour and convert text follow the server's
        // zone, while the buy label and the order use the Intent's.
        int zone = goodsDetailBean.getZone();
        if(zone==4 ){
            tvPrice.setTextColor(Color.parseColor("#1BADD1"));
            tvPriceCny.setVisibility(View.VISIBLE);
            tvPriceCny.setText("¥"+ ConvertUtils.subToTwo(goodsDetailBean.getRatio_price()));
        }else {
            tvPriceCny.setVisibility(View.GONE);
            tvPrice.setTextColor(Color.parseColor("#FF761A"));
        }
        tvPrice.setText(selectSku==null?"¥"+ ConvertUtils.subToTwo(goodsDetailBean.getPrice()):"¥"+ ConvertUtils.subToTwo(selectSku.getSellingPrice()));
        int num=0;
        // Stock is the sum over all SKUs, replaced by the chosen SKU's own stock once one is
        // selected. Example: SKUs with 3 and 0 give 3 and an enabled button, but selecting the 0
        // SKU gives 0 and the sold-out state.
        for (Sku sku:goodsDetailBean.getSkus()) {
            num+=sku.getStockQuantity();
        }
        if (selectSku!=null) {
            num=selectSku.getStockQuantity();
        }
        // Once stock is 0 the button text becomes 已告罄. It is restored to the original label when
        // stock later becomes positive.
        if (buyLabel == null) {
            buyLabel = tvBuy.getText();
        }
        if(num==0){
            tvBuy.setEnabled(false);
            tvBuy.setText("已告罄");
        }else {
            tvBuy.setEnabled(true);
            tvBuy.setText(buyLabel);
        }
        tv_yiqiang.setText("已抢"+goodsDetailBean.getSales_volume()+"件");
        shouqing_img.setVisibility(num==0?View.VISIBLE:View.GONE);
        tv_freight.setText(StringUtils.goodsFreight(goodsDetailBean.getTrans_fee(),goodsDetailBean.getNote()));
        // Zones 1, 2, 3 and 10 replace the price text with the convert text; this must follow the
        // price line above, or that line would overwrite it.
        if(zone==1 || zone==2 || zone==3 || zone==10 ){
            tvPrice.setText(goodsDetailBean.getConvert_text());
        }
    }

    /**
     * Sends the goods id as a JSON body; the reply's content is ignored and only success or
     * failure matters.
     */
    private void collect(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitClient.createApi(ApiStore.class).collect(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The state is flipped locally rather than read from the reply, so it
                        // stays right only while collect matches the server; a failure leaves
                        // state and icon unchanged.
                        if(collect==0){
                            collect=1;
                            showMessage("收藏成功");
                            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity,R.drawable.ic_detail_collect_select) , null, null);
                        }else {
                            collect=0;
                            showMessage("取消成功");
                            tv_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(mActivity,R.drawable.ic_detail_collect) , null, null);
                        }

                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);

                    }
                });
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(v -> finish());
        // goodsDetailBean is null before the load finishes, so tapping here early does nothing.
        tv_collect.setOnClickListener(view -> {
            if (goodsDetailBean != null) {
                collect(goodsDetailBean.getId());
            }
        });
        // Opens address management with the current address; the chosen one comes back through
        // onActivityResult with result code 1000.
        tv_address.setOnClickListener(v -> AddressManageActivity.toAdressManageActivity(mActivity, true,addressBean));
        tv_good_type.setOnClickListener(v -> showBuyDialog());
        tvBuy.setOnClickListener(v -> showBuyDialog());

        // Opens the Unicorn customer-service screen with a fixed ConsultSource; taps arrive
        // through NoDoubleClickListener's onNoDoubleClick.
        llKefu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ConsultSource source = new ConsultSource("设置界面", "设置界面", "custom information string");
                Unicorn.openServiceActivity(mActivity, "开鑫购客服", source);
            }
        });
    }

    private void showBuyDialog( ) {

        if (EmptyUtils.isEmpty(goodsDetailBean)) {
            return;
        }
        // Dismisses any earlier dialog so only one is shown and held at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ProductSkuDialog(mActivity);
        // The dialog gets the current SKU, shop and quantity so it reopens with the last choice.
        dialog.setData(goodsDetailBean, selectSku,shopBean,amountOnly, (sku, count,shopBean) -> {
            // The choice is stored and the price refreshed before the SKU check, so quantity and
            // shop are kept even when the user is told to choose a spec.
            selectSku=sku;
            amountOnly=count;
            this.shopBean=shopBean;
            setuiData();
            if (EmptyUtils.isEmpty(selectSku)) {
                showError("请选择规格");
                return;
            }
            // The order carries the Intent zone as a string, so it is "0" when the screen was
            // started without one.
            GoodOrderBean goodOrderBean = new GoodOrderBean();
            goodOrderBean.setAmount(amountOnly);
            goodOrderBean.setGoodsDetailBean(goodsDetailBean);
            goodOrderBean.setSelectSku(selectSku);
            goodOrderBean.setAddressBean(addressBean);
            goodOrderBean.setShopBean(this.shopBean);
            goodOrderBean.setZone(zone+"");
            String inviteCode = getIntent().getStringExtra("invite_code");
            OrderSureActivity.toOrderSureActivity(mActivity, goodOrderBean,inviteCode,"balancePay", zone+"");
        }, rxManager);

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shared bottom dialog from UIUtils and this screen's SKU dialog so neither
        // outlives the destroyed activity's window.
        if (UIUtils.getBotDialog() != null && UIUtils.getBotDialog().isShowing()) {
            UIUtils.getBotDialog().dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Null until an address is chosen; it goes to address management and into every order built in
     * showBuyDialog.
     */
    AddressBean addressBean;

    @Override
    public void onEvent(EventBusBean busBean) {
        super.onEvent(busBean);
        // A successful order closes this screen; a SelectedAddress event updates only the stored
        // address, not tv_address's text.
        if (busBean instanceof KSEventBusBean.OrderSuccess) {
            finish();
        }else if (busBean instanceof KSEventBusBean.SelectedAddress) {
            addressBean = ((KSEventBusBean.SelectedAddress) busBean).addressBean;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled, and then data must be non-null and carry an
        // addressBean extra; the address is rebroadcast as SelectedAddress so other subscribers
        // see the same choice.
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new KSEventBusBean.SelectedAddress(addressBean));
            tv_address.setText(addressBean.getAddress());

        }
    }
}
