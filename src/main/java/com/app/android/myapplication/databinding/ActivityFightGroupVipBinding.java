/*
 * Gives typed, non-null access to the views of activity_fight_group_vip, and provides the factory
 * methods that create a binding for it. The views include two constraint Groups, two RecyclerView
 * lists, a NestedScrollView and a SmartRefreshLayout. Every inflate and bind call ends in
 * ViewDataBinding with this layout's id. The library builds the concrete subclass, which fills
 * each field once through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones that carry the same
 * layout id.
 */
package com.app.android.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFightGroupVipBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so toggling
   * gpSwitch or gpSwitchAuction shows or hides those views together. Visibility set directly on a
   * referenced view can be overridden by its group.
   */
  @NonNull
  public final Group gpSwitch;

  @NonNull
  public final Group gpSwitchAuction;

  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSwitchAuction;

  @NonNull
  public final ImageView ivSwitchStart;

  @NonNull
  public final ImageView ivSwitchStartAuction;

  /**
   * recyclerView and rvBenefit are separate lists, and each needs its own adapter and layout
   * manager before it displays anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBenefit;

  /**
   * NestedScrollView takes part in nested scrolling with children that support it, such as
   * RecyclerView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library, so this binding needs that
   * library on the classpath.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvExplainData;

  @NonNull
  public final TextView tvExplainTxt;

  @NonNull
  public final TextView tvPowerCombo;

  @NonNull
  public final TextView tvPowerTxt;

  @NonNull
  public final TextView tvStatusBtn;

  @NonNull
  public final TextView tvStatusTxt;

  @NonNull
  public final TextView tvSwitchTips;

  @NonNull
  public final TextView tvSwitchTipsAuction;

  @NonNull
  public final TextView tvSwitchTxt;

  @NonNull
  public final TextView tvSwitchTxtAuction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvVip1;

  /**
   * viewContent is typed as ConstraintLayout, so constraint-specific APIs are available on it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass views in
   * exactly this order. The seven ImageView parameters in a row are easy to swap unnoticed, which
   * would compile and run with the wrong view behind each field.
   */
  protected ActivityFightGroupVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group gpSwitch, Group gpSwitchAuction, ImageView icReturn,
      ImageView ivCard, ImageView ivMore, ImageView ivSwitch, ImageView ivSwitchAuction,
      ImageView ivSwitchStart, ImageView ivSwitchStartAuction, RecyclerView recyclerView,
      RecyclerView rvBenefit, NestedScrollView scrollView, SmartRefreshLayout smartRefreshLayout,
      TextView tvExplainData, TextView tvExplainTxt, TextView tvPowerCombo, TextView tvPowerTxt,
      TextView tvStatusBtn, TextView tvStatusTxt, TextView tvSwitchTips, TextView tvSwitchTipsAuction,
      TextView tvSwitchTxt, TextView tvSwitchTxtAuction, TextView tvTitle, TextView tvUnlock,
      TextView tvVip1, ConstraintLayout viewContent) {
    // The superclass receives the component and local field count first, as Java requires before
    // any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.gpSwitch = gpSwitch;
    this.gpSwitchAuction = gpSwitchAuction;
    this.icReturn = icReturn;
    this.ivCard = ivCard;
    this.ivMore = ivMore;
    this.ivSwitch = ivSwitch;
    this.ivSwitchAuction = ivSwitchAuction;
    this.ivSwitchStart = ivSwitchStart;
    this.ivSwitchStartAuction = ivSwitchStartAuction;
    this.recyclerView = recyclerView;
    this.rvBenefit = rvBenefit;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvExplainData = tvExplainData;
    this.tvExplainTxt = tvExplainTxt;
    this.tvPowerCombo = tvPowerCombo;
    this.tvPowerTxt = tvPowerTxt;
    this.tvStatusBtn = tvStatusBtn;
    this.tvStatusTxt = tvStatusTxt;
    this.tvSwitchTips = tvSwitchTips;
    this.tvSwitchTipsAuction = tvSwitchTipsAuction;
    this.tvSwitchTxt = tvSwitchTxt;
    this.tvSwitchTxtAuction = tvSwitchTxtAuction;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.tvVip1 = tvVip1;
    this.viewContent = viewContent;
  }

  @NonNull
  public static ActivityFightGroupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up DataBindingUtil's default component, which is null unless one was installed, and
    // passes it to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_fight_group_vip, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFightGroupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_fight_group_vip and returns the binding. When attachToRoot
    // is true the view is added to root; when false, root only lends layout parameters.
    return ViewDataBinding.<ActivityFightGroupVipBinding>inflateInternal(inflater, R.layout.activity_fight_group_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFightGroupVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_fight_group_vip, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFightGroupVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root, for instance as an
    // activity's content view.
    return ViewDataBinding.<ActivityFightGroupVipBinding>inflateInternal(inflater, R.layout.activity_fight_group_vip, null, false, component);
  }

  public static ActivityFightGroupVipBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFightGroupVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library result to this type. The view is expected to come from
    // activity_fight_group_vip.
    return (ActivityFightGroupVipBinding)bind(component, view, R.layout.activity_fight_group_vip);
  }
}
