/*
 * Connects FGMyBalanceActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id under source and assigns the view to its field,
 * failing if a view is absent or of the wrong type. unbind nulls every field and may run only
 * once.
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

public class FGMyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private FGMyBalanceActivity target;

  @UiThread
  public FGMyBalanceActivity_ViewBinding(FGMyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FGMyBalanceActivity_ViewBinding(FGMyBalanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view cannot be cast; the quoted
    // text names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceTxt = Utils.findRequiredViewAsType(source, R.id.tv_balance_txt, "field 'tvBalanceTxt'", TextView.class);
    target.tvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record, "field 'tvWithdrawRecord'", TextView.class);
    target.tvRecordTxt = Utils.findRequiredViewAsType(source, R.id.tv_record_txt, "field 'tvRecordTxt'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", RecyclerView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalanceZz = Utils.findRequiredViewAsType(source, R.id.tv_balance_zz, "field 'tvBalanceZz'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FGMyBalanceActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvBalanceZz = null;
    target.tvWithdraw = null;
  }
}
