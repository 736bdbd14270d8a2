/*
 * Binds each @BindView field of FGTransferScoreActivity, including the tvTips view, to its view in
 * the layout, and clears them all on unbind. The one-argument constructor uses the activity's
 * decor view as the search root. findRequiredView and findRequiredViewAsType resolve each id and
 * cast the view to the field's declared type.
 */
package com.app.android.myapplication.fightGroup.score;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGTransferScoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. null means unbind has already run.
   */
  private FGTransferScoreActivity target;

  public FGTransferScoreActivity_ViewBinding(FGTransferScoreActivity target) {
    // Binding uses the decor view, so the layout must already be set on the window when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FGTransferScoreActivity_ViewBinding(FGTransferScoreActivity target, View source) {
    this.target = target;

    // The quoted field name is only used to describe the failure if an id is missing or the view
    // has the wrong type.
    target.tv1Tips = Utils.findRequiredViewAsType(source, R.id.tv_1_tips, "field 'tv1Tips'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'tvIncomeValue'", TextView.class);
    target.tv2Tips = Utils.findRequiredViewAsType(source, R.id.tv_2_tips, "field 'tv2Tips'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    // tvTips is the extra view, compared with the equity screen, that shows the config tip text
    // set in initUi.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
  }

  @Override
  public void unbind() {
    FGTransferScoreActivity target = this.target;
    // A second unbind throws instead of running on a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity no longer holds references to its views.
    target.tv1Tips = null;
    target.etAmount = null;
    target.tvUnit = null;
    target.viewLine1 = null;
    target.tvIncomeValue = null;
    target.tv2Tips = null;
    target.tvIncome = null;
    target.tvScore = null;
    target.viewLine2 = null;
    target.tvTips = null;
    target.tvTransfer = null;
  }
}
