/*
 * ButterKnife binding for GiftLogisticActivity. The constructor looks up four views by id and
 * assigns them to the activity's fields. Utils.findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind clears those fields and the stored target, so the binding can be
 * released only once.
 */
package com.app.android.myapplication.mall.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class GiftLogisticActivity_ViewBinding implements Unbinder {
  private GiftLogisticActivity target;

  public GiftLogisticActivity_ViewBinding(GiftLogisticActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftLogisticActivity_ViewBinding(GiftLogisticActivity target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tv_express_no = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tv_express_no'", TextView.class);
    target.logisticList = Utils.findRequiredViewAsType(source, R.id.logistic_list, "field 'logisticList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftLogisticActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvStyle = null;
    target.tv_express_no = null;
    target.logisticList = null;
  }
}
