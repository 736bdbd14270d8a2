/*
 * Connects a HBPersonFragment to the views of its inflated layout, and later disconnects them. The
 * constructor looks up each view by resource id under a given root view and stores it in a field
 * of the fragment. unbind() sets every one of those fields back to null and drops the link to the
 * fragment. Each field assigned in the constructor has a matching null assignment in unbind().
 * Calls must follow the order construct, then unbind once; a second unbind throws.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HBPersonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind(), and a null value marks the
   * binding as already cleared.
   */
  private HBPersonFragment target;

  /**
   * source must be the root view that contains every id below. Each Butter Knife lookup throws if
   * its id is missing or the view is not of the given class, so a layout change that drops or
   * retypes one of these views fails here. Fields assigned before the failing lookup stay set.
   */
  public HBPersonFragment_ViewBinding(HBPersonFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message when the lookup fails; it has no
    // effect on which view is found.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    target.tvWillTake = Utils.findRequiredViewAsType(source, R.id.tv_will_take, "field 'tvWillTake'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvTitleOrderList = Utils.findRequiredViewAsType(source, R.id.tv_title_order_list, "field 'tvTitleOrderList'", TextView.class);
    target.tvExchangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    // Binding order has no effect on the result: each field depends only on its own id, so
    // flOrder5 sitting between flOrder1 and flOrder2 changes nothing.
    target.flOrder1 = Utils.findRequiredViewAsType(source, R.id.fl_order_1, "field 'flOrder1'", FrameLayout.class);
    target.flOrder5 = Utils.findRequiredViewAsType(source, R.id.fl_order_5, "field 'flOrder5'", FrameLayout.class);
    target.flOrder2 = Utils.findRequiredViewAsType(source, R.id.fl_order_2, "field 'flOrder2'", FrameLayout.class);
    target.flOrder3 = Utils.findRequiredViewAsType(source, R.id.fl_order_3, "field 'flOrder3'", FrameLayout.class);
    target.flOrder4 = Utils.findRequiredViewAsType(source, R.id.fl_order_4, "field 'flOrder4'", FrameLayout.class);
    target.viewOrderList = Utils.findRequiredViewAsType(source, R.id.view_order_list, "field 'viewOrderList'", ConstraintLayout.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvTitleActivity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'tvTitleActivity'", TextView.class);
    target.viewActivity = Utils.findRequiredViewAsType(source, R.id.view_activity, "field 'viewActivity'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
    target.tvTitleGp = Utils.findRequiredViewAsType(source, R.id.tv_title_gp, "field 'tvTitleGp'", TextView.class);
    target.tvGpOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_gp_order_1, "field 'tvGpOrder1'", TextView.class);
    target.tvGpOrder2 = Utils.findRequiredViewAsType(source, R.id.tv_gp_order_2, "field 'tvGpOrder2'", TextView.class);
    target.tvGpOrder3 = Utils.findRequiredViewAsType(source, R.id.tv_gp_order_3, "field 'tvGpOrder3'", TextView.class);
    target.tvGpOrder4 = Utils.findRequiredViewAsType(source, R.id.tv_gp_order_4, "field 'tvGpOrder4'", TextView.class);
    target.viewGpOrder = Utils.findRequiredViewAsType(source, R.id.view_gp_order, "field 'viewGpOrder'", ConstraintLayout.class);
    // Field names are used exactly as declared on the fragment, snake_case ones included; renaming
    // a field there means changing both the assignment here and the clearing line in unbind().
    target.tv_job_role = Utils.findRequiredViewAsType(source, R.id.tv_job_role, "field 'tv_job_role'", TextView.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
    target.llHongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'llHongbao'", LinearLayout.class);
    target.tv_balance2 = Utils.findRequiredViewAsType(source, R.id.tv_balance2, "field 'tv_balance2'", TextView.class);
    target.llDingGou = Utils.findRequiredViewAsType(source, R.id.ll_ding_gou, "field 'llDingGou'", LinearLayout.class);
    target.llDaiLingQu = Utils.findRequiredViewAsType(source, R.id.ll_dai_ling_qu, "field 'llDaiLingQu'", LinearLayout.class);
    target.mRecyclerView_icon = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_icon, "field 'mRecyclerView_icon'", RecyclerView.class);
  }

  /**
   * Releases the fragment's view references, for example once its view is gone; the fields must
   * not be read after this call.
   */
  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared first while the fields are still
    // reached through the copy.
    HBPersonFragment target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Each null assignment mirrors one lookup in the constructor; together they stop the fragment
    // from holding on to the old view tree. A new binding needs both a lookup and a line here.
    target.ivTopBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvUid = null;
    target.tvAuth = null;
    target.tv1 = null;
    target.tvBalance = null;
    target.tvWithdraw = null;
    target.tvRecharge = null;
    target.tvFreeze = null;
    target.tvWillTake = null;
    target.tvReceived = null;
    target.tvTitleOrderList = null;
    target.tvExchangeRecord = null;
    target.flOrder1 = null;
    target.flOrder5 = null;
    target.flOrder2 = null;
    target.flOrder3 = null;
    target.flOrder4 = null;
    target.viewOrderList = null;
    target.ivInvite = null;
    target.tvTitleActivity = null;
    target.viewActivity = null;
    target.scrollView = null;
    target.baseSmart = null;
    target.tvTitleGp = null;
    target.tvGpOrder1 = null;
    target.tvGpOrder2 = null;
    target.tvGpOrder3 = null;
    target.tvGpOrder4 = null;
    target.viewGpOrder = null;
    target.tv_job_role = null;
    target.tv_market = null;
    target.llHongbao = null;
    target.tv_balance2 = null;
    target.llDingGou = null;
    target.llDaiLingQu = null;
    // Last field cleared; after this the fragment holds none of the views bound in the
    // constructor.
    target.mRecyclerView_icon = null;
  }
}
