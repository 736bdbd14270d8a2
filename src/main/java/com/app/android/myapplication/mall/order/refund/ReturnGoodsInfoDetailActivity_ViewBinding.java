/*
 * Fills the eight view fields of ReturnGoodsInfoDetailActivity from the ids under a root view and
 * sets them back to null on unbind. The single-argument constructor uses the window's decor view
 * as the root.
 */
package com.app.android.myapplication.mall.order.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class ReturnGoodsInfoDetailActivity_ViewBinding implements Unbinder {
  private ReturnGoodsInfoDetailActivity target;

  public ReturnGoodsInfoDetailActivity_ViewBinding(ReturnGoodsInfoDetailActivity target) {
    // The window decor view is the root of the activity's whole view tree, so every bound id is
    // searched from there.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsInfoDetailActivity_ViewBinding(ReturnGoodsInfoDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the tree or the view found is not the requested
    // class.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_copy_address = Utils.findRequiredViewAsType(source, R.id.iv_copy_address, "field 'iv_copy_address'", ImageView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    target.tv_express_no = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tv_express_no'", TextView.class);
    // The field name logisticList differs from the layout id logistic_list; the quoted text names
    // the field for the error message.
    target.logisticList = Utils.findRequiredViewAsType(source, R.id.logistic_list, "field 'logisticList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsInfoDetailActivity target = this.target;
    // Calling unbind twice throws. target is nulled first so this binding cannot touch the
    // activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address = null;
    target.iv_copy_address = null;
    target.tv_explain = null;
    target.tv_express_company = null;
    target.tv_express_no = null;
    target.logisticList = null;
  }
}
