/*
 * Connects the fields of FGSurePayActivity to the views of its layout, and later releases them. A
 * constructor looks up each view by resource id inside a root view and assigns it to the matching
 * field of the activity, so the activity can use those fields only after binding. unbind()
 * reverses this by dropping the link to the activity and nulling every bound field, and it can
 * succeed only once per binding.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

/**
 * Implements Butter Knife's Unbinder so the caller can keep this object and release the views when
 * the activity is torn down.
 */
public class FGSurePayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and unbind() uses the null value to detect a second
   * call.
   */
  private FGSurePayActivity target;

  public FGSurePayActivity_ViewBinding(FGSurePayActivity target) {
    // The search starts from the window's decor view, which contains the content view. The layout
    // must already be set with setContentView before this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent under source or
   * the view has another class. A layout missing any of these ids therefore fails at once instead
   * of leaving a null field.
   */
  public FGSurePayActivity_ViewBinding(FGSurePayActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.positionLl = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'positionLl'", LinearLayout.class);
    target.positionTx = Utils.findRequiredViewAsType(source, R.id.position_tx, "field 'positionTx'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.viewPrice = Utils.findRequiredViewAsType(source, R.id.view_price, "field 'viewPrice'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivCashStatus = Utils.findRequiredViewAsType(source, R.id.iv_cash_status, "field 'ivCashStatus'", ImageView.class);
    target.viewCash = Utils.findRequiredViewAsType(source, R.id.view_cash, "field 'viewCash'", RelativeLayout.class);
    target.tvBuzu = Utils.findRequiredViewAsType(source, R.id.tv_buzu, "field 'tvBuzu'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvCandyBalance = Utils.findRequiredViewAsType(source, R.id.tv_candy_balance, "field 'tvCandyBalance'", TextView.class);
    target.ivCandyStatus = Utils.findRequiredViewAsType(source, R.id.iv_candy_status, "field 'ivCandyStatus'", ImageView.class);
    target.viewCandy = Utils.findRequiredViewAsType(source, R.id.view_candy, "field 'viewCandy'", RelativeLayout.class);
    // Fetched as a plain View with no class check, so this id may sit on any kind of view in the
    // layout.
    target.view_line_balance = Utils.findRequiredView(source, R.id.view_line_balance, "field 'view_line_balance'");
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.viewAgreement = Utils.findRequiredViewAsType(source, R.id.view_agreement, "field 'viewAgreement'", LinearLayout.class);
    target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
    // Field names and ids differ here: the minus and plus controls come from
    // btn_sku_quantity_minus and btn_sku_quantity_plus. Both are typed as TextView, so the layout
    // views must be TextView or a subclass.
    target.orderLessImg = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'orderLessImg'", TextView.class);
    // The quantity between those two controls is an EditText, so it can also be typed directly.
    target.orderMountTx = Utils.findRequiredViewAsType(source, R.id.order_mount_tx, "field 'orderMountTx'", EditText.class);
    target.orderPlusImg = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'orderPlusImg'", TextView.class);
    target.ivIntegralStatus = Utils.findRequiredViewAsType(source, R.id.iv_integral_status, "field 'ivIntegralStatus'", ImageView.class);
    target.viewBank = Utils.findRequiredViewAsType(source, R.id.view_bank, "field 'viewBank'", RelativeLayout.class);
    target.ivBankStatus = Utils.findRequiredViewAsType(source, R.id.iv_bank_status, "field 'ivBankStatus'", ImageView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before nulling any views, so a second
    // unbind() throws instead of running again.
    FGSurePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, and using any of them
    // afterwards gives a NullPointerException.
    target.tvName = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.positionLl = null;
    target.positionTx = null;
    target.llAddress = null;
    target.imgCover = null;
    target.tvGoodsName = null;
    target.tv_type = null;
    target.tvBuyNum = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.viewPrice = null;
    target.tvFreight = null;
    target.tvLeft = null;
    target.etRemarks = null;
    target.tvOrderAmount = null;
    target.tvCash = null;
    target.tvBalance = null;
    target.ivCashStatus = null;
    target.viewCash = null;
    target.tvBuzu = null;
    target.tvBuy = null;
    target.tvCandyBalance = null;
    target.ivCandyStatus = null;
    target.viewCandy = null;
    target.view_line_balance = null;
    target.ivCheck = null;
    target.tvAgreement = null;
    target.viewAgreement = null;
    target.tv_good_type = null;
    target.orderLessImg = null;
    target.orderMountTx = null;
    target.orderPlusImg = null;
    target.ivIntegralStatus = null;
    target.viewBank = null;
    target.ivBankStatus = null;
    target.tvIntegralNum = null;
  }
}
