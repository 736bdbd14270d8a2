/*
 * Binds ReceivePacketDialog's four view fields by id and clears them in unbind. By default it
 * looks them up under the dialog's decor view, unless another root is given. A missing or wrongly
 * typed view makes the constructor throw, and unbind throws when called a second time.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class ReceivePacketDialog_ViewBinding implements Unbinder {
  private ReceivePacketDialog target;

  public ReceivePacketDialog_ViewBinding(ReceivePacketDialog target) {
    // The dialog's content must be set before this runs, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivePacketDialog_ViewBinding(ReceivePacketDialog target, View source) {
    this.target = target;

    target.ivHappyReceive = Utils.findRequiredViewAsType(source, R.id.iv_happy_receive, "field 'ivHappyReceive'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivePacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as released for the null check above.
    this.target = null;

    target.ivHappyReceive = null;
    target.tvAmount = null;
    target.ivClose = null;
    target.tv1 = null;
  }
}
