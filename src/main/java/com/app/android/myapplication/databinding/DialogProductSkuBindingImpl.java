/*
 * Concrete binding for dialog_product_sku: the constructor walks the inflated tree once, puts each
 * view that has an id into an array slot and passes the views to the parent constructor. It keeps
 * the root LinearLayout and tags the root view with this binding. The layout has no variables or
 * observed fields, so the dirty-flag bookkeeping holds a single rebind bit, and executeBindings
 * only clears it.
 */
package com.app.android.myapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.android.myapplication.R;

public class DialogProductSkuBindingImpl extends DialogProductSkuBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is kept for the root
     * view, so the ids use slots 1 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spe_head_ll, 1);
        sViewsWithIds.put(R.id.spe_name_ll, 2);
        sViewsWithIds.put(R.id.spe_name_tx, 3);
        sViewsWithIds.put(R.id.img_price, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
        sViewsWithIds.put(R.id.img_pass_card, 7);
        sViewsWithIds.put(R.id.tv_pass_card, 8);
        sViewsWithIds.put(R.id.dia_count_tx, 9);
        sViewsWithIds.put(R.id.ib_sku_close, 10);
        sViewsWithIds.put(R.id.spe_close_img, 11);
        sViewsWithIds.put(R.id.scroll_sku_list, 12);
        sViewsWithIds.put(R.id.ll_mendian, 13);
        sViewsWithIds.put(R.id.rcy_mendian, 14);
        sViewsWithIds.put(R.id.pro_dia_bot_ll, 15);
        sViewsWithIds.put(R.id.btn_sku_quantity_minus, 16);
        sViewsWithIds.put(R.id.et_sku_quantity_input, 17);
        sViewsWithIds.put(R.id.btn_sku_quantity_plus, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
        sViewsWithIds.put(R.id.iv_sku_logo, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogProductSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root at index 0 plus the 20 id'd views; mapBindings fills the array by
        // walking the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogProductSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; the casts follow the parent's parameter
        // order, not slot order, so slot 16 feeds btnSkuQuantityMinus first and slot 5 feeds
        // tvPrice last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.app.android.myapplication.mall.view.SkuSelectScrollView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag so it no longer carries the layout marker once it has
        // been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call or
        // DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding defines; setting it marks everything stale
                // before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Same lock as invalidateAll and executeBindings, so the flag read here sees their writes.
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
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; zeroing the flags is what makes
            // hasPendingBindings report false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
