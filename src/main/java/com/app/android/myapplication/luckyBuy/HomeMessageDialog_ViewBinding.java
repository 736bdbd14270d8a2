/*
 * Connects HomeMessageDialog's view fields to the views in its layout and later clears them; the
 * constructor fills seven fields by id, and unbind sets the same seven back to null.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class HomeMessageDialog_ViewBinding implements Unbinder {
  private HomeMessageDialog target;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must already be set, or
   * every required lookup below fails.
   */
  public HomeMessageDialog_ViewBinding(HomeMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMessageDialog_ViewBinding(HomeMessageDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found under source; the AsType variant also fails
    // when the found view is not of the given class.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMessageDialog target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.ivTopBg = null;
    target.view1 = null;
    target.tvContent = null;
    target.iv1 = null;
    target.view3 = null;
    target.ivClose = null;
  }
}
