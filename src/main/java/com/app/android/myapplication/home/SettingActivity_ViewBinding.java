/*
 * ButterKnife binding for SettingActivity. The constructor looks up each bound TextView by its
 * resource id and assigns it to the matching field, and unbind sets those fields back to null. The
 * one-argument constructor searches the window's decor view, so it has to run after the layout is
 * set or the lookups fail.
 */
package com.app.android.myapplication.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name is used in that error.
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tv_account_manage = Utils.findRequiredViewAsType(source, R.id.tv_account_manage, "field 'tv_account_manage'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_help_center = Utils.findRequiredViewAsType(source, R.id.tv_help_center, "field 'tv_help_center'", TextView.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.tv_log_out = Utils.findRequiredViewAsType(source, R.id.tv_log_out, "field 'tv_log_out'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvLoginPsw = Utils.findRequiredViewAsType(source, R.id.tv_login_psw, "field 'tvLoginPsw'", TextView.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views, so the activity no longer holds the
    // old view tree after unbinding.
    target.tv_auth = null;
    target.tv_account_manage = null;
    target.tv_address = null;
    target.tv_help_center = null;
    target.tv_protocol = null;
    target.tv_about = null;
    target.tv_server = null;
    target.tv_log_out = null;
    target.tvBank = null;
    target.tvLoginPsw = null;
    target.tvZh = null;
  }
}
