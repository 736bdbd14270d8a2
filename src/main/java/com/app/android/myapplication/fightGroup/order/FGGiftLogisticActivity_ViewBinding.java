/*
 * Binds FGGiftLogisticActivity's carrier and number text views, the second tracking-number text
 * view and the trace RecyclerView, searching the window's decor view by default. A lookup throws
 * on a missing or mismatched view. unbind nulls the four fields once and throws if called again.
 */
package com.app.android.myapplication.fightGroup.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class FGGiftLogisticActivity_ViewBinding implements Unbinder {
  private FGGiftLogisticActivity target;

  public FGGiftLogisticActivity_ViewBinding(FGGiftLogisticActivity target) {
    // The activity's content view must be set before this, because the decor view is where the ids
    // are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public FGGiftLogisticActivity_ViewBinding(FGGiftLogisticActivity target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tv_express_no = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tv_express_no'", TextView.class);
    target.logisticList = Utils.findRequiredViewAsType(source, R.id.logistic_list, "field 'logisticList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FGGiftLogisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvStyle = null;
    target.tv_express_no = null;
    target.logisticList = null;
  }
}
