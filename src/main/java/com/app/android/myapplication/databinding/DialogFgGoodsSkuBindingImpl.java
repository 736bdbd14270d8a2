/*
 * Fills the fields of DialogFgGoodsSkuBinding from the views of an inflated SKU dialog layout.
 * mapBindings places each view listed in the static table at its slot, and the constructor hands
 * those slots to the superclass in its parameter order while keeping the root LinearLayout itself.
 * No data is bound, so the only state is the dirty-flag word that invalidateAll raises and
 * executeBindings clears.
 */
package com.app.android.myapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.android.myapplication.R;

public class DialogFgGoodsSkuBindingImpl extends DialogFgGoodsSkuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 16 IDs take slots 1 to 16, with slot 0 for the root, so the array size is 17.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.btn_submit, 15);
        sViewsWithIds.put(R.id.iv_sku_logo, 16);
    }
    /**
     * Root LinearLayout from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFgGoodsSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.btn_submit maps to slot 15, so bindings[15] becomes btnSubmit, the
        // first argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogFgGoodsSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: bindings[16], the RoundedImageView, is the last
        // slot but the sixth argument. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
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
        // Clears the root's plain tag; setRootTag then stores this binding on root under the
        // library's key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set; there are no included bindings to check.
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
     * Only resets the flags, since no view takes a value from data.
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
