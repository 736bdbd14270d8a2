/*
 * Fills each view field of JoinSuccessActivity by looking up its id in the activity's layout.
 * unbind sets them back to null. The binding must be unbound exactly once, because unbind throws
 * on a second call.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class JoinSuccessActivity_ViewBinding implements Unbinder {
  private JoinSuccessActivity target;

  /**
   * Takes the decor view as the search root. The layout must be inflated before this runs, or
   * every required lookup throws.
   */
  @UiThread
  public JoinSuccessActivity_ViewBinding(JoinSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinSuccessActivity_ViewBinding(JoinSuccessActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class. A missing id or a wrong class stops
    // binding with an error that names the field in quotes.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.viewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'viewHead'", LinearLayout.class);
    target.rvJoinMember = Utils.findRequiredViewAsType(source, R.id.rv_join_member, "field 'rvJoinMember'", RecyclerView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    // Fields with underscore names are bound the same way. The name in quotes only labels the
    // error.
    target.view_join_member = Utils.findRequiredViewAsType(source, R.id.view_join_member, "field 'view_join_member'", LinearLayout.class);
    target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    JoinSuccessActivity target = this.target;
    // Guards against a double unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no views after unbind. Later use of a field
    // gives a NullPointerException.
    target.imgCover = null;
    target.tvGoodsName = null;
    target.tvBuyNum = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvJoinNum = null;
    target.viewHead = null;
    target.rvJoinMember = null;
    target.tvLookDetail = null;
    target.view_join_member = null;
    target.tv_good_type = null;
    target.tv_type = null;
  }
}
