/*
 * Binds the seven view fields of FGTransferBalanceActivity from its layout and clears them again.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. Each lookup throws IllegalStateException if its id is missing or the view has another
 * class. unbind() nulls the target first, so a second call throws, and then it nulls every field.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGTransferBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(), and null means this binding has already been released.
   */
  private FGTransferBalanceActivity target;

  public FGTransferBalanceActivity_ViewBinding(FGTransferBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FGTransferBalanceActivity_ViewBinding(FGTransferBalanceActivity target, View source) {
    this.target = target;

    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.icReturn = Utils.findRequiredViewAsType(source, R.id.ic_return, "field 'icReturn'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    FGTransferBalanceActivity target = this.target;
    // Repeating unbind() on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.tvBalance = null;
    target.tvTransfer = null;
    target.icReturn = null;
    target.ivMore = null;
    target.ivBg = null;
    target.ivTop = null;
  }
}
