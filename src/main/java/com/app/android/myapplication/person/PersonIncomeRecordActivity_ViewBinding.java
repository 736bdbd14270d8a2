/*
 * Looks up PersonIncomeRecordActivity's date label by layout id and clears it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.app.android.myapplication.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class PersonIncomeRecordActivity_ViewBinding implements Unbinder {
  private PersonIncomeRecordActivity target;

  public PersonIncomeRecordActivity_ViewBinding(PersonIncomeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonIncomeRecordActivity_ViewBinding(PersonIncomeRecordActivity target, View source) {
    this.target = target;

    // The lookup is required, so a layout without tv_date fails at bind time.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonIncomeRecordActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
