/*
 * Binds each @BindView field of FGTransferEquityActivity to its view in the layout, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredView and findRequiredViewAsType look up each id and cast the result to the field's
 * type.
 */
package com.app.android.myapplication.fightGroup.score;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGTransferEquityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already released.
   */
  private FGTransferEquityActivity target;

  public FGTransferEquityActivity_ViewBinding(FGTransferEquityActivity target) {
    // The window's decor view is used as the root for every id lookup, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FGTransferEquityActivity_ViewBinding(FGTransferEquityActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which the library uses in its error message when an
    // id is absent or has the wrong type.
    target.tv1Tips = Utils.findRequiredViewAsType(source, R.id.tv_1_tips, "field 'tv1Tips'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'tvIncomeValue'", TextView.class);
    target.tv2Tips = Utils.findRequiredViewAsType(source, R.id.tv_2_tips, "field 'tv2Tips'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
  }

  @Override
  public void unbind() {
    FGTransferEquityActivity target = this.target;
    // Calling unbind a second time throws instead of silently nulling fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views.
    target.tv1Tips = null;
    target.etAmount = null;
    target.tvUnit = null;
    target.viewLine1 = null;
    target.tvIncomeValue = null;
    target.tv2Tips = null;
    target.tvIncome = null;
    target.tvScore = null;
    target.viewLine2 = null;
    target.tvTransfer = null;
  }
}
