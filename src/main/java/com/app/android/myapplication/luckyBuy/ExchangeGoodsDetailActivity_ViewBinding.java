/*
 * Binds each view field of ExchangeGoodsDetailActivity to the view with the matching id, and
 * clears those fields again on unbind. It follows the ButterKnife Unbinder contract: construction
 * performs all lookups at once, and unbind may run only once.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.zhpan.bannerview.BannerViewPager;

public class ExchangeGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared.
     */
    private ExchangeGoodsDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the content layout must already be set
     * when this runs.
     */
    public ExchangeGoodsDetailActivity_ViewBinding(ExchangeGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an error naming the field if the id is missing from source or the
     * view has another type. A layout change must therefore keep every id below and its view
     * class, or binding throws at startup.
     */
    public ExchangeGoodsDetailActivity_ViewBinding(ExchangeGoodsDetailActivity target, View source) {
        this.target = target;

        // The order of lookups does not matter, since each field is set independently; a new
        // @BindView field needs a line here and a matching null in unbind.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
        target.ll_jg_jf = Utils.findRequiredViewAsType(source, R.id.ll_jg_jf, "field 'll_jg_jf'", LinearLayout.class);
        target.tvPriceCny = Utils.findRequiredViewAsType(source, R.id.tv_price_cny, "field 'tvPriceCny'", TextView.class);
        target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        target.tv_yiqiang = Utils.findRequiredViewAsType(source, R.id.tv_yiqiang, "field 'tv_yiqiang'", TextView.class);
        target.productSpeWeb = Utils.findRequiredViewAsType(source, R.id.product_spe_web, "field 'productSpeWeb'", WebView.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        target.llKefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tv_top_indicator = Utils.findRequiredViewAsType(source, R.id.tv_top_indicator, "field 'tv_top_indicator'", TextView.class);
        target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", BannerViewPager.class);
        target.shouqing_img = Utils.findRequiredViewAsType(source, R.id.pro_de_shouqing_img, "field 'shouqing_img'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    /**
     * Drops every view reference so the activity's fields no longer hold the view tree after it is
     * destroyed.
     */
    @Override
    public void unbind() {
        ExchangeGoodsDetailActivity target = this.target;
        // A second call throws instead of silently succeeding, because the target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer refers to the activity
        // once unbind returns.
        this.target = null;

        target.tvName = null;
        target.tvPrice = null;
        target.tvPrice2 = null;
        target.tv_jf = null;
        target.ll_jg_jf = null;
        target.tvPriceCny = null;
        target.tv_collect = null;
        target.tv_store = null;
        target.tv_yiqiang = null;
        target.productSpeWeb = null;
        target.tvKefu = null;
        target.llKefu = null;
        target.tvBuy = null;
        target.llBottom = null;
        target.tv_top_indicator = null;
        target.baner = null;
        target.shouqing_img = null;
        target.iv_back = null;
        target.tv_address = null;
        target.tv_good_type = null;
        target.tv_freight = null;
        target.tv_reward = null;
        target.ivShare = null;
    }
}
