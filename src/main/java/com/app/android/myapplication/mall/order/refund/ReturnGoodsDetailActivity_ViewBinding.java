/*
 * ButterKnife binding for ReturnGoodsDetailActivity. The constructors look up each view id under a
 * source view and assign the result to the activity's package-private fields. unbind later sets
 * every one of those fields back to null. The target reference is cleared at the start of unbind,
 * so a second unbind call fails instead of running again.
 */
package com.app.android.myapplication.mall.order.refund;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class ReturnGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. It becomes null once unbind has run.
   */
  private ReturnGoodsDetailActivity target;

  /**
   * For an activity, the window's decor view is used as the root of all the id lookups.
   */
  public ReturnGoodsDetailActivity_ViewBinding(ReturnGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so an id that is absent from the source view throws an error naming
   * the quoted field instead of leaving the field null.
   */
  public ReturnGoodsDetailActivity_ViewBinding(ReturnGoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view to the given class, so a layout element of
    // another type fails here.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.view_progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'view_progress'", ConstraintLayout.class);
    // The connector and step views are plain View fields, so they use the lookup without a cast.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_amount_2 = Utils.findRequiredViewAsType(source, R.id.tv_amount_2, "field 'tv_amount_2'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.view_img = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'view_img'", LinearLayout.class);
    // The rcy_img id is bound to the field named recyclerView. Renaming either one means changing
    // this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'recyclerView'", RecyclerView.class);
    target.btn_contact_service = Utils.findRequiredViewAsType(source, R.id.btn_contact_service, "field 'btn_contact_service'", Button.class);
    target.btn_revoke_apply = Utils.findRequiredViewAsType(source, R.id.btn_revoke_apply, "field 'btn_revoke_apply'", Button.class);
    target.btn_modify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btn_modify'", Button.class);
  }

  /**
   * unbind must be called at most once per binding, after which the activity's view fields are all
   * null.
   */
  @Override
  public void unbind() {
    ReturnGoodsDetailActivity target = this.target;
    // Reading and clearing target before the fields are nulled makes a repeated unbind throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The list of nulled fields mirrors the assignments in the constructor. A field added to one
    // list needs adding to the other.
    target.iv_status = null;
    target.tv_status = null;
    target.tv_intro = null;
    target.tv_amount = null;
    target.view_progress = null;
    target.view_line_1 = null;
    target.view_line_2 = null;
    target.view_line_3 = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.view_4 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.img_cover = null;
    target.tv_goods_name = null;
    target.tv_good_type = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_reason = null;
    target.tv_amount_2 = null;
    target.tv_order_no = null;
    target.tv_explain = null;
    target.tv_info = null;
    target.view_img = null;
    target.recyclerView = null;
    target.btn_contact_service = null;
    target.btn_revoke_apply = null;
    target.btn_modify = null;
  }
}
