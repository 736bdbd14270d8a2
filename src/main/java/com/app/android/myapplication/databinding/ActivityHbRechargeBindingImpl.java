/*
 * Fills the fields of ActivityHbRechargeBinding from the views of an inflated recharge layout. A
 * static table gives each view ID a slot in the array that mapBindings builds. The constructor
 * reads those slots in the superclass's parameter order and keeps the root LinearLayout, slot 0,
 * for itself. The layout binds no data, so the only state is the dirty-flag word, raised by
 * invalidateAll and cleared by executeBindings.
 */
package com.app.android.myapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.android.myapplication.R;

public class ActivityHbRechargeBindingImpl extends ActivityHbRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 22 IDs take slots 1 to 22, leaving slot 0 for the root, so mapBindings is called
        // with 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_return, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_record, 3);
        sViewsWithIds.put(R.id.iv_bg_top, 4);
        sViewsWithIds.put(R.id.tv_balance_txt, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.view_parent, 7);
        sViewsWithIds.put(R.id.tv_recharge_txt, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.view_custom_amount, 10);
        sViewsWithIds.put(R.id.tv_1, 11);
        sViewsWithIds.put(R.id.et_custom_amount, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.view_ali, 14);
        sViewsWithIds.put(R.id.iv_ali_status, 15);
        sViewsWithIds.put(R.id.view_sd_ali, 16);
        sViewsWithIds.put(R.id.iv_sd_ali_status, 17);
        sViewsWithIds.put(R.id.view_sd_ali3, 18);
        sViewsWithIds.put(R.id.iv_sd_ali_status3, 19);
        sViewsWithIds.put(R.id.view_bank, 20);
        sViewsWithIds.put(R.id.iv_bank_status, 21);
        sViewsWithIds.put(R.id.tv_confirm, 22);
    }
    /**
     * The layout's root, taken from slot 0; the superclass has no public field for it, so it is
     * held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHbRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.et_custom_amount is put at slot 12, so bindings[12] becomes
        // etCustomAmount, the first view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityHbRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass's parameters, not slots: bindings[7], mapped from
        // view_parent, goes into viewParent near the end. Zero local fields means no observable
        // objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root so later
        // lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass; hasPendingBindings stays true until executeBindings clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 0 rather than OR-ing it in, since 0 and 1 are the only values this class
        // ever writes after construction.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view receives a value from data, so clearing the flags is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
