/*
 * Binds PayTypeDialog's view fields to views found by id under a root view, and later clears them.
 * Each lookup goes through ButterKnife's Utils, which throws if the id is missing or the view has
 * another class, so the layout must contain every listed id. The fields hold a close icon and the
 * parts of several payment-option rows: status icons, row containers, labels and divider lines.
 * unbind releases them all, and it can run only once per binder.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class PayTypeDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog while it is bound. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private PayTypeDialog target;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must already be set when
   * this runs, or the required lookups throw.
   */
  public PayTypeDialog_ViewBinding(PayTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field in one pass. A failed lookup throws out of the constructor, leaving
   * earlier fields assigned and later ones still unset.
   */
  public PayTypeDialog_ViewBinding(PayTypeDialog target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the view is absent
    // or has the wrong class.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivWechatStatus = Utils.findRequiredViewAsType(source, R.id.iv_wechat_status, "field 'ivWechatStatus'", ImageView.class);
    target.viewWechat = Utils.findRequiredViewAsType(source, R.id.view_wechat, "field 'viewWechat'", RelativeLayout.class);
    target.ivAliStatus = Utils.findRequiredViewAsType(source, R.id.iv_ali_status, "field 'ivAliStatus'", ImageView.class);
    target.viewAli = Utils.findRequiredViewAsType(source, R.id.view_ali, "field 'viewAli'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivBankStatus = Utils.findRequiredViewAsType(source, R.id.iv_bank_status, "field 'ivBankStatus'", ImageView.class);
    target.viewBank = Utils.findRequiredViewAsType(source, R.id.view_bank, "field 'viewBank'", RelativeLayout.class);
    // Divider lines are bound as plain View, so no class check applies to them.
    target.view_line_wechat = Utils.findRequiredView(source, R.id.view_line_wechat, "field 'view_line_wechat'");
    target.view_line_ali = Utils.findRequiredView(source, R.id.view_line_ali, "field 'view_line_ali'");
    target.viewLineAuctionBalance = Utils.findRequiredView(source, R.id.view_line_auction_balance, "field 'viewLineAuctionBalance'");
    target.tvAuctionBalance = Utils.findRequiredViewAsType(source, R.id.tv_auction_balance, "field 'tvAuctionBalance'", TextView.class);
    target.ivAuctionBalanceStatus = Utils.findRequiredViewAsType(source, R.id.iv_auction_balance_status, "field 'ivAuctionBalanceStatus'", ImageView.class);
    target.viewAuctionBalance = Utils.findRequiredViewAsType(source, R.id.view_auction_balance, "field 'viewAuctionBalance'", RelativeLayout.class);
    target.ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_online_status, "field 'ivOnlineStatus'", ImageView.class);
    target.viewOnline = Utils.findRequiredViewAsType(source, R.id.view_online, "field 'viewOnline'", RelativeLayout.class);
    target.viewLineOnline = Utils.findRequiredView(source, R.id.view_line_online, "field 'viewLineOnline'");
    target.ivUnionPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_union_pay_status, "field 'ivUnionPayStatus'", ImageView.class);
    target.viewUnionPay = Utils.findRequiredViewAsType(source, R.id.view_union_pay, "field 'viewUnionPay'", RelativeLayout.class);
    target.viewLineUnionPay = Utils.findRequiredView(source, R.id.view_line_union_pay, "field 'viewLineUnionPay'");
  }

  @Override
  public void unbind() {
    PayTypeDialog target = this.target;
    // A second call fails fast instead of nulling fields on a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer keeps the
    // dialog reachable.
    this.target = null;

    // Nulling each field lets the views be collected with the window even if the dialog object
    // outlives it.
    target.ivClose = null;
    target.ivWechatStatus = null;
    target.viewWechat = null;
    target.ivAliStatus = null;
    target.viewAli = null;
    target.tvPay = null;
    target.tvBank = null;
    target.tvBalance = null;
    target.ivBankStatus = null;
    target.viewBank = null;
    target.view_line_wechat = null;
    target.view_line_ali = null;
    target.viewLineAuctionBalance = null;
    target.tvAuctionBalance = null;
    target.ivAuctionBalanceStatus = null;
    target.viewAuctionBalance = null;
    target.ivOnlineStatus = null;
    target.viewOnline = null;
    target.viewLineOnline = null;
    target.ivUnionPayStatus = null;
    target.viewUnionPay = null;
    target.viewLineUnionPay = null;
  }
}
