/*
 * Connects the order-confirmation activity's view fields to the views in its layout and later
 * releases them. The one-argument constructor searches the whole window, and the two-argument one
 * searches from the given root view. Each field is filled by looking up its id with
 * Utils.findRequiredViewAsType, which fails if the view is absent or of another class. unbind sets
 * the same fields back to null and may succeed only once per binding.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.example.common.widgets.SwitchButton;

public class ExchangeOrderSureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private ExchangeOrderSureActivity target;

  @UiThread
  public ExchangeOrderSureActivity_ViewBinding(ExchangeOrderSureActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it; the content view must already be set, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeOrderSureActivity_ViewBinding(ExchangeOrderSureActivity target, View source) {
    this.target = target;

    // The string argument names the field for the error raised when the id is missing or the
    // view's class does not match the given class.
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
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The id and the field name differ here; whatever view carries btn_sku_quantity_minus in the
    // layout must be a TextView, and the same holds for the plus button two lines below.
    target.orderLessImg = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'orderLessImg'", TextView.class);
    // The quantity field is bound as an EditText, so the layout view with this id must be editable
    // text.
    target.orderMountTx = Utils.findRequiredViewAsType(source, R.id.order_mount_tx, "field 'orderMountTx'", EditText.class);
    target.orderPlusImg = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'orderPlusImg'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.viewWechat = Utils.findRequiredViewAsType(source, R.id.view_wechat, "field 'viewWechat'", RelativeLayout.class);
    target.viewAli = Utils.findRequiredViewAsType(source, R.id.view_ali, "field 'viewAli'", RelativeLayout.class);
    target.ivWechatStatus = Utils.findRequiredViewAsType(source, R.id.iv_wechat_status, "field 'ivWechatStatus'", ImageView.class);
    target.ivAliStatus = Utils.findRequiredViewAsType(source, R.id.iv_ali_status, "field 'ivAliStatus'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tv_buzu = Utils.findRequiredViewAsType(source, R.id.tv_buzu, "field 'tv_buzu'", TextView.class);
    target.view_deduction = Utils.findRequiredViewAsType(source, R.id.view_deduction, "field 'view_deduction'", RelativeLayout.class);
    target.tv_deduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", TextView.class);
    // SwitchButton comes from the common widgets module, so the layout must use that class for
    // this id and not a platform switch.
    target.switch_deduction = Utils.findRequiredViewAsType(source, R.id.switch_deduction, "field 'switch_deduction'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // second unbind finds null and throws instead of running again.
    ExchangeOrderSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds view
    // references after unbind.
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
    target.ivWechatStatus = null;
    target.ivAliStatus = null;
    target.tvBuy = null;
    target.tv_buzu = null;
    target.view_deduction = null;
    target.tv_deduction = null;
    target.switch_deduction = null;
  }
}
