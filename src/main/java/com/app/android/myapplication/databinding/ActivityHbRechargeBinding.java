/*
 * Declares one final field per view of the activity_hb_recharge layout, plus static factories that
 * either inflate that layout or wrap a view already inflated from it. The non-deprecated inflate
 * and bind overloads fetch DataBindingUtil's default component and forward it to the deprecated
 * overloads. Those overloads call ViewDataBinding's inflateInternal or bind with the layout
 * resource and cast the result to this type. The constructor is called by a concrete subclass and
 * only stores the views it receives, so the fields are fixed once construction ends.
 */
package com.app.android.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.android.myapplication.R;

public abstract class ActivityHbRechargeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etCustomAmount;

    @NonNull
    public final android.widget.ImageView icReturn;

    @NonNull
    public final android.widget.ImageView ivAliStatus;

    @NonNull
    public final android.widget.ImageView ivBankStatus;

    @NonNull
    public final android.widget.ImageView ivBgTop;

    @NonNull
    public final android.widget.ImageView ivSdAliStatus;

    @NonNull
    public final android.widget.ImageView ivSdAliStatus3;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tvBalance;

    @NonNull
    public final android.widget.TextView tvBalanceTxt;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvRechargeTxt;

    @NonNull
    public final android.widget.TextView tvRecord;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.RelativeLayout viewAli;

    @NonNull
    public final android.widget.RelativeLayout viewBank;

    @NonNull
    public final android.widget.RelativeLayout viewCustomAmount;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewParent;

    @NonNull
    public final android.widget.RelativeLayout viewSdAli;

    @NonNull
    public final android.widget.RelativeLayout viewSdAli3;

    /**
     * Parameters come in field-name order, not layout order. A subclass must pass each view in the
     * matching position: swapping two TextViews such as tvBalance and tvBalanceTxt still compiles
     * but wires the wrong view to each field.
     */
    protected ActivityHbRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etCustomAmount
        , android.widget.ImageView icReturn
        , android.widget.ImageView ivAliStatus
        , android.widget.ImageView ivBankStatus
        , android.widget.ImageView ivBgTop
        , android.widget.ImageView ivSdAliStatus
        , android.widget.ImageView ivSdAliStatus3
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tv1
        , android.widget.TextView tvBalance
        , android.widget.TextView tvBalanceTxt
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvRechargeTxt
        , android.widget.TextView tvRecord
        , android.widget.TextView tvTip
        , android.widget.TextView tvTitle
        , android.widget.RelativeLayout viewAli
        , android.widget.RelativeLayout viewBank
        , android.widget.RelativeLayout viewCustomAmount
        , androidx.constraintlayout.widget.ConstraintLayout viewParent
        , android.widget.RelativeLayout viewSdAli
        , android.widget.RelativeLayout viewSdAli3
    ) {
        // _localFieldCount sizes the superclass's table of observed fields;
        // ActivityHbRechargeBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCustomAmount = etCustomAmount;
        this.icReturn = icReturn;
        this.ivAliStatus = ivAliStatus;
        this.ivBankStatus = ivBankStatus;
        this.ivBgTop = ivBgTop;
        this.ivSdAliStatus = ivSdAliStatus;
        this.ivSdAliStatus3 = ivSdAliStatus3;
        this.recyclerView = recyclerView;
        this.tv1 = tv1;
        this.tvBalance = tvBalance;
        this.tvBalanceTxt = tvBalanceTxt;
        this.tvConfirm = tvConfirm;
        this.tvRechargeTxt = tvRechargeTxt;
        this.tvRecord = tvRecord;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewAli = viewAli;
        this.viewBank = viewBank;
        this.viewCustomAmount = viewCustomAmount;
        this.viewParent = viewParent;
        this.viewSdAli = viewSdAli;
        this.viewSdAli3 = viewSdAli3;
    }

    /**
     * Supplies the default component so callers need not pick one. With attachToRoot false, root
     * only provides layout parameters and the returned root view is not added to it.
     */
    @NonNull
    public static ActivityHbRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHbRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_hb_recharge and builds its binding. The cast
        // holds only if that layout's binding is of this type; otherwise it throws
        // ClassCastException.
        return (ActivityHbRechargeBinding)inflateInternal(inflater, R.layout.activity_hb_recharge, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one and is not attached;
     * the caller must add it to a window or container itself.
     */
    @NonNull
    public static ActivityHbRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHbRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here is what makes the no-parent overload above leave the view
        // detached.
        return (ActivityHbRechargeBinding)inflateInternal(inflater, R.layout.activity_hb_recharge, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_hb_recharge, using the default component,
     * instead of inflating a new tree.
     */
    public static ActivityHbRechargeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHbRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the layout ID to ViewDataBinding.bind so the binding for activity_hb_recharge is
        // built. The cast fails with ClassCastException if the binding returned is of another
        // type.
        return (ActivityHbRechargeBinding)bind(component, view, R.layout.activity_hb_recharge);
    }
}
