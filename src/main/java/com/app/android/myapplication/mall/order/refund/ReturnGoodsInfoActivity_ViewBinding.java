/*
 * Fills the eight view fields of ReturnGoodsInfoActivity by looking up each id under a root view,
 * and sets them back to null on unbind. The single-argument constructor uses the activity's window
 * decor view as that root.
 */
package com.app.android.myapplication.mall.order.refund;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class ReturnGoodsInfoActivity_ViewBinding implements Unbinder {
  private ReturnGoodsInfoActivity target;

  public ReturnGoodsInfoActivity_ViewBinding(ReturnGoodsInfoActivity target) {
    // Uses the decor view so that ids anywhere in the window's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsInfoActivity_ViewBinding(ReturnGoodsInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the tree or the view found is not of
    // the class given.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_copy_address = Utils.findRequiredViewAsType(source, R.id.iv_copy_address, "field 'iv_copy_address'", ImageView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    target.ed_express_no = Utils.findRequiredViewAsType(source, R.id.ed_express_no, "field 'ed_express_no'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsInfoActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so this binding cannot reach
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address = null;
    target.iv_copy_address = null;
    target.tv_explain = null;
    target.tv_express_company = null;
    target.ed_express_no = null;
    target.btn_commit = null;
  }
}
