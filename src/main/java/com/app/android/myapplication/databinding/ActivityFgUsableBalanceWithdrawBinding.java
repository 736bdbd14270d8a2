/*
 * Holds typed references to the views of activity_fg_usable_balance_withdraw and offers the
 * factory methods that produce a binding for that layout. Its field set overlaps with the
 * my-balance withdraw binding but differs: it has an ivRecord ImageView and no ivBg, tvRecord or
 * tvWithdrawTip. The two classes are unrelated types, so code written against one cannot take the
 * other. Inflating and binding both go through ViewDataBinding, which builds the concrete subclass
 * and fills every field once through the protected constructor. The component-less overloads
 * substitute DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.app.android.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;

public abstract class ActivityFgUsableBalanceWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etCustomAmount;

  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivRecord;

  /**
   * These two line fields are plain View, so only base View methods apply to them without a cast.
   */
  @NonNull
  public final View lineAliPay;

  @NonNull
  public final View lineBank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTxt;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawTips;

  @NonNull
  public final TextView tvWithdrawTipsTxt;

  @NonNull
  public final TextView tvWithdrawTxt;

  @NonNull
  public final RelativeLayout viewCustomAmount;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Arguments must arrive in exactly this order, because each one is stored in the field of the
   * same name. Swapping two same-typed views, such as two of the TextViews, would compile and run
   * but place each view behind the other's field.
   */
  protected ActivityFgUsableBalanceWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, EditText etCustomAmount, ImageView icReturn,
      ImageView ivBgTop, ImageView ivPayIcon, ImageView ivRecord, View lineAliPay, View lineBank,
      RecyclerView recyclerView, TextView tv1, TextView tvAliPay, TextView tvBalance,
      TextView tvBalanceTxt, TextView tvBank, TextView tvConfirm, TextView tvName, TextView tvNumber,
      TextView tvTip, TextView tvTitle, TextView tvWithdrawTips, TextView tvWithdrawTipsTxt,
      TextView tvWithdrawTxt, RelativeLayout viewCustomAmount, LinearLayout viewInfo) {
    // Base-class setup runs first, as Java requires, storing the component and local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.etCustomAmount = etCustomAmount;
    this.icReturn = icReturn;
    this.ivBgTop = ivBgTop;
    this.ivPayIcon = ivPayIcon;
    this.ivRecord = ivRecord;
    this.lineAliPay = lineAliPay;
    this.lineBank = lineBank;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tvAliPay = tvAliPay;
    this.tvBalance = tvBalance;
    this.tvBalanceTxt = tvBalanceTxt;
    this.tvBank = tvBank;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWithdrawTips = tvWithdrawTips;
    this.tvWithdrawTipsTxt = tvWithdrawTipsTxt;
    this.tvWithdrawTxt = tvWithdrawTxt;
    this.viewCustomAmount = viewCustomAmount;
    this.viewInfo = viewInfo;
  }

  @NonNull
  public static ActivityFgUsableBalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_fg_usable_balance_withdraw, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFgUsableBalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id. attachToRoot decides
    // whether the new view is added to root or only borrows root for layout parameters.
    return ViewDataBinding.<ActivityFgUsableBalanceWithdrawBinding>inflateInternal(inflater, R.layout.activity_fg_usable_balance_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFgUsableBalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false under the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_fg_usable_balance_withdraw, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFgUsableBalanceWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root comes back detached, and the caller must add it to a
    // container or set it as content.
    return ViewDataBinding.<ActivityFgUsableBalanceWithdrawBinding>inflateInternal(inflater, R.layout.activity_fg_usable_balance_withdraw, null, false, component);
  }

  public static ActivityFgUsableBalanceWithdrawBinding bind(@NonNull View view) {
    // Meant for a view that already came from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFgUsableBalanceWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type. The view is expected to
    // belong to activity_fg_usable_balance_withdraw.
    return (ActivityFgUsableBalanceWithdrawBinding)bind(component, view, R.layout.activity_fg_usable_balance_withdraw);
  }
}
