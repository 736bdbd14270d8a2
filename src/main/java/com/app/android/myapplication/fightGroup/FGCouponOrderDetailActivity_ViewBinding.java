/*
 * Binds each view field of FGCouponOrderDetailActivity to its layout view by id, and sets those
 * fields back to null on unbind. The one-argument constructor searches from the window's decor
 * view, so the activity's content layout must already be set when it runs.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FGCouponOrderDetailActivity_ViewBinding implements Unbinder {
  private FGCouponOrderDetailActivity target;

  public FGCouponOrderDetailActivity_ViewBinding(FGCouponOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FGCouponOrderDetailActivity_ViewBinding(FGCouponOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so binding stops at the first bad view.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", LinearLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", RoundedImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.viewBank = Utils.findRequiredViewAsType(source, R.id.view_bank, "field 'viewBank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FGCouponOrderDetailActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null, including the four that the activity
    // never reads.
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.view1 = null;
    target.tvOrderAmount = null;
    target.tvAccountName = null;
    target.tvBankName = null;
    target.tvAccountNum = null;
    target.tv1 = null;
    target.ivVoucher = null;
    target.tv2 = null;
    target.tv3 = null;
    target.viewBank = null;
  }
}
