/*
 * Connects the refund-detail activity's view fields to views in its layout and clears them again,
 * following ButterKnife's Unbinder contract. The one-argument constructor looks views up under the
 * activity window's decor view, while the two-argument constructor accepts any root view. It
 * assigns all seventeen fields by resource id and keeps the activity so unbind can later null the
 * same fields. The constructor must run before the activity uses these fields, and unbind may
 * succeed only once.
 */
package com.app.android.myapplication.mall.order.refund;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class ApplyRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ApplyRefundDetailActivity target;

  public ApplyRefundDetailActivity_ViewBinding(ApplyRefundDetailActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundDetailActivity_ViewBinding(ApplyRefundDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is absent under source or
    // the view is not of the given class, and the quoted field name appears in that error message.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.view_progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'view_progress'", ConstraintLayout.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_amount_2 = Utils.findRequiredViewAsType(source, R.id.tv_amount_2, "field 'tv_amount_2'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.btn_contact_service = Utils.findRequiredViewAsType(source, R.id.btn_contact_service, "field 'btn_contact_service'", Button.class);
    target.btn_revoke_apply = Utils.findRequiredViewAsType(source, R.id.btn_revoke_apply, "field 'btn_revoke_apply'", Button.class);
    target.btn_modify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btn_modify'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so the check and the clearing act on one reference, then
    // nulls the field so any later call throws.
    ApplyRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released even while the activity object
    // is still referenced elsewhere.
    target.iv_status = null;
    target.tv_status = null;
    target.tv_intro = null;
    target.tv_amount = null;
    target.view_progress = null;
    target.img_cover = null;
    target.tv_goods_name = null;
    target.tv_good_type = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_reason = null;
    target.tv_amount_2 = null;
    target.tv_order_no = null;
    target.tv_explain = null;
    target.btn_contact_service = null;
    target.btn_revoke_apply = null;
    target.btn_modify = null;
  }
}
