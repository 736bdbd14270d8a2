/*
 * Fills each view field of JFBalanceActivity from its layout by id, and sets them all back to null
 * on unbind. The binding keeps the activity only until unbind, which may run just once.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JFBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind depends on this.
   */
  private JFBalanceActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups fail.
   */
  @UiThread
  public JFBalanceActivity_ViewBinding(JFBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JFBalanceActivity_ViewBinding(JFBalanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class. The quoted field name goes into that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceTxt = Utils.findRequiredViewAsType(source, R.id.tv_balance_txt, "field 'tvBalanceTxt'", TextView.class);
    // The withdraw-record view is bound too; initListener gives it a click listener.
    target.tvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record, "field 'tvWithdrawRecord'", TextView.class);
    target.tvRecordTxt = Utils.findRequiredViewAsType(source, R.id.tv_record_txt, "field 'tvRecordTxt'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", RecyclerView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJFZRtxt = Utils.findRequiredViewAsType(source, R.id.tv_jf_zr_txt, "field 'tvJFZRtxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JFBalanceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding gives up the activity even if a later line fails.
    this.target = null;

    // Drops every view reference held in the activity's fields. Any use of these fields after
    // unbind sees null.
    target.ivBg = null;
    target.tvBalance = null;
    target.tvBalanceTxt = null;
    target.tvWithdrawRecord = null;
    target.tvRecordTxt = null;
    target.tvDate = null;
    target.baseList = null;
    target.baseSmart = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvJFZRtxt = null;
  }
}
