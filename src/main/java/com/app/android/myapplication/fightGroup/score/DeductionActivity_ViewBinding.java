/*
 * Butter Knife binding for DeductionActivity: it finds the ten views the activity needs, from the
 * balance label and action buttons to the record list and its refresh layout, and assigns them to
 * its fields. unbind sets them all back to null. The single-argument constructor binds against the
 * activity's whole window.
 */
package com.app.android.myapplication.fightGroup.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeductionActivity_ViewBinding implements Unbinder {
  private DeductionActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * view tree.
   */
  public DeductionActivity_ViewBinding(DeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeductionActivity_ViewBinding(DeductionActivity target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is not of the stated class, so all ten
    // views must exist in the bound tree.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvBalanceTxt = Utils.findRequiredViewAsType(source, R.id.tv_balance_txt, "field 'tvBalanceTxt'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvExchangeEquity = Utils.findRequiredViewAsType(source, R.id.tv_exchange_equity, "field 'tvExchangeEquity'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    target.tvRecordTxt = Utils.findRequiredViewAsType(source, R.id.tv_record_txt, "field 'tvRecordTxt'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", RecyclerView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running again.
    DeductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBalanceTxt = null;
    target.tvBalance = null;
    target.tvExchangeEquity = null;
    target.tvTransfer = null;
    target.viewBottom = null;
    target.tvRecordTxt = null;
    target.tvDate = null;
    target.baseList = null;
    target.baseSmart = null;
  }
}
