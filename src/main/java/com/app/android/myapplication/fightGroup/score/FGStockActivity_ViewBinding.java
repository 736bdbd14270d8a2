/*
 * Butter Knife binding for FGStockActivity. It fills its six view fields from the inflated layout
 * and nulls them on unbind.
 */
package com.app.android.myapplication.fightGroup.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

/**
 * The activity's other field, mBean, is not a view and is not touched here.
 */
public class FGStockActivity_ViewBinding implements Unbinder {
  private FGStockActivity target;

  /**
   * Looks views up under the window's decor view, so the layout must be set before binding.
   */
  public FGStockActivity_ViewBinding(FGStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type fails here at bind time.
   */
  public FGStockActivity_ViewBinding(FGStockActivity target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvHoldStock = Utils.findRequiredViewAsType(source, R.id.tv_hold_stock, "field 'tvHoldStock'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvExchangeStock = Utils.findRequiredViewAsType(source, R.id.tv_exchange_stock, "field 'tvExchangeStock'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  /**
   * Repeating unbind throws because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    FGStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvHoldStock = null;
    target.tvJoinNum = null;
    target.tvPrice = null;
    target.tvExchangeStock = null;
    target.tvTip = null;
  }
}
