/*
 * Fills CommonTipDialog's five bound view fields by looking up each id in a source view, and sets
 * them back to null on unbind.
 */
package com.app.android.myapplication.mall.settlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class CommonTipDialog_ViewBinding implements Unbinder {
  private CommonTipDialog target;

  public CommonTipDialog_ViewBinding(CommonTipDialog target) {
    // The dialog's decor view is the root for every id lookup, so the dialog's window must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  public CommonTipDialog_ViewBinding(CommonTipDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.tv_give_up = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tv_give_up'", TextView.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonTipDialog target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_give_up = null;
    target.tv_continue = null;
    target.tv_info = null;
    target.view_line = null;
    target.tvTitle = null;
  }
}
