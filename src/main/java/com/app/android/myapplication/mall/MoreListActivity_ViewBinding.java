/*
 * Fills MoreListActivity's three tab TextView fields by looking up their ids under a root view,
 * and sets them back to null in unbind.
 */
package com.app.android.myapplication.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class MoreListActivity_ViewBinding implements Unbinder {
  private MoreListActivity target;

  public MoreListActivity_ViewBinding(MoreListActivity target) {
    // Uses the activity window's decor view as the root, so the content layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreListActivity_ViewBinding(MoreListActivity target, View source) {
    this.target = target;

    target.tv_zonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zonghe = null;
    target.tv_xiaoliang = null;
    target.tv_price = null;
  }
}
