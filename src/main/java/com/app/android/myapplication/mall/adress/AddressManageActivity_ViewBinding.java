/*
 * ButterKnife view binding: the constructor looks up the three required views on the activity and
 * wires the add-address button to onViewClicked. unbind nulls those fields and removes the click
 * listener.
 */
package com.app.android.myapplication.mall.adress;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  private View tvAddAddress;

  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.btNew = Utils.findRequiredViewAsType(source, R.id.bt_new, "field 'btNew'", LinearLayout.class);
    target.base_smart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'base_smart'", SmartRefreshLayout.class);
    target.base_list = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'base_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    tvAddAddress = view;
    // The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNew = null;
    target.base_smart = null;
    target.base_list = null;

    tvAddAddress.setOnClickListener(null);
    tvAddAddress = null;
  }
}
