/*
 * Butter Knife binding for FGBrandTransferScoreActivity: it finds the six amount, tip and button
 * views in the root view and assigns them to the activity's fields, and unbind sets them back to
 * null. The one-argument constructor uses the window's decor view as that root.
 */
package com.app.android.myapplication.fightGroup.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGBrandTransferScoreActivity_ViewBinding implements Unbinder {
  private FGBrandTransferScoreActivity target;

  public FGBrandTransferScoreActivity_ViewBinding(FGBrandTransferScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FGBrandTransferScoreActivity_ViewBinding(FGBrandTransferScoreActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view type differs, so all six views must
    // exist in the bound tree.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'tvIncomeValue'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tv_1_tips = Utils.findRequiredViewAsType(source, R.id.tv_1_tips, "field 'tv_1_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    FGBrandTransferScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.tvAmount = null;
    target.tvIncome = null;
    target.tvIncomeValue = null;
    target.tvTips = null;
    target.tvTransfer = null;
    target.tv_1_tips = null;
  }
}
