/*
 * Looks up the six annotated view fields of IdAuthInfoActivity by layout id and later clears them.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. findRequiredViewAsType fails at bind time if an id is missing or has
 * the wrong type.
 */
package com.app.android.myapplication.person;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class IdAuthInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private IdAuthInfoActivity target;

  public IdAuthInfoActivity_ViewBinding(IdAuthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdAuthInfoActivity_ViewBinding(IdAuthInfoActivity target, View source) {
    this.target = target;

    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvGotoAuth1 = Utils.findRequiredViewAsType(source, R.id.tv_goto_auth_1, "field 'tvGotoAuth1'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", ConstraintLayout.class);
    target.tvGotoAuth2 = Utils.findRequiredViewAsType(source, R.id.tv_goto_auth_2, "field 'tvGotoAuth2'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    IdAuthInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds references to its views after
    // unbinding.
    target.tvRealName = null;
    target.tvIdNumber = null;
    target.tvGotoAuth1 = null;
    target.view1 = null;
    target.tvGotoAuth2 = null;
    target.view2 = null;
  }
}
