/*
 * Connects FGGoodsDetailActivity's view fields to its layout. The constructor looks up each
 * required view by id under a root view (by default the window's decor view) and assigns it to the
 * matching field, and unbind sets every field back to null. A missing view or one of the wrong
 * class makes binding throw, with the quoted field name in the message, and unbind works only once
 * per instance.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.zhpan.bannerview.BannerViewPager;

public class FGGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind clears it, which is how a second call is detected.
     */
    private FGGoodsDetailActivity target;

    /**
     * Searches the whole window, so the activity's content view must already be set, as it is when
     * onCreate binds after super.onCreate.
     */
    public FGGoodsDetailActivity_ViewBinding(FGGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FGGoodsDetailActivity_ViewBinding(FGGoodsDetailActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another class, so a layout lacking any of
        // these nineteen ids fails at bind time rather than on first use.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.productSpeWeb = Utils.findRequiredViewAsType(source, R.id.product_spe_web, "field 'productSpeWeb'", WebView.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        target.tv_top_indicator = Utils.findRequiredViewAsType(source, R.id.tv_top_indicator, "field 'tv_top_indicator'", TextView.class);
        target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", BannerViewPager.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
        target.tv_join_num = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tv_join_num'", TextView.class);
        target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", LinearLayout.class);
        target.tv_auto_buy = Utils.findRequiredViewAsType(source, R.id.tv_auto_buy, "field 'tv_auto_buy'", TextView.class);
        target.tv_hand_buy = Utils.findRequiredViewAsType(source, R.id.tv_hand_buy, "field 'tv_hand_buy'", TextView.class);
        target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    }

    @Override
    public void unbind() {
        FGGoodsDetailActivity target = this.target;
        // A second call throws instead of succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every reference to the bound views, so any code that runs after unbind sees null
        // fields.
        target.tvName = null;
        target.tvPrice = null;
        target.productSpeWeb = null;
        target.tvKefu = null;
        target.tv_top_indicator = null;
        target.baner = null;
        target.iv_back = null;
        target.tv_address = null;
        target.tv_freight = null;
        target.ivShare = null;
        target.tv_old_price = null;
        target.tv_buy_num = null;
        target.tv_join_num = null;
        target.viewHead = null;
        target.tv_auto_buy = null;
        target.tv_hand_buy = null;
        target.tv_good_type = null;
        target.tvTip = null;
        target.tvTishi = null;
    }
}
