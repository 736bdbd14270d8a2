/*
 * Binds FGOrderActivity's tab strip and ViewPager by id under the window's decor view, throwing if
 * either is absent or of another class. unbind nulls both fields once and throws on a repeat call.
 */
package com.app.android.myapplication.fightGroup.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FGOrderActivity_ViewBinding implements Unbinder {
  private FGOrderActivity target;

  public FGOrderActivity_ViewBinding(FGOrderActivity target) {
    // The activity's content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FGOrderActivity_ViewBinding(FGOrderActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", MagicIndicator.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FGOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpOrder = null;
  }
}
