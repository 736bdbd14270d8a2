/*
 * Connects the address form's views to the annotated fields of AddAddressActivity, routes taps on
 * the area field to onViewClicked, and undoes all of this in unbind. The one-argument constructor
 * looks views up in the activity's decor view. A required view that is missing makes the lookup
 * throw an error naming the field.
 */
package com.app.android.myapplication.mall.adress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.example.common.widgets.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View tvChooseAdressView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_adress, "field 'tvChooseAdress' and method 'onViewClicked'");
    target.tvChooseAdress = Utils.castView(view, R.id.tv_choose_adress, "field 'tvChooseAdress'", TextView.class);
    tvChooseAdressView = view;
    // Each tap that DebouncingOnClickListener lets through is passed to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtAdress = Utils.findRequiredViewAsType(source, R.id.edt_adress, "field 'edtAdress'", EditText.class);
    target.swich_default = Utils.findRequiredViewAsType(source, R.id.swich_default, "field 'swich_default'", SwitchButton.class);
    target.btCreat = Utils.findRequiredViewAsType(source, R.id.bt_creat, "field 'btCreat'", Button.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.tvChooseAdress = null;
    target.edtAdress = null;
    target.swich_default = null;
    target.btCreat = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // listener.
    tvChooseAdressView.setOnClickListener(null);
    tvChooseAdressView = null;
  }
}
