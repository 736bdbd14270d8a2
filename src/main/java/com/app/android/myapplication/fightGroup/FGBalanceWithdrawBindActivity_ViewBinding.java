/*
 * Binds the views for FGBalanceWithdrawBindActivity through ButterKnife. The constructor looks up
 * each id in the source view and assigns the result to the activity's matching field. A missing
 * view or a view of the wrong type fails through Utils.findRequiredView or
 * Utils.findRequiredViewAsType. `unbind` clears those fields again and drops the activity
 * reference.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGBalanceWithdrawBindActivity_ViewBinding implements Unbinder {
  private FGBalanceWithdrawBindActivity target;

  public FGBalanceWithdrawBindActivity_ViewBinding(FGBalanceWithdrawBindActivity target) {
    // With no explicit source, the activity's window decor view is searched, so the content layout
    // must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public FGBalanceWithdrawBindActivity_ViewBinding(FGBalanceWithdrawBindActivity target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.viewBankName = Utils.findRequiredViewAsType(source, R.id.view_bank_name, "field 'viewBankName'", LinearLayout.class);
    // The two divider lines are only shown and hidden, so they are bound as plain View with no
    // type cast.
    target.lineBankName = Utils.findRequiredView(source, R.id.line_bank_name, "field 'lineBankName'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.etSubBranch = Utils.findRequiredViewAsType(source, R.id.et_sub_branch, "field 'etSubBranch'", EditText.class);
    target.viewSubBranch = Utils.findRequiredViewAsType(source, R.id.view_sub_branch, "field 'viewSubBranch'", LinearLayout.class);
    target.lineSubBranch = Utils.findRequiredView(source, R.id.line_sub_branch, "field 'lineSubBranch'");
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    FGBalanceWithdrawBindActivity target = this.target;
    // Clearing `target` first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvConfirm = null;
    target.etAccount = null;
    target.etBankName = null;
    target.viewBankName = null;
    target.lineBankName = null;
    target.etName = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etSubBranch = null;
    target.viewSubBranch = null;
    target.lineSubBranch = null;
    target.tvServer = null;
  }
}
