/*
 * Binds the six view fields of FGCouponUploadActivity by id, and sets them back to null on unbind.
 * It works the same way as the detail screen's binding, with a smaller set of views.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FGCouponUploadActivity_ViewBinding implements Unbinder {
  private FGCouponUploadActivity target;

  public FGCouponUploadActivity_ViewBinding(FGCouponUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FGCouponUploadActivity_ViewBinding(FGCouponUploadActivity target, View source) {
    this.target = target;

    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    // The layout's iv_voucher must be a RoundedImageView, not just any ImageView, or this typed
    // lookup fails.
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", RoundedImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    FGCouponUploadActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null.
    target.tvOrderAmount = null;
    target.tvAccountName = null;
    target.tvBankName = null;
    target.tvAccountNum = null;
    target.ivVoucher = null;
    target.tvPay = null;
  }
}
