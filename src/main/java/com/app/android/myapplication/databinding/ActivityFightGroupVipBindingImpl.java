/*
 * Connects each view of one inflated layout to the fields declared by
 * ActivityFightGroupVipBinding. The static table gives every view ID a slot in the array that
 * mapBindings fills from the view tree. The private constructor reads those slots in the
 * superclass's parameter order and passes them up. No data is bound, so the only state is the
 * dirty-flag word: invalidateAll raises it and executeBindings clears it.
 */
package com.app.android.myapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.android.myapplication.R;

public class ActivityFightGroupVipBindingImpl extends ActivityFightGroupVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means mapBindings fills only plain views and builds no nested
        // bindings.
        sIncludes = null;
        // Slot 0 is kept for the root view, so the IDs start at 1. With 26 entries, the array
        // built by mapBindings needs 27 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.ic_return, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_card, 5);
        sViewsWithIds.put(R.id.view_content, 6);
        sViewsWithIds.put(R.id.tv_vip_1, 7);
        sViewsWithIds.put(R.id.tv_status_txt, 8);
        sViewsWithIds.put(R.id.tv_explain_data, 9);
        sViewsWithIds.put(R.id.tv_explain_txt, 10);
        sViewsWithIds.put(R.id.tv_status_btn, 11);
        sViewsWithIds.put(R.id.tv_power_combo, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.tv_power_txt, 14);
        sViewsWithIds.put(R.id.rv_benefit, 15);
        sViewsWithIds.put(R.id.iv_switch_start, 16);
        sViewsWithIds.put(R.id.tv_switch_txt, 17);
        sViewsWithIds.put(R.id.tv_switch_tips, 18);
        sViewsWithIds.put(R.id.iv_switch, 19);
        sViewsWithIds.put(R.id.gp_switch, 20);
        sViewsWithIds.put(R.id.iv_switch_start_auction, 21);
        sViewsWithIds.put(R.id.tv_switch_txt_auction, 22);
        sViewsWithIds.put(R.id.tv_switch_tips_auction, 23);
        sViewsWithIds.put(R.id.iv_switch_auction, 24);
        sViewsWithIds.put(R.id.gp_switch_auction, 25);
        sViewsWithIds.put(R.id.tv_unlock, 26);
    }

    public ActivityFightGroupVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose ID is in sViewsWithIds at its mapped
        // slot; for example, R.id.iv_card lands in bindings[5]. The size 27 must exceed the
        // largest slot, 26, or the highest slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityFightGroupVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: bindings[20] (gp_switch)
        // comes first, and bindings[0], the root, is passed as the SmartRefreshLayout. The 0 is
        // the count of observed local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the root's plain tag. setRootTag then stores this binding on the root under the
        // library's own key, so later lookups on that view find this object.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind; hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one bit this class uses, then asks for a rebind. The lock orders this
     * write against executeBindings clearing the word from another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero value counts as pending, whether it is the all-ones initial value or bit 0 from
     * invalidateAll. With no included bindings, there are no child bindings to ask.
     */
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
     * There are no expressions to evaluate, so a pass only clears the flags. That turns
     * hasPendingBindings false until the next invalidateAll.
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
