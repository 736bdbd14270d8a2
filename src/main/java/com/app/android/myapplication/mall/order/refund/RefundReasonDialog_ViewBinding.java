/*
 * Binds the refund-reason dialog's close icon, recycler view and title fields to views by resource
 * id, following ButterKnife's Unbinder contract, and nulls them again on unbind. Lookups run under
 * the dialog window's decor view unless another root is supplied.
 */
package com.app.android.myapplication.mall.order.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.example.common.widgets.MaxHeightRecyclerView;

public class RefundReasonDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RefundReasonDialog target;

  public RefundReasonDialog_ViewBinding(RefundReasonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundReasonDialog_ViewBinding(RefundReasonDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain all three ids.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MaxHeightRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.recycler_view = null;
    target.tv_title = null;
  }
}
