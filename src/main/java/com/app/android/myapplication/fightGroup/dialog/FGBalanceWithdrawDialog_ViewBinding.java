/*
 * Binds the nine views FGBalanceWithdrawDialog marks with @BindView, searching a given source view
 * or the dialog window's decor view, and nulls them again on unbind. Until a constructor here runs
 * those fields are null, and initView would fail at its first listener.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGBalanceWithdrawDialog_ViewBinding implements Unbinder {
  private FGBalanceWithdrawDialog target;

  public FGBalanceWithdrawDialog_ViewBinding(FGBalanceWithdrawDialog target) {
    // The decor view is the dialog window's root, so lookups only succeed once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public FGBalanceWithdrawDialog_ViewBinding(FGBalanceWithdrawDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The two divider views are fetched with findRequiredView, without a type check, because their
    // fields are plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // Any missing id or wrong view type throws here during construction, before the dialog can be
    // used.
    target.viewCode = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'viewCode'", LinearLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
  }

  @Override
  public void unbind() {
    FGBalanceWithdrawDialog target = this.target;
    // Guards against a second unbind; target is nulled first so this binding keeps no reference to
    // the dialog afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so no listener or method may touch them.
    target.ivClose = null;
    target.viewLine = null;
    target.tvAmount = null;
    target.tvFee = null;
    target.tvConfirm = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.viewCode = null;
    target.viewLine1 = null;
  }
}
