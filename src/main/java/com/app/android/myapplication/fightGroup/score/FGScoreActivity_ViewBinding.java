/*
 * Butter Knife binding for FGScoreActivity. It fills the header, date, list and refresh-layout
 * fields from the inflated layout and clears them on unbind.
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

/**
 * Keeps a reference to the activity only until unbind, which uses that reference to detect a
 * repeated call.
 */
public class FGScoreActivity_ViewBinding implements Unbinder {
  private FGScoreActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be
   * inflated.
   */
  public FGScoreActivity_ViewBinding(FGScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a layout without one of these ids, or with a different view
   * type, fails immediately instead of producing null fields.
   */
  public FGScoreActivity_ViewBinding(FGScoreActivity target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvBalanceTxt = Utils.findRequiredViewAsType(source, R.id.tv_balance_txt, "field 'tvBalanceTxt'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvExchangeEquity = Utils.findRequiredViewAsType(source, R.id.tv_exchange_equity, "field 'tvExchangeEquity'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    target.tvRecordTxt = Utils.findRequiredViewAsType(source, R.id.tv_record_txt, "field 'tvRecordTxt'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // baseList and baseSmart share their ids with the list views the base list activity works
    // with, so this layout must provide both.
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", RecyclerView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
  }

  /**
   * Nulls target first, then each field, so the views are released with the activity. A second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FGScoreActivity target = this.target;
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
