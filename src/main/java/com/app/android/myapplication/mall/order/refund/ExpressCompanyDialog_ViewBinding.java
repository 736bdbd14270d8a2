/*
 * Binds the express-company dialog's close icon, recycler view and title fields to views by
 * resource id, following ButterKnife's Unbinder contract, and nulls them again on unbind. Lookups
 * run under the dialog window's decor view unless another root view is passed in.
 */
package com.app.android.myapplication.mall.order.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.example.common.widgets.MaxHeightRecyclerView;

public class ExpressCompanyDialog_ViewBinding implements Unbinder {
  private ExpressCompanyDialog target;

  public ExpressCompanyDialog_ViewBinding(ExpressCompanyDialog target) {
    // The dialog's content view must be set first so the three ids can be found under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressCompanyDialog_ViewBinding(ExpressCompanyDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MaxHeightRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.recycler_view = null;
    target.tv_title = null;
  }
}
