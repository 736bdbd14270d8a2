/*
 * Connects OrderSureActivity's view fields to the views in its layout. The constructor looks up
 * each id under a root view and stores the result in its field, and unbind sets every one of those
 * fields back to null. The fields cover the delivery address block, the goods row with its
 * quantity controls and remarks, the totals, the payment option rows with their status images, and
 * the deduction and integral rows. Each lookup is required, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field.
 */
package com.app.android.myapplication.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.example.common.widgets.SwitchButton;

public class OrderSureActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, which also marks the binding as cleared.
   */
  private OrderSureActivity target;

  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    // The single-argument form binds against the window's decor view, which holds these views only
    // once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSureActivity_ViewBinding(OrderSureActivity target, View source) {
    this.target = target;

    // The string argument names the field, so a failed lookup can report which field it was for.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.positionLl = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'positionLl'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.positionTx = Utils.findRequiredViewAsType(source, R.id.position_tx, "field 'positionTx'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
    // tvPrice is looked up by R.id.tv_price only under this binding's own root view.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The minus and plus controls are bound as TextViews from the btn_sku_quantity ids, whatever
    // the Img in their field names suggests. The typed lookup fails if the layout changes them to
    // another view class.
    target.orderLessImg = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'orderLessImg'", TextView.class);
    target.orderMountTx = Utils.findRequiredViewAsType(source, R.id.order_mount_tx, "field 'orderMountTx'", EditText.class);
    target.orderPlusImg = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'orderPlusImg'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    // Four payment option rows, each paired further down with a status ImageView.
    target.viewWechat = Utils.findRequiredViewAsType(source, R.id.view_wechat, "field 'viewWechat'", RelativeLayout.class);
    target.viewAli = Utils.findRequiredViewAsType(source, R.id.view_ali, "field 'viewAli'", RelativeLayout.class);
    target.viewBank = Utils.findRequiredViewAsType(source, R.id.view_bank, "field 'viewBank'", RelativeLayout.class);
    target.viewCash = Utils.findRequiredViewAsType(source, R.id.view_cash, "field 'viewCash'", RelativeLayout.class);
    target.ivWechatStatus = Utils.findRequiredViewAsType(source, R.id.iv_wechat_status, "field 'ivWechatStatus'", ImageView.class);
    target.ivBankStatus = Utils.findRequiredViewAsType(source, R.id.iv_bank_status, "field 'ivBankStatus'", ImageView.class);
    target.ivAliStatus = Utils.findRequiredViewAsType(source, R.id.iv_ali_status, "field 'ivAliStatus'", ImageView.class);
    // ivAliStatus2 is bound from iv_integral_status2; the id, not the field name, decides which
    // image it gets.
    target.ivAliStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_integral_status2, "field 'ivAliStatus2'", ImageView.class);
    target.ivCashStatus = Utils.findRequiredViewAsType(source, R.id.iv_cash_status, "field 'ivCashStatus'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tv_buzu = Utils.findRequiredViewAsType(source, R.id.tv_buzu, "field 'tv_buzu'", TextView.class);
    // Deduction row, its text, the integral count, and the SwitchButton from the common widgets
    // package.
    target.view_deduction = Utils.findRequiredViewAsType(source, R.id.view_deduction, "field 'view_deduction'", RelativeLayout.class);
    target.tv_deduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", TextView.class);
    target.tv_integral_num2 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num2, "field 'tv_integral_num2'", TextView.class);
    target.switch_deduction = Utils.findRequiredViewAsType(source, R.id.switch_deduction, "field 'switch_deduction'", SwitchButton.class);
    target.tvOrderAmountJF = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_jf, "field 'tvOrderAmountJF'", TextView.class);
    target.rlJfzf = Utils.findRequiredViewAsType(source, R.id.rl_jfzf, "field 'rlJfzf'", RelativeLayout.class);
    // viewJFzf and viewJFzf2 use the untyped lookup, so their fields receive a plain View with no
    // type check.
    target.viewJFzf = Utils.findRequiredView(source, R.id.view_jfzf, "field 'viewJFzf'");
    target.viewJFzf2 = Utils.findRequiredView(source, R.id.view_jfzf2, "field 'viewJFzf2'");
    // rlSyjf is bound from the rl_syjf2 id.
    target.rlSyjf = Utils.findRequiredViewAsType(source, R.id.rl_syjf2, "field 'rlSyjf'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderSureActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Each field set in the constructor is reset here in the same order, dropping the references
    // to the views. A field added to one list must be added to the other.
    target.llAddress = null;
    target.positionLl = null;
    target.tvName = null;
    target.tv_phone = null;
    target.tv_area = null;
    target.tv_address = null;
    target.positionTx = null;
    target.tv_store_name = null;
    target.imgCover = null;
    target.tv_goods_name = null;
    target.tv_good_type = null;
    target.tvPrice = null;
    target.tv_num = null;
    target.orderLessImg = null;
    target.orderMountTx = null;
    target.orderPlusImg = null;
    target.tvLeft = null;
    target.etRemarks = null;
    target.tv_freight = null;
    target.tv_order_amount = null;
    target.viewWechat = null;
    target.viewAli = null;
    target.viewBank = null;
    target.viewCash = null;
    target.ivWechatStatus = null;
    target.ivBankStatus = null;
    target.ivAliStatus = null;
    target.ivAliStatus2 = null;
    target.ivCashStatus = null;
    target.tvBuy = null;
    target.tv_buzu = null;
    target.view_deduction = null;
    target.tv_deduction = null;
    target.tv_integral_num2 = null;
    target.switch_deduction = null;
    target.tvOrderAmountJF = null;
    target.rlJfzf = null;
    target.viewJFzf = null;
    target.viewJFzf2 = null;
    target.rlSyjf = null;
  }
}
