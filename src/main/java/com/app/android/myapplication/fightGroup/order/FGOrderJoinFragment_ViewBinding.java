/*
 * Butter Knife binding for FGOrderJoinFragment: the constructor finds its five header views in the
 * given root view and assigns them to its fields, and unbind sets them back to null.
 */
package com.app.android.myapplication.fightGroup.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGOrderJoinFragment_ViewBinding implements Unbinder {
  private FGOrderJoinFragment target;

  public FGOrderJoinFragment_ViewBinding(FGOrderJoinFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so all
    // five views must be in the bound tree.
    target.view_open_packet = Utils.findRequiredViewAsType(source, R.id.view_open_packet, "field 'view_open_packet'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_draw = Utils.findRequiredViewAsType(source, R.id.tv_draw, "field 'tv_draw'", TextView.class);
    target.ll_yg_text = Utils.findRequiredViewAsType(source, R.id.ll_yg_text, "field 'll_yg_text'", LinearLayout.class);
    target.tv_yg = Utils.findRequiredViewAsType(source, R.id.tv_yg, "field 'tv_yg'", TextView.class);
  }

  @Override
  public void unbind() {
    FGOrderJoinFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_open_packet = null;
    target.tv_num = null;
    target.tv_draw = null;
    target.ll_yg_text = null;
    target.tv_yg = null;
  }
}
