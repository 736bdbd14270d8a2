/*
 * Binds the 22 views of the invite screen, such as the title bar, inviter card, code and share
 * views, record list, refresh layout and scroll view. Each one is looked up by ID under a source
 * view and stored in the activity's package-private fields, which the activity's listeners and
 * loaders then use. unbind() nulls every one of those fields and may run only once per binder.
 */
package com.app.android.myapplication.person.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * This one-argument form binds against the activity window's decor view, so it must run after
   * the activity's content is set.
   */
  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every ID below. Passing a narrower view would make
   * IDs outside it fail.
   */
  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is not found or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    // The header image must be a RoundedImageView, so a plain ImageView under this ID would fail
    // the type check.
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdTxt = Utils.findRequiredViewAsType(source, R.id.tv_id_txt, "field 'tvIdTxt'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", ConstraintLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.viewInviteCode = Utils.findRequiredViewAsType(source, R.id.view_invite_code, "field 'viewInviteCode'", RelativeLayout.class);
    target.tvSharePoster = Utils.findRequiredViewAsType(source, R.id.tv_share_poster, "field 'tvSharePoster'", TextView.class);
    target.tvShareUrl = Utils.findRequiredViewAsType(source, R.id.tv_share_url, "field 'tvShareUrl'", TextView.class);
    target.viewCenter = Utils.findRequiredViewAsType(source, R.id.view_center, "field 'viewCenter'", ConstraintLayout.class);
    target.tvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
    // This RecyclerView and the SmartRefreshLayout below feed the paged invite list that
    // loadListData fills.
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", RecyclerView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
    // The scroll view is what the activity's scroll listener watches to tint viewTitle.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // viewTitle is the title bar whose background the scroll listener changes.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // target is null once bindings are cleared, so a repeated unbind() throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binder keeps no reference to the activity
    // afterward.
    this.target = null;

    // Every field set in the constructor is nulled here, so views are not reachable through the
    // activity after unbinding.
    target.imgReturn = null;
    target.tvTitle = null;
    target.tvTitleTop = null;
    target.ivHeadTop = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdTxt = null;
    target.tvId = null;
    target.viewTop = null;
    target.tvTitleCenter = null;
    target.tvCode = null;
    target.viewInviteCode = null;
    target.tvSharePoster = null;
    target.tvShareUrl = null;
    target.viewCenter = null;
    target.tvTitleBottom = null;
    target.baseList = null;
    target.viewBottom = null;
    target.baseSmart = null;
    target.scrollView = null;
    target.ivBg = null;
    target.viewTitle = null;
  }
}
