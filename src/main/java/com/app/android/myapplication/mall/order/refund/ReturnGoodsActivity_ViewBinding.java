/*
 * Connects each @BindView field of ReturnGoodsActivity to its view. The constructor looks up every
 * id in the source view and assigns it. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or of the wrong type. unbind clears the fields and may be called only once.
 */
package com.app.android.myapplication.mall.order.refund;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

//申请退款
public class ReturnGoodsActivity_ViewBinding implements Unbinder {
    private ReturnGoodsActivity target;

    public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
        // Uses the activity's decor view as the root, so every id must exist in the layout set for
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target, View source) {
        // The target is kept so unbind can later clear the same activity's fields.
        this.target = target;

        target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.ed_explain = Utils.findRequiredViewAsType(source, R.id.ed_explain, "field 'ed_explain'", EditText.class);
        target.view_img = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'view_img'", LinearLayout.class);
        // The field name differs from the id here, and the quoted field name is what appears in a
        // lookup error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'recyclerView'", RecyclerView.class);
        target.tv_amount_tip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tv_amount_tip'", TextView.class);
        target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", EditText.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    }

    @Override
    public void unbind() {
        ReturnGoodsActivity target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference that the constructor assigned.
        target.img_cover = null;
        target.tv_goods_name = null;
        target.tv_good_type = null;
        target.tv_price = null;
        target.tv_num = null;
        target.tv_info = null;
        target.tv_order_status = null;
        target.tv_reason = null;
        target.tv_amount = null;
        target.ed_explain = null;
        target.view_img = null;
        target.recyclerView = null;
        target.tv_amount_tip = null;
        target.ed_amount = null;
        target.btn_commit = null;
    }
}
