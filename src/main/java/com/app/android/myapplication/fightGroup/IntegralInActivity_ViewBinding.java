/*
 * Butter Knife view binding for IntegralInActivity. The constructor looks up three required views
 * by id in a source view and assigns them to the activity's fields; unbind clears them again.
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

public class IntegralInActivity_ViewBinding implements Unbinder {
  private IntegralInActivity target;

  @UiThread
  public IntegralInActivity_ViewBinding(IntegralInActivity target) {
    // Without an explicit source, it searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralInActivity_ViewBinding(IntegralInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.btCreat = Utils.findRequiredViewAsType(source, R.id.bt_creat, "field 'btCreat'", Button.class);
    target.etJfsl = Utils.findRequiredViewAsType(source, R.id.et_jf_sl, "field 'etJfsl'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralInActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCreat = null;
    target.etJfsl = null;
    target.tvContent = null;
  }
}
