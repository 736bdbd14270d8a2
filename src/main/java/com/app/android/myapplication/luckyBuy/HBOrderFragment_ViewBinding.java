/*
 * Connects the order fragment's tab indicator and pager fields to views under the given root, and
 * sets them back to null in unbind.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HBOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private HBOrderFragment target;

  @UiThread
  public HBOrderFragment_ViewBinding(HBOrderFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", MagicIndicator.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HBOrderFragment target = this.target;
    // Nulling the target first makes a second unbind throw instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpOrder = null;
  }
}
