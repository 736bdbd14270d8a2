/*
 * Implements the balance-withdraw binding: a static table maps 26 view ids to slots 1 through 26
 * of a 27-slot array. The library's mapBindings fills that array by walking the view tree, and the
 * private constructor hands each slot to a base-class field. The class has no variables or
 * observed fields, so its rebinding cycle only tracks a dirty flag. The constructor calls
 * invalidateAll, which marks the binding dirty and requests a rebind, and executeBindings later
 * clears the flag without touching any view.
 */
package com.app.android.myapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.android.myapplication.R;

public class ActivityFgMyBalanceWithdrawBindingImpl extends ActivityFgMyBalanceWithdrawBinding {

    /**
     * A null table here means mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots, and no id maps to 0, because the
        // constructor reads the root LinearLayout from that slot. For example, R.id.barrier maps
        // to 19, so the Barrier found in the tree is stored in bindings[19] and becomes the
        // barrier field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.ic_return, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_bg_top, 4);
        sViewsWithIds.put(R.id.tv_record, 5);
        sViewsWithIds.put(R.id.tv_balance_txt, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_withdraw_txt, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.view_custom_amount, 11);
        sViewsWithIds.put(R.id.tv_1, 12);
        sViewsWithIds.put(R.id.et_custom_amount, 13);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 14);
        sViewsWithIds.put(R.id.tv_ali_pay, 15);
        sViewsWithIds.put(R.id.tv_bank, 16);
        sViewsWithIds.put(R.id.line_ali_pay, 17);
        sViewsWithIds.put(R.id.line_bank, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.view_info, 20);
        sViewsWithIds.put(R.id.iv_pay_icon, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_number, 23);
        sViewsWithIds.put(R.id.tv_withdraw_tips_txt, 24);
        sViewsWithIds.put(R.id.tv_withdraw_tips, 25);
        sViewsWithIds.put(R.id.tv_confirm, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The size 27 is one more than the highest slot in sViewsWithIds (26), so every mapped view
     * plus the root at slot 0 fits in the array.
     */
    public ActivityFgMyBalanceWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings entry is cast to the type of the matching base-constructor parameter, so slot
     * numbers, sViewsWithIds and argument order must stay in step. The leading 0 is the local
     * field count, since nothing is observed.
     */
    private ActivityFgMyBalanceWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            );
        // The root is cast to LinearLayout, so a layout whose top-level view is another type fails
        // here with a ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root view carried, so that setRootTag can record this binding on
        // root without the old value lingering.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under this object's lock, the same monitor that
                // hasPendingBindings and executeBindings use. invalidateAll only ever sets bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value, so a binding that
            // has never executed reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class has no variable fields, so the value is discarded and true is returned for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate, so views keep whatever
            // state callers gave them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
