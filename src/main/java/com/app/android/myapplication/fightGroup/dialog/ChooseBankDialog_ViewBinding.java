/*
 * Wires the five views ChooseBankDialog marks with @BindView: each constructor finds them by id
 * under a source view and stores them in the dialog's package-private fields, and unbind clears
 * them again. Those fields stay null until a constructor here has run, and initView uses all of
 * them.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class ChooseBankDialog_ViewBinding implements Unbinder {
  private ChooseBankDialog target;

  public ChooseBankDialog_ViewBinding(ChooseBankDialog target) {
    // Searches under the dialog window's decor view, so the content view must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBankDialog_ViewBinding(ChooseBankDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseBankDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recyclerView = null;
    target.tvAdd = null;
    target.tvConfirm = null;
  }
}
