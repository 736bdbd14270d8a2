/*
 * Butter Knife binding for FGGoodsTransferScoreActivity. It fills the activity's five TextView
 * fields from the inflated layout and nulls them again on unbind.
 */
package com.app.android.myapplication.fightGroup.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGGoodsTransferScoreActivity_ViewBinding implements Unbinder {
  private FGGoodsTransferScoreActivity target;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public FGGoodsTransferScoreActivity_ViewBinding(FGGoodsTransferScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails at bind time instead
   * of leaving a null field.
   */
  public FGGoodsTransferScoreActivity_ViewBinding(FGGoodsTransferScoreActivity target,
      View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'tvIncomeValue'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second unbind finds null and throws instead of running
   * twice.
   */
  @Override
  public void unbind() {
    FGGoodsTransferScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvIncome = null;
    target.tvIncomeValue = null;
    target.tvTips = null;
    target.tvTransfer = null;
  }
}
