/*
 * Butter Knife binder for BalanceInActivity: it finds each required view in a source view and
 * assigns it to the activity's fields, and unbind sets them back to null. The one-argument
 * constructor uses the activity window's decor view as that source.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class BalanceInActivity_ViewBinding implements Unbinder {
  private BalanceInActivity target;

  @UiThread
  public BalanceInActivity_ViewBinding(BalanceInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceInActivity_ViewBinding(BalanceInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.btCreat = Utils.findRequiredViewAsType(source, R.id.bt_creat, "field 'btCreat'", Button.class);
    target.etJfsl = Utils.findRequiredViewAsType(source, R.id.et_jf_sl, "field 'etJfsl'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    target.tvKeYong = Utils.findRequiredViewAsType(source, R.id.tv_ke_yong, "field 'tvKeYong'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceInActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above also catches any later
    // call.
    this.target = null;

    target.btCreat = null;
    target.etJfsl = null;
    target.et_phone = null;
    target.tvSxf = null;
    target.tvKeYong = null;
    target.tvContent = null;
  }
}
